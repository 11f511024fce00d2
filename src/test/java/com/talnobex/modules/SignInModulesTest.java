/*
 * Drives the three sign-in modules through Host. Each call starts an activity for result, which
 * Robolectric's shadow activity records. The test answers it by passing a result back through the
 * context. Both callbacks append to one list in arrival order, so each assertion checks which
 * callback fired, with what value, and how often.
 */
package com.talnobex.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.vk.api.sdk.VK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignInModulesTest {
  private final Host host = new Host();
  private final List<Object> answers = new ArrayList<>();
  /**
   * Success stores its first argument as is, while errors get an "error " prefix so both can be
   * told apart in one list.
   */
  private final Callback onSuccess = args -> answers.add(args[0]);
  private final Callback onError = args -> answers.add("error " + args[0]);

  /**
   * Returns the next activity started for result, or null when nothing was started.
   */
  private ShadowActivity.IntentForResult started() {
    return shadowOf(host.activity).getNextStartedActivityForResult();
  }

  /**
   * Delivers a result as the host does, so each module listening on the context sees it and has to
   * ignore request codes it did not start.
   */
  private void answer(int requestCode, int resultCode, Intent data) {
    host.context.onActivityResult(host.activity, requestCode, resultCode, data);
  }

  @Test
  public void googleSignInAnswersOnceWithTheServerAuthCode() {
    GoogleSignInModule google = (GoogleSignInModule) host.modules.get("GoogleSignInModule");
    google.signIn(onSuccess, onError);
    assertEquals(2, started().requestCode);
    // Request code 5 is not the one started above, so nothing is answered yet.
    answer(5, Activity.RESULT_OK, new Intent().putExtra("serverAuthCode", "other"));
    answer(2, Activity.RESULT_OK, new Intent().putExtra("serverAuthCode", "code-1"));
    // The list ending up with only code-1 shows this second result for the same code is ignored.
    answer(2, Activity.RESULT_OK, new Intent().putExtra("serverAuthCode", "code-2"));
    assertEquals(Arrays.asList("code-1"), answers);
    assertNotNull(GoogleSignIn.getLastSignedInAccount(host.context));
    google.signOut();
    assertNull(GoogleSignIn.getLastSignedInAccount(host.context));
  }

  @Test
  public void googleSignInReportsAMissingCodeAFailureAndNeedsAnActivity() {
    GoogleSignInModule google = (GoogleSignInModule) host.modules.get("GoogleSignInModule");
    // With no current activity, signIn starts nothing, and a later result answers neither
    // callback.
    host.context.onHostResume(null);
    google.signIn(onSuccess, onError);
    assertNull(started());
    answer(2, Activity.RESULT_OK, new Intent().putExtra("serverAuthCode", "code-1"));
    assertEquals(0, answers.size());

    host.context.onHostResume(host.activity);
    google.signIn(onSuccess, onError);
    // An OK result without serverAuthCode goes to onError.
    answer(2, Activity.RESULT_OK, new Intent());
    google.signIn(onSuccess, onError);
    // A cancelled result's status code and message are both copied into the error text.
    answer(2, Activity.RESULT_CANCELED, new Intent().putExtra("statusCode", 12501).putExtra("statusMessage", "cancelled"));
    assertEquals(Arrays.asList("error No authCode returned", "error Status: 12501. Message: cancelled"), answers);
  }

  @Test
  public void vkLoginAsksForEmailAndOfflineAndAnswersWithTheToken() {
    VkAuthModule vk = (VkAuthModule) host.modules.get("VkAuthModule");
    vk.login(onSuccess, onError);
    ShadowActivity.IntentForResult login = started();
    assertEquals(Arrays.asList("email", "offline"), login.intent.getStringArrayListExtra("scope"));
    // Request code 2 is not the login's, so this token is ignored.
    answer(2, Activity.RESULT_OK, new Intent().putExtra("access_token", "not VK's"));
    answer(login.requestCode, Activity.RESULT_OK, new Intent().putExtra("access_token", "token-1").putExtra("email", "a@b.c"));
    // The same login also passes this later cancelled result to onError with its error code, so
    // one call yields two answers.
    answer(login.requestCode, Activity.RESULT_CANCELED, new Intent().putExtra("error_code", 5));
    ReadableMap token = (ReadableMap) answers.get(0);
    assertEquals("token-1", token.getString("accessToken"));
    assertEquals("a@b.c", token.getString("email"));
    assertEquals("error 5", answers.get(1));
    assertEquals(2, answers.size());

    assertTrue(VK.isLoggedIn());
    vk.logout();
    assertFalse(VK.isLoggedIn());
  }

  @Test
  public void yandexLoginAnswersWithTheTokenOrWhyThereIsNone() {
    YandexAuthModule yandex = (YandexAuthModule) host.modules.get("YandexAuthModule");
    // Each round starts a new login on request code 1 and answers it with a token, with nothing,
    // or with an error text.
    for (Intent result : Arrays.asList(
        new Intent().putExtra("token", "token-1"), new Intent(), new Intent().putExtra("error", "Access denied"))) {
      yandex.login(onSuccess, onError);
      assertEquals(1, started().requestCode);
      answer(1, Activity.RESULT_OK, result);
    }
    assertEquals(Arrays.asList("token-1", "error No token returned", "error Access denied"), answers);
  }
}

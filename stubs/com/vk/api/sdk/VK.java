// Stand-in for VK's sign-in SDK (sign-in services are not rebuilt). login starts VK's login
// screen for result; that screen answers with the extras "access_token" and "email" on success,
// or "error_code" (AUTH_CANCELED when missing).
package com.vk.api.sdk;

import android.app.Activity;
import android.content.Intent;

import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKAuthCallback;
import com.vk.api.sdk.auth.VKScope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public class VK {
  public static final int AUTH_REQUEST_CODE = 282;
  /**
   * The token lives only in memory here, unlike VK's SDK, which stores it so a login survives
   * restarts.
   */
  private static VKAccessToken token;

  public static void login(Activity activity, Collection<VKScope> scopes) {
    ArrayList<String> names = new ArrayList<>();
    for (VKScope scope : scopes) {
      names.add(scope.name().toLowerCase(Locale.ROOT));
    }
    activity.startActivityForResult(new Intent("com.vk.auth.LOGIN").putStringArrayListExtra("scope", names), AUTH_REQUEST_CODE);
  }

  /** Drops the stored token. */
  public static void logout() {
    token = null;
  }

  public static boolean isLoggedIn() {
    return token != null;
  }

  /** Answers the callback for VK's own results only. */
  public static boolean onActivityResult(int requestCode, int resultCode, Intent data, VKAuthCallback callback) {
    if (requestCode != AUTH_REQUEST_CODE) {
      return false;
    }
    if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("access_token")) {
      token = new VKAccessToken(data.getStringExtra("access_token"), data.getStringExtra("email"));
      callback.onLogin(token);
    } else {
      int canceled = VKAuthCallback.AUTH_CANCELED;
      callback.onLoginFailed(data == null ? canceled : data.getIntExtra("error_code", canceled));
    }
    return true;
  }
}

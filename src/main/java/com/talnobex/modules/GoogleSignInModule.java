/*
 * Bridges Google sign-in to JavaScript and hands back a server auth code rather than a token.
 * signIn stores the two JS callbacks and starts the sign-in activity with request code 2. The
 * module listens for every activity result on the context, and onActivityResult picks out that
 * code, reads the account, calls at most one stored callback and then clears both. The client is
 * built once, asking for profile, email and a server auth code for the configured server client
 * id.
 */
package com.talnobex.modules;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.talnobex.R;

public class GoogleSignInModule extends ReactContextBaseJavaModule
    implements ActivityEventListener {

  private final GoogleSignInClient googleSignInClient;
  private final ReactApplicationContext context;
  private Callback onSuccess;
  private Callback onError;

  public GoogleSignInModule(ReactApplicationContext reactContext) {
    super(reactContext);

    this.context = reactContext;
    this.context.addActivityEventListener(this);

    String serverClientId =
        this.context.getString(R.string.google_sign_in_server_client_id);

    GoogleSignInOptions gso =
        new GoogleSignInOptions.Builder()
            .requestProfile()
            .requestEmail()
            .requestServerAuthCode(serverClientId)
            .build();

    this.googleSignInClient = GoogleSignIn.getClient(this.context, gso);
  }

  @Override
  public String getName() {
    return "GoogleSignInModule";
  }

  @ReactMethod
  public void signIn(Callback onSuccess, Callback onError) {
    Activity currentActivity = getCurrentActivity();
    // With no foreground activity nothing starts and neither callback is ever called.
    if (currentActivity == null) {
      return;
    }

    this.onSuccess = onSuccess;
    this.onError = onError;

    // The 2 must match the check in onActivityResult.
    currentActivity.startActivityForResult(this.googleSignInClient.getSignInIntent(), 2);
  }

  @ReactMethod
  public void signOut() {
    try { this.googleSignInClient.signOut().getResult(); } catch (Throwable e) { }
  }

  @Override
  public void onNewIntent(Intent intent) {
  }

  @Override
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    // The listener sees results for every request code, so results meant for other screens or
    // modules stop here.
    if (requestCode != 2) {
      return;
    }

    Task<GoogleSignInAccount> task =
        GoogleSignIn.getSignedInAccountFromIntent(data);

    try {
      String authCode =
          task
              .getResult(ApiException.class)
              .getServerAuthCode();

      if (authCode == null) {
        this.onError("No authCode returned");
        return;
      }

      this.onSuccess(authCode);
    } catch (ApiException e) {
      this.onError(String.format("Status: %s. Message: %s", e.getStatusCode(), e.getMessage()));
    } catch (Throwable e) {
      // Any other failure is reported with its message, which may be null.
      this.onError(e.getMessage());
    } finally {
      // Clearing here means each signIn reports once, since a React Native callback may only be
      // invoked once.
      this.onSuccess = null;
      this.onError = null;
    }
  }

  private void onSuccess(String authCode) {
    if (this.onSuccess != null) {
      this.onSuccess.invoke(authCode);
    }
  }

  private void onError(String error) {
    if (this.onError != null) {
      this.onError.invoke(error);
    }
  }
}

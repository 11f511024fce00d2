// Stand-in for Google sign-in (sign-in services are not rebuilt). The sign-in screen answers in
// its result intent: extras "statusCode" (0 or none for success) and "statusMessage" when the
// sign-in failed, else "serverAuthCode"; no intent at all is an internal error.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;

import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
  static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
  private static final int INTERNAL_ERROR = 8;
  /**
   * This is held in memory only; Google sign-in keeps the last account across app restarts.
   */
  static GoogleSignInAccount lastSignedInAccount;

  public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
    return new GoogleSignInClient(options);
  }

  public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
    if (data == null) {
      return Task.forException(new ApiException(INTERNAL_ERROR, "No sign-in result"));
    }
    int statusCode = data.getIntExtra("statusCode", 0);
    if (statusCode != 0) {
      return Task.forException(new ApiException(statusCode, data.getStringExtra("statusMessage")));
    }
    lastSignedInAccount = new GoogleSignInAccount(data.getStringExtra("serverAuthCode"));
    return Task.forResult(lastSignedInAccount);
  }

  public static GoogleSignInAccount getLastSignedInAccount(Context context) {
    return lastSignedInAccount;
  }
}

// Stand-in for Google sign-in's GoogleSignInClient (sign-in services are not rebuilt).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
  private final GoogleSignInOptions options;

  GoogleSignInClient(GoogleSignInOptions options) {
    this.options = options;
  }

  /** The sign-in screen, asked for a server auth code for the options' client. */
  public Intent getSignInIntent() {
    return new Intent(GoogleSignIn.ACTION_SIGN_IN).putExtra("serverClientId", options.serverClientId);
  }

  public Task<Void> signOut() {
    GoogleSignIn.lastSignedInAccount = null;
    // Already finished, unlike Play services, whose sign-out task may complete later.
    return Task.forResult(null);
  }
}

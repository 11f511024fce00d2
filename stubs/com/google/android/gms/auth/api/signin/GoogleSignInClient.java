// Stand-in for Google sign-in's GoogleSignInClient (sign-in services are not rebuilt).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import d.f.b.e.j.i;

public class GoogleSignInClient {
  private final GoogleSignInOptions options;

  GoogleSignInClient(GoogleSignInOptions options) {
    this.options = options;
  }

  /** getSignInIntent: the sign-in screen, asked for a server auth code for the options' client. */
  public Intent s() {
    return new Intent(GoogleSignIn.ACTION_SIGN_IN).putExtra("serverClientId", options.serverClientId);
  }

  /** signOut */
  public i<Void> u() {
    GoogleSignIn.lastSignedInAccount = null;
    return i.forResult(null);
  }
}

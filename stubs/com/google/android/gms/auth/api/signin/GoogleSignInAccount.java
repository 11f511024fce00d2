// Stand-in for Google sign-in's GoogleSignInAccount (sign-in services are not rebuilt).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
  private final String serverAuthCode;

  GoogleSignInAccount(String serverAuthCode) {
    this.serverAuthCode = serverAuthCode;
  }

  public String getServerAuthCode() {
    return serverAuthCode;
  }
}

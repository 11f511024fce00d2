// Stand-in for Google sign-in's GoogleSignInOptions (sign-in services are not rebuilt): what a
// sign-in asks for.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
  final String serverClientId;

  GoogleSignInOptions(String serverClientId) {
    this.serverClientId = serverClientId;
  }

  public static final class Builder {
    private String serverClientId;

    /** The stand-in's account carries the server auth code alone. */
    public Builder requestProfile() {
      return this;
    }

    /** The stand-in's account carries the server auth code alone. */
    public Builder requestEmail() {
      return this;
    }

    public Builder requestServerAuthCode(String serverClientId) {
      // A null or empty id is kept here; Play services rejects it.
      this.serverClientId = serverClientId;
      return this;
    }

    public GoogleSignInOptions build() {
      return new GoogleSignInOptions(serverClientId);
    }
  }
}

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

    /** requestId: the stand-in's account carries the server auth code alone. */
    public Builder d() {
      return this;
    }

    /** requestEmail: the stand-in's account carries the server auth code alone. */
    public Builder b() {
      return this;
    }

    /** requestServerAuthCode */
    public Builder f(String serverClientId) {
      this.serverClientId = serverClientId;
      return this;
    }

    /** build */
    public GoogleSignInOptions a() {
      return new GoogleSignInOptions(serverClientId);
    }
  }
}

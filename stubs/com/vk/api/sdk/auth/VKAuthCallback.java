// Stand-in for VK's VKAuthCallback (sign-in services are not rebuilt).
package com.vk.api.sdk.auth;

public interface VKAuthCallback {
  int AUTH_CANCELED = 1;

  void onLogin(VKAccessToken token);

  void onLoginFailed(int errorCode);
}

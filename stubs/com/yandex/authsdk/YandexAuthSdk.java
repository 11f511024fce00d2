// Stand-in for Yandex's sign-in SDK (sign-in services are not rebuilt). Its login screen answers
// with the extra "token", or "error" when the login failed.
package com.yandex.authsdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class YandexAuthSdk {
  public YandexAuthSdk(Context context, YandexAuthOptions options) {
  }

  public Intent createLoginIntent(YandexAuthLoginOptions loginOptions) {
    return new Intent("com.yandex.auth.action.YA_SDK_LOGIN");
  }

  /** Null when the login was cancelled. */
  public YandexAuthToken extractToken(int resultCode, Intent data) {
    if (resultCode != Activity.RESULT_OK || data == null) {
      return null;
    }
    if (data.hasExtra("error")) {
      // Yandex's SDK throws its checked YandexAuthException here instead.
      throw new IllegalStateException(data.getStringExtra("error"));
    }
    String value = data.getStringExtra("token");
    return value == null ? null : new YandexAuthToken(value);
  }
}

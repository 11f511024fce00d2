// Stand-in for Yandex's YandexAuthOptions (sign-in services are not rebuilt).
package com.yandex.authsdk;

import android.content.Context;

public class YandexAuthOptions {
  public static class Builder {
    public Builder(Context context) {
    }

    public YandexAuthOptions build() {
      return new YandexAuthOptions();
    }
  }
}

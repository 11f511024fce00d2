// Stand-in for Yandex's YandexAuthLoginOptions (sign-in services are not rebuilt).
package com.yandex.authsdk;

public class YandexAuthLoginOptions {
  public static class Builder {
    public YandexAuthLoginOptions build() {
      return new YandexAuthLoginOptions();
    }
  }
}

// Stand-in for Yandex's YandexAuthToken (sign-in services are not rebuilt).
package com.yandex.authsdk;

public class YandexAuthToken {
  private final String value;

  YandexAuthToken(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }
}

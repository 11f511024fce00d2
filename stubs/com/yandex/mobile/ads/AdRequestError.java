// Stand-in for Yandex's ad load error (the ad network is not rebuilt).
package com.yandex.mobile.ads;

public class AdRequestError {
  private final int code;
  private final String description;

  AdRequestError(int code, String description) {
    this.code = code;
    this.description = description;
  }

  public int getCode() {
    return code;
  }

  public String getDescription() {
    return description;
  }
}

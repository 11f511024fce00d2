// Stand-in for Yandex's ad request (the ad network is not rebuilt).
package com.yandex.mobile.ads;

public class AdRequest {
  public static final class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}

// Stand-in for Yandex's ad SDK listener (the ad network is not rebuilt).
package com.yandex.mobile.ads;

public interface AdEventListener {
  void onAdClosed();

  void onAdFailedToLoad(AdRequestError error);

  void onAdLeftApplication();

  void onAdLoaded();

  void onAdOpened();
}

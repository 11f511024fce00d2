// Stand-in for Yandex's banner view (the ad network is not rebuilt). A load answers from the
// request: the banner loads when a block id is set and fails as an invalid request when not. A
// click on a loaded banner opens its link in the app, closed by the next click, when links open in
// the app, and leaves the app otherwise.
package com.yandex.mobile.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
  private static final int INVALID_REQUEST = 2;
  private String blockId;
  private AdSize adSize;
  private boolean openLinksInApp;
  private AdEventListener listener;
  private boolean loaded;
  private boolean linkOpen;

  public AdView(Context context) {
    super(context);
  }

  public void setBlockId(String blockId) {
    this.blockId = blockId;
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  public AdSize getAdSize() {
    return adSize;
  }

  public void shouldOpenLinksInApp(boolean openLinksInApp) {
    this.openLinksInApp = openLinksInApp;
  }

  public void setAdEventListener(AdEventListener listener) {
    this.listener = listener;
  }

  public void loadAd(AdRequest request) {
    // Answers at once, unlike Yandex's SDK, which calls the listener after a network load.
    loaded = blockId != null;
    if (loaded) {
      listener.onAdLoaded();
    } else {
      listener.onAdFailedToLoad(new AdRequestError(INVALID_REQUEST, "Block id is not set"));
    }
  }

  @Override
  public boolean performClick() {
    if (loaded && !openLinksInApp) {
      listener.onAdLeftApplication();
    } else if (loaded) {
      linkOpen = !linkOpen;
      if (linkOpen) {
        listener.onAdOpened();
      } else {
        listener.onAdClosed();
      }
    }
    return super.performClick();
  }
}

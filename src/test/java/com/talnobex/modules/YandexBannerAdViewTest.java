/*
 * Creates banner views through Host, drives them with the "load" command and clicks, and checks
 * the events sent to JS and the size the view's shadow node reports to layout. All banner events
 * go out under one name, onNativeEvent, and are told apart by their type field.
 */
package com.talnobex.modules;

import static com.talnobex.modules.Host.js;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.yoga.YogaMeasureMode;
import com.facebook.yoga.YogaMeasureOutput;
import com.yandex.mobile.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class YandexBannerAdViewTest {
  private static final String BANNER = "RCTYandexBannerAdView";

  /**
   * Collects each event's type in order and fails if any event came under another name.
   */
  private static List<String> types(Host host) {
    List<String> types = new ArrayList<>();
    for (Map.Entry<String, WritableMap> event : host.events) {
      assertEquals("onNativeEvent", event.getKey());
      types.add(event.getValue().getString("type"));
    }
    return types;
  }

  /**
   * Measuring with undefined modes yields just the size the node holds, packed in one long that
   * YogaMeasureOutput unpacks.
   */
  private static long measure(Host host, AdView view) {
    BannerShadowNode node = (BannerShadowNode) host.uiManager.resolveShadowNode(view.getId());
    return node.measure(null, 0, YogaMeasureMode.UNDEFINED, 0, YogaMeasureMode.UNDEFINED);
  }

  @Test
  public void loadsTheBannerAndSizesItsShadowNode() {
    Host host = new Host();
    AdView view = host.createView(BANNER, js("blockId", "R-M-1", "adSize", "BANNER_320x50", "shouldOpenLinksInApp", true));
    // Before loading, the node reports zero width.
    assertEquals(0f, YogaMeasureOutput.getWidth(measure(host, view)), 0f);

    host.viewManagers.get(BANNER).receiveCommand(view, "load", null);
    float density = view.getResources().getDisplayMetrics().density;
    // After load, the node holds the 320 by 50 size in pixels, which is the dp size times screen
    // density, within half a pixel.
    assertEquals(320 * density, YogaMeasureOutput.getWidth(measure(host, view)), 0.5f);
    assertEquals(50 * density, YogaMeasureOutput.getHeight(measure(host, view)), 0.5f);
    // The first click opens the ad and the second closes it.
    view.performClick();
    view.performClick();
    assertEquals(List.of("onAdLoaded", "onAdOpened", "onAdClosed"), types(host));
  }

  @Test
  public void reportsAFailedLoadAndLinksLeavingTheApp() {
    Host host = new Host();
    // Without a blockId, load fails with code 2 and a description instead of loading.
    AdView unset = host.createView(BANNER, js("adSize", "320x50"));
    host.viewManagers.get(BANNER).receiveCommand(unset, "load", null);
    ReadableMap payload = (ReadableMap) host.events.get(0).getValue().toHashMap().get("payload");
    assertEquals(2, payload.getDouble("code"), 0);
    assertEquals("Block id is not set", payload.getString("description"));

    // adSize also accepts the bare "320x50" form. With links opened outside the app, a click
    // reports leaving the application.
    AdView outside = host.createView(BANNER, js("blockId", "R-M-1", "adSize", "320x50", "shouldOpenLinksInApp", false));
    host.viewManagers.get(BANNER).receiveCommand(outside, "load", null);
    outside.performClick();
    assertEquals(List.of("onAdFailedToLoad", "onAdLoaded", "onAdLeftApplication"), types(host));

    // An unknown size string fails while the view is created, and the wrapping exception's cause
    // carries the message.
    RuntimeException unknown = assertThrows(RuntimeException.class, () -> host.createView(BANNER, js("adSize", "banner")));
    assertEquals("Unknown banner size banner", unknown.getCause().getMessage());
  }
}

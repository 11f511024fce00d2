/*
 * Exposes a native ad banner as a React Native view and keeps its layout size in step with the
 * loaded ad. JS props set the block id, size and link handling, and the "load" command attaches a
 * listener and requests an ad. Each listener callback becomes one onNativeEvent carrying a type
 * label and an optional payload. When an ad loads, its size in pixels is sent as local data to the
 * view's BannerShadowNode, so Yoga lays the banner out at that size.
 */
package com.talnobex.modules;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.BaseViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.yandex.mobile.ads.AdEventListener;
import com.yandex.mobile.ads.AdRequest;
import com.yandex.mobile.ads.AdRequestError;
import com.yandex.mobile.ads.AdSize;
import com.yandex.mobile.ads.AdView;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class YandexBannerAdViewManager extends BaseViewManager<AdView, BannerShadowNode> {

  private static final String REACT_CLASS = "RCTYandexBannerAdView";
  private static final String LOAD_COMMAND_ID = "load";
  /**
   * Matches the first WIDTHxHEIGHT pair of digit runs anywhere in the string, such as 320x50.
   */
  private static final Pattern AD_SIZE_EXACT_PATTERN = Pattern.compile("([\\d]+)x([\\d]+)");

  private final ReactApplicationContext context;
  private final RCTEventEmitter eventEmitter;

  public YandexBannerAdViewManager(ReactApplicationContext context) {
    super();
    this.context = context;
    // The emitter is looked up once and reused for every event.
    this.eventEmitter = context.getJSModule(RCTEventEmitter.class);
  }

  @Override
  public String getName() {
    return REACT_CLASS;
  }

  @Override
  public BannerShadowNode createShadowNodeInstance() {
    return new BannerShadowNode();
  }

  @Override
  public Class<? extends BannerShadowNode> getShadowNodeClass() {
    return BannerShadowNode.class;
  }

  @Override
  public AdView createViewInstance(ThemedReactContext reactContext) {
    return new AdView(reactContext);
  }

  @Override
  public void updateExtraData(AdView root, Object extraData) {
  }

  @Override
  public void receiveCommand(AdView root, String commandId, ReadableArray args) {
    super.receiveCommand(root, commandId, args);
    // Only "load" is acted on here; any other id does nothing in this method.
    if (LOAD_COMMAND_ID.equals(commandId)) {
      this.load(root);
    }
  }

  @Override
  public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
    // Registers onNativeEvent as a direct event, so the JS onNativeEvent prop receives every
    // banner event.
    return MapBuilder.<String, Object>builder()
        .put("onNativeEvent", MapBuilder.of("registrationName", "onNativeEvent"))
        .build();
  }

  @ReactProp(name = "blockId")
  public void setBlockId(AdView view, String blockId) {
    view.setBlockId(blockId);
  }

  @ReactProp(name = "adSize")
  public void setAdSize(AdView view, String adSize) {
    view.setAdSize(toSize(adSize));
  }

  @ReactProp(name = "shouldOpenLinksInApp")
  public void setShouldOpenLinksInApp(AdView view, boolean shouldOpenLinksInApp) {
    view.shouldOpenLinksInApp(shouldOpenLinksInApp);
  }

  private void load(AdView view) {
    final AdRequest adRequest = new AdRequest.Builder().build();

    // Each load replaces the view's listener, so repeated loads still send one event per callback.
    view.setAdEventListener(new AdEventListener() {
      @Override
      public void onAdClosed() {
        sendEvent(view, BannerEvent.ON_AD_CLOSED, null);
      }

      @Override
      public void onAdFailedToLoad(AdRequestError error) {
        WritableMap payload = Arguments.createMap();
        payload.putInt("code", error.getCode());
        payload.putString("description", error.getDescription());
        sendEvent(view, BannerEvent.ON_AD_FAILED_TO_LOAD, payload);
      }

      @Override
      public void onAdLeftApplication() {
        sendEvent(view, BannerEvent.ON_AD_LEFT_APPLICATION, null);
      }

      @Override
      public void onAdLoaded() {
        // The pixel sizes come from the view's current ad size, so adSize must be set before the
        // ad loads.
        int width = view.getAdSize().getWidthInPixels(YandexBannerAdViewManager.this.context);
        int height = view.getAdSize().getHeightInPixels(YandexBannerAdViewManager.this.context);

        UIManagerModule uiManager = context.getNativeModule(UIManagerModule.class);
        if (uiManager != null) {
          // The shadow node takes this data, marks itself dirty and remeasures to these
          // dimensions.
          uiManager.setViewLocalData(view.getId(), new BannerLocalData(width, height));
        }

        sendEvent(view, BannerEvent.ON_AD_LOADED, null);
      }

      @Override
      public void onAdOpened() {
        sendEvent(view, BannerEvent.ON_AD_OPENED, null);
      }
    });

    view.loadAd(adRequest);
  }

  private void sendEvent(AdView view, BannerEvent type, ReadableMap payload) {
    // A failed load sends {type: "onAdFailedToLoad", payload: {code, description}}, while the
    // other event types have no payload key.
    WritableMap map = Arguments.createMap();
    map.putString("type", type.getLabel());

    if (payload != null) {
      map.putMap("payload", payload);
    }

    eventEmitter.receiveEvent(view.getId(), "onNativeEvent", map);
  }

  private static AdSize toSize(String adSize) {
    Matcher matcher = AD_SIZE_EXACT_PATTERN.matcher(adSize);

    // For "320x50", group 1 is 320 and group 2 is 50, giving AdSize(320, 50); a digit run too long
    // for an int makes parseInt throw.
    if (matcher.find()) {
      int width = Integer.parseInt(matcher.group(1));
      int height = Integer.parseInt(matcher.group(2));
      return new AdSize(width, height);
    } else {
      // A string with no WIDTHxHEIGHT part fails with an Error rather than a checked exception.
      throw new Error(String.format("Unknown banner size %s", adSize));
    }
  }

  /**
   * The labels are the type strings JavaScript sees in each onNativeEvent.
   */
  private enum BannerEvent {
    ON_AD_CLOSED("onAdClosed"),
    ON_AD_FAILED_TO_LOAD("onAdFailedToLoad"),
    ON_AD_LEFT_APPLICATION("onAdLeftApplication"),
    ON_AD_LOADED("onAdLoaded"),
    ON_AD_OPENED("onAdOpened");

    private final String label;

    BannerEvent(String label) {
      this.label = label;
    }

    String getLabel() {
      return this.label;
    }
  }
}

/*
 * Lets JavaScript report a named analytics event with attributes through the metrics SDK.
 */
package com.talnobex.modules;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.yandex.metrica.YandexMetrica;

public class YandexMetricaModule extends ReactContextBaseJavaModule {

  public YandexMetricaModule(ReactApplicationContext context) {
    super(context);
  }

  @Override
  public String getName() {
    return "YandexMetricaModule";
  }

  @ReactMethod
  public void reportEvent(String message, ReadableMap attributes) {
    // attributes is converted to a plain Java map first, so it must not be null.
    YandexMetrica.reportEvent(message, attributes.toHashMap());
  }
}

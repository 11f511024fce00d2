/*
 * Checks that reportEvent hands the event name and the attribute map, converted from the JS map,
 * to YandexMetrica with equal contents.
 */
package com.talnobex.modules;

import static com.talnobex.modules.Host.js;
import static org.junit.Assert.assertEquals;

import com.facebook.react.bridge.Arguments;
import com.yandex.metrica.YandexMetrica;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class YandexMetricaModuleTest {
  @Test
  public void reportsTheEventWithItsAttributes() {
    YandexMetricaModule metrica = (YandexMetricaModule) new Host().modules.get("YandexMetricaModule");
    metrica.reportEvent("lesson_opened", Arguments.makeNativeMap(js("lesson", "A1", "attempt", 2.0)));
    // Reads only the last entry, the one this call added.
    List<Map.Entry<String, Map<String, Object>>> reported = YandexMetrica.getReportedEvents();
    assertEquals("lesson_opened", reported.get(reported.size() - 1).getKey());
    // The number arrives as the double 2.0, as JS numbers do.
    assertEquals(js("lesson", "A1", "attempt", 2.0), reported.get(reported.size() - 1).getValue());
  }
}

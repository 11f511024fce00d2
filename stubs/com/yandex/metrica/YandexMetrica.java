// Stand-in for Yandex's analytics SDK (its server can't be had here): the events reported are
// kept in memory, in order, for whoever reads them.
package com.yandex.metrica;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class YandexMetrica {
  private static final List<Map.Entry<String, Map<String, Object>>> reportedEvents = new ArrayList<>();

  public static void reportEvent(String eventName, Map<String, Object> attributes) {
    reportedEvents.add(new AbstractMap.SimpleImmutableEntry<>(eventName, attributes));
  }

  public static List<Map.Entry<String, Map<String, Object>>> getReportedEvents() {
    return reportedEvents;
  }
}

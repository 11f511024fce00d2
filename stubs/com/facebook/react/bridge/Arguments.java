// Stand-in for React Native's Arguments: makes the maps and arrays that cross the bridge.
package com.facebook.react.bridge;

import java.util.List;
import java.util.Map;

public class Arguments {
  public static WritableMap createMap() {
    return new WritableNativeMap();
  }

  public static WritableMap makeNativeMap(Map<String, Object> values) {
    return new WritableNativeMap(values);
  }

  public static ReadableArray fromList(List<?> values) {
    return new ReadableArray(values);
  }
}

// Stand-in for React Native's ReadableArray, on a plain Java list: a JS array handed to native code.
package com.facebook.react.bridge;

import java.util.List;
import java.util.Map;

public class ReadableArray {
  private final List<?> values;

  ReadableArray(List<?> values) {
    this.values = values;
  }

  public int size() {
    return values.size();
  }

  public String getString(int index) {
    return (String) values.get(index);
  }

  @SuppressWarnings("unchecked")
  public ReadableMap getMap(int index) {
    return new WritableNativeMap((Map<String, Object>) values.get(index));
  }
}

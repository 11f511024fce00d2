// Stand-in for React Native's WritableNativeMap, on a plain Java map: JS numbers are Doubles,
// nested JS objects are Maps.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Map;

public class WritableNativeMap implements WritableMap {
  private final Map<String, Object> values;

  public WritableNativeMap() {
    this(new HashMap<>());
  }

  WritableNativeMap(Map<String, Object> values) {
    this.values = values;
  }

  @Override
  public boolean isNull(String name) {
    return values.get(name) == null;
  }

  @Override
  public double getDouble(String name) {
    return ((Number) values.get(name)).doubleValue();
  }

  @Override
  public String getString(String name) {
    return (String) values.get(name);
  }

  /**
   * Shallow: a putMap value stays a ReadableMap, while React Native's toHashMap turns nested maps
   * into HashMaps.
   */
  @Override
  public HashMap<String, Object> toHashMap() {
    return new HashMap<>(values);
  }

  @Override
  public void putString(String key, String value) {
    values.put(key, value);
  }

  @Override
  public void putInt(String key, int value) {
    values.put(key, value);
  }

  @Override
  public void putDouble(String key, double value) {
    values.put(key, value);
  }

  @Override
  public void putMap(String key, ReadableMap value) {
    values.put(key, value);
  }
}

/*
 * Immutable bar color string and an optional right limit, where null means no limit.
 */
package com.talnobex.modules.charts.titles;

public class TitleEntry {
  public final String color;
  public final Double rightLimit;

  public TitleEntry(String color, Double rightLimit) {
    this.color = color;
    this.rightLimit = rightLimit;
  }
}

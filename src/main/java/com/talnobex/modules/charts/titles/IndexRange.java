/*
 * Immutable pair of an integer start and a float end.
 */
package com.talnobex.modules.charts.titles;

public class IndexRange {
  public final int start;
  public final float end;

  public IndexRange(int start, float end) {
    this.start = start;
    this.end = end;
  }
}

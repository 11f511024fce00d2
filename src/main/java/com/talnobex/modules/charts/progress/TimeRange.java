/*
 * View granularity; sets the axis units, window width and label style.
 */
package com.talnobex.modules.charts.progress;

public enum TimeRange {
    Week,
    Month,
    Year
}

/*
 * Chart point: whole days since the chart start, and that day's score.
 */
package com.talnobex.modules.charts.contests;

class DayPoint {
    final long dayIndex;

    final double value;

    DayPoint(long dayIndex, double value) {
        this.dayIndex = dayIndex;
        this.value = value;
    }
}

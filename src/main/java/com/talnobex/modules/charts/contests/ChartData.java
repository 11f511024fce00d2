package com.talnobex.modules.charts.contests;

import java.time.ZonedDateTime;
import java.util.List;

/**
 * Points ready for the chart, the x range they span and the y axis maximum.
 */
class ChartData {
    final List<DayPoint> points;

    final ZonedDateTime start;

    final ZonedDateTime end;

    final double maxValue;

    /**
     * The list is stored, not copied, so later changes to it show through to the chart.
     */
    ChartData(List<DayPoint> points, ZonedDateTime start, ZonedDateTime end, double maxValue) {
        this.points = points;
        this.start = start;
        this.end = end;
        this.maxValue = maxValue;
    }
}

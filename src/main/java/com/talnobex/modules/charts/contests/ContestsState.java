/*
 * Mutable per-chart holder, kept in a view tag, for parsed records, derived chart data and both
 * month-name lists; a null field means that piece has not arrived yet.
 */
package com.talnobex.modules.charts.contests;

import java.util.List;

class ContestsState {
    List<ScoreRecord> records;

    ChartData chartData;

    List<String> monthNames;

    List<String> dateMonthNames;

    ContestsState(List<ScoreRecord> records, ChartData chartData, List<String> monthNames, List<String> dateMonthNames) {
        this.records = records;
        this.chartData = chartData;
        this.monthNames = monthNames;
        this.dateMonthNames = dateMonthNames;
    }
}

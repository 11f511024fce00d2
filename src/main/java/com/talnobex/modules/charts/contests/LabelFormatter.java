package com.talnobex.modules.charts.contests;

import java.time.YearMonth;
import java.time.ZonedDateTime;

import java.util.List;

/**
 * Builds x axis labels from caller-supplied month name lists indexed from January.
 */
class LabelFormatter {
    enum LabelStyle {
        DATE_AND_MONTH,
        MONTH_AND_YEAR
    }

    static String formatLabel(
            ZonedDateTime dateTime,
            LabelStyle style,
            List<String> monthSymbols,
            List<String> dateMonthSymbols) {
        switch (style) {
            case DATE_AND_MONTH:
                return String.format("%d %s", dateTime.getDayOfMonth(), dateMonthSymbols.get(dateTime.getMonthValue() - 1));
            case MONTH_AND_YEAR:
                // adjust month by 1 once about half of it has passed
                YearMonth calendarMonth = java.time.YearMonth.of(dateTime.getYear(), dateTime.getMonth());
                int adjustment = (calendarMonth.lengthOfMonth() / 2) <= dateTime.getDayOfMonth() ? 1 : 0;
                // The modulo wraps December to January, and the year printed moves on with it.
                return String.format("%s %d", monthSymbols.get((dateTime.getMonthValue() + adjustment - 1) % 12), dateTime.plusMonths(adjustment).getYear());
            default:
                return "";
        }
    }
}

/*
 * Checks the contests line chart made through Host. It draws one point per result at whole days
 * since the first result, and checks axis ranges, padding, and x labels that switch from day and
 * month to month and year for long spans. LabelFormatter's month rounding is also tested directly.
 */
package com.talnobex.modules.charts.contests;

import static com.talnobex.modules.Host.js;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.talnobex.modules.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContestsChartTest {
  private static final List<String> MONTHS = Arrays.asList("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec");
  private static final List<String> DATE_MONTHS = Arrays.asList("jan", "feb", "mar", "apr", "may", "jun", "jul", "aug", "sep", "oct", "nov", "dec");

  /**
   * Builds one result as JS sends it, with createdAt as epoch milliseconds in a double.
   */
  private static Object record(ZonedDateTime time, double score) {
    return js("createdAt", (double) time.toInstant().toEpochMilli(), "score", score);
  }

  @Test
  public void drawsOnePointPerRecordByDaysSinceTheFirst() {
    Host host = new Host();
    ZonedDateTime first = LocalDate.now().minusDays(40).atTime(12, 0).atZone(ZoneId.systemDefault());
    LineChart chart = host.createView("RCTContestsChart",
        js("results", Arrays.asList(record(first, 2), record(first.plusDays(10), 3.456))));
    ValueFormatter xLabels = chart.getXAxis().getValueFormatter();
    // Before month names are set, a label comes out empty.
    assertEquals("", xLabels.getFormattedValue(3));

    host.setProps("RCTContestsChart", chart, js("months", MONTHS, "dateMonths", DATE_MONTHS));
    List<Entry> points = chart.getData().getDataSetByIndex(0).getValues();
    assertEquals(2, points.size());
    // The second result, ten days after the first, sits at x 10 with its exact score.
    assertEquals(10f, points.get(1).getX(), 0f);
    assertEquals(3.456f, points.get(1).getY(), 1e-6f);
    assertEquals(0f, chart.getXAxis().getAxisMinimum(), 0f);
    assertEquals(10f, chart.getXAxis().getAxisMaximum(), 0f);
    assertEquals(0f, chart.getAxisLeft().getAxisMinimum(), 0f);
    // The y axis runs from 0 to the highest score times 1.5: 3.456 × 1.5 = 5.184.
    assertEquals(5.184f, chart.getAxisLeft().getAxisMaximum(), 1e-5f);
    ZonedDateTime third = first.plusDays(3);
    // A fractional x is labelled by the day it falls in. Here 3.7 gives the first date plus three
    // days, in day-and-month style for this ten-day span.
    assertEquals(third.getDayOfMonth() + " " + DATE_MONTHS.get(third.getMonthValue() - 1), xLabels.getFormattedValue(3.7f));
    ValueFormatter values = chart.getData().getDataSetByIndex(0).getValueFormatter();
    // Values are rounded to two decimals, and a whole number shows none.
    assertEquals("3.46", values.getFormattedValue(3.456f));
    assertEquals("4", values.getFormattedValue(4f));

    Object data = chart.getData();
    // An empty results list leaves the chart's data object untouched.
    host.setProps("RCTContestsChart", chart, js("results", Collections.emptyList()));
    assertSame(data, chart.getData());
  }

  @Test
  public void padsASingleOldRecordAndLabelsByMonthAndYear() {
    Host host = new Host();
    // A single result two years back is padded by six months on each side, and x counts days from
    // the padded start.
    ZonedDateTime only = LocalDate.now().minusYears(2).withDayOfMonth(1).atTime(12, 0).atZone(ZoneId.systemDefault());
    LineChart chart = host.createView("RCTContestsChart",
        js("results", Collections.singletonList(record(only, 5)), "months", MONTHS, "dateMonths", DATE_MONTHS));
    ZonedDateTime start = only.minusMonths(6);
    assertEquals(ChronoUnit.DAYS.between(start, only.plusMonths(6)), chart.getXAxis().getAxisMaximum(), 0f);
    assertEquals(ChronoUnit.DAYS.between(start, only), chart.getData().getDataSetByIndex(0).getValues().get(0).getX(), 0f);
    // The label at 0 names the padded start's month and year.
    assertEquals(MONTHS.get(start.getMonthValue() - 1) + " " + start.getYear(), chart.getXAxis().getValueFormatter().getFormattedValue(0));
  }

  @Test
  public void labelFormatterShiftsToTheNextMonthPastItsMiddle() {
    ZoneId zone = ZoneId.systemDefault();
    // The first call shows the day-and-month style. The others show that a day before the 15th
    // keeps its month, the 15th and later move to the next month, and late December rolls into
    // January of the next year.
    assertEquals("7 mar", LabelFormatter.formatLabel(LocalDate.of(2026, 3, 7).atStartOfDay(zone), LabelFormatter.LabelStyle.DATE_AND_MONTH, MONTHS, DATE_MONTHS));
    assertEquals("Mar 2026", LabelFormatter.formatLabel(LocalDate.of(2026, 3, 14).atStartOfDay(zone), LabelFormatter.LabelStyle.MONTH_AND_YEAR, MONTHS, DATE_MONTHS));
    assertEquals("Apr 2026", LabelFormatter.formatLabel(LocalDate.of(2026, 3, 15).atStartOfDay(zone), LabelFormatter.LabelStyle.MONTH_AND_YEAR, MONTHS, DATE_MONTHS));
    assertEquals("Jan 2027", LabelFormatter.formatLabel(LocalDate.of(2026, 12, 20).atStartOfDay(zone), LabelFormatter.LabelStyle.MONTH_AND_YEAR, MONTHS, DATE_MONTHS));
  }
}

/*
 * Drives the progress bar chart through Host. Scores are summed per day or per month, bars sit at
 * their unit index since the chart start, and the visible window spans one range's worth of units.
 * Scroll position reaches JS as left and right edge timestamps in onChartScroll events. The test
 * idles the main looper before reading events that follow layout or a range change.
 */
package com.talnobex.modules.charts.progress;

import static android.os.Looper.getMainLooper;
import static com.talnobex.modules.Host.js;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.facebook.react.bridge.WritableMap;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.talnobex.modules.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ProgressChartTest {
  private static final ZoneId ZONE = ZoneId.systemDefault();

  /**
   * Epoch milliseconds for a local hour in the system zone, the form createdAt takes.
   */
  private static long at(int year, int month, int day, int hour) {
    return LocalDateTime.of(year, month, day, hour, 0).atZone(ZONE).toInstant().toEpochMilli();
  }

  private static Object record(long time, double score) {
    return js("createdAt", (double) time, "score", score);
  }

  private static WritableMap lastScroll(Host host) {
    Map.Entry<String, WritableMap> event = host.events.get(host.events.size() - 1);
    assertEquals("onChartScroll", event.getKey());
    return event.getValue();
  }

  /**
   * A down, move and up at one instant make a horizontal drag of dX pixels. A huge dX pushes the
   * view against its left end.
   */
  private static void drag(BarChart chart, float dX) {
    long now = SystemClock.uptimeMillis();
    chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10 + dX, 10, 0));
    chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10 + dX, 10, 0));
  }

  private static List<BarEntry> bars(BarChart chart) {
    return chart.getBarData().getDataSetByIndex(0).getValues();
  }

  @Test
  public void sumsScoresPerUnitAndReportsTheVisibleWindow() {
    Host host = new Host();
    BarChart chart = host.createView("RCTProgressChart", js("range", "week", "records", Arrays.asList(
        record(at(2026, 3, 10, 10), 1), record(at(2026, 3, 10, 15), 2), record(at(2026, 3, 12, 10), 4), record(at(2026, 4, 2, 10), 8))));
    assertTrue(host.viewManagers.get("RCTProgressChart").getExportedCustomBubblingEventTypeConstants().containsKey("onChartScroll"));

    // x counts days from this start. The two same-day records share bar 374, the record two days
    // later is 376, and the last record is 397.
    ZonedDateTime start = LocalDate.of(2025, 3, 1).atStartOfDay(ZONE);
    assertEquals(Arrays.asList(374f, 376f, 397f), Arrays.asList(bars(chart).get(0).getX(), bars(chart).get(1).getX(), bars(chart).get(2).getX()));
    // Bar 374 holds the sum of its two records, 1 + 2 = 3.
    assertEquals(3f, bars(chart).get(0).getY(), 0f);
    // Under week range, the window is 7 units wide and opens scrolled to the axis end.
    assertEquals(7f, chart.getHighestVisibleX() - chart.getLowestVisibleX(), 1e-3f);
    assertEquals(chart.getXAxis().getAxisMaximum(), chart.getHighestVisibleX(), 1e-3f);
    // The week label at 0 is the start's weekday abbreviation, and upper-casing makes the
    // comparison ignore case.
    assertEquals(start.getDayOfWeek().name().substring(0, 3), chart.getXAxis().getValueFormatter().getFormattedValue(0).toUpperCase());

    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
    ZonedDateTime right = ZonedDateTime.ofInstant(Instant.ofEpochMilli((long) lastScroll(host).getDouble("rightTs")), ZONE);
    // The reported right edge falls on today or later and sits at 23:59:59, the end of its day.
    assertTrue(right.toLocalDate().isAfter(LocalDate.now().minusDays(1)));
    assertEquals("23:59:59", right.toLocalTime().toString());

    // At the left end, leftTs is the start itself. The right edge 7 lies in day 7, whose end is
    // start plus eight days minus one second.
    drag(chart, 1_000_000);
    assertEquals(0f, chart.getLowestVisibleX(), 0f);
    assertEquals(start.toInstant().toEpochMilli(), lastScroll(host).getDouble("leftTs"), 0);
    assertEquals(start.plusDays(8).toInstant().toEpochMilli() - 1000, lastScroll(host).getDouble("rightTs"), 0);

    // Month range widens the window to 31 days from the same left edge, labels days by number, and
    // reports start plus 32 days minus a second.
    host.setProps("RCTProgressChart", chart, js("range", "month"));
    assertEquals(31f, chart.getHighestVisibleX(), 1e-3f);
    assertEquals("1", chart.getXAxis().getValueFormatter().getFormattedValue(0));
    shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
    assertEquals(start.plusDays(32).toInstant().toEpochMilli() - 1000, lastScroll(host).getDouble("rightTs"), 0);

    host.setProps("RCTProgressChart", chart, js("range", "year"));
    // Under year range, bars count months. The first three records share month 12 with 1 + 2 + 4 =
    // 7, and the last is month 13.
    assertEquals(Arrays.asList(12f, 13f), Arrays.asList(bars(chart).get(0).getX(), bars(chart).get(1).getX()));
    assertEquals(7f, bars(chart).get(0).getY(), 0f);
    assertEquals(12f, chart.getHighestVisibleX(), 1e-3f);
    assertEquals("Mar", chart.getXAxis().getValueFormatter().getFormattedValue(0));
    // Replacing the records keeps the 12-month window.
    host.setProps("RCTProgressChart", chart, js("records", Arrays.asList(record(at(2026, 3, 10, 10), 1))));
    assertEquals(12f, chart.getHighestVisibleX(), 1e-3f);
  }
}

/*
 * Tests RangeUtils' time arithmetic and ProgressDataBuilder without a view. Week and month ranges
 * step in days and year range in calendar months, from a start at midnight on the first of a
 * month.
 */
package com.talnobex.modules.charts.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RangeRulesTest {
  private static final long DAY = TimeUnit.DAYS.toMillis(1);
  private static final ZonedDateTime START = LocalDateTime.of(2025, 3, 1, 0, 0).atZone(ZoneId.systemDefault());

  private static long at(int month, int day, int hour) {
    return LocalDateTime.of(2025, month, day, hour, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
  }

  private static long ms(ZonedDateTime time) {
    return time.toInstant().toEpochMilli();
  }

  @Test
  public void offsetTimestampAddsDaysOrMonthsAndRoundsUpToTheUnitsEnd() {
    long start = ms(START);
    // Week, 1.5 units: one and a half days, or 36 hours.
    assertEquals(ms(START.plusDays(1).plusHours(12)), RangeUtils.offsetTimestamp(start, TimeRange.Week, 1.5f, false));
    // Month, 1.5 rounded up: the end of day 1, 23:59:59.
    assertEquals(ms(START.plusDays(1).withHour(23).withMinute(59).withSecond(59)), RangeUtils.offsetTimestamp(start, TimeRange.Month, 1.5f, true));
    // Year, 1.5: one calendar month, then half of the next as 15 days.
    assertEquals(ms(START.plusMonths(1)) + 15 * DAY, RangeUtils.offsetTimestamp(start, TimeRange.Year, 1.5f, false));
    // Year, 1 rounded up: 30 days past that month's start.
    assertEquals(ms(START.plusMonths(1)) + 30 * DAY, RangeUtils.offsetTimestamp(start, TimeRange.Year, 1f, true));
  }

  @Test
  public void elapsedUnitsCountsDaysOrMonthsWithTheirFraction() {
    // The reverse cases: 36 hours is 1.5 days, and a month plus 15 days is 1.5 months.
    assertEquals(1.5f, RangeUtils.elapsedUnits(ms(START), TimeRange.Week, ms(START.plusHours(36))), 1e-4f);
    assertEquals(1.5f, RangeUtils.elapsedUnits(ms(START), TimeRange.Year, ms(START.plusMonths(1).plusDays(15))), 1e-4f);
  }

  @Test
  public void isSameUnitComparesDaysOrCalendarMonths() {
    // Month range compares days, so hours 1 and 23 of one day match.
    assertTrue(RangeUtils.isSameUnit(at(3, 2, 1), at(3, 2, 23), TimeRange.Month));
    // Week range separates 23:00 and 01:00 of consecutive days.
    assertFalse(RangeUtils.isSameUnit(at(3, 2, 23), at(3, 3, 1), TimeRange.Week));
    // Year range compares calendar months including the year, so the same month a year later
    // differs.
    assertTrue(RangeUtils.isSameUnit(at(3, 1, 1), at(3, 31, 23), TimeRange.Year));
    assertFalse(RangeUtils.isSameUnit(at(3, 1, 1), ms(START.plusYears(1)), TimeRange.Year));
    // Window widths in units are 7 days, 31 days and 12 months.
    assertEquals(Arrays.asList(7L, 31L, 12L),
        Arrays.asList(RangeUtils.unitCount(TimeRange.Week), RangeUtils.unitCount(TimeRange.Month), RangeUtils.unitCount(TimeRange.Year)));
  }

  @Test
  public void builderSumsEachRunOfPointsInOneUnitIntoOneIndexedBucket() {
    List<ProgressPoint> points = Arrays.asList(
        new ProgressPoint(at(3, 2, 10), 1), new ProgressPoint(at(3, 2, 18), 2), new ProgressPoint(at(3, 20, 10), 4));
    // Two records fall on day 2 and one on day 20, after a start on day 1.
    List<RangeBucket> series = ProgressDataBuilder.build(ms(START), points);
    for (TimeRange range : TimeRange.values()) {
      List<PeriodBucket> buckets = series.stream().filter(s -> s.timeRange == range).findFirst().get().entries;
      if (range == TimeRange.Year) {
        // Year range puts all three records in month 0, summing 1 + 2 + 4 = 7.
        assertEquals(1, buckets.size());
        assertEquals(0, buckets.get(0).index);
        assertEquals(7, buckets.get(0).value, 0);
      } else {
        assertEquals(2, buckets.size());
        // Day ranges index by days since the start: day 2 is 1 and day 20 is 19, with 1 + 2 = 3
        // summed in the first.
        assertEquals(Arrays.asList(1, 19), Arrays.asList(buckets.get(0).index, buckets.get(1).index));
        assertEquals(Arrays.asList(3.0, 4.0), Arrays.asList(buckets.get(0).value, buckets.get(1).value));
      }
    }
  }
}

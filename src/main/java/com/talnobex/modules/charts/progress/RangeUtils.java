/*
 * Converts between epoch-millisecond timestamps and fractional x-axis offsets from a start time.
 * Offsets count days in the week and month views and calendar months in the year view.
 * offsetTimestamp maps an offset to a timestamp and elapsedUnits maps back, while startOfPeriod
 * and isSameUnit line timestamps up with those units. axisLabel turns an offset into a weekday, a
 * day number or a month name. All calendar math uses the device's default time zone.
 */
package com.talnobex.modules.charts.progress;

import android.content.Context;

import com.talnobex.R;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.Month;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;

import java.util.concurrent.TimeUnit;

public class RangeUtils {
    /**
     * In the week and month views, whole days are added as calendar days and the fraction as
     * seconds, so 2.5 adds 2 days and 43200 seconds. With roundUp, the result moves to 23:59:59 of
     * the day it lands on.
     */
    static long offsetTimestamp(long timestamp, TimeRange range, float offset, boolean roundUp) {
        switch (range) {
            case Week:
            case Month: {
                ZonedDateTime dt = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault())
                        .plusDays((long) (offset))
                        .plusSeconds((long)(offset % 1 * TimeUnit.DAYS.toSeconds(1)));
                if (roundUp) {
                    dt = dt.truncatedTo(ChronoUnit.DAYS).withHour(23).withMinute(59).withSecond(59);
                }

                return dt
                        .toInstant()
                        .toEpochMilli();
            }
            case Year: {
                // The month offset is truncated. The fraction is added afterward as a share of the
                // length of the month it falls in.
                ZonedDateTime dt = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault())
                        .plusMonths((long)offset);

                // The fraction and the round-up are measured against the length of the month
                // reached after the whole-month step.
                YearMonth month = YearMonth.of(dt.getYear(), dt.getMonth());
                long monthDays = month.lengthOfMonth();
                // From the start of a month, offset 3 with roundUp moves three months and then one
                // more month's worth of days. Without roundUp, 3.5 moves three months and then
                // half the target month, 15 days of a 30-day month.
                if (roundUp) {
                    // Rounding up adds that whole month's worth of days.
                    return dt.toInstant().toEpochMilli() + monthDays * TimeUnit.DAYS.toMillis(1);
                }

                return dt.toInstant().toEpochMilli() + (long)(monthDays * (offset % 1) * TimeUnit.DAYS.toMillis(1));
            }
        }

        return 0;
    }

    /**
     * The inverse of offsetTimestamp. Week and month views divide the time difference by a fixed
     * 24-hour day, so 36 hours gives 1.5.
     */
    static float elapsedUnits(long startTime, TimeRange range, long finishTime) {
        switch (range) {
            case Week:
            case Month: {
                return (finishTime - startTime) * 1f / TimeUnit.DAYS.toMillis(1);
            }
            case Year: {
                ZonedDateTime minDt = ZonedDateTime.ofInstant(Instant.ofEpochMilli(startTime), ZoneId.systemDefault());
                ZonedDateTime maxDt = ZonedDateTime.ofInstant(Instant.ofEpochMilli(finishTime), ZoneId.systemDefault());

                // Counts whole months, then adds the leftover as a share of the finish month's
                // length. From the start of a month to the middle of a 31-day month two months
                // later, this gives 2 + 15/31 ≈ 2.48.
                long months = ChronoUnit.MONTHS.between(minDt, maxDt);
                long maxClampMs = minDt
                        .plusMonths(months)
                        .toInstant()
                        .toEpochMilli();

                long nowClampMs = maxDt.toInstant().toEpochMilli();
                long leftoverMs = nowClampMs - maxClampMs;
                YearMonth month = YearMonth.of(maxDt.getYear(), maxDt.getMonth());

                return months + (leftoverMs * 1f / (month.lengthOfMonth() * TimeUnit.DAYS.toMillis(1)));
            }
        }

        return 0;
    }

    /**
     * Gives midnight on the 1st of the same month one year earlier, so a timestamp on the 20th of
     * a month maps to the 1st of that month in the previous year.
     */
    static long startOfPriorYear(long timestamp) {
        return ZonedDateTime
                .ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault())
                .truncatedTo(ChronoUnit.DAYS)
                .minusYears(1)
                .withDayOfMonth(1)
                .toInstant()
                .toEpochMilli();

    }

    /**
     * Truncates to local midnight of the day in the week and month views, and to local midnight on
     * the 1st of the month in the year view.
     */
    static long startOfPeriod(long timestamp, TimeRange range) {
        ZonedDateTime dt = ZonedDateTime.ofInstant(Instant.ofEpochMilli(timestamp), ZoneId.systemDefault());

        switch (range) {
            case Week:
            case Month: {
                return dt.truncatedTo(ChronoUnit.DAYS)
                        .toInstant()
                        .toEpochMilli();
            }
            case Year: {
                return dt.truncatedTo(ChronoUnit.DAYS)
                        .withDayOfMonth(1)
                        .toInstant()
                        .toEpochMilli();
            }
        }

        return 0;
    }

    /**
     * Compares calendar days in the week and month views and calendar months in the year view,
     * checking the year as well so dates a year apart never match.
     */
    static boolean isSameUnit(long lhs, long rhs, TimeRange range) {
        ZonedDateTime lhsDt = ZonedDateTime.ofInstant(Instant.ofEpochMilli(lhs), ZoneId.systemDefault());
        ZonedDateTime rhsDt = ZonedDateTime.ofInstant(Instant.ofEpochMilli(rhs), ZoneId.systemDefault());

        switch (range) {
            case Week:
            case Month: {
                return lhsDt.getYear() == rhsDt.getYear() && lhsDt.getDayOfYear() == rhsDt.getDayOfYear();
            }
            case Year: {
                return lhsDt.getYear() == rhsDt.getYear() && lhsDt.getMonthValue() == rhsDt.getMonthValue();
            }
        }

        return false;
    }

    /**
     * Converts the offset without rounding up, then labels it with a short weekday name, a
     * day-of-month number or a short month name, depending on the range.
     */
    static String axisLabel(Context context, long startTime, float value, TimeRange range) {
        ZonedDateTime offsetDt = ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(RangeUtils.offsetTimestamp(startTime, range, value, false)), ZoneId.systemDefault());
        switch (range) {
            case Week: {
                return weekdayShortName(context, offsetDt.getDayOfWeek());
            }
            case Month: {
                return String.format("%d", offsetDt.getDayOfMonth());
            }
            case Year: {
                return monthShortName(context, offsetDt.getMonth());
            }
        }

        return "";
    }

    /**
     * Looks up the localized short weekday name from string resources.
     */
    private static String weekdayShortName(Context context, DayOfWeek dayOfWeek) {
        int strId = -1;
        switch (dayOfWeek) {
            case MONDAY:
                strId = R.string.monday_short;
                break;
            case TUESDAY:
                strId = R.string.tuesday_short;
                break;
            case WEDNESDAY:
                strId = R.string.wednesday_short;
                break;
            case THURSDAY:
                strId = R.string.thursday_short;
                break;
            case FRIDAY:
                strId = R.string.friday_short;
                break;
            case SATURDAY:
                strId = R.string.saturday_short;
                break;
            case SUNDAY:
                strId = R.string.sunday_short;
                break;
        }

        return strId < 0 ? "" : context.getString(strId);
    }

    /**
     * Looks up the localized short month name from string resources.
     */
    private static String monthShortName(Context context, Month month) {
        int strId = -1;
        switch (month) {
            case JANUARY:
                strId = R.string.january_short;
                break;
            case FEBRUARY:
                strId = R.string.february_short;
                break;
            case MARCH:
                strId = R.string.march_short;
                break;
            case APRIL:
                strId = R.string.april_short;
                break;
            case MAY:
                strId = R.string.may_short;
                break;
            case JUNE:
                strId = R.string.june_short;
                break;
            case JULY:
                strId = R.string.july_short;
                break;
            case AUGUST:
                strId = R.string.august_short;
                break;
            case SEPTEMBER:
                strId = R.string.september_short;
                break;
            case OCTOBER:
                strId = R.string.october_short;
                break;
            case NOVEMBER:
                strId = R.string.november_short;
                break;
            case DECEMBER:
                strId = R.string.december_short;
                break;
        }

        return strId < 0 ? "" : context.getString(strId);
    }

    /**
     * Window width in units: the month view always uses 31 days, whatever the actual month length.
     */
    static long unitCount(TimeRange range) {
        switch (range) {
            case Week: {
                return 7;
            }
            case Month: {
                return 31;
            }
            case Year: {
                return 12;
            }
        }

        return 0;
    }
}

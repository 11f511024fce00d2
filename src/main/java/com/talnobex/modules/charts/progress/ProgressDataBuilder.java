package com.talnobex.modules.charts.progress;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Groups raw points into weekly, monthly and yearly totals.
 */
public class ProgressDataBuilder {
    /**
     * Прогоняем масив значений, разбивая на недели/месяцы/годы.
     * Складываем значения начиная от любой точки, предпочтительнее от начала интервала.
     *
     * @param programStartTimestamp начало программы
     * @param rawData массив сырых данных
     * @return готовый массив данных
     */
    public static List<RangeBucket> build(long programStartTimestamp, List<ProgressPoint> rawData) {
        List<TimeRange> intervalTypes = Arrays.asList(
                TimeRange.Week,
                TimeRange.Month,
                TimeRange.Year
        );

        List<RangeBucket> finalList = new ArrayList<>();
        for (TimeRange interval : intervalTypes) {
            List<PeriodBucket> slices = new ArrayList<>();

            int i = 0;
            int offset;
            while (i < rawData.size()) {
                // The run starts at i and grows while the next point still falls in the same
                // interval as point i.
                offset = i + 1;

                // как только найдем следующий интервал, заканчиваем цикл
                // или если дошли до конца данных
                while (offset < rawData.size() && RangeUtils.isSameUnit(rawData.get(i).timestamp, rawData.get(offset).timestamp, interval)) {
                    offset++;
                }

                // складываем значения диапазона
                double value = 0;
                for (int i2 = i; i2 < offset; i2++) {
                    value += rawData.get(i2).value;
                }
                // The slice is keyed by the start of the interval holding the first point of the
                // run. The index is counted from the program start and cast from long to int.
                slices.add(new PeriodBucket(
                        RangeUtils.startOfPeriod(rawData.get(i).timestamp, interval),
                        value,
                        (int) RangeUtils.elapsedUnits(programStartTimestamp, interval, rawData.get(i).timestamp)
                ));

                // Jumping to offset makes every point land in exactly one slice per interval type.
                i = offset;
                // Первая цифра тут недельная
                finalList.add(new RangeBucket(interval, slices));
            }
        }

        return finalList;
    }
}

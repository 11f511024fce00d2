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
    public static List<ProgressSeries> build(long programStartTimestamp, List<ProgressPoint> rawData) {
        List<IntervalType> intervalTypes = Arrays.asList(
                IntervalType.Week,
                IntervalType.Month,
                IntervalType.Year
        );

        List<ProgressSeries> finalList = new ArrayList<>();
        for (IntervalType interval : intervalTypes) {
            List<ProgressSlice> slices = new ArrayList<>();

            int i = 0;
            int offset;
            while (i < rawData.size()) {
                // The run starts at i and grows while the next point still falls in the same
                // interval as point i.
                offset = i + 1;

                // как только найдем следующий интервал, заканчиваем цикл
                // или если дошли до конца данных
                while (offset < rawData.size() && IntervalUtils.isSameInterval(rawData.get(i).timestamp, rawData.get(offset).timestamp, interval)) {
                    offset++;
                }

                // складываем значения диапазона
                double value = 0;
                for (int i2 = i; i2 < offset; i2++) {
                    value += rawData.get(i2).value;
                }
                // The slice is keyed by the start of the interval holding the first point of the
                // run. The index is counted from the program start and cast from long to int.
                slices.add(new ProgressSlice(
                        IntervalUtils.intervalStart(rawData.get(i).timestamp, interval),
                        value,
                        (int) IntervalUtils.intervalIndex(programStartTimestamp, interval, rawData.get(i).timestamp)
                ));

                // Jumping to offset makes every point land in exactly one slice per interval type.
                i = offset;
                // Первая цифра тут недельная
                finalList.add(new ProgressSeries(interval, slices));
            }
        }

        return finalList;
    }
}

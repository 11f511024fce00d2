package com.talnobex.modules.charts.progress;

/**
 * The summed value of one period unit, with the unit's start and its index since the chart start.
 */
public class PeriodBucket {
    public final long start;
    public final double value;
    /**
     * Units since the chart start: a 2 March point from a 1 March start gets index 1.
     */
    public final int index;

    public PeriodBucket(long start, double value, int index) {
        this.start = start;
        this.value = value;
        this.index = index;
    }
}

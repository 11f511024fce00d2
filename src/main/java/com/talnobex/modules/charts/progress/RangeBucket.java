/*
 * Pairs one time range with its bar buckets; updateData picks the pair whose range matches the
 * current view.
 */
package com.talnobex.modules.charts.progress;

import java.util.List;

public class RangeBucket {
    public final TimeRange timeRange;

    public final List<PeriodBucket> entries;

    public RangeBucket(TimeRange timeRange, List<PeriodBucket> entries) {
        this.timeRange = timeRange;
        this.entries = entries;
    }
}

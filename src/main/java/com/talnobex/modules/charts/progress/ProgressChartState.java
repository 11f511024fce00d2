/*
 * Mutable holder for one progress chart: raw points, a course period, the bucketed data prepared
 * from them, the selected time range and an index within it. The constructor sets all fields
 * together, and setters can then replace them one at a time; nothing here keeps them consistent
 * with each other.
 */
package com.talnobex.modules.charts.progress;

import java.util.List;

public class ProgressChartState {
    private List<ProgressPoint> rawData;
    private Long coursePeriod;
    private List<RangeBucket> preparedData;
    private TimeRange viewRange;
    private Long viewRangeIndex;

    public ProgressChartState(
            List<ProgressPoint> rawData,
            Long coursePeriod,
            List<RangeBucket> preparedData,
            TimeRange viewRange,
            Long viewRangeIndex
    ) {
        this.rawData = rawData;
        this.coursePeriod = coursePeriod;
        this.preparedData = preparedData;
        this.viewRange = viewRange;
        this.viewRangeIndex = viewRangeIndex;
    }

    public List<RangeBucket> getPreparedData() {
        return this.preparedData;
    }

    public Long getCoursePeriod() {
        return this.coursePeriod;
    }

    public TimeRange getViewRange() {
        return this.viewRange;
    }

    public Long getViewRangeIndex() {
        return this.viewRangeIndex;
    }

    public void setPreparedData(List<RangeBucket> preparedData) {
        this.preparedData = preparedData;
    }

    public void setCoursePeriod(Long coursePeriod) {
        this.coursePeriod = coursePeriod;
    }

    public void setViewRange(TimeRange viewRange) {
        this.viewRange = viewRange;
    }

    public void setRawData(List<ProgressPoint> rawData) {
        this.rawData = rawData;
    }

    /**
     * Takes a primitive long, so the stored value is boxed and cannot be null here; only the
     * constructor can leave the index null.
     */
    public void setViewRangeIndex(long viewRangeIndex) {
        this.viewRangeIndex = viewRangeIndex;
    }
}

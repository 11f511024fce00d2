/*
 * Shows progress scores as a horizontally scrollable bar chart that has a fixed-width window in
 * week, month or year units. setRecords passes the records to ProgressDataBuilder, starting from
 * the first of the month one year before the first record. setRange chooses which of the resulting
 * bucket lists is shown. Both setters write to a ProgressChartState kept in the view tag and then
 * call updateData. updateData sets the visible window and scrolls so the window ends at the stored
 * right-edge timestamp. Then, 200 ms after each update and at the end of every gesture, onScroll
 * works out the visible time span, stores its right edge and sends it to JavaScript as
 * onChartScroll.
 */
package com.talnobex.modules.charts.progress;

import android.content.Context;
import android.graphics.Typeface;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.talnobex.R;

import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ProgressChartViewManager extends SimpleViewManager<BarChart> {
    public static final String REACT_CLASS = "RCTProgressChart";

    /**
     * Prop values that findRange accepts; any other string falls back to the week view.
     */
    private static final String RANGE_WEEK = "week";

    private static final String RANGE_MONTH = "month";

    private static final String RANGE_YEAR = "year";

    /**
     * The same string names the event sent from native code and the registration exported to
     * JavaScript.
     */
    private static final String CHART_SCROLL_NATIVE_EVENT_NAME = "onChartScroll";

    private static final String CHART_SCROLL_JS_EVENT_NAME = "onChartScroll";

    private final RCTEventEmitter eventEmitter;

    private final Context context;

    private final Typeface montserratMedium;

    /**
     * Captured once when the manager is constructed; it serves as the x-axis maximum and as the
     * default right edge for every chart.
     */
    private final long maxRight = ZonedDateTime.now().toInstant().toEpochMilli();
    public ProgressChartViewManager(ReactApplicationContext c) {
        this.context = c;
        eventEmitter = c.getJSModule(RCTEventEmitter.class);
        montserratMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Medium.ttf");
    }

    private TimeRange findRange(String rangeName) {
        switch (rangeName) {
            case RANGE_WEEK:
                return TimeRange.Week;
            case RANGE_MONTH:
                return TimeRange.Month;
            case RANGE_YEAR:
                return TimeRange.Year;
            default:
                return TimeRange.Week;
        }
    }

    private ProgressChartState initState() {
        return new ProgressChartState(null, null, null, null, null);
    }

    /**
     * Converts the visible x bounds into timestamps, stores the right one so later redraws reopen
     * at the same place, and emits both to JavaScript.
     */
    private void onScroll(BarChart chart) {
        ProgressChartState state = retrieveState(chart);
        Long start = state.getCoursePeriod();
        TimeRange period = state.getViewRange();
        if (start == null || period == null) {
            return;
        }

        float barWidth = chart.getBarData().getBarWidth();
        long leftVisibleTs = start;
        long rightVisibleTs = start;
        float lowVisibleX = chart.getLowestVisibleX();
        float highVisibleX = chart.getHighestVisibleX();
        // Bars are centered on whole x values. ceil(low - width/2) is the first bar that is at
        // least partly visible: with width 0.85 and lowest visible x 2.3, ceil(1.875) gives bar 2.
        leftVisibleTs = RangeUtils.offsetTimestamp(leftVisibleTs, period, (float) Math.ceil(lowVisibleX - barWidth / 2), false);
        // floor(high + width/2) is the last bar that is at least partly visible. roundUp pushes
        // its timestamp to the end of that day, or by a whole month in the year view.
        rightVisibleTs = RangeUtils.offsetTimestamp(rightVisibleTs, period, (float) Math.floor(highVisibleX + barWidth / 2), true);
        state.setViewRangeIndex(rightVisibleTs);

        WritableMap event = Arguments.createMap();
        // Epoch milliseconds exceed the int range, so both timestamps are sent as doubles.
        event.putDouble("leftTs", leftVisibleTs);
        event.putDouble("rightTs", rightVisibleTs);
        sendEvent(chart, CHART_SCROLL_NATIVE_EVENT_NAME, event);
    }

    private ProgressChartState retrieveState(BarChart chart) {
        ProgressChartState state = (ProgressChartState) chart.getTag(R.id.progress_chart_state_id);
        if (state == null) {
            state = initState();
            saveState(chart, state);
        }

        return state;
    }

    private void saveState(BarChart chart, ProgressChartState state) {
        chart.setTag(R.id.progress_chart_state_id, state);
    }

    private void sendEvent(BarChart chart, String name, WritableMap data) {
        // Uses the view's id as the target, so the event reaches the matching component's
        // onChartScroll handler.
        eventEmitter.receiveEvent(chart.getId(), name, data);
    }

    /**
     * Redraws only when buckets, range, course start and right edge are all set. setRecords
     * supplies the last three, so in practice it waits for both records and a range.
     */
    private void updateData(BarChart chart) {
        ProgressChartState state = retrieveState(chart);
        List<RangeBucket> buckets = state.getPreparedData();
        TimeRange period = state.getViewRange();
        Long start = state.getCoursePeriod();
        Long end = state.getViewRangeIndex();

        if (buckets == null) {
            return;
        }

        if (period == null) {
            return;
        }

        if (start == null) {
            return;
        }

        if (end == null) {
            return;
        }

        // If no bucket list matches the current range, the chart is drawn with an empty series.
        List<PeriodBucket> bucketsInRange = Collections.emptyList();
        for (int i = 0; i < buckets.size(); ++i) {
            if (buckets.get(i).timeRange == period) {
                bucketsInRange = buckets.get(i).entries;
                break;
            }
        }

        chart.getXAxis().setAxisMinimum(0);
        // The x axis runs from the course start to the construction-time instant, in units of the
        // current range.
        chart.getXAxis().setAxisMaximum(RangeUtils.elapsedUnits(start, period, maxRight));

        List<BarEntry> series = new ArrayList<>();
        for (PeriodBucket bucket : bucketsInRange) {
            series.add(new BarEntry(bucket.index, (float) bucket.value));
        }

        BarDataSet barDataSet = new BarDataSet(series,"Label");
        barDataSet.setColor(ContextCompat.getColor(chart.getContext(), R.color.bar));
        barDataSet.setVisible(true);
        BarData barData = new BarData(barDataSet);
        barData.setValueTypeface(montserratMedium);

        chart.setData(barData);
        // Equal minimum and maximum fix the window width: 7 bars for a week, 31 for a month, 12
        // for a year.
        chart.setVisibleXRange(RangeUtils.unitCount(period), RangeUtils.unitCount(period));

        chart.notifyDataSetChanged();

        // Scrolls so the window ends at the stored right edge. In the week view, an edge 400 days
        // after the start puts the left edge at 393.
        chart.moveViewToX(RangeUtils.elapsedUnits(start, period, end) - RangeUtils.unitCount(period));

        // Runs after the move so onScroll reads the new visible bounds and reports them.
        chart.postDelayed(() -> onScroll(chart), 200);
    }

    @Override
    protected BarChart createViewInstance(ThemedReactContext reactContext) {
        BarChart chart = new BarChart(reactContext);
        // Only the end of a gesture matters: each drag ends with onScroll reporting the new
        // visible span, and the other callbacks do nothing.
        chart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {}

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                onScroll(chart);
            }
        });
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getAxisRight().setEnabled(false);
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                ProgressChartState state = retrieveState(chart);
                Long startTime = state.getCoursePeriod();
                TimeRange period = state.getViewRange();
                if (startTime == null || period == null) {
                    return "";
                }

                return RangeUtils.axisLabel(context, startTime, value, period);
            }
        });
        chart.getLegend().setEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.getAxisLeft().setAxisMinimum(0);
        // Dragging keeps the library default, so the window can scroll; deceleration, zoom and
        // highlighting are off.
        chart.setDragDecelerationEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        chart.setHighlightPerDragEnabled(false);
        chart.setPinchZoom(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.getXAxis().setTypeface(montserratMedium);
        chart.getAxisLeft().setTypeface(montserratMedium);
        return chart;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactProp(name = "range")
    public void setRange(BarChart view, String rangeName) {
        retrieveState(view).setViewRange(findRange(rangeName));
        updateData(view);
    }

    @ReactProp(name = "records")
    public void setRecords(BarChart view, ReadableArray array) {
        List<ProgressPoint> timedValues = new ArrayList<>();
        for (int i = 0; i < array.size(); ++i) {
            ReadableMap map = array.getMap(i);
            long datetime = (long)map.getDouble("createdAt");
            double score = map.getDouble("score");
            timedValues.add(new ProgressPoint(datetime, score));
        }

        // An empty array returns early and leaves the previous data shown.
        if (timedValues.isEmpty()) {
            return;
        }

        long start = RangeUtils.startOfPriorYear(timedValues.get(0).timestamp);
        List<RangeBucket> buckets = ProgressDataBuilder.build(start, timedValues);
        ProgressChartState state = retrieveState(view);
        state.setRawData(timedValues);
        state.setPreparedData(buckets);
        state.setCoursePeriod(start);
        // The first load defaults the right edge to the construction-time instant; later loads
        // keep the edge the user scrolled to.
        state.setViewRangeIndex(state.getViewRangeIndex() == null ? maxRight : state.getViewRangeIndex());
        updateData(view);
    }

    @Override
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        return MapBuilder.<String, Object>builder()
                .put(
                        CHART_SCROLL_JS_EVENT_NAME,
                        MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", CHART_SCROLL_JS_EVENT_NAME)))
                .build();
    }
}

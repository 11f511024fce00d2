/*
 * Renders contest scores as a static line chart for React Native, with time along the x axis in
 * whole days after a start date. The results, months and dateMonths props each store their parsed
 * value in a per-chart ContestsState kept as a view tag, then call updateData. updateData redraws
 * only once results have produced chart data, so the props may arrive in any order. The x-axis
 * formatter reads the same state when labels are drawn and turns each day offset back into a date,
 * labelled with the supplied month names.
 */
package com.talnobex.modules.charts.contests;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.talnobex.R;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContestsChartViewManager extends SimpleViewManager<LineChart> {
    /**
     * Returned by getName; the JavaScript side uses this name to refer to the native component.
     */
    public static final String REACT_CLASS = "RCTContestsChart";

    private final Context context;

    /**
     * Loaded once in the constructor and shared by every chart this manager creates, for axis
     * labels and point value labels.
     */
    private final Typeface montserratMedium;

    public ContestsChartViewManager(ReactApplicationContext c) {
        this.context = c;
        montserratMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Medium.ttf");
    }

    /**
     * All fields start null; updateData and the axis formatter treat a null field as a prop that
     * has not arrived yet.
     */
    private ContestsState initState() {
        return new ContestsState(null, null, null, null);
    }

    /**
     * Creates the state on first access and stores it under a fixed tag id, so each chart view has
     * its own state across prop updates.
     */
    private ContestsState retrieveState(LineChart chart) {
        ContestsState state = (ContestsState) chart.getTag(R.id.contests_chart_state_id);
        if (state == null) {
            state = initState();
            saveState(chart, state);
        }

        return state;
    }

    private void saveState(LineChart chart, ContestsState state) {
        chart.setTag(R.id.contests_chart_state_id, state);
    }

    /**
     * Builds a new line data set from the stored points and fixes both axis ranges from the stored
     * chart data. It returns early until setResults has stored chart data, so month-name props
     * that arrive first are only stored here.
     */
    private void updateData(LineChart chart) {
        ContestsState state = retrieveState(chart);
        ChartData chartData = state.chartData;
        if (chartData == null) {
            return;
        }

        List<Entry> series = new ArrayList<>();
        // Each point becomes an entry with x equal to its day index and y equal to its score.
        for (DayPoint p : chartData.points) {
            series.add(new Entry(p.dayIndex, (float) p.value));
        }

        LineDataSet dataSet = new LineDataSet(series, "Label");
        dataSet.setDrawFilled(true);
        dataSet.setCircleRadius(5f);
        dataSet.setCircleHoleRadius(2f);
        dataSet.setColor(ContextCompat.getColor(chart.getContext(), R.color.accent));
        dataSet.setCircleColor(ContextCompat.getColor(chart.getContext(), R.color.accent));
        dataSet.setCircleHoleColor(ContextCompat.getColor(chart.getContext(), R.color.accent));
        dataSet.setValueTextSize(10f);
        // Shows at most two decimals and drops trailing zeros: 3.456 prints as "3.46" and 2.0 as
        // "2".
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                DecimalFormat format = new DecimalFormat("#.##");
                return format.format(value);
            }
        });

        LineData data = new LineData(Collections.singletonList(dataSet));
        data.setValueTypeface(montserratMedium);

        chart.setData(data);

        chart.getXAxis().setAxisMinimum(0);
        // The x range runs from day 0 to the whole days between start and end; a 30-day span gives
        // 0..30.
        chart.getXAxis().setAxisMaximum((float)ChronoUnit.DAYS.between(chartData.start, chartData.end));

        chart.getAxisLeft().setAxisMinimum(0);
        // The top of the y axis is the value setResults stored, 1.5 times the highest score, so a
        // best score of 40 gives an axis top of 60.
        chart.getAxisLeft().setAxisMaximum((float)state.chartData.maxValue);

        // Tells the chart its data has changed so it recalculates before the next draw.
        chart.notifyDataSetChanged();
    }

    @Override
    protected LineChart createViewInstance(ThemedReactContext reactContext) {
        LineChart chart = new LineChart(reactContext);
        chart.getXAxis().setTypeface(montserratMedium);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().setLabelRotationAngle(30f);
        chart.getXAxis().setTextSize(12f);
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // State is read each time a label is drawn, so labels follow the latest props; any
                // missing piece yields an empty label.
                ContestsState state = retrieveState(chart);
                ChartData chartData = state.chartData;
                List<String> monthNames = state.monthNames;
                List<String> dateMonthNames = state.dateMonthNames;
                if (chartData == null || monthNames == null || dateMonthNames == null) {
                    return "";
                }

                // If the start lies at least one full year before now, labels show month and year,
                // otherwise day and month. A start 14 months back selects MONTH_AND_YEAR.
                LabelFormatter.LabelStyle style = ChronoUnit.YEARS.between(state.chartData.start, ZonedDateTime.now()) >= 1 ?
                        LabelFormatter.LabelStyle.MONTH_AND_YEAR : LabelFormatter.LabelStyle.DATE_AND_MONTH;
                // The axis value is a day offset with its fraction cut off, so 3.7 labels the date
                // three days after the start.
                return LabelFormatter.formatLabel(chartData.start.plusDays((long)value), style, monthNames, dateMonthNames);
            }
        });

        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setTypeface(montserratMedium);
        chart.getAxisLeft().setTextSize(12f);
        chart.getLegend().setEnabled(false);
        chart.getDescription().setEnabled(false);

        // Dragging, zooming and highlighting are all turned off, so the chart cannot be moved or
        // tapped.
        chart.setDragDecelerationEnabled(false);
        chart.setDragEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        chart.setHighlightPerDragEnabled(false);
        chart.setPinchZoom(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.setDoubleTapToZoomEnabled(false);
        return chart;

    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactProp(name ="dateMonths")
    public void setDateMonths(LineChart view, ReadableArray dateMonths) {
        List<String> months = new ArrayList<>();
        for (int i = 0; i < dateMonths.size(); ++i) {
            months.add(dateMonths.getString(i));
        }

        retrieveState(view).dateMonthNames = months;
        updateData(view);
    }

    @ReactProp(name ="months")
    public void setMonths(LineChart view, ReadableArray months) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < months.size(); ++i) {
            names.add(months.getString(i));
        }

        retrieveState(view).monthNames = names;
        updateData(view);
    }

    @ReactProp(name ="results")
    public void setResults(LineChart view, ReadableArray items) {
        List<ScoreRecord> records = new ArrayList<>();
        for (int i = 0; i < items.size(); ++i) {
            ReadableMap map = items.getMap(i);
            long datetime = (long)map.getDouble("createdAt");
            double score = map.getDouble("score");
            records.add(new ScoreRecord(datetime, score));
        }

        // An empty array leaves the existing state and chart as they were.
        if (records.isEmpty()) {
            return;
        }

        // Dates are converted in the device's default time zone, so day boundaries follow local
        // time.
        ZonedDateTime start = ZonedDateTime.ofInstant(Instant.ofEpochMilli(records.get(0).timestamp), ZoneId.systemDefault());
        ZonedDateTime end = ZonedDateTime.ofInstant(Instant.ofEpochMilli(records.get(records.size() - 1).timestamp), ZoneId.systemDefault());

        // A single record would give a zero-length axis, so the window is widened by six months on
        // each side and the point lands near the middle, about 180 days in.
        if (records.size() == 1) {
            start = start.minusMonths(6);
            end = end.plusMonths(6);
        }

        List<DayPoint> points = new ArrayList<>();
        // This collects the highest score. It starts at zero, so the axis
        // maximum is never negative.
        double maxValue = 0;
        for (ScoreRecord r : records) {
            ZonedDateTime datetime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(r.timestamp), ZoneId.systemDefault());
            // The day index counts whole days only: a record 2 days and 5 hours after the start
            // gets index 2.
            points.add(new DayPoint(ChronoUnit.DAYS.between(start, datetime), (float)r.score));
            if (r.score > maxValue) {
                maxValue = r.score;
            }
        }

        // The 1.5 factor leaves headroom above the highest score on the y axis.
        ChartData chartData = new ChartData(points, start, end, maxValue * 1.5);
        ContestsState state = retrieveState(view);
        state.records = records;
        state.chartData = chartData;

        updateData(view);
    }
}

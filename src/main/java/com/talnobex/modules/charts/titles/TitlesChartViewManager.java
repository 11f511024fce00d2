/*
 * Exposes an MPAndroidChart bar chart to React Native under the name RCTTitlesChart.
 * createViewInstance builds a fixed chart with no x axis, right axis, legend, description, zoom,
 * drag or highlight. The titles prop turns each map into a TitleEntry and draws bar i at x i with
 * height i plus one in that entry's color. It also makes the left axis label at value v show the
 * right limit of entry v minus one. The typeface loaded in the constructor is shared by every
 * chart this manager creates.
 */
package com.talnobex.modules.charts.titles;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.stream.Collectors;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TitlesChartViewManager extends SimpleViewManager<BarChart> {

  public static final String REACT_CLASS = "RCTTitlesChart";

  private final Context context;
  private final Typeface montserratMedium;

  public TitlesChartViewManager(ReactApplicationContext context) {
    this.context = context;
    this.montserratMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Medium.ttf");
  }

  @Override
  protected BarChart createViewInstance(ThemedReactContext reactContext) {
    // Built from the context given to the constructor, not from reactContext.
    BarChart chart = new BarChart(context);

    /* Настройка понеслась */
    // Удаляем ось x
    chart.getXAxis().setEnabled(false);

    // Удаляем правую ось
    chart.getAxisRight().setEnabled(false);

    // Настрока левой оси
    chart.getAxisLeft().setAxisMinimum(0f);
    chart.getAxisLeft().setTypeface(montserratMedium);
    chart.getAxisLeft().setTextSize(12f);

    // Удаляем легенду
    chart.getLegend().setEnabled(false);

    // Удаляем описание
    chart.getDescription().setEnabled(false);

    // Удаляем мультитач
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

  @ReactProp(name = "titles")
  public void setTitles(BarChart chart, ReadableArray titles) {
    final List<TitleEntry> entries = new ArrayList<>();
    for (int i = 0; i < titles.size(); i++) {
      ReadableMap map = titles.getMap(i);
      Double limit = map.isNull("rightLimit") ? null : map.getDouble("rightLimit");
      // A missing or null color fails here with NullPointerException, aborting the whole update.
      String color = Objects.requireNonNull(map.getString("color"));
      entries.add(new TitleEntry(color, limit));
    }

    // An empty array leaves the previous formatter and data untouched.
    if (entries.isEmpty()) return;

    chart.getAxisLeft().setValueFormatter(new ValueFormatter() {
      @Override
      public String getFormattedValue(float value) {
        // Example: axis value 2.0 gives index 1, so the label is the second entry's limit; 1.7
        // truncates to index 0.
        int index = (int) value - 1;
        if (index < 0 || index >= entries.size()) return "0";
        else {
          Double limit = entries.get(index).rightLimit;
          // A null limit prints an empty label; otherwise at most two decimals are kept, so 3.0
          // becomes "3" and 2.456 becomes "2.46".
          if (limit == null) return "";
          else return new DecimalFormat("#.##").format(limit);
        }
      }
    });

    List<BarEntry> chartEntries = new ArrayList<>();

    /* Готовим диапозоны */
    List<IndexRange> indexRanges = new ArrayList<>();
    for (int i = 0; i < entries.size(); i++) {
      // With three entries this yields bars at x 0, 1, 2 with heights 1, 2, 3, so each bar top
      // meets the axis value whose label belongs to that entry.
      indexRanges.add(new IndexRange(i, i + 1));
    }

    for (IndexRange range : indexRanges) {
      chartEntries.add(new BarEntry((float) range.start, range.end));
    }

    /* Устанавливаем в диаграмму цвета */
    BarDataSet data = new BarDataSet(chartEntries, "Label");
    data.setVisible(true);
    // Colors follow entry order, matching bar order; a color string Color.parseColor cannot read
    // makes it throw.
    data.setColors(entries.stream().map(entry -> Color.parseColor(entry.color)).collect(Collectors.toList()));
    data.setDrawValues(false);
    BarData chartData = new BarData(data);
    chartData.setValueTypeface(montserratMedium);
    chart.setData(chartData);

    chart.setVisibleXRange(0f, entries.size());
    chart.notifyDataSetChanged();

    chart.moveViewToX(0f);
  }
}

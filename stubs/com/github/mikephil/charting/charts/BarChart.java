// Stand-in for MPAndroidChart's BarChart (the library is not served): bars are centred on their x,
// so half a bar's width is kept free beside the outermost ones.
package com.github.mikephil.charting.charts;

import android.content.Context;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        super(context);
    }

    public BarData getBarData() {
        return getData();
    }

    @Override
    protected float xSpace() {
        // This always widens the axis; MPAndroidChart does so only after setFitBars(true).
        return getBarData().getBarWidth() / 2;
    }
}

// Stand-in for MPAndroidChart's ChartData (the library is not served): a chart's data sets and
// the x range they cover.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import java.util.List;

public class ChartData<S extends DataSet<?>> {
    private final List<S> dataSets;
    private float xMin = Float.MAX_VALUE;
    private float xMax = -Float.MAX_VALUE;

    public ChartData(List<S> dataSets) {
        this.dataSets = dataSets;
        for (S set : dataSets) {
            for (Entry entry : set.getValues()) {
                xMin = Math.min(xMin, entry.getX());
                xMax = Math.max(xMax, entry.getX());
            }
        }
    }

    public S getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    /** The typeface of the values drawn, which this stand-in does not draw. */
    public void setValueTypeface(Typeface typeface) {
    }
}

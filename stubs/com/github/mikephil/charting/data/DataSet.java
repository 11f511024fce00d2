// Stand-in for MPAndroidChart's DataSet (the library is not served): entries with their colours
// and the formatter of the values drawn beside them.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Collections;
import java.util.List;

public class DataSet<E extends Entry> {
    private final List<E> values;
    /**
     * This starts empty and drops the label; MPAndroidChart starts data sets with one default
     * colour and keeps the label.
     */
    private List<Integer> colors = Collections.emptyList();
    private ValueFormatter valueFormatter;

    public DataSet(List<E> values, String label) {
        this.values = values;
    }

    public List<E> getValues() {
        return values;
    }

    public void setColor(int color) {
        colors = Collections.singletonList(color);
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}

// Stand-in for MPAndroidChart's BarDataSet (the library is not served). Its own settings only
// change drawing, which this stand-in leaves out.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setVisible(boolean visible) {
    }

    public void setDrawValues(boolean enabled) {
    }
}

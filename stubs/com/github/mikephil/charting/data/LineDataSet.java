// Stand-in for MPAndroidChart's LineDataSet (the library is not served). Its own settings only
// change drawing, which this stand-in leaves out.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void z0(boolean enabled) {
    }

    public void E0(float radius) {
    }

    public void D0(float radius) {
    }

    public void A0(int color) {
    }

    public void C0(int color) {
    }

    public void r0(float size) {
    }
}

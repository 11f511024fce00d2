// Stand-in for MPAndroidChart's ComponentBase (the library is not served). Its settings only change
// drawing, which this stand-in leaves out.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public class ComponentBase {
    public void setEnabled(boolean enabled) {
    }

    public void setTextSize(float size) {
    }

    public void setTypeface(Typeface typeface) {
    }
}

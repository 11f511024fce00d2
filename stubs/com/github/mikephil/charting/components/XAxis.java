// Stand-in for MPAndroidChart's XAxis (the library is not served).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP,
        BOTTOM
    }

    // Label position and rotation only change drawing, which this stand-in leaves out.
    public void setPosition(XAxisPosition position) {
    }

    public void setLabelRotationAngle(float angle) {
    }
}

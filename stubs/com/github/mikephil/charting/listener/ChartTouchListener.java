// Stand-in for MPAndroidChart's ChartTouchListener (the library is not served): the gestures
// a chart tells its gesture listener of.
package com.github.mikephil.charting.listener;

public class ChartTouchListener {
    /**
     * MPAndroidChart's ChartGesture also has zoom, tap, long-press and fling values.
     */
    public enum ChartGesture {
        NONE,
        DRAG
    }
}

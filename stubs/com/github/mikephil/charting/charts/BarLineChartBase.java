// Stand-in for MPAndroidChart's BarLineChartBase (the library is not served): a chart View that
// keeps its data, axes and formatters and shows a window of its x axis, which a horizontal drag
// moves. Drawing, highlighting and zooming are left out.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

public abstract class BarLineChartBase<T extends ChartData<?>> extends View {
    private final XAxis xAxis = new XAxis();
    private final AxisBase axisLeft = new AxisBase();
    private final AxisBase axisRight = new AxisBase();
    private final ComponentBase legend = new ComponentBase();
    private final ComponentBase description = new ComponentBase();
    private T data;
    private float maxVisibleRange = Float.MAX_VALUE;
    private float lowestVisibleX;
    private boolean dragEnabled = true;
    private float lastTouchX;
    private OnChartGestureListener gestureListener;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public AxisBase getAxisLeft() {
        return axisLeft;
    }

    public AxisBase getAxisRight() {
        return axisRight;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public ComponentBase getDescription() {
        return description;
    }

    public void setData(T data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return data;
    }

    /** Space beside the outermost entries on the x axis. */
    protected float xSpace() {
        return 0f;
    }

    /** The x axis bounds that are not set follow the data. */
    public void notifyDataSetChanged() {
        if (data != null) {
            xAxis.calculate(data.getXMin() - xSpace(), data.getXMax() + xSpace());
        }
        moveViewToX(lowestVisibleX);
        invalidate();
    }

    /** With no zooming, the window is as wide as the maximum allows. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        maxVisibleRange = maxXRange;
        moveViewToX(lowestVisibleX);
    }

    /** The window starts at xValue, kept within the axis bounds. */
    public void moveViewToX(float xValue) {
        lowestVisibleX = Math.max(xAxis.getAxisMinimum(), Math.min(xValue, xAxis.getAxisMaximum() - visibleRange()));
    }

    private float visibleRange() {
        return Math.min(xAxis.getAxisMaximum() - xAxis.getAxisMinimum(), maxVisibleRange);
    }

    public float getLowestVisibleX() {
        return lowestVisibleX;
    }

    public float getHighestVisibleX() {
        return lowestVisibleX + visibleRange();
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        this.gestureListener = listener;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragEnabled || getWidth() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveViewToX(lowestVisibleX - (event.getX() - lastTouchX) * visibleRange() / getWidth());
                lastTouchX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (gestureListener != null) {
                    // This ends every touch as DRAG, even one that never moved; MPAndroidChart
                    // reports the last gesture it saw, such as a tap.
                    gestureListener.onChartGestureEnd(event, ChartTouchListener.ChartGesture.DRAG);
                }
                return true;
            default:
                return false;
        }
    }

    // Fling, highlighting and zooming are not part of this stand-in.
    public void setDragDecelerationEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }
}

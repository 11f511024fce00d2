// Stand-in for MPAndroidChart's OnChartGestureListener (the library is not served). The chart
// stand-in calls h, the end of a gesture.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

public interface OnChartGestureListener {
    void a(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);

    void b(MotionEvent me, float dX, float dY);

    void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY);

    void d(MotionEvent me);

    void e(MotionEvent me);

    void f(MotionEvent me);

    void g(MotionEvent me, float scaleX, float scaleY);

    void h(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture);
}

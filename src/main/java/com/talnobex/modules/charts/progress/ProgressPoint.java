/*
 * Immutable sample pairing a timestamp with the value recorded at it.
 */
package com.talnobex.modules.charts.progress;

public class ProgressPoint {
    public final long timestamp;
    public final double value;

    public ProgressPoint(long timestamp, double value) {
        this.timestamp = timestamp;
        this.value = value;
    }
}

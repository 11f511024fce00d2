/*
 * One parsed result: its creation time in epoch milliseconds and its score.
 */
package com.talnobex.modules.charts.contests;

class ScoreRecord {
    final long timestamp;

    final double score;

    ScoreRecord(long timestamp, double score) {
        this.timestamp = timestamp;
        this.score = score;
    }
}

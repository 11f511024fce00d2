// Stand-in for MPAndroidChart's ValueFormatter (the library is not served): turns a value into
// the text drawn for it.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}

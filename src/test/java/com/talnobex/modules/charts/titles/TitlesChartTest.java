/*
 * Checks the titles bar chart made through Host. It draws one bar per title, coloured from the
 * title's hex string, and shows each title's rightLimit as a left-axis label.
 */
package com.talnobex.modules.charts.titles;

import static com.talnobex.modules.Host.js;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.talnobex.modules.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TitlesChartTest {
  @Test
  public void drawsOneColouredBarPerTitleWithItsLimitOnTheLeftAxis() {
    Host host = new Host();
    // The middle title's limit is null.
    BarChart chart = host.createView("RCTTitlesChart", js("titles", Arrays.asList(
        js("color", "#FF0000", "rightLimit", 1.5), js("color", "#00FF00", "rightLimit", null), js("color", "#0000FF", "rightLimit", 3.456))));
    BarDataSet bars = chart.getBarData().getDataSetByIndex(0);
    assertEquals(3, bars.getValues().size());
    // The third bar sits at its index 2 and stands 3 high, one more than its index.
    assertEquals(2f, bars.getValues().get(2).getX(), 0f);
    assertEquals(3f, bars.getValues().get(2).getY(), 0f);
    assertEquals(Arrays.asList(Color.RED, Color.GREEN, Color.BLUE), bars.getColors());
    assertTrue(chart.getLowestVisibleX() <= 0 && chart.getHighestVisibleX() >= 2);
    assertEquals(0f, chart.getAxisLeft().getAxisMinimum(), 0f);
    // Left-axis label n shows title n−1's rightLimit: 1.5 as given, null as empty, and 3.456
    // rounded to 3.46. Label 0 and a position past the last title both read 0.
    ValueFormatter labels = chart.getAxisLeft().getValueFormatter();
    assertEquals(Arrays.asList("0", "1.5", "", "3.46", "0"), Arrays.asList(
        labels.getFormattedValue(0), labels.getFormattedValue(1), labels.getFormattedValue(2), labels.getFormattedValue(3), labels.getFormattedValue(4)));

    // An empty titles list leaves the existing data set in place.
    host.setProps("RCTTitlesChart", chart, js("titles", Collections.emptyList()));
    assertSame(bars, chart.getBarData().getDataSetByIndex(0));
  }

  @Test
  public void aMissingOrUnparsableColourFails() {
    Host host = new Host();
    BarChart chart = host.createView("RCTTitlesChart", js());
    // A title without color fails, and the prop update wraps the NullPointerException in a
    // RuntimeException.
    RuntimeException missing = assertThrows(RuntimeException.class,
        () -> host.setProps("RCTTitlesChart", chart, js("titles", Collections.singletonList(js("rightLimit", 1.0)))));
    assertEquals(NullPointerException.class, missing.getCause().getClass());
    // An unparsable colour string fails the same way, with an IllegalArgumentException cause.
    RuntimeException unparsable = assertThrows(RuntimeException.class,
        () -> host.setProps("RCTTitlesChart", chart, js("titles", Collections.singletonList(js("color", "red-ish", "rightLimit", 1.0)))));
    assertEquals(IllegalArgumentException.class, unparsable.getCause().getClass());
  }
}

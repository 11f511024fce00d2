/*
 * Checks two uCrop helpers: AspectRatio keeps its fields through a Parcel round trip, and
 * SelectedStateListDrawable tints its icon only while selected.
 */
package com.yalantis.ucrop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcel;

import com.yalantis.ucrop.model.AspectRatio;
import com.yalantis.ucrop.util.SelectedStateListDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UcropHelpersTest {
  @Test
  public void aspectRatioKeepsItsTitleAndRatiosThroughAParcel() {
    Parcel parcel = Parcel.obtain();
    new AspectRatio("16:9", 16f, 9f).writeToParcel(parcel, 0);
    // Rewinds the parcel, since reading starts at the current position and writing left it at the
    // end.
    parcel.setDataPosition(0);
    AspectRatio read = AspectRatio.CREATOR.createFromParcel(parcel);
    assertEquals("16:9", read.getAspectRatioTitle());
    assertEquals(16f, read.getAspectRatioX(), 0f);
    assertEquals(9f, read.getAspectRatioY(), 0f);
  }

  @Test
  public void drawableIsTintedOnlyWhileSelected() {
    // The tint lands on the wrapped icon itself, so the icon's filter is what the test inspects.
    ColorDrawable icon = new ColorDrawable(Color.WHITE);
    SelectedStateListDrawable drawable = new SelectedStateListDrawable(icon, Color.RED);
    drawable.setState(new int[] {android.R.attr.state_selected});
    // While selected, the icon carries a red SRC_ATOP colour filter.
    assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), icon.getColorFilter());
    drawable.setState(new int[] {});
    // Leaving the selected state clears the filter again.
    assertNull(icon.getColorFilter());
  }
}

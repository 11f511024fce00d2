/*
 * Wraps a single drawable so it looks the same in every state except selected, where it is tinted
 * with the given color.
 */
package com.yalantis.ucrop.util;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class SelectedStateListDrawable extends StateListDrawable {
    private int mSelectionColor;

    public SelectedStateListDrawable(Drawable stateDrawable, int color) {
        this.mSelectionColor = color;
        addState(
                new int[] {android.R.attr.state_selected},
                stateDrawable
        );
        // The empty state set matches any state, so it must follow the selected entry to act as
        // the fallback.
        addState(
                new int[] { },
                stateDrawable
        );
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] states) {
        boolean stateful = false;
        for (int state : states) {
            if (state == android.R.attr.state_selected) stateful = true;
        }
        if (stateful) {
            // SRC_ATOP paints the color only over the drawable's existing pixels, keeping its
            // shape.
            super.setColorFilter(mSelectionColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            super.clearColorFilter();
        }
        return super.onStateChange(states);
    }
}

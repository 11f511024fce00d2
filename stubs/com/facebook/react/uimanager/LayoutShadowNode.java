// Stand-in for React Native's LayoutShadowNode: the layout-side twin of a native view. Yoga's
// layout pass, which would call the measure function, is not part of this stand-in.
package com.facebook.react.uimanager;

import com.facebook.yoga.YogaMeasureFunction;

public class LayoutShadowNode {
  /** With no layout pass here, nothing keeps or calls the measure function. */
  public void setMeasureFunction(YogaMeasureFunction measureFunction) {
  }

  public void setLocalData(Object data) {
  }

  /** Marks the node for layout; with no layout pass here, nothing waits on it. */
  public void dirty() {
  }
}

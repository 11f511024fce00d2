// Stand-in for Yoga's YogaMeasureFunction: measures a node whose size Yoga cannot work out.
package com.facebook.yoga;

public interface YogaMeasureFunction {
  long measure(YogaNode node, float width, YogaMeasureMode widthMode, float height, YogaMeasureMode heightMode);
}

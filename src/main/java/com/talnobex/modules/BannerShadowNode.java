/*
 * Sizes a banner's Yoga node from native local data instead of from layout constraints. It
 * measures zero by zero until a BannerLocalData arrives, then that object's width and height;
 * setting the data marks the node dirty so Yoga measures it again.
 */
package com.talnobex.modules;

import com.facebook.react.uimanager.LayoutShadowNode;
import com.facebook.yoga.YogaMeasureFunction;
import com.facebook.yoga.YogaMeasureMode;
import com.facebook.yoga.YogaMeasureOutput;
import com.facebook.yoga.YogaNode;

public class BannerShadowNode extends LayoutShadowNode implements YogaMeasureFunction {

  private BannerLocalData localData = null;

  public BannerShadowNode() {
    setMeasureFunction(this);
  }

  @Override
  public void setLocalData(Object data) {
    // Any other object is ignored, so the last size stays in place.
    if (data instanceof BannerLocalData) {
      this.localData = (BannerLocalData) data;
      this.dirty();
    }
  }

  @Override
  public long measure(YogaNode node, float width, YogaMeasureMode widthMode, float height, YogaMeasureMode heightMode) {
    BannerLocalData localData = this.localData;
    if (localData != null) {
      int bannerWidth = localData.getWidth();
      int bannerHeight = localData.getHeight();
      return YogaMeasureOutput.make(bannerWidth, bannerHeight);
    } else {
      return YogaMeasureOutput.make(0, 0);
    }
  }
}

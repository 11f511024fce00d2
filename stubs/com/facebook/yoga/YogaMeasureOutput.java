// Stand-in for Yoga's YogaMeasureOutput: a measured width and height packed into one long.
package com.facebook.yoga;

public class YogaMeasureOutput {
  public static long make(float width, float height) {
    return ((long) Float.floatToRawIntBits(width)) << 32 | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
  }

  public static float getWidth(long measureOutput) {
    return Float.intBitsToFloat((int) (measureOutput >>> 32));
  }

  public static float getHeight(long measureOutput) {
    return Float.intBitsToFloat((int) measureOutput);
  }
}

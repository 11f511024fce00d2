// Stand-in for Yoga's YogaMeasureMode.
package com.facebook.yoga;

public enum YogaMeasureMode {
  UNDEFINED,
  EXACTLY,
  AT_MOST
}

// Stand-in for Yoga's YogaNode, a layout node (Yoga's engine is native code).
package com.facebook.yoga;

public class YogaNode {
}

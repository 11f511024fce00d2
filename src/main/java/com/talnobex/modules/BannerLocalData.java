package com.talnobex.modules;

/**
 * The loaded banner's size in pixels, handed from the view manager to BannerShadowNode.
 */
public class BannerLocalData {
  /**
   * Both values are stored as given and never change after construction.
   */
  private final int width;
  private final int height;

  public BannerLocalData(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() {
    return this.width;
  }

  public int getHeight() {
    return this.height;
  }
}

// Stand-in for React Native's UIManagerModule: creates a JS component's view and shadow node
// under its tag, sets its first props, and hands local data to the shadow node of a view.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;
import java.util.Map;

public class UIManagerModule implements NativeModule {
  private final Map<Integer, LayoutShadowNode> shadowNodes = new HashMap<>();

  @Override
  public String getName() {
    return "UIManager";
  }

  public <T extends View> T createView(int tag, ViewManager<T, ?> manager, ThemedReactContext context, ReadableMap props) {
    T view = manager.createViewInstance(context);
    view.setId(tag);
    shadowNodes.put(tag, manager.createShadowNodeInstance());
    manager.updateProperties(view, props);
    return view;
  }

  public LayoutShadowNode resolveShadowNode(int tag) {
    return shadowNodes.get(tag);
  }

  public void setViewLocalData(int tag, Object data) {
    shadowNodes.get(tag).setLocalData(data);
  }
}

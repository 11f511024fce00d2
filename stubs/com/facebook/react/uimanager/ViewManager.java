// Stand-in for React Native's ViewManager: makes a native view and its shadow node for a JS
// component, and sets the props JS passes on the setters named by @ReactProp.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public abstract class ViewManager<T extends View, C extends LayoutShadowNode> {
  public abstract String getName();

  protected abstract T createViewInstance(ThemedReactContext reactContext);

  public abstract C createShadowNodeInstance();

  public abstract Class<? extends C> getShadowNodeClass();

  public abstract void updateExtraData(T root, Object extraData);

  public void receiveCommand(T root, String commandId, ReadableArray args) {
  }

  public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
    return null;
  }

  public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
    return null;
  }

  public void updateProperties(T view, ReadableMap props) {
    Map<String, Object> values = props.toHashMap();
    for (Method method : getClass().getMethods()) {
      ReactProp prop = method.getAnnotation(ReactProp.class);
      if (prop == null || !values.containsKey(prop.name())) {
        continue;
      }
      Object value = values.get(prop.name());
      try {
        // The raw value is passed, so a JS number arrives as a Double and a setter taking int or
        // float fails in invoke; React Native converts to the setter's type.
        method.invoke(this, view, value instanceof List ? Arguments.fromList((List<?>) value) : value);
      } catch (InvocationTargetException e) {
        throw new RuntimeException("Error while updating prop " + prop.name(), e.getCause());
      } catch (IllegalAccessException e) {
        throw new RuntimeException(e);
      }
    }
  }
}

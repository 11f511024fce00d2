// Stand-in for React Native's ReactApplicationContext: the app's context with what the host hands
// in (current activity, JS modules, native modules) and the activity event listeners it calls.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactApplicationContext extends ContextWrapper {
  private final List<ActivityEventListener> activityEventListeners = new CopyOnWriteArrayList<>();
  private final Map<Class<?>, Object> jsModules = new HashMap<>();
  private final Map<Class<?>, Object> nativeModules = new HashMap<>();
  private Activity currentActivity;

  public ReactApplicationContext(Context base) {
    super(base);
  }

  public void onHostResume(Activity activity) {
    this.currentActivity = activity;
  }

  public Activity getCurrentActivity() {
    return currentActivity;
  }

  public void addActivityEventListener(ActivityEventListener listener) {
    activityEventListeners.add(listener);
  }

  /** The host delivers every activity result of the app to all listeners. */
  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    for (ActivityEventListener listener : activityEventListeners) {
      listener.onActivityResult(activity, requestCode, resultCode, data);
    }
  }

  public <T> void registerJSModule(Class<T> type, T module) {
    jsModules.put(type, module);
  }

  /**
   * An unregistered type gives null here, whereas React Native makes a JS module proxy for any
   * module interface.
   */
  public <T> T getJSModule(Class<T> type) {
    return type.cast(jsModules.get(type));
  }

  public <T extends NativeModule> void registerNativeModule(Class<T> type, T module) {
    nativeModules.put(type, module);
  }

  public <T extends NativeModule> T getNativeModule(Class<T> type) {
    return type.cast(nativeModules.get(type));
  }
}

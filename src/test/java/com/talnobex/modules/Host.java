package com.talnobex.modules;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Does the React Native host's part: a context over the application with an activity in front,
 * the JS side's event emitter and the UI manager handed in, and ModulesPackage loaded.
 */
public class Host {
  /**
   * setup() takes the activity through create, start and resume, so it has a window whose content
   * view can take views.
   */
  public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  public final ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
  public final UIManagerModule uiManager = new UIManagerModule();
  /** What JS received: event name and payload. */
  public final List<Map.Entry<String, WritableMap>> events = new ArrayList<>();
  public final Map<String, NativeModule> modules = new LinkedHashMap<>();
  public final Map<String, ViewManager> viewManagers = new LinkedHashMap<>();
  /**
   * Tags start at 1 and grow by one per created view, so every view gets its own tag.
   */
  private int nextTag = 1;

  public Host() {
    // Makes the activity current, so modules can start activities for a result from it.
    context.onHostResume(activity);
    // Takes the JS side's place: every event a view emits is printed and kept in events, in order.
    context.registerJSModule(RCTEventEmitter.class, (tag, name, event) -> {
      System.out.println("JS received " + name + " from view " + tag + ": " + event.toHashMap());
      events.add(new AbstractMap.SimpleImmutableEntry<>(name, event));
    });
    context.registerNativeModule(UIManagerModule.class, uiManager);
    ModulesPackage modulesPackage = new ModulesPackage();
    for (NativeModule module : modulesPackage.createNativeModules(context)) {
      modules.put(module.getName(), module);
    }
    for (ViewManager manager : modulesPackage.createViewManagers(context)) {
      viewManagers.put(manager.getName(), manager);
    }
  }

  /** Creates the JS component's view with its props and shows it in the activity's window. */
  @SuppressWarnings("unchecked")
  public <T extends View> T createView(String name, Map<String, Object> props) {
    // The view's id is this tag, which is why tests resolve shadow nodes by view.getId().
    T view = (T) uiManager.createView(nextTag++, viewManagers.get(name), new ThemedReactContext(activity), Arguments.makeNativeMap(props));
    ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
    // Runs posted main-thread work, so anything a view posts while being attached is done before
    // the caller looks.
    shadowOf(getMainLooper()).idle();
    return view;
  }

  /** A JS object from its keys and values in turn. */
  public static Map<String, Object> js(Object... keysAndValues) {
    Map<String, Object> map = new HashMap<>();
    // Arguments come in key, value pairs. An odd count throws on the last key, and a repeated key
    // keeps its later value.
    for (int i = 0; i < keysAndValues.length; i += 2) {
      map.put((String) keysAndValues[i], keysAndValues[i + 1]);
    }
    return map;
  }

  /** Sets later props of a view that name's manager made. */
  @SuppressWarnings("unchecked")
  public void setProps(String name, View view, Map<String, Object> props) {
    // Applies the props through the manager directly, with no UI manager step and no looper run.
    viewManagers.get(name).updateProperties(view, Arguments.makeNativeMap(props));
  }
}

package com.talnobex.modules;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * The README's example: starts ModulesPackage as the app's React Native host does, makes each
 * module and each view manager's view, and prints their names.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
  @Test
  public void start() {
    Host host = new Host();
    for (String name : host.modules.keySet()) {
      System.out.println("native module " + name);
    }
    for (String name : host.viewManagers.keySet()) {
      // Every view starts from empty props and is attached to the activity, as createView always
      // does.
      View view = host.createView(name, Collections.emptyMap());
      System.out.println("view manager " + name + " made " + view.getClass().getSimpleName() + " " + view.getId());
    }
  }
}

/*
 * Builds the app's four native modules and four view managers, each given the same application
 * context. The React Native host calls the two factory methods and registers each returned object
 * under the name it reports.
 */
package com.talnobex.modules;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.talnobex.modules.charts.contests.ContestsChartViewManager;
import com.talnobex.modules.charts.progress.ProgressChartViewManager;
import com.talnobex.modules.charts.titles.TitlesChartViewManager;

import java.util.Arrays;
import java.util.List;

/**
 * The app's React Native package: hands the host every native module and view manager here.
 */
public class ModulesPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Each call constructs fresh instances. List order sets the order that Host's linked maps keep
    // and that HostExample prints.
    return Arrays.asList(
        new GoogleSignInModule(reactContext),
        new VkAuthModule(reactContext),
        new YandexAuthModule(reactContext),
        new YandexMetricaModule(reactContext));
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    // Chart managers live in their own packages, but JS reaches them only through this list.
    return Arrays.asList(
        new YandexBannerAdViewManager(reactContext),
        new ContestsChartViewManager(reactContext),
        new ProgressChartViewManager(reactContext),
        new TitlesChartViewManager(reactContext));
  }
}

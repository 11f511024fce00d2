/*
 * Checks that building Host from ModulesPackage registers exactly the expected four JS module
 * names and four view manager names.
 */
package com.talnobex.modules;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class ModulesPackageTest {
  @Test
  public void hostFindsEveryModuleAndViewManagerUnderItsJsName() {
    Host host = new Host();
    // Set equality ignores order, but a missing, extra or renamed entry fails.
    assertEquals(new HashSet<>(Arrays.asList("GoogleSignInModule", "VkAuthModule", "YandexAuthModule", "YandexMetricaModule")),
        host.modules.keySet());
    assertEquals(new HashSet<>(Arrays.asList("RCTYandexBannerAdView", "RCTContestsChart", "RCTProgressChart", "RCTTitlesChart")),
        host.viewManagers.keySet());
  }
}

package com.oblara.ttfc.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.activity.MainActivity;
import com.oblara.ttfc.util.SharedPreferencesManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: the start, from the launcher through initialize, app_param, push token and onboarding. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
  private final AppRun run = new AppRun();

  @After
  public void tearDown() {
    run.stop();
  }

  @Test
  public void launcherReachesMainWithFiveTabs() {
    MainActivity main = run.start();
    BottomNavigationView navigation = main.findViewById(R.id.navigation);
    assertEquals(5, navigation.getMenu().size());
    assertEquals(R.id.navigation_top, navigation.getSelectedItemId());
    // the member the server made at initialize got the device's ADM token through push_token
    String pushToken = run.server.store().member(SharedPreferencesManager.INSTANCE.getMemberId()).pushToken;
    assertTrue(String.valueOf(pushToken), pushToken != null && pushToken.startsWith("amzn1.adm-registration"));
  }
}

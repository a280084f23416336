/*
 * Runs the app's start against the server held by AppRun and checks where the start ends. The
 * first test lets the start reach MainActivity, then reads the server's member record to confirm
 * that the push token arrived. The second edits the server's app_param in place so that it
 * requires a newer version. It then expects the splash to stop at the update dialog and that
 * dialog's button to open the store address. Each test has its own AppRun, which tearDown stops.
 */
package com.oblara.ttfc.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.activity.MainActivity;
import com.oblara.ttfc.ui.activity.SplashActivity;
import com.oblara.ttfc.util.SharedPreferencesManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import stubs.ttfc.TtfcStore;

/** The start, from the launcher through initialize, app_param, push token and onboarding. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
  private final AppRun run = new AppRun();

  @After
  public void tearDown() {
    run.stop();
  }

  @Test
  public void launcherReachesMainWithFiveTabs() {
    // run.start returns the MainActivity the start reached. navigation_top is the tab it must open
    // on.
    MainActivity main = run.start();
    BottomNavigationView navigation = main.findViewById(R.id.navigation);
    assertEquals(5, navigation.getMenu().size());
    assertEquals(R.id.navigation_top, navigation.getSelectedItemId());
    // the member the server made at initialize got the device's ADM token through push_token
    String pushToken = run.server.store().member(SharedPreferencesManager.INSTANCE.getMemberId()).pushToken;
    // String.valueOf turns a missing token into a readable failure message.
    assertTrue(String.valueOf(pushToken), pushToken != null && pushToken.startsWith("amzn1.adm-registration"));
  }

  /** A server that requires a newer version (3.4.0, the app being 3.3.57) stops the start at the forced update, whose button opens the store. */
  @Test
  public void anOlderAppMeetsTheForcedUpdate() throws Exception {
    // The store's app object is private, so reflection reaches it. The edit is made before the
    // splash starts, so app_param answers with the new require value.
    java.lang.reflect.Field app = TtfcStore.class.getDeclaredField("app");
    app.setAccessible(true);
    ((JsonObject) app.get(run.server.store())).getAsJsonObject("app_param").getAsJsonObject("app_update")
        .getAsJsonObject("android").addProperty("require", "3.4.0");
    // The launch intent comes from the manifest's launcher entry, so the splash starts as it would
    // from the launcher.
    Intent launch = run.app.getPackageManager().getLaunchIntentForPackage(run.app.getPackageName());
    ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
    try {
      // A one-element array, because the lambda can only read effectively final locals; it carries
      // the found view out of the wait.
      View[] update = new View[1];
      // The dialog shows up asynchronously. Each pass looks it up by its tag, then looks in its
      // window for the positive button's text, and succeeds once that view is laid out.
      AppRun.idleUntil(() -> {
        DialogFragment dialog = (DialogFragment) splash.get().getSupportFragmentManager().findFragmentByTag("APP_UPDATE_REQUIRE");
        if (dialog == null || dialog.getDialog() == null) return false;
        update[0] = find(dialog.getDialog().getWindow().getDecorView(), splash.get().getString(R.string.app_update_require_dialog_positive_button));
        return update[0] != null && update[0].isLaidOut();
      }, 10_000);
      View button = update[0];
      while (!button.isClickable()) button = (View) button.getParent();
      // Drains every start the splash has recorded so far, so the next one recorded is the
      // button's.
      while (shadowOf(run.app).getNextStartedActivity() != null) {
        // what the start itself started
      }
      AppRun.touch(button);
      Intent store = shadowOf(run.app).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, store.getAction());
      // The store address is the server's base URL plus /store, opened as an ACTION_VIEW intent.
      assertEquals(run.server.baseUrl() + "/store", store.getDataString());
    } finally {
      // In finally, so that a failed assertion does not leave the splash alive.
      splash.pause().stop().destroy();
    }
  }

  /**
   * Depth-first search that returns the first TextView whose text matches, or null if none does.
   * contentEquals compares against any CharSequence, spanned text included.
   */
  private static View find(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View v = find(((ViewGroup) view).getChildAt(i), text);
        if (v != null) return v;
      }
    }
    return null;
  }
}

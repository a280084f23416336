package com.oblara.ttfc.start;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.activity.MainActivity;
import com.oblara.ttfc.ui.fragment.BNIDAlignmentFragment;
import com.oblara.ttfc.ui.fragment.BadgeListFragment;
import com.oblara.ttfc.ui.fragment.DownloadContentListFragment;
import com.oblara.ttfc.ui.fragment.EditProfileFragment;
import com.oblara.ttfc.ui.fragment.FunctionFragment;
import com.oblara.ttfc.ui.fragment.IconListFragment;
import com.oblara.ttfc.ui.fragment.MembershipInheritingFragment;
import com.oblara.ttfc.ui.fragment.NotificationFragment;
import com.oblara.ttfc.ui.fragment.NotificationNewsFragment;
import com.oblara.ttfc.ui.fragment.ProfileFragment;
import com.oblara.ttfc.ui.fragment.PurchaseHistoryFragment;
import com.oblara.ttfc.ui.fragment.PushSettingFragment;
import com.oblara.ttfc.util.SharedPreferencesManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubs.ttfc.TtfcStore;

/** The member's own jobs, from my page (a paid member's tab) and its settings screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AccountJobTest {
  private final AppRun run = new AppRun();

  @After
  public void tearDown() {
    run.stop();
  }

  /** Job 17: my page's bell opens the notifications, whose news tab lists the server's news. */
  @Test
  public void notificationsListServerNews() {
    MainActivity main = myPage();
    main.findViewById(R.id.icon_notification).performClick();
    NotificationNewsFragment news = opened(main, NotificationNewsFragment.class);
    assertTrue(AppRun.findFragment(main.getSupportFragmentManager(), NotificationFragment.class) != null);
    AppRun.idleUntil(() -> news.getView() != null && AppRun.visibleTexts(news.getView()).contains("New episodes this week"), 10_000);
  }

  /** Job 18: the settings screen opens the purchase history, which the server answers for the member. */
  @Test
  public void settingsOpenPurchaseHistory() {
    MainActivity main = settings();
    main.findViewById(R.id.function_purchase_history_label).performClick();
    opened(main, PurchaseHistoryFragment.class);
  }

  /** Job 19: the settings screen opens the account take-over. */
  @Test
  public void settingsOpenAccountTakeOver() {
    MainActivity main = settings();
    main.findViewById(R.id.function_inherit_members_id_label).performClick();
    opened(main, MembershipInheritingFragment.class);
  }

  /** Job 20: the settings screen opens the external-ID linking. */
  @Test
  public void settingsOpenExternalIdLinking() {
    MainActivity main = settings();
    main.findViewById(R.id.function_link_bnid_label).performClick();
    opened(main, BNIDAlignmentFragment.class);
  }

  /** Job 21: my page's download label opens the downloads list. */
  @Test
  public void myPageOpensDownloads() {
    MainActivity main = myPage();
    main.findViewById(R.id.mypage_download_label).performClick();
    opened(main, DownloadContentListFragment.class);
  }

  /** Job 22: the settings screen opens the push settings. */
  @Test
  public void settingsOpenPushSettings() {
    MainActivity main = settings();
    main.findViewById(R.id.function_push_notification_label).performClick();
    opened(main, PushSettingFragment.class);
  }

  /**
   * Job 15: on the profile editor (my page, profile, edit) the member picks an icon and a badge from their lists and
   * saves (with the nickname the editor asks for); the server stores both.
   */
  @Test
  public void profileEditorPicksIconAndBadge() {
    MainActivity main = myPage();
    main.findViewById(R.id.profile_button).performClick();
    opened(main, ProfileFragment.class);
    main.findViewById(R.id.profile_edit_button).performClick();
    opened(main, EditProfileFragment.class);
    pick(main, R.id.change_icon_button, IconListFragment.class, R.id.icon_list, R.id.icon);
    pick(main, R.id.change_badge_button, BadgeListFragment.class, R.id.badge_list, R.id.badge);
    ((EditText) main.findViewById(R.id.edit_profile_nick_name)).setText("Taro");
    main.findViewById(R.id.edit_profile_save_button).performClick();
    TtfcStore.Member member = run.server.store().member(SharedPreferencesManager.INSTANCE.getMemberId());
    AppRun.idleUntil(() -> member.profile().get("icon_id").getAsInt() == 2 && member.profile().get("badge_id").getAsInt() == 2, 10_000);
  }

  /** Job 15: my page shows an unpaid member's continuation days as a number. */
  @Test
  public void myPageShowsContinuationDays() {
    MainActivity main = run.start();
    ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_mypage);
    AppRun.idleUntil(() -> main.findViewById(R.id.profile_continuation_days) != null, 10_000);
    TextView days = main.findViewById(R.id.profile_continuation_days);
    AppRun.idleUntil(() -> days.getText().toString().matches("Mypage continuation days: \\d+"), 10_000);
  }

  /** From the profile editor, opens the icon or badge list, taps the second one shown (not the one in use) and confirms it. */
  private static void pick(MainActivity main, int button, Class<? extends Fragment> type, int list, int image) {
    main.findViewById(button).performClick();
    opened(main, type);
    AppRun.idleUntil(() -> ((ViewGroup) main.findViewById(list)).getChildCount() == 2, 10_000);
    View choice = ((ViewGroup) main.findViewById(list)).getChildAt(1).findViewById(image);
    assertTrue("the choice is shown", choice.getGlobalVisibleRect(new Rect()));
    choice.performClick();
    ((ViewGroup) main.findViewById(R.id.confirm_button_area)).getChildAt(0).performClick();
    opened(main, EditProfileFragment.class);
  }

  /** A member made paid (the test's own call) starts again and opens my page. */
  private MainActivity myPage() {
    run.start();
    run.server.setPaid(SharedPreferencesManager.INSTANCE.getMemberId(), true);
    MainActivity main = run.start();
    BottomNavigationView navigation = main.findViewById(R.id.navigation);
    navigation.setSelectedItemId(R.id.navigation_mypage);
    AppRun.idleUntil(() -> main.findViewById(R.id.icon_notification) != null, 10_000);
    return main;
  }

  /** My page's setting button (bound, without an id: the second view after the bell) opens the settings screen. */
  private MainActivity settings() {
    MainActivity main = myPage();
    View bell = main.findViewById(R.id.icon_notification);
    ViewGroup bar = (ViewGroup) bell.getParent();
    bar.getChildAt(bar.indexOfChild(bell) + 2).performClick();
    opened(main, FunctionFragment.class);
    return main;
  }

  /** Waits for a fragment of {@code type} to be resumed with its view, and for its first requests to be answered. */
  private static <T extends Fragment> T opened(MainActivity main, Class<T> type) {
    try {
      AppRun.idleUntil(() -> {
        T f = AppRun.findFragment(main.getSupportFragmentManager(), type);
        return f != null && f.isResumed() && f.getView() != null;
      }, 10_000);
    } catch (AssertionError e) {
      throw new AssertionError(type.getSimpleName() + " not opened: " + AppRun.tree(main.getSupportFragmentManager()), e);
    }
    AppRun.idleUntil(() -> !com.oblara.ttfc.data.api.ApiManager.INSTANCE.checkHasActiveThreads(), 10_000);
    return AppRun.findFragment(main.getSupportFragmentManager(), type);
  }
}

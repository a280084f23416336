package com.oblara.ttfc.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import com.google.gson.JsonObject;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.activity.MainActivity;
import com.oblara.ttfc.ui.fragment.CommonDialogFragment;
import com.oblara.ttfc.ui.fragment.NewPostDialogFragment;
import com.oblara.ttfc.ui.fragment.PostListFragment;
import com.oblara.ttfc.ui.fragment.ReportDialogFragment;
import com.oblara.ttfc.ui.fragment.TopFragment;
import com.oblara.ttfc.util.SharedPreferencesManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

/** The app's common dialog (dialog_common), by finger from the launcher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class DialogJobTest {
  private final AppRun run = new AppRun();

  @After
  public void tearDown() {
    run.stop();
  }

  /**
   * A new post typed and cancelled asks "Save draft?" with its message and both buttons one below
   * another (ttfc-draft-confirmation.png); "Discard" closes the new post and stores nothing, "Save draft" stores the
   * text as the member's draft on the server.
   */
  @Test
  public void draftConfirmationButtonsByFinger() throws Exception {
    MainActivity main = postTabOfMika();
    AppRun.waitForText(main, "Post");

    View confirmation = cancelTypedPost(main, "Half a thought");
    StartScreen.screenshot(confirmation, "ttfc-draft-confirmation");
    PlaylistJobTest.tapIn(confirmation, main.getString(R.string.draft_confirmation_dialog_negative_button));
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), NewPostDialogFragment.class) == null, 10_000);
    assertFalse(run.server.store().posts().toString().contains("Half a thought"));

    View again = cancelTypedPost(main, "Second thought");
    PlaylistJobTest.tapIn(again, main.getString(R.string.draft_confirmation_dialog_positive_button));
    AppRun.idleUntil(() -> run.server.store().posts().stream().anyMatch(p -> p.toString().contains("Second thought")
        && p.get("draft_flag").getAsBoolean()), 10_000);
  }

  /**
   * An official post listed on the top page that its writer has since deleted: a finger on its row asks
   * the server for an article it no longer has, whose "article not found" shows title, message and button one below
   * another (ttfc-article-not-found.png); the button closes it by finger.
   */
  @Test
  public void deletedOfficialPostShowsArticleNotFound() throws Exception {
    OtherMember staff = new OtherMember(run.server, "Staff");
    staff.call("post", "{\"text\":\"Season two is coming\"}");
    long id = 0;
    for (JsonObject p : run.server.store().posts()) {
      if (p.get("text").getAsString().equals("Season two is coming")) {
        p.addProperty("official_flag", true);
        p.addProperty("title", "Season two");
        id = p.get("post_id").getAsLong();
      }
    }
    run.start();
    run.server.setPaid(SharedPreferencesManager.INSTANCE.getMemberId(), true);
    MainActivity main = run.start();
    TopFragment top = PostJobTest.opened(main, TopFragment.class);
    View row = PostJobTest.swipeTo(top, top.binding.topPost.officialPostList, "Season two");
    staff.call("delete_post", "{\"post_id\":[" + id + "]}");
    AppRun.touch(row, ((ViewGroup) row.getParent()).getChildAt(0));
    dialogClosesByOk(main, "article not found", "ttfc-article-not-found");
  }

  /**
   * Another member's post reported from its row's menu in the post tab: the report's reason field spans
   * its row (it was 41 px wide while empty), the report page's texts lie apart (ttfc-report.png), and the reason typed
   * by finger at the field's centre is stored with the report.
   */
  @Test
  public void reportFromPostRowTypesReasonByFinger() throws Exception {
    new OtherMember(run.server, "Ken").call("post", "{\"text\":\"Cheap tickets in my profile\"}");
    MainActivity main = postTabOfMika();
    View posts = PostJobTest.opened(main, PostListFragment.class).requireView().findViewById(R.id.post_list);
    AppRun.scrollToText(main, posts, "Cheap tickets in my profile");
    View row = (View) JobTest.find(posts, "Cheap tickets in my profile").getParent();
    AppRun.touch(row.findViewById(R.id.post_button));
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    PlaylistJobTest.tapIn(PostJobTest.menuList(menu), main.getString(R.string.post_list_report));
    View report = PostJobTest.opened(main, ReportDialogFragment.class).requireView();
    View reason = report.findViewById(R.id.report_edit_text);
    assertTrue("the reason spans its row", reason.getWidth() * 2 > main.getWindow().getDecorView().getWidth());
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-report");
    JobTest.type(reason, "Selling tickets");
    AppRun.touch(report.findViewById(R.id.report_dialog_submit_button));
    AppRun.idleUntil(() -> run.server.store().reports().toString().contains("Selling tickets"), 15_000);
  }

  /** A first run's member made paid and named Mika (as posting asks), on the post tab, opened by finger. */
  private MainActivity postTabOfMika() {
    run.start();
    long memberId = SharedPreferencesManager.INSTANCE.getMemberId();
    run.server.setPaid(memberId, true);
    run.server.store().member(memberId).profile.addProperty("name", "Mika");
    MainActivity main = run.start();
    AppRun.touch(main.findViewById(R.id.navigation_post));
    return main;
  }

  /**
   * Waits for the common dialog showing {@code message}, saves its window as {@code png} (failing where a text lies on
   * another) and closes it by a finger on its OK.
   */
  static void dialogClosesByOk(MainActivity main, String message, String png) throws Exception {
    AppRun.idleUntil(() -> {
      CommonDialogFragment d = AppRun.findFragment(main.getSupportFragmentManager(), CommonDialogFragment.class);
      return d != null && d.getDialog() != null && AppRun.visibleTexts(d.getDialog().getWindow().getDecorView()).contains(message);
    }, 10_000);
    View dialog = AppRun.findFragment(main.getSupportFragmentManager(), CommonDialogFragment.class).requireDialog().getWindow().getDecorView();
    StartScreen.screenshot(dialog, png);
    PlaylistJobTest.tapIn(dialog, main.getString(R.string.common_error_dialog_positive_button));
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), CommonDialogFragment.class) == null, 5_000);
  }

  /** The post button's new post, {@code text} typed and its cancel touched: the draft confirmation's window. */
  private static View cancelTypedPost(MainActivity main, String text) {
    AppRun.touch(main.findViewById(R.id.send_post_button));
    AppRun.idleUntil(() -> {
      NewPostDialogFragment d = AppRun.findFragment(main.getSupportFragmentManager(), NewPostDialogFragment.class);
      return d != null && d.getView() != null;
    }, 10_000);
    NewPostDialogFragment post = AppRun.findFragment(main.getSupportFragmentManager(), NewPostDialogFragment.class);
    JobTest.type(post.requireView().findViewById(R.id.input_text), text);
    AppRun.touch(post.requireView().findViewById(R.id.cancel_button));
    AppRun.idleUntil(() -> {
      CommonDialogFragment d = AppRun.findFragment(main.getSupportFragmentManager(), CommonDialogFragment.class);
      return d != null && d.getDialog() != null && d.getDialog().isShowing();
    }, 10_000);
    View window = AppRun.findFragment(main.getSupportFragmentManager(), CommonDialogFragment.class).requireDialog().getWindow().getDecorView();
    AppRun.idleUntil(() -> AppRun.visibleTexts(window).contains(main.getString(R.string.draft_confirmation_dialog_title)), 10_000);
    return window;
  }
}

package com.oblara.ttfc.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.activity.MainActivity;
import com.oblara.ttfc.ui.fragment.AddAudioTrackFragment;
import com.oblara.ttfc.ui.fragment.AudioDetailFragment;
import com.oblara.ttfc.ui.fragment.CommonDialogFragment;
import com.oblara.ttfc.ui.fragment.EpisodeDetailFragment;
import com.oblara.ttfc.ui.fragment.FunctionFragment;
import com.oblara.ttfc.ui.fragment.NewPostDialogFragment;
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment;
import com.oblara.ttfc.ui.fragment.NewsDetailFragment;
import com.oblara.ttfc.ui.fragment.NotificationNewsFragment;
import com.oblara.ttfc.ui.fragment.PostDetailFragment;
import com.oblara.ttfc.ui.fragment.StampListFragment;
import com.oblara.ttfc.ui.fragment.TagFavoriteUserListFragment;
import com.oblara.ttfc.ui.fragment.TopFragment;
import com.oblara.ttfc.util.SharedPreferencesManager;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** One short run a job, from the start (or the screen the app opens for it), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class JobTest {
  private final AppRun run = new AppRun();

  @After
  public void tearDown() {
    run.stop();
  }

  /** The top page shows the server's news, posts and lives. */
  @Test
  public void topPageShowsServerContent() {
    MainActivity main = run.start();
    AppRun.waitForText(main, "New episodes this week");
    List<String> texts = AppRun.visibleTexts(main.getWindow().getDecorView());
    assertTrue(texts.toString(), texts.contains("Rider Live Talk"));
  }

  /** The works tab lists the series; a series opens its productions. */
  @Test
  public void worksTabOpensSeriesProductions() {
    MainActivity main = run.start();
    AppRun.touch(main.findViewById(R.id.navigation_product));
    AppRun.tap(main, "Ranger Series");
    AppRun.waitForText(main, "Star Rangers");
  }

  /** An article link (after the first run's onboarding) opens the news article the server describes; a paid member's comment on it shows in its comment list, and the comment's reply button opens the edit area naming whom the reply is to. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void articleLinkOpensNews() throws Exception {
    namedPaidMember();
    MainActivity main = run.start("toeitokusatsu://article/1");
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), NewsDetailFragment.class) != null, 10_000);
    AppRun.waitForText(main, "New episodes this week");
    View detail = AppRun.findFragment(main.getSupportFragmentManager(), NewsDetailFragment.class).getView();
    comment(detail, R.id.send_post_button, R.id.news_detail_list, "Looking forward to it");
    detail.findViewById(R.id.news_detail_list).scrollBy(0, 200); // the member scrolls the comment's row up, whole above the edit area
    // the comment's reply button opens the edit area at the bottom, naming whom the reply is to, its texts apart
    AppRun.touch(((View) find(detail, "Looking forward to it").getParent()).findViewById(R.id.reply_count));
    AppRun.idleUntil(() -> "Mika".contentEquals(((TextView) detail.findViewById(R.id.reply_user_name)).getText()) && detail.findViewById(R.id.reply_user_name).isShown(), 10_000);
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-news-reply");
  }

  /**
   * A paid member's stamp on an article: the edit area's stamp button opens the stamps below the comment rules;
   * the stamp touched shows above the text row, and a touch on it sends it, under the member's name in the comments.
   * The stamp is one of the second group's, chosen by a finger on that group's tab.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void stampOnNews() throws Exception {
    namedPaidMember();
    MainActivity main = run.start("toeitokusatsu://article/1");
    AppRun.waitForText(main, "New episodes this week");
    View detail = AppRun.findFragment(main.getSupportFragmentManager(), NewsDetailFragment.class).getView();
    AppRun.touch(detail.findViewById(R.id.send_post_button));
    AppRun.touch(detail.findViewById(R.id.stamp_button));
    AppRun.idleUntil(() -> detail.findViewById(R.id.view_pager).isShown() && main.findViewById(R.id.stamp_list) != null
        && ((ViewGroup) main.findViewById(R.id.stamp_list)).getChildCount() > 0, 10_000);
    AppRun.touch(((ViewGroup) secondStampGroup(AppRun.findFragment(main.getSupportFragmentManager(), NewsDetailFragment.class))).getChildAt(0));
    AppRun.idleUntil(() -> detail.findViewById(R.id.stamp_check_area).isShown(), 10_000);
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-news-stamp");
    AppRun.touch(detail.findViewById(R.id.stamp_check_image));
    View comments = detail.findViewById(R.id.news_detail_list);
    AppRun.idleUntil(() -> {
      comments.scrollBy(0, 100);
      return AppRun.visibleTexts(comments).contains("Mika");
    }, 10_000);
  }

  /** On a post detail's comment form, a finger on the second stamp group's tab shows that group's stamps. */
  @Test
  public void stampGroupTabOnPostDetail() {
    namedPaidMember();
    MainActivity main = run.start();
    AppRun.touch(main.findViewById(R.id.navigation_post));
    AppRun.tap(main, "Episode 1 was great!");
    AppRun.waitForText(main, "Aki"); // the post, loaded
    PostDetailFragment detail = AppRun.findFragment(main.getSupportFragmentManager(), PostDetailFragment.class);
    AppRun.touch(detail.requireView().findViewById(R.id.comment_post_button));
    AppRun.touch(detail.requireView().findViewById(R.id.stamp_button));
    secondStampGroup(detail);
  }

  /**
   * A finger on the comment form's second stamp group tab; returns the stamp list then shown, the stand-in's second
   * group's (its two stamps).
   */
  private static View secondStampGroup(Fragment detail) {
    ViewGroup tabs = detail.requireView().findViewById(R.id.tab_list_view);
    AppRun.idleUntil(() -> tabs.isShown() && tabs.getChildCount() > 1, 10_000);
    AppRun.touch(tabs.getChildAt(1).findViewById(R.id.stamp_group_root));
    View[] shown = new View[1];
    AppRun.idleUntil(() -> {
      for (Fragment f : detail.getChildFragmentManager().getFragments()) {
        Rect r = new Rect();
        if (f instanceof StampListFragment && f.getView() != null && f.getView().getGlobalVisibleRect(r)
            && r.width() == f.getView().getWidth() && f.requireArguments().getInt(StampListFragment.ArgumentKeys.STAMP_GROUP_ID.getKey()) == 2) {
          shown[0] = f.requireView().findViewById(R.id.stamp_list);
        }
      }
      return shown[0] != null && ((ViewGroup) shown[0]).getChildCount() == 2;
    }, 10_000);
    return shown[0];
  }

  /** A first run's member made paid and given a name (the test's own calls), as commenting asks. */
  private void namedPaidMember() {
    run.start();
    long memberId = SharedPreferencesManager.INSTANCE.getMemberId();
    run.server.setPaid(memberId, true);
    run.server.store().member(memberId).profile.addProperty("name", "Mika");
  }

  /** The detail's comment button opens the edit area; the text sent shows in the detail's list, below the article. */
  static void comment(View detail, int commentButton, int list, String text) {
    AppRun.touch(detail.findViewById(commentButton));
    AppRun.idle();
    ((EditText) detail.findViewById(R.id.edit_text)).setText(text);
    AppRun.idle();
    AppRun.touch(detail.findViewById(R.id.send_button));
    View comments = detail.findViewById(list);
    // the member scrolls down the detail to its comments
    AppRun.idleUntil(() -> {
      comments.scrollBy(0, 100);
      return AppRun.visibleTexts(comments).contains(text);
    }, 10_000);
  }

  /**
   * The top page's menu button opens the top menu drawer, which paints its own opaque background over the page; its
   * settings item opens the settings, and (back on the top page) its notifications item opens the notifications with
   * the server's news, whose row opens the article.
   */
  @Test
  public void topMenuOpensItsScreens() {
    MainActivity main = run.start();
    openTopMenu(main);
    android.graphics.drawable.Drawable menuBackground = main.findViewById(R.id.dialog_top_menu).getBackground();
    assertTrue("the drawer paints a background", menuBackground instanceof ColorDrawable
        && ((ColorDrawable) menuBackground).getAlpha() == 255);
    AppRun.tap(main, main.getString(R.string.top_menu_function));
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), FunctionFragment.class) != null, 10_000);
    main.getOnBackPressedDispatcher().onBackPressed(); // the system's back key
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), FunctionFragment.class) == null, 10_000);
    openTopMenu(main);
    AppRun.tap(main, main.getString(R.string.top_menu_notification));
    AppRun.idleUntil(() -> {
      NotificationNewsFragment news = AppRun.findFragment(main.getSupportFragmentManager(), NotificationNewsFragment.class);
      return news != null && news.getView() != null && AppRun.visibleTexts(news.getView()).contains("New episodes this week");
    }, 10_000);
    slideTopMenu(main, false);
    AppRun.tap(main, "New episodes this week");
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), NewsDetailFragment.class) != null, 10_000);
    assertEquals(1, AppRun.findFragment(main.getSupportFragmentManager(), NewsDetailFragment.class).requireArguments().getInt(NewsDetailFragment.ArgumentKeys.NEWS_ID.getKey(), -1));
  }

  /**
   * A member the app counts as paid, whose membership the server has since dropped, opens the members-only column
   * article from the notifications: the server refuses it (116_ERR_09999), the app asks once more, then shows the error.
   */
  @Test
  public void lapsedMemberRefusedNewsAsksTwiceThenShowsError() {
    namedPaidMember();
    MainActivity main = run.start(); // the app learns that the member is paid
    lapse(run);
    openTopMenu(main);
    AppRun.tap(main, main.getString(R.string.top_menu_notification));
    AppRun.idleUntil(() -> find(main.getWindow().getDecorView(), "Column: making of the suits") != null, 10_000);
    slideTopMenu(main, false);
    AppRun.tap(main, "Column: making of the suits");
    askedTwiceThenError(run, main, "news_detail", "116_ERR_09999");
  }

  /** Once the start's last request (the splash's ADM check, 5 s on) is answered, the server drops the member's paid state: the app still counts them as paid. */
  static void lapse(AppRun run) {
    AppRun.splashRecheckAnswered();
    run.server.setPaid(SharedPreferencesManager.INSTANCE.getMemberId(), false);
  }

  /** Once the app's requests are answered (or it asked a third time), it asked {@code api} twice and shows the error {@code code}. */
  static void askedTwiceThenError(AppRun run, MainActivity main, String api, String code) {
    AppRun.idleUntil(() -> run.server.calls(api) > 2 || run.server.calls(api) > 0 && AppRun.requestsAnswered(), 10_000);
    assertEquals(2, run.server.calls(api));
    assertEquals(code, AppRun.findFragment(main.getSupportFragmentManager(), CommonDialogFragment.class)
        .requireArguments().getString(CommonDialogFragment.ArgumentKeys.TITLE_TEXT.getKey()));
  }

  /**
   * The top page's news row opens its article; the page's shortcuts (below the campaigns) scroll it to their
   * sections: news to the news, column to the posts.
   */
  @Test
  public void topPageNewsRowAndShortcuts() {
    MainActivity main = run.start();
    TopFragment top = AppRun.findFragment(main.getSupportFragmentManager(), TopFragment.class);
    androidx.core.widget.NestedScrollView page = top.binding.scrollView;
    // the shortcuts: the first row of the page's content, one beside the other
    ViewGroup shortcuts = (ViewGroup) ((ViewGroup) page.getChildAt(0)).getChildAt(0);
    View news = shortcuts.getChildAt(0);
    View column = shortcuts.getChildAt(1);
    AppRun.idleUntil(() -> news.isShown() && column.isShown(), 10_000);
    page.scrollTo(0, page.getChildAt(0).getHeight()); // the member's swipe to the page's end
    AppRun.touch(news);
    scrolledTo(main, page, top.binding.topNews.getRoot());
    page.scrollTo(0, page.getChildAt(0).getHeight());
    AppRun.touch(column);
    scrolledTo(main, page, top.binding.topPost.getRoot());
    // the news row: its click area lies under its title
    page.scrollTo(0, (int) top.binding.topNews.getRoot().getY());
    AppRun.idleUntil(() -> find(top.binding.topNews.getRoot(), "New episodes this week") != null, 10_000);
    View title = find(top.binding.topNews.getRoot(), "New episodes this week");
    AppRun.touch(title, ((ViewGroup) title.getParent()).getChildAt(0));
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), NewsDetailFragment.class) != null, 10_000);
    assertEquals(1, AppRun.findFragment(main.getSupportFragmentManager(), NewsDetailFragment.class).requireArguments().getInt(NewsDetailFragment.ArgumentKeys.NEWS_ID.getKey(), -1));
  }

  /** The page's smooth scroll runs as the window's frames are drawn (Robolectric draws none), until it stops at {@code section}. */
  private static void scrolledTo(MainActivity main, androidx.core.widget.NestedScrollView page, View section) {
    View window = main.getWindow().getDecorView();
    Canvas frame = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
    int end = Math.min((int) section.getY(), page.getChildAt(0).getHeight() - page.getHeight());
    AppRun.idleUntil(() -> {
      window.draw(frame);
      return page.getScrollY() == end;
    }, 5_000);
  }

  /** The shown text view under {@code root} with {@code text}. */
  static View find(View root, String text) {
    if (!root.isShown()) return null;
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
    for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
      View v = find(((ViewGroup) root).getChildAt(i), text);
      if (v != null) return v;
    }
    return null;
  }

  /** The top page's menu button (bound, without an id: the toolbar's third view, after the bell and its count) slides the top menu drawer open. */
  private static void openTopMenu(MainActivity main) {
    slideTopMenu(main, false);
    TopFragment top = AppRun.findFragment(main.getSupportFragmentManager(), TopFragment.class);
    AppRun.touch(top.binding.toolbar.getChildAt(2));
    slideTopMenu(main, true);
  }

  /** The drawer slides as the window's frames are drawn (its computeScroll), which Robolectric leaves to the test. */
  static void slideTopMenu(MainActivity main, boolean open) {
    DrawerLayout drawer = main.findViewById(R.id.top_drawer);
    View window = main.getWindow().getDecorView();
    Canvas frame = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
    AppRun.idleUntil(() -> {
      window.draw(frame);
      return open ? drawer.isDrawerOpen(GravityCompat.END) : !drawer.isDrawerVisible(GravityCompat.END);
    }, 5_000);
  }

  /**
   * An article's tag tab lists its tags; a tag opens its detail, whose favourite users (another member) list by
   * name; the member's icon opens their profile, where their private message cards say so below the cards' label.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void articleTagOpensTagWithFavouriteUsers() throws Exception {
    OtherMember mika = new OtherMember(run.server, "Mika");
    mika.call("regist_favorite", "{\"id\":1,\"type\":5}");
    mika.call("edit_profile", "{\"favorite_production_flag\":false}");
    namedPaidMember(); // (profiles are for members)
    MainActivity main = run.start("toeitokusatsu://article/1");
    View list = PostJobTest.opened(main, NewsDetailFragment.class).requireView().findViewById(R.id.news_detail_list);
    AppRun.scrollToText(main, list, "Tags");
    list.scrollBy(0, 200); // the member scrolls the article's tabs, below its picture, whole above the edit area
    AppRun.touch(main.findViewById(R.id.tag_tab));
    AppRun.tap(main, "rangers");
    AppRun.idleUntil(() -> main.findViewById(R.id.user_icon_list) != null
        && ((ViewGroup) main.findViewById(R.id.user_icon_list)).getChildCount() == 1, 10_000);
    View icon = ((ViewGroup) main.findViewById(R.id.user_icon_list)).getChildAt(0);
    assertTrue("the favourite user's icon is shown", icon.getGlobalVisibleRect(new Rect()));
    AppRun.touch(icon);
    AppRun.waitForText(main, "Mika");
    assertNotNull(AppRun.findFragment(main.getSupportFragmentManager(), TagFavoriteUserListFragment.class));
    AppRun.touch(((View) find(main.getWindow().getDecorView(), "Mika").getParent()).findViewById(R.id.icon));
    PostJobTest.opened(main, com.oblara.ttfc.ui.fragment.ProfileFragment.class);
    AppRun.waitForText(main, main.getString(R.string.profile_messagecard_private_label));
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-profile-private");
  }

  /** A content link opens the content's episode list. */
  @Test
  public void contentLinkListsEpisodes() {
    run.start();
    MainActivity main = run.start("toeitokusatsu://content/10/0");
    AppRun.waitForText(main, "Episode 1: Assemble");
  }

  /** A notice link opens the important message with its text. */
  @Test
  public void noticeLinkOpensImportantMessage() {
    run.start();
    MainActivity main = run.start("toeitokusatsu://notice/1");
    AppRun.waitForText(main, "Terms updated");
  }

  /** An episode link (after the first run's onboarding) opens the episode detail the server describes. */
  @Test
  public void episodeLinkOpensEpisodeDetail() {
    run.start();
    MainActivity main = run.start("toeitokusatsu://episode/10/101/0");
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), EpisodeDetailFragment.class) != null, 10_000);
    EpisodeDetailFragment detail = AppRun.findFragment(main.getSupportFragmentManager(), EpisodeDetailFragment.class);
    AppRun.idleUntil(() -> "Episode 1: Assemble".equals(detail.getViewModel().getEpisodeTitle()), 10_000);
  }

  /**
   * The post tab lists the community's posts; a paid member's new post (the post button's dialog, its texts
   * apart, a finger on its spoiler mark and its text field) is stored by the server, and a tap opens a post with its comments.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void postTabListsPostsAndOpensOne() throws Exception {
    namedPaidMember();
    MainActivity main = run.start();
    AppRun.touch(main.findViewById(R.id.navigation_post));
    AppRun.waitForText(main, "Post");
    AppRun.touch(main.findViewById(R.id.send_post_button));
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), NewPostDialogFragment.class) != null, 10_000);
    NewPostDialogFragment dialog = AppRun.findFragment(main.getSupportFragmentManager(), NewPostDialogFragment.class);
    AppRun.idleUntil(() -> dialog.getView() != null, 10_000);
    StartScreen.screenshot(dialog.requireDialog().getWindow().getDecorView(), "ttfc-new-post");
    AppRun.touch(dialog.requireView().findViewById(R.id.spoiler_button));
    assertTrue("the text field spans its row", dialog.requireView().findViewById(R.id.input_text).getWidth() * 2 > dialog.requireView().getWidth());
    type(dialog.requireView().findViewById(R.id.input_text), "Rangers forever");
    AppRun.touch(dialog.requireView().findViewById(R.id.post_button)); // one tap, with the keyboard up
    AppRun.idleUntil(() -> run.server.store().posts().toString().contains("\"Rangers forever\",\"draft_flag\":false,\"spoiler_flag\":true"), 10_000);
    AppRun.waitForText(main, "Rangers forever"); // the list, loaded again, shows the new post
    AppRun.scrollToText(main, main.findViewById(R.id.post_list), "Episode 1 was great!");
    AppRun.tap(main, "Episode 1 was great!");
    AppRun.waitForText(main, "Aki");
    assertNotNull(AppRun.findFragment(main.getSupportFragmentManager(), PostDetailFragment.class));
    comment(AppRun.findFragment(main.getSupportFragmentManager(), PostDetailFragment.class).getView(), R.id.comment_post_button, R.id.post_detail_list, "Me too");
  }

  /**
   * On the audio detail a paid member's save-to-playlist offers the playlists for the free "Radio 1"
   * and refuses the billed "Radio 3", as the player does.
   */
  @Test
  public void audioDetailSaveOffersPlaylistsForFreeTrackRefusesBilledOne() {
    run.start();
    run.server.setPaid(SharedPreferencesManager.INSTANCE.getMemberId(), true);
    MainActivity main = run.start("toeitokusatsu://content/21/1");
    AppRun.tap(main, "Radio 1");
    AudioDetailFragment free = PostJobTest.opened(main, AudioDetailFragment.class);
    // the first run's guide lies over the detail until the member taps it away (its mask, bound without an id, follows the post button)
    ViewGroup screen = (ViewGroup) free.requireView().findViewById(R.id.send_post_button).getParent();
    AppRun.idleUntil(() -> free.requireView().findViewById(R.id.onboarding_title).isShown(), 5_000);
    AppRun.touch(screen.getChildAt(screen.indexOfChild(free.requireView().findViewById(R.id.send_post_button)) + 1));
    AppRun.touch(free.requireView().findViewById(R.id.playlist_save_button));
    AddAudioTrackFragment add = PostJobTest.opened(main, AddAudioTrackFragment.class);
    AppRun.idleUntil(() -> add.getView() != null && add.getView().findViewById(R.id.playlist_create_button) != null, 10_000);
    add.requireDialog().onBackPressed(); // the system back key closes the playlists sheet
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), AddAudioTrackFragment.class) == null, 10_000);
    main.getOnBackPressedDispatcher().onBackPressed(); // the system's back key: the audio list again
    AppRun.idleUntil(() -> !free.isAdded(), 10_000);
    AppRun.waitForText(main, "Radio 1");
    View list = find(main.getWindow().getDecorView(), "Radio 1");
    while (!(list instanceof androidx.recyclerview.widget.RecyclerView)) list = (View) list.getParent();
    AppRun.scrollToText(main, list, "Radio 3");
    AppRun.tap(main, "Radio 3");
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), AudioDetailFragment.class) != free, 10_000);
    AudioDetailFragment billed = PostJobTest.opened(main, AudioDetailFragment.class);
    AppRun.touch(billed.requireView().findViewById(R.id.playlist_save_button));
    AppRun.idleUntil(() -> {
      CommonDialogFragment d = AppRun.findFragment(main.getSupportFragmentManager(), CommonDialogFragment.class);
      return d != null && d.getView() != null && AppRun.visibleTexts(d.getView())
          .contains(main.getString(R.string.track_cannot_add_to_playlist_dialog_message));
    }, 10_000);
    assertNull(AppRun.findFragment(main.getSupportFragmentManager(), AddAudioTrackFragment.class));
  }

  /** A finger on {@code field} focuses it (the keyboard comes up) and the keyboard types {@code text} into it. */
  static void type(View field, String text) {
    AppRun.touch(field);
    assertTrue("the field has the focus, not " + field.getRootView().findFocus(), field.hasFocus());
    field.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).commitText(text, 1);
    AppRun.idle();
  }

  /** The favourites tab is for paid members; an unpaid one gets the registration dialog instead. */
  @Test
  public void favoritesTabAsksUnpaidMemberToRegister() {
    MainActivity main = run.start();
    BottomNavigationView navigation = main.findViewById(R.id.navigation);
    AppRun.touch(main.findViewById(R.id.navigation_favorite));
    assertNotNull(AppRun.tree(main.getSupportFragmentManager()),
        AppRun.findFragment(main.getSupportFragmentManager(), NewMemberRegistrationDialogFragment.class));
    assertEquals(R.id.navigation_top, navigation.getSelectedItemId());
  }

  /** A member made paid (the test's own call) starts again and sees their profile on my page. */
  @Test
  public void paidMemberSeesProfileOnMyPage() {
    namedPaidMember();
    long memberId = SharedPreferencesManager.INSTANCE.getMemberId();
    MainActivity main = run.start();
    assertTrue(SharedPreferencesManager.INSTANCE.getPaidMemberFlag());
    AppRun.touch(main.findViewById(R.id.navigation_mypage));
    AppRun.waitForText(main, run.server.store().member(memberId).name());
  }
}

package com.oblara.ttfc.start;

import static org.junit.Assert.assertNotNull;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.fragment.app.Fragment;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.activity.MainActivity;
import com.oblara.ttfc.ui.fragment.ActivityListFragment;
import com.oblara.ttfc.ui.fragment.BadgeListFragment;
import com.oblara.ttfc.ui.fragment.BlockListFragment;
import com.oblara.ttfc.ui.fragment.BookDetailFragment;
import com.oblara.ttfc.ui.fragment.CampaignListFragment;
import com.oblara.ttfc.ui.fragment.CategoryGenreSearchDialogFragment;
import com.oblara.ttfc.ui.fragment.ContentsPostListFragment;
import com.oblara.ttfc.ui.fragment.ContentsUserListFragment;
import com.oblara.ttfc.ui.fragment.DownloadContentListFragment;
import com.oblara.ttfc.ui.fragment.FavoriteTagFragment;
import com.oblara.ttfc.ui.fragment.FavoriteUserFragment;
import com.oblara.ttfc.ui.fragment.FunctionFragment;
import com.oblara.ttfc.ui.fragment.IconListFragment;
import com.oblara.ttfc.ui.fragment.LikeUserListFragment;
import com.oblara.ttfc.ui.fragment.MembershipHistoryFragment;
import com.oblara.ttfc.ui.fragment.MessagecardDetailFragment;
import com.oblara.ttfc.ui.fragment.MessagecardListFragment;
import com.oblara.ttfc.ui.fragment.MyPageFragment;
import com.oblara.ttfc.ui.fragment.MyPostListFragment;
import com.oblara.ttfc.ui.fragment.MyPostListSearchDialogFragment;
import com.oblara.ttfc.ui.fragment.NewsDetailFragment;
import com.oblara.ttfc.ui.fragment.NewsListFragment;
import com.oblara.ttfc.ui.fragment.NewsSearchDialogFragment;
import com.oblara.ttfc.ui.fragment.PostDetailFragment;
import com.oblara.ttfc.ui.fragment.PostListFragment;
import com.oblara.ttfc.ui.fragment.ProductionContentFragment;
import com.oblara.ttfc.ui.fragment.ProductionSearchDialogFragment;
import com.oblara.ttfc.ui.fragment.ProfileFragment;
import com.oblara.ttfc.ui.fragment.PurchaseHistoryFragment;
import com.oblara.ttfc.ui.fragment.RecommendationListFragment;
import com.oblara.ttfc.ui.fragment.SeriesProductionFragment;
import com.oblara.ttfc.ui.fragment.SpecialFeatureContentFragment;
import com.oblara.ttfc.ui.fragment.SpecialFeatureListFragment;
import com.oblara.ttfc.ui.fragment.TagDetailFragment;
import com.oblara.ttfc.ui.fragment.TagFavoriteUserListFragment;
import com.oblara.ttfc.ui.fragment.TopFragment;
import com.oblara.ttfc.ui.fragment.ViewingHistoryFragment;
import com.oblara.ttfc.ui.fragment.WebviewFragment;
import com.oblara.ttfc.util.SharedPreferencesManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The back arrows of the app's screens: each screen opened by finger from the launcher, a finger on
 * its toolbar's up arrow goes back to the screen it came from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class BackArrowJobTest {
  private final AppRun run = new AppRun();

  @After
  public void tearDown() {
    run.stop();
  }

  /**
   * The top page's news, special feature and recommendation lists, its campaign page and (from its drawer) a special
   * feature's contents; the works tab's series productions, and a production's favourite users and posts. The sticky
   * headers' filter labels of the news list, the series and the production open their filters, where a finger picks a
   * filter and the list below follows, and the series' sort button turns the order.
   */
  @Test
  public void topPageAndWorksScreensGoBackByTheirArrows() {
    MainActivity main = run.start();
    // the news list's filter label, clear of the header's buttons, opens the filter: Notice and the tag riders picked,
    // the news list keeps the notice tagged riders alone
    NewsListFragment newsList = open(main, R.id.top_news_label, NewsListFragment.class);
    AppRun.waitForText(main, "New episodes this week");
    filterPick(main, newsList, main.getString(R.string.news_list_search_button), NewsSearchDialogFragment.class,
        "Notice", "riders", main.getString(R.string.news_search_confirm_button));
    listFollows(newsList, "Notice・riders", "Live talk on Sunday", "New episodes this week");
    backFrom(main, newsList, TopFragment.class);
    for (Object[] screen : new Object[][] {
        {R.id.top_special_feature_label, SpecialFeatureListFragment.class},
        {R.id.top_recommendation_label, RecommendationListFragment.class}}) {
      backFrom(main, open(main, (Integer) screen[0], (Class<? extends Fragment>) screen[1]), TopFragment.class);
    }
    // the campaign row: a finger on its title reaches the row's bound click area (its first view)
    TopFragment top = AppRun.findFragment(main.getSupportFragmentManager(), TopFragment.class);
    AppRun.idleUntil(() -> top.binding.topCampaign.getRoot().findViewById(R.id.title) != null
        && "Member gift".contentEquals(((android.widget.TextView) top.binding.topCampaign.getRoot().findViewById(R.id.title)).getText()), 10_000);
    View title = top.binding.topCampaign.getRoot().findViewById(R.id.title);
    show(title);
    AppRun.touch(title, ((ViewGroup) title.getParent()).getChildAt(0));
    backFrom(main, opened(main, WebviewFragment.class), TopFragment.class);
    // the drawer (the toolbar's menu button, its third view) lists the special features
    AppRun.touch(top.binding.toolbar.getChildAt(2));
    JobTest.slideTopMenu(main, true);
    PlaylistJobTest.tapIn(main.findViewById(R.id.dialog_top_menu), "Summer picks");
    JobTest.slideTopMenu(main, false);
    backFrom(main, opened(main, SpecialFeatureContentFragment.class), TopFragment.class);

    AppRun.touch(main.findViewById(R.id.navigation_product));
    AppRun.tap(main, "Ranger Series");
    SeriesProductionFragment series = opened(main, SeriesProductionFragment.class);
    // the series' sort button (ascending turns to descending) takes a finger
    android.widget.ImageView sort = series.requireView().findViewById(R.id.search_production_sort_button);
    AppRun.touch(sort);
    AppRun.idleUntil(() -> org.robolectric.Shadows.shadowOf(sort.getDrawable()).getCreatedFromResId() == R.drawable.icon_descending, 5_000);
    // a production opens by its thumbnail
    AppRun.waitForText(main, "Star Rangers");
    View production1 = (View) JobTest.find(series.requireView(), "Star Rangers").getParent();
    AppRun.touch(production1.findViewById(R.id.thumbnail));
    ProductionContentFragment production = opened(main, ProductionContentFragment.class);
    backFrom(main, open(main, production, R.id.favorite_count, ContentsUserListFragment.class), ProductionContentFragment.class);
    backFrom(main, open(main, production, R.id.post_count, ContentsPostListFragment.class), ProductionContentFragment.class);
    // the production's category filter: Radio picked, its Drama titles go
    AppRun.waitForText(main, "Star Rangers TV");
    filterPick(main, production, main.getString(R.string.production_content_category_search_button), CategoryGenreSearchDialogFragment.class,
        "Radio", main.getString(R.string.category_genre_search_confirm_button));
    listFollows(production, "Radio", main.getString(R.string.production_content_no_result), "Star Rangers TV");
    backFrom(main, production, SeriesProductionFragment.class);
    // the series' period filter: 2000s and Heisei picked, the 1970s work goes
    filterPick(main, series, main.getString(R.string.series_production_query_label), ProductionSearchDialogFragment.class,
        "2000s", "Heisei", main.getString(R.string.production_search_confirm_button));
    listFollows(series, "2000s・Heisei", main.getString(R.string.series_production_no_result, "Ranger Series"), "Star Rangers");
    backFrom(main, series, null);
    AppRun.waitForText(main, "Ranger Series");
  }

  /**
   * A paid member's my page: their profile, viewing history, downloads, favourite users and tags, activity, campaigns,
   * icons, badges, drafts (whose filter label opens the filter, where a finger picks drafts only), message cards and a
   * card's detail.
   */
  @Test
  public void myPageScreensGoBackByTheirArrows() throws Exception {
    run.start();
    run.server.setPaid(SharedPreferencesManager.INSTANCE.getMemberId(), true);
    // the member's earlier use on this device: an episode watched, a user followed
    run.asMember("send_viewing_status", "{\"episode_id\":101,\"current_time\":30,\"viewed_percentage\":40}");
    run.asMember("regist_favorite", "{\"id\":1002,\"type\":6}");
    run.asMember("post", "{\"text\":\"My posted words\",\"appended_list\":[{\"type\":0,\"id\":1}]}");
    run.asMember("post", "{\"text\":\"My unsent words\",\"draft_flag\":true,\"appended_list\":[{\"type\":0,\"id\":1}]}");
    MainActivity main = run.start();
    AppRun.touch(main.findViewById(R.id.navigation_mypage));
    AppRun.idleUntil(() -> main.findViewById(R.id.icon_notification) != null, 10_000);
    for (Object[] screen : new Object[][] {
        {R.id.profile_button, ProfileFragment.class},
        {R.id.mypage_viewing_history_label, ViewingHistoryFragment.class},
        {R.id.mypage_download_label, DownloadContentListFragment.class},
        {R.id.mypage_favorite_user_label, FavoriteUserFragment.class},
        {R.id.mypage_favorite_tag_label, FavoriteTagFragment.class},
        {R.id.mypage_activity_label, ActivityListFragment.class},
        {R.id.mypage_campaign_label, CampaignListFragment.class},
        {R.id.mypage_icon_label, IconListFragment.class},
        {R.id.mypage_badge_label, BadgeListFragment.class}}) {
      backFrom(main, open(main, (Integer) screen[0], (Class<? extends Fragment>) screen[1]), MyPageFragment.class);
    }
    // the draft list's label (inside the included row, which bears the same id)
    View drafts = ((ViewGroup) main.findViewById(R.id.mypage_my_post_draft)).getChildAt(0);
    MyPostListFragment draftList = open(main, drafts, MyPostListFragment.class);
    AppRun.waitForText(main, "My posted words");
    filterPick(main, draftList, main.getString(R.string.search_own_post), MyPostListSearchDialogFragment.class,
        main.getString(R.string.my_post_search_production_type_only_draft), "Star Rangers");
    listFollows(draftList, main.getString(R.string.my_post_search_production_type_only_draft) + "・Star Rangers", "My unsent words", "My posted words");
    backFrom(main, draftList, MyPageFragment.class);
    MessagecardListFragment cards = open(main, R.id.mypage_messagecard_label, MessagecardListFragment.class);
    AppRun.idleUntil(() -> AppRun.visibleTexts(cards.requireView()).size() > 0, 10_000);
    View card = firstRow(cards.requireView().findViewById(R.id.swipe_refresh));
    AppRun.touch(card);
    backFrom(main, opened(main, MessagecardDetailFragment.class), MessagecardListFragment.class);
    backFrom(main, cards, MyPageFragment.class);
  }

  /** The settings' block list, purchase history and membership history (the take-over's completion: AccountJobTest). */
  @Test
  public void settingsScreensGoBackByTheirArrows() throws Exception {
    MainActivity main = settings(myPage());
    for (Object[] screen : new Object[][] {
        {R.id.function_block_list_label, BlockListFragment.class},
        {R.id.function_purchase_history_label, PurchaseHistoryFragment.class},
        {R.id.function_member_history_label, MembershipHistoryFragment.class}}) {
      backFrom(main, open(main, (Integer) screen[0], (Class<? extends Fragment>) screen[1]), FunctionFragment.class);
    }
  }

  /** A paid member's post tab: a post's detail (its texts apart) and the users who liked it (the detail's like count). */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void postScreensGoBackByTheirArrows() throws Exception {
    MainActivity main = paidMember();
    AppRun.touch(main.findViewById(R.id.navigation_post));
    AppRun.tap(main, "Episode 1 was great!");
    PostDetailFragment detail = opened(main, PostDetailFragment.class);
    AppRun.idleUntil(() -> detail.requireView().findViewById(R.id.profile_content) != null, 10_000);
    // the header's last row: like button, like count, comment button, comment count
    ViewGroup header = (ViewGroup) detail.requireView().findViewById(R.id.profile_content).getParent();
    View likes = ((ViewGroup) header.getChildAt(header.getChildCount() - 1)).getChildAt(1);
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-post-detail");
    backFrom(main, open(main, likes, LikeUserListFragment.class), PostDetailFragment.class);
    backFrom(main, detail, PostListFragment.class);
  }

  /** An article (its link) and its tag's detail and favourite users; a book volume's detail (its link); each page's texts apart. */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void tagAndBookScreensGoBackByTheirArrows() throws Exception {
    new OtherMember(run.server, "Mika").call("regist_favorite", "{\"id\":1,\"type\":5}");
    run.start();
    MainActivity main = run.start("toeitokusatsu://article/1");
    View list = opened(main, NewsDetailFragment.class).requireView().findViewById(R.id.news_detail_list);
    // the article's header: its label (NEW) above the title, not on it; the post button at the page's bottom end
    AppRun.waitForText(main, "New episodes this week");
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-news-detail");
    AppRun.scrollToText(main, list, "Tags");
    list.scrollBy(0, 200); // the member scrolls the article's tabs, below its picture, whole above the edit area
    AppRun.touch(main.findViewById(R.id.tag_tab));
    AppRun.tap(main, "rangers");
    TagDetailFragment tag = opened(main, TagDetailFragment.class);
    AppRun.idleUntil(() -> main.findViewById(R.id.user_icon_list) != null
        && ((ViewGroup) main.findViewById(R.id.user_icon_list)).getChildCount() == 1, 10_000);
    AppRun.touch(((ViewGroup) main.findViewById(R.id.user_icon_list)).getChildAt(0));
    backFrom(main, opened(main, TagFavoriteUserListFragment.class), TagDetailFragment.class);
    backFrom(main, tag, NewsDetailFragment.class);
    backFrom(main, AppRun.findFragment(main.getSupportFragmentManager(), NewsDetailFragment.class), TopFragment.class);

    MainActivity book = run.start("toeitokusatsu://episode/30/301/2");
    BookDetailFragment volume = opened(book, BookDetailFragment.class);
    AppRun.waitForText(book, "Volume 1");
    StartScreen.screenshot(book.getWindow().getDecorView(), "ttfc-book-detail");
    backFrom(book, volume, TopFragment.class);
  }

  /**
   * A finger on {@code screen}'s filter label {@code label} (its centre clear of the header's buttons) opens
   * {@code dialog}, whose texts lie apart; in its sheet a finger taps each of {@code picks} (the filters, then the
   * confirm), and the sheet goes.
   */
  static void filterPick(MainActivity main, Fragment screen, String label, Class<? extends androidx.fragment.app.DialogFragment> dialog, String... picks) {
    AppRun.idleUntil(() -> JobTest.find(screen.requireView(), label) != null, 10_000);
    View at = JobTest.find(screen.requireView(), label);
    show(at);
    AppRun.touch(at);
    AppRun.idleUntil(() -> {
      androidx.fragment.app.DialogFragment d = AppRun.findFragment(main.getSupportFragmentManager(), dialog);
      return d != null && d.getDialog() != null && d.getDialog().isShowing();
    }, 10_000);
    View sheet = AppRun.findFragment(main.getSupportFragmentManager(), dialog).requireDialog().getWindow().getDecorView();
    // the sheet's texts (its buttons, labels and the loaded filter items) lie apart
    AppRun.idleUntil(() -> JobTest.find(sheet, picks[0]) != null, 10_000);
    StartScreen.assertTextsApart(sheet);
    for (String pick : picks) PlaylistJobTest.tapIn(sheet, pick);
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), dialog) == null, 10_000);
  }

  /** After a filter's pick, {@code screen}'s filter label reads {@code label}, and its list shows {@code kept} without {@code gone}. */
  static void listFollows(Fragment screen, String label, String kept, String gone) {
    try {
      AppRun.idleUntil(() -> {
        java.util.List<String> texts = AppRun.visibleTexts(screen.requireView());
        return texts.contains(label) && texts.contains(kept) && !texts.contains(gone);
      }, 10_000);
    } catch (AssertionError e) {
      throw new AssertionError("after the pick: " + AppRun.visibleTexts(screen.requireView()), e);
    }
  }

  /** A first run's member made paid (the test's own call), the app started again. */
  private MainActivity paidMember() {
    run.start();
    run.server.setPaid(SharedPreferencesManager.INSTANCE.getMemberId(), true);
    return run.start();
  }

  private MainActivity myPage() {
    MainActivity main = paidMember();
    AppRun.touch(main.findViewById(R.id.navigation_mypage));
    AppRun.idleUntil(() -> main.findViewById(R.id.icon_notification) != null, 10_000);
    return main;
  }

  /** My page's settings button (the bar's view after the bell and its count): the settings. */
  private static MainActivity settings(MainActivity main) {
    View bell = main.findViewById(R.id.icon_notification);
    ViewGroup bar = (ViewGroup) bell.getParent();
    AppRun.touch(bar.getChildAt(bar.indexOfChild(bell) + 2));
    opened(main, FunctionFragment.class);
    return main;
  }

  /** The view {@code id} of {@code in}'s screen (once shown) touched; the screen it opens. */
  private static <T extends Fragment> T open(MainActivity main, Fragment in, int id, Class<T> screen) {
    AppRun.idleUntil(() -> in.requireView().findViewById(id) != null && in.requireView().findViewById(id).isShown(), 10_000);
    return open(main, in.requireView().findViewById(id), screen);
  }

  /** The label {@code labelId} on screen (the member scrolls to it), touched; the screen it opens. */
  private static <T extends Fragment> T open(MainActivity main, int labelId, Class<T> screen) {
    try {
      AppRun.idleUntil(() -> main.findViewById(labelId) != null && main.findViewById(labelId).isShown(), 10_000);
    } catch (AssertionError e) {
      throw new AssertionError(main.getResources().getResourceEntryName(labelId) + " not shown: " + main.findViewById(labelId), e);
    }
    return open(main, main.findViewById(labelId), screen);
  }

  /** {@code label} (the member scrolls to it) touched; the screen it opens. */
  private static <T extends Fragment> T open(MainActivity main, View label, Class<T> screen) {
    show(label);
    // the label's row (its nearest clickable view) takes the finger
    View row = label;
    while (!row.isClickable() && row.getParent() instanceof View) row = (View) row.getParent();
    AppRun.touch(label, row);
    return opened(main, screen);
  }

  /** Stands in for the member's swipe: the scrolling parents bring {@code v} on screen. */
  private static void show(View v) {
    v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
    AppRun.idle();
  }

  /** A finger on {@code screen}'s up arrow: the screen goes, and {@code back} (if given) shows again. */
  static void backFrom(MainActivity main, Fragment screen, Class<? extends Fragment> back) {
    View arrow = arrow(screen);
    AppRun.touch(arrow);
    try {
      AppRun.idleUntil(() -> !screen.isAdded() && (back == null || resumed(main, back) != null), 10_000);
    } catch (AssertionError e) {
      throw new AssertionError(screen.getClass().getSimpleName() + "'s arrow did not go back: " + AppRun.tree(main.getSupportFragmentManager()), e);
    }
  }

  /** The toolbar's up button of {@code screen}. */
  private static View arrow(Fragment screen) {
    ViewGroup bar = screen.requireView().findViewById(R.id.toolbar);
    assertNotNull(screen.getClass().getSimpleName() + " has a toolbar", bar);
    View[] found = new View[1];
    AppRun.idleUntil(() -> {
      for (int i = 0; i < bar.getChildCount(); i++) {
        if (bar.getChildAt(i) instanceof ImageButton) found[0] = bar.getChildAt(i);
      }
      return found[0] != null;
    }, 10_000);
    return found[0];
  }

  private static <T extends Fragment> T resumed(MainActivity main, Class<T> type) {
    T f = AppRun.findFragment(main.getSupportFragmentManager(), type);
    return f != null && f.isResumed() && f.getView() != null && f.getView().isShown() ? f : null;
  }

  private static <T extends Fragment> T opened(MainActivity main, Class<T> type) {
    try {
      AppRun.idleUntil(() -> resumed(main, type) != null, 10_000);
    } catch (AssertionError e) {
      throw new AssertionError(type.getSimpleName() + " not opened: " + AppRun.tree(main.getSupportFragmentManager()), e);
    }
    AppRun.idleUntil(AppRun::requestsAnswered, 10_000);
    return resumed(main, type);
  }

  /**
   * The first row of the list inside {@code holder} (a refresh holder's spinner is its first child until it first moves,
   * then its last).
   */
  private static View firstRow(View holder) {
    View v = holder;
    while (!(v instanceof androidx.recyclerview.widget.RecyclerView)) {
      ViewGroup g = (ViewGroup) v;
      v = g.getChildAt(g.getChildAt(0) instanceof android.widget.ImageView ? 1 : 0);
    }
    androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) v;
    AppRun.idleUntil(() -> list.getChildCount() > 0, 10_000);
    return list.getChildAt(0);
  }
}

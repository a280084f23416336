package com.oblara.ttfc.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import java.util.List;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.activity.MainActivity;
import com.oblara.ttfc.ui.fragment.AudioDetailFragment;
import com.oblara.ttfc.ui.fragment.BookDetailFragment;
import com.oblara.ttfc.ui.fragment.BookPlayerFragment;
import com.oblara.ttfc.ui.fragment.CategoryGenreSearchDialogFragment;
import com.oblara.ttfc.ui.fragment.ColumnListFragment;
import com.oblara.ttfc.ui.fragment.EpisodeListFragment;
import com.oblara.ttfc.ui.fragment.GenreContentFragment;
import com.oblara.ttfc.ui.fragment.NewsDetailFragment;
import com.oblara.ttfc.ui.fragment.NewPostDialogFragment;
import com.oblara.ttfc.ui.fragment.ProductionContentFragment;
import com.oblara.ttfc.ui.fragment.ProductionFragment;
import com.oblara.ttfc.ui.fragment.RecommendationListFragment;
import com.oblara.ttfc.ui.fragment.SearchFragment;
import com.oblara.ttfc.ui.fragment.SeriesSearchDialogFragment;
import com.oblara.ttfc.ui.fragment.TopFragment;
import com.oblara.ttfc.ui.fragment.WebviewFragment;
import com.oblara.ttfc.util.SharedPreferencesManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** More jobs, one short run each, from the start or the screen the app opens for them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class MoreJobTest {
  private final AppRun run = new AppRun();

  @After
  public void tearDown() {
    run.stop();
  }

  /** The top page's recommendation label opens the list of the server's recommendations. */
  @Test
  public void topRecommendationsOpenTheList() {
    MainActivity main = run.start();
    AppRun.idleUntil(() -> main.findViewById(R.id.top_recommendation_label) != null, 10_000);
    TopFragment top = AppRun.findFragment(main.getSupportFragmentManager(), TopFragment.class);
    top.binding.scrollView.scrollTo(0, top.binding.topRecommendation.getRoot().getTop()); // stands in for the member's swipe
    AppRun.touch(main.findViewById(R.id.top_recommendation_label));
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), RecommendationListFragment.class) != null, 10_000);
    AppRun.waitForText(main, "Iron Rider Radio");
  }

  /** The top page's campaign row (the member scrolls down to it) opens the campaign's page, which the server names. */
  @Test
  public void topCampaignOpensItsPage() {
    MainActivity main = run.start();
    TopFragment top = AppRun.findFragment(main.getSupportFragmentManager(), TopFragment.class);
    AppRun.idleUntil(() -> {
      TextView shown = top.binding.topCampaign.getRoot().findViewById(R.id.title);
      return shown != null && "Member gift".contentEquals(shown.getText());
    }, 10_000);
    View title = top.binding.topCampaign.getRoot().findViewById(R.id.title);
    top.binding.scrollView.scrollTo(0, top.binding.topCampaign.getRoot().getTop()); // stands in for the member's swipe
    // a finger on the row's title: the row's bound click area (its first view) takes it
    AppRun.touch(title, ((ViewGroup) title.getParent()).getChildAt(0));
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), WebviewFragment.class) != null, 10_000);
    WebView page = AppRun.findFragment(main.getSupportFragmentManager(), WebviewFragment.class).binding.webview;
    AppRun.idleUntil(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).endsWith("/campaign/1"), 10_000);
  }

  /** An audio episode link opens the audio detail with the server's episode. */
  @Test
  public void audioLinkOpensAudioDetail() {
    run.start();
    MainActivity main = run.start("toeitokusatsu://episode/21/211/1");
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), AudioDetailFragment.class) != null, 10_000);
    AppRun.waitForText(main, "Radio 1");
  }

  /**
   * A book episode link opens the book detail with the server's volume; its seek bar goes to another page by
   * finger, its pages turn by finger, on to the next volume.
   */
  @Test
  public void bookLinkOpensBookDetail() {
    run.start();
    MainActivity main = run.start("toeitokusatsu://episode/30/301/2");
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), BookDetailFragment.class) != null, 10_000);
    AppRun.waitForText(main, "Volume 1");
    // the unread volume opens on its first page; turning the page goes to the second
    AppRun.touch(main.findViewById(R.id.book_image));
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), BookPlayerFragment.class) != null, 10_000);
    BookPlayerFragment player = AppRun.findFragment(main.getSupportFragmentManager(), BookPlayerFragment.class);
    AppRun.idleUntil(() -> player.getView() != null && main.getString(R.string.book_player_current_page, 1, 3).contentEquals(player.binding.currentPageLabel.getText()), 10_000);
    assertEquals(0, player.binding.bookPager.getCurrentItem());
    // a tap on the page shows the controller; a finger drags its seek bar to the last page and back to the first
    AppRun.touch(player.binding.bookPager);
    AppRun.idleUntil(() -> player.binding.seekbar.isShown(), 5_000);
    PlayerJobTest.drag(player.binding.seekbar, 0.1f, 0.5f, 0.99f, 0.5f);
    AppRun.idleUntil(() -> main.getString(R.string.book_player_current_page, 3, 3).contentEquals(player.binding.currentPageLabel.getText()), 5_000);
    assertEquals(2, player.binding.bookPager.getCurrentItem());
    PlayerJobTest.drag(player.binding.seekbar, 0.9f, 0.5f, 0.01f, 0.5f);
    AppRun.idleUntil(() -> main.getString(R.string.book_player_current_page, 1, 3).contentEquals(player.binding.currentPageLabel.getText()), 5_000);
    assertEquals(0, player.binding.bookPager.getCurrentItem());
    // a finger's drag (right to left) turns the page; past the last page the next volume's view covers the page,
    // and a drag on it opens the next volume on its first page
    PlayerJobTest.drag(player.binding.bookPager, 0.8f, 0.5f, 0.1f, 0.5f);
    AppRun.idleUntil(() -> main.getString(R.string.book_player_current_page, 2, 3).contentEquals(player.binding.currentPageLabel.getText()), 10_000);
    PlayerJobTest.drag(player.binding.bookPager, 0.8f, 0.5f, 0.1f, 0.5f);
    AppRun.idleUntil(() -> main.getString(R.string.book_player_current_page, 3, 3).contentEquals(player.binding.currentPageLabel.getText()), 10_000);
    PlayerJobTest.drag(player.binding.bookPager, 0.8f, 0.5f, 0.1f, 0.5f);
    AppRun.idleUntil(() -> player.binding.nextEpisodeMask.isShown() && "Volume 2".contentEquals(player.binding.nextEpisodeTitle.getText()), 10_000);
    PlayerJobTest.drag(player.binding.nextEpisodeMask, 0.8f, 0.5f, 0.1f, 0.5f);
    AppRun.idleUntil(() -> main.getString(R.string.book_player_current_page, 1, 2).contentEquals(player.binding.currentPageLabel.getText()), 10_000);
    assertFalse(player.binding.nextEpisodeMask.isShown());
  }

  /** The back arrows of a content's episode list, a production's contents and an audio detail go back (to the top page). */
  @Test
  public void backArrowsGoBack() {
    run.start();
    MainActivity main = run.start("toeitokusatsu://content/10/0");
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), EpisodeListFragment.class) != null, 10_000);
    EpisodeListFragment episodes = AppRun.findFragment(main.getSupportFragmentManager(), EpisodeListFragment.class);
    AppRun.waitForText(main, "Episode 1: Assemble");
    // the list's header row (genre icon, label, title) lies below the toolbar, apart from the list and the toolbar
    StartScreen.assertTextsApart(episodes.requireView());
    AppRun.touch(PlaylistJobTest.upArrow(episodes.binding.toolbar));
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), EpisodeListFragment.class) == null, 10_000);

    MainActivity second = run.start("toeitokusatsu://production/1");
    AppRun.idleUntil(() -> AppRun.findFragment(second.getSupportFragmentManager(), ProductionContentFragment.class) != null, 10_000);
    ProductionContentFragment contents = AppRun.findFragment(second.getSupportFragmentManager(), ProductionContentFragment.class);
    AppRun.waitForText(second, "Star Rangers TV");
    AppRun.touch(PlaylistJobTest.upArrow(contents.binding.toolbar));
    AppRun.idleUntil(() -> AppRun.findFragment(second.getSupportFragmentManager(), ProductionContentFragment.class) == null, 10_000);

    MainActivity third = run.start("toeitokusatsu://episode/21/211/1");
    AppRun.idleUntil(() -> AppRun.findFragment(third.getSupportFragmentManager(), AudioDetailFragment.class) != null, 10_000);
    AudioDetailFragment audio = AppRun.findFragment(third.getSupportFragmentManager(), AudioDetailFragment.class);
    AppRun.waitForText(third, "Radio 1");
    // the first run's guide lies over the screen until the member taps it away (its mask follows the post button)
    ViewGroup screen = (ViewGroup) audio.binding.sendPostButton.getParent();
    AppRun.idleUntil(() -> audio.binding.onboardingTitle.isShown(), 5_000);
    AppRun.touch(screen.getChildAt(screen.indexOfChild(audio.binding.sendPostButton) + 1));
    AppRun.touch(audio.binding.playFromStartButton);
    AppRun.touch(PlaylistJobTest.upArrow(audio.binding.toolbar));
    AppRun.idleUntil(() -> AppRun.findFragment(third.getSupportFragmentManager(), AudioDetailFragment.class) == null, 10_000);
  }

  /**
   * The works tab by finger: its search bar paints (a frame with the search icon in it) and opens the search, whose
   * category filter closes by its cancel; a genre's series filter label (clear of the header's buttons) opens its
   * filter, where a finger picks a series: the label names it and the list keeps its titles only;
   * the genre's contents go back by their arrow. The works tab's and the genre's texts lie apart (each title off its picture).
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void worksTabSearchAndGenreByFinger() throws Exception {
    MainActivity main = run.start();
    AppRun.touch(main.findViewById(R.id.navigation_product));
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), ProductionFragment.class) != null, 10_000);
    Fragment works = AppRun.findFragment(main.getSupportFragmentManager(), ProductionFragment.class);
    AppRun.idleUntil(() -> works.getView() != null && works.getView().findViewById(R.id.search_button) != null, 10_000);
    AppRun.waitForText(main, "Ranger Series");
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-works-tab");
    View bar = works.getView().findViewById(R.id.search_button);
    ImageView icon = works.getView().findViewById(R.id.search_icon);
    Rect barRect = new Rect();
    Rect iconRect = new Rect();
    assertTrue(bar.getBackground() != null && icon.getDrawable() != null && icon.isShown()
        && bar.getGlobalVisibleRect(barRect) && icon.getGlobalVisibleRect(iconRect) && barRect.contains(iconRect));
    AppRun.touch(bar);
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), SearchFragment.class) != null, 10_000);
    SearchFragment search = AppRun.findFragment(main.getSupportFragmentManager(), SearchFragment.class);
    AppRun.idleUntil(() -> search.getView() != null, 10_000);
    AppRun.touch(search.binding.filterCategoryGenreButton);
    AppRun.idleUntil(() -> {
      CategoryGenreSearchDialogFragment f = AppRun.findFragment(main.getSupportFragmentManager(), CategoryGenreSearchDialogFragment.class);
      return f != null && f.getView() != null;
    }, 10_000);
    CategoryGenreSearchDialogFragment filter = AppRun.findFragment(main.getSupportFragmentManager(), CategoryGenreSearchDialogFragment.class);
    PlaylistJobTest.tapIn(filter.requireDialog().getWindow().getDecorView(), main.getString(R.string.category_genre_search_cancel_button));
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), CategoryGenreSearchDialogFragment.class) == null, 10_000);
    AppRun.touch(search.binding.searchCancelButton);
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), SearchFragment.class) == null, 10_000);

    AppRun.tap(main, "Drama");
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), GenreContentFragment.class) != null, 10_000);
    GenreContentFragment genre = AppRun.findFragment(main.getSupportFragmentManager(), GenreContentFragment.class);
    AppRun.waitForText(main, "Iron Rider TV");
    // the series filter: a finger picks "Rider Series" and confirms; the label names it, the Ranger title goes
    AppRun.waitForText(main, "Star Rangers Movie: The Last Stand at the Old Harbour Base");
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-genre"); // the post button at the page's bottom end
    BackArrowJobTest.filterPick(main, genre, main.getString(R.string.genre_content_series_search_button), SeriesSearchDialogFragment.class,
        "Rider Series", main.getString(R.string.series_search_confirm_button));
    BackArrowJobTest.listFollows(genre, "Rider Series", "Iron Rider TV", "Star Rangers Movie: The Last Stand at the Old Harbour Base");
    AppRun.touch(PlaylistJobTest.upArrow(genre.binding.toolbar));
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), GenreContentFragment.class) == null, 10_000);
  }

  /**
   * The works tab's search (the keyboard's Enter) finds a content by a word of its title; the server got the
   * word alone. The word's clear frame (beside the cancel, not under it) takes a finger: the word goes, the recent searches show.
   */
  @Test
  public void worksSearchFindsContent() {
    View root = search("Radio");
    // the Enter search's own answer (its loading indicator off), not only the suggestion's, which shows the title too
    SearchFragment search = androidx.fragment.app.FragmentManager.findFragment(root.findViewById(R.id.search_query_bar));
    AppRun.idleUntil(() -> AppRun.visibleTexts(root).contains("Iron Rider Radio")
        && Integer.valueOf(View.INVISIBLE).equals(search.binding.getViewModel().getIndicatorVisibility().getValue()), 10_000);
    assertEquals(List.of("radio"), run.server.store().member(SharedPreferencesManager.INSTANCE.getMemberId()).searches());
    AppRun.touch(root.findViewById(R.id.search_query_clear));
    EditText bar = root.findViewById(R.id.search_query_bar);
    AppRun.idleUntil(() -> bar.getText().length() == 0 && AppRun.visibleTexts(root).contains(root.getContext().getString(R.string.search_headline_history)), 10_000);
  }

  /** A works search's word deleted from the bar (the recent searches show) and typed again suggests again. */
  @Test
  public void worksSearchWordDeletedAndTypedAgainSuggests() {
    View root = search("Radio");
    SearchFragment search = androidx.fragment.app.FragmentManager.findFragment(root.findViewById(R.id.search_query_bar));
    AppRun.idleUntil(() -> Integer.valueOf(View.INVISIBLE).equals(search.binding.getViewModel().getIndicatorVisibility().getValue()), 10_000);
    EditText bar = search.binding.searchQueryBar;
    bar.setText("");
    AppRun.idleUntil(() -> AppRun.visibleTexts(root).contains(root.getContext().getString(R.string.search_headline_history)), 10_000);
    bar.setText("Radio");
    AppRun.idleUntil(() -> AppRun.visibleTexts(root).contains(root.getContext().getString(R.string.search_headline_maybe)), 10_000);
  }

  /** A works search that nothing matches says so. */
  @Test
  public void worksSearchWithoutResultSaysSo() {
    View root = search("Zzyzx");
    AppRun.idleUntil(() -> AppRun.visibleTexts(root).contains(root.getContext().getString(R.string.search_no_result)), 10_000);
  }


  /**
   * A link to a column (as an article's) opens the column's list, whose up arrow, label, picture and first row
   * lie apart (ttfc-column-list.png, texts apart); its post button starts a post, stored, and the arrow goes back.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void columnListPartsApartPostAndBack() throws Exception {
    run.start();
    long id = SharedPreferencesManager.INSTANCE.getMemberId();
    run.server.setPaid(id, true);
    run.server.store().member(id).profile.addProperty("name", "Mika");
    MainActivity main = run.start("toeitokusatsu://content/1/4");
    ColumnListFragment column = PostJobTest.opened(main, ColumnListFragment.class);
    View page = column.requireView();
    RecyclerView rows = page.findViewById(R.id.column_list);
    AppRun.idleUntil(() -> rows.getChildCount() > 0 && ((ImageView) page.findViewById(R.id.top_thumbnail)).getDrawable() != null, 10_000);
    View arrow = PlaylistJobTest.upArrow(page.findViewById(R.id.toolbar));
    View[] parts = {arrow, page.findViewById(R.id.content_label_parent), page.findViewById(R.id.top_thumbnail), rows.getChildAt(0)};
    for (View a : parts) {
      for (View b : parts) assertTrue(a + " lies on " + b, a == b || !Rect.intersects(shown(a), shown(b)));
    }
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-column-list");
    AppRun.touch(page.findViewById(R.id.send_post_button));
    View post = PostJobTest.opened(main, NewPostDialogFragment.class).requireView();
    JobTest.type(post.findViewById(R.id.input_text), "Great suits");
    AppRun.touch(post.findViewById(R.id.post_button));
    AppRun.idleUntil(() -> run.server.store().posts().stream().anyMatch(p -> p.get("text").getAsString().equals("Great suits")), 10_000);
    AppRun.touch(arrow);
    AppRun.idleUntil(() -> !column.isAdded(), 10_000);
  }

  private static Rect shown(View v) {
    Rect r = new Rect();
    assertTrue(v + " is shown", v.isShown() && v.getGlobalVisibleRect(r));
    return r;
  }

  /** The works tab's search screen, opened by finger from the start. */
  private SearchFragment openSearch() {
    MainActivity main = run.start();
    AppRun.touch(main.findViewById(R.id.navigation_product));
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), ProductionFragment.class) != null, 10_000);
    Fragment works = AppRun.findFragment(main.getSupportFragmentManager(), ProductionFragment.class);
    AppRun.idleUntil(() -> works.getView() != null && works.getView().findViewById(R.id.search_button) != null, 10_000);
    AppRun.touch(works.getView().findViewById(R.id.search_button));
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), SearchFragment.class) != null, 10_000);
    SearchFragment search = AppRun.findFragment(main.getSupportFragmentManager(), SearchFragment.class);
    AppRun.idleUntil(() -> search.getView() != null, 10_000);
    return search;
  }

  /** The works tab's search screen, the word typed and sent with the keyboard's Enter key; its window's root. */
  private View search(String word) {
    SearchFragment search = openSearch();
    EditText bar = search.binding.searchQueryBar;
    bar.setText(word);
    // the typed word's suggestions first, as a user sees them before Enter: a suggestion answer after the clear would replace the history
    View root = search.getDialog().getWindow().getDecorView();
    AppRun.idleUntil(() -> AppRun.visibleTexts(root).contains(root.getContext().getString(R.string.search_headline_maybe)), 10_000);
    bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    bar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    AppRun.idle(); // the search's loading indicator on and the suggestions cleared, so that waits see its own answer
    return root;
  }

  /**
   * A column's word finds nothing while "Hide columns" is on (the default); with the filter sheet's
   * "All" (columns shown) the column lists, and a finger on it opens the column's list.
   */
  @Test
  public void worksSearchListsColumnWhenShown() {
    View root = search("suits");
    AppRun.idleUntil(() -> AppRun.visibleTexts(root).contains(root.getContext().getString(R.string.search_no_result)), 10_000);
    SearchFragment search = androidx.fragment.app.FragmentManager.findFragment(root.findViewById(R.id.search_query_bar));
    MainActivity main = showColumns(search);
    PlaylistJobTest.tapIn(root, "Column: making of the suits");
    ColumnListFragment column = PostJobTest.opened(main, ColumnListFragment.class);
    AppRun.waitForText(main, "Behind the scenes");
    AppRun.idleUntil(() -> ((RecyclerView) column.requireView().findViewById(R.id.column_list)).getChildCount() > 0, 10_000);
  }

  /**
   * A news article's body (its link rows among it) shows under its buttons, and a finger on the
   * column's link opens the column's list.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void newsLinkOpensColumnList() throws Exception {
    run.start();
    MainActivity main = run.start("toeitokusatsu://article/1");
    View detail = PostJobTest.opened(main, NewsDetailFragment.class).requireView();
    AppRun.scrollToText(main, detail.findViewById(R.id.news_detail_list), "Still");
    ImageView picture = detail.findViewById(R.id.image_view_pager).findViewById(R.id.thumbnail);
    AppRun.idleUntil(() -> picture.getDrawable() != null, 10_000);
    Rect seen = shown(picture);
    assertTrue("the article's picture shows whole: " + seen, picture.getHeight() > 0 && seen.height() == picture.getHeight() && seen.width() == picture.getWidth());
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-news-picture");
    AppRun.scrollToText(main, detail.findViewById(R.id.news_detail_list), "Column: Behind the scenes");
    detail.findViewById(R.id.news_detail_list).scrollBy(0, 200); // the member scrolls the link whole above the edit area
    View link = JobTest.find(detail, "Column: Behind the scenes"), body = detail.findViewById(R.id.body);
    assertTrue(body.getHeight() > 0 && body.getTop() >= detail.findViewById(R.id.share_button).getBottom());
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-news-links");
    StartScreen.assertTextsApart(detail);
    AppRun.touch(link);
    ColumnListFragment column = PostJobTest.opened(main, ColumnListFragment.class);
    AppRun.idleUntil(() -> ((RecyclerView) column.requireView().findViewById(R.id.column_list)).getChildCount() > 0, 10_000);
  }

  /**
   * In the search's filter sheet a finger picks "Drama", then "Hide columns" (which unchecks it), then
   * "Radio" and confirms: the search is filtered by "Radio" alone, which its filter label names.
   */
  @Test
  public void searchFilterCategoryAfterHideColumns() {
    SearchFragment search = openSearch();
    MainActivity main = (MainActivity) search.requireActivity();
    AppRun.touch(search.binding.filterCategoryGenreButton);
    View sheet = PostJobTest.opened(main, CategoryGenreSearchDialogFragment.class).requireDialog().getWindow().getDecorView();
    PlaylistJobTest.tapIn(sheet, "Drama");
    PlaylistJobTest.tapIn(sheet, main.getString(R.string.category_genre_search_column_exclusion_button));
    PlaylistJobTest.tapIn(sheet, "Radio");
    PlaylistJobTest.tapIn(sheet, main.getString(R.string.category_genre_search_confirm_button));
    // the sheet gone and the filtered search answered (its loading indicator off)
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), CategoryGenreSearchDialogFragment.class) == null
        && Integer.valueOf(View.INVISIBLE).equals(search.binding.getViewModel().getIndicatorVisibility().getValue()), 10_000);
    assertEquals("Radio", search.binding.filterCategoryGenreButton.getText().toString());
  }

  /** The search's filter sheet opened by finger, "All" (columns shown) picked and confirmed; the search's activity. */
  private static MainActivity showColumns(SearchFragment search) {
    MainActivity main = (MainActivity) search.requireActivity();
    AppRun.touch(search.binding.filterCategoryGenreButton);
    View sheet = PostJobTest.opened(main, CategoryGenreSearchDialogFragment.class).requireDialog().getWindow().getDecorView();
    PlaylistJobTest.tapIn(sheet, main.getString(R.string.category_genre_search_all_button));
    PlaylistJobTest.tapIn(sheet, main.getString(R.string.category_genre_search_confirm_button));
    return main;
  }

  /**
   * With columns shown, a works search's content hit and column hit each show their picture apart
   * from their date, label and title (ttfc-search-rows.png; texts apart in each row); a finger on the content's row
   * opens its episodes, and (searched again) on the column's row the column's list.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void worksSearchRowsShowPictureApartAndOpen() throws Exception {
    String content = "Star Rangers Movie: The Last Stand at the Old Harbour Base", column = "Column: making of the suits";
    SearchFragment search = hitsWithColumns("the", content, column);
    View root = search.requireDialog().getWindow().getDecorView();
    StartScreen.screenshot(root, "ttfc-search-rows");
    PlaylistJobTest.tapIn(root, content);
    PostJobTest.opened((MainActivity) search.requireActivity(), EpisodeListFragment.class);
    AppRun.waitForText(search.requireActivity(), "The Movie");

    SearchFragment again = hitsWithColumns("the", content, column);
    PlaylistJobTest.tapIn(again.requireDialog().getWindow().getDecorView(), column);
    ColumnListFragment list = PostJobTest.opened((MainActivity) again.requireActivity(), ColumnListFragment.class);
    AppRun.waitForText(again.requireActivity(), "Behind the scenes");
    AppRun.idleUntil(() -> ((RecyclerView) list.requireView().findViewById(R.id.column_list)).getChildCount() > 0, 10_000);
  }

  /**
   * The works search of {@code word} with columns shown, until the row of each title shows its picture; in each row
   * no text lies on another or on the picture.
   */
  private SearchFragment hitsWithColumns(String word, String... titles) {
    View root = search(word);
    SearchFragment search = androidx.fragment.app.FragmentManager.findFragment(root.findViewById(R.id.search_query_bar));
    AppRun.idleUntil(() -> Integer.valueOf(View.INVISIBLE).equals(search.binding.getViewModel().getIndicatorVisibility().getValue()), 10_000);
    showColumns(search);
    AppRun.idleUntil(() -> Integer.valueOf(View.INVISIBLE).equals(search.binding.getViewModel().getIndicatorVisibility().getValue()), 10_000);
    for (String title : titles) {
      AppRun.idleUntil(() -> JobTest.find(root, title) != null, 10_000);
      ViewGroup row = (ViewGroup) JobTest.find(root, title).getParent();
      ImageView picture = (ImageView) row.getChildAt(0);
      AppRun.idleUntil(() -> picture.getDrawable() != null && picture.isShown(), 10_000);
      StartScreen.assertTextsApart(row);
    }
    return search;
  }
}

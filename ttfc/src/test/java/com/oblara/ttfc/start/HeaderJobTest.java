package com.oblara.ttfc.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.activity.MainActivity;
import com.oblara.ttfc.ui.fragment.EditProfileFragment;
import com.oblara.ttfc.ui.fragment.EpisodeListFragment;
import com.oblara.ttfc.ui.fragment.GenreContentFragment;
import com.oblara.ttfc.ui.fragment.LiveDetailFragment;
import com.oblara.ttfc.ui.fragment.NewPostDialogFragment;
import com.oblara.ttfc.ui.fragment.NewsDetailFragment;
import com.oblara.ttfc.ui.fragment.NewsListFragment;
import com.oblara.ttfc.ui.fragment.PlaylistDetailFragment;
import com.oblara.ttfc.ui.fragment.PlaylistFragment;
import com.oblara.ttfc.ui.fragment.PostDetailFragment;
import com.oblara.ttfc.ui.fragment.PostListFragment;
import com.oblara.ttfc.ui.fragment.ProductionContentFragment;
import com.oblara.ttfc.ui.fragment.ProfileFragment;
import com.oblara.ttfc.ui.fragment.QuoteSelectionEpisodeDialogFragment;
import com.oblara.ttfc.ui.fragment.QuoteSelectionProductionDialogFragment;
import com.oblara.ttfc.ui.fragment.QuoteSelectionSceneDialogFragment;
import com.oblara.ttfc.ui.fragment.RecommendationTagUserFragment;
import com.oblara.ttfc.ui.fragment.SelectBackgroundFragment;
import com.oblara.ttfc.ui.fragment.TagDetailFragment;
import com.oblara.ttfc.util.SharedPreferencesManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The lists' sticky headers hide the rows that scroll under them, and the pickers' texts lie
 * apart from their pictures and arrows while each pick still works by finger.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class HeaderJobTest {
  private final AppRun run = new AppRun();

  @After
  public void tearDown() {
    run.stop();
  }

  /** The detail pages (a live's chat, an article's and a post's comments, of other members): scrolled, the header hides the rows under it. */
  @Test
  public void detailHeadersHideRowsUnderThem() throws Exception {
    paidMember();
    OtherMember aki = new OtherMember(run.server, "Aki");
    for (int i = 1; i <= 8; i++) new OtherMember(run.server, "Fan" + i).say("40", "401", "Live message " + i);
    for (int i = 1; i <= 10; i++) {
      aki.call("send_comment", "{\"id\":1,\"article_type\":0,\"text\":\"News comment " + i + "\"}");
      aki.call("send_comment", "{\"id\":1,\"article_type\":1,\"text\":\"Post comment " + i + "\"}");
    }
    MainActivity live = run.start("toeitokusatsu://content/40/3");
    LiveDetailFragment liveDetail = PostJobTest.opened(live, LiveDetailFragment.class);
    AppRun.idleUntil(() -> live.findViewById(R.id.chat_tab) != null, 10_000);
    AppRun.touch(live.findViewById(R.id.chat_tab));
    AppRun.waitForText(live, "Live message 8");
    headerHidesRows(liveDetail, R.id.live_detail_list, "ttfc-live-header");
    MainActivity news = run.start("toeitokusatsu://article/1");
    headerHidesRows(PostJobTest.opened(news, NewsDetailFragment.class), R.id.news_detail_list, "ttfc-news-header");
    MainActivity posts = run.start();
    AppRun.touch(posts.findViewById(R.id.navigation_post));
    AppRun.scrollToText(posts, PostJobTest.opened(posts, PostListFragment.class).requireView().findViewById(R.id.post_list), "Episode 1 was great!");
    AppRun.tap(posts, "Episode 1 was great!");
    headerHidesRows(PostJobTest.opened(posts, PostDetailFragment.class), R.id.post_detail_list, "ttfc-post-header");
  }

  /** The lists (a content's episodes, a production's contents, the news, a genre's contents, a playlist's tracks): scrolled, the header hides the rows under it. */
  @Test
  @Config(qualifiers = "w360dp-h360dp-xhdpi") // a small phone: the rows reach under the header
  public void listHeadersHideRowsUnderThem() throws Exception {
    paidMember();
    run.asMember("regist_playlist", "{\"name\":\"Road songs\",\"track_list\":[101,102,103]}");
    MainActivity episodes = run.start("toeitokusatsu://content/10/0");
    headerHidesRows(PostJobTest.opened(episodes, EpisodeListFragment.class), R.id.episode_list, "ttfc-episode-list-header");
    MainActivity production = run.start("toeitokusatsu://production/1");
    headerHidesRows(PostJobTest.opened(production, ProductionContentFragment.class), R.id.content_list, "ttfc-production-header");
    MainActivity main = run.start();
    swipeAndTouch(main, R.id.top_news_label);
    headerHidesRows(PostJobTest.opened(main, NewsListFragment.class), R.id.news_list, "ttfc-news-list-header");
    MainActivity works = run.start();
    AppRun.touch(works.findViewById(R.id.navigation_product));
    AppRun.tap(works, "Drama");
    headerHidesRows(PostJobTest.opened(works, GenreContentFragment.class), R.id.content_list, "ttfc-genre-header");
    MainActivity mine = run.start();
    AppRun.touch(mine.findViewById(R.id.navigation_mypage));
    swipeAndTouch(mine, R.id.mypage_playlist_label);
    PostJobTest.opened(mine, PlaylistFragment.class);
    AppRun.tap(mine, "Road songs");
    headerHidesRows(PostJobTest.opened(mine, PlaylistDetailFragment.class), R.id.track_list, "ttfc-playlist-header");
  }

  /** The background picker (profile editor): its texts apart on both tabs; a finger picks "Base" and the profile keeps it. */
  @Test
  public void backgroundPickerTextsApartAndPicks() throws Exception {
    paidMember();
    MainActivity main = run.start();
    AppRun.touch(main.findViewById(R.id.navigation_mypage));
    AppRun.idleUntil(() -> main.findViewById(R.id.profile_button) != null, 10_000);
    AppRun.touch(main.findViewById(R.id.profile_button));
    PostJobTest.opened(main, ProfileFragment.class);
    AppRun.touch(main.findViewById(R.id.profile_edit_button));
    PostJobTest.opened(main, EditProfileFragment.class);
    AppRun.tap(main, main.getString(R.string.edit_profile_change_background_button));
    View picker = PostJobTest.opened(main, SelectBackgroundFragment.class).requireView();
    pictured(picker, "City");
    pictured(picker, "Base");
    StartScreen.screenshot(picker, "ttfc-background-picker");
    AppRun.touch(picker.findViewById(R.id.select_background_scene_tab));
    StartScreen.screenshot(picker, "ttfc-background-picker-scenes");
    AppRun.touch(picker.findViewById(R.id.select_background_original_tab));
    PlaylistJobTest.tapIn(picker, "Base");
    AppRun.touch(picker.findViewById(R.id.select_background_submit_button));
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), SelectBackgroundFragment.class) == null, 10_000);
    AppRun.touch(main.findViewById(R.id.edit_profile_save_button));
    AppRun.idleUntil(() -> run.server.store().member(SharedPreferencesManager.INSTANCE.getMemberId()).profile()
        .get("background_id").getAsInt() == 2, 10_000);
  }

  /**
   * The new post's quote dialogs for works, episodes and scenes (the member's favourites): their texts apart; the
   * work, episode and scene each picked by finger are quoted by the post sent.
   */
  @Test
  public void quoteDialogsTextsApartAndPick() throws Exception {
    paidMember();
    run.asMember("regist_favorite", "{\"id\":1,\"type\":0}");
    run.asMember("regist_favorite", "{\"id\":101,\"type\":2}");
    run.asMember("regist_scene", "{\"episode_id\":101,\"start_time\":5,\"end_time\":10}");
    MainActivity main = run.start();
    AppRun.touch(main.findViewById(R.id.navigation_post));
    View list = PostJobTest.opened(main, PostListFragment.class).requireView();
    AppRun.touch(list.findViewById(R.id.send_post_button));
    View post = PostJobTest.opened(main, NewPostDialogFragment.class).requireView();
    for (Object[] quote : new Object[][] {
        {R.id.quote_production_button, QuoteSelectionProductionDialogFragment.class, "ttfc-quote-works", "Star Rangers"},
        {R.id.quote_episode_button, QuoteSelectionEpisodeDialogFragment.class, "ttfc-quote-episodes", "Episode 1: Assemble"},
        {R.id.quote_scene_button, QuoteSelectionSceneDialogFragment.class, "ttfc-quote-scenes", "Episode 1: Assemble"}}) {
      AppRun.touch(post.findViewById((Integer) quote[0]));
      @SuppressWarnings("unchecked")
      androidx.fragment.app.DialogFragment dialog = PostJobTest.opened(main, (Class<androidx.fragment.app.DialogFragment>) quote[1]);
      View window = dialog.requireDialog().getWindow().getDecorView();
      try {
        AppRun.idleUntil(() -> JobTest.find(window, (String) quote[3]) != null, 10_000);
      } catch (AssertionError e) {
        throw new AssertionError(quote[2] + " shows " + AppRun.visibleTexts(window), e);
      }
      pictured(window, (String) quote[3]);
      StartScreen.screenshot(window, (String) quote[2]);
      PlaylistJobTest.tapIn(window, (String) quote[3]);
      AppRun.touch(window.findViewById(R.id.quote_button));
      AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), (Class<androidx.fragment.app.DialogFragment>) quote[1]) == null, 10_000);
    }
    JobTest.type(post.findViewById(R.id.input_text), "Three quotes");
    AppRun.touch(post.findViewById(R.id.post_button));
    AppRun.idleUntil(() -> run.server.store().posts().stream().anyMatch(p -> p.has("text") && p.get("text").getAsString().equals("Three quotes")
        && p.has("appended_list") && p.getAsJsonArray("appended_list").size() == 3), 10_000);
  }

  /** Find tags and users: the first tag, its count and the first user lie apart from the up arrow; a tag opens by finger. */
  @Test
  public void findTagsAndUsersTextsApart() throws Exception {
    paidMember();
    new OtherMember(run.server, "Aki");
    MainActivity main = run.start();
    AppRun.touch(main.findViewById(R.id.navigation_post));
    View list = PostJobTest.opened(main, PostListFragment.class).requireView();
    AppRun.touch(list.findViewById(R.id.search_production_sort_button));
    AppRun.tap(main, main.getString(R.string.post_list_recommendation_tag_user_button));
    View find = PostJobTest.opened(main, RecommendationTagUserFragment.class).requireView();
    AppRun.waitForText(main, "riders");
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-find-tags-users");
    // the Users tab by its word: the recommended members, the first apart from the arrow and the tabs
    AppRun.tap(main, main.getString(R.string.recommendation_tag_user_user_tab));
    AppRun.waitForText(main, "Aki");
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-find-users");
    AppRun.tap(main, main.getString(R.string.recommendation_tag_user_tag_tab));
    AppRun.waitForText(main, "riders");
    AppRun.tap(main, "riders");
    PostJobTest.opened(main, TagDetailFragment.class);
  }

  /** The label {@code id} (once shown) brought on screen as the member's swipe does, and touched (its row takes the finger). */
  private static void swipeAndTouch(MainActivity main, int id) {
    AppRun.idleUntil(() -> main.findViewById(id) != null && main.findViewById(id).isShown(), 10_000);
    View label = main.findViewById(id);
    label.requestRectangleOnScreen(new Rect(0, 0, label.getWidth(), label.getHeight()), true);
    AppRun.idle();
    View row = label;
    while (!row.isClickable()) row = (View) row.getParent();
    AppRun.touch(label, row);
  }

  /** Waits for {@code text} under {@code root} with its row's picture loaded. */
  private static void pictured(View root, String text) {
    try {
      AppRun.idleUntil(() -> {
        View t = JobTest.find(root, text);
        return t != null && picture((View) t.getParent());
      }, 10_000);
    } catch (AssertionError e) {
      throw new AssertionError("\"" + text + "\" shown without its picture: " + AppRun.visibleTexts(root), e);
    }
  }

  private static boolean picture(View v) {
    if (v instanceof android.widget.ImageView && ((android.widget.ImageView) v).getDrawable() != null && v.isShown()) return true;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (picture(((ViewGroup) v).getChildAt(i))) return true;
    }
    return false;
  }

  private void paidMember() {
    run.start();
    long id = SharedPreferencesManager.INSTANCE.getMemberId();
    run.server.setPaid(id, true);
    run.server.store().member(id).profile.addProperty("name", "Mika");
  }

  /**
   * The member swipes {@code screen}'s list {@code listId} until its sticky header lies at the list's top with a row's
   * text under it; there the header's texts lie apart and its area shows the header alone (no row drawn through it).
   */
  private static void headerHidesRows(Fragment screen, int listId, String name) {
    RecyclerView list = screen.requireView().findViewById(listId);
    View[] found = new View[2];
    try {
      AppRun.idleUntil(() -> {
        found[0] = null;
        found[1] = null;
        for (int i = 0; i < list.getChildCount(); i++) {
          View c = list.getChildAt(i);
          String model = ((EpoxyViewHolder) list.getChildViewHolder(c)).getModel().getClass().getSimpleName();
          if ((model.contains("StickyHeader") || model.equals("ItemNewsListHeaderBindingModel_"))
              && c.getTop() <= list.getPaddingTop()) found[0] = c;
        }
        if (found[0] != null) found[1] = rowTextUnder(list, found[0]);
        if (found[1] != null) return true;
        list.scrollBy(0, 30);
        return false;
      }, 15_000);
    } catch (AssertionError e) {
      throw new AssertionError(name + ": no row under a pinned header (" + found[0] + ", list " + list.getHeight() + " high, scrolls on: "
          + list.canScrollVertically(1) + "); shown " + AppRun.visibleTexts(list), e);
    }
    View header = found[0];
    AppRun.screenshot(list, name);
    StartScreen.assertTextsApart(header);
    Bitmap all = Bitmap.createBitmap(list.getRootView().getWidth(), list.getRootView().getHeight(), Bitmap.Config.ARGB_8888);
    list.getRootView().draw(new Canvas(all));
    Bitmap alone = Bitmap.createBitmap(header.getWidth(), header.getHeight(), Bitmap.Config.ARGB_8888);
    header.draw(new Canvas(alone));
    int[] at = new int[2];
    header.getLocationInWindow(at);
    Rect text = shown(found[1]);
    Rect area = shown(header);
    assertTrue(text.intersect(area));
    int differ = 0;
    for (int y = text.top; y < text.bottom; y++) {
      for (int x = text.left; x < text.right; x++) {
        if (all.getPixel(x, y) != alone.getPixel(x - at[0], y - at[1])) differ++;
      }
    }
    assertEquals(name + ": pixels of \"" + ((TextView) found[1]).getText() + "\" drawn through the header", 0, differ);
  }

  /** A row's text (not the header's) whose middle lies under {@code header}, or null. */
  private static View rowTextUnder(RecyclerView list, View header) {
    Rect h = shown(header);
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      if (row == header) continue;
      View t = textUnder(row, h);
      if (t != null) return t;
    }
    return null;
  }

  private static View textUnder(View v, Rect h) {
    if (v.getVisibility() != View.VISIBLE) return null;
    if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) {
      int[] at = new int[2];
      v.getLocationInWindow(at);
      int midY = at[1] + v.getHeight() / 2;
      if (midY > h.top && midY < h.bottom && at[0] < h.right && at[0] + v.getWidth() > h.left) return v;
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View t = textUnder(((ViewGroup) v).getChildAt(i), h);
        if (t != null) return t;
      }
    }
    return null;
  }

  /** Where {@code v} lies in its window, whole (a row under the header still counts as shown by its geometry). */
  private static Rect shown(View v) {
    int[] at = new int[2];
    v.getLocationInWindow(at);
    return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
  }

  /**
   * Find tags and users with six more tags and six more members: a finger scrolls each list to its
   * last row and favourites it there; the stand-in stores both.
   */
  @Test
  public void findTagsAndUsersScrollToTheirLastRows() throws Exception {
    paidMember();
    OtherMember poster = null;
    StringBuilder tags = new StringBuilder();
    for (int i = 1; i <= 6; i++) {
      poster = new OtherMember(run.server, "Member " + i);
      tags.append(i == 1 ? "" : ",").append("{\"title\":\"tag ").append(i).append("\"}");
    }
    poster.call("post", "{\"text\":\"Six tags\",\"tag_list\":[" + tags + "]}");
    MainActivity main = run.start();
    AppRun.touch(main.findViewById(R.id.navigation_post));
    View list = PostJobTest.opened(main, PostListFragment.class).requireView();
    AppRun.touch(list.findViewById(R.id.search_production_sort_button));
    AppRun.tap(main, main.getString(R.string.post_list_recommendation_tag_user_button));
    View find = PostJobTest.opened(main, RecommendationTagUserFragment.class).requireView();
    favoriteLastRow(find.findViewById(R.id.recommendation_tag_list), "tag 6");
    AppRun.tap(main, main.getString(R.string.recommendation_tag_user_user_tab));
    favoriteLastRow(find.findViewById(R.id.recommendation_user_list), "Member 6");
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-find-users-last");
    AppRun.idleUntil(() -> stored("favorite_tag_list").contains("tag 6") && stored("favorite_user_list").contains("Member 6"), 10_000);
  }

  /** A finger drags {@code list} up until it scrolls no further, then touches the Favorite of the row reading {@code last}. */
  private static void favoriteLastRow(RecyclerView list, String last) {
    AppRun.idleUntil(() -> list.isShown() && list.getChildCount() > 0 && AppRun.requestsAnswered(), 10_000);
    assertTrue("the rows fit the window: " + AppRun.visibleTexts(list), list.canScrollVertically(1));
    AppRun.idleUntil(() -> {
      if (!list.canScrollVertically(1)) return true;
      PlayerJobTest.drag(list, 0.5f, 0.8f, 0.5f, 0.2f);
      return false;
    }, 10_000);
    View text = JobTest.find(list, last);
    assertTrue("no \"" + last + "\" at the list's end: " + AppRun.visibleTexts(list), text != null);
    View row = list.findContainingItemView(text);
    AppRun.touch(row.findViewById(R.id.favorite_button));
  }

  /** What the stand-in server answers the member for {@code api} (a favourite list). */
  private String stored(String api) {
    try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(run.server.baseUrl() + "/" + api)
        .header("Cookie", "ttfc_token=" + SharedPreferencesManager.INSTANCE.getToken()).build()).execute()) {
      return r.body().string();
    } catch (java.io.IOException e) {
      throw new AssertionError(e);
    }
  }
}

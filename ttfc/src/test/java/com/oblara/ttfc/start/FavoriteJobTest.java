package com.oblara.ttfc.start;

import static com.oblara.ttfc.start.PostJobTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import com.google.android.material.tabs.TabLayout;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.activity.MainActivity;
import com.oblara.ttfc.ui.fragment.EpisodeDetailFragment;
import com.oblara.ttfc.ui.fragment.EpisodeListFragment;
import com.oblara.ttfc.ui.fragment.FavoriteContentEditFragment;
import com.oblara.ttfc.ui.fragment.FavoriteContentListFragment;
import com.oblara.ttfc.ui.fragment.FavoriteFragment;
import com.oblara.ttfc.ui.fragment.FavoriteProductionEditFragment;
import com.oblara.ttfc.ui.fragment.FavoriteProductionListFragment;
import com.oblara.ttfc.ui.fragment.FavoriteSceneEditListFragment;
import com.oblara.ttfc.ui.fragment.FavoriteSceneListFragment;
import com.oblara.ttfc.util.SharedPreferencesManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The favourites tab of a paid member, by finger. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class FavoriteJobTest {
  private final AppRun run = new AppRun();

  @After
  public void tearDown() {
    run.stop();
  }

  /**
   * Each of the three tabs (works, contents, scenes) shows its list page; edit opens the editor of the tab's list,
   * whose cancel goes back to the favourites. The member marked a work, a title and a scene before: in each editor
   * the row's name, picture and Favorited mark lie apart (ttfc-favorite-edit-N.png); on the works and
   * titles editors a finger on the mark chooses the row, which its translucent chosen mark then covers
   * (ttfc-favorite-edit-checked-N.png), a finger on that unchooses it, and once chosen again delete unfavourites it on the server.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void eachTabShowsItsListAndEditOpensItsEditor() throws Exception {
    run.start();
    run.server.setPaid(SharedPreferencesManager.INSTANCE.getMemberId(), true);
    run.asMember("regist_favorite", "{\"id\":1,\"type\":0}");
    run.asMember("regist_favorite", "{\"id\":10,\"type\":1,\"content_type\":0}");
    run.asMember("regist_scene", "{\"episode_id\":101,\"start_time\":5,\"end_time\":10}");
    MainActivity main = run.start();
    AppRun.touch(main.findViewById(R.id.navigation_favorite));
    FavoriteFragment favorites = opened(main, FavoriteFragment.class);
    Class<?>[][] tabs = {
        {FavoriteProductionListFragment.class, FavoriteProductionEditFragment.class},
        {FavoriteContentListFragment.class, FavoriteContentEditFragment.class},
        {FavoriteSceneListFragment.class, FavoriteSceneEditListFragment.class}};
    String[] names = {"Star Rangers", "Star Rangers TV", "Episode 1: Assemble"};
    String[] lists = {"favorite_production_list", "favorite_content_list"};
    for (int i = 0; i < tabs.length; i++) {
      int position = i;
      TabLayout bar = favorites.binding.tablayout;
      View tab = ((ViewGroup) bar.getChildAt(0)).getChildAt(i);
      AppRun.touch(tab);
      AppRun.idleUntil(() -> favorites.binding.pager.getCurrentItem() == position && bar.getSelectedTabPosition() == position, 10_000);
      @SuppressWarnings("unchecked")
      Fragment page = opened(main, (Class<? extends Fragment>) tabs[i][0]);
      AppRun.idleUntil(page.requireView()::isShown, 10_000);

      AppRun.touch(favorites.binding.editButton);
      @SuppressWarnings("unchecked")
      Fragment editor = opened(main, (Class<? extends Fragment>) tabs[i][1]);
      String name = names[i];
      AppRun.idleUntil(() -> AppRun.visibleTexts(editor.requireView()).contains(name), 10_000);
      AppRun.idleUntil(() -> ((ImageView) editor.requireView().findViewById(R.id.picture)).getDrawable() != null, 15_000);
      StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-favorite-edit-" + i);
      AppRun.touch(editor.requireView().findViewById(R.id.cancel_button));
      AppRun.idleUntil(() -> !editor.isAdded() && favorites.isResumed() && favorites.requireView().isShown(), 10_000);
      assertEquals(position, favorites.binding.tablayout.getSelectedTabPosition());
      if (i == lists.length) continue;
      AppRun.touch(favorites.binding.editButton);
      @SuppressWarnings("unchecked")
      Fragment again = opened(main, (Class<? extends Fragment>) tabs[i][1]);
      AppRun.idleUntil(() -> AppRun.visibleTexts(again.requireView()).contains(name), 10_000);
      View mark = again.requireView().findViewById(R.id.favorite_mark);
      AppRun.touch(mark, (View) mark.getParent());
      View checked = checked(again);
      assertTrue(checked.isShown() && checked.getHeight() == ((View) checked.getParent()).getHeight());
      StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-favorite-edit-checked-" + i);
      AppRun.touch(checked);
      assertFalse(checked(again).isShown());
      mark = again.requireView().findViewById(R.id.favorite_mark);
      AppRun.touch(mark, (View) mark.getParent());
      AppRun.touch(again.requireView().findViewById(R.id.delete_button));
      AppRun.idleUntil(() -> !again.isAdded() && favorites.isResumed(), 10_000);
      assertTrue(stored(lists[i]), stored(lists[i]).contains("\"total_number\":\"0\""));
    }
  }


  /**
   * The scenes tab lists the scene the member marked, in list and in grid mode (the list/grid switch
   * by finger; ttfc-favorite-scenes-N.png, texts apart); a finger on the grid's row opens the scene's episode.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void scenesTabListsScenesInListAndGrid() throws Exception {
    run.start();
    run.server.setPaid(SharedPreferencesManager.INSTANCE.getMemberId(), true);
    run.asMember("regist_scene", "{\"episode_id\":101,\"start_time\":5,\"end_time\":10}");
    MainActivity main = run.start();
    AppRun.touch(main.findViewById(R.id.navigation_favorite));
    FavoriteFragment favorites = opened(main, FavoriteFragment.class);
    AppRun.touch(((ViewGroup) favorites.binding.tablayout.getChildAt(0)).getChildAt(2));
    View scenes = opened(main, FavoriteSceneListFragment.class).requireView();
    View title = null;
    for (int list : new int[] {R.id.favorite_scene_list, R.id.favorite_scene_grid}) {
      if (list == R.id.favorite_scene_grid) AppRun.touch(scenes.findViewById(R.id.thumbnail_change_button));
      View rows = scenes.findViewById(list);
      AppRun.idleUntil(() -> JobTest.find(rows, "Episode 1: Assemble") != null, 10_000);
      StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-favorite-scenes-" + (list == R.id.favorite_scene_list ? "list" : "grid"));
      title = JobTest.find(rows, "Episode 1: Assemble");
    }
    ViewGroup row = (ViewGroup) title.getParent(); // the row's tap area lies over its title
    View area = null;
    for (int c = 0; c < row.getChildCount(); c++) if (row.getChildAt(c).isClickable()) area = row.getChildAt(c);
    AppRun.touch(title, area);
    opened(main, EpisodeDetailFragment.class);
  }

  /** The chosen mark of the editor's first row (its one ConstraintLayout), shown while the row is chosen. */
  private static View checked(Fragment editor) {
    ViewGroup row = (ViewGroup) editor.requireView().findViewById(R.id.favorite_mark).getParent();
    for (int c = 0; ; c++) if (row.getChildAt(c) instanceof androidx.constraintlayout.widget.ConstraintLayout) return row.getChildAt(c);
  }

  /** The member's favourites of a favourite list api, as the stand-in server stores them. */
  private String stored(String api) throws java.io.IOException {
    try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(run.server.baseUrl() + "/" + api)
        .header("Cookie", "ttfc_token=" + SharedPreferencesManager.INSTANCE.getToken()).build()).execute()) {
      return r.body().string();
    }
  }

  /**
   * A finger on a favourite title's row (favourites, titles tab) opens its episode list. The member
   * marked a work and the title favourites before (regist_favorite, as the app sends it); on the works and titles tabs
   * each row's name, picture and Favorited mark lie apart (ttfc-favorite-works.png, ttfc-favorite-titles.png).
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void favoriteTitleRowOpensItsEpisodes() throws Exception {
    run.start();
    run.server.setPaid(SharedPreferencesManager.INSTANCE.getMemberId(), true);
    run.asMember("regist_favorite", "{\"id\":1,\"type\":0}");
    run.asMember("regist_favorite", "{\"id\":10,\"type\":1,\"content_type\":0}");
    MainActivity main = run.start();
    AppRun.touch(main.findViewById(R.id.navigation_favorite));
    FavoriteFragment favorites = opened(main, FavoriteFragment.class);
    FavoriteProductionListFragment works = opened(main, FavoriteProductionListFragment.class);
    AppRun.idleUntil(() -> AppRun.visibleTexts(works.requireView()).contains("Star Rangers"), 15_000);
    AppRun.idleUntil(() -> ((ImageView) works.requireView().findViewById(R.id.picture)).getDrawable() != null, 15_000);
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-favorite-works");
    AppRun.touch(((ViewGroup) favorites.binding.tablayout.getChildAt(0)).getChildAt(1));
    FavoriteContentListFragment titles = opened(main, FavoriteContentListFragment.class);
    AppRun.idleUntil(() -> AppRun.visibleTexts(titles.requireView()).contains("Star Rangers TV"), 10_000);
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-favorite-titles");
    View row = titles.binding.favoriteContentList.getChildAt(0);
    AppRun.touch(row.findViewById(R.id.content_title), row);
    EpisodeListFragment episodes = opened(main, EpisodeListFragment.class);
    AppRun.idleUntil(() -> AppRun.visibleTexts(episodes.requireView()).contains("Episode 1: Assemble"), 10_000);
  }

  /**
   * The scenes tab (list mode) shows a scene's "Play from here" by its word; a finger on it plays the
   * episode from the scene's second (the player starts there).
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void playFromHerePlaysFromTheScene() throws Exception {
    run.start();
    run.server.setPaid(SharedPreferencesManager.INSTANCE.getMemberId(), true);
    run.asMember("regist_scene", "{\"episode_id\":101,\"start_time\":1,\"end_time\":2}");
    MainActivity main = run.start();
    AppRun.touch(main.findViewById(R.id.navigation_favorite));
    FavoriteFragment favorites = opened(main, FavoriteFragment.class);
    AppRun.touch(((ViewGroup) favorites.binding.tablayout.getChildAt(0)).getChildAt(2));
    opened(main, FavoriteSceneListFragment.class);
    AppRun.waitForText(main, "Episode 1: Assemble");
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-favorite-scene-play-from-here");
    AppRun.tap(main, main.getString(R.string.favorite_scene_list_play_from_here_button));
    EpisodeDetailFragment detail = opened(main, EpisodeDetailFragment.class);
    AppRun.idleUntil(() -> detail.getExoPlayer() != null, 10_000);
    assertEquals(1, detail.getViewModel().getVideoParameter().getPlayParam().getCurrentTime());
    assertTrue(detail.getExoPlayer().getCurrentPosition() >= 1000);
  }
}

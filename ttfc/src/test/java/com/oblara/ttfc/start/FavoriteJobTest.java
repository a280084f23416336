package com.oblara.ttfc.start;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import com.google.android.material.tabs.TabLayout;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.activity.MainActivity;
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

/** The favourites tab (job 14) of a paid member, by finger. */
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
   * whose cancel goes back to the favourites.
   */
  @Test
  public void eachTabShowsItsListAndEditOpensItsEditor() {
    run.start();
    run.server.setPaid(SharedPreferencesManager.INSTANCE.getMemberId(), true);
    MainActivity main = run.start();
    AppRun.touch(main.findViewById(R.id.navigation_favorite));
    FavoriteFragment favorites = opened(main, FavoriteFragment.class);
    Class<?>[][] tabs = {
        {FavoriteProductionListFragment.class, FavoriteProductionEditFragment.class},
        {FavoriteContentListFragment.class, FavoriteContentEditFragment.class},
        {FavoriteSceneListFragment.class, FavoriteSceneEditListFragment.class}};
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
      AppRun.touch(editor.requireView().findViewById(R.id.cancel_button));
      AppRun.idleUntil(() -> !editor.isAdded() && favorites.isResumed() && favorites.requireView().isShown(), 10_000);
      assertEquals(position, favorites.binding.tablayout.getSelectedTabPosition());
    }
  }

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

/*
 * Makes the member paid, records one viewing status for episode 101 and restarts the app, then
 * walks from my page to the viewing history by touches. It checks that the history row's three
 * texts are shown without overlapping and that a touch on the row opens that episode. After the
 * back key, it turns on edit mode and touches the row, then checks that the row's selection screen
 * covers it. The helpers `row`, `text` and `shown` find the row by its episode title and measure
 * its views on screen. Screenshots are taken at both checked states.
 */
package com.oblara.ttfc.start;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.activity.MainActivity;
import com.oblara.ttfc.ui.fragment.EpisodeDetailFragment;
import com.oblara.ttfc.ui.fragment.EpisodeListFragment;
import com.oblara.ttfc.ui.fragment.ViewingHistoryFragment;
import com.oblara.ttfc.util.SharedPreferencesManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The viewing history (my page) of a paid member, by finger. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class HistoryJobTest {
  private final AppRun run = new AppRun();

  @After
  public void tearDown() {
    run.stop();
  }

  /**
   * A finger on a history row opens its episode. The row's texts lie one below
   * another beside its thumbnail (ttfc-history-row.png); in edit mode a finger on the row chooses it, and the chosen row
   * shows it (ttfc-history-chosen.png).
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void historyRowOpensItsEpisode() throws Exception {
    // The first start creates the member, so `getMemberId` has a value to mark paid, and the start
    // at 48 sees the paid state and the recorded viewing.
    run.start();
    run.server.setPaid(SharedPreferencesManager.INSTANCE.getMemberId(), true);
    watched(101);
    MainActivity main = run.start();
    AppRun.touch(main.findViewById(R.id.navigation_mypage));
    AppRun.idleUntil(() -> main.findViewById(R.id.mypage_viewing_history_label) != null, 10_000);
    AppRun.touch(main.findViewById(R.id.mypage_viewing_history_label));
    // The history loads after the fragment appears, so the wait polls until its view shows the
    // episode title.
    AppRun.idleUntil(() -> {
      ViewingHistoryFragment history = AppRun.findFragment(main.getSupportFragmentManager(), ViewingHistoryFragment.class);
      return history != null && history.getView() != null && AppRun.visibleTexts(history.getView()).contains("Episode 1: Assemble");
    }, 10_000);
    View history = AppRun.findFragment(main.getSupportFragmentManager(), ViewingHistoryFragment.class).requireView();
    View row = row(history);
    List<View> texts = new ArrayList<>();
    for (int id : new int[] {R.id.viewing_date, R.id.content_title, R.id.episode_title}) texts.add(row.findViewById(id));
    // Each pair of texts is compared by on-screen rectangles, and `a == b` skips a view's
    // comparison with itself; three texts give six real comparisons.
    for (View a : texts) {
      assertTrue(a + " shows no text", a.isShown() && a.getWidth() > 0 && a.getHeight() > 0);
      for (View b : texts) assertTrue(a + " lies on " + b, a == b || !Rect.intersects(shown(a), shown(b)));
    }
    AppRun.screenshot(history, "ttfc-history-row");
    // a finger on the row's episode title: the row's layer under its texts opens the episode
    AppRun.touch(row.findViewById(R.id.episode_title), ((ViewGroup) row).getChildAt(1));
    AppRun.idleUntil(() -> {
      EpisodeDetailFragment detail = AppRun.findFragment(main.getSupportFragmentManager(), EpisodeDetailFragment.class);
      EpisodeListFragment list = AppRun.findFragment(main.getSupportFragmentManager(), EpisodeListFragment.class);
      // Either outcome passes: an episode detail whose title matches, or a resumed episode list
      // that shows the title.
      return detail != null && detail.isResumed() && "Episode 1: Assemble".equals(detail.getViewModel().getEpisodeTitle())
          || list != null && list.isResumed() && list.getView() != null && AppRun.visibleTexts(list.getView()).contains("Episode 1: Assemble");
    }, 10_000);

    main.getOnBackPressedDispatcher().onBackPressed(); // the system's back key
    AppRun.idleUntil(() -> {
      ViewingHistoryFragment f = AppRun.findFragment(main.getSupportFragmentManager(), ViewingHistoryFragment.class);
      return f != null && f.isResumed() && f.getView() != null && f.getView().isShown();
    }, 10_000);
    View again = AppRun.findFragment(main.getSupportFragmentManager(), ViewingHistoryFragment.class).requireView();
    AppRun.touch(again.findViewById(R.id.edit_button));
    // Edit mode is on once the delete button shows, and only then does a touch on the row choose
    // it.
    AppRun.idleUntil(() -> again.findViewById(R.id.delete_button).isShown(), 10_000);
    View chosen = row(again);
    AppRun.touch(chosen.findViewById(R.id.episode_title), ((ViewGroup) chosen).getChildAt(1));
    // The row is looked up again on each poll and below, so a row view rebound after the touch is
    // still the one measured.
    AppRun.idleUntil(() -> row(again).findViewById(R.id.selected_screen).isShown(), 10_000);
    View screen = row(again).findViewById(R.id.selected_screen);
    assertTrue("the chosen row's screen covers the row", screen.getWidth() == row(again).getWidth() && screen.getHeight() == row(again).getHeight());
    AppRun.screenshot(again, "ttfc-history-chosen");
  }

  /** The history row of "Episode 1: Assemble" under {@code view}. */
  private static View row(View view) {
    View row = text(view, "Episode 1: Assemble");
    while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
    return row;
  }

  private static Rect shown(View view) {
    Rect r = new Rect();
    // Fills `r` with the part of the view visible in window coordinates, so clipped views give
    // smaller rectangles.
    view.getGlobalVisibleRect(r);
    return r;
  }

  /** The member watched episode {@code episodeId} on this device before: the app's viewing status, as it sends it. */
  private void watched(int episodeId) throws Exception {
    // For episode 101 this sends {"episode_id":101,"current_time":30,"viewed_percentage":40} as
    // the member.
    run.asMember("send_viewing_status", "{\"episode_id\":" + episodeId + ",\"current_time\":30,\"viewed_percentage\":40}");
  }

  private static View text(View view, String text) {
    // This is a depth-first search that returns the first shown TextView, in child order, whose
    // text equals `text` exactly.
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = text(((ViewGroup) view).getChildAt(i), text);
      if (found != null) return found;
    }
    return null;
  }
}

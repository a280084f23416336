package com.oblara.ttfc.start;

import static org.junit.Assert.assertTrue;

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
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The viewing history (my page) of a paid member, by finger. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class HistoryJobTest {
  private final AppRun run = new AppRun();

  @After
  public void tearDown() {
    run.stop();
  }

  /** Issue 35 item 11: a finger on a history row opens its episode. */
  @Test
  public void historyRowOpensItsEpisode() throws Exception {
    run.start();
    run.server.setPaid(SharedPreferencesManager.INSTANCE.getMemberId(), true);
    watched(101);
    MainActivity main = run.start();
    AppRun.touch(main.findViewById(R.id.navigation_mypage));
    AppRun.idleUntil(() -> main.findViewById(R.id.mypage_viewing_history_label) != null, 10_000);
    AppRun.touch(main.findViewById(R.id.mypage_viewing_history_label));
    AppRun.idleUntil(() -> {
      ViewingHistoryFragment history = AppRun.findFragment(main.getSupportFragmentManager(), ViewingHistoryFragment.class);
      return history != null && history.getView() != null && AppRun.visibleTexts(history.getView()).contains("Episode 1: Assemble");
    }, 10_000);
    View history = AppRun.findFragment(main.getSupportFragmentManager(), ViewingHistoryFragment.class).requireView();
    View title = text(history, "Episode 1: Assemble");
    View row = title;
    while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
    // a finger on the row's episode title: whatever of the row lies under it (its title area, or the thumbnail the
    // title's first letters lie on) opens the episode
    AppRun.touch(title, row);
    AppRun.idleUntil(() -> {
      EpisodeDetailFragment detail = AppRun.findFragment(main.getSupportFragmentManager(), EpisodeDetailFragment.class);
      EpisodeListFragment list = AppRun.findFragment(main.getSupportFragmentManager(), EpisodeListFragment.class);
      return detail != null && detail.isResumed() && "Episode 1: Assemble".equals(detail.getViewModel().getEpisodeTitle())
          || list != null && list.isResumed() && list.getView() != null && AppRun.visibleTexts(list.getView()).contains("Episode 1: Assemble");
    }, 10_000);
  }

  /** The member watched episode {@code episodeId} on this device before: the app's viewing status, as it sends it. */
  private void watched(int episodeId) throws Exception {
    OkHttpClient client = new OkHttpClient();
    String body = "{\"episode_id\":" + episodeId + ",\"current_time\":30,\"viewed_percentage\":40}";
    try (Response r = client.newCall(new Request.Builder().url(run.server.baseUrl() + "/send_viewing_status")
        .header("Cookie", "ttfc_token=" + SharedPreferencesManager.INSTANCE.getToken())
        .post(RequestBody.create(body, MediaType.get("application/json"))).build()).execute()) {
      assertTrue("send_viewing_status answered " + r.code(), r.isSuccessful());
    }
  }

  private static View text(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = text(((ViewGroup) view).getChildAt(i), text);
      if (found != null) return found;
    }
    return null;
  }
}

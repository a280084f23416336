package com.oblara.ttfc.start;

import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.activity.MainActivity;
import com.oblara.ttfc.ui.fragment.EpisodeDetailFragment;
import com.oblara.ttfc.ui.fragment.EpisodeListFragment;
import com.oblara.ttfc.util.SharedPreferencesManager;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The episode detail's video player, against the stand-in server, by finger. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PlayerJobTest {
  private final AppRun run = new AppRun();

  @After
  public void tearDown() {
    run.stop();
  }


  /**
   * Job 6 by finger: on an episode's detail before play (no text on another: ttfc-episode-detail.png) the next-episode
   * arrow opens episode 2 and the previous-episode arrow episode 1 again; after play, the player's controls pause, skip
   * forward and back, and go full screen; the content title opens the content's episodes.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void videoPlayerControlsByFinger() throws Exception {
    run.start();
    run.server.setPaid(SharedPreferencesManager.INSTANCE.getMemberId(), true);
    MainActivity main = run.start("toeitokusatsu://episode/10/101/0");
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), EpisodeDetailFragment.class) != null, 10_000);
    EpisodeDetailFragment detail = AppRun.findFragment(main.getSupportFragmentManager(), EpisodeDetailFragment.class);
    AppRun.idleUntil(() -> "Episode 1: Assemble".equals(detail.getViewModel().getEpisodeTitle()), 10_000);
    AppRun.idleUntil(() -> detail.requireView().findViewById(R.id.right_arrow_button) != null, 10_000);
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-episode-detail");
    AppRun.touch(detail.requireView().findViewById(R.id.right_arrow_button));
    AppRun.idleUntil(() -> "Episode 2: The Base Under the Old Harbour, Found on a Stormy Night".equals(detail.getViewModel().getEpisodeTitle()), 10_000);
    AppRun.idleUntil(() -> detail.requireView().findViewById(R.id.left_arrow_button) != null, 10_000);
    AppRun.touch(detail.requireView().findViewById(R.id.left_arrow_button));
    AppRun.idleUntil(() -> "Episode 1: Assemble".equals(detail.getViewModel().getEpisodeTitle()), 10_000);

    AppRun.touch(detail.requireView().findViewById(R.id.play_button));
    AppRun.idleUntil(() -> detail.getExoPlayer() != null, 10_000);
    ExoPlayer player = detail.getExoPlayer();
    PlayerView view = detail.binding.playerView;
    AppRun.idleUntil(() -> player.getDuration() > 0, 10_000);
    showControls(view);
    AppRun.touch(view.findViewById(R.id.exo_pause));
    AppRun.idleUntil(() -> !player.getPlayWhenReady(), 5_000);
    showControls(view);
    long before = player.getCurrentPosition();
    AppRun.touch(view.findViewById(R.id.short_forward));
    AppRun.idleUntil(() -> player.getCurrentPosition() > before, 5_000);
    long after = player.getCurrentPosition();
    showControls(view);
    AppRun.touch(view.findViewById(R.id.short_rewind));
    AppRun.idleUntil(() -> player.getCurrentPosition() < after, 5_000);
    showControls(view);
    AppRun.touch(view.findViewById(R.id.custom_ui_maximize));
    assertTrue(List.of(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
        .contains(main.getRequestedOrientation()));

    AppRun.touch(detail.requireView().findViewById(R.id.content_title_button));
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), EpisodeListFragment.class) != null, 10_000);
  }

  /** The player's controls show (a finger on the picture shows them when they have hidden). */
  private static void showControls(PlayerView view) {
    if (!view.findViewById(R.id.exo_progress).isShown()) AppRun.touch(view);
    AppRun.idleUntil(() -> view.findViewById(R.id.exo_progress).isShown(), 5_000);
  }

  /**
   * A finger's drag over {@code v}: DOWN at (fx0, fy0), MOVEs, UP at (fx1, fy1), in fractions of v's width and height,
   * sent through its window. Fails when the start point is off the window or outside v's shown part, or a window above
   * v's takes it beyond 10 s.
   */
  static void drag(View v, float fx0, float fy0, float fx1, float fy1) {
    AppRun.idle();
    View root = v.getRootView();
    assertTrue(v + " is not shown", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
    int[] in = new int[2];
    v.getLocationInWindow(in);
    float x0 = in[0] + v.getWidth() * fx0, y0 = in[1] + v.getHeight() * fy0;
    float x1 = in[0] + v.getWidth() * fx1, y1 = in[1] + v.getHeight() * fy1;
    Rect shown = new Rect();
    assertTrue(v + ": the drag's start " + x0 + "," + y0 + " is not on screen " + shown,
        v.getGlobalVisibleRect(shown) && shown.contains((int) x0, (int) y0) && y0 < root.getHeight());
    if (AppRun.waitUncovered(root, x0, y0, "the drag over " + v)) {
      drag(v, fx0, fy0, fx1, fy1);
      return;
    }
    long t = SystemClock.uptimeMillis();
    send(root, t, t, MotionEvent.ACTION_DOWN, x0, y0);
    int steps = 10;
    for (int i = 1; i <= steps; i++) {
      send(root, t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps);
    }
    send(root, t, t + steps * 10 + 10, MotionEvent.ACTION_UP, x1, y1);
    AppRun.idle();
  }

  private static void send(View root, long down, long at, int action, float x, float y) {
    MotionEvent e = MotionEvent.obtain(down, at, action, x, y, 0);
    root.dispatchTouchEvent(e);
    e.recycle();
  }
}

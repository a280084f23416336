package com.oblara.ttfc.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.activity.MainActivity;
import com.oblara.ttfc.ui.fragment.EpisodeDetailFragment;
import com.oblara.ttfc.ui.fragment.EpisodeListFragment;
import com.oblara.ttfc.ui.fragment.FavoriteSceneListFragment;
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment;
import com.oblara.ttfc.ui.fragment.RegistSceneFavoriteFragment;
import com.oblara.ttfc.ui.fragment.VideoSettingDialogFragment;
import com.google.gson.JsonObject;
import com.oblara.ttfc.util.SharedPreferencesManager;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
   * By finger: on an episode's detail before play (no text on another: ttfc-episode-detail.png) the next-episode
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

  /**
   * The player's settings sheet by finger (no text on another: ttfc-video-setting.png): a choice undone by Cancel
   * leaves the settings; quality, speed (slider, then plus twice and minus once), continuous play, subtitles and skip
   * chosen and applied are saved, and the player of a new start plays with them.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void videoSettingsAppliedByFinger() throws Exception {
    run.start();
    run.server.setPaid(SharedPreferencesManager.INSTANCE.getMemberId(), true);
    String link = "toeitokusatsu://episode/10/101/0";
    EpisodeDetailFragment detail = playing(run.start(link));
    View sheet = openSettings(detail);
    StartScreen.screenshot(sheet, "ttfc-video-setting");
    SharedPreferencesManager prefs = SharedPreferencesManager.INSTANCE;
    float speed = prefs.getPlaybackSpeed();
    tapIn(sheet, "360p");
    AppRun.touch(sheet.findViewById(R.id.slider_plus_button));
    tapIn(sheet, "Cancel");
    AppRun.idleUntil(() -> !sheet.isShown(), 5_000);
    assertEquals(0, prefs.getVideoHeight());
    assertEquals(speed, prefs.getPlaybackSpeed(), 0.001f);

    View again = openSettings(detail);
    tapIn(again, "360p");
    View slider = again.findViewById(R.id.playback_speed_slider);
    PostJobTest.scrollIntoView(slider);
    drag(slider, 0.5f, 0.5f, 0.8f, 0.5f);
    float dragged = shownSpeed(again);
    assertTrue("the slider moved the speed up: " + dragged, dragged > speed + 0.2f && dragged < 2.0f);
    AppRun.touch(again.findViewById(R.id.slider_plus_button));
    AppRun.touch(again.findViewById(R.id.slider_plus_button));
    AppRun.touch(again.findViewById(R.id.slider_minus_button));
    assertEquals(dragged + 0.05f, shownSpeed(again), 0.001f);
    tapIn(again, "Off");
    tapIn(again, "Japanese");
    tapIn(again, "Don't skip");
    tapIn(again, "Apply");
    AppRun.idleUntil(() -> !again.isShown(), 5_000);
    assertEquals(360, prefs.getVideoHeight());
    assertEquals(dragged + 0.05f, prefs.getPlaybackSpeed(), 0.001f);
    assertFalse(prefs.isContinuousPlay());
    assertEquals("ja", prefs.getCurrentSubtitleSetting());
    assertEquals(2, prefs.getSkipSetting());

    EpisodeDetailFragment next = playing(run.start(link));
    ExoPlayer player = next.getExoPlayer();
    assertEquals(dragged + 0.05f, player.getPlaybackParameters().speed, 0.001f);
    assertEquals(360, player.getTrackSelectionParameters().maxVideoHeight);
    assertEquals(View.VISIBLE, next.binding.playerView.getSubtitleView().getVisibility());
    assertFalse(next.getViewModel().getContinuous());
    assertEquals(2, next.getViewModel().skipSetting());
  }

  /**
   * A scene kept as a favourite by finger: unpaid, the full-screen player's scene button opens the registration
   * sheet; paid, it opens the scene sheet (no text on another: ttfc-regist-scene.png), whose Cancel stores nothing, and
   * Save stores the scene where the video stood, which the sheet's move button then shows in the favourite scenes.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void sceneSavedByFinger() throws Exception {
    run.start();
    String link = "toeitokusatsu://episode/10/101/0";
    MainActivity main = run.start(link);
    EpisodeDetailFragment detail = playing(main);
    sceneButton(detail);
    PostJobTest.opened(main, NewMemberRegistrationDialogFragment.class);

    long me = SharedPreferencesManager.INSTANCE.getMemberId();
    run.server.setPaid(me, true);
    main = run.start(link);
    detail = playing(main);
    sceneButton(detail);
    View sheet = PostJobTest.opened(main, RegistSceneFavoriteFragment.class).requireDialog().getWindow().getDecorView();
    StartScreen.screenshot(sheet, "ttfc-regist-scene");
    tapIn(sheet, "Cancel");
    AppRun.idleUntil(() -> !sheet.isShown(), 5_000);
    assertTrue(run.server.store().scenes().isEmpty());

    long at = detail.getExoPlayer().getCurrentPosition() / 1000;
    sceneButton(detail);
    View again = PostJobTest.opened(main, RegistSceneFavoriteFragment.class).requireDialog().getWindow().getDecorView();
    tapIn(again, "Save");
    AppRun.idleUntil(() -> JobTest.find(again, "Scene added to your favorites.") != null, 10_000);
    List<JsonObject> scenes = run.server.store().scenes();
    assertEquals(1, scenes.size());
    assertEquals(me, scenes.get(0).get("member_id").getAsLong());
    assertEquals(101, scenes.get(0).get("episode_id").getAsInt());
    assertEquals(at, scenes.get(0).get("start_time").getAsLong());
    StartScreen.assertTextsApart(again);
    tapIn(again, "See favorite scenes");
    PostJobTest.opened(main, FavoriteSceneListFragment.class);
  }

  /**
   * In the player's settings sheet a finger on a speed mark under the slider ("1.5") chooses that speed,
   * which Apply saves.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void speedMarkTappedIsApplied() throws Exception {
    run.start();
    run.server.setPaid(SharedPreferencesManager.INSTANCE.getMemberId(), true);
    View sheet = openSettings(playing(run.start("toeitokusatsu://episode/10/101/0")));
    tapIn(sheet, "1.5");
    tapIn(sheet, "Apply");
    AppRun.idleUntil(() -> !sheet.isShown(), 5_000);
    assertEquals(1.5f, SharedPreferencesManager.INSTANCE.getPlaybackSpeed(), 0.001f);
  }

  /** The episode's detail from the link, its play button touched, until the video has its length. */
  private static EpisodeDetailFragment playing(MainActivity main) {
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), EpisodeDetailFragment.class) != null, 10_000);
    EpisodeDetailFragment detail = AppRun.findFragment(main.getSupportFragmentManager(), EpisodeDetailFragment.class);
    AppRun.idleUntil(() -> detail.getView() != null && detail.requireView().findViewById(R.id.play_button) != null
        && detail.requireView().findViewById(R.id.play_button).isShown(), 10_000);
    AppRun.idleUntil(AppRun::requestsAnswered, 10_000);
    AppRun.touch(detail.requireView().findViewById(R.id.play_button));
    AppRun.idleUntil(() -> detail.getExoPlayer() != null && detail.getExoPlayer().getDuration() > 0, 10_000);
    return detail;
  }

  /** The settings button of the player's controls touched; the sheet's window. */
  private static View openSettings(EpisodeDetailFragment detail) {
    AppRun.touch(detail.binding.toolbar.findViewById(R.id.toolbar_ui_setting));
    AppRun.idleUntil(() -> AppRun.findFragment(detail.getChildFragmentManager(), VideoSettingDialogFragment.class) != null, 5_000);
    VideoSettingDialogFragment f = AppRun.findFragment(detail.getChildFragmentManager(), VideoSettingDialogFragment.class);
    AppRun.idleUntil(() -> f.getDialog() != null && f.requireDialog().isShowing(), 5_000);
    View root = f.requireDialog().getWindow().getDecorView();
    AppRun.idleUntil(() -> JobTest.find(root, "Auto") != null, 5_000);
    return root;
  }

  /**
   * The player goes full screen by its button (the device turns as the app asks: the test turns Robolectric's screen),
   * then the scene button of its controls is touched.
   */
  private void sceneButton(EpisodeDetailFragment detail) {
    PlayerView view = detail.binding.playerView;
    if (detail.getResources().getConfiguration().orientation != android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
      showControls(view);
      AppRun.touch(view.findViewById(R.id.custom_ui_maximize));
      RuntimeEnvironment.setQualifiers("+land");
      run.main.configurationChange();
      AppRun.idle();
    }
    showControls(view);
    AppRun.touch(view.findViewById(R.id.video_controller_scene_button));
  }

  /** The speed the sheet shows ("1.10倍"). */
  private static float shownSpeed(View sheet) {
    String t = ((android.widget.TextView) sheet.findViewById(R.id.playback_speed_value)).getText().toString();
    return Float.parseFloat(t.replace("倍", ""));
  }

  /** Taps the text under {@code root} as a finger: its nearest clickable view takes the touch. */
  private static void tapIn(View root, String text) {
    AppRun.idleUntil(() -> JobTest.find(root, text) != null, 5_000);
    View at = JobTest.find(root, text);
    PostJobTest.scrollIntoView(at);
    View v = at;
    while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
    AppRun.touch(at, v);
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

  /**
   * While a finger drags the playing video's seek bar, the tile of that time shows above the bar with its
   * time (no text on another in the window; ttfc-seek-preview.png), and it leaves when the finger lifts.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void seekPreviewShownWhileDragging() throws Exception {
    run.start();
    EpisodeDetailFragment detail = playing(run.start("toeitokusatsu://episode/10/101/0"));
    seekPreview(detail, "ttfc-seek-preview");
  }

  /**
   * Once the player has its tiles, a finger goes DOWN on the seek bar's thumb and MOVEs to three quarters of the bar
   * (1.5 s of the 2 s video): the tile shows above the bar with "00:01" (a screenshot; no text on another in the
   * window); UP, it leaves.
   */
  static void seekPreview(EpisodeDetailFragment detail, String shot) throws Exception {
    PlayerView view = detail.binding.playerView;
    AppRun.idleUntil(() -> detail.getViewModel().getThumbnailUrlFromCurrentPosition(0) != null, 10_000);
    showControls(view);
    View bar = view.findViewById(R.id.exo_progress), root = view.getRootView();
    ImageView tile = view.findViewById(R.id.imageView);
    TextView time = view.findViewById(R.id.previewSeekTimeText);
    int[] in = new int[2];
    bar.getLocationInWindow(in);
    float pad = 8 * bar.getResources().getDisplayMetrics().density; // the thumb's half width at each end
    float y = in[1] + bar.getHeight() / 2f, x0 = in[0] + pad + (bar.getWidth() - 2 * pad)
        * detail.getExoPlayer().getCurrentPosition() / detail.getExoPlayer().getDuration();
    float x1 = in[0] + bar.getWidth() * 0.75f;
    assertFalse(AppRun.waitUncovered(root, x0, y, "the seek bar"));
    long t = SystemClock.uptimeMillis();
    send(root, t, t, MotionEvent.ACTION_DOWN, x0, y);
    for (int i = 1; i <= 5; i++) send(root, t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 5, y);
    AppRun.idleUntil(() -> tile.getDrawable() != null, 10_000);
    int[] at = new int[2];
    tile.getLocationInWindow(at);
    assertTrue(tile.isShown() && tile.getWidth() > 0 && tile.getHeight() > 0 && at[1] + tile.getHeight() <= in[1]);
    assertTrue(time.isShown());
    assertEquals("00:01", time.getText().toString());
    AppRun.screenshot(root, shot);
    StartScreen.assertTextsApart(root);
    send(root, t, t + 100, MotionEvent.ACTION_UP, x1, y);
    AppRun.idle();
    assertFalse(tile.isShown() || time.isShown());
  }

  /**
   * On the playing video in portrait, the player's up arrow shows light on the black player (its box
   * in the drawn window has light pixels; ttfc-player-up-arrow.png), and a finger on it goes back.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void playerUpArrowShowsAndGoesBack() throws Exception {
    run.start();
    MainActivity main = run.start("toeitokusatsu://episode/10/101/0");
    EpisodeDetailFragment detail = playing(main);
    View arrow = PlaylistJobTest.upArrow(detail.binding.toolbar);
    AppRun.idleUntil(arrow::isShown, 5_000);
    View root = arrow.getRootView();
    android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
    root.draw(new android.graphics.Canvas(drawn));
    AppRun.screenshot(root, "ttfc-player-up-arrow");
    int[] at = new int[2];
    arrow.getLocationInWindow(at);
    int light = 0;
    for (int x = at[0]; x < at[0] + arrow.getWidth(); x++) {
      for (int y = at[1]; y < at[1] + arrow.getHeight(); y++) {
        int c = drawn.getPixel(x, y);
        if (android.graphics.Color.red(c) > 0xC0 && android.graphics.Color.green(c) > 0xC0 && android.graphics.Color.blue(c) > 0xC0) light++;
      }
    }
    assertTrue("the up arrow's " + arrow.getWidth() + "x" + arrow.getHeight() + " box has no light pixel", light > 0);
    AppRun.touch(arrow);
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), EpisodeDetailFragment.class) == null, 10_000);
  }
}

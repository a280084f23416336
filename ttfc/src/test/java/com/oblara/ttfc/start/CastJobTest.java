package com.oblara.ttfc.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.activity.MainActivity;
import com.oblara.ttfc.ui.fragment.EpisodeDetailFragment;
import com.oblara.ttfc.util.ChromeCastManager;
import com.oblara.ttfc.util.SharedPreferencesManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The cast job, against the stand-in server. There are no Play services here, so the app's
 * CastContext stays unset; the test hands ChromeCastManager a session the way the Cast
 * framework's session manager does (onSessionStarted), on a cast device stand-in (Device, stubs/ttfc-host).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class CastJobTest {
  private final AppRun run = new AppRun();
  private Device device;

  @After
  public void tearDown() {
    if (device != null) ChromeCastManager.INSTANCE.onSessionEnded(device, 0);
    run.stop();
  }

  /**
   * A session started on a playing episode sends it to the device with the server's cast
   * play-log key; when the device finishes it (continuous play on), the next episode is fetched
   * (episode detail, play params, play-log key) and sent.
   */
  @Test
  public void castSessionPlaysEpisodeAndGoesOnToTheNext() {
    run.start();
    long memberId = SharedPreferencesManager.INSTANCE.getMemberId();
    run.server.setPaid(memberId, true);
    MainActivity main = run.start("toeitokusatsu://episode/10/101/0");
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), EpisodeDetailFragment.class) != null, 10_000);
    EpisodeDetailFragment detail = AppRun.findFragment(main.getSupportFragmentManager(), EpisodeDetailFragment.class);
    AppRun.idleUntil(() -> "Episode 1: Assemble".equals(detail.getViewModel().getEpisodeTitle()), 10_000);
    AppRun.touch(detail.requireView().findViewById(R.id.play_button));
    AppRun.idleUntil(() -> detail.getViewModel().getVideoParameter() != null, 10_000);

    device = new Device(main);
    ChromeCastManager.INSTANCE.onSessionStarted(device, "session-1");
    AppRun.idleUntil(() -> device.loaded.size() == 1, 10_000);
    MediaLoadRequestData first = device.loaded.get(0);
    assertEquals(run.server.baseUrl() + "/media/hls/ep101.m3u8", first.getMediaInfo().getContentId());
    assertEquals("Episode 1: Assemble", first.getMediaInfo().getMetadata().getString(MediaMetadata.KEY_TITLE));
    assertEquals("cast-" + memberId + "-101", first.getCustomData().optString("playlog_key"));
    assertEquals(1, first.getMediaInfo().getMediaTracks().size());
    AppRun.idleUntil(() -> Boolean.TRUE.equals(detail.getViewModel().isShowChromeCastLabel().getValue()), 5_000);
    assertFalse(Boolean.TRUE.equals(detail.getViewModel().isShowPlayerView().getValue()));

    device.finish();
    AppRun.idleUntil(() -> device.loaded.size() == 2, 10_000);
    MediaLoadRequestData next = device.loaded.get(1);
    assertEquals(run.server.baseUrl() + "/media/hls/ep102.m3u8", next.getMediaInfo().getContentId());
    assertEquals("Episode 2: The Base Under the Old Harbour, Found on a Stormy Night", next.getMediaInfo().getMetadata().getString(MediaMetadata.KEY_TITLE));
    assertEquals("cast-" + memberId + "-102", next.getCustomData().optString("playlog_key"));
    assertEquals(0L, next.getCurrentTime());
    assertTrue(next.getAutoplay());
    assertEquals(102, ChromeCastManager.INSTANCE.getEpisodeId());
  }

  /**
   * The content's last episode finished on the device has no next one to send; an episode played on the
   * device after that still goes on to its next one when the device finishes it.
   */
  @Test
  public void continuousPlayGoesOnAfterTheLastEpisode() {
    run.start();
    run.server.setPaid(SharedPreferencesManager.INSTANCE.getMemberId(), true);
    MainActivity main = run.start("toeitokusatsu://episode/10/103/0");
    play(main, "Episode 3: Showdown");
    device = new Device(main);
    ChromeCastManager.INSTANCE.onSessionStarted(device, "session-1");
    AppRun.idleUntil(() -> device.loaded.size() == 1, 10_000);
    device.finish();
    AppRun.idle();

    play(run.start("toeitokusatsu://episode/10/101/0"), "Episode 1: Assemble"); // connected: sent to the device
    AppRun.idleUntil(() -> device.loaded.size() == 2, 10_000);
    device.finish();
    AppRun.idleUntil(() -> device.loaded.size() == 3, 10_000);
    assertEquals(run.server.baseUrl() + "/media/hls/ep102.m3u8", device.loaded.get(2).getMediaInfo().getContentId());
  }

  /** On the episode's detail that {@code main} opened, once it shows {@code title}, the play button touched. */
  private static void play(MainActivity main, String title) {
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), EpisodeDetailFragment.class) != null, 10_000);
    EpisodeDetailFragment detail = AppRun.findFragment(main.getSupportFragmentManager(), EpisodeDetailFragment.class);
    AppRun.idleUntil(() -> title.equals(detail.getViewModel().getEpisodeTitle()), 10_000);
    AppRun.touch(detail.requireView().findViewById(R.id.play_button));
    AppRun.idleUntil(() -> detail.getViewModel().getVideoParameter() != null, 10_000);
  }
}

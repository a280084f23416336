package com.oblara.ttfc.start;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.oblara.ttfc.ContentType;
import com.oblara.ttfc.R;
import com.oblara.ttfc.data.database.DownloadDatabase;
import com.oblara.ttfc.data.database.DownloadEvent;
import com.oblara.ttfc.data.database.DownloadService;
import com.oblara.ttfc.data.database.DownloadStatus;
import com.oblara.ttfc.data.database.DownloadThread;
import com.oblara.ttfc.data.database.entity.DownloadEntity;
import com.oblara.ttfc.ui.activity.MainActivity;
import com.oblara.ttfc.ui.activity.OfflineActivity;
import com.oblara.ttfc.ui.activity.SplashActivity;
import com.oblara.ttfc.ui.fragment.DownloadContentDetailFragment;
import com.oblara.ttfc.ui.fragment.DownloadContentListFragment;
import com.oblara.ttfc.ui.fragment.DownloadDeviceListFragment;
import com.oblara.ttfc.ui.fragment.DownloadImageQualitySettingFragment;
import com.oblara.ttfc.ui.fragment.DownloadSettingFragment;
import com.oblara.ttfc.ui.fragment.DownloadStorageSettingFragment;
import com.oblara.ttfc.ui.fragment.AudioDetailFragment;
import com.oblara.ttfc.ui.fragment.AudioPlayerFragment;
import com.oblara.ttfc.ui.fragment.EpisodeDetailFragment;
import com.oblara.ttfc.ui.fragment.EpisodeListFragment;
import com.oblara.ttfc.ui.MediaPlaybackService;
import com.oblara.ttfc.util.AudioManager;
import androidx.media.MediaBrowserServiceCompat;
import com.oblara.ttfc.util.SharedPreferencesManager;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPopupMenu;
import stubs.ttfc.TtfcServer;
import timber.log.Timber;

/** Downloads of episodes: started from the episode detail, fetched by the download service, listed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's own TLS reaches the stand-in's https (Conscrypt can't set up the JDK's TLS)
public class DownloadJobTest {
  private static final String EPISODE_LINK = "toeitokusatsu://episode/10/101/0";
  private static final int VIDEO = ContentType.VIDEO.ordinal();
  private static final int AUDIO = ContentType.AUDIO.ordinal();
  private static final String LONG_CONTENT = "Star Rangers Movie: The Last Stand at the Old Harbour Base";
  private final AppRun run = new AppRun();
  private final SSLSocketFactory systemTls = HttpsURLConnection.getDefaultSSLSocketFactory();
  private ServiceController<DownloadService> service;
  private ServiceController<MediaPlaybackService> player;
  private final List<ActivityController<?>> offline = new ArrayList<>();

  /** What a new process starts with (earlier tests' statics stay in the test JVM): no download queues. */
  @Before
  public void newProcess() {
    DownloadService.Companion.getThreadList().clear();
    DownloadService.Companion.getPrepareThreadList().clear();
  }

  @After
  public void tearDown() {
    for (ActivityController<?> c : offline) if (!c.get().isDestroyed()) c.pause().stop().destroy();
    if (service != null) service.unbind().destroy();
    if (player != null) {
      // the player lives in the app's process: the next test starts as a new process would
      AudioManager.INSTANCE.release(false);
      AudioManager.INSTANCE.setPlaying(false);
      player.destroy();
    }
    HttpsURLConnection.setDefaultSSLSocketFactory(systemTls);
    run.stop();
  }

  /** A paid member taps the episode's download button: the HLS is stored for the local server, and listed. */
  @Test
  public void paidMemberDownloadsEpisodeAndFindsItListed() {
    MainActivity main = download();
    DownloadEntity stored = DownloadDatabase.Companion.getInstance().downloadDao().findByPrimaryKey(VIDEO, 101);
    assertEquals("Episode 1: Assemble", stored.getEpisodeTitle());
    assertEquals("http://localhost:10080/" + DownloadThread.DOWNLOAD_DIR + "/0-101/master.m3u8", stored.getMovieUrl());
    File dir = new File(DownloadThread.Companion.makeVodDownloadDir(run.app, VIDEO, 101, false));
    assertTrue(new File(dir, "master.m3u8").isFile());
    assertTrue(new File(dir, "moviefiles/seg0.ts").length() > 0);

    AppRun.touch(main.findViewById(R.id.navigation_mypage));
    AppRun.idleUntil(() -> main.findViewById(R.id.mypage_download_label) != null, 10_000);
    AppRun.touch(main.findViewById(R.id.mypage_download_label));
    AppRun.idleUntil(() -> {
      DownloadContentListFragment list = AppRun.findFragment(main.getSupportFragmentManager(), DownloadContentListFragment.class);
      return list != null && list.getView() != null && AppRun.visibleTexts(list.getView()).contains("Star Rangers TV");
    }, 10_000);
  }

  /**
   * With no network, a start with a stored download opens the offline screen; its episode, tapped in the
   * downloaded content, is served to the player by the app's local server on port 10080 from the stored files.
   * My page and the offline list count one episode; the offline rows' texts and marks lie apart
   * (ttfc-offline-list.png, ttfc-offline-episodes.png).
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts as wide as drawn: a finger on a title lands beside the row's icon
  public void offlineStartPlaysDownloadFromLocalServer() throws Exception {
    MainActivity main = download();
    AppRun.touch(main.findViewById(R.id.navigation_mypage));
    AppRun.idleUntil(() -> text(main, R.id.download_detail).startsWith("Episodes: 1 · "), 10_000);
    OfflineActivity screen = startOffline();
    AppRun.waitForText(screen, "Star Rangers TV");
    assertTrue(text(screen, R.id.top_label).startsWith("Episodes: 1 · "));
    StartScreen.screenshot(screen.getWindow().getDecorView(), "ttfc-offline-list");
    // each row's tap area lies behind its texts (the content row's inside its swipe layout's back view): a finger on the title reaches it
    View episode = offlineEpisodeRow(screen, "Star Rangers TV", "Episode 1: Assemble");
    StartScreen.screenshot(screen.getWindow().getDecorView(), "ttfc-offline-episodes");
    AppRun.touch(episode.findViewById(R.id.episode_title), ((ViewGroup) episode).getChildAt(1));
    AppRun.idleUntil(() -> AppRun.findFragment(screen.getSupportFragmentManager(), EpisodeDetailFragment.class) != null, 10_000);
    File dir = new File(DownloadThread.Companion.makeVodDownloadDir(run.app, VIDEO, 101, false));
    String local = DownloadDatabase.Companion.getInstance().downloadDao().findByPrimaryKey(VIDEO, 101).getMovieUrl();
    AppRun.idleUntil(() -> fetch(local) != null, 10_000);
    assertArrayEquals(Files.readAllBytes(new File(dir, "master.m3u8").toPath()), fetch(local));
    assertArrayEquals(Files.readAllBytes(new File(dir, "moviefiles/seg0.ts").toPath()),
        fetch(local.replace("master.m3u8", "moviefiles/seg0.ts")));

    // back in the downloaded episodes, the episode's row dragged aside shows its delete, whose tap
    // deletes that episode's download
    screen.getOnBackPressedDispatcher().onBackPressed();
    AppRun.idleUntil(() -> AppRun.findFragment(screen.getSupportFragmentManager(), EpisodeDetailFragment.class) == null, 10_000);
    AppRun.waitForText(screen, "Episode 1: Assemble");
    View row = rowOf(screen.getWindow().getDecorView(), "Episode 1: Assemble");
    View delete = ((ViewGroup) row).getChildAt(0);
    drag(row, -delete.getWidth() - 20);
    AppRun.touch(((ViewGroup) delete).getChildAt(0), delete);
    AppRun.idleUntil(() -> status() == -1, 10_000);
    assertFalse(new File(dir, "master.m3u8").exists());
  }

  /**
   * Offline, the only downloaded title's row dragged aside and its delete tapped: the screen's label counts
   * no episodes.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void offlineDeleteOfLastTitleCountsNoEpisodes() {
    download();
    OfflineActivity screen = startOffline();
    AppRun.waitForText(screen, "Star Rangers TV");
    View row = rowOf(screen.getWindow().getDecorView(), "Star Rangers TV");
    View delete = ((ViewGroup) row).getChildAt(0);
    drag(row, -delete.getWidth() - 20);
    AppRun.touch(((ViewGroup) delete).getChildAt(0), delete);
    AppRun.idleUntil(() -> status() == -1, 10_000);
    AppRun.idleUntil(() -> text(screen, R.id.top_label).startsWith("Episodes: 0 · "), 5_000);
  }

  /** With no network, the launcher's start (a download stored) opens the offline screen. */
  private OfflineActivity startOffline() {
    AppRun.splashRecheckAnswered(); // the online start's MainActivity, started again, comes before the offline one
    System.setProperty("ttfc.server", "http://127.0.0.1:1");
    ConnectivityManager cm = run.app.getSystemService(ConnectivityManager.class);
    shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
    while (shadowOf(run.app).getNextStartedActivity() != null) {
      // the online run's screens are left behind
    }
    Intent launch = run.app.getPackageManager().getLaunchIntentForPackage(run.app.getPackageName());
    offline.add(Robolectric.buildActivity(SplashActivity.class, launch).setup());
    AppRun.idleUntil(() -> shadowOf(run.app).peekNextStartedActivity() != null, 20_000);
    Intent next = shadowOf(run.app).getNextStartedActivity();
    assertEquals(OfflineActivity.class.getName(), next.getComponent().getClassName());
    ActivityController<OfflineActivity> controller = Robolectric.buildActivity(OfflineActivity.class, next).setup();
    offline.add(controller);
    return controller.get();
  }

  /**
   * Offline, a downloaded audio episode (its title tapped in the downloaded content) plays; minimised,
   * the mini player shows at the page's foot, where a finger on its play pauses and plays again, and one on full size
   * opens the player again.
   */
  @Test
  public void offlineMiniPlayerPlaysAndOpensFullSize() {
    run.start();
    run.server.setPaid(SharedPreferencesManager.INSTANCE.getMemberId(), true);
    MainActivity main = run.start("toeitokusatsu://episode/21/211/1");
    bindDownloads();
    AppRun.idleUntil(() -> {
      AudioDetailFragment detail = AppRun.findFragment(main.getSupportFragmentManager(), AudioDetailFragment.class);
      return detail != null && detail.getView() != null && detail.getView().findViewById(R.id.download_button) != null
          && detail.getView().findViewById(R.id.download_button).isShown();
    }, 10_000);
    View detail = AppRun.findFragment(main.getSupportFragmentManager(), AudioDetailFragment.class).requireView();
    if (detail.findViewById(R.id.onboarding_title).isShown()) { // the first run's guide, tapped away as in AudioJobTest
      ViewGroup page = (ViewGroup) detail.findViewById(R.id.send_post_button).getParent();
      AppRun.touch(page.getChildAt(page.indexOfChild(detail.findViewById(R.id.send_post_button)) + 1));
    }
    AppRun.touch(detail.findViewById(R.id.download_button));
    AppRun.idleUntil(() -> status(AUDIO, 211) == DownloadStatus.COMPLETE.getType(), 30_000);

    OfflineActivity screen = startOffline();
    View episode = offlineEpisodeRow(screen, "Iron Rider Radio", "Radio 1");
    AppRun.press(episode.findViewById(R.id.episode_title), ((ViewGroup) episode).getChildAt(1));
    Intent start = AudioJobTest.stepUntilStarted(run.app, MediaPlaybackService.class);
    player = ServiceController.of(new MediaPlaybackService(), start);
    player.get().onCreate();
    player.get().onStartCommand(start, 0, 1);
    shadowOf(run.app).setComponentNameAndServiceForBindService(start.getComponent(),
        player.get().onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
    AppRun.idleUntil(() -> AudioManager.INSTANCE.isPlaying(), 10_000);
    AppRun.idleUntil(() -> AppRun.findFragment(screen.getSupportFragmentManager(), AudioPlayerFragment.class) != null
        && AppRun.findFragment(screen.getSupportFragmentManager(), AudioPlayerFragment.class).getView() != null, 10_000);
    AppRun.touch(AppRun.findFragment(screen.getSupportFragmentManager(), AudioPlayerFragment.class).binding.shrinkButton);
    AppRun.idleUntil(() -> screen.findViewById(R.id.mini_audio_player).isShown(), 5_000);

    AppRun.touch(screen.findViewById(R.id.play_button));
    AppRun.idleUntil(() -> !AudioManager.INSTANCE.isPlaying(), 5_000);
    AppRun.touch(screen.findViewById(R.id.play_button));
    AppRun.idleUntil(() -> AudioManager.INSTANCE.isPlaying(), 5_000);
    AppRun.touch(screen.findViewById(R.id.fullsize_button));
    AppRun.idleUntil(() -> AppRun.findFragment(screen.getSupportFragmentManager(), AudioPlayerFragment.class) != null, 5_000);
  }

  /**
   * In the download list a finger on a content's title opens its downloaded episodes; the row
   * dragged to the side shows its delete, whose tap deletes the content's download. With the next episode
   * downloaded too, the episode lists (of a title with three, of one with one), my page and the download list (two)
   * say they count episodes, and each row's label, title and "Downloaded" mark lie apart (ttfc-download-list.png,
   * ttfc-download-episodes.png).
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts as wide as drawn: a finger on a title lands beside the row's icon
  public void downloadedContentOpensByTitleAndDeletesBySwipe() throws Exception {
    MainActivity first = download();
    EpisodeDetailFragment detail = AppRun.findFragment(first.getSupportFragmentManager(), EpisodeDetailFragment.class);
    AppRun.touch(detail.requireView().findViewById(R.id.right_arrow_button));
    AppRun.idleUntil(() -> "Episode 2: The Base Under the Old Harbour, Found on a Stormy Night".equals(detail.getViewModel().getEpisodeTitle()), 10_000);
    AppRun.touch(downloadButton(first));
    AppRun.idleUntil(() -> status(VIDEO, 102) == DownloadStatus.COMPLETE.getType(), 30_000);
    AppRun.touch(detail.requireView().findViewById(R.id.content_title_button));
    AppRun.waitForText(first, "Episodes: 3");
    MainActivity main = run.start("toeitokusatsu://content/11/0");
    AppRun.waitForText(main, "Episodes: 1");
    AppRun.touch(main.findViewById(R.id.navigation_mypage));
    AppRun.idleUntil(() -> text(main, R.id.download_detail).startsWith("Episodes: 2 · "), 10_000);
    AppRun.touch(main.findViewById(R.id.mypage_download_label));
    AppRun.idleUntil(() -> resumed(main, DownloadContentListFragment.class) != null
        && AppRun.visibleTexts(resumed(main, DownloadContentListFragment.class).requireView()).contains("Star Rangers TV"), 10_000);
    assertTrue(text(main, R.id.top_label).startsWith("Episodes: 2 · "));
    StartScreen.screenshot(resumed(main, DownloadContentListFragment.class).requireView(), "ttfc-download-list");
    View content = rowOf(resumed(main, DownloadContentListFragment.class).requireView(), "Star Rangers TV");
    AppRun.touch(content.findViewById(R.id.content_title), ((ViewGroup) content).getChildAt(1));
    AppRun.idleUntil(() -> resumed(main, DownloadContentDetailFragment.class) != null, 10_000);
    AppRun.waitForText(main, "Episode 2: The Base Under the Old Harbour, Found on a Stormy Night");
    AppRun.screenshot(resumed(main, DownloadContentDetailFragment.class).requireView(), "ttfc-download-episodes");
    // the long title wraps above its size and "Downloaded" mark (the row's Delete lies behind its front, so the front's column is checked)
    View long2 = rowOf(resumed(main, DownloadContentDetailFragment.class).requireView(), "Episode 2: The Base Under the Old Harbour, Found on a Stormy Night");
    assertTrue(((android.widget.TextView) long2.findViewById(R.id.episode_title)).getLineCount() > 1);
    StartScreen.assertTextsApart((View) long2.findViewById(R.id.episode_title).getParent());
    // a finger on the downloaded episode's title plays it; the system's back key returns
    View episode = rowOf(resumed(main, DownloadContentDetailFragment.class).requireView(), "Episode 1: Assemble");
    AppRun.touch(episode.findViewById(R.id.episode_title), ((ViewGroup) episode).getChildAt(1));
    AppRun.idleUntil(() -> resumed(main, EpisodeDetailFragment.class) != null, 10_000);
    main.getOnBackPressedDispatcher().onBackPressed();
    AppRun.idleUntil(() -> resumed(main, DownloadContentDetailFragment.class) != null, 10_000);
    // the detail's up arrow goes back to the list
    ViewGroup bar = resumed(main, DownloadContentDetailFragment.class).requireView().findViewById(R.id.toolbar);
    View arrow = null;
    for (int i = 0; i < bar.getChildCount(); i++) if (bar.getChildAt(i) instanceof android.widget.ImageButton) arrow = bar.getChildAt(i);
    AppRun.touch(arrow);
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), DownloadContentDetailFragment.class) == null, 10_000);

    AppRun.idleUntil(() -> resumed(main, DownloadContentListFragment.class) != null
        && AppRun.visibleTexts(resumed(main, DownloadContentListFragment.class).requireView()).contains("Star Rangers TV"), 10_000);
    View row = rowOf(resumed(main, DownloadContentListFragment.class).requireView(), "Star Rangers TV");
    View delete = ((ViewGroup) row).getChildAt(0);
    drag(row, -delete.getWidth() - 20);
    AppRun.touch(((ViewGroup) delete).getChildAt(0), delete);
    AppRun.idleUntil(() -> status() == -1, 10_000);
    assertFalse(new File(DownloadThread.Companion.makeVodDownloadDir(run.app, VIDEO, 101, false), "master.m3u8").exists());
  }

  /**
   * The movie, whose title takes two lines or more, downloaded by a paid member: its row's label, title
   * and "Downloaded" mark lie apart in the download list and on the offline screen (ttfc-download-long.png,
   * ttfc-offline-long.png).
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void longTitleLiesApartFromDownloadedMark() {
    run.start();
    run.server.setPaid(SharedPreferencesManager.INSTANCE.getMemberId(), true);
    MainActivity main = run.start("toeitokusatsu://episode/11/111/0");
    AppRun.touch(downloadButton(main));
    AppRun.idleUntil(() -> status(VIDEO, 111) == DownloadStatus.COMPLETE.getType(), 30_000);
    AppRun.touch(main.findViewById(R.id.navigation_mypage));
    AppRun.idleUntil(() -> main.findViewById(R.id.mypage_download_label) != null, 10_000);
    AppRun.touch(main.findViewById(R.id.mypage_download_label));
    AppRun.idleUntil(() -> resumed(main, DownloadContentListFragment.class) != null
        && AppRun.visibleTexts(resumed(main, DownloadContentListFragment.class).requireView()).contains(LONG_CONTENT), 10_000);
    longRowApart(resumed(main, DownloadContentListFragment.class).requireView(), "ttfc-download-long");
    OfflineActivity screen = startOffline();
    AppRun.waitForText(screen, LONG_CONTENT);
    longRowApart(screen.getWindow().getDecorView(), "ttfc-offline-long");
  }

  /** The long-titled content's row under {@code screen}: its title on two lines or more, apart from label and mark. */
  private static void longRowApart(View screen, String png) {
    View row = rowOf(screen, LONG_CONTENT);
    TextView title = row.findViewById(R.id.content_title);
    assertTrue("the title wraps", title.getLineCount() > 1);
    assertTrue(row.findViewById(R.id.content_label).isShown() && row.findViewById(R.id.download_icon).isShown());
    AppRun.screenshot(screen, png);
    StartScreen.assertTextsApart((View) title.getParent()); // the front's column: the row's Delete lies behind the front
  }

  /** A finger drags {@code row} sideways by {@code dx} (DOWN, MOVEs, UP through its window, no window above it), and the row settles. */
  private static void drag(View row, int dx) {
    View root = row.getRootView();
    int[] at = new int[2];
    row.getLocationInWindow(at);
    float x = at[0] + row.getWidth() / 2f, y = at[1] + row.getHeight() / 2f;
    if (AppRun.waitUncovered(root, x, y, "the drag over a row")) {
      drag(row, dx);
      return;
    }
    long t = android.os.SystemClock.uptimeMillis();
    root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
    for (int i = 1; i <= 10; i++) {
      root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x + dx * i / 10f, y, 0));
    }
    root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x + dx, y, 0));
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
  }

  /**
   * The download settings (from the settings screen) open the quality, storage and devices screens
   * from their rows, and the Wi-Fi choice is kept, all by finger. Each screen shows its choices (saved
   * as ttfc-download-quality.png); a finger on "High" and on "SD card" stores the choice, and the devices list this
   * device.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void downloadSettingsRowsAndWifiChoice() {
    run.start();
    run.server.setPaid(SharedPreferencesManager.INSTANCE.getMemberId(), true);
    MainActivity main = run.start();
    AppRun.touch(main.findViewById(R.id.navigation_mypage));
    AppRun.idleUntil(() -> main.findViewById(R.id.icon_notification) != null, 10_000);
    View bell = main.findViewById(R.id.icon_notification);
    ViewGroup bar = (ViewGroup) bell.getParent();
    AppRun.touch(bar.getChildAt(bar.indexOfChild(bell) + 2));
    AppRun.idleUntil(() -> main.findViewById(R.id.function_setting_to_download_video_label) != null, 10_000);
    AppRun.touch(main.findViewById(R.id.function_setting_to_download_video_label));
    AppRun.idleUntil(() -> resumed(main, DownloadSettingFragment.class) != null, 10_000);

    View quality = open(main, R.id.quality_group, DownloadImageQualitySettingFragment.class);
    AppRun.touch(quality.findViewById(R.id.high_quality_label), quality.findViewById(R.id.high_quality_group));
    AppRun.idleUntil(() -> SharedPreferencesManager.INSTANCE.getDownloadImageQuality() == 1, 10_000);
    AppRun.idleUntil(() -> ((ViewGroup) quality.findViewById(R.id.high_quality_group)).getChildAt(0).isShown()
        && !((ViewGroup) quality.findViewById(R.id.highest_quality_group)).getChildAt(0).isShown(), 10_000);
    AppRun.screenshot(quality, "ttfc-download-quality");
    back(main);

    View storage = open(main, R.id.storage_group, DownloadStorageSettingFragment.class);
    AppRun.touch(storage.findViewById(R.id.external_label), storage.findViewById(R.id.high_quality_group));
    AppRun.idleUntil(() -> SharedPreferencesManager.INSTANCE.getDownloadStorageIsExternal(), 10_000);
    AppRun.screenshot(storage, "ttfc-download-storage");
    back(main);

    View devices = open(main, R.id.download_device_group, DownloadDeviceListFragment.class);
    String device = run.server.store().member(SharedPreferencesManager.INSTANCE.getMemberId()).devices().get(0).get("device_number").getAsString();
    AppRun.idleUntil(() -> AppRun.visibleTexts(devices).contains(device), 10_000);
    AppRun.screenshot(devices, "ttfc-download-devices");
    back(main);

    AppRun.tap(main, main.getString(R.string.download_setting_wifi_only_tab));
    AppRun.idleUntil(() -> SharedPreferencesManager.INSTANCE.getDownloadWifi(), 10_000);
    AppRun.tap(main, main.getString(R.string.download_setting_wifi_and_mobile_tab));
    AppRun.idleUntil(() -> !SharedPreferencesManager.INSTANCE.getDownloadWifi(), 10_000);
  }

  /** A finger on the download settings' row {@code group} opens {@code next}; the opened screen's view. */
  private static View open(MainActivity main, int group, Class<? extends androidx.fragment.app.Fragment> next) {
    ViewGroup row = resumed(main, DownloadSettingFragment.class).requireView().findViewById(group);
    AppRun.touch(row.getChildAt(0), row);
    AppRun.idleUntil(() -> resumed(main, next) != null, 10_000);
    AppRun.idleUntil(AppRun::requestsAnswered, 10_000);
    return resumed(main, next).requireView();
  }

  /** The system's back key, back to the download settings. */
  private static void back(MainActivity main) {
    main.getOnBackPressedDispatcher().onBackPressed();
    AppRun.idleUntil(() -> resumed(main, DownloadSettingFragment.class) != null, 10_000);
  }

  private static <T extends androidx.fragment.app.Fragment> T resumed(MainActivity main, Class<T> type) {
    return resumed(main.getSupportFragmentManager(), type);
  }

  /** The fragment of {@code type} under {@code fm} that is resumed and shown (another tab may hold one too). */
  private static <T extends androidx.fragment.app.Fragment> T resumed(androidx.fragment.app.FragmentManager fm, Class<T> type) {
    for (androidx.fragment.app.Fragment f : fm.getFragments()) {
      if (type.isInstance(f) && f.isResumed() && f.getView() != null && f.getView().isShown()) return type.cast(f);
      T inner = resumed(f.getChildFragmentManager(), type);
      if (inner != null) return inner;
    }
    return null;
  }

  /** On the offline screen a finger on {@code content}'s title opens its episodes; returns {@code episode}'s row. */
  private static View offlineEpisodeRow(OfflineActivity screen, String content, String episode) {
    AppRun.waitForText(screen, content);
    View row = rowOf(screen.getWindow().getDecorView(), content);
    AppRun.touch(row.findViewById(R.id.content_title), ((ViewGroup) row).getChildAt(1));
    AppRun.waitForText(screen, episode);
    return rowOf(screen.getWindow().getDecorView(), episode);
  }

  /** The text of view {@code id} in {@code activity}, empty while there is none. */
  private static String text(android.app.Activity activity, int id) {
    View view = activity.findViewById(id);
    return view instanceof TextView ? ((TextView) view).getText().toString() : "";
  }

  private static View rowOf(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
      return view;
    }
    if (!(view instanceof ViewGroup)) return null;
    for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
      View row = rowOf(((ViewGroup) view).getChildAt(i), text);
      if (row != null) return row;
    }
    return null;
  }

  /** The body at {@code url}, or null while nothing answers there. */
  private static byte[] fetch(String url) {
    try (InputStream in = new URL(url).openStream()) {
      return in.readAllBytes();
    } catch (IOException e) {
      return null;
    }
  }

  /** A paid member (the test's own call) opens the episode and taps its download button; the download completes. */
  private MainActivity download() {
    run.start();
    run.server.setPaid(SharedPreferencesManager.INSTANCE.getMemberId(), true);
    MainActivity main = run.start(EPISODE_LINK);
    View button = downloadButton(main);
    assertEquals(View.VISIBLE, button.getVisibility());
    AppRun.touch(button);
    AppRun.idleUntil(() -> status() == DownloadStatus.COMPLETE.getType(), 30_000);
    return main;
  }

  /**
   * An unpaid member is offered no download button; a member whose membership ended after the detail showed
   * is refused by the server at download_begin: the download ends in error with the server's message and
   * nothing is kept.
   */
  @Test
  public void unpaidMemberDownloadIsRefused() {
    run.start();
    MainActivity main = run.start(EPISODE_LINK);
    assertEquals(View.GONE, downloadButton(main).getVisibility());

    long member = SharedPreferencesManager.INSTANCE.getMemberId();
    run.server.setPaid(member, true);
    main = run.start(EPISODE_LINK);
    View button = downloadButton(main);
    EpisodeDetailFragment detail = AppRun.findFragment(main.getSupportFragmentManager(), EpisodeDetailFragment.class);
    Ended ended = new Ended();
    EventBus.getDefault().register(ended);
    try {
      run.server.setPaid(member, false);
      AppRun.touch(button);
      AppRun.idleUntil(() -> ended.error != null, 30_000);
    } finally {
      EventBus.getDefault().unregister(ended);
    }
    assertEquals("Downloads are for paid members", ended.error.getErrorMessage());
    // the refusal reaches the download thread either from the prepare thread's parameters (ERROR) or from its own
    // playlist request (an IOException: ERROR_FILE_WRITE_ERROR), whichever comes first; the screen treats both alike
    assertTrue(EnumSet.of(DownloadStatus.ERROR, DownloadStatus.ERROR_FILE_WRITE_ERROR).contains(detail.getViewModel().getHeaderItem().getDownloadStatus()));
    assertNull(DownloadDatabase.Companion.getInstance().downloadDao().findByPrimaryKey(VIDEO, 101));
    assertFalse(new File(DownloadThread.Companion.makeVodDownloadDir(run.app, VIDEO, 101, false), "master.m3u8").exists());
  }

  /**
   * A paid member's "download all" of a title ends in error (the membership ended meanwhile, as in
   * unpaidMemberDownloadIsRefused); paid again, the member's next "download all" of that title downloads its episode.
   */
  @Test
  public void downloadAllAgainAfterOneEndedInError() {
    run.start();
    long member = SharedPreferencesManager.INSTANCE.getMemberId();
    run.server.setPaid(member, true);
    MainActivity main = run.start("toeitokusatsu://content/11/0");
    Ended ended = new Ended();
    EventBus.getDefault().register(ended);
    try {
      run.server.setPaid(member, false);
      AppRun.touch(downloadAllButton(main));
      AppRun.idleUntil(() -> ended.error != null && DownloadService.Companion.getThreadList().isEmpty(), 30_000);
    } finally {
      EventBus.getDefault().unregister(ended);
    }
    run.server.setPaid(member, true);
    main = run.start("toeitokusatsu://content/11/0");
    AppRun.touch(downloadAllButton(main));
    AppRun.idleUntil(() -> status(VIDEO, 111) == DownloadStatus.COMPLETE.getType(), 30_000);
  }

  /**
   * A paid member's "download all" of a title of three episodes; the third, still queued, is cancelled from its row's menu
   * as the first one's download ends and the service looks for the next one to start (the app's log holds that look
   * until the cancel has ended, 3 s at most: a slow device's timing). The second one downloads all the same.
   */
  @Test
  public void queuedEpisodeCancelledAsAnotherEndsLeavesTheNextToDownload() {
    run.start();
    run.server.setPaid(SharedPreferencesManager.INSTANCE.getMemberId(), true);
    MainActivity main = run.start("toeitokusatsu://content/10/0");
    View all = downloadAllButton(main);
    HeldNextStart held = new HeldNextStart();
    Timber.plant(held);
    EventBus.getDefault().register(held);
    try {
      AppRun.touch(all);
      AppRun.idleUntil(() -> held.holding, 30_000);
      View list = PostJobTest.opened(main, EpisodeListFragment.class).requireView().findViewById(R.id.episode_list);
      AppRun.scrollToText(main, list, "Episode 3: Showdown");
      AppRun.touch(rowOf(list, "Episode 3: Showdown").findViewById(R.id.download_button));
      PlaylistJobTest.tapIn(PostJobTest.menuList(ShadowPopupMenu.getLatestPopupMenu()), main.getString(R.string.download_popup_menu_cancel));
      AppRun.idleUntil(() -> status(VIDEO, 103) == -1, 10_000);
    } finally {
      EventBus.getDefault().unregister(held);
      Timber.uproot(held);
    }
    AppRun.idleUntil(() -> status(VIDEO, 102) == DownloadStatus.COMPLETE.getType(), 30_000);
  }

  /**
   * Holds the download thread whose end starts the next queued download at its first look at the queue, until the
   * member's cancel has ended (at most 3 s once the cancel was asked for).
   */
  public static final class HeldNextStart extends Timber.Tree {
    volatile boolean holding;
    private final CountDownLatch asked = new CountDownLatch(1);
    private final CountDownLatch ended = new CountDownLatch(1);

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
      if (holding || !(Thread.currentThread() instanceof DownloadThread) || !message.contains("DownloadService : startThread() : key = ")) return;
      holding = true;
      try {
        if (asked.await(30, TimeUnit.SECONDS)) ended.await(3, TimeUnit.SECONDS);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }

    @Subscribe(priority = 1) // before the service's own handler
    public void onAsked(DownloadEvent.RequestDelete e) {
      asked.countDown();
    }

    @Subscribe
    public void onEnded(DownloadEvent.EndCancelDelete e) {
      ended.countDown();
    }
  }

  /** The title's episode list in {@code main}, loaded, with the download service bound; its header's download button. */
  private View downloadAllButton(MainActivity main) {
    bindDownloads();
    EpisodeListFragment list = PostJobTest.opened(main, EpisodeListFragment.class);
    AppRun.idleUntil(() -> list.requireView().findViewById(R.id.download_button) != null
        && list.requireView().findViewById(R.id.download_button).isShown(), 10_000);
    return list.requireView().findViewById(R.id.download_button);
  }

  /** Receives the download service's end-in-error notice. */
  public static final class Ended {
    volatile DownloadEntity error;

    @Subscribe
    public void onEndError(DownloadEvent.EndError e) {
      error = e.getEntity();
    }
  }

  /**
   * The episode detail of {@code main}, loaded, with the download service bound as the system does for
   * MainActivity's bindService, and the stand-in's https (its media host) trusted; its header's download button.
   */
  private View downloadButton(MainActivity main) {
    bindDownloads();
    AppRun.idleUntil(() -> {
      EpisodeDetailFragment detail = AppRun.findFragment(main.getSupportFragmentManager(), EpisodeDetailFragment.class);
      return detail != null && detail.getView() != null && detail.getView().findViewById(R.id.download_button) != null;
    }, 10_000);
    return AppRun.findFragment(main.getSupportFragmentManager(), EpisodeDetailFragment.class).getView().findViewById(R.id.download_button);
  }

  /** The download service bound as the system does for MainActivity's bindService, and the stand-in's https (its media host) trusted. */
  private void bindDownloads() {
    if (service == null) {
      service = Robolectric.buildService(DownloadService.class, new Intent(run.app, DownloadService.class)).create().bind();
      HttpsURLConnection.setDefaultSSLSocketFactory(TtfcServer.trust().getSocketFactory());
    }
  }

  private static int status() {
    return status(VIDEO, 101);
  }

  private static int status(int type, int episodeId) {
    DownloadEntity e = DownloadDatabase.Companion.getInstance().downloadDao().findByPrimaryKey(type, episodeId);
    return e == null ? -1 : e.getDownloadStatus();
  }

  /**
   * Offline, the downloaded episode (tapped on the offline screen) plays from the local server with its
   * seek preview: while a finger drags the seek bar the tile of that time shows above the bar with its time
   * (ttfc-seek-preview-offline.png), and it leaves when the finger lifts.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void offlineSeekPreviewShownWhileDragging() throws Exception {
    download();
    OfflineActivity screen = startOffline();
    View episode = offlineEpisodeRow(screen, "Star Rangers TV", "Episode 1: Assemble");
    AppRun.touch(episode.findViewById(R.id.episode_title), ((ViewGroup) episode).getChildAt(1));
    AppRun.idleUntil(() -> {
      EpisodeDetailFragment d = AppRun.findFragment(screen.getSupportFragmentManager(), EpisodeDetailFragment.class);
      return d != null && d.getExoPlayer() != null && d.getExoPlayer().getDuration() > 0;
    }, 20_000);
    PlayerJobTest.seekPreview(AppRun.findFragment(screen.getSupportFragmentManager(), EpisodeDetailFragment.class), "ttfc-seek-preview-offline");
  }
}

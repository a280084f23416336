package com.oblara.ttfc.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.os.Looper;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import androidx.media.MediaBrowserServiceCompat;
import com.oblara.ttfc.R;
import com.oblara.ttfc.data.api.ApiManager;
import com.oblara.ttfc.data.response.PlaylistDetailResponseModel;
import com.oblara.ttfc.data.response.PlaylistResponseModel;
import com.oblara.ttfc.data.response.ViewingHistoryListResponseModel;
import com.oblara.ttfc.ui.MediaPlaybackService;
import com.oblara.ttfc.ui.activity.MainActivity;
import com.oblara.ttfc.ui.fragment.AddAudioTrackFragment;
import com.oblara.ttfc.ui.fragment.AudioDetailFragment;
import com.oblara.ttfc.ui.fragment.CreatePlaylistFragment;
import com.oblara.ttfc.ui.fragment.AudioPlayerFragment;
import com.oblara.ttfc.util.AudioManager;
import com.oblara.ttfc.util.SharedPreferencesManager;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The audio job, against the stand-in server: an audio episode played through the app's playback service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AudioJobTest {
  private final AppRun run = new AppRun();
  private ServiceController<MediaPlaybackService> service;
  private MainActivity main;

  @After
  public void tearDown() {
    // the player and its settings live in the app's process: the next test starts as a new process would
    AudioManager.INSTANCE.release(false);
    AudioManager.INSTANCE.setPlaying(false);
    AudioManager.INSTANCE.setRepeatType(AudioManager.RepeatType.OFF);
    AudioManager.INSTANCE.toggleShuffleEpisodeList(false);
    run.stop();
    if (service != null) service.destroy();
  }

  /**
   * The audio detail's play button opens the player; the app starts and binds its playback
   * service, which plays the server's audio with the episode's title on its media notification; closing
   * the player sends the viewing status to the server.
   */
  @Test
  public void audioEpisodePlaysThroughPlaybackService() {
    MediaControllerCompat session = play(openAudioLink());
    AppRun.idleUntil(() -> session.getPlaybackState() != null
        && (session.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING
            || session.getPlaybackState().getState() == PlaybackStateCompat.STATE_BUFFERING), 10_000);
    AppRun.idleUntil(() -> notificationTitles().contains("Radio 1"), 10_000);

    AudioPlayerFragment player = AppRun.findFragment(main.getSupportFragmentManager(), AudioPlayerFragment.class);
    AppRun.touch(player.getView().findViewById(R.id.close_button));
    AppRun.idleUntil(() -> viewedEpisodes().contains(211), 10_000);
  }

  /**
   * From the audio list: the detail's play-from-start and both tabs by finger, no text on another
   * (ttfc-audio-detail.png); after play, the player closed, the detail's up arrow goes back to the list.
   * Play-from-start, apart from the toolbar's long title, turns on and off by a finger at its centre.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void audioDetailByFingerUpArrowAfterPlayer() throws Exception {
    run.start();
    AudioDetailFragment detail = openFromTrackList("Radio 2: Night Drive");
    // the first run's guide: its title above its description, both apart from the play-from-start it points at
    // (ttfc-audio-detail-guide.png)
    AppRun.idleUntil(() -> detail.requireView().findViewById(R.id.onboarding_title).isShown(), 5_000);
    AppRun.screenshot(main.getWindow().getDecorView(), "ttfc-audio-detail-guide");
    Rect title = new Rect();
    Rect description = new Rect();
    Rect icon = new Rect();
    detail.requireView().findViewById(R.id.onboarding_title).getGlobalVisibleRect(title);
    detail.requireView().findViewById(R.id.onboarding_description).getGlobalVisibleRect(description);
    detail.requireView().findViewById(R.id.onboarding_play_from_start).getGlobalVisibleRect(icon);
    assertTrue(title + " above " + description, title.bottom <= description.top);
    assertFalse(icon + " apart from the guide's texts", Rect.intersects(title, icon) || Rect.intersects(description, icon));
    play(detail);
    AudioPlayerFragment player = openedPlayer();
    AppRun.touch(player.binding.closeButton);
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), AudioPlayerFragment.class) == null, 10_000);

    boolean fromStart = SharedPreferencesManager.INSTANCE.isAudioPlayFromStart();
    AppRun.touch(detail.binding.playFromStartButton);
    AppRun.idleUntil(() -> SharedPreferencesManager.INSTANCE.isAudioPlayFromStart() != fromStart, 5_000);
    AppRun.touch(detail.binding.playFromStartButton); // and off again: the button, apart from the toolbar, takes the finger
    AppRun.idleUntil(() -> SharedPreferencesManager.INSTANCE.isAudioPlayFromStart() == fromStart, 5_000);
    TextView own = detail.requireView().findViewById(R.id.select_background_scene_label);
    int unselected = own.getCurrentTextColor();
    AppRun.touch(detail.requireView().findViewById(R.id.favorite_scene_tab));
    AppRun.idleUntil(() -> {
      TextView label = detail.requireView().findViewById(R.id.select_background_scene_label);
      return label != null && label.getCurrentTextColor() != unselected;
    }, 5_000);
    AppRun.touch(detail.requireView().findViewById(R.id.post_tab));
    AppRun.idleUntil(() -> {
      TextView label = detail.requireView().findViewById(R.id.select_background_scene_label);
      return label != null && label.getCurrentTextColor() == unselected;
    }, 5_000);
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-audio-detail");

    AppRun.touch(PlaylistJobTest.upArrow(detail.binding.toolbar));
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), AudioDetailFragment.class) == null, 10_000);
    AppRun.waitForText(main, "Radio 1"); // back on the content's track list
  }

  /** An episode opened from a link has no track list: played to its end (repeat off), it stops there. */
  @Test
  public void linkedAudioPlayedToItsEndStops() {
    MediaControllerCompat session = play(openAudioLink());
    AppRun.idleUntil(() -> session.getPlaybackState() != null
        && session.getPlaybackState().getState() == PlaybackStateCompat.STATE_STOPPED, 10_000);
    assertFalse(AudioManager.INSTANCE.isPlaying());
  }

  /** From a content's track list, an episode played to its end goes on to the list's next episode. */
  @Test
  public void trackListPlaysOnToTheNextEpisode() {
    run.start();
    AudioDetailFragment detail = openFromTrackList("Radio 1");
    play(detail);
    AppRun.idleUntil(() -> notificationTitles().contains("Radio 2: Night Drive"), 10_000);
  }

  /**
   * The player's controls by finger: repeat (one song), pause, a drag on the seek bar to its middle, play, next
   * (the list's next episode), previous, shuffle; minimized, the mini player shows and the episode goes on playing.
   */
  @Test
  public void playerControlsByFinger() {
    run.start();
    AudioDetailFragment detail = openFromTrackList("Radio 1");
    play(detail);
    AppRun.idleUntil(() -> AudioManager.INSTANCE.isPlaying(), 10_000);
    AudioPlayerFragment player = openedPlayer();

    AppRun.touch(player.binding.repeatButton);
    assertEquals(AudioManager.RepeatType.REPEAT_ONE_SONG, AudioManager.INSTANCE.getRepeatType());
    AppRun.touch(player.binding.playButton);
    AppRun.idleUntil(() -> !AudioManager.INSTANCE.isPlaying(), 5_000);
    AppRun.idleUntil(() -> player.binding.exoProgress.getMax() > 0, 5_000);
    PlayerJobTest.drag(player.binding.exoProgress, 0.05f, 0.5f, 0.5f, 0.5f);
    long half = player.binding.exoProgress.getMax() / 2;
    AppRun.idleUntil(() -> Math.abs(service.get().getCurrentPosition() - half) < half / 2, 5_000);
    AppRun.touch(player.binding.playButton);
    AppRun.idleUntil(() -> AudioManager.INSTANCE.isPlaying(), 5_000);

    AppRun.touch(player.binding.nextButton);
    AppRun.idleUntil(() -> AudioManager.INSTANCE.getAudioParams().getEpisodeId() == 212 && notificationTitles().contains("Radio 2: Night Drive"), 10_000);
    AppRun.touch(player.binding.playButton); // paused within its first second, previous goes to the list's previous episode
    AppRun.touch(player.binding.prevButton);
    AppRun.idleUntil(() -> AudioManager.INSTANCE.getAudioParams().getEpisodeId() == 211 && AudioManager.INSTANCE.isPlaying(), 10_000);
    AppRun.touch(player.binding.shuffleButton);
    assertTrue(AudioManager.INSTANCE.isPlayingShuffle());

    AppRun.touch(player.binding.shrinkButton);
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), AudioPlayerFragment.class) == null, 5_000);
    AppRun.idleUntil(() -> main.findViewById(R.id.mini_audio_player).isShown(), 5_000);
    assertTrue(AudioManager.INSTANCE.isPlaying());
  }

  /** Once the player has gone on to the next track, its pause by finger shows on the media session (the lock screen's). */
  @Test
  public void sessionFollowsTheNextTrack() {
    run.start();
    MediaControllerCompat session = play(openFromTrackList("Radio 1"));
    AppRun.idleUntil(() -> AudioManager.INSTANCE.isPlaying(), 10_000);
    AudioPlayerFragment player = openedPlayer();
    AppRun.touch(player.binding.nextButton);
    AppRun.idleUntil(() -> AudioManager.INSTANCE.getAudioParams().getEpisodeId() == 212 && AudioManager.INSTANCE.isPlaying(), 10_000);
    AppRun.touch(player.binding.playButton);
    AppRun.idleUntil(() -> session.getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED, 5_000);
  }

  /**
   * From the player a paid member saves the free "Radio 1" to a new playlist (the server stores it with
   * the track); skipped on to the billed "Radio 3", the save is refused with the app's message, whose OK closes it.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void freeTrackSavesToPlaylistBilledOneIsRefused() throws Exception {
    run.start();
    run.server.setPaid(SharedPreferencesManager.INSTANCE.getMemberId(), true);
    AudioDetailFragment detail = openFromTrackList("Radio 1");
    play(detail);
    AudioPlayerFragment player = openedPlayer();
    AppRun.touch(player.binding.repeatButton); // repeat one song: the episode plays on while the member saves it

    AppRun.touch(player.binding.savePlaylistButton);
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), AddAudioTrackFragment.class) != null, 10_000);
    AddAudioTrackFragment add = AppRun.findFragment(main.getSupportFragmentManager(), AddAudioTrackFragment.class);
    AppRun.idleUntil(() -> add.getDialog() != null && add.getView() != null && add.getView().findViewById(R.id.playlist_create_button) != null, 10_000);
    AppRun.touch(add.getView().findViewById(R.id.playlist_create_button));
    AppRun.idleUntil(() -> {
      CreatePlaylistFragment f = AppRun.findFragment(main.getSupportFragmentManager(), CreatePlaylistFragment.class);
      return f != null && f.getView() != null && AppRun.visibleTexts(f.binding.trackList).contains("Radio 1");
    }, 10_000);
    CreatePlaylistFragment create = AppRun.findFragment(main.getSupportFragmentManager(), CreatePlaylistFragment.class);
    AppRun.touch(create.binding.playlistName);
    create.binding.playlistName.setText("Road songs");
    AppRun.touch(create.binding.createPlaylistSaveButton);
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), CreatePlaylistFragment.class) == null, 10_000);
    assertEquals(List.of(211), playlistTracks("Road songs"));

    add.requireDialog().onBackPressed(); // the system back key closes the playlists sheet
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), AddAudioTrackFragment.class) == null, 10_000);
    AppRun.touch(player.binding.nextButton);
    AppRun.idleUntil(() -> AudioManager.INSTANCE.getAudioParams().getEpisodeId() == 212, 10_000);
    AppRun.touch(player.binding.nextButton);
    AppRun.idleUntil(() -> AudioManager.INSTANCE.getAudioParams().getEpisodeId() == 213, 10_000);
    AppRun.touch(player.binding.savePlaylistButton);
    // the refusal's title, message and button one below another (ttfc-refusal-dialog.png); its OK closes it
    DialogJobTest.dialogClosesByOk(main, main.getString(R.string.track_cannot_add_to_playlist_dialog_message), "ttfc-refusal-dialog");
  }

  /** The audio detail a finger on {@code track} opens from its content's track list (a link). */
  private AudioDetailFragment openFromTrackList(String track) {
    main = run.start("toeitokusatsu://content/21/1");
    AppRun.waitForText(main, "Radio 1");
    View list = JobTest.find(main.getWindow().getDecorView(), "Radio 1");
    while (!(list instanceof androidx.recyclerview.widget.RecyclerView)) list = (View) list.getParent();
    AppRun.scrollToText(main, list, track);
    AppRun.tap(main, track);
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), AudioDetailFragment.class) != null, 10_000);
    AudioDetailFragment detail = AppRun.findFragment(main.getSupportFragmentManager(), AudioDetailFragment.class);
    AppRun.idleUntil(() -> detail.getView() != null, 10_000);
    return detail;
  }

  /** The player the detail's play opened, with its view and the episode's parameters. */
  private AudioPlayerFragment openedPlayer() {
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), AudioPlayerFragment.class) != null, 10_000);
    AudioPlayerFragment player = AppRun.findFragment(main.getSupportFragmentManager(), AudioPlayerFragment.class);
    AppRun.idleUntil(() -> player.getView() != null && AudioManager.INSTANCE.getAudioParams() != null, 10_000);
    return player;
  }

  /** The audio detail a link to the server's audio episode "Radio 1" opens. */
  private AudioDetailFragment openAudioLink() {
    run.start();
    main = run.start("toeitokusatsu://episode/21/211/1");
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), AudioDetailFragment.class) != null, 10_000);
    AppRun.waitForText(main, "Radio 1");
    return AppRun.findFragment(main.getSupportFragmentManager(), AudioDetailFragment.class);
  }

  /**
   * Taps the detail's first-run guide away and the play button, then does what the system does for the app's start and bind of the
   * service the manifest names: creates it, hands it the start and gives its binder to the app's media
   * browser. Returns a controller of the service's media session.
   */
  private MediaControllerCompat play(AudioDetailFragment detail) {
    // the first run's guide lies over the player until the member taps it away
    // (its mask, bound without an id, follows the post button)
    ViewGroup screen = (ViewGroup) detail.getView().findViewById(R.id.send_post_button).getParent();
    AppRun.idleUntil(() -> detail.getView().findViewById(R.id.onboarding_title).isShown(), 5_000);
    AppRun.touch(screen.getChildAt(screen.indexOfChild(detail.getView().findViewById(R.id.send_post_button)) + 1));
    AppRun.press(detail.getView().findViewById(R.id.play_button));
    Intent start = stepUntilStarted(run.app, MediaPlaybackService.class);
    service = ServiceController.of(new MediaPlaybackService(), start);
    service.get().onCreate();
    service.get().onStartCommand(start, 0, 1);
    shadowOf(run.app).setComponentNameAndServiceForBindService(start.getComponent(),
        service.get().onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
    return new MediaControllerCompat(run.app, service.get().getSessionToken());
  }

  /**
   * Runs the main thread's tasks one at a time until the app has started {@code type} (its bind, posted
   * in the same task, is still to run); returns that start.
   */
  static Intent stepUntilStarted(android.app.Application app, Class<?> type) {
    ShadowLooper looper = shadowOf(Looper.getMainLooper());
    long end = System.currentTimeMillis() + 10_000;
    while (true) {
      for (Intent i : shadowOf(app).getAllStartedServices()) {
        if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) return i;
      }
      assertTrue("timed out", System.currentTimeMillis() < end);
      if (!looper.isIdle()) {
        looper.runOneTask();
      } else {
        try {
          Thread.sleep(10); // the server's answer comes on another thread
        } catch (InterruptedException e) {
          throw new AssertionError(e);
        }
      }
    }
  }

  private List<String> notificationTitles() {
    List<String> titles = new ArrayList<>();
    for (Notification n : shadowOf(run.app.getSystemService(NotificationManager.class)).getAllNotifications()) {
      CharSequence t = n.extras.getCharSequence(Notification.EXTRA_TITLE);
      if (t != null) titles.add(t.toString());
    }
    return titles;
  }

  /** The episodes of the member's viewing history, as the server lists them to the app (viewing_history_list). */
  private static List<Integer> viewedEpisodes() {
    HistoryAnswer answer = new HistoryAnswer();
    EventBus.getDefault().register(answer);
    ApiManager.INSTANCE.requestViewingHistoryList(10, 1);
    AppRun.idleUntil(() -> answer.answered.getCount() == 0, 10_000);
    EventBus.getDefault().unregister(answer);
    return answer.episodes;
  }

  /** The episodes of the member's playlist named {@code name}, as the server lists them to the app (playlist, playlist_detail). */
  private static List<Integer> playlistTracks(String name) {
    PlaylistAnswer answer = new PlaylistAnswer();
    EventBus.getDefault().register(answer);
    ApiManager.INSTANCE.requestPlaylist(20, 1);
    AppRun.idleUntil(() -> answer.id != null, 10_000);
    ApiManager.INSTANCE.requestPlaylistDetail(answer.id, 0);
    AppRun.idleUntil(() -> answer.answered.getCount() == 0, 10_000);
    EventBus.getDefault().unregister(answer);
    return answer.episodes;
  }

  /** Takes the app's playlist results off its event bus. */
  public static final class PlaylistAnswer {
    volatile Integer id;
    final List<Integer> episodes = new CopyOnWriteArrayList<>();
    final CountDownLatch answered = new CountDownLatch(1);

    @Subscribe
    public void on(PlaylistResponseModel result) {
      for (PlaylistResponseModel.Playlist p : result.getPlaylist()) if (p.getName().equals("Road songs")) id = p.getId();
    }

    @Subscribe
    public void on(PlaylistDetailResponseModel result) {
      for (PlaylistDetailResponseModel.Track t : result.getTrackList()) episodes.add(t.getEpisodeId());
      answered.countDown();
    }
  }

  /** Takes the app's viewing history result off its event bus. */
  public static final class HistoryAnswer {
    final List<Integer> episodes = new CopyOnWriteArrayList<>();
    final CountDownLatch answered = new CountDownLatch(1);

    @Subscribe
    public void on(ViewingHistoryListResponseModel result) {
      for (ViewingHistoryListResponseModel.ViewingHistory h : result.getViewingHistoryList()) episodes.add(h.getEpisodeId());
      answered.countDown();
    }
  }
}

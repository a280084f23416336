package com.brinoren.sfs.tenant.module.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.PlayStoreShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.inappbilling.activity.SubscriptionFlowActivity;
import com.brinoren.sfs.tenant.module.music.activity.renewal.MusicPlayerActivity;
import com.brinoren.sfs.tenant.module.music.service.SFSMusicPlayerService;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;

import stubs.sfs.SfsServer;

/**
 * Music player, by finger from the launcher: the contents tab's music section opens the music screen, an album
 * there lists its tracks; a finger on a track row plays that track in the bound player service (the first play opens the
 * player screen, later ones show the mini player, whose title opens the player screen); on the player screen a finger turns
 * repeat and shuffle, goes to the next and previous track, opens the menu, closes it (down) and stops the track (close);
 * the mini player's close stops the track; a row's menu opens; Shuffle plays
 * the album for a member; an unpaid member's tap on a members-only track gets the offer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class MusicPlayerJobTest {

    private SfsServer server;

    @Before
    public void setUp() throws Exception {
        // Robolectric's MediaPlayer decodes nothing: it takes any source as a 10-minute track (the tests' waits run its clock)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        server = JobSupport.startServer();
    }

    @After
    public void tearDown() {
        JobSupport.stopServer(server);
    }

    /** From the top screen's contents tab: the music section, then the album's tracks. */
    static RecyclerView openAlbum(TopActivity activity, String album) throws Exception {
        View root = openMusic(activity);
        assertTrue(StartSupport.await(() -> JobSupport.shownTexts(root).contains(album), 15000));
        JobSupport.tap(root, album);
        RecyclerView tracks = activity.findViewById(R.id.recycler_view);
        JobSupport.await(() -> tracks.getAdapter() != null && tracks.getAdapter().getItemCount() > 0, 15000);
        JobSupport.await(() -> false, 500);
        return tracks;
    }

    /** The contents tab, then its music section (the sections, then the music screen's albums, come with the server's answers); the window's root. */
    static View openMusic(TopActivity activity) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        JobSupport.openTab(activity, TenantApplication.TASK.CONTENTS);
        String music = activity.getString(R.string.contents_category_name_music);
        assertTrue(StartSupport.await(() -> JobSupport.shownTexts(root).contains(music), 15000));
        JobSupport.tap(root, music);
        return root;
    }

    /** The shown row of the track. */
    static View row(RecyclerView tracks, String title) {
        for (int i = 0; i < tracks.getChildCount(); i++) {
            View row = tracks.getChildAt(i);
            if (row.findViewById(R.id.player_controller_layout) != null && JobSupport.shownTexts(row).contains(title)) return row;
        }
        throw new AssertionError("no row of " + title + " in " + JobSupport.shownTexts(tracks));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFingerOnATrackRowPlaysItAndTheMiniPlayerOpensThePlayer() throws Exception {
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            TopActivity activity = top.get();
            View root = activity.getWindow().getDecorView();
            RecyclerView tracks = openAlbum(activity, "Theme Songs");
            assertTrue(JobSupport.shownTexts(root).toString(), JobSupport.shownTexts(root).containsAll(java.util.Arrays.asList("Opening", "Shuffle", "Tracks: 2")));
            StartSupport.screenshot(root, "sfs-music-album");
            // the second track, below the unpaid member's membership banner, swiped to
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Ending"));

            // a finger on the row's title plays the track; the first play opens the player screen
            StartSupport.touch(row(tracks, "Ending").findViewById(R.id.track_title), row(tracks, "Ending").findViewById(R.id.player_controller_layout));
            IMusicBinderService service = activity.getMusicService();
            assertTrue("the service plays the track", StartSupport.await(() -> playing(service) == 312, 15000));
            assertEquals("Ending", service.getCurrentPlayData().getTitle());
            Intent opened = started(MusicPlayerActivity.class);
            assertNotNull("the first play opens the player screen", opened);
            try (ActivityController<MusicPlayerActivity> player = Robolectric.buildActivity(MusicPlayerActivity.class, opened).setup()) {
                View screen = player.get().getWindow().getDecorView();
                StartSupport.await(() -> false, 500);
                StartSupport.screenshot(screen, "sfs-music-player");
                StartSupport.assertTextsApart(screen);
                // repeat turns to the whole list; next wraps to the first track, previous back to the last
                StartSupport.touch(screen.findViewById(R.id.music_player_repeat_state_wrapper_layout));
                assertEquals("repeat the list", 1, service.getRepeatState());
                assertTrue(screen.findViewById(R.id.music_player_repeat_list_imageView).isShown());
                StartSupport.touch(screen.findViewById(R.id.music_player_next_imageView));
                assertTrue("next plays the other track", StartSupport.await(() -> playing(service) == 311, 15000));
                StartSupport.touch(screen.findViewById(R.id.music_player_preview_imageView));
                assertTrue("previous plays the track before", StartSupport.await(() -> playing(service) == 312, 15000));
                StartSupport.touch(screen.findViewById(R.id.music_player_shuffle_imageView));
                assertTrue("shuffle turns on", service.getShuffleState() != 0 && screen.findViewById(R.id.music_player_shuffle_imageView).isSelected());
                StartSupport.screenshot(screen, "sfs-music-player-repeat-shuffle-on");
                StartSupport.touch(screen.findViewById(R.id.music_player_menu_imageView));
                assertTrue("the player's menu shows", ShadowPopupMenu.getLatestPopupMenu() != null && shadowOf(ShadowPopupMenu.getLatestPopupMenu()).isShowing());
                ShadowPopupMenu.getLatestPopupMenu().dismiss();
                // down closes the screen, the track plays on
                StartSupport.touch(screen.findViewById(R.id.down_button));
                assertTrue("down closes the player", player.get().isFinishing());
                assertEquals(312, playing(service));
            }

            // the other row's play button plays it, and the mini player shows it
            JobSupport.touch(row(tracks, "Opening").findViewById(R.id.small_playbutton));
            assertTrue("the service plays the other track", StartSupport.await(() -> playing(service) == 311, 15000));
            TextView mini = activity.findViewById(R.id.music_minimum_player_textView);
            assertTrue("the mini player shows the track", StartSupport.await(() -> mini.isShown() && "Opening".equals(mini.getText().toString()), 5000));
            // the mini player's title opens the player screen
            StartSupport.touch(mini, activity.findViewById(R.id.music_minimum_player_title_wrapper_layout));
            opened = started(MusicPlayerActivity.class);
            assertNotNull("the mini player opens the player screen", opened);
            // the player's close stops the track and closes
            try (ActivityController<MusicPlayerActivity> player = Robolectric.buildActivity(MusicPlayerActivity.class, opened).setup()) {
                StartSupport.await(() -> false, 500);
                StartSupport.touch(player.get().findViewById(R.id.close_button));
                assertTrue("close closes the player", player.get().isFinishing());
                assertTrue("close stops the track", StartSupport.await(() -> playing(service) == -1, 5000));
            }
            // played again, the mini player's close stops it and the mini player goes
            JobSupport.touch(row(tracks, "Opening").findViewById(R.id.small_playbutton));
            assertTrue("the track plays again", StartSupport.await(() -> playing(service) == 311 && mini.isShown(), 15000));
            StartSupport.screenshot(root, "sfs-music-mini-player");
            StartSupport.touch(activity.findViewById(R.id.mini_player_close_btn));
            assertTrue("the mini player's close stops the track", StartSupport.await(() -> playing(service) == -1 && !mini.isShown(), 5000));

            // a row's menu opens its items
            JobSupport.touch(row(tracks, "Ending").findViewById(R.id.menu_btn));
            assertTrue("the row's menu shows", ShadowPopupMenu.getLatestPopupMenu() != null && shadowOf(ShadowPopupMenu.getLatestPopupMenu()).isShowing());
            endRun(activity);
        }
    }

    /** The player's menu, by finger from a played track: Download queues it, Add to playlist puts it in the member's own playlist, Show album opens its album. */
    @Test
    public void thePlayersMenuDownloadsAddsToAPlaylistAndShowsTheAlbum() throws Exception {
        int member = JobSupport.memberNo(server);
        server.setMemberStatus(member, 1, "2099-12-31 00:00:00");
        server.addRecord("playlists", com.google.gson.JsonParser.parseString("{\"playlist_id\": 60, \"title\": \"Commute\", \"caption\": \"\", \"official_flag\": 0, \"membership_number\": "
                + member + ", \"track_id_list\": [313], \"image_url\": \"{base}/thumbnails/pl60.png\", \"image_small_url\": \"{base}/thumbnails/pl60.png\", \"image_mid_url\": \"{base}/thumbnails/pl60.png\", \"thumbnail_url\": \"{base}/thumbnails/pl60.png\", \"update_date\": \"2026/12/06 08:00:00\"}").getAsJsonObject());
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            TopActivity activity = top.get();
            View root = activity.getWindow().getDecorView();
            RecyclerView tracks = openAlbum(activity, "Theme Songs");
            StartSupport.touch(row(tracks, "Opening").findViewById(R.id.track_title), row(tracks, "Opening").findViewById(R.id.player_controller_layout));
            assertTrue(StartSupport.await(() -> playing(activity.getMusicService()) == 311, 15000));
            top.pause();  // under the player screen, as Android does
            try (ActivityController<MusicPlayerActivity> player = Robolectric.buildActivity(MusicPlayerActivity.class, started(MusicPlayerActivity.class)).setup()) {
                playerMenu(player.get(), R.id.music_menu_play_screen_download);
                assertTrue("it says so", org.robolectric.shadows.ShadowToast.showedToast(activity.getString(R.string.music_download_download_start)));
                java.io.File wav = new java.io.File(new com.brinoren.sfs.tenant.module.base.manager.FileManager(activity).getPath(1, 301, 311), "311.wav");
                assertTrue("the track is downloaded", StartSupport.await(wav::isFile, 15000));
                playerMenu(player.get(), R.id.music_menu_play_screen_add_playlist);
                assertTrue("the player closes for the playlists", player.get().isFinishing());
            }
            top.resume();
            StartSupport.closeAnnouncement(activity);  // this visit of the top screen shows the announcement: a finger closes it
            assertTrue("the member's playlist shows with its picture", StartSupport.await(() -> JobSupport.shownTexts(root).contains("Commute")
                    && ((android.widget.ImageView) root.findViewById(R.id.music_contents_list_thumbnail_image)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable, 15000));
            JobSupport.tap(root, "Commute");
            assertTrue("the track is added", StartSupport.await(() -> server.records("playlists").stream()
                    .anyMatch(p -> p.get("playlist_id").getAsInt() == 60 && "[313,311]".equals(p.get("track_id_list").toString().replace("\"", ""))), 15000));
            // the app says so on the answer, which can come after the server has the track
            StartSupport.await(() -> activity.getString(R.string.music_track_add_playlist_success, "Commute").equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 15000);
            assertEquals(activity.getString(R.string.music_track_add_playlist_success, "Commute"), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

            // the mini player opens the player again; Show album opens the track's album
            androidx.fragment.app.Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.main_layout);
            StartSupport.touch(activity.findViewById(R.id.music_minimum_player_textView), activity.findViewById(R.id.music_minimum_player_title_wrapper_layout));
            try (ActivityController<MusicPlayerActivity> player = Robolectric.buildActivity(MusicPlayerActivity.class, started(MusicPlayerActivity.class)).setup()) {
                playerMenu(player.get(), R.id.music_menu_play_screen_show_album);
                assertTrue(player.get().isFinishing());
            }
            // a new album page over the one the track was played from
            java.util.function.Supplier<androidx.fragment.app.Fragment> album = () -> activity.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof com.brinoren.sfs.tenant.module.music.fragment.MusicAlbumDetailFragment && f != shown && f.isVisible()).findFirst().orElse(null);
            assertTrue("the album opens: " + activity.getSupportFragmentManager().getFragments() + " over " + shown, StartSupport.await(() -> album.get() != null
                    && JobSupport.shownTexts(album.get().requireView()).containsAll(java.util.Arrays.asList("Tracks: 2", "Opening")), 15000));
            endRun(activity);
        }
    }

    /** A finger held on the player's time bar keeps the thumb where it holds it while the track's progress comes in; its release plays from there. */
    @Test
    public void theTimeBarStaysUnderTheFingerWhileItDrags() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            TopActivity activity = top.get();
            RecyclerView tracks = openAlbum(activity, "Theme Songs");
            StartSupport.touch(row(tracks, "Opening").findViewById(R.id.track_title), row(tracks, "Opening").findViewById(R.id.player_controller_layout));
            IMusicBinderService service = activity.getMusicService();
            assertTrue(StartSupport.await(() -> playing(service) == 311, 15000));
            top.pause();  // under the player screen, as Android does
            try (ActivityController<MusicPlayerActivity> player = Robolectric.buildActivity(MusicPlayerActivity.class, started(MusicPlayerActivity.class)).setup()) {
                android.widget.SeekBar bar = player.get().findViewById(R.id.music_playing_info_seekBar);
                assertTrue(StartSupport.await(() -> bar.getMax() > 0, 5000));
                int[] at = new int[2];
                bar.getLocationInWindow(at);
                float y = at[1] + bar.getHeight() / 2f, x0 = at[0] + bar.getWidth() * 0.1f, x1 = at[0] + bar.getWidth() * 0.8f;
                long down = android.os.SystemClock.uptimeMillis();
                for (int i = 0; i <= 10; i++) {
                    StartSupport.await(() -> false, 16);
                    finger(bar, down, i == 0 ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y);
                }
                int held = bar.getProgress();
                assertTrue("the thumb follows the finger: " + held, held > bar.getMax() / 2);
                StartSupport.await(() -> false, 500);  // the playing track's progress ticks meanwhile
                assertEquals("the thumb stays under the held finger", held, bar.getProgress());
                finger(bar, down, android.view.MotionEvent.ACTION_UP, x1, y);
                StartSupport.await(() -> false, 500);
                assertTrue("the track plays on from there: " + bar.getProgress(), bar.getProgress() >= held);
            }
            endRun(activity);
        }
    }

    /** One finger event at (x, y) of the window of view. */
    private static void finger(View view, long down, int action, float x, float y) {
        android.view.MotionEvent event = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
        event.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger on the player's menu button, then on the item in its popup. */
    private static void playerMenu(MusicPlayerActivity player, int item) throws InterruptedException {
        StartSupport.await(() -> false, 500);
        StartSupport.touch(player.findViewById(R.id.music_player_menu_imageView));
        JobSupport.choose(ShadowPopupMenu.getLatestPopupMenu(), item);
    }

    @Test
    public void shufflePlaysTheAlbumForAMember() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            TopActivity activity = top.get();
            openAlbum(activity, "Theme Songs");
            JobSupport.tap(activity.getWindow().getDecorView(), activity.getString(R.string.music_detail_shuffle));
            IMusicBinderService service = activity.getMusicService();
            assertTrue("shuffle plays one of the album's tracks", StartSupport.await(() -> playing(service) == 311 || playing(service) == 312, 15000));
            endRun(activity);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = {PlayServicesAvailableShadow.class, PlayStoreShadow.class})
    public void anUnpaidMemberGetsTheOfferForAMembersTrack() throws Exception {
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            TopActivity activity = top.get();
            View root = activity.getWindow().getDecorView();
            openAlbum(activity, "Insert Songs");
            assertTrue("a one-track album counts its track", JobSupport.shownTexts(root).contains("Tracks: 1"));
            StartSupport.screenshot(root, "sfs-music-album-one-track");
            StartSupport.assertTextsApart(root);
            JobSupport.tap(root, "Battle");
            assertNotNull("the members' track gets the offer", started(SubscriptionFlowActivity.class));
            assertEquals("nothing plays", -1, playing(activity.getMusicService()));
        }
    }

    /** While a track plays under the mini player, an unpaid member's second tap on a members-only track of another album gets the offer again; the other track plays on. */
    @Test
    @Config(shadows = {PlayServicesAvailableShadow.class, PlayStoreShadow.class})
    public void aRefusedTrackTappedAgainGetsTheOfferAgainWhileAnotherPlays() throws Exception {
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            TopActivity activity = top.get();
            View root = activity.getWindow().getDecorView();
            RecyclerView tracks = openAlbum(activity, "Theme Songs");
            IMusicBinderService service = activity.getMusicService();
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Opening"));
            // the first play opens the player screen, the next one shows the mini player
            JobSupport.touch(row(tracks, "Opening").findViewById(R.id.small_playbutton));
            assertTrue(StartSupport.await(() -> playing(service) == 311, 15000));
            assertNotNull(started(MusicPlayerActivity.class));
            JobSupport.touch(row(tracks, "Opening").findViewById(R.id.small_playbutton));
            TextView mini = activity.findViewById(R.id.music_minimum_player_textView);
            assertTrue("the mini player shows the track", StartSupport.await(() -> playing(service) == 311 && mini.isShown(), 15000));

            // back to the albums, the other album's members-only track: the offer, each time
            StartSupport.backKey(root);
            assertTrue(StartSupport.await(() -> JobSupport.shownTexts(root).contains("Insert Songs"), 15000));
            JobSupport.tap(root, "Insert Songs");
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Battle"));
            assertTrue(JobSupport.shownTexts(root).toString(), JobSupport.shownTexts(root).contains("Battle"));
            JobSupport.tap(root, "Battle");
            assertNotNull("the members' track gets the offer", started(SubscriptionFlowActivity.class));
            StartSupport.backKey(root);  // the member leaves the offer
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Battle"));
            JobSupport.tap(root, "Battle");
            assertNotNull("the second tap gets the offer again", started(SubscriptionFlowActivity.class));
            assertEquals("the other track plays on", 311, playing(service));
            endRun(activity);
        }
    }

    /**
     * The end of the app's run, as its process's end on a device: the player service's progress timer stops. The JVM
     * keeps the service, its timer (ticking every 100 ms with its track, also after a close) and the service's static
     * listener list for the next test, whose player screen would take those ticks for its own track.
     */
    static void endRun(TopActivity activity) throws Exception {
        java.lang.reflect.Field outer = activity.getMusicService().getClass().getDeclaredField("this$0");
        outer.setAccessible(true);
        java.lang.reflect.Method stop = SFSMusicPlayerService.class.getDeclaredMethod("finishNotifyProgress");
        stop.setAccessible(true);
        stop.invoke(outer.get(activity.getMusicService()));
    }

    /** The next activity of the class the app starts, or null. */
    static Intent started(Class<?> activity) throws InterruptedException {
        return StartSupport.awaitStartedActivity(activity, 15000);
    }

    /** The contents id of the track the service plays, or -1. */
    static int playing(IMusicBinderService service) {
        try {
            return service != null && service.isPlaying() == 1 ? service.getCurrentPlayData().getTrackContentsId() : -1;
        } catch (RemoteException e) {
            throw new AssertionError(e);
        }
    }
}

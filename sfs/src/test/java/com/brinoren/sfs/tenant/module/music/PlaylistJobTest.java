/*
 * Robolectric tests drive the app from its top activity against a stub SfsServer that setUp starts
 * and tearDown stops, so each test gets a fresh server. The first test opens an album, downloads a
 * track from its row menu, saves a new playlist holding it through the form, checks the server's
 * stored playlist record, then opens that playlist's page and plays the track from it. The second
 * test adds an album, a track with its delivery ended and a playlist to the server before the
 * activity opens, reaches the playlist through the music playlist tab, and checks that Add to
 * playlist is refused with a toast. Both tests find and read row menus through rowMenu and shown.
 */
package com.brinoren.sfs.tenant.module.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.music.activity.renewal.MusicPlayerActivity;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.sfs.SfsServer;

/**
 * Playlists, by finger from the launcher: an album's track row menu offers what it does (Add to playlist,
 * Download), as the playlist page's does; Download queues the track; Add to playlist, New playlist, a title and Save store a playlist with the track;
 * the playlist's page lists its track and a finger plays it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class PlaylistJobTest {

    /**
     * Set in setUp and stopped in tearDown, so no server records carry over from one test to the
     * next.
     */
    private SfsServer server;

    /**
     * The media info provider is set before any activity starts, so every later playback sees the
     * same track length.
     */
    @Before
    public void setUp() throws Exception {
        // Robolectric's MediaPlayer decodes nothing: it takes any source as a 10-minute track
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(600000, 0));
        server = JobSupport.startServer();
        // The member's status is set before StartSupport.openTop runs in either test, so the app
        // starts with this status already on the server.
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
    }

    @After
    public void tearDown() {
        // Runs after every test, including one that fails, so the stub server never outlives its
        // test.
        JobSupport.stopServer(server);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aRowsTrackGoesToANewPlaylistWhosePagePlaysIt() throws Exception {
        // The try-with-resources closes the activity controller even when an assertion inside
        // fails.
        try (ActivityController<TopActivity> controller = StartSupport.openTop(JobSupport.DEVICE)) {
            TopActivity activity = controller.get();
            View root = activity.getWindow().getDecorView();
            // openAlbum hands back the album's track RecyclerView, which rowMenu then searches for
            // a row by its title.
            RecyclerView tracks = MusicPlayerJobTest.openAlbum(activity, "Theme Songs");
            assertTrue("the album's header shows its picture", StartSupport.await(() -> JobSupport.headerPictureLoaded(tracks), 15000));
            StartSupport.screenshot(root, "sfs-music-album");
            // the row's menu shows the two items its screen takes; Download queues the track and says so
            PopupMenu menu = rowMenu(tracks, "Ending");
            // assertEquals on lists checks order as well as content, and shown leaves out hidden
            // items, so this fails if Download is hidden or the two items swap places.
            assertEquals(Arrays.asList("Add to playlist", "Download"), shown(menu));
            JobSupport.choose(menu, R.id.music_menu_track_list_download);
            assertTrue("it says so", ShadowToast.showedToast(activity.getString(R.string.music_download_download_start)));
            // The expected file is the FileManager path for (1, 301, 312) plus "312.wav"; 312 is
            // the same track id that the playlist record and playback checks expect later.
            File wav = new File(new FileManager(activity).getPath(1, 301, 312), "312.wav");
            // The download completes asynchronously, so the test polls for the file for up to 10
            // seconds instead of checking it once.
            assertTrue("the track is downloaded", StartSupport.await(wav::isFile, 10000));

            // Add to playlist, New playlist: the form with the track, its words apart
            JobSupport.choose(rowMenu(tracks, "Ending"), R.id.music_menu_track_list_add_playlist);
            JobSupport.tap(root, activity.getString(R.string.music_create_playlist));
            // The form counts as ready once its thumbnail has a drawable; this await's result is
            // not asserted, so the assertions after it do the checking.
            JobSupport.await(() -> ((android.widget.ImageView) activity.findViewById(R.id.contents_list_thumbnail_image)).getDrawable() != null, 20000);
            // "Shuffle" is text from the album page, so finding it here would mean the form has
            // not replaced that page.
            assertFalse("the album page is gone", JobSupport.shownTexts(root).contains("Shuffle"));
            StartSupport.screenshot(root, "sfs-music-new-playlist");
            // The overlap check runs on the empty form, before a title is typed.
            assertTextsApart(root);
            ((EditText) activity.findViewById(R.id.music_create_playlist_title_editText)).setText("Road trip");
            JobSupport.tap(root, activity.getString(R.string.music_menu_create_playlist_title));
            assertTrue("the playlists show the new one", StartSupport.await(() -> JobSupport.shownTexts(root).contains("Road trip"), 10000));
            // The failure message prints every stored playlist. Quotes are stripped from the
            // stored track_id_list, so both [312] and ["312"] match.
            assertTrue(server.records("playlists").toString(), server.records("playlists").stream().anyMatch(p -> "Road trip".equals(p.get("title").getAsString())
                    && "[312]".equals(p.get("track_id_list").toString().replace("\"", ""))));

            // the playlist's page lists its track; a finger plays it
            JobSupport.tap(root, "Road trip");
            assertTrue("the page lists the track", StartSupport.await(() -> JobSupport.shownTexts(root).contains("Ending"), 10000));
            // The playlist page's own RecyclerView is looked up by id, because the tracks variable
            // still refers to the album's list.
            assertTrue("the playlist's header shows its picture", StartSupport.await(() -> JobSupport.headerPictureLoaded(activity.findViewById(R.id.recycler_view)), 15000));
            StartSupport.screenshot(root, "sfs-music-playlist");
            // the page's row menu shows what its screen takes: Add to playlist (the track is downloaded, so no Download)
            PopupMenu pageMenu = rowMenu(activity.findViewById(R.id.recycler_view), "Ending");
            // Only Add to playlist is expected because the earlier step already saved 312.wav, so
            // the page offers no Download.
            assertEquals(Arrays.asList("Add to playlist"), shown(pageMenu));
            // The popup is dismissed so that the tap on "Ending" that follows reaches the row and
            // not the menu.
            pageMenu.dismiss();
            JobSupport.tap(root, "Ending");
            // playing is polled until it reports track id 312, the id of the downloaded track.
            assertTrue("the track plays", StartSupport.await(() -> MusicPlayerJobTest.playing(activity.getMusicService()) == 312, 10000));
            assertNotNull(MusicPlayerJobTest.started(MusicPlayerActivity.class));
            MusicPlayerJobTest.endRun(activity);
        }
    }

    /** A playlist's track whose delivery has ended: its row menu's Add to playlist says so and opens no playlist choice. */
    @Test
    public void anEndedTracksAddToPlaylistSaysSoAndOffersNoPlaylist() throws Exception {
        // The playlist record below uses this membership number, so the seeded playlist belongs to
        // the member the app runs as.
        int member = JobSupport.memberNo(server);
        // All three records are added before openTop, so the app finds the album, the track and
        // the playlist on its first requests.
        server.addRecord("music_albums", com.google.gson.JsonParser.parseString("{\"contents_id\": 991, \"composed_contents_id\": 9910, \"title\": \"Old Songs\", \"artist\": \"Test Band\", \"image_url\": \"{base}/thumbnails/album991.png\", \"image_small_url\": \"{base}/thumbnails/album991_s.png\", \"thumbnail_url\": \"{base}/thumbnails/album991.png\", \"sales_kind\": 1, \"sales_type\": 1, \"purchased\": 0, \"collection_count\": 0, \"post_count\": 0, \"genre_ids\": [1], \"key_ids\": [1], \"track_ids\": [992], \"free_flg\": 0}").getAsJsonObject());
        // delivery_end_flg is 1 on this track only; it is the single track in the playlist's
        // track_id_list.
        server.addRecord("music_tracks", com.google.gson.JsonParser.parseString("{\"contents_id\": 992, \"album_contents_id\": 991, \"track_no\": 1, \"title\": \"Farewell\", \"artist\": \"Test Band\", \"duration\": 90, \"sales_kind\": 1, \"sales_type\": 1, \"purchased\": 0, \"collection_count\": 0, \"post_count\": 0, \"last_played\": 0, \"free_flg\": 0, \"delivery_end_flg\": 1, \"image_small_url\": \"{base}/thumbnails/track992.png\"}").getAsJsonObject());
        server.addRecord("playlists", com.google.gson.JsonParser.parseString("{\"playlist_id\": 993, \"title\": \"Old hits\", \"caption\": \"\", \"official_flag\": 0, \"membership_number\": " + member
                + ", \"track_id_list\": [992], \"image_url\": \"{base}/thumbnails/pl993.png\", \"image_mid_url\": \"{base}/thumbnails/pl993.png\", \"image_small_url\": \"{base}/thumbnails/pl993.png\", \"thumbnail_url\": \"{base}/thumbnails/pl993.png\", \"collection_count\": 0, \"post_count\": 0}").getAsJsonObject());
        try (ActivityController<TopActivity> controller = StartSupport.openTop(JobSupport.DEVICE)) {
            TopActivity activity = controller.get();
            View root = MusicPlayerJobTest.openMusic(activity);
            String playlists = activity.getString(R.string.music_contents_type_playlist);
            assertTrue(StartSupport.await(() -> JobSupport.shownTexts(root).contains(playlists), 15000));
            JobSupport.tap(root, playlists);
            // the tab's page slides in as the screen draws its frames (Robolectric's window draws none)
            android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            int[] at = new int[2];
            // Each poll draws one frame to move the sliding page on, then passes once "Old hits"
            // is shown and its left edge lies between 0 and the window width.
            assertTrue(StartSupport.await(() -> {
                root.draw(new android.graphics.Canvas(frame));
                if (!JobSupport.shownTexts(root).contains("Old hits")) return false;
                JobSupport.findAll(root, "Old hits").get(0).getLocationInWindow(at);
                return at[0] >= 0 && at[0] < root.getWidth();
            }, 15000));
            JobSupport.tap(root, "Old hits");
            // The playlist page may open with the track below the fold, so it is scrolled until
            // "Farewell" is shown.
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Farewell"));
            assertTrue("the page lists the track: " + JobSupport.shownTexts(root), JobSupport.shownTexts(root).contains("Farewell"));
            JobSupport.choose(rowMenu(activity.findViewById(R.id.recycler_view), "Farewell"), R.id.music_menu_track_list_add_playlist);
            assertTrue("it says so", ShadowToast.showedToast(activity.getString(R.string.playlist_delivery_end_message)));
            // The condition is never true, so this always waits the full second, giving a playlist
            // choice the time to open before the check that follows.
            StartSupport.await(() -> false, 1000);
            // The failure message lists every fragment present, to show what opened instead.
            assertFalse("no playlist choice opens: " + activity.getSupportFragmentManager().getFragments(), activity.getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof com.brinoren.sfs.tenant.module.music.fragment.MusicSelectPlaylistV2Fragment));
            assertTrue("the page stays", JobSupport.shownTexts(root).contains("Farewell"));
        }
    }

    /** A finger on the track row's menu button: its popup. */
    static PopupMenu rowMenu(RecyclerView tracks, String title) throws InterruptedException {
        // The row is found by its title, then its play button by id.
        View play = MusicPlayerJobTest.row(tracks, title).findViewById(R.id.small_playbutton);
        // the menu button beside the play button (the screen gives it the row's position as id once it opened the menu)
        JobSupport.touch(((android.view.ViewGroup) play.getParent()).getChildAt(((android.view.ViewGroup) play.getParent()).indexOfChild(play) + 1));
        // Robolectric records the popup shown most recently, so this is the popup opened by the
        // touch above as long as nothing else showed one.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(menu != null && shadowOf(menu).isShowing());
        return menu;
    }

    /**
     * Titles are collected in menu order, and items with visibility off are skipped, so the list
     * matches what the popup shows.
     */
    static List<String> shown(PopupMenu menu) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < menu.getMenu().size(); i++) if (menu.getMenu().getItem(i).isVisible()) shown.add(menu.getMenu().getItem(i).getTitle().toString());
        return shown;
    }

    /** The shown words of the window lie apart. */
    private static void assertTextsApart(View root) {
        // Each pair of texts is compared once (j starts after i), so n texts make n(n-1)/2 checks.
        List<View> texts = new ArrayList<>();
        collect(root, texts);
        for (int i = 0; i < texts.size(); i++) {
            for (int j = i + 1; j < texts.size(); j++) {
                Rect a = new Rect(), b = new Rect();
                texts.get(i).getGlobalVisibleRect(a);
                texts.get(j).getGlobalVisibleRect(b);
                // Rect.intersects counts only a real overlap, so two texts that share an edge, for
                // example one with bottom 100 and one with top 100, still pass.
                assertFalse(((TextView) texts.get(i)).getText() + " on " + ((TextView) texts.get(j)).getText(), Rect.intersects(a, b));
            }
        }
    }

    private static void collect(View view, List<View> out) {
        // A hidden view ends the walk for its whole subtree, so texts inside hidden containers are
        // never compared.
        if (!view.isShown()) return;
        // Any non-empty TextView counts, including subclasses such as EditText and Button; empty
        // ones are skipped.
        if (view instanceof TextView && ((TextView) view).length() > 0) out.add(view);
        if (view instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) collect(((android.view.ViewGroup) view).getChildAt(i), out);
    }
}

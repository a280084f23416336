package com.brinoren.sfs.tenant.module.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.base.bean.MusicDownloadListBean;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.base.service.IMusicDownloadBinderService;
import com.brinoren.sfs.tenant.module.base.service.MusicDownloadService;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import stubs.sfs.SfsServer;

/**
 * Music downloads: a track queued at the bound download service is stored with its meta and listed as done;
 * by finger from the launcher, tracks downloaded from their album rows show in the music top's Downloads list, one row
 * per track with its album, and a finger on a row plays it; a finger on a row's menu offers Add to playlist, which puts the
 * track into the member's playlist, and Delete from device, which takes the row off the list and the track off the device.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicDownloadJobTest {

    private SfsServer server;

    @Before
    public void setUp() throws Exception {
        server = JobSupport.startServer();
    }

    @After
    public void tearDown() {
        JobSupport.stopServer(server);
    }

    @Test
    public void aQueuedTrackIsDownloaded() throws Exception {
        ServiceController<MusicDownloadService> controller = Robolectric.buildService(MusicDownloadService.class).create();
        IMusicDownloadBinderService service = IMusicDownloadBinderService.Stub.asInterface(controller.get().onBind(new Intent()));
        MusicDownloadListBean track = new MusicDownloadListBean();
        track.setAlbumContentsId(301);
        track.setContentsId(311);
        track.setNumberTitle("Opening");
        service.enQueue(track);
        service.getFile(true);
        JobSupport.await(() -> statusOf(service, track.getKey()) == MusicDownloadListBean.STATUS_DOWNLOAD_COMPLETE, 10000);

        assertEquals(MusicDownloadListBean.STATUS_DOWNLOAD_COMPLETE, statusOf(service, track.getKey()));
        assertEquals(track.getKey(), service.getDownloadList().get(0).getKey());
        File dir = new File(new FileManager(controller.get()).getPath(1, 301, 311));
        assertTrue(new File(dir, "meta.json").isFile());
        assertEquals(44 + 8000, new File(dir, "311.wav").length());
        controller.destroy();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
    public void downloadedTracksShowInTheDownloadsListAndPlay() throws Exception {
        // Robolectric's MediaPlayer decodes nothing: it takes any source as a 10-minute track
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        album(951, "Road Songs", 952, "Highway");
        album(961, "Night Songs", 962, "Moonlight");
        server.addRecord("playlists", com.google.gson.JsonParser.parseString("{\"playlist_id\": 971, \"title\": \"Drive\", \"official_flag\": 0, \"membership_number\": " + JobSupport.memberNo(server)
                + ", \"track_id_list\": [962], \"image_url\": \"{base}/thumbnails/pl971.png\", \"image_mid_url\": \"{base}/thumbnails/pl971.png\", \"image_small_url\": \"{base}/thumbnails/pl971_s.png\", \"thumbnail_url\": \"{base}/thumbnails/pl971.png\", \"collection_count\": 0, \"post_count\": 0}").getAsJsonObject());
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            TopActivity activity = top.get();
            View root = activity.getWindow().getDecorView();
            download(activity, "Road Songs", "Highway", 951, 952);
            download(activity, "Night Songs", "Moonlight", 961, 962);

            // contents tab, Music, its Downloads tab: one row per track, with its album
            MusicPlayerJobTest.openMusic(activity);
            String downloads = activity.getString(R.string.music_contents_type_download);
            assertTrue(StartSupport.await(() -> JobSupport.shownTexts(root).contains(downloads), 15000));
            JobSupport.tap(root, downloads);
            ListView list = activity.findViewById(R.id.music_download_listView);
            // the tab's page slides in as the screen draws its frames (Robolectric's window draws none)
            Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            int[] at = new int[2];
            assertTrue("the downloads show: " + JobSupport.shownTexts(list), StartSupport.await(() -> {
                root.draw(new Canvas(frame));
                list.getLocationInWindow(at);
                return at[0] == 0 && list.getCount() == 2 && JobSupport.shownTexts(list).containsAll(Arrays.asList("Road Songs", "Highway", "Night Songs", "Moonlight"));
            }, 15000));

            // a finger on a row plays its track
            JobSupport.tap(list, "Moonlight");
            assertTrue("the downloaded track plays", StartSupport.await(() -> MusicPlayerJobTest.playing(activity.getMusicService()) == 962, 10000));

            // a finger on a row's menu: it offers what the list does; Add to playlist puts the track into the member's playlist
            PopupMenu menu = rowMenu(list, "Highway");
            assertEquals(Arrays.asList("Add to playlist", "Delete from device"), PlaylistJobTest.shown(menu));
            JobSupport.choose(menu, R.id.music_menu_contents_list_add_playlist);
            assertTrue(StartSupport.await(() -> JobSupport.shownTexts(root).contains("Drive"), 15000));
            JobSupport.tap(root, "Drive");
            assertTrue("the playlist holds the track", StartSupport.await(() -> server.records("playlists").stream().anyMatch(p -> p.get("playlist_id").getAsInt() == 971
                    && "[962,952]".equals(p.get("track_id_list").toString().replace("\"", ""))), 15000));
            assertTrue("it says so", ShadowToast.showedToast(activity.getString(R.string.music_track_add_playlist_success, "Drive")));
            // Delete from device: the row leaves the list and its track the device
            ListView rows = activity.findViewById(R.id.music_download_listView);
            JobSupport.choose(rowMenu(rows, "Highway"), R.id.music_menu_contents_list_delete_from_device);
            assertTrue(StartSupport.await(() -> rows.getCount() == 1 && !JobSupport.shownTexts(rows).contains("Highway"), 15000));
            assertFalse(new File(new FileManager(activity).getPath(1, 951, 952), "952.wav").exists());
            MusicPlayerJobTest.endRun(activity);
        }
    }

    /** A finger on the menu button of the track's row of the downloads list: its popup. */
    private static PopupMenu rowMenu(ListView list, String track) throws InterruptedException {
        JobSupport.touch(((View) JobSupport.findAll(list, track).get(0).getParent()).findViewById(R.id.music_contents_list_menu));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(menu != null && shadowOf(menu).isShowing());
        return menu;
    }

    /** An album of the test's own with its one track. */
    private void album(int id, String title, int track, String trackTitle) {
        server.addRecord("music_albums", com.google.gson.JsonParser.parseString("{\"contents_id\": " + id + ", \"composed_contents_id\": " + id + "0, \"title\": \"" + title
                + "\", \"artist\": \"Test Band\", \"image_url\": \"{base}/thumbnails/album" + id + ".png\", \"image_small_url\": \"{base}/thumbnails/album" + id + "_s.png\", \"thumbnail_url\": \"{base}/thumbnails/album" + id
                + ".png\", \"sales_kind\": 1, \"sales_type\": 1, \"purchased\": 0, \"collection_count\": 0, \"post_count\": 0, \"genre_ids\": [1], \"key_ids\": [1], \"track_ids\": [" + track + "], \"free_flg\": 0}").getAsJsonObject());
        server.addRecord("music_tracks", com.google.gson.JsonParser.parseString("{\"contents_id\": " + track + ", \"album_contents_id\": " + id + ", \"track_no\": 1, \"title\": \"" + trackTitle
                + "\", \"artist\": \"Test Band\", \"duration\": 90, \"sales_kind\": 1, \"sales_type\": 1, \"purchased\": 0, \"collection_count\": 0, \"post_count\": 0, \"last_played\": 0, \"free_flg\": 0, \"image_small_url\": \"{base}/thumbnails/track"
                + track + ".png\"}").getAsJsonObject());
    }

    /** From the contents tab, the album's track row's menu, then Download; waits for the file. */
    private static void download(TopActivity activity, String album, String track, int albumId, int trackId) throws Exception {
        // the contents tab's music screen lists the test's albums below the others: the finger scrolls to the album
        View root = MusicPlayerJobTest.openMusic(activity);
        JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains(album));
        JobSupport.tap(root, album);
        RecyclerView tracks = activity.findViewById(R.id.recycler_view);
        assertTrue(StartSupport.await(() -> tracks.getAdapter() != null && tracks.getAdapter().getItemCount() > 0 && JobSupport.shownTexts(tracks).contains(track), 15000));
        JobSupport.touch(MusicPlayerJobTest.row(tracks, track).findViewById(R.id.menu_btn));
        JobSupport.choose(ShadowPopupMenu.getLatestPopupMenu(), R.id.music_menu_track_list_download);
        File wav = new File(new FileManager(activity).getPath(1, albumId, trackId), trackId + ".wav");
        assertTrue("the track is downloaded", StartSupport.await(wav::isFile, 15000));
    }

    private static int statusOf(IMusicDownloadBinderService service, String key) {
        try {
            return service.getStatus(key);
        } catch (android.os.RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}

package com.brinoren.sfs.tenant.module.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.base.activity.ChromeCastNotificationActionActivity;
import com.brinoren.sfs.tenant.module.setting.JobSupport;
import com.brinoren.sfs.tenant.module.vod.activity.VodDetailCompatActivity;
import com.brinoren.sfs.tenant.module.vod.activity.VodTitleListCompatActivity;
import com.brinoren.sfs.tenant.module.vod.fragment.renewal.PlayerV4Fragment;
import com.brinoren.sfs.tenant.module.vod.fragment.renewal.VodDetailCompatFragment;
import com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleButton;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.gms.cast.MediaInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import stubs.sfs.SfsServer;

/**
 * The VOD title list a VOD's cast notification stacks under the VOD's page (issue 73): the back key from the page shows the
 * list; a finger on a row opens that VOD's detail, whose play picture plays the episode in the page's player with its
 * titles, and that player's controls answer a finger.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class VodListDetailJobTest {

    private SfsServer server;

    @Before
    public void setUp() throws Exception {
        server = JobSupport.startServer();
        // the phone's H.264 decoder (Robolectric's device has none: Quality's choice, which asks for a video track, failed)
        ShadowMediaCodec.addDecoder("video/avc", new ShadowMediaCodec.CodecConfig(65536, 65536, (in, out) -> out.put(in)));
        MediaCodecInfo.CodecProfileLevel baseline = new MediaCodecInfo.CodecProfileLevel();
        baseline.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline;
        baseline.level = MediaCodecInfo.CodecProfileLevel.AVCLevel31;
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("phone.avc.decoder").setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 1280, 720)).setProfileLevels(new MediaCodecInfo.CodecProfileLevel[]{baseline})
                .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build()).build());
        MediaCodecUtil.clearDecoderInfoCache();
    }

    @After
    public void tearDown() {
        JobSupport.stopServer(server);
    }

    /** A free VOD of the test's own, "List Series" (1500), of two episodes (151, 152): a record per episode, each holding the series and both episodes. */
    private void addVod() {
        for (int episode : new int[]{151, 152}) {
            String episodes = "";
            for (int e = 151; e <= 152; e++) {
                episodes += (e > 151 ? ", " : "") + String.format("{'contents_id': %1$d, 'composed_contents_id': 1500, 'title': 'List Episode %2$d', 'episode_title': 'List Episode %2$d', "
                        + "'sales_kind': 1, 'sales_type': 1, 'duration': 120, 'image_small_url': '{base}/thumbnails/movie%1$d_s.png', 'image_big_url': '{base}/thumbnails/movie%1$d_b.png', "
                        + "'movie_id': '%1$d', 'free_flg': 1, 'purchase_flg': 0, 'purchased': 0, 'iine_flg': 0, 'last_played': 0}", e, e - 150);
            }
            server.addRecord("movies", JsonParser.parseString(String.format("{'contents_id': %1$d, 'composed_contents_id': 1500, 'title': 'List Episode %2$d', 'series_title': 'List Series', "
                    + "'image_url': '{base}/thumbnails/movie%1$d.png', 'image_small_url': '{base}/thumbnails/movie%1$d_s.png', 'image_big_url': '{base}/thumbnails/movie%1$d_b.png', "
                    + "'key_image_url': '{base}/thumbnails/movie%1$d_b.png', 'thumbnail_url': '{base}/thumbnails/movie%1$d.png', 'sales_kind': 1, 'free_flg': 1, 'unlimited_viewing_flg': 1, "
                    + "'item_seqs': [2], 'key_ids': [1], 'price': 0, 'contents_kind': 1, 'composed_title': 'List Series List Episode %2$d', 'series_detail_info': {'contents_id': 1500, "
                    + "'title': 'List Series', 'name': 'List Series', 'caption': 'Series List Series', 'sales_kind': 1, 'sales_type': 1, 'purchased': 0, 'recommend_flg': 0, 'hd_flg': 0, "
                    + "'unlimited_viewing_flg': 1, 'purchase_flg': 0}, 'episode_list_info': [%3$s]}", episode, episode - 150, episodes)).getAsJsonObject());
        }
    }

    /**
     * The title list a finger on a VOD's cast notification leads to (the host's part: the notification's action screen
     * stacks Top, the title list and the VOD's page): the page opens, and the back key from it shows the list.
     */
    private ActivityController<VodTitleListCompatActivity> listFromCastNotification(int albumContentsId, int contentsId) throws Exception {
        org.json.JSONObject custom = new org.json.JSONObject().put("data_type", "BGN").put("album_contents_id", albumContentsId)
                .put("contents_id", contentsId).put("movie_id", String.valueOf(contentsId));
        MediaInfo media = new MediaInfo.Builder(server.base() + "/hls/" + contentsId + "/index.m3u8").setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("application/x-mpegurl").setCustomData(custom).build();
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), ChromeCastNotificationActionActivity.class)
                .putExtra("media", com.brinoren.chromecast_sender_sdk_android.utils.Utils.mediaInfoToBundle(media));
        Intent next, list = null, detail = null;
        try (ActivityController<ChromeCastNotificationActionActivity> action = Robolectric.buildActivity(ChromeCastNotificationActionActivity.class, tapped).setup()) {
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (VodTitleListCompatActivity.class.getName().equals(next.getComponent().getClassName())) list = next;
                if (VodDetailCompatActivity.class.getName().equals(next.getComponent().getClassName())) detail = next;
            }
        }
        assertNotNull("the notification stacks the title list", list);
        assertNotNull("the notification opens the VOD's page", detail);
        // Android creates the screens beneath the top one as the back key reaches them
        try (ActivityController<VodDetailCompatActivity> page = Robolectric.buildActivity(VodDetailCompatActivity.class, detail).setup()) {
            View root = page.get().getWindow().getDecorView();
            StartSupport.await(() -> false, 2000);
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue("the back key leaves the VOD's page", page.get().isFinishing());
        }
        ActivityController<VodTitleListCompatActivity> listed = Robolectric.buildActivity(VodTitleListCompatActivity.class, list).setup();
        StartSupport.closeAnnouncement(listed.get());  // this visit of the top screen shows the announcement: a finger closes it
        return listed;
    }

    /** A finger on the list's row of the VOD opens its detail in the page. */
    private VodDetailCompatFragment openRow(ActivityController<VodTitleListCompatActivity> list, String title) throws Exception {
        android.widget.ListView rows = list.get().findViewById(R.id.vod_title_list_list);
        assertTrue("the list answers", StartSupport.await(() -> rows.isShown() && rows.getChildCount() > 0 && !waiting(list.get()), 15000));
        // a finger draws the list up until the VOD's row shows
        for (int i = 0; i < 10 && JobSupport.findAll(rows, title).isEmpty(); i++) drawUp(rows);
        JobSupport.tap(rows, title);
        VodDetailCompatFragment[] page = new VodDetailCompatFragment[1];
        assertTrue("the row opens the VOD's detail", StartSupport.await(() -> (page[0] = (VodDetailCompatFragment) list.get().getSupportFragmentManager()
                .findFragmentByTag(VodDetailCompatFragment.FRAGMENT_TAG)) != null && page[0].getView() != null && page[0].getView().isShown(), 10000));
        return page[0];
    }

    /** Whether a dialog of the page (the app's wait indicator) shows. */
    private static boolean waiting(android.app.Activity page) {
        return org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.getOwnerActivity() == page);
    }

    /** The page's player once it plays the episode (its stream's segments coming in), or null. */
    private PlayerV4Fragment playing(VodDetailCompatFragment page, int episode) {
        PlayerV4Fragment player = (PlayerV4Fragment) page.getChildFragmentManager().findFragmentByTag("vodPlayer");
        String last = "";
        for (JsonObject r : server.received(null)) {
            String sink = r.get("sink").getAsString();
            if (sink.startsWith("/hls/") && sink.endsWith(".ts")) last = sink;
        }
        return player != null && player.isPlay() && last.startsWith("/hls/" + episode + "/") ? player : null;
    }

    /** A finger on the picture of the detail the list's row opened: the page's player plays the episode. */
    private PlayerV4Fragment playFromTheList(ActivityController<VodTitleListCompatActivity> list) throws Exception {
        VodDetailCompatFragment page = openRow(list, "List Series");
        View picture = page.getView().findViewById(R.id.vod_detail_player_thumb);
        assertTrue("the detail shows the episode's picture", StartSupport.await(() -> picture.isShown() && picture.getHeight() > 0
                && ((android.widget.ImageView) picture).getDrawable() != null && !waiting(list.get()), 15000));
        // the episodes' row: each episode's picture and title, side by side
        assertTrue(StartSupport.await(() -> JobSupport.shownTexts(page.getView()).containsAll(java.util.Arrays.asList("List Episode 1", "List Episode 2")), 5000));
        StartSupport.screenshot(picture, "sfs-vod-list-detail");
        StartSupport.assertTextsApart(picture);
        JobSupport.touch(picture);
        PlayerV4Fragment[] player = new PlayerV4Fragment[1];
        assertTrue("the picture plays the episode in the page", StartSupport.await(() -> (player[0] = playing(page, 151)) != null, 20000));
        return player[0];
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aListRowsDetailPlaysTheEpisodeWithItsTitles() throws Exception {
        addVod();
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE);
             ActivityController<VodTitleListCompatActivity> list = listFromCastNotification(1500, 152)) {
            PlayerV4Fragment player = playFromTheList(list);
            View root = list.get().getWindow().getDecorView();
            TextView titles = player.getView().findViewById(R.id.movieTitle);
            assertTrue("the player names the series and the episode: " + titles.getText(), StartSupport.await(() -> "List Series\nList Episode 1".contentEquals(titles.getText()), 10000));
            StartSupport.screenshot(root, "sfs-vod-list-detail-playing");
            StartSupport.assertTextsApart(root);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDetailsPlayersControlsAnswerAFinger() throws Exception {
        addVod();
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE);
             ActivityController<VodTitleListCompatActivity> list = listFromCastNotification(1500, 152)) {
            PlayerV4Fragment player = playFromTheList(list);
            View root = player.getView();
            VideoSurfaceView video = root.findViewById(R.id.videoSurfaceView);
            assertNoLayoutError();
            // Play/Pause pauses and plays again
            showControls(root);
            StartSupport.touch(root.findViewById(R.id.playPause));
            assertTrue("Play/Pause pauses", StartSupport.await(() -> !player.isPlay(), 5000));
            showControls(root);
            StartSupport.touch(root.findViewById(R.id.playPause));
            assertTrue("Play/Pause plays again", StartSupport.await(player::isPlay, 5000));
            // the seek bar: a finger drawn along it to its middle moves the episode there (of 120 s)
            showControls(root);
            StartSupport.swipe(root.findViewById(R.id.seekBar), 0.02f, 0.5f);
            assertTrue("the seek bar moves the episode on: " + video.getCurrentPosition(), StartSupport.await(() -> video.getCurrentPosition() >= 50000, 10000));
            // Non-stop is chosen
            showControls(root);
            ToggleButton nonStop = root.findViewById(R.id.nonStop);
            StartSupport.touch(nonStop);
            assertTrue("Non-stop is chosen and kept", StartSupport.await(() -> nonStop.getSelected() && com.brinoren.sfs.common.core.Preference.getNonStopFlg(), 3000));
            // Quality opens the list of bands; the other bit rate chosen is the one the stream then comes at
            showControls(root);
            StartSupport.touch(root.findViewById(R.id.bitrate));
            ViewGroup bands = root.findViewById(R.id.bandList);
            assertTrue("Quality opens the list", StartSupport.await(() -> bands.isShown() && bands.getChildCount() == 3, 3000));
            StartSupport.screenshot(root, "sfs-vod-list-detail-player");
            String other = lastSegment(151).contains("/400/") ? "800" : "400";
            JobSupport.tap(bands, other.equals("400") ? "Low" : "High");
            assertTrue("the stream comes at the bit rate chosen", StartSupport.await(() -> lastSegment(151).contains("/" + other + "/"), 15000));
            // Full screen turns the page to landscape, and Full screen there back
            showControls(root);
            StartSupport.touch(root.findViewById(R.id.fullScreen));
            assertEquals("Full screen turns the player to landscape", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, list.get().getRequestedOrientation());
            turn(list, "+land");
            View land = list.get().getWindow().getDecorView();
            assertTrue("the episode plays on in full screen", StartSupport.await(player::isPlay, 5000));
            StartSupport.touch(root.findViewById(R.id.videoSurfaceView));
            assertTrue("a tap on the picture shows the controls", StartSupport.await(() -> root.findViewById(R.id.playerLayout).isShown(), 3000));
            StartSupport.await(() -> false, 600);
            assertFalse("full screen hides the navigation", list.get().findViewById(R.id.navigation).isShown());
            StartSupport.screenshot(land, "sfs-vod-list-detail-full-screen");
            StartSupport.touch(root.findViewById(R.id.fullScreen));
            assertEquals("Full screen is left", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, list.get().getRequestedOrientation());
            turn(list, "+port");
            assertTrue("the navigation shows again", list.get().findViewById(R.id.navigation).isShown());
            // upright again the controls lie below the picture and answer a finger
            showControls(root);
            StartSupport.touch(root.findViewById(R.id.playPause));
            assertTrue("Play/Pause pauses after full screen", StartSupport.await(() -> !player.isPlay(), 5000));
            assertNoLayoutError();
        }
    }

    /** The player laid its controls out (adjustLayout, at its start and at each turn, logged no error). */
    private static void assertNoLayoutError() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse("adjustLayout failed: " + item.msg, item.type == Log.ERROR && item.msg.contains("adjustLayout"));
        }
    }

    /** The last segment of the episode's stream the player loaded (its path names the bit rate). */
    private String lastSegment(int episode) {
        String last = "";
        for (JsonObject r : server.received(null)) {
            String sink = r.get("sink").getAsString();
            if (sink.startsWith("/hls/" + episode + "/") && sink.endsWith(".ts")) last = sink;
        }
        return last;
    }

    /** The system turns the screen as the player asked (the page's configuration changes), in the language the app set. */
    private static void turn(ActivityController<?> page, String orientation) throws Exception {
        android.os.LocaleList language = page.get().getResources().getConfiguration().getLocales();
        RuntimeEnvironment.setQualifiers(orientation);
        Configuration turned = new Configuration(page.get().getApplicationContext().getResources().getConfiguration());
        turned.setLocales(language);
        page.configurationChange(turned);
        page.visible();
        StartSupport.await(() -> false, 1000);
    }

    /** A finger drawn up the middle of the list, from 80 % of its height to 20 %, as DOWN, MOVEs and UP through its window. */
    private static void drawUp(View list) throws InterruptedException {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f, y0 = at[1] + list.getHeight() * 0.8f, y1 = at[1] + list.getHeight() * 0.2f;
        long down = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            if (i > 0) StartSupport.await(() -> false, 16);
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 11 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent event = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y0 + (y1 - y0) * Math.min(i, 10) / 10, 0);
            event.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
            list.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        StartSupport.await(() -> false, 800);
    }

    /** A tap on the picture brings the faded controls back. */
    private static void showControls(View playerRoot) throws Exception {
        if (!playerRoot.findViewById(R.id.playerLayout).isShown()) StartSupport.touch(playerRoot.findViewById(R.id.videoSurfaceView));
        assertTrue("the player's controls show", StartSupport.await(() -> playerRoot.findViewById(R.id.playerLayout).isShown(), 3000));
    }
}

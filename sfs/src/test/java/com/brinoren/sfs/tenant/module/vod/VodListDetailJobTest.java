package com.brinoren.sfs.tenant.module.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.setting.JobSupport;
import com.brinoren.sfs.tenant.module.vod.activity.VodTitleListCompatActivity;
import com.brinoren.sfs.tenant.module.vod.fragment.renewal.PlayerV4Fragment;
import com.brinoren.sfs.tenant.module.vod.fragment.renewal.VodDetailCompatFragment;
import com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView;
import com.brinoren.sfs.tenant.module.vod.widget.ToggleButton;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import stubs.sfs.SfsServer;

/**
 * The VOD title list a VOD's cast notification stacks under the VOD's page: the back key from the page shows the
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
        VodJobTest.addPhoneDecoder();
    }

    @After
    public void tearDown() {
        JobSupport.stopServer(server);
    }

    /** A free VOD of the test's own, "List Series" (1500), of two episodes (151, 152). */
    private void addVod() {
        CastJobTest.addVod(server, 1500, "List Series", "List Episode", 151, 1, 1);
    }

    /**
     * A finger on the list's row of the VOD (the list drawn up by a finger until the row shows) opens its detail on the
     * tab's stack in the page: the detail as it shows.
     */
    static VodDetailCompatFragment openRow(VodTitleListCompatActivity screen, android.widget.ListView rows, String title) throws Exception {
        assertTrue("the list answers", StartSupport.await(() -> rows.isShown() && rows.getChildCount() > 0 && !waiting(screen), 15000));
        dragUntil(rows, () -> !JobSupport.findAll(rows, title).isEmpty());
        StartSupport.touch(JobSupport.findAll(rows, title).get(0), rows);
        VodDetailCompatFragment[] page = new VodDetailCompatFragment[1];
        assertTrue("the row opens the VOD's detail", StartSupport.await(() -> (page[0] = (VodDetailCompatFragment) screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VodDetailCompatFragment && f.isVisible()).findFirst().orElse(null)) != null && page[0].getView().isShown(), 15000));
        return page[0];
    }

    /** A finger drags the list up (the rows below come into view), again until done(), for up to 15 s (its answer may come late). */
    static void dragUntil(android.widget.ListView list, java.util.function.BooleanSupplier done) throws InterruptedException {
        View root = list.getRootView();
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            if (list.isShown() && list.getHeight() > 0) {
                int[] at = new int[2];
                list.getLocationInWindow(at);
                float x = at[0] + list.getWidth() / 2f, from = at[1] + list.getHeight() * 0.8f, to = at[1] + list.getHeight() * 0.3f;
                long down = android.os.SystemClock.uptimeMillis();
                for (int step = 0; step <= 10; step++) {
                    int action = step == 0 ? android.view.MotionEvent.ACTION_DOWN : step == 10 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
                    android.view.MotionEvent event = android.view.MotionEvent.obtain(down, down + step * 30, action, x, from + (to - from) * step / 10, 0);
                    event.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
                    root.dispatchTouchEvent(event);
                    event.recycle();
                }
            }
            StartSupport.await(done, 500);
        }
    }

    /** Whether a dialog of the page (the app's wait indicator) shows. */
    private static boolean waiting(android.app.Activity page) {
        return org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.getOwnerActivity() == page);
    }

    /** The page's player once it plays the episode (its stream's segments coming in), or null. */
    private PlayerV4Fragment playing(VodDetailCompatFragment page, int episode) {
        PlayerV4Fragment player = (PlayerV4Fragment) page.getChildFragmentManager().findFragmentByTag("vodPlayer");
        return player != null && player.isPlay() && lastSegment("").startsWith("/hls/" + episode + "/") ? player : null;
    }

    /** A finger on the picture of the detail the list's row of the series opened: the page's player plays its first episode. */
    private PlayerV4Fragment playFromTheList(ActivityController<VodTitleListCompatActivity> list, String series, String named, int episode) throws Exception {
        VodDetailCompatFragment page = openRow(list.get(), list.get().findViewById(R.id.vod_title_list_list), series);
        View picture = page.getView().findViewById(R.id.vod_detail_player_thumb);
        assertTrue("the detail shows the episode's picture", StartSupport.await(() -> picture.isShown() && picture.getHeight() > 0
                && ((android.widget.ImageView) picture).getDrawable() != null && !waiting(list.get()), 15000));
        // the episodes' row: each episode's picture and title, side by side
        assertTrue("the episodes' row shows both: " + JobSupport.shownTexts(page.getView()), StartSupport.await(() -> JobSupport.shownTexts(page.getView()).containsAll(java.util.Arrays.asList(named + " 1", named + " 2")), 5000));
        StartSupport.screenshot(picture, "sfs-vod-list-detail");
        StartSupport.assertTextsApart(picture);
        JobSupport.touch(picture);
        PlayerV4Fragment[] player = new PlayerV4Fragment[1];
        assertTrue("the picture plays the episode in the page", StartSupport.await(() -> (player[0] = playing(page, episode)) != null, 20000));
        return player[0];
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aListRowsDetailPlaysTheEpisodeWithItsTitles() throws Exception {
        addVod();
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE);
             ActivityController<VodTitleListCompatActivity> list = CastJobTest.titleListFromCastNotification(server, 1500, 152, "List Series")) {
            PlayerV4Fragment player = playFromTheList(list, "List Series", "List Episode", 151);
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
             ActivityController<VodTitleListCompatActivity> list = CastJobTest.titleListFromCastNotification(server, 1500, 152, "List Series")) {
            PlayerV4Fragment player = playFromTheList(list, "List Series", "List Episode", 151);
            View root = player.getView();
            VideoSurfaceView video = root.findViewById(R.id.videoSurfaceView);
            assertNoLayoutError();
            // Play/Pause pauses and plays again
            StartSupport.showControls(root);
            StartSupport.touch(root.findViewById(R.id.playPause));
            assertTrue("Play/Pause pauses", StartSupport.await(() -> !player.isPlay(), 5000));
            StartSupport.showControls(root);
            StartSupport.touch(root.findViewById(R.id.playPause));
            assertTrue("Play/Pause plays again", StartSupport.await(player::isPlay, 5000));
            // the seek bar: a finger drawn along it to its middle moves the episode there (of 120 s)
            StartSupport.showControls(root);
            StartSupport.swipe(root.findViewById(R.id.seekBar), 0.02f, 0.5f);
            assertTrue("the seek bar moves the episode on: " + video.getCurrentPosition(), StartSupport.await(() -> video.getCurrentPosition() >= 50000, 10000));
            // Non-stop is chosen
            StartSupport.showControls(root);
            ToggleButton nonStop = root.findViewById(R.id.nonStop);
            StartSupport.touch(nonStop);
            assertTrue("Non-stop is chosen and kept", StartSupport.await(() -> nonStop.getSelected() && com.brinoren.sfs.common.core.Preference.getNonStopFlg(), 3000));
            // Quality opens the list of bands; the other bit rate chosen is the one the stream then comes at
            StartSupport.showControls(root);
            StartSupport.touch(root.findViewById(R.id.bitrate));
            ViewGroup bands = root.findViewById(R.id.bandList);
            assertTrue("Quality opens the list", StartSupport.await(() -> bands.isShown() && bands.getChildCount() == 3, 3000));
            StartSupport.screenshot(root, "sfs-vod-list-detail-player");
            String other = lastSegment("151/").contains("/400/") ? "800" : "400";
            // the finger on the band waits out the busy sign and a fade (the list brought up again where it went meanwhile)
            StartSupport.showControls(root);
            if (!bands.isShown()) StartSupport.touch(root.findViewById(R.id.bitrate));
            JobSupport.tap(bands, other.equals("400") ? "Low" : "High");
            assertTrue("the stream comes at the bit rate chosen", StartSupport.await(() -> lastSegment("151/").contains("/" + other + "/"), 15000));
            // Full screen (the phone overlay's; the player box's own, in its 0 dp box, is never the one found) reads, turns the page to landscape, and Full screen there back
            StartSupport.showControls(root);
            assertTrue("Full screen reads", StartSupport.standsOut(root.findViewById(R.id.fullScreen)));
            StartSupport.touchControl(root, R.id.fullScreen, () -> list.get().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            assertEquals("Full screen turns the player to landscape", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, list.get().getRequestedOrientation());
            StartSupport.turn(list, "+land");
            View land = list.get().getWindow().getDecorView();
            assertTrue("the episode plays on in full screen", StartSupport.await(player::isPlay, 5000));
            // the tap waits out the busy sign and a fade (the player drops a finger while its sign shows)
            StartSupport.await(() -> StartSupport.still(root, R.id.progressBar), 10000);
            StartSupport.touch(root.findViewById(R.id.videoSurfaceView));
            assertTrue("a tap on the picture shows the controls", StartSupport.await(() -> root.findViewById(R.id.playerLayout).isShown(), 3000));
            StartSupport.await(() -> false, 600);
            assertFalse("full screen hides the navigation", list.get().findViewById(R.id.navigation).isShown());
            StartSupport.screenshot(land, "sfs-vod-list-detail-full-screen");
            StartSupport.touchControl(root, R.id.fullScreen, () -> list.get().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            assertEquals("Full screen is left", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, list.get().getRequestedOrientation());
            StartSupport.turn(list, "+port");
            assertTrue("the navigation shows again", list.get().findViewById(R.id.navigation).isShown());
            // upright again the controls lie below the picture and answer a finger
            StartSupport.showControls(root);
            StartSupport.touch(root.findViewById(R.id.playPause));
            assertTrue("Play/Pause pauses after full screen", StartSupport.await(() -> !player.isPlay(), 5000));
            assertNoLayoutError();
        }
    }

    /**
     * The back key in the detail's Full screen leaves the page and its Full screen: the list shows upright, with the
     * status bar and the navigation; the same row's detail and another row's each show their picture and play upright.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBackKeyInFullScreenLeavesTheListUpright() throws Exception {
        addVod();
        CastJobTest.addVod(server, 1600, "Other Series", "Other Episode", 161, 1, 1);
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE);
             ActivityController<VodTitleListCompatActivity> list = CastJobTest.titleListFromCastNotification(server, 1500, 152, "List Series")) {
            PlayerV4Fragment player = playFromTheList(list, "List Series", "List Episode", 151);
            StartSupport.touchControl(player.getView(), R.id.fullScreen, () -> list.get().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            assertEquals("Full screen turns the player to landscape", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, list.get().getRequestedOrientation());
            StartSupport.turn(list, "+land");
            assertTrue("the episode plays on in full screen", StartSupport.await(player::isPlay, 5000));
            View root = list.get().getWindow().getDecorView();
            StartSupport.backKey(root);
            assertEquals("the back key leaves Full screen: the app asks for portrait", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, list.get().getRequestedOrientation());
            StartSupport.turn(list, "+port");
            android.widget.ListView rows = list.get().findViewById(R.id.vod_title_list_list);
            assertTrue("the list shows upright with the status bar and the navigation", StartSupport.await(() -> rows.isShown() && upright(list)
                    && (list.get().getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0
                    && list.get().findViewById(R.id.navigation).isShown(), 5000));
            StartSupport.screenshot(root, "sfs-vod-list-after-full-screen");
            // the same row's detail, then another row's: each picture shows and plays upright, its position moving
            for (String[] row : new String[][]{{"List Series", "List Episode", "151"}, {"Other Series", "Other Episode", "161"}}) {
                if (!rows.isShown()) StartSupport.backKey(root);
                PlayerV4Fragment played = playFromTheList(list, row[0], row[1], Integer.parseInt(row[2]));
                VideoSurfaceView video = played.getView().findViewById(R.id.videoSurfaceView);
                int from = video.getCurrentPosition();
                assertTrue(row[0] + " plays upright, its position moving", StartSupport.await(() -> upright(list) && video.getCurrentPosition() > from + 1000, 10000));
            }
        }
    }

    /** The page is upright and asks to stay so. */
    private static boolean upright(ActivityController<VodTitleListCompatActivity> page) {
        return page.get().getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT
                && page.get().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /** The player laid its controls out (adjustLayout, at its start and at each turn, logged no error). */
    private static void assertNoLayoutError() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse("adjustLayout failed: " + item.msg, item.type == Log.ERROR && item.msg.contains("adjustLayout"));
        }
    }

    /** The last stream segment the player loaded under /hls/{under} (an episode's: "151/"; its path names the bit rate). */
    private String lastSegment(String under) {
        String last = "";
        for (JsonObject r : server.received(null)) {
            String sink = r.get("sink").getAsString();
            if (sink.startsWith("/hls/" + under) && sink.endsWith(".ts")) last = sink;
        }
        return last;
    }

}

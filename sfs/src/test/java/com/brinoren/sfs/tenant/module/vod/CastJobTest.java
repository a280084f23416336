package com.brinoren.sfs.tenant.module.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.base.activity.ChromeCastNotificationActionActivity;
import com.brinoren.sfs.tenant.module.setting.JobSupport;
import com.brinoren.sfs.tenant.module.vod.activity.VodDetailCompatActivity;
import com.brinoren.sfs.tenant.module.vod.activity.VodTitleListCompatActivity;
import com.brinoren.sfs.tenant.module.vod.activity.renewal.VodPlayerActivity;
import com.brinoren.sfs.tenant.module.vod.fragment.PlayerFragment;
import com.brinoren.sfs.tenant.module.vod.fragment.VodDetailFragment;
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

import stubs.sfs.SfsServer;

/**
 * Chromecast with no cast device: a paying member's play of an episode opens the phone's own player, not the cast screen.
 * A VOD's cast notification opens the VOD's page with the series, its episodes and the notification's episode, which Play plays;
 * a finger on the other episode or on Previous / Next switches the page to that one, which Play then plays; in and out
 * of Full screen the episode plays on with its controls, and the back key in Full screen leaves the page.
 */
@RunWith(RobolectricTestRunner.class)
public class CastJobTest {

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
    public void withoutACastDevicePlayOpensThePhonePlayer() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        try (ActivityController<TopActivity> controller = Robolectric.buildActivity(TopActivity.class).setup()) {
            TopActivity activity = controller.get();
            View root = activity.getWindow().getDecorView();
            JobSupport.await(() -> false, 1000);
            activity.startMyFragment(VodDetailFragment.createInstance(102));
            JobSupport.await(() -> recycler(root) != null && recycler(root).getAdapter().getItemCount() > 1, 15000);
            RecyclerView list = recycler(root);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Episode 2"), 3000);
            JobSupport.tap(root, "Episode 2");
            // the play starts on the answer of the membership check (the first-run description the top screen opens comes before)
            Intent started = StartSupport.awaitStartedActivity(VodPlayerActivity.class, 15000);
            assertNotNull(started);
            assertEquals(VodPlayerActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(102, started.getIntExtra("ARG_PARAM_MOVIE_INFO_CONTENTS_ID", 0));
        }
    }

    /** A VOD's cast notification whose custom data lacks the series' id opens no VOD page (none of series 0). */
    @Test
    @Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
    public void aCastNotificationWithoutItsSeriesOpensNoVodPage() throws Exception {
        org.json.JSONObject custom = new org.json.JSONObject().put("data_type", "BGN").put("contents_id", 131).put("movie_id", "131");
        MediaInfo media = new MediaInfo.Builder(server.base() + "/hls/131/index.m3u8").setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("application/x-mpegurl").setCustomData(custom).build();
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), ChromeCastNotificationActionActivity.class)
                .putExtra("media", com.brinoren.chromecast_sender_sdk_android.utils.Utils.mediaInfoToBundle(media));
        try (ActivityController<ChromeCastNotificationActionActivity> action = Robolectric.buildActivity(ChromeCastNotificationActionActivity.class, tapped).setup()) {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                assertTrue("no VOD page opens", !VodDetailCompatActivity.class.getName().equals(next.getComponent().getClassName()));
            }
        }
    }

    private static RecyclerView recycler(View view) {
        if (!view.isShown()) return null;
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Two VODs of the test's own, two episodes each (a record per episode, each holding its series and both episodes; the
     * series' id is the episodes' composed_contents_id): "Cast Series" (1300: 131, 132), free, and "Cast Movie" (1400: 141,
     * 142), pay per view.
     */
    static void addCastVods(SfsServer server) {
        addVod(server, 1300, "Cast Series", "Cast Episode", 131, 1, 1);
        addVod(server, 1400, "Cast Movie", "Cast Movie Part", 141, 3, 0);
    }

    /** A VOD of the test's own of two episodes (first, first + 1, named "{named} 1", "{named} 2"): a record per episode, each holding the series and both episodes. */
    static void addVod(SfsServer server, int series, String title, String named, int first, int sales, int unlimited) {
        for (int episode = first; episode <= first + 1; episode++) server.addRecord("movies", castVod(series, title, named, episode, first, sales, unlimited));
    }

    /** The record of one episode of a VOD whose episodes (named "{named} 1", "{named} 2") are first and first + 1 (sales kind 1 free, 3 pay per view). */
    private static JsonObject castVod(int series, String title, String named, int episode, int first, int sales, int unlimited) {
        String episodes = "";
        for (int e = first; e <= first + 1; e++) {
            episodes += (e > first ? ", " : "") + String.format("{'contents_id': %1$d, 'composed_contents_id': %2$d, 'title': '%3$s %4$d', 'episode_title': '%3$s %4$d', "
                    + "'description': 'The story of %3$s %4$d', 'sales_kind': %5$d, 'sales_type': %5$d, 'duration': 120, 'image_small_url': '{base}/thumbnails/movie%1$d_s.png', "
                    + "'image_big_url': '{base}/thumbnails/movie%1$d_b.png', 'movie_id': '%1$d', 'free_flg': %6$d, 'purchase_flg': 0, 'purchased': 0, 'iine_flg': 0, 'download_flg': 1, 'last_played': 0}",
                    e, series, named, e - first + 1, sales, sales == 1 ? 1 : 0);
        }
        return JsonParser.parseString(String.format("{'contents_id': %1$d, 'composed_contents_id': %2$d, 'title': '%4$s %5$d', 'series_title': '%3$s', "
                + "'image_url': '{base}/thumbnails/movie%1$d.png', 'image_small_url': '{base}/thumbnails/movie%1$d_s.png', 'image_big_url': '{base}/thumbnails/movie%1$d_b.png', "
                + "'key_image_url': '{base}/thumbnails/movie%1$d_b.png', 'thumbnail_url': '{base}/thumbnails/movie%1$d.png', 'sales_kind': %6$d, 'free_flg': %7$d, "
                + "'unlimited_viewing_flg': %8$d, 'item_seqs': [2], 'key_ids': [1], 'download_enabled': 1, 'price': %9$d, 'copyright': '(c) stand-in', 'contents_kind': 1, "
                + "'composed_title': '%3$s %4$s %5$d', 'series_detail_info': {'contents_id': %2$d, 'title': '%3$s', 'name': '%3$s', 'caption': 'Series %3$s', "
                + "'series_plot': 'The plot of %3$s', 'image_url': '{base}/thumbnails/movie%1$d.png', 'key_image_url': '{base}/thumbnails/movie%1$d_b.png', 'sales_kind': %6$d, "
                + "'sales_type': %6$d, 'purchased': 0, 'copyright_text': '(c) stand-in', 'recommend_flg': 0, 'hd_flg': 0, 'unlimited_viewing_flg': %8$d, 'purchase_flg': 0}, "
                + "'episode_list_info': [%10$s]}", episode, series, title, named, episode - first + 1, sales, sales == 1 ? 1 : 0, unlimited,
                sales == 1 ? 0 : 300, episodes)).getAsJsonObject();
    }

    /**
     * The VOD page a finger on the cast notification of a VOD's episode opens (the host's part: the notification's action
     * screen, which stacks Top, the title list and the VOD's detail): the detail as it shows.
     */
    static ActivityController<VodDetailCompatActivity> vodFromCastNotification(SfsServer server, int albumContentsId, int contentsId) throws Exception {
        return vodFromCastNotification(server, albumContentsId, contentsId, new Intent[1]);
    }

    /** The same, the title list the action screen stacked beneath the detail given in list[0]. */
    private static ActivityController<VodDetailCompatActivity> vodFromCastNotification(SfsServer server, int albumContentsId, int contentsId, Intent[] list) throws Exception {
        org.json.JSONObject custom = new org.json.JSONObject().put("data_type", "BGN").put("album_contents_id", albumContentsId)
                .put("contents_id", contentsId).put("movie_id", String.valueOf(contentsId));
        MediaInfo media = new MediaInfo.Builder(server.base() + "/hls/" + contentsId + "/index.m3u8").setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType("application/x-mpegurl").setCustomData(custom).build();
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), ChromeCastNotificationActionActivity.class)
                .putExtra("media", com.brinoren.chromecast_sender_sdk_android.utils.Utils.mediaInfoToBundle(media));
        try (ActivityController<ChromeCastNotificationActionActivity> action = Robolectric.buildActivity(ChromeCastNotificationActionActivity.class, tapped).setup()) {
            Intent next, detail = null;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (VodTitleListCompatActivity.class.getName().equals(next.getComponent().getClassName())) list[0] = next;
                if (VodDetailCompatActivity.class.getName().equals(next.getComponent().getClassName())) detail = next;
            }
            assertNotNull("the notification opens the VOD's page", detail);
            return Robolectric.buildActivity(VodDetailCompatActivity.class, detail).setup();
        }
    }

    /**
     * The title list beneath the VOD page of a VOD's cast notification: the page shows the series, the back key leaves it,
     * and the list shows as the system creates it then (it creates only the top screen of the stack), its announcement
     * (the first top screen since the start) closed by a finger.
     */
    static ActivityController<VodTitleListCompatActivity> titleListFromCastNotification(SfsServer server, int albumContentsId, int contentsId, String series) throws Exception {
        Intent[] list = new Intent[1];
        try (ActivityController<VodDetailCompatActivity> page = vodFromCastNotification(server, albumContentsId, contentsId, list)) {
            View root = page.get().getWindow().getDecorView();
            assertTrue("the page shows the series", StartSupport.await(() -> JobSupport.shownTexts(root).contains(series), 15000));
            StartSupport.backKey(root);
            assertTrue("the back key leaves the VOD's page", page.get().isFinishing());
        }
        assertNotNull("the notification stacks the title list", list[0]);
        ActivityController<VodTitleListCompatActivity> titles = Robolectric.buildActivity(VodTitleListCompatActivity.class, list[0]).setup();
        StartSupport.closeAnnouncement(titles.get());
        return titles;
    }

    /** Whether the page's player plays the episode, its play the n-th the member asked for (the server's play token), its stream's segments coming in. */
    private boolean plays(VodDetailCompatActivity page, int episode, int n) {
        PlayerFragment player = (PlayerFragment) page.getFragmentManager().findFragmentByTag("vodPlayer");
        java.util.List<JsonObject> asked = server.records("play_tokens");
        String last = "";
        for (JsonObject r : server.received(null)) {
            if (r.get("sink").getAsString().startsWith("/hls/") && r.get("sink").getAsString().endsWith(".ts")) last = r.get("sink").getAsString();
        }
        return player != null && player.isPlay() && asked.size() == n && asked.get(n - 1).get("contents_id").getAsInt() == episode && last.startsWith("/hls/" + episode + "/");
    }

    /** The list's row at the position shows its episode's picture. */
    private static boolean rowPicture(android.widget.ListView list, int position) {
        return list.getChildCount() > position && ((android.widget.ImageView) list.getChildAt(position).findViewById(R.id.title_list_thumbnail)).getDrawable() != null;
    }

    /** The page shows the episode (its title and story) with Play on its picture, no player over it. */
    private static boolean shows(VodDetailCompatActivity page, String episode) {
        View root = page.getWindow().getDecorView();
        return ((android.widget.TextView) page.findViewById(R.id.vod_detail_view_story_title)).getText().toString().equals(episode)
                && JobSupport.shownTexts(root).contains("The story of " + episode) && page.findViewById(R.id.vod_detail_player_play).isShown()
                && page.getFragmentManager().findFragmentByTag("vodPlayer") == null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
    public void aVodsCastNotificationShowsItsEpisodeAndPlaysIt() throws Exception {
        addCastVods(server);
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE);
             ActivityController<VodDetailCompatActivity> detail = vodFromCastNotification(server, 1300, 132)) {
            VodDetailCompatActivity page = detail.get();
            View root = page.getWindow().getDecorView();
            // the series, its two episodes' rows and the notification's episode with its story and picture
            android.widget.ListView list = page.findViewById(R.id.vod_story_list);
            View picture = page.findViewById(R.id.vod_detail_player_thumb);
            assertTrue("the page shows the series, its episodes and the notification's: " + JobSupport.shownTexts(root), StartSupport.await(() -> shows(page, "Cast Episode 2")
                    && JobSupport.shownTexts(root).contains("Cast Series") && !JobSupport.shownTexts(root).contains("Cast Movie Part 1") && list.getChildCount() == 2 && list.getChildAt(1).isShown() && list.getChildAt(1).getHeight() > 0
                    && ((android.widget.ImageView) picture).getDrawable() != null && rowPicture(list, 0) && rowPicture(list, 1), 15000));
            assertEquals("Cast Series", ((android.widget.TextView) page.getSupportActionBar().getCustomView().findViewById(R.id.action_bar_title)).getText().toString());
            assertEquals(1, JobSupport.findAll(list, "Cast Episode 1").size());
            assertEquals(1, JobSupport.findAll(list, "Cast Episode 2").size());
            StartSupport.screenshot(root, "sfs-vod-cast-notification");
            StartSupport.assertTextsApart(root);
            for (String tab : new String[]{page.getString(R.string.vod_detail_tab_info), page.getString(R.string.vod_detail_tab_title_list)}) {
                assertEquals(tab + " shows once", 1, JobSupport.findAll(root, tab).size());
            }
            // a finger on Info shows the series' info, on Episodes the episodes again
            JobSupport.touch(page.findViewById(R.id.vod_detail_tab_title));
            assertTrue("Info shows the series' story: " + JobSupport.shownTexts(root), StartSupport.await(() -> !list.isShown() && JobSupport.shownTexts(root)
                    .containsAll(java.util.Arrays.asList(page.getString(R.string.vod_contents_info_story), "The plot of Cast Series")), 3000));
            StartSupport.screenshot(root, "sfs-vod-cast-notification-info");
            StartSupport.assertTextsApart(root);
            JobSupport.touch(page.findViewById(R.id.vod_detail_tab_all));
            assertTrue("Episodes shows the episodes", StartSupport.await(list::isShown, 3000));
            // a finger on Play (it lies at the picture's centre; the picture takes the touch) plays the notification's episode
            View play = page.findViewById(R.id.vod_detail_player_play);
            android.graphics.Rect mark = new android.graphics.Rect(), shown = new android.graphics.Rect();
            assertTrue(play.getGlobalVisibleRect(mark) && picture.getGlobalVisibleRect(shown) && mark.contains(shown.centerX(), shown.centerY()));
            JobSupport.touch(picture);
            assertTrue("Play plays the notification's episode", StartSupport.await(() -> plays(page, 132, 1), 20000));
            StartSupport.screenshot(root, "sfs-vod-cast-notification-playing");
            StartSupport.assertTextsApart(root);
            // a finger on the other episode's row: the page shows it (the player goes), and Play plays it
            JobSupport.tap(list, "Cast Episode 1");
            assertTrue("the page shows episode 1", StartSupport.await(() -> shows(page, "Cast Episode 1"), 5000));
            JobSupport.touch(picture);
            assertTrue("Play plays episode 1", StartSupport.await(() -> plays(page, 131, 2), 20000));
            // the player's Close puts the page back; Next: episode 2, which Play plays
            JobSupport.touch(page.findViewById(R.id.vod_close));
            assertTrue("Close puts the page back", StartSupport.await(() -> shows(page, "Cast Episode 1"), 5000));
            JobSupport.touch(page.findViewById(R.id.vod_detail_player_next));
            assertTrue("Next shows episode 2", StartSupport.await(() -> shows(page, "Cast Episode 2"), 5000));
            JobSupport.touch(picture);
            assertTrue("Play plays episode 2", StartSupport.await(() -> plays(page, 132, 3), 20000));
            // and Previous: episode 1
            JobSupport.touch(page.findViewById(R.id.vod_close));
            assertTrue(StartSupport.await(() -> shows(page, "Cast Episode 2"), 5000));
            JobSupport.touch(page.findViewById(R.id.vod_detail_player_prev));
            assertTrue("Previous shows episode 1", StartSupport.await(() -> shows(page, "Cast Episode 1"), 5000));
            JobSupport.touch(picture);
            assertTrue("Play plays episode 1", StartSupport.await(() -> plays(page, 131, 4), 20000));
        }
    }

    /**
     * On the VOD page of a VOD's cast notification a finger on Full screen and the device's turn show
     * the episode sideways, playing on, with its controls; its Full screen brings it upright with the controls below the
     * picture, answering a finger (they lay cut off under the picture's height); the back key in Full screen leaves the page.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
    public void theCastNotificationsEpisodePlaysOnInAndOutOfFullScreen() throws Exception {
        addCastVods(server);
        VodJobTest.addPhoneDecoder();
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE);
             ActivityController<VodDetailCompatActivity> detail = vodFromCastNotification(server, 1300, 132)) {
            VodDetailCompatActivity page = detail.get();
            View root = page.getWindow().getDecorView();
            assertTrue(StartSupport.await(() -> shows(page, "Cast Episode 2"), 15000));
            StartSupport.touch(page.findViewById(R.id.vod_detail_player_thumb));
            assertTrue("Play plays the episode", StartSupport.await(() -> plays(page, 132, 1), 20000));
            com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView video = root.findViewById(R.id.videoSurfaceView);
            StartSupport.touchControl(root, R.id.fullScreen, () -> page.getRequestedOrientation() == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, page.getRequestedOrientation());
            StartSupport.turn(detail, "+land");
            int at = video.getCurrentPosition();
            assertTrue("sideways the episode plays on over the whole screen", StartSupport.await(() -> video.getCurrentPosition() > at + 1000
                    && video.getWidth() == root.getWidth() && root.getWidth() > root.getHeight() && plays(page, 132, 1), 5000));
            StartSupport.touchControl(root, R.id.fullScreen, () -> page.getRequestedOrientation() == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());
            StartSupport.turn(detail, "+port");
            PlayerFragment player = (PlayerFragment) page.getFragmentManager().findFragmentByTag("vodPlayer");
            StartSupport.showControls(root);
            StartSupport.touch(root.findViewById(R.id.playPause));
            assertTrue("upright the controls answer a finger", StartSupport.await(() -> !player.isPlay(), 5000));
            StartSupport.touchControl(root, R.id.playPause, player::isPlay);
            assertTrue(StartSupport.await(player::isPlay, 5000));
            // Full screen again, and the back key there
            StartSupport.touchControl(root, R.id.fullScreen, () -> page.getRequestedOrientation() == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            StartSupport.turn(detail, "+land");
            StartSupport.backKey(root);
            assertTrue("the back key in Full screen leaves the page", page.isFinishing());
            assertTrue("the app asks no landscape", top.get().getRequestedOrientation() != android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            assertTrue("the page's requests are answered", StartSupport.await(StartSupport::requestsAnswered, 10000));
        }
    }

}

package com.brinoren.sfs.tenant.module.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.ui.customview.DownloadButtonView;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.activity.FanfeedDetailPhotoDisplayActivity;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.customview.ThumbnailCustomView;
import com.brinoren.sfs.tenant.module.inappbilling.activity.InappPurchaseFlowActivity;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.renewal.contents.activity.DetailInfoActivity;
import com.brinoren.sfs.tenant.module.setting.JobSupport;
import com.brinoren.sfs.tenant.module.vod.activity.renewal.VodPlayerActivity;
import com.brinoren.sfs.tenant.module.vod.fragment.PlayerFragment;
import com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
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
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.util.ArrayList;
import java.util.List;

import stubs.sfs.SfsServer;

/** VOD from the app's start: the contents tab's movie leads to its episodes; a paying member's episode plays (and its view log is sent) and its player's controls work by finger upright and in full screen, and Next plays a series' next episode; an unpaid member is led to the membership offer; a feed article's episode plays. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class VodJobTest {

    private SfsServer server;

    @Before
    public void setUp() {
        server = StartSupport.startServer();
        addPhoneDecoder();
    }

    /** The phone's H.264 decoder (Robolectric's device has none: the player left the video out, and Quality's choice, which
     *  asks for a video track, ended in "Playback error.(1)"); it hands each frame on as it came. */
    static void addPhoneDecoder() {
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

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void payingMemberPlaysAnEpisodeAndUsesThePlayersControls() throws Exception {
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            server.setMemberStatus(server.memberOfDevice("start-test-device").get("membership_number").getAsInt(), 1, "2099-12-31 00:00:00");
            View root = top.get().getWindow().getDecorView();
            openTitle(top.get());
            assertTrue("the series' header shows its picture", StartSupport.await(() -> JobSupport.headerPictureLoaded(JobSupport.find(root, RecyclerView.class)), 15000));
            // the title's info screen lists the series' information
            JobSupport.touch(JobSupport.find(root, RecyclerView.class).findViewById(R.id.info_button));
            StartSupport.screenshot(root, "sfs-vod-detail");
            try (ActivityController<DetailInfoActivity> info = Robolectric.buildActivity(DetailInfoActivity.class, started(DetailInfoActivity.class)).setup()) {
                RecyclerView infoList = info.get().findViewById(R.id.deteail_info_recycler_view);
                assertTrue("the info screen shows its list", StartSupport.await(() -> infoList.getHeight() > 0 && infoList.getChildCount() > 0, 5000));
            }
            // the episode's play button
            View episodeRow = episodeRow(root, "Episode 2");
            StartSupport.screenshot(root, "sfs-vod-detail-episodes");
            JobSupport.touch(episodeRow.findViewById(R.id.small_thumbnail));
            Intent started = started(VodPlayerActivity.class);
            try (ActivityController<VodPlayerActivity> player = Robolectric.buildActivity(VodPlayerActivity.class, started).setup()) {
                PlayerFragment[] fragment = new PlayerFragment[1];
                assertTrue("the episode plays", StartSupport.await(() -> (fragment[0] = (PlayerFragment) player.get().getFragmentManager().findFragmentByTag("vodPlayer")) != null
                        && fragment[0].isPlay(), 20000));
                assertTrue("its view log reaches the log server", StartSupport.await(() -> !server.received("/production/npfvlogput").isEmpty(), 10000));
                assertTrue("the viewing history holds the episode", StartSupport.await(() -> server.records("viewing_history").stream().anyMatch(h -> h.has("mv_id") && "102".equals(h.get("mv_id").getAsString())), 10000));
                // upright: the centre play/pause (shown with the controls a tap on the picture brings), back and forward 10 s
                View playerRoot = player.get().getWindow().getDecorView();
                VideoSurfaceView video = playerRoot.findViewById(R.id.videoSurfaceView);
                showCentre(playerRoot);
                // each finger on a control comes once the controls show, still, with no busy sign (the player drops fingers while it shows), again where one was dropped
                StartSupport.touchControl(playerRoot, R.id.playPauseCenter, () -> !fragment[0].isPlay());
                assertTrue("the centre play/pause pauses", StartSupport.await(() -> !fragment[0].isPlay(), 5000));
                StartSupport.touchControl(playerRoot, R.id.playPauseCenter, () -> fragment[0].isPlay());
                assertTrue("the centre play/pause plays again", StartSupport.await(() -> fragment[0].isPlay(), 5000));
                // forward and back are taken from where the episode is as the finger lands (it plays on while the step waits)
                StartSupport.showControls(playerRoot);
                int at = video.getCurrentPosition();
                JobSupport.touch(playerRoot.findViewById(R.id.player_fast_forward));
                assertTrue("forward moves the position on", StartSupport.await(() -> video.getCurrentPosition() >= at + 5000, 5000));
                // the busy sign a seek forward shows while it buffers is waited out
                StartSupport.showControls(playerRoot);
                int ahead = video.getCurrentPosition();
                JobSupport.touch(playerRoot.findViewById(R.id.player_rewind));
                assertTrue("back moves the position back", StartSupport.await(() -> video.getCurrentPosition() <= ahead - 5000, 5000));
                // Quality opens the list of bands (auto and the stream's two bit rates); the other bit rate chosen is the one the stream then comes at
                ViewGroup bands = playerRoot.findViewById(R.id.bandList);
                StartSupport.touchControl(playerRoot, R.id.bitrate, () -> bands.isShown());
                assertTrue("Quality opens the list", StartSupport.await(() -> bands.isShown() && bands.getChildCount() == 3, 3000));
                StartSupport.screenshot(playerRoot, "sfs-vod-player-portrait");
                StartSupport.assertTextsApart(playerRoot);
                String other = lastSegment(server, "102").contains("/400/") ? "800" : "400";
                JobSupport.tap(bands, other.equals("400") ? "Low" : "High");
                assertTrue("the stream comes at the bit rate chosen", StartSupport.await(() -> lastSegment(server, "102").contains("/" + other + "/"), 15000));
                // full screen: the player turns, the episode goes on from where it was (no new play, no new history row), a tap on the picture shows its controls
                assertTrue("the stream plays on", StartSupport.await(() -> video.getCurrentPosition() >= 3000, 10000));
                int before = video.getCurrentPosition();
                StartSupport.touchControl(playerRoot, R.id.fullScreen, () -> player.get().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                assertEquals("full screen turns the player to landscape", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.get().getRequestedOrientation());
                turn(player, "+land");
                assertTrue("the episode plays on in full screen", StartSupport.await(() -> (fragment[0] = (PlayerFragment) player.get().getFragmentManager().findFragmentByTag("vodPlayer")) != null
                        && fragment[0].isPlay(), 20000));
                VideoSurfaceView landVideo = player.get().getWindow().getDecorView().findViewById(R.id.videoSurfaceView);
                assertTrue("full screen goes on from " + before + " ms, not from the start: " + landVideo.getCurrentPosition(), landVideo.getCurrentPosition() >= before - 1000);
                View landRoot = player.get().getWindow().getDecorView();
                StartSupport.touchControl(landRoot, R.id.playPause, () -> !fragment[0].isPlay());
                assertTrue("play/pause pauses in full screen", StartSupport.await(() -> !fragment[0].isPlay(), 5000));
                StartSupport.touchControl(landRoot, R.id.bitrate, () -> landRoot.findViewById(R.id.bandList).isShown());
                assertTrue("Quality opens the list in full screen", StartSupport.await(() -> landRoot.findViewById(R.id.bandList).isShown(), 3000));
                StartSupport.screenshot(landRoot, "sfs-vod-player-full-screen");
                StartSupport.assertTextsApart(landRoot);
                StartSupport.touchControl(landRoot, R.id.fullScreen, () -> player.get().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                assertEquals("full screen is left", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.get().getRequestedOrientation());
                int inFullScreen = landVideo.getCurrentPosition();
                turn(player, "+port");
                View backRoot = player.get().getWindow().getDecorView();
                VideoSurfaceView portVideo = backRoot.findViewById(R.id.videoSurfaceView);
                assertTrue("leaving full screen goes on from " + inFullScreen + " ms: " + portVideo.getCurrentPosition(), portVideo.getCurrentPosition() >= inFullScreen - 1000);
                assertEquals("one viewing-history row for the episode, in and out of full screen", 1, server.records("viewing_history").stream()
                        .filter(h -> h.has("mv_id") && "102".equals(h.get("mv_id").getAsString())).count());
                JobSupport.touch(backRoot.findViewById(R.id.vod_close));
                assertTrue("Close closes the player", player.get().isFinishing());
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void nextPlaysTheSeriesNextEpisode() throws Exception {
        // a series of two episodes: episode 1's record made another series whose list holds episode 1 and episode 2
        JsonObject pair = server.records("movies").stream().filter(m -> m.get("contents_id").getAsInt() == 101).findFirst().get();
        JsonObject second = server.records("movies").stream().filter(m -> m.get("contents_id").getAsInt() == 102).findFirst().get();
        pair.addProperty("contents_id", 111);
        pair.addProperty("series_title", "Pair Series");
        pair.getAsJsonObject("series_detail_info").addProperty("contents_id", 111);
        pair.getAsJsonObject("series_detail_info").addProperty("title", "Pair Series");
        pair.getAsJsonArray("episode_list_info").add(second.getAsJsonArray("episode_list_info").get(0));
        server.addRecord("movies", pair);
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            server.setMemberStatus(server.memberOfDevice("start-test-device").get("membership_number").getAsInt(), 1, "2099-12-31 00:00:00");
            TopActivity activity = top.get();
            View root = activity.getWindow().getDecorView();
            openSeries(activity, "Pair Series", 2);
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Episode 1"));
            JobSupport.touch(shownRow(root, "Episode 1").findViewById(R.id.small_thumbnail));
            try (ActivityController<VodPlayerActivity> player = Robolectric.buildActivity(VodPlayerActivity.class, started(VodPlayerActivity.class)).setup()) {
                assertTrue("episode 1 plays", StartSupport.await(() -> playing(player) != null, 20000));
                View playerRoot = player.get().getWindow().getDecorView();
                showCentre(playerRoot);
                View next = playerRoot.findViewById(R.id.player_next_story);
                assertTrue("episode 1's player shows Next", StartSupport.await(next::isShown, 10000));
                // Robolectric draws no frames, so Next's finished fade-in would stay on it and the screenshot draw it at its start (clear)
                if (next.getAnimation() != null && next.getAnimation().hasEnded()) next.clearAnimation();
                StartSupport.screenshot(playerRoot, "sfs-vod-player-next");
                StartSupport.assertTextsApart(playerRoot);
                // as a user, once the controls show, still, with no busy sign
                StartSupport.showControls(playerRoot);
                JobSupport.touch(next);
                assertTrue("Next plays episode 2", StartSupport.await(() -> playing(player) != null && server.records("viewing_history").stream()
                        .anyMatch(h -> h.has("mv_id") && "102".equals(h.get("mv_id").getAsString())), 20000));
                TextView named = player.get().getWindow().getDecorView().findViewById(R.id.movieTitle);
                assertTrue("the player names episode 2: " + named.getText(), StartSupport.await(() -> named.getText().toString().contains("Episode 2"), 10000));
            }
        }
    }

    /** The player's fragment once it plays, or null. */
    private static PlayerFragment playing(ActivityController<VodPlayerActivity> player) {
        PlayerFragment fragment = (PlayerFragment) player.get().getFragmentManager().findFragmentByTag("vodPlayer");
        return fragment != null && fragment.isPlay() ? fragment : null;
    }

    @Test
    public void theSeriesOpensAgainWithTheEpisodeLastPlayed() throws Exception {
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            server.setMemberStatus(server.memberOfDevice("start-test-device").get("membership_number").getAsInt(), 1, "2099-12-31 00:00:00");
            TopActivity activity = top.get();
            View root = activity.getWindow().getDecorView();
            openTitle(activity, 0);
            JobSupport.touch(episodeRow(root, "Episode 1").findViewById(R.id.small_thumbnail));
            try (ActivityController<VodPlayerActivity> player = Robolectric.buildActivity(VodPlayerActivity.class, started(VodPlayerActivity.class)).setup()) {
                assertTrue("episode 1 plays", StartSupport.await(() -> player.get().getFragmentManager().findFragmentByTag("vodPlayer") != null
                        && ((PlayerFragment) player.get().getFragmentManager().findFragmentByTag("vodPlayer")).isPlay(), 20000));
                JobSupport.touch(player.get().getWindow().getDecorView().findViewById(R.id.vod_close));
                assertTrue(player.get().isFinishing());
            }
            // back (the system's back key) from the series to the contents tab, and the series again
            StartSupport.backKey(root);
            openTitle(activity, 0);
            View[] recent = new View[1];
            JobSupport.scrollUntil(root, () -> recycler(root) != null && (recent[0] = recycler(root).findViewById(R.id.detail_recent)) != null && recent[0].isShown());
            assertTrue("the series opens with episode 1 as last played", StartSupport.await(() -> recycler(root) != null && (recent[0] = recycler(root).findViewById(R.id.detail_recent)) != null
                    && recent[0].isShown() && recent[0].getHeight() > 0 && "Episode 1".contentEquals(((TextView) recent[0].findViewById(R.id.track_title)).getText()), 15000));
        }
    }

    @Test
    public void aSeriesForRentOpensItsPurchaseWithTheNotesPage() throws Exception {
        // a series for rent: episode 1's record made another series with a product on sale
        JsonObject rental = server.records("movies").stream().filter(m -> m.get("contents_id").getAsInt() == 101).findFirst().get();
        rental.addProperty("contents_id", 110);
        rental.addProperty("series_title", "Rental Series");
        JsonObject series = rental.getAsJsonObject("series_detail_info"), episode = rental.getAsJsonArray("episode_list_info").get(0).getAsJsonObject();
        series.addProperty("contents_id", 110);
        series.addProperty("title", "Rental Series");
        series.add("product_info", JsonParser.parseString("{\"products_cd\": 7, \"price\": 300, \"product_id_android\": \"rental_110\", \"viewing_limit_info\": {\"type\": 1, \"title\": \"Rental Series\", \"day1\": 7, \"day2\": 2}}"));
        episode.addProperty("contents_id", 110);
        episode.addProperty("movie_id", "110");
        episode.addProperty("episode_title", "Rental Episode");
        episode.addProperty("title", "Rental Episode");
        server.addRecord("movies", rental);
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            server.setMemberStatus(server.memberOfDevice("start-test-device").get("membership_number").getAsInt(), 1, "2099-12-31 00:00:00");
            TopActivity activity = top.get();
            View root = activity.getWindow().getDecorView();
            openSeries(activity, "Rental Series", 1);
            JobSupport.touch(episodeRow(root, "Rental Episode").findViewById(R.id.small_thumbnail));
            // the purchase screen shows the settings' notes page about the rental
            try (ActivityController<InappPurchaseFlowActivity> purchase = Robolectric.buildActivity(InappPurchaseFlowActivity.class, started(InappPurchaseFlowActivity.class)).setup()) {
                WebView notes = purchase.get().findViewById(R.id.confirm_description_webview);
                assertTrue("the notes page loads", StartSupport.await(() -> shadowOf(notes).getLastLoadedUrl() != null && shadowOf(notes).getLastLoadedUrl().startsWith(server.base() + "/web/flex/notes"), 15000));
            }
        }
    }

    @Test
    public void theInfoScreenListsEachCreditOfOneKind() throws Exception {
        // a series whose detail holds two text credits and two picture credits, each two of one kind
        JsonObject credited = server.records("movies").stream().filter(m -> m.get("contents_id").getAsInt() == 101).findFirst().get();
        credited.addProperty("contents_id", 112);
        credited.addProperty("series_title", "Credit Series");
        JsonObject series = credited.getAsJsonObject("series_detail_info");
        series.addProperty("contents_id", 112);
        series.addProperty("title", "Credit Series");
        series.add("credit_list", JsonParser.parseString("[{kind: 1, title: 'Story', info: 'Written by Dai'}, {kind: 1, title: 'Music', info: 'Composed by Emi'}]"));
        series.add("image_credit_list", JsonParser.parseString("[{kind: 1, title: 'Cast', resource_list: [{label: 'Aki', description: 'Hero'}, {label: 'Ben', description: 'Friend'}]},"
                + " {kind: 1, title: 'Staff', resource_list: [{label: 'Chie', description: 'Director'}]}]"));
        server.addRecord("movies", credited);
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            TopActivity activity = top.get();
            View root = activity.getWindow().getDecorView();
            openSeries(activity, "Credit Series", 1);
            JobSupport.touch(recycler(root).findViewById(R.id.info_button));
            try (ActivityController<DetailInfoActivity> info = Robolectric.buildActivity(DetailInfoActivity.class, started(DetailInfoActivity.class)).setup()) {
                View infoRoot = info.get().getWindow().getDecorView();
                List<String> seen = new ArrayList<>(), credits = List.of("Written by Dai", "Composed by Emi", "Aki", "Ben", "Chie");
                JobSupport.scrollUntil(infoRoot, () -> seen.addAll(JobSupport.shownTexts(infoRoot)) && seen.containsAll(credits));
                assertTrue("the info screen lists each credit: " + seen, seen.containsAll(credits));
            }
        }
    }

    @Test
    public void unpaidMemberIsOfferedMembershipForAMembersOnlyEpisode() throws Exception {
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            TopActivity activity = top.get();
            openTitle(activity);
            assertNull("an unpaid member's series header has no download view", JobSupport.find(recycler(activity.getWindow().getDecorView()).findViewById(R.id.detail_header), DownloadButtonView.class));
            RecyclerView list = recycler(activity.getWindow().getDecorView());
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            JobSupport.await(() -> JobSupport.shownTexts(activity.getWindow().getDecorView()).contains("Episode 2"), 15000);
            assertNull("an unpaid member's episode rows have no download button", JobSupport.find(activity.getWindow().getDecorView(), DownloadButtonView.class));
            JobSupport.tap(activity.getWindow().getDecorView(), "Episode 2");
            JobSupport.await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof InappbillingInduceFragment), 15000);
            assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof InappbillingInduceFragment));
        }
    }

    @Test
    public void aFeedArticlesEpisodePlays() throws Exception {
        server.addRecord("feeds", JsonParser.parseString("{\"article_no\": 100, \"feed_type\": 1, \"membership_number\": 2, \"nickname\": \"Aki\", \"body_text\": \"Episode 2 is out.\", \"article_date\": \"2026/12/10 12:00:00\", \"iine_count\": 0, \"comment_count\": 0, \"draft_flg\": 0, \"thumbnails\": [{\"thumbnail_id\": 100, \"thumbnail\": \"{base}/thumbnails/feed100.png\", \"thumbnail_kind\": 1}], \"contents\": [{\"attachment_type\": 1, \"contents_kind\": 1, \"contents_id\": 102, \"composed_contents_id\": 102, \"movie_id\": \"102\", \"playable_flag\": 1, \"title\": \"Episode 2\", \"duration\": 120, \"start_position\": 0}]}").getAsJsonObject());
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            server.setMemberStatus(server.memberOfDevice("start-test-device").get("membership_number").getAsInt(), 1, "2099-12-31 00:00:00");
            View root = top.get().getWindow().getDecorView();
            assertTrue(StartSupport.await(() -> JobSupport.shownTexts(root).contains("Episode 2 is out."), 10000));
            View photo = JobSupport.find(root, ThumbnailCustomView.class);
            while (!photo.hasOnClickListeners()) photo = ((ViewGroup) photo).getChildAt(0);
            JobSupport.touch(photo);
            Intent display = started(FanfeedDetailPhotoDisplayActivity.class);
            try (ActivityController<FanfeedDetailPhotoDisplayActivity> page = Robolectric.buildActivity(FanfeedDetailPhotoDisplayActivity.class, display).setup()) {
                View pageRoot = page.get().getWindow().getDecorView();
                assertTrue("the article's episode plays", StartSupport.await(() -> JobSupport.find(pageRoot, VideoSurfaceView.class) != null && JobSupport.find(pageRoot, VideoSurfaceView.class).isPlaying(), 20000));
            }
        }
    }

    /**
     * The movie section's "See more" lists the section's movies (a film of another genre too, not only the
     * genre Hero's); a genre a finger picks on its genre screen narrows the list to that genre.
     */
    @Test
    public void theMovieListOpensWithTheSectionAndAGenreNarrowsIt() throws Exception {
        // films of the genre Movie (2): with them the section holds more than the ten it shows, so it offers "See more"
        for (int id = 191; id <= 197; id++) {
            server.addRecord("movies", JsonParser.parseString("{contents_id: " + id + ", composed_contents_id: " + id + "0, title: 'Launch', series_title: 'Space Film', image_url: '{base}/thumbnails/movie"
                    + id + ".png', key_image_url: '{base}/thumbnails/movie" + id + ".png', sales_kind: 1, free_flg: 1, unlimited_viewing_flg: 1, item_seqs: [], key_ids: [2]}").getAsJsonObject());
        }
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            server.setMemberStatus(server.memberOfDevice("start-test-device").get("membership_number").getAsInt(), 1, "2099-12-31 00:00:00");
            TopActivity activity = top.get();
            View root = activity.getWindow().getDecorView();
            JobSupport.openTab(activity, TenantApplication.TASK.CONTENTS);
            View[] section = new View[1];
            assertTrue("the contents tab shows the movie section", StartSupport.await(() -> (section[0] = JobSupport.findAll(root, "MOVIE").stream()
                    .filter(v -> v.getId() == R.id.contents_vod_title).findFirst().orElse(null)) != null, 15000));
            JobSupport.touch(((View) section[0].getParent()).findViewById(R.id.contents_vod_see_more));
            assertTrue("the list starts with the section's Hero movies", StartSupport.await(() -> JobSupport.shownTexts(root).contains("Hero Series"), 15000));
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Space Film"));
            assertTrue("and holds its other films: " + JobSupport.shownTexts(root), JobSupport.shownTexts(root).contains("Space Film"));
            assertEquals("MOVIE", ((TextView) activity.findViewById(R.id.genre_type_title)).getText().toString());

            // the genre screen: a finger picks Hero and takes it (the done item above the list)
            JobSupport.touch(activity.findViewById(R.id.genre_layout));
            assertTrue("the genre screen lists the genres", StartSupport.await(() -> JobSupport.shownTexts(root).contains("Hero"), 15000));
            JobSupport.tap(root, "Hero");
            JobSupport.tap(root, activity.getString(R.string.navigation_general_string_done));
            assertTrue("the list narrows to Hero: " + JobSupport.shownTexts(root), StartSupport.await(() -> JobSupport.shownTexts(root).contains("Hero Series")
                    && !JobSupport.shownTexts(root).contains("Space Film"), 15000));
            assertEquals("Hero", ((TextView) activity.findViewById(R.id.genre_type_title)).getText().toString());
        }
    }


    /** The next activity of the class the app starts (the first-run description the top screen opens comes before). */
    static Intent started(Class<?> activity) throws InterruptedException {
        return StartSupport.awaitStartedActivity(activity, 15000);
    }

    /** The row of the title's list that shows the episode, scrolled to. */
    static View episodeRow(View root, String episode) throws Exception {
        RecyclerView list = recycler(root);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        JobSupport.await(() -> JobSupport.shownTexts(root).contains(episode), 15000);
        return shownRow(root, episode);
    }

    /** The row of the title's list that shows the episode. */
    private static View shownRow(View root, String episode) {
        RecyclerView list = recycler(root);
        List<View> found = new ArrayList<>();
        texts(root, episode, found);
        View row = found.get(0);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    /** Upright, the centre play/pause (and Prev/Next) shows with the controls a tap on the picture brings (a tap hides them first when they show from the start). */
    private static void showCentre(View playerRoot) throws Exception {
        View controls = playerRoot.findViewById(R.id.playerLayout), centre = playerRoot.findViewById(R.id.playPauseCenter);
        // as a user, again while a tap was dropped (the busy lock, a fade) or the controls faded meanwhile
        for (int tries = 0; tries < 3 && !centre.isShown(); tries++) {
            if (controls.isShown()) {
                StartSupport.await(() -> StartSupport.still(playerRoot, R.id.progressBar), 10000);
                JobSupport.touch(playerRoot.findViewById(R.id.videoSurfaceView));
                StartSupport.await(() -> !controls.isShown(), 3000);
            }
            StartSupport.showControls(playerRoot);
            StartSupport.await(centre::isShown, 3000);
        }
        assertTrue("the centre play/pause shows", centre.isShown());
    }

    /** The last segment of the episode's stream the player loaded (its path names the bit rate). */
    private static String lastSegment(SfsServer server, String episode) {
        String last = "";
        for (JsonObject r : server.received(null)) {
            String sink = r.get("sink").getAsString();
            if (sink.startsWith("/hls/" + episode + "/") && sink.endsWith(".ts")) last = sink;
        }
        return last;
    }

    /** The system turns the screen as the player asked: the activity turns as its manifest entry says (it handles the turn itself) and is shown. */
    private static void turn(ActivityController<VodPlayerActivity> player, String orientation) throws Exception {
        // the system's new configuration: turned, in the language the app set (Robolectric's qualifiers would reset it)
        android.os.LocaleList language = player.get().getResources().getConfiguration().getLocales();
        RuntimeEnvironment.setQualifiers(orientation);
        Configuration turned = new Configuration(player.get().getApplicationContext().getResources().getConfiguration());
        turned.setLocales(language);
        player.configurationChange(turned);
        player.visible();
        StartSupport.await(() -> false, 1000);
    }

    /** Contents tab, the movie shelf's second title (the series' Episode 2, contents 102): its detail with the episode list. */
    private static void openTitle(TopActivity activity) throws Exception {
        openTitle(activity, 1);
    }

    /** Contents tab, the shelf's title of a series the test made: its detail with more than that many rows. */
    private static void openSeries(TopActivity activity, String series, int rows) throws Exception {
        View root = activity.getWindow().getDecorView();
        JobSupport.openTab(activity, TenantApplication.TASK.CONTENTS);
        JobSupport.await(() -> !JobSupport.findAll(root, series).isEmpty(), 15000);
        View title = JobSupport.findAll(root, series).get(0), row = title;
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        StartSupport.touch(title, row);
        JobSupport.await(() -> recycler(root) != null && recycler(root).getAdapter().getItemCount() > rows, 15000);
    }

    /** Contents tab, the movie shelf's title of that place (0: Episode 1's, contents 101): its detail with the episode list. */
    static void openTitle(TopActivity activity, int place) throws Exception {
        View root = activity.getWindow().getDecorView();
        JobSupport.openTab(activity, TenantApplication.TASK.CONTENTS);
        JobSupport.await(() -> JobSupport.shownTexts(root).contains("Hero Series"), 15000);
        List<View> titles = new ArrayList<>();
        texts(root, "Hero Series", titles);
        View title = titles.get(place);
        View row = title;
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        StartSupport.touch(title, row);
        JobSupport.await(() -> false, 1500);
        JobSupport.await(() -> recycler(root) != null && recycler(root).getAdapter().getItemCount() > 1, 15000);
    }

    private static void texts(View view, String text, List<View> out) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) out.add(view);
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), text, out);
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
     * The title list beneath a VOD's cast-notification detail shows our free and pay-per-view VODs (titles
     * and pictures) with nothing of Home over it; a finger on a row opens that VOD's detail, and a row whose VOD the server
     * no longer knows says so and nothing ends.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCastNotificationsTitleListShowsOurVods() throws Exception {
        vodOfOurOwn(181, "Cast Free Series", 1);
        vodOfOurOwn(182, "Cast Pay Series", 0);
        vodOfOurOwn(183, "Cast Gone Series", 0);
        try (ActivityController<TopActivity> top = StartSupport.openTop();
             ActivityController<com.brinoren.sfs.tenant.module.vod.activity.VodTitleListCompatActivity> list = CastJobTest.titleListFromCastNotification(server, 181, 181, "Cast Free Series")) {
            androidx.fragment.app.FragmentActivity screen = list.get();
            View root = screen.getWindow().getDecorView();
            android.widget.ListView free = screen.findViewById(R.id.vod_title_list_list), payPerView = screen.findViewById(R.id.vod_title_list_list_ppv);
            VodListDetailJobTest.dragUntil(free, () -> JobSupport.shownTexts(root).contains("Cast Free Series"));
            assertTrue("the list shows our free VOD with its picture: " + JobSupport.shownTexts(root), StartSupport.await(() -> JobSupport.shownTexts(root).contains("Cast Free Series")
                    && picturesShown(free), 15000));
            assertTrue("nothing of Home shows with it", screen.getSupportFragmentManager().getFragments().stream()
                    .noneMatch(f -> f instanceof com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.HomeFragment && f.isVisible()));
            StartSupport.screenshot(root, "sfs-vod-title-list");
            StartSupport.assertTextsApart(root);
            StartSupport.touch(screen.findViewById(R.id.vod_title_list_btn_ppv_text));
            VodListDetailJobTest.dragUntil(payPerView, () -> JobSupport.shownTexts(root).contains("Cast Pay Series"));
            assertTrue("the pay-per-view list shows ours with its picture: " + JobSupport.shownTexts(root), StartSupport.await(() -> JobSupport.shownTexts(root)
                    .contains("Cast Pay Series") && picturesShown(payPerView), 15000));
            assertTrue("its row is not marked free", !((View) JobSupport.findAll(root, "Cast Pay Series").get(0).getParent()).findViewById(R.id.part_free_mark_text).isShown());
            StartSupport.screenshot(root, "sfs-vod-title-list-ppv");
            StartSupport.assertTextsApart(root);
            VodListDetailJobTest.dragUntil(payPerView, () -> JobSupport.shownTexts(root).contains("Cast Gone Series"));
            // the server forgets one: its row says so, and the list stays
            server.removeRecords("movies", m -> m.get("contents_id").getAsInt() == 183);
            StartSupport.touch(JobSupport.findAll(root, "Cast Gone Series").get(0), payPerView);
            assertTrue("the forgotten VOD's row says so", StartSupport.await(() -> shownAnywhere("not found"), 15000));
            android.app.Dialog said = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            JobSupport.tap(said.getWindow().getDecorView(), "閉じる");
            assertTrue("nothing ends", !said.isShowing() && !screen.isFinishing());
            StartSupport.backKey(root);
            assertTrue("back shows the list", StartSupport.await(() -> JobSupport.shownTexts(root).contains("Cast Pay Series"), 15000));
            // a finger on a row opens that VOD's detail
            VodListDetailJobTest.openRow(list.get(), payPerView, "Cast Pay Series");
            assertTrue("the row opens its VOD's detail", StartSupport.await(() -> shownDetail(screen) == 182 && !payPerView.isShown(), 15000));
        }
    }

    /** The back key from the detail a row of that list opened shows the list again, and a second back leaves it. */
    @Test
    public void backFromTheListsDetailShowsTheListAgain() throws Exception {
        vodOfOurOwn(181, "Cast Free Series", 1);
        try (ActivityController<TopActivity> top = StartSupport.openTop();
             ActivityController<com.brinoren.sfs.tenant.module.vod.activity.VodTitleListCompatActivity> list = CastJobTest.titleListFromCastNotification(server, 181, 181, "Cast Free Series")) {
            androidx.fragment.app.FragmentActivity screen = list.get();
            View root = screen.getWindow().getDecorView();
            android.widget.ListView free = screen.findViewById(R.id.vod_title_list_list);
            VodListDetailJobTest.openRow(list.get(), free, "Cast Free Series");
            assertTrue("the row opens its VOD's detail", StartSupport.await(() -> shownDetail(screen) == 181 && !free.isShown(), 15000));
            StartSupport.backKey(root);
            assertTrue("back shows the list again: " + JobSupport.shownTexts(root), StartSupport.await(() -> shownDetail(screen) == 0 && free.isShown()
                    && JobSupport.shownTexts(root).contains("Cast Free Series") && picturesShown(free), 15000));
            StartSupport.backKey(root);
            assertTrue("a second back leaves it", StartSupport.await(() -> !free.isShown() || screen.isFinishing(), 15000));
        }
    }

    /** With no pay-per-view VOD at all, the title list's free tab shows its free VODs, not the pay-per-view tab's "none". */
    @Test
    public void aListWithoutPayPerViewVodsShowsItsFreeOnes() throws Exception {
        server.removeRecords("movies", m -> m.has("unlimited_viewing_flg") && m.get("unlimited_viewing_flg").getAsInt() == 0);
        vodOfOurOwn(181, "Cast Free Series", 1);
        try (ActivityController<TopActivity> top = StartSupport.openTop();
             ActivityController<com.brinoren.sfs.tenant.module.vod.activity.VodTitleListCompatActivity> list = CastJobTest.titleListFromCastNotification(server, 181, 181, "Cast Free Series")) {
            androidx.fragment.app.FragmentActivity screen = list.get();
            View root = screen.getWindow().getDecorView();
            android.widget.ListView free = screen.findViewById(R.id.vod_title_list_list);
            VodListDetailJobTest.dragUntil(free, () -> JobSupport.shownTexts(root).contains("Cast Free Series"));
            StartSupport.await(() -> false, 2000);
            assertTrue("the free tab shows its free VOD: " + JobSupport.shownTexts(root), free.isShown() && JobSupport.shownTexts(root).contains("Cast Free Series")
                    && !JobSupport.shownTexts(root).contains(screen.getString(R.string.vod_title_list_ppv_no_contents)));
        }
    }

    /** A VOD of the test's own (episode 1's record made another series of one episode): free (unlimited viewing) or pay-per-view. */
    private void vodOfOurOwn(int id, String series, int unlimitedViewing) {
        JsonObject vod = server.records("movies").stream().filter(m -> m.get("contents_id").getAsInt() == 101).findFirst().get();
        JsonObject info = vod.getAsJsonObject("series_detail_info"), episode = vod.getAsJsonArray("episode_list_info").get(0).getAsJsonObject();
        for (JsonObject o : new JsonObject[]{vod, info, episode}) {
            o.addProperty("contents_id", id);
            o.addProperty("unlimited_viewing_flg", unlimitedViewing);
            o.addProperty("free_flg", unlimitedViewing);
        }
        vod.addProperty("composed_contents_id", id * 10);
        vod.addProperty("series_title", series);
        vod.addProperty("image_big_url", "{base}/thumbnails/movie" + id + "_b.png");
        info.addProperty("title", series);
        info.addProperty("name", series);
        episode.addProperty("composed_contents_id", id * 10);
        episode.addProperty("movie_id", String.valueOf(id));
        server.addRecord("movies", vod);
    }

    /** Whether every shown row of the list shows its loaded picture (not the loading or error image). */
    private static boolean picturesShown(android.widget.ListView list) {
        if (!list.isShown() || list.getChildCount() == 0) return false;
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.ImageView picture = list.getChildAt(i).findViewById(R.id.vod_series_list_thumbnail);
            if (picture == null || !(picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable) || picture.getHeight() == 0) return false;
        }
        return true;
    }

    /** The VOD (its album contents id) of the detail a row opened, while it shows; else 0. */
    private static int shownDetail(androidx.fragment.app.FragmentActivity screen) {
        return screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.brinoren.sfs.tenant.module.vod.fragment.renewal.VodDetailCompatFragment && f.isVisible())
                .mapToInt(f -> f.getArguments().getInt(com.brinoren.sfs.tenant.module.vod.fragment.renewal.VodDetailCompatFragment.ARG_PARAM_ALBUM_CONTENTS_ID)).findFirst().orElse(0);
    }

    /** Whether the latest toast or the dialog shown holds the text. */
    private static boolean shownAnywhere(String text) {
        String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (toast != null && toast.contains(text)) return true;
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && JobSupport.shownTexts(dialog.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }
    /** On a tablet the player's Full screen shows its word, readable, the player's texts apart upright and sideways; a finger on it goes Full screen and back, on Play/Pause pauses. */
    @Test
    @Config(qualifiers = "w800dp-h1280dp-xlarge", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTabletsPlayerShowsFullScreenInWords() throws Exception {
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            try (ActivityController<VodPlayerActivity> player = openEpisode2(top.get())) {
                assertTrue("the episode plays", StartSupport.await(() -> player.get().getFragmentManager().findFragmentByTag("vodPlayer") != null
                        && ((PlayerFragment) player.get().getFragmentManager().findFragmentByTag("vodPlayer")).isPlay(), 20000));
                View root = player.get().getWindow().getDecorView();
                StartSupport.showControls(root);
                StartSupport.screenshot(root, "sfs-vod-player-tablet");
                TextView full = root.findViewById(R.id.fullScreen);
                assertTrue("Full screen reads: " + full.getText(), full.getText().length() > 0 && StartSupport.standsOut(full));
                StartSupport.assertTextsApart(root);
                StartSupport.touchControl(root, R.id.fullScreen, () -> player.get().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                assertEquals("Full screen turns the player to landscape", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.get().getRequestedOrientation());
                turn(player, "+land");
                StartSupport.showControls(root);
                StartSupport.screenshot(root, "sfs-vod-player-tablet-full-screen");
                TextView back = root.findViewById(R.id.fullScreen);
                assertTrue("Full screen reads in full screen: " + back.getText(), back.getText().length() > 0 && StartSupport.standsOut(back));
                StartSupport.assertTextsApart(root);
                StartSupport.touchControl(root, R.id.playPause, () -> playing(player) == null);
                assertTrue("Play/Pause pauses in full screen", StartSupport.await(() -> !((PlayerFragment) player.get().getFragmentManager().findFragmentByTag("vodPlayer")).isPlay(), 5000));
                StartSupport.touchControl(root, R.id.fullScreen, () -> player.get().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                assertEquals("Full screen is left", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.get().getRequestedOrientation());
            }
        }
    }

    /** While the player holds fingers off (loading), a busy sign shows over the picture, on no text; it goes once the episode plays, and a finger on Play/Pause takes then. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBusySignShowsWhileThePlayerLoads() throws Exception {
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            try (ActivityController<VodPlayerActivity> player = openEpisode2(top.get())) {
                View root = player.get().getWindow().getDecorView();
                View sign = assertBusySign(root, "while the episode loads", "sfs-vod-player-busy");
                assertTrue("the sign goes once the episode plays", StartSupport.await(() -> !sign.isShown() && playing(player) != null, 20000));
                StartSupport.screenshot(root, "sfs-vod-player-busy-gone");
                showCentre(root);
                StartSupport.touchControl(root, R.id.playPauseCenter, () -> playing(player) == null);
                assertTrue("a finger on Play/Pause pauses", StartSupport.await(() -> playing(player) == null, 5000));
            }
        }
    }

    /** A finger dragging the seek bar beyond what is buffered holds the player's fingers off while it buffers there: the busy sign shows over the picture, on no text; it goes once the episode plays on, and a finger on Play/Pause takes then. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aBusySignShowsWhileThePlayerSeeks() throws Exception {
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            try (ActivityController<VodPlayerActivity> player = openEpisode2(top.get())) {
                assertTrue("the episode plays", StartSupport.await(() -> playing(player) != null, 20000));
                View root = player.get().getWindow().getDecorView();
                StartSupport.showControls(root);
                com.brinoren.sfs.tenant.module.vod.widget.ThumbnailSeekBar bar = root.findViewById(R.id.playerLayout).findViewById(R.id.seekBar);
                int to = bar.getMax() * 3 / 5;
                assertTrue("the seek bar's target " + to + " ms lies beyond what is buffered, " + bar.getBufferdSize() + " ms", to > bar.getBufferdSize() + 10000);
                drag(bar, to);
                View sign = assertBusySign(root, "while the player buffers at the seek bar's place", "sfs-vod-player-busy-seek");
                VideoSurfaceView video = root.findViewById(R.id.videoSurfaceView);
                assertTrue("the sign goes once the episode plays on from there: " + video.getCurrentPosition(), StartSupport.await(() -> !sign.isShown() && playing(player) != null
                        && video.getCurrentPosition() >= to - 5000, 20000));
                showCentre(root);
                StartSupport.touchControl(root, R.id.playPauseCenter, () -> playing(player) == null);
                assertTrue("a finger on Play/Pause pauses", StartSupport.await(() -> playing(player) == null, 5000));
            }
        }
    }

    /** Close lets go of the episode's player: once the player screen ends, its playback thread ends too. */
    @Test
    public void theClosedPlayerLetsGoOfItsPlayback() throws Exception {
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            java.util.Set<Thread> before = playbackThreads();
            try (ActivityController<VodPlayerActivity> player = openEpisode2(top.get())) {
                assertTrue("the episode plays", StartSupport.await(() -> playing(player) != null, 20000));
                assertTrue("on a playback thread of its own", !before.containsAll(playbackThreads()));
                JobSupport.touch(player.get().getWindow().getDecorView().findViewById(R.id.vod_close));
                assertTrue("Close closes the player", player.get().isFinishing());
            }
            assertTrue("the closed player's playback thread ends", StartSupport.await(() -> before.containsAll(playbackThreads()), 5000));
        }
    }

    /** The players' playback threads that are alive. */
    private static java.util.Set<Thread> playbackThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.isAlive() && t.getName().startsWith("ExoPlayer:Playback")).collect(java.util.stream.Collectors.toSet());
    }

    /** A paying member's finger on Episode 2 in the title's page: its player opens. */
    private ActivityController<VodPlayerActivity> openEpisode2(TopActivity top) throws Exception {
        server.setMemberStatus(server.memberOfDevice("start-test-device").get("membership_number").getAsInt(), 1, "2099-12-31 00:00:00");
        openTitle(top);
        JobSupport.touch(episodeRow(top.getWindow().getDecorView(), "Episode 2").findViewById(R.id.small_thumbnail));
        return Robolectric.buildActivity(VodPlayerActivity.class, started(VodPlayerActivity.class)).setup();
    }

    /** The busy sign shows (waited for) over the picture, stands out and lies on no text; it is returned. */
    private static View assertBusySign(View root, String when, String screenshot) throws Exception {
        View[] busy = new View[1];
        assertTrue("the busy sign shows " + when, StartSupport.await(() -> (busy[0] = StartSupport.busySign(root)) != null && busy[0].isShown(), 5000));
        View sign = busy[0];
        StartSupport.screenshot(root, screenshot);
        android.graphics.Rect picture = new android.graphics.Rect(), at = new android.graphics.Rect();
        root.findViewById(R.id.videoSurfaceViewBox).getGlobalVisibleRect(picture);
        assertTrue("the sign " + at + " lies over the picture " + picture, sign.getGlobalVisibleRect(at) && picture.contains(at));
        assertTrue("the sign stands out", StartSupport.standsOut(sign));
        StartSupport.assertTextsApart(root);
        StartSupport.assertOnNoText(root, at);
        return sign;
    }

    /** A finger drags the seek bar's thumb to the place of that progress: DOWN on the thumb, MOVEs, UP, through the bar's window; the bar must take it. */
    private static void drag(android.widget.SeekBar bar, int to) throws Exception {
        View root = bar.getRootView();
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        int track = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float y = at[1] + bar.getHeight() / 2f, x0 = at[0] + bar.getPaddingLeft() + track * (float) bar.getProgress() / bar.getMax(),
                x1 = at[0] + bar.getPaddingLeft() + track * (float) to / bar.getMax();
        long down = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            if (i == 11) assertTrue("the seek bar takes the finger", bar.isPressed());
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 11 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent event = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x0 + (x1 - x0) * Math.min(i, 10) / 10, y, 0);
            event.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
            root.dispatchTouchEvent(event);
            event.recycle();
            org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }
}

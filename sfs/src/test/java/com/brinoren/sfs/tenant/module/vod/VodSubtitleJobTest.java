package com.brinoren.sfs.tenant.module.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.setting.JobSupport;
import com.brinoren.sfs.tenant.module.vod.activity.renewal.VodPlayerActivity;
import com.brinoren.sfs.tenant.module.vod.fragment.PlayerFragment;
import com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView;
import com.brinoren.sfs.tenant.module.vod.activity.VodTitleListCompatActivity;
import com.brinoren.sfs.tenant.module.vod.fragment.renewal.PlayerV4Fragment;
import com.brinoren.sfs.tenant.module.vod.fragment.renewal.VodDetailCompatFragment;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.sfs.SfsServer;

/**
 * An episode with subtitles (the seed's Episode 2, English and Japanese) offers Subtitles in its player with
 * both languages' labels; the language a finger chooses draws its line of the current time over the picture, and the line
 * changes as the time passes; an episode without subtitles (Episode 1) keeps Subtitles hidden. The player of a title list's
 * VOD detail (PlayerV4Fragment) draws them too. The downloaded episode's subtitles offline: VodDownloadJobTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class VodSubtitleJobTest {

    private SfsServer server;

    @Before
    public void setUp() {
        server = StartSupport.startServer();
        VodJobTest.addPhoneDecoder();
    }

    @After
    public void tearDown() {
        JobSupport.stopServer(server);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theChosenLanguagesLineOfTheTimeShowsOverThePicture() throws Exception {
        Map<String, List<String[]>> lines = dfxp("hero102.dfxp");
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            server.setMemberStatus(server.memberOfDevice("start-test-device").get("membership_number").getAsInt(), 1, "2099-12-31 00:00:00");
            TopActivity activity = top.get();
            VodJobTest.openTitle(activity, 1);
            JobSupport.touch(VodJobTest.episodeRow(activity.getWindow().getDecorView(), "Episode 2").findViewById(R.id.small_thumbnail));
            try (ActivityController<VodPlayerActivity> player = Robolectric.buildActivity(VodPlayerActivity.class, VodJobTest.started(VodPlayerActivity.class)).setup()) {
                assertTrue("episode 2 plays", StartSupport.await(() -> playing(player), 20000));
                View root = player.get().getWindow().getDecorView();
                StartSupport.showControls(root);
                View subtitles = root.findViewById(R.id.settings);
                assertTrue("the player offers Subtitles", StartSupport.await(subtitles::isShown, 10000));
                StartSupport.showControls(root);
                StartSupport.touch(subtitles);
                assertTrue("Subtitles lists both languages: " + JobSupport.shownTexts(root), StartSupport.await(() -> JobSupport.shownTexts(root).contains("English")
                        && JobSupport.shownTexts(root).contains("日本語"), 3000));
                StartSupport.screenshot(root, "sfs-vod-subtitles");
                choose(root, "English");
                String first = showsLineOfTheTime(root, lines.get("en"));
                assertTrue("the line changes as the time passes", StartSupport.await(() -> !first.equals(text(root)), 12000));
                showsLineOfTheTime(root, lines.get("en"));
                StartSupport.screenshot(root, "sfs-vod-subtitle-english");
                choose(root, "日本語");
                showsLineOfTheTime(root, lines.get("ja"));
                StartSupport.screenshot(root, "sfs-vod-subtitle-japanese");
                JobSupport.touch(root.findViewById(R.id.vod_close));
            }
            // an episode without subtitles: its player keeps Subtitles hidden
            StartSupport.backKey(activity.getWindow().getDecorView());
            VodJobTest.openTitle(activity, 0);
            JobSupport.touch(VodJobTest.episodeRow(activity.getWindow().getDecorView(), "Episode 1").findViewById(R.id.small_thumbnail));
            try (ActivityController<VodPlayerActivity> player = Robolectric.buildActivity(VodPlayerActivity.class, VodJobTest.started(VodPlayerActivity.class)).setup()) {
                assertTrue("episode 1 plays", StartSupport.await(() -> playing(player), 20000));
                View root = player.get().getWindow().getDecorView();
                StartSupport.await(() -> false, 3000);
                StartSupport.showControls(root);
                assertFalse("no Subtitles for an episode without them", root.findViewById(R.id.settings).isShown());
            }
        }
    }

    /**
     * Every label of the Subtitles choice reads and the language chosen is drawn apart from the others,
     * upright and sideways, in the contents tab's player and in the title list detail's.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSubtitlesChoiceReadsAndShowsTheChosenLanguage() throws Exception {
        subtitledListVod();
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            try (ActivityController<VodPlayerActivity> player = playEpisode2(top.get())) {
                choiceShowsTheChosen(player, player.get().getWindow().getDecorView(), "sfs-vod-subtitle-choice");
            }
            try (ActivityController<VodTitleListCompatActivity> list = CastJobTest.titleListFromCastNotification(server, 1500, 152, "List Series")) {
                PlayerV4Fragment player = listDetailsPlayer(list.get());
                choiceShowsTheChosen(list, player.getView(), "sfs-vod-list-detail-subtitle-choice");
            }
        }
    }

    /** Sideways, then upright: each language chosen by finger, every label of the choice reads and the chosen one's box is drawn apart from each other one's. */
    private static void choiceShowsTheChosen(ActivityController<?> page, View root, String name) throws Exception {
        String off = root.getContext().getString(R.string.movie_detail_player_subtitle_off);
        for (String turn : new String[]{"+land", "+port"}) {
            StartSupport.turn(page, turn);
            for (String chosen : new String[]{"English", "日本語", off}) {
                choose(root, chosen);
                StartSupport.showControls(root);
                if (!JobSupport.shownTexts(root).contains(chosen)) StartSupport.touch(root.findViewById(R.id.settings));
                StartSupport.screenshot(root, name + turn.substring(1) + "-" + chosen);
                int box = seen(JobSupport.findAll(root, chosen).get(0), turn);
                for (String other : new String[]{off, "English", "日本語"}) {
                    if (!other.equals(chosen)) assertTrue(other + " is drawn apart from the chosen " + chosen + " " + turn, apart(box, seen(JobSupport.findAll(root, other).get(0), turn)));
                }
            }
        }
    }

    /** The user's eyes on the label (its scroll view brought to it, as a touch does): it reads; the colour its box is drawn in at its top left corner. */
    private static int seen(View label, String turn) throws Exception {
        label.requestRectangleOnScreen(new Rect(0, 0, label.getWidth(), label.getHeight()), true);
        StartSupport.await(() -> !label.isLayoutRequested(), 1000);
        assertTrue(((TextView) label).getText() + " reads " + turn, StartSupport.standsOut(label));
        Rect r = new Rect();
        label.getGlobalVisibleRect(r);
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(label.getRootView().getWidth(), label.getRootView().getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        label.getRootView().draw(new android.graphics.Canvas(drawn));
        return drawn.getPixel(r.left + 1, r.top + 1);
    }

    private static boolean apart(int a, int b) {
        return Math.abs(android.graphics.Color.red(a) - android.graphics.Color.red(b)) + Math.abs(android.graphics.Color.green(a) - android.graphics.Color.green(b))
                + Math.abs(android.graphics.Color.blue(a) - android.graphics.Color.blue(b)) > 128;
    }

    /**
     * The player of a VOD's detail in the title list (the page's own player, under a cast notification's list) offers a
     * subtitled episode's subtitles too, and draws the chosen line of the time over its picture.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theListDetailsPlayerShowsTheChosenLine() throws Exception {
        subtitledListVod();
        try (ActivityController<TopActivity> top = StartSupport.openTop();
             ActivityController<VodTitleListCompatActivity> list = CastJobTest.titleListFromCastNotification(server, 1500, 152, "List Series")) {
            PlayerV4Fragment player = listDetailsPlayer(list.get());
            View root = player.getView();
            offersSubtitles(root);
            choose(root, "English");
            showsLineOfTheTime(root, dfxp("hero102.dfxp").get("en"));
            StartSupport.screenshot(list.get().getWindow().getDecorView(), "sfs-vod-list-detail-subtitle");
        }
    }

    /**
     * After a line showed, Off by finger leaves no line on the picture, also once the time passed that
     * line's end, in the contents tab's player and in the title list detail's; the language chosen again shows its line
     * of the time.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void offLeavesNoLineAndTheLanguageAgainShowsItsLine() throws Exception {
        List<String[]> english = dfxp("hero102.dfxp").get("en");
        subtitledListVod();
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            try (ActivityController<VodPlayerActivity> player = playEpisode2(top.get())) {
                offThenAgain(player.get().getWindow().getDecorView(), english);
            }
            try (ActivityController<VodTitleListCompatActivity> list = CastJobTest.titleListFromCastNotification(server, 1500, 152, "List Series")) {
                PlayerV4Fragment v4 = listDetailsPlayer(list.get());
                offThenAgain(v4.getView(), english);
            }
        }
    }

    /** Sideways (Full screen by finger) on a phone the chosen line lies over the picture and reads apart from the controls' texts, shown and hidden. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sidewaysTheLineLiesOverThePictureApartFromTheControlsOnAPhone() throws Exception {
        sidewaysLineOverThePicture(false, "sfs-vod-subtitle-sideways-phone");
    }

    /** The chosen line sideways on a tablet, whose sideways picture is letterboxed (see the phone's). */
    @Test
    @Config(qualifiers = "w800dp-h1280dp-xlarge")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sidewaysTheLineLiesOverThePictureApartFromTheControlsOnATablet() throws Exception {
        sidewaysLineOverThePicture(false, "sfs-vod-subtitle-sideways-tablet");
    }

    /** A finger on the language's label under Subtitles (the controls and the language list brought up first where they went), once the player's busy sign went. */
    static void choose(View root, String label) throws Exception {
        for (int tries = 0; tries < 3; tries++) {
            StartSupport.showControls(root);
            if (!JobSupport.shownTexts(root).contains(label)) StartSupport.touch(root.findViewById(R.id.settings));
            assertTrue("Subtitles lists " + label, StartSupport.await(() -> JobSupport.shownTexts(root).contains(label), 3000));
            // the finger waits out the busy sign (the player drops it while the sign shows), the list still shown
            if (StartSupport.await(() -> !StartSupport.busy(root), 5000) && JobSupport.shownTexts(root).contains(label)) break;
        }
        JobSupport.tap(root, label);
    }

    private static boolean playing(ActivityController<VodPlayerActivity> player) {
        PlayerFragment f = (PlayerFragment) player.get().getFragmentManager().findFragmentByTag("vodPlayer");
        return f != null && f.isPlay();
    }

    private static String text(View root) {
        TextView line = root.findViewById(R.id.outlineTextView);
        return line.isShown() ? line.getText().toString() : "";
    }

    /** The line drawn over the picture is the language's line at the player's time, readable and clear of the other texts (the line it shows is returned). */
    static String showsLineOfTheTime(View root, List<String[]> language) throws Exception {
        VideoSurfaceView video = root.findViewById(R.id.videoSurfaceView);
        TextView line = root.findViewById(R.id.outlineTextView);
        String[] expected = new String[1];
        assertTrue("the line of the time shows: " + text(root) + " at " + video.getCurrentPosition(), StartSupport.await(() -> {
            expected[0] = lineAt(language, video.getCurrentPosition());
            return expected[0] != null && expected[0].equals(text(root));
        }, 8000));
        // the user's eyes on the picture (a page that scrolled to the language list is scrolled back to it)
        video.requestRectangleOnScreen(new Rect(0, 0, video.getWidth(), video.getHeight()), true);
        StartSupport.await(() -> !root.isLayoutRequested(), 1000);
        Rect picture = new Rect(), drawn = new Rect();
        boolean over = video.getGlobalVisibleRect(picture) && line.getGlobalVisibleRect(drawn) && picture.contains(drawn);
        assertTrue("it lies over the picture: " + drawn + " in " + picture, over);
        assertTrue("it reads", StartSupport.standsOut(line));
        StartSupport.assertTextsApart(root);
        return expected[0];
    }

    private static String lineAt(List<String[]> language, int millis) {
        for (String[] l : language) if (seconds(l[0]) * 1000 <= millis && millis < seconds(l[1]) * 1000) return l[2];
        return null;
    }

    private static double seconds(String t) {
        String[] p = t.split(":");
        return Integer.parseInt(p[0]) * 3600 + Integer.parseInt(p[1]) * 60 + Double.parseDouble(p[2]);
    }

    /** The stand-in's DFXP: its languages' lines, each begin, end and text. */
    static Map<String, List<String[]>> dfxp(String name) throws Exception {
        org.w3c.dom.Document doc = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(SfsServer.class.getResourceAsStream("/stubs/sfs/subtitles/" + name));
        Map<String, List<String[]>> out = new HashMap<>();
        org.w3c.dom.NodeList divs = doc.getElementsByTagName("div");
        for (int i = 0; i < divs.getLength(); i++) {
            org.w3c.dom.Element div = (org.w3c.dom.Element) divs.item(i);
            List<String[]> l = new ArrayList<>();
            org.w3c.dom.NodeList ps = div.getElementsByTagName("p");
            for (int j = 0; j < ps.getLength(); j++) {
                org.w3c.dom.Element p = (org.w3c.dom.Element) ps.item(j);
                l.add(new String[]{p.getAttribute("begin"), p.getAttribute("end"), p.getTextContent()});
            }
            out.put(div.getAttribute("xml:lang"), l);
        }
        return out;
    }

    /** The contents tab's player of the seed's Episode 2 (English and Japanese subtitles), playing. */
    private ActivityController<VodPlayerActivity> playEpisode2(TopActivity activity) throws Exception {
        server.setMemberStatus(server.memberOfDevice("start-test-device").get("membership_number").getAsInt(), 1, "2099-12-31 00:00:00");
        VodJobTest.openTitle(activity, 1);
        JobSupport.touch(VodJobTest.episodeRow(activity.getWindow().getDecorView(), "Episode 2").findViewById(R.id.small_thumbnail));
        ActivityController<VodPlayerActivity> player = Robolectric.buildActivity(VodPlayerActivity.class, VodJobTest.started(VodPlayerActivity.class)).setup();
        assertTrue("episode 2 plays", StartSupport.await(() -> playing(player), 20000));
        return player;
    }

    /** English's line shows; after Off none, at once and past that line's end; English again shows its line of the time. */
    private static void offThenAgain(View root, List<String[]> english) throws Exception {
        offersSubtitles(root);
        choose(root, "English");
        String shown = showsLineOfTheTime(root, english);
        choose(root, "Off");
        assertEquals("Off leaves no line", "", text(root));
        VideoSurfaceView video = root.findViewById(R.id.videoSurfaceView);
        double end = english.stream().filter(l -> l[2].equals(shown)).mapToDouble(l -> seconds(l[1])).findFirst().getAsDouble();
        assertTrue("the time passes the line's end", StartSupport.await(() -> video.getCurrentPosition() > end * 1000 + 500, 10000));
        assertEquals("no line after Off at " + video.getCurrentPosition(), "", text(root));
        choose(root, "English");
        showsLineOfTheTime(root, english);
    }

    /** The player, its controls shown, offers Subtitles (once it has the episode's subtitles). */
    private static void offersSubtitles(View root) throws Exception {
        StartSupport.showControls(root);
        assertTrue("the player offers Subtitles", StartSupport.await(() -> root.findViewById(R.id.settings).isShown(), 10000));
    }

    /**
     * Episode 2 with English (in the title list detail's player, its list VOD), Full screen by finger: the line of the time
     * over the picture with the controls shown, then hidden.
     */
    private void sidewaysLineOverThePicture(boolean listDetail, String screenshot) throws Exception {
        List<String[]> english = dfxp("hero102.dfxp").get("en");
        if (listDetail) subtitledListVod();
        try (ActivityController<TopActivity> top = StartSupport.openTop();
             ActivityController<?> player = listDetail ? CastJobTest.titleListFromCastNotification(server, 1500, 152, "List Series") : playEpisode2(top.get())) {
            View root = listDetail ? listDetailsPlayer((VodTitleListCompatActivity) player.get()).getView() : player.get().getWindow().getDecorView();
            offersSubtitles(root);
            choose(root, "English");
            StartSupport.touchControl(root, R.id.fullScreen, () -> player.get().getRequestedOrientation() == android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            StartSupport.turn(player, "+land");
            StartSupport.showControls(root);
            StartSupport.screenshot(root, screenshot);
            showsLineOfTheTime(root, english);
            assertTrue("the controls fade", StartSupport.await(() -> !root.findViewById(R.id.playerLayout).isShown(), 15000));
            showsLineOfTheTime(root, english);
            StartSupport.screenshot(root, screenshot + "-no-controls");
        }
    }

    /** A free VOD of two episodes in the stand-in, its first with Episode 2's subtitles. */
    private void subtitledListVod() {
        CastJobTest.addVod(server, 1500, "List Series", "List Episode", 151, 1, 1);
        JsonObject first = server.records("movies").stream().filter(m -> m.get("contents_id").getAsInt() == 151).findFirst().get();
        first.add("subtitle", server.records("movies").stream().filter(m -> m.get("contents_id").getAsInt() == 102).findFirst().get().get("subtitle"));
        server.removeRecords("movies", m -> m.get("contents_id").getAsInt() == 151);
        server.addRecord("movies", first);
    }

    /** The title list's detail of "List Series", its picture touched: the page's own player, playing. */
    private static PlayerV4Fragment listDetailsPlayer(VodTitleListCompatActivity list) throws Exception {
        VodDetailCompatFragment page = VodListDetailJobTest.openRow(list, list.findViewById(R.id.vod_title_list_list), "List Series");
        View picture = page.getView().findViewById(R.id.vod_detail_player_thumb);
        assertTrue("the detail shows the episode's picture", StartSupport.await(() -> picture.isShown() && picture.getHeight() > 0, 15000));
        JobSupport.touch(picture);
        PlayerV4Fragment[] player = new PlayerV4Fragment[1];
        assertTrue("the picture plays the episode in the page", StartSupport.await(() -> (player[0] = (PlayerV4Fragment) page.getChildFragmentManager().findFragmentByTag("vodPlayer")) != null
                && player[0].isPlay(), 20000));
        return player[0];
    }

    /** The chosen line in the title list detail's player: sideways (Full screen by finger) on a phone, as the contents tab's. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sidewaysTheListDetailsLineLiesOverThePictureApartFromTheControlsOnAPhone() throws Exception {
        sidewaysLineOverThePicture(true, "sfs-vod-list-detail-subtitle-sideways-phone");
    }

    /** The chosen line in the title list detail's player on a tablet (see the phone's). */
    @Test
    @Config(qualifiers = "w800dp-h1280dp-xlarge")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sidewaysTheListDetailsLineLiesOverThePictureApartFromTheControlsOnATablet() throws Exception {
        sidewaysLineOverThePicture(true, "sfs-vod-list-detail-subtitle-sideways-tablet");
    }
}

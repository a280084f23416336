package com.brinoren.sfs.tenant.module.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.common.database.entity.VodDownloadEntity;
import com.brinoren.sfs.tenant.common.ui.customview.DownloadButtonView;
import com.brinoren.sfs.tenant.module.base.thread.VodDownloadThread;
import com.brinoren.sfs.tenant.module.setting.JobSupport;
import com.brinoren.sfs.tenant.module.vod.activity.VodDownloadOfflineActivity;
import com.brinoren.sfs.tenant.module.vod.activity.renewal.VodPlayerActivity;
import com.brinoren.sfs.tenant.module.vod.fragment.PlayerFragment;
import com.brinoren.sfs.tenant.module.vod.fragment.VodDownloadTopFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

import stubs.sfs.SfsServer;

/**
 * VOD downloads: a paying member downloads an episode from its detail, my page lists it, offline the offline
 * screen plays it from the stored files, and refuses it once the device's clock is behind the last answer or the
 * membership ran out; the downloads screen syncs with the server (a movie the server no longer has is deleted).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class VodDownloadJobTest {

    private SfsServer server;
    private java.security.Provider conscrypt;

    @Before
    public void setUp() throws Exception {
        server = JobSupport.startServer();
    }

    @After
    public void tearDown() {
        if (conscrypt != null) java.security.Security.insertProviderAt(conscrypt, 1);
        JobSupport.stopServer(server);
    }

    private static void downloaded(int composedId, int contentsId, String title) throws Exception {
        VodDownloadEntity e = new VodDownloadEntity();
        e.composed_contents_id = composedId;
        e.contents_id = contentsId;
        e.composed_contents_title = title;
        e.episode_title = title;
        e.download_status = DownloadButtonView.DownloadStatus.COMPLETE.ordinal();
        e.download_date = "2026/12/01 10:00:00";
        e.download_limit_sec = 604800;
        TenantApplication.sfsDb.vodDownloadDao().insert(e);
        // the downloaded files' folder, where the download thread puts them
        new java.io.File(VodDownloadThread.makeVodDownloadDir(RuntimeEnvironment.getApplication(), composedId, contentsId, e.is_external == 1)).mkdirs();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp", shadows = com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow.class,
            instrumentedPackages = "com.google.android.gms.common")
    public void aSecondDownloadDeviceIsDeletedFromTheDeviceList() throws Exception {
        // a paying member who downloaded on this device and on an old tablet
        int no = JobSupport.memberNo(server);
        server.setMemberStatus(no, 1, "2099-12-31 00:00:00");
        server.addDownloadDevice(no, JobSupport.DEVICE);
        server.addDownloadDevice(no, "old-tablet");
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            View root = top.get().getWindow().getDecorView();
            JobSupport.openTab(top.get(), TenantApplication.TASK.ETC);
            // the downloads row shows for a paying member, on the answer of the settings' membership check
            assertTrue(StartSupport.await(() -> JobSupport.shownTexts(root).contains(top.get().getString(com.brinoren.sfs.tenant.R.string.setting_vod_download_title)), 15000));
            JobSupport.tap(root, top.get().getString(com.brinoren.sfs.tenant.R.string.setting_vod_download_title));
            // the settings' quality and storage items open their screens (the back key returns)
            for (Object[] item : new Object[][]{{com.brinoren.sfs.tenant.R.id.setting_vod_list_item_layout, com.brinoren.sfs.tenant.module.setting.fragment.SettingVodDownloadRenditionFragment.class},
                    {com.brinoren.sfs.tenant.R.id.setting_vod_storage_layout, com.brinoren.sfs.tenant.module.setting.fragment.SettingVodDownloadStorageFragment.class}}) {
                JobSupport.touch(top.get().findViewById((Integer) item[0]));
                assertTrue("the item opens " + item[1], top.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> ((Class<?>) item[1]).isInstance(f) && f.isVisible()));
                top.get().onBackPressed(); // the back key
                JobSupport.await(() -> top.get().findViewById(com.brinoren.sfs.tenant.R.id.setting_vod_device_layout) != null
                        && top.get().findViewById(com.brinoren.sfs.tenant.R.id.setting_vod_device_layout).isShown(), 3000);
            }
            JobSupport.touch(top.get().findViewById(com.brinoren.sfs.tenant.R.id.setting_vod_device_layout));
            JobSupport.await(() -> JobSupport.shownTexts(root).contains(JobSupport.DEVICE), 15000);
            JobSupport.touch(top.get().findViewById(com.brinoren.sfs.tenant.R.id.edit_button));
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("old-tablet"));
            JobSupport.tap(root, "old-tablet");
            JobSupport.touch(top.get().findViewById(com.brinoren.sfs.tenant.R.id.delete_button_layout));
            // the list is read again on the delete's answer: the server's devices and the list's agree
            JobSupport.await(() -> !JobSupport.shownTexts(root).contains("old-tablet") && JobSupport.shownTexts(root).contains(JobSupport.DEVICE)
                    && server.records("download_devices").stream().allMatch(d -> d.get("device_id").getAsString().equals(JobSupport.DEVICE)), 15000);

            assertTrue(JobSupport.shownTexts(root).toString(), JobSupport.shownTexts(root).contains(JobSupport.DEVICE));
            assertFalse(JobSupport.shownTexts(root).contains("old-tablet"));
            assertTrue(server.records("download_devices").stream().allMatch(d -> d.get("device_id").getAsString().equals(JobSupport.DEVICE)));
        }
    }

    @Test
    public void syncDeletesWithdrawnMovies() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        // online on wifi (the sync runs only with a validated internet connection)
        wifi(true);
        try (ActivityController<TopActivity> controller = Robolectric.buildActivity(TopActivity.class).setup()) {
            TopActivity activity = controller.get();
            View root = activity.getWindow().getDecorView();
            JobSupport.await(() -> false, 1000);
            downloaded(1010, 101, "Hero Series Episode 1");
            downloaded(9990, 999, "Withdrawn Movie");
            activity.startMyFragment(VodDownloadTopFragment.createInstance(true));
            // the list shows the local downloads at once; the sync's answer takes the withdrawn one away
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Hero Series Episode 1") && !JobSupport.shownTexts(root).contains("Withdrawn Movie"), 15000);
            assertTrue(JobSupport.shownTexts(root).toString(), JobSupport.shownTexts(root).contains("Hero Series Episode 1"));
            assertFalse(JobSupport.shownTexts(root).contains("Withdrawn Movie"));
            assertTrue(TenantApplication.sfsDb.vodDownloadDao().findAll().stream().noneMatch(e -> e.contents_id == 999));
        }
    }

    @Test
    public void syncRemovesAWithdrawnSeriesFolderWithItsPicture() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        wifi(true);
        try (ActivityController<TopActivity> controller = Robolectric.buildActivity(TopActivity.class).setup()) {
            TopActivity activity = controller.get();
            JobSupport.await(() -> false, 1000);
            downloaded(9880, 988, "Withdrawn Series");
            // the series' folder keeps its picture beside the episode's folder (where downloaded() put it)
            java.io.File series = new java.io.File(VodDownloadThread.makeVodDownloadDir(activity, 9880, 988, true)).getParentFile();
            new java.io.File(series, "dispimage").mkdirs();
            activity.startMyFragment(VodDownloadTopFragment.createInstance(true));
            JobSupport.await(() -> !series.exists(), 15000);
            assertFalse("the withdrawn series' folder goes with its last episode", series.exists());
        }
    }

    @Test
    public void aResumedDownloadKeepsItsViewingLimit() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        wifi(true);
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 1 << 20, 1 << 19, 1 << 19);
        try (ActivityController<TopActivity> controller = Robolectric.buildActivity(TopActivity.class).setup()) {
            TopActivity activity = controller.get();
            View root = activity.getWindow().getDecorView();
            JobSupport.await(() -> false, 1000);
            // a paused download whose episode may be watched until the end of 2099
            downloaded(1010, 101, "Hero Series Episode 1");
            VodDownloadEntity paused = TenantApplication.sfsDb.vodDownloadDao().findByPrimaryKey(1010, 101);
            paused.download_status = DownloadButtonView.DownloadStatus.PAUSE.ordinal();
            paused.download_date = null;
            paused.viewing_limit_date = 209912312359L;
            TenantApplication.sfsDb.vodDownloadDao().update(paused);
            activity.startMyFragment(VodDownloadTopFragment.createInstance(true));
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Hero Series Episode 1"), 15000);
            JobSupport.tap(root, "Hero Series Episode 1");
            JobSupport.await(() -> !shown(root, DownloadButtonView.class).isEmpty(), 8000);
            // its button's menu: resume
            JobSupport.touch(shown(root, DownloadButtonView.class).get(0));
            JobSupport.choose(org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu(), R.id.menu_vod_download_menuitem_resume);
            JobSupport.await(() -> TenantApplication.sfsDb.vodDownloadDao().findByPrimaryKey(1010, 101).download_status != DownloadButtonView.DownloadStatus.PAUSE.ordinal(), 8000);
            assertEquals(209912312359L, TenantApplication.sfsDb.vodDownloadDao().findByPrimaryKey(1010, 101).viewing_limit_date);
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void paidMemberDownloadsAnEpisodeAndPlaysItOffline() throws Exception {
        wifi(true);
        // the device trusts the stand-in media host's https key (on the JDK's own TLS, which can't set up over Conscrypt) and has free storage
        conscrypt = java.security.Security.getProvider("Conscrypt");
        java.security.Security.removeProvider("Conscrypt");
        javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(SfsServer.trust().getSocketFactory());
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 1 << 20, 1 << 19, 1 << 19);
        int member;
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            member = server.memberOfDevice("start-test-device").get("membership_number").getAsInt();
            server.setMemberStatus(member, 1, "2099/12/31 00:00:00");
            TopActivity activity = top.get();
            View root = activity.getWindow().getDecorView();
            // contents tab: the movie row's second "Hero Series" (Episode 2, members only), its episode's download button
            JobSupport.openTab(activity, TenantApplication.TASK.CONTENTS);
            List<View> found = new ArrayList<>();
            root.findViewsWithText((ArrayList<View>) found, "Hero Series", View.FIND_VIEWS_WITH_TEXT);
            View row = found.get(1);
            while (!row.hasOnClickListeners()) row = (View) row.getParent();
            StartSupport.touch(found.get(1), row);
            JobSupport.await(() -> !shown(root, androidx.recyclerview.widget.RecyclerView.class).isEmpty(), 15000);
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) shown(root, androidx.recyclerview.widget.RecyclerView.class).get(0);
            JobSupport.await(() -> list.getAdapter().getItemCount() > 1, 15000);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Episode 2"), 3000);
            List<View> buttons = shown(root, DownloadButtonView.class);
            JobSupport.touch(buttons.get(buttons.size() - 1));
            JobSupport.await(() -> stored() != null && stored().download_status == DownloadButtonView.DownloadStatus.COMPLETE.ordinal(), 20000);
            assertEquals(DownloadButtonView.DownloadStatus.COMPLETE.ordinal(), stored().download_status);
            assertTrue(new java.io.File(VodDownloadThread.makeVodDownloadDir(activity, 102, 102, false), "moviefiles/seg0.ts").isFile());
            // all of the episode's 120 seconds: sixty 2-second segments
            assertTrue(new java.io.File(VodDownloadThread.makeVodDownloadDir(activity, 102, 102, false), "moviefiles/seg59.ts").isFile());
            // my page's downloads tab lists it (a tab view selects its tab when clicked)
            JobSupport.openTab(activity, TenantApplication.TASK.MYPAGE);
            found.clear();
            root.findViewsWithText((ArrayList<View>) found, activity.getString(R.string.vod_download_top_title), View.FIND_VIEWS_WITH_TEXT);
            StartSupport.touch(found.get(0), (View) found.get(0).getParent());
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Hero Series"), 15000);
            assertTrue(JobSupport.shownTexts(root).toString(), JobSupport.shownTexts(root).contains("Hero Series"));
            // the series' downloads (once the tab's page has slid in): the episode's row shows its menu
            android.graphics.Bitmap screen = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            // the screen's frames (Robolectric's window draws none), in which the pager slides
            // my page scrolls as one: the user scrolls down to the tab's list
            for (View v : JobSupport.findAll(root, "Hero Series")) v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
            assertTrue("the downloads page shows", StartSupport.await(() -> { root.draw(new android.graphics.Canvas(screen)); return onScreen(root, "Hero Series"); }, 5000));
            // the downloaded pictures, read from their files, show in the list and in the series' downloads
            assertTrue("the downloads list shows the video's picture", StartSupport.await(() -> pictureShown(root, "Hero Series"), 5000));
            JobSupport.tap(root, "Hero Series");
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Episode 2"), 8000);
            assertTrue("the series' downloads show the episode's picture", StartSupport.await(() -> pictureShown(root, "Episode 2"), 5000));
            assertTrue("my page's download row shows its menu", root.findViewById(R.id.menu_button) != null && root.findViewById(R.id.menu_button).isShown());
            // the detail's footer: the count and the used size lie apart
            StartSupport.screenshot(root, "sfs-vod-download-detail");
            android.widget.TextView count = root.findViewById(R.id.download_count), size = root.findViewById(R.id.download_use_storage);
            android.graphics.Rect countAt = new android.graphics.Rect(), sizeAt = new android.graphics.Rect();
            assertTrue(count.getText() + " / " + size.getText(), count.isShown() && size.isShown() && count.length() > 0 && size.length() > 0
                    && count.getGlobalVisibleRect(countAt) && size.getGlobalVisibleRect(sizeAt) && !android.graphics.Rect.intersects(countAt, sizeAt));
        }
        // offline, a new start opens the offline screen; the episode plays from the app's local server
        try (ActivityController<VodDownloadOfflineActivity> offline = offlineEpisode()) {
            JobSupport.tap(offline.get().getWindow().getDecorView(), "Episode 2");
            try (ActivityController<VodPlayerActivity> player = Robolectric.buildActivity(VodPlayerActivity.class, StartSupport.awaitStartedActivity(5000)).setup()) {
                PlayerFragment[] fragment = new PlayerFragment[1];
                assertTrue("the downloaded episode plays", StartSupport.await(() -> (fragment[0] = (PlayerFragment) player.get().getFragmentManager().findFragmentByTag("vodPlayer")) != null
                        && fragment[0].isPlay(), 20000));
                assertTrue(stored().movie_url, stored().movie_url.startsWith("http://localhost:"));
                com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView video = player.get().findViewById(R.id.videoSurfaceView);
                assertTrue("it lasts the episode's 120 seconds", StartSupport.await(() -> video.getDuration() >= 119000, 5000));
                // its subtitles, as the download kept them (its DFXP from the app's local server): Subtitles offers both languages, the chosen one's line of the time shows over the picture
                com.brinoren.sfs.libapi.bean.response.PlayParamBaseDataAttr.Subtitle.Dfxp kept = (com.brinoren.sfs.libapi.bean.response.PlayParamBaseDataAttr.Subtitle.Dfxp)
                        com.brinoren.sfs.tenant.module.base.util.RenewalUtil.deSerialize(stored().subtitle_dfxp_serializable);
                assertTrue("the download keeps its subtitles, read from the app's local server", kept != null && kept.getUrl().startsWith("http://localhost:"));
                View playerRoot = player.get().getWindow().getDecorView();
                VodSubtitleJobTest.choose(playerRoot, "日本語");
                List<String[]> japanese = VodSubtitleJobTest.dfxp("hero102.dfxp").get("ja");
                String shown = VodSubtitleJobTest.showsLineOfTheTime(playerRoot, japanese);
                assertTrue("and the other language", JobSupport.shownTexts(playerRoot).contains("English"));
                // Off by finger leaves no line, at once and past the end of the line that showed
                android.widget.TextView line = player.get().findViewById(R.id.outlineTextView);
                VodSubtitleJobTest.choose(playerRoot, player.get().getString(R.string.movie_detail_player_subtitle_off));
                assertFalse("Off leaves no line: " + line.getText(), line.isShown() && line.length() > 0);
                long end = java.time.LocalTime.parse(japanese.stream().filter(l -> l[2].equals(shown)).findFirst().get()[1]).toNanoOfDay() / 1000000;
                assertTrue("the time passes the line's end", StartSupport.await(() -> video.getCurrentPosition() > end + 500, 10000));
                assertFalse("no line after Off at " + video.getCurrentPosition() + ": " + line.getText(), line.isShown() && line.length() > 0);
            }
        }
        // the device's clock behind the server's last answer: refused
        server.setClockAhead(24 * 60 * 60);
        online(24 * 60 * 60);
        // the screen opens with the error dialog saying so (the user closes it), and the button's toast says it again
        String behind = RuntimeEnvironment.getApplication().getString(R.string.dialog_string_error_vod_download_offline_back_in_time_error_message);
        assertEquals(behind + " | " + behind, offlineRefusal());
        // a membership that ran out two days ago, last answered online three days ago while it ran (the server's clock then): refused (the button's toast, no dialog)
        server.setClockAhead(-3 * 24 * 60 * 60);
        server.setMemberStatus(member, 1, new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L)));
        online(-3 * 24 * 60 * 60);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dialog_string_error_vod_download_offline_member_expiration_date_error_message), offlineRefusal());
        // a paying member again: the offline screen's row menu deletes the download
        server.setClockAhead(0);
        server.setMemberStatus(member, 1, "2099/12/31 00:00:00");
        online(0);
        try (ActivityController<VodDownloadOfflineActivity> offline = offlineEpisode()) {
            JobSupport.touch(offline.get().findViewById(R.id.menu_button));
            android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
            assertEquals("the menu holds its three items only", 3, menu.getMenu().size());
            // the menu's popup window, a window of its own: the user's finger on its delete item
            JobSupport.choose(menu, R.id.menu_vod_download_menuitem_complete_delete);
            assertTrue("the download is deleted", StartSupport.await(() -> stored() == null, 10000));
        }
    }

    /** A view showing the text lies on the screen. */
    private static boolean onScreen(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        android.graphics.Rect r = new android.graphics.Rect();
        return found.stream().anyMatch(v -> v.isShown() && v.getGlobalVisibleRect(r) && r.width() == v.getWidth());
    }

    /** The window, drawn, shows the picture of the download row around the shown text (its thumbnail, scrolled into view) where the thumbnail lies. */
    private static boolean pictureShown(View root, String text) {
        List<android.widget.ImageView> thumbs = new ArrayList<>();
        for (View row : JobSupport.findAll(root, text)) {
            while (row.findViewById(R.id.small_thumbnail) == null && row.getParent() instanceof View) row = (View) row.getParent();
            android.widget.ImageView thumb = row.findViewById(R.id.small_thumbnail);
            if (thumb == null || !thumb.isShown() || !(thumb.getDrawable() instanceof android.graphics.drawable.BitmapDrawable)) continue;
            thumb.requestRectangleOnScreen(new android.graphics.Rect(0, 0, thumb.getWidth(), thumb.getHeight()), true);
            thumbs.add(thumb);
        }
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(frame));
        for (android.widget.ImageView thumb : thumbs) {
            android.graphics.Bitmap picture = ((android.graphics.drawable.BitmapDrawable) thumb.getDrawable()).getBitmap();
            int[] at = new int[2];
            thumb.getLocationInWindow(at);
            int x = at[0] + thumb.getWidth() / 2, y = at[1] + thumb.getHeight() / 2;
            if (picture != null && thumb.getHeight() > 0 && x >= 0 && y >= 0 && x < frame.getWidth() && y < frame.getHeight()
                    && frame.getPixel(x, y) == picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2)) return true;
        }
        return false;
    }

    private static VodDownloadEntity stored() {
        return TenantApplication.sfsDb.vodDownloadDao().findByPrimaryKey(102, 102);
    }

    /**
     * Online, the app started again to its top screen, till it keeps its answers: the server's clock (an answer of this
     * start, on the server's clock that many seconds ahead) and the member's expiry, which the offline checks read (3 s were not always enough on a loaded machine).
     */
    private void online(long ahead) throws Exception {
        wifi(true);
        newProcess();
        long start = System.currentTimeMillis() / 1000;
        String expiry = server.memberOfDevice("start-test-device").get("expiration_date").getAsString();
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            assertTrue("the start's answers are kept", StartSupport.await(() -> com.brinoren.sfs.common.core.renewal.Preference.getPrefLastApiResponseTimestamp() >= start + ahead
                    && expiry.equals(com.brinoren.sfs.common.core.renewal.Preference.getVodDownloadMemberExpirationDate()), 15000));
        }
    }

    /** Offline, the app started again: its offline screen, the downloaded series opened. */
    private static ActivityController<VodDownloadOfflineActivity> offlineEpisode() throws Exception {
        wifi(false);
        newProcess();
        StartSupport.launch();
        android.content.Intent start = StartSupport.awaitStartedActivity(20000);
        assertTrue("the launcher opens the offline screen: " + start, start != null && VodDownloadOfflineActivity.class.getName().equals(start.getComponent().getClassName()));
        ActivityController<VodDownloadOfflineActivity> offline = Robolectric.buildActivity(VodDownloadOfflineActivity.class, start).setup();
        View root = offline.get().getWindow().getDecorView();
        JobSupport.await(() -> JobSupport.shownTexts(root).contains("Hero Series"), 8000);
        JobSupport.tap(root, "Hero Series");
        JobSupport.await(() -> JobSupport.shownTexts(root).contains("Episode 2"), 8000);
        return offline;
    }

    /**
     * What the offline episode's screen says when its play is refused: the error dialog it opens with, if any ("message | ",
     * closed by its button as a user does), then the toast of the episode's button when tapped.
     */
    private static String offlineRefusal() throws Exception {
        try (ActivityController<VodDownloadOfflineActivity> offline = offlineEpisode()) {
            String said = "";
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                said = ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText() + " | ";
                JobSupport.touch(((android.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
            }
            JobSupport.touch(shown(offline.get().getWindow().getDecorView(), DownloadButtonView.class).get(0));
            return said + ShadowToast.getTextOfLatestToast();
        }
    }

    /** As in a new process of the app: nothing initialized yet, no screen started by the last one (so the next started is the launcher's). */
    private static void newProcess() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        java.lang.reflect.Field initialized = TenantApplication.class.getDeclaredField("isAppInitialized");
        initialized.setAccessible(true);
        ((java.util.concurrent.atomic.AtomicBoolean) initialized.get(RuntimeEnvironment.getApplication())).set(false);
    }

    /** The device on a validated wifi network, or on none (offline): its active network's info and capabilities, which the app reads both. */
    private static void wifi(boolean on) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(on ? android.net.NetworkInfo.DetailedState.CONNECTED
                : android.net.NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, on, on));
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        if (on) {
            shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
    }

    private static List<View> shown(View v, Class<?> type) {
        List<View> out = new ArrayList<>();
        if (type.isInstance(v) && v.isShown()) out.add(v);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(shown(((android.view.ViewGroup) v).getChildAt(i), type));
        return out;
    }
}

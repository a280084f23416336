package com.brinoren.sfs.tenant.module.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.mypage.activity.MemberCertActivity;
import com.brinoren.sfs.tenant.module.mypage.activity.renewal.MyPageCollectionDialogActivity;
import com.brinoren.sfs.tenant.module.photo.fragment.PhotoAlbumDetailFragment;
import com.brinoren.sfs.tenant.module.vod.fragment.VodDetailFragment;
import com.brinoren.sfs.tenant.module.renewal.post.activity.PostAttachmentMenuActivity;
import com.brinoren.sfs.tenant.module.renewal.post.activity.PostAttachmentSelectActivity;
import com.brinoren.sfs.tenant.module.renewal.post.activity.PostTopActivity;
import com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageFragment;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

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

import java.util.HashSet;
import java.util.List;

import stubs.sfs.SfsServer;

/** My page: a paying member sees the profile; an unpaid one is sent to the membership purchase instead. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class MyPageJobTest {

    private SfsServer server;

    @Before
    public void setUp() throws Exception {
        server = JobSupport.startServer();
    }

    @After
    public void tearDown() {
        JobSupport.stopServer(server);
    }

    private static boolean shows(TopActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.isVisible()) return true;
        return false;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPayingMemberSeesTheProfile() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        try (ActivityController<TopActivity> controller = StartSupport.openTop(JobSupport.DEVICE)) {
            TopActivity activity = controller.get();
            JobSupport.openTab(activity, TenantApplication.TASK.MYPAGE);
            // the profile comes with the answers of the membership check and of the member's info
            String nickname = server.memberOfDevice(JobSupport.DEVICE).get("nickname").getAsString();
            assertTrue(StartSupport.await(() -> shows(activity, MyPageFragment.class) && JobSupport.shownTexts(activity.getWindow().getDecorView()).contains(nickname), 15000));
            List<String> shown = JobSupport.shownTexts(activity.getWindow().getDecorView());
            assertTrue(shown.contains(activity.getString(R.string.mypage_tab_profile)));
            assertTrue(shown.contains(server.memberOfDevice(JobSupport.DEVICE).get("nickname").getAsString()));
            // each tab reads its own words
            com.google.android.material.tabs.TabLayout tabs = activity.findViewById(R.id.tab_layout);
            java.util.Set<String> titles = new HashSet<>();
            for (int i = 0; i < tabs.getTabCount(); i++) assertTrue("tab " + tabs.getTabAt(i).getText(), titles.add(String.valueOf(tabs.getTabAt(i).getText())));
            // and breaks no word: each line of a tab's label ends at a word's end
            for (int i = 0; i < tabs.getTabCount(); i++) {
                android.widget.TextView label = JobSupport.find(tabs.getTabAt(i).view, android.widget.TextView.class);
                android.text.Layout layout = label.getLayout();
                CharSequence text = label.getText();
                for (int line = 0; line < layout.getLineCount(); line++) {
                    int end = layout.getLineEnd(line);
                    assertTrue("tab " + text + " breaks a word", end >= text.length() || Character.isWhitespace(text.charAt(end - 1)));
                }
                assertEquals("tab " + text + " shows whole", 0, layout.getEllipsisCount(layout.getLineCount() - 1));
            }
            assertTrue(activity.findViewById(R.id.profile_edit_button).isShown());
            StartSupport.screenshot(activity.getWindow().getDecorView(), "sfs-mypage");
        }
    }

    @Test
    public void anUnpaidMemberIsRefusedTheMyPage() throws Exception {
        try (ActivityController<TopActivity> controller = Robolectric.buildActivity(TopActivity.class).setup()) {
            TopActivity activity = controller.get();
            JobSupport.openTab(activity, TenantApplication.TASK.MYPAGE);
            // the membership check's answer sends the unpaid member to the offer
            assertTrue(StartSupport.await(() -> shows(activity, InappbillingInduceFragment.class), 15000));
            assertFalse(shows(activity, MyPageFragment.class));
            assertFalse(JobSupport.shownTexts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.mypage_tab_profile)));
        }
    }

    @Test
    public void aPayingMemberShowsTheMemberCard() throws Exception {
        int no = JobSupport.memberNo(server);
        server.setMemberStatus(no, 1, "2099-12-31 00:00:00");
        try (ActivityController<TopActivity> controller = StartSupport.openTop(JobSupport.DEVICE);
             ActivityController<MemberCertActivity> cert = openCard(controller.get())) {
            assertTrue(JobSupport.shownTexts(cert.get().getWindow().getDecorView())
                    .contains(cert.get().getString(R.string.member_cert_membership_id) + no));
        }
    }

    /** My page's member card button by finger (once the member's info has come, with the nickname): the card, opened on its request's answer. */
    private ActivityController<MemberCertActivity> openCard(TopActivity activity) throws Exception {
        JobSupport.openTab(activity, TenantApplication.TASK.MYPAGE);
        String nickname = server.memberOfDevice(JobSupport.DEVICE).get("nickname").getAsString();
        assertTrue(StartSupport.await(() -> JobSupport.shownTexts(activity.getWindow().getDecorView()).contains(nickname), 15000));
        JobSupport.touch(activity.findViewById(R.id.member_cert_button));
        Intent card = StartSupport.awaitStartedActivity(MemberCertActivity.class, 15000);
        assertEquals(MemberCertActivity.class.getName(), card.getComponent().getClassName());
        ActivityController<MemberCertActivity> cert = Robolectric.buildActivity(MemberCertActivity.class, card).setup();
        JobSupport.await(() -> false, 1000);
        return cert;
    }

    /**
     * The member card's face picture: a finger on its frame offers the picture sources; the picture chosen
     * from the gallery shows on the card, and again on the card after a new start of the app.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMemberPutsAFacePictureOnTheCard() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        // the picture the gallery app hands over: a red one, by a content address the media store has no file for
        android.graphics.Bitmap red = android.graphics.Bitmap.createBitmap(80, 60, android.graphics.Bitmap.Config.ARGB_8888);
        red.eraseColor(android.graphics.Color.RED);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        red.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        android.net.Uri picked = android.net.Uri.parse("content://com.example.gallery/images/7");
        org.robolectric.shadows.ShadowContentResolver gallery = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        gallery.registerInputStreamSupplier(picked, () -> new java.io.ByteArrayInputStream(png.toByteArray()));
        gallery.setCursor(picked, new org.robolectric.fakes.BaseCursor() {
            @Override public boolean moveToFirst() { return true; }
            @Override public String getString(int column) { return null; }
            @Override public void close() { }
        });
        try (ActivityController<TopActivity> controller = StartSupport.openTop(JobSupport.DEVICE)) {
            try (ActivityController<MemberCertActivity> cert = openCard(controller.get())) {
                JobSupport.touch(cert.get().findViewById(R.id.kaoViewFrame));
                android.app.Dialog sources = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                assertTrue("the picture sources are offered", sources != null && sources.isShowing());
                android.widget.ListView items = ((android.app.AlertDialog) sources).getListView();
                StartSupport.touch(JobSupport.findAll(items, "gallery").get(0), items);  // the list takes a row's touch and clicks the row
                JobSupport.await(() -> false, 500);
                org.robolectric.shadows.ShadowActivity.IntentForResult choose = org.robolectric.Shadows.shadowOf(cert.get()).getNextStartedActivityForResult();
                assertEquals(Intent.ACTION_OPEN_DOCUMENT, choose.intent.getAction());
                org.robolectric.Shadows.shadowOf(cert.get()).receiveResult(choose.intent, android.app.Activity.RESULT_OK, new Intent().setData(picked));
                assertTrue("the chosen picture shows on the card", StartSupport.await(() -> showsRed(cert.get()), 5000));
            }
            // a new start of the app: the card shows the picture again
            while (org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) continue;  // the gallery's start, handled
            try (ActivityController<TopActivity> again = StartSupport.openTop(JobSupport.DEVICE);
                 ActivityController<MemberCertActivity> cert = openCard(closedAnnouncement(again.get()))) {
                assertTrue("after a new start the card shows the picture", showsRed(cert.get()));
            }
        }
    }

    /** The new top screen, its announcement closed by finger. */
    private static TopActivity closedAnnouncement(TopActivity top) throws InterruptedException {
        StartSupport.closeAnnouncement(top);
        return top;
    }

    /** Whether the card's face picture is shown with a size and is the red picture (not the placeholder). */
    private static boolean showsRed(MemberCertActivity cert) {
        android.widget.ImageView face = JobSupport.find(cert.findViewById(R.id.kaoViewFrame), android.widget.ImageView.class);
        if (face == null || face.getWidth() == 0 || face.getHeight() == 0 || !(face.getDrawable() instanceof android.graphics.drawable.BitmapDrawable)
                || ((android.graphics.drawable.BitmapDrawable) face.getDrawable()).getBitmap() == null) return false;
        android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) face.getDrawable()).getBitmap();
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        return android.graphics.Color.red(pixel) > 200 && android.graphics.Color.green(pixel) < 60 && android.graphics.Color.blue(pixel) < 60;
    }

    /**
     * My page → Collection → an item, for a photo album and a video: the dialog shows its picture or
     * player, its titles and its three controls with a size; Post opens the posting screen with the item, Open contents
     * opens the item's page, Delete asks and, confirmed, deletes it on the server.
     */
    @Test
    public void aMemberUsesTheCollectionItemsDialog() throws Exception {
        int no = JobSupport.memberNo(server);
        server.setMemberStatus(no, 1, "2099-12-31 00:00:00");
        server.addRecord("collections", com.google.gson.JsonParser.parseString("{\"collection_id\": 631, \"membership_number\": " + no + ", \"collection_kind\": 4, \"contents_type\": 0, "
                + "\"composed_contents_id\": 401, \"contents_id\": 0, \"composed_title\": \"Event Photos\", \"title\": \"Event Photos\", \"image_url\": \"{base}/thumbnails/pa401.png\", \"duration\": 0, \"start_position\": 0}").getAsJsonObject());
        collectVideo(server, no);
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            TopActivity activity = top.get();
            View root = activity.getWindow().getDecorView();
            openCollectionTab(top, server);
            // the list is newest first: the video (632), then the photo album (631)
            for (Object[] item : new Object[][]{{0, "Episode 1", "moviesingle", 1010, VodDetailFragment.class}, {1, "Event Photos", "photopack", 401, PhotoAlbumDetailFragment.class}}) {
                int cell = (Integer) item[0];
                // Post: the posting screen opens with the item
                try (ActivityController<MyPageCollectionDialogActivity> dialog = openCollectionItem(top, cell, (String) item[1])) {
                    JobSupport.tap(dialog.get().getWindow().getDecorView(), activity.getString(R.string.mypage_collection_dialog_post));
                    Intent post = StartSupport.awaitStartedActivity(PostTopActivity.class, 5000);
                    assertEquals(item[2], post.getStringExtra(PostTopActivity.INTENT_CONTENTS_TYPE));
                    assertEquals(item[3], post.getIntExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, -1));
                    assertTrue(dialog.get().isFinishing());
                }
                // Open contents: the item's page
                try (ActivityController<MyPageCollectionDialogActivity> dialog = openCollectionItem(top, cell, (String) item[1])) {
                    JobSupport.tap(dialog.get().getWindow().getDecorView(), activity.getString(R.string.mypage_collection_dialog_contents_jump));
                    assertTrue(dialog.get().isFinishing());
                }
                @SuppressWarnings("unchecked") Class<? extends Fragment> page = (Class<? extends Fragment>) item[4];
                assertTrue("the item's page opens", StartSupport.await(() -> shows(activity, page), 15000));
                activity.onBackPressed();
                assertTrue(StartSupport.await(() -> shows(activity, MyPageFragment.class), 5000));
            }
            // Delete, confirmed: gone from the server
            try (ActivityController<MyPageCollectionDialogActivity> dialog = openCollectionItem(top, 1, "Event Photos")) {
                JobSupport.tap(dialog.get().getWindow().getDecorView(), activity.getString(R.string.mypage_collection_dialog_delete));
                android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                assertTrue("the delete asks first", confirm.isShowing() && server.records("collections").stream().anyMatch(c -> c.get("collection_id").getAsInt() == 631));
                JobSupport.tap(confirm.getWindow().getDecorView(), activity.getString(R.string.general_string_yes));
                assertTrue("deleted on the server", StartSupport.await(() -> server.records("collections").stream().noneMatch(c -> c.get("collection_id").getAsInt() == 631), 10000));
                assertTrue(StartSupport.await(() -> dialog.get().isFinishing(), 5000));
            }
        }
    }

    /** A finger on the cell of the collection list (the top screen coming back first): the item's dialog, its controls shown with a size. */
    private static ActivityController<MyPageCollectionDialogActivity> openCollectionItem(ActivityController<TopActivity> top, int cell, String title) throws Exception {
        top.pause().resume();  // back from the screen before
        JobSupport.await(() -> false, 1000);
        androidx.recyclerview.widget.RecyclerView[] list = new androidx.recyclerview.widget.RecyclerView[1];
        View root = top.get().getWindow().getDecorView();
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        // the screen drawn frame by frame (the pager's scroll to the tab goes on as it draws)
        assertTrue("the collection list shows the items", StartSupport.await(() -> {
            root.draw(new android.graphics.Canvas(frame));
            return (list[0] = shownList(root)) != null && list[0].getChildCount() > cell;
        }, 15000));
        JobSupport.touch(list[0].getChildAt(cell));
        Intent intent = StartSupport.awaitStartedActivity(MyPageCollectionDialogActivity.class, 5000);
        ActivityController<MyPageCollectionDialogActivity> dialog = Robolectric.buildActivity(MyPageCollectionDialogActivity.class, intent).setup();
        View screen = dialog.get().getWindow().getDecorView();
        JobSupport.await(() -> false, 1000);
        assertTrue(title + " shows", JobSupport.shownTexts(screen).contains(title));
        View player = dialog.get().findViewById(R.id.mypage_collection_dialog_vod_layout), picture = dialog.get().findViewById(R.id.other_thumbnail);
        assertTrue("its player or picture shows with a size", player.isShown() && player.getHeight() > 0 || picture.isShown() && picture.getHeight() > 0);
        for (int id : new int[]{R.id.mypage_collection_dialog_contents_jump_layout, R.id.mypage_collection_dialog_post_layout, R.id.mypage_collection_dialog_del_layout}) {
            View control = dialog.get().findViewById(id);
            assertTrue(((android.widget.TextView) control).getText() + " shows with a size", control.isShown() && control.getHeight() > 0);
        }
        return dialog;
    }

    /** The collection list on the screen (the pager's other pages lie off it), or null. */
    private static androidx.recyclerview.widget.RecyclerView shownList(View root) {
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(java.util.Collections.singleton(root));
        while (!views.isEmpty()) {
            View v = views.pop();
            if (v.getId() == R.id.collection_recyclerview && v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect())) return (androidx.recyclerview.widget.RecyclerView) v;
            if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) views.push(((android.view.ViewGroup) v).getChildAt(i));
        }
        return null;
    }

    /**
     * With four collection items all four cells show with a size; a finger reaches the last (the
     * oldest: a video), whose dialog plays the collected episode from its stored start (30 s) under its titles (no
     * "null"), and its Play/Pause takes the finger.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLastOfFourCollectionItemsOpensAndItsVideoPlays() throws Exception {
        int no = JobSupport.memberNo(server);
        server.setMemberStatus(no, 1, "2099-12-31 00:00:00");
        server.addRecord("collections", com.google.gson.JsonParser.parseString("{collection_id: 640, membership_number: " + no + ", collection_kind: 0, contents_type: 1, composed_contents_id: 1010, "
                + "contents_id: 101, movie_id: '101', composed_title: 'Season One', title: 'Episode 1', image_url: '{base}/thumbnails/m101.png', duration: 120, start_position: 30}").getAsJsonObject());
        for (int id = 641; id <= 643; id++) server.addRecord("collections", com.google.gson.JsonParser.parseString("{collection_id: " + id + ", membership_number: " + no
                + ", collection_kind: 4, contents_type: 0, composed_contents_id: 401, contents_id: 0, composed_title: 'Event Photos', title: 'Photos " + id + "', image_url: '{base}/thumbnails/pa401.png', duration: 0, start_position: 0}").getAsJsonObject());
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            TopActivity activity = top.get();
            View root = activity.getWindow().getDecorView();
            openCollectionTab(top, server);
            try (ActivityController<MyPageCollectionDialogActivity> dialog = openCollectionItem(top, 3, "Episode 1")) {
                androidx.recyclerview.widget.RecyclerView list = shownList(root);
                for (int i = 0; i < 4; i++) assertTrue("cell " + i + " shows with a size", list.getChildAt(i).isShown() && list.getChildAt(i).getHeight() > 0);
                View screen = dialog.get().getWindow().getDecorView();
                com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView[] video = new com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView[1];
                assertTrue("the episode plays from 30 s", StartSupport.await(() -> (video[0] = JobSupport.find(screen, com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView.class)) != null
                        && video[0].isPlaying() && video[0].getCurrentPosition() >= 30000, 20000));
                assertTrue("it started at 30 s: " + video[0].getCurrentPosition(), video[0].getCurrentPosition() < 40000);
                assertTrue(JobSupport.shownTexts(screen).toString(), JobSupport.shownTexts(screen).stream().noneMatch(t -> t.contains("null")));
                StartSupport.assertTextsApart(screen);
                // a finger on Play/Pause once the busy sign is gone and the controls show still (again where the sign dropped it)
                StartSupport.touchControl(screen, R.id.playPause, () -> !video[0].isPlaying());
                assertTrue("Play/Pause pauses", StartSupport.await(() -> !video[0].isPlaying(), 5000));
                StartSupport.screenshot(screen, "sfs-mypage-collection-video");
            }
        }
    }


    /**
     * The Collection video's Full screen and the device's turn show the player sideways, playing on, with
     * its controls; its Full screen there brings it upright; the back key in Full screen leaves the page, and the screen
     * beneath shows upright.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCollectionVideoTurnsSidewaysInFullScreen() throws Exception {
        int no = JobSupport.memberNo(server);
        server.setMemberStatus(no, 1, "2099-12-31 00:00:00");
        server.addRecord("collections", com.google.gson.JsonParser.parseString("{collection_id: 650, membership_number: " + no + ", collection_kind: 0, contents_type: 1, composed_contents_id: 1010, "
                + "contents_id: 101, movie_id: '101', composed_title: 'Season One', title: 'Episode 1', image_url: '{base}/thumbnails/m101.png', duration: 120, start_position: 30}").getAsJsonObject());
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            openCollectionTab(top, server);
            try (ActivityController<MyPageCollectionDialogActivity> dialog = openCollectionItem(top, 0, "Episode 1")) {
                View screen = dialog.get().getWindow().getDecorView();
                com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView[] played = new com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView[1];
                assertTrue("the episode plays", StartSupport.await(() -> (played[0] = screen.findViewById(R.id.videoSurfaceView)) != null && played[0].isPlaying(), 20000));
                com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView video = played[0];
                for (String turn : new String[]{"+land", "+port", "+land"}) {
                    StartSupport.showControls(screen);
                    // Full screen in its word, reading, small; no text over another, upright and sideways
                    android.widget.TextView full = screen.findViewById(R.id.fullScreen);
                    StartSupport.fullScreenInWords(screen, full);
                    int asked = turn.equals("+land") ? android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    StartSupport.touchControl(screen, R.id.fullScreen, () -> dialog.get().getRequestedOrientation() == asked);
                    assertEquals("Full screen asks " + turn, asked, dialog.get().getRequestedOrientation());
                    StartSupport.turn(dialog, turn);
                    assertEquals("the page shows " + turn, turn.equals("+land"), screen.getWidth() > screen.getHeight());
                    int at = video.getCurrentPosition();
                    assertTrue("the episode plays on " + turn, StartSupport.await(() -> video.isShown() && video.isPlaying() && video.getCurrentPosition() > at + 1000, 10000));
                    if (turn.equals("+land")) assertTrue("the picture fills the width sideways, " + video.getWidth() + " of " + screen.getWidth(), video.getWidth() >= screen.getWidth() - 1);
                    StartSupport.showControls(screen);
                }
                StartSupport.screenshot(screen, "sfs-mypage-collection-full-screen");
                // the back key in Full screen leaves the page, which asks for upright as it goes
                StartSupport.backKey(screen);
                assertTrue("the back key leaves the page", dialog.get().isFinishing());
                dialog.pause();
                assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, dialog.get().getRequestedOrientation());
            }
            StartSupport.turn(top, "+port");
            View root = top.get().getWindow().getDecorView();
            assertTrue("the collection shows upright beneath", root.getWidth() < root.getHeight() && shownList(root) != null);
            assertTrue("the app's requests are answered", StartSupport.await(StartSupport::requestsAnswered, 15000));
        }
    }


    /**
     * The Collection tab, empty at first, shows the item added meanwhile when my page comes back and reloads
     * (as it does after any of the app's posts).
     */
    @Test
    public void anItemAddedToTheEmptyCollectionShowsOnReload() throws Exception {
        int no = JobSupport.memberNo(server);
        server.setMemberStatus(no, 1, "2099-12-31 00:00:00");
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            View root = top.get().getWindow().getDecorView();
            openCollectionTab(top, server);
            assertTrue("the app's requests are answered", StartSupport.await(StartSupport::requestsAnswered, 15000));
            assertTrue("no list while the collection is empty", shownList(root) == null);
            server.addRecord("collections", com.google.gson.JsonParser.parseString("{collection_id: 660, membership_number: " + no + ", collection_kind: 4, contents_type: 0, composed_contents_id: 401, "
                    + "contents_id: 0, composed_title: 'Event Photos', title: 'Event Photos', image_url: '{base}/thumbnails/pa401.png', duration: 0, start_position: 0}").getAsJsonObject());
            com.brinoren.sfs.libapi.net.HttpController.sendLocalBroadcast();  // what the app sends after a post
            JobSupport.await(() -> false, 500);
            top.pause().resume();  // back from the screen before
            android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            assertTrue("the collection list shows the added item", StartSupport.await(() -> {
                root.draw(new android.graphics.Canvas(frame));
                androidx.recyclerview.widget.RecyclerView list = shownList(root);
                return list != null && list.getChildCount() == 1;
            }, 15000));
        }
    }

    /** Puts episode 1 (m101, 30 s watched) into member {@code no}'s collection as its item 632. */
    private static void collectVideo(SfsServer server, int no) {
        server.addRecord("collections", com.google.gson.JsonParser.parseString("{\"collection_id\": 632, \"membership_number\": " + no + ", \"collection_kind\": 0, \"contents_type\": 1, "
                + "\"composed_contents_id\": 1010, \"contents_id\": 101, \"movie_id\": \"m101\", \"composed_title\": \"Season One\", \"title\": \"Episode 1\", \"image_url\": \"{base}/thumbnails/m101.png\", \"duration\": 120, \"start_position\": 30}").getAsJsonObject());
    }

    /** My page's Collection tab by finger, once the member's info has come; this visit of the top screen shows the announcement: a finger closes it. */
    private static void openCollectionTab(ActivityController<TopActivity> top, SfsServer server) throws InterruptedException {
        TopActivity activity = top.get();
        View root = activity.getWindow().getDecorView();
        JobSupport.openTab(activity, TenantApplication.TASK.MYPAGE);
        String nickname = server.memberOfDevice(JobSupport.DEVICE).get("nickname").getAsString();
        assertTrue(StartSupport.await(() -> JobSupport.shownTexts(root).contains(nickname), 15000));
        JobSupport.tap(root, activity.getString(R.string.mypage_tab_collection));
        top.pause().resume();
        StartSupport.closeAnnouncement(activity);
    }

    /**
     * My page → See all badges → a badge: on a slow line, with the server gone into maintenance, its Badge settings
     * and then its close by finger; the maintenance answer comes after the dialog went, and the badge list stays.
     */
    @Test
    public void aBadgeDialogClosedBeforeItsMaintenanceAnswerLeavesTheListShown() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        java.util.concurrent.CountDownLatch line = new java.util.concurrent.CountDownLatch(1);
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            TopActivity activity = top.get();
            android.app.Dialog badge = openFirstBadgeOnASlowLine(activity, line);
            server.setMaintenance("Back soon", null);
            JobSupport.tap(badge.getWindow().getDecorView(), activity.getString(R.string.mypage_badge_info_badge_setting));
            JobSupport.tap(badge.getWindow().getDecorView(), activity.getString(R.string.general_string_close));
            assertTrue("the close closes the dialog", StartSupport.await(() -> !badge.isShowing(), 5000));
            line.countDown();
            assertTrue("the app's requests are answered", StartSupport.await(StartSupport::requestsAnswered, 15000));
            assertTrue("the badge list stays", activity.findViewById(R.id.mypage_badge_grid).isShown() && !activity.isFinishing());
        } finally {
            line.countDown();
        }
    }

    /**
     * My page → See all badges → a badge: its Badge settings on a slow line, and the user leaving the app before the
     * answer; the answer sets the badge, and back in the app the dialog is gone.
     */
    @Test
    public void aBadgeSetWhileTheAppIsAwayClosesItsDialog() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        java.util.concurrent.CountDownLatch line = new java.util.concurrent.CountDownLatch(1);
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            TopActivity activity = top.get();
            android.app.Dialog badge = openFirstBadgeOnASlowLine(activity, line);
            JobSupport.tap(badge.getWindow().getDecorView(), activity.getString(R.string.mypage_badge_info_badge_setting));
            top.pause().saveInstanceState(new android.os.Bundle()).stop();  // the user leaves the app
            line.countDown();
            assertTrue("the app's requests are answered", StartSupport.await(StartSupport::requestsAnswered, 15000));
            assertEquals("the badge is set", 1, server.memberOfDevice(JobSupport.DEVICE).get("badge_id").getAsInt());
            top.restart().resume();  // back in the app
            JobSupport.await(() -> false, 1000);
            assertFalse("the dialog is gone", badge.isShowing());
        } finally {
            line.countDown();
        }
    }

    /**
     * My page → See all badges → a badge: its Badge settings on a slow line, and the device turned to dark mode before
     * the answer (the top screen is made anew); the answer sets the badge and the app goes on.
     */
    @Test
    public void aBadgeSetWhileTheScreenIsMadeAnewKeepsTheApp() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        java.util.concurrent.CountDownLatch line = new java.util.concurrent.CountDownLatch(1);
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            android.app.Dialog badge = openFirstBadgeOnASlowLine(top.get(), line);
            JobSupport.tap(badge.getWindow().getDecorView(), top.get().getString(R.string.mypage_badge_info_badge_setting));
            StartSupport.turn(top, "+night");  // the top screen is made anew
            line.countDown();
            assertTrue("the app's requests are answered", StartSupport.await(StartSupport::requestsAnswered, 15000));
            assertEquals("the badge is set", 1, server.memberOfDevice(JobSupport.DEVICE).get("badge_id").getAsInt());
            assertFalse("the app goes on", top.get().isFinishing());
        } finally {
            line.countDown();
        }
    }

    /**
     * My page's collection chosen from for a post's attachment (opened as the attachment menu opens it; no screen of the
     * launcher's app opens that menu now), a video shown; the device turned (the screen is made anew), its thumbnail shows.
     */
    @Test
    public void theCollectionToAttachFromShowsItsThumbnailTurned() throws Exception {
        int no = JobSupport.memberNo(server);
        server.setMemberStatus(no, 1, "2099-12-31 00:00:00");
        collectVideo(server, no);
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            Intent open = new Intent(RuntimeEnvironment.getApplication(), PostAttachmentSelectActivity.class).putExtra(PostAttachmentMenuActivity.INTENT_SELECT_NUM, 4);
            try (ActivityController<PostAttachmentSelectActivity> screen = Robolectric.buildActivity(PostAttachmentSelectActivity.class, open).setup()) {
                java.util.function.BooleanSupplier thumbnailShows = () -> {
                    android.widget.GridView grid = screen.get().findViewById(R.id.mypage_collection_tab_grid);
                    return grid != null && grid.isShown() && grid.getChildCount() == 1 && ((android.widget.ImageView) grid.getChildAt(0)
                            .findViewById(R.id.mypage_collection_list_thumbnail)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable;
                };
                assertTrue("the video's thumbnail shows", StartSupport.await(thumbnailShows, 15000));
                StartSupport.turn(screen, "+land");
                assertTrue("turned, the video's thumbnail shows", StartSupport.await(thumbnailShows, 15000));
            }
        }
    }

    /**
     * My page → See all badges → the first badge by finger; returns its dialog, with the app's requests from then on
     * held until {@code line} opens (a slow line).
     */
    private android.app.Dialog openFirstBadgeOnASlowLine(TopActivity activity, java.util.concurrent.CountDownLatch line) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        JobSupport.openTab(activity, TenantApplication.TASK.MYPAGE);
        String nickname = server.memberOfDevice(JobSupport.DEVICE).get("nickname").getAsString();
        assertTrue(StartSupport.await(() -> JobSupport.shownTexts(root).contains(nickname), 15000));
        JobSupport.tap(root, activity.getString(R.string.mypage_profile_badge_seemore));
        android.widget.GridView[] grid = new android.widget.GridView[1];
        assertTrue("the badges show", StartSupport.await(() -> (grid[0] = activity.findViewById(R.id.mypage_badge_grid)) != null && grid[0].isShown() && grid[0].getChildCount() > 0, 15000));
        StartSupport.touch(grid[0].getChildAt(0), grid[0]);  // the grid takes a cell's touch and clicks the cell
        JobSupport.await(() -> false, 1500);
        android.app.Dialog badge = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the badge's dialog shows", badge != null && badge.isShowing());
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(() -> { try { line.await(); } catch (InterruptedException e) { Thread.currentThread().interrupt(); } });
        return badge;
    }
}

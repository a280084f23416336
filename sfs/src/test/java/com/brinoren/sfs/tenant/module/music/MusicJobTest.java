/*
 * Robolectric tests of the music top and of an album's collectors, driven by simulated touches
 * against a stub server that is started before each test and stopped after it. The tests set the
 * member's status and add collection or member records on the server before opening the top
 * activity, then reach the album through MusicPlayerJobTest.openAlbum. They check shown texts,
 * server records and view sizes, waiting with timeouts because the server's answers arrive
 * asynchronously. count reads the album header's collector count for the collector tests.
 */
package com.brinoren.sfs.tenant.module.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.module.vod.renewal.dialog.AddCollectionDialog;
import com.google.gson.JsonParser;

import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.music.fragment.MusicTopV2Fragment;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.sfs.SfsServer;

/** Music: the music top lists the albums the server has. */
@RunWith(RobolectricTestRunner.class)
public class MusicJobTest {

    /**
     * A fresh stub server per test, so records one test adds never reach the next.
     */
    private SfsServer server;

    @Before
    public void setUp() throws Exception {
        server = JobSupport.startServer();
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, failed ones included, so no server outlives its test.
        JobSupport.stopServer(server);
    }

    @Test
    public void theMusicTopListsTheAlbums() throws Exception {
        // Status 1 with an end far ahead, so the member is not treated as expired during the run.
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        try (ActivityController<TopActivity> controller = Robolectric.buildActivity(TopActivity.class).setup()) {
            TopActivity activity = controller.get();
            // The condition is never true, so this simply waits the full 1000 ms for the
            // activity's startup to settle before the fragment is put on.
            JobSupport.await(() -> false, 1000);
            activity.startMyFragment(new MusicTopV2Fragment());
            // The await's result is not checked here; the assert below repeats the check so that a
            // timeout fails the test.
            JobSupport.await(() -> JobSupport.shownTexts(activity.getWindow().getDecorView()).contains("Theme Songs"), 15000);
            assertTrue(JobSupport.shownTexts(activity.getWindow().getDecorView()).contains("Theme Songs"));
        }
    }

    /**
     * By finger from the launcher: an album's count and collectors list hold its own collectors only (not
     * another album's, nor its tracks'); a member who adds it appears in both; a finger on a collector opens their page.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
    public void anAlbumListsItsOwnCollectors() throws Exception {
        // Kept to match the collection record the member adds later.
        int me = JobSupport.memberNo(server);
        server.setMemberStatus(me, 1, "2099-12-31 00:00:00");
        // Aki (2) collected album 301; Ren (3) collected album 302 and a track of 301
        for (String c : new String[]{"{collection_id: 901, membership_number: 2, collection_kind: 1, contents_type: 0, composed_contents_id: 301}",
                "{collection_id: 902, membership_number: 3, collection_kind: 1, contents_type: 0, composed_contents_id: 302}",
                "{collection_id: 903, membership_number: 3, collection_kind: 1, contents_type: 1, composed_contents_id: 301, contents_id: 311}"}) {
            // Added before the activity opens, so the album's first load already sees them. Only
            // 901 is an album-level collection (contents_type 0) of 301; 903 names 301 but is a
            // track's, so the expected count is 1.
            server.addRecord("collections", JsonParser.parseString(c).getAsJsonObject());
        }
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            TopActivity activity = top.get();
            View root = activity.getWindow().getDecorView();
            RecyclerView album = MusicPlayerJobTest.openAlbum(activity, "Theme Songs");
            assertEquals("the header counts the album's one collector", "1", count(album));

            // the header's collection button offers the album; Add adds it, Close closes the offer
            JobSupport.touch(album.findViewById(R.id.collection_button));
            // A one-element array lets the lambda hand back the dialog it finds, since a lambda
            // cannot assign a local variable.
            AddCollectionDialog[] offer = new AddCollectionDialog[1];
            assertTrue("the offer shows", StartSupport.await(() -> (offer[0] = (AddCollectionDialog) activity.getFragmentManager()
                    .findFragmentByTag(AddCollectionDialog.FRAGMENT_TAG)) != null && offer[0].getDialog() != null && offer[0].getDialog().isShowing(), 15000));
            View dialog = offer[0].getDialog().getWindow().getDecorView();
            JobSupport.touch(dialog.findViewById(R.id.add_collection_add_collection));
            // The new record must be album-level, like 901: member me, album 301 and no
            // contents_id key, unlike the track record 903.
            assertTrue("the collection is stored", StartSupport.await(() -> server.records("collections").stream().anyMatch(c -> c.get("membership_number").getAsInt() == me
                    && c.get("composed_contents_id").getAsInt() == 301 && !c.has("contents_id")), 15000));
            assertTrue("the offer says it is added", StartSupport.await(() -> dialog.findViewById(R.id.add_collection_after_layout).isShown(), 5000));
            JobSupport.touch(dialog.findViewById(R.id.add_collection_after_close));
            // After the close the header shows again and counts Aki plus the member, so 1 becomes
            // 2.
            assertTrue("the header counts both collectors", StartSupport.await(() -> album.isShown() && "2".equals(count(album)), 15000));

            // the count opens the list: Aki and the member, not Ren
            JobSupport.touch(album.findViewById(R.id.collection_count));
            // The member's nickname comes from the server's record for the device, since the test
            // does not set it.
            String mine = server.memberOfDevice(JobSupport.DEVICE).get("nickname").getAsString();
            assertTrue("the list shows the album's collectors: " + JobSupport.shownTexts(root), StartSupport.await(() -> JobSupport.shownTexts(root).containsAll(java.util.Arrays.asList("Aki", mine)), 15000));
            // Ren's 902 belongs to another album and 903 to a track, so neither may add Ren to
            // this list.
            assertFalse(JobSupport.shownTexts(root).contains("Ren"));
            ListView list = (ListView) JobSupport.find(root, ListView.class);
            // The adapter count also covers rows that are not drawn: exactly two collectors.
            assertEquals(2, list.getAdapter().getCount());
            JobSupport.tap(list, "Aki");
            assertTrue("Aki's page opens: " + JobSupport.shownTexts(root), StartSupport.await(() -> JobSupport.shownTexts(root).contains("Likes the old series"), 15000));
        }
    }

    /**
     * The header's collector count as text, so it can be compared with "1" or "2".
     */
    private static String count(RecyclerView album) {
        return ((TextView) album.findViewById(R.id.collection_count)).getText().toString();
    }

    /**
     * "Collected by" with three collectors fills the page below the bar (more than two rows); a finger
     * reaches the last (Mio, the list scrolled to her) and opens her page.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
    public void theCollectorsListFillsThePageAndOpensTheLast() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        // Mio is member 77 and is added here; her profile text is how the test recognises her page
        // later.
        server.addRecord("members", JsonParser.parseString("{profile_private_flg: 0, membership_number: 77, membership_id: 77, nickname: 'Mio', username: 'Mio', icon: '{base}/thumbnails/mio.png', "
                + "icon_id: 2, profile: 'Plays the drums', recommended: 0, mbtc: 0, badge_ids: [], level: 1}").getAsJsonObject());
        // Collection ids become 902, 903 and 977 from 900 + m, each an album-level collection of
        // 301.
        for (int m : new int[]{2, 3, 77}) server.addRecord("collections", JsonParser.parseString("{collection_id: " + (900 + m) + ", membership_number: " + m
                + ", collection_kind: 1, contents_type: 0, composed_contents_id: 301}").getAsJsonObject());
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            TopActivity activity = top.get();
            View root = activity.getWindow().getDecorView();
            RecyclerView album = MusicPlayerJobTest.openAlbum(activity, "Theme Songs");
            JobSupport.touch(album.findViewById(R.id.collection_count));
            assertTrue("the list shows the three: " + JobSupport.shownTexts(root), StartSupport.await(() -> JobSupport.shownTexts(root).containsAll(java.util.Arrays.asList("Aki", "Ren", "Mio")), 15000));
            // A fixed wait for the rows' pictures to load, so the row heights measured below are
            // final.
            JobSupport.await(() -> false, 1000);  // the rows' pictures come
            ListView list = (ListView) JobSupport.find(root, ListView.class);
            View page = (View) list.getParent();
            int[] at = new int[2];
            page.getLocationInWindow(at);
            // Three checks: the list is as tall as its page; the page ends within 60 px of the
            // window's bottom (for example, at[1] = 200 and a 400 px page pass in a 640 px
            // window); and the list is taller than two rows.
            assertTrue("the list fills its page to the window's foot: " + list.getHeight() + " of " + page.getHeight() + " at " + at[1],
                    list.getHeight() == page.getHeight() && at[1] + page.getHeight() >= root.getHeight() - 60 && list.getHeight() > 2 * list.getChildAt(0).getHeight());
            // Mio is the last of the three rows, so tapping her shows the list reaches its end.
            JobSupport.tap(list, "Mio");
            assertTrue("Mio's page opens: " + JobSupport.shownTexts(root), StartSupport.await(() -> JobSupport.shownTexts(root).contains("Plays the drums"), 15000));
        }
    }
}

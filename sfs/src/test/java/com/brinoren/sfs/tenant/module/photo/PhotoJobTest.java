/*
 * Drives the photo module end to end under Robolectric, against a stub server that is started
 * before each test and stopped after it. The UI tests open the top screen and switch to the
 * contents tab. They open the album and tap a photo, then build the viewer by hand from the intent
 * the tap started, because Robolectric records started activities without launching them. The
 * download tests create and bind DownloadService directly, with no UI. photo() builds the queue
 * items, and statusOf() reads each item's status through the binder.
 */
package com.brinoren.sfs.tenant.module.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.base.bean.DownloadListBean;
import com.brinoren.sfs.tenant.module.base.service.DownloadService;
import com.brinoren.sfs.tenant.module.base.service.IBinderService;
import com.brinoren.sfs.tenant.module.photo.activity.PhotoPlayerActivity;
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

import java.util.Collections;

import stubs.sfs.SfsServer;

/** Photo albums: from the contents tab an album lists its photos, and a photo opens in the viewer, whose header shows its title and counter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class PhotoJobTest {

    /**
     * Stub server, new for each test; the member status and the viewing_history records checked
     * below live on it.
     */
    private SfsServer server;

    @Before
    public void setUp() throws Exception {
        // Started before every test so the app's requests reach a known stub; the @After method
        // stops it even when a test fails.
        server = JobSupport.startServer();
    }

    @After
    public void tearDown() {
        JobSupport.stopServer(server);
    }

    @Test
    public void anAlbumsPhotoOpensInTheViewer() throws Exception {
        // Sets the signed-in member's status on the stub before the top screen opens, so every
        // screen opened afterwards loads against that membership.
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        // Try-with-resources closes the top screen's controller when the test leaves the block,
        // whether it passes or fails.
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            View root = top.get().getWindow().getDecorView();
            // Switches to the contents tab; the album's name appears only once the tab's list has
            // loaded, so the next line waits for it.
            JobSupport.touch(top.get().findViewById(R.id.contents_button_layout));
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Event Photos"), 15000);
            JobSupport.tap(root, "Event Photos");
            // headerPictureLoaded is polled for up to 15000 ms on the first RecyclerView found
            // under the root; if it is still false by then, the assertion fails.
            assertTrue("the album's header shows its picture", StartSupport.await(() -> JobSupport.headerPictureLoaded(JobSupport.find(root, androidx.recyclerview.widget.RecyclerView.class)), 15000));
            // The photo's row can lie below the 640dp screen height, so the list is scrolled until
            // its title shows.
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Stage"));
            JobSupport.tap(root, "Stage");
            // the viewer opens on the answer of the membership check the photo's tap asks
            Intent viewer = StartSupport.awaitStartedActivity(PhotoPlayerActivity.class, 15000);
            assertEquals(PhotoPlayerActivity.class.getName(), viewer.getComponent().getClassName());
            // The viewer is built from the very intent the tap started, so it gets the photo's
            // extras; setup() takes it through create, start and resume.
            try (ActivityController<PhotoPlayerActivity> player = Robolectric.buildActivity(PhotoPlayerActivity.class, viewer).setup()) {
                // Gives the viewer's window focus, as a screen on display has, before any check is
                // made.
                player.windowFocusChanged(true);
                // The viewer stores the view on the stub; waiting for a viewing_history record
                // means that request has finished before the header is read.
                JobSupport.await(() -> !server.records("viewing_history").isEmpty(), 15000);
                // the viewer's header shows the photo's title and its counter
                View screen = player.get().getWindow().getDecorView();
                // The condition is never true, so the full 500 ms pass, which serves as a pause
                // before the screen is read.
                JobSupport.await(() -> false, 500);
                // The message lists every text shown, so a failure reports what the header read
                // instead; "1 / 2" is the first of the album's two photos.
                assertTrue(JobSupport.shownTexts(screen).toString(), JobSupport.shownTexts(screen).containsAll(java.util.Arrays.asList("Stage", "1 / 2")));
                for (int id : new int[]{R.id.photo_player_title, R.id.photo_counter}) {
                    View text = player.get().findViewById(id);
                    // A zero width or height would mean the text is set but collapsed by the
                    // header's layout, so checking the text alone is not enough.
                    assertTrue("the header's text has a size", text.getWidth() > 0 && text.getHeight() > 0);
                }
                // The stored view names contents id 401, the album that photo() also uses, rather
                // than the id of the photo that was tapped.
                assertTrue(server.records("viewing_history").stream().anyMatch(h -> h.get("composed_contents_id").getAsInt() == 401));
            }
        }
    }

    /** A photo swiped to stays shown when the viewer's window loses and regains focus (a pulled-down shade). */
    @Test
    public void aSwipedToPhotoStaysShownWhenTheWindowRegainsFocus() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            View root = top.get().getWindow().getDecorView();
            JobSupport.touch(top.get().findViewById(R.id.contents_button_layout));
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Event Photos"), 15000);
            JobSupport.tap(root, "Event Photos");
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Stage"));
            JobSupport.tap(root, "Stage");
            // The viewer is built from the intent the photo tap started, as in the first test.
            try (ActivityController<PhotoPlayerActivity> player = Robolectric.buildActivity(PhotoPlayerActivity.class, StartSupport.awaitStartedActivity(PhotoPlayerActivity.class, 15000)).setup()) {
                player.windowFocusChanged(true);
                View screen = player.get().getWindow().getDecorView();
                // Waits until the first of the two photos is counted, so the swipe starts from a
                // known page.
                JobSupport.await(() -> JobSupport.shownTexts(screen).contains("1 / 2"), 5000);
                // Drags across the pager between the 0.8 and 0.2 positions, moving on from the
                // first page.
                StartSupport.swipe(player.get().findViewById(R.id.photo_player_pager), 0.8f, 0.2f);
                assertTrue("the swipe shows the second photo", StartSupport.await(() -> JobSupport.shownTexts(screen).contains("2 / 2"), 5000));
                // Focus is dropped and restored with no step between, so only the viewer's focus
                // handling can change the page here.
                player.windowFocusChanged(false);
                player.windowFocusChanged(true);
                // A fixed 1000 ms pause lets anything the regained focus posts run before the
                // counter is checked again.
                JobSupport.await(() -> false, 1000);
                assertTrue(JobSupport.shownTexts(screen).toString(), JobSupport.shownTexts(screen).contains("2 / 2"));
                // Checks the pager itself as well as the counter text; item 1 counts from zero, so
                // it is the second photo.
                assertEquals(1, ((androidx.viewpager.widget.ViewPager) player.get().findViewById(R.id.photo_player_pager)).getCurrentItem());
            }
        }
    }

    /**
     * An album viewed in the photo viewer (which names the album only) shows with its title and picture in
     * the contents tab's history and in that history's "See more" list.
     */
    @Test
    public void aViewedAlbumShowsInTheHistoryWithItsTitleAndPicture() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            View root = top.get().getWindow().getDecorView();
            JobSupport.touch(top.get().findViewById(R.id.contents_button_layout));
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Event Photos"), 15000);
            JobSupport.tap(root, "Event Photos");
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Stage"));
            JobSupport.tap(root, "Stage");
            try (ActivityController<PhotoPlayerActivity> player = Robolectric.buildActivity(PhotoPlayerActivity.class, StartSupport.awaitStartedActivity(PhotoPlayerActivity.class, 15000)).setup()) {
                // No window focus is given here, yet the test still expects the view record to be
                // stored once the viewer is set up.
                JobSupport.await(() -> !server.records("viewing_history").isEmpty(), 15000);
                // Reads composed_title from the first stored record; the album's title is expected
                // there, not the photo's.
                assertEquals("the view is stored with the album's title", "Event Photos", server.records("viewing_history").get(0).get("composed_title").getAsString());
            }
            // the top screen opened again: its contents tab's history
            try (ActivityController<TopActivity> again = Robolectric.buildActivity(TopActivity.class, top.get().getIntent()).setup()) {
                // The announcement is closed before the contents tab is touched.
                StartSupport.closeAnnouncement(again.get());
                View screen = again.get().getWindow().getDecorView();
                JobSupport.touch(again.get().findViewById(R.id.contents_button_layout));
                // One-element arrays let the lambdas below keep the view they found, since the
                // locals a lambda captures must be effectively final.
                View[] tile = new View[1];
                assertTrue("the history shows the album's title", StartSupport.await(() -> (tile[0] = historyTile(screen)) != null, 15000));
                // picture() accepts only a BitmapDrawable, so a drawable of any other type does
                // not count as a loaded picture.
                assertTrue("and its picture", StartSupport.await(() -> picture(tile[0], R.id.history_contents_thumbnail), 15000));
                // Walks up from the tile to the first ancestor that holds the See more control,
                // which lies outside the tile in its history section.
                View more = tile[0];
                while (more.findViewById(R.id.contents_history_seemore_layout) == null) more = (View) more.getParent();
                more = more.findViewById(R.id.contents_history_seemore_layout);
                JobSupport.touch(more);
                View[] row = new View[1];
                // Several views read the album's title, so only the one with the
                // composed_contents_title id counts as the See more row; the message prints every
                // text shown when it fails.
                assertTrue("See more lists the album's title: " + JobSupport.shownTexts(screen), StartSupport.await(() ->
                        (row[0] = JobSupport.findAll(screen, "Event Photos").stream().filter(v -> v.getId() == R.id.composed_contents_title).findFirst().orElse(null)) != null, 15000));
                // The thumbnail is looked up in the title's parent, the row that holds both.
                assertTrue("and its picture", StartSupport.await(() -> picture((View) row[0].getParent(), R.id.contents_thumbnail), 15000));
            }
        }
    }

    /** A photo download that fails (a photo the server no longer has) is listed as failed, not as done. */
    @Test
    public void aFailedPhotoDownloadIsListedAsFailed() throws Exception {
        // The service is created and bound directly, so its queue can be driven through the binder
        // interface alone.
        ServiceController<DownloadService> controller = Robolectric.buildService(DownloadService.class).create();
        // For a binder from the same process, asInterface returns the local object, so each call
        // below runs on the service directly.
        IBinderService service = IBinderService.Stub.asInterface(controller.get().onBind(new Intent()));
        DownloadListBean photo = photo(499);
        service.enQueue(photo);
        // getFile is what the test calls after enQueue to start the queue.
        service.getFile(true);
        // The test relies on every status above STATUS_DOWNLOADING being a finished state, done or
        // failed; the wait ends on either, and the assertion decides which.
        JobSupport.await(() -> statusOf(service, photo.getKey()) > DownloadListBean.STATUS_DOWNLOADING, 10000);
        assertEquals(DownloadListBean.STATUS_DOWNLOAD_ERROR, statusOf(service, photo.getKey()));
        controller.destroy();
    }

    /** The running photo download taken off the list, the next queued one still starts. */
    @Test
    public void aRemovedRunningDownloadLetsTheNextStart() throws Exception {
        ServiceController<DownloadService> controller = Robolectric.buildService(DownloadService.class).create();
        IBinderService service = IBinderService.Stub.asInterface(controller.get().onBind(new Intent()));
        DownloadListBean first = photo(498), next = photo(499);
        service.enQueue(first);
        service.enQueue(next);
        service.getFile(true);
        // Runs the main looper's pending tasks, so the first item has moved to downloading before
        // the check while the second waits behind it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DownloadListBean.STATUS_DOWNLOADING, statusOf(service, first.getKey()));
        // Removes the item by its key while that item is still downloading.
        service.removeList(Collections.singletonList(first.getKey()));
        // A status above STATUS_DOWNLOADING means the next item has started and finished, done or
        // failed, within 10000 ms.
        assertTrue("the next download starts", StartSupport.await(() -> statusOf(service, next.getKey()) > DownloadListBean.STATUS_DOWNLOADING, 10000));
        controller.destroy();
    }

    /** A download taken off the list is not back when the service starts again. */
    @Test
    public void aRemovedDownloadStaysRemovedOnARestart() throws Exception {
        ServiceController<DownloadService> controller = Robolectric.buildService(DownloadService.class).create();
        IBinderService service = IBinderService.Stub.asInterface(controller.get().onBind(new Intent()));
        DownloadListBean photo = photo(499);
        service.enQueue(photo);
        // Removed before any getFile call, so only the stored list is being tested, not a running
        // download.
        service.removeList(Collections.singletonList(photo.getKey()));
        controller.destroy();
        // A new instance of the service is created, and it must not bring the removed key back.
        ServiceController<DownloadService> again = Robolectric.buildService(DownloadService.class).create();
        // The test expects getStatus to return -1 for a key the service does not list.
        assertEquals(-1, statusOf(IBinderService.Stub.asInterface(again.get().onBind(new Intent())), photo.getKey()));
        again.destroy();
    }

    /**
     * Builds a queue item for the photo with the given id in album 401; its getKey() value is the
     * key that the status and removal calls take.
     */
    private static DownloadListBean photo(int id) {
        DownloadListBean photo = new DownloadListBean();
        photo.setAlbumContentsId(401);
        photo.setContentsId(id);
        return photo;
    }

    /**
     * Rethrows getStatus's checked RemoteException unchecked, so callers, including the await
     * lambdas, need no try block.
     */
    private static int statusOf(IBinderService service, String key) {
        try {
            return service.getStatus(key);
        } catch (android.os.RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The history's tile (in the contents tab) whose caption reads the album's title, or null. */
    private static View historyTile(View root) {
        // The caption's parent is the tile; the id check skips other views that read the same
        // title.
        for (View v : JobSupport.findAll(root, "Event Photos")) if (v.getId() == R.id.history_contents_caption) return (View) v.getParent();
        return null;
    }

    /**
     * Casts the found view to an ImageView; returns true only once a bitmap drawable has been set
     * on it.
     */
    private static boolean picture(View in, int id) {
        return ((android.widget.ImageView) in.findViewById(id)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable;
    }
}

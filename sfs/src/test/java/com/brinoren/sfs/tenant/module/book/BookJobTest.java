package com.brinoren.sfs.tenant.module.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.brinoren.sfs.tenant.module.book.activity.BookDetailActivity;
import com.brinoren.sfs.tenant.module.book.fragment.BookDetailV2Fragment;
import com.brinoren.sfs.tenant.module.inappbilling.activity.SubscriptionFlowActivity;
import com.brinoren.sfs.tenant.app.activity.PlayStoreShadow;
import com.brinoren.sfs.tenant.module.book.activity.BookPlayerActivity;
import com.brinoren.sfs.tenant.module.book.activity.BookPlayerMoveToContentDialogFragment;
import org.robolectric.Robolectric;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.sfs.SfsServer;

/** Books: from the contents tab a series lists its volumes; an unpaid member's each-time purchase is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class BookJobTest {

    private SfsServer server;

    @Before
    public void setUp() throws Exception {
        server = JobSupport.startServer();
    }

    @After
    public void tearDown() {
        JobSupport.stopServer(server);
    }

    /** The launcher's top screen, the contents tab, then the series' row. */
    private View openSeries(ActivityController<TopActivity> top, String series) throws Exception {
        View root = top.get().getWindow().getDecorView();
        JobSupport.touch(top.get().findViewById(R.id.contents_button_layout));
        JobSupport.await(() -> JobSupport.shownTexts(root).contains(series), 15000);
        JobSupport.tap(root, series);
        // the volumes are below the series' header
        JobSupport.await(() -> !JobSupport.shownTexts(root).contains("Books"), 5000);
        JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains(series + " vol.1"));
        return root;
    }

    @Test
    public void aSeriesListsItsVolumes() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            View root = openSeries(top, "Hero Comics");
            assertTrue("the series' header shows its picture", StartSupport.await(() -> JobSupport.headerPictureLoaded(JobSupport.find(root, androidx.recyclerview.widget.RecyclerView.class)), 15000));
            assertTrue(JobSupport.shownTexts(root).toString(), JobSupport.shownTexts(root).contains("Hero Comics vol.1"));
        }
    }

    @Test
    public void anUnpaidMembersEachTimePurchaseIsRefused() throws Exception {
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            View root = openSeries(top, "Art Book");
            assertTrue("the each-time volume shows its price: " + JobSupport.shownTexts(root), JobSupport.shownTexts(root).contains("\u00a5300"));
            JobSupport.tap(root, "Art Book vol.1");
            // the member is asked to register instead (on the membership check's answer); nothing was bought
            assertTrue(StartSupport.await(() -> top.get().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof InappbillingInduceFragment), 15000));
            assertTrue(server.records("orders").isEmpty() && server.records("purchases").stream().noneMatch(p -> p.get("contents_id").getAsInt() == 502));
        }
    }

    /** From the reader's "Add to collection", Open: the book page with the volume's cover, its arrows, caption and tabs. */
    @Test
    @Config(qualifiers = "w360dp-h640dp", shadows = {PlayServicesAvailableShadow.class, PlayStoreShadow.class}, instrumentedPackages = "com.google.android.gms.common")
    public void theBookPageFromTheReaderShowsTheVolume() throws Exception {
        // a series of its own: a free first volume and two for members
        com.google.gson.JsonObject series = server.records("books").stream().filter(b -> b.get("contents_id").getAsInt() == 501).findFirst().get();
        for (com.google.gson.JsonObject o : new com.google.gson.JsonObject[]{series, series.getAsJsonObject("book_series_detail_info")}) {
            o.addProperty("contents_id", 503);
            for (String name : new String[]{"title", "bseries_title", "name"}) o.addProperty(name, "Twin Tales");
        }
        com.google.gson.JsonArray volumes = series.getAsJsonArray("book_episode_list_info");
        for (int i = 1; i <= 3; i++) {
            com.google.gson.JsonObject volume = i == 1 ? volumes.get(0).getAsJsonObject() : volumes.get(0).getAsJsonObject().deepCopy();
            volume.addProperty("contents_id", 503);
            volume.addProperty("composed_contents_id", 5030 + i);
            volume.addProperty("title", "Twin Tales vol." + i);
            volume.addProperty("free_flg", i == 1 ? 1 : 0);
            if (i > 1) volumes.add(volume);
        }
        server.addRecord("books", series);
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            openBookPageFromTheReader(top, "Twin Tales");
            try (ActivityController<BookDetailActivity> detail = Robolectric.buildActivity(BookDetailActivity.class,
                    StartSupport.awaitStartedActivity(BookDetailActivity.class, 5000)).setup()) {
                BookDetailActivity page = detail.get();
                View book = page.getWindow().getDecorView();
                ImageView cover = page.findViewById(R.id.vod_detail_player_thumb);
                assertTrue("the page shows the volume's cover: " + JobSupport.shownTexts(book), StartSupport.await(() -> JobSupport.shownTexts(book).contains("Twin Tales vol.1")
                        && cover.getDrawable() instanceof android.graphics.drawable.BitmapDrawable && cover.getHeight() > 0, 15000));
                for (String text : new String[]{page.getString(R.string.book_detail_tab_title_list), page.getString(R.string.book_detail_tab_info)}) {
                    assertEquals(text + " shows once", 1, JobSupport.findAll(book, text).size());
                }
                StartSupport.assertTextsApart(book);
                // a finger on the free volume's cover opens the reader
                JobSupport.touch(cover);
                assertNotNull("the cover opens the reader", StartSupport.awaitStartedActivity(BookPlayerActivity.class, 5000));
                detail.pause().stop().restart().resume();  // the reader covered the page; its Back returns to it
                // the caption arrow opens the caption
                View caption = page.findViewById(R.id.vod_detail_abst_arasuji_expand);
                JobSupport.touch(page.findViewById(R.id.book_detail_abst_yajirushi_mark));
                assertTrue("the caption opens", caption.isShown());
                // the next arrow steps to the members' volume, the previous arrow back
                JobSupport.touch(page.findViewById(R.id.vod_detail_player_next));
                assertTrue(StartSupport.await(() -> JobSupport.shownTexts(book).contains("Twin Tales vol.2"), 5000));
                // unpaid, its cover offers the membership instead of the reader
                JobSupport.touch(cover);
                assertNotNull("the membership offer opens (on the store's answer)", StartSupport.awaitStartedActivity(SubscriptionFlowActivity.class, 10000));
                JobSupport.touch(page.findViewById(R.id.vod_detail_player_prev));
                assertTrue(StartSupport.await(() -> JobSupport.shownTexts(book).contains("Twin Tales vol.1"), 5000));
                // the Episodes tab's list shows each volume's picture and title; a finger scrolls it, and a finger on a volume opens it
                JobSupport.touch(page.findViewById(R.id.vod_detail_tab_title));
                android.widget.ListView list = page.findViewById(R.id.vod_story_list);
                assertTrue("the list shows the three volumes", StartSupport.await(() -> list.getChildCount() == 3 && java.util.stream.IntStream.range(0, 3).allMatch(i ->
                        ((ImageView) list.getChildAt(i).findViewById(R.id.title_list_thumbnail)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                                && JobSupport.findAll(list, "Twin Tales vol." + (i + 1)).size() == 1), 15000));
                View scroll = page.findViewById(R.id.vod_story_scroll);
                int scrolled = scroll.getScrollY();
                for (int n = 0; n < 3 && scroll.getScrollY() == scrolled; n++) drag(scroll);  // a drag first shrinks the cover, then scrolls
                assertTrue("a finger scrolls the list: " + scrolled + " -> " + scroll.getScrollY(), scroll.getScrollY() > scrolled);
                JobSupport.await(() -> false, 1500);  // its fling settles
                JobSupport.tap(list, "Twin Tales vol.3");
                assertTrue("the page shows the volume", StartSupport.await(() -> "Twin Tales vol.3".equals(((android.widget.TextView) page.findViewById(R.id.vod_detail_view_story_title)).getText().toString()), 5000));
                // a finger's drag on the tabs and on the list scrolls without ending the page
                drag(page.findViewById(R.id.vod_detail_tab_title));
                drag(page.findViewById(R.id.vod_story_scroll));
                assertFalse(page.isFinishing());
            }
        }
    }

    /** On the book page from the reader's "Add to collection", Info shows the series' description and Episodes the volumes' list. */
    @Test
    public void theBookPagesTabsShowTheirOwnContent() throws Exception {
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            openBookPageFromTheReader(top, "Hero Comics");
            try (ActivityController<BookDetailActivity> detail = Robolectric.buildActivity(BookDetailActivity.class,
                    StartSupport.awaitStartedActivity(BookDetailActivity.class, 5000)).setup()) {
                BookDetailActivity page = detail.get();
                View book = page.getWindow().getDecorView();
                assertTrue(StartSupport.await(() -> JobSupport.shownTexts(book).contains("Hero Comics vol.1"), 15000));
                View list = page.findViewById(R.id.vod_story_list);
                View description = page.findViewById(R.id.book_detail_description_text);
                JobSupport.touch(page.findViewById(R.id.vod_detail_tab_all));
                assertTrue("Info shows the description, not the list", description.isShown() && !list.isShown());
                JobSupport.touch(page.findViewById(R.id.vod_detail_tab_title));
                assertTrue("Episodes shows the list, not the description", list.isShown() && !description.isShown());
            }
        }
    }

    /** Opens the series' first volume in the reader, and its "Add to collection" with Yes, which opens the book page. */
    private void openBookPageFromTheReader(ActivityController<TopActivity> top, String series) throws Exception {
        View root = openSeries(top, series);
        JobSupport.tap(root, series + " vol.1");
        try (ActivityController<BookPlayerActivity> reader = Robolectric.buildActivity(BookPlayerActivity.class,
                StartSupport.awaitStartedActivity(BookPlayerActivity.class, 15000)).setup()) {
            View window = reader.get().getWindow().getDecorView();
            JobSupport.await(() -> false, 2000);
            JobSupport.tap(window, reader.get().getString(R.string.contents_detail_collection));
            assertTrue(StartSupport.await(() -> reader.get().getSupportFragmentManager().findFragmentByTag(BookPlayerMoveToContentDialogFragment.FRAGMENT_TAG) != null, 3000));
            android.app.Dialog dialog = ((androidx.fragment.app.DialogFragment) reader.get().getSupportFragmentManager().findFragmentByTag(BookPlayerMoveToContentDialogFragment.FRAGMENT_TAG)).getDialog();
            JobSupport.tap(dialog.getWindow().getDecorView(), reader.get().getString(R.string.book_player_move_to_content_yes));
        }
    }

    /** A finger's upward drag over the middle of the view, as DOWN, MOVEs and UP through its window. */
    private static void drag(View view) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y0 = at[1] + view.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 11 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent event = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y0 - 8 * Math.min(i, 10), 0);
            event.setSource(android.view.InputDevice.SOURCE_TOUCHSCREEN);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
            JobSupport.await(() -> false, 16);
        }
    }

    /**
     * From the launcher, an unpaid member's series page shows the seed's membership banner with its picture,
     * and a finger on it opens the membership offer.
     */
    @Test
    public void anUnpaidMembersSeriesOffersTheMembershipByItsBanner() throws Exception {
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            // the contents tab, then the series' row: the page opens at its top
            View root = top.get().getWindow().getDecorView();
            JobSupport.touch(top.get().findViewById(R.id.contents_button_layout));
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Hero Comics"), 15000);
            JobSupport.tap(root, "Hero Comics");
            JobSupport.offersMembershipByBanner(top.get(), BookDetailV2Fragment.class);
        }
    }
}

package com.brinoren.sfs.tenant.module.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.book.activity.BookDetailActivity;
import com.brinoren.sfs.tenant.module.book.activity.BookPlayerActivity;
import com.brinoren.sfs.tenant.module.book.activity.BookPlayerMoveToContentDialogFragment;
import com.brinoren.sfs.tenant.module.book.activity.renewal.BookNextStoryActivity;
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

import stubs.sfs.SfsServer;

/**
 * The book reader, by finger from the launcher: a free volume of a series opens on page 1/3, a finger's drag of the
 * seek bar turns it to 3/3, a finger's swipe turns it back to 2/3, Hide hides the reader's bar, Add to collection offers the collections (Open leaves for the book's page), Back closes the reader; a book sold
 * one by one that was not bought is not opened.
 */
@RunWith(RobolectricTestRunner.class)
public class BookReaderJobTest {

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
    @Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFreeVolumeOpensAndAFingerTurnsItsPages() throws Exception {
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            View root = top.get().getWindow().getDecorView();
            JobSupport.touch(top.get().findViewById(R.id.contents_button_layout));
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Hero Comics"), 15000);
            JobSupport.tap(root, "Hero Comics");
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Hero Comics vol.1"));
            JobSupport.tap(root, "Hero Comics vol.1");
            Intent reader = started(BookPlayerActivity.class);
            try (ActivityController<BookPlayerActivity> controller = Robolectric.buildActivity(BookPlayerActivity.class, reader).setup()) {
                BookPlayerActivity activity = controller.get();
                View window = activity.getWindow().getDecorView();
                ViewPager pager = activity.findViewById(R.id.book_player_port_viewpager);
                TextView page = activity.findViewById(R.id.page_text);
                assertTrue("the reader opens on page 1", StartSupport.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3 && "1/3".equals(page.getText().toString()), 15000));
                JobSupport.await(() -> false, 1000);
                assertTrue("the page has the screen below the bar: " + pager.getHeight(), pager.isShown() && pager.getHeight() > window.getHeight() / 2);
                StartSupport.screenshot(window, "sfs-book-reader");

                // a finger drags the seek bar's thumb across it (the bar runs right to left, as the pages do): the last page shows
                View seekBar = activity.findViewById(R.id.seek_bar);
                assertTrue("the seek bar has a height: " + seekBar.getHeight(), seekBar.isShown() && seekBar.getHeight() > 0);
                drag(seekBar);
                assertTrue("the bar reads the last page: " + page.getText(), StartSupport.await(() -> "3/3".equals(page.getText().toString()), 3000));
                assertEquals("the page follows the bar", 2, pager.getCurrentItem());

                // a finger swipes the page back (a right-bound book turns back to the right of it)
                StartSupport.swipe(pager, 0.8f, 0.2f);
                assertTrue("the page turns: " + page.getText(), StartSupport.await(() -> "2/3".equals(page.getText().toString()), 3000));
                assertFalse(activity.isFinishing());

                // Add to collection offers the collections to add the book to
                JobSupport.tap(window, activity.getString(R.string.contents_detail_collection));
                assertTrue("the collections are offered", StartSupport.await(() -> activity.getSupportFragmentManager().findFragmentByTag(BookPlayerMoveToContentDialogFragment.FRAGMENT_TAG) != null, 3000));
                // Open leaves for the book's page, which shows the book
                android.app.Dialog dialog = ((androidx.fragment.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(BookPlayerMoveToContentDialogFragment.FRAGMENT_TAG)).getDialog();
                JobSupport.tap(dialog.getWindow().getDecorView(), activity.getString(R.string.book_player_move_to_content_yes));
                try (ActivityController<BookDetailActivity> detail = Robolectric.buildActivity(BookDetailActivity.class, started(BookDetailActivity.class)).setup()) {
                    View book = detail.get().getWindow().getDecorView();
                    assertTrue("the book's page shows it: " + JobSupport.shownTexts(book), StartSupport.await(() -> JobSupport.shownTexts(book).contains("Hero Comics vol.1"), 15000));
                }
                JobSupport.await(() -> false, 500);

                // Hide hides the bar; a tap on the page brings it back
                View bar = activity.findViewById(R.id.book_player_seek_bar);
                JobSupport.tap(window, activity.getString(R.string.book_seek_bar_header));
                assertFalse("Hide hides the bar", bar.isShown());
                assertTrue("the page takes the whole screen", pager.getHeight() == ((View) pager.getParent()).getHeight());
                JobSupport.touch(pager);
                assertTrue("a tap on the page shows the bar", StartSupport.await(bar::isShown, 2000));

                // Back closes the reader
                JobSupport.tap(window, activity.getString(R.string.book_seek_bar_back));
                assertTrue("Back closes the reader", activity.isFinishing());
            }
        }
    }

    @Test
    public void aBookNotBoughtIsNotOpened() throws Exception {
        // the reader opens over the top screen, as from a book's detail
        try (ActivityController<TopActivity> top = Robolectric.buildActivity(TopActivity.class).setup()) {
            JobSupport.await(() -> false, 800);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookPlayerActivity.class)
                    .putExtra(BookPlayerActivity.INTENT_CONTENT_ID, 502)
                    .putExtra(BookPlayerActivity.INTENT_COMPOSED_CONTENTS_ID, 502)
                    .putExtra(BookPlayerActivity.INTENT_BOOK_STORY_RES_ID, "502-1")
                    .putExtra(BookPlayerActivity.INTENT_BOOK_TITLE, "vol.1");
            try (ActivityController<BookPlayerActivity> controller = Robolectric.buildActivity(BookPlayerActivity.class, intent).setup()) {
                JobSupport.await(() -> controller.get().isFinishing(), 5000);
                ViewPager pager = controller.get().findViewById(R.id.book_player_port_viewpager);
                assertTrue(pager.getAdapter() == null || pager.getAdapter().getCount() == 0);
            }
        }
    }

    /**
     * A finger's swipe past the last page of a series' volume opens the next-story screen with the series'
     * next volume, whose button (by finger) opens that volume in the reader; past the last volume's last page nothing opens.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
    public void aSwipePastTheLastPageOpensTheNextVolume() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        server.addRecord("books", com.google.gson.JsonParser.parseString("{contents_id: 561, title: 'Saga', image_url: '{base}/thumbnails/book561.png', thumbnail_url: '{base}/thumbnails/book561.png',"
                + " image_small_url: '{base}/thumbnails/book561.png', sales_kind: 1, key_ids: [1], item_seqs: [2], free_flg: 0, unlimited_viewing_flg: 0, bseries_title: 'Saga', composed_info: '',"
                + " publish_end_date: '2099/12/31 23:59', book_series_detail_info: {contents_id: 561, title: 'Saga', caption: 'Saga', image_url: '{base}/thumbnails/book561.png', sales_kind: 1,"
                + " name: 'Saga', description: 'Saga', sales_type: 1, purchased: 0, collection_count: 0, post_count: 0, unlimited_viewing_flg: 0}, book_episode_list_info: ["
                + volume(1) + ", " + volume(2) + "]}").getAsJsonObject());
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            View root = top.get().getWindow().getDecorView();
            JobSupport.touch(top.get().findViewById(R.id.contents_button_layout));
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Saga"), 15000);
            JobSupport.tap(root, "Saga");
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Saga vol.1"));
            JobSupport.tap(root, "Saga vol.1");
            try (ActivityController<BookPlayerActivity> controller = Robolectric.buildActivity(BookPlayerActivity.class, started(BookPlayerActivity.class)).setup()) {
                BookPlayerActivity activity = controller.get();
                Intent next = toLastPageAndPast(activity);
                assertNotNull("the next-story screen opens", next);
                try (ActivityController<BookNextStoryActivity> story = Robolectric.buildActivity(BookNextStoryActivity.class, next).setup()) {
                    View screen = story.get().getWindow().getDecorView();
                    assertEquals("it names the next volume", "Saga vol.2", ((TextView) screen.findViewById(R.id.story_title)).getText().toString());
                    JobSupport.touch(screen.findViewById(R.id.next_story_button_layout));
                    assertTrue("its button closes it to read on", story.get().isFinishing());
                    org.robolectric.Shadows.shadowOf(activity).receiveResult(next, org.robolectric.Shadows.shadowOf(story.get()).getResultCode(), null);
                }
                assertTrue("the reader asks for the next volume", StartSupport.await(() -> server.records("play_tokens").stream().anyMatch(t -> t.get("contents_id").getAsInt() == 5612), 15000));
                // the series' last volume: past its last page nothing opens
                assertNull("the last volume ends there", toLastPageAndPast(activity));
            }
        }
    }

    private static String volume(int n) {
        return "{contents_id: 561" + n + ", composed_contents_id: 5610, title: 'Saga vol." + n + "', sales_kind: 1, sales_type: 1, purchased: 0, free_flg: 0, book_story_resid: '561-" + n
                + "', image_big_url: '{base}/thumbnails/book561" + n + ".png', image_small_url: '{base}/thumbnails/book561" + n + ".png'}";
    }

    /** The reader on page 1/3: a finger drags the seek bar to the last page and swipes on past it; the screen that opens, or null. */
    private static Intent toLastPageAndPast(BookPlayerActivity activity) throws InterruptedException {
        ViewPager pager = activity.findViewById(R.id.book_player_port_viewpager);
        TextView page = activity.findViewById(R.id.page_text);
        assertTrue("the reader opens on page 1", StartSupport.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3 && "1/3".equals(page.getText().toString()), 15000));
        JobSupport.await(() -> false, 1000);
        drag(activity.findViewById(R.id.seek_bar));
        assertTrue("the last page shows: " + page.getText(), StartSupport.await(() -> "3/3".equals(page.getText().toString()), 3000));
        frames(pager, 1000);
        StartSupport.swipe(pager, 0.2f, 0.8f);
        return StartSupport.awaitStartedActivity(BookNextStoryActivity.class, 3000);
    }

    /** The window drawn for a while, as the screen's frames draw it (a pager's page turn runs as it draws). */
    private static void frames(View view, long millis) throws InterruptedException {
        android.graphics.Bitmap screen = android.graphics.Bitmap.createBitmap(view.getRootView().getWidth(), view.getRootView().getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        StartSupport.await(() -> { view.getRootView().draw(new android.graphics.Canvas(screen)); return false; }, millis);
    }

    /** A finger's drag along the seek bar from its right end to its left end, as DOWN, MOVEs and UP through its window. */
    private static void drag(View bar) throws InterruptedException {
        android.graphics.Rect r = new android.graphics.Rect();
        assertTrue(bar.getGlobalVisibleRect(r));
        float y = r.exactCenterY(), x0 = r.right - 2, x1 = r.left + 2;
        long down = SystemClock.uptimeMillis();
        send(bar.getRootView(), MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x0, y, 0));
        for (int i = 1; i <= 10; i++) {
            JobSupport.await(() -> false, 16);
            send(bar.getRootView(), MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y, 0));
        }
        send(bar.getRootView(), MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x1, y, 0));
        JobSupport.await(() -> false, 800);
    }

    private static void send(View window, MotionEvent event) {
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        window.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The next activity of the class the app starts. */
    private static Intent started(Class<?> activity) throws InterruptedException {
        Intent next = StartSupport.awaitStartedActivity(activity, 15000);
        assertNotNull(activity.getName(), next);
        return next;
    }
}

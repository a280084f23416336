package com.brinoren.sfs.tenant.module.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.book.activity.BookPlayerActivity;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.sfs.SfsServer;

/** The book reader (job 13): a free book opens on its pages; a book sold one by one that was not bought is not opened. */
@RunWith(RobolectricTestRunner.class)
public class BookReaderJobTest {

    private SfsServer server;
    private ActivityController<TopActivity> top;

    @Before
    public void setUp() throws Exception {
        server = JobSupport.startServer();
        // the reader opens over the top screen, as from a book's detail
        top = Robolectric.buildActivity(TopActivity.class).setup();
        JobSupport.await(() -> false, 800);
    }

    @After
    public void tearDown() {
        top.close();
        JobSupport.stopServer(server);
    }

    private static Intent reader(int contentsId) {
        return new Intent(RuntimeEnvironment.getApplication(), BookPlayerActivity.class)
                .putExtra(BookPlayerActivity.INTENT_CONTENT_ID, contentsId)
                .putExtra(BookPlayerActivity.INTENT_COMPOSED_CONTENTS_ID, contentsId)
                .putExtra(BookPlayerActivity.INTENT_BOOK_STORY_RES_ID, contentsId + "-1")
                .putExtra(BookPlayerActivity.INTENT_BOOK_TITLE, "vol.1");
    }

    @Test
    public void aFreeBookOpensOnItsPages() throws Exception {
        try (ActivityController<BookPlayerActivity> controller = Robolectric.buildActivity(BookPlayerActivity.class, reader(501)).setup()) {
            ViewPager pager = controller.get().findViewById(R.id.book_player_port_viewpager);
            JobSupport.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0, 5000);
            assertEquals(3, pager.getAdapter().getCount());
            assertFalse(controller.get().isFinishing());
        }
    }

    @Test
    public void aBookNotBoughtIsNotOpened() throws Exception {
        try (ActivityController<BookPlayerActivity> controller = Robolectric.buildActivity(BookPlayerActivity.class, reader(502)).setup()) {
            JobSupport.await(() -> controller.get().isFinishing(), 5000);
            ViewPager pager = controller.get().findViewById(R.id.book_player_port_viewpager);
            assertTrue(pager.getAdapter() == null || pager.getAdapter().getCount() == 0);
        }
    }
}

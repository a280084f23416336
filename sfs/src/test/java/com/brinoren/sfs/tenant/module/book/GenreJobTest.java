package com.brinoren.sfs.tenant.module.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.setting.JobSupport;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.sfs.SfsServer;

/** The genre screen of the book list: its done item and a chosen genre's mark read; a genre without books says so. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class GenreJobTest {

    private SfsServer server;

    @Before
    public void setUp() throws Exception {
        server = JobSupport.startServer();
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        // the book genres (filter category 4); no book is in "Poetry"
        for (Object[] g : new Object[][]{{41, "Fantasy"}, {42, "Poetry"}}) {
            JsonObject genre = new JsonObject();
            genre.addProperty("key_id", (Integer) g[0]);
            genre.addProperty("key_nm", (String) g[1]);
            genre.addProperty("filter_category", 4);
            server.addRecord("filter_keys", genre);
        }
        // more books than the contents tab's section shows, so it offers "See more"; all of them "Fantasy"
        for (int i = 1; i <= 9; i++) {
            JsonObject book = server.records("books").get(0);  // a copy of a stored series, as a new one
            book.addProperty("contents_id", 5100 + i);
            book.addProperty("title", "Tale " + i);
            book.addProperty("bseries_title", "Tale " + i);
            com.google.gson.JsonArray keys = new com.google.gson.JsonArray();
            keys.add(41);
            book.add("key_ids", keys);
            server.addRecord("books", book);
        }
    }

    @After
    public void tearDown() {
        JobSupport.stopServer(server);
    }

    @Test
    public void aChosenGenreIsMarkedAndAGenreWithoutBooksSaysSo() throws Exception {
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            TopActivity activity = top.get();
            View root = activity.getWindow().getDecorView();
            JobSupport.touch(activity.findViewById(R.id.contents_button_layout));
            // the book section's "See more"
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Hero Comics"));
            View section = JobSupport.findAll(root, "Hero Comics").get(0);
            while (section.findViewById(R.id.contents_vod_see_more) == null) section = (View) section.getParent();
            JobSupport.touch(section.findViewById(R.id.contents_vod_see_more));
            assertTrue("the book list opens", StartSupport.await(() -> activity.findViewById(R.id.genre_layout) != null && activity.findViewById(R.id.genre_layout).isShown(), 15000));
            JobSupport.tap(root, activity.getString(R.string.music_genre_button));
            assertTrue("the genres come", StartSupport.await(() -> JobSupport.shownTexts(root).contains("Poetry"), 15000));
            ListView genres = activity.findViewById(R.id.music_genre_list);
            View poetry = JobSupport.findAll(root, "Poetry").get(0);
            StartSupport.touch(poetry, genres);
            JobSupport.await(() -> false, 500);
            // the chosen row shows its mark, the other row none
            for (int i = 0; i < genres.getChildCount(); i++) {
                View row = genres.getChildAt(i);
                ImageView mark = row.findViewById(R.id.movie_top_menu_item_next);
                boolean chosen = "Poetry".contentEquals(((TextView) row.findViewById(R.id.hash_tag_nm_text)).getText());
                assertEquals("the mark of row " + i, chosen, mark.isShown());
                if (chosen) {
                    assertTrue("the mark has a picture with a size", mark.getDrawable() != null && mark.getWidth() > 0 && mark.getHeight() > 0);
                    assertEquals(activity.getString(R.string.genre_list_item_checked), mark.getContentDescription());
                }
            }
            // the done item reads, and a finger on it goes back to the list narrowed to the genre: no book there
            JobSupport.tap(root, activity.getString(R.string.navigation_general_string_done));
            String empty = activity.getString(R.string.genre_list_no_contents);
            assertTrue("a genre without books says so", StartSupport.await(() -> JobSupport.shownTexts(root).contains(empty), 15000));
            assertFalse(JobSupport.shownTexts(root).contains("Hero Comics"));
        }
    }

    /** A row of the book list whose series is free for a while shows its title and the date it is free until. */
    @Test
    public void theBookListShowsTheDateASeriesIsFreeUntil() throws Exception {
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            TopActivity activity = top.get();
            View root = activity.getWindow().getDecorView();
            JobSupport.touch(activity.findViewById(R.id.contents_button_layout));
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Hero Comics"));
            View section = JobSupport.findAll(root, "Hero Comics").get(0);
            while (section.findViewById(R.id.contents_vod_see_more) == null) section = (View) section.getParent();
            JobSupport.touch(section.findViewById(R.id.contents_vod_see_more));
            // the stored series are free until 2099/12/31 23:59
            assertTrue("the row shows the date: " + JobSupport.shownTexts(root), StartSupport.await(() -> JobSupport.shownTexts(root).contains("12月31日まで配信")
                    && JobSupport.shownTexts(root).contains("Tale 1"), 15000));
        }
    }
}

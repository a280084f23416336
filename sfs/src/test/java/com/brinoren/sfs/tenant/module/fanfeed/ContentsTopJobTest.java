/*
 * Robolectric tests that drive the top screen's contents tab against a stub server, which each
 * test starts and stops in a finally block. The tests either read expected titles from the
 * server's records or add records before the top screen opens, so the screen's first load already
 * has them. Each test then touches the contents button and waits for texts or fragments to appear.
 * Together they cover the tab's sections, the news list with an opened article, and the news genre
 * filter on that list.
 */
package com.brinoren.sfs.tenant.module.fanfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.brinoren.sfs.tenant.module.fanfeed.fragment.FanfeedDetailFragment;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.sfs.SfsServer;

/** The contents tab lists the server's sections: the official news, the movies, the presents, goods and enquetes; a section's "see more" opens its list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class ContentsTopJobTest {

    @Test
    public void contentsTabShowsTheServersSections() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        try (ActivityController<TopActivity> top = FeedJobSupport.openTop()) {
            View root = top.get().getWindow().getDecorView();
            JobSupport.touch(top.get().findViewById(R.id.contents_button_layout));
            // The expected title is the one from the official feed (feed_type 2) with the highest
            // article_no; of records numbered 3 and 7, for example, it takes 7's title. get()
            // throws if the server holds no such feed.
            String news = server.records("feeds").stream().filter(f -> f.get("feed_type").getAsInt() == 2)
                    .max(java.util.Comparator.comparingInt(f -> f.get("article_no").getAsInt())).get().get("article_title").getAsString();
            String movie = server.records("movies").get(0).get("series_title").getAsString();
            assertTrue("the news section shows the newest official article", FeedJobSupport.await(() -> FeedJobSupport.showsText(root, news), 15000));
            assertTrue("the movie section shows the first movie", FeedJobSupport.await(() -> FeedJobSupport.showsText(root, movie), 15000));
            // further down: the present, goods and enquete rows with their records' titles
            for (String[] row : new String[][]{{"presents", "present_title"}, {"goods", "goods_title"}, {"enquetes", "enquete_title"}}) {
                String title = server.records(row[0]).get(0).get(row[1]).getAsString();
                // The present, goods and enquete rows can lie below the 640dp-high screen, so the
                // root is scrolled until the title shows before the assertion checks it.
                JobSupport.scrollUntil(root, () -> FeedJobSupport.showsText(root, title));
                assertTrue(title, FeedJobSupport.showsText(root, title));
            }
            // a section's "see more" opens the section's own list in place of the contents tab
            androidx.fragment.app.Fragment contents = top.get().getSupportFragmentManager().findFragmentById(R.id.main_layout);
            // The fragment in main_layout is captured before this tap, so the wait below passes
            // only once a different fragment instance sits there.
            JobSupport.tap(root, top.get().getString(R.string.contents_btn_see_more));
            assertTrue("see more opens the section's list", FeedJobSupport.await(() ->
                    top.get().getSupportFragmentManager().findFragmentById(R.id.main_layout) != contents, 5000));
        } finally {
            // The server is stopped whether the test passes or throws.
            server.stop();
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theNewsListShowsTheNewsAndOpensAnArticle() throws Exception {
        // Records must be added before openTop so that the contents tab sees them on its first
        // load.
        SfsServer server = FeedJobSupport.startServer();
        // more official news than the section shows, so that it offers "See more"
        com.google.gson.JsonObject first = server.records("feeds").stream().filter(f -> f.get("feed_type").getAsInt() == 2).findFirst().get();
        for (int no : new int[]{101, 102}) {
            com.google.gson.JsonObject news = first.deepCopy();
            // Each copy gets its own article_no, title and body, so its list row and its article
            // can be found by those texts.
            news.addProperty("article_no", no);
            news.addProperty("article_title", "News " + no);
            news.addProperty("body_text", "The text of news " + no + ".");
            server.addRecord("feeds", news);
        }
        try (ActivityController<TopActivity> top = FeedJobSupport.openTop()) {
            View root = top.get().getWindow().getDecorView();
            JobSupport.touch(top.get().findViewById(R.id.contents_button_layout));
            assertTrue(FeedJobSupport.await(() -> FeedJobSupport.shown(root, R.id.contents_news_see_more) != null, 15000));
            TextView seeMore = (TextView) FeedJobSupport.shown(root, R.id.contents_news_see_more);
            // The label is compared with the string resource, so the check follows whatever text
            // the resource holds.
            assertEquals("the section's \"See more\" reads", top.get().getString(R.string.contents_btn_see_more), seeMore.getText().toString());
            JobSupport.touch(seeMore);
            // the list shows the news, newest first, each row drawn
            assertTrue("the list shows the news: " + JobSupport.shownTexts(root), FeedJobSupport.await(() ->
                    FeedJobSupport.showsText(root, "News 102") && FeedJobSupport.showsText(root, "News 101") && FeedJobSupport.showsText(root, "Live tonight"), 15000));
            View list = FeedJobSupport.shown(root, R.id.contents_more_news_recyclerview);
            // The texts alone could be found in a list laid out at zero height, so the height is
            // checked before the screenshot and the spacing check.
            assertTrue("the list has a height: " + list.getHeight(), list.getHeight() > 0);
            StartSupport.screenshot(list, "sfs-news-list");
            StartSupport.assertTextsApart(list);
            // a finger on a row opens its article
            JobSupport.tap(root, "News 101");
            // Both the fragment type and the copy's body text must hold, so the detail screen of
            // some other article does not pass.
            assertTrue("the article opens", FeedJobSupport.await(() -> top.get().getSupportFragmentManager().findFragmentById(R.id.main_layout) instanceof FanfeedDetailFragment
                    && FeedJobSupport.showsText(root, "The text of news 101."), 15000));
        } finally {
            server.stop();
        }
    }

    /** A genre a finger picks on the news list's genre screen lists only its news; a genre without news says so. */
    @Test
    public void aNewsGenreListsOnlyItsNews() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        // the news genres (filter category 6): two news of Backstage (with them the section offers "See more"), none of Interviews
        server.addRecord("filter_keys", com.google.gson.JsonParser.parseString("{key_id: 81, key_nm: 'Backstage', filter_category: 6}").getAsJsonObject());
        server.addRecord("filter_keys", com.google.gson.JsonParser.parseString("{key_id: 82, key_nm: 'Interviews', filter_category: 6}").getAsJsonObject());
        com.google.gson.JsonObject first = server.records("feeds").stream().filter(f -> f.get("feed_type").getAsInt() == 2).findFirst().get();
        for (int no : new int[]{101, 102}) {
            com.google.gson.JsonObject news = first.deepCopy();
            news.addProperty("article_no", no);
            news.addProperty("article_title", "Backstage " + no);
            // tag_ids [81] ties both copies to Backstage's key_id, so picking Backstage should
            // list exactly these two.
            news.add("tag_ids", com.google.gson.JsonParser.parseString("[81]"));
            server.addRecord("feeds", news);
        }
        try (ActivityController<TopActivity> top = FeedJobSupport.openTop()) {
            View root = top.get().getWindow().getDecorView();
            JobSupport.touch(top.get().findViewById(R.id.contents_button_layout));
            assertTrue(FeedJobSupport.await(() -> FeedJobSupport.shown(root, R.id.contents_news_see_more) != null, 15000));
            JobSupport.touch(FeedJobSupport.shown(root, R.id.contents_news_see_more));
            // Waiting for Live tonight as well as a Backstage copy gives a state to compare with,
            // so its absence after filtering shows that the filter acted.
            assertTrue("the list shows every news", FeedJobSupport.await(() -> FeedJobSupport.showsText(root, "Backstage 101") && FeedJobSupport.showsText(root, "Live tonight"), 15000));
            // a finger picks Backstage on the genre screen and takes it: only its news
            JobSupport.touch(FeedJobSupport.shown(root, R.id.refine_search_layout));
            assertTrue("the genre screen lists the news genres", FeedJobSupport.await(() -> JobSupport.shownTexts(root).contains("Interviews"), 15000));
            // The tap marks Backstage, and Done applies the choice to the list.
            JobSupport.tap(root, "Backstage");
            JobSupport.tap(root, top.get().getString(R.string.navigation_general_string_done));
            assertTrue("only Backstage's news: " + JobSupport.shownTexts(root), FeedJobSupport.await(() -> FeedJobSupport.showsText(root, "Backstage 101")
                    && FeedJobSupport.showsText(root, "Backstage 102") && !FeedJobSupport.showsText(root, "Live tonight"), 15000));
            // Interviews instead (Backstage's mark taken off): nothing in this genre
            JobSupport.touch(FeedJobSupport.shown(root, R.id.refine_search_layout));
            assertTrue(FeedJobSupport.await(() -> JobSupport.shownTexts(root).contains("Interviews"), 15000));
            // Tapping Backstage again takes its earlier mark off, so only Interviews is chosen
            // when Done is tapped.
            JobSupport.tap(root, "Backstage");
            JobSupport.tap(root, "Interviews");
            JobSupport.tap(root, top.get().getString(R.string.navigation_general_string_done));
            // The empty message is read from resources so the check matches the app's own text;
            // Backstage 101 must also be gone, which rules out the earlier filtered list still
            // showing.
            String empty = top.get().getString(R.string.genre_list_no_contents);
            assertTrue("a genre without news says so: " + JobSupport.shownTexts(root), FeedJobSupport.await(() -> FeedJobSupport.showsText(root, empty)
                    && !FeedJobSupport.showsText(root, "Backstage 101"), 15000));
        } finally {
            server.stop();
        }
    }
}

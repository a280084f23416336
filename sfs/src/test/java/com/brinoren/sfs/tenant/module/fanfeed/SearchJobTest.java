package com.brinoren.sfs.tenant.module.fanfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.book.fragment.BookDetailV2Fragment;
import com.brinoren.sfs.tenant.module.music.fragment.MusicAlbumDetailFragment;
import com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageFragment;
import com.brinoren.sfs.tenant.module.setting.JobSupport;
import com.brinoren.sfs.tenant.module.vod.fragment.VodDetailFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import stubs.sfs.SfsServer;

/**
 * By finger from the launcher: on the home tab the header's search opens the search screen; a finger on its box
 * (hint shown), a word typed there is shown and lists what the server finds for it, a found movie's row opens its detail,
 * and a word the server finds nothing for shows that there are no results; the same word finds our album, book and member
 * on the music, books and users tabs, each row opening its screen, with no exception of the app logged.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class SearchJobTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void searchFromTheHomeTabListsWhatTheServerFindsAndOpensAMovie() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        StartSupport.bindOwnServices();  // the top screen's music service (the album's screen asks it)
        // our own movie: a copy of a seed series under its own ids and title
        JsonObject movie = server.records("movies").get(0).deepCopy();
        movie.addProperty("contents_id", 120);
        movie.addProperty("composed_contents_id", 1200);
        movie.addProperty("series_title", "Lantern Tales");
        movie.addProperty("composed_title", "Lantern Tales Night One");
        movie.getAsJsonObject("series_detail_info").addProperty("name", "Lantern Tales");
        movie.getAsJsonObject("series_detail_info").addProperty("contents_id", 120);
        JsonObject episode = movie.getAsJsonArray("episode_list_info").get(0).getAsJsonObject();
        episode.addProperty("contents_id", 120);
        episode.addProperty("composed_contents_id", 1200);
        episode.addProperty("episode_title", "Night One");
        episode.addProperty("title", "Night One");
        server.addRecord("movies", movie);
        // our own album, book and member whose names hold the same word
        JsonObject album = server.records("music_albums").get(0).deepCopy();
        album.addProperty("contents_id", 320);
        album.addProperty("composed_contents_id", 3200);
        album.addProperty("title", "Lantern Songs");
        album.add("track_ids", com.google.gson.JsonParser.parseString("[321]"));
        server.addRecord("music_albums", album);
        JsonObject track = server.records("music_tracks").get(0).deepCopy();
        track.addProperty("contents_id", 321);
        track.addProperty("album_contents_id", 320);
        server.addRecord("music_tracks", track);
        JsonObject book = server.records("books").get(0).deepCopy();
        book.addProperty("contents_id", 520);
        book.addProperty("title", "Lantern Stories");
        book.getAsJsonObject("book_series_detail_info").addProperty("contents_id", 520);
        book.getAsJsonObject("book_series_detail_info").addProperty("name", "Lantern Stories");
        JsonObject volume = book.getAsJsonArray("book_episode_list_info").get(0).getAsJsonObject();
        volume.addProperty("contents_id", 520);
        volume.addProperty("composed_contents_id", 5200);
        volume.addProperty("title", "Lantern Stories vol.1");
        server.addRecord("books", book);
        JsonObject keeper = server.records("members").get(2).deepCopy();
        keeper.addProperty("membership_number", 20);
        keeper.addProperty("membership_id", 20);
        keeper.addProperty("nickname", "Lantern Keeper");
        server.addRecord("members", keeper);
        try (ActivityController<TopActivity> top = FeedJobSupport.openTop()) {
            View root = top.get().getWindow().getDecorView();
            FeedJobSupport.awaitIntro();

            String nothing = top.get().getString(R.string.no_disp_item_search_result);
            search(root, "Zyzzyva");
            // on the page on show (the pager's pages beside it lie off the window)
            assertTrue("a word with no match shows that there are no results", FeedJobSupport.await(() ->
                    JobSupport.findAll(root, nothing).stream().anyMatch(v -> v.getGlobalVisibleRect(new Rect())), 15000));
            // the page beside it (the pager keeps it) asked too: a page still asking drops the next word's request
            android.view.ViewGroup pages = (android.view.ViewGroup) FeedJobSupport.shown(root, R.id.search_result_list_container);
            assertTrue("each page the pager keeps has the word's answer", FeedJobSupport.await(() -> JobSupport.findAll(pages, nothing).size() == pages.getChildCount(), 15000));

            search(root, "Lantern");
            assertTrue("the movie found for the word is listed", FeedJobSupport.await(() -> FeedJobSupport.showsText(root, "Lantern Tales Night One"), 15000));
            // a finger on the movie's row opens its detail with its episode
            JobSupport.tap(root, "Lantern Tales Night One");
            Fragment[] detail = new Fragment[1];
            assertTrue("the movie's detail opens", FeedJobSupport.await(() -> (detail[0] = top.get().getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof VodDetailFragment && f.isResumed()).findFirst().orElse(null)) != null, 10000));
            JobSupport.scrollUntil(detail[0].getView(), () -> FeedJobSupport.showsText(detail[0].getView(), "Night One"));
            assertTrue("the detail lists the movie's episode", FeedJobSupport.showsText(detail[0].getView(), "Night One"));

            // back on the results: the album on the music tab, the book on the books tab, the member on the users tab, each opening its screen
            String[][] tabs = {{"Music", "Lantern Songs", "Lantern Songs"}, {"Books", "Lantern Stories", "Lantern Stories"},
                    {"Users", "Lantern Keeper", top.get().getString(R.string.mypage_title_other, "Lantern Keeper")}};
            Class<?>[] screens = {MusicAlbumDetailFragment.class, BookDetailV2Fragment.class, MyPageFragment.class};
            ShadowLog.clear();
            for (int i = 0; i < tabs.length; i++) {
                top.get().onBackPressed();
                assertTrue("back on the results", FeedJobSupport.await(() -> FeedJobSupport.find(root, TabLayout.class) != null, 10000));
                JobSupport.tap(FeedJobSupport.find(root, TabLayout.class), tabs[i][0]);
                String name = tabs[i][1];
                // the pager slides to the tab's page as the window's frames are drawn
                assertTrue(tabs[i][0] + " lists " + name, FeedJobSupport.drawUntil(root, () ->
                        JobSupport.findAll(root, name).stream().anyMatch(v -> v.getGlobalVisibleRect(new Rect())), 15000));
                StartSupport.screenshot(root, "sfs-search-" + tabs[i][0].toLowerCase());
                if (i == 2) assertTrue("the member's row offers Follow on the window", JobSupport.findAll(root, top.get().getString(R.string.fanfeed_taglist_follow)).stream().anyMatch(v -> v.getGlobalVisibleRect(new Rect())));
                JobSupport.tap(root, name);
                Class<?> screen = screens[i];
                String title = tabs[i][2];
                assertTrue(name + " opens its screen", FeedJobSupport.await(() -> top.get().getSupportFragmentManager().getFragments().stream()
                        .anyMatch(f -> screen.isInstance(f) && f.isResumed() && FeedJobSupport.showsText(f.getView(), title)), 10000));
                if (i == 2) { // the member's page: its header's Menu (block) by finger opens its menu
                    StartSupport.screenshot(root, "sfs-member-page");
                    StartSupport.assertTextsApart(root);
                    StartSupport.touch(top.get().findViewById(R.id.header_block_menu_icon));
                    assertNotNull("the header's Menu opens its menu", org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu());
                }
            }
            assertEquals("no exception of the app in the log", "", ShadowLog.getLogs().stream().filter(l -> l.type >= Log.ERROR && l.msg.contains("at com.brinoren."))
                    .map(l -> l.msg + "\n").collect(java.util.stream.Collectors.joining()));
        } finally {
            server.stop();
        }
    }

    /** The header's search by finger (on the results, their search button), a finger on the box, the word typed there (as the keyboard does) and sent. */
    private static void search(View root, String text) throws InterruptedException {
        if (FeedJobSupport.shown(root, R.id.searchbutton) != null) StartSupport.touch(root.findViewById(R.id.searchbutton));
        else StartSupport.touch(root.findViewById(R.id.header_search));
        assertTrue("the search screen opens", FeedJobSupport.await(() -> FeedJobSupport.shown(root, R.id.actionbar_search_edittext) != null, 5000));
        EditText word = (EditText) FeedJobSupport.shown(root, R.id.actionbar_search_edittext);
        assertNotNull(word);
        assertTrue("the box's hint reads a word", word.getHint().toString().trim().length() > 1);
        StartSupport.touch(word);
        assertTrue("the finger puts the box in focus", word.hasFocus());
        InputConnection keyboard = word.onCreateInputConnection(new EditorInfo());
        keyboard.setSelection(0, word.length()); // the word searched before, selected and typed over
        keyboard.commitText(text, 1);
        FeedJobSupport.idle(300);
        assertEquals("the word typed shows in the box", text, word.getText().toString());
        // the keyboard's Enter, to the window (it reaches the box in focus)
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        FeedJobSupport.idle(500);
    }
}

package com.brinoren.sfs.tenant.module.fanfeed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.sfs.SfsServer;

/**
 * Job 18, by finger from the launcher: on the home tab the header's search opens the search screen; a word typed there
 * lists what the server finds for it, and a word the server finds nothing for shows that nothing was found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class SearchJobTest {

    @Test
    public void searchFromTheHomeTabListsWhatTheServerFinds() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        try (ActivityController<TopActivity> top = FeedJobSupport.openTop()) {
            View root = top.get().getWindow().getDecorView();
            FeedJobSupport.nextStarted(500); // the intro of the first start
            String found = server.records("movies").stream().filter(m -> m.get("series_title").getAsString().contains("Hero")).findFirst().get().get("composed_title").getAsString();

            search(root, "Hero");
            assertTrue("a movie found for the word is listed", FeedJobSupport.await(() -> FeedJobSupport.showsText(root, found), 15000));

            String nothing = top.get().getString(R.string.list_nothing_to_show);
            search(root, "Zyzzyva");
            assertTrue("a word with no match shows that nothing was found", FeedJobSupport.await(() -> FeedJobSupport.showsText(root, nothing), 15000));
            assertTrue(!FeedJobSupport.showsText(root, found));
        } finally {
            server.stop();
        }
    }

    /** The header's search by finger (on the results, their search button), the word typed into the search box and sent. */
    private static void search(View root, String text) throws InterruptedException {
        if (FeedJobSupport.shown(root, R.id.searchbutton) != null) StartSupport.touch(root.findViewById(R.id.searchbutton));
        else StartSupport.touch(root.findViewById(R.id.header_search));
        assertTrue("the search screen opens", FeedJobSupport.await(() -> FeedJobSupport.shown(root, R.id.actionbar_search_edittext) != null, 5000));
        EditText word = (EditText) FeedJobSupport.shown(root, R.id.actionbar_search_edittext);
        assertNotNull(word);
        word.requestFocus();
        word.setText(text);
        word.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        FeedJobSupport.idle(500);
    }
}

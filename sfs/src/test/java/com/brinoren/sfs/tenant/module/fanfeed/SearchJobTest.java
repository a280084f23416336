package com.brinoren.sfs.tenant.module.fanfeed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.TopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.sfs.SfsServer;

/** Job 18: the header's search opens the search screen; a word entered lists what the server finds for it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class SearchJobTest {

    @Test
    public void searchListsWhatTheServerFinds() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        try (ActivityController<TopActivity> top = FeedJobSupport.openTop()) {
            View root = top.get().getWindow().getDecorView();
            FeedJobSupport.nextStarted(500); // the intro of the first start
            android.view.Menu menu = org.robolectric.Shadows.shadowOf(top.get()).getOptionsMenu();
            assertNotNull("the header has its menu", menu);
            menu.performIdentifierAction(R.id.menu_search, 0);
            assertTrue("the search screen opens", FeedJobSupport.await(() -> FeedJobSupport.shown(root, R.id.actionbar_search_edittext) != null, 5000));
            EditText word = (EditText) FeedJobSupport.shown(root, R.id.actionbar_search_edittext);
            word.setText("Hero");
            word.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            String found = server.records("movies").stream().filter(m -> m.get("series_title").getAsString().contains("Hero")).findFirst().get().get("composed_title").getAsString();
            assertTrue("a movie found for the word is listed", FeedJobSupport.await(() -> FeedJobSupport.showsText(root, found), 15000));
        } finally {
            server.stop();
        }
    }
}

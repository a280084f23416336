/*
 * Checks following a hashtag against a stub server from two places in the top activity: the home
 * tab's tag list and the tag page that list opens. Both tests first change the test device's
 * member status on the server. They then select the tab_layout's last tab and take the first list
 * row whose hashtag layout is visible. Follow state is read back by counting the server's
 * tag_follow relations for that member, so each tap is checked in storage as well as in the
 * button's text. The first test rereads the list in a fresh activity; the second toggles the tag
 * page's button and opens a post's popup menu.
 */
package com.brinoren.sfs.tenant.module.fanfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.setting.JobSupport;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.sfs.SfsServer;

/** A member follows a tag by its Follow button in the home tab's tag list; the list read again shows it Following. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class TagFollowJobTest {

    @Test
    public void followedTagShowsFollowed() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        try (ActivityController<TopActivity> top = FeedJobSupport.openTop()) {
            View tagRow = openTagListPaying(server, top.get());
            String tag = ((android.widget.TextView) tagRow.findViewById(R.id.hash_tag_nm_text)).getText().toString();
            // The tag starts unfollowed, so the count of exactly one below can only come from this
            // tap.
            assertEquals(View.VISIBLE, tagRow.findViewById(R.id.follow_off_button_layout).getVisibility());
            JobSupport.tap(tagRow, "Follow");  // the follow button's word
            // The count must be exactly 1, so a duplicate stored follow would also fail here.
            assertTrue("the follow is stored", FeedJobSupport.await(() -> follows(server) == 1, 10000));

            // A second activity built from the same intent has its own views, so the Following
            // shown cannot be left over from the first activity's tap.
            try (ActivityController<TopActivity> again = Robolectric.buildActivity(TopActivity.class, top.get().getIntent()).setup()) {
                View row = openTagList(again.get());
                // Confirms the first row is still the tag that was followed, so the state checked
                // below belongs to it.
                assertEquals(tag, ((android.widget.TextView) row.findViewById(R.id.hash_tag_nm_text)).getText().toString());
                assertEquals("the tag list read again shows the tag followed", View.VISIBLE, row.findViewById(R.id.follow_on_button_layout).getVisibility());
                assertTrue("its button reads Following", FeedJobSupport.showsText(row.findViewById(R.id.follow_button_layout), "Following"));
            }
        } finally {
            server.stop();
        }
    }

    /** The tag page (a tag row of the tag list opens it): its own Follow follows the tag, its Following unfollows it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void tagPageFollowsAndUnfollows() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        try (ActivityController<TopActivity> top = FeedJobSupport.openTop()) {
            View tagRow = openTagListPaying(server, top.get());
            String tag = ((android.widget.TextView) tagRow.findViewById(R.id.hash_tag_nm_text)).getText().toString();
            com.brinoren.sfs.tenant.app.activity.StartSupport.touch(tagRow.findViewById(R.id.hash_tag_nm_text), (View) tagRow.getParent()); // the list opens the row's tag
            View root = top.get().getWindow().getDecorView();
            View[] follow = new View[1];
            assertTrue("the tag page shows its own Follow", FeedJobSupport.await(() -> {
                ListView page = (ListView) FeedJobSupport.shown(root, R.id.timeline_list);
                // The tag page is expected to put the tag's header, with its name and follow
                // button, as the first child of the shown timeline list. A missing or empty list
                // yields null, so the wait keeps polling.
                follow[0] = page == null || page.getChildCount() == 0 ? null : FeedJobSupport.shown(page.getChildAt(0), R.id.follow_button_layout);
                return follow[0] != null && FeedJobSupport.showsText(page.getChildAt(0), tag) && FeedJobSupport.showsText(follow[0], "Follow");
            }, 10000));
            com.brinoren.sfs.tenant.app.activity.StartSupport.screenshot(root, "sfs-tag-page");
            JobSupport.tap(follow[0], "Follow");
            // Uses the same relation count as the list test, so both screens store a follow the
            // same way.
            assertTrue("the follow is stored", FeedJobSupport.await(() -> follows(server) == 1, 10000));
            assertTrue("the button reads Following", FeedJobSupport.await(() -> FeedJobSupport.showsText(follow[0], "Following"), 10000));
            JobSupport.tap(follow[0], "Following");
            // Unfollowing must remove the relation, bringing the count back to 0 rather than
            // adding another record.
            assertTrue("the unfollow is stored", FeedJobSupport.await(() -> follows(server) == 0, 10000));
            assertTrue("the button reads Follow again", FeedJobSupport.await(() -> FeedJobSupport.showsText(follow[0], "Follow"), 10000));

            // a post's Menu opens its popup window, whose item reads as what it does
            JobSupport.touch(((ListView) FeedJobSupport.shown(root, R.id.timeline_list)).getChildAt(1).findViewById(R.id.fanfeed_detail_menu_button_layout));
            // The application shadow returns the most recently shown popup window, which here is
            // the menu just opened.
            android.widget.PopupWindow menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue("its popup window shows Report post", menu.isShowing() && FeedJobSupport.showsText(menu.getContentView().getRootView(), "Report post"));
        } finally {
            server.stop();
        }
    }

    /** The tags the test device's member follows. */
    private static long follows(SfsServer server) {
        // The member is looked up by the device id on every call; relations are matched by
        // comparing their subject to its membership_number.
        int member = server.memberOfDevice("feed-test-device").get("membership_number").getAsInt();
        return server.records("relations").stream().filter(r -> "tag_follow".equals(r.get("name").getAsString()) && r.get("subject").getAsInt() == member).count();
    }

    /** The test device's member made paying, then the home tab's tag list opened: its first tag row. */
    private static View openTagListPaying(SfsServer server, TopActivity activity) throws InterruptedException {
        // The member's status is changed on the server before the list opens, so the list loads
        // with that status already in place.
        server.setMemberStatus(server.memberOfDevice("feed-test-device").get("membership_number").getAsInt(), 1, "2099/12/31 00:00:00");
        return openTagList(activity);
    }

    /** Selects the home tab's tag list page and returns its first tag row. */
    private static View openTagList(TopActivity activity) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        assertTrue(FeedJobSupport.await(() -> FeedJobSupport.shown(root, R.id.tab_layout) != null, 10000));
        TabLayout tabs = (TabLayout) FeedJobSupport.shown(root, R.id.tab_layout);
        // The last tab is taken to be the tag list page.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        View[] row = new View[1];
        // Allocated once outside the poll and redrawn on each attempt; the root must already be
        // laid out, since createBitmap rejects a zero width or height.
        android.graphics.Bitmap screen = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        int[] at = new int[2];
        assertTrue("the tag list fills and its page slides in", FeedJobSupport.await(() -> {
            root.draw(new android.graphics.Canvas(screen)); // drawing runs the pager's slide to the selected page
            ListView list = (ListView) FeedJobSupport.shown(root, R.id.tag_list);
            if (list == null) return false;
            list.getLocationInWindow(at);
            // Rows are only taken once the list's left edge sits at x=0 in the window, meaning the
            // page has finished sliding in. Rows with a hidden hashtag layout are skipped.
            for (int i = 0; at[0] == 0 && i < list.getChildCount(); i++) {
                if (list.getChildAt(i).findViewById(R.id.taglist_tag_layout_hashtag).getVisibility() == View.VISIBLE) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        }, 15000));
        // Non-null here, since the wait above passes only after storing a row.
        return row[0];
    }
}

package com.brinoren.sfs.tenant.module.fanfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FanfeedDetailFragment;
import com.brinoren.sfs.tenant.module.music.fragment.MusicAlbumDetailFragment;
import com.brinoren.sfs.tenant.module.vod.fragment.VodDetailFragment;
import com.brinoren.sfs.tenant.module.webcontents.fragment.TicketDetailFragment;
import com.google.gson.JsonParser;
import com.brinoren.sfs.tenant.module.setting.JobSupport;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.PlayStoreShadow;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.inappbilling.activity.SubscriptionFlowActivity;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.sfs.SfsServer;

/** The home tab's timeline shows the fan feed the server has; its follow tab asks an unpaid member to register. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class HomeTimelineJobTest {

    @Test
    public void homeShowsTheTimeline() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        try (ActivityController<TopActivity> top = FeedJobSupport.openTop()) {
            TopActivity activity = top.get();
            ListView[] list = new ListView[1];
            assertTrue("the timeline fills", FeedJobSupport.await(() -> {
                list[0] = (ListView) activity.findViewById(R.id.timeline_list);
                return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getCount() > 0;
            }, 15000));
            String latest = server.records("feeds").stream().max(java.util.Comparator.comparingInt(f -> f.get("article_no").getAsInt()))
                    .get().get("body_text").getAsString();
            // its rows are laid out after the answer
            assertTrue("the newest article comes first", FeedJobSupport.await(() -> list[0].getChildCount() > 0 && FeedJobSupport.showsText(list[0].getChildAt(0), latest), 10000));
        } finally {
            server.stop();
        }
    }

    @Test
    public void theFollowTabAsksASignedOutMemberToRegister() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        try (ActivityController<TopActivity> top = FeedJobSupport.openTop()) {
            View root = top.get().getWindow().getDecorView();
            TabLayout tabs = FeedJobSupport.find(root, TabLayout.class);
            for (int i = 0; i < tabs.getTabCount(); i++) {
                if (top.get().getString(R.string.title_fragment_home_tab_follow).contentEquals(tabs.getTabAt(i).getText())) JobSupport.touch(tabs.getTabAt(i).view);
            }
            // the billing prompt, embedded in the follow timeline's container
            assertTrue(FeedJobSupport.await(() -> top.get().getSupportFragmentManager().getFragments().stream()
                    .flatMap(f -> f.getChildFragmentManager().getFragments().stream()).flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                    .anyMatch(f -> f instanceof InappbillingInduceFragment && f.getView() != null && ((View) f.getView().getParent()).getId() == R.id.timeline_main_layout), 10000));
        } finally {
            server.stop();
        }
    }

    /**
     * On the follow tab a paying member's "Find people to follow" opens the recommendations, which list
     * tags and members; a finger follows one of each (stored, the buttons turn to Following).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recommendationsListTagsAndMembersToFollow() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        try (ActivityController<TopActivity> first = FeedJobSupport.openTop();
             ActivityController<TopActivity> top = FeedJobSupport.reopenPaid(server, first.get())) {
            View page = tagAndMemberRecommended(top.get());
            StartSupport.assertTextsApart(page);
            int member = server.memberOfDevice("feed-test-device").get("membership_number").getAsInt();
            View tag = followButton(page, "#Hero"), user = followButton(page, "Aki");
            slidIn(tag);
            JobSupport.touch(tag);
            assertTrue("the tag's follow is stored", FeedJobSupport.await(() -> server.records("relations").stream().anyMatch(r -> "tag_follow".equals(r.get("name").getAsString())
                    && r.get("subject").getAsInt() == member && r.get("target").getAsInt() == 2), 10000));
            JobSupport.touch(user);
            assertTrue("the member's follow is stored", FeedJobSupport.await(() -> server.records("relations").stream().anyMatch(r -> "follow".equals(r.get("name").getAsString())
                    && r.get("subject").getAsInt() == member && r.get("target").getAsInt() == 2), 10000));
            assertTrue("both buttons read Following", FeedJobSupport.showsText(tag, "Following") && FeedJobSupport.showsText(user, "Following"));
        } finally {
            server.stop();
        }
    }

    /**
     * The membership of a member on the recommendations ends; a finger on a tag's Follow, then on a
     * member's Follow, shows the membership offer (its plans, reached by a finger), stores no follow, and each time the
     * back key leaves the offer for the recommendations.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp", shadows = {PlayServicesAvailableShadow.class, PlayStoreShadow.class}, instrumentedPackages = "com.google.android.gms.common")
    public void anUnpaidMembersFollowInTheRecommendationsShowsTheOffer() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        try (ActivityController<TopActivity> first = FeedJobSupport.openTop();
             ActivityController<TopActivity> top = FeedJobSupport.reopenPaid(server, first.get())) {
            View root = top.get().getWindow().getDecorView();
            View page = tagAndMemberRecommended(top.get());
            int member = server.memberOfDevice("feed-test-device").get("membership_number").getAsInt();
            server.setMemberStatus(member, 0, null);  // the membership ends
            for (String row : new String[]{"#Hero", "Aki"}) {
                View follow = followButton(page, row);
                slidIn(follow);
                JobSupport.touch(follow);
                Intent offer = StartSupport.awaitStartedActivity(SubscriptionFlowActivity.class, 10000);
                assertTrue("the offer opens for " + row, offer != null);
                try (ActivityController<SubscriptionFlowActivity> flow = Robolectric.buildActivity(SubscriptionFlowActivity.class, offer).setup()) {
                    Button monthly = flow.get().findViewById(R.id.btn_do_purchase_left);
                    assertTrue("the offer shows its plans", StartSupport.await(() -> monthly.isShown() && !ShadowDialog.getLatestDialog().isShowing(), 10000));
                    StartSupport.touch(monthly);  // a finger reaches the plan; the store refuses it
                    StartSupport.backKey(flow.get().getWindow().getDecorView());
                }
                assertTrue("back on the recommendations", FeedJobSupport.drawUntil(root, () -> page.isShown() && top.get().getSupportFragmentManager().getFragments().stream()
                        .noneMatch(f -> f instanceof InappbillingInduceFragment), 10000));
            }
            assertTrue("no follow is stored", server.records("relations").stream().noneMatch(r -> r.get("subject").getAsInt() == member));
            assertTrue("the app's requests are answered", FeedJobSupport.await(StartSupport::requestsAnswered, 15000));
        } finally {
            server.stop();
        }
    }

    /** The recommendations opened by findPeople, once they list the tag "#Hero" and the member "Aki" (drawn as they come). */
    private static View tagAndMemberRecommended(TopActivity top) throws InterruptedException {
        findPeople(top);
        View[] page = new View[1];
        assertTrue("the recommendations list tags and members", FeedJobSupport.drawUntil(top.getWindow().getDecorView(), () -> (page[0] = recommendations(top)) != null
                && FeedJobSupport.showsText(page[0], "#Hero") && FeedJobSupport.showsText(page[0], "Aki"), 15000));
        return page[0];
    }

    /** Waits (up to 5 s, drawing) until the sliding-in screen has the button's centre on the window. */
    private static void slidIn(View button) throws InterruptedException {
        FeedJobSupport.drawUntil(button.getRootView(), () -> { Rect r = new Rect(); return button.getGlobalVisibleRect(r) && r.contains(place(button).centerX(), place(button).centerY()); }, 5000);
    }

    /** A finger on the home's follow tab, then on its offer to find people, which opens the recommendations. */
    private static void findPeople(TopActivity top) throws InterruptedException {
        View root = top.getWindow().getDecorView();
        TabLayout tabs = FeedJobSupport.find(root, TabLayout.class);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (top.getString(R.string.title_fragment_home_tab_follow).contentEquals(tabs.getTabAt(i).getText())) JobSupport.touch(tabs.getTabAt(i).view);
        }
        View[] find = new View[1];
        assertTrue("the follow tab offers to find people", FeedJobSupport.drawUntil(root, () -> (find[0] = onScreen(root, R.id.register_button_layout)) != null, 10000));
        JobSupport.touch(find[0]);
    }

    /** The recommendations screen's view, or null. */
    private static View recommendations(TopActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.FanFeedRecommendFollowFragment)
                .findFirst().map(Fragment::getView).orElse(null);
    }

    /** The shown view of the id whose centre lies on the window (the page the pager shows), or null. */
    private static View onScreen(View root, int id) {
        java.util.List<View> all = new java.util.ArrayList<>();
        collectById(root, id, all);
        for (View v : all) {
            Rect r = place(v);
            if (v.getWidth() > 0 && r.centerX() >= 0 && r.centerX() < root.getWidth()) return v;
        }
        return null;
    }

    private static void collectById(View v, int id, java.util.List<View> out) {
        if (!v.isShown()) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectById(((ViewGroup) v).getChildAt(i), id, out);
    }

    /** The follow button of the recommendations' row that reads the text. */
    private static View followButton(View root, String text) {
        View row = JobSupport.findAll(root, text).get(0);
        while (row.findViewById(R.id.follow_button_layout) == null) row = (View) row.getParent();
        return row.findViewById(R.id.follow_button_layout);
    }

    /**
     * Links: an article with one link of each kind shows on the timeline folded with its "more"; a finger opens
     * it, and it shows one "Open link" per link and the row's Like, Comment, Share and Menu once (no two controls
     * overlap in its PNG); each Open link opens its target, the any link too.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void articleWithLinksOpensEachLink() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        try {
            int articleNo = server.records("feeds").stream().mapToInt(f -> f.get("article_no").getAsInt()).max().getAsInt() + 1;
            server.addRecord("feeds", JsonParser.parseString("{'article_no': " + articleNo + ", 'feed_type': 1, 'membership_number': 2,"
                    + " 'membership_id': 2, 'nickname': 'Aki', 'icon': '" + server.base() + "/thumbnails/m2.png', 'article_title': '',"
                    + " 'body_text': 'Links for the weekend', 'item_seqs': [], 'hash_tag_info': [], 'article_date': '2026/12/07 10:00:00',"
                    + " 'iine_count': 0, 'comment_count': 0, 'members_only_flg': 0, 'draft_flg': 0, 'translatable': 0,"
                    + " 'external_links': [{'external_link_label': 'Studio site', 'external_link_url': '" + server.base() + "/web/studio'}],"
                    + " 'internal_links': [{'intenal_link_label': 'Season start', 'internal_link_article_no': 1, 'internal_link_members_only_flg': 0}],"
                    + " 'contents_links': [{'contents_label': 'Episode 1', 'contents_kind': 1, 'contents_id': 101}],"
                    + " 'web_contents_links': [{'web_contents_label': 'Fan meeting', 'web_contents_kind': 'event', 'web_contents_id': 601}],"
                    + " 'fannews_links': [{'fannews_article_label': 'Playlist of Aki', 'fannews_article_no': 5}],"
                    + " 'any_link_label': 'Theme Songs', 'any_link_uri': 'musicalbum:pack_contents_id=301'}").getAsJsonObject());
            try (ActivityController<TopActivity> first = FeedJobSupport.openTop();
                 // a paying member (a linked fan article is for members) opens the top screen again
                 ActivityController<TopActivity> top = FeedJobSupport.reopenPaid(server, first.get())) {
                TopActivity activity = top.get();
                View root = activity.getWindow().getDecorView();

                assertTrue("the article shows folded: its links wait behind its more", FeedJobSupport.await(() -> {
                    View r = FeedJobSupport.row(root, "Links for the weekend");
                    return r != null && FeedJobSupport.shown(r, R.id.moresee_text) != null && !r.findViewById(R.id.external_links_row_layout).isShown();
                }, 15000));
                View row = openedRow(root, "Links for the weekend");
                for (String word : new String[]{"Like", "Comment", "Share", "Menu"}) {
                    assertEquals("the row shows " + word + " once", 1, JobSupport.findAll(row, word).size());
                }
                assertEquals("one Open link per link", 5, JobSupport.findAll(row, "Open link").size());
                for (String label : new String[]{"Studio site", "Season start", "Episode 1", "Fan meeting", "Playlist of Aki", "Theme Songs"}) {
                    assertTrue("the link label shows: " + label, FeedJobSupport.showsText(row, label));
                }
                ListView list = (ListView) FeedJobSupport.shown(root, R.id.timeline_list);
                list.scrollListBy(place(row.findViewById(R.id.external_links_row_layout)).top - place(list).top - 60);  // the user scrolls to the links
                FeedJobSupport.idle(500);
                StartSupport.screenshot(root, "sfs-article-links");
                assertNoOverlap(row);

                // each link opens its target: the external one as a web address, the others as the app's screens
                openLink(root, R.id.external_links_row_layout);
                Intent web = FeedJobSupport.nextStarted(5000);
                assertEquals(Intent.ACTION_VIEW, web.getAction());
                assertEquals(server.base() + "/web/studio", web.getDataString());
                Object[][] inner = {
                        {R.id.internal_link_row_layout, FanfeedDetailFragment.class},
                        {R.id.contents_links_row_layout, VodDetailFragment.class},
                        {R.id.web_contents_links_row_layout, TicketDetailFragment.class},
                        {R.id.fannews_links_row_layout, FanfeedDetailFragment.class},
                };
                for (Object[] link : inner) {
                    openLink(root, (Integer) link[0]);
                    Class<?> target = (Class<?>) link[1];
                    assertTrue("the link opens " + target.getSimpleName(), FeedJobSupport.await(() -> shownFragment(activity, target), 10000));
                    activity.onBackPressed();
                    assertTrue("back on the timeline", FeedJobSupport.await(() -> !shownFragment(activity, target), 10000));
                }
                View again = openedRow(root, "Links for the weekend");
                JobSupport.touch(again.findViewById(R.id.any_link_url_layout));
                assertTrue("the any link opens the album", FeedJobSupport.await(() -> shownFragment(activity, MusicAlbumDetailFragment.class), 10000));
            }
        } finally {
            server.stop();
        }
    }

    /** The timeline row showing text, opened by a finger on its "See more" where it is folded; its links show. */
    private static View openedRow(View root, String text) throws InterruptedException {
        View[] row = new View[1];
        assertTrue("the timeline shows the row folded with its more", FeedJobSupport.await(() -> {
            row[0] = FeedJobSupport.row(root, text);
            return row[0] != null && (FeedJobSupport.shown(row[0], R.id.moresee_text) != null || row[0].findViewById(R.id.external_links_row_layout).isShown());
        }, 15000));
        if (FeedJobSupport.shown(row[0], R.id.moresee_text) != null) JobSupport.touch(row[0].findViewById(R.id.moresee_layout));
        assertTrue("the row opens", FeedJobSupport.drawUntil(root, () -> row[0].findViewById(R.id.external_links_row_layout).isShown() && FeedJobSupport.shown(row[0], R.id.moresee_text) == null, 10000));
        return row[0];
    }

    /** Taps the Open link of the row's link of that kind (the row opened first). */
    private static void openLink(View root, int rowLayout) throws InterruptedException {
        View row = openedRow(root, "Links for the weekend");
        View links = row.findViewById(rowLayout);
        assertEquals(1, JobSupport.findAll(links, "Open link").size());
        JobSupport.touch(JobSupport.findAll(links, "Open link").get(0));
    }

    private static boolean shownFragment(TopActivity activity, Class<?> type) {
        return shown(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static boolean shown(java.util.List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isVisible() && f.getView() != null && f.getView().isShown()) return true;
            if (f.isAdded() && shown(f.getChildFragmentManager().getFragments(), type)) return true;
        }
        return false;
    }

    /** No two shown texts or clickable views of the row (that are not nested) overlap on the screen. */
    private static void assertNoOverlap(View row) {
        java.util.List<View> controls = new java.util.ArrayList<>();
        collect(row, controls);
        for (int i = 0; i < controls.size(); i++) {
            for (int j = i + 1; j < controls.size(); j++) {
                View a = controls.get(i), b = controls.get(j);
                if (nested(a, b) || nested(b, a)) continue;
                Rect ra = place(a), rb = place(b);
                assertTrue("overlap: " + describe(a) + " " + ra + " and " + describe(b) + " " + rb, !Rect.intersects(ra, rb));
            }
        }
    }

    private static Rect place(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    private static void collect(View v, java.util.List<View> out) {
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) return;
        if ((v instanceof TextView && ((TextView) v).getText().length() > 0) || v.hasOnClickListeners()) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private static boolean nested(View outer, View inner) {
        for (View v = inner; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) if (v == outer) return true;
        return false;
    }

    private static String describe(View v) {
        return v.getClass().getSimpleName() + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "")
                + (v.getId() != View.NO_ID ? " @" + v.getResources().getResourceEntryName(v.getId()) : "");
    }

    /**
     * A member's page opened by a finger from the recommendations covers my own page beneath it (a finger
     * at my page's Member card reaches only the member's page); a finger on its Follow follows the member (stored), and
     * back leaves the member's page. My page then shows its own header, and again after the member's
     * page is opened a second time from the recommendations and left by back.
     */
    @Test
    public void aMemberFromTheRecommendationsCoversMyPage() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        try (ActivityController<TopActivity> first = FeedJobSupport.openTop();
             ActivityController<TopActivity> top = FeedJobSupport.reopenPaid(server, first.get())) {
            View root = top.get().getWindow().getDecorView();
            findPeople(top.get());
            assertTrue("the recommendations list members", FeedJobSupport.drawUntil(root, () -> recommendations(top.get()) != null && FeedJobSupport.showsText(recommendations(top.get()), "Aki"), 15000));
            JobSupport.tap(recommendations(top.get()), "Aki");
            java.util.List<View> pages = new java.util.ArrayList<>();
            assertTrue("the member's page opens over my own", FeedJobSupport.await(() -> {
                pages.clear();
                top.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageFragment
                        && f.getView() != null).forEach(f -> pages.add(f.getView()));
                return pages.size() == 2 && FeedJobSupport.showsText(pages.get(1), "Follow") && pages.get(0).findViewById(R.id.member_cert_button).getWidth() > 0
                        && JobSupport.shownTexts(pages.get(1)).contains("Aki's page");  // the member's info has come
            }, 15000));
            assertEquals("the member's page is opaque", android.graphics.PixelFormat.OPAQUE, pages.get(1).getBackground().getOpacity());
            StartSupport.touch(pages.get(0).findViewById(R.id.member_cert_button), pages.get(1));  // the touch at my Member card is the member's page's
            JobSupport.tap(pages.get(1), "Follow");
            int member = server.memberOfDevice("feed-test-device").get("membership_number").getAsInt();
            assertTrue("the follow is stored", FeedJobSupport.await(() -> server.records("relations").stream().anyMatch(r -> "follow".equals(r.get("name").getAsString())
                    && r.get("subject").getAsInt() == member && r.get("target").getAsInt() == 2), 10000));
            assertTrue("the page reads Following", FeedJobSupport.showsText(pages.get(1), "Following"));
            top.get().onBackPressed();
            assertTrue("back leaves the member's page", FeedJobSupport.await(() -> !pages.get(1).isShown(), 5000));
            assertTrue("my page shows its own header", FeedJobSupport.drawUntil(root, () -> showsMyPage(top.get()), 5000));
            // the member's page opened again from the recommendations (the home tab), and back again
            JobSupport.openTab(top.get(), com.brinoren.sfs.tenant.app.TenantApplication.TASK.HOME);
            JobSupport.tap(recommendations(top.get()), "Aki");
            // left once the member's info has come (it reads Following), as the first time: a request left running reached the next test
            assertTrue("the member's page opens again", FeedJobSupport.await(() -> !showsMyPage(top.get()) && myPages(top.get()).stream().anyMatch(p -> JobSupport.shownTexts(p).contains("Aki's page")
                    && FeedJobSupport.showsText(p, "Following")), 15000));
            top.get().onBackPressed();
            assertTrue("my page shows its own header again", FeedJobSupport.drawUntil(root, () -> showsMyPage(top.get()), 5000));
            // shown again after the follow, my page loads its info anew: left once that has come, as a user waits out its indicator
            assertTrue("my page's reload is answered", FeedJobSupport.await(StartSupport::requestsAnswered, 15000));
        } finally {
            server.stop();
        }
    }

    /** The views of the my-page screens (mine, a member's) that have one. */
    private static java.util.List<View> myPages(TopActivity top) {
        return top.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageFragment
                && f.getView() != null).map(Fragment::getView).collect(java.util.stream.Collectors.toList());
    }

    /** Only my own page has a view, shown, under its own header ("My page"), the window's bar hidden. */
    private static boolean showsMyPage(TopActivity top) {
        java.util.List<View> pages = myPages(top);
        TextView title = top.findViewById(R.id.header_title);
        return pages.size() == 1 && pages.get(0).isShown() && !JobSupport.shownTexts(pages.get(0)).contains("Aki's page")
                && title.isShown() && top.getString(R.string.mypage_title).contentEquals(title.getText()) && !top.getSupportActionBar().isShowing();
    }
}

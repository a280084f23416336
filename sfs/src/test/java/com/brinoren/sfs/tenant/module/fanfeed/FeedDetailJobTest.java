package com.brinoren.sfs.tenant.module.fanfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import android.app.AlertDialog;

import com.brinoren.sfs.libapi.bean.request.RegistSFSUserInfoRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.PostFCTFeedV2RequestBean;
import com.brinoren.sfs.libapi.task.RegistSFSUserInfoTask;
import com.brinoren.sfs.libapi.task.renewal.PostFCTFeedV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.PostReportActivity;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FanfeedDetailFragment;
import com.brinoren.sfs.tenant.module.renewal.post.activity.PostTopActivity;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import stubs.sfs.SfsServer;

/**
 * Job 4: a member's fresh post liked and commented from the timeline by finger; its article shows each comment sent
 * from its comment box once its list has loaded, and its own like and comment controls work; back from it, the
 * timeline shows the comment count; the timeline read again shows the like and the comments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class FeedDetailJobTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void freshPostIsLikedAndCommentedFromTheTimeline() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        try (ActivityController<TopActivity> top = FeedJobSupport.openTop()) {
            TopActivity activity = top.get();
            // a paying member with a nickname may post, like and comment
            int member = server.memberOfDevice("feed-test-device").get("membership_number").getAsInt();
            server.setMemberStatus(member, 1, "2099/12/31 00:00:00");
            RegistSFSUserInfoRequestBean profile = new RegistSFSUserInfoRequestBean();
            profile.setUsername("Mika");
            new RegistSFSUserInfoTask().execute(profile);
            assertTrue(FeedJobSupport.await(() -> server.memberOfDevice("feed-test-device").has("nickname"), 10000));

            View root = activity.getWindow().getDecorView();
            assertTrue("the timeline fills", FeedJobSupport.await(() -> {
                ListView list = (ListView) FeedJobSupport.shown(root, R.id.timeline_list);
                return list != null && list.getChildCount() > 0;
            }, 15000));
            FeedJobSupport.nextStarted(500); // the intro of the first start
            JobSupport.touch(activity.findViewById(R.id.post_button_layout));
            try (ActivityController<PostTopActivity> posting = Robolectric.buildActivity(PostTopActivity.class, FeedJobSupport.nextStarted(10000)).setup()) {
                ((EditText) posting.get().findViewById(R.id.post_top_text)).setText("First day at the studio");
                JobSupport.touch(posting.get().findViewById(R.id.actionbar_title_right_button_layout));
                assertTrue("the post is sent", FeedJobSupport.await(() -> posting.get().isFinishing(), 10000));
            }
            // the app returns to a new home screen, whose timeline is headed by the fresh post
            assertTrue("the fresh post heads the timeline", FeedJobSupport.await(() -> {
                ListView list = (ListView) FeedJobSupport.shown(root, R.id.timeline_list);
                return list != null && list.getChildCount() > 0 && FeedJobSupport.showsText(list.getChildAt(0), "First day at the studio");
            }, 15000));
            int articleNo = server.records("feeds").stream().mapToInt(f -> f.get("article_no").getAsInt()).max().getAsInt();
            View row = ((ListView) FeedJobSupport.shown(root, R.id.timeline_list)).getChildAt(0);
            JobSupport.touch(row.findViewById(R.id.iine_do_layout));
            assertTrue("the like is stored", FeedJobSupport.await(() -> liked(server, articleNo), 10000));
            JobSupport.touch(row.findViewById(R.id.comment_do_layout));

            // the article opens with its comment box; each comment sent shows in its comment list (not the input box)
            for (String comment : new String[]{"Great episode", "See you next week"}) {
                assertTrue("the comment box is ready", FeedJobSupport.await(() -> {
                    View edit = FeedJobSupport.shown(root, R.id.editText);
                    View comments = FeedJobSupport.shown(root, R.id.fanfeed_detail_comment_list_layout);
                    return edit != null && edit.isFocusable() && comments != null && FeedJobSupport.shown(root, R.id.iine_do_layout) != null;
                }, 15000));
                ((EditText) FeedJobSupport.shown(root, R.id.editText)).setText(comment);
                JobSupport.touch(FeedJobSupport.shown(root, R.id.postfeed_image));
                assertTrue("the comment is read back in the article: " + comment, FeedJobSupport.await(() -> {
                    View comments = FeedJobSupport.shown(root, R.id.fanfeed_detail_comment_list_layout);
                    return comments != null && FeedJobSupport.showsText(comments, comment);
                }, 15000));
                if (comment.startsWith("Great")) JobSupport.touch(FeedJobSupport.shown(root, R.id.comment_do_layout)); // the article's own comment control
            }
            // the article's own like: taken back, then given again
            JobSupport.touch(FeedJobSupport.shown(root, R.id.iine_do_layout));
            assertTrue("the like is taken back", FeedJobSupport.await(() -> !liked(server, articleNo), 10000));
            JobSupport.touch(FeedJobSupport.shown(root, R.id.iine_do_layout));
            assertTrue("the like is stored again", FeedJobSupport.await(() -> liked(server, articleNo), 10000));
            StartSupport.screenshot(root, "sfs-article-detail");

            // back from the article: the timeline, its row with the new comment count
            activity.onBackPressed();
            assertTrue("back from the article shows the timeline with the comments", FeedJobSupport.await(() -> {
                ListView list = (ListView) FeedJobSupport.shown(root, R.id.timeline_list);
                return list != null && list.getChildCount() > 0 && FeedJobSupport.showsText(list.getChildAt(0), "First day at the studio")
                        && "2".equals(((TextView) list.getChildAt(0).findViewById(R.id.feed_list_item_comment_count)).getText().toString());
            }, 15000));
            FeedJobSupport.idle(1000);  // layouts of the timeline after the article left

            // the timeline read again (a new visit of the top screen) shows the like and the comments
            try (ActivityController<TopActivity> again = Robolectric.buildActivity(TopActivity.class, activity.getIntent()).setup()) {
                View root2 = again.get().getWindow().getDecorView();
                assertTrue(FeedJobSupport.await(() -> {
                    ListView l = (ListView) FeedJobSupport.shown(root2, R.id.timeline_list);
                    return l != null && l.getChildCount() > 0;
                }, 15000));
                View first = ((ListView) FeedJobSupport.shown(root2, R.id.timeline_list)).getChildAt(0);
                assertEquals("1", ((TextView) first.findViewById(R.id.feed_list_item_iine_count)).getText().toString());
                assertEquals("2", ((TextView) first.findViewById(R.id.feed_list_item_comment_count)).getText().toString());
            }
        } finally {
            server.stop();
        }
    }

    private static boolean liked(SfsServer server, int articleNo) {
        return server.records("relations").stream().anyMatch(r ->
                "feed_iine".equals(r.get("name").getAsString()) && r.get("target").getAsInt() == articleNo);
    }

    /** Job 4, the author's delete: the own article's detail offers delete in its action bar; confirmed, the server no longer has it. */
    @Test
    public void ownArticleIsDeletedFromItsDetail() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        try (ActivityController<TopActivity> top = FeedJobSupport.openTop()) {
            TopActivity activity = top.get();
            int member = server.memberOfDevice("feed-test-device").get("membership_number").getAsInt();
            server.setMemberStatus(member, 1, "2099/12/31 00:00:00");
            PostFCTFeedV2RequestBean post = new PostFCTFeedV2RequestBean();
            post.setBody_text("Posted by mistake");
            post.setDraft_flg(0);
            new PostFCTFeedV2Task().execute(post);
            assertTrue(FeedJobSupport.await(() -> server.records("feeds").stream().anyMatch(f -> "Posted by mistake".equals(f.get("body_text").getAsString())), 10000));
            int articleNo = server.records("feeds").stream().filter(f -> "Posted by mistake".equals(f.get("body_text").getAsString()))
                    .findFirst().get().get("article_no").getAsInt();

            activity.startMyFragment(FanfeedDetailFragment.createInstance(articleNo, 1));
            View root = activity.getWindow().getDecorView();
            assertTrue("the author's delete button shows", FeedJobSupport.await(() -> FeedJobSupport.shown(root, R.id.actionbar_feed_detail_delete_layout) != null, 15000));
            JobSupport.touch(FeedJobSupport.shown(root, R.id.actionbar_feed_detail_delete_layout));
            StartSupport.touch(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
            assertTrue("the article is deleted", FeedJobSupport.await(() -> server.records("feeds").stream().noneMatch(f -> f.get("article_no").getAsInt() == articleNo), 10000));
        } finally {
            server.stop();
        }
    }

    /**
     * Job 4, report: another member's article reported from its timeline row's menu; the report screen's Report button
     * (in its action bar) refuses an empty reason and sends a reason to the server.
     */
    @Test
    public void articleIsReportedFromTheTimeline() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        try (ActivityController<TopActivity> first = FeedJobSupport.openTop();
             ActivityController<TopActivity> top = FeedJobSupport.reopenPaid(server, first.get())) {
            View root = top.get().getWindow().getDecorView();
            com.google.gson.JsonObject article = server.records("feeds").stream().max(java.util.Comparator.comparingInt(f -> f.get("article_no").getAsInt())).get();
            int articleNo = article.get("article_no").getAsInt();
            assertTrue("the row of another member's article shows its menu", FeedJobSupport.await(() -> {
                View row = FeedJobSupport.row(root, article.get("body_text").getAsString());
                return row != null && FeedJobSupport.shown(row, R.id.fanfeed_detail_menu_button_layout) != null;
            }, 15000));
            JobSupport.touch(FeedJobSupport.row(root, article.get("body_text").getAsString()).findViewById(R.id.fanfeed_detail_menu_button_layout));
            // the row's menu: Robolectric shows no popup window a finger could reach, so its item is chosen through its listener
            android.widget.PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
            org.robolectric.Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_ffdetail_report));
            android.content.Intent report = FeedJobSupport.nextStarted(5000);
            try (ActivityController<PostReportActivity> reporting = Robolectric.buildActivity(PostReportActivity.class, report).setup()) {
                View screen = reporting.get().getWindow().getDecorView();
                assertTrue("the report screen shows its title", FeedJobSupport.await(() -> FeedJobSupport.showsText(screen, "title activity postreport"), 5000));
                JobSupport.tap(screen, "fanfeed post report menu report");
                assertEquals("an empty reason is refused", "fanfeed confirm post report required", ShadowToast.getTextOfLatestToast());
                assertTrue(server.records("reports").isEmpty());
                ((EditText) reporting.get().findViewById(R.id.fanfeed_post_report_edit_body)).setText("Spam");
                JobSupport.tap(screen, "fanfeed post report menu report");
                assertTrue("the report is stored", FeedJobSupport.await(() -> server.records("reports").stream()
                        .anyMatch(r -> "Spam".equals(r.get("reason").getAsString()) && r.get("article_no").getAsInt() == articleNo), 10000));
                assertTrue("the report screen closes", FeedJobSupport.await(() -> reporting.get().isFinishing(), 5000));
            }
        } finally {
            server.stop();
        }
    }
}

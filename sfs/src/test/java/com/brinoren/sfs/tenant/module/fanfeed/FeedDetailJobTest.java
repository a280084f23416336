package com.brinoren.sfs.tenant.module.fanfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import android.app.AlertDialog;

import com.brinoren.sfs.libapi.bean.renewal.data.feed_info;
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
import com.brinoren.sfs.tenant.module.fanfeed.renewal.activity.FanfeedDetailPhotoDisplayActivity;
import com.brinoren.sfs.tenant.module.renewal.post.activity.PostFeedTopChoiceActivity;
import com.brinoren.sfs.tenant.module.renewal.post.activity.PostTopActivity;
import com.brinoren.sfs.tenant.module.renewal.post.fragment.PostFeedDeviceChoiceFragment;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.sfs.SfsServer;

/**
 * A member's fresh post liked and commented from the timeline by finger; its article shows each comment sent
 * from its comment box once its list has loaded, and its own like and comment controls work; back from it, the
 * timeline shows the comment count; the timeline read again shows the like and the comments; a reply to a comment
 * shows indented under it, also when the article is opened again; the comment deleted, its reply goes with it (not
 * listed as a comment of its own) and the count drops to the one comment left.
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
            FeedJobSupport.awaitIntro();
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
            // the article turns its like off on the answer (the server has it first): a finger before then took it back again
            assertTrue("the article shows the like taken back", FeedJobSupport.await(() ->
                    FeedJobSupport.shown((View) FeedJobSupport.shown(root, R.id.iine_do_layout).getParent(), R.id.iine_do_icon_n) != null, 10000));
            JobSupport.touch(FeedJobSupport.shown(root, R.id.iine_do_layout));
            assertTrue("the like is stored again", FeedJobSupport.await(() -> liked(server, articleNo), 10000));
            StartSupport.screenshot(root, "sfs-article-detail");
            StartSupport.assertTextsApart(root);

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
                StartSupport.closeAnnouncement(again.get());  // the new visit shows the announcement popup
                View root2 = again.get().getWindow().getDecorView();
                assertTrue(FeedJobSupport.await(() -> {
                    ListView l = (ListView) FeedJobSupport.shown(root2, R.id.timeline_list);
                    return l != null && l.getChildCount() > 0;
                }, 15000));
                View first = ((ListView) FeedJobSupport.shown(root2, R.id.timeline_list)).getChildAt(0);
                assertEquals("1", ((TextView) first.findViewById(R.id.feed_list_item_iine_count)).getText().toString());
                assertEquals("2", ((TextView) first.findViewById(R.id.feed_list_item_comment_count)).getText().toString());

                // a reply by finger (the second comment's Reply, text, send) shows under that comment, also when the article is opened again
                for (int visit = 1; visit <= 2; visit++) {
                    JobSupport.touch(FeedJobSupport.row(root2, "First day at the studio").findViewById(R.id.comment_do_layout));
                    assertTrue("the article lists the comment", FeedJobSupport.await(() -> commentBlock(root2, "See you next week") != null, 15000));
                    if (visit == 1) {
                        JobSupport.touch(FeedJobSupport.shown(commentBlock(root2, "See you next week"), R.id.comment_reply_text));
                        ((EditText) FeedJobSupport.shown(root2, R.id.editText)).setText("Me too");
                        JobSupport.touch(FeedJobSupport.shown(root2, R.id.postfeed_image));
                    }
                    assertTrue("visit " + visit + ": the reply shows under its comment, not as a comment of its own", FeedJobSupport.await(() -> {
                        ViewGroup block = commentBlock(root2, "See you next week");
                        return block != null && block.getChildCount() == 2 && FeedJobSupport.showsText(block.getChildAt(1), "Me too") && commentBlock(root2, "Me too") == null
                                && block.getChildAt(1).findViewById(R.id.fanfeed_detail_user_icon).getLeft() > block.getChildAt(0).findViewById(R.id.fanfeed_detail_user_icon).getLeft();  // indented
                    }, 15000));
                    if (visit == 1) StartSupport.screenshot(root2, "sfs-article-reply");
                    if (visit == 2) {  // the member deletes the comment (its row's delete, confirmed): its reply goes with it
                        JobSupport.touch(FeedJobSupport.shown(commentBlock(root2, "See you next week").getChildAt(0), R.id.fanfeed_detail_delete_layout));
                        StartSupport.touch(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
                        assertTrue("the comment is gone, its reply not left as a comment of its own", FeedJobSupport.await(() -> otherCommentOnly(root2), 15000));
                    }
                    again.get().onBackPressed();
                    assertTrue("back on the timeline", FeedJobSupport.await(() -> FeedJobSupport.row(root2, "First day at the studio") != null, 15000));
                }
                assertTrue("the timeline counts the one comment left", FeedJobSupport.await(() -> "1".equals(((TextView) FeedJobSupport.row(root2, "First day at the studio")
                        .findViewById(R.id.feed_list_item_comment_count)).getText().toString()), 15000));
                JobSupport.touch(FeedJobSupport.row(root2, "First day at the studio").findViewById(R.id.comment_do_layout));
                assertTrue("opened again, the article lists the other comment only", FeedJobSupport.await(() -> otherCommentOnly(root2), 15000));
            }
        } finally {
            server.stop();
        }
    }

    /**
     * A device photo: the comment box's attach opens the choice screen on its device tab, which asks for the
     * photo permission (its explanation's OK by finger, then the system's prompt, which the user allows) and lists the
     * device's photo; on the next attach the photo shows at once and a finger chooses it.
     */
    @Test
    public void devicePhotoIsChosenOnceAllowed() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        Robolectric.setupContentProvider(DevicePhotos.class, "media");
        try (ActivityController<TopActivity> first = FeedJobSupport.openTop();
             ActivityController<TopActivity> top = FeedJobSupport.reopenPaid(server, first.get())) {
            TopActivity activity = top.get();
            View root = activity.getWindow().getDecorView();
            openCommentBox(server, activity);
            for (int visit = 1; visit <= 2; visit++) {
                JobSupport.touch(FeedJobSupport.shown(root, R.id.collection_list_image));
                Intent choice = FeedJobSupport.nextStarted(5000);
                assertEquals(PostFeedTopChoiceActivity.class.getName(), choice.getComponent().getClassName());
                try (ActivityController<PostFeedTopChoiceActivity> choosing = Robolectric.buildActivity(PostFeedTopChoiceActivity.class, choice).setup()) {
                    android.app.Application app = RuntimeEnvironment.getApplication();
                    if (visit == 1) {
                        // the explanation, then the system's prompt for what the app asks: the user allows
                        // the membership check's progress dialog (no buttons) comes first; the explanation follows its answer
                        assertTrue("the device tab explains the permission", FeedJobSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                                && ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).isShown(), 10000));
                        StartSupport.touch(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
                        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = org.robolectric.Shadows.shadowOf(choosing.get()).getLastRequestedPermission();
                        assertTrue("the app asks for a photo permission", asked != null && asked.requestedPermissions.length > 0);
                        org.robolectric.Shadows.shadowOf(app).grantPermissions(asked.requestedPermissions);
                        int[] granted = new int[asked.requestedPermissions.length];
                        choosing.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
                    }
                    // the tabs come with the membership check's answer (on visit 2 nothing else waited for it)
                    View[] page = new View[1];
                    assertTrue("visit " + visit + ": the device tab shows", FeedJobSupport.await(() -> (page[0] = choosing.get().getSupportFragmentManager().getFragments().stream()
                            .filter(x -> x instanceof PostFeedDeviceChoiceFragment).findFirst().map(x -> x.getView()).orElse(null)) != null, 10000));
                    android.widget.GridView grid = page[0].findViewById(R.id.postfeed_choice_collection_grid);
                    assertTrue("visit " + visit + ": the device tab lists the device's photo", FeedJobSupport.await(() -> grid.isShown() && grid.getChildCount() == 1, 10000));
                    if (visit == 2) {
                        StartSupport.touch(grid.getChildAt(0), grid);  // the grid takes a cell's touch and clicks the cell
                        FeedJobSupport.idle(500);
                        assertTrue("the photo is chosen", FeedJobSupport.showsText(choosing.get().getWindow().getDecorView(), "Select(1/1)"));
                    }
                    JobSupport.touch(((android.view.ViewGroup) choosing.get().getSupportActionBar().getCustomView()).findViewById(R.id.actionbar_title_right_button_text));
                    assertTrue(choosing.get().isFinishing());
                }
            }
        } finally {
            server.stop();
        }
    }

    /** A nickname for the member (a comment needs one); the newest article opened from its timeline row's Comment, its comment box ready. */
    private static int openCommentBox(SfsServer server, TopActivity activity) throws InterruptedException {
        RegistSFSUserInfoRequestBean profile = new RegistSFSUserInfoRequestBean();
        profile.setUsername("Mika");
        RegistSFSUserInfoTask task = new RegistSFSUserInfoTask();
        task.execute(profile);
        // the app's answer awaited, not only the server's record: the answer's reload broadcast (sent after every POST)
        // would otherwise land on the article opened next and reload it when it next resumes
        assertTrue(FeedJobSupport.await(() -> task.getStatus() == android.os.AsyncTask.Status.FINISHED && server.memberOfDevice("feed-test-device").has("nickname"), 10000));
        View root = activity.getWindow().getDecorView();
        com.google.gson.JsonObject article = server.records("feeds").stream().max(java.util.Comparator.comparingInt(f -> f.get("article_no").getAsInt())).get();
        assertTrue("the timeline fills", FeedJobSupport.await(() -> FeedJobSupport.row(root, article.get("body_text").getAsString()) != null, 15000));
        JobSupport.touch(FeedJobSupport.row(root, article.get("body_text").getAsString()).findViewById(R.id.comment_do_layout));
        assertTrue("the article opens with its comment box", FeedJobSupport.await(() -> {
            View edit = FeedJobSupport.shown(root, R.id.editText);
            return edit != null && edit.isFocusable() && FeedJobSupport.shown(root, R.id.fanfeed_detail_comment_list_layout) != null;
        }, 15000));
        return article.get("article_no").getAsInt();
    }

    /**
     * The lists of an article: a finger on a timeline row's like count lists the members who liked it (another
     * member with a Follow button, the member's own row without one); the seed article opened from its row's Comment
     * lists its comment.
     */
    @Test
    public void likesListAndSeedCommentShow() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        server.addRecord("feeds", com.google.gson.JsonParser.parseString("{'article_no': 50, 'feed_type': 1, 'membership_number': 2, 'membership_id': 2,"
                + " 'nickname': 'Aki', 'body_text': 'Behind the scenes', 'article_date': '2026/12/10 12:00:00', 'iine_count': 1, 'comment_count': 0,"
                + " 'members_only_flg': 0, 'draft_flg': 0, 'translatable': 0}").getAsJsonObject());
        server.addRecord("relations", com.google.gson.JsonParser.parseString("{'name': 'feed_iine', 'subject': 3, 'target': 50}").getAsJsonObject());
        try (ActivityController<TopActivity> first = FeedJobSupport.openTop();
             ActivityController<TopActivity> top = FeedJobSupport.reopenPaid(server, first.get())) {
            TopActivity activity = top.get();
            View root = activity.getWindow().getDecorView();
            RegistSFSUserInfoRequestBean profile = new RegistSFSUserInfoRequestBean();
            profile.setUsername("Mika");
            new RegistSFSUserInfoTask().execute(profile);
            assertTrue(FeedJobSupport.await(() -> server.memberOfDevice("feed-test-device").has("nickname"), 10000));
            assertTrue("the timeline shows the article", FeedJobSupport.await(() -> FeedJobSupport.row(root, "Behind the scenes") != null, 15000));
            JobSupport.touch(FeedJobSupport.row(root, "Behind the scenes").findViewById(R.id.iine_do_layout));
            assertTrue("the like is stored", FeedJobSupport.await(() -> liked(server, 50), 10000));

            JobSupport.touch(FeedJobSupport.row(root, "Behind the scenes").findViewById(R.id.iine_count_layout));
            assertTrue("the likes list shows its members", FeedJobSupport.await(() -> {
                ListView users = (ListView) FeedJobSupport.shown(root, R.id.user_list);
                return users != null && users.getChildCount() == 2 && FeedJobSupport.showsText(users, "Ren") && FeedJobSupport.showsText(users, "Mika");
            }, 15000));
            ListView users = (ListView) FeedJobSupport.shown(root, R.id.user_list);
            for (int i = 0; i < users.getChildCount(); i++) {
                View row = users.getChildAt(i);
                boolean own = FeedJobSupport.showsText(row, "Mika");
                assertEquals("a Follow button on another member's row only", !own, FeedJobSupport.shown(row, R.id.follow_button_layout) != null);
            }

            activity.onBackPressed();
            assertTrue("back on the timeline", FeedJobSupport.await(() -> FeedJobSupport.row(root, "Behind the scenes") != null, 15000));
            ListView timeline = (ListView) FeedJobSupport.shown(root, R.id.timeline_list);
            for (int i = 0; i < timeline.getAdapter().getCount(); i++) {
                Object item = timeline.getAdapter().getItem(i);
                if (item instanceof feed_info && "Watched episode 1 again.".equals(((feed_info) item).getBody_text())) timeline.setSelection(i);  // the user scrolls down to it
            }
            FeedJobSupport.idle(500);
            assertTrue("the timeline shows the seed article", FeedJobSupport.row(root, "Watched episode 1 again.") != null);
            JobSupport.touch(FeedJobSupport.row(root, "Watched episode 1 again.").findViewById(R.id.comment_do_layout));
            assertTrue("the seed article lists its comment", FeedJobSupport.await(() -> {
                View comments = FeedJobSupport.shown(root, R.id.fanfeed_detail_comment_list_layout);
                return comments != null && FeedJobSupport.showsText(comments, "Same here!");
            }, 15000));
        } finally {
            server.stop();
        }
    }

    /** The article's block of a comment (its row, then its replies' rows) whose first row shows text, or null. */
    private static ViewGroup commentBlock(View root, String text) {
        java.util.List<ViewGroup> blocks = commentBlocks(root, text);
        return blocks.isEmpty() ? null : blocks.get(0);
    }

    /** The article's comment blocks whose first row shows text. */
    private static java.util.List<ViewGroup> commentBlocks(View root, String text) {
        java.util.List<ViewGroup> found = new java.util.ArrayList<>();
        ViewGroup list = (ViewGroup) FeedJobSupport.shown(root, R.id.fanfeed_detail_comment_list_layout);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View block = list.getChildAt(i);
            if (block instanceof ViewGroup && ((ViewGroup) block).getChildCount() > 0 && FeedJobSupport.showsText(((ViewGroup) block).getChildAt(0), text)) found.add((ViewGroup) block);
        }
        return found;
    }

    /** The article lists "Great episode" but neither the deleted comment nor its reply. */
    private static boolean otherCommentOnly(View root) {
        View list = FeedJobSupport.shown(root, R.id.fanfeed_detail_comment_list_layout);
        return commentBlock(root, "Great episode") != null && !FeedJobSupport.showsText(list, "See you next week") && !FeedJobSupport.showsText(list, "Me too");
    }

    private static boolean liked(SfsServer server, int articleNo) {
        return server.records("relations").stream().anyMatch(r ->
                "feed_iine".equals(r.get("name").getAsString()) && r.get("target").getAsInt() == articleNo);
    }

    /** The author's delete: the own article's detail offers delete in its action bar; confirmed, the server no longer has it. */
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

    /** The author deletes the article's only comment (its row's delete, confirmed): the article says it has no comments. */
    @Test
    public void theOnlyCommentDeletedLeavesNoComments() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        try (ActivityController<TopActivity> top = FeedJobSupport.openTop()) {
            TopActivity activity = top.get();
            int member = server.memberOfDevice("feed-test-device").get("membership_number").getAsInt();
            server.setMemberStatus(member, 1, "2099/12/31 00:00:00");
            RegistSFSUserInfoRequestBean profile = new RegistSFSUserInfoRequestBean();
            profile.setUsername("Mika");
            new RegistSFSUserInfoTask().execute(profile);
            assertTrue(FeedJobSupport.await(() -> server.memberOfDevice("feed-test-device").has("nickname"), 10000));
            PostFCTFeedV2RequestBean post = new PostFCTFeedV2RequestBean();
            post.setBody_text("Rehearsal notes");
            post.setDraft_flg(0);
            new PostFCTFeedV2Task().execute(post);
            assertTrue(FeedJobSupport.await(() -> server.records("feeds").stream().anyMatch(f -> "Rehearsal notes".equals(f.get("body_text").getAsString())), 10000));
            int articleNo = server.records("feeds").stream().filter(f -> "Rehearsal notes".equals(f.get("body_text").getAsString()))
                    .findFirst().get().get("article_no").getAsInt();
            com.brinoren.sfs.libapi.bean.request.renewal.PostFCTFeedCommentV2RequestBean comment = new com.brinoren.sfs.libapi.bean.request.renewal.PostFCTFeedCommentV2RequestBean();
            comment.setArticle_no(articleNo);
            comment.setFeed_type(1);
            comment.setComment_kind(0);
            comment.setComment("Typo in my post");
            new com.brinoren.sfs.libapi.task.renewal.PostFCTFeedCommentV2Task().execute(comment);
            assertTrue(FeedJobSupport.await(() -> server.records("comments").stream().anyMatch(c -> c.get("article_no").getAsInt() == articleNo), 10000));

            activity.startMyFragment(FanfeedDetailFragment.createInstance(articleNo, 1));
            View root = activity.getWindow().getDecorView();
            assertTrue("the article lists the comment", FeedJobSupport.await(() -> commentBlock(root, "Typo in my post") != null, 15000));
            FeedJobSupport.idle(1000);  // the article's layouts after its comment came
            JobSupport.touch(FeedJobSupport.shown(commentBlock(root, "Typo in my post").getChildAt(0), R.id.fanfeed_detail_delete_layout));
            StartSupport.touch(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
            assertTrue("the article says it has no comments", FeedJobSupport.await(() -> commentBlock(root, "Typo in my post") == null
                    && FeedJobSupport.showsText(FeedJobSupport.shown(root, R.id.fanfeed_detail_comment_list_layout), "No comments yet."), 15000));
        } finally {
            server.stop();
        }
    }

    /**
     * Report: another member's article reported from its timeline row's menu; the report screen's Report button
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
            // the row's menu, a popup window of its own: a finger on its item
            JobSupport.choose(org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu(), R.id.menu_ffdetail_report);
            android.content.Intent report = FeedJobSupport.nextStarted(5000);
            try (ActivityController<PostReportActivity> reporting = Robolectric.buildActivity(PostReportActivity.class, report).setup()) {
                View screen = reporting.get().getWindow().getDecorView();
                assertTrue("the report screen shows its title", FeedJobSupport.await(() -> FeedJobSupport.showsText(screen, "Report a post"), 5000));
                JobSupport.tap(screen, "Report");
                assertEquals("an empty reason is refused", "Write why you report this.", ShadowToast.getTextOfLatestToast());
                assertTrue(server.records("reports").isEmpty());
                ((EditText) reporting.get().findViewById(R.id.fanfeed_post_report_edit_body)).setText("Spam");
                JobSupport.tap(screen, "Report");
                assertTrue("the report is stored", FeedJobSupport.await(() -> server.records("reports").stream()
                        .anyMatch(r -> "Spam".equals(r.get("reason").getAsString()) && r.get("article_no").getAsInt() == articleNo), 10000));
                assertTrue("the report screen closes", FeedJobSupport.await(() -> reporting.get().isFinishing(), 10000));
            }
        } finally {
            server.stop();
        }
    }

    /**
     * The comment box's stamp and attachment: a paying member with a nickname and a collection opens an article
     * from its timeline row; the stamp button shows the stamp grid, a stamp sent is stored as a stamp comment; the
     * attach button opens the choice screen, whose collection tab lists the member's collection; the item chosen comes
     * back attached to the comment box and is sent with the comment. Twice, the article stopped under the choice screen
     * as on a device: each comment shows once; back from the article (once its comments are read again: the reload's
     * progress dialog holds the back key till then), the timeline counts the three comments.
     */
    @Test
    public void stampAndCollectionAreSentFromTheCommentBox() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        try (ActivityController<TopActivity> first = FeedJobSupport.openTop();
             ActivityController<TopActivity> top = FeedJobSupport.reopenPaid(server, first.get())) {
            TopActivity activity = top.get();
            int member = server.memberOfDevice("feed-test-device").get("membership_number").getAsInt();
            server.addRecord("collections", com.google.gson.JsonParser.parseString("{'collection_id': 1, 'membership_number': " + member
                    + ", 'collection_kind': 0, 'contents_type': 1, 'contents_id': 101, 'composed_contents_id': 1010, 'title': 'Episode 1',"
                    + " 'image_url': '" + server.base() + "/thumbnails/movie101.png', 'duration': 0, 'start_position': 0}").getAsJsonObject());
            View root = activity.getWindow().getDecorView();
            int articleNo = openCommentBox(server, activity);

            // the stamp button shows the stamp grid; a stamp chosen and sent is stored as a stamp comment
            JobSupport.touch(FeedJobSupport.shown(root, R.id.stamp_list_image));
            android.widget.GridView stamps = (android.widget.GridView) root.findViewById(R.id.stamp_grid_view);
            assertTrue("the stamp grid shows the stamps", FeedJobSupport.await(() -> stamps.isShown() && stamps.getChildCount() == server.records("stamps").size(), 10000));
            StartSupport.touch(stamps.getChildAt(0), stamps);  // the grid takes a cell's touch and clicks the cell
            FeedJobSupport.idle(500);
            JobSupport.touch(FeedJobSupport.shown(root, R.id.postfeed_image));
            int stampId = server.records("stamps").get(0).get("stamp_id").getAsInt();
            assertTrue("the stamp comment is stored", FeedJobSupport.await(() -> server.records("comments").stream().anyMatch(c ->
                    c.get("article_no").getAsInt() == articleNo && c.get("comment_kind").getAsInt() == 2 && c.has("stamp_id") && c.get("stamp_id").getAsInt() == stampId), 10000));

            // attach: the choice screen's collection tab, the member's collection item, Done; the comment is sent with it
            for (String sent : new String[]{"From my collection", "Again from my collection"}) {
                assertTrue(FeedJobSupport.await(() -> { View e = FeedJobSupport.shown(root, R.id.editText); return e != null && e.isFocusable(); }, 15000));
                JobSupport.touch(FeedJobSupport.shown(root, R.id.collection_list_image));
                Intent choice = FeedJobSupport.nextStarted(5000);
                assertEquals(PostFeedTopChoiceActivity.class.getName(), choice.getComponent().getClassName());
                top.pause().stop();  // the choice screen covers the article
                Intent chosen = FeedJobSupport.chooseCollectionItem(choice);
                top.restart();  // back on the article: the choice's result, then the article resumes
                org.robolectric.Shadows.shadowOf(activity).receiveResult(choice, android.app.Activity.RESULT_OK, chosen);
                top.resume();
                assertTrue("the collection item is attached", FeedJobSupport.await(() -> FeedJobSupport.shown(root, R.id.collection_image) != null, 5000));
                ((EditText) FeedJobSupport.shown(root, R.id.editText)).setText(sent);
                JobSupport.touch(FeedJobSupport.shown(root, R.id.postfeed_image));
                assertTrue("the comment is stored with the collection item", FeedJobSupport.await(() -> server.records("comments").stream().anyMatch(c ->
                        c.get("article_no").getAsInt() == articleNo && sent.equals(c.get("comment").getAsString())
                                && c.has("collection_id") && c.get("collection_id").getAsInt() == 1), 10000));
                // the app goes on: the article lists the comment once, with the collection item's picture
                assertTrue("the article shows the comment once with its picture: " + sent, FeedJobSupport.await(() -> {
                    ViewGroup block = commentBlock(root, sent);
                    View picture = block == null ? null : FeedJobSupport.shown(block, R.id.fanfeed_detail_comment_thumbnail);
                    return picture != null && picture.getHeight() > 0 && commentBlocks(root, sent).size() == 1;
                }, 15000));
            }
            String body = server.records("feeds").stream().filter(f -> f.get("article_no").getAsInt() == articleNo).findFirst().get().get("body_text").getAsString();
            activity.onBackPressed();
            assertTrue("back on the timeline, the article's row counts the three comments", FeedJobSupport.await(() -> {
                View row = FeedJobSupport.row(root, body);
                return row != null && "3".equals(((TextView) row.findViewById(R.id.feed_list_item_comment_count)).getText().toString());
            }, 15000));
            FeedJobSupport.idle(1000);
        } finally {
            server.stop();
        }
    }

    /**
     * A finger on a member's posted video in its article enlarges it: the video shows screen wide,
     * a finger plays it (once its first frame has come) and pauses it, and the viewer's close by finger ends the viewer.
     */
    @Test
    public void aMembersVideoIsEnlargedAndPlayed() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        String movie = server.base() + "/uploads/rehearsal.mp4";
        server.addRecord("feeds", com.google.gson.JsonParser.parseString("{'article_no': 61, 'feed_type': 1, 'membership_number': 2, 'membership_id': 2,"
                + " 'nickname': 'Aki', 'body_text': 'Rehearsal clip', 'article_date': '2026/12/11 12:00:00', 'iine_count': 0, 'comment_count': 0,"
                + " 'members_only_flg': 0, 'draft_flg': 0, 'translatable': 0, 'item_seqs': [], 'hash_tag_info': [], 'jasrac': '',"
                + " 'thumbnails': [{'thumbnail_id': 1, 'thumbnail': '" + server.base() + "/thumbnails/clip61.png', 'thumbnail_kind': 2, 'attachment_id': 9, 'attachment_kind': 2}],"
                + " 'contents': [{'attachment_type': 5, 'contents_kind': 0, 'playable_flag': 0, 'movie_url': '" + movie + "', 'movie_width': 640, 'movie_height': 360}]}").getAsJsonObject());
        try (ActivityController<TopActivity> first = FeedJobSupport.openTop();
             ActivityController<TopActivity> top = FeedJobSupport.reopenPaid(server, first.get())) {
            try (ActivityController<FanfeedDetailPhotoDisplayActivity> viewer = openViewer(top, "Rehearsal clip")) {
                View screen = viewer.get().getWindow().getDecorView();
                FeedJobSupport.idle(1000);
                android.widget.VideoView video = FeedJobSupport.find(screen, android.widget.VideoView.class);
                assertTrue("the video shows screen wide at 16:9", video != null && video.getWidth() == screen.getWidth() && video.getHeight() == screen.getWidth() / 16 * 9
                        && movie.equals(org.robolectric.Shadows.shadowOf(video).getVideoURIString()));
                // the player's first frame (a device's media player reports it) takes the poster off the video
                java.lang.reflect.Field info = android.widget.VideoView.class.getDeclaredField("mOnInfoListener");
                info.setAccessible(true);
                ((android.media.MediaPlayer.OnInfoListener) info.get(video)).onInfo(null, android.media.MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
                JobSupport.touch(video);
                assertTrue("a finger plays the video", video.isPlaying());
                JobSupport.touch(video);
                assertTrue("a finger pauses it", !video.isPlaying());
                JobSupport.touch(viewer.get().findViewById(R.id.fanfeed_detail_photo_display_close_layout));
                assertTrue("the viewer closes", viewer.get().isFinishing());
            }
        } finally {
            server.stop();
        }
    }

    /** The timeline's post opened by a finger (its comment control), then its article's video picture: the viewer it starts. */
    private static ActivityController<FanfeedDetailPhotoDisplayActivity> openViewer(ActivityController<TopActivity> top, String post) throws Exception {
        View root = top.get().getWindow().getDecorView();
        assertTrue("the timeline shows the post", FeedJobSupport.await(() -> FeedJobSupport.row(root, post) != null, 15000));
        JobSupport.touch(FeedJobSupport.row(root, post).findViewById(R.id.comment_do_layout));
        View[] picture = new View[1];
        assertTrue("the article shows the video's picture", FeedJobSupport.await(() -> top.get().getSupportFragmentManager().findFragmentById(R.id.main_layout) instanceof FanfeedDetailFragment
                && (picture[0] = FeedJobSupport.shown(top.get().getSupportFragmentManager().findFragmentById(R.id.main_layout).getView(), R.id.thumbnail_image_layout)) != null, 15000));
        JobSupport.touch(picture[0]);
        Intent display = FeedJobSupport.nextStarted(10000);
        assertEquals(FanfeedDetailPhotoDisplayActivity.class.getName(), display.getComponent().getClassName());
        return Robolectric.buildActivity(FanfeedDetailPhotoDisplayActivity.class, display).setup();
    }

    /**
     * A post's episode plays in the article's viewer; a finger on Full screen and the device's turn show
     * it sideways, playing on with its controls; its Full screen brings it upright; the back key in Full screen leaves
     * the viewer, and the article beneath shows upright.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPostsEpisodePlaysOnInFullScreen() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        server.addRecord("feeds", com.google.gson.JsonParser.parseString("{'article_no': 62, 'feed_type': 1, 'membership_number': 2, 'membership_id': 2,"
                + " 'nickname': 'Aki', 'body_text': 'Watch this episode', 'article_date': '2026/12/12 12:00:00', 'iine_count': 0, 'comment_count': 0,"
                + " 'members_only_flg': 0, 'draft_flg': 0, 'translatable': 0, 'item_seqs': [], 'hash_tag_info': [], 'jasrac': '',"
                + " 'thumbnails': [{'thumbnail_id': 1, 'thumbnail': '" + server.base() + "/thumbnails/m101.png', 'thumbnail_kind': 1, 'attachment_id': 10, 'attachment_kind': 1}],"
                + " 'contents': [{'attachment_type': 1, 'contents_kind': 1, 'playable_flag': 1, 'contents_id': 101, 'composed_contents_id': 1010, 'movie_id': '101',"
                + " 'composed_title': 'Season One', 'title': 'Episode 1', 'duration': 120, 'start_position': 0}]}").getAsJsonObject());
        try (ActivityController<TopActivity> first = FeedJobSupport.openTop();
             ActivityController<TopActivity> top = FeedJobSupport.reopenPaid(server, first.get());
             ActivityController<FanfeedDetailPhotoDisplayActivity> viewer = openViewer(top, "Watch this episode")) {
            View screen = viewer.get().getWindow().getDecorView();
            com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView[] video = new com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView[1];
            assertTrue("the episode plays", FeedJobSupport.await(() -> (video[0] = FeedJobSupport.find(screen, com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView.class)) != null
                    && video[0].isPlaying(), 20000));
            View player = viewer.get().findViewById(R.id.parentView);  // the player's box, the orientation's controls in it
            StartSupport.showControls(player);
            StartSupport.fullScreenInWords(player, (TextView) FeedJobSupport.shown(player, R.id.fullScreen));
            // a finger on Full screen once the busy sign is gone and the controls show still (again where the sign dropped it)
            StartSupport.touchControl(player, R.id.fullScreen, () -> viewer.get().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            assertEquals("Full screen asks for landscape", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, viewer.get().getRequestedOrientation());
            StartSupport.turn(viewer, "+land");
            View land = viewer.get().getWindow().getDecorView();
            assertTrue("the viewer shows sideways", land.getWidth() > land.getHeight());
            int at = video[0].getCurrentPosition();
            assertTrue("the episode plays on sideways", FeedJobSupport.await(() -> video[0].isShown() && video[0].isPlaying() && video[0].getCurrentPosition() > at, 10000));
            StartSupport.showControls(player);
            StartSupport.screenshot(land, "sfs-article-video-full-screen");
            StartSupport.fullScreenInWords(player, (TextView) FeedJobSupport.shown(player, R.id.fullScreen));
            StartSupport.touchControl(player, R.id.fullScreen, () -> viewer.get().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            assertEquals("Full screen is left", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, viewer.get().getRequestedOrientation());
            StartSupport.turn(viewer, "+port");
            assertTrue("upright again, the episode plays on", land.getWidth() < land.getHeight() && video[0].isShown() && video[0].isPlaying());
            // Full screen again; the back key there leaves the viewer for the article beneath, which shows upright
            StartSupport.touchControl(player, R.id.fullScreen, () -> viewer.get().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            StartSupport.turn(viewer, "+land");
            StartSupport.backKey(land);
            assertTrue("the back key leaves the viewer", viewer.get().isFinishing());
            assertTrue("the article does not ask for landscape", top.get().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            StartSupport.turn(top, "+port");
            View root = top.get().getWindow().getDecorView();
            assertTrue("the article shows upright with the video's picture", FeedJobSupport.await(() -> root.getWidth() < root.getHeight()
                    && top.get().getSupportFragmentManager().findFragmentById(R.id.main_layout) instanceof FanfeedDetailFragment
                    && FeedJobSupport.shown(top.get().getSupportFragmentManager().findFragmentById(R.id.main_layout).getView(), R.id.thumbnail_image_layout) != null, 10000));
            assertTrue("the app's requests are answered", FeedJobSupport.await(StartSupport::requestsAnswered, 15000));
        } finally {
            server.stop();
        }
    }
}

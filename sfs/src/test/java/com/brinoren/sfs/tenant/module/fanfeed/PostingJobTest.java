package com.brinoren.sfs.tenant.module.fanfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.renewal.post.activity.PostTopActivity;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.sfs.SfsServer;

/**
 * Job 6: a member posts a five-line text from the home tab's post button; the timeline read again shows it first, folded
 * to three lines with its "See more", which a finger opens to the whole text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class PostingJobTest {

    @Test
    public void postedTextShowsOnTheTimeline() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        String text = "First day at the studio\nWe met the crew\nRehearsed the opening\nTried the new suit\nSee you on Sunday";
        try (ActivityController<TopActivity> top = FeedJobSupport.openTop()) {
            TopActivity activity = top.get();
            int member = server.memberOfDevice("feed-test-device").get("membership_number").getAsInt();
            server.setMemberStatus(member, 1, "2099/12/31 00:00:00");
            View root = activity.getWindow().getDecorView();
            assertTrue("the timeline fills", FeedJobSupport.await(() -> {
                ListView list = (ListView) FeedJobSupport.shown(root, R.id.timeline_list);
                return list != null && list.getChildCount() > 0;
            }, 15000));
            FeedJobSupport.nextStarted(500); // the intro of the first start

            JobSupport.touch(activity.findViewById(R.id.post_button_layout));
            Intent post = FeedJobSupport.nextStarted(10000);
            assertEquals(PostTopActivity.class.getName(), post.getComponent().getClassName());
            try (ActivityController<PostTopActivity> posting = Robolectric.buildActivity(PostTopActivity.class, post).setup()) {
                ((EditText) posting.get().findViewById(R.id.post_top_text)).setText(text);
                JobSupport.touch(posting.get().findViewById(R.id.actionbar_title_right_button_layout));
                assertTrue("the post is stored", FeedJobSupport.await(() -> server.records("feeds").stream()
                        .anyMatch(f -> text.equals(f.get("body_text").getAsString())), 10000));
                assertTrue("the posting screen closes", FeedJobSupport.await(() -> posting.get().isFinishing(), 5000));
            }

            top.pause().resume();
            assertTrue("the timeline read again shows the post folded with its more", FeedJobSupport.await(() -> {
                View row = FeedJobSupport.row(root, text);
                return row != null && FeedJobSupport.shown(row, R.id.moresee_text) != null;
            }, 15000));
            View row = FeedJobSupport.row(root, text);
            TextView body = row.findViewById(R.id.feed_list_item_summary);
            int folded = body.getHeight();
            assertTrue("three lines show", folded > 0 && folded < body.getLineHeight() * 4);
            JobSupport.touch(row.findViewById(R.id.moresee_layout));
            assertTrue("a finger on its more opens the whole text", FeedJobSupport.drawUntil(root, () ->
                    FeedJobSupport.shown(row, R.id.moresee_text) == null && body.getHeight() >= body.getLineHeight() * 5, 10000));
        } finally {
            server.stop();
        }
    }

    /**
     * Job 6 from a detail: a paying member opens a VOD series from the contents tab and taps its Post button; the posting
     * screen opens whole, with the series' tag chip (its name and delete icon), and the post is stored with that tag.
     */
    @Test
    public void postFromASeriesCarriesItsTag() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        try (ActivityController<TopActivity> first = FeedJobSupport.openTop();
             ActivityController<TopActivity> top = FeedJobSupport.reopenPaid(server, first.get())) {
            TopActivity activity = top.get();
            View root = activity.getWindow().getDecorView();
            JobSupport.openTab(activity, TenantApplication.TASK.CONTENTS);
            assertTrue("the contents tab shows the series", FeedJobSupport.await(() -> JobSupport.shownTexts(root).contains("Hero Series"), 10000));
            JobSupport.tap(root, "Hero Series");
            assertTrue("the series opens with its Post button", FeedJobSupport.await(() -> FeedJobSupport.shown(root, R.id.post_button) != null, 10000));
            JobSupport.touch(FeedJobSupport.shown(root, R.id.post_button));
            Intent post = FeedJobSupport.nextStarted(10000);
            assertEquals(PostTopActivity.class.getName(), post.getComponent().getClassName());
            try (ActivityController<PostTopActivity> posting = Robolectric.buildActivity(PostTopActivity.class, post).setup()) {
                View screen = posting.get().getWindow().getDecorView();
                assertTrue("the series' tag chip shows", FeedJobSupport.await(() -> {
                    View chip = FeedJobSupport.shown(screen, R.id.postfeed_tag_item_layout);
                    return chip != null && FeedJobSupport.showsText(chip, "Hero Series") && FeedJobSupport.shown(chip, R.id.postfeed_tag_item_delete_icon).getWidth() > 0;
                }, 10000));
                ((EditText) posting.get().findViewById(R.id.post_top_text)).setText("Watching the series tonight");
                JobSupport.touch(posting.get().findViewById(R.id.actionbar_title_right_button_layout));
                assertTrue("the post is stored with the series' tag", FeedJobSupport.await(() -> server.records("feeds").stream().anyMatch(f ->
                        "Watching the series tonight".equals(f.get("body_text").getAsString()) && f.toString().contains("Hero Series")), 10000));
            }
        } finally {
            server.stop();
        }
    }
}

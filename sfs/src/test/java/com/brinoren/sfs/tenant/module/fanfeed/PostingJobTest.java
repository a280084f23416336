package com.brinoren.sfs.tenant.module.fanfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.module.renewal.post.activity.PostAddTagActivity;
import com.brinoren.sfs.tenant.module.renewal.post.activity.PostFeedTopChoiceActivity;
import com.brinoren.sfs.tenant.module.renewal.post.activity.PostPhotoChoicePhotoRenewalActivity;
import com.brinoren.sfs.tenant.module.renewal.post.activity.PostTopActivity;
import com.brinoren.sfs.tenant.module.renewal.post.activity.CopyrightWorkSettingActivity;
import org.robolectric.shadows.ShadowActivity;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.activity.FanfeedDetailPhotoDisplayActivity;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.customview.ThumbnailCustomView;
import com.brinoren.sfs.tenant.module.setting.JobSupport;
import com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.sfs.SfsServer;

/**
 * A member posts a five-line text from the home tab's post button; the timeline read again shows it first, folded
 * to three lines with its "See more", which a finger opens to the whole text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class PostingJobTest {

    @Test
    public void postedTextShowsOnTheTimeline() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        // Five lines joined by \n, so the timeline's three-line fold has something to hide and the
        // unfolded check can ask for at least five line heights.
        String text = "First day at the studio\nWe met the crew\nRehearsed the opening\nTried the new suit\nSee you on Sunday";
        try (ActivityController<TopActivity> top = FeedJobSupport.openTop()) {
            TopActivity activity = top.get();
            // The member is looked up by the device id the app runs under, and it becomes member
            // status 1 with an end date far in the future on the server after the top screen has
            // opened.
            int member = server.memberOfDevice("feed-test-device").get("membership_number").getAsInt();
            server.setMemberStatus(member, 1, "2099/12/31 00:00:00");
            View root = activity.getWindow().getDecorView();
            // The post button is touched only once the timeline holds at least one row, so the top
            // screen has finished its first load.
            assertTrue("the timeline fills", FeedJobSupport.await(() -> {
                ListView list = (ListView) FeedJobSupport.shown(root, R.id.timeline_list);
                return list != null && list.getChildCount() > 0;
            }, 15000));
            FeedJobSupport.awaitIntro();

            JobSupport.touch(activity.findViewById(R.id.post_button_layout));
            Intent post = FeedJobSupport.nextStarted(10000);
            assertEquals(PostTopActivity.class.getName(), post.getComponent().getClassName());
            try (ActivityController<PostTopActivity> posting = Robolectric.buildActivity(PostTopActivity.class, post).setup()) {
                ((EditText) posting.get().findViewById(R.id.post_top_text)).setText(text);
                // The action bar's right button submits the post; the stored record is then found
                // by its exact body text.
                JobSupport.touch(posting.get().findViewById(R.id.actionbar_title_right_button_layout));
                assertTrue("the post is stored", FeedJobSupport.await(() -> server.records("feeds").stream()
                        .anyMatch(f -> text.equals(f.get("body_text").getAsString())), 10000));
                // The posting screen closing is a separate wait because the record can be stored
                // before the screen finishes.
                assertTrue("the posting screen closes", FeedJobSupport.await(() -> posting.get().isFinishing(), 10000));
            }

            // Pausing and resuming stands for coming back from the posting screen; the wait below
            // expects the timeline to show the new post after this.
            top.pause().resume();
            StartSupport.closeAnnouncement(activity);  // this visit of the top screen shows the announcement: a finger closes it
            // The row is found by its text and must also show moresee_text, so the post shows
            // folded and not in full.
            assertTrue("the timeline read again shows the post folded with its more", FeedJobSupport.await(() -> {
                View row = FeedJobSupport.row(root, text);
                return row != null && FeedJobSupport.shown(row, R.id.moresee_text) != null;
            }, 15000));
            View row = FeedJobSupport.row(root, text);
            TextView body = row.findViewById(R.id.feed_list_item_summary);
            int folded = body.getHeight();
            // Height is compared with line height in pixels: with a line height of 20, a height
            // from 1 to 79 passes, which allows three lines plus padding but not four.
            assertTrue("three lines show", folded > 0 && folded < body.getLineHeight() * 4);
            JobSupport.touch(row.findViewById(R.id.moresee_layout));
            // The condition is checked while drawing goes on; the text is unfolded when "See more"
            // no longer shows and the body is at least five line heights tall, e.g. 100 or more
            // with a line height of 20.
            assertTrue("a finger on its more opens the whole text", FeedJobSupport.drawUntil(root, () ->
                    FeedJobSupport.shown(row, R.id.moresee_text) == null && body.getHeight() >= body.getLineHeight() * 5, 10000));
        } finally {
            server.stop();
        }
    }

    /**
     * From a detail: a paying member opens a VOD series from the contents tab and taps its Post button; the posting
     * screen opens whole, with the series' tag chip (its name and delete icon), and the post is stored with that tag.
     */
    @Test
    public void postFromASeriesCarriesItsTag() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        // Both controllers are closed by try-with-resources in reverse order, the reopened paid
        // top screen before the first one.
        try (ActivityController<TopActivity> first = FeedJobSupport.openTop();
             ActivityController<TopActivity> top = FeedJobSupport.reopenPaid(server, first.get())) {
            TopActivity activity = top.get();
            View root = activity.getWindow().getDecorView();
            JobSupport.openTab(activity, TenantApplication.TASK.CONTENTS);
            // The series is found by its shown text "Hero Series", the name the server's data
            // gives it.
            assertTrue("the contents tab shows the series", FeedJobSupport.await(() -> JobSupport.shownTexts(root).contains("Hero Series"), 10000));
            JobSupport.tap(root, "Hero Series");
            assertTrue("the series opens with its Post button", FeedJobSupport.await(() -> FeedJobSupport.shown(root, R.id.post_button) != null, 10000));
            // The series detail's Post button opens the same PostTopActivity as the home tab's
            // post button.
            JobSupport.touch(FeedJobSupport.shown(root, R.id.post_button));
            Intent post = FeedJobSupport.nextStarted(10000);
            assertEquals(PostTopActivity.class.getName(), post.getComponent().getClassName());
            try (ActivityController<PostTopActivity> posting = Robolectric.buildActivity(PostTopActivity.class, post).setup()) {
                View screen = posting.get().getWindow().getDecorView();
                assertTrue("the series' tag chip shows", FeedJobSupport.await(() -> {
                    View chip = FeedJobSupport.shown(screen, R.id.postfeed_tag_item_layout);
                    // The delete icon counts only once it has been laid out with a width above
                    // zero, so a chip cut down to its text would fail.
                    return chip != null && FeedJobSupport.showsText(chip, "Hero Series") && FeedJobSupport.shown(chip, R.id.postfeed_tag_item_delete_icon).getWidth() > 0;
                }, 10000));
                ((EditText) posting.get().findViewById(R.id.post_top_text)).setText("Watching the series tonight");
                JobSupport.touch(posting.get().findViewById(R.id.actionbar_title_right_button_layout));
                // The tag is sought anywhere in the record's JSON text, so the check does not rest
                // on the field that carries it.
                assertTrue("the post is stored with the series' tag", FeedJobSupport.await(() -> server.records("feeds").stream().anyMatch(f ->
                        "Watching the series tonight".equals(f.get("body_text").getAsString()) && f.toString().contains("Hero Series")), 10000));
            }
        } finally {
            server.stop();
        }
    }

    /**
     * With a collection item: the posting screen's add-tag and add-collection buttons show their words and open
     * the tag screen and the choice screen by finger; the member's collection item chosen there shows its picture in
     * the screen's attachment row and its title as a tag chip (no text cut or overlapping, `sfs-post-screen.png`); the
     * chip's and the item's delete each take theirs off by finger; the item chosen again, the post is stored with it;
     * the timeline shows the post with the picture.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void postCarriesACollectionItem() throws Exception {
        StartSupport.bindOwnServices();  // the top screen's music service (the article's player asks it)
        SfsServer server = FeedJobSupport.startServer();
        try (ActivityController<TopActivity> first = FeedJobSupport.openTop();
             ActivityController<TopActivity> top = FeedJobSupport.reopenPaid(server, first.get())) {
            int member = server.memberOfDevice("feed-test-device").get("membership_number").getAsInt();
            // The record is written with single quotes, which Gson's JsonParser accepts since it
            // parses leniently. Its collection_id 7 is the value later expected in the stored
            // post's attachment_ids, and its image points at the test server so the picture can
            // load.
            server.addRecord("collections", com.google.gson.JsonParser.parseString("{'collection_id': 7, 'membership_number': " + member
                    + ", 'collection_kind': 0, 'contents_type': 1, 'contents_id': 101, 'composed_contents_id': 1010, 'title': 'Episode 1',"
                    + " 'image_url': '" + server.base() + "/thumbnails/movie101.png', 'duration': 120, 'start_position': 0}").getAsJsonObject());
            View root = top.get().getWindow().getDecorView();
            assertTrue("the timeline fills", FeedJobSupport.await(() -> {
                ListView list = (ListView) FeedJobSupport.shown(root, R.id.timeline_list);
                return list != null && list.getChildCount() > 0;
            }, 15000));
            JobSupport.touch(top.get().findViewById(R.id.post_button_layout));
            Intent post = FeedJobSupport.nextStarted(10000);
            assertEquals(PostTopActivity.class.getName(), post.getComponent().getClassName());
            try (ActivityController<PostTopActivity> posting = Robolectric.buildActivity(PostTopActivity.class, post).setup()) {
                View screen = posting.get().getWindow().getDecorView();
                TextView addTag = posting.get().findViewById(R.id.post_top_add_tag_text2);
                TextView addCollection = posting.get().findViewById(R.id.post_top_add_collection_text2);
                // Both buttons' second text views must read exactly "Add" before they are touched.
                assertEquals("Add", addTag.getText().toString());
                assertEquals("Add", addCollection.getText().toString());
                JobSupport.touch(addTag);
                // Only the intent is checked here; the tag screen is never built, and the posting
                // screen stays in front.
                assertEquals(PostAddTagActivity.class.getName(), FeedJobSupport.nextStarted(10000).getComponent().getClassName());

                JobSupport.touch(addCollection);
                Intent choice = FeedJobSupport.nextStarted(10000);
                assertEquals(PostFeedTopChoiceActivity.class.getName(), choice.getComponent().getClassName());
                posting.pause().stop();  // the choice screen covers the posting screen
                // The result intent is built from the choice screen's intent, as the member's pick
                // of the collection item would return it.
                Intent chosen = FeedJobSupport.chooseCollectionItem(choice);
                posting.restart();
                // The result arrives between restart and resume, the order in which Android hands
                // an activity a result as it comes back to the front.
                org.robolectric.Shadows.shadowOf(posting.get()).receiveResult(choice, android.app.Activity.RESULT_OK, chosen);
                posting.resume();
                assertTrue("the attachment row shows the item's picture and its delete icon", FeedJobSupport.await(() -> {
                    View row = FeedJobSupport.shown(screen, R.id.post_collection_item_childlayout);
                    View picture = row == null ? null : FeedJobSupport.shown(row, R.id.post_collection_item_collection_image);
                    View delete = row == null ? null : FeedJobSupport.shown(row, R.id.post_collection_item_delete_icon);
                    // The picture must be laid out and hold a drawable, and the delete icon must
                    // have width, so a row holding views that show nothing fails.
                    return picture != null && picture.getWidth() > 0 && ((android.widget.ImageView) picture).getDrawable() != null
                            && delete != null && delete.getWidth() > 0;
                }, 10000));
                // the item's title comes as a tag chip; each delete (a red "x") takes its own off by finger
                ViewGroup tags = posting.get().findViewById(R.id.tag_layout), items = posting.get().findViewById(R.id.collection_layout);
                // The chip count is taken before any delete, so the wait below can ask for exactly
                // one fewer.
                int tagCount = tags.getChildCount();
                assertTrue("a tag chip shows", tagCount > 0 && FeedJobSupport.showsText(tags, "Episode 1"));
                StartSupport.screenshot(screen, "sfs-post-screen");
                StartSupport.assertTextsApart(screen);
                // Only the tag chip's delete is touched first; the attachment row must still show
                // its item until its own delete is touched.
                JobSupport.touch(FeedJobSupport.shown(tags, R.id.postfeed_tag_item_delete_icon));
                assertTrue("the chip's delete takes its tag off", FeedJobSupport.await(() -> tags.getChildCount() == tagCount - 1, 10000));
                JobSupport.touch(FeedJobSupport.shown(items, R.id.post_collection_item_delete_icon));
                assertTrue("the item's delete takes it off", FeedJobSupport.await(() -> items.getChildCount() == 0, 10000));
                // The same result is delivered a second time, with no lifecycle steps since the
                // posting screen stays resumed.
                org.robolectric.Shadows.shadowOf(posting.get()).receiveResult(choice, android.app.Activity.RESULT_OK, chosen);  // chosen again
                assertTrue("it shows again", FeedJobSupport.await(() -> items.getChildCount() == 1, 10000));
                ((EditText) posting.get().findViewById(R.id.post_top_text)).setText("From my collection");
                JobSupport.touch(posting.get().findViewById(R.id.actionbar_title_right_button_layout));
                // The stored post must list the collection item's id as the first entry of
                // attachment_ids, read as a string and compared with "7".
                assertTrue("the post is stored with the collection item", FeedJobSupport.await(() -> server.records("feeds").stream().anyMatch(f ->
                        "From my collection".equals(f.get("body_text").getAsString()) && f.has("attachment_ids")
                                && "7".equals(f.getAsJsonArray("attachment_ids").get(0).getAsString())), 10000));
            }
            // Back on the top screen after posting, the timeline is read again and must show the
            // new post with its picture.
            top.pause().resume();
            assertTrue("the timeline shows the post with the item's picture", FeedJobSupport.await(() -> {
                View row = FeedJobSupport.row(root, "From my collection");
                // The thumbnail is found by its view class, and it must have both width and
                // height, so a collapsed image fails.
                ThumbnailCustomView picture = row == null ? null : FeedJobSupport.find(row, ThumbnailCustomView.class);
                return picture != null && picture.getWidth() > 0 && picture.getHeight() > 0;
            }, 15000));

            // a finger on the picture plays the item's episode, titled with the episode's title
            JobSupport.touch(FeedJobSupport.shown(FeedJobSupport.row(root, "From my collection"), R.id.thumbnail_image_layout));
            Intent display = FeedJobSupport.nextStarted(10000);
            // A finger on the thumbnail opens the photo-and-video display screen, which the test
            // builds from the started intent.
            assertEquals(FanfeedDetailPhotoDisplayActivity.class.getName(), display.getComponent().getClassName());
            try (ActivityController<FanfeedDetailPhotoDisplayActivity> page = Robolectric.buildActivity(FanfeedDetailPhotoDisplayActivity.class, display).setup()) {
                View pageRoot = page.get().getWindow().getDecorView();
                // Playback can take longer than a load, so this wait allows up to 20000 ms for a
                // VideoSurfaceView that reports it is playing.
                assertTrue("the episode plays", FeedJobSupport.await(() -> JobSupport.find(pageRoot, VideoSurfaceView.class) != null
                        && JobSupport.find(pageRoot, VideoSurfaceView.class).isPlaying(), 20000));
                assertTrue("the player names the episode", FeedJobSupport.await(() -> {
                    View title = FeedJobSupport.shown(pageRoot, R.id.movieTitle);
                    // The title must match exactly: the collection item's title, a line break,
                    // then "Hero Series Episode 1".
                    return title != null && "Episode 1\nHero Series Episode 1".equals(((TextView) title).getText().toString());
                }, 10000));
            }
        } finally {
            server.stop();
        }
    }

    /**
     * The member edits an own post holding the member's own video; its post asks for the copyright works,
     * whose form a finger fills, adds to and deletes from; the post is stored with what was entered.
     */
    @Test
    public void aPostWithOwnVideoTakesItsCopyrightWorks() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        try (ActivityController<TopActivity> first = FeedJobSupport.openTop()) {
            int member = server.memberOfDevice("feed-test-device").get("membership_number").getAsInt();
            server.addRecord("feeds", com.google.gson.JsonParser.parseString("{'article_no': 201, 'feed_type': 1, 'membership_number': " + member
                    + ", 'membership_id': " + member + ", 'nickname': 'Mika', 'article_title': '', 'body_text': 'My dance video', 'item_seqs': [], 'hash_tag_info': [],"
                    + " 'article_date': '2026/12/10 10:00:00', 'iine_count': 0, 'comment_count': 0, 'members_only_flg': 0, 'draft_flg': 0, 'translatable': 0, 'jasrac': '',"
                    + " 'thumbnails': [{'thumbnail_id': 1, 'thumbnail': '" + server.base() + "/thumbnails/feed1.png', 'thumbnail_kind': 1, 'attachment_id': 9, 'attachment_kind': 1}],"
                    + " 'contents': [{'attachment_type': 5, 'contents_kind': 0, 'playable_flag': 0, 'movie_url': '" + server.base() + "/movies/dance.mp4', 'movie_width': 640, 'movie_height': 360}]}").getAsJsonObject());
            // Reopening as a paid member after the record is added makes the new top screen's
            // timeline read it.
            ActivityController<TopActivity> top = FeedJobSupport.reopenPaid(server, first.get());
            View root = top.get().getWindow().getDecorView();
            assertTrue("the timeline shows the post", FeedJobSupport.await(() -> FeedJobSupport.row(root, "My dance video") != null, 15000));
            // A finger on the row's comment area opens the post's detail, where the author's edit
            // button shows.
            JobSupport.touch(FeedJobSupport.row(root, "My dance video").findViewById(R.id.comment_do_layout));
            assertTrue("the author's edit shows", FeedJobSupport.await(() -> FeedJobSupport.shown(root, R.id.actionbar_feed_detail_edit_layout) != null, 15000));
            JobSupport.touch(FeedJobSupport.shown(root, R.id.actionbar_feed_detail_edit_layout));
            // The editor is waited for by its class, since other screens may have been started
            // before it.
            Intent post = StartSupport.awaitStartedActivity(PostTopActivity.class, 10000);
            try (ActivityController<PostTopActivity> posting = Robolectric.buildActivity(PostTopActivity.class, post).setup()) {
                // The condition never holds, so this is a fixed 1000 ms pause that gives the
                // editor time to load the post before it is submitted.
                JobSupport.await(() -> false, 1000);
                JobSupport.touch(posting.get().findViewById(R.id.actionbar_title_right_button_layout));
                // the started screens pass in the order they came (the intro, the editor itself, then the works' form)
                ShadowActivity.IntentForResult works = org.robolectric.Shadows.shadowOf(posting.get()).getNextStartedActivityForResult();
                while (works != null && !CopyrightWorkSettingActivity.class.getName().equals(works.intent.getComponent().getClassName())) works = org.robolectric.Shadows.shadowOf(posting.get()).getNextStartedActivityForResult();
                assertTrue("the post asks for the copyright works", works != null);
                try (ActivityController<CopyrightWorkSettingActivity> setting = Robolectric.buildActivity(CopyrightWorkSettingActivity.class, works.intent).setup()) {
                    CopyrightWorkSettingActivity screen = setting.get();
                    View window = screen.getWindow().getDecorView();
                    androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.copyright_jasrac_recyclerView);
                    // the header's checkbox reads; one empty form row to fill
                    assertTrue(FeedJobSupport.await(() -> list.getAdapter().getItemCount() == 2, 10000));
                    CheckBox none = (CheckBox) FeedJobSupport.shown(window, R.id.copyright_checkbox);
                    assertEquals(screen.getString(R.string.copyright_work_none), none.getText().toString());
                    assertFalse(none.isChecked());
                    // a finger checks it (no works: the form goes) and unchecks it (the form is back)
                    JobSupport.touch(none);
                    assertTrue(FeedJobSupport.await(() -> list.getAdapter().getItemCount() == 1, 5000));
                    JobSupport.touch(none);
                    assertTrue(FeedJobSupport.await(() -> list.getAdapter().getItemCount() == 2, 5000));
                    StartSupport.assertTextsApart(window);
                    // the form row reads its number, Delete and its labelled fields only, not the header's texts again
                    assertEquals(java.util.Arrays.asList("Work form (1)", "Delete", "Title", "Artist", "Lyricist", "Composer", "Work code", "Add a work"),
                            JobSupport.shownTexts(list.findViewHolderForAdapterPosition(1).itemView));
                    // The five words go in the order of fill's fields: title, artist, lyricist,
                    // composer, work code.
                    fill(list.findViewHolderForAdapterPosition(1).itemView, "Dance Song", "Band", "Writer A", "Composer B", "T-1");
                    // a second form added by finger, then deleted by finger
                    JobSupport.touch(FeedJobSupport.shown(list.findViewHolderForAdapterPosition(1).itemView, R.id.form_add_button));
                    assertTrue(FeedJobSupport.await(() -> list.getAdapter().getItemCount() == 3, 5000));
                    // The new form is at adapter position 2; row scrolls to it first because it
                    // may lie below the visible part of the list.
                    JobSupport.touch(FeedJobSupport.shown(row(list, 2), R.id.form_delete_button));
                    assertTrue(FeedJobSupport.await(() -> list.getAdapter().getItemCount() == 2, 5000));
                    // The right button sits in the action bar's custom view, not in the window's
                    // content, so it is looked up there.
                    JobSupport.touch(((ViewGroup) screen.getSupportActionBar().getCustomView()).findViewById(R.id.actionbar_title_right_button_layout));
                    // Finishing is checked at once with no wait, so taking the works must finish
                    // the screen synchronously.
                    assertTrue("the works are taken", screen.isFinishing());
                    // The works screen's own result code and intent are handed to the posting
                    // screen, as Android would on its return.
                    org.robolectric.Shadows.shadowOf(posting.get()).receiveResult(works.intent, org.robolectric.Shadows.shadowOf(screen).getResultCode(),
                            org.robolectric.Shadows.shadowOf(screen).getResultIntent());
                }
                // The seeded article 201 must now carry extrainfo_jasrac holding both the title
                // and the work code that were typed in.
                assertTrue("the post is stored with the work entered", FeedJobSupport.await(() -> server.records("feeds").stream().anyMatch(f ->
                        f.get("article_no").getAsInt() == 201 && f.has("extrainfo_jasrac") && f.get("extrainfo_jasrac").getAsString().contains("Dance Song")
                                && f.get("extrainfo_jasrac").getAsString().contains("T-1")), 10000));
            }
        } finally {
            server.stop();
        }
    }

    /**
     * The tag screen opened again with the tag typed on its first visit; a tag typed now and its delete touched
     * by finger takes that new tag off, and the earlier one stays.
     */
    @Test
    public void aTypedTagsDeleteTakesOffThatTagOnly() throws Exception {
        SfsServer server = FeedJobSupport.startServer();
        try (ActivityController<TopActivity> top = FeedJobSupport.openTop()) {
            server.setMemberStatus(server.memberOfDevice("feed-test-device").get("membership_number").getAsInt(), 1, "2099/12/31 00:00:00");
            View root = top.get().getWindow().getDecorView();
            assertTrue("the timeline fills", FeedJobSupport.await(() -> {
                ListView list = (ListView) FeedJobSupport.shown(root, R.id.timeline_list);
                return list != null && list.getChildCount() > 0;
            }, 15000));
            FeedJobSupport.awaitIntro();
            JobSupport.touch(top.get().findViewById(R.id.post_button_layout));
            Intent post = FeedJobSupport.nextStarted(10000);
            assertEquals(PostTopActivity.class.getName(), post.getComponent().getClassName());
            try (ActivityController<PostTopActivity> posting = Robolectric.buildActivity(PostTopActivity.class, post).setup()) {
                String[] words = {"Rehearsal", "Studio"};
                // Visit 0 adds "Rehearsal" and returns it to the posting screen; visit 1 adds
                // "Studio" and then deletes it.
                for (int visit = 0; visit < words.length; visit++) {
                    final String word = words[visit];
                    JobSupport.touch(posting.get().findViewById(R.id.post_top_add_tag_text2));
                    Intent tags = FeedJobSupport.nextStarted(10000);
                    assertEquals(PostAddTagActivity.class.getName(), tags.getComponent().getClassName());
                    try (ActivityController<PostAddTagActivity> tagging = Robolectric.buildActivity(PostAddTagActivity.class, tags).setup()) {
                        ViewGroup entered = tagging.get().findViewById(R.id.post_add_tag_entered_tag_list);
                        View list = tagging.get().findViewById(R.id.post_add_tag_recyclerview);
                        // the typed word shows as a new tag; a finger adds it
                        ((EditText) tagging.get().findViewById(R.id.post_add_tag_input_edittext)).setText(word);
                        // The typed word must first show in the suggestion list, which a finger on
                        // it then moves into the entered list.
                        assertTrue(word + " offered", FeedJobSupport.await(() -> FeedJobSupport.showsText(list, word), 10000));
                        JobSupport.tap(list, word);
                        assertTrue(word + " entered", FeedJobSupport.await(() -> FeedJobSupport.showsText(entered, word), 5000));
                        if (visit == 0) {
                            JobSupport.touch(tagging.get().findViewById(R.id.actionbar_title_right_button_layout));
                            // Handing the tag screen's result back lets the second visit's intent
                            // carry the earlier tag.
                            org.robolectric.Shadows.shadowOf(posting.get()).receiveResult(tags, org.robolectric.Shadows.shadowOf(tagging.get()).getResultCode(),
                                    org.robolectric.Shadows.shadowOf(tagging.get()).getResultIntent());
                            // The first visit ends here, and the try closes its tag screen before
                            // the next visit opens a new one.
                            continue;
                        }
                        assertTrue("the earlier tag shows again", FeedJobSupport.showsText(entered, "Rehearsal"));
                        View chip = null;
                        // The loop keeps the last child showing the word; if none shows it, chip
                        // stays null and the touch below cannot work.
                        for (int i = 0; i < entered.getChildCount(); i++) if (FeedJobSupport.showsText(entered.getChildAt(i), word)) chip = entered.getChildAt(i);
                        JobSupport.touch(FeedJobSupport.shown(chip, R.id.postfeed_tag_item_delete_icon));
                        // This is checked right after the touch with no wait, so the delete must
                        // take the chip off synchronously.
                        assertFalse("the new tag's delete takes it off", FeedJobSupport.showsText(entered, word));
                        assertTrue("the earlier tag stays", FeedJobSupport.showsText(entered, "Rehearsal"));
                    }
                }
            }
        } finally {
            server.stop();
        }
    }

    /** The form row at the position, scrolled to. */
    private static View row(androidx.recyclerview.widget.RecyclerView list, int position) throws InterruptedException {
        // Scrolling makes the RecyclerView bind a holder for the position, and the wait allows up
        // to 2000 ms for that.
        list.scrollToPosition(position);
        JobSupport.await(() -> list.findViewHolderForAdapterPosition(position) != null, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger on each field of the form row, then the words typed into it. */
    private static void fill(View row, String... words) throws InterruptedException {
        // The ids are in the form's field order; words needs at least five entries, or the loop
        // runs past the end of the array.
        int[] fields = {R.id.title_edit_view, R.id.artist_edit_view, R.id.writer_edit_view, R.id.composer_edit_view, R.id.code_edit_view};
        for (int i = 0; i < fields.length; i++) {
            EditText field = row.findViewById(fields[i]);
            // Each field is touched before its text is set, so it gains focus as it would under a
            // finger.
            JobSupport.touch(field);
            field.setText(words[i]);
        }
    }

    /**
     * The post's photo choice shows the device's photos, each its own picture, and a finger marks one.
     * No screen of the launcher's app opens it now (the posting screen's attachment cell that would is tied to no view),
     * so it opens as the attachment menu opens it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePostsPhotoChoiceShowsTheDevicePhotos() throws Exception {
        // The device's photos are put in place before the screen opens; the check below expects
        // exactly two of them in the grid.
        com.brinoren.sfs.tenant.module.photo.CustomAlbumJobTest.putDevicePhotos();
        // The intent is built directly, with the extra the attachment menu passes under
        // INTENT_SELECT_NUM set to 4.
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), PostPhotoChoicePhotoRenewalActivity.class)
                .putExtra(com.brinoren.sfs.tenant.module.renewal.post.activity.PostAttachmentMenuActivity.INTENT_SELECT_NUM, 4);
        try (ActivityController<PostPhotoChoicePhotoRenewalActivity> screen = Robolectric.buildActivity(PostPhotoChoicePhotoRenewalActivity.class, open).setup()) {
            android.widget.GridView grid = screen.get().findViewById(R.id.photo_grid_view);
            // Two cells with different non-zero centre colours show that each cell holds its own
            // loaded picture and not a shared or empty one.
            assertTrue("both photos show", FeedJobSupport.await(() -> grid.getChildCount() == 2 && picture(grid.getChildAt(0)) != picture(grid.getChildAt(1))
                    && picture(grid.getChildAt(0)) != 0 && picture(grid.getChildAt(1)) != 0, 10000));
            StartSupport.touch(grid.getChildAt(1), grid);  // the grid takes a finger on its cell
            // The condition never holds, so this is a fixed 500 ms pause before the checkboxes are
            // read.
            FeedJobSupport.await(() -> false, 500);
            // Only the touched cell's checkbox may show, so marking must not spread to the other
            // cell.
            assertTrue("a finger marks it", grid.getChildAt(1).findViewById(R.id.checkbox).isShown() && !grid.getChildAt(0).findViewById(R.id.checkbox).isShown());
        }
    }

    /** The colour in the middle of the cell's picture, 0 when it shows none. */
    private static int picture(View cell) {
        android.graphics.drawable.Drawable d = ((android.widget.ImageView) cell.findViewById(R.id.photo_image)).getDrawable();
        // Any drawable that is not a bitmap, and a missing one, reads as 0, so a placeholder
        // counts as showing nothing.
        if (!(d instanceof android.graphics.drawable.BitmapDrawable)) return 0;
        android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) d).getBitmap();
        // The centre pixel serves as the picture's fingerprint; a fully transparent black centre
        // would also read 0, the same as no picture.
        return b == null ? 0 : b.getPixel(b.getWidth() / 2, b.getHeight() / 2);  // a cleared picture holds no bitmap
    }
}

/*
 * Runs member-event scenarios against a stub server that is started before every test and stopped
 * after it. Each test sets the member's status before any screen opens. The app is driven through
 * its real screens: a finger on texts found in the window, scrolling until a text or view appears,
 * and timed waits for what the server's answers bring. Outcomes are checked both on screen and in
 * the records the stub server stored, such as enquete answers and relations.
 */
package com.brinoren.sfs.tenant.module.webcontents;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.webcontents.fragment.TicketListFragment;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.sfs.SfsServer;

/** Member events: the event list shows the events the server has; a member answers an enquete and gets its thanks. */
@RunWith(RobolectricTestRunner.class)
public class MemberEventJobTest {

    /**
     * Each test gets its own server from setUp, so records added or stored in one test are not
     * seen by another.
     */
    private SfsServer server;

    @Before
    public void setUp() throws Exception {
        server = JobSupport.startServer();
    }

    @After
    public void tearDown() {
        // Stopping here runs even when a test fails, so the next test starts with a fresh server.
        JobSupport.stopServer(server);
    }

    @Test
    public void theEventListShowsTheEvents() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        // Unlike the other tests, this one builds TopActivity directly, with no screen qualifiers
        // and no Play Services shadow.
        try (ActivityController<TopActivity> controller = Robolectric.buildActivity(TopActivity.class).setup()) {
            TopActivity activity = controller.get();
            // The condition never holds, so this waits the full second before the list fragment is
            // started.
            JobSupport.await(() -> false, 1000);
            activity.startMyFragment(TicketListFragment.createInstance());
            JobSupport.await(() -> JobSupport.shownTexts(activity.getWindow().getDecorView()).contains("Fan meeting"), 15000);
            // The wait above ends quietly at its limit, so this assert is what fails the test when
            // the event never shows.
            assertTrue(JobSupport.shownTexts(activity.getWindow().getDecorView()).contains("Fan meeting"));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
    public void aMemberAnswersAnEnquete() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            View root = top.get().getWindow().getDecorView();
            // The contents button opens the tab whose rows the following taps and scrolls search.
            JobSupport.touch(top.get().findViewById(R.id.contents_button_layout));
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Favourite episode"), 15000);
            JobSupport.tap(root, "Favourite episode");
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Vote now."), 15000);
            // The answer field may lie below the screen, so scrolling goes on until an EditText
            // exists in the window.
            JobSupport.scrollUntil(root, () -> JobSupport.find(root, EditText.class) != null);
            JobSupport.find(root, EditText.class).setText("Episode 2, the final duel");
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Vote"));
            JobSupport.tap(root, "Vote");
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Thank you for voting."), 15000);
            assertTrue(JobSupport.shownTexts(root).toString(), JobSupport.shownTexts(root).contains("Thank you for voting."));
            // The text typed into the field must reach the server, in the first stored answer's
            // enquete_posted field.
            assertTrue(server.records("enquete_answers").get(0).get("enquete_posted").getAsString().contains("Episode 2, the final duel"));
        }
    }

    /**
     * An enquete's choice question: Vote with nothing chosen is refused; a finger on the question opens
     * the choices, a choice and the action bar's confirm return it to the enquete, and its Vote stores it.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
    public void aMemberConfirmsAChoiceOfAnEnquete() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        // The Java string holds an escaped newline, so the JSON answer parses to three choices,
        // Red, Blue and Green, one per line; the question is required, which is what makes the
        // first Vote fail.
        server.addRecord("enquetes", com.google.gson.JsonParser.parseString("{\"enquete_id\": 902, \"enquete_title\": \"Favourite colour\", \"body_text\": \"Pick one.\", \"enquete_images\": [{\"image_url\": \"{base}/thumbnails/en901.png\"}], "
                + "\"enquete_form_items\": [{\"priority\": 1, \"question\": \"Which colour\", \"type\": 1, \"answer\": \"Red\\nBlue\\nGreen\", \"required\": 1}], "
                + "\"internal_thanks_text\": \"Thanks for choosing.\", \"button_label\": \"Choose\", \"member_kind\": 0, \"publish_flg\": 1, \"one_time_flg\": 1}").getAsJsonObject());
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            View root = top.get().getWindow().getDecorView();
            JobSupport.touch(top.get().findViewById(R.id.contents_button_layout));
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Favourite colour"));
            JobSupport.tap(root, "Favourite colour");
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Pick one."), 15000);
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Choose"));
            JobSupport.tap(root, "Choose");
            // The refusal is checked only by the server having stored no answer.
            assertTrue("nothing chosen: refused", server.records("enquete_answers").isEmpty());
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("回答する"));
            JobSupport.tap(root, "回答する");
            android.content.Intent choice = StartSupport.awaitStartedActivity(com.brinoren.sfs.tenant.module.webcontents.activity.SelectAnswerListActivity.class, 10000);
            // Pausing and stopping the top activity, then restart, result and resume below,
            // follows the order in which Android hands a result back to a covered activity.
            top.pause().stop();  // the choices cover the enquete
            try (ActivityController<com.brinoren.sfs.tenant.module.webcontents.activity.SelectAnswerListActivity> choosing =
                         Robolectric.buildActivity(com.brinoren.sfs.tenant.module.webcontents.activity.SelectAnswerListActivity.class, choice).setup()) {
                View list = choosing.get().getWindow().getDecorView();
                JobSupport.await(() -> JobSupport.shownTexts(list).contains("Blue"), 5000);
                JobSupport.tap(list, "Blue");
                JobSupport.tap(list, "確定");
                // Confirming must finish the choices screen, or there would be no result to pass
                // back.
                assertTrue(choosing.get().isFinishing());
                top.restart();
                // Robolectric does not carry a result between separately built controllers, so the
                // result code and intent the choices screen set are handed to the top activity by
                // hand.
                org.robolectric.Shadows.shadowOf(top.get()).receiveResult(choice, org.robolectric.Shadows.shadowOf(choosing.get()).getResultCode(),
                        org.robolectric.Shadows.shadowOf(choosing.get()).getResultIntent());
                top.resume();
            }
            StartSupport.closeAnnouncement(top.get());  // this visit of the top screen shows the announcement: a finger closes it
            // The chosen Blue must show on the enquete before Vote is tapped again.
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Blue"));
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Choose"));
            JobSupport.tap(root, "Choose");
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Thanks for choosing."), 15000);
            assertTrue(JobSupport.shownTexts(root).toString(), JobSupport.shownTexts(root).contains("Thanks for choosing."));
            // The stored answer must hold the chosen text, not just any answer.
            assertTrue(server.records("enquete_answers").get(0).get("enquete_posted").getAsString().contains("Blue"));
        }
    }

    /**
     * From the contents tab an event's detail shows its body text with its button below it (not over it); a present's
     * detail too, and its Apply by finger applies (stored on the server).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
    public void aPresentsAndAnEventsButtonLieBelowTheirText() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            TopActivity activity = top.get();
            View root = activity.getWindow().getDecorView();
            JobSupport.touch(activity.findViewById(R.id.contents_button_layout));
            // The event row may start off screen, so scrolling goes on until its title shows.
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Fan meeting"));
            JobSupport.tap(root, "Fan meeting");
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Join us."), 15000);
            buttonBelowText(root, "Join us.", "Details");

            // Going back returns to the contents list; the one-second wait lets it settle before
            // the next scroll.
            activity.onBackPressed();
            JobSupport.await(() -> false, 1000);
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Signed poster"));
            JobSupport.tap(root, "Signed poster");
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Apply to win."), 15000);
            buttonBelowText(root, "Apply to win.", "Apply");
            JobSupport.tap(root, "Apply");
            // The application is stored on the server asynchronously, so applied() is polled until
            // it holds or 15 seconds pass.
            JobSupport.await(() -> applied(), 15000);
            assertTrue("the server stored the member's application", applied());
        }
    }

    private boolean applied() {
        // The member number becomes text so it can be compared with the record's subject, which is
        // read as a string.
        String member = String.valueOf(JobSupport.memberNo(server));
        // A match needs all three: the name applied, this member as subject, and 701 as target.
        return server.records("relations").stream().anyMatch(r -> "applied".equals(r.get("name").getAsString())
                && member.equals(r.get("subject").getAsString()) && "701".equals(r.get("target").getAsString()));
    }

    /** The button of the label shows whole below the body text, at a button's height, and takes a finger's touch. */
    private static void buttonBelowText(View root, String body, String label) throws InterruptedException {
        // The button may lie below the screen, so scrolling goes on until at least one view with
        // its label exists.
        JobSupport.scrollUntil(root, () -> !JobSupport.findAll(root, label).isEmpty());
        // Only the first view found for each text is measured.
        View text = JobSupport.findAll(root, body).get(0), button = JobSupport.findAll(root, label).get(0);
        int[] t = new int[2], b = new int[2];
        text.getLocationInWindow(t);
        // getLocationInWindow writes x into index 0 and y into index 1, so index 1 is each view's
        // top within the window.
        button.getLocationInWindow(b);
        // The button's top must be at or past the text's bottom edge. For example, text at y 200
        // with height 120 needs the button at y 320 or lower.
        assertTrue(label + " lies below the text", b[1] >= t[1] + text.getHeight());
        // The height must be positive and under a quarter of the window. For example, a 1000-pixel
        // root allows at most 249 pixels, which fails a button stretched over the page.
        assertTrue(label + " has a button's height: " + button.getHeight(), button.getHeight() > 0 && button.getHeight() < root.getHeight() / 4);
    }
}

/*
 * Exercises the settings tab of the top screen against a local SfsServer. Each test starts with
 * the server running, the device registered, TopActivity set up and the settings tab opened;
 * tearDown closes the activity, then stops the server. The tests drive the screens by simulated
 * touches and poll with StartSupport.await, because rows and screens appear only once the server's
 * answers reach the main looper. Tests that need a member status before the screen is built close
 * the set-up activity, drain the started-activity queue and reopen the top screen from the
 * launcher.
 */
package com.brinoren.sfs.tenant.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.DeviceHelper;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import stubs.sfs.SfsServer;

/** Settings tab, device change and contact against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private SfsServer server;
    /**
     * Shared by setUp, the tests and tearDown; tests that reopen the top screen reassign
     * controller and activity, so tearDown closes the one currently open.
     */
    private ActivityController<TopActivity> controller;
    private TopActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server must hold the registered device before the activity is set up, since the
        // screen's requests go to the server named in the system properties startServer sets.
        server = JobSupport.startServer();
        controller = Robolectric.buildActivity(TopActivity.class).setup();
        activity = controller.get();
        JobSupport.openTab(activity, TenantApplication.TASK.ETC);
    }

    @After
    public void tearDown() {
        // The activity is closed before the server stops and its properties are cleared.
        controller.close();
        JobSupport.stopServer(server);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anUnpaidMemberGetsTheMenuWithoutTheMemberItems() throws Exception {
        // the membership row comes with the answer of the settings' membership check
        assertTrue(StartSupport.await(() -> JobSupport.shownTexts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.setting_top_membership)), 15000));
        // Read once after the wait, so every check below sees the same set of texts.
        List<String> shown = JobSupport.shownTexts(activity.getWindow().getDecorView());
        assertTrue(shown.contains(activity.getString(R.string.setting_push_title)));
        assertTrue(shown.contains(activity.getString(R.string.terms_title)));
        // member history, purchases, block list: only for a paying member
        assertFalse(activity.findViewById(R.id.setting_top_upper_block_layout).isShown());
        assertFalse(shown.contains(activity.getString(R.string.mypage_name_block_list)));
        // its rows are named by words for what they open, apart
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList(activity.getString(R.string.setting_top_membership),
                activity.getString(R.string.setting_top_account_link), activity.getString(R.string.setting_top_contact))));
        StartSupport.screenshot(activity.getWindow().getDecorView(), "sfs-settings");
        // Runs on the texts as drawn, which is why this test uses native graphics mode.
        StartSupport.assertTextsApart(activity.getWindow().getDecorView());
    }

    @Test
    public void aTakeoverCodeIsRegisteredForTheMember() throws Exception {
        JobSupport.tap(activity.getWindow().getDecorView(), activity.getString(R.string.setting_model_change_title));
        ListView items = activity.findViewById(R.id.mdel_change_listView);
        // performItemClick needs the row's view, so the adapter builds the view for position 1
        // directly; the item chosen is the list's second.
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        // Gives the code-creation screen time to replace the list before its fields are looked up.
        JobSupport.await(() -> false, 1000);
        ((EditText) activity.findViewById(R.id.model_change_code_create_password_edit_Text)).setText("pass1234");
        JobSupport.touch(activity.findViewById(R.id.model_change_code_create_button));

        // Read after the request, from the same member record whose number the done screen
        // formats.
        int no = JobSupport.memberNo(server);
        // the code's screen comes with the server's answer
        assertTrue(StartSupport.await(() -> JobSupport.shownTexts(activity.getWindow().getDecorView())
                .contains(activity.getString(R.string.setting_model_change_code_create_done_member_id_text_format, no)), 15000));
        // Proves the server stored the code, not just that the screen reported it.
        assertTrue(server.memberOfDevice(JobSupport.DEVICE).has("takeover_password"));
    }

    /** The take-over code input: each field reads what it takes, the password is masked, and the code entered finds its member. */
    @Test
    @Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
    public void theTakeoverCodeInputReadsAndMasksThePassword() throws Exception {
        // the member of the old device, with its code's password (kept as the server keeps it, hashed)
        JsonObject old = new JsonObject();
        // This number is what the test later types as the member id.
        old.addProperty("membership_number", 9001);
        old.addProperty("nickname", "old phone");
        StringBuilder hash = new StringBuilder();
        // %02x keeps leading zeros so each byte gives exactly two hex digits, e.g. byte 0x0a
        // becomes 0a, not a.
        for (byte b : java.security.MessageDigest.getInstance("SHA-1").digest("pass1234".getBytes(java.nio.charset.StandardCharsets.UTF_8))) hash.append(String.format("%02x", b));
        old.addProperty("takeover_password", hash.toString());
        server.addRecord("members", old);
        // The status goes to this device's member, not the old one; the code-input row needs it,
        // as the assertion below states.
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        // from the launcher, in place of the screen the set-up opened
        controller.close();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) continue;
        // The loop above discarded activities the closed screen had started, so later
        // getNextStartedActivity calls see only what the reopened screen starts.
        controller = StartSupport.openTop(JobSupport.DEVICE);
        activity = controller.get();
        StartSupport.closeAnnouncement(activity);  // the top screen's second visit
        View root = activity.getWindow().getDecorView();
        JobSupport.openTab(activity, TenantApplication.TASK.ETC);
        JobSupport.tap(root, activity.getString(R.string.setting_model_change_title));
        String item = activity.getString(R.string.setting_model_change_item_code_input);
        assertTrue("a paying member may enter a code", StartSupport.await(() -> JobSupport.shownTexts(root).contains(item), 15000));
        // The text view is found by its text, but the list receives the touch, since the row is an
        // item of that list.
        StartSupport.touch(JobSupport.findAll(root, item).get(0), activity.findViewById(R.id.mdel_change_listView));
        JobSupport.await(() -> false, 1000);

        EditText member = activity.findViewById(R.id.model_change_code_input_member_id_edit_text);
        EditText password = activity.findViewById(R.id.model_change_code_input_password_edit_text);
        assertEquals(activity.getString(R.string.setting_model_change_code_input_member_id_hint), member.getHint().toString());
        assertEquals(activity.getString(R.string.setting_model_change_code_input_password_hint), password.getHint().toString());
        member.setText("9001");
        password.setText("pass1234");
        // Lets the text changes settle so the password field's layout holds the new text.
        JobSupport.await(() -> false, 300);
        // drawn masked: the field shows dots, not the password
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The layout holds the transformed text that is drawn, so the raw password must not appear
        // in it.
        assertFalse(password.getLayout().getText().toString().contains("pass1234"));
        JobSupport.touch(activity.findViewById(R.id.model_change_code_input_button));
        // The old member's nickname shows only if the server matched member 9001 with the hash of
        // the typed password.
        assertTrue("the code's member is shown to confirm", StartSupport.await(() -> JobSupport.shownTexts(root).contains("old phone"), 15000));
    }

    /** One of two download devices unregistered: the other stays listed, unchecked, and no delete button is left for it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
    public void noDeleteButtonIsLeftAfterADeviceIsUnregistered() throws Exception {
        int no = JobSupport.memberNo(server);
        server.setMemberStatus(no, 1, "2099-12-31 00:00:00");
        // Two download devices, this one and another; the server's count is later expected to fall
        // from 2 to 1.
        server.addDownloadDevice(no, JobSupport.DEVICE);
        server.addDownloadDevice(no, "old-tablet");
        // from the launcher, in place of the screen the set-up opened
        controller.close();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) continue;
        controller = StartSupport.openTop(JobSupport.DEVICE);
        activity = controller.get();
        StartSupport.closeAnnouncement(activity);  // the top screen's second visit
        View root = activity.getWindow().getDecorView();
        JobSupport.openTab(activity, TenantApplication.TASK.ETC);
        assertTrue(StartSupport.await(() -> JobSupport.shownTexts(root).contains(activity.getString(R.string.setting_vod_download_title)), 15000));
        JobSupport.tap(root, activity.getString(R.string.setting_vod_download_title));
        JobSupport.touch(activity.findViewById(R.id.setting_vod_device_layout));
        // Only waits; the later assertions fail if the list never shows this device.
        JobSupport.await(() -> JobSupport.shownTexts(root).contains(JobSupport.DEVICE), 15000);
        // Edit mode makes the rows checkable.
        JobSupport.touch(activity.findViewById(R.id.edit_button));
        // The other device's row may lie below the visible part of the list.
        JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("old-tablet"));
        // Checking a row is what makes the delete button layout show.
        JobSupport.tap(root, "old-tablet");
        View delete = activity.findViewById(R.id.delete_button_layout);
        assertTrue(delete.isShown());
        JobSupport.touch(delete);
        // Both the row leaving the screen and the server's records dropping to one are required.
        assertTrue(StartSupport.await(() -> !JobSupport.shownTexts(root).contains("old-tablet") && server.records("download_devices").size() == 1, 15000));
        assertTrue(JobSupport.shownTexts(root).contains(JobSupport.DEVICE));
        // The same view found before the delete is checked again, now with no row checked.
        assertFalse("no row is checked, so no delete button is shown", delete.isShown());
    }

    /** The download quality screen, left for another tab and come back to: the quality tapped is shown checked. */
    @Test
    @Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
    public void theQualityTappedOnReturningFromAnotherTabIsChecked() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        controller.close();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) continue;
        controller = StartSupport.openTop(JobSupport.DEVICE);
        activity = controller.get();
        StartSupport.closeAnnouncement(activity);  // the top screen's second visit
        View root = activity.getWindow().getDecorView();
        JobSupport.openTab(activity, TenantApplication.TASK.ETC);
        assertTrue(StartSupport.await(() -> JobSupport.shownTexts(root).contains(activity.getString(R.string.setting_vod_download_title)), 15000));
        JobSupport.tap(root, activity.getString(R.string.setting_vod_download_title));
        // Opens the quality screen that the tab switch below leaves and returns to.
        JobSupport.touch(activity.findViewById(R.id.setting_vod_list_item_layout));
        JobSupport.openTab(activity, TenantApplication.TASK.HOME);
        // Coming back to the settings tab must show the quality screen that was left open.
        JobSupport.openTab(activity, TenantApplication.TASK.ETC);
        String[] names = activity.getResources().getStringArray(R.array.setting_vod_download_rendition_item_array);
        // The name after the saved quality, wrapping at the end: with three names and saved index
        // 2 it is (2 + 1) % 3 = 0, so with two or more names the tap always changes the choice.
        String pick = names[(com.brinoren.sfs.common.core.renewal.Preference.getVodDownloadQuality() + 1) % names.length];
        JobSupport.tap(root, pick);
        // The checked mark is a sibling of the text, so the row is the text view's parent.
        View row = (View) JobSupport.findAll(root, pick).get(0).getParent();
        assertTrue("the tapped quality is checked", row.findViewById(R.id.setting_vod_item_checked).isShown());
    }

    @Test
    public void anInquiryIsSentWithItsCategory() throws Exception {
        JobSupport.tap(activity.getWindow().getDecorView(), activity.getString(R.string.setting_top_contact));
        Spinner categories = activity.findViewById(R.id.contact_input_category_spinner);
        // The spinner holds one entry ahead of the server's categories, so position 1 is the first
        // server category.
        assertTrue("the server's categories are offered", StartSupport.await(() -> categories.getCount() == 1 + server.records("contact_types").size(), 15000));
        // the first category fills the question with its template and the device's id (the device has an ANDROID_ID)
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, JobSupport.DEVICE);
        categories.setSelection(1);
        JobSupport.await(() -> false, 500);
        String question = ((EditText) activity.findViewById(R.id.contact_input_edit_question_matter)).getText().toString();
        // Selecting a category replaces the question with its template followed by the device id.
        assertEquals(server.records("contact_types").get(0).get("template").getAsString() + DeviceHelper.getDeviceId(activity), question);
        // Also catches a null appended as text in place of a missing id.
        assertFalse(question, question.contains("null"));
        // Position 2 is the second server category; the sent record is expected to carry
        // contact_type "2".
        categories.setSelection(2);
        JobSupport.await(() -> false, 500);
        ((EditText) activity.findViewById(R.id.contact_input_edit_mail_address)).setText("fan@example.com");
        ((EditText) activity.findViewById(R.id.contact_input_edit_question_matter)).setText("where is my card");
        JobSupport.touch(activity.findViewById(R.id.contact_input_button));
        JobSupport.await(() -> false, 1000);
        // The confirmation screen repeats the entered mail address.
        assertTrue(JobSupport.shownTexts(activity.getWindow().getDecorView()).contains("fan@example.com"));
        JobSupport.tap(activity.getWindow().getDecorView(), activity.getString(R.string.contact_input_btn_send));
        // Waits only; the size check below then requires exactly one record, so a double send
        // fails.
        JobSupport.await(() -> !server.records("contacts").isEmpty(), 15000);

        assertEquals(1, server.records("contacts").size());
        assertEquals("where is my card", server.records("contacts").get(0).get("contact_text").getAsString());
        assertEquals("2", server.records("contacts").get(0).get("contact_type").getAsString());
        // the completion's button (the completion comes with the send's answer)
        assertTrue(StartSupport.await(() -> JobSupport.shownTexts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.contact_complete_btn_done)), 15000));
        // Leaves through the completion's button after the send's answer came.
        JobSupport.tap(activity.getWindow().getDecorView(), activity.getString(R.string.contact_complete_btn_done));
    }

    @Test
    public void leavingTheContactScreenBeforeItsCategoriesComeKeepsTheApp() throws Exception {
        View decor = activity.getWindow().getDecorView();
        // a slow network: the categories' request is held until the user has gone back
        List<Runnable> held = new ArrayList<>();
        // Collects the AsyncTask runnables instead of running them, so the categories' request
        // stays held.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        JobSupport.tap(decor, activity.getString(R.string.setting_top_contact));
        // Only the tasks started by the tap are held; later ones run as usual.
        ShadowPausedAsyncTask.overrideExecutor(null);
        assertTrue("the contact screen opened", activity.findViewById(R.id.contact_input_category_spinner) != null);
        // The user leaves before any answer exists.
        StartSupport.backKey(decor);
        // The held tasks run on a separate thread, as a network answer would, joined for up to 15
        // s.
        Thread network = new Thread(() -> held.forEach(Runnable::run));
        network.start();
        network.join(15000);
        // Lets the results the held tasks post run on the main looper after the screen is gone.
        JobSupport.await(() -> false, 1000);
        // The settings row being shown again means the app is still alive on the settings screen.
        assertTrue(JobSupport.shownTexts(decor).contains(activity.getString(R.string.setting_top_contact)));
    }
}

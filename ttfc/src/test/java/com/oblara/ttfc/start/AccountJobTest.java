package com.oblara.ttfc.start;

import static com.oblara.ttfc.start.PostJobTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.storage.StorageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.oblara.ttfc.R;
import com.oblara.ttfc.databinding.FragmentDownloadSettingBinding;
import com.oblara.ttfc.ui.activity.MainActivity;
import com.oblara.ttfc.ui.fragment.BNIDAlignmentFragment;
import com.oblara.ttfc.ui.fragment.BadgeListFragment;
import com.oblara.ttfc.ui.fragment.CommonDialogFragment;
import com.oblara.ttfc.ui.fragment.DownloadContentListFragment;
import com.oblara.ttfc.ui.fragment.EditProfileFragment;
import com.oblara.ttfc.ui.fragment.FunctionFragment;
import com.oblara.ttfc.ui.fragment.IconListFragment;
import com.oblara.ttfc.ui.fragment.ImportantMessageDetailFragment;
import com.oblara.ttfc.ui.fragment.ImportantMessageFragment;
import com.oblara.ttfc.ui.fragment.InquiryCompletionFragment;
import com.oblara.ttfc.ui.fragment.InquiryConfirmationFragment;
import com.oblara.ttfc.ui.fragment.InquiryFragment;
import com.oblara.ttfc.ui.fragment.DownloadSettingFragment;
import com.oblara.ttfc.ui.fragment.InputMembershipInheritingPasswordConfirmationFragment;
import com.oblara.ttfc.ui.fragment.InputMembershipInheritingPasswordFragment;
import com.oblara.ttfc.ui.fragment.MembershipInheritingFragment;
import com.oblara.ttfc.ui.fragment.MembershipInheritingPasswordCompletionFragment;
import com.oblara.ttfc.ui.fragment.NewMemberRegistrationDialogFragment;
import com.oblara.ttfc.ui.fragment.NotificationFragment;
import com.oblara.ttfc.ui.fragment.NotificationNewsFragment;
import com.oblara.ttfc.ui.fragment.ProfileFragment;
import com.oblara.ttfc.ui.fragment.PurchaseHistoryFragment;
import com.oblara.ttfc.ui.fragment.PushSettingFragment;
import com.oblara.ttfc.ui.fragment.RegistMembershipInheritingPasswordFragment;
import com.oblara.ttfc.ui.fragment.WebviewDialogFragment;
import com.oblara.ttfc.ui.fragment.WebviewFragment;
import com.oblara.ttfc.util.SharedPreferencesManager;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import stubs.ttfc.TtfcStore;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.StorageVolumeBuilder;

/** The member's own jobs, from my page (a paid member's tab) and its settings screen, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class AccountJobTest {
  private final AppRun run = new AppRun();

  @After
  public void tearDown() {
    run.stop();
  }

  /**
   * My page's bell opens the notifications, whose news tab lists the server's news; the important-messages
   * tab lists the server's messages; a pinned one is listed alone by the list's header, and a message's
   * row opens it with its text.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void notificationsListServerNews() throws Exception {
    MainActivity main = myPage();
    AppRun.touch(main.findViewById(R.id.icon_notification));
    NotificationNewsFragment news = opened(main, NotificationNewsFragment.class);
    assertTrue(AppRun.findFragment(main.getSupportFragmentManager(), NotificationFragment.class) != null);
    AppRun.idleUntil(() -> news.getView() != null && AppRun.visibleTexts(news.getView()).contains("New episodes this week"), 10_000);
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-notifications"); // the tabs' counts and the rows' pictures apart
    // the important-messages tab lists the server's messages
    AppRun.tap(main, main.getString(R.string.notification_important_message_title));
    ImportantMessageFragment important = AppRun.findFragment(main.getSupportFragmentManager(), ImportantMessageFragment.class);
    AppRun.idleUntil(() -> important.getView() != null && AppRun.visibleTexts(important.getView()).contains("Terms updated"), 10_000);
    // a finger pins "Terms updated"; the list's header shows the pinned messages only, and again all of them
    View row = (View) JobTest.find(important.requireView(), "Terms updated").getParent();
    AppRun.touch(row.findViewById(R.id.clip_button));
    AppRun.idleUntil(() -> main.getString(R.string.notification_registration_clip).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10_000);
    View header = important.requireView().findViewById(R.id.important_message_list_header);
    AppRun.touch(header);
    AppRun.idleUntil(() -> AppRun.visibleTexts(important.requireView()).contains("Terms updated")
        && !AppRun.visibleTexts(important.requireView()).contains("You got a message card"), 10_000);
    AppRun.touch(header);
    AppRun.idleUntil(() -> AppRun.visibleTexts(important.requireView()).contains("You got a message card"), 10_000);
    AppRun.tap(main, "Terms updated");
    WebView text = opened(main, ImportantMessageDetailFragment.class).requireView().findViewById(R.id.detail_text);
    AppRun.idleUntil(() -> shadowOf(text).getLastLoadDataWithBaseURL() != null, 10_000);
    assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("The terms of service were updated."));
    // Robolectric's web view leaves its frame to the (absent) engine, so its size is the one its layout measured
    AppRun.idleUntil(() -> text.isShown() && !text.isLayoutRequested(), 5_000);
    assertTrue("the message's text has a size", text.getMeasuredWidth() > 0 && text.getMeasuredHeight() > 0);
  }

  /**
   * The settings screen opens the purchase history, which lists the member's purchase: their membership, each
   * value beside its label; back by its arrow, the membership history lists the membership, each value beside its label
   * (its texts apart: ttfc-membership-history.png).
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void settingsOpenPurchaseAndMembershipHistory() throws Exception {
    MainActivity main = settings();
    AppRun.touch(main.findViewById(R.id.function_purchase_history_label));
    opened(main, PurchaseHistoryFragment.class);
    AppRun.waitForText(main, "Monthly membership");
    // each label (Item, Price, Bought on) on its value's row, not under all the values
    View row = (View) JobTest.find(main.getWindow().getDecorView(), "Monthly membership").getParent();
    for (int[] pair : new int[][] {{R.id.product_name_label, R.id.product_name}, {R.id.price_label, R.id.price},
        {R.id.purchase_date_label, R.id.purchase_date}}) {
      assertEquals(row.findViewById(pair[0]).getTop(), row.findViewById(pair[1]).getTop());
    }
    StartScreen.assertTextsApart(row);
    BackArrowJobTest.backFrom(main, AppRun.findFragment(main.getSupportFragmentManager(), PurchaseHistoryFragment.class), FunctionFragment.class);
    AppRun.touch(main.findViewById(R.id.function_member_history_label));
    opened(main, com.oblara.ttfc.ui.fragment.MembershipHistoryFragment.class);
    AppRun.waitForText(main, "Monthly membership");
    row = (View) JobTest.find(main.getWindow().getDecorView(), "Monthly membership").getParent();
    for (int[] pair : new int[][] {{R.id.service_label, R.id.service}, {R.id.join_date_label, R.id.join_date},
        {R.id.continuation_days_label, R.id.continuation_days}}) {
      assertEquals(row.findViewById(pair[0]).getTop(), row.findViewById(pair[1]).getTop());
      assertTrue("the label before its value", row.findViewById(pair[0]).getRight() < row.findViewById(pair[1]).getLeft());
    }
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-membership-history");
  }

  /**
   * The account take-over. The member sets a take-over password in settings; on a new device (the app
   * installed afresh: a new device id and member) the member's id and that password move the member there. The
   * take-over screens show their texts, and their fields are reached and typed into by finger.
   */
  @Test
  public void settingsTakeOverMovesMemberToNewDevice() {
    MainActivity main = settings();
    long member = SharedPreferencesManager.INSTANCE.getMemberId();
    AppRun.touch(main.findViewById(R.id.function_inherit_members_id_label));
    AppRun.touch(opened(main, MembershipInheritingFragment.class).getView().findViewById(R.id.inheriting_password_setting_group));
    View set = opened(main, RegistMembershipInheritingPasswordFragment.class).getView();
    for (int text : new int[] {R.string.regist_membership_inheriting_password_question, R.string.regist_membership_inheriting_password_answer,
        R.string.regist_membership_inheriting_password_description, R.string.regist_membership_inheriting_password_password_label}) {
      AppRun.waitForText(main, main.getString(text));
    }
    JobTest.type(set.findViewById(R.id.input_password), "takeover-pass");
    AppRun.touch(button(set));
    AppRun.idleUntil(() -> "takeover-pass".equals(run.server.store().member(member).inheritPassword), 10_000);
    AppRun.waitForText(main, main.getString(R.string.regist_membership_inheriting_password_completion_description));
    PreferenceManager.getDefaultSharedPreferences(run.app).edit().clear().commit();
    SharedPreferencesManager.INSTANCE.init(run.app);
    main = settings();
    String device = SharedPreferencesManager.INSTANCE.getDeviceId();
    AppRun.touch(main.findViewById(R.id.function_inherit_members_id_label));
    AppRun.touch(opened(main, MembershipInheritingFragment.class).getView().findViewById(R.id.inheriting_code_input_group));
    View input = opened(main, InputMembershipInheritingPasswordFragment.class).getView();
    AppRun.waitForText(main, main.getString(R.string.input_membership_inheriting_password_member_id_label));
    AppRun.waitForText(main, main.getString(R.string.input_membership_inheriting_password_password_label));
    JobTest.type(input.findViewById(R.id.input_members_id), String.valueOf(member));
    JobTest.type(input.findViewById(R.id.input_password), "takeover-pass");
    AppRun.touch(button(input));
    View confirm = opened(main, InputMembershipInheritingPasswordConfirmationFragment.class).getView();
    // the confirmation names this device's member (the one the code gives it), the membership moved below it
    AppRun.waitForText(main, main.getString(R.string.input_membership_inheriting_password_confirmation_description,
        String.valueOf(SharedPreferencesManager.INSTANCE.getMemberId())));
    AppRun.touch(button(confirm));
    Fragment done = opened(main, MembershipInheritingPasswordCompletionFragment.class);
    AppRun.waitForText(main, main.getString(R.string.membership_inheriting_password_completion_description));
    assertEquals(device, run.server.store().member(member).deviceId);
    BackArrowJobTest.backFrom(main, done, InputMembershipInheritingPasswordConfirmationFragment.class);
  }

  /**
   * A take-over with a member id the server has no member for is refused; the server's error shows
   * its title, message and button one below another (ttfc-takeover-error.png), the button closes it by finger and
   * the member stays on the take-over's input.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void takeOverWithUnknownIdShowsError() throws Exception {
    MainActivity main = settings();
    AppRun.touch(main.findViewById(R.id.function_inherit_members_id_label));
    AppRun.touch(opened(main, MembershipInheritingFragment.class).getView().findViewById(R.id.inheriting_code_input_group));
    View input = opened(main, InputMembershipInheritingPasswordFragment.class).getView();
    JobTest.type(input.findViewById(R.id.input_members_id), "987654321");
    JobTest.type(input.findViewById(R.id.input_password), "takeover-pass");
    AppRun.touch(button(input));
    DialogJobTest.dialogClosesByOk(main, "id or password is wrong", "ttfc-takeover-error");
    assertTrue(AppRun.findFragment(main.getSupportFragmentManager(), InputMembershipInheritingPasswordFragment.class).isResumed());
  }

  /**
   * The settings screen's external-ID linking opens the sign-in page (the stand-in's) in the app's web view;
   * signing in there redirects to the app's link URL, which the app's web view client hands to bnid_link: stored.
   */
  @Test
  public void settingsLinkExternalId() throws Exception {
    MainActivity main = settings();
    AppRun.touch(main.findViewById(R.id.function_link_bnid_label));
    AppRun.touch(opened(main, BNIDAlignmentFragment.class).getView().findViewById(R.id.button2));
    WebView web = opened(main, WebviewFragment.class).binding.webview;
    AppRun.idleUntil(() -> SharedPreferencesManager.INSTANCE.getBnidLoginUrl().equals(shadowOf(web).getLastLoadedUrl()), 5_000);
    // while the page loads its spinner shows inside the window, above the bottom navigation
    ViewGroup screen = (ViewGroup) web.getParent();
    View spinner = screen.getChildAt(screen.indexOfChild(web) + 2);
    AppRun.idleUntil(() -> spinner.isShown() && spinner.getWidth() > 0 && spinner.getHeight() > 0, 5_000);
    int[] at = new int[2];
    int[] bar = new int[2];
    spinner.getLocationInWindow(at);
    View navigation = main.findViewById(R.id.navigation);
    navigation.getLocationInWindow(bar);
    int bottom = at[1] + spinner.getHeight();
    assertTrue("the spinner's foot " + bottom + " lies in the window", at[1] >= 0 && bottom <= main.getWindow().getDecorView().getHeight());
    assertTrue("the spinner's foot " + bottom + " lies above the navigation at " + bar[1], !navigation.isShown() || bottom <= bar[1]);
    // the web view's engine: the page it shows, then the form posted and the redirect it asks the client about
    HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
    assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("name=\"login_id\""));
    HttpURLConnection login = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
    login.setInstanceFollowRedirects(false);
    login.setDoOutput(true);
    login.getOutputStream().write("login_id=hero%40example.com&password=secret".getBytes(StandardCharsets.UTF_8));
    assertEquals(302, login.getResponseCode());
    Uri redirect = Uri.parse(login.getHeaderField("Location"));
    assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
      @Override public Uri getUrl() { return redirect; }
      @Override public boolean isForMainFrame() { return true; }
      @Override public boolean isRedirect() { return true; }
      @Override public boolean hasGesture() { return false; }
      @Override public String getMethod() { return "GET"; }
      @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
    }));
    AppRun.idleUntil(() -> SharedPreferencesManager.INSTANCE.getBnidLinkFlag(), 10_000);
    assertEquals("hero@example.com", run.server.store().member(SharedPreferencesManager.INSTANCE.getMemberId()).bnidId);
    // the linked screen shows the start of the linked mail address (the server's profile answer)
    AppRun.waitForText(main, main.getString(R.string.bnid_alignment_mail_address_label, "hero@"));
  }

  /**
   * Settings, Contact us. Each label stands above its field (texts apart: ttfc-inquiry.png); a finger
   * picks the topic from the topic field's list, which fills the message's opening and shows its FAQ links; Next with no email is refused; with
   * one typed, Next opens the confirmation (ttfc-inquiry-confirmation.png), whose Send stores email, topic and message
   * at the server; the completion's "Back to settings" lies on the window above the bottom navigation and goes back.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void settingsContactUsSendsEnquiry() throws Exception {
    MainActivity main = settings();
    View contact = JobTest.find(main.getWindow().getDecorView(), main.getString(R.string.function_contact_label));
    PostJobTest.scrollIntoView(contact);
    AppRun.tap(main, main.getString(R.string.function_contact_label));
    InquiryFragment form = opened(main, InquiryFragment.class);
    for (int[] pair : new int[][] {{R.id.mail_text, R.id.inquiry_mail_form}, {R.id.inquiry_type_text, R.id.inquiry_Type_form},
        {R.id.inquiry_content_text, R.id.inquiry_content_form}}) {
      assertTrue("each label just above its field", main.findViewById(pair[0]).getBottom() <= main.findViewById(pair[1]).getTop());
    }
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-inquiry");
    android.widget.AutoCompleteTextView topic = form.binding.filledExposedDropdown;
    AppRun.touch(topic);
    AppRun.idleUntil(topic::isPopupShowing, 5_000);
    List<View> windows = android.view.WindowManagerGlobal.getInstance().getWindowViews();
    PlaylistJobTest.tapIn(windows.get(windows.size() - 1), "Playback");
    AppRun.idleUntil(() -> "Device and OS:".contentEquals(form.binding.inquiryContentForm.getText()), 5_000);
    assertEquals("Playback", topic.getText().toString());
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-inquiry-topic"); // the topic's FAQ links shown
    // no email: refused
    PostJobTest.scrollIntoView(form.binding.inquirySubmitButton);
    AppRun.touch(form.binding.inquirySubmitButton);
    DialogJobTest.dialogClosesByOk(main, main.getString(R.string.inquiry_error_text_email), "ttfc-inquiry-refused");
    PostJobTest.scrollIntoView(form.binding.inquiryMailForm);
    JobTest.type(form.binding.inquiryMailForm, "hero@example.com");
    // the keyboard's Done closes it (as on the profile editor, the field left takes the focus from the next one)
    form.binding.inquiryMailForm.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).performEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
    AppRun.idle();
    PostJobTest.scrollIntoView(form.binding.inquiryContentForm);
    JobTest.type(form.binding.inquiryContentForm, " Tablet 12, video stops");
    PostJobTest.scrollIntoView(form.binding.inquirySubmitButton);
    AppRun.touch(form.binding.inquirySubmitButton);
    opened(main, InquiryConfirmationFragment.class);
    AppRun.waitForText(main, "hero@example.com");
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-inquiry-confirmation");
    AppRun.tap(main, main.getString(R.string.inquiry_confirmation_submit_button));
    TtfcStore.Member me = run.server.store().member(SharedPreferencesManager.INSTANCE.getMemberId());
    AppRun.idleUntil(() -> me.inquiries().size() == 1, 10_000);
    JsonObject sent = me.inquiries().get(0);
    assertEquals("hero@example.com", sent.get("mailaddress").getAsString());
    assertEquals(1, sent.get("id").getAsInt());
    assertTrue(sent.get("text").getAsString(), sent.get("text").getAsString().contains("Device and OS:")
        && sent.get("text").getAsString().contains("Tablet 12, video stops"));
    View back = opened(main, InquiryCompletionFragment.class).binding.backButton;
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-inquiry-done");
    int[] at = new int[2];
    back.getLocationInWindow(at);
    View navigation = main.findViewById(R.id.bottom_navigation_bar);
    AppRun.idleUntil(navigation::isShown, 5_000);
    int[] nav = new int[2];
    navigation.getLocationInWindow(nav);
    assertTrue("Back to settings above the bottom navigation", at[1] + back.getHeight() <= nav[1]);
    AppRun.touch(back);
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), InquiryFragment.class) == null, 5_000);
    opened(main, FunctionFragment.class);
  }

  /** My page's download label opens the downloads list. */
  @Test
  public void myPageOpensDownloads() {
    MainActivity main = myPage();
    AppRun.touch(main.findViewById(R.id.mypage_download_label));
    opened(main, DownloadContentListFragment.class);
  }

  /**
   * The settings screen opens the push settings, which list the member's settings; a switch turned off is
   * stored, and so is the official news choice (its radio buttons have words); each label lies apart from its switch
   * (ttfc-push-settings.png). The help button opens the settings' help page.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void settingsOpenPushSettings() throws Exception {
    MainActivity main = settings();
    AppRun.touch(main.findViewById(R.id.function_push_notification_label));
    PushSettingFragment push = opened(main, PushSettingFragment.class);
    RecyclerView list = push.binding.pushList;
    // the screen takes a choice once it has taken its settings: its loading indicator gone (while it shows, a tap is let go)
    AppRun.idleUntil(() -> list.getChildCount() > 1 && AppRun.visibleTexts(list).contains(main.getString(R.string.select_tab_text_off))
        && settled(push), 10_000);
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-push-settings");
    TabLayout switchTabs = list.getChildAt(1).findViewById(R.id.tablayout);
    AppRun.touch(switchTabs.getTabAt(0).view);
    JsonObject stored = run.server.store().member(SharedPreferencesManager.INSTANCE.getMemberId()).push;
    // stored, and the screen has taken the server's answer (its indicator gone) before the next choice
    AppRun.idleUntil(() -> stored.entrySet().stream().anyMatch(e -> "false".equals(e.getValue().toString())) && settled(push), 10_000);
    AppRun.waitForText(main, main.getString(R.string.push_setting_official_news_some));
    AppRun.tap(main, main.getString(R.string.push_setting_official_news_all));
    AppRun.idleUntil(() -> stored.get("official_news").getAsInt() == 1 && settled(push), 10_000);
    // help: the button at the top of the screen, off the toolbar's up button
    AppRun.touch(((ViewGroup) push.requireView()).getChildAt(0));
    WebviewFragment help = opened(main, WebviewFragment.class);
    assertEquals(SharedPreferencesManager.INSTANCE.getFaqPushSetting(), shadowOf(help.binding.webview).getLastLoadedUrl());
  }

  /**
   * The settings screen opens the download settings, whose storage bar shows the device's shares side by side: on a
   * volume 40% free with nothing downloaded, the others bar takes 60% of the width and the free-space bar 40%.
   */
  @Test
  public void settingsOpenDownloadSettings() {
    File disk = run.app.getFilesDir();
    shadowOf(run.app.getSystemService(StorageManager.class)).addStorageVolume(
        new StorageVolumeBuilder("disk", disk, "Disk", android.os.Process.myUserHandle(), "mounted").build());
    ShadowStatFs.registerStats(disk, 1000, 400, 400);
    MainActivity main = settings();
    AppRun.touch(main.findViewById(R.id.function_setting_to_download_video_label));
    FragmentDownloadSettingBinding bars = opened(main, DownloadSettingFragment.class).binding;
    assertTrue(bars.storageBarGroup.isShown());
    int width = ((View) bars.freeSpaceBar.getParent()).getWidth();
    assertEquals(0, bars.downloadBar.getWidth());
    assertEquals(width * 0.6, bars.othersBar.getWidth(), 1);
    assertEquals(width * 0.4, bars.freeSpaceBar.getWidth(), 1);
    // each bar paints its own colour
    List<Integer> colours = new java.util.ArrayList<>();
    for (View bar : List.of(bars.downloadBar, bars.othersBar, bars.freeSpaceBar)) {
      assertTrue(bar.getBackground() instanceof ColorDrawable && ((ColorDrawable) bar.getBackground()).getAlpha() > 0);
      colours.add(((ColorDrawable) bar.getBackground()).getColor());
    }
    assertEquals(colours.toString(), 3, new java.util.HashSet<>(colours).size());
  }

  /**
   * An unpaid member's tap on my page: the store's restore answer holds no receipt, so the registration sheet shows;
   * its terms and privacy links open those pages (the app's settings' addresses) in a web dialog, which closes again.
   */
  @Test
  public void unpaidMyPageTapGetsRegistration() {
    MainActivity main = run.start();
    BottomNavigationView navigation = main.findViewById(R.id.navigation);
    AppRun.touch(main.findViewById(R.id.navigation_mypage));
    NewMemberRegistrationDialogFragment sheet = opened(main, NewMemberRegistrationDialogFragment.class);
    assertEquals(R.id.navigation_top, navigation.getSelectedItemId());
    link(main, sheet, R.string.new_member_registration_terms_service_button, SharedPreferencesManager.INSTANCE.getTermsService());
    link(main, sheet, R.string.new_member_registration_privacy_policy_button, SharedPreferencesManager.INSTANCE.getPrivacyPolicy());
  }

  /** The sheet's link labelled {@code label} opens {@code url} in a web dialog; its close button closes it. */
  private static void link(MainActivity main, NewMemberRegistrationDialogFragment sheet, int label, String url) {
    View link = find(sheet.requireView(), main.getString(label));
    assertTrue(main.getString(label), link != null);
    AppRun.touch(link);
    WebviewDialogFragment page = opened(main, WebviewDialogFragment.class);
    assertEquals(url, page.requireArguments().getString(WebviewDialogFragment.ArgumentKeys.URL.getKey()));
    AppRun.touch(page.requireView().findViewById(R.id.close_button));
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), WebviewDialogFragment.class) == null, 5_000);
  }

  /**
   * The registration sheet's button buys the server's monthly term at the store; the store sells (the test's own
   * call), but the server can't confirm the receipt: the app shows its retry message and the member stays unpaid.
   */
  @Test
  public void registrationRefusedMemberStaysUnpaid() {
    MainActivity main = run.start();
    AppRun.touch(main.findViewById(R.id.navigation_favorite));
    NewMemberRegistrationDialogFragment sheet = opened(main, NewMemberRegistrationDialogFragment.class);
    AmazonAppstoreShadow.acceptPurchases();
    AppRun.touch(sheet.binding.registrationButton);
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), CommonDialogFragment.class) != null, 10_000);
    assertEquals(List.of("month"), AmazonAppstoreShadow.purchaseRequests);
    assertEquals(main.getString(R.string.retry_api_dialog_message), AppRun.findFragment(main.getSupportFragmentManager(),
        CommonDialogFragment.class).requireArguments().getString(CommonDialogFragment.ArgumentKeys.MESSAGE_TEXT.getKey()));
    assertFalse(run.server.store().member(SharedPreferencesManager.INSTANCE.getMemberId()).paid);
    assertFalse(SharedPreferencesManager.INSTANCE.getPaidMemberFlag());
  }

  /**
   * On the profile editor (my page, profile (Edit and no Block), edit) the member picks an icon and a badge from their lists and a
   * birthday from the date picker the birthday field opens, and saves (with the nickname and About me typed by finger in
   * fields that span their row, each with its own label and counter before Favorite works;
   * the editor's texts apart: ttfc-profile-editor.png); the server stores all of them, and the member's
   * background stays.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void profileEditorPicksIconAndBadge() throws Exception {
    MainActivity main = myPage();
    TtfcStore.Member me = run.server.store().member(SharedPreferencesManager.INSTANCE.getMemberId());
    me.profile.addProperty("background_id", 2);
    AppRun.touch(main.findViewById(R.id.profile_button));
    opened(main, ProfileFragment.class);
    assertFalse("my profile offers no block", main.findViewById(R.id.profile_block_button).isShown());
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-profile");
    AppRun.touch(main.findViewById(R.id.profile_edit_button));
    opened(main, EditProfileFragment.class);
    pick(main, R.id.change_icon_button, IconListFragment.class, R.id.icon_list, R.id.icon, R.string.icon_list_selected);
    pick(main, R.id.change_badge_button, BadgeListFragment.class, R.id.badge_list, R.id.badge, R.string.badge_list_selected);
    for (int field : new int[] {R.id.edit_profile_nick_name, R.id.edit_profile_self_introduction}) {
      View box = main.findViewById(field);
      assertTrue("the field spans its row", box.getWidth() * 2 > main.getWindow().getDecorView().getWidth());
      PostJobTest.scrollIntoView(box);
      JobTest.type(box, field == R.id.edit_profile_nick_name ? "Taro" : "Rider fan");
      // the keyboard's Done closes it (a finger on the next field while one has the focus: the editor's hiding of the
      // keyboard for the field left takes the focus from the new one too)
      box.onCreateInputConnection(new android.view.inputmethod.EditorInfo()).performEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
      AppRun.idle();
    }
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-profile-editor");
    int[] order = {R.id.edit_profile_nick_name, R.id.edit_profile_nick_name_label, R.id.self_introduction_label,
        R.id.edit_profile_self_introduction, R.id.self_introduction_text_limit_label, R.id.favorite_production_label};
    for (int i = 1; i < order.length; i++) assertTrue(main.findViewById(order[i - 1]).getBottom() <= main.findViewById(order[i]).getTop());
    View year = main.findViewById(R.id.edit_year);
    PostJobTest.scrollIntoView(year);
    AppRun.touch(year);
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), com.oblara.ttfc.ui.fragment.DatePickerFragment.class) != null, 5_000);
    android.app.DatePickerDialog picker = (android.app.DatePickerDialog) AppRun.findFragment(main.getSupportFragmentManager(),
        com.oblara.ttfc.ui.fragment.DatePickerFragment.class).requireDialog();
    picker.updateDate(1990, 3, 7);
    AppRun.touch(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    AppRun.waitForText(main, "1990");
    AppRun.touch(main.findViewById(R.id.edit_profile_save_button));
    AppRun.idleUntil(() -> me.profile().get("icon_id").getAsInt() == 2 && me.profile().get("badge_id").getAsInt() == 2, 10_000);
    assertEquals("1990-4-7", me.profile().get("birthday").getAsString());
    assertEquals("Taro", me.profile().get("name").getAsString());
    assertEquals("Rider fan", me.profile().get("self_introduction").getAsString());
    assertEquals(2, me.profile().get("background_id").getAsInt());
  }

  /**
   * The activity re-created (as when the system ended the app in the background) while the birthday's date picker
   * shows: the app starts again on my page.
   */
  @Test
  public void recreatedWhileDatePickerShows() throws Exception {
    MainActivity main = myPage();
    AppRun.touch(main.findViewById(R.id.profile_button));
    opened(main, ProfileFragment.class);
    AppRun.touch(main.findViewById(R.id.profile_edit_button));
    opened(main, EditProfileFragment.class);
    View year = main.findViewById(R.id.edit_year);
    PostJobTest.scrollIntoView(year);
    AppRun.touch(year);
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), com.oblara.ttfc.ui.fragment.DatePickerFragment.class) != null, 5_000);
    MainActivity again = (MainActivity) run.main.recreate().get();
    opened(again, com.oblara.ttfc.ui.fragment.MyPageFragment.class);
  }

  /**
   * My page's membership card (its texts apart) closes by its Close; the activity row opens the activity list (its
   * first row below the toolbar), whose row (a post's activity) opens its target: the post.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void myPageActivityOpensItsTarget() throws Exception {
    MainActivity main = myPage();
    AppRun.touch(main.findViewById(R.id.membership_button));
    androidx.fragment.app.DialogFragment card = opened(main, com.oblara.ttfc.ui.fragment.MembershipCertificateDialogFragment.class);
    StartScreen.screenshot(card.requireDialog().getWindow().getDecorView(), "ttfc-membership-card");
    AppRun.touch(card.requireView().findViewById(R.id.close_button));
    AppRun.idleUntil(() -> !card.isAdded(), 5_000);
    View label = main.findViewById(R.id.mypage_activity_label);
    PostJobTest.scrollIntoView(label);
    AppRun.touch(label);
    AppRun.waitForText(main, "Badge acquired");
    StartScreen.screenshot(main.getWindow().getDecorView(), "ttfc-activity-list"); // the first row below the toolbar
    AppRun.tap(main, "Badge acquired");
    opened(main, com.oblara.ttfc.ui.fragment.PostDetailFragment.class);
    AppRun.waitForText(main, "Episode 1 was great!");
  }

  /** My page shows an unpaid member's continuation days as a number. */
  @Test
  public void myPageShowsContinuationDays() {
    MainActivity main = run.start();
    AppRun.touch(main.findViewById(R.id.navigation_mypage));
    AppRun.idleUntil(() -> main.findViewById(R.id.profile_continuation_days) != null, 10_000);
    TextView days = main.findViewById(R.id.profile_continuation_days);
    AppRun.idleUntil(() -> days.getText().toString().matches("Days as member: \\d+"), 10_000);
  }

  /**
   * The member holds 200 badges (the server's two and those the test gives, through the stand-in's store); the badge
   * list shows its first pages; scrolled to its end while the server is in maintenance, the next page fails (its
   * dialog's OK closes it); after the maintenance a scroll up and down again shows the next page's badges.
   */
  @Test
  public void badgeListNextPageAfterAFailedOne() throws Exception {
    MainActivity main = myPage();
    java.lang.reflect.Field items = stubs.ttfc.TtfcStore.class.getDeclaredField("items");
    items.setAccessible(true);
    com.google.gson.JsonArray badges = ((JsonObject) items.get(run.server.store())).getAsJsonArray("badges");
    for (int id = 3; id <= 200; id++) {
      JsonObject badge = new JsonObject();
      badge.addProperty("id", id);
      badge.addProperty("title", "Badge " + id);
      badge.addProperty("description", "");
      badges.add(badge);
    }
    AppRun.touch(main.findViewById(R.id.profile_button));
    opened(main, ProfileFragment.class);
    AppRun.touch(main.findViewById(R.id.profile_edit_button));
    opened(main, EditProfileFragment.class);
    AppRun.touch(main.findViewById(R.id.change_badge_button));
    opened(main, BadgeListFragment.class);
    RecyclerView list = main.findViewById(R.id.badge_list);
    int[] last = {-1};
    AppRun.idleUntil(() -> {
      int n = list.getAdapter().getItemCount();
      boolean settled = n == last[0] && AppRun.requestsAnswered();
      last[0] = n;
      return settled;
    }, 20_000);
    int shown = list.getAdapter().getItemCount();
    assertTrue("first pages, not all: " + shown, shown % 10 == 0 && shown < 200);
    run.server.setMaintenance(true);
    list.scrollBy(0, 100_000);
    AppRun.idleUntil(() -> {
      CommonDialogFragment d = AppRun.findFragment(main.getSupportFragmentManager(), CommonDialogFragment.class);
      return d != null && d.getDialog() != null && d.getDialog().isShowing();
    }, 10_000);
    PlaylistJobTest.tapIn(AppRun.findFragment(main.getSupportFragmentManager(), CommonDialogFragment.class).requireDialog().getWindow().getDecorView(),
        main.getString(R.string.common_error_dialog_positive_button));
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), CommonDialogFragment.class) == null, 5_000);
    run.server.setMaintenance(false);
    assertEquals("the pages shown and the loading row", shown + 1, list.getAdapter().getItemCount());
    list.scrollBy(0, -200);
    AppRun.idle();
    list.scrollBy(0, 100_000);
    AppRun.idleUntil(() -> list.getAdapter().getItemCount() >= shown + 10, 10_000);
  }

  /**
   * From the profile editor, opens the icon or badge list, taps the second one shown (not the one in use) and confirms
   * it; the toast says it was chosen (the editor's save keeps it).
   */
  private static void pick(MainActivity main, int button, Class<? extends Fragment> type, int list, int image, int toast) {
    AppRun.touch(main.findViewById(button));
    opened(main, type);
    AppRun.idleUntil(() -> ((ViewGroup) main.findViewById(list)).getChildCount() == 2, 10_000);
    View choice = ((ViewGroup) main.findViewById(list)).getChildAt(1).findViewById(image);
    assertTrue("the choice is shown", choice.getGlobalVisibleRect(new Rect()));
    AppRun.touch(choice);
    AppRun.touch(((ViewGroup) main.findViewById(R.id.confirm_button_area)).getChildAt(0));
    opened(main, EditProfileFragment.class);
    assertEquals(main.getString(toast), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
  }

  /** A member made paid (the test's own call) starts again and opens my page. */
  private MainActivity myPage() {
    run.start();
    run.server.setPaid(SharedPreferencesManager.INSTANCE.getMemberId(), true);
    MainActivity main = run.start();
    AppRun.touch(main.findViewById(R.id.navigation_mypage));
    AppRun.idleUntil(() -> main.findViewById(R.id.icon_notification) != null, 10_000);
    return main;
  }

  /** My page's setting button (bound, without an id: the second view after the bell) opens the settings screen. */
  private MainActivity settings() {
    MainActivity main = myPage();
    View bell = main.findViewById(R.id.icon_notification);
    ViewGroup bar = (ViewGroup) bell.getParent();
    AppRun.touch(bar.getChildAt(bar.indexOfChild(bell) + 2));
    opened(main, FunctionFragment.class);
    return main;
  }

  /**
   * The push settings screen takes a choice: its requests answered and their answers taken, so its loading indicator
   * (and the cover shown with it) is gone, as the screen's own check before a choice reads it.
   */
  private static boolean settled(PushSettingFragment push) {
    return AppRun.requestsAnswered()
        && !Integer.valueOf(View.VISIBLE).equals(push.binding.getViewModel().getIndicatorVisibility().getValue())
        && push.binding.coverView.getVisibility() != View.VISIBLE;
  }

  /** The view under {@code root} showing {@code text}. */
  private static View find(View root, String text) {
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
    for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
      View v = find(((ViewGroup) root).getChildAt(i), text);
      if (v != null) return v;
    }
    return null;
  }

  /** The screen's (first) button. */
  private static View button(View view) {
    if (view instanceof Button) return view;
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View b = button(((ViewGroup) view).getChildAt(i));
      if (b != null) return b;
    }
    return null;
  }
}

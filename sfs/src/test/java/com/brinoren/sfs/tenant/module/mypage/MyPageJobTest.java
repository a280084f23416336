package com.brinoren.sfs.tenant.module.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.mypage.activity.MemberCertActivity;
import com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageFragment;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.List;

import stubs.sfs.SfsServer;

/** My page (job 16): a paying member sees the profile; an unpaid one is sent to the membership purchase instead. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class MyPageJobTest {

    private SfsServer server;

    @Before
    public void setUp() throws Exception {
        server = JobSupport.startServer();
    }

    @After
    public void tearDown() {
        JobSupport.stopServer(server);
    }

    private static boolean shows(TopActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.isVisible()) return true;
        return false;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPayingMemberSeesTheProfile() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        try (ActivityController<TopActivity> controller = StartSupport.openTop(JobSupport.DEVICE)) {
            TopActivity activity = controller.get();
            JobSupport.openTab(activity, TenantApplication.TASK.MYPAGE);
            // the profile comes with the answers of the membership check and of the member's info
            String nickname = server.memberOfDevice(JobSupport.DEVICE).get("nickname").getAsString();
            assertTrue(StartSupport.await(() -> shows(activity, MyPageFragment.class) && JobSupport.shownTexts(activity.getWindow().getDecorView()).contains(nickname), 15000));
            List<String> shown = JobSupport.shownTexts(activity.getWindow().getDecorView());
            assertTrue(shown.contains(activity.getString(R.string.mypage_tab_profile)));
            assertTrue(shown.contains(server.memberOfDevice(JobSupport.DEVICE).get("nickname").getAsString()));
            // each tab reads its own words
            com.google.android.material.tabs.TabLayout tabs = activity.findViewById(R.id.tab_layout);
            java.util.Set<String> titles = new HashSet<>();
            for (int i = 0; i < tabs.getTabCount(); i++) assertTrue("tab " + tabs.getTabAt(i).getText(), titles.add(String.valueOf(tabs.getTabAt(i).getText())));
            // and breaks no word: each line of a tab's label ends at a word's end
            for (int i = 0; i < tabs.getTabCount(); i++) {
                android.widget.TextView label = JobSupport.find(tabs.getTabAt(i).view, android.widget.TextView.class);
                android.text.Layout layout = label.getLayout();
                CharSequence text = label.getText();
                for (int line = 0; line < layout.getLineCount(); line++) {
                    int end = layout.getLineEnd(line);
                    assertTrue("tab " + text + " breaks a word", end >= text.length() || Character.isWhitespace(text.charAt(end - 1)));
                }
                assertEquals("tab " + text + " shows whole", 0, layout.getEllipsisCount(layout.getLineCount() - 1));
            }
            assertTrue(activity.findViewById(R.id.profile_edit_button).isShown());
            StartSupport.screenshot(activity.getWindow().getDecorView(), "sfs-mypage");
        }
    }

    @Test
    public void anUnpaidMemberIsRefusedTheMyPage() throws Exception {
        try (ActivityController<TopActivity> controller = Robolectric.buildActivity(TopActivity.class).setup()) {
            TopActivity activity = controller.get();
            JobSupport.openTab(activity, TenantApplication.TASK.MYPAGE);
            // the membership check's answer sends the unpaid member to the offer
            assertTrue(StartSupport.await(() -> shows(activity, InappbillingInduceFragment.class), 15000));
            assertFalse(shows(activity, MyPageFragment.class));
            assertFalse(JobSupport.shownTexts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.mypage_tab_profile)));
        }
    }

    @Test
    public void aPayingMemberShowsTheMemberCard() throws Exception {
        int no = JobSupport.memberNo(server);
        server.setMemberStatus(no, 1, "2099-12-31 00:00:00");
        try (ActivityController<TopActivity> controller = StartSupport.openTop(JobSupport.DEVICE)) {
            TopActivity activity = controller.get();
            JobSupport.openTab(activity, TenantApplication.TASK.MYPAGE);
            // the card's button works once the member's info has come (with the nickname)
            String nickname = server.memberOfDevice(JobSupport.DEVICE).get("nickname").getAsString();
            assertTrue(StartSupport.await(() -> JobSupport.shownTexts(activity.getWindow().getDecorView()).contains(nickname), 15000));
            JobSupport.touch(activity.findViewById(R.id.member_cert_button));
            // the card opens on the answer of the card's request
            Intent card = StartSupport.awaitStartedActivity(MemberCertActivity.class, 15000);
            assertEquals(MemberCertActivity.class.getName(), card.getComponent().getClassName());
            try (ActivityController<MemberCertActivity> cert = Robolectric.buildActivity(MemberCertActivity.class, card).setup()) {
                JobSupport.await(() -> false, 1000);
                assertTrue(JobSupport.shownTexts(cert.get().getWindow().getDecorView())
                        .contains(cert.get().getString(R.string.member_cert_membership_id) + no));
            }
        }
    }
}

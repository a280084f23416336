package com.brinoren.sfs.tenant.module.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.EditText;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.mypage.activity.renewal.SetProfileActivity;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;

import stubs.sfs.SfsServer;

/** Profile (job 16): a paying member edits the nickname from my page and the server keeps it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class ProfileJobTest {

    @Test
    public void theEditedNicknameIsSaved() throws Exception {
        SfsServer server = JobSupport.startServer();
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            JobSupport.openTab(top.get(), TenantApplication.TASK.MYPAGE);
            // the edit button works once the member's info has come (with the nickname)
            String nickname = server.memberOfDevice(JobSupport.DEVICE).get("nickname").getAsString();
            assertTrue(StartSupport.await(() -> JobSupport.shownTexts(top.get().getWindow().getDecorView()).contains(nickname), 15000));
            JobSupport.touch(top.get().findViewById(R.id.profile_edit_button));
            Intent edit = shadowOf(top.get()).getNextStartedActivity();
            while (edit != null && !SetProfileActivity.class.getName().equals(edit.getComponent().getClassName())) edit = shadowOf(top.get()).getNextStartedActivity();
            assertNotNull(edit);
            assertEquals(SetProfileActivity.class.getName(), edit.getComponent().getClassName());

            try (ActivityController<SetProfileActivity> controller = Robolectric.buildActivity(SetProfileActivity.class, edit).setup()) {
                SetProfileActivity activity = controller.get();
                // the form shows the member's info on its answer, which overwrote a nickname typed before it came
                assertTrue(StartSupport.await(() -> nickname.equals(((EditText) activity.findViewById(R.id.set_nickname_edit)).getText().toString()), 15000));
                ((EditText) activity.findViewById(R.id.set_nickname_edit)).setText("Ranger Red");
                // the save button is the action view of the options menu the activity builds (stands in for a finger: this
                // window has no action bar that shows it under the test)
                Menu menu = new RoboMenu(activity);
                activity.onCreateOptionsMenu(menu);
                menu.getItem(0).getActionView().performClick();
                JobSupport.await(() -> "Ranger Red".equals(server.memberOfDevice(JobSupport.DEVICE).get("nickname").getAsString()), 15000);
                assertEquals("Ranger Red", server.memberOfDevice(JobSupport.DEVICE).get("nickname").getAsString());
            }
        } finally {
            JobSupport.stopServer(server);
        }
    }
}

package com.brinoren.sfs.tenant.module.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.brinoren.sfs.tenant.module.mypage.activity.SelectUserIconActivity;
import org.robolectric.shadows.ShadowActivity;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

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
                // the save button: the action view of the options menu, in the window's action bar
                saveByFinger(activity);
                JobSupport.await(() -> "Ranger Red".equals(server.memberOfDevice(JobSupport.DEVICE).get("nickname").getAsString()), 15000);
                assertEquals("Ranger Red", server.memberOfDevice(JobSupport.DEVICE).get("nickname").getAsString());
            }
        } finally {
            JobSupport.stopServer(server);
        }
    }

    @Test
    public void aChosenIconIsStoredAndShown() throws Exception {
        SfsServer server = JobSupport.startServer();
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            JobSupport.openTab(top.get(), TenantApplication.TASK.MYPAGE);
            String nickname = server.memberOfDevice(JobSupport.DEVICE).get("nickname").getAsString();
            assertTrue(StartSupport.await(() -> JobSupport.shownTexts(top.get().getWindow().getDecorView()).contains(nickname), 15000));
            JobSupport.touch(top.get().findViewById(R.id.profile_edit_button));
            try (ActivityController<SetProfileActivity> controller = Robolectric.buildActivity(SetProfileActivity.class,
                    StartSupport.awaitStartedActivity(SetProfileActivity.class, 5000)).setup()) {
                SetProfileActivity profile = controller.get();
                assertTrue(StartSupport.await(() -> nickname.equals(((EditText) profile.findViewById(R.id.set_nickname_edit)).getText().toString()), 15000));
                // a finger on "Change icon" opens the icons; a finger picks the second of the server's icons and confirms
                JobSupport.touch(profile.findViewById(R.id.mypage_profile_icon_change_button));
                ShadowActivity.IntentForResult choose = shadowOf(profile).getNextStartedActivityForResult();
                assertEquals(SelectUserIconActivity.class.getName(), choose.intent.getComponent().getClassName());
                JsonObject icon = server.records("icons").get(1);
                // the member allowed the photos (the screen asks for them, to offer the member's own picture)
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
                try (ActivityController<SelectUserIconActivity> icons = Robolectric.buildActivity(SelectUserIconActivity.class, choose.intent).setup()) {
                    GridView grid = icons.get().findViewById(R.id.mypage_select_icon_gridView);
                    int served = server.records("icons").size();
                    assertTrue("the server's icons come", StartSupport.await(() -> grid.getCount() >= served, 15000));
                    // the second of the server's icons (after the member's own picture's place, where the screen offers one)
                    int at = grid.getCount() - served + 1;
                    assertTrue("the icons show: " + grid.getChildCount() + " " + grid.getHeight(), StartSupport.await(() -> grid.getChildCount() > at
                            && ((ImageView) grid.getChildAt(at).findViewById(R.id.my_page_user_icon)).getDrawable() != null, 15000));
                    // the grid takes the finger on a cell (its item click)
                    StartSupport.touch(grid.getChildAt(at), grid);
                    JobSupport.await(() -> false, 500);
                    JobSupport.tap(icons.get().getWindow().getDecorView(), icons.get().getString(R.string.general_string_confirm));
                    assertTrue(icons.get().isFinishing());
                    shadowOf(profile).receiveResult(choose.intent, shadowOf(icons.get()).getResultCode(), shadowOf(icons.get()).getResultIntent());
                }
                JobSupport.await(() -> false, 1000);
                assertEquals("the profile shows the chosen icon", icon.get("icon").getAsString().replace("{base}", server.base()),
                        shownUrl(profile.findViewById(R.id.mypage_profile_icon_image)));
                saveByFinger(profile);
                int iconId = icon.get("icon_id").getAsInt();
                assertTrue("the server stores the icon", StartSupport.await(() -> server.memberOfDevice(JobSupport.DEVICE).has("icon_id")
                        && server.memberOfDevice(JobSupport.DEVICE).get("icon_id").getAsInt() == iconId, 15000));
            }
        } finally {
            JobSupport.stopServer(server);
        }
    }

    /** A finger on the profile form's save word in the action bar (once the bar has built its menu). */
    private static void saveByFinger(SetProfileActivity activity) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        String save = activity.getString(R.string.mypage_profile_settings_complete);
        assertTrue("the action bar shows " + save, StartSupport.await(() -> JobSupport.shownTexts(root).contains(save), 5000));
        JobSupport.tap(root, save);
    }

    /** The picture address the network image view loads (Volley keeps it unexposed). */
    private static String shownUrl(android.view.View view) throws ReflectiveOperationException {
        java.lang.reflect.Field url = com.android.volley.toolbox.NetworkImageView.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        return (String) url.get(view);
    }
}

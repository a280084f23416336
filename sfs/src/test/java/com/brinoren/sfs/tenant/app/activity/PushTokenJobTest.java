/*
 * Starts a local SfsServer, launches the app's launcher as device "start-test-device" and opens
 * the screen the splash starts, then checks that the server stored the device's push token with
 * official news push on. It then opens the push page from the settings tab, turns the first switch
 * off and waits until the server's flag reads 0 while the token is unchanged. The server is
 * stopped in finally even when an assertion fails.
 */
package com.brinoren.sfs.tenant.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Switch;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.module.setting.JobSupport;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.sfs.SfsServer;

/** Push: a fresh start registers the device's push token with the server; a push settings switch is stored there. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayServicesAvailableShadow.class, FirebaseTokenShadow.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.firebase.messaging"})
public class PushTokenJobTest {

    @Test
    public void aStartRegistersThePushTokenAndASwitchChangeIsStored() throws Exception {
        SfsServer server = StartSupport.startServer();
        // The launcher must be set up first: TopActivity is built from the intent its splash
        // starts, waited for up to 20 s.
        try (ActivityController<? extends Activity> startup = StartSupport.launch();
             ActivityController<TopActivity> top = Robolectric.buildActivity(TopActivity.class, StartSupport.awaitStartedActivity(20000)).setup()) {
            String token = FirebaseMessaging.getInstance().getToken().getResult();
            // Registration is asynchronous, so the main looper runs until the device's member has
            // a token, up to 10 s.
            assertTrue(StartSupport.await(() -> server.memberOfDevice("start-test-device").has("token"), 10000));
            assertEquals(token, server.memberOfDevice("start-test-device").get("token").getAsString());
            assertEquals(1, server.memberOfDevice("start-test-device").get("officialnews_push_flg").getAsInt());

            // settings → push: the first switch (official news) turned off
            JobSupport.openTab(top.get(), TenantApplication.TASK.ETC);
            JobSupport.tap(top.get().getWindow().getDecorView(), top.get().getString(R.string.setting_push_title));
            ViewGroup rows = top.get().findViewById(R.id.setting_push_lower_list_layout);
            // The rows appear only after the settings request is answered, so wait for at least
            // one.
            assertTrue(StartSupport.await(() -> rows.getChildCount() > 0, 15000));
            Switch official = rows.getChildAt(0).findViewById(R.id.setting_push_flg);
            assertTrue(official.isChecked());
            // setChecked fires any checked-change listener, so the change should reach the server
            // with no tap.
            official.setChecked(false);
            assertTrue(StartSupport.await(() -> server.memberOfDevice("start-test-device").get("officialnews_push_flg").getAsInt() == 0, 10000));
            // Changing a flag must leave the stored token as it was.
            assertEquals(token, server.memberOfDevice("start-test-device").get("token").getAsString());
        } finally {
            server.stop();
        }
    }
}

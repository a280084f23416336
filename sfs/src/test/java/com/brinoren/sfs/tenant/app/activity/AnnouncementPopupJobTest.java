package com.brinoren.sfs.tenant.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brinoren.sfs.libapi.bean.renewal.data.popup;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.module.fanfeed.activity.FanfeedDescriptionActivity;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.renewal.announcement.dialog.AnnouncementPopupDialog;
import com.brinoren.sfs.tenant.module.setting.JobSupport;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubs.sfs.SfsServer;

/** The start's announcements (after the first start's intro): each popup closes by finger, a two-picture one swipes to its second picture, and the one ticked "do not show again" stays away at the next start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class AnnouncementPopupJobTest {
    private SfsServer server;

    @Before
    public void setUp() {
        server = StartSupport.startServer();
    }

    @After
    public void tearDown() {
        JobSupport.stopServer(server);
    }

    @Test
    public void popupsCloseByFingerAndOneNotWantedAgainStaysAway() throws Exception {
        // our own announcement with two pictures, beside the seed's one-picture announcement
        server.addRecord("popups", JsonParser.parseString("{\"id\": 2, \"type\": 3, \"images\": [\"{base}/thumbnails/popup2.png\", \"{base}/thumbnails/popup3.png\"], \"link_data\": {\"url\": \"{base}/web/news\"}}").getAsJsonObject());
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            // the first start's intro comes first; its OK closes it and the top screen is back
            Intent intro = StartSupport.awaitStartedActivity(10000);
            assertEquals(FanfeedDescriptionActivity.class.getName(), intro.getComponent().getClassName());
            top.pause();
            try (ActivityController<FanfeedDescriptionActivity> description = Robolectric.buildActivity(FanfeedDescriptionActivity.class, intro).setup()) {
                JobSupport.touch(description.get().findViewById(R.id.first_time_ok_button));
                assertTrue(description.get().isFinishing());
            }
            top.resume();
            assertTrue("the start shows both announcements", StartSupport.await(() -> shown(top.get()).size() == 2, 15000));
            // the one-picture announcement on top is closed as it is
            assertEquals(1, id(shown(top.get()).get(1)));
            JobSupport.touch(shown(top.get()).get(1).getDialog().getWindow().getDecorView().findViewById(R.id.close_button));
            assertTrue("close closes it", StartSupport.await(() -> shown(top.get()).size() == 1, 3000));
            // the two-picture one: a swipe shows its second picture, "do not show again" ticked, then closed
            AnnouncementPopupDialog two = shown(top.get()).get(0);
            assertEquals(2, id(two));
            View window = two.getDialog().getWindow().getDecorView();
            ViewPager pictures = window.findViewById(R.id.list_container);
            assertTrue("the first picture shows", pictures.getHeight() > 0 && pictures.getChildCount() > 0);
            StartSupport.swipe(pictures, 0.8f, 0.1f);
            // the pager slides to it as the screen draws its frames
            Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            assertTrue("the swipe shows the second picture", StartSupport.await(() -> {
                window.draw(new Canvas(frame));
                return pictures.getCurrentItem() == 1 && pictures.getScrollX() == pictures.getWidth();
            }, 3000));
            JobSupport.touch(window.findViewById(R.id.not_be_displayed_next_time_checkbox));
            assertTrue("the box ticks", ((CheckBox) window.findViewById(R.id.not_be_displayed_next_time_checkbox)).isChecked());
            JobSupport.touch(window.findViewById(R.id.close_button));
            assertTrue("close closes the other", StartSupport.await(() -> shown(top.get()).isEmpty(), 3000));
        }
        // the next start, in a new process: the application initializes (registers the device) again
        java.lang.reflect.Field initialized = TenantApplication.class.getDeclaredField("isAppInitialized");
        initialized.setAccessible(true);
        ((java.util.concurrent.atomic.AtomicBoolean) initialized.get(RuntimeEnvironment.getApplication())).set(false);
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            assertTrue("the next start shows the announcement closed as it was", StartSupport.await(() -> shown(top.get()).size() == 1, 15000));
            StartSupport.await(() -> false, 1000);
            assertEquals("and not the two-picture one ticked away", 1, shown(top.get()).size());
            assertEquals(1, id(shown(top.get()).get(0)));
        }
    }

    /** The announcement popups on show, in the order they were shown (the last one on top). */
    private static List<AnnouncementPopupDialog> shown(TopActivity activity) {
        List<AnnouncementPopupDialog> out = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AnnouncementPopupDialog && f.isAdded() && ((AnnouncementPopupDialog) f).getDialog() != null
                    && ((AnnouncementPopupDialog) f).getDialog().isShowing()) out.add((AnnouncementPopupDialog) f);
        }
        return out;
    }

    private static int id(AnnouncementPopupDialog dialog) {
        return ((popup) RenewalUtil.deSerialize(dialog.getArguments().getByteArray(AnnouncementPopupDialog.ARG_PARAM_POPUP))).getId();
    }
}

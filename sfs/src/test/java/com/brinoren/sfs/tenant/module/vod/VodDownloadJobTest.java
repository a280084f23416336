package com.brinoren.sfs.tenant.module.vod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.common.database.entity.VodDownloadEntity;
import com.brinoren.sfs.tenant.common.ui.customview.DownloadButtonView;
import com.brinoren.sfs.tenant.module.base.thread.VodDownloadThread;
import com.brinoren.sfs.tenant.module.setting.JobSupport;
import com.brinoren.sfs.tenant.module.vod.fragment.VodDownloadTopFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.stream.Collectors;

import stubs.sfs.SfsServer;

/** VOD downloads (job 9): the downloads screen syncs with the server; a movie the server no longer has is deleted, the others are listed; a second download device is deleted from the device list. */
@RunWith(RobolectricTestRunner.class)
public class VodDownloadJobTest {

    private SfsServer server;

    @Before
    public void setUp() throws Exception {
        server = JobSupport.startServer();
    }

    @After
    public void tearDown() {
        JobSupport.stopServer(server);
    }

    private static void downloaded(int composedId, int contentsId, String title) throws Exception {
        VodDownloadEntity e = new VodDownloadEntity();
        e.composed_contents_id = composedId;
        e.contents_id = contentsId;
        e.composed_contents_title = title;
        e.episode_title = title;
        e.download_status = DownloadButtonView.DownloadStatus.COMPLETE.ordinal();
        e.download_date = "2026/12/01 10:00:00";
        e.download_limit_sec = 604800;
        TenantApplication.sfsDb.vodDownloadDao().insert(e);
        // the downloaded files' folder, where the download thread puts them
        new java.io.File(VodDownloadThread.makeVodDownloadDir(RuntimeEnvironment.getApplication(), composedId, contentsId, e.is_external == 1)).mkdirs();
    }

    @Test
    public void syncDeletesWithdrawnMovies() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        // online on wifi (the sync runs only with a validated internet connection)
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
        try (ActivityController<TopActivity> controller = Robolectric.buildActivity(TopActivity.class).setup()) {
            TopActivity activity = controller.get();
            View root = activity.getWindow().getDecorView();
            JobSupport.await(() -> false, 1000);
            downloaded(1010, 101, "Hero Series Episode 1");
            downloaded(9990, 999, "Withdrawn Movie");
            activity.startMyFragment(VodDownloadTopFragment.createInstance(true));
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Hero Series Episode 1"), 8000);
            assertTrue(JobSupport.shownTexts(root).toString(), JobSupport.shownTexts(root).contains("Hero Series Episode 1"));
            assertFalse(JobSupport.shownTexts(root).contains("Withdrawn Movie"));
            assertTrue(TenantApplication.sfsDb.vodDownloadDao().findAll().stream().noneMatch(e -> e.contents_id == 999));
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
    public void aSecondDownloadDeviceIsDeletedFromTheDeviceList() throws Exception {
        int no = JobSupport.memberNo(server);
        server.setMemberStatus(no, 1, "2099-12-31 00:00:00");
        // the member downloaded on this device and on an old tablet
        server.addDownloadDevice(no, JobSupport.DEVICE);
        server.addDownloadDevice(no, "old-tablet");
        try (ActivityController<TopActivity> top = JobSupport.launchTop()) {
            View root = top.get().getWindow().getDecorView();
            JobSupport.openTab(top.get(), TenantApplication.TASK.ETC);
            JobSupport.tap(root, top.get().getString(R.string.setting_vod_download_title));
            top.get().findViewById(R.id.setting_vod_device_layout).performClick();
            JobSupport.await(() -> JobSupport.shownTexts(root).contains(JobSupport.DEVICE), 5000);
            top.get().findViewById(R.id.edit_button).performClick();
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("old-tablet"));
            JobSupport.tap(root, "old-tablet");
            top.get().findViewById(R.id.delete_button_layout).performClick();
            JobSupport.await(() -> !JobSupport.shownTexts(root).contains("old-tablet"), 5000);
            assertTrue(JobSupport.shownTexts(root).toString(), JobSupport.shownTexts(root).contains(JobSupport.DEVICE));
            assertFalse(JobSupport.shownTexts(root).contains("old-tablet"));
            assertEquals(JobSupport.DEVICE, server.records("download_devices").stream().map(d -> d.get("device_id").getAsString()).collect(Collectors.joining(",")));
        }
    }
}

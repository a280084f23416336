package com.brinoren.sfs.tenant.module.vod;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import com.brinoren.sfs.tenant.app.TenantApplication;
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

import stubs.sfs.SfsServer;

/** VOD downloads (job 9): the downloads screen syncs with the server; a movie the server no longer has is deleted, the others are listed. */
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
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp", shadows = com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow.class,
            instrumentedPackages = "com.google.android.gms.common")
    public void aSecondDownloadDeviceIsDeletedFromTheDeviceList() throws Exception {
        // a paying member who downloaded on this device and on an old tablet
        int no = JobSupport.memberNo(server);
        server.setMemberStatus(no, 1, "2099-12-31 00:00:00");
        server.addDownloadDevice(no, JobSupport.DEVICE);
        server.addDownloadDevice(no, "old-tablet");
        try (ActivityController<TopActivity> top = JobSupport.launchTop()) {
            View root = top.get().getWindow().getDecorView();
            JobSupport.openTab(top.get(), TenantApplication.TASK.ETC);
            JobSupport.tap(root, top.get().getString(com.brinoren.sfs.tenant.R.string.setting_vod_download_title));
            top.get().findViewById(com.brinoren.sfs.tenant.R.id.setting_vod_device_layout).performClick();
            JobSupport.await(() -> JobSupport.shownTexts(root).contains(JobSupport.DEVICE), 5000);
            top.get().findViewById(com.brinoren.sfs.tenant.R.id.edit_button).performClick();
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("old-tablet"));
            JobSupport.tap(root, "old-tablet");
            top.get().findViewById(com.brinoren.sfs.tenant.R.id.delete_button_layout).performClick();
            JobSupport.await(() -> !JobSupport.shownTexts(root).contains("old-tablet"), 5000);

            assertTrue(JobSupport.shownTexts(root).toString(), JobSupport.shownTexts(root).contains(JobSupport.DEVICE));
            assertFalse(JobSupport.shownTexts(root).contains("old-tablet"));
            assertTrue(server.records("download_devices").stream().allMatch(d -> d.get("device_id").getAsString().equals(JobSupport.DEVICE)));
        }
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
}

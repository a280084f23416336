package com.brinoren.sfs.tenant.module.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brinoren.sfs.tenant.module.base.bean.MusicDownloadListBean;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.base.service.IMusicDownloadBinderService;
import com.brinoren.sfs.tenant.module.base.service.MusicDownloadService;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.io.File;

import stubs.sfs.SfsServer;

/** Music downloads (job 11): a track queued at the bound download service is stored with its meta and listed as done. */
@RunWith(RobolectricTestRunner.class)
public class MusicDownloadJobTest {

    private SfsServer server;

    @Before
    public void setUp() throws Exception {
        server = JobSupport.startServer();
    }

    @After
    public void tearDown() {
        JobSupport.stopServer(server);
    }

    @Test
    public void aQueuedTrackIsDownloaded() throws Exception {
        ServiceController<MusicDownloadService> controller = Robolectric.buildService(MusicDownloadService.class).create();
        IMusicDownloadBinderService service = IMusicDownloadBinderService.Stub.asInterface(controller.get().onBind(new Intent()));
        MusicDownloadListBean track = new MusicDownloadListBean();
        track.setAlbumContentsId(301);
        track.setContentsId(311);
        track.setNumberTitle("Opening");
        service.enQueue(track);
        service.getFile(true);
        JobSupport.await(() -> statusOf(service, track.getKey()) == MusicDownloadListBean.STATUS_DOWNLOAD_COMPLETE, 10000);

        assertEquals(MusicDownloadListBean.STATUS_DOWNLOAD_COMPLETE, statusOf(service, track.getKey()));
        assertEquals(track.getKey(), service.getDownloadList().get(0).getKey());
        File dir = new File(new FileManager(controller.get()).getPath(1, 301, 311));
        assertTrue(new File(dir, "meta.json").isFile());
        assertEquals(44 + 8000, new File(dir, "311.wav").length());
        controller.destroy();
    }

    private static int statusOf(IMusicDownloadBinderService service, String key) {
        try {
            return service.getStatus(key);
        } catch (android.os.RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}

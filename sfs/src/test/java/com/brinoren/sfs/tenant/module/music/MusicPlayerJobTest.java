package com.brinoren.sfs.tenant.module.music;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.brinoren.sfs.libapi.bean.request.MusicAlbumDetailRequestBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.music.service.SFSMusicPlayerService;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import jp.co.dorlelio.GundamFanClub.module.base.service.IMusicCallbackListener;
import stubs.sfs.SfsServer;

/** Music player (job 11): a track of an album sent to the bound player service plays and is reported with its metadata. */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayerJobTest {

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
    public void aTrackOfAnAlbumPlaysThroughTheService() throws Exception {
        // Robolectric's MediaPlayer decodes nothing: it takes any source as a 1-second track
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MusicAlbumDetailRequestBean req = new MusicAlbumDetailRequestBean();
        req.setAlbum_contents_id(301);
        req.setTrack_contents_id(311);
        List<ParcelableSFSMusicMetaDataBean> tracks = new ArrayList<>();
        tracks.add(new ParcelableSFSMusicMetaDataBean(APIRequestHelper.fetchMusicAlbumDetail(req).getData().getAlbum_detail_info()));

        ServiceController<SFSMusicPlayerService> controller = Robolectric.buildService(SFSMusicPlayerService.class).create();
        IMusicBinderService service = IMusicBinderService.Stub.asInterface(controller.get().onBind(new Intent()));
        AtomicReference<ParcelableSFSMusicMetaDataBean> prepared = new AtomicReference<>();
        service.addListener(new IMusicCallbackListener.Stub() {
            @Override public void musicPrepare(ParcelableSFSMusicMetaDataBean info) { prepared.set(info); }
            @Override public void musicPlayEnd(ParcelableSFSMusicMetaDataBean info) {}
            @Override public void musicPause(ParcelableSFSMusicMetaDataBean info) {}
            @Override public void musicResume(ParcelableSFSMusicMetaDataBean info) {}
            @Override public void musicNotifyProgress(ParcelableSFSMusicMetaDataBean info) {}
            @Override public void exceptionOccurd(ParcelableSFSMusicMetaDataBean info) {}
            @Override public void maintenance(ParcelableSFSMusicMetaDataBean info) {}
        });
        service.sendTrackListDataAndRequestPlay(tracks, 0, -1);
        JobSupport.await(() -> prepared.get() != null, 10000);

        assertEquals("Opening", prepared.get().getTitle());
        assertEquals(1, service.isPlaying());
        assertEquals(311, service.getCurrentPlayData().getTrackContentsId());
        controller.destroy();
    }
}

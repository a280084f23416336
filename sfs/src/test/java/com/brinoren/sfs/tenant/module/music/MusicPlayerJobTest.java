package com.brinoren.sfs.tenant.module.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.RemoteException;
import android.view.View;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import stubs.sfs.SfsServer;

/** Music player (job 11): from the start, the contents tab's music section opens the music screen; an album tapped there lists its tracks, and a track's play goes to the bound player service, which plays it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class MusicPlayerJobTest {

    @Test
    public void aTrackOfAnAlbumFromTheMusicScreenPlaysInTheService() throws Exception {
        // Robolectric's MediaPlayer decodes nothing: it takes any source as a 1-second track
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        SfsServer server = StartSupport.startServer();
        try (ActivityController<? extends Activity> startup = StartSupport.launch()) {
            Intent next = StartSupport.awaitStartedActivity(20000);
            try (ActivityController<TopActivity> top = Robolectric.buildActivity(TopActivity.class, next).setup()) {
                TopActivity activity = top.get();
                View root = activity.getWindow().getDecorView();
                JobSupport.openTab(activity, TenantApplication.TASK.CONTENTS);
                // the music section's title opens the music screen, whose album list has the server's albums
                JobSupport.tap(root, activity.getString(R.string.contents_category_name_music));
                JobSupport.tap(root, "Theme Songs");
                // its tracks, below the album's header
                androidx.recyclerview.widget.RecyclerView tracks = activity.findViewById(R.id.recycler_view);
                JobSupport.await(() -> tracks.getAdapter().getItemCount() > 0, 10000);
                tracks.scrollToPosition(tracks.getAdapter().getItemCount() - 1);
                JobSupport.await(() -> JobSupport.shownTexts(root).contains("Ending"), 5000);
                assertTrue("the album lists its tracks", JobSupport.shownTexts(root).contains("Ending"));

                // the track's play goes to the bound player service, which plays it
                for (int i = 0; i < tracks.getChildCount(); i++) {
                    if (JobSupport.shownTexts(tracks.getChildAt(i)).contains("Ending")) tracks.getChildAt(i).findViewById(R.id.player_controller_layout).performClick(); // stands in for a finger: the row's play control has no height yet (another part's layout)
                }
                IMusicBinderService service = activity.getMusicService();
                assertTrue("the service plays the track", StartSupport.await(() -> playing(service) == 312, 10000));
                assertEquals("Ending", service.getCurrentPlayData().getTitle());
            }
        } finally {
            server.stop();
        }
    }

    /** The contents id of the track the service plays, or -1. */
    private static int playing(IMusicBinderService service) {
        try {
            return service.isPlaying() == 1 ? service.getCurrentPlayData().getTrackContentsId() : -1;
        } catch (RemoteException e) {
            throw new AssertionError(e);
        }
    }
}

package com.brinoren.sfs.tenant.module.music;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.widget.EditText;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.music.fragment.MusicCreatePlaylistFragment;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.sfs.SfsServer;

/** Playlists (job 11): a playlist made from an album's track is stored for the member and listed as theirs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class PlaylistJobTest {

    private SfsServer server;

    @Before
    public void setUp() throws Exception {
        server = JobSupport.startServer();
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
    }

    @After
    public void tearDown() {
        JobSupport.stopServer(server);
    }

    @Test
    public void aNewPlaylistIsStoredAndListed() throws Exception {
        try (ActivityController<TopActivity> controller = StartSupport.openTop(JobSupport.DEVICE)) {
            TopActivity activity = controller.get();
            activity.startMyFragment(MusicCreatePlaylistFragment.createInstance(301, 311));
            // the album's track is added and its image becomes the playlist's thumbnail
            JobSupport.await(() -> ((android.widget.ImageView) activity.findViewById(R.id.contents_list_thumbnail_image)).getDrawable() != null, 20000);
            assertNotNull(((android.widget.ImageView) activity.findViewById(R.id.contents_list_thumbnail_image)).getDrawable());
            ((EditText) activity.findViewById(R.id.music_create_playlist_title_editText)).setText("Road trip");
            ((EditText) activity.findViewById(R.id.music_create_playlist_caption_editText)).setText("for the drive");
            activity.invalidateOptionsMenu();
            JobSupport.await(() -> false, 300);
            Menu menu = shadowOf(activity).getOptionsMenu();
            assertNotNull(menu);
            // the playlist screen's own done button (other screens' menus use the same item id)
            String done = activity.getString(R.string.music_menu_create_playlist_title);
            for (int i = 0; i < menu.size(); i++) {
                if (done.contentEquals(menu.getItem(i).getTitle())) menu.getItem(i).getActionView().performClick();
            }
            JobSupport.await(() -> JobSupport.shownTexts(activity.getWindow().getDecorView()).contains("Road trip"), 20000);
            assertTrue(server.records("playlists").toString().contains("Road trip"));
            assertTrue(JobSupport.shownTexts(activity.getWindow().getDecorView()).contains("Road trip"));
        }
    }
}

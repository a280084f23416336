package com.brinoren.sfs.tenant.module.photo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.widget.EditText;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.photo.fragment.PhotoCreateCustomAlbumFragment;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.sfs.SfsServer;

/** Custom albums (job 12): a custom album made from an album's photo is stored for the member and listed as theirs. */
@RunWith(RobolectricTestRunner.class)
public class CustomAlbumJobTest {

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
    public void aNewCustomAlbumIsStoredAndListed() throws Exception {
        try (ActivityController<TopActivity> controller = Robolectric.buildActivity(TopActivity.class).setup()) {
            TopActivity activity = controller.get();
            JobSupport.await(() -> false, 800);
            activity.startMyFragment(PhotoCreateCustomAlbumFragment.createInstance(401, 411));
            // the album's photo is added and becomes the custom album's thumbnail
            JobSupport.await(() -> ((android.widget.ImageView) activity.findViewById(R.id.contents_list_thumbnail_image)).getDrawable() != null, 15000);
            ((EditText) activity.findViewById(R.id.music_create_playlist_title_editText)).setText("Road trip");
            ((EditText) activity.findViewById(R.id.music_create_playlist_caption_editText)).setText("for the drive");
            activity.invalidateOptionsMenu();
            JobSupport.await(() -> false, 300);
            Menu menu = shadowOf(activity).getOptionsMenu();
            assertNotNull(menu);
            // the custom album screen's own done button (other screens' menus use the same item id)
            String done = activity.getString(R.string.photo_menu_create_custom_album_title);
            for (int i = 0; i < menu.size(); i++) {
                if (done.contentEquals(menu.getItem(i).getTitle())) menu.getItem(i).getActionView().performClick();
            }
            JobSupport.await(() -> JobSupport.shownTexts(activity.getWindow().getDecorView()).contains("Road trip"), 15000);
            assertTrue(server.records("custom_albums").toString().contains("Road trip"));
            assertTrue(JobSupport.shownTexts(activity.getWindow().getDecorView()).contains("Road trip"));
        }
    }
}

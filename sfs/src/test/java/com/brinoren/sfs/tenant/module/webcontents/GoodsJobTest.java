package com.brinoren.sfs.tenant.module.webcontents;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.setting.JobSupport;
import com.brinoren.sfs.tenant.module.webcontents.activity.WebContentsDetailPhotoDisplayActivity;
import com.brinoren.sfs.tenant.module.webcontents.fragment.GoodsListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.sfs.SfsServer;

/** Goods and presents from the contents tab: their pictures show and the goods' open in the picture viewer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class GoodsJobTest {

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

    /** The shown picture of the detail's picture pager, once loaded, or null. */
    private static ImageView picture(View view) {
        if (!view.isShown()) return null;
        if (view.getId() == R.id.webcontents_page_list_container) {
            ViewGroup pager = (ViewGroup) view;
            ImageView image = pager.getChildCount() == 0 ? null : (ImageView) pager.getChildAt(0);
            return image != null && image.getDrawable() instanceof BitmapDrawable ? image : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageView found = picture(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** From the contents tab, a finger on the row's title opens its detail, whose picture shows. */
    private static View openDetail(TopActivity activity, String title) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains(title));
        JobSupport.tap(root, title);
        assertTrue(title + "'s detail shows its picture", StartSupport.await(() -> picture(root) != null, 15000));
        return root;
    }

    @Test
    public void goodsPicturesShowAndEnlargeAndAPresentsShow() throws Exception {
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            TopActivity activity = top.get();
            JobSupport.touch(activity.findViewById(R.id.contents_button_layout));
            View root = openDetail(activity, "T-shirt");
            // a finger on the picture opens the viewer on the goods' pictures
            StartSupport.touch(picture(root));
            Intent viewer = StartSupport.awaitStartedActivity(WebContentsDetailPhotoDisplayActivity.class, 15000);
            assertNotNull("the picture viewer opens", viewer);
            try (ActivityController<WebContentsDetailPhotoDisplayActivity> shown = Robolectric.buildActivity(WebContentsDetailPhotoDisplayActivity.class, viewer).setup()) {
                View enlarged = shown.get().findViewById(R.id.photo_display_page_thumbnail);
                assertTrue("the viewer shows the goods' picture", StartSupport.await(() -> enlarged.isShown() && enlarged.getHeight() > 0
                        && ((ImageView) enlarged).getDrawable() instanceof BitmapDrawable, 15000));
            }
            activity.onBackPressed();
            JobSupport.await(() -> false, 1000);
            openDetail(activity, "Signed poster");
        }
    }

    /**
     * The goods list's next page first meets a maintenance answer; after its OK, the member's next swipe to the list's
     * end asks for that page again and its goods show (the list no longer stops paging for good).
     */
    @Test
    public void theGoodsListPagesOnAfterAMaintenanceAnswer() throws Exception {
        for (int i = 2; i <= 12; i++) {
            server.addRecord("goods", com.google.gson.JsonParser.parseString("{\"goods_id\": " + (810 + i) + ", \"goods_title\": \"Goods " + i
                    + "\", \"body_text\": \"More goods.\", \"goods_images\": [{\"image_url\": \"{base}/thumbnails/gd801.png\", \"thumbnail\": \"{base}/thumbnails/gd801.png\"}], "
                    + "\"button_label\": \"Apply\", \"publish_start_date\": \"2026/12/01 00:00:00\", \"publish_flg\": 1}").getAsJsonObject());
        }
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            TopActivity activity = top.get();
            View root = activity.getWindow().getDecorView();
            activity.startMyFragment(GoodsListFragment.createInstance());
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Goods 2"), 15000);
            server.setMaintenance("Back soon", null);
            // the finger reaches the first page's end; the next page's request meets the maintenance
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Goods 10"));
            JobSupport.await(() -> false, 3000);
            assertTrue("a maintenance notice shows", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            server.setMaintenance(null, null);
            // a finger on each notice's OK
            for (android.app.Dialog notice : ShadowDialog.getShownDialogs()) {
                if (notice.isShowing() && notice instanceof AlertDialog) JobSupport.touch(((AlertDialog) notice).getButton(DialogInterface.BUTTON_NEGATIVE));
            }
            JobSupport.find(root, androidx.recyclerview.widget.RecyclerView.class).scrollBy(0, -600);
            // the first page holds ten (T-shirt, Goods 2 to 10); the next one, Goods 11 and 12
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Goods 12"));
            assertTrue("the next page's goods show: " + JobSupport.shownTexts(root), JobSupport.shownTexts(root).contains("Goods 12"));
        }
    }
}

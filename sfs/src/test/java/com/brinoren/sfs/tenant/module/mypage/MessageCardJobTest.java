/*
 * Tests my page's message cards against a stub server that holds three cards for the member, ids
 * 11, 12 and 13. The single test touches each card in turn, waits for the detail fragment showing
 * that card's id and its loaded picture, and goes back for every card but the last. For the last
 * card, a touch on the picture starts the photo viewer. The test builds that viewer from the
 * captured intent and checks its picture and rotation. The helpers return 0, null or false until
 * the screen is ready, so they can serve as await conditions.
 */
package com.brinoren.sfs.tenant.module.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.mypage.fragment.MessageCardDetailFragment;
import com.brinoren.sfs.tenant.module.setting.JobSupport;
import com.brinoren.sfs.tenant.module.webcontents.activity.WebContentsDetailPhotoDisplayActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubs.sfs.SfsServer;

/** A member's message cards on my page and the enlarged picture of a card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class MessageCardJobTest {

    /**
     * The order of these ids must match the order of the row's children, and the count sets how
     * many children cards waits for.
     */
    private static final int[] CARDS = {11, 12, 13};

    private SfsServer server;

    @Before
    public void setUp() throws Exception {
        server = JobSupport.startServer();
        int no = JobSupport.memberNo(server);
        server.setMemberStatus(no, 1, "2099-12-31 00:00:00");
        // One server record per id, each with its own title and thumbnail URL.
        for (int id : CARDS) {
            JsonObject card = new JsonObject();
            card.addProperty("message_card_id", id);
            card.addProperty("membership_number", no);
            card.addProperty("card_title", "Card " + id);
            card.addProperty("card_thumbnail_url", "{base}/thumbnails/mc" + id + ".png");
            server.addRecord("message_cards", card);
        }
    }

    @After
    public void tearDown() {
        JobSupport.stopServer(server);
    }

    /** The shown message card detail's card id, or 0. */
    private static int shownCard(TopActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The argument key is the detail fragment's class name followed by ".message_card_id";
            // only a visible fragment counts, so a detail left in the back stack is ignored.
            if (f instanceof MessageCardDetailFragment && f.isVisible()) return f.getArguments().getInt(MessageCardDetailFragment.class.getName() + ".message_card_id");
        }
        return 0;
    }

    /** My page's shown row of the member's cards, once it holds them all, or null. */
    private static ViewGroup cards(TopActivity activity) {
        ViewGroup cards = activity.findViewById(R.id.messagecard_list_layout);
        // This stays null until the row holds exactly three children, so an await on it lasts
        // until every card is laid out.
        return cards != null && cards.isShown() && cards.getChildCount() == CARDS.length ? cards : null;
    }

    private static boolean loaded(View image) {
        // Only a BitmapDrawable counts as loaded, so an empty view or a drawable of another type
        // keeps an await polling.
        return image != null && image.isShown() && ((ImageView) image).getDrawable() instanceof BitmapDrawable;
    }

    @Test
    public void eachCardOnMyPageOpensItsDetailAndItsPictureEnlarges() throws Exception {
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            TopActivity activity = top.get();
            JobSupport.openTab(activity, TenantApplication.TASK.MYPAGE);
            for (int i = 0; i < CARDS.length; i++) {
                // the member's cards, side by side; the finger scrolls the row sideways to each
                assertTrue("my page shows the member's cards", StartSupport.await(() -> cards(activity) != null, 15000));
                // cards is called again after the await, which has just seen it return a non-null
                // row.
                StartSupport.touch(cards(activity).getChildAt(i));
                // Copied into a local so the lambda below can capture it.
                int card = CARDS[i];
                assertTrue("card " + card + " opens its detail", StartSupport.await(() -> shownCard(activity) == card, 15000));
                View picture = activity.findViewById(R.id.messagecard_detail_image);
                assertTrue("the detail shows the card's picture", StartSupport.await(() -> loaded(picture), 15000));
                if (i < CARDS.length - 1) {
                    // Going back returns to my page, so the next pass can touch the next card.
                    activity.onBackPressed();
                    continue;
                }
                // a finger on the picture enlarges it (the turned picture's centre is its frame's)
                StartSupport.touch((View) picture.getParent(), picture);
                // The viewer's intent is captured but the activity is not started, so the test
                // builds it itself.
                Intent viewer = StartSupport.awaitStartedActivity(WebContentsDetailPhotoDisplayActivity.class, 15000);
                assertNotNull("the picture viewer opens", viewer);
                // Building the activity from the captured intent gives it the picture the card
                // detail asked for; the try closes it afterwards.
                try (ActivityController<WebContentsDetailPhotoDisplayActivity> shown = Robolectric.buildActivity(WebContentsDetailPhotoDisplayActivity.class, viewer).setup()) {
                    View enlarged = shown.get().findViewById(R.id.photo_display_page_thumbnail);
                    assertTrue("the viewer shows the card's picture", StartSupport.await(() -> loaded(enlarged) && enlarged.getWidth() > 0 && enlarged.getHeight() > 0, 15000));
                    // A delta of 0 means the rotation must be exactly 90 degrees.
                    assertEquals(90f, enlarged.getRotation(), 0f);
                }
            }
        }
    }
}

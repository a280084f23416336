package com.brinoren.sfs.tenant.module.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;

import com.brinoren.sfs.libapi.bean.response.GenreListResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.PlayStoreShadow;
import com.brinoren.sfs.tenant.module.base.activity.ChromeCastNotificationActionActivity;
import com.brinoren.sfs.tenant.module.inappbilling.activity.InappPurchaseFlowActivity;
import com.brinoren.sfs.tenant.module.live.activity.LiveDetailCompatActivity;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.live.fragment.renewal.LiveDetailCompatFragment;
import com.brinoren.sfs.tenant.module.live.fragment.renewal.LiveTopCompatFragment;
import com.brinoren.sfs.tenant.module.setting.JobSupport;
import com.brinoren.sfs.tenant.module.vod.view.VideoSurfaceView;
import com.google.gson.JsonObject;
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

import java.text.SimpleDateFormat;
import java.util.Date;

import stubs.sfs.SfsServer;

/**
 * Live: the live list shows the server's lives; the live detail shows the live's emergency message; a paying
 * member watches a live on air (its tab words apart from the player's bar) and switches its tabs by finger; on the live page the cast notification opens,
 * the tabs switch and Buy ticket, in the ticket's sale window, goes to the store, which reads the ticket's own price and refuses; past the window it is disabled.
 * From the launcher the same holds for Buy ticket before the live and on air; on air the chat's header and bar take a finger
 * (the chat form opens, a post asks its isWritable()), and the stand-in's chat form holds the page's functions and stores a post;
 * its Full screen and the device's turn show it sideways and upright again, and the back key there leaves it upright.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class LiveJobTest {

    private SfsServer server;

    @Before
    public void setUp() throws Exception {
        server = StartSupport.startServer();
    }

    @After
    public void tearDown() {
        JobSupport.stopServer(server);
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp", shadows = com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow.class,
            instrumentedPackages = "com.google.android.gms.common")
    public void aMemberLeavesTheLiveDetail() throws Exception {
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            View root = top.get().getWindow().getDecorView();
            JobSupport.touch(top.get().findViewById(com.brinoren.sfs.tenant.R.id.contents_button_layout));
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Members live"), 15000);
            JobSupport.tap(root, "Members live");
            JobSupport.await(() -> !JobSupport.shownTexts(root).contains("Members live"), 15000);
            top.get().onBackPressed();
            // the screens laid out after the detail left it (its layout listener ran on without a view)
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Members live"), 15000);
            assertTrue(JobSupport.shownTexts(root).toString(), JobSupport.shownTexts(root).contains("Members live"));
        }
    }

    /**
     * The live page a finger on the cast notification of a live opens (the notification's action screen, then the live
     * detail it stacks): the page as it shows.
     */
    private ActivityController<LiveDetailCompatActivity> liveFromCastNotification(int contentsId, String title) throws Exception {
        org.json.JSONObject custom = new org.json.JSONObject().put("data_type", "BGNLIVE").put("contents_id", contentsId)
                .put("image_url", server.base() + "/thumbnails/live" + contentsId + ".png").put("livetitle", title).put("memberlevel", 1);
        com.google.android.gms.cast.MediaInfo media = new com.google.android.gms.cast.MediaInfo.Builder(server.base() + "/hls/" + contentsId + "/index.m3u8")
                .setStreamType(com.google.android.gms.cast.MediaInfo.STREAM_TYPE_LIVE).setContentType("application/x-mpegurl").setCustomData(custom).build();
        android.content.Intent tapped = new android.content.Intent(RuntimeEnvironment.getApplication(), ChromeCastNotificationActionActivity.class)
                .putExtra("media", com.brinoren.chromecast_sender_sdk_android.utils.Utils.mediaInfoToBundle(media));
        try (ActivityController<ChromeCastNotificationActionActivity> action = Robolectric.buildActivity(ChromeCastNotificationActionActivity.class, tapped).setup()) {
            android.content.Intent next, detail = null;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (LiveDetailCompatActivity.class.getName().equals(next.getComponent().getClassName())) detail = next;
            }
            assertNotNull("the notification opens the live's page", detail);
            return Robolectric.buildActivity(LiveDetailCompatActivity.class, detail).setup();
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp", shadows = {PlayServicesAvailableShadow.class, PlayStoreShadow.class},
            instrumentedPackages = "com.google.android.gms.common")
    public void aTicketSellsInItsSaleWindowOnly() throws Exception {
        // a paid live whose sale ended yesterday (Members live's sale window holds now)
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        long now = System.currentTimeMillis();
        JsonObject ended = JsonParser.parseString("{\"contents_id\": 204, \"title\": \"Sold out live\", \"caption\": \"Sale over\", \"sales_kind\": 2, \"sales_type\": 2, \"viewing_type\": 2, \"purchase_flg\": 0, \"key_ids\": [], \"story_list\": [], \"product_info\": {\"price\": 3000, \"products_cd\": 20401, \"product_id_android\": \"live_ticket_204\"}}").getAsJsonObject();
        ended.addProperty("purchase_start_date", format.format(new Date(now - 10 * 86400000L)));
        ended.addProperty("purchase_end_date", format.format(new Date(now - 86400000L)));
        ended.addProperty("delivery_start_date", format.format(new Date(now + 86400000L)));
        ended.addProperty("delivery_end_date", format.format(new Date(now + 86400000L + 3600000L)));
        ended.addProperty("soon_image", "{base}/thumbnails/live204.png");
        server.addRecord("lives", ended);
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            server.setMemberStatus(JobSupport.memberNo(server), 1, "2099/12/31 00:00:00");
            try (ActivityController<LiveDetailCompatActivity> live = liveFromCastNotification(202, "Members live")) {
                View buy = live.get().findViewById(R.id.live_detail_buy);
                assertTrue("the sale window gives Buy ticket its listener", StartSupport.await(buy::hasOnClickListeners, 10000));
                // the page's tabs switch by finger
                View details = live.get().findViewById(R.id.live_detail_tab_detail_textView), comments = live.get().findViewById(R.id.live_detail_tab_comment_textView);
                StartSupport.touch(comments);
                assertTrue("Comments is chosen", comments.isSelected() && !details.isSelected() && live.get().findViewById(R.id.live_detail_wrap_comment_layout).isShown());
                StartSupport.touch(details);
                assertTrue("Details is chosen", details.isSelected() && !comments.isSelected() && live.get().findViewById(R.id.live_detail_wrap_detail_layout).isShown());
                // Buy ticket: the member's level is asked, then the store, which sells nothing
                StartSupport.touch(buy);
                theStoreRefuses(202, "¥3,000", null);
            }
            try (ActivityController<LiveDetailCompatActivity> live = liveFromCastNotification(204, "Sold out live")) {
                View buy = live.get().findViewById(R.id.live_detail_buy);
                assertTrue("outside its sale window Buy ticket is disabled", StartSupport.await(() -> !buy.isEnabled(), 10000));
                assertFalse(buy.hasOnClickListeners());
                showsItsPicture(live.get());
            }
        }
    }

    /**
     * The store Buy ticket opened (after the member's level check): its purchase button reads the ticket's own price (the
     * server's for the live, screenshot when named), a finger on it is refused, no ticket of the live is stored.
     */
    private void theStoreRefuses(int contentsId, String price, String screenshot) throws Exception {
        android.content.Intent store = StartSupport.awaitStartedActivity(InappPurchaseFlowActivity.class, 10000);
        assertNotNull("Buy ticket opens the store", store);
        try (ActivityController<InappPurchaseFlowActivity> flow = Robolectric.buildActivity(InappPurchaseFlowActivity.class, store).setup()) {
            android.widget.Button purchase = flow.get().findViewById(R.id.btn_do_purchase);
            assertTrue(purchase.getText().toString(), StartSupport.await(() -> purchase.isEnabled() && purchase.getText().toString().endsWith("\n" + price), 15000));
            if (screenshot != null) StartSupport.screenshot(purchase, screenshot);
            StartSupport.touch(purchase);
            String refused = flow.get().getString(R.string.iab_purchase_flow_failed);
            assertTrue("the store refuses the ticket", StartSupport.await(() -> refused.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10000));
        }
        assertTrue("no ticket is stored", server.records("purchases").stream().noneMatch(p -> p.get("contents_id").getAsInt() == contentsId));
    }

    /** Before its start the live's page shows the live's picture, 16:9 of the page's width. */
    private static void showsItsPicture(LiveDetailCompatActivity page) throws Exception {
        android.widget.ImageView picture = page.findViewById(R.id.live_detail_player_thumb);
        int width = page.getWindow().getDecorView().getWidth();
        StartSupport.await(() -> picture.getDrawable() != null && !picture.isLayoutRequested(), 10000);
        assertTrue("the picture: " + picture.getDrawable() + " " + picture.getWidth() + "x" + picture.getHeight() + " of " + width, picture.isShown()
                && picture.getDrawable() != null && picture.getWidth() == width && Math.abs(picture.getHeight() - width * 9 / 16) <= 1);
    }

    /**
     * A member who bought a live's ticket opens its page from the live's cast notification before its start:
     * the page shows the live's picture, 16:9 of the width, and no Buy ticket.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
    public void aBoughtTicketsLiveShowsItsPictureBeforeItsStart() throws Exception {
        JsonObject bought = live(207, "Bought live", DAY, -DAY, 30 * DAY);
        bought.addProperty("viewing_type", 2);
        bought.addProperty("purchase_flg", 1);
        bought.add("delivery_soon_date", bought.get("delivery_start_date"));
        bought.addProperty("soon_image", "{base}/thumbnails/live207.png");
        server.addRecord("lives", bought);
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            server.setMemberStatus(JobSupport.memberNo(server), 1, "2099/12/31 00:00:00");
            server.setPurchased(JobSupport.memberNo(server), 207);
            try (ActivityController<LiveDetailCompatActivity> live = liveFromCastNotification(207, "Bought live")) {
                View root = live.get().getWindow().getDecorView();
                showsItsPicture(live.get());
                assertFalse("a bought ticket's page shows no Buy ticket", live.get().findViewById(R.id.live_detail_buy_area).isShown()
                        || JobSupport.shownTexts(root).contains(live.get().getString(R.string.live_detail_buy_button)));
                StartSupport.screenshot(root, "sfs-live-bought-before-start");
                StartSupport.assertTextsApart(root);
                assertTrue(StartSupport.await(StartSupport::requestsAnswered, 10000));
            }
        }
    }

    private static final long DAY = 86400000L;

    /** A live of the test's own, its one part on air from start (ms from now) for an hour, whose ticket, not bought, sells from saleFrom to saleTo. */
    /**
     * A paying member's pseudo-live between its soon and start times, from its cast notification: the page's
     * player shows the live's standby picture; the page left open till past its end (the stand-in's clock moved on), the
     * player's look at its start finds it over and shows its end picture. Each picture fills the player's
     * width at 16:9, upright and sideways.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
    public void aPseudoLiveShowsItsStandbyPictureBeforeItsStartAndItsEndPictureAfter() throws Exception {
        JsonObject pseudo = live(213, "Soon pseudo live", 15000, -DAY, DAY);
        pseudo.addProperty("live_type", 1);
        pseudo.addProperty("delivery_soon_date", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 60000)));
        pseudo.addProperty("soon_image", "{base}/thumbnails/soon213.png");
        pseudo.addProperty("end_image", "{base}/thumbnails/end213.png");
        server.addRecord("lives", pseudo);
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            server.setMemberStatus(JobSupport.memberNo(server), 1, "2099/12/31 00:00:00");
            try (ActivityController<LiveDetailCompatActivity> live = liveFromCastNotification(213, "Soon pseudo live")) {
                playerShows(live, "/thumbnails/soon213.png");
                server.setClockAhead(2 * 3600);
                playerShows(live, "/thumbnails/end213.png");
            } finally {
                server.setClockAhead(0);
            }
        }
    }

    /**
     * The page's player shows the stand-in's picture at path (its decoded pixels), drawn over the player's width at 16:9,
     * upright, sideways (the device's turn) and upright again.
     */
    private void playerShows(ActivityController<LiveDetailCompatActivity> live, String path) throws Exception {
        LiveDetailCompatActivity page = live.get();
        android.graphics.Bitmap expected;
        try (java.io.InputStream in = new java.net.URL(server.base() + path).openStream()) {
            expected = android.graphics.BitmapFactory.decodeStream(in);
        }
        java.util.function.Supplier<android.graphics.Bitmap> shown = () -> {
            android.widget.ImageView picture = page.findViewById(R.id.startImage);
            return picture != null && picture.isShown() && picture.getWidth() > 0 && picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                    ? ((android.graphics.drawable.BitmapDrawable) picture.getDrawable()).getBitmap() : null;
        };
        assertTrue("the player shows " + path + ": " + shown.get(), StartSupport.await(() -> shown.get() != null
                && shown.get().getPixel(shown.get().getWidth() / 2, shown.get().getHeight() / 2) == expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2), 30000));
        fillsThePlayersWidth(page);
        StartSupport.turn(live, "+land");
        fillsThePlayersWidth(page);
        StartSupport.turn(live, "+port");
        fillsThePlayersWidth(page);
    }

    /** The player's picture is drawn from the player's left, its width, 16:9 of it high (a pixel either way), from its top. */
    private static void fillsThePlayersWidth(LiveDetailCompatActivity page) throws Exception {
        android.widget.ImageView picture = page.findViewById(R.id.startImage);
        View player = page.findViewById(R.id.live_detail_player_frame);
        android.graphics.RectF drawn = new android.graphics.RectF();
        int[] at = new int[2], frame = new int[2];
        java.util.function.BooleanSupplier fills = () -> {
            if (picture.getDrawable() == null) return false;
            drawn.set(0, 0, picture.getDrawable().getIntrinsicWidth(), picture.getDrawable().getIntrinsicHeight());
            picture.getImageMatrix().mapRect(drawn);
            picture.getLocationInWindow(at);
            player.getLocationInWindow(frame);
            drawn.offset(at[0] + picture.getPaddingLeft() - frame[0], at[1] + picture.getPaddingTop() - frame[1]);
            return picture.isShown() && !picture.isLayoutRequested() && Math.abs(drawn.left) <= 1 && Math.abs(drawn.top) <= 1 && Math.abs(drawn.width() - player.getWidth()) <= 1 && Math.abs(drawn.height() - player.getWidth() * 9 / 16) <= 1;
        };
        boolean filled = StartSupport.await(fills, 5000);
        assertTrue("the picture is drawn at " + drawn + (picture.isShown() ? "" : ", hidden,") + " of the player's " + player.getWidth() + "x" + player.getHeight(), filled);
    }

    /** The player's current time, time bar and end time lie apart in one row clear of Full screen, their times readable, the current time moving. */
    private static void timesApart(View root, String screenshot) throws Exception {
        android.widget.TextView current = root.findViewById(R.id.currentTime), end = root.findViewById(R.id.endTime);
        View bar = root.findViewById(R.id.time_bar), full = root.findViewById(R.id.fullScreen);
        String time = "(\\d+:)?\\d\\d:\\d\\d";
        assertTrue("the times show", StartSupport.await(() -> current.isShown() && bar.isShown() && end.isShown()
                && current.getText().toString().matches(time) && end.getText().toString().matches(time), 10000));
        android.graphics.Rect c = new android.graphics.Rect(), b = new android.graphics.Rect(), e = new android.graphics.Rect(), f = new android.graphics.Rect();
        current.getGlobalVisibleRect(c);
        bar.getGlobalVisibleRect(b);
        end.getGlobalVisibleRect(e);
        full.getGlobalVisibleRect(f);
        assertTrue("apart in one row, clear of Full screen: " + c + " " + b + " " + e + " " + f, c.right <= b.left && b.right <= e.left
                && c.top == b.top && b.top == e.top && !android.graphics.Rect.intersects(c, f) && !android.graphics.Rect.intersects(b, f) && !android.graphics.Rect.intersects(e, f));
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(drawn));
        StartSupport.screenshot(root, screenshot);
        assertTrue("the times stand out from the picture", StartSupport.standsOut(drawn, c) && StartSupport.standsOut(drawn, e));
        StartSupport.assertTextsApart(root);
        String shown = current.getText().toString();
        assertTrue("the current time moves as it plays: " + shown, StartSupport.await(() -> !current.getText().toString().equals(shown), 5000));
    }

    private static JsonObject live(int id, String title, long start, long saleFrom, long saleTo) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        long now = System.currentTimeMillis();
        return JsonParser.parseString(String.format("{'contents_id': %1$d, 'title': '%2$s', 'caption': 'On air', 'image_url': '{base}/thumbnails/live%1$d.png', "
                + "'thumbnail_url': '{base}/thumbnails/live%1$d.png', 'viewing_type': 1, 'free_flg': 0, 'live_type': 2, 'sales_kind': 2, 'sales_type': 2, 'purchased': 0, "
                + "'key_ids': [1], 'delivery_start_date': '%3$s', 'delivery_end_date': '%4$s', 'story_list': [{'contents_id': %1$d, 'title': 'Part 1', 'live_type': 2, "
                + "'sales_type': 2, 'purchased': 0, 'live_start_date': '%3$s', 'live_end_date': '%4$s'}], 'products_cd': %1$d01, 'sales_info': {'pf_product_id': "
                + "'live_ticket_%1$d', 'price_text': '2,700 yen', 'purchasable': 1}, 'product_info': {'price': 2700, 'product_id_android': 'live_ticket_%1$d'}, 'purchase_start_date': '%5$s', 'purchase_end_date': '%6$s'}", id, title,
                format.format(new Date(now + start)), format.format(new Date(now + start + 3600000L)), format.format(new Date(now + saleFrom)), format.format(new Date(now + saleTo)))).getAsJsonObject();
    }

    /**
     * From the launcher (contents tab), a live before its air or on air (its start, ms from now): in its ticket's sale window Buy ticket
     * shows on the window and a finger on it goes through the member's level check to the store, which refuses; past the window it shows disabled.
     */
    private void aTicketSellsFromTheLauncherInItsSaleWindowOnly(long start, String screenshot) throws Exception {
        server.addRecord("lives", live(205, "Ticket live", start, -DAY, 30 * DAY));
        server.addRecord("lives", live(206, "Late ticket live", start, -10 * DAY, -DAY));
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            server.setMemberStatus(server.memberOfDevice("start-test-device").get("membership_number").getAsInt(), 1, "2099/12/31 00:00:00");
            View root = top.get().getWindow().getDecorView();
            JobSupport.openTab(top.get(), TenantApplication.TASK.CONTENTS);
            StartSupport.await(() -> JobSupport.shownTexts(root).contains("Ticket live"), 15000);
            JobSupport.tap(root, "Ticket live");
            assertTrue("the sale window shows Buy ticket", StartSupport.await(() -> JobSupport.shownTexts(root).contains("Buy ticket"), 10000));
            StartSupport.screenshot(root, screenshot);
            StartSupport.assertTextsApart(root);
            JobSupport.tap(root, "Buy ticket");
            theStoreRefuses(205, "¥2,700", screenshot + "-store");
            top.get().onBackPressed();
            StartSupport.await(() -> JobSupport.shownTexts(root).contains("Late ticket live"), 15000);
            JobSupport.tap(root, "Late ticket live");
            android.graphics.Rect shown = new android.graphics.Rect();
            assertTrue("past its sale window Buy ticket shows disabled", StartSupport.await(() -> JobSupport.findAll(root, "Buy ticket").size() == 1
                    && JobSupport.findAll(root, "Buy ticket").get(0).getGlobalVisibleRect(shown) && !((View) JobSupport.findAll(root, "Buy ticket").get(0).getParent()).isEnabled(), 10000));
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp", shadows = {PlayServicesAvailableShadow.class, PlayStoreShadow.class},
            instrumentedPackages = "com.google.android.gms.common")
    public void aTicketSellsFromTheLauncherBeforeTheLive() throws Exception {
        aTicketSellsFromTheLauncherInItsSaleWindowOnly(DAY, "sfs-live-ticket-before-air");
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp", shadows = {PlayServicesAvailableShadow.class, PlayStoreShadow.class},
            instrumentedPackages = "com.google.android.gms.common")
    public void aTicketSellsFromTheLauncherOnAir() throws Exception {
        aTicketSellsFromTheLauncherInItsSaleWindowOnly(-600000, "sfs-live-ticket-on-air");
    }

    /**
     * From the launcher, an unpaid member's members' live page shows the seed's membership banner with its
     * picture, and a finger on it opens the membership offer.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
    public void anUnpaidMembersLivePageOffersTheMembershipByItsBanner() throws Exception {
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            membersLiveOffersTheMembership(top.get());
        }
    }

    /** A member whose membership ended yesterday is unpaid there too: the banner shows and opens the offer. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
    public void aMemberWhoseMembershipEndedYesterdayIsOfferedItByTheBanner() throws Exception {
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            server.setMemberStatus(JobSupport.memberNo(server), 1, new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(System.currentTimeMillis() - DAY)));
            membersLiveOffersTheMembership(top.get());
        }
    }

    /** From the Contents tab to Members live, whose page offers the membership by its banner. */
    private static void membersLiveOffersTheMembership(TopActivity top) throws Exception {
        View root = top.getWindow().getDecorView();
        JobSupport.openTab(top, TenantApplication.TASK.CONTENTS);
        StartSupport.await(() -> JobSupport.shownTexts(root).contains("Members live"), 15000);
        JobSupport.tap(root, "Members live");
        JobSupport.offersMembershipByBanner(top, LiveDetailCompatFragment.class);
    }

    @Test
    public void listThenDetailWithEmergencyMessage() throws Exception {
        try (ActivityController<TopActivity> controller = StartSupport.openTop()) {
            TopActivity activity = controller.get();
            View root = activity.getWindow().getDecorView();
            JobSupport.await(() -> false, 1000);
            GenreListResponseBean.key_info key = new GenreListResponseBean().new key_info();
            key.setKey_id(1);
            key.setKey_nm("LIVE");
            activity.startMyFragment(LiveTopCompatFragment.createInstance(key));
            // below the unpaid member's membership banner, swiped to
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Members live") && JobSupport.shownTexts(root).contains("Live tonight"));
            assertTrue(JobSupport.shownTexts(root).toString(), JobSupport.shownTexts(root).contains("Members live") && JobSupport.shownTexts(root).contains("Live tonight"));

            activity.startMyFragment(LiveDetailCompatFragment.createInstance(201, server.base() + "/thumbnails/live201.png"));
            for (int i = 0; i < 60 && !JobSupport.shownTexts(root).contains("The live starts 10 minutes late"); i++) {
                JobSupport.await(() -> false, 200);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));  // the detail's once-a-second monitor
            }
            assertTrue(JobSupport.shownTexts(root).toString(), JobSupport.shownTexts(root).contains("The live starts 10 minutes late"));
        }
    }

    /** Swiped down the live list, the row of a live without a picture shows no picture, not the picture of the live the row held before. */
    @Test
    public void aLiveWithoutAPictureShowsNoneDownTheList() throws Exception {
        for (int i = 0; i < 8; i++) server.addRecord("lives", live(220 + i, "Live " + (char) ('A' + i), DAY, -DAY, DAY));
        JsonObject talk = live(218, "Talk live", DAY, -DAY, DAY);
        talk.remove("thumbnail_url");
        server.addRecord("lives", talk);
        try (ActivityController<TopActivity> controller = StartSupport.openTop()) {
            TopActivity activity = controller.get();
            View root = activity.getWindow().getDecorView();
            JobSupport.await(() -> false, 1000);
            GenreListResponseBean.key_info key = new GenreListResponseBean().new key_info();
            key.setKey_id(1);
            key.setKey_nm("LIVE");
            activity.startMyFragment(LiveTopCompatFragment.createInstance(key));
            JobSupport.scrollUntil(root, () -> JobSupport.shownTexts(root).contains("Talk live"));
            JobSupport.await(() -> false, 1000);
            android.graphics.drawable.Drawable picture = thumbnailOf(JobSupport.findAll(root, "Talk live").get(0)).getDrawable();
            assertTrue("no picture: " + picture, picture == null || picture instanceof android.graphics.drawable.BitmapDrawable
                    && ((android.graphics.drawable.BitmapDrawable) picture).getBitmap() == null);
        }
    }

    private static android.widget.ImageView thumbnailOf(View title) {
        View row = title;
        while (row.findViewById(R.id.live_top_list_thumbnail_imageview) == null) row = (View) row.getParent();
        return row.findViewById(R.id.live_top_list_thumbnail_imageview);
    }

    /**
     * A paying member's live on air with an emergency message, from the contents tab: the player shows the
     * message in its area, readable and apart from the on-air label, neither covering Full screen or the time row, upright,
     * sideways (Full screen by finger and the device's turn) and upright again. Grown to five lines on air,
     * the message reads whole and apart from the tab words, upright and sideways.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp", shadows = {PlayServicesAvailableShadow.class, PlayStoreShadow.class},
            instrumentedPackages = "com.google.android.gms.common")
    public void aLivesEmergencyMessageReadsApartFromTheOnAirLabel() throws Exception {
        emergencyMessageReadsApart();
    }

    /** The emergency message on a tablet, whose overlays include the phone's. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w800dp-h1280dp-xlarge", shadows = {PlayServicesAvailableShadow.class, PlayStoreShadow.class},
            instrumentedPackages = "com.google.android.gms.common")
    public void aTabletsLiveEmergencyMessageReadsApartFromTheOnAirLabel() throws Exception {
        emergencyMessageReadsApart();
    }

    private void emergencyMessageReadsApart() throws Exception {
        String message = "The stream pauses at nine for a minute";
        server.addRecord("lives", live(215, "Emergency live", -600000, -DAY, DAY));
        server.addRecord("emergency_messages", JsonParser.parseString("{'contents_id': 215, 'live_emergency_message': '" + message + "', 'display_flg': 1}").getAsJsonObject());
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            server.setMemberStatus(server.memberOfDevice("start-test-device").get("membership_number").getAsInt(), 1, "2099/12/31 00:00:00");
            watch(top.get(), "Emergency live");
            View root = top.get().getWindow().getDecorView();
            emergencyMessageApart(root, message, "sfs-live-emergency-upright");
            fullScreen(top, "+land");
            emergencyMessageApart(root, message, "sfs-live-emergency-sideways");
            fullScreen(top, "+port");
            emergencyMessageApart(root, message, "sfs-live-emergency-upright-again");
            // The message grows to five lines on air, 184 characters and more
            String five = "The stream pauses at nine for a minute.\\nThe second half starts at ten past nine.\\nThe chat stays open during the pause."
                    + "\\nTickets bought today also play the replay.\\nThank you for watching with us tonight.";
            server.removeRecords("emergency_messages", record -> true);
            server.addRecord("emergency_messages", JsonParser.parseString("{'contents_id': 215, 'live_emergency_message': '" + five + "', 'display_flg': 1}").getAsJsonObject());
            emergencyMessageApart(root, five.replace("\\n", "\n"), "sfs-live-emergency-five-lines-upright");
            fullScreen(top, "+land");
            emergencyMessageApart(root, five.replace("\\n", "\n"), "sfs-live-emergency-five-lines-sideways");
        }
    }

    /**
     * The player's emergency message shows in its area, the on-air label "配信中" too, each readable (drawn with contrast),
     * the two apart and neither on Full screen, the time row or the tab words; the message whole (all its lines shown); the window's texts apart.
     */
    private static void emergencyMessageApart(View root, String message, String screenshot) throws Exception {
        android.widget.TextView text = root.findViewById(R.id.emergency_text), onAir = root.findViewById(R.id.live_detail_standby_screen_text);
        View area = root.findViewById(R.id.emergency_info_area);
        assertTrue("the emergency message shows: \"" + text.getText() + "\"", StartSupport.await(() -> text.isShown() && text.getText().toString().equals(message)
                && !root.isLayoutRequested(), 15000));
        StartSupport.showControls(root, R.id.live_progressBar);
        StartSupport.screenshot(root, screenshot);
        android.graphics.Rect at = new android.graphics.Rect(), in = new android.graphics.Rect(), label = new android.graphics.Rect(), other = new android.graphics.Rect();
        text.getGlobalVisibleRect(at);
        area.getGlobalVisibleRect(in);
        assertTrue("the on-air label shows: " + onAir.getText(), onAir.isShown() && onAir.getText().toString().equals("配信中") && onAir.getGlobalVisibleRect(label));
        assertTrue("the message lies in its area: " + at + " in " + in, area.isShown() && text.getParent() == area && in.contains(at));
        assertFalse("the message and the on-air label lie apart: " + at + " " + label, android.graphics.Rect.intersects(at, label));
        assertTrue("the message reads whole, its " + text.getLineCount() + " lines in " + text.getHeight() + " px: " + at, at.width() == text.getWidth() && at.height() == text.getHeight()
                && text.getLayout().getEllipsisCount(text.getLineCount() - 1) == 0 && text.getLayout().getHeight() <= text.getHeight() - text.getTotalPaddingTop() - text.getTotalPaddingBottom());
        for (int id : new int[]{R.id.fullScreen, R.id.currentTime, R.id.time_bar, R.id.endTime, R.id.live_detail_tab_detail_textView, R.id.live_detail_tab_comment_textView}) {
            View v = root.findViewById(id);
            boolean shown = v.isShown() && v.getGlobalVisibleRect(other);
            assertFalse("the message and the on-air label are clear of " + root.getResources().getResourceEntryName(id) + " " + other + ": " + at + " " + label,
                    shown && (android.graphics.Rect.intersects(at, other) || android.graphics.Rect.intersects(label, other)));
        }
        assertTrue("the message and the on-air label read", StartSupport.standsOut(text) && StartSupport.standsOut(onAir));
        StartSupport.assertTextsApart(root);
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp", shadows = {PlayServicesAvailableShadow.class, PlayStoreShadow.class},
            instrumentedPackages = "com.google.android.gms.common")
    public void payingMemberWatchesALiveOnAir() throws Exception {
        server.addRecord("lives", live(203, "Live now", -600000, -DAY, DAY));
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            server.setMemberStatus(server.memberOfDevice("start-test-device").get("membership_number").getAsInt(), 1, "2099/12/31 00:00:00");
            View root = top.get().getWindow().getDecorView();
            watch(top.get(), "Live now");
            StartSupport.await(() -> false, 1000);
            StartSupport.screenshot(root, "sfs-live-on-air");
            // the tab words lie apart from the player's bar and from each other
            android.graphics.Rect details = new android.graphics.Rect(), comments = new android.graphics.Rect(), bar = new android.graphics.Rect();
            assertTrue(root.findViewById(R.id.live_detail_tab_detail_textView).getGlobalVisibleRect(details)
                    && root.findViewById(R.id.live_detail_tab_comment_textView).getGlobalVisibleRect(comments) && root.findViewById(R.id.fullScreen).getGlobalVisibleRect(bar));
            assertFalse(details + " " + comments + " " + bar, android.graphics.Rect.intersects(details, bar) || android.graphics.Rect.intersects(comments, bar) || android.graphics.Rect.intersects(details, comments));
            // a finger switches the tabs: Comments shows the live's chat form below them in place of the action bar, Details leaves it
            View detailTab = root.findViewById(R.id.live_detail_tab_detail_textView), commentTab = root.findViewById(R.id.live_detail_tab_comment_textView);
            android.webkit.WebView form = root.findViewById(R.id.live_detail_comment_webView);
            assertFalse("the chat form waits for Comments", form.isShown());
            StartSupport.touch(commentTab);
            assertTrue("Comments is chosen", commentTab.isSelected() && !detailTab.isSelected() && !root.findViewById(R.id.live_detail_wrap_detail_layout).isShown()
                    && !top.get().getSupportActionBar().isShowing());
            // (Robolectric's WebView keeps no frame of its own: the comment area that holds it is measured)
            View area = root.findViewById(R.id.live_detail_wrap_comment_layout);
            android.graphics.Rect shown = new android.graphics.Rect(), tab = new android.graphics.Rect();
            assertTrue("the chat form shows below the tabs: " + shown + " " + tab, StartSupport.await(() -> form.isShown() && form.getParent() == area
                    && area.getGlobalVisibleRect(shown) && commentTab.getGlobalVisibleRect(tab) && shown.height() > 0 && shown.top >= tab.bottom, 2000));
            assertTrue(shadowOf(form).getLastLoadedUrl(), shadowOf(form).getLastLoadedUrl().startsWith(com.brinoren.sfs.libapi.core.Property.getLiveChatFormUrl() + "?"));
            StartSupport.touch(detailTab);
            assertTrue("Details is chosen", detailTab.isSelected() && !commentTab.isSelected() && root.findViewById(R.id.live_detail_wrap_detail_layout).isShown()
                    && !form.isShown() && shadowOf(form).getLastLoadedUrl().isEmpty() && top.get().getSupportActionBar().isShowing());
            // the chat's header and bar lie on the window: a finger opens the chat form, and one posting asks the form's isWritable()
            StartSupport.touch(root.findViewById(R.id.live_detail_chat_header_frame));
            android.webkit.WebView chat = root.findViewById(R.id.chat_webview);
            String url = shadowOf(chat).getLastLoadedUrl();
            assertTrue(url, chat.isShown() && url.startsWith(com.brinoren.sfs.libapi.core.Property.getLiveChatFormUrl() + "?")
                    && StartSupport.await(() -> root.findViewById(R.id.live_detail_chat_frame).getGlobalVisibleRect(shown) && shown.height() > 100, 2000));
            android.widget.EditText text = root.findViewById(R.id.editText);
            StartSupport.touch(text);
            text.setText("Great show");
            StartSupport.await(() -> !root.isLayoutRequested(), 1000);
            StartSupport.screenshot(root, "sfs-live-chat-typed"); // Send turns blue with a text
            StartSupport.assertTextsApart(root);
            StartSupport.touch(root.findViewById(R.id.post_chat_image));
            assertEquals("javascript:isWritable();", shadowOf(chat).getLastEvaluatedJavascript());
            // the host's WebView runs no script: the form served holds the page's functions, isWritable answering the paying
            // member 1, and the post its sendMessage makes stores the comment, which the form then lists
            String page = new String(new java.net.URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(page, page.contains("function isWritable() { return 1; }") && page.contains("function sendMessage(text)"));
            java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(url.replace("/web/chatform?", "/web/chatform/post?")).openConnection();
            post.setDoOutput(true);
            post.getOutputStream().write("comment=Great+show".getBytes(java.nio.charset.StandardCharsets.UTF_8));
            assertTrue(new String(post.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("Great show"));
            assertEquals(1, server.records("live_comments").size());
        }
    }

    /**
     * A paying member's live on air, from the contents tab: a finger on Full screen and the device's turn show
     * it sideways, playing on, with its controls; its Full screen there brings it upright; in Full screen again the back key
     * leaves the page and the app is upright. Comments, chosen first, shows the chat form's area below the tab
     * words and the picture down to the bottom navigation; upright again the picture keeps its height and the page is on Details.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp", shadows = {PlayServicesAvailableShadow.class, PlayStoreShadow.class},
            instrumentedPackages = "com.google.android.gms.common")
    public void aLiveOnAirTurnsSidewaysInFullScreen() throws Exception {
        server.addRecord("lives", live(210, "Full screen live", -600000, -DAY, DAY));
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            server.setMemberStatus(server.memberOfDevice("start-test-device").get("membership_number").getAsInt(), 1, "2099/12/31 00:00:00");
            View root = top.get().getWindow().getDecorView();
            VideoSurfaceView video = watch(top.get(), "Full screen live");
            // Comments, chosen by finger, shows the chat form's area below the tab words and the picture, down to the navigation
            View commentTab = root.findViewById(R.id.live_detail_tab_comment_textView), area = root.findViewById(R.id.live_detail_wrap_comment_layout);
            StartSupport.touch(commentTab);
            belowThePicture(top, video, area, "Comments");
            int height = video.getHeight();
            StartSupport.screenshot(root, "sfs-live-comments");
            StartSupport.assertTextsApart(root);
            android.widget.TextView onAir = root.findViewById(R.id.live_detail_standby_screen_text);
            assertTrue("the on-air label shows at the picture's top: " + onAir.getText(), onAir.isShown() && onAir.getText().toString().equals("配信中"));
            fullScreen(top, "+land");
            assertTrue("the live shows sideways", top.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                    && video.isShown() && !top.get().findViewById(R.id.navigation).isShown());
            long position = video.getPositionInWindowMsWithTimeline();
            assertTrue("the live plays on sideways", StartSupport.await(() -> video.isPlaying() && video.getPositionInWindowMsWithTimeline() > position, 10000));
            StartSupport.screenshot(root, "sfs-live-full-screen");
            StartSupport.assertTextsApart(root);
            fullScreen(top, "+port");
            assertTrue("Full screen brings the live upright, playing", top.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                    && video.isShown() && video.getHeight() == height && video.isPlaying() && top.get().findViewById(R.id.navigation).isShown());
            assertTrue("upright the page is on Details again", root.findViewById(R.id.live_detail_tab_detail_textView).isSelected() && !area.isShown()
                    && root.findViewById(R.id.live_detail_wrap_detail_layout).isShown());
            fullScreen(top, "+land");
            StartSupport.backKey(root);
            assertEquals("the back key leaves Full screen", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, top.get().getRequestedOrientation());
            StartSupport.turn(top, "+port");
            assertTrue("the list shows upright", StartSupport.await(() -> !video.isShown() && JobSupport.shownTexts(root).contains("Full screen live")
                    && top.get().findViewById(R.id.navigation).isShown(), 10000));
            assertTrue("the list's requests are answered", StartSupport.await(StartSupport::requestsAnswered, 15000));
        }
    }

    /**
     * On a tablet a paying member's live on air, from the contents tab, reads as the phone's: its texts apart,
     * the on-air label readable, one Buy ticket, which goes to the store; Comments and Details show the page's areas below
     * the picture; Full screen and the turn show the picture with its controls only, and Full screen brings it upright on Details.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w800dp-h1280dp-xlarge", shadows = {PlayServicesAvailableShadow.class, PlayStoreShadow.class},
            instrumentedPackages = "com.google.android.gms.common")
    public void aTabletsLiveOnAirReadsAsThePhones() throws Exception {
        server.addRecord("lives", live(215, "Tablet live", -600000, -DAY, DAY));
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            server.setMemberStatus(server.memberOfDevice("start-test-device").get("membership_number").getAsInt(), 1, "2099/12/31 00:00:00");
            View root = top.get().getWindow().getDecorView();
            VideoSurfaceView video = watch(top.get(), "Tablet live");
            assertTrue("the sale window shows Buy ticket", StartSupport.await(() -> JobSupport.shownTexts(root).contains("Buy ticket"), 10000));
            StartSupport.screenshot(root, "sfs-live-tablet");
            StartSupport.assertTextsApart(root);
            android.widget.TextView onAir = root.findViewById(R.id.live_detail_standby_screen_text);
            assertTrue("the on-air label reads: " + onAir.getText(), onAir.getText().toString().equals("配信中") && StartSupport.standsOut(onAir));
            assertTrue("one Buy ticket shows: " + JobSupport.shownTexts(root), JobSupport.findAll(root, "Buy ticket").size() == 1
                    && JobSupport.findAll(root, top.get().getString(R.string.live_detail_buy)).isEmpty());
            JobSupport.tap(root, "Buy ticket");
            theStoreRefuses(215, "¥2,700", null);
            View detailTab = root.findViewById(R.id.live_detail_tab_detail_textView), commentTab = root.findViewById(R.id.live_detail_tab_comment_textView);
            StartSupport.touch(commentTab);
            belowThePicture(top, video, root.findViewById(R.id.live_detail_wrap_comment_layout), "Comments");
            assertTrue("the chat form lies in the page's area", ((View) root.findViewById(R.id.live_detail_comment_webView)).getParent() == root.findViewById(R.id.live_detail_wrap_comment_layout));
            StartSupport.screenshot(root, "sfs-live-tablet-comments");
            StartSupport.assertTextsApart(root);
            StartSupport.touch(detailTab);
            belowThePicture(top, video, root.findViewById(R.id.live_detail_wrap_detail_layout), "Details");
            fullScreen(top, "+land");
            StartSupport.showControls(root, R.id.live_progressBar);
            StartSupport.screenshot(root, "sfs-live-tablet-full-screen");
            StartSupport.assertTextsApart(root);
            android.graphics.Rect picture = new android.graphics.Rect();
            assertTrue("sideways the picture spans the window's width, the navigation hidden: " + picture, video.getGlobalVisibleRect(picture) && picture.width() == root.getWidth()
                    && !top.get().findViewById(R.id.navigation).isShown());
            assertEquals("sideways the window shows the picture's on-air label and controls only", java.util.Arrays.asList("配信中",
                    top.get().getString(R.string.vod_player_btn_full_screen)), onTheWindow(root));
            fullScreen(top, "+port");
            assertTrue("Full screen brings the live upright on Details", top.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                    && video.isShown() && top.get().findViewById(R.id.navigation).isShown() && root.findViewById(R.id.live_detail_tab_detail_textView).isSelected());
            belowThePicture(top, video, root.findViewById(R.id.live_detail_wrap_detail_layout), "Details");
        }
    }

    /**
     * A paying member's live on air, from the contents tab, on a dark and on a light picture (the stand-in's
     * one-colour pictures at either end of its range): the on-air label and the tab words read on it, the chosen tab drawn
     * apart from the other (a finger on Comments moves its look there), upright, and the label sideways (Full screen).
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp", shadows = {PlayServicesAvailableShadow.class, PlayStoreShadow.class},
            instrumentedPackages = "com.google.android.gms.common")
    public void aLivesOnAirLabelAndTabWordsReadOnItsPicture() throws Exception {
        onAirLabelAndTabWordsRead("sfs-live-words");
    }

    /** The on-air label and tab words on a tablet, whose overlays include the phone's. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w800dp-h1280dp-xlarge", shadows = {PlayServicesAvailableShadow.class, PlayStoreShadow.class},
            instrumentedPackages = "com.google.android.gms.common")
    public void aTabletsLiveOnAirLabelAndTabWordsReadOnItsPicture() throws Exception {
        onAirLabelAndTabWordsRead("sfs-live-tablet-words");
    }

    private void onAirLabelAndTabWordsRead(String screenshot) throws Exception {
        String[] pictures = {"/thumbnails/dark534.png", "/thumbnails/light191.png"};  // #647182 and #9FAEBC
        for (int i = 0; i < pictures.length; i++) {
            JsonObject l = live(216 + i, "Picture live " + i, -600000, -DAY, DAY);
            l.getAsJsonArray("story_list").get(0).getAsJsonObject().addProperty("image_url", "{base}" + pictures[i]);
            server.addRecord("lives", l);
        }
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            server.setMemberStatus(server.memberOfDevice("start-test-device").get("membership_number").getAsInt(), 1, "2099/12/31 00:00:00");
            View root = top.get().getWindow().getDecorView();
            for (int i = 0; i < pictures.length; i++) {
                android.graphics.Bitmap picture;
                try (java.io.InputStream in = new java.net.URL(server.base() + pictures[i]).openStream()) {
                    picture = android.graphics.BitmapFactory.decodeStream(in);
                }
                watch(top.get(), "Picture live " + i);
                View details = root.findViewById(R.id.live_detail_tab_detail_textView), comments = root.findViewById(R.id.live_detail_tab_comment_textView);
                int chosen = wordsReadOnThePicture(root, picture.getPixel(0, 0), true, screenshot + "-" + i);
                StartSupport.touch(comments);
                assertTrue("Comments is chosen", comments.isSelected() && !details.isSelected());
                assertEquals("the chosen tab's look moves to Comments", chosen, wordsReadOnThePicture(root, picture.getPixel(0, 0), true, screenshot + "-" + i + "-comments"));
                StartSupport.touch(details);
                fullScreen(top, "+land");
                wordsReadOnThePicture(root, picture.getPixel(0, 0), false, screenshot + "-" + i + "-sideways");
                fullScreen(top, "+port");
                StartSupport.backKey(root);
            }
        }
    }

    /**
     * The on-air label lies on the live's picture (the window draws the picture's colour beside it) and reads, the tab
     * words (shown upright only) read too, the chosen one's box drawn in another colour than the other's; the window's
     * texts apart. The chosen tab's box colour.
     */
    private static int wordsReadOnThePicture(View root, int colour, boolean tabs, String screenshot) throws Exception {
        android.widget.TextView onAir = root.findViewById(R.id.live_detail_standby_screen_text);
        android.graphics.Rect label = new android.graphics.Rect(), box = new android.graphics.Rect();
        android.graphics.Bitmap[] drawn = new android.graphics.Bitmap[1];
        java.util.function.IntSupplier beside = () -> {
            drawn[0] = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(drawn[0]));
            return onAir.isShown() && onAir.getGlobalVisibleRect(label) ? drawn[0].getPixel(Math.min(label.right + 4, root.getWidth() - 1), label.centerY()) : 0;
        };
        assertTrue("the on-air label lies on the picture #" + Integer.toHexString(colour) + ": " + onAir.getText() + " at " + label + " beside #"
                + Integer.toHexString(beside.getAsInt()), StartSupport.await(() -> !root.isLayoutRequested() && beside.getAsInt() == colour, 10000));
        StartSupport.screenshot(root, screenshot);
        assertTrue("the on-air label reads: " + onAir.getText(), onAir.getText().toString().equals("配信中") && StartSupport.standsOut(drawn[0], label));
        View details = root.findViewById(R.id.live_detail_tab_detail_textView), comments = root.findViewById(R.id.live_detail_tab_comment_textView);
        assertEquals("the tab words show", tabs, details.isShown() && comments.isShown());
        StartSupport.assertTextsApart(root);
        if (!tabs) return 0;
        assertTrue("the tab words read", StartSupport.standsOut(details) && StartSupport.standsOut(comments));
        View chosen = details.isSelected() ? details : comments, other = chosen == details ? comments : details;
        chosen.getGlobalVisibleRect(box);
        int look = drawn[0].getPixel(box.left, box.top);
        other.getGlobalVisibleRect(box);
        assertTrue("the chosen tab is drawn apart from the other: #" + Integer.toHexString(look) + " and #" + Integer.toHexString(drawn[0].getPixel(box.left, box.top)),
                look != drawn[0].getPixel(box.left, box.top));
        return look;
    }

    /** The texts drawn on the window (shown and not off it). */
    private static java.util.List<String> onTheWindow(View root) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (String text : new java.util.LinkedHashSet<>(JobSupport.shownTexts(root))) {
            for (View view : JobSupport.findAll(root, text)) {
                if (view.getGlobalVisibleRect(new android.graphics.Rect())) texts.add(text);
            }
        }
        return texts;
    }

    /** The tab's area shows, the page's, below the picture and the tab words, down to the bottom navigation. */
    private static void belowThePicture(ActivityController<TopActivity> top, VideoSurfaceView video, View area, String tab) throws Exception {
        View root = top.get().getWindow().getDecorView();
        android.graphics.Rect shown = new android.graphics.Rect(), picture = new android.graphics.Rect(), words = new android.graphics.Rect(), navigation = new android.graphics.Rect();
        boolean below = StartSupport.await(() -> area.getGlobalVisibleRect(shown) && video.getGlobalVisibleRect(picture)
                && root.findViewById(R.id.live_detail_tab_comment_textView).getGlobalVisibleRect(words) && top.get().findViewById(R.id.navigation).getGlobalVisibleRect(navigation)
                && shown.top >= picture.bottom && shown.top >= words.bottom && shown.bottom == navigation.top, 2000);
        assertTrue(tab + " shows its area below the picture and the tab words, down to the navigation: " + shown + " " + picture + " " + words + " " + navigation, below);
    }

    /**
     * A finger on the live player's Full screen (its controls shown) asks the screen's turn, which the device then makes.
     * Full screen shows its word, readable, small in the picture's top right quarter, clear of the texts
     * over the picture (the on-air label, the time row, the holder's id).
     */
    private static void fullScreen(ActivityController<? extends android.app.Activity> top, String turn) throws Exception {
        View root = top.get().getWindow().getDecorView();
        // as a user, the controls shown, still, and the live player's busy sign (its live_progressBar box) gone; the checks
        // below run no looper, so that holds as the finger lands on Full screen
        StartSupport.showControls(root, R.id.live_progressBar);
        android.widget.TextView full = root.findViewById(R.id.fullScreen);
        android.graphics.Rect at = new android.graphics.Rect(), picture = new android.graphics.Rect();
        full.getGlobalVisibleRect(at);
        JobSupport.find(root, VideoSurfaceView.class).getGlobalVisibleRect(picture);
        assertTrue("Full screen shows its word, readable, in the picture's top right quarter: \"" + full.getText() + "\" at " + at + " in " + picture,
                full.getText().toString().equals(top.get().getString(R.string.vod_player_btn_full_screen)) && StartSupport.standsOut(full)
                && at.left >= picture.centerX() && at.right <= picture.right && at.top >= picture.top && at.bottom <= picture.centerY());
        StartSupport.assertTextsApart(root);
        StartSupport.touch(full);
        assertEquals("Full screen asks the turn", turn.equals("+land") ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                top.get().getRequestedOrientation());
        StartSupport.turn(top, turn);
    }

    /** From the contents tab, a finger on the live's title opens its page, whose player plays: the page's video view. */
    private static VideoSurfaceView watch(TopActivity top, String title) throws Exception {
        View root = top.getWindow().getDecorView();
        open(top, title);
        VideoSurfaceView[] video = new VideoSurfaceView[1];
        assertTrue("the live plays", StartSupport.await(() -> (video[0] = JobSupport.find(root, VideoSurfaceView.class)) != null && video[0].isPlaying(), 20000));
        return video[0];
    }

    /**
     * A paying member's pseudo-live (live_type 1) 8 min on air, from the contents tab, plays from the seconds
     * since its start, its position moving; a finger on Full screen and the device's turn play it on sideways, and Full
     * screen brings it upright, playing on.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp", shadows = {PlayServicesAvailableShadow.class, PlayStoreShadow.class},
            instrumentedPackages = "com.google.android.gms.common")
    public void aPseudoLiveOnAirPlaysFromTheSecondsSinceItsStart() throws Exception {
        JsonObject pseudo = pseudoLive(213, "Pseudo live", -480000);
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            server.setMemberStatus(server.memberOfDevice("start-test-device").get("membership_number").getAsInt(), 1, "2099/12/31 00:00:00");
            VideoSurfaceView video = watch(top.get(), "Pseudo live");
            playsFromItsStart(video, pseudo);
            playsOnSidewaysAndUpright(top, video, false);
        }
    }

    /**
     * A paying member's pseudo-live 40 s on air plays from its cast notification, from the seconds since its
     * start, its position moving; Full screen and the device's turn play it on sideways and bring it upright; upright and
     * sideways its current time, time bar and end time lie apart in one row clear of Full screen, readable, the time moving.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp", shadows = {PlayServicesAvailableShadow.class, PlayStoreShadow.class},
            instrumentedPackages = "com.google.android.gms.common")
    public void aPseudoLiveOnAirPlaysFromItsCastNotification() throws Exception {
        JsonObject pseudo = pseudoLive(214, "Pseudo cast live", -40000);
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            server.setMemberStatus(JobSupport.memberNo(server), 1, "2099/12/31 00:00:00");
            try (ActivityController<LiveDetailCompatActivity> live = liveFromCastNotification(214, "Pseudo cast live")) {
                View root = live.get().getWindow().getDecorView();
                VideoSurfaceView[] found = new VideoSurfaceView[1];
                assertTrue("the pseudo-live plays", StartSupport.await(() -> (found[0] = JobSupport.find(root, VideoSurfaceView.class)) != null && found[0].isPlaying(), 20000));
                playsFromItsStart(found[0], pseudo);
                timesApart(root, "sfs-cast-pseudo-live-times");
                playsOnSidewaysAndUpright(live, found[0], true);
            }
        }
    }

    /** A pseudo-live (live_type 1) of the test's own, on air from start (ms from now) for an hour (soon from its start), in the records. */
    private JsonObject pseudoLive(int id, String title, long start) {
        JsonObject l = live(id, title, start, -DAY, DAY);
        l.addProperty("live_type", 1);
        l.getAsJsonArray("story_list").get(0).getAsJsonObject().addProperty("live_type", 1);
        l.add("delivery_soon_date", l.get("delivery_start_date"));
        server.addRecord("lives", l);
        return l;
    }

    /** The pseudo-live plays from the seconds since its start (its record's), its position moving. */
    private static void playsFromItsStart(VideoSurfaceView video, JsonObject live) throws Exception {
        long position = video.getPositionInWindowMsWithTimeline();
        long since = System.currentTimeMillis() - new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(live.get("delivery_start_date").getAsString()).getTime();
        assertTrue(position + " ms played, " + since + " ms since its start", position > since - 15000 && position <= since);
        playsOn(video);
    }

    /**
     * A finger on Full screen and the device's turn play the pseudo-live on sideways; Full screen there brings it upright,
     * playing on; with times, its time row lies apart each way (the cast notification's player shows it for a pseudo-live).
     */
    private static void playsOnSidewaysAndUpright(ActivityController<? extends android.app.Activity> page, VideoSurfaceView video, boolean times) throws Exception {
        for (String turn : new String[]{"+land", "+port"}) {
            fullScreen(page, turn);
            assertTrue("the pseudo-live shows " + turn, page.get().getResources().getConfiguration().orientation
                    == (turn.equals("+land") ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT) && video.isShown());
            playsOn(video);
            if (times) timesApart(page.get().getWindow().getDecorView(), "sfs-cast-pseudo-live-times-" + turn.substring(1));
        }
    }

    /**
     * A paid member leaves a live on air by the back key 3 s into it: the page's player is released (its
     * surface ends as the page leaves the window), and in 30 s its stream is not loaded again and no message or
     * exception comes of the left page; the live opened again plays.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp", shadows = {PlayServicesAvailableShadow.class, PlayStoreShadow.class},
            instrumentedPackages = "com.google.android.gms.common")
    public void aLiveLeftByTheBackKeyReleasesItsPlayer() throws Exception {
        server.addRecord("lives", live(208, "Back live", -600000, -DAY, DAY));
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            server.setMemberStatus(server.memberOfDevice("start-test-device").get("membership_number").getAsInt(), 1, "2099/12/31 00:00:00");
            View root = top.get().getWindow().getDecorView();
            VideoSurfaceView left = watch(top.get(), "Back live");
            StartSupport.await(() -> false, 3000);
            int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
            StartSupport.backKey(root);
            assertTrue("the back key shows the list", StartSupport.await(() -> !left.isShown() && JobSupport.shownTexts(root).contains("Back live"), 10000));
            assertFalse("the left page's player is released", left.isEnabled());
            StartSupport.await(() -> false, 1000);
            int loads = server.received("/hls/208/index.m3u8").size();
            StartSupport.await(() -> false, 30000);
            assertEquals("the left live's stream is not loaded again", loads, server.received("/hls/208/index.m3u8").size());
            assertEquals("no message comes of the left page", toasts, org.robolectric.shadows.ShadowToast.shownToastCount());
            VideoSurfaceView again = watch(top.get(), "Back live");
            assertTrue(again != left && StartSupport.await(() -> server.received("/hls/208/index.m3u8").size() > loads, 5000));
        }
    }

    /**
     * A paid member's live on air plays for 60 s from the launcher: no error message (no retry), its
     * position moving on every 5 s within what its player loaded.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp", shadows = {PlayServicesAvailableShadow.class, PlayStoreShadow.class},
            instrumentedPackages = "com.google.android.gms.common")
    public void aPaidMembersLivePlaysAMinute() throws Exception {
        server.addRecord("lives", live(209, "Minute live", -600000, -DAY, DAY));
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            server.setMemberStatus(server.memberOfDevice("start-test-device").get("membership_number").getAsInt(), 1, "2099/12/31 00:00:00");
            VideoSurfaceView video = watch(top.get(), "Minute live");
            int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
            long position = video.getPositionInWindowMsWithTimeline();
            for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; ) {
                StartSupport.await(() -> false, 5000);
                long now = video.getPositionInWindowMsWithTimeline();
                assertTrue(position + " ms, then " + now + " ms, " + video.getBufferdSize() + " ms loaded ahead", video.isPlaying() && now > position && video.getBufferdSize() > 0);
                position = now;
            }
            assertEquals("no error message: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), toasts, org.robolectric.shadows.ShadowToast.shownToastCount());
        }
    }

    /**
     * From a live's cast notification a paying member's live on air plays from the stand-in, a members' live
     * and a bought ticket live (its ticket through the dome API): its position moving, its picture 16:9 of the width; a
     * finger on Full screen and the device's turn play it on sideways, Full screen brings it upright; the back key leaves.
     * The stand-in answers the live player's API from its live records: the pings come, and the ticket is checked as it
     * plays.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp", shadows = {PlayServicesAvailableShadow.class, PlayStoreShadow.class},
            instrumentedPackages = "com.google.android.gms.common")
    public void aLiveOnAirPlaysFromItsCastNotification() throws Exception {
        JsonObject members = live(211, "Members cast live", -600000, -DAY, DAY), ticket = live(212, "Ticket cast live", -600000, -DAY, DAY);
        ticket.addProperty("viewing_type", 2);  // a paid live, its ticket bought
        ticket.addProperty("purchase_flg", 1);
        ticket.addProperty("sales_kind", 3);
        for (JsonObject l : new JsonObject[]{members, ticket}) {
            l.add("delivery_soon_date", l.get("delivery_start_date"));
            server.addRecord("lives", l);
        }
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            int member = JobSupport.memberNo(server);
            server.setMemberStatus(member, 1, "2099/12/31 00:00:00");
            server.setPurchased(member, 212);
            castLivePlays(211, "Members cast live");
            assertTrue("a members' live is not checked for a ticket", server.received("/ticket/validate").isEmpty());
            castLivePlays(212, "Ticket cast live");
            assertTrue("the ticket is taken once and checked as the live plays", server.records("dome_tokens").size() == 1 && !server.received("/ticket/validate").isEmpty());
            assertTrue("the page's requests are answered", StartSupport.await(StartSupport::requestsAnswered, 10000));
        }
    }

    /** The live the cast notification opens plays, in and out of Full screen by finger and the device's turn, pinging; the back key leaves it. */
    private void castLivePlays(int contentsId, String title) throws Exception {
        int pings = server.received("/ping/in").size();
        try (ActivityController<LiveDetailCompatActivity> live = liveFromCastNotification(contentsId, title)) {
            View root = live.get().getWindow().getDecorView(), frame = root.findViewById(R.id.live_detail_player_frame);
            VideoSurfaceView[] found = new VideoSurfaceView[1];
            assertTrue("the live plays", StartSupport.await(() -> (found[0] = JobSupport.find(root, VideoSurfaceView.class)) != null && found[0].isPlaying(), 20000));
            VideoSurfaceView video = found[0];
            assertTrue("its picture is 16:9 of the width: " + video.getWidth() + "x" + video.getHeight() + " in " + frame.getWidth() + "x" + frame.getHeight(),
                    frame.getHeight() == frame.getWidth() * 9 / 16 && video.getHeight() == frame.getHeight());
            playsOn(video);
            StartSupport.screenshot(root, "sfs-cast-live-" + contentsId);
            StartSupport.assertTextsApart(root);
            fullScreen(live, "+land");
            assertTrue("the live shows sideways", live.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                    && video.isShown() && frame.getHeight() == root.getHeight());
            playsOn(video);
            fullScreen(live, "+port");
            assertTrue("Full screen brings the live upright: " + frame.getWidth() + "x" + frame.getHeight(), live.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                    && frame.getHeight() == frame.getWidth() * 9 / 16 && video.getHeight() == frame.getHeight());
            playsOn(video);
            assertTrue("the live player pings as it plays", StartSupport.await(() -> server.received("/ping/in").size() > pings, 10000));
            StartSupport.backKey(root);
            assertTrue("the back key leaves the live", live.get().isFinishing());
        }
    }

    /** The live plays on: its position moves. */
    private static void playsOn(VideoSurfaceView video) throws Exception {
        long position = video.getPositionInWindowMsWithTimeline();
        assertTrue("the live plays on", StartSupport.await(() -> video.isPlaying() && video.getPositionInWindowMsWithTimeline() > position, 10000));
    }

    /**
     * A bought ticket live on air from its cast notification shows its holder's id at one corner of the picture
     * at a time (never more), inside it, readable and clear of Full screen, upright and sideways. The live a
     * pseudo-live, its time row shown: the id at each of its four corners reads apart from the times.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp", shadows = {PlayServicesAvailableShadow.class, PlayStoreShadow.class},
            instrumentedPackages = "com.google.android.gms.common")
    public void aTicketLiveShowsItsHoldersIdAtACornerOfThePicture() throws Exception {
        JsonObject ticket = pseudoLive(213, "Id cast live", -600000);
        ticket.addProperty("viewing_type", 2);
        ticket.addProperty("purchase_flg", 1);
        ticket.addProperty("sales_kind", 3);
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            server.setMemberStatus(JobSupport.memberNo(server), 1, "2099/12/31 00:00:00");
            server.setPurchased(JobSupport.memberNo(server), 213);
            String id = server.memberOfDevice(JobSupport.DEVICE).get("membership_id").getAsString();
            try (ActivityController<LiveDetailCompatActivity> live = liveFromCastNotification(213, "Id cast live")) {
                View root = live.get().getWindow().getDecorView();
                VideoSurfaceView[] video = new VideoSurfaceView[1];
                int[] most = {0};
                assertTrue("the live plays", StartSupport.await(() -> (most[0] = Math.max(most[0], idsShown(root, id).size())) >= 0
                        && (video[0] = JobSupport.find(root, VideoSurfaceView.class)) != null && video[0].isPlaying(), 20000));
                assertEquals("the holder's id shows at one place at a time", 1, Math.max(most[0], idsShown(root, id).size()));
                idCorner(root, video[0], id, "sfs-live-id-upright");
                fullScreen(live, "+land");
                idCorner(root, video[0], id, "sfs-live-id-sideways");
                fullScreen(live, "+port");
                idCorner(root, video[0], id, "sfs-live-id-upright-again");
                playsOn(video[0]);
            }
        }
    }

    /** The labels shown with the holder's id. */
    private static java.util.List<android.widget.TextView> idsShown(View root, String id) {
        java.util.List<android.widget.TextView> shown = new java.util.ArrayList<>();
        for (int label : new int[]{R.id.uid1, R.id.uid2, R.id.uid3, R.id.uid4}) {
            android.widget.TextView text = root.findViewById(label);
            if (text != null && text.isShown() && text.getText().toString().equals(id)) shown.add(text);
        }
        return shown;
    }

    /**
     * The holder's id, the controls shown, lies at one corner of the picture (within 16 dp of its side, in its upper or lower
     * half), inside it, readable (drawn with contrast) and clear of Full screen and of the time row. Its label is moved by a
     * 5-minute timer to a corner drawn at random: each of the four is shown in turn as updateUid shows it (the others gone),
     * then the one shown before again.
     */
    private static void idCorner(View root, VideoSurfaceView video, String id, String screenshot) throws Exception {
        StartSupport.showControls(root, R.id.live_progressBar);
        java.util.List<android.widget.TextView> before = idsShown(root, id);
        assertEquals("the holder's id shows at one place", 1, before.size());
        int[] labels = {R.id.uid1, R.id.uid2, R.id.uid3, R.id.uid4};
        for (int corner : labels) {
            for (int other : labels) root.findViewById(other).setVisibility(other == corner ? View.VISIBLE : View.GONE);
            StartSupport.await(() -> !root.isLayoutRequested(), 1000);
            idAtCorner(root, video, id, screenshot + "-" + root.getResources().getResourceEntryName(corner));
        }
        for (int other : labels) root.findViewById(other).setVisibility(root.findViewById(other) == before.get(0) ? View.VISIBLE : View.GONE);
    }

    private static void idAtCorner(View root, VideoSurfaceView video, String id, String screenshot) {
        try {
            StartSupport.screenshot(root, screenshot);
            java.util.List<android.widget.TextView> shown = idsShown(root, id);
            assertEquals("the holder's id shows at one place", 1, shown.size());
            android.widget.TextView label = shown.get(0);
            android.graphics.Rect at = new android.graphics.Rect(), picture = new android.graphics.Rect(), bar = new android.graphics.Rect();
            label.getGlobalVisibleRect(at);
            video.getGlobalVisibleRect(picture);
            View fullScreen = root.findViewById(R.id.fullScreen);
            boolean barShown = fullScreen.isShown() && fullScreen.getGlobalVisibleRect(bar);
            float dp = root.getResources().getDisplayMetrics().density;
            boolean left = at.left - picture.left <= 16 * dp, right = picture.right - at.right <= 16 * dp;
            boolean upper = at.bottom <= picture.centerY(), lower = at.top >= picture.centerY();
            String where = id + " at " + at + " (" + label.getWidth() + "x" + label.getHeight() + ") in the picture " + picture + ", Full screen " + bar;
            assertTrue("the id lies inside the picture at one corner: " + where, picture.contains(at) && at.width() == label.getWidth()
                    && at.height() == label.getHeight() && left != right && upper != lower);
            assertFalse("the id is clear of Full screen: " + where, barShown && android.graphics.Rect.intersects(at, bar));
            android.graphics.Rect time = new android.graphics.Rect();
            for (int t : new int[]{R.id.currentTime, R.id.endTime}) {
                View shownTime = root.findViewById(t);
                boolean timeShown = shownTime.isShown() && shownTime.getGlobalVisibleRect(time);
                assertTrue("the time row shows, the id clear of it: " + where + ", " + shownTime.getResources().getResourceEntryName(t) + " " + time,
                        timeShown && !android.graphics.Rect.intersects(at, time));
            }
            android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(drawn));
            assertTrue("the id is readable: " + label.getTextSize() / dp + " dp", label.getTextSize() >= 12 * dp
                    && label.getHeight() >= label.getLineHeight() && StartSupport.standsOut(drawn, at));
            StartSupport.assertTextsApart(root);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * While a paying member's live on air loads in its page (from the contents tab; the stand-in holds its stream meanwhile), the player's busy sign
     * shows over the picture, reads and lies on no text; it goes once the live plays, and a finger on Full screen takes then.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp", shadows = {PlayServicesAvailableShadow.class, PlayStoreShadow.class},
            instrumentedPackages = "com.google.android.gms.common")
    public void aBusySignShowsWhileTheLiveLoads() throws Exception {
        server.addRecord("lives", live(219, "Busy live", -600000, -DAY, DAY));
        try (ActivityController<TopActivity> top = StartSupport.openTop()) {
            server.setMemberStatus(server.memberOfDevice("start-test-device").get("membership_number").getAsInt(), 1, "2099/12/31 00:00:00");
            View root = top.get().getWindow().getDecorView();
            View[] sign = new View[1];
            android.graphics.Rect at = new android.graphics.Rect(), picture = new android.graphics.Rect();
            VideoSurfaceView video;
            server.hold("/hls/219/");  // the live's stream waits until the sign is looked at
            try {
                open(top.get(), "Busy live");
                assertTrue("the busy sign shows while the live loads", StartSupport.await(() -> (sign[0] = StartSupport.busySign(root, R.id.live_progressBar)) != null && sign[0].isShown() && sign[0].getGlobalVisibleRect(at), 10000));
                StartSupport.screenshot(root, "sfs-live-busy");
                video = JobSupport.find(root, VideoSurfaceView.class);
                assertTrue("the sign " + at + " lies over the picture " + picture, video.getGlobalVisibleRect(picture) && picture.contains(at));
                assertTrue("the sign stands out", StartSupport.standsOut(sign[0]));
                StartSupport.assertTextsApart(root);
                StartSupport.assertOnNoText(root, at);
            } finally {
                server.release("/hls/219/");
            }
            assertTrue("the sign goes once the live plays", StartSupport.await(() -> !sign[0].isShown() && video.isPlaying(), 20000));
            StartSupport.screenshot(root, "sfs-live-busy-gone");
            fullScreen(top, "+land");
        }
    }

    /** From the contents tab, a finger on the live's title (its row takes it) opens its page, the test looking on at once. */
    private static void open(TopActivity top, String title) throws Exception {
        View root = top.getWindow().getDecorView();
        JobSupport.openTab(top, TenantApplication.TASK.CONTENTS);
        StartSupport.await(() -> JobSupport.shownTexts(root).contains(title), 15000);
        View at = JobSupport.findAll(root, title).get(0), row = at;
        while (!row.isClickable() && !row.hasOnClickListeners() && row.getParent() instanceof View) row = (View) row.getParent();
        StartSupport.touch(at, row);
    }
}

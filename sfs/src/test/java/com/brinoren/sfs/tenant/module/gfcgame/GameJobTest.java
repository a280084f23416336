package com.brinoren.sfs.tenant.module.gfcgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.PlayStoreShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.inappbilling.activity.InappPurchaseFlowActivity;
import com.brinoren.sfs.tenant.module.gfcgame.activity.SdGundamSumouActivity;
import com.brinoren.sfs.tenant.module.point.activity.PointPurchaseActivity;
import com.brinoren.sfs.tenant.module.point.activity.kiyaku.KiyakuView;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicBoolean;

import stubs.sfs.SfsServer;

/** Game: the game page opens at the game address the settings give, signed for the game user the server checked; its point purchase is refused (no store); with a store, points are offered after the birthday and the store refuses them. */
@RunWith(RobolectricTestRunner.class)
public class GameJobTest {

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
    public void theGamePageOpensSignedForTheGameUser() throws Exception {
        // the start's device registration, which keeps the game address of the settings
        AtomicBoolean registered = new AtomicBoolean();
        ((TenantApplication) RuntimeEnvironment.getApplication()).initializeAppIfNeeded((TenantApplication.OnRegisterDeviceListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{TenantApplication.OnRegisterDeviceListener.class}, (p, m, a) -> { registered.set(true); return null; }));
        JobSupport.await(registered::get, 15000);
        Intent intent = SdGundamSumouActivity.createIntent(RuntimeEnvironment.getApplication()).putExtra("TARGET", "top");
        try (ActivityController<SdGundamSumouActivity> controller = Robolectric.buildActivity(SdGundamSumouActivity.class, intent).setup()) {
            SdGundamSumouActivity activity = controller.get();
            JobSupport.await(() -> activity.webView != null && shadowOf(activity.webView).getLastLoadedUrl() != null, 15000);
            assertNotNull(activity.webView);
            String url = shadowOf(activity.webView).getLastLoadedUrl();
            assertTrue(url, url.startsWith(Preference.getPrefGfcGameWebviewUrl() + "?user_id=") && url.contains("&h="));

            // the page's point purchase: no store here can sell (the billing library answers unavailable), so it is refused
            activity.startPointPurchaseApp();
            assertEquals(activity.getString(R.string.point_purchase_purchase_failed_msg), ShadowToast.getTextOfLatestToast());
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                assertNotEquals(PointPurchaseActivity.class.getName(), started.getComponent() == null ? null : started.getComponent().getClassName());
            }
        }
    }

    /**
     * Points from the launcher: the contents tab's game banner opens the game; its page's point purchase (a store is
     * here) opens the terms, whose link opens the server's terms page, with the birthday form, which refuses a wrong date and stores a right one; the point items
     * follow, and the store refuses the item tapped.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp", shadows = {PlayServicesAvailableShadow.class, PlayStoreShadow.class}, instrumentedPackages = "com.google.android.gms.common")
    public void pointsAreOfferedAfterTheBirthdayAndTheStoreRefusesThem() throws Exception {
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            View root = top.get().getWindow().getDecorView();
            JobSupport.openTab(top.get(), TenantApplication.TASK.CONTENTS);
            // the banner comes with the contents tab's answer
            assertTrue(StartSupport.await(() -> root.findViewById(R.id.contents_game_thumbnail) != null, 15000));
            // the contents tab swiped up, a little at a time, until the game banner shows whole
            for (int i = 0; i < 40 && !shown(root, R.id.contents_game_thumbnail); i++) {
                View list = root.findViewById(R.id.contents_game_thumbnail);
                while (list != null && !(list instanceof android.widget.ScrollView)) list = list.getParent() instanceof View ? (View) list.getParent() : null;
                if (list != null) list.scrollBy(0, 200);
                JobSupport.await(() -> false, 200);
            }
            assertTrue("the game banner shows", shown(root, R.id.contents_game_thumbnail));
            JobSupport.touch(root.findViewById(R.id.contents_game_thumbnail));
            Intent game = started(SdGundamSumouActivity.class);
            try (ActivityController<SdGundamSumouActivity> controller = Robolectric.buildActivity(SdGundamSumouActivity.class, game).setup()) {
                SdGundamSumouActivity activity = controller.get();
                JobSupport.await(() -> activity.webView != null && shadowOf(activity.webView).getLastLoadedUrl() != null, 15000);
                // the page's point purchase button (its script calls the app; no script runs here)
                activity.startPointPurchaseApp();
                try (ActivityController<PointPurchaseActivity> points = Robolectric.buildActivity(PointPurchaseActivity.class, started(PointPurchaseActivity.class)).setup()) {
                    PointPurchaseActivity screen = points.get();
                    View pointsRoot = screen.getWindow().getDecorView();
                    assertTrue("the terms and the birthday form show", StartSupport.await(() -> shown(pointsRoot, R.id.set_birthday_year_edit), 15000));
                    // the terms' link, drawn inside the terms view, opens the terms page the server serves
                    KiyakuView terms = JobSupport.find(pointsRoot, KiyakuView.class);
                    pointsRoot.draw(new Canvas(Bitmap.createBitmap(pointsRoot.getWidth(), pointsRoot.getHeight(), Bitmap.Config.ARGB_8888)));
                    RectF link = tapArea(terms, KiyakuView.KIYAKU_BTN_LINK);
                    assertTrue("the link lies inside the terms view: " + link + " in " + terms.getWidth() + "x" + terms.getHeight(),
                            link.left >= 0 && link.top >= 0 && link.right <= terms.getWidth() && link.bottom <= terms.getHeight());
                    touchAt(terms, link.centerX(), link.centerY());
                    Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                    assertNotNull("the link opens a page", page);
                    assertEquals(Intent.ACTION_VIEW, page.getAction());
                    assertEquals(server.base() + "/web/flex/term", page.getDataString());
                    java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(page.getDataString()).openConnection();
                    assertEquals("the server serves the terms page", 200, http.getResponseCode());
                    http.disconnect();
                    birthday(pointsRoot, "2099", "1", "1");
                    assertEquals(screen.getString(R.string.point_purchase_birtyday_not_correct), ShadowToast.getTextOfLatestToast());
                    birthday(pointsRoot, "1990", "3", "7");
                    JobSupport.touch(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
                    View items = screen.findViewById(R.id.purchase_view);
                    assertTrue("the point items show", StartSupport.await(() -> shown(pointsRoot, R.id.purchase_view) && !shown(pointsRoot, R.id.set_birthday_year_edit), 15000));
                    // a frame of the screen (Robolectric's window draws none), which places the items' buttons; the first item's buy button
                    pointsRoot.draw(new Canvas(Bitmap.createBitmap(pointsRoot.getWidth(), pointsRoot.getHeight(), Bitmap.Config.ARGB_8888)));
                    RectF buy = buyButton(items);
                    touchAt(items, buy.centerX(), buy.centerY());
                    try (ActivityController<InappPurchaseFlowActivity> flow = Robolectric.buildActivity(InappPurchaseFlowActivity.class, started(InappPurchaseFlowActivity.class)).setup()) {
                        View purchase = flow.get().findViewById(R.id.btn_do_purchase);
                        assertTrue(StartSupport.await(() -> purchase.isShown() && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()), 10000));
                        JobSupport.touch(purchase);
                        assertTrue("the store refuses it", StartSupport.await(() -> flow.get().getString(R.string.iab_purchase_flow_failed).equals(ShadowToast.getTextOfLatestToast()), 10000));
                    }
                }
            }
        }
    }

    /** Types the birthday into the form and taps its OK button. */
    private static void birthday(View root, String year, String month, String day) throws InterruptedException {
        ((EditText) root.findViewById(R.id.set_birthday_year_edit)).setText(year);
        ((EditText) root.findViewById(R.id.set_birthday_month_edit)).setText(month);
        ((EditText) root.findViewById(R.id.set_birthday_day_edit)).setText(day);
        JobSupport.touch(root.findViewById(R.id.kiyaku_button_ok));
    }

    /** The view of the id shows whole on the screen. */
    private static boolean shown(View root, int id) {
        View v = root.findViewById(id);
        android.graphics.Rect r = new android.graphics.Rect();
        return v != null && v.isShown() && v.getHeight() > 0 && v.getGlobalVisibleRect(r) && r.height() == v.getHeight();
    }

    /** The next activity of the class the app starts. */
    private static Intent started(Class<?> activity) throws InterruptedException {
        Intent next = StartSupport.awaitStartedActivity(activity, 15000);
        assertNotNull(activity.getName(), next);
        return next;
    }

    /** The tap area of the first point item's buy button, as the view drew it. */
    private static RectF buyButton(View items) throws ReflectiveOperationException {
        return tapArea(items, 2);
    }

    /** The tap area of the view's drawn button of the item number, as the view drew it. */
    private static RectF tapArea(View view, int item) throws ReflectiveOperationException {
        java.lang.reflect.Field points = view.getClass().getDeclaredField("points");
        points.setAccessible(true);
        for (Object p : (java.util.List<?>) points.get(view)) {
            java.lang.reflect.Field no = p.getClass().getDeclaredField("itemNo"), rc = p.getClass().getDeclaredField("rc");
            no.setAccessible(true);
            rc.setAccessible(true);
            if (no.getInt(p) == item) return (RectF) rc.get(p);
        }
        throw new AssertionError("no button drawn");
    }

    /** A finger's DOWN/UP at (x, y) of the view, through its window. */
    private static void touchAt(View view, float x, float y) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        assertTrue("on screen", at[1] + y < window.getHeight() && at[0] + x < window.getWidth());
        long t = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + x, at[1] + y, 0));
        JobSupport.await(() -> false, 1000);
    }
}

package com.brinoren.sfs.tenant.module.setting;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinoren.sfs.libapi.bean.request.RegistDeviceRequestBean;
import com.brinoren.sfs.libapi.task.RegistDeviceTask;
import com.brinoren.sfs.libapi.task.listener.RegistDeviceTaskListener;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.sfs.SfsServer;

/** The stand-in server, a registered device and the tabs of the top screen, for the settings and my page jobs. */
public final class JobSupport {
    private JobSupport() {}

    public static final String DEVICE = "h14-device";

    public static SfsServer startServer() throws Exception {
        StartSupport.bindOwnServices();
        SfsServer server = SfsServer.start(0);
        server.addClient("h14-client", "h14-secret");
        System.setProperty("sfs.server", server.base());
        System.setProperty("sfs.user_code", "h14-client");
        System.setProperty("sfs.secret_key", "h14-secret");
        RegistDeviceRequestBean bean = new RegistDeviceRequestBean();
        bean.setDevice_id(DEVICE);
        RegistDeviceTask task = new RegistDeviceTask();
        task.setListener((RegistDeviceTaskListener) Proxy.newProxyInstance(JobSupport.class.getClassLoader(),
                new Class<?>[]{RegistDeviceTaskListener.class}, (p, m, a) -> null));
        task.execute(bean);
        // the settings of the answer kept as the start keeps them
        ((TenantApplication) RuntimeEnvironment.getApplication()).setPropertyFromRegistDeviceResponse(task.get(30, TimeUnit.SECONDS));
        return server;
    }

    public static void stopServer(SfsServer server) {
        server.stop();
        System.clearProperty("sfs.server");
        System.clearProperty("sfs.user_code");
        System.clearProperty("sfs.secret_key");
    }

    public static int memberNo(SfsServer server) {
        return server.memberOfDevice(DEVICE).get("membership_number").getAsInt();
    }

    /**
     * Runs the main looper (the API tasks' answers) until done() or the timeout, its clock going along: what is posted
     * with a delay (Volley's image answers, batched for 100 ms) runs too, not only while the screen draws frames.
     */
    public static void await(BooleanSupplier done, long millis) throws InterruptedException {
        StartSupport.await(done, millis);
    }

    public static void openTab(TopActivity activity, TenantApplication.TASK task) throws InterruptedException {
        await(() -> false, 1000);
        // the tab's item of the bottom navigation, by finger
        StartSupport.touch(((BottomNavigationView) activity.findViewById(R.id.navigation)).findViewById(task.getValue()));
        await(() -> false, 2000);
    }

    public static List<String> shownTexts(View root) {
        List<String> out = new ArrayList<>();
        texts(root, out);
        return out;
    }

    private static void texts(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown text as a finger does; its nearest clickable view (itself or a row around it) must take the touch. */
    public static void tap(View root, String text) throws InterruptedException {
        View view = find(root, text);
        assertNotNull(text, view);
        View taker = view;
        while (!taker.isClickable() && !taker.hasOnClickListeners() && taker.getParent() instanceof View) taker = (View) taker.getParent();
        StartSupport.touch(view, taker);
        await(() -> false, 1500);
    }

    /** Taps v as a finger does (StartSupport.touch), then lets the screen answer. */
    public static void touch(View v) throws InterruptedException {
        StartSupport.touch(v);
        await(() -> false, 1500);
    }

    /** The shown TextViews under root that read the text. */
    public static List<View> findAll(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !v.isShown() || !text.equals(((TextView) v).getText().toString()));
        return found;
    }

    /** Whether the detail header's picture (image_big, in the page's list) holds a loaded image, not a placeholder. */
    public static boolean headerPictureLoaded(View list) {
        return ((android.widget.ImageView) list.findViewById(R.id.image_big)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable;
    }

    /**
     * On the shown page (a fragment of that class) the membership banner shows its picture, swiped to where need be, and a
     * finger on it opens the membership offer.
     */
    public static void offersMembershipByBanner(TopActivity top, Class<?> page) throws InterruptedException {
        View[] banner = new View[1];
        BooleanSupplier shown = () -> top.getSupportFragmentManager().getFragments().stream().anyMatch(f -> page.isInstance(f) && f.getView() != null && (banner[0] = banner(f.getView())) != null);
        scrollUntil(top.getWindow().getDecorView(), shown);
        org.junit.Assert.assertTrue("the page shows the membership banner with its picture", shown.getAsBoolean());
        StartSupport.touch(banner[0]);
        org.junit.Assert.assertTrue("the banner opens the membership offer", StartSupport.await(() -> top.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment && f.getView() != null && f.getView().isShown()), 10000));
    }

    /** The shown banner under view: a memberRegistrationImage holding a loaded picture (the rows' other layouts hold empty ones). */
    private static View banner(View view) {
        if (!view.isShown()) return null;
        if (view.getId() == R.id.memberRegistrationImage && ((android.widget.ImageView) view).getDrawable() instanceof android.graphics.drawable.BitmapDrawable) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = banner(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown view of the type under root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (!root.isShown()) return null;
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Swipes the shown lists under root down, a little at a time, until done(), for up to 15 s (a list whose answer comes
     * late on a loaded machine fills while the finger goes on; ten quick swipes over a list not there yet were not enough).
     */
    public static void scrollUntil(View root, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            scroll(root, 300);
            await(done, 300);
        }
    }

    private static void scroll(View root, int dy) {
        if (!root.isShown()) return;
        if (root instanceof RecyclerView) root.scrollBy(0, dy);
        else if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) scroll(((ViewGroup) root).getChildAt(i), dy);
    }

    /** A finger on the item in the popup menu's own window; the popup closes. */
    public static void choose(android.widget.PopupMenu menu, int item) throws InterruptedException {
        android.view.MenuItem chosen = menu.getMenu().findItem(item);
        org.junit.Assert.assertTrue(chosen.getTitle() + " is shown", chosen.isVisible());
        android.widget.PopupWindow window = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(window.getContentView().getRootView(), chosen.getTitle().toString());
        org.junit.Assert.assertFalse("the menu closes", window.isShowing());
    }
}

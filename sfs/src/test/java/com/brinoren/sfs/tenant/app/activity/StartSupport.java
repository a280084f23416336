package com.brinoren.sfs.tenant.app.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.android.internal.policy.DecorView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubs.sfs.SfsServer;

/** The start as a user runs it: stand-in server up, the app pointed at it, the manifest's launcher started. */
public final class StartSupport {
    private StartSupport() {}

    /**
     * As Android does for every run of the app: a bindService (BIND_AUTO_CREATE) to one of the app's own manifest
     * services creates that service and hands its onBind binder to the connection (Robolectric's real bound services;
     * without them every connection stays unanswered and the app's service fields stay null).
     */
    public static void bindOwnServices() {
        System.setProperty("robolectric.bindRealServices", "true");
    }

    /** Starts the stand-in server and points the app at it (the API client's code and key are the server's). */
    public static SfsServer startServer() {
        bindOwnServices();
        SfsServer server = SfsServer.start(0);
        server.addClient("start-test", "start-test-secret");
        System.setProperty("sfs.server", server.base());
        System.setProperty("sfs.user_code", "start-test");
        System.setProperty("sfs.secret_key", "start-test-secret");
        return server;
    }

    /** The MAIN/LAUNCHER activity of the compiled manifest, created and resumed, the phone permission already granted. */
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        return launch("start-test-device");
    }

    /** launch() on the device with this ANDROID_ID (so its member is the one the server has for that device). */
    public static ActivityController<? extends Activity> launch(String device) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS);
        // a device has an ANDROID_ID (the device id it registers with); Robolectric's has none
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, device);
        installProviders(app);
        Context context = app;
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> started = Robolectric.buildActivity(launcher, launch).setup();
        // a device draws the splash's first frame (its DeviceHelper.SizeCalculateView reads the texture size then); Robolectric draws none
        View splash = started.get().getWindow().getDecorView();
        splash.draw(new Canvas(Bitmap.createBitmap(Math.max(1, splash.getWidth()), Math.max(1, splash.getHeight()), Bitmap.Config.ARGB_8888)));
        return started;
    }

    /** Starts the launcher and opens the top screen its splash leads to (the test's @Config needs PlayServicesAvailableShadow). */
    public static ActivityController<TopActivity> openTop() throws Exception {
        return openTop("start-test-device");
    }

    /** openTop() on the device with this ANDROID_ID. */
    public static ActivityController<TopActivity> openTop(String device) throws Exception {
        launch(device);
        Intent top = awaitStartedActivity(20000);
        if (top == null || !TopActivity.class.getName().equals(top.getComponent().getClassName())) {
            throw new AssertionError("the splash does not open the top screen: " + top);
        }
        ActivityController<TopActivity> controller = Robolectric.buildActivity(TopActivity.class, top).setup();
        await(() -> false, 1000);
        return controller;
    }

    /** Runs the main looper (answers of the API tasks, the splash timer, the player), its clock going along, until done() or the timeout. */
    public static boolean await(BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** The announcement popup the top screen shows (full screen, above the screen) closed by a finger on its close button. */
    public static void closeAnnouncement(TopActivity top) throws InterruptedException {
        org.junit.Assert.assertTrue("the announcement popup shows", await(() -> announcement(top) != null, 15000));
        touch(announcement(top).findViewById(com.brinoren.sfs.tenant.R.id.close_button));
        org.junit.Assert.assertTrue("its close button closes it", await(() -> announcement(top) == null, 5000));
    }

    private static View announcement(TopActivity top) {
        androidx.fragment.app.DialogFragment popup = (androidx.fragment.app.DialogFragment) top.getSupportFragmentManager()
                .findFragmentByTag(com.brinoren.sfs.tenant.module.renewal.announcement.dialog.AnnouncementPopupDialog.FRAGMENT_TAG);
        return popup == null || popup.getDialog() == null || !popup.getDialog().isShowing() ? null : popup.getDialog().getWindow().getDecorView();
    }

    /** Waits for the next activity the app starts. */
    public static Intent awaitStartedActivity(long timeoutMillis) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null, timeoutMillis);
        return started[0];
    }

    /** Waits for the next activity of that class the app starts, passing over others (the first start's screens); null if none comes. */
    public static Intent awaitStartedActivity(Class<?> activity, long timeoutMillis) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        return await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null
                && activity.getName().equals(started[0].getComponent().getClassName()), timeoutMillis) ? started[0] : null;
    }

    /**
     * Taps v as a finger does: lays the window out, scrolls v into view where an ancestor scrolls, fails when v has
     * no size or its centre is off the window, sends
     * DOWN at that centre to the window (its root view, which hands it to the activity or dialog), fails when another
     * view takes the touch, sends UP and runs the looper (the click is posted). A window above v's that takes the touch
     * (a dialog, a popup) is waited out for up to 10 s as a user waits, else the touch fails.
     */
    public static void touch(View v) throws InterruptedException {
        touch(v, v);
    }

    /** Touches the centre of at; taker (at or an ancestor of it, e.g. the clickable row around a label) must take the touch. */
    public static void touch(View at, View taker) throws InterruptedException {
        View root = at.getRootView();
        await(() -> !root.isLayoutRequested(), 1000);
        if (!at.isShown()) throw new AssertionError("not shown: " + describe(at));
        // the user scrolls to it first: its scrolling ancestors (lists, scroll views) bring it into view
        at.requestRectangleOnScreen(new Rect(0, 0, at.getWidth(), at.getHeight()), true);
        await(() -> !root.isLayoutRequested(), 1000);
        if (at.getWidth() == 0 || at.getHeight() == 0) {
            throw new AssertionError("has no size (" + at.getWidth() + "x" + at.getHeight() + "): " + describe(at));
        }
        int[] loc = new int[2];
        at.getLocationInWindow(loc);
        int x = loc[0] + at.getWidth() / 2, y = loc[1] + at.getHeight() / 2;
        Rect visible = new Rect();
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()
                || !at.getGlobalVisibleRect(visible) || !visible.contains(x, y)) {
            throw new AssertionError("centre (" + x + "," + y + ") is off the window " + root.getWidth() + "x"
                    + root.getHeight() + " or its visible part " + visible + ": " + describe(at));
        }
        String[] cover = {coveringWindow(root, x, y)};
        if (cover[0] != null) {
            if (!await(() -> (cover[0] = coveringWindow(root, x, y)) == null, 10000)) {
                throw new AssertionError("the touch at the centre of " + describe(at) + " falls on the window above it: " + cover[0]);
            }
            touch(at, taker); // laid out anew once it went
            return;
        }
        long down = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(event);
        event.recycle();
        View took = touchTarget(root);
        View up = took;
        while (up != null && up != taker) up = up.getParent() instanceof View ? (View) up.getParent() : null;
        if (up == null) {
            throw new AssertionError("the touch at the centre of " + describe(taker) + " was taken by " + describe(took));
        }
        event = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
        event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's swipe across the middle of the view, from fromX to toX (fractions of its width), as DOWN, MOVEs and UP through its window. */
    public static void swipe(View view, float fromX, float toX) throws InterruptedException {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) throw new AssertionError("not shown or no size: " + describe(view));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        String cover = coveringWindow(root, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
        if (cover != null) throw new AssertionError("the swipe over " + describe(view) + " falls on the window above it: " + cover);
        float y = at[1] + view.getHeight() / 2f, x0 = at[0] + view.getWidth() * fromX, x1 = at[0] + view.getWidth() * toX;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            if (i > 0) await(() -> false, 16);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x0 + (x1 - x0) * Math.min(i, 10) / 10, y, 0);
            event.setSource(InputDevice.SOURCE_TOUCHSCREEN);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        await(() -> false, 800);
    }

    /** The system's back key, sent through root's window. */
    public static void backKey(View root) throws InterruptedException {
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        await(() -> false, 500);
    }

    /** showControls for the VOD players, whose busy sign lies in their progressBar box. */
    public static void showControls(View root) throws InterruptedException {
        showControls(root, com.brinoren.sfs.tenant.R.id.progressBar);
    }

    /**
     * A tap on the picture brings the player's faded controls back (the player's views under root); as a user, the step
     * waits out a fade (a fading-out layout is still shown until its fade ends, then gone) and the player's busy sign (the
     * spinner in its box of that id: the player drops fingers while it shows) before its tap and after, and taps again
     * where one was dropped. It returns as of the looper's last run with the controls shown, still, and no sign, so a
     * finger on a control right after lands as the player takes it.
     */
    public static void showControls(View root, int box) throws InterruptedException {
        java.util.function.Supplier<View> controls = () -> root.findViewById(com.brinoren.sfs.tenant.R.id.playerLayout);
        for (int tries = 0; tries < 3; tries++) {
            if (await(() -> still(root, box), 10000) && controls.get().isShown()) return;
            if (still(root, box)) touch(root.findViewById(com.brinoren.sfs.tenant.R.id.videoSurfaceView));
            await(() -> controls.get().isShown() && still(root, box), 3000);
        }
        org.junit.Assert.fail("the player's controls show, still, with no busy sign");
    }

    /** The player's controls (under root) are in no fade, and its busy sign (in its box of that id) does not show. */
    public static boolean still(View root, int box) {
        return root.findViewById(com.brinoren.sfs.tenant.R.id.playerLayout).getAnimation() == null && !busy(root, box);
    }

    /**
     * As a user, a finger on the VOD player's control of that id once showControls lets it; where the busy sign showed as
     * it landed and done does not follow, the player dropped it, and the finger comes again once the sign went.
     */
    public static void touchControl(View root, int id, BooleanSupplier done) throws InterruptedException {
        for (int tries = 0; tries < 3; tries++) {
            showControls(root);
            touch(root.findViewById(id));
            boolean signed = busy(root);
            if (await(done, 5000) || !signed) return;
        }
    }

    /** The VOD player's busy sign shows (see busySign). */
    public static boolean busy(View root) {
        return busy(root, com.brinoren.sfs.tenant.R.id.progressBar);
    }

    /** A player's busy sign in its box of that id shows (see busySign). */
    public static boolean busy(View root, int box) {
        View sign = busySign(root, box);
        return sign != null && sign.isShown();
    }

    /** The VOD player's busy sign: the spinner in its progressBar box (the controls' panel holds an empty box of that id too), or null. */
    public static View busySign(View view) {
        return busySign(view, com.brinoren.sfs.tenant.R.id.progressBar);
    }

    /** A player's busy sign: the spinner in its box of that id (the live's is live_progressBar; empty boxes of the id are passed over), or null. */
    public static View busySign(View view, int box) {
        if (view.getId() == box && view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) return ((ViewGroup) view).getChildAt(0);
        View found = null;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount() && found == null; i++) found = busySign(((ViewGroup) view).getChildAt(i), box);
        return found;
    }

    /** No shown text under view lies on the rect (a busy sign's). */
    public static void assertOnNoText(View view, android.graphics.Rect rect) {
        android.graphics.Rect text = new android.graphics.Rect();
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0 && view.getGlobalVisibleRect(text)) {
            org.junit.Assert.assertTrue("the sign " + rect + " lies on \"" + ((TextView) view).getText() + "\" " + text, !android.graphics.Rect.intersects(rect, text));
        }
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) assertOnNoText(((ViewGroup) view).getChildAt(i), rect);
    }

    /**
     * The app's requests are answered: none runs or waits in AsyncTask's pool, and their answers, run on the main looper,
     * asked for no more (a test leaves once they are, as a user waits out a page's indicator).
     */
    public static boolean requestsAnswered() {
        java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        if (!pool.getQueue().isEmpty() || pool.getActiveCount() > 0) return false;
        shadowOf(Looper.getMainLooper()).idle();
        return pool.getQueue().isEmpty() && pool.getActiveCount() == 0;
    }

    /** The system turns the screen as the player asked (the page's configuration changes), in the language the app set. */
    public static void turn(ActivityController<?> page, String orientation) throws Exception {
        android.os.LocaleList language = page.get().getResources().getConfiguration().getLocales();
        RuntimeEnvironment.setQualifiers(orientation);
        android.content.res.Configuration turned = new android.content.res.Configuration(page.get().getApplicationContext().getResources().getConfiguration());
        turned.setLocales(language);
        page.configurationChange(turned);
        page.visible();
        StartSupport.await(() -> false, 1000);
    }

    /**
     * The window above root's that takes a touch at (x,y) of root's window, or null: as on a device, one shown with a
     * size and not NOT_TOUCHABLE nor a toast, at that point or anywhere when it is focusable and touch-modal (a dialog).
     * Windows stack in the order their activities' windows came, each activity's own (dialogs, popups) above it in the
     * order they came; a finishing activity's windows are gone.
     */
    private static String coveringWindow(View root, int x, int y) {
        java.util.List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        int[] at = new int[2], w = new int[2], under = zOrder(root, windows);
        root.getLocationOnScreen(at);
        for (View window : windows) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            int[] z = zOrder(window, windows);
            Activity owner = ownerOf(window);
            if (z[0] < under[0] || z[0] == under[0] && z[1] <= under[1]
                    || window.getVisibility() != View.VISIBLE || window.getWidth() == 0 || window.getHeight() == 0
                    || (params.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0 || params.type == WindowManager.LayoutParams.TYPE_TOAST
                    || owner != null && (owner.isFinishing() || owner.isDestroyed())) continue;
            window.getLocationOnScreen(w);
            boolean modal = (params.flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0;
            if (modal || new Rect(w[0], w[1], w[0] + window.getWidth(), w[1] + window.getHeight()).contains(at[0] + x, at[1] + y)) {
                return (window instanceof DecorView ? phoneWindow(window).getCallback() : window) + " of " + owner;
            }
        }
        return null;
    }

    /** The place of the window in the stack: the index of its activity's window, its own index (windows added later lie above). */
    private static int[] zOrder(View window, java.util.List<View> windows) {
        Activity owner = ownerOf(window);
        int own = windows.indexOf(window), main = owner == null ? -1 : windows.indexOf(owner.getWindow().peekDecorView());
        return new int[] {main < 0 ? own : main, own};
    }

    /** The activity whose window (its own, a dialog's, a popup's) the root view is, or null. */
    private static Activity ownerOf(View root) {
        Context context = root instanceof DecorView ? phoneWindow(root).getContext() : root.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
        return context instanceof Activity ? (Activity) context : null;
    }

    private static Window phoneWindow(View decor) {
        try {
            Field window = DecorView.class.getDeclaredField("mWindow");
            window.setAccessible(true);
            return (Window) window.get(decor);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The deepest view on the window's touch-target chain (the one the DOWN went to), or null when none took it. */
    private static View touchTarget(View root) {
        try {
            Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            View view = root;
            while (view instanceof ViewGroup) {
                Object target = first.get(view);
                if (target == null) break;
                Field child = target.getClass().getDeclaredField("child");
                child.setAccessible(true);
                view = (View) child.get(target);
            }
            // a group with no target took the touch itself only if its onTouchEvent did (else nobody did)
            return view == root && !root.isClickable() && first.get(root) == null ? null : view;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String describe(View v) {
        if (v == null) return "no view";
        String id = "";
        try {
            if (v.getId() != View.NO_ID) id = " @" + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException ignored) {
            // an id without a resource name
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        return v.getClass().getName() + id + text;
    }

    /** Draws the window of the view into target/screenshots/NAME.png (or -Dscreenshot.dir). */
    public static File screenshot(View view, String name) throws Exception {
        View root = view.getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) throw new AssertionError("png not written");
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        return png;
    }

    /**
     * The shown texts of the window read as words: each TextView with text (or, empty, a hint) has the height of its
     * line inside its padding, and no two of them overlap on the screen.
     */
    public static void assertTextsApart(View view) {
        java.util.List<TextView> texts = new java.util.ArrayList<>();
        collectTexts(view.getRootView(), texts);
        if (texts.isEmpty()) throw new AssertionError("no texts shown");
        for (int i = 0; i < texts.size(); i++) {
            TextView a = texts.get(i);
            if (a.getHeight() - a.getTotalPaddingTop() - a.getTotalPaddingBottom() < a.getLineHeight()) {
                throw new AssertionError("cut: " + describe(a) + " " + a.getHeight() + " px high, padding " + a.getTotalPaddingTop() + "+" + a.getTotalPaddingBottom() + ", line " + a.getLineHeight());
            }
            Rect ra = new Rect(), rb = new Rect();
            a.getGlobalVisibleRect(ra);
            for (int j = i + 1; j < texts.size(); j++) {
                texts.get(j).getGlobalVisibleRect(rb);
                if (Rect.intersects(ra, rb)) throw new AssertionError("overlap: " + describe(a) + " " + ra + " and " + describe(texts.get(j)) + " " + rb);
            }
        }
    }

    /** Some of what is drawn in r differs in brightness by half the scale from what lies at its corner (the text is read on what is under it). */
    public static boolean standsOut(Bitmap drawn, Rect r) {
        int under = drawn.getPixel(r.left, r.top);
        for (int y = r.top; y < r.bottom; y++) {
            for (int x = r.left; x < r.right; x++) {
                int p = drawn.getPixel(x, y);
                if (Math.abs(android.graphics.Color.red(p) + android.graphics.Color.green(p) + android.graphics.Color.blue(p)
                        - android.graphics.Color.red(under) - android.graphics.Color.green(under) - android.graphics.Color.blue(under)) > 3 * 128) return true;
            }
        }
        return false;
    }

    /** The view shows and what its window draws in it stands out from what lies at its corner (standsOut). */
    public static boolean standsOut(View v) {
        Rect r = new Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(r)) return false;
        View root = v.getRootView();
        Bitmap drawn = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(drawn));
        return standsOut(drawn, r);
    }

    /** A player's Full screen shows its word, reads (standsOut) and is smaller than half the player; the window's texts lie apart. */
    public static void fullScreenInWords(View player, TextView full) {
        String word = full.getContext().getString(com.brinoren.sfs.tenant.R.string.vod_player_btn_full_screen);
        if (!word.equals(full.getText().toString())) throw new AssertionError("Full screen reads \"" + full.getText() + "\", not \"" + word + "\"");
        if (!standsOut(full) || full.getWidth() >= player.getWidth() / 2) throw new AssertionError("Full screen reads, small: " + describe(full) + " " + full.getWidth() + " of " + player.getWidth());
        assertTextsApart(player);
    }

    private static void collectTexts(View v, java.util.List<TextView> out) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new Rect())) return;
        if (v instanceof TextView && (((TextView) v).length() > 0 || ((TextView) v).getHint() != null)) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
    }

    /** What Android does at process start and Robolectric leaves out: the manifest's content providers (FirebaseInitProvider). */
    private static void installProviders(Application app) throws ClassNotFoundException {
        try {
            for (ProviderInfo p : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class), p.authority);
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}

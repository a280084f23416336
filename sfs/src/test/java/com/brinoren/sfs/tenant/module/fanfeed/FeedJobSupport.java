package com.brinoren.sfs.tenant.module.fanfeed;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.sfs.tenant.app.activity.TopActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import stubs.sfs.SfsServer;

/** The fan feed jobs as a user reaches them: stand-in server up, the launcher's splash passed, the top screen open. */
final class FeedJobSupport {
    private FeedJobSupport() {}

    static SfsServer startServer() {
        SfsServer server = SfsServer.start(0);
        server.addClient("feed-test", "feed-test-secret");
        System.setProperty("sfs.server", server.base());
        System.setProperty("sfs.user_code", "feed-test");
        System.setProperty("sfs.secret_key", "feed-test-secret");
        return server;
    }

    /** Starts the launcher (phone permission granted, a device id set) and opens the top screen it leads to. */
    static ActivityController<TopActivity> openTop() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.POST_NOTIFICATIONS);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "feed-test-device");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(launcher, launch).setup();
        Intent[] next = new Intent[1];
        if (!await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 20000)
                || !TopActivity.class.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("the splash does not open the top screen: " + next[0]);
        }
        ActivityController<TopActivity> top = Robolectric.buildActivity(TopActivity.class, next[0]).setup();
        idle(1000);
        return top;
    }

    /** Runs the main looper (API answers are posted to it), its clock going along, until done() or the timeout. */
    static boolean await(BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    static void idle(long millis) throws InterruptedException {
        await(() -> false, millis);
    }

    /** The next activity the app starts, or null. */
    static Intent nextStarted(long timeoutMillis) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null, timeoutMillis);
        return started[0];
    }

    /** The first shown view with the given id under root, or null. */
    static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether a shown text under root equals text. */
    static boolean showsText(View root, String text) {
        if (root instanceof android.widget.TextView && root.isShown() && text.equals(((android.widget.TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) if (showsText(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The first shown view of the given type under root, or null. */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The home timeline's row that shows text, or null. */
    static View row(View root, String text) {
        android.widget.ListView list = (android.widget.ListView) shown(root, com.brinoren.sfs.tenant.R.id.timeline_list);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (showsText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /** Draws the window (which runs the views' animations, as the screen's frames do) until done() or the timeout. */
    static boolean drawUntil(View root, BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        android.graphics.Bitmap screen = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        return await(() -> {
            root.draw(new android.graphics.Canvas(screen));
            return done.getAsBoolean();
        }, timeoutMillis);
    }

    /** The member of the test's device made paying, then the top screen opened again (its timeline then knows the member). */
    static ActivityController<TopActivity> reopenPaid(SfsServer server, TopActivity first) throws InterruptedException {
        int member = server.memberOfDevice("feed-test-device").get("membership_number").getAsInt();
        server.setMemberStatus(member, 1, "2099/12/31 00:00:00");
        nextStarted(500); // the intro of the first start
        return Robolectric.buildActivity(TopActivity.class, first.getIntent()).setup();
    }
}

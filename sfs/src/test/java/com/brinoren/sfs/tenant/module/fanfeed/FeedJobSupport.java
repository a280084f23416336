package com.brinoren.sfs.tenant.module.fanfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.FanfeedDescriptionActivity;
import com.brinoren.sfs.tenant.module.renewal.post.activity.PostFeedTopChoiceActivity;
import com.brinoren.sfs.tenant.module.renewal.post.fragment.PostFeedCollectionChoiceFragment;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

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
        awaitIntro();
        ActivityController<TopActivity> top = Robolectric.buildActivity(TopActivity.class, first.getIntent()).setup();
        StartSupport.closeAnnouncement(top.get());
        return top;
    }

    /**
     * The intro the first start's top screen opens on its server's answer, taken off the started activities (a loaded
     * machine answers later than a short look would wait: the intro then came where a test awaited its own screen).
     */
    static void awaitIntro() throws InterruptedException {
        Intent intro = nextStarted(15000);
        assertTrue("the first start opens the intro: " + intro, intro != null
                && FanfeedDescriptionActivity.class.getName().equals(intro.getComponent().getClassName()));
    }

    /**
     * On the choice screen the intent starts, a finger takes the Collection tab, the member's one collection item and
     * Done; returns the screen's OK result.
     */
    static Intent chooseCollectionItem(Intent choice) throws InterruptedException {
        try (ActivityController<PostFeedTopChoiceActivity> choosing = Robolectric.buildActivity(PostFeedTopChoiceActivity.class, choice).setup()) {
            View screen = choosing.get().getWindow().getDecorView();
            Application app = RuntimeEnvironment.getApplication();
            if (app.checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                // the device tab (the first) explains the photo permission: its OK by finger, the system's prompt allowed
                Robolectric.setupContentProvider(DevicePhotos.class, "media");
                assertTrue("the device tab explains the permission", await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                        && ShadowAlertDialog.getLatestAlertDialog().isShowing() && ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).isShown(), 10000));
                StartSupport.touch(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
                ShadowActivity.PermissionsRequest asked = shadowOf(choosing.get()).getLastRequestedPermission();
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                choosing.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
            }
            assertTrue(await(() -> showsText(screen, "Collection"), 10000));
            JobSupport.tap(screen, "Collection");
            GridView[] grid = new GridView[1];
            int[] at = new int[2];
            assertTrue("the collection tab lists the member's collection", drawUntil(screen, () -> {
                // the device tab's page has a grid of the same id: the collection page's own
                View page = choosing.get().getSupportFragmentManager().getFragments().stream()
                        .filter(x -> x instanceof PostFeedCollectionChoiceFragment).findFirst().map(x -> x.getView()).orElse(null);
                grid[0] = page == null ? null : (GridView) page.findViewById(R.id.postfeed_choice_collection_grid);
                if (grid[0] == null || grid[0].getChildCount() != 1) return false;
                grid[0].getLocationInWindow(at);
                return at[0] == 0;
            }, 10000));
            StartSupport.touch(grid[0].getChildAt(0), grid[0]);  // the grid takes a cell's touch and clicks the cell
            idle(500);
            JobSupport.touch(((ViewGroup) choosing.get().getSupportActionBar().getCustomView()).findViewById(R.id.actionbar_title_right_button_text));
            assertTrue(choosing.get().isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(choosing.get()).getResultCode());
            return shadowOf(choosing.get()).getResultIntent();
        }
    }
}

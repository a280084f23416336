package com.brinoren.sfs.tenant.app.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
        return Robolectric.buildActivity(launcher, launch).setup();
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

    /** Waits for the next activity the app starts. */
    public static Intent awaitStartedActivity(long timeoutMillis) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null, timeoutMillis);
        return started[0];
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

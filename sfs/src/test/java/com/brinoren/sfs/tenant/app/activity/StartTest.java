/*
 * Starts a local SfsServer, launches the app's launcher activity and waits for the intent it
 * starts, which must name TopActivity. Robolectric does not launch started activities, so the test
 * builds TopActivity from that intent itself. After a fixed wait it walks the window's views for
 * their shown texts, prints them, and requires the home tab's label among them. It then draws the
 * window into a bitmap and writes it as sfs-top.png, and stops the server in a finally block
 * whatever failed before.
 */
package com.brinoren.sfs.tenant.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import stubs.sfs.SfsServer;

/**
 * The README's start command: the stand-in server up, the manifest's launcher activity (the splash and its
 * gates) started, the top screen it opens shown; prints the visible texts and saves the screen as
 * target/screenshots/sfs-top.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class StartTest {

    @Test
    public void startShowsTopScreen() throws Exception {
        // The server runs before the launch because the launcher's start depends on its answers,
        // and it stays up until the finally block below.
        SfsServer server = StartSupport.startServer();
        try (ActivityController<? extends Activity> startup = StartSupport.launch()) {
            // Polls for up to 20000 ms. The splash's gates must all pass before it starts its next
            // screen, so a null here means the start stopped somewhere.
            Intent top = StartSupport.awaitStartedActivity(20000);
            assertNotNull("the splash opens the next screen", top);
            assertEquals(TopActivity.class.getName(), top.getComponent().getClassName());

            try (ActivityController<TopActivity> controller = Robolectric.buildActivity(TopActivity.class, top).setup()) {
                TopActivity activity = controller.get();
                // the home tab's first answers from the server
                StartSupport.await(() -> false, 3000);
                View root = activity.getWindow().getDecorView();

                List<String> texts = new ArrayList<>();
                // Visits views depth first, so the printed list follows the view tree's order.
                visibleTexts(root, texts);
                System.out.println("sfs top screen, visible texts:");
                for (String text : texts) System.out.println("  " + text);
                assertTrue("the bottom navigation shows its tabs", texts.contains(activity.getString(com.brinoren.sfs.tenant.R.string.global_navi_home)));

                // createBitmap rejects a zero width or height, so this relies on setup() having
                // laid out the decor view. The NATIVE graphics mode is what makes draw() put real
                // pixels into it.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                // The screenshot.dir system property overrides the target/screenshots default.
                File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
                dir.mkdirs();
                File png = new File(dir, "sfs-top.png");
                try (OutputStream out = new FileOutputStream(png)) {
                    // PNG is lossless, so the quality argument of 100 has no effect. A false
                    // return means nothing usable was written.
                    assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
                }
                System.out.println("screenshot: " + png.getAbsolutePath());
            }
        } finally {
            server.stop();
        }
    }

    /**
     * isShown() is false if the view or any ancestor is hidden, so a hidden group drops its whole
     * subtree. Texts are trimmed, and blank ones are skipped.
     */
    private static void visibleTexts(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) visibleTexts(group.getChildAt(i), out);
        }
    }
}

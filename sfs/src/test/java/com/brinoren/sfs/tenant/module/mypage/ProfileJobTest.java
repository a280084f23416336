package com.brinoren.sfs.tenant.module.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Switch;

import com.google.gson.JsonObject;
import com.brinoren.sfs.tenant.module.mypage.activity.SelectUserIconActivity;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import com.brinoren.sfs.tenant.module.mypage.activity.CameraActivity;
import com.brinoren.sfs.tenant.module.mypage.activity.MemberCertActivity;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.PlayServicesAvailableShadow;
import com.brinoren.sfs.tenant.app.activity.StartSupport;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.mypage.activity.renewal.SetProfileActivity;
import com.brinoren.sfs.tenant.module.setting.JobSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.sfs.SfsServer;

/** Profile: a paying member edits the nickname from my page and the server keeps it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesAvailableShadow.class, instrumentedPackages = "com.google.android.gms.common")
public class ProfileJobTest {

    @Test
    public void theEditedNicknameIsSaved() throws Exception {
        SfsServer server = JobSupport.startServer();
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            // the edit button works once the member's info has come (with the nickname)
            String nickname = openMyPage(top.get(), server);
            JobSupport.touch(top.get().findViewById(R.id.profile_edit_button));
            Intent edit = shadowOf(top.get()).getNextStartedActivity();
            while (edit != null && !SetProfileActivity.class.getName().equals(edit.getComponent().getClassName())) edit = shadowOf(top.get()).getNextStartedActivity();
            assertNotNull(edit);
            assertEquals(SetProfileActivity.class.getName(), edit.getComponent().getClassName());

            try (ActivityController<SetProfileActivity> controller = Robolectric.buildActivity(SetProfileActivity.class, edit).setup()) {
                SetProfileActivity activity = controller.get();
                // the form shows the member's info on its answer, which overwrote a nickname typed before it came
                assertTrue(StartSupport.await(() -> nickname.equals(((EditText) activity.findViewById(R.id.set_nickname_edit)).getText().toString()), 15000));
                ((EditText) activity.findViewById(R.id.set_nickname_edit)).setText("Ranger Red");
                // the save button: the action view of the options menu, in the window's action bar
                saveByFinger(activity);
                JobSupport.await(() -> "Ranger Red".equals(server.memberOfDevice(JobSupport.DEVICE).get("nickname").getAsString()), 15000);
                assertEquals("Ranger Red", server.memberOfDevice(JobSupport.DEVICE).get("nickname").getAsString());
            }
        } finally {
            JobSupport.stopServer(server);
        }
    }

    /** A member whose record has no private flag opens the profile form from my page; it opens, showing the profile as public. */
    @Test
    public void theFormOpensForAMemberWithoutAPrivateFlag() throws Exception {
        SfsServer server = JobSupport.startServer();
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            JsonObject member = server.memberOfDevice(JobSupport.DEVICE);
            member.remove("profile_private_flg");
            server.removeRecords("members", m -> m.has("device_id") && JobSupport.DEVICE.equals(m.get("device_id").getAsString()));
            server.addRecord("members", member);
            String nickname = openMyPage(top.get(), server);
            JobSupport.touch(top.get().findViewById(R.id.profile_edit_button));
            try (ActivityController<SetProfileActivity> controller = Robolectric.buildActivity(SetProfileActivity.class,
                    StartSupport.awaitStartedActivity(SetProfileActivity.class, 5000)).setup()) {
                SetProfileActivity profile = controller.get();
                assertTrue(StartSupport.await(() -> nickname.equals(((EditText) profile.findViewById(R.id.set_nickname_edit)).getText().toString()), 15000));
                assertTrue("the profile shows as public", ((Switch) profile.findViewById(R.id.set_profile_private_flg)).isChecked());
            }
        } finally {
            JobSupport.stopServer(server);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aChosenIconIsStoredAndShown() throws Exception {
        SfsServer server = JobSupport.startServer();
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            String nickname = openMyPage(top.get(), server);
            JobSupport.touch(top.get().findViewById(R.id.profile_edit_button));
            top.pause();  // the form opens over my page
            try (ActivityController<SetProfileActivity> controller = Robolectric.buildActivity(SetProfileActivity.class,
                    StartSupport.awaitStartedActivity(SetProfileActivity.class, 5000)).setup()) {
                SetProfileActivity profile = controller.get();
                assertTrue(StartSupport.await(() -> nickname.equals(((EditText) profile.findViewById(R.id.set_nickname_edit)).getText().toString()), 15000));
                // a finger on "Change icon" opens the icons; a finger picks the second of the server's icons and confirms
                JobSupport.touch(profile.findViewById(R.id.mypage_profile_icon_change_button));
                ShadowActivity.IntentForResult choose = shadowOf(profile).getNextStartedActivityForResult();
                assertEquals(SelectUserIconActivity.class.getName(), choose.intent.getComponent().getClassName());
                JsonObject icon = server.records("icons").get(1);
                // the member allowed the photos (the screen asks for them, to offer the member's own picture)
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
                try (ActivityController<SelectUserIconActivity> icons = Robolectric.buildActivity(SelectUserIconActivity.class, choose.intent).setup()) {
                    GridView grid = icons.get().findViewById(R.id.mypage_select_icon_gridView);
                    int served = server.records("icons").size();
                    assertTrue("the server's icons come", StartSupport.await(() -> grid.getCount() >= served, 15000));
                    // the second of the server's icons (after the member's own picture's place, where the screen offers one)
                    int at = grid.getCount() - served + 1;
                    assertTrue("the icons show: " + grid.getChildCount() + " " + grid.getHeight(), StartSupport.await(() -> grid.getChildCount() > at
                            && ((ImageView) grid.getChildAt(at).findViewById(R.id.my_page_user_icon)).getDrawable() != null, 15000));
                    // the grid takes the finger on a cell (its item click)
                    StartSupport.touch(grid.getChildAt(at), grid);
                    JobSupport.await(() -> false, 500);
                    // the chosen icon's ring stands apart: only its ring has the chosen colour
                    for (int i = grid.getCount() - served; i < grid.getChildCount(); i++) {
                        assertEquals("only the chosen icon is ringed so: " + i, i == at, drawn(grid.getChildAt(i), icons.get().getColor(R.color.COL_BTN_BASE)) > 0);
                    }
                    JobSupport.tap(icons.get().getWindow().getDecorView(), icons.get().getString(R.string.general_string_confirm));
                    assertTrue(icons.get().isFinishing());
                    shadowOf(profile).receiveResult(choose.intent, shadowOf(icons.get()).getResultCode(), shadowOf(icons.get()).getResultIntent());
                }
                JobSupport.await(() -> false, 1000);
                assertEquals("the profile shows the chosen icon", icon.get("icon").getAsString().replace("{base}", server.base()),
                        shownUrl(profile.findViewById(R.id.mypage_profile_icon_image)));
                saveByFinger(profile);
                int iconId = icon.get("icon_id").getAsInt();
                assertTrue("the server stores the icon", StartSupport.await(() -> server.memberOfDevice(JobSupport.DEVICE).has("icon_id")
                        && server.memberOfDevice(JobSupport.DEVICE).get("icon_id").getAsInt() == iconId, 15000));
            }
            // back on my page, and again after a new start of the app, it shows the chosen icon
            String url = server.records("icons").get(1).get("icon").getAsString().replace("{base}", server.base());
            top.resume();
            StartSupport.closeAnnouncement(top.get());  // the start's announcement, kept for the next screen, shows over my page now
            assertTrue("my page shows the chosen icon", StartSupport.await(() -> url.equals(shownUrlOf(top.get().findViewById(R.id.profile_user_icon))), 15000));
            while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) continue;  // the screens this start opened, handled
            try (ActivityController<TopActivity> again = StartSupport.openTop(JobSupport.DEVICE)) {
                JobSupport.openTab(again.get(), TenantApplication.TASK.MYPAGE);
                assertTrue("after a new start my page shows the chosen icon", StartSupport.await(() -> url.equals(shownUrlOf(again.get().findViewById(R.id.profile_user_icon))), 15000));
            }
        } finally {
            JobSupport.stopServer(server);
        }
    }

    /**
     * On a device with a camera, "camera" of the icon screen's picture sources (a finger on the own
     * picture's place) opens the camera screen; the picture a finger takes there becomes the icon the server keeps.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = ProfileJobTest.GreenCamera.class)
    public void aPictureTakenWithTheCameraBecomesTheIcon() throws Exception {
        SfsServer server = JobSupport.startServer();
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        withCamera();
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            String nickname = openMyPage(top.get(), server);
            JobSupport.touch(top.get().findViewById(R.id.profile_edit_button));
            try (ActivityController<SetProfileActivity> controller = Robolectric.buildActivity(SetProfileActivity.class,
                    StartSupport.awaitStartedActivity(SetProfileActivity.class, 5000)).setup()) {
                SetProfileActivity profile = controller.get();
                assertTrue(StartSupport.await(() -> nickname.equals(((EditText) profile.findViewById(R.id.set_nickname_edit)).getText().toString()), 15000));
                JobSupport.touch(profile.findViewById(R.id.mypage_profile_icon_change_button));
                ShadowActivity.IntentForResult choose = shadowOf(profile).getNextStartedActivityForResult();
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
                try (ActivityController<SelectUserIconActivity> icons = Robolectric.buildActivity(SelectUserIconActivity.class, choose.intent).setup()) {
                    GridView grid = icons.get().findViewById(R.id.mypage_select_icon_gridView);
                    assertTrue("the icons come", StartSupport.await(() -> grid.getChildCount() > 1, 15000));
                    StartSupport.touch(grid.getChildAt(0), grid);  // the own picture's place offers the picture sources
                    takePicture(icons.get());
                    // the icon screen, drawn frame by frame as a device draws it, shows the taken picture in the own picture's place
                    assertTrue("the icon screen shows the taken picture", drawsGreen(() -> grid.getChildAt(0)));
                    JobSupport.tap(icons.get().getWindow().getDecorView(), icons.get().getString(R.string.general_string_confirm));
                    shadowOf(profile).receiveResult(choose.intent, shadowOf(icons.get()).getResultCode(), shadowOf(icons.get()).getResultIntent());
                }
                assertTrue("the profile shows the taken picture as the icon", drawsGreen(() -> profile.findViewById(R.id.mypage_profile_icon_image)));
                saveByFinger(profile);
                String[] icon = new String[1];
                assertTrue("the server keeps an uploaded icon", StartSupport.await(() -> (icon[0] = server.memberOfDevice(JobSupport.DEVICE).get("icon").getAsString()).contains("/uploads/"), 15000));
                try (java.io.InputStream in = new java.net.URL(icon[0].replace("{base}", server.base())).openStream()) {
                    assertTrue("the icon is the taken picture", green(android.graphics.BitmapFactory.decodeStream(in)));
                }
            }
        } finally {
            JobSupport.stopServer(server);
        }
    }

    /**
     * On a device with a camera, "camera" of the member card's picture sources (a finger on its face
     * picture) opens the camera screen; the picture a finger takes there shows on the card.
     */
    @Test
    @Config(shadows = ProfileJobTest.GreenCamera.class)
    public void aPictureTakenWithTheCameraBecomesTheCardsFacePicture() throws Exception {
        SfsServer server = JobSupport.startServer();
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        withCamera();
        try (ActivityController<TopActivity> top = StartSupport.openTop(JobSupport.DEVICE)) {
            String nickname = openMyPage(top.get(), server);
            JobSupport.touch(top.get().findViewById(R.id.member_cert_button));
            try (ActivityController<MemberCertActivity> cert = Robolectric.buildActivity(MemberCertActivity.class,
                    StartSupport.awaitStartedActivity(MemberCertActivity.class, 15000)).setup()) {
                JobSupport.await(() -> false, 1000);
                JobSupport.touch(cert.get().findViewById(R.id.kaoViewFrame));
                takePicture(cert.get());
                assertTrue("the card shows the taken picture", StartSupport.await(() -> {
                    ImageView face = JobSupport.find(cert.get().findViewById(R.id.kaoViewFrame), ImageView.class);
                    return face != null && face.getWidth() > 0 && face.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                            && green(((android.graphics.drawable.BitmapDrawable) face.getDrawable()).getBitmap());
                }, 5000));
            }
        } finally {
            JobSupport.stopServer(server);
        }
    }

    /** The device has a (back) camera, and the member allowed the app to use it. */
    private static void withCamera() {
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.hardware.camera2.CameraManager.class))
                .addCamera("0", org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    }

    /** A finger on "camera" of the shown picture sources; on the camera screen it opens, a finger takes the picture; its result goes back to host. */
    private static void takePicture(android.app.Activity host) throws Exception {
        assertTrue("the picture sources are offered", StartSupport.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 5000));
        android.app.AlertDialog sources = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        StartSupport.touch(JobSupport.findAll(sources.getListView(), "camera").get(0), sources.getListView());
        JobSupport.await(() -> false, 500);
        ShadowActivity.IntentForResult camera = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        try (ActivityController<CameraActivity> screen = Robolectric.buildActivity(CameraActivity.class, camera.intent).setup()) {
            JobSupport.tap(screen.get().getWindow().getDecorView(), screen.get().getString(R.string.mypage_camera_exe));
            assertTrue("the camera screen closes with the picture", screen.get().isFinishing());
            shadowOf(host).receiveResult(camera.intent, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
        }
    }

    /** Draws the view's window frame by frame (for up to 5 s) until the view, shown, is drawn green in its middle. */
    private static boolean drawsGreen(java.util.function.Supplier<View> view) throws InterruptedException {
        View window = view.get().getRootView();
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        return StartSupport.await(() -> {
            window.draw(new android.graphics.Canvas(frame));
            View v = view.get();
            int[] at = new int[2];
            v.getLocationInWindow(at);
            return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && green(android.graphics.Bitmap.createBitmap(frame, at[0], at[1], v.getWidth(), v.getHeight()));
        }, 5000);
    }

    /** Whether the middle of the picture is green (the test camera's picture). */
    private static boolean green(android.graphics.Bitmap picture) {
        int pixel = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        return android.graphics.Color.green(pixel) > 200 && android.graphics.Color.red(pixel) < 60 && android.graphics.Color.blue(pixel) < 60;
    }

    /** The device's camera: a taken picture is a green JPEG (Robolectric's camera hands over an empty one). */
    @Implements(android.hardware.Camera.class)
    public static class GreenCamera extends ShadowCamera {
        @RealObject private android.hardware.Camera camera;

        @Override
        @Implementation
        protected void takePicture(android.hardware.Camera.ShutterCallback shutter, android.hardware.Camera.PictureCallback raw, android.hardware.Camera.PictureCallback jpeg) {
            android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(640, 480, android.graphics.Bitmap.Config.ARGB_8888);
            picture.eraseColor(android.graphics.Color.GREEN);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            if (shutter != null) shutter.onShutter();
            jpeg.onPictureTaken(out.toByteArray(), camera);
        }
    }

    /** Opens my page's tab and waits for the member's info (with the nickname), which my page's buttons need; returns the nickname. */
    private static String openMyPage(TopActivity top, SfsServer server) throws InterruptedException {
        JobSupport.openTab(top, TenantApplication.TASK.MYPAGE);
        String nickname = server.memberOfDevice(JobSupport.DEVICE).get("nickname").getAsString();
        assertTrue(StartSupport.await(() -> JobSupport.shownTexts(top.getWindow().getDecorView()).contains(nickname), 15000));
        return nickname;
    }

    /** A finger on the profile form's save word in the action bar (once the bar has built its menu). */
    private static void saveByFinger(SetProfileActivity activity) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        String save = activity.getString(R.string.mypage_profile_settings_complete);
        assertTrue("the action bar shows " + save, StartSupport.await(() -> JobSupport.shownTexts(root).contains(save), 5000));
        JobSupport.tap(root, save);
    }

    /** shownUrl, null where the view is not there (yet). */
    private static String shownUrlOf(android.view.View view) {
        try {
            return view == null ? null : shownUrl(view);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** How many pixels of the view, drawn, have the colour. */
    private static int drawn(android.view.View view, int color) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        int n = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) for (int y = 0; y < bitmap.getHeight(); y++) if (bitmap.getPixel(x, y) == color) n++;
        return n;
    }

    /** The picture address the network image view loads (Volley keeps it unexposed). */
    private static String shownUrl(android.view.View view) throws ReflectiveOperationException {
        java.lang.reflect.Field url = com.android.volley.toolbox.NetworkImageView.class.getDeclaredField("mUrl");
        url.setAccessible(true);
        return (String) url.get(view);
    }
}

package com.oblara.ttfc.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import java.io.ByteArrayOutputStream;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.provider.Settings;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.activity.MainActivity;
import com.oblara.ttfc.ui.fragment.ArPhotoFrameCautionFragment;
import com.oblara.ttfc.ui.fragment.ArPhotoFrameFragment;
import com.oblara.ttfc.util.SharedPreferencesManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;

/** The AR photo frame, from my page's entry (shown as the server's app_param enables it), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi", shadows = {BackCamera.Device.class, BackCamera.Shutter.class, BackCamera.Still.class})
public class ArJobTest {
  private final AppRun run = new AppRun();

  @After
  public void tearDown() {
    run.stop();
  }

  /** Past the caution screen the back camera is opened and the server's frames listed; the one chosen lies over the preview. */
  @Test
  public void chosenFrameLiesOverThePreview() {
    MainActivity main = openFrameScreen();
    View ar = AppRun.findFragment(main.getSupportFragmentManager(), ArPhotoFrameFragment.class).getView();

    TextureView preview = ar.findViewById(R.id.texture_view);
    // the back camera's 1920x1080 stream, turned upright, fills the 720x1368 view: widened by 1368/1920*1080/720
    AppRun.idleUntil(() -> preview.getScaleX() > 1, 10_000);
    assertEquals(1.06875f, preview.getScaleX(), 0.001f);

    // the home button and the server's two frames between two spacers; the first frame comes selected
    RecyclerView frames = ar.findViewById(R.id.frame_list);
    GestureImageView frame = ar.findViewById(R.id.gesture_image_view);
    AppRun.idleUntil(() -> frames.getAdapter() != null && frames.getAdapter().getItemCount() == 5, 10_000);
    AppRun.waitForText(main, "Hero frame");
    AppRun.idleUntil(() -> frame.getDrawable() != null, 10_000);
    Bitmap first = ((BitmapDrawable) frame.getDrawable()).getBitmap();

    AppRun.touch(frames.findViewHolderForAdapterPosition(3).itemView);
    AppRun.waitForText(main, "Rival frame");
    // the chosen frame's image (fetched from its own address) replaces the first one
    AppRun.idleUntil(() -> ((BitmapDrawable) frame.getDrawable()).getBitmap() != first, 10_000);
    ViewGroup screen = (ViewGroup) preview.getParent();
    assertTrue("the frame is drawn over the preview", screen.indexOfChild(frame) > screen.indexOfChild(preview));
    assertEquals(preview.getWidth(), frame.getWidth());
    assertEquals(preview.getHeight(), frame.getHeight());

    // closing goes back past the caution screen to my page, with the bottom navigation again
    AppRun.touch(ar.findViewById(R.id.close_button));
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), ArPhotoFrameFragment.class) == null
        && AppRun.findFragment(main.getSupportFragmentManager(), ArPhotoFrameCautionFragment.class) == null
        && main.findViewById(R.id.mypage_ar_photo_frame_button) != null, 10_000);
    assertEquals(View.VISIBLE, main.findViewById(R.id.bottom_navigation_bar).getVisibility());
  }

  /**
   * A paid member with a back camera (permission granted) opens the AR photo frame past its caution screen; the
   * preview's surface becomes available (the display's part, which Robolectric does not draw).
   */
  private MainActivity openFrameScreen() {
    addBackCamera();
    shadowOf(run.app).grantPermissions(Manifest.permission.CAMERA);
    MainActivity main = openCaution();
    AppRun.touch(main.findViewById(R.id.confirm_button));
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), ArPhotoFrameFragment.class) != null, 10_000);
    View ar = AppRun.findFragment(main.getSupportFragmentManager(), ArPhotoFrameFragment.class).getView();
    TextureView preview = ar.findViewById(R.id.texture_view);
    SurfaceTexture surface = new SurfaceTexture(false);
    preview.setSurfaceTexture(surface);
    preview.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, preview.getWidth(), preview.getHeight());
    return main;
  }

  /**
   * The shutter (a second tap on the chosen frame) shows the picture with cancel and save over it; cancel goes back to
   * the camera and stores nothing; after another shot, save stores the picture as a JPEG in the device's pictures.
   */
  @Test
  public void pictureIsCancelledOrSaved() {
    MainActivity main = openFrameScreen();
    View ar = AppRun.findFragment(main.getSupportFragmentManager(), ArPhotoFrameFragment.class).getView();
    TextureView camera = ar.findViewById(R.id.texture_view);
    ImageView picture = ar.findViewById(R.id.preview_image_view);
    View choices = ar.findViewById(R.id.preview_parent);
    RecyclerView frames = ar.findViewById(R.id.frame_list);
    AppRun.idleUntil(() -> frames.getAdapter() != null && frames.getAdapter().getItemCount() == 5, 10_000);
    AppRun.waitForText(main, "Hero frame");
    // the first tap chooses the frame, the second is the shutter
    AppRun.touch(frames.findViewHolderForAdapterPosition(3).itemView);
    AppRun.waitForText(main, "Rival frame");
    AppRun.touch(frames.findViewHolderForAdapterPosition(3).itemView);
    AppRun.idleUntil(choices::isShown, 10_000);
    assertTrue(picture.isShown());
    assertFalse(camera.isShown());
    assertTrue(((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() > 0);
    // the loading spinner over the picture (Glide's GIF of the placeholder) paints: it has its image and a size
    ImageView spinner = (ImageView) ((ViewGroup) choices).getChildAt(3);
    AppRun.idleUntil(() -> spinner.getDrawable() != null && spinner.getWidth() > 0, 10_000);
    assertTrue(spinner.isShown());

    AppRun.tap(main, main.getString(R.string.ar_photo_frame_cancel_button));
    AppRun.idleUntil(() -> !choices.isShown() && camera.isShown() && !picture.isShown(), 10_000);
    assertTrue(shadowOf(main.getContentResolver()).getInsertStatements().isEmpty());

    AppRun.touch(frames.findViewHolderForAdapterPosition(3).itemView);
    AppRun.idleUntil(choices::isShown, 10_000);
    // the device's pictures (Robolectric's media store): the JPEG is written to the entry made for it, its first
    Uri first = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");
    ByteArrayOutputStream stored = new ByteArrayOutputStream();
    shadowOf(main.getContentResolver()).registerOutputStream(first, stored);
    AppRun.tap(main, main.getString(R.string.ar_photo_frame_save_button));
    AppRun.idleUntil(() -> stored.size() > 0 && !choices.isShown() && camera.isShown(), 10_000);
    try (android.database.Cursor entry = main.getContentResolver().query(first,
        new String[] {MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.IS_PENDING}, null, null, null)) {
      assertTrue(entry.moveToFirst());
      assertEquals("image/jpeg", entry.getString(0));
      assertEquals("Pictures/" + main.getString(R.string.app_name), entry.getString(1));
      assertEquals(0, entry.getInt(2));
    }
    byte[] jpeg = stored.toByteArray();
    assertEquals(0xFF, jpeg[0] & 0xFF);
    assertEquals(0xD8, jpeg[1] & 0xFF);
    Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    assertEquals(((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth(), saved.getWidth());
  }

  /** Without a usable camera the caution screen says so; with one but the permission refused, it offers the app's settings. */
  @Test
  public void cautionNeedsACameraAndItsPermission() {
    MainActivity main = openCaution();
    ArPhotoFrameCautionFragment caution = AppRun.findFragment(main.getSupportFragmentManager(), ArPhotoFrameCautionFragment.class);
    AppRun.touch(main.findViewById(R.id.confirm_button));
    dialogText(caution, "No camera");
    View ok = dialogText(caution, "OK");
    while (!ok.isClickable()) ok = (View) ok.getParent();
    AppRun.touch(ok); // the member closes it before trying again

    addBackCamera();
    AppRun.touch(main.findViewById(R.id.confirm_button));
    AppRun.idle();
    ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
    assertArrayEquals(new String[] {Manifest.permission.CAMERA}, asked.requestedPermissions);
    main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
    View found = dialogText(caution, "Allow");
    while (!found.isClickable()) found = (View) found.getParent();
    View open = found;
    // the dialog shown and laid out before the finger; what was started before it is not the finger's doing
    AppRun.idleUntil(() -> open.isShown() && open.isLaidOut() && !open.getRootView().isLayoutRequested()
        && open.getWidth() > 0 && open.getHeight() > 0, 10_000);
    while (shadowOf(run.app).getNextStartedActivity() != null) {
      // the permission request's and the start's
    }
    AppRun.touch(open);
    Intent settings = startedActivity();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    assertEquals("package:" + run.app.getPackageName(), settings.getDataString());
    assertNull(AppRun.findFragment(main.getSupportFragmentManager(), ArPhotoFrameFragment.class));
  }

  /** A paid member (made so by the test's own call; my page is their tab) opens the AR photo frame's caution screen from my page. */
  private MainActivity openCaution() {
    run.start();
    run.server.setPaid(SharedPreferencesManager.INSTANCE.getMemberId(), true);
    MainActivity main = run.start();
    AppRun.touch(main.findViewById(R.id.navigation_mypage));
    AppRun.idleUntil(() -> main.findViewById(R.id.mypage_ar_photo_frame_button) != null
        && main.findViewById(R.id.mypage_ar_photo_frame_button).isShown(), 10_000);
    // the label inside the included row (which bears the same id)
    AppRun.touch(((ViewGroup) main.findViewById(R.id.mypage_ar_photo_frame_button)).getChildAt(0));
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), ArPhotoFrameCautionFragment.class) != null
        && main.findViewById(R.id.confirm_button) != null, 10_000);
    return main;
  }

  /**
   * Waits for an activity the app starts, and returns its intent. The test's start leaves its finished splash screen
   * alive (Robolectric destroys no activity on finish), and that splash starts the main screen again when its ADM retry
   * timer (set after ADM answered, so never cleared) runs the start again 5 s of the main thread's clock later, which
   * falls anywhere in the test as the machine is fast or slow: such a start of the main screen is passed over.
   */
  private Intent startedActivity() {
    Intent[] started = new Intent[1];
    AppRun.idleUntil(() -> {
      for (Intent i; (i = shadowOf(run.app).getNextStartedActivity()) != null; ) {
        if (i.getComponent() == null || !MainActivity.class.getName().equals(i.getComponent().getClassName())) {
          started[0] = i;
          return true;
        }
      }
      return false;
    }, 10_000);
    return started[0];
  }

  /** Waits for a dialog of {@code screen} showing {@code text}, and returns the view holding it. */
  private static View dialogText(Fragment screen, String text) {
    View[] found = new View[1];
    AppRun.idleUntil(() -> {
      for (Fragment f : screen.getChildFragmentManager().getFragments()) {
        if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
          found[0] = find(((DialogFragment) f).getDialog().getWindow().getDecorView(), text);
          if (found[0] != null) return true;
        }
      }
      return false;
    }, 10_000);
    return found[0];
  }

  private static View find(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View v = find(((ViewGroup) view).getChildAt(i), text);
        if (v != null) return v;
      }
    }
    return null;
  }

  /** A back camera that can show a preview, as the device reports it. */
  private void addBackCamera() {
    CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
    shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
    shadowOf(back).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
    shadowOf(back).set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
        new int[] {CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
    shadowOf((CameraManager) run.app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", back);
  }
}

/*
 * Inflates the custom video controller layout under Robolectric and checks, id by id, that each
 * looked-up view is an instance of the expected widget class. A missing id fails as well, because
 * findViewById then returns null and instanceof is false for null.
 */
package com.oblara.ttfc.res;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import com.github.rubensousa.previewseekbar.exoplayer.PreviewTimeBar;
import com.oblara.ttfc.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The player controller layout holds the views EpisodeDetailFragment looks up, with the types it casts to. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoControllerLayoutTest {

  @Test
  public void controllerViewsHaveTheTypesTheFragmentCastsTo() {
    // Wrapping the application in the app theme gives the inflated views that theme's attributes
    // to resolve their styles against.
    ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    // With a null parent the layout is inflated as its own root, and no container's layout params
    // apply.
    View root = LayoutInflater.from(context).inflate(R.layout.custom_video_controller, null);

    assertTrue(root.findViewById(R.id.exo_progress) instanceof PreviewTimeBar);
    assertTrue(root.findViewById(R.id.controller_cast_button) instanceof MediaRouteButton);
    assertTrue(root.findViewById(R.id.video_controller_scene_button) instanceof RelativeLayout);
    assertTrue(root.findViewById(R.id.episode_info_section) instanceof ConstraintLayout);
    assertTrue(root.findViewById(R.id.video_control_title) instanceof AppCompatTextView);
    assertTrue(root.findViewById(R.id.previewSeekTimeText) instanceof TextView);
    assertTrue(root.findViewById(R.id.imageView) instanceof ImageView);
    // Each of these ten ids must be an AppCompatImageButton.
    for (int id : new int[] {R.id.video_controller_close, R.id.custom_ui_setting, R.id.custom_ui_minimize,
        R.id.custom_ui_maximize, R.id.short_rewind, R.id.short_forward, R.id.exo_prev, R.id.custom_exo_next,
        R.id.exo_play, R.id.exo_pause}) {
      // The id's resource entry name is the assertion message, so a failure names the view that
      // broke.
      assertTrue(root.getResources().getResourceEntryName(id), root.findViewById(id) instanceof AppCompatImageButton);
    }
  }
}

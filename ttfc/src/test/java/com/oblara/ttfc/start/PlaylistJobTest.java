package com.oblara.ttfc.start;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.activity.MainActivity;
import com.oblara.ttfc.ui.fragment.CreatePlaylistFragment;
import com.oblara.ttfc.ui.fragment.PlaylistDetailFragment;
import com.oblara.ttfc.ui.fragment.PlaylistFragment;
import com.oblara.ttfc.util.SharedPreferencesManager;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Playlists, against the stand-in server, by finger. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PlaylistJobTest {
  private static final String LONG_TRACK = "Radio 4: The Long Night Drive Along the Coast Road, Past the Old Harbour and Home at Dawn";
  private final AppRun run = new AppRun();

  @After
  public void tearDown() {
    run.stop();
  }

  /**
   * A paid member's my page opens the playlists. The form's cancel closes it; opened again, the member names the
   * playlist, adds a track (audio content, then its episode), resets the picture and saves: the list shows the playlist
   * and its detail the track. The detail's edit renames it; the list's edit turns to "Delete", which deletes the chosen
   * playlist; the back arrows of the detail and of the playlists go back. The form's track row has its title after its
   * picture (ttfc-playlist-form.png);
   * a long track title wraps before the row's drag handle in the new and the edit form.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void playlistMadeEditedAndLeftByFinger() throws Exception {
    run.start();
    run.server.setPaid(SharedPreferencesManager.INSTANCE.getMemberId(), true);
    MainActivity main = run.start();
    AppRun.touch(main.findViewById(R.id.navigation_mypage));
    AppRun.idleUntil(() -> main.findViewById(R.id.mypage_playlist_label) != null, 10_000);
    AppRun.touch(main.findViewById(R.id.mypage_playlist_label));
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), PlaylistFragment.class) != null, 10_000);
    PlaylistFragment playlists = AppRun.findFragment(main.getSupportFragmentManager(), PlaylistFragment.class);
    AppRun.idleUntil(() -> playlists.getView() != null && playlists.getView().findViewById(R.id.playlist_create_button) != null, 10_000);

    CreatePlaylistFragment cancelled = openForm(main, playlists.getView().findViewById(R.id.playlist_create_button));
    AppRun.touch(cancelled.binding.createPlaylistCancelButton);
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), CreatePlaylistFragment.class) == null, 5_000);

    CreatePlaylistFragment create = openForm(main, playlists.getView().findViewById(R.id.playlist_create_button));
    StartScreen.assertTextsApart(create.getDialog().getWindow().getDecorView());
    AppRun.touch(create.binding.playlistName);
    create.binding.playlistName.setText("Road songs");
    AppRun.touch(create.binding.addTrackButton);
    View form = create.getDialog().getWindow().getDecorView();
    // the picker covers the form (its own background), its rows apart from the form's texts
    AppRun.idleUntil(() -> JobTest.find(form, "Iron Rider Radio") != null, 10_000);
    View picker = create.requireView().findViewById(R.id.fragment_container);
    assertTrue(((ViewGroup) picker).getChildAt(0).getBackground() != null);
    StartScreen.assertTextsApart(picker);
    tapIn(form, "Iron Rider Radio");
    tapIn(form, "Radio 1");
    AppRun.idleUntil(() -> AppRun.visibleTexts(create.binding.trackList).contains("Radio 1"), 10_000);
    // a track with a long title wraps within its row, before the drag handle
    AppRun.touch(create.binding.addTrackButton);
    tapIn(form, "Iron Rider Radio");
    tapIn(form, LONG_TRACK);
    wrapsBeforeHandle(create, LONG_TRACK);
    AppRun.idleUntil(() -> ((ImageView) create.binding.trackList.findViewById(R.id.picture)).getDrawable() != null, 15_000);
    StartScreen.screenshot(form, "ttfc-playlist-form");
    AppRun.touch(create.binding.resetButton);
    AppRun.touch(create.binding.createPlaylistSaveButton);
    AppRun.idleUntil(() -> AppRun.visibleTexts(playlists.getView()).contains("Road songs"), 10_000);
    StartScreen.assertTextsApart((View) JobTest.find(playlists.getView(), "Road songs").getParent()); // the row's thumbnail beside its name

    AppRun.tap(main, "Road songs");
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), PlaylistDetailFragment.class) != null, 10_000);
    PlaylistDetailFragment detail = AppRun.findFragment(main.getSupportFragmentManager(), PlaylistDetailFragment.class);
    AppRun.idleUntil(() -> detail.getView() != null && AppRun.visibleTexts(detail.getView()).contains("Radio 1"), 10_000);
    CreatePlaylistFragment edit = openForm(main, detail.binding.profileEditButton);
    AppRun.idleUntil(() -> "Road songs".contentEquals(edit.binding.playlistName.getText()), 10_000);
    wrapsBeforeHandle(edit, LONG_TRACK);
    AppRun.touch(edit.binding.playlistName);
    edit.binding.playlistName.setText("Night songs");
    AppRun.touch(edit.binding.createPlaylistSaveButton);
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), CreatePlaylistFragment.class) == null, 10_000);

    AppRun.touch(upArrow(detail.binding.toolbar));
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), PlaylistDetailFragment.class) == null, 10_000);
    AppRun.idleUntil(() -> AppRun.visibleTexts(playlists.getView()).contains("Night songs"), 10_000);
    AppRun.touch(playlists.binding.profileEditButton); // the list's edit turns into its delete
    AppRun.idleUntil(() -> "Delete".contentEquals(playlists.binding.profileEditButton.getText()), 5_000);
    // the row chosen, the delete removes the playlist from the list and says so; the button reads "Edit" again
    AppRun.tap(main, "Night songs");
    AppRun.touch(playlists.binding.profileEditButton);
    AppRun.idleUntil(() -> main.getString(R.string.playlist_delete).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        && !AppRun.visibleTexts(playlists.getView()).contains("Night songs"), 10_000);
    assertEquals(main.getString(R.string.playlist_edit_button), playlists.binding.profileEditButton.getText().toString());
    AppRun.touch(upArrow(playlists.binding.toolbar));
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), PlaylistFragment.class) == null, 10_000);
  }

  /** The form's row of the track {@code title} shows it on two lines or more, ending before the row's drag handle. */
  private static void wrapsBeforeHandle(CreatePlaylistFragment form, String title) {
    AppRun.idleUntil(() -> find(form.binding.trackList, title) != null, 10_000);
    TextView text = (TextView) find(form.binding.trackList, title);
    View handle = ((View) text.getParent()).findViewById(R.id.track_handle);
    assertTrue("the title wraps: " + text.getLineCount(), text.getLineCount() > 1);
    assertTrue("the title ends at " + text.getRight() + ", before the handle at " + handle.getLeft(), text.getRight() <= handle.getLeft());
  }

  /** Touches {@code button} and returns the playlist form it opens. */
  private static CreatePlaylistFragment openForm(MainActivity main, View button) {
    AppRun.touch(button);
    AppRun.idleUntil(() -> {
      CreatePlaylistFragment f = AppRun.findFragment(main.getSupportFragmentManager(), CreatePlaylistFragment.class);
      return f != null && f.getView() != null && f.getDialog() != null;
    }, 10_000);
    return AppRun.findFragment(main.getSupportFragmentManager(), CreatePlaylistFragment.class);
  }

  /** A toolbar's back arrow (its navigation button). */
  static View upArrow(Toolbar toolbar) {
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      View c = toolbar.getChildAt(i);
      if (c.getContentDescription() != null && TextUtils.equals(c.getContentDescription(), toolbar.getNavigationContentDescription())) return c;
    }
    throw new AssertionError("the toolbar has no back arrow");
  }

  /** Waits for {@code text} under {@code root} and taps it as a finger does (its nearest clickable view takes the touch). */
  static void tapIn(View root, String text) {
    AppRun.idleUntil(() -> find(root, text) != null, 10_000);
    View at = find(root, text);
    View v = at;
    while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
    AppRun.touch(at, v);
  }

  private static View find(View view, String text) {
    if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return null;
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
    if (view instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) view;
      for (int i = g.getChildCount() - 1; i >= 0; i--) {
        View found = find(g.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }
}

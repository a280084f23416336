package com.oblara.ttfc.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.activity.MainActivity;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the stand-in server up, the launcher activity from the manifest
 * started, the main screen reached; prints the texts on screen and saves it as
 * target/screenshots/ttfc-main.png. No text lies over another text or image, and the tabs' labels differ.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartScreen {
  private final AppRun run = new AppRun();

  @After
  public void tearDown() {
    run.stop();
  }

  @Test
  public void showsMainScreen() throws Exception {
    MainActivity main = run.start();
    AppRun.idleUntil(() -> AppRun.visibleTexts(main.getWindow().getDecorView()).size() > 5, 10_000);
    View root = main.getWindow().getDecorView();
    List<String> texts = AppRun.visibleTexts(root);
    System.out.println("ttfc main screen texts:");
    for (String t : texts) System.out.println("  " + t);

    screenshot(root, "ttfc-main");
    Set<String> labels = new HashSet<>();
    BottomNavigationView navigation = main.findViewById(R.id.navigation);
    for (int i = 0; i < navigation.getMenu().size(); i++) labels.add(navigation.getMenu().getItem(i).getTitle().toString());
    assertEquals(labels.toString(), navigation.getMenu().size(), labels.size());
  }

  /**
   * Saves the window under {@code root} as target/screenshots/NAME.png (as the member sees it) and fails where a text
   * lies over another text or image.
   */
  static void screenshot(View root, String name) throws java.io.IOException {
    assertTrue(AppRun.screenshot(root, name).length() > 1000);

    assertTextsApart(root);
  }

  /** No text shown under {@code root} lies over another text or an image shown there. */
  static void assertTextsApart(View root) {
    List<View> drawn = new ArrayList<>();
    drawn(root, drawn);
    for (View text : drawn) {
      if (!(text instanceof TextView)) continue;
      for (View other : drawn) {
        assertTrue(describe(text) + " lies over " + describe(other), other == text || !Rect.intersects(shown(text), shown(other)));
      }
    }
  }

  /** The views that draw a text or an image, shown on screen. */
  private static void drawn(View view, List<View> out) {
    Rect r = new Rect();
    if (!view.isShown() || !view.getGlobalVisibleRect(r) || r.isEmpty()) return; // (a spinner scaled to nothing draws nothing)
    if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) out.add(view);
    if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) out.add(view);
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) drawn(((ViewGroup) view).getChildAt(i), out);
    }
  }

  /** Where the view draws: a text within its paddings and compound drawables (a field's end icon lies beside its text). */
  private static Rect shown(View view) {
    Rect r = new Rect();
    view.getGlobalVisibleRect(r);
    if (view instanceof TextView) {
      TextView t = (TextView) view;
      int[] at = new int[2];
      t.getLocationInWindow(at);
      if (!r.intersect(at[0] + t.getTotalPaddingLeft(), at[1] + t.getTotalPaddingTop(),
          at[0] + t.getWidth() - t.getTotalPaddingRight(), at[1] + t.getHeight() - t.getTotalPaddingBottom())) r.setEmpty();
    }
    return r;
  }

  private static String describe(View view) {
    return view.getClass().getSimpleName() + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "") + " " + shown(view);
  }
}

package com.oblara.ttfc.start;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The episode detail's video player, against the stand-in server, by finger. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PlayerJobTest {
  private final AppRun run = new AppRun();

  @After
  public void tearDown() {
    run.stop();
  }

  /**
   * A finger's drag over {@code v}: DOWN at (fx0, fy0), MOVEs, UP at (fx1, fy1), in fractions of v's width and height,
   * sent through its window. Fails when the start point is off the window or outside v's shown part.
   */
  static void drag(View v, float fx0, float fy0, float fx1, float fy1) {
    AppRun.idle();
    View root = v.getRootView();
    assertTrue(v + " is not shown", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
    int[] in = new int[2];
    v.getLocationInWindow(in);
    float x0 = in[0] + v.getWidth() * fx0, y0 = in[1] + v.getHeight() * fy0;
    float x1 = in[0] + v.getWidth() * fx1, y1 = in[1] + v.getHeight() * fy1;
    Rect shown = new Rect();
    assertTrue(v + ": the drag's start " + x0 + "," + y0 + " is not on screen " + shown,
        v.getGlobalVisibleRect(shown) && shown.contains((int) x0, (int) y0) && y0 < root.getHeight());
    long t = SystemClock.uptimeMillis();
    send(root, t, t, MotionEvent.ACTION_DOWN, x0, y0);
    int steps = 10;
    for (int i = 1; i <= steps; i++) {
      send(root, t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / steps, y0 + (y1 - y0) * i / steps);
    }
    send(root, t, t + steps * 10 + 10, MotionEvent.ACTION_UP, x1, y1);
    AppRun.idle();
  }

  private static void send(View root, long down, long at, int action, float x, float y) {
    MotionEvent e = MotionEvent.obtain(down, at, action, x, y, 0);
    root.dispatchTouchEvent(e);
    e.recycle();
  }
}

package com.oblara.ttfc.start;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.oblara.ttfc.ui.activity.MainActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: the stand-in server up, the launcher activity from the manifest
 * started, the main screen reached; prints the texts on screen and saves it as
 * target/screenshots/ttfc-main.png.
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

    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
    dir.mkdirs();
    File png = new File(dir, "ttfc-main.png");
    try (OutputStream out = new FileOutputStream(png)) {
      assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
    }
    System.out.println("screenshot: " + png.getAbsolutePath());
    assertTrue(png.length() > 1000);
  }
}

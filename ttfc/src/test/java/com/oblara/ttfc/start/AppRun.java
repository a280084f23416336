package com.oblara.ttfc.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import com.android.internal.policy.DecorView;
import com.oblara.ttfc.R;
import com.oblara.ttfc.data.api.ApiManager;
import com.oblara.ttfc.data.database.DownloadDatabase;
import com.oblara.ttfc.data.database.LogDatabase;
import com.oblara.ttfc.data.database.PopupDatabase;
import com.oblara.ttfc.data.database.ViewingStatusLogDatabase;
import com.oblara.ttfc.ui.activity.MainActivity;
import com.oblara.ttfc.ui.activity.OnboardingActivity;
import com.oblara.ttfc.ui.fragment.PopupDialogFragment;
import com.oblara.ttfc.util.SharedPreferencesManager;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import stubs.ttfc.TtfcServer;

/**
 * Runs the app as a user starts it: the stand-in server up, the manifest's launcher activity
 * started, the permission prompts answered "allow", onboarding stepped through, until the main
 * screen shows. The device is an Amazon one, so the push token comes from the ADM stand-in
 * (Firebase's token needs Google's servers). The Amazon Appstore (IAP) and the system WebView's glue are
 * stood in by shadows that robolectric.properties registers (AmazonAppstoreShadow, SystemWebViewShadow).
 */
final class AppRun {
  final TtfcServer server;
  final Application app;
  ActivityController<? extends Activity> main;
  private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

  AppRun() {
    server = TtfcServer.start(0);
    System.setProperty("ttfc.server", server.baseUrl());
    app = RuntimeEnvironment.getApplication();
    ShadowBuild.setManufacturer("Amazon");
    // the application read the device before the test could name it: read it again
    SharedPreferencesManager.INSTANCE.init(app);
    shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE);
    installProviders();
    onWifi();
    newSingletons();
  }

  /**
   * The view-model factory is made for this run's application, as in a new process (the singleton would keep an
   * earlier test's application, whose folders the view models would then read). So is EventBus: a main-thread
   * delivery an earlier test left pending (dropped by Robolectric's looper reset) keeps the old bus's main poster
   * marked active, so it never posts to the main thread again and no screen gets a result.
   */
  private static void newSingletons() {
    try {
      Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
      factory.setAccessible(true);
      factory.set(null, null);
      Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
      bus.setAccessible(true);
      bus.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** The device is on Wi-Fi with internet (Robolectric's default network has no capabilities). */
  private void onWifi() {
    ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
    NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
    shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
  }

  /** What the system does at process start and Robolectric leaves out: the manifest's content providers. */
  @SuppressWarnings("unchecked")
  private void installProviders() {
    try {
      PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
      if (info.providers == null) return;
      for (ProviderInfo p : info.providers) {
        Robolectric.setupContentProvider((Class<? extends ContentProvider>) Class.forName(p.name), p.authority);
      }
    } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /** The launcher activity named by the manifest, through onboarding, to MainActivity. */
  MainActivity start() {
    return start(null);
  }

  /** As {@link #start()}, the launcher intent carrying {@code link} as its data (a deep link), if given. */
  MainActivity start(String link) {
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    if (link != null) launch.setData(android.net.Uri.parse(link));
    assertNotNull("the manifest names a launcher activity", launch);
    Intent query = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(query, 0);
    assertEquals(1, launchers.size());
    closeAll();
    while (shadowOf(app).getNextStartedActivity() != null) {
      // what the app started before (a running MainActivity going back to the splash) is replaced by this launch
    }
    Intent next = follow(launch);
    if (next.getComponent().getClassName().equals(OnboardingActivity.class.getName())) {
      Activity onboarding = started(next);
      View start = onboarding.findViewById(R.id.start_button);
      idleUntil(() -> onboarding.findViewById(R.id.next_button) != null, 5_000);
      for (int i = 0; i < 10 && start.getVisibility() != View.VISIBLE; i++) {
        touch(onboarding.findViewById(R.id.next_button));
        idle();
      }
      touch(start);
      next = waitForStart();
    }
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    MainActivity activity = (MainActivity) started(next);
    idle();
    closePopups(activity);
    // the main screen's first requests are answered before the test goes on
    idleUntil(AppRun::requestsAnswered, 10_000);
    return activity;
  }

  private Intent follow(Intent intent) {
    started(intent);
    return waitForStart();
  }

  @SuppressWarnings("unchecked")
  private Activity started(Intent intent) {
    Class<? extends Activity> type;
    try {
      type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
    main = Robolectric.buildActivity(type, intent).setup();
    opened.add(main);
    return main.get();
  }

  private Intent waitForStart() {
    try {
      idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 20_000);
    } catch (AssertionError e) {
      Activity a = main.get();
      throw new AssertionError(a.getClass().getSimpleName() + " started nothing; "
          + (a instanceof androidx.fragment.app.FragmentActivity ? tree(((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager()) : "")
          + org.robolectric.shadows.ShadowDialog.getLatestDialog(), e);
    }
    return shadowOf(app).getNextStartedActivity();
  }

  /** Runs the main thread (and its timers) until the condition holds; the server answers on other threads. */
  static void idleUntil(BooleanSupplier condition, long timeoutMs) {
    long end = System.currentTimeMillis() + timeoutMs;
    while (!condition.getAsBoolean()) {
      assertTrue("timed out", System.currentTimeMillis() < end);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    idle();
  }

  /**
   * The start's splash asks the server again 5 s on (its ADM check), and its answer starts a MainActivity again: this
   * lets that ask and its answers pass.
   */
  static void splashRecheckAnswered() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    idleUntil(AppRun::requestsAnswered, 10_000);
  }

  /**
   * The app's requests are answered: none is running or waiting in ApiManager's pool, and the answers, run on the main
   * thread, asked for no more (an answer that sends the next request, as an article's sends its comments, is not the
   * end). ApiManager's checkHasActiveThreads counts running requests only: one just handed to the pool, whose thread
   * has yet to wake and take it, counts as none.
   */
  static boolean requestsAnswered() {
    if (!poolIdle()) return false;
    idle();
    return poolIdle();
  }

  private static boolean poolIdle() {
    try {
      Field executors = ApiManager.class.getDeclaredField("executors");
      executors.setAccessible(true);
      java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) executors.get(ApiManager.INSTANCE);
      return pool.getQueue().isEmpty() && pool.getActiveCount() == 0; // (the queue first: a request leaves it as it starts)
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The texts on screen, in layout order. */
  static List<String> visibleTexts(View view) {
    List<String> out = new ArrayList<>();
    collect(view, out);
    return out;
  }

  private static void collect(View view, List<String> out) {
    if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
    if (view instanceof TextView) {
      CharSequence t = ((TextView) view).getText();
      if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
    }
    if (view instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) view;
      for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
    }
  }

  /**
   * Draws {@code view}'s window into target/screenshots/{@code name}.png (or -Dscreenshot.dir), as StartScreen does; the
   * test needs @GraphicsMode(NATIVE) for the texts to be drawn.
   */
  static java.io.File screenshot(View view, String name) {
    View root = view.getRootView();
    android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
    root.draw(new android.graphics.Canvas(bitmap));
    java.io.File dir = new java.io.File(System.getProperty("screenshot.dir", "target/screenshots"));
    dir.mkdirs();
    java.io.File png = new java.io.File(dir, name + ".png");
    try (java.io.OutputStream out = new java.io.FileOutputStream(png)) {
      assertTrue(bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out));
    } catch (java.io.IOException e) {
      throw new AssertionError(e);
    }
    System.out.println("screenshot: " + png.getAbsolutePath());
    return png;
  }

  /** The top page's announcement popup (popup_list), once loaded, is read through to its close button. */
  private static void closePopups(MainActivity main) {
    idleUntil(() -> main.findViewById(R.id.navigation) != null, 5_000);
    // the popup list is one of the top page's first requests, which the pool answers in turn: the popup shows, or all
    // are answered without one (a fixed wait would let a late popup come up over the test's next screen)
    idleUntil(() -> findFragment(main.getSupportFragmentManager(), PopupDialogFragment.class) != null || requestsAnswered(), 10_000);
    for (int i = 0; i < 10; i++) {
      PopupDialogFragment popup = findFragment(main.getSupportFragmentManager(), PopupDialogFragment.class);
      if (popup == null || popup.getView() == null) return;
      touch(popup.getView().findViewById(R.id.next_or_close_button));
      idle();
    }
  }

  /** Waits for {@code text} on screen and taps it as a finger does: at the text's centre, its nearest clickable view taking the touch. */
  static void tap(Activity activity, String text) {
    waitForText(activity, text);
    View at = find(activity.getWindow().getDecorView(), text);
    View v = at;
    while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
    touch(at, v);
  }

  /**
   * Taps {@code v} as a finger does: DOWN and UP at its centre, sent to its window (for an activity through
   * Activity.dispatchTouchEvent). Fails when v has no size, its centre is off the window or hidden, or another view
   * takes the touch. A window above v's that takes the touch there (a dialog, a popup) is waited out for up to 10 s
   * as a user waits, else the touch fails.
   */
  static void touch(View v) {
    touch(v, v);
  }

  /** As {@link #touch(View)}, but leaves the tasks the touch posted (its click among them) for the caller to run. */
  static void press(View v) {
    press(v, v);
  }

  /** Touches the centre of {@code at}; {@code taker} (at, an ancestor of it or a view under it) must take the touch. */
  static void touch(View at, View taker) {
    press(at, taker);
    idle();
  }

  /** As {@link #touch(View, View)}, but leaves the tasks the touch posted for the caller to run. */
  static void press(View at, View taker) {
    View root = at.getRootView();
    idle();
    for (int i = 0; i < 10 && root.isLayoutRequested(); i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    String name = name(at);
    assertTrue(name + " is not shown", at.isShown());
    assertTrue(name + " has no size: " + at.getWidth() + "x" + at.getHeight(), at.getWidth() > 0 && at.getHeight() > 0);
    int[] in = new int[2];
    at.getLocationInWindow(in);
    float x = in[0] + at.getWidth() / 2f;
    float y = in[1] + at.getHeight() / 2f;
    assertTrue(name + "'s centre " + x + "," + y + " is off the window " + root.getWidth() + "x" + root.getHeight(),
        x >= 0 && y >= 0 && x < root.getWidth() && y < root.getHeight());
    Rect shown = new Rect();
    assertTrue(name + "'s centre " + x + "," + y + " is not on screen: " + shown,
        at.getGlobalVisibleRect(shown) && shown.contains((int) x, (int) y));
    if (waitUncovered(root, x, y, name)) {
      press(at, taker); // laid out anew once it went
      return;
    }
    long t = SystemClock.uptimeMillis();
    MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
    root.dispatchTouchEvent(down);
    down.recycle();
    List<View> chain = touchChain(root);
    if (!chain.contains(taker)) {
      View took = chain.isEmpty() ? root : chain.get(chain.size() - 1);
      MotionEvent cancel = MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, x, y, 0);
      root.dispatchTouchEvent(cancel);
      cancel.recycle();
      throw new AssertionError("the touch at " + name + "'s centre went to " + name(took) + ", not to " + name(taker));
    }
    MotionEvent up = MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0);
    root.dispatchTouchEvent(up);
    up.recycle();
  }

  /**
   * Runs the main thread while a window above root's takes a touch at (x,y) of root's window, up to 10 s, and fails
   * naming it if it stays; true if there was one (the caller measures again).
   */
  static boolean waitUncovered(View root, float x, float y, String name) {
    String[] cover = {coveringWindow(root, x, y)};
    if (cover[0] == null) return false;
    try {
      idleUntil(() -> (cover[0] = coveringWindow(root, x, y)) == null, 10_000);
    } catch (AssertionError e) {
      throw new AssertionError("the touch at " + name + " falls on the window above it: " + cover[0], e);
    }
    return true;
  }

  /**
   * The window above root's that takes a touch at (x,y) of root's window, or null: as on a device, one shown with a
   * size and not NOT_TOUCHABLE nor a toast, at that point or anywhere when it is focusable and touch-modal (a dialog).
   * Windows stack in the order their activities' windows came, each activity's own (dialogs, popups) above it in the
   * order they came; a finishing activity's windows are gone.
   */
  private static String coveringWindow(View root, float x, float y) {
    List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
    int[] at = new int[2], w = new int[2], under = zOrder(root, windows);
    root.getLocationOnScreen(at);
    for (View window : windows) {
      WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
      int[] z = zOrder(window, windows);
      Activity owner = ownerOf(window);
      if (z[0] < under[0] || z[0] == under[0] && z[1] <= under[1]
          || window.getVisibility() != View.VISIBLE || window.getWidth() == 0 || window.getHeight() == 0
          || (params.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0 || params.type == WindowManager.LayoutParams.TYPE_TOAST
          || owner != null && (owner.isFinishing() || owner.isDestroyed())) continue;
      window.getLocationOnScreen(w);
      boolean modal = (params.flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0;
      if (modal || new Rect(w[0], w[1], w[0] + window.getWidth(), w[1] + window.getHeight()).contains((int) (at[0] + x), (int) (at[1] + y))) {
        return (window instanceof DecorView ? phoneWindow(window).getCallback() : window) + " of " + owner + " showing " + visibleTexts(window);
      }
    }
    return null;
  }

  /** The place of the window in the stack: the index of its activity's window, its own index (windows added later lie above). */
  private static int[] zOrder(View window, List<View> windows) {
    Activity owner = ownerOf(window);
    int own = windows.indexOf(window), main = owner == null ? -1 : windows.indexOf(owner.getWindow().peekDecorView());
    return new int[] {main < 0 ? own : main, own};
  }

  /** The activity whose window (its own, a dialog's, a popup's) the root view is, or null. */
  private static Activity ownerOf(View root) {
    Context context = root instanceof DecorView ? phoneWindow(root).getContext() : root.getContext();
    while (context instanceof ContextWrapper && !(context instanceof Activity)) context = ((ContextWrapper) context).getBaseContext();
    return context instanceof Activity ? (Activity) context : null;
  }

  private static Window phoneWindow(View decor) {
    try {
      Field window = DecorView.class.getDeclaredField("mWindow");
      window.setAccessible(true);
      return (Window) window.get(decor);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** The views a DOWN went to, from the root down (ViewGroup's touch targets). */
  private static List<View> touchChain(View root) {
    List<View> chain = new ArrayList<>();
    try {
      Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
      first.setAccessible(true);
      View at = root;
      while (at instanceof ViewGroup) {
        Object target = first.get(at);
        if (target == null) break;
        Field child = target.getClass().getDeclaredField("child");
        child.setAccessible(true);
        at = (View) child.get(target);
        chain.add(at);
      }
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
    return chain;
  }

  private static String name(View v) {
    String id = "";
    try {
      if (v.getId() != View.NO_ID) id = v.getResources().getResourceEntryName(v.getId());
    } catch (android.content.res.Resources.NotFoundException generated) {
      id = "#" + v.getId();
    }
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
    return v.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id) + text;
  }

  /** The member's own call of {@code api} with {@code json}, as the app on this device sends it. */
  void asMember(String api, String json) throws java.io.IOException {
    try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.baseUrl() + "/" + api)
        .header("Cookie", "ttfc_token=" + SharedPreferencesManager.INSTANCE.getToken())
        .post(okhttp3.RequestBody.create(json, okhttp3.MediaType.get("application/json"))).build()).execute()) {
      assertTrue(api + " answered " + r.code(), r.isSuccessful());
    }
  }

  /** Scrolls {@code list} down (standing in for the member's swipe) until {@code text} shows on the activity's screen. */
  static void scrollToText(Activity activity, View list, String text) {
    idleUntil(() -> {
      if (find(activity.getWindow().getDecorView(), text) != null) return true;
      list.scrollBy(0, 100);
      return false;
    }, 10_000);
  }

  static void waitForText(Activity activity, String text) {
    try {
      idleUntil(() -> find(activity.getWindow().getDecorView(), text) != null, 10_000);
    } catch (AssertionError e) {
      throw new AssertionError("no \"" + text + "\" in " + visibleTexts(activity.getWindow().getDecorView()), e);
    }
  }

  static String tree(FragmentManager fm) {
    StringBuilder b = new StringBuilder("[");
    for (Fragment f : fm.getFragments()) b.append(f.getClass().getSimpleName()).append(":").append(f.getLifecycle().getCurrentState()).append(tree(f.getChildFragmentManager())).append(' ');
    return b.append(']').toString();
  }

  /** The first fragment of {@code type} anywhere under {@code fm}. */
  static <T extends Fragment> T findFragment(FragmentManager fm, Class<T> type) {
    for (Fragment f : fm.getFragments()) {
      if (type.isInstance(f)) return type.cast(f);
      T inner = findFragment(f.getChildFragmentManager(), type);
      if (inner != null) return inner;
    }
    return null;
  }

  private static View find(View view, String text) {
    if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return null;
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
    if (view instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) view;
      for (int i = 0; i < g.getChildCount(); i++) {
        View found = find(g.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** The screens of an earlier run go away (the task is left), so only the new run answers the server's results. */
  private void closeAll() {
    for (ActivityController<? extends Activity> c : opened) {
      if (!c.get().isDestroyed()) c.pause().stop().destroy();
    }
    opened.clear();
    idle();
  }

  void stop() {
    // requests still on their way are answered before the server goes (the request pool outlives the test)
    idleUntil(AppRun::requestsAnswered, 10_000);
    closeAll();
    server.stop();
    System.clearProperty("ttfc.server");
    // as the process's end would: the app's databases close now, not natively on the finalizer thread of a later test
    for (androidx.room.RoomDatabase db : new androidx.room.RoomDatabase[] {DownloadDatabase.Companion.getInstance(),
        LogDatabase.Companion.getInstance(), PopupDatabase.Companion.getInstance(), ViewingStatusLogDatabase.Companion.getInstance()}) {
      if (db != null) db.close();
    }
  }
}

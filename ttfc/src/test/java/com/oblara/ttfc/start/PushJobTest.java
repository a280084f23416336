/*
 * Checks the two push paths end to end: a Firebase message handed to FirebaseManager, and an ADM
 * broadcast that reaches TTFCAdmMessageHandler. Each test builds its message, then posted waits
 * for the notification and checks its title, its text and its channel's importance. tap then fires
 * the notification's content intent and follows the recorded activity starts from SplashActivity
 * to MainActivity, where the screen that the push names is awaited. Every activity a test builds
 * goes into opened, so tearDown can destroy any left alive before it stops the run.
 */
package com.oblara.ttfc.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import com.amazon.device.messaging.ADM;
import com.google.firebase.messaging.RemoteMessage;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.activity.MainActivity;
import com.oblara.ttfc.ui.activity.SplashActivity;
import com.oblara.ttfc.ui.fragment.NewsDetailFragment;
import com.oblara.ttfc.util.FirebaseManager;
import com.oblara.ttfc.util.SharedPreferencesManager;
import com.oblara.ttfc.util.TTFCAdmMessageHandler;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

/** A push (FCM or ADM) posts a notification whose tap starts the app on the screen the push names. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class PushJobTest {
  /**
   * JUnit makes a new instance for each test, so each test gets its own AppRun, which setUp writes
   * into and tearDown stops.
   */
  private final AppRun run = new AppRun();
  /**
   * Every activity controller that tap builds, kept so that tearDown can close the ones a test
   * left open.
   */
  private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

  @Before
  public void setUp() {
    // a user who went through onboarding before
    SharedPreferencesManager.INSTANCE.updateIsFinishTopOnboardings(run.app, true);
  }

  @After
  public void tearDown() {
    // Skips controllers already destroyed, and walks the others through pause, stop and destroy
    // before the run they live in stops.
    for (ActivityController<? extends Activity> c : opened) if (!c.get().isDestroyed()) c.pause().stop().destroy();
    run.stop();
  }

  @Test
  public void fcmMessageOpensArticle() throws Exception {
    // Built through Robolectric rather than with new, so the service has a context when its
    // callbacks run. The token is handed over before the message.
    FirebaseManager fcm = Robolectric.buildService(FirebaseManager.class).create().get();
    fcm.onNewToken("fcm-token");
    Bundle message = new Bundle();
    // gcm.n.e marks the message as carrying a notification part, whose gcm.n title and body are
    // what posted expects. type and transition are data keys that name the article screen for the
    // tap.
    message.putString("gcm.n.e", "1");
    message.putString("gcm.n.title", "Official news");
    message.putString("gcm.n.body", "A new article is up");
    message.putString("type", "article");
    message.putString("transition", "toeitokusatsu://article/1");
    fcm.onMessageReceived(new RemoteMessage(message));

    Notification n = posted("Official news", "A new article is up");
    MainActivity main = tap(n);
    // The article is a fragment that MainActivity adds after it starts, so the test waits up to 10
    // seconds for NewsDetailFragment before it waits for a text on it.
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), NewsDetailFragment.class) != null, 10_000);
    AppRun.waitForText(main, "New episodes this week");
  }

  @Test
  public void admMessageOpensNotice() throws Exception {
    // ADM, which holds its SEND permission, broadcasts the message to the app's receiver
    shadowOf(run.app).grantPermissions("com.amazon.device.messaging.permission.SEND");
    // The intent is addressed to the app by package and category, as an ADM delivery is. type and
    // transition name the notice screen for the tap.
    Intent message = new Intent(ADM.ACTION_RECEIVE).setPackage(run.app.getPackageName()).addCategory(run.app.getPackageName())
        .putExtra("type", "notice").putExtra("transition", "toeitokusatsu://notice/1");
    // Copied before the body is added, so bare differs only by the missing default extra. posted
    // later demands exactly one notification, which shows that bare posted none.
    Intent bare = new Intent(message); // without its body text ("default") a message posts nothing
    message.putExtra("default", "An important notice");
    // One handler takes both intents, in the order they were sent.
    TTFCAdmMessageHandler handler = Robolectric.buildService(TTFCAdmMessageHandler.class).create().get();
    for (Intent sent : new Intent[] {bare, message}) {
      run.app.sendBroadcast(sent);
      AppRun.idle();
      // Robolectric records the receiver's service start rather than running it, so the recorded
      // intent is checked and passed to onStartCommand by hand.
      Intent handed = shadowOf(run.app).getNextStartedService();
      assertEquals(TTFCAdmMessageHandler.class.getName(), handed.getComponent().getClassName());
      handler.onStartCommand(handed, 0, 1); // the handler's worker takes them in turn
    }

    // This message has no title of its own, so the notification is expected to carry the app's
    // name as its title and the default extra as its text.
    Notification n = posted(run.app.getString(R.string.app_name), "An important notice");
    MainActivity main = tap(n);
    AppRun.waitForText(main, "Terms updated");
  }

  /** The one notification posted, with its texts, on a channel that exists. */
  private Notification posted(String title, String text) {
    NotificationManager manager = run.app.getSystemService(NotificationManager.class);
    ShadowNotificationManager shadow = shadowOf(manager);
    // Waits up to 10 seconds for the first notification before counting them.
    AppRun.idleUntil(() -> shadow.size() > 0, 10_000);
    assertEquals(1, shadow.size());
    Notification n = shadow.getAllNotifications().get(0);
    assertEquals(title, String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
    assertEquals(text, String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
    // getNotificationChannel returns null for an unknown channel id, so this line also fails when
    // the channel was never created.
    assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel(n.getChannelId()).getImportance());
    return n;
  }

  /** Fires the notification's content intent and follows the app's start from the splash to the main screen. */
  private MainActivity tap(Notification n) throws PendingIntent.CanceledException {
    // Robolectric records the activity start instead of launching it, so SplashActivity is built
    // from the recorded intent with the push's extras intact.
    n.contentIntent.send();
    Intent splash = shadowOf(run.app).getNextStartedActivity();
    assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
    opened.add(Robolectric.buildActivity(SplashActivity.class, splash).setup());
    // The splash starts MainActivity only after its own start work, so the next recorded start is
    // awaited for up to 20 seconds.
    AppRun.idleUntil(() -> shadowOf(run.app).peekNextStartedActivity() != null, 20_000);
    Intent next = shadowOf(run.app).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    // Built from the splash's intent, so MainActivity gets what the splash passed on from the
    // push.
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
    opened.add(main);
    return main.get();
  }
}

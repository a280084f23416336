package com.oblara.ttfc.start;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import com.oblara.ttfc.R;
import com.oblara.ttfc.data.websocket.WebSocketManager;
import com.oblara.ttfc.ui.activity.MainActivity;
import com.oblara.ttfc.ui.fragment.EditProfileFragment;
import com.oblara.ttfc.ui.fragment.LiveDetailFragment;
import com.oblara.ttfc.util.SharedPreferencesManager;
import java.lang.reflect.Field;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

/** The live job, against the stand-in server: a live link opens the live's screen, its stream and its chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class LiveJobTest {
  private final AppRun run = new AppRun();

  @After
  public void tearDown() {
    run.stop();
  }

  /** A live on air shows its title, plays (the IVS player shown) and its chat brings the room's messages. */
  @Test
  public void liveLinkOpensLiveWithChat() throws Exception {
    run.start();
    new OtherMember(run.server, "Mika").say("40", "401", "Hello from the room");
    MainActivity main = run.start("toeitokusatsu://content/40/3");
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), LiveDetailFragment.class) != null, 10_000);
    AppRun.waitForText(main, "Rider Live Talk");
    View player = main.findViewById(R.id.ivs_player_view);
    AppRun.idleUntil(() -> player.getVisibility() == View.VISIBLE, 10_000);
    AppRun.waitForText(main, "Hello from the room");
  }

  /**
   * The chat tab: the member's message (sent once they have named themselves, as the app asks) shows in the
   * chat list, and another member's message is reported from its row's menu; the server stores the report.
   */
  @Test
  public void chatTabSendsAndReports() throws Exception {
    run.start();
    run.server.setPaid(SharedPreferencesManager.INSTANCE.getMemberId(), true);
    new OtherMember(run.server, "Mika").say("40", "401", "Buy my tickets here");
    MainActivity main = run.start("toeitokusatsu://content/40/3");
    send(main, "Great show!");
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), EditProfileFragment.class) != null, 10_000);
    ((EditText) main.findViewById(R.id.edit_profile_nick_name)).setText("Taro");
    AppRun.touch(main.findViewById(R.id.edit_profile_save_button));
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), EditProfileFragment.class) == null, 10_000);
    send(main, "Great show!");
    AppRun.waitForText(main, "Great show!");
    AppRun.waitForText(main, "Taro");
    AppRun.scrollToText(main, main.findViewById(R.id.live_detail_list), "Buy my tickets here");
    AppRun.tap(main, "Buy my tickets here");
    // the row's menu: its report item is tapped by finger in the menu's popup window
    PlaylistJobTest.tapIn(PostJobTest.menuList(ShadowPopupMenu.getLatestPopupMenu()), main.getString(R.string.live_detail_report));
    AppRun.idleUntil(() -> run.server.store().reports().toString().contains("Buy my tickets here"), 10_000);
  }

  /** In the live detail's chat tab, once the chat room has answered "connected", the member types {@code text} and taps send. */
  private static void send(MainActivity main, String text) throws ReflectiveOperationException {
    Field connection = WebSocketManager.class.getDeclaredField("connectionId");
    connection.setAccessible(true);
    AppRun.idleUntil(() -> {
      try {
        return main.findViewById(R.id.chat_tab) != null && connection.get(null) != null;
      } catch (IllegalAccessException e) {
        throw new AssertionError(e);
      }
    }, 10_000);
    AppRun.touch(main.findViewById(R.id.chat_tab));
    EditText field = main.findViewById(R.id.edit_text);
    assertTrue("the chat field spans its row", field.getWidth() * 2 > main.getWindow().getDecorView().getWidth());
    AppRun.touch(field);
    field.setText(text);
    AppRun.touch(main.findViewById(R.id.send_button));
  }
}

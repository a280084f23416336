package com.oblara.ttfc.start;

import static org.junit.Assert.assertTrue;

import android.view.View;
import com.oblara.ttfc.R;
import com.oblara.ttfc.ui.activity.MainActivity;
import com.oblara.ttfc.ui.fragment.LiveDetailFragment;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The live job, against the stand-in server: a live link opens the live's screen, its stream and its chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class LiveJobTest {
  private final AppRun run = new AppRun();

  @After
  public void tearDown() {
    run.stop();
  }

  /** Job 11: a live on air shows its title, plays (the IVS player shown) and its chat brings the room's messages. */
  @Test
  public void liveLinkOpensLiveWithChat() throws Exception {
    run.start();
    postInRoom("40", "401", "Hello from the room");
    MainActivity main = run.start("toeitokusatsu://content/40/3");
    AppRun.idleUntil(() -> AppRun.findFragment(main.getSupportFragmentManager(), LiveDetailFragment.class) != null, 10_000);
    AppRun.waitForText(main, "Rider Live Talk");
    View player = main.findViewById(R.id.ivs_player_view);
    AppRun.idleUntil(() -> player.getVisibility() == View.VISIBLE, 10_000);
    AppRun.waitForText(main, "Hello from the room");
  }

  /** Someone in the live's chat room (content/episode) posts {@code text}; returns once the server has sent it back. */
  private void postInRoom(String contentId, String episodeId, String text) throws InterruptedException {
    CountDownLatch echoed = new CountDownLatch(1);
    OkHttpClient client = new OkHttpClient();
    WebSocket socket = client.newWebSocket(new Request.Builder().url(run.server.baseUrl().replace("http", "ws") + "/chat").build(),
        new WebSocketListener() {
          @Override
          public void onOpen(WebSocket ws, Response response) {
            ws.send("{\"type\":\"connect\",\"data\":{\"content_id\":" + contentId + ",\"episode_id\":" + episodeId + "}}");
          }

          @Override
          public void onMessage(WebSocket ws, String message) {
            if (message.contains("\"connected\"")) ws.send("{\"type\":\"send_message\",\"data\":{\"message\":\"" + text + "\"}}");
            if (message.contains("\"type\":\"message\"")) echoed.countDown();
          }
        });
    assertTrue("the room echoes the post", echoed.await(10, TimeUnit.SECONDS));
    socket.close(1000, null);
    client.dispatcher().executorService().shutdown();
  }
}

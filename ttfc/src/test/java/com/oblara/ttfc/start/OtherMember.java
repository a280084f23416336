package com.oblara.ttfc.start;

import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import stubs.ttfc.TtfcServer;

/** Another member, using the service from their own device (the server's API and chat), not through the app under test. */
final class OtherMember {
  private final OkHttpClient client = new OkHttpClient();
  private final String base;
  final String token;

  /** A new member on a device of their own, who names themselves {@code name}. */
  OtherMember(TtfcServer server, String name) throws IOException {
    base = server.baseUrl();
    try (Response r = client.newCall(new Request.Builder().url(base + "/initialize").header(TtfcServer.H_DEVICE_ID, "device of " + name)
        .post(RequestBody.create("{}", MediaType.get("application/json"))).build()).execute()) {
      token = r.header("X-Token");
    }
    call("edit_profile", "{\"name\":\"" + name + "\"}");
  }

  void call(String api, String json) throws IOException {
    try (Response r = client.newCall(new Request.Builder().url(base + "/" + api).header("Cookie", "ttfc_token=" + token)
        .post(RequestBody.create(json, MediaType.get("application/json"))).build()).execute()) {
      assertTrue(api + " answered " + r.code(), r.isSuccessful());
    }
  }

  /** Posts {@code text} in the live chat room (content/episode), their last use; returns once the room has sent it back. */
  void say(String contentId, String episodeId, String text) throws InterruptedException {
    CountDownLatch echoed = new CountDownLatch(1);
    WebSocket socket = client.newWebSocket(new Request.Builder().url(base.replace("http", "ws") + "/chat").build(),
        new WebSocketListener() {
          @Override
          public void onOpen(WebSocket ws, Response response) {
            ws.send("{\"type\":\"connect\",\"data\":{\"content_id\":" + contentId + ",\"episode_id\":" + episodeId
                + ",\"session_id\":\"" + token + "\"}}");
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

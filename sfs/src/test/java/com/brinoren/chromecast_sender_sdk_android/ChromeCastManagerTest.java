/*
 * Checks that the cast sender, when no cast device or session can exist, fails playback commands
 * with NoConnectionException. It also checks that sending messages to the receiver throws nothing.
 * The receiver's text messages are parsed, and only some of them are passed to a callback. One
 * manager is created from the plain application, and every check runs on it in turn.
 */
package com.brinoren.chromecast_sender_sdk_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Application;

import com.brinoren.chromecast_sender_sdk_android.DataModels.BGNRequest;
import com.brinoren.chromecast_sender_sdk_android.DataModels.SubttlRequest;
import com.brinoren.chromecast_sender_sdk_android.cast.exceptions.NoConnectionException;
import com.google.android.gms.cast.MediaInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The cast sender with no cast device (no cast services here): commands fail as unconnected, messages are picked out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChromeCastManagerTest {

    /**
     * Built before the loadMedia call, so the request's conversion to MediaInfo runs even though
     * the load throws.
     */
    private static MediaInfo movie() {
        BGNRequest request = new BGNRequest();
        request.album_contents_id = "100";
        request.contents_id = "101";
        request.setTitle("Episode 1");
        request.setVideoUrl("http://127.0.0.1/hls/101/index.m3u8");
        return request.getPlayMediaInfo();
    }

    @Test
    public void withoutSessionCommandsFailAsUnconnected() throws Exception {
        // Without cast services no session is ever started, so every check below sees the
        // unconnected state.
        ChromeCastManager manager = ChromeCastManager.initialize(RuntimeEnvironment.getApplication());
        assertFalse(manager.isConnected());
        assertFalse(manager.isAnyRouteAvailable());
        assertNull(manager.getRemoteMediaPlayer());
        try {
            manager.loadMedia(movie(), true, 0);
            fail("loaded without a session");
        } catch (NoConnectionException expected) {
        }
        try {
            // Unlike the sends below, a status query throws when there is no session.
            manager.getPlaybackStatus();
            fail("a status without a session");
        } catch (NoConnectionException expected) {
        }
        // messages to the receiver are dropped, not thrown
        SubttlRequest subtitles = new SubttlRequest();
        subtitles.dataType = SubttlRequest.DATA_TYPE_BGN;
        // These sends must return normally; an exception would end the test.
        manager.sendSubttlRequest(subtitles);
        manager.sendCurrentSubttlStatusRequest();

        // of the receiver's messages only the subtitle state reaches the screen's callback
        List<JSONObject> replies = new ArrayList<>();
        // A message carrying only proc is parsed and not passed on.
        manager.analyzeReceivedMessage(replies::add, "{\"proc\":\"playing\"}");
        // A text that is not JSON is dropped without an exception escaping.
        manager.analyzeReceivedMessage(replies::add, "not json");
        // A subtitle state object is passed on as a JSONObject, so the callback can read its
        // fields.
        manager.analyzeReceivedMessage(replies::add, "{\"isDisplay\":1,\"lang\":\"ja\"}");
        assertEquals(1, replies.size());
        assertEquals("ja", replies.get(0).getString("lang"));
    }
}

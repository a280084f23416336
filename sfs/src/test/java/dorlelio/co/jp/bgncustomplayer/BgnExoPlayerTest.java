package dorlelio.co.jp.bgncustomplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import stubs.sfs.SfsServer;

/** BgnExoPlayer (ExoPlayer 2.14 + CustomHlsMediaSource + BgnTrackSelector) on the stand-in's HLS stream. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BgnExoPlayerTest {

    private SfsServer server;

    @Before
    public void setUp() {
        server = SfsServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void preparesVodStreamAndReportsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BgnExoPlayer.setInit(app, server.base(), 0);
        BgnExoPlayer player = new BgnExoPlayer();
        assertEquals(0, player.init(server.base()));
        player.setUserAgentParam(BgnExoPlayer.getPlayerVersion());
        final String[] error = new String[1];
        final BgnExoPlayer[] prepared = new BgnExoPlayer[1];
        player.setOnPreparedListener(mp -> prepared[0] = mp);
        player.setOnPlayerErrorListener((mp, type, msg) -> { error[0] = type + ": " + msg; return true; });

        String url = server.base() + "/hls/101/index.m3u8";
        player.setDataSource(url, false);
        player.prepareAsync();
        for (int i = 0; i < 3000 && prepared[0] == null && error[0] == null; i++) {  // up to 15 s: the stream is read from the server
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(5);
        }

        assertNull(error[0]);
        assertEquals(player, prepared[0]);
        // a VOD of its episode's 120 s: known duration, VOD mode, and its master playlist (the stand-in's two bit rates)
        // backed up: a new source for the same url starts with it
        assertEquals(120000, player.getDuration(), 100);
        assertEquals(0, player.getHLSMode());
        player.setDataSource(url);
        assertEquals(server.base() + "/hls/101/400/index.m3u8", player.hlsMediaSource.masterPlayListBackup.variants.get(0).url.toString());
        player.reset();
    }
}

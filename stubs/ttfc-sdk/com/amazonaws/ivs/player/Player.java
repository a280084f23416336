/*
 * Stands in for Player of the IVS player SDK, whose player runs only in a native library that can't
 * load here (tests run on a JVM). A renderer that decodes no video, with the members the app calls:
 * load(Uri) reads the stream's HLS playlist on a worker thread (a master playlist is followed to its
 * first variant) and reports its duration (its segments' total when the playlist is finished, -1 for
 * a live one), the variant's video size when it names one, then READY; a playlist that can't be read
 * gives onError and IDLE. play() moves READY to PLAYING, and a finished stream to ENDED once its
 * duration has passed; pause() stops playing (IDLE: a new load starts it again); release() drops the
 * listeners and any load under way. Listeners are called on the main thread.
 */
package com.amazonaws.ivs.player;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Player {
    public enum State { IDLE, READY, BUFFERING, PLAYING, ENDED }

    /** The player's events; all of them are delivered on the main thread. */
    public abstract static class Listener {
        public abstract void onCue(Cue cue);

        public abstract void onDurationChanged(long durationMs);

        public abstract void onError(PlayerException error);

        public abstract void onQualityChanged(Quality quality);

        public abstract void onRebuffering();

        public abstract void onSeekCompleted(long positionMs);

        public abstract void onStateChanged(State state);

        public abstract void onVideoSizeChanged(int width, int height);
    }

    private static final Pattern RESOLUTION = Pattern.compile("RESOLUTION=(\\d+)x(\\d+)");

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new ArrayList<>();
    private final Runnable end = () -> setState(State.ENDED);
    private State state = State.IDLE;
    /** Counts loads and releases: what an earlier load read is dropped. */
    private int generation;
    private long durationMs = -1;

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void load(Uri uri) {
        final int loadGeneration = ++generation;
        main.removeCallbacks(end);
        durationMs = -1;
        setState(State.BUFFERING);
        Thread reader = new Thread(() -> {
            long[] stream = null;
            PlayerException failure = null;
            try {
                stream = read(uri);
            } catch (IOException | RuntimeException e) {
                failure = new PlayerException("can't load " + uri + ": " + e.getMessage(), e);
            }
            final long[] read = stream;
            final PlayerException error = failure;
            main.post(() -> {
                if (loadGeneration != generation) return;
                if (error != null) {
                    for (Listener l : new ArrayList<>(listeners)) l.onError(error);
                    setState(State.IDLE);
                    return;
                }
                durationMs = read[0];
                for (Listener l : new ArrayList<>(listeners)) l.onDurationChanged(durationMs);
                if (read[1] > 0) {
                    for (Listener l : new ArrayList<>(listeners)) l.onVideoSizeChanged((int) read[1], (int) read[2]);
                }
                setState(State.READY);
            });
        }, "ivs-player-load");
        reader.setDaemon(true);
        reader.start();
    }

    public void play() {
        if (state != State.READY) return;
        setState(State.PLAYING);
        if (durationMs >= 0) main.postDelayed(end, durationMs);
    }

    public void pause() {
        if (state != State.PLAYING) return;
        main.removeCallbacks(end);
        setState(State.IDLE);
    }

    public void release() {
        generation++;
        main.removeCallbacks(end);
        listeners.clear();
        state = State.IDLE;
    }

    private void setState(State next) {
        if (next == state) return;
        state = next;
        // told in a later main-thread message, as the SDK's events come: a change a listener makes (play() on READY) reaches listeners after that one
        for (Listener l : new ArrayList<>(listeners)) main.post(() -> { if (listeners.contains(l)) l.onStateChanged(next); });
    }

    /** {duration ms (-1 live), video width, video height (0 when unnamed)} of the HLS stream at uri. */
    private static long[] read(Uri uri) throws IOException {
        URL url = new URL(uri.toString());
        String playlist = fetch(url);
        long width = 0, height = 0;
        String[] lines = playlist.split("\r?\n");
        for (int i = 0; i < lines.length; i++) {
            if (!lines[i].startsWith("#EXT-X-STREAM-INF")) continue;
            Matcher size = RESOLUTION.matcher(lines[i]);
            if (size.find()) {
                width = Long.parseLong(size.group(1));
                height = Long.parseLong(size.group(2));
            }
            int j = i + 1;
            while (j < lines.length && (lines[j].isEmpty() || lines[j].startsWith("#"))) j++;
            if (j == lines.length) throw new IOException("master playlist without a variant");
            url = new URL(url, lines[j].trim());
            playlist = fetch(url);
            lines = playlist.split("\r?\n");
            break;
        }
        double seconds = 0;
        for (String line : lines) {
            if (!line.startsWith("#EXTINF:")) continue;
            int comma = line.indexOf(',');
            seconds += Double.parseDouble(line.substring("#EXTINF:".length(), comma < 0 ? line.length() : comma).trim());
        }
        long duration = playlist.contains("#EXT-X-ENDLIST") ? Math.round(seconds * 1000) : -1;
        return new long[] {duration, width, height};
    }

    private static String fetch(URL url) throws IOException {
        URLConnection connection = url.openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            String text = out.toString(StandardCharsets.UTF_8.name());
            if (!text.startsWith("#EXTM3U")) throw new IOException("not an HLS playlist: " + url);
            return text;
        }
    }
}

/*
 * Keeps one process-wide cast sender on top of the cast framework. It is built once from the
 * application context and hooks session and cast-state listeners into CastContext. Each started or
 * resumed session is then attached, so that its RemoteMediaClient carries the manager's own status
 * and progress relays plus every callback and progress listener registered here. Events flow from
 * the framework through those relays to the VideoCastConsumers and ProgressWatchers. Commands go
 * the other way through remoteClient, which separates a suspended session from a missing one.
 * Custom text messages go out and come in on the first namespace of the configuration or, failing
 * that, of the cast options.
 */
package com.brinoren.chromecast_sender_sdk_android;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.mediarouter.app.MediaRouteActionProvider;

import com.brinoren.chromecast_sender_sdk_android.DataModels.SubttlRequest;
import com.brinoren.chromecast_sender_sdk_android.cast.CastConfiguration;
import com.brinoren.chromecast_sender_sdk_android.cast.callbacks.VideoCastConsumer;
import com.brinoren.chromecast_sender_sdk_android.cast.exceptions.NoConnectionException;
import com.brinoren.chromecast_sender_sdk_android.cast.exceptions.TransientNetworkDisconnectionException;
import com.brinoren.chromecast_sender_sdk_android.widgets.ProgressWatcher;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's one cast sender, on the cast framework (CastContext / CastSession / RemoteMediaClient).
 * It passes session, availability, media and message events to the registered VideoCastConsumers,
 * ProgressWatchers and RemoteMediaClient listeners, and sends the receiver commands. Where the cast
 * framework is not available (no Google Play services, no options provider) there simply never is
 * a session: isConnected() is false and the remote commands throw NoConnectionException.
 */
public class ChromeCastManager {

    private static final String TAG = "ChromeCastManager";
    /** How often ProgressWatchers hear the remote position. */
    private static final long PROGRESS_INTERVAL_MS = 1000;

    /**
     * Guarded by the class lock, since initialize and getInstance are static synchronized, so two
     * threads calling initialize at once still build only one manager.
     */
    private static ChromeCastManager instance;

    /**
     * Always the application context, because the private constructor is only reached from
     * initialize with getApplicationContext(). Holding it in the static singleton therefore does
     * not keep a screen alive. The services are started and stopped with it.
     */
    private final Context context;
    private final CastConfiguration configuration;
    /**
     * Null until CastContext.getSharedInstance succeeds. Each reader checks it for null, which is
     * how the manager runs with no session when the framework is missing.
     */
    private CastContext castContext;
    /**
     * The client that currently carries mediaCallback, progressListener and the registered
     * callbacks and listeners. attach swaps it and detach clears it, so one client is never hooked
     * twice.
     */
    private RemoteMediaClient attachedClient;

    /**
     * Copy-on-write, so the framework callbacks below iterate a snapshot while screens add or
     * remove themselves during an event.
     */
    private final List<VideoCastConsumer> consumers = new CopyOnWriteArrayList<>();
    private final List<ProgressWatcher> progressWatchers = new CopyOnWriteArrayList<>();
    /**
     * Kept here as well as on the client, so that attach can put them on each new session's client
     * and detach can take them off the old one.
     */
    private final List<RemoteMediaClient.Callback> remoteMediaCallbacks = new CopyOnWriteArrayList<>();
    private final List<RemoteMediaClient.ProgressListener> progressListeners = new CopyOnWriteArrayList<>();

    /** The titles loadMediaWithMovieInfo was given for the movie being cast (for the notification). */
    private String episodeTitle;
    private String movieTitle;

    public static synchronized ChromeCastManager initialize(Context context) {
        // Builder(null) gives no receiver id, no namespaces, every boolean option off and no
        // service classes. The receiver and namespace therefore come from the cast options, and no
        // service is ever started.
        return initialize(context, new CastConfiguration.Builder(null).build());
    }

    /** Makes the manager once; later calls return the one made first, whatever configuration they pass. */
    public static synchronized ChromeCastManager initialize(Context context, CastConfiguration configuration) {
        if (instance == null) {
            // Only the first call's configuration counts. A caller that needs its own settings
            // must make the first call.
            instance = new ChromeCastManager(context.getApplicationContext(), configuration);
        }
        return instance;
    }

    /** @throws IllegalStateException before initialize */
    public static synchronized ChromeCastManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ChromeCastManager is not initialized");
        }
        return instance;
    }

    private ChromeCastManager(Context context, CastConfiguration configuration) {
        this.context = context;
        this.configuration = configuration;
        // If getSharedInstance throws here, castContext stays null and castInit can try again
        // later with a screen as the context.
        connectCastContext(context);
    }

    /** Binds the cast framework to a screen that shows cast controls (its first screen sets it up). */
    public void castInit(FragmentActivity activity) {
        // Does nothing once a CastContext is held. It only connects when the constructor's attempt
        // failed.
        connectCastContext(activity);
    }

    private void connectCastContext(Context from) {
        // Makes the method idempotent. Listeners are added only on the first successful connect,
        // so repeated calls never register them twice.
        if (castContext != null) {
            return;
        }
        try {
            // Any exception leaves castContext null, and the manager falls back to its no-session
            // behaviour.
            castContext = CastContext.getSharedInstance(from);
        } catch (Exception e) {
            Log.w(TAG, "cast framework not available: " + e);
            return;
        }
        // A configured id overrides the receiver application of the cast options. With null, the
        // options' receiver stays.
        if (configuration.getApplicationId() != null) {
            castContext.setReceiverApplicationId(configuration.getApplicationId());
        }
        // Listeners are hooked before the current session is checked. A session that starts later
        // is attached by onSessionStarted, and one already running is attached just below.
        castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
        castContext.addCastStateListener(castStateListener);
        // A session can already be running when the framework is first reached. Attaching it now
        // hooks its media client without waiting for a session event.
        CastSession session = currentSession();
        if (session != null && session.isConnected()) {
            attach(session);
        }
    }

    private CastSession currentSession() {
        // Null both without the framework and without a session; every caller treats the two
        // alike.
        return castContext == null ? null : castContext.getSessionManager().getCurrentCastSession();
    }

    public boolean isConnected() {
        CastSession session = currentSession();
        return session != null && session.isConnected();
    }

    /** True when some cast device can be chosen. */
    public boolean isAnyRouteAvailable() {
        // Any state other than NO_DEVICES_AVAILABLE counts, so NOT_CONNECTED, CONNECTING and
        // CONNECTED all give true. It is false without the framework.
        return castContext != null && castContext.getCastState() != CastState.NO_DEVICES_AVAILABLE;
    }

    public String getDeviceName() {
        CastSession session = currentSession();
        // Null when there is no session or the session has no device.
        return session == null || session.getCastDevice() == null ? null : session.getCastDevice().getFriendlyName();
    }

    /** Puts the cast button into the menu item of the given id and returns that item. */
    public MenuItem addMediaRouterButton(Menu menu, int menuResourceId) {
        if (castContext == null) {
            // Without the framework the item comes back unchanged, with no cast button set up in
            // it.
            return menu.findItem(menuResourceId);
        }
        MenuItem item = CastButtonFactory.setUpMediaRouteButton(context, menu, menuResourceId);
        // The configured factory replaces the dialogs of the button's action provider. A null
        // provider is skipped.
        if (configuration.getMediaRouteDialogFactory() != null) {
            MediaRouteActionProvider provider = (MediaRouteActionProvider) MenuItemCompat.getActionProvider(item);
            if (provider != null) {
                provider.setDialogFactory(configuration.getMediaRouteDialogFactory());
            }
        }
        return item;
    }

    public void addSessionManagerListener(SessionManagerListener<CastSession> listener) {
        // Without the framework the listener is dropped and never fires.
        if (castContext != null) {
            castContext.getSessionManager().addSessionManagerListener(listener, CastSession.class);
        }
    }

    public void removeSessionManagerListener(SessionManagerListener<CastSession> listener) {
        if (castContext != null) {
            castContext.getSessionManager().removeSessionManagerListener(listener, CastSession.class);
        }
    }

    public void addVideoCastConsumer(VideoCastConsumer consumer) {
        // Null and duplicates are ignored, so a consumer added twice hears each event once and a
        // single remove takes it out.
        if (consumer != null && !consumers.contains(consumer)) {
            consumers.add(consumer);
        }
    }

    public void removeVideoCastConsumer(VideoCastConsumer consumer) {
        consumers.remove(consumer);
    }

    public void addProgressWatcher(ProgressWatcher watcher) {
        if (watcher != null && !progressWatchers.contains(watcher)) {
            progressWatchers.add(watcher);
        }
    }

    public void removeProgressWatcher(ProgressWatcher watcher) {
        progressWatchers.remove(watcher);
    }

    public void registerRemoteMediaCallback(RemoteMediaClient.Callback callback) {
        // Goes into the list so that later sessions get it, and onto the current client at once if
        // one is attached.
        remoteMediaCallbacks.add(callback);
        if (attachedClient != null) {
            attachedClient.registerCallback(callback);
        }
    }

    public void unregisterRemoteMediaCallback(RemoteMediaClient.Callback callback) {
        remoteMediaCallbacks.remove(callback);
        if (attachedClient != null) {
            attachedClient.unregisterCallback(callback);
        }
    }

    public void addProgressListener(RemoteMediaClient.ProgressListener listener) {
        // Added with the same one-second interval now and again on each later attach.
        progressListeners.add(listener);
        if (attachedClient != null) {
            attachedClient.addProgressListener(listener, PROGRESS_INTERVAL_MS);
        }
    }

    public void removeProgressListener(RemoteMediaClient.ProgressListener listener) {
        progressListeners.remove(listener);
        if (attachedClient != null) {
            attachedClient.removeProgressListener(listener);
        }
    }

    /** The media channel of the session, or null without one. */
    public RemoteMediaClient getRemoteMediaPlayer() {
        CastSession session = currentSession();
        // No connection or suspension check is made here, unlike remoteClient.
        return session == null ? null : session.getRemoteMediaClient();
    }

    private RemoteMediaClient remoteClient() throws TransientNetworkDisconnectionException, NoConnectionException {
        CastSession session = currentSession();
        // Suspension is checked first, so callers can tell a drop that may recover from a missing
        // session. No session, a session that is not connected, or a session without a media
        // client all throw NoConnectionException.
        if (session != null && session.isSuspended()) {
            throw new TransientNetworkDisconnectionException();
        }
        RemoteMediaClient client = session == null || !session.isConnected() ? null : session.getRemoteMediaClient();
        if (client == null) {
            throw new NoConnectionException();
        }
        return client;
    }

    /** The media channel for reading the last status (a suspended session still has it). */
    private RemoteMediaClient statusClient() throws NoConnectionException {
        RemoteMediaClient client = getRemoteMediaPlayer();
        if (client == null) {
            throw new NoConnectionException();
        }
        return client;
    }

    public boolean isRemoteMediaLoaded() throws TransientNetworkDisconnectionException, NoConnectionException {
        return remoteClient().hasMediaSession();
    }

    public boolean isRemoteMediaPlaying() throws TransientNetworkDisconnectionException, NoConnectionException {
        return remoteClient().isPlaying();
    }

    public boolean isRemoteMediaPaused() throws TransientNetworkDisconnectionException, NoConnectionException {
        return remoteClient().isPaused();
    }

    public MediaInfo getRemoteMediaInformation() throws TransientNetworkDisconnectionException, NoConnectionException {
        return remoteClient().getMediaInfo();
    }

    /** Milliseconds. */
    public long getCurrentMediaPosition() throws TransientNetworkDisconnectionException, NoConnectionException {
        // An estimate that the client extrapolates from its last status, not a fresh query to the
        // receiver.
        return remoteClient().getApproximateStreamPosition();
    }

    /** Milliseconds. */
    public long getMediaDuration() throws TransientNetworkDisconnectionException, NoConnectionException {
        return remoteClient().getStreamDuration();
    }

    /** A MediaStatus.PLAYER_STATE_* value. */
    public int getPlaybackStatus() throws NoConnectionException {
        // Goes through statusClient, so it still answers from the last status while the session is
        // suspended.
        return statusClient().getPlayerState();
    }

    /** A MediaStatus.IDLE_REASON_* value. */
    public int getIdleReason() throws NoConnectionException {
        return statusClient().getIdleReason();
    }

    public int getMediaQueueItemCount() throws NoConnectionException {
        MediaStatus status = statusClient().getMediaStatus();
        // A client with no status yet counts as an empty queue, so the result is 0.
        return status == null ? 0 : status.getQueueItemCount();
    }

    public void play() throws TransientNetworkDisconnectionException, NoConnectionException {
        remoteClient().play();
    }

    /** Plays from position (milliseconds). */
    public void play(int position) throws TransientNetworkDisconnectionException, NoConnectionException {
        // Same as seekAndPlay; the int position widens to the long that seek takes.
        seekAndPlay(position);
    }

    public void pause() throws TransientNetworkDisconnectionException, NoConnectionException {
        remoteClient().pause();
    }

    /** Seeks to position (milliseconds) and plays from there. */
    public void seekAndPlay(int position) throws TransientNetworkDisconnectionException, NoConnectionException {
        RemoteMediaClient client = remoteClient();
        // RESUME_STATE_PLAY makes the receiver play after the seek even if it was paused. For
        // example, 90000 starts playback at 1:30.
        client.seek(position, RemoteMediaClient.RESUME_STATE_PLAY);
    }

    public void loadMedia(MediaInfo media, boolean autoPlay, int position) throws TransientNetworkDisconnectionException, NoConnectionException {
        // Passes no track list, which leaves the active tracks unset.
        loadMedia(media, autoPlay, position, null);
    }

    /** Loads media on the receiver, from position (milliseconds), with the given tracks on. */
    public void loadMedia(MediaInfo media, boolean autoPlay, int position, long[] activeTracks) throws TransientNetworkDisconnectionException, NoConnectionException {
        // Example: autoPlay false with position 60000 loads the media paused at one minute.
        MediaLoadOptions.Builder options = new MediaLoadOptions.Builder().setAutoplay(autoPlay).setPlayPosition(position);
        if (activeTracks != null) {
            options.setActiveTrackIds(activeTracks);
        }
        remoteClient().load(media, options.build());
    }

    /** Loads a movie and keeps its titles for the cast notification (its ids travel in the media's custom data). */
    public void loadMediaWithMovieInfo(MediaInfo media, boolean autoPlay, int position, int albumContentsId, int contentsId,
                                       String imageUrl, String episodeTitle, String movieTitle)
            throws TransientNetworkDisconnectionException, NoConnectionException {
        // The load runs first, so if it throws, the titles of the earlier movie stay in place.
        loadMedia(media, autoPlay, position);
        this.episodeTitle = episodeTitle;
        this.movieTitle = movieTitle;
    }

    public String getEpisodeTitle() {
        return episodeTitle;
    }

    public String getMovieTitle() {
        return movieTitle;
    }

    /** The screen the cast notification opens (from the configuration), or null. */
    public Class<?> getTargetActivity() {
        return configuration.getTargetActivity();
    }

    /** Asks the receiver to show or hide subtitles (in a language). */
    public void sendSubttlRequest(SubttlRequest request) {
        // Goes through sendDataMessage, so without a connected session or a namespace the request
        // is only logged, not queued.
        sendDataMessage(request.createJsonString());
    }

    /** Asks the receiver for its subtitle state; the reply comes back as a data message. */
    public void sendCurrentSubttlStatusRequest() {
        try {
            // The request is the one-field JSON object {"proc":"subttl_status"}.
            sendDataMessage(new JSONObject().put("proc", "subttl_status").toString());
        } catch (JSONException e) {
            Log.e(TAG, "subttl_status", e);
        }
    }

    /** Sends a message on the custom namespace; without a session or a namespace nothing is sent. */
    private void sendDataMessage(String message) {
        CastSession session = currentSession();
        String namespace = namespace();
        // The message is sent only when all four checks pass. Otherwise it is logged at debug
        // level and the caller sees no exception.
        if (message == null || namespace == null || session == null || !session.isConnected()) {
            Log.d(TAG, "not sent (no session or namespace): " + message);
            return;
        }
        session.sendMessage(namespace, message);
    }

    /** The configured namespace, else the first one the cast options declare. */
    private String namespace() {
        // Example: configuration namespaces [a, b] with options [c] give a. An empty configuration
        // gives c. If both are empty the result is null, which turns custom messaging off.
        if (!configuration.getNamespaces().isEmpty()) {
            return configuration.getNamespaces().get(0);
        }
        if (castContext != null && !castContext.getCastOptions().getSupportedNamespaces().isEmpty()) {
            return castContext.getCastOptions().getSupportedNamespaces().get(0);
        }
        return null;
    }

    /** Hands the receiver's replies in a data message to the callback (the subtitle state reply carries "isDisplay"). */
    public void analyzeReceivedMessage(CustomMessageCallback callback, String message) {
        try {
            // A non-JSON message is only logged. A JSON message without "isDisplay" is ignored, so
            // the callback hears only the subtitle state reply.
            JSONObject json = new JSONObject(message);
            if (json.has("isDisplay")) {
                callback.getSubttlStatuCallback(json);
            }
        } catch (JSONException e) {
            Log.e(TAG, "not a JSON message: " + message);
        }
    }

    // ---- cast framework events → consumers, watchers, listeners

    private void attach(CastSession session) {
        RemoteMediaClient client = session.getRemoteMediaClient();
        // Hooks a client only when it differs from the attached one, so resuming with the same
        // client does not hook it twice. A different client first has the old one unhooked by
        // detach.
        if (client != null && client != attachedClient) {
            detach();
            attachedClient = client;
            client.registerCallback(mediaCallback);
            client.addProgressListener(progressListener, PROGRESS_INTERVAL_MS);
            // The registered callbacks and listeners follow the client, so they survive session
            // changes without being added again.
            for (RemoteMediaClient.Callback callback : remoteMediaCallbacks) {
                client.registerCallback(callback);
            }
            for (RemoteMediaClient.ProgressListener listener : progressListeners) {
                client.addProgressListener(listener, PROGRESS_INTERVAL_MS);
            }
        }
        // The message callback is set again on every attach, including resumes with the same
        // client.
        String namespace = namespace();
        if (namespace != null) {
            try {
                // Each message on the namespace reaches every consumer as raw text. Consumers can
                // hand it to analyzeReceivedMessage.
                session.setMessageReceivedCallbacks(namespace, (device, ns, message) -> {
                    for (VideoCastConsumer consumer : consumers) {
                        consumer.onDataMessageReceived(message);
                    }
                });
            } catch (Exception e) {
                // A failure to set up the channel is only logged; the session keeps working, just
                // without custom messages.
                Log.e(TAG, "message channel", e);
            }
        }
        // Each service starts only when its option is on and a class is set. Both are started on
        // every attach, including resumes, so a service's onStartCommand can run more than once
        // per session.
        startService(configuration.isNotificationEnabled(), configuration.getCustomNotificationService());
        startService(configuration.isAutoReconnectEnabled(), configuration.getCustomCastReconnectionService());
    }

    private void detach() {
        // detach leaves the registration lists intact, so the next attach can re-register
        // everything.
        if (attachedClient == null) {
            return;
        }
        attachedClient.unregisterCallback(mediaCallback);
        attachedClient.removeProgressListener(progressListener);
        for (RemoteMediaClient.Callback callback : remoteMediaCallbacks) {
            attachedClient.unregisterCallback(callback);
        }
        for (RemoteMediaClient.ProgressListener listener : progressListeners) {
            attachedClient.removeProgressListener(listener);
        }
        attachedClient = null;
    }

    private void startService(boolean enabled, Class<?> service) {
        if (enabled && service != null) {
            context.startService(new Intent(context, service));
        }
    }

    private void stopServices() {
        // Both configured services are stopped whether or not their options were on.
        if (configuration.getCustomNotificationService() != null) {
            context.stopService(new Intent(context, configuration.getCustomNotificationService()));
        }
        if (configuration.getCustomCastReconnectionService() != null) {
            context.stopService(new Intent(context, configuration.getCustomCastReconnectionService()));
        }
    }

    /**
     * Relays the attached client's status and metadata changes to the consumers. attach puts it on
     * each new client and detach removes it.
     */
    private final RemoteMediaClient.Callback mediaCallback = new RemoteMediaClient.Callback() {
        @Override
        public void onStatusUpdated() {
            for (VideoCastConsumer consumer : consumers) {
                consumer.onRemoteMediaPlayerStatusUpdated();
            }
        }

        @Override
        public void onMetadataUpdated() {
            for (VideoCastConsumer consumer : consumers) {
                consumer.onRemoteMediaPlayerMetadataUpdated();
            }
        }
    };

    private final RemoteMediaClient.ProgressListener progressListener = (progressMs, durationMs) -> {
        for (ProgressWatcher watcher : progressWatchers) {
            // Positions arrive as long milliseconds and are narrowed to int. For example, 65000 of
            // 5400000 calls setProgress(65000, 5400000).
            watcher.setProgress((int) progressMs, (int) durationMs);
        }
    };

    private final CastStateListener castStateListener = state -> {
        for (VideoCastConsumer consumer : consumers) {
            // NO_DEVICES_AVAILABLE becomes false and any other state true, the same rule
            // isAnyRouteAvailable uses.
            consumer.onCastAvailabilityChanged(state != CastState.NO_DEVICES_AVAILABLE);
        }
    };

    /**
     * Registered once in connectCastContext. It attaches on start and resume and detaches on end,
     * keeping attachedClient in step with the session.
     */
    private final SessionManagerListener<CastSession> sessionListener = new SessionManagerListener<CastSession>() {
        @Override
        public void onSessionStarting(CastSession session) {
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            // Attaching comes before the consumers are told, so a consumer that answers with a
            // command finds the client hooked. wasLaunched is true for a fresh start.
            attach(session);
            for (VideoCastConsumer consumer : consumers) {
                consumer.onApplicationConnected(session.getApplicationMetadata(), sessionId, true);
            }
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
            for (VideoCastConsumer consumer : consumers) {
                // The framework's error code goes as statusCode, with 0 for the string resource.
                consumer.onFailed(0, error);
            }
        }

        @Override
        public void onSessionEnding(CastSession session) {
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            // Listeners come off the old client and services stop before consumers react. Each
            // consumer then hears onApplicationDisconnected followed by onDisconnected.
            detach();
            stopServices();
            for (VideoCastConsumer consumer : consumers) {
                consumer.onApplicationDisconnected(error);
                consumer.onDisconnected();
            }
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            // A resume after a suspension reports onConnectivityRecovered. A resume with
            // wasSuspended false reports a connection with wasLaunched false.
            attach(session);
            for (VideoCastConsumer consumer : consumers) {
                if (wasSuspended) {
                    consumer.onConnectivityRecovered();
                } else {
                    consumer.onApplicationConnected(session.getApplicationMetadata(), session.getSessionId(), false);
                }
            }
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
            for (VideoCastConsumer consumer : consumers) {
                consumer.onFailed(0, error);
            }
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
            // Only reported: the client stays attached, and remoteClient throws
            // TransientNetworkDisconnectionException until the session resumes or ends.
            for (VideoCastConsumer consumer : consumers) {
                consumer.onConnectionSuspended(reason);
            }
        }
    };
}

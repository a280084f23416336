package com.brinoren.chromecast_sender_sdk_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.mediarouter.media.MediaRouteSelector;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.setting.JobSupport;
import com.brinoren.sfs.tenant.module.vod.activity.renewal.VodChromeCastActivity;
import com.brinoren.sfs.tenant.module.vod.fragment.VodDetailFragment;
import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.List;

import stubs.sfs.SfsServer;

/**
 * Chromecast (job 26) with a cast device. Robolectric has no Play services, whose cast module the
 * framework's CastContext and sessions are made in: the shadows below stand in for that module
 * (CastContext.getSharedInstance stays real, so the manifest's options provider gives the options),
 * the test's session manager starts a session as the framework's does, and Device stands in for
 * the cast device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CastJobTest.CastModule.class, CastJobTest.Sessions.class, CastJobTest.NoModuleSession.class, CastJobTest.NoModuleCastSession.class})
public class CastJobTest {

    private SfsServer server;

    @Before
    public void setUp() throws Exception {
        server = JobSupport.startServer();
    }

    @After
    public void tearDown() {
        JobSupport.stopServer(server);
    }

    /** A paying member with a cast session plays an episode from the VOD detail: the cast screen loads the server's play URL and title on the device. */
    @Test
    public void episodePlayedFromTheDetailLoadsOnTheCastDevice() throws Exception {
        server.setMemberStatus(JobSupport.memberNo(server), 1, "2099-12-31 00:00:00");
        try (ActivityController<TopActivity> top = Robolectric.buildActivity(TopActivity.class).setup()) {
            TopActivity activity = top.get();
            View root = activity.getWindow().getDecorView();
            JobSupport.await(() -> false, 1000);
            activity.startMyFragment(VodDetailFragment.createInstance(102));
            JobSupport.await(() -> recycler(root) != null && recycler(root).getAdapter().getItemCount() > 1, 5000);

            Device device = new Device(activity);
            Sessions sessions = Shadow.extract(CastContext.getSharedInstance(activity).getSessionManager());
            sessions.start(device);
            RecyclerView list = recycler(root);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            JobSupport.await(() -> JobSupport.shownTexts(root).contains("Episode 2"), 3000);
            JobSupport.tap(root, "Episode 2");
            Intent started = shadowOf(activity).getNextStartedActivity();
            while (started != null && !VodChromeCastActivity.class.getName().equals(started.getComponent().getClassName())) {
                started = shadowOf(activity).getNextStartedActivity();  // the first-run description the top screen opens comes before
            }
            assertNotNull(started);

            try (ActivityController<VodChromeCastActivity> cast = Robolectric.buildActivity(VodChromeCastActivity.class, started).setup()) {
                JobSupport.await(() -> !device.loaded.isEmpty(), 10000);
                assertEquals(1, device.loaded.size());
                MediaLoadRequestData load = device.loaded.get(0);
                assertEquals(server.base() + "/hls/102/index.m3u8", load.getMediaInfo().getContentId());
                assertEquals("Episode 2", load.getMediaInfo().getMetadata().getString(MediaMetadata.KEY_TITLE));
                assertEquals("102", load.getMediaInfo().getCustomData().getString("contents_id"));
            }
        }
    }

    private static RecyclerView recycler(View view) {
        if (!view.isShown()) return null;
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Stands in for the Play services cast module behind CastContext: keeps the options it is made with and a session manager. */
    @Implements(CastContext.class)
    public static class CastModule {
        private CastOptions options;
        private SessionManager sessions;

        @Implementation
        protected void __constructor__(Context context, CastOptions options, List<SessionProvider> providers) {
            this.options = options;
            this.sessions = new SessionManager(null, context);
        }

        @Implementation
        protected CastOptions getCastOptions() {
            return options;
        }

        @Implementation
        protected SessionManager getSessionManager() {
            return sessions;
        }

        @Implementation
        protected int getCastState() {
            return ((Sessions) Shadow.extract(sessions)).current == null ? CastState.NOT_CONNECTED : CastState.CONNECTED;
        }

        @Implementation
        protected void addCastStateListener(CastStateListener listener) {
        }

        @Implementation
        protected void setReceiverApplicationId(String applicationId) {
        }

        @Implementation
        protected MediaRouteSelector getMergedSelector() {
            return MediaRouteSelector.EMPTY;
        }
    }

    /** Stands in for the framework's session manager: start() tells the listeners a session started, as the framework does once a device is chosen. */
    @Implements(SessionManager.class)
    public static class Sessions {
        private final List<SessionManagerListener<CastSession>> listeners = new ArrayList<>();
        private CastSession current;

        @Implementation
        protected void __constructor__(com.google.android.gms.cast.framework.zzt module, Context context) {
        }

        @Implementation
        @SuppressWarnings("unchecked")
        protected <T extends Session> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> type) {
            listeners.add((SessionManagerListener<CastSession>) listener);
        }

        @Implementation
        protected <T extends Session> void removeSessionManagerListener(SessionManagerListener<T> listener, Class type) {
            listeners.remove(listener);
        }

        @Implementation
        protected CastSession getCurrentCastSession() {
            return current;
        }

        @Implementation
        protected Session getCurrentSession() {
            return current;
        }

        void start(CastSession session) {
            for (SessionManagerListener<CastSession> l : new ArrayList<>(listeners)) l.onSessionStarting(session);
            current = session;
            for (SessionManagerListener<CastSession> l : new ArrayList<>(listeners)) l.onSessionStarted(session, "session-1");
        }
    }

    /** A session's link to the cast module (none here). */
    @Implements(Session.class)
    public static class NoModuleSession {
        @Implementation
        protected void __constructor__(Context context, String category, String sessionId) {
        }
    }

    @Implements(CastSession.class)
    public static class NoModuleCastSession extends NoModuleSession {
        @Implementation
        protected void __constructor__(Context context, String category, String sessionId, CastOptions options,
                                       com.google.android.gms.internal.cast.zzq router, com.google.android.gms.cast.framework.media.internal.zzk notifications) {
        }
    }

    /** The cast device: a connected session whose media client keeps what it is told to load. */
    private static final class Device extends CastSession {
        final List<MediaLoadRequestData> loaded = new ArrayList<>();
        private final Client client = new Client();

        Device(Context context) {
            super(context, "cast", "session-1", CastContext.getSharedInstance(context).getCastOptions(), null, null);
        }

        @Override
        public boolean isConnected() {
            return true;
        }

        @Override
        public boolean isSuspended() {
            return false;
        }

        @Override
        public RemoteMediaClient getRemoteMediaClient() {
            return client;
        }

        @Override
        public ApplicationMetadata getApplicationMetadata() {
            return null;
        }

        @Override
        public void setMessageReceivedCallbacks(String namespace, Cast.MessageReceivedCallback callback) {
        }

        @Override
        public PendingResult<Status> sendMessage(String namespace, String message) {
            return null;
        }

        private final class Client extends RemoteMediaClient {
            Client() {
                // the media channel the framework gives a session's client (no receiver behind it here)
                super(new com.google.android.gms.cast.internal.zzah(null));
            }

            @Override
            public PendingResult<MediaChannelResult> load(MediaLoadRequestData request) {
                loaded.add(request);
                return null;
            }

            @Override
            public boolean addProgressListener(ProgressListener listener, long periodMs) {
                return true;
            }

            @Override
            public void removeProgressListener(ProgressListener listener) {
            }
        }
    }
}

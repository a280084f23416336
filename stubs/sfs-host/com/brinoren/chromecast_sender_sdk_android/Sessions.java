/*
 * Stands in for the cast framework's session manager (made in Play services' cast module): start() tells the
 * listeners a session started, as the framework does once a device is chosen. A shadow for CastJobTest.
 */
package com.brinoren.chromecast_sender_sdk_android;

import android.content.Context;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(SessionManager.class)
public class Sessions {
    private final List<SessionManagerListener<CastSession>> listeners = new ArrayList<>();
    CastSession current;

    @Implementation
    protected void __constructor__(com.google.android.gms.cast.framework.zzt module, Context context) {
    }

    /**
     * Ignores the session type, so every listener hears each CastSession start; the framework
     * keeps listeners per session class.
     */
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

/*
 * Stands in for the Play services cast module behind CastContext (Robolectric has no Play services): keeps the
 * options it is made with and a session manager. CastContext.getSharedInstance stays real. A shadow for CastJobTest.
 */
package com.brinoren.chromecast_sender_sdk_android;

import android.content.Context;

import androidx.mediarouter.media.MediaRouteSelector;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionProvider;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.util.List;

@Implements(CastContext.class)
public class CastModule {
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

    /**
     * Ignores the listener, so it never hears a cast state change, unlike CastContext, which calls
     * it on each change.
     */
    @Implementation
    protected void addCastStateListener(CastStateListener listener) {
    }

    @Implementation
    protected void setReceiverApplicationId(String applicationId) {
    }

    @Implementation
    protected MediaRouteSelector getMergedSelector() {
        // An empty selector, unlike CastContext's, which is built for the receiver app.
        return MediaRouteSelector.EMPTY;
    }
}

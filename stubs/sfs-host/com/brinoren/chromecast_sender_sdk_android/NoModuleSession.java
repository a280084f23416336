/*
 * Stands in for a session's link to Play services' cast module (none here): Session's constructor makes none.
 * A shadow for CastJobTest.
 */
package com.brinoren.chromecast_sender_sdk_android;

import android.content.Context;

import com.google.android.gms.cast.framework.Session;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Session.class)
public class NoModuleSession {
    @Implementation
    protected void __constructor__(Context context, String category, String sessionId) {
    }
}

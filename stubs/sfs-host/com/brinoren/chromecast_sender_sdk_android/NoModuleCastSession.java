/*
 * Stands in for a cast session's link to Play services' cast module (none here): CastSession's constructor makes
 * none. A shadow for CastJobTest.
 */
package com.brinoren.chromecast_sender_sdk_android;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.CastSession;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CastSession.class)
public class NoModuleCastSession extends NoModuleSession {
    @Implementation
    protected void __constructor__(Context context, String category, String sessionId, CastOptions options,
                                   com.google.android.gms.internal.cast.zzq router, com.google.android.gms.cast.framework.media.internal.zzk notifications) {
    }
}

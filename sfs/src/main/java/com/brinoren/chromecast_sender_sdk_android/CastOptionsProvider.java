package com.brinoren.chromecast_sender_sdk_android;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;

import java.util.Collections;
import java.util.List;

/**
 * The cast framework's options for the app, named in the manifest (OPTIONS_PROVIDER_CLASS_NAME);
 * CastContext makes it by name. The receiver application and the message namespace are the ones
 * the app's cast configuration names (SFSCastNotificationService / SFSCastReconnectionService).
 */
public class CastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context context) {
        return new CastOptions.Builder()
                .setReceiverApplicationId("CAST_APP_ID")
                .setSupportedNamespaces(Collections.singletonList("urn:x-cast:com.b-ch.ccastdev"))
                .build();
    }

    /** No session providers beyond the cast one. */
    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        return null;
    }
}

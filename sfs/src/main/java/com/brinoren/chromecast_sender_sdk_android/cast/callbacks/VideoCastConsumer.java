package com.brinoren.chromecast_sender_sdk_android.cast.callbacks;

import com.google.android.gms.cast.ApplicationMetadata;

/** Cast events that ChromeCastManager passes to the screens. */
public interface VideoCastConsumer {

    void onApplicationConnected(ApplicationMetadata appMetadata, String sessionId, boolean wasLaunched);

    void onApplicationDisconnected(int errorCode);

    void onDisconnected();

    void onConnectionSuspended(int cause);

    void onConnectivityRecovered();

    void onCastAvailabilityChanged(boolean castPresent);

    /** resourceId: a string resource describing the failure, or 0. */
    void onFailed(int resourceId, int statusCode);

    void onRemoteMediaPlayerStatusUpdated();

    void onRemoteMediaPlayerMetadataUpdated();

    /** A message of the receiver on the custom namespace. */
    void onDataMessageReceived(String message);
}

/*
 * Lets a screen register with ChromeCastManager.addVideoCastConsumer while handling only a few
 * events, since each method returns without doing anything.
 */
package com.brinoren.chromecast_sender_sdk_android.cast.callbacks;

import com.google.android.gms.cast.ApplicationMetadata;

/** A VideoCastConsumer that ignores every event; screens override the ones they need. */
public class VideoCastConsumerImpl implements VideoCastConsumer {

    @Override
    public void onApplicationConnected(ApplicationMetadata appMetadata, String sessionId, boolean wasLaunched) {
    }

    @Override
    public void onApplicationDisconnected(int errorCode) {
    }

    @Override
    public void onDisconnected() {
    }

    @Override
    public void onConnectionSuspended(int cause) {
    }

    @Override
    public void onConnectivityRecovered() {
    }

    @Override
    public void onCastAvailabilityChanged(boolean castPresent) {
    }

    @Override
    public void onFailed(int resourceId, int statusCode) {
    }

    @Override
    public void onRemoteMediaPlayerStatusUpdated() {
    }

    @Override
    public void onRemoteMediaPlayerMetadataUpdated() {
    }

    /**
     * Left empty, so a subclass that wants the receiver's replies must override it and can pass
     * the text to ChromeCastManager.analyzeReceivedMessage.
     */
    @Override
    public void onDataMessageReceived(String message) {
    }
}

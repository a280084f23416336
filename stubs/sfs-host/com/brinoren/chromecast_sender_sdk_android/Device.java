/*
 * Stands in for the cast device (Chromecast): a connected session whose media client keeps what it is told to load.
 * Used by CastJobTest.
 */
package com.brinoren.chromecast_sender_sdk_android;

import android.content.Context;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.Cast;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

final class Device extends CastSession {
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

    /**
     * Returns null rather than a PendingResult, and sends nothing.
     */
    @Override
    public PendingResult<Status> sendMessage(String namespace, String message) {
        return null;
    }

    private final class Client extends RemoteMediaClient {
        Client() {
            // the media channel the framework gives a session's client (no receiver behind it here)
            super(new com.google.android.gms.cast.internal.zzah(null));
        }

        /**
         * Records the request and returns null, where the real client returns a PendingResult;
         * nothing reaches a receiver.
         */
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

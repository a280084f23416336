/*
 * Stands in for a cast device (Chromecast): a connected session whose media client keeps what it is told to load
 * and, when the test finishes the media, tells its callbacks, as a receiver's status would. Used by CastJobTest.
 */
package com.oblara.ttfc.start;

import android.content.Context;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.oblara.ttfc.util.CastOptionsProvider;
import java.util.ArrayList;
import java.util.List;

final class Device extends CastSession {
  final List<MediaLoadRequestData> loaded = new ArrayList<>();
  private final Client client = new Client();

  Device(Context context) {
    super(context, "cast", "session-1", new CastOptionsProvider().getCastOptions(context), null, null);
  }

  @Override
  public boolean isConnected() {
    return true;
  }

  @Override
  public RemoteMediaClient getRemoteMediaClient() {
    return client;
  }

  void finish() {
    client.state = MediaStatus.PLAYER_STATE_IDLE;
    client.idleReason = MediaStatus.IDLE_REASON_FINISHED;
    for (RemoteMediaClient.Callback c : new ArrayList<>(client.callbacks)) c.onStatusUpdated();
  }

  private final class Client extends RemoteMediaClient {
    final List<Callback> callbacks = new ArrayList<>();
    int state = MediaStatus.PLAYER_STATE_IDLE;
    int idleReason = MediaStatus.IDLE_REASON_NONE;

    Client() {
      // the media channel the framework gives a session's client (no receiver behind it here)
      super(new com.google.android.gms.cast.internal.zzas(null));
    }

    @Override
    public PendingResult<MediaChannelResult> load(MediaLoadRequestData request) {
      loaded.add(request);
      state = MediaStatus.PLAYER_STATE_PLAYING;
      idleReason = MediaStatus.IDLE_REASON_NONE;
      return null;
    }

    @Override
    public int getPlayerState() {
      return state;
    }

    @Override
    public int getIdleReason() {
      return idleReason;
    }

    @Override
    public void registerCallback(Callback callback) {
      // null while the framework's constructor registers its own media queue: only the app's callbacks are kept
      if (callbacks != null) callbacks.add(callback);
    }

    @Override
    public void unregisterCallback(Callback callback) {
      callbacks.remove(callback);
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

package com.brinoren.chromecast_sender_sdk_android.widgets;

/** Told the remote media's position while it plays (both in milliseconds). */
public interface ProgressWatcher {

    void setProgress(int progress, int durationInMs);
}

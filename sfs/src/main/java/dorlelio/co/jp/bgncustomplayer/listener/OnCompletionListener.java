package dorlelio.co.jp.bgncustomplayer.listener;

import dorlelio.co.jp.bgncustomplayer.BgnExoPlayer;

/**
 * Callback fired when playback reaches the end of the media. It receives the player that finished.
 */
public interface OnCompletionListener {
    /**
     * Called when end of a media source has been reached during playback.
     *
     * @param mp The {@link BgnExoPlayer} that reached the end of the file.
     */
    void onCompletion(BgnExoPlayer mp);

}

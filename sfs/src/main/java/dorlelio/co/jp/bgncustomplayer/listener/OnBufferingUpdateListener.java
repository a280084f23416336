package dorlelio.co.jp.bgncustomplayer.listener;

import dorlelio.co.jp.bgncustomplayer.BgnExoPlayer;

/**
 * Buffering progress callback. The player that reported the update is passed as the first
 * argument.
 */
public interface OnBufferingUpdateListener {
    /**
     * Called to update the buffering status of a media stream.
     *
     * @param mp The {@link BgnExoPlayer} the update pertains to.
     * @param percent The percentage of the content that has been buffered.
     */
    void onBufferingUpdate(BgnExoPlayer mp, int percent);
}

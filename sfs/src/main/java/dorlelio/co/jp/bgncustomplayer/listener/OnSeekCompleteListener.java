package dorlelio.co.jp.bgncustomplayer.listener;

import dorlelio.co.jp.bgncustomplayer.BgnExoPlayer;

/**
 * Callback fired when a seek issued on the given player has finished.
 */
public interface OnSeekCompleteListener {
    /**
     * Called to indicate the completion of a seek operation.
     *
     * @param mp The {@link BgnExoPlayer} that issued the seek operation.
     */
    public void onSeekComplete(BgnExoPlayer mp);
}

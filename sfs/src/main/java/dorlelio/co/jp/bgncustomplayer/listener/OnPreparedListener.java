package dorlelio.co.jp.bgncustomplayer.listener;

import dorlelio.co.jp.bgncustomplayer.BgnExoPlayer;

/**
 * Callback fired once the player is ready for playback. It receives that player.
 */
public interface OnPreparedListener {
    /**
     * Called when the media file is ready for playback.
     *
     * @param mp The {@link BgnExoPlayer} that is ready for playback.
     */
    void onPrepared(BgnExoPlayer mp);
}

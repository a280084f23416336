package dorlelio.co.jp.bgncustomplayer.listener;

import dorlelio.co.jp.bgncustomplayer.BgnExoPlayer;

/**
 * Callback for a change in video frame size. Width and height are in pixels.
 */
public interface OnVideoSizeChangedListener {
    /**
     * Called to indicate a video size change.
     *
     * @param bgnExoPlayer The {@link BgnExoPlayer} the video size pertains to.
     * @param width The frame width in pixels.
     * @param height The frame height in pixels.
     */
    public void onVideoSizeChanged(BgnExoPlayer bgnExoPlayer, int width, int height);

}

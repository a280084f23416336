package dorlelio.co.jp.bgncustomplayer.listener;

import dorlelio.co.jp.bgncustomplayer.BgnExoPlayer;

/**
 * Paired callbacks that turn user operation on or off for the given player.
 */
public interface OnKeyEnableListener {
    /**
     * Called to enable user operation
     *
     * @param mp The {@link BgnExoPlayer} that information of enabling user operation.
     */
    void onKeyEnable(BgnExoPlayer mp);

    /**
     * Called to disable user operation
     *
     * @param mp The {@link BgnExoPlayer} that information of disabling user operation.
     */
    void onKeyDisable(BgnExoPlayer mp);

}

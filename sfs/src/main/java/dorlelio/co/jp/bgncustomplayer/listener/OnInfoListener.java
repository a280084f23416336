package dorlelio.co.jp.bgncustomplayer.listener;

import dorlelio.co.jp.bgncustomplayer.BgnExoPlayer;

/**
 * Info or warning callback. It uses the same what/extra code pair and handled-flag return as the
 * error callback.
 */
public interface OnInfoListener {
    /**
     * Called to indicate an info or a warning.
     *
     * @param mp The {@link BgnExoPlayer} the info pertains to.
     * @param what The type of info or warning.
     * @param extra An extra code, specific to the info.
     * @return True if the method handled the info, false if it didn't.
     */
    boolean onInfo(BgnExoPlayer mp, int what, int extra);
}

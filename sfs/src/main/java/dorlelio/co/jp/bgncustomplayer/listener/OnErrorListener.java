package dorlelio.co.jp.bgncustomplayer.listener;

import dorlelio.co.jp.bgncustomplayer.BgnExoPlayer;

/**
 * Error callback. The boolean return reports whether the implementation handled the error; what
 * and extra are codes.
 */
public interface OnErrorListener {
    /**
     * Called to indicate an error.
     *
     * @param mp The {@link BgnExoPlayer} the error pertains to.
     * @param what The type of error that has occurred.
     * @param extra An extra code, specific to the error.
     * @return True if the method handled the error, false if it didn't.
     */
    boolean onError(BgnExoPlayer mp, int what, int extra);
}

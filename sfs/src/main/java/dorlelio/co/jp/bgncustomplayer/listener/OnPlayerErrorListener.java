package dorlelio.co.jp.bgncustomplayer.listener;

import dorlelio.co.jp.bgncustomplayer.BgnExoPlayer;

/**
 * Error callback that carries a message string in place of a second int code, and returns whether
 * it was handled.
 */
public interface OnPlayerErrorListener {
    /**
     * Called to indicate an error.
     *
     * @param mp The {@link BgnExoPlayer} the error pertains to.
     * @param what The type of error that has occurred.
     * @param msg The error message.
     *
     * @return True if the method handled the error, false if it didn't.
     */
    boolean onPlayerError(BgnExoPlayer mp, int what, String msg);
}

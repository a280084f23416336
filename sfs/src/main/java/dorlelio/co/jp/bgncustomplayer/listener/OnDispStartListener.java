package dorlelio.co.jp.bgncustomplayer.listener;

import dorlelio.co.jp.bgncustomplayer.BgnExoPlayer;

/**
 * Display-start callback. Only the player is passed; it carries no position or size.
 */
public interface OnDispStartListener {
    /**
     * 表示開始時に呼び出される
     * @param mp 対象の {@link BgnExoPlayer}
     */
    void onDispStart(BgnExoPlayer mp);

}

package com.brinoren.sfs.tenant.module.vod.task.listener;

/**
 * ノンストップ再生中の例外を検知するためのリスナー
 */
public interface PlayerParamOnExceptionListener {
    /**
     * シームレス再生中に例外が発生した時に呼び出される
     */
    public void exceptionOccurredInNonStopPlay();
}

/*
 * Callback set for a completion-download request: an implementer receives either an exception, a
 * base response bean in the maintenance case, or a CompletionDownloadResponseBean on a normal
 * response.
 */
package com.brinoren.sfs.libapi.task.listener;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.CompletionDownloadResponseBean;

public interface CompletionDownloadTaskListener {

	/**
     * Exception発生時の処理
     * @param e 例外
     */
    public void completionDownloadOnException(Exception e);

    /**
     * メンテナンス中の処理
     * @param responseBean Beanクラス
     */
    public void completionDownloadOnMentenance(BaseResponseBean responseBean);

    /**
     * 正常レスポンス時の処理
     * @param responseBean Beanクラス
     */
    public void completionDownloadOnResponse(CompletionDownloadResponseBean responseBean);
}

/*
 * Fetches a caption document off the main thread from the url given to execute, writes its
 * document to the SubttlManager's cache file, and then hands either the response or the caught
 * exception to the listener on the main thread. The exception field is set in the background and
 * read afterwards, so each instance serves one execution.
 */
package com.evtato.sdk.broker;

import android.os.AsyncTask;

import com.evtato.bean.response.CaptionResponseBean;
import com.evtato.net.CaptionRequestHelper;
import com.evtato.sdk.broker.listener.GetCaptionTaskListener;

/**
 * 字幕ファイル取得タスク: fetches the caption document, caches it in the manager's file and reports
 * its languages.
 */
class GetCaptionTask extends AsyncTask<String, Void, CaptionResponseBean> {
    private final SubttlManager subttlManager;
    private GetCaptionTaskListener _listener;
    private Exception _exception;

    GetCaptionTask(SubttlManager subttlManager) {
        this.subttlManager = subttlManager;
    }

    public void setGetCaptionTaskListener(GetCaptionTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected CaptionResponseBean doInBackground(String... url) {
        try {
            CaptionResponseBean ret = CaptionRequestHelper.getSubtitleLanguages(url[0]);
            // ローカルキャッシュファイル生成
            subttlManager.createCacheFile(ret.getSubttlDoc());
            return ret;
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(CaptionResponseBean result) {
        // With no listener set, the result and any exception are dropped.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            _listener.getCaptionTaskOnResponse(result);
        } else {
            _listener.getCaptionTaskOnException(_exception);
        }
    }
}

/*
 * Reads, through SubttlManager.getSubtitleList, the caption lines of the language given to execute
 * on a background thread. It then reports them to the listener on the main thread, or reports the
 * exception caught while reading them.
 */
package com.evtato.sdk.broker;

import android.os.AsyncTask;

import com.evtato.bean.response.CaptionResponseBean.TextlineAttr;
import com.evtato.sdk.broker.listener.GetSubttlListTaskListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 字幕リスト取得タスク: reads the lines of one language from the cached caption file.
 */
class GetSubttlListTask extends AsyncTask<String, Void, List<TextlineAttr>> {
    private final SubttlManager subttlManager;
    private GetSubttlListTaskListener _listener;
    private Exception _exception;
    private String lang;

    GetSubttlListTask(SubttlManager subttlManager) {
        this.subttlManager = subttlManager;
    }

    public void setGetSubttlListTaskListener(GetSubttlListTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected List<TextlineAttr> doInBackground(String... params) {
        try {
            // The language is kept in a field because onPostExecute receives only the list and
            // needs the language to key the map.
            lang = params[0];
            return subttlManager.getSubtitleList(lang);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(List<TextlineAttr> result) {
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            // The map always holds exactly one entry, from the requested language to its list.
            Map<String, List<TextlineAttr>> ret = new HashMap<String, List<TextlineAttr>>();
            ret.put(lang, result);
            _listener.getSubttlListTaskOnResponse(ret);
        } else {
            _listener.getSubttlListTaskOnException(_exception);
        }
    }
}

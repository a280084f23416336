/*
 * Requests the collection list in the background and passes the outcome to a listener on the main
 * thread, giving at most one callback per run.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.renewal.GetCollectionListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetCollectionListV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetCollectionListV2TaskListener;

/**
 * GetCollectionListV2 API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class GetCollectionListV2Task extends AsyncTask<GetCollectionListV2RequestBean, Void, GetCollectionListV2ResponseBean> {
    private GetCollectionListV2TaskListener _listener;
    private Exception _exception;

    /**
     * Only stores the listener; nothing is sent until onPostExecute, so setting it after execute
     * but before completion still delivers the result.
     */
    public void set_listener(GetCollectionListV2TaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected GetCollectionListV2ResponseBean doInBackground(GetCollectionListV2RequestBean... params) {
        try {
            return APIRequestHelper.fetchGetCollectionListV2(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(GetCollectionListV2ResponseBean result) {
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            // isMemtenance on the fetched bean separates maintenance from normal data; the same
            // bean goes to either callback, typed as the base class for maintenance.
            if (result.isMemtenance()) {
                _listener.GetCollectionListV2OnMaintenance(result);
            } else {
                _listener.GetCollectionListV2OnResponse(result);
            }
        } else {
            _listener.GetCollectionListV2OnException(_exception);
        }
    }
}

/*
 * Calls the GetAppstartImage API off the main thread, then on the main thread routes the outcome
 * to one listener method: exception if the call threw, maintenance if the bean says so, plain
 * response otherwise.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.renewal.GetAppstartImageRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetAppstartImageResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetAppstartImageTaskListener;

/**
 * GetAppstartImage API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class GetAppstartImageTask extends AsyncTask<GetAppstartImageRequestBean, Void, GetAppstartImageResponseBean> {
    private GetAppstartImageTaskListener _listener;
    /**
     * Non-null only when the background call threw; it decides the branch taken in onPostExecute.
     */
    private Exception _exception;

    public void set_listener(GetAppstartImageTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected GetAppstartImageResponseBean doInBackground(GetAppstartImageRequestBean... params) {
        try {
            // Only the first request bean is used; calling execute with none throws
            // ArrayIndexOutOfBoundsException, which is caught and reported as an exception.
            return APIRequestHelper.fetchGetAppstartImage(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(GetAppstartImageResponseBean result) {
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.GetAppstartImageMaintenance(result);
            } else {
                _listener.GetAppstartImageResponse(result);
            }
        } else {
            _listener.GetAppstartImageException(_exception);
        }
    }
}

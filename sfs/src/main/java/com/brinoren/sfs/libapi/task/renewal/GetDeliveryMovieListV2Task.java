/*
 * Wraps a GetDeliveryMovieListV2 fetch in a one-shot AsyncTask. The request bean goes to
 * APIRequestHelper on a worker thread, and the response or the failure comes back to the listener
 * on the main thread. An AsyncTask instance can execute only once, so _exception is never reset.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.renewal.GetDeliveryMovieListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetDeliveryMovieListV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetDeliveryMovieListV2TaskListener;

/**
 * GetDeliveryMovieListV2 API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class GetDeliveryMovieListV2Task extends AsyncTask<GetDeliveryMovieListV2RequestBean, Void, GetDeliveryMovieListV2ResponseBean> {
    private GetDeliveryMovieListV2TaskListener _listener;
    private Exception _exception;

    public void set_listener(GetDeliveryMovieListV2TaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected GetDeliveryMovieListV2ResponseBean doInBackground(GetDeliveryMovieListV2RequestBean... params) {
        try {
            // The helper's bean becomes the task result. On any exception the result is null and
            // the failure is kept in _exception.
            return APIRequestHelper.fetchGetDeliveryMovieListV2(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(GetDeliveryMovieListV2ResponseBean result) {
        // Nothing is reported when no listener is set.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.GetDeliveryMovieListV2OnMaintenance(result);
            } else {
                _listener.GetDeliveryMovieListV2OnResponse(result);
            }
        } else {
            _listener.GetDeliveryMovieListV2OnException(_exception);
        }
    }
}

/*
 * Fetches the SFSUnbindBNID response off the main thread through APIRequestHelper and keeps any
 * thrown exception in a field. onPostExecute then hands the outcome to exactly one listener
 * callback: the exception, a maintenance reply, or the normal response.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.SFSUnbindBNIDRequestBean;
import com.brinoren.sfs.libapi.bean.response.SFSUnbindBNIDResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.SFSUnbindBNIDTaskListener;

/**
 * SFSUnbindBNID API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class SFSUnbindBNIDTask extends AsyncTask<SFSUnbindBNIDRequestBean, Void, SFSUnbindBNIDResponseBean> {
    private SFSUnbindBNIDTaskListener _listener;
    /**
     * Written only in doInBackground's catch. When it is non-null, result is null and the
     * exception callback is chosen.
     */
    private Exception _exception;

    public void setListener(SFSUnbindBNIDTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected SFSUnbindBNIDResponseBean doInBackground(SFSUnbindBNIDRequestBean... params) {
        try {
            // Only the first bean is sent. execute() with no beans throws here, and the catch
            // turns that into an exception callback.
            return APIRequestHelper.fetcSFSUnbindBNID(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(SFSUnbindBNIDResponseBean result) {
        // If no listener was set by the time the task finishes, the result is dropped without
        // notice.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.SFSUnbindBNIDOnMentenance(result);
            } else {
                _listener.SFSUnbindBNIDOnResponse(result);
            }
        } else {
            _listener.SFSUnbindBNIDOnException(_exception);
        }
    }
}

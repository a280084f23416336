/*
 * Runs the goods-detail fetch for one request bean on a background thread, then on the main thread
 * hands the outcome to one of three listener callbacks: maintenance, normal response or exception.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.renewal.GetGoodsDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetGoodsDetailResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetGoodsDetailTaskListener;

/**
 * GetGoodsDetail API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class GetGoodsDetailTask extends AsyncTask<GetGoodsDetailRequestBean, Void, GetGoodsDetailResponseBean> {
    private GetGoodsDetailTaskListener _listener;
    /**
     * Written by doInBackground when the fetch throws; once it is set, onPostExecute reports the
     * exception instead of the result.
     */
    private Exception _exception;

    public void set_listener(GetGoodsDetailTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected GetGoodsDetailResponseBean doInBackground(GetGoodsDetailRequestBean... params) {
        try {
            // Only the first bean passed to execute is sent; any others are ignored.
            return APIRequestHelper.fetchGetGoodsDetail(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(GetGoodsDetailResponseBean result) {
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.GetGoodsDetailMaintenance(result);
            } else {
                _listener.GetGoodsDetailResponse(result);
            }
        } else {
            _listener.GetGoodsDetailException(_exception);
        }
    }
}

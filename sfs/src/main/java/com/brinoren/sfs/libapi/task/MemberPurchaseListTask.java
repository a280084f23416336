/*
 * Fetches the member purchase list on a worker thread and hands it to one listener on the main
 * thread. The helper method it calls, fetchMemberPurchase, and the callbacks, memberPurchaseOn*,
 * use shorter names than the class. doInBackground stores any failure in _exception. onPostExecute
 * routes to the exception, maintenance or response callback.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.MemberPurchaseListRequestBean;
import com.brinoren.sfs.libapi.bean.response.MemberPurchaseListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.MemberPurchaseListTaskListener;

/**
 * MemberPurchaseList API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class MemberPurchaseListTask extends AsyncTask<MemberPurchaseListRequestBean, Void, MemberPurchaseListResponseBean> {
    private MemberPurchaseListTaskListener _listener;
    private Exception _exception;

    public void setListener(MemberPurchaseListTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected MemberPurchaseListResponseBean doInBackground(MemberPurchaseListRequestBean... params) {
        try {
            // Only the first request bean is sent. Any exception from the fetch, including from an
            // empty argument list, is captured rather than thrown.
            return APIRequestHelper.fetchMemberPurchase(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(MemberPurchaseListResponseBean result) {
        if (_listener == null) {
            return;
        }
        // The exception check comes first because result is null whenever an exception was caught,
        // and isMemtenance cannot be called on it.
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.memberPurchaseOnMentenance(result);
            } else {
                _listener.memberPurchaseOnResponse(result);
            }
        } else {
            _listener.memberPurchaseOnException(_exception);
        }
    }
}

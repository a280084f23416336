/*
 * Requests member certification through APIRequestHelper on a worker thread and delivers the
 * result to one listener on the main thread. A thrown exception is held in _exception and the
 * worker returns null. onPostExecute reports the exception if there is one, otherwise the
 * maintenance or normal response according to isMemtenance.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.MemberCertRequestBean;
import com.brinoren.sfs.libapi.bean.response.MemberCertResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.MemberCertTaskListener;

/**
 * MemberCert API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class MemberCertTask extends AsyncTask<MemberCertRequestBean, Void, MemberCertResponseBean> {
    private MemberCertTaskListener _listener;
    private Exception _exception;

    public void setListener(MemberCertTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected MemberCertResponseBean doInBackground(MemberCertRequestBean... params) {
        try {
            // Exceptions are not rethrown. They surface only through memberCertOnException, so a
            // caller that sets no listener never learns of a failure.
            return APIRequestHelper.fetchMemberCert(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(MemberCertResponseBean result) {
        // Exactly one callback fires per completed task, or none if the listener is null or the
        // task was cancelled.
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.memberCertOnMentenance(result);
            } else {
                _listener.memberCertOnResponse(result);
            }
        } else {
            _listener.memberCertOnException(_exception);
        }
    }
}

/*
 * Runs APIRequestHelper.fetchContactType on a worker thread. On the main thread it hands the
 * outcome to exactly one listener callback: maintenance, response, or exception.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import com.brinoren.sfs.libapi.bean.request.ContactTypeRequestBean;
import com.brinoren.sfs.libapi.bean.response.ContactTypeResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.ContactTypeTaskListener;

/**
 * ContactType API をバックグラウンドで呼び出し、結果をメインスレッドでリスナーに渡す.
 */
public class ContactTypeTask extends AsyncTask<ContactTypeRequestBean, Void, ContactTypeResponseBean> {
    private ContactTypeTaskListener _listener;
    /**
     * Set in doInBackground and checked in onPostExecute. AsyncTask runs these in order, so the
     * check sees it.
     */
    private Exception _exception;

    public void setListener(ContactTypeTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected ContactTypeResponseBean doInBackground(ContactTypeRequestBean... params) {
        // Only params[0] is sent. Any failure is kept in _exception, and null is returned.
        try {
            return APIRequestHelper.fetchContactType(params[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(ContactTypeResponseBean result) {
        // Without a listener nothing is reported.
        if (_listener == null) {
            return;
        }
        // An exception takes priority. Otherwise isMemtenance chooses between the maintenance and
        // the response callback.
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.contactTypeOnMentenance(result);
            } else {
                _listener.contactTypeOnResponse(result);
            }
        } else {
            _listener.contactTypeOnException(_exception);
        }
    }
}

/*
 * Runs APIRequestHelper.fetchContentsList in the background and delivers the result to a listener
 * on the UI thread. A thrown exception is stored and null is returned, so the callback step checks
 * the stored exception before touching the response. With no exception, isMemtenance() decides
 * between the maintenance callback and the normal one.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.ContentsListRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.ContentsListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.ContentsListTaskListener;

public class ContentsListTask extends AsyncTask<ContentsListRequestBean, Void, ContentsListResponseBean> {

    private ContentsListTaskListener _listener;
    private Exception _exception;

    /**
     * Call before completion; a null listener makes onPostExecute return without notifying.
     */
    public void setListener(ContentsListTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected ContentsListResponseBean doInBackground(ContentsListRequestBean... contentsListRequestBeen) {
        try {
            return APIRequestHelper.fetchContentsList(contentsListRequestBeen[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

	@Override
	protected void onPostExecute(ContentsListResponseBean response) {
        if (this._listener == null) return;
        if (this._exception == null) {
        	if (response.isMemtenance()) this._listener.ContentsListOnMentenance(response);
        	  else this._listener.ContentsListOnResponse(response);
        }
        else this._listener.ContentsListOnException(_exception);
	}

}

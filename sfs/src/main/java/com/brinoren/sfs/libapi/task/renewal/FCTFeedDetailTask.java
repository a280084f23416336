/*
 * Runs APIRequestHelper.fetchFCTFeedDetail in the background and notifies a listener on the UI
 * thread. The failure is carried from doInBackground to onPostExecute in _exception, which is
 * checked before the response. Without an exception, the bean goes to the maintenance callback or
 * the normal one depending on isMemtenance().
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.FCTFeedDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.FCTFeedDetailResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.FCTFeedDetailTaskListener;

public class FCTFeedDetailTask extends AsyncTask<FCTFeedDetailRequestBean, Void, FCTFeedDetailResponseBean> {

    private FCTFeedDetailTaskListener _listener;
    private Exception _exception;

    public void setListener(FCTFeedDetailTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected FCTFeedDetailResponseBean doInBackground(FCTFeedDetailRequestBean... fctFeedDetailRequestBeen) {
        try {
            // Passes only the first bean; calling execute with none throws here and takes the
            // exception path.
            return APIRequestHelper.fetchFCTFeedDetail(fctFeedDetailRequestBeen[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

	@Override
	protected void onPostExecute(FCTFeedDetailResponseBean response) {
        if (this._listener == null) return;
        if (this._exception == null) {
        	if (response.isMemtenance()) this._listener.FCTFeedDetailOnMentenance(response);
        	  else this._listener.FCTFeedDetailOnResponse(response);
        }
        else this._listener.FCTFeedDetailOnException(_exception);
	}

}

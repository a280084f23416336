/*
 * Runs APIRequestHelper.fetchFCTFeedCommentList off the UI thread and hands the result to a
 * listener. doInBackground records any thrown exception in _exception and returns null.
 * onPostExecute uses that record to choose the failure callback and otherwise routes the bean by
 * isMemtenance(). A listener set after the task finishes never receives the result.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.FCTFeedCommentListRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.FCTFeedCommentListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.FCTFeedCommentListTaskListener;

public class FCTFeedCommentListTask extends AsyncTask<FCTFeedCommentListRequestBean, Void, FCTFeedCommentListResponseBean> {

    private FCTFeedCommentListTaskListener _listener;
    /**
     * Non-null only after the fetch throws.
     */
    private Exception _exception;

    public void setListener(FCTFeedCommentListTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected FCTFeedCommentListResponseBean doInBackground(FCTFeedCommentListRequestBean... fctFeedCommentListRequestBeen) {
        try {
            // An empty argument list throws here and is reported as an exception.
            return APIRequestHelper.fetchFCTFeedCommentList(fctFeedCommentListRequestBeen[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

	@Override
	protected void onPostExecute(FCTFeedCommentListResponseBean response) {
        if (this._listener == null) return;
        if (this._exception == null) {
        	if (response.isMemtenance()) this._listener.FCTFeedCommentListOnMentenance(response);
        	  else this._listener.FCTFeedCommentListOnResponse(response);
        }
        else this._listener.FCTFeedCommentListOnException(_exception);
	}

}

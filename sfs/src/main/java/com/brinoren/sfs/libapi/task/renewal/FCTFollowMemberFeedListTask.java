/*
 * Runs APIRequestHelper.fetchFCTFollowMemberFeedList on a worker thread and reports the result to
 * a listener. doInBackground catches every exception, stores it and returns null, so onPostExecute
 * decides the outcome from that stored exception rather than from the result. A successful bean is
 * routed by its maintenance flag.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.FCTFollowMemberFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.FCTFollowMemberFeedListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.FCTFollowMemberFeedListTaskListener;

public class FCTFollowMemberFeedListTask extends AsyncTask<FCTFollowMemberFeedListRequestBean, Void, FCTFollowMemberFeedListResponseBean> {

    private FCTFollowMemberFeedListTaskListener _listener;
    private Exception _exception;

    /**
     * Must be called before completion; with no listener, onPostExecute returns without any
     * callback.
     */
    public void setListener(FCTFollowMemberFeedListTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected FCTFollowMemberFeedListResponseBean doInBackground(FCTFollowMemberFeedListRequestBean... fctFollowMemberFeedListRequestBeen) {
        try {
            // Extra request beans are ignored.
            return APIRequestHelper.fetchFCTFollowMemberFeedList(fctFollowMemberFeedListRequestBeen[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

	@Override
	protected void onPostExecute(FCTFollowMemberFeedListResponseBean response) {
        if (this._listener == null) return;
        if (this._exception == null) {
        	if (response.isMemtenance()) this._listener.FCTFollowMemberFeedListOnMentenance(response);
        	  else this._listener.FCTFollowMemberFeedListOnResponse(response);
        }
        else this._listener.FCTFollowMemberFeedListOnException(_exception);
	}

}

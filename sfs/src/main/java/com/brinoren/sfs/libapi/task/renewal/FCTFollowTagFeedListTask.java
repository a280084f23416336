/*
 * Runs APIRequestHelper.fetchFCTFollowTagFeedList off the main thread and reports to a listener.
 * Any exception is recorded and turned into a null result, and onPostExecute checks that record
 * first so it can call the exception callback. Otherwise the bean goes to the maintenance or
 * response callback according to isMemtenance().
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.FCTFollowTagFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.FCTFollowTagFeedListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.FCTFollowTagFeedListTaskListener;

public class FCTFollowTagFeedListTask extends AsyncTask<FCTFollowTagFeedListRequestBean, Void, FCTFollowTagFeedListResponseBean> {

    private FCTFollowTagFeedListTaskListener _listener;
    private Exception _exception;

    public void setListener(FCTFollowTagFeedListTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected FCTFollowTagFeedListResponseBean doInBackground(FCTFollowTagFeedListRequestBean... fctFollowTagFeedListRequestBeen) {
        try {
            // Only the first bean is sent; an empty call throws here and is reported as an
            // exception.
            return APIRequestHelper.fetchFCTFollowTagFeedList(fctFollowTagFeedListRequestBeen[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

	@Override
	protected void onPostExecute(FCTFollowTagFeedListResponseBean response) {
        if (this._listener == null) return;
        if (this._exception == null) {
        	if (response.isMemtenance()) this._listener.FCTFollowTagFeedListOnMentenance(response);
        	  else this._listener.FCTFollowTagFeedListOnResponse(response);
        }
        else this._listener.FCTFollowTagFeedListOnException(_exception);
	}

}

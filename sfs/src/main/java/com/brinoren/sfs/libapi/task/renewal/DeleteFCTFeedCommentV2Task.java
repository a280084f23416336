/*
 * Runs APIRequestHelper.fetchDeleteFCTFeedCommentV2 on a worker thread, then notifies a listener
 * on the UI thread. doInBackground converts any exception into a null result plus a stored
 * _exception, and onPostExecute branches on that field first. A response whose isMemtenance() is
 * true goes to its own callback instead of the normal one.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.DeleteFCTFeedCommentV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.DeleteFCTFeedCommentV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.DeleteFCTFeedCommentV2TaskListener;

public class DeleteFCTFeedCommentV2Task extends AsyncTask<DeleteFCTFeedCommentV2RequestBean, Void, DeleteFCTFeedCommentV2ResponseBean> {

    private DeleteFCTFeedCommentV2TaskListener _listener;
    private Exception _exception;

    public void set_listener(DeleteFCTFeedCommentV2TaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected DeleteFCTFeedCommentV2ResponseBean doInBackground(DeleteFCTFeedCommentV2RequestBean... deleteFCTFeedCommentV2RequestBeen) {
        try {
            // Only the first request bean is sent; an empty call throws here and takes the
            // exception path.
            return APIRequestHelper.fetchDeleteFCTFeedCommentV2(deleteFCTFeedCommentV2RequestBeen[0]);
        } catch (Exception e) {
            _exception = e;
            return null;
        }
    }

	@Override
	protected void onPostExecute(DeleteFCTFeedCommentV2ResponseBean response) {
        if (this._listener == null) return;
        if (this._exception == null) {
        	if (response.isMemtenance()) this._listener.DeleteFCTFeedCommentV2OnMaintenance(response);
        	  else this._listener.DeleteFCTFeedCommentV2OnResponse(response);
        }
        else this._listener.DeleteFCTFeedCommentV2OnException(_exception);
	}

}

/*
 * Posts an FCT feed comment in the background via APIRequestHelper. The result goes to a
 * PostFCTFeedCommentV2TaskListener once back on the main thread.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.PostFCTFeedCommentV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.PostFCTFeedCommentV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.PostFCTFeedCommentV2TaskListener;

public class PostFCTFeedCommentV2Task extends AsyncTask<PostFCTFeedCommentV2RequestBean, Void, PostFCTFeedCommentV2ResponseBean> {

    /**
     * Captures any exception from the post so doInBackground itself does not throw it.
     * onPostExecute checks it before looking at the response.
     */
    private Exception _exception;

    private PostFCTFeedCommentV2TaskListener _listener;

    public PostFCTFeedCommentV2Task() {
        super();
    }

    public void set_listener(PostFCTFeedCommentV2TaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected PostFCTFeedCommentV2ResponseBean doInBackground(PostFCTFeedCommentV2RequestBean... req) {

        PostFCTFeedCommentV2ResponseBean ret = null;

        try {
        	
            // Only req[0] is posted; additional beans passed to execute are ignored.
            ret = APIRequestHelper.fetchPostFCTFeedCommentV2(req[0]);

        } catch (Exception e) {
            this._exception = e;
        }
        return ret;
    }

    @Override
    protected void onPostExecute(PostFCTFeedCommentV2ResponseBean res) {
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
        	// When the fetch succeeded, isMemtenance selects the maintenance callback; otherwise
        	// the normal response callback runs.
        	if(res.isMemtenance()) {
				this._listener.PostFCTFeedCommentV2OnMaintenance(res);
			} else {
				this._listener.PostFCTFeedCommentV2OnResponse(res);
			}
        } else {
            _listener.PostFCTFeedCommentV2OnException(_exception);
        }
    }
}

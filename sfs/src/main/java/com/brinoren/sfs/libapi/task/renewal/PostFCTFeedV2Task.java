/*
 * Runs the PostFCTFeedV2 API request off the main thread. Then, on the main thread, it tells a
 * PostFCTFeedV2TaskListener whether the request failed, hit maintenance or got a response.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.PostFCTFeedV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.PostFCTFeedV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.PostFCTFeedV2TaskListener;

public class PostFCTFeedV2Task extends AsyncTask<PostFCTFeedV2RequestBean, Void, PostFCTFeedV2ResponseBean> {

    private Exception _exception;

    private PostFCTFeedV2TaskListener _listener;

    public PostFCTFeedV2Task() {
        super();
    }

    /**
     * Set this before execute, because onPostExecute skips all callbacks when the listener is
     * null.
     */
    public void set_listener(PostFCTFeedV2TaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected PostFCTFeedV2ResponseBean doInBackground(PostFCTFeedV2RequestBean... req) {

        PostFCTFeedV2ResponseBean ret = null;

        try {

            // A missing first argument, or any Exception from the helper, is caught below and
            // leaves ret null.
            ret = APIRequestHelper.fetchPostFCTFeedV2(req[0]);

        } catch (Exception e) {
            this._exception = e;
        }
        return ret;
    }

    @Override
    protected void onPostExecute(PostFCTFeedV2ResponseBean res) {
        if (_listener == null) {
            return;
        }
        // The exception branch always takes precedence over the returned bean.
        if (_exception == null) {
        	if(res.isMemtenance()) {
				this._listener.PostFCTFeedV2OnMaintenance(res);
			} else {
				this._listener.PostFCTFeedV2OnResponse(res);
			}
        } else {
            _listener.PostFCTFeedV2OnException(_exception);
        }
    }
}

/*
 * Sends one PostFCTFeed request bean through APIRequestHelper on a background thread and hands the
 * outcome to a PostFCTFeedTaskListener on the main thread. doInBackground records any exception in
 * a field, and onPostExecute reads that field to pick the exception, maintenance or response
 * callback.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.PostFCTFeedRequestBean;
import com.brinoren.sfs.libapi.bean.response.PostFCTFeedResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.PostFCTFeedTaskListener;

public class PostFCTFeedTask extends AsyncTask<PostFCTFeedRequestBean, Void, PostFCTFeedResponseBean> {
    private PostFCTFeedTaskListener _listener;
    /**
     * Written on the worker thread only when the helper throws, then read in onPostExecute; when
     * it is non-null the result is ignored.
     */
    private Exception _exception;

    public void setListener(PostFCTFeedTaskListener listener){
        _listener = listener;
    }

    @Override
    protected PostFCTFeedResponseBean doInBackground(PostFCTFeedRequestBean... params) {
        try {
            return APIRequestHelper.fetchPostFCTFeed(params[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(PostFCTFeedResponseBean result) {
        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.postFCTFeedOnMentenance(result);
            } else {
                _listener.postFCTFeedOnResponse(result);
            }
        } else {
            _listener.postFCTFeedOnException(_exception);
        }
    }
}

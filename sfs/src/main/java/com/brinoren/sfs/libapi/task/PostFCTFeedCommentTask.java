/*
 * Posts a feed comment through APIRequestHelper.fetchPostFCTFeedComment in the background and
 * reports the server reply to a listener on the main thread. Failures are held in _exception,
 * which onPostExecute checks before reading the reply, because a failed call leaves the reply
 * null.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.PostFCTFeedCommentRequestBean;
import com.brinoren.sfs.libapi.bean.response.PostFCTFeedCommentResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.PostFCTFeedCommentTaskListener;

/**
 * FCTフィードコメント投稿 APITask
 */
public class PostFCTFeedCommentTask extends AsyncTask<PostFCTFeedCommentRequestBean, Void, PostFCTFeedCommentResponseBean> {

    /** リスナ */
    private PostFCTFeedCommentTaskListener _listener;

    /** 例外情報 */
    private Exception _exception;

    /**
     * Read only when the task finishes; with no listener the reply is discarded.
     */
    public void setListener(PostFCTFeedCommentTaskListener listener) {
        _listener = listener;
    }
    
	@Override
	protected PostFCTFeedCommentResponseBean  doInBackground(PostFCTFeedCommentRequestBean... params) {
		PostFCTFeedCommentResponseBean  responseBean = null;
		try {
			// Only params[0] is posted; calling execute with no bean fails here inside the try and
			// surfaces as postFCTFeedCommentOnException.
			responseBean = APIRequestHelper.fetchPostFCTFeedComment(params[0]);
		} catch (Exception e) {
			_exception = e;
		}

		return responseBean;
	}
	
	@Override
    protected void onPostExecute(PostFCTFeedCommentResponseBean  responseBean) {

        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            if (responseBean.isMemtenance()) {
                _listener.postFCTFeedCommentOnMentenance(responseBean);
            } else {
                _listener.postFCTFeedCommentOnResponse(responseBean);
            }
        } else {
            _listener.postFCTFeedCommentOnException(_exception);
        }
    }
}

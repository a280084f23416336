/*
 * Confirms playback of a music track through the API on a background thread and reports to a
 * listener on the UI thread. A thrown exception is captured in _exception instead of propagating.
 * onPostExecute uses it, and then the response's maintenance flag, to call exactly one of three
 * callbacks, or none if no listener is set.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.ConfirmPlayMusicTrackRequestBean;
import com.brinoren.sfs.libapi.bean.response.ConfirmPlayMusicTrackResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.ConfirmPlayMusicTrackTaskListener;

public class ConfirmPlayMusicTrackTask extends AsyncTask<ConfirmPlayMusicTrackRequestBean, Void, ConfirmPlayMusicTrackResponseBean> {

    private ConfirmPlayMusicTrackTaskListener _listener;
    /**
     * Holds the failure from the worker thread until onPostExecute runs on the UI thread.
     */
    private Exception _exception;

    public void setListener(ConfirmPlayMusicTrackTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected ConfirmPlayMusicTrackResponseBean doInBackground(
            ConfirmPlayMusicTrackRequestBean... params) {
        try {
            // With no params, reading params[0] throws inside the try, so that case too reaches
            // confirmPlayMusicTrackOnException.
            return APIRequestHelper.fetchConfirmPlayMusicTrack(params[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(ConfirmPlayMusicTrackResponseBean result) {
        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            // A response flagged for maintenance is routed to confirmPlayMusicTrackOnMentenance
            // instead of the normal callback.
            if (result.isMemtenance()) {
                _listener.confirmPlayMusicTrackOnMentenance(result);
            } else {
                _listener.confirmPlayMusicTrackOnResponse(result);
            }
        } else {
            _listener.confirmPlayMusicTrackOnException(_exception);
        }
    }

}

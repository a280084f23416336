/*
 * Submits a RegistMyPlaylist request bean via APIRequestHelper off the main thread and reports
 * back through a RegistMyPlaylistTaskListener once onPostExecute runs.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.RegistMyPlaylistRequestBean;
import com.brinoren.sfs.libapi.bean.response.RegistMyPlaylistResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.RegistMyPlaylistTaskListener;

public class RegistMyPlaylistTask extends AsyncTask<RegistMyPlaylistRequestBean, Void, RegistMyPlaylistResponseBean> {
    private RegistMyPlaylistTaskListener _listener;
    /**
     * Read only in onPostExecute; AsyncTask runs doInBackground before onPostExecute, so the
     * worker thread's write is complete when this field is checked.
     */
    private Exception _exception;

    public void setListener(RegistMyPlaylistTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected RegistMyPlaylistResponseBean doInBackground(RegistMyPlaylistRequestBean... params) {
        try {
            // Only the first request bean is passed on.
            return APIRequestHelper.fetchRegistMyPlaylist(params[0]);
        } catch (Exception e) {
            _exception = e;
        }

        return null;
    }

    @Override
    protected void onPostExecute(RegistMyPlaylistResponseBean result) {
        // Without a listener the task ends silently, even on failure.
        if (_listener == null)
            return;

        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.registMyPlaylistOnMentenance(result);
            } else {
                _listener.registMyPlaylistOnResponse(result);
            }
        } else {
            _listener.registMyPlaylistOnException(_exception);
        }
    }
}

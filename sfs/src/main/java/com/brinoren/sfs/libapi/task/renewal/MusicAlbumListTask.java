/*
 * Retrieves a music album list in the background and delivers it, or the failure, to a
 * MusicAlbumListTaskListener on the main thread.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.MusicAlbumListRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.MusicAlbumListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.MusicAlbumListTaskListener;

public class MusicAlbumListTask extends AsyncTask<MusicAlbumListRequestBean, Void, MusicAlbumListResponseBean> {

    private Exception _exception;

    private MusicAlbumListTaskListener _listener;

    public MusicAlbumListTask() {
        super();
    }

    /**
     * Must be called before the task completes. With no listener, onPostExecute returns without
     * reporting anything.
     */
    public void setListener(MusicAlbumListTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected MusicAlbumListResponseBean doInBackground(MusicAlbumListRequestBean... req) {

        MusicAlbumListResponseBean ret = null;

        try {
            
            // Any Exception from the request, including a missing first argument, is caught below
            // and surfaces through MusicAlbumListOnException.
            ret = APIRequestHelper.fetchMusicAlbumList(req[0]);

        } catch (Exception e) {
            this._exception = e;
        }
        return ret;
    }

    @Override
    protected void onPostExecute(MusicAlbumListResponseBean res) {
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
        	// A maintenance-flagged response is routed to MusicAlbumListOnMentenance instead of
        	// the normal response callback.
        	if(res.isMemtenance()) {
				this._listener.MusicAlbumListOnMentenance(res);
			} else {
				this._listener.MusicAlbumListOnResponse(res);
			}
        } else {
            _listener.MusicAlbumListOnException(_exception);
        }
    }
}

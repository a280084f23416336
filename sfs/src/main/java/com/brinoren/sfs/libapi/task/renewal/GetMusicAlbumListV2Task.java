/*
 * Retrieves the music album list (V2) through APIRequestHelper on a background thread. Then, on
 * the main thread, it calls the listener's maintenance, response or exception method depending on
 * the outcome.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.GetMusicAlbumListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetMusicAlbumListV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.GetMusicAlbumListV2TaskListener;

public class GetMusicAlbumListV2Task extends AsyncTask<GetMusicAlbumListV2RequestBean, Void, GetMusicAlbumListV2ResponseBean> {

    private GetMusicAlbumListV2TaskListener _listener;
    /**
     * Null until the fetch throws. It is never cleared, which matches the single run an AsyncTask
     * allows.
     */
    private Exception _exception;

    public void set_listener(GetMusicAlbumListV2TaskListener _listener) {
        this._listener = _listener;
    }

    @Override
    protected GetMusicAlbumListV2ResponseBean doInBackground(GetMusicAlbumListV2RequestBean... input) {
        GetMusicAlbumListV2ResponseBean result = null;
        try {
            result = APIRequestHelper.fetchGetMusicAlbumListV2(input[0]);
        } catch (Exception e) {
            _exception = e;
            // Returning null here leaves _exception to carry the outcome to onPostExecute.
            return null;
        }
        return result;
    }

    @Override
    protected void onPostExecute(GetMusicAlbumListV2ResponseBean result) {
        // Checked first, so an unset listener skips both the success and the failure paths.
        if (_listener == null) {
            return;
        }

        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.GetMusicAlbumListV2OnMaintenance(result);
            } else {
                _listener.GetMusicAlbumListV2OnResponse(result);
            }
        } else {
            _listener.GetMusicAlbumListV2OnException(_exception);
        }
    }

}

/*
 * Confirms a delivered music track through the API on a background thread and relays the outcome
 * to a listener on the UI thread. The callbacks and the helper method use "Delivered" while the
 * task's own name uses "Delivery". As in the other tasks, an exception caught into _exception
 * chooses the exception callback. Otherwise the maintenance flag on the response splits
 * maintenance from normal replies.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.ConfirmDeliveryMusicTrackRequestBean;
import com.brinoren.sfs.libapi.bean.response.ConfirmDeliveryMusicTrackResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.ConfirmDeliveryMusicTrackTaskListener;

public class ConfirmDeliveryMusicTrackTask extends AsyncTask<ConfirmDeliveryMusicTrackRequestBean, Void, ConfirmDeliveryMusicTrackResponseBean> {

    private ConfirmDeliveryMusicTrackTaskListener _listener;
    /**
     * Non-null only when fetchConfirmDeliveredMusicTrack threw, which also leaves the result null.
     */
    private Exception _exception;

    public void setListener(ConfirmDeliveryMusicTrackTaskListener listener) {
        _listener = listener;
    }

    @Override
    protected ConfirmDeliveryMusicTrackResponseBean doInBackground(
            ConfirmDeliveryMusicTrackRequestBean... params) {
        try {
            // Only params[0] is sent; any exception ends the background step with null.
            return APIRequestHelper.fetchConfirmDeliveredMusicTrack(params[0]);
        } catch (Exception e) {
            _exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(ConfirmDeliveryMusicTrackResponseBean result) {
        if (_listener == null) {
            return;
        }

        // For example, if the request fails with an I/O error, _exception is set, so
        // confirmDeliveredMusicTrackOnException runs and the null result is never read.
        if (_exception == null) {
            if (result.isMemtenance()) {
                _listener.confirmDeliveredMusicTrackOnMentenance(result);
            } else {
                _listener.confirmDeliveredMusicTrackOnResponse(result);
            }
        } else {
            _listener.confirmDeliveredMusicTrackOnException(_exception);
        }
    }

}

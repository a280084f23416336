/*
 * Performs the notification API call on a worker thread. Back on the main thread, it tells a
 * NotificationTaskListener about a maintenance state, a normal response or an exception.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.NotificationRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.NotificationResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.NotificationTaskListener;

public class NotificationTask extends AsyncTask<NotificationRequestBean, Void, NotificationResponseBean> {

    /**
     * Non-null only when the background fetch threw. It takes priority over the returned bean in
     * onPostExecute.
     */
    private Exception _exception;

    private NotificationTaskListener _listener;

    public NotificationTask() {
        super();
    }

    public void setListener(NotificationTaskListener listener) {
        this._listener = listener;
    }

    @Override
    protected NotificationResponseBean doInBackground(NotificationRequestBean... req) {

        NotificationResponseBean ret = null;

        try {

            // Only req[0] is sent; any further beans are ignored.
            ret = APIRequestHelper.fetchNotification(req[0]);

        } catch (Exception e) {
            this._exception = e;
        }
        return ret;
    }

    @Override
    protected void onPostExecute(NotificationResponseBean res) {
        if (_listener == null) {
            return;
        }
        if (_exception == null) {
        	// A bean whose isMemtenance returns true goes to NotificationOnMentenance; otherwise
        	// NotificationOnResponse gets it.
        	if(res.isMemtenance()) {
				this._listener.NotificationOnMentenance(res);
			} else {
				this._listener.NotificationOnResponse(res);
			}
        } else {
            _listener.NotificationOnException(_exception);
        }
    }
}

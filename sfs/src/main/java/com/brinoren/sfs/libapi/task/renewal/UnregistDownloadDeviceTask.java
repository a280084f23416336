/*
 * Sends an UnregistDownloadDevice request through APIRequestHelper on a worker thread and reports
 * to an UnregistDownloadDeviceTaskListener on the main thread. Failures are captured in _exception
 * instead of propagating. The listener therefore receives them through its exception callback
 * rather than as an error thrown from the background step.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.UnregistDownloadDeviceRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.UnregistDownloadDeviceResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.UnregistDownloadDeviceTaskListener;

public class UnregistDownloadDeviceTask extends AsyncTask<UnregistDownloadDeviceRequestBean, Void, UnregistDownloadDeviceResponseBean>
{
	private UnregistDownloadDeviceTaskListener _listener;
	private Exception _exception;

	public void set_listener(UnregistDownloadDeviceTaskListener _listener) {
		this._listener = _listener;
	}

	/**
	 * Only params[0] is read. The exception raised by an empty array is caught here too.
	 */
	@Override
	protected UnregistDownloadDeviceResponseBean doInBackground(UnregistDownloadDeviceRequestBean... params) {
		try {
			return APIRequestHelper.fetchUnregistDownloadDevice(params[0]);
		} catch (Exception e) {
			_exception = e;
			return null;
		}
	}

	/**
	 * With no listener, the outcome is dropped.
	 */
	@Override
	protected void onPostExecute(UnregistDownloadDeviceResponseBean result) {
		if (_listener == null) return;
		if (_exception == null) {
			if (result.isMemtenance()) {
				_listener.UnregistDownloadDeviceOnMaintenance(result);
			} else {
				_listener.UnregistDownloadDeviceOnResponse(result);
			}
		} else {
			_listener.UnregistDownloadDeviceOnException(_exception);
		}
	}
}

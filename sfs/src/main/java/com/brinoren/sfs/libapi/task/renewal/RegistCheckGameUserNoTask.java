/*
 * Runs one RegistCheckGameUserNo API call off the main thread through APIRequestHelper and hands
 * the outcome to a listener on the main thread. doInBackground stores any thrown exception in a
 * field. onPostExecute reads that field to choose between the exception callback, the maintenance
 * callback and the normal response callback.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.RegistCheckGameUserNoRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.RegistCheckGameUserNoResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.RegistCheckGameUserNoTaskListener;

public class RegistCheckGameUserNoTask extends AsyncTask<RegistCheckGameUserNoRequestBean, Void, RegistCheckGameUserNoResponseBean>
{
	private RegistCheckGameUserNoTaskListener _listener;
	private Exception _exception;

	public void set_listener(RegistCheckGameUserNoTaskListener _listener) {
		this._listener = _listener;
	}

	/**
	 * Only params[0] is sent. An empty params array throws inside the try and is reported as an
	 * exception.
	 */
	@Override
	protected RegistCheckGameUserNoResponseBean doInBackground(RegistCheckGameUserNoRequestBean... params) {
		try {
			return APIRequestHelper.fetchRegistCheckGameUserNo(params[0]);
		} catch (Exception e) {
			_exception = e;
			return null;
		}
	}

	@Override
	protected void onPostExecute(RegistCheckGameUserNoResponseBean result) {
		if (_listener == null) return;
		if (_exception == null) {
			if (result.isMemtenance()) {
				_listener.RegistCheckGameUserNoMaintenance(result);
			} else {
				_listener.RegistCheckGameUserNoResponse(result);
			}
		} else {
			_listener.RegistCheckGameUserNoException(_exception);
		}
	}
}

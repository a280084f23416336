/*
 * Sends a RegistCollectionV2 request through APIRequestHelper on a background thread, then reports
 * to a RegistCollectionV2TaskListener on the main thread. A failure is kept in _exception rather
 * than thrown. This lets onPostExecute tell it apart from a returned bean and route it to the
 * exception, maintenance or response callback.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.RegistCollectionV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.RegistCollectionV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.RegistCollectionV2TaskListener;

public class RegistCollectionV2Task extends
		AsyncTask<RegistCollectionV2RequestBean, Void, RegistCollectionV2ResponseBean>
{
	private RegistCollectionV2TaskListener _listener;
	private Exception _exception;

	public void set_listener(
			RegistCollectionV2TaskListener _listener)
	{
		this._listener = _listener;
	}

	@Override
	protected RegistCollectionV2ResponseBean doInBackground(RegistCollectionV2RequestBean... args) {
		try
		{
			return APIRequestHelper.fetchRegistCollectionV2(args[0]);
		}
		catch (Exception e)
		{
			_exception=e;
			return null;
		}
	}

	/**
	 * With no listener set, the result is dropped. The listener is read only here, so it only has
	 * to be set before this step runs.
	 */
	@Override
	protected void onPostExecute(RegistCollectionV2ResponseBean result) {
		if (_listener == null) return;
		if (_exception==null)
		{
			if (result.isMemtenance()) {
				_listener.RegistCollectionV2OnMaintenance(result);
			} else {
				_listener.RegistCollectionV2OnResponse(result);
			}
		}
		else
		{
			_listener.RegistCollectionV2OnException(_exception);
		}
	}
}

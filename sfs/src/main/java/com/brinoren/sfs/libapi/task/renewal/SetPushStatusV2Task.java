/*
 * Sends a SetPushStatusV2 update through APIRequestHelper on a background thread and tells a
 * SetPushStatusV2TaskListener how it went on the main thread. The listener receives one of three
 * things: the exception, a bean marked by isMemtenance(), or an ordinary response bean.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.SetPushStatusV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SetPushStatusV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.SetPushStatusV2TaskListener;

public class SetPushStatusV2Task extends
		AsyncTask<SetPushStatusV2RequestBean, Void, SetPushStatusV2ResponseBean>
{
	private SetPushStatusV2TaskListener _listener;
	private Exception _exception;

	public void set_listener(
			SetPushStatusV2TaskListener _listener)
	{
		this._listener = _listener;
	}

	/**
	 * args[0] is read inside the try. Calling execute() with no bean therefore ends in the
	 * exception callback.
	 */
	@Override
	protected SetPushStatusV2ResponseBean doInBackground(SetPushStatusV2RequestBean... args) {
		try
		{
			return APIRequestHelper.fetchSetPushStatusV2(args[0]);
		}
		catch (Exception e)
		{
			_exception=e;
			return null;
		}
	}

	/**
	 * The listener field is read only here, so it must be set before this step runs.
	 */
	@Override
	protected void onPostExecute(SetPushStatusV2ResponseBean result) {
		if (_listener == null) return;
		if (_exception==null)
		{
			if (result.isMemtenance()) {
				_listener.SetPushStatusV2OnMaintenance(result);
			} else {
				_listener.SetPushStatusV2OnResponse(result);
			}
		}
		else
		{
			_listener.SetPushStatusV2OnException(_exception);
		}
	}
}

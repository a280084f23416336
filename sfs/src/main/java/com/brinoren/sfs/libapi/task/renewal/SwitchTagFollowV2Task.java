/*
 * Sends a SwitchTagFollowV2 request through APIRequestHelper on a background thread and delivers
 * the result to a SwitchTagFollowV2TaskListener on the main thread. Control runs from execute() to
 * doInBackground and then onPostExecute, with _exception carrying any failure between the two
 * threads.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.SwitchTagFollowV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SwitchTagFollowV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.SwitchTagFollowV2TaskListener;

public class SwitchTagFollowV2Task extends
		AsyncTask<SwitchTagFollowV2RequestBean, Void, SwitchTagFollowV2ResponseBean>
{
	private SwitchTagFollowV2TaskListener _listener;
	private Exception _exception;

	public void set_listener(
			SwitchTagFollowV2TaskListener _listener)
	{
		this._listener = _listener;
	}

	@Override
	protected SwitchTagFollowV2ResponseBean doInBackground(SwitchTagFollowV2RequestBean... args) {
		try
		{
			return APIRequestHelper.fetchSwitchTagFollowV2(args[0]);
		}
		catch (Exception e)
		{
			_exception=e;
			return null;
		}
	}

	/**
	 * The checks run in this order: listener present, no stored exception, then isMemtenance(),
	 * which selects the maintenance callback over the normal response.
	 */
	@Override
	protected void onPostExecute(SwitchTagFollowV2ResponseBean result) {
		if (_listener == null) return;
		if (_exception==null)
		{
			if (result.isMemtenance()) {
				_listener.SwitchTagFollowV2OnMaintenance(result);
			} else {
				_listener.SwitchTagFollowV2OnResponse(result);
			}
		}
		else
		{
			_listener.SwitchTagFollowV2OnException(_exception);
		}
	}
}

/*
 * Issues a SwitchContentsIineV2 request through APIRequestHelper off the main thread and reports
 * to a SwitchContentsIineV2TaskListener once it returns. Per-run state lives in _exception:
 * doInBackground fills it on failure, and onPostExecute checks it first. An AsyncTask instance
 * executes only once, so this state is not carried into another run.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.SwitchContentsIineV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SwitchContentsIineV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.SwitchContentsIineV2TaskListener;

public class SwitchContentsIineV2Task extends
		AsyncTask<SwitchContentsIineV2RequestBean, Void, SwitchContentsIineV2ResponseBean>
{
	private SwitchContentsIineV2TaskListener _listener;
	private Exception _exception;

	public void set_listener(
			SwitchContentsIineV2TaskListener _listener)
	{
		this._listener = _listener;
	}

	@Override
	protected SwitchContentsIineV2ResponseBean doInBackground(SwitchContentsIineV2RequestBean... args) {
		try
		{
			return APIRequestHelper.fetchSwitchContentsIineV2(args[0]);
		}
		catch (Exception e)
		{
			_exception=e;
			return null;
		}
	}

	/**
	 * Without a listener, the outcome is silently discarded, including any stored exception.
	 */
	@Override
	protected void onPostExecute(SwitchContentsIineV2ResponseBean result) {
		if (_listener == null) return;
		if (_exception==null)
		{
			if (result.isMemtenance()) {
				_listener.SwitchContentsIineV2OnMaintenance(result);
			} else {
				_listener.SwitchContentsIineV2OnResponse(result);
			}
		}
		else
		{
			_listener.SwitchContentsIineV2OnException(_exception);
		}
	}
}

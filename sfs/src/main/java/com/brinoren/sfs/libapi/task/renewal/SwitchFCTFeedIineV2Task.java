/*
 * Calls APIRequestHelper.fetchSwitchFCTFeedIineV2 on a worker thread and returns its outcome to a
 * SwitchFCTFeedIineV2TaskListener on the main thread. Success and failure share one hand-off: the
 * bean comes back as the AsyncTask result, and the failure through the _exception field.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.SwitchFCTFeedIineV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SwitchFCTFeedIineV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.SwitchFCTFeedIineV2TaskListener;

public class SwitchFCTFeedIineV2Task extends
		AsyncTask<SwitchFCTFeedIineV2RequestBean, Void, SwitchFCTFeedIineV2ResponseBean>
{
	private SwitchFCTFeedIineV2TaskListener _listener;
	private Exception _exception;

	public void set_listener(
			SwitchFCTFeedIineV2TaskListener _listener)
	{
		this._listener = _listener;
	}

	/**
	 * Catching Exception here stops the failure from propagating out of the worker step. The error
	 * reaches the listener later instead.
	 */
	@Override
	protected SwitchFCTFeedIineV2ResponseBean doInBackground(SwitchFCTFeedIineV2RequestBean... args) {
		try
		{
			return APIRequestHelper.fetchSwitchFCTFeedIineV2(args[0]);
		}
		catch (Exception e)
		{
			_exception=e;
			return null;
		}
	}

	/**
	 * A stored exception takes priority over the result.
	 */
	@Override
	protected void onPostExecute(SwitchFCTFeedIineV2ResponseBean result) {
		if (_listener == null) return;
		if (_exception==null)
		{
			if (result.isMemtenance()) {
				_listener.SwitchFCTFeedIineV2OnMaintenance(result);
			} else {
				_listener.SwitchFCTFeedIineV2OnResponse(result);
			}
		}
		else
		{
			_listener.SwitchFCTFeedIineV2OnException(_exception);
		}
	}
}

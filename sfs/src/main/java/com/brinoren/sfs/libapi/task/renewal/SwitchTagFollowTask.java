/*
 * Sends a SwitchTagFollow request through APIRequestHelper.fetchSwitchTagFollow in the background
 * and reports the outcome to a SwitchTagFollowTaskListener on the main thread. Unlike
 * SwitchTagFollowV2Task, the setter here is named setListener and the maintenance callback is
 * SwitchTagFollowOnMentenance.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.SwitchTagFollowRequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SwitchTagFollowResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.SwitchTagFollowTaskListener;

public class SwitchTagFollowTask extends AsyncTask<SwitchTagFollowRequestBean, Void, SwitchTagFollowResponseBean>
{
	private SwitchTagFollowTaskListener _listener;
	private Exception _exception;

	public void setListener(SwitchTagFollowTaskListener listener)
	{
			_listener=listener;
	}

	/**
	 * Only params[0] is sent. A failure, including a missing bean, is stored and reported later
	 * rather than thrown.
	 */
	@Override
	protected SwitchTagFollowResponseBean doInBackground(SwitchTagFollowRequestBean... params)
	{
		try
		{
			return APIRequestHelper.fetchSwitchTagFollow(params[0]);
		}
		catch (Exception e)
		{
			_exception=e;
			return null;
		}
	}

	@Override
	protected void onPostExecute(SwitchTagFollowResponseBean result) {
		if (_listener==null) return;
		
		if (_exception==null)
		{
			if (result.isMemtenance()) {
				_listener.SwitchTagFollowOnMentenance(result);
			} else {
				_listener.SwitchTagFollowOnResponse(result);
			}
		}
		else
		{
			_listener.SwitchTagFollowOnException(_exception);
		}
	}
}

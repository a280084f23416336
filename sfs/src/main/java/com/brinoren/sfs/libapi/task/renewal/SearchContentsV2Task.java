/*
 * Performs a SearchContentsV2 lookup through APIRequestHelper in the background and delivers the
 * bean to a SearchContentsV2TaskListener on the main thread. The two AsyncTask steps share
 * _exception. The worker step records a failure there, and the main-thread step checks it before
 * touching the result.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.SearchContentsV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SearchContentsV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.SearchContentsV2TaskListener;

public class SearchContentsV2Task extends
		AsyncTask<SearchContentsV2RequestBean, Void, SearchContentsV2ResponseBean>
{
	private SearchContentsV2TaskListener _listener;
	private Exception _exception;

	public void set_listener(
			SearchContentsV2TaskListener _listener)
	{
		this._listener = _listener;
	}

	/**
	 * Any Exception becomes a null result with _exception set, including one thrown because params
	 * has no entry.
	 */
	@Override
	protected SearchContentsV2ResponseBean doInBackground(SearchContentsV2RequestBean... args) {
		try
		{
			return APIRequestHelper.fetchSearchContentsV2(args[0]);
		}
		catch (Exception e)
		{
			_exception=e;
			return null;
		}
	}

	@Override
	protected void onPostExecute(SearchContentsV2ResponseBean result) {
		if (_listener == null) return;
		if (_exception==null)
		{
			if (result.isMemtenance()) {
				_listener.SearchContentsV2OnMaintenance(result);
			} else {
				_listener.SearchContentsV2OnResponse(result);
			}
		}
		else
		{
			_listener.SearchContentsV2OnException(_exception);
		}
	}
}

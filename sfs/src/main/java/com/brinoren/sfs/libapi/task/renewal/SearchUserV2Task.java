/*
 * Searches users through APIRequestHelper.fetchSearchUserV2 in the background and hands the
 * response bean to a SearchUserV2TaskListener on the main thread. onPostExecute depends on
 * doInBackground having written _exception. It uses that field to decide between the error path
 * and the two success paths.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.SearchUserV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SearchUserV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.SearchUserV2TaskListener;

public class SearchUserV2Task extends
		AsyncTask<SearchUserV2RequestBean, Void, SearchUserV2ResponseBean>
{
	private SearchUserV2TaskListener _listener;
	private Exception _exception;

	public void set_listener(
			SearchUserV2TaskListener _listener)
	{
		this._listener = _listener;
	}

	/**
	 * A thrown Exception is not rethrown. It is kept for onPostExecute, and null is returned
	 * instead.
	 */
	@Override
	protected SearchUserV2ResponseBean doInBackground(SearchUserV2RequestBean... args) {
		try
		{
			return APIRequestHelper.fetchSearchUserV2(args[0]);
		}
		catch (Exception e)
		{
			_exception=e;
			return null;
		}
	}

	@Override
	protected void onPostExecute(SearchUserV2ResponseBean result) {
		if (_listener == null) return;
		if (_exception==null)
		{
			if (result.isMemtenance()) {
				_listener.SearchUserV2OnMaintenance(result);
			} else {
				_listener.SearchUserV2OnResponse(result);
			}
		}
		else
		{
			_listener.SearchUserV2OnException(_exception);
		}
	}
}

/*
 * Wraps a SearchOfficialFeedV2 API call in an AsyncTask. APIRequestHelper runs in doInBackground,
 * and onPostExecute sorts the outcome on the main thread. Errors travel through the _exception
 * field rather than the return value. It is that field, not a null bean, that onPostExecute checks
 * for failure.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.SearchOfficialFeedV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SearchOfficialFeedV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.SearchOfficialFeedV2TaskListener;

public class SearchOfficialFeedV2Task extends
		AsyncTask<SearchOfficialFeedV2RequestBean, Void, SearchOfficialFeedV2ResponseBean>
{
	private SearchOfficialFeedV2TaskListener _listener;
	private Exception _exception;

	public void set_listener(
			SearchOfficialFeedV2TaskListener _listener)
	{
		this._listener = _listener;
	}

	/**
	 * Only the first request bean is used. Any extra beans passed to execute() are ignored.
	 */
	@Override
	protected SearchOfficialFeedV2ResponseBean doInBackground(SearchOfficialFeedV2RequestBean... args)
	{
		try
		{
			return APIRequestHelper.fetchSearchOfficialFeedV2(args[0]);
		}
		catch (Exception e)
		{
			_exception=e;
			return null;
		}
	}

	@Override
	protected void onPostExecute(SearchOfficialFeedV2ResponseBean result) {
		if (_listener == null) return;
		if (_exception==null)
		{
			if (result.isMemtenance()) {
				_listener.SearchOfficialFeedV2OnMaintenance(result);
			} else {
				_listener.SearchOfficialFeedV2OnResponse(result);
			}
		}
		else
		{
			_listener.SearchOfficialFeedV2OnException(_exception);
		}
	}
}

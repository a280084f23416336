/*
 * Fetches a SearchFeedV2 result off the main thread with APIRequestHelper and passes it to a
 * SearchFeedV2TaskListener once the call completes. When a listener is set, one of three callbacks
 * is chosen: exception, maintenance or response.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.SearchFeedV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SearchFeedV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.SearchFeedV2TaskListener;

public class SearchFeedV2Task extends
		AsyncTask<SearchFeedV2RequestBean, Void, SearchFeedV2ResponseBean>
{
	private SearchFeedV2TaskListener _listener;
	private Exception _exception;

	public void set_listener(
			SearchFeedV2TaskListener _listener)
	{
		this._listener = _listener;
	}

	@Override
	protected SearchFeedV2ResponseBean doInBackground(SearchFeedV2RequestBean... args) {
		try
		{
			return APIRequestHelper.fetchSearchFeedV2(args[0]);
		}
		catch (Exception e)
		{
			_exception=e;
			return null;
		}
	}

	/**
	 * A response whose isMemtenance() is true goes to the maintenance callback instead of the
	 * normal one.
	 */
	@Override
	protected void onPostExecute(SearchFeedV2ResponseBean result) {
		if (_listener == null) return;
		if (_exception==null)
		{
			if (result.isMemtenance()) {
				_listener.SearchFeedV2OnMaintenance(result);
			} else {
				_listener.SearchFeedV2OnResponse(result);
			}
		}
		else
		{
			_listener.SearchFeedV2OnException(_exception);
		}
	}
}

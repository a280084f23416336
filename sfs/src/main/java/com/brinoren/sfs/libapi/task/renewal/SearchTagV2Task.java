/*
 * Runs a SearchTagV2 request through APIRequestHelper on a worker thread and reports back to a
 * SearchTagV2TaskListener on the main thread. A caught exception is saved and takes priority over
 * the result when the callback is chosen.
 */
package com.brinoren.sfs.libapi.task.renewal;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.renewal.SearchTagV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SearchTagV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.renewal.SearchTagV2TaskListener;

public class SearchTagV2Task extends
		AsyncTask<SearchTagV2RequestBean, Void, SearchTagV2ResponseBean>
{
	private SearchTagV2TaskListener _listener;
	private Exception _exception;

	public void set_listener(
			SearchTagV2TaskListener _listener)
	{
		this._listener = _listener;
	}

	@Override
	protected SearchTagV2ResponseBean doInBackground(SearchTagV2RequestBean... args) {
		try
		{
			return APIRequestHelper.fetchSearchTagV2(args[0]);
		}
		catch (Exception e)
		{
			_exception=e;
			return null;
		}
	}

	/**
	 * The checks run in this order: a missing listener first, then a stored exception, then the
	 * maintenance flag on the response.
	 */
	@Override
	protected void onPostExecute(SearchTagV2ResponseBean result) {
		if (_listener == null) return;
		if (_exception==null)
		{
			if (result.isMemtenance()) {
				_listener.SearchTagV2OnMaintenance(result);
			} else {
				_listener.SearchTagV2OnResponse(result);
			}
		}
		else
		{
			_listener.SearchTagV2OnException(_exception);
		}
	}
}

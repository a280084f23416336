/*
 * Fetches book series detail off the UI thread and reports to a listener on it. A thrown exception
 * is kept in _exception rather than propagated. onPostExecute chooses the exception, maintenance
 * or response callback in that order of checks.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.BookSeriesDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.BookSeriesDetailResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.BookSeriesDetailTaskListener;

public class BookSeriesDetailTask extends AsyncTask<BookSeriesDetailRequestBean, Void, BookSeriesDetailResponseBean> {



	private BookSeriesDetailTaskListener _listener;
	private Exception _exception;
	
	
	public void setListener(BookSeriesDetailTaskListener listener) {
		_listener = listener;
	}
	
	@Override
	protected BookSeriesDetailResponseBean doInBackground(
			BookSeriesDetailRequestBean... params) {
		
		
		try {
			return APIRequestHelper.fetchBookSeriesDetail(params[0]);
		} catch (Exception e) {
			// The exception is stored, not logged or rethrown; the listener is the only place it
			// surfaces.
			_exception = e;
		}
		
		return null;
	}
	
	
	@Override
	protected void onPostExecute(BookSeriesDetailResponseBean result) {
		// With no listener set, the fetched detail or exception is discarded.
		if ( _listener == null ) {
			return;
		}

		if ( _exception == null ) {
			if ( result.isMemtenance() ) {
				_listener.bookSeriesDetailOnMentenance(result);
			} else {
				_listener.bookSeriesDetailOnResponse(result);
			}
		} else {
			_listener.bookSeriesDetailOnException(_exception);
		}
	}
	
	
	
}

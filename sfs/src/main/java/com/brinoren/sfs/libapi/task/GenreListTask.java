/*
 * Loads the genre list asynchronously and reports it to a listener set through set_listener. Any
 * exception from the helper is stored and reported instead of the null result. A returned bean
 * goes to the maintenance callback or the response callback, depending on isMemtenance.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.GenreListRequestBean;
import com.brinoren.sfs.libapi.bean.response.GenreListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.GenreListTaskListener;

public class GenreListTask extends AsyncTask<GenreListRequestBean, Void, GenreListResponseBean> {

	private GenreListTaskListener _listener;
	private Exception _exception;
	
	public void set_listener(GenreListTaskListener listener) {
		_listener = listener;
	}
	
	@Override
	protected GenreListResponseBean doInBackground(
			GenreListRequestBean... params) {
		
		try {
			return APIRequestHelper.fetchGenreList(params[0]);
		} catch (Exception e) {
			_exception  = e;
			return null;
		}
	}
	
	@Override
	protected void onPostExecute(GenreListResponseBean result) {
		// Runs the base class handler before the listener check, so it runs even when no listener
		// is set.
		super.onPostExecute(result);
		
		if (_listener == null) return;
		
		// A stored exception takes precedence, and the null result is not inspected.
		if (_exception == null) {
			if (result.isMemtenance()) {
				_listener.genreListMentenance(result);
			} else {
				_listener.genreListOnResponse(result);
			}
		} else {
			_listener.genreListOnException(_exception);
		}
		
	}
}

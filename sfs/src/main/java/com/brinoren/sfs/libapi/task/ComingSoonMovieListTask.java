/*
 * Fetches the coming-soon movie list on a background thread and passes the outcome to a listener
 * on the UI thread. Any exception is held in _exception. onPostExecute sends it to the exception
 * callback, or else sends the response to the maintenance or normal callback according to its
 * maintenance flag.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.ComingSoonMovieListRequestBean;
import com.brinoren.sfs.libapi.bean.response.ComingSoonMovieListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.ComingSoonMovieListTaskListener;

public class ComingSoonMovieListTask extends AsyncTask<ComingSoonMovieListRequestBean, Void, ComingSoonMovieListResponseBean> {

	private ComingSoonMovieListTaskListener _listener;
	private Exception _exception;
	

	public void setListener(ComingSoonMovieListTaskListener listener) {
		_listener = listener;
	}

	@Override
	protected ComingSoonMovieListResponseBean doInBackground(ComingSoonMovieListRequestBean... params) {
		
		
		try {
			// Only the first request bean is sent; an exception leaves the result null.
			return APIRequestHelper.fetchComingSoonMovieList(params[0]);
		} catch (Exception e) {
			_exception = e;
		}
		
		return null;
	}
	
	@Override
	protected void onPostExecute(ComingSoonMovieListResponseBean result) {
		if ( _listener == null ) {
			return;
		}
		
		// A non-null _exception takes precedence, so isMemtenance is only read from a response
		// that was actually returned.
		if ( _exception == null ) {
			if ( result.isMemtenance() ) {
				_listener.comingSoonMovieListOnMentenance(result);
			} else {
				_listener.comingSoonMovieListOnResponse(result);
			}
		} else {
			_listener.comingSoonMovieListOnException(_exception);
		}
	}
	
}

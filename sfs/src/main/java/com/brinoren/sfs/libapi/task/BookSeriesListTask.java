/*
 * Fetches the book-series list in the background and reports to a listener on the UI thread, like
 * the other API tasks, but it also tracks whether a request is in flight and honours cancellation.
 * mIsRequesting is raised when doInBackground starts and lowered in onPostExecute or onCancelled.
 * A cancelled task never calls the listener.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;
import android.util.Log;

import com.brinoren.sfs.libapi.bean.request.BookSeriesListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BookSeriesListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.BookSeriesListTaskListener;

public class BookSeriesListTask extends AsyncTask<BookSeriesListRequestBean, Void, BookSeriesListResponseBean> {

	private BookSeriesListTaskListener _listener;
	private Exception _exception;

	/**
	 * Set at the start of doInBackground and cleared in onPostExecute or onCancelled; isRequest exposes it.
	 */
	private boolean mIsRequesting = false;
	
	public void setListener(BookSeriesListTaskListener listener) {
		_listener = listener;
	}

	/**
	 * Reads false before execute, true while the worker runs, and false again once a UI-thread
	 * callback has run.
	 */
	public Boolean isRequest(){
		return mIsRequesting;
	}

	@Override
	protected BookSeriesListResponseBean doInBackground(BookSeriesListRequestBean... params) {
		mIsRequesting = true;
		// A task cancelled before the worker gets here skips the network call, and AsyncTask then
		// delivers null to onCancelled.
		if(isCancelled()){
			mIsRequesting = false;
			return null;
		}


		
		try {
			return APIRequestHelper.fetchBookSeriesList(params[0]);
		} catch (Exception e) {
			_exception = e;
		}
	

		return null;
	}
	
	@Override
	protected void onCancelled(BookSeriesListResponseBean result) {
		mIsRequesting = false;
		super.onCancelled(result);
	}

	@Override
	protected void onPostExecute(BookSeriesListResponseBean result) {


		// Cleared first so that isRequest reads false whichever return this method takes.
		mIsRequesting = false;
		if(isCancelled()){
			// Logged at error level under tag a; a cancelled task does not reach the listener.
			Log.e("a","キャンセルされたよ !!");
			return;
		}

		if ( _listener == null ) {
			Log.e("a","リスナーが破棄されたよ！！");
			return;
		}

		if ( _exception == null ) {
			if ( result.isMemtenance() ) {
				_listener.BookSeriesListOnMentenance(result);
			} else {
				_listener.BookSeriesListOnResponse(result);
			}
		} else {
			// The stack trace is printed before the listener receives the exception.
			_exception.printStackTrace();
			_listener.BookSeriesListOnException(_exception);
		}
	}
	
}

/*
 * Retrieves the favorite member list in the background and passes the outcome to a listener on the
 * main thread. Failures are captured in a field and reported through the exception callback.
 * Successful beans are routed by isMemtenance to the maintenance or response callback.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.FavoriteMemberListRequestBean;
import com.brinoren.sfs.libapi.bean.response.FavoriteMemberListResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.FavoriteMemberListTaskListener;

public class FavoriteMemberListTask extends AsyncTask<FavoriteMemberListRequestBean, Void, FavoriteMemberListResponseBean> {
	private FavoriteMemberListTaskListener _listener;
	private Exception _exception;
	
	public void setListener(FavoriteMemberListTaskListener listener) {
		_listener = listener;
	}
	
	@Override
	protected FavoriteMemberListResponseBean doInBackground(
			FavoriteMemberListRequestBean... params) {
		
		try {
			
			return APIRequestHelper.fetchFavoriteMemberList(params[0]);
			
		} catch (Exception e) {
			// Unlike a return inside the catch, control falls through to the shared return null
			// below. The effect is the same: a failed fetch yields a null result.
			_exception = e;
		}
		return null;
	}
	
	@Override
	protected void onPostExecute(FavoriteMemberListResponseBean result) {
		
		if (_listener == null) return;
		
		if (_exception == null) {
			if (result.isMemtenance()) {
				// Reached only when no exception occurred and the response reports maintenance.
				_listener.FavoriteMemberListOnMaintenance(result);
			} else {
				_listener.FavoriteMemberListOnResponse(result);
			}
		} else {
			_listener.FavoriteMemberListOnException(_exception);
		}
		
	}
	
}

/*
 * Updates a playlist through APIRequestHelper on a worker thread and passes the outcome to the
 * listener on the UI thread. The two threads share only _exception, written in doInBackground and
 * read in onPostExecute.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.UpdateMyPlaylistRequestBean;
import com.brinoren.sfs.libapi.bean.response.UpdateMyPlaylistResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.UpdateMyPlaylistTaskListener;

public class UpdateMyPlaylistTask extends AsyncTask<UpdateMyPlaylistRequestBean, Void, UpdateMyPlaylistResponseBean>
{
	private UpdateMyPlaylistTaskListener	_listener = null;
	private Exception _exception = null;
	
	public void setListener( UpdateMyPlaylistTaskListener listener ){
		_listener = listener;
	}
	
	@Override
	protected UpdateMyPlaylistResponseBean doInBackground(UpdateMyPlaylistRequestBean... params) {

		try {
			return APIRequestHelper.fetchUpdateMyPlaylist(params[0]);
		} catch( Exception e ){
			// The stored exception makes onPostExecute call updateMyPlaylistOnException instead of
			// reading the null result returned below.
			_exception = e;
		}
		
		return null;
	}
	
	@Override
    protected void onPostExecute( UpdateMyPlaylistResponseBean result ) {
		if( _listener == null ){
			return;
		}
		
		if( _exception == null ){
			// isMemtenance is tested before the normal callback, so each response reaches exactly
			// one of the two response methods.
			if( result.isMemtenance() ){
				_listener.updateMyPlaylistOnMentenance(result);
			}else{
				_listener.updateMyPlaylistOnResponse(result);
			}
		} else {
			_listener.updateMyPlaylistOnException(_exception);
		}
	}

}

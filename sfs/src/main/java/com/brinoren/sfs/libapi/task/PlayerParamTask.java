/*
 * Fetches player parameters in the background via APIRequestHelper and reports the result or the
 * caught exception to a PlayerParamTaskListener on the main thread.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.PlayerParamRequestBean;
import com.brinoren.sfs.libapi.bean.response.PlayerParamResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.PlayerParamTaskListener;

/**
 * プレイヤーパラメータ APITask
 */
public class PlayerParamTask extends AsyncTask<PlayerParamRequestBean, Void, PlayerParamResponseBean> {

	/** リスナ */
	private PlayerParamTaskListener _listener;

	/** 例外情報 */
	private Exception _exception;

	public void setListener(PlayerParamTaskListener listener) {
		this._listener = listener;
	}

	@Override
	protected PlayerParamResponseBean doInBackground(PlayerParamRequestBean... params) {
		PlayerParamResponseBean responseBean = null;
		try {
			// An empty params array throws here and, being inside the try, is delivered as an
			// exception like any fetch failure.
			responseBean = APIRequestHelper.fetchPlayerParam(params[0]);
		} catch (Exception e) {
			_exception = e;
		}

		return responseBean;
	}

	@Override
	protected void onPostExecute(PlayerParamResponseBean responseBean) {

		if (_listener == null) {
			return;
		}

		// A null exception means the fetch returned; that reply is then split by isMemtenance into
		// maintenance or normal response.
		if (_exception == null) {
			if (responseBean.isMemtenance()) {
				_listener.playerParamOnMentenance(responseBean);
			} else {
				_listener.playerParamOnResponse(responseBean);
			}
		} else {
			_listener.playerParamOnException(_exception);
		}
	}
}

/*
 * Fetches V2 player parameters through APIRequestHelper.fetchPlayerV2Param on a worker thread. It
 * passes the outcome to a PlayerParamV2TaskListener on the main thread, where the exception,
 * maintenance or response method runs.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.PlayerParamV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.PlayerParamV2ResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.PlayerParamV2TaskListener;

/**
 * プレイヤーパラメータ v2 APITask
 */
public class PlayerParamV2Task extends AsyncTask<PlayerParamV2RequestBean, Void, PlayerParamV2ResponseBean> {

	/** リスナ */
	private PlayerParamV2TaskListener _listener;

	/** 例外情報 */
	private Exception _exception;

	/**
	 * Must be set before the task completes; onPostExecute returns early when it is null.
	 */
	public void setListener(PlayerParamV2TaskListener listener) {
		this._listener = listener;
	}

	@Override
	protected PlayerParamV2ResponseBean doInBackground(PlayerParamV2RequestBean... params) {
		PlayerParamV2ResponseBean responseBean = null;
		try {
			responseBean = APIRequestHelper.fetchPlayerV2Param(params[0]);
		} catch (Exception e) {
			// Stored instead of thrown so the failure reaches the listener on the main thread.
			_exception = e;
		}

		return responseBean;
	}

	@Override
	protected void onPostExecute(PlayerParamV2ResponseBean responseBean) {

		if (_listener == null) {
			return;
		}

		if (_exception == null) {
			if (responseBean.isMemtenance()) {
				_listener.playerParamV2OnMentenance(responseBean);
			} else {
				_listener.playerParamV2OnResponse(responseBean);
			}
		} else {
			_listener.playerParamV2OnException(_exception);
		}
	}
}

/*
 * Fetches a music playlist detail off the main thread via APIRequestHelper and hands the outcome
 * to a listener on the main thread. A failure is caught and kept in _exception, which
 * onPostExecute checks first to pick one callback: exception, maintenance or normal response.
 */
package com.brinoren.sfs.libapi.task;

import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.MusicPlaylistDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.MusicPlaylistDetailResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.libapi.task.listener.MusicPlaylistDetailTaskListener;

/**
 * ミュージックプレイリスト詳細取得 APITask
 */
public class MusicPlaylistDetailTask extends AsyncTask<MusicPlaylistDetailRequestBean, Void, MusicPlaylistDetailResponseBean> {

    /** リスナ */
    private MusicPlaylistDetailTaskListener _listener;

    /** 例外情報 */
    private Exception _exception;

    public void setListener(MusicPlaylistDetailTaskListener listener) {
        _listener = listener;
    }
    
	@Override
	protected MusicPlaylistDetailResponseBean doInBackground(MusicPlaylistDetailRequestBean... params) {
		MusicPlaylistDetailResponseBean responseBean = null;
		try {
			// Only params[0] is sent; calling execute with no bean throws here, inside the try,
			// and reaches the listener as an exception.
			responseBean = APIRequestHelper.fetchMusicPlaylistDetail(params[0]);
		} catch (Exception e) {
			_exception = e;
		}

		return responseBean;
	}
	
	@Override
    protected void onPostExecute(MusicPlaylistDetailResponseBean responseBean) {

        if (_listener == null) {
            return;
        }

        // Checked first because on failure responseBean is still null.
        if (_exception == null) {
            if (responseBean.isMemtenance()) {
                _listener.musicPlaylistDetailOnMentenance(responseBean);
            } else {
                _listener.musicPlaylistDetailOnResponse(responseBean);
            }
        } else {
            _listener.musicPlaylistDetailOnException(_exception);
        }
    }
}

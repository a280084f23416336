/*
 * Confirms with the server, in the background, that a track may be played, and reports the outcome
 * to a listener on the main thread. doInBackground builds a MusicTrackInfo from the metadata's
 * album, track and composed content IDs. It sends the track and composed IDs together with an
 * optional playlist ID and a play-condition flag, and treats an error response as an exception.
 * The caught exception is kept in a field, and onPostExecute checks that field, rather than the
 * null result, to pick the error or the response callback.
 */
package com.brinoren.sfs.tenant.module.music.service.task;

import android.content.Context;
import android.os.AsyncTask;

import com.brinoren.sfs.libapi.bean.request.ConfirmPlayMusicTrackRequestBean;
import com.brinoren.sfs.libapi.bean.response.ConfirmPlayMusicTrackResponseBean;
import com.brinoren.sfs.libapi.net.APIRequestHelper;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.base.manager.FileManager.MusicTrackInfo;
import com.brinoren.sfs.tenant.module.music.playlist.data.MusicMetaData;
import com.brinoren.sfs.tenant.module.music.service.task.listener.MusicMetaBeanListener;

/**
 * 楽曲トラック情報取得用タスク
 *
 */
public class MusicTrackInfoTask extends AsyncTask<Object, Void, FileManager.MusicTrackInfo> {
	// タスクリスナー
	private MusicMetaBeanListener	listener_;
	// 楽曲メタデータ
	private MusicMetaData musicMetaData_;
	// コンテキスト
	private Context context_;
	// 例外
	private Exception		exception_;

    /**
     * The playlist position is never sent to the server; it is only passed back to the listener
     * with the response.
     */
    private int playlist_id_;
    private int playlist_position_;


    /**
	 * コンストラクタ.
	 *
	 * @param _context コンテキスト
	 * @param _listener タスクリスナー
	 * @param music_meta_data_ 楽曲メタデータ
	 * @param _playlist_id プレイリストID（-1 の場合は送信しない）
	 * @param _playlist_position プレイリスト内の位置
	 */
	public MusicTrackInfoTask(Context _context, MusicMetaBeanListener _listener, MusicMetaData music_meta_data_, int _playlist_id, int _playlist_position) {
		this.context_			= _context;
		this.listener_			= _listener;
		this.musicMetaData_	    = music_meta_data_;
		this.playlist_id_       = _playlist_id;
		this.playlist_position_     = _playlist_position;
	}

	@Override
	protected MusicTrackInfo doInBackground(Object... _params) {
		MusicTrackInfo info = null;
		try {
			FileManager			fileManager		= new FileManager(this.context_);
			info = fileManager.new MusicTrackInfo(musicMetaData_.getAlbumContentsId(),musicMetaData_.getTrackContentsId(),musicMetaData_.getComposedContentsId());

            ConfirmPlayMusicTrackRequestBean req = new ConfirmPlayMusicTrackRequestBean();
            req.setTrack_contents_id(info.getTrackContentsId());
            req.setComposed_contents_id(info.getComposedContentsId());
            // -1 marks the absence of a playlist, so the request carries a playlist ID only when a
            // real one was given.
            if (playlist_id_ != -1) {
                req.setPlaylist_id(playlist_id_);
            }

            // The play condition is 1 when the track is local content and 0 otherwise.
            req.setPlay_condition(info.isLocalContents() ? 1 : 0);

            ConfirmPlayMusicTrackResponseBean res = APIRequestHelper.fetchConfirmPlayMusicTrack(req);

            if (res.isError()) {
                // The message from the response head becomes the exception message, so the
                // listener's error callback sees the server's text.
                throw new Exception(res.getHead().getMessage());
            }
		} catch (Exception e) {
			this.exception_ = e;
			// Any failure, whether in building the info, in the request or from an error response,
			// ends up here and leaves info unreturned.
			return null;
		}
		return info;
	}

	@Override
	protected void onPostExecute(MusicTrackInfo info) {
		// If there is no listener, the result and any error are dropped.
		if( this.listener_ != null ){
			if( this.exception_ != null ){
				this.listener_.MusicTrackInfoTaskOnError(this.exception_);
			}else{
                this.listener_.MusicTrackInfoTaskOnResponse(info, this.playlist_position_);
            }
		}
	}
}

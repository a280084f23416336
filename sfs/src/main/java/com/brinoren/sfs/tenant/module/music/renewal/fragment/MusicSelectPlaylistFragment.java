/*
 * Lets the user pick one of their saved playlists and append a single track, passed in through the
 * arguments, to the end of it. The playlist list loads in pages of 50 through an async list task,
 * and a scroll listener asks for the next page when the last row comes into view. Tapping a row
 * runs two calls in a chain: it fetches that playlist's current tracks, then sends an update with
 * the same title and caption and the track list plus the new track. On success, or when a new
 * playlist is created from here instead, the target fragment gets RESULT_OK and this screen is
 * popped off the back stack. The isRequesting flag is shared by the paging and add flows so that
 * no page request starts while another request is running.
 */
package com.brinoren.sfs.tenant.module.music.renewal.fragment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brinoren.sfs.libapi.bean.request.MusicMyPlaylistListRequestBean;
import com.brinoren.sfs.libapi.bean.request.MusicPlaylistDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.UpdateMyPlaylistRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicMyPlaylistListResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicPlaylistDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.UpdateMyPlaylistResponseBean;
import com.brinoren.sfs.libapi.task.MusicMyPlaylistListTask;
import com.brinoren.sfs.libapi.task.MusicPlaylistDetailTask;
import com.brinoren.sfs.libapi.task.UpdateMyPlaylistTask;
import com.brinoren.sfs.libapi.task.listener.MusicMyPlaylistListTaskListener;
import com.brinoren.sfs.libapi.task.listener.MusicPlaylistDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.UpdateMyPlaylistTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean;
import com.brinoren.sfs.tenant.module.base.renewal.fragment.MusicBaseFragment;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.music.activity.renewal.MusicCreatePlaylistActivity;
import com.brinoren.sfs.tenant.module.music.adapter.MusicTopMyPlaylistAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * マイプレイリスト選択（曲追加用）画面.<br>
 */
@Deprecated
public class MusicSelectPlaylistFragment extends MusicBaseFragment
		implements MusicMyPlaylistListTaskListener,
		MusicPlaylistDetailTaskListener, UpdateMyPlaylistTaskListener,
		MusicTopMyPlaylistAdapter.MusicTopMyPlaylistListener, AbsListView.OnScrollListener {
	/**
	 * Public and not final, so any code can reassign this tag.
	 */
	public static String FRAGMENT_TAG = MusicSelectPlaylistFragment.class.getSimpleName();

	/** 画面引渡しパラメータ：アルバムコードのラベル. */
	public static final String PARAM_ALBUM_CONTENTS_ID = "PARAM_ALBUM_CONTENTS_ID";

	/** 画面引渡しパラメータ：トラックコードのラベル. */
	public static final String PARAM_TRACK_CONTENTS_ID = "PARAM_TRACK_CONTENTS_ID";

	// REQUEST_CODE:プレイリスト作成画面
	private static final int REQUEST_CODE_CREATE_PLAYLIST = 1000;

	// リスト要素.
	private ListView myPlaylistListView;
	// プレイリスト追加ボタン
	private TextView createTextView;
	/**
	 * Offset for the next page request; it equals the number of playlists loaded so far, since
	 * each successful page adds its length.
	 */
	private int startNo;
	/**
	 * Total number of playlists the server reports; paging stops once startNo or the list's item
	 * count reaches it.
	 */
	private int total_count;
	/**
	 * Set while a list page or the add flow is in progress, so onScroll does not start another
	 * page request; every response and error handler clears it.
	 */
	private boolean isRequesting;
	/**
	 * Row the user tapped; the update request reads its id, title and caption, and the success
	 * toast reads its title.
	 */
	private MusicMyPlaylistListResponseBean.Music_playlist_info selectedPlaylistInfo;
	// 呼び出し元画面から受け取ったアルバムコード.
	private int recvAlbumContentsId;
	// 呼び出し元画面から受け取ったトラックコード.
	private int recvTrackContentsId;


	// ■グローバルナビゲーションの有効ボタンID
	public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.contents_button_layout;

	/**
	 * インスタンス生成.
	 *
	 * @param albumContentsId
	 *            アルバムコード
	 * @param trackContentsId
	 *            トラックコード
	 */
	public static MusicSelectPlaylistFragment createInstance(
			int albumContentsId, int trackContentsId) {
		// The ids go into the arguments Bundle rather than fields, so they are still there when
		// the system recreates the fragment.
		MusicSelectPlaylistFragment fragment = new MusicSelectPlaylistFragment();

		Bundle args = new Bundle();
		args.putInt(PARAM_ALBUM_CONTENTS_ID, albumContentsId);
		args.putInt(PARAM_TRACK_CONTENTS_ID, trackContentsId);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// If either key is missing, getInt's default of -1 is stored; a missing track id would
		// later be sent as -1 in the update list.
		if (getArguments() != null) {
			// 呼び出し元画面から引数を取得
			recvAlbumContentsId = getArguments().getInt(PARAM_ALBUM_CONTENTS_ID, -1);
			recvTrackContentsId = getArguments().getInt(PARAM_TRACK_CONTENTS_ID, -1);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Any exception during setup is only logged, so the method can return a null or partly set
		// up view instead of crashing.
		try {
			super.onCreateView(inflater, container, savedInstanceState);

			// 既にinflate済みの場合はそのまま返す
			if (baseRootView != null) {
				// Reusing the inflated view skips the code below, so listeners are not added twice
				// and the list is not fetched again when the view is recreated.
				return baseRootView;
			}
			baseRootView = inflater.inflate( R.layout.activity_module_music_select_playlist, container, false);

			// View検索して変数に格納
			findViews();
			// リスナを設定
			setListeners();

			// Paging starts over from offset 0 every time a fresh view is inflated.
			startNo = 0;
			total_count = 0;
			// First page only; the scroll listener that loads later pages is attached when this
			// response arrives.
			getMusicMyPlaylistList(0, 50);

		} catch (Exception e) {
			e.printStackTrace();
			BLog.e(this.getClass().getName(), e);
		}

		return baseRootView;
	}

	/**
	 * View検索して変数に格納.
	 */
	private void findViews() {
		myPlaylistListView = (ListView) baseRootView.findViewById(R.id.music_my_playlist_listView);
		createTextView = (TextView) baseRootView.findViewById(R.id.music_add_button_textView);
	}

	/**
	 * リスナを設定.
	 */
	private void setListeners() {
		myPlaylistListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
										    int position, long id) {

						// クリック処理するとき
						globalNaviActivity.showProgressDialog(getString(R.string.picspackage_server_request_progress));
						// The progress dialog shown above is hidden later by whichever detail or
						// update callback ends the chain.
						getPlaylistDatailForUpdate((MusicMyPlaylistListResponseBean.Music_playlist_info)parent.getAdapter().getItem(position));
					}
				});

		// プレイリスト追加リスナ設定
		createTextView.setText(getString(R.string.music_create_playlist));
		createTextView
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// Creating a playlist is a separate path: the new playlist activity gets
						// the same album and track ids, and its result comes back through
						// onActivityResult.
						Intent intent = MusicCreatePlaylistActivity.createIntent(globalNaviActivity, recvAlbumContentsId, recvTrackContentsId);
						startActivityForResult(intent, REQUEST_CODE_CREATE_PLAYLIST);
					}
				});
	}

	/**
	 * マイプレイリスト一覧の取得.
	 *
	 * @param startNo
	 *            開始No
	 * @param count
	 *            取得数
	 */
	public void getMusicMyPlaylistList(int startNo, int count) {

		// リクエストBean生成
		MusicMyPlaylistListRequestBean requestBean = new MusicMyPlaylistListRequestBean();
		// This method does not set isRequesting itself; onScroll sets it before calling, and the
		// first call from onCreateView does not.
		requestBean.setCount(count);
		requestBean.setStart_no(startNo);
		// 通信処理
		MusicMyPlaylistListTask task = new MusicMyPlaylistListTask();
		task.setListener(this);
		task.execute(requestBean);
	}

	/**
	 * プレイリスト詳細情報取得APIを呼び出す（曲追加用）.
	 * @param playlistInfo 選択したプレイリスト
	 */
	private void getPlaylistDatailForUpdate(MusicMyPlaylistListResponseBean.Music_playlist_info playlistInfo) {

		// リクエストBean生成
		MusicPlaylistDetailRequestBean requestBean = new MusicPlaylistDetailRequestBean();
		// The update sends the whole track list, so the playlist's current tracks are fetched
		// first.
		requestBean.setPlaylist_id(playlistInfo.getPlaylist_id());

		// 通信処理
		MusicPlaylistDetailTask task = new MusicPlaylistDetailTask();
		task.setListener(this);
		task.execute(requestBean);
		// Stored because the detail callback leads to updateMyPlaylist, which reads this row
		// again.
		selectedPlaylistInfo = playlistInfo;
		// Keeps onScroll from loading pages during the add flow; the update or error callbacks
		// clear it.
		isRequesting = true;
	}

	/** ===============================================================================================
	 * マイプレイリスト一覧取得タスクリスナ.
	 *
	 =============================================================================================== */
	/** 通信成功. */
	@Override
	public void musicMyPlaylistListOnResponse(
			MusicMyPlaylistListResponseBean response) {
		if (response != null && response.getData() != null
				&& response.getData().getPlaylist_info() != null) {

			// Example: a first page of 50 rows moves startNo from 0 to 50, which becomes the
			// offset of the next request.
			startNo += response.getData().getPlaylist_info().length;
			total_count = response.getData().getTotal_count();
			MusicTopMyPlaylistAdapter adapter = (MusicTopMyPlaylistAdapter) myPlaylistListView
					.getAdapter();
			// No adapter means this is the first page: the adapter is created and the scroll
			// listener attached. Later pages are appended to the same adapter.
			if (adapter == null) {
				adapter = new MusicTopMyPlaylistAdapter(
						globalNaviActivity, response
								.getData().getPlaylist_info(),
						false, MusicSelectPlaylistFragment.this, ((TenantApplication)globalNaviActivity.getApplication()).getRequestQueue());
				myPlaylistListView.setAdapter(adapter);
				myPlaylistListView.setOnScrollListener(this);
			} else {
				adapter.addData(response.getData().getPlaylist_info());
				adapter.notifyDataSetChanged();
			}
		}
		// Runs even when the response has no data, so the layout, flag and dialog are reset in
		// every case.
		resizeListView(myPlaylistListView);
		isRequesting = false;
		globalNaviActivity.hideProgressDialog();
	}

	/** myプレイリスト一覧取得通信（サーバとの通信）にエラーが発生した場合(タイムアウトや回線障害等). */
	@Override
	public void musicMyPlaylistListOnException(Exception e) {
		isRequesting = false;
		globalNaviActivity.hideProgressDialog();
		// 途中エラーはポップアップ等で表示.
		showError(e);
	}

	/** myプレイリスト一覧取得APIサーバーエラーの場合. */
	@Override
	public void musicMyPlaylistListOnMentenance(BaseResponseBean response) {
		isRequesting = false;
		globalNaviActivity.hideProgressDialog();
		// 途中エラーはポップアップ等で表示.
		showMaintain(response);
	}

	/** ===============================================================================================
	 * プレイリスト更新APIを呼び出す.
	 * @param music_album_infos 選択したプレイリストの現在の曲情報
	 * =============================================================================================== */
	private void updateMyPlaylist(MusicPlaylistDetailResponseBean.Music_album_info[] music_album_infos) {

		// リクエストBean生成
		UpdateMyPlaylistRequestBean requestBean = new UpdateMyPlaylistRequestBean();
		// Title and caption come from the list row, not from the detail response, so they are sent
		// back as the list showed them.
		requestBean.setPlaylist_id(selectedPlaylistInfo.getPlaylist_id());
		requestBean.setTitle(selectedPlaylistInfo.getTitle());
		requestBean.setCaption(selectedPlaylistInfo.getCaption());
		requestBean.setTrack_id_list(getPlaylistTrackIdArray(music_album_infos));

		// 通信処理
		UpdateMyPlaylistTask task = new UpdateMyPlaylistTask();
		task.setListener(this);
		task.execute(requestBean);
	}

	/** プレイリスト内トラックコード配列取得（末尾に追加対象のトラックコードを付与）. */
	public Integer[] getPlaylistTrackIdArray(MusicPlaylistDetailResponseBean.Music_album_info[] music_album_infos) {
		// The playlist's order is kept and the new track goes at the end. Example: tracks 11 and
		// 12 with recvTrackContentsId 30 give [11, 12, 30]; an empty playlist gives [30]. No check
		// is made for a track already in the list.
		List<Integer> trackIdList = new ArrayList<>();
		for( MusicPlaylistDetailResponseBean.Music_album_info music_album_info : music_album_infos ){
			trackIdList.add(music_album_info.getTrack_info().getContents_id());
		}
		trackIdList.add(recvTrackContentsId);
		return trackIdList.toArray(new Integer[0]);
	}

	/** ===============================================================================================
	 * プレイリスト詳細情報取得APIタスクリスナ.
	 *
	 =============================================================================================== */
	/** 通信成功. */
	@Override
	public void musicPlaylistDetailOnResponse(MusicPlaylistDetailResponseBean responseBean) {
		if (responseBean != null && responseBean.getData() != null
				&& responseBean.getData().getPlaylist_info() != null) {

			// Success goes on to the update call and leaves isRequesting and the dialog for the
			// update callbacks.
			updateMyPlaylist(responseBean.getData().getPlaylist_info().getPlaylist());
		} else {
			// An empty detail response ends the add flow without a message to the user.
			isRequesting = false;
			globalNaviActivity.hideProgressDialog();
		}
	}

	/** プレイリスト詳細情報取得APIにエラーが発生した場合(タイムアウトや回線障害等). */
	@Override
	public void musicPlaylistDetailOnException(Exception e) {
		isRequesting = false;
		globalNaviActivity.hideProgressDialog();
		// 途中エラーはポップアップ等で表示.
		showError(e);
	}

	/** プレイリスト詳細情報取得APIでサーバーエラーの場合. */
	@Override
	public void musicPlaylistDetailOnMentenance(BaseResponseBean response) {
		isRequesting = false;
		globalNaviActivity.hideProgressDialog();
		// 途中エラーはポップアップ等で表示.
		showMaintain(response);
	}

	/** ===============================================================================================
	 * プレイリスト更新タスクリスナ.
	 *
	 =============================================================================================== */
	/** 通信成功. */
	@Override
	public void updateMyPlaylistOnResponse(UpdateMyPlaylistResponseBean response) {

		// プレイリストに追加されました
		String strTemp = getString(R.string.music_track_add_playlist_success, selectedPlaylistInfo.getTitle());
		// The toast names the playlist that was chosen, taken from selectedPlaylistInfo.
		Toast.makeText(globalNaviActivity, strTemp, Toast.LENGTH_LONG).show();

		// 通信中フラグ解除
		isRequesting = false;

		// 呼び出し元フラグメントに結果を通知して画面を閉じる
		getTargetFragment().onActivityResult(getTargetRequestCode(),
				Activity.RESULT_OK, null);
		// The target fragment is told RESULT_OK before this screen is popped, so the screen that
		// opened it can react to the added track.
		getFragmentManager().popBackStack();
		// Hidden after popping, which ends the dialog that the row tap opened.
		globalNaviActivity.hideProgressDialog();
	}

	/** プレイリスト更新通信（サーバとの通信）にエラーが発生した場合(タイムアウトや回線障害等). */
	@Override
	public void updateMyPlaylistOnException(Exception e) {
		isRequesting = false;
		globalNaviActivity.hideProgressDialog();
		// 途中エラーはポップアップ等で表示.
		showError(e);
	}

	/** プレイリスト更新APIでサーバーエラーの場合. */
	@Override
	public void updateMyPlaylistOnMentenance(BaseResponseBean response) {
		isRequesting = false;
		globalNaviActivity.hideProgressDialog();
		// 途中エラーはポップアップ等で表示.
		showMaintain(response);
	}

	/**
	 * Adapter callbacks do nothing here, because on this screen a row is only tapped to choose it.
	 */
	@Override
	public void showPopupMenu(View anchor_view, int position) {
		// 処理なし
	}

	@Override
	public void showPopupMenuFromMyPlaylist(View anchor_view) {
		// 処理なし
	}

	@Override
	protected void viewList(String addJsonData) {
		// 処理なし
	}

	/**
	 * Only a RESULT_OK from the create playlist activity is handled; cancels and other codes do
	 * nothing.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode != Activity.RESULT_OK) {
			return;
		}

		switch (requestCode) {
			// A new playlist counts as a finished add, so this screen closes and reports success
			// just as updateMyPlaylistOnResponse does.
			case REQUEST_CODE_CREATE_PLAYLIST:
				// マイプレイリスト選択画面を閉じて呼び出し元に戻る
				getTargetFragment().onActivityResult(getTargetRequestCode(),
						Activity.RESULT_OK, null);
				getFragmentManager().popBackStack();
				break;
		}
	}

	/**
	 * Called often while scrolling, so isRequesting is what keeps one page request at a time.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 末尾までスクロールしたら続きを取得
		if (!isRequesting) {
			// Both checks stop paging at the end of the list. Example: with total_count 120, the
			// third page raises startNo and the item count to 120, and no further request is made.
			if (totalItemCount != total_count && startNo != total_count) {
				// Example: 50 rows loaded and rows 40 to 49 visible gives 40 + 10 >= 50, so the
				// page starting at 50 is requested.
				if (firstVisibleItem + visibleItemCount >= totalItemCount) {
					isRequesting = true;
					getMusicMyPlaylistList(startNo, 50);
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}

	@Override
	public int getActiveGlobalNaviButtonId() {
		// Reports the field value from R.id.contents_button_layout as this screen's active
		// navigation button.
		return ACTIVE_GLOBAL_NAVI_BUTTON_ID;
	}

	/** ========================================================================
	 * Music Service Methods.
	 *
	 ======================================================================== */
	/** 音楽プレイサービス接続後. */
	@Override
	protected void onMusicPlayServiceConnected(ComponentName name,
											   IBinder service, IMusicBinderService musicService) {
	}

	/** 音楽プレイサービス再接続後. */
	@Override
	protected void onMusicPlayServiceReconnected(IMusicBinderService musicService) {
	}

	/** メディアサービスからのメッセージを受信するハンドラ.
	 * @param what Message.what */
	@Override
	protected void onReceiveMessage(int what) {
	}

	/** 音楽再生準備.
	 * @param bean @see ParcelableSFSMusicMetaDataBean.*/
	@Override
	protected void onMusicPrepare(ParcelableSFSMusicMetaDataBean bean) {
	}

	/**
	 * 音楽再生終了処理.
	 * @param bean 曲情報
	 */
	@Override
	protected void onMusicPlayEnd(ParcelableSFSMusicMetaDataBean bean) {
		// 処理なし
	}

	/**
	 * 音楽再開処理.
	 * @param bean 曲情報
	 */
	@Override
	protected void onMusicResume(ParcelableSFSMusicMetaDataBean bean) {
		// 処理なし
	}

	/**
	 * 音楽一時停止処理.
	 * @param bean 曲情報
	 */
	@Override
	protected void onMusicPause(ParcelableSFSMusicMetaDataBean bean) {
		// 処理なし
	}

	/**
	 * 音楽経過通知処理.
	 * @param bean 曲情報
	 */
	@Override
	protected void onMusicNotifyProgress(ParcelableSFSMusicMetaDataBean bean) {
		// 処理なし
	}
}

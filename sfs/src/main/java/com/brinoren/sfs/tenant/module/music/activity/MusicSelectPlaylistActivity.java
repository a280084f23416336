/*
 * Shows the user's own playlists so they can pick one and append the track whose id arrived in the
 * launching intent, or open the create-playlist screen instead. onCreate loads the first page of
 * 10 playlists, and each list response either builds the adapter or appends to it. onScroll
 * requests the next page, using startNo and total_count, until all are loaded. A tap fetches that
 * playlist's detail, then sends an update holding its existing track ids plus the received one. A
 * successful update, or a successful return from the create screen, sets RESULT_OK and finishes.
 * The shared isRequesting flag stops paging while any request is in flight.
 */
package com.brinoren.sfs.tenant.module.music.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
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
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.MusicBaseActivity;
import com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.music.adapter.MusicTopMyPlaylistAdapter;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * <pre>
 * マイプレイリストからプレイリストを選択する画面を表すアクティビティクラス。
 *
 */
@Deprecated
public class MusicSelectPlaylistActivity extends MusicBaseActivity
		implements MusicMyPlaylistListTaskListener, MusicPlaylistDetailTaskListener,
		UpdateMyPlaylistTaskListener, MusicTopMyPlaylistAdapter.MusicTopMyPlaylistListener, AbsListView.OnScrollListener {

	/**
	 * アルバムID
	 */
	public static final String PARAM_ALBUM_CONTENTS_ID = "PARAM_ALBUM_CONTENTS_ID";
	/**
	 * トラックID
	 */
	public static final String PARAM_TRACK_CONTENTS_ID = "PARAM_TRACK_CONTENTS_ID";
	/**
	 * プレイリスト作成画面のリクエストコード
	 */
	private static final int REQUEST_CODE_CREATE_PLAYLIST = 1000;

	private ListView myPlaylistListView;
	private TextView createTextView;

	/**
	 * startNo is the offset of the next page, the running sum of playlists received so far, and
	 * total_count is the server's total from the latest list response; paging stops when they
	 * match.
	 */
	private int startNo;
	private int total_count;

	/**
	 * Set when a list or detail request is dispatched and cleared by the callbacks; onScroll reads
	 * it so page loads never overlap each other or a playlist update.
	 */
	private boolean isRequesting;

	/** 選択されたマイプレイリストのデータ */
	private MusicMyPlaylistListResponseBean.Music_playlist_info selectedPlaylistInfo;

	/**
	 * Ids from the launching intent, or -1 when an extra is absent; the track id is appended to
	 * the chosen playlist, and both ids are forwarded to the create-playlist screen.
	 */
	private int recvAlbumContentsId;
	private int recvTrackContentsId;

	@Override
	protected void viewList(String contentsId) {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActionBarHelper.setDefaultNoIndicator(this);
		ActionBarHelper.setTitle(this, getString(R.string.module_name_music));

		setContentView(R.layout.activity_module_music_select_playlist);

		final Intent receiveIntent = getIntent();
		if (receiveIntent != null) {
			this.recvAlbumContentsId = receiveIntent.getIntExtra(PARAM_ALBUM_CONTENTS_ID, -1);
			this.recvTrackContentsId = receiveIntent.getIntExtra(PARAM_TRACK_CONTENTS_ID, -1);
		}

		findViews();
		setListeners();

		// Paging starts from offset 0, and the first request asks for a page of 10.
		startNo = 0;
		total_count = 0;

		getMusicMyPlaylistList(startNo, 10);
	}

	private void findViews() {

		myPlaylistListView = (ListView) findViewById(R.id.music_my_playlist_listView);
		createTextView = (TextView) findViewById(R.id.music_add_button_textView);
	}

	private void setListeners() {

		myPlaylistListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The dialog is hidden by the detail or update callbacks, except on update
				// success, where the screen finishes instead.
				showProgressDialog(getString(R.string.picspackage_server_request_progress));
				MusicMyPlaylistListResponseBean.Music_playlist_info item = (MusicMyPlaylistListResponseBean.Music_playlist_info)parent.getAdapter().getItem(position);
				getPlaylistDatailForUpdate(item);
			}
		});

		createTextView.setText(getString(R.string.music_create_playlist));
		createTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// If the create screen returns RESULT_OK, onActivityResult closes this screen as
				// well.
				Intent intent = MusicCreatePlaylistActivity.createIntent(getApplicationContext(), recvAlbumContentsId, recvTrackContentsId);
				startActivityForResult(intent, REQUEST_CODE_CREATE_PLAYLIST);
			}
		});
	}

	public void getMusicMyPlaylistList(int start_no, int count) {

		MusicMyPlaylistListRequestBean requestBean = new MusicMyPlaylistListRequestBean();
		requestBean.setCount(count);
		requestBean.setStart_no(start_no);

		MusicMyPlaylistListTask task = new MusicMyPlaylistListTask();
		task.setListener(this);
		MusicMyPlaylistListRequestBean[] requestBeans = {requestBean};
		// Tasks that are not an AsyncTask run through their own execute; an AsyncTask is started
		// through the instrumentation wrapper instead, and the other two requests use the same
		// pattern.
		if (!(task instanceof AsyncTask)) {
			task.execute(requestBeans);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
		}
		isRequesting = true;

	}

	/**
	 * プレイリスト更新APIを呼び出す前にプレイリストの詳細を取得する。
	 * @param info マイプレイリストのデータ
	 */
	private void getPlaylistDatailForUpdate(MusicMyPlaylistListResponseBean.Music_playlist_info info) {

		MusicPlaylistDetailRequestBean requestBean = new MusicPlaylistDetailRequestBean();
		requestBean.setPlaylist_id(info.getPlaylist_id());

		MusicPlaylistDetailTask task = new MusicPlaylistDetailTask();
		task.setListener(this);
		MusicPlaylistDetailRequestBean[] requestBeans = {requestBean};
		if (!(task instanceof AsyncTask)) {
			task.execute(requestBeans);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
		}
		// Kept so updateMyPlaylist can reuse its id, title and caption and the success toast can
		// name it.
		this.selectedPlaylistInfo = info;
		isRequesting = true;
	}

	@Override
	public void musicMyPlaylistListOnResponse(MusicMyPlaylistListResponseBean responseBean) {
		// When the response has no playlist array, paging state stays unchanged, but the list is
		// still resized and the flags are cleared.
		if(responseBean != null && responseBean.getData() != null && responseBean.getData().getPlaylist_info() !=null) {
			// Example: a first page of 10 makes startNo 10, and a second page of 3 makes it 13,
			// which is sent as the next start_no.
			startNo += responseBean.getData().getPlaylist_info().length;
			total_count = responseBean.getData().getTotal_count();
			// The scroll listener is registered only when the first page creates the adapter, so
			// paging cannot begin before any data is shown; later pages append to the same
			// adapter.
			MusicTopMyPlaylistAdapter from = (MusicTopMyPlaylistAdapter) myPlaylistListView.getAdapter();
			if(from == null) {
				MusicTopMyPlaylistAdapter adapter = new MusicTopMyPlaylistAdapter(getApplicationContext(),
						responseBean.getData().getPlaylist_info(), false, this, ((TenantApplication)getApplication()).getRequestQueue());
				myPlaylistListView.setAdapter(adapter);
				myPlaylistListView.setOnScrollListener(this);
			} else {
				from.addData(responseBean.getData().getPlaylist_info());
				from.notifyDataSetChanged();
			}
		}

		resizeListView(myPlaylistListView);

		isRequesting = false;
		hideProgressDialog();
	}

	@Override
	public void musicMyPlaylistListOnException(Exception e) {
		isRequesting = false;
		hideProgressDialog();
		showError(e);
	}

	@Override
	public void musicMyPlaylistListOnMentenance(BaseResponseBean baseBean) {
		isRequesting = false;
		hideProgressDialog();
		showMaintain(baseBean);
	}

	/**
	 * プレイリスト更新APIを呼び出す
	 * @param music_album_infos プレイリストの曲一覧
	 */
	private void updateMyPlaylist(MusicPlaylistDetailResponseBean.Music_album_info[] music_album_infos) {
		UpdateMyPlaylistRequestBean requestBean = new UpdateMyPlaylistRequestBean();
		// Title and caption are copied unchanged from the list entry, so only the track list
		// changes.
		requestBean.setPlaylist_id(selectedPlaylistInfo.getPlaylist_id());
		requestBean.setTitle(selectedPlaylistInfo.getTitle());
		requestBean.setCaption(selectedPlaylistInfo.getCaption());
		requestBean.setTrack_id_list(getPlaylistTrackIdArray(music_album_infos));

		UpdateMyPlaylistTask task = new UpdateMyPlaylistTask();
		task.setListener(this);
		UpdateMyPlaylistRequestBean[] requestBeans = {requestBean};
		if (!(task instanceof AsyncTask)) {
			task.execute(requestBeans);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
		}
	}

	/**
	 * 選択中のプレイリストの曲一覧からID一覧を作成する。
	 * 選択した曲を追加する。
	 * @param music_album_infos 選択中のプレイリストの曲一覧
	 * @return 曲ID一覧
	 */
	public Integer[] getPlaylistTrackIdArray(MusicPlaylistDetailResponseBean.Music_album_info[] music_album_infos) {

		// Existing tracks keep their playlist order and the received track goes last. For example,
		// a playlist [5, 8] with received track 12 is sent as [5, 8, 12]. No duplicate check is
		// made.
		List<Integer> playlistIdArray = new ArrayList<Integer>();

		for(MusicPlaylistDetailResponseBean.Music_album_info info : music_album_infos) {
			playlistIdArray.add(info.getTrack_info().getContents_id());
		}

		// 選択した曲を追加
		playlistIdArray.add(this.recvTrackContentsId);

		return playlistIdArray.toArray(new Integer[0]);
	}

	@Override
	public void musicPlaylistDetailOnResponse(MusicPlaylistDetailResponseBean responseBean) {
		// A usable detail response leads straight into the update request; otherwise the flow
		// stops with the dialog hidden and no message.
		if(responseBean != null && responseBean.getData() != null && responseBean.getData().getPlaylist_info() !=null) {
			updateMyPlaylist(responseBean.getData().getPlaylist_info().getPlaylist());
		} else {
			isRequesting = false;
			hideProgressDialog();
		}
	}

	@Override
	public void musicPlaylistDetailOnException(Exception e) {
		isRequesting = false;
		hideProgressDialog();
		showError(e);
	}

	@Override
	public void musicPlaylistDetailOnMentenance(BaseResponseBean baseBean) {
		isRequesting = false;
		hideProgressDialog();
		showMaintain(baseBean);
	}

	@Override
	public void updateMyPlaylistOnResponse(UpdateMyPlaylistResponseBean responseBean) {
		// The success message is formatted with the selected playlist's title.
		final String successStr = getString(R.string.music_track_add_playlist_success, selectedPlaylistInfo.getTitle());

		// 選択されたことを表す文言をトースト表示
		Toast.makeText(getApplicationContext(), successStr, Toast.LENGTH_LONG).show();

		isRequesting = false;

		// 選択したトラックが追加されたので、RESULT_OKを設定し終了する。
		setResult(RESULT_OK);
		finish();
	}

	@Override
	public void updateMyPlaylistOnException(Exception e) {
		isRequesting = false;
		hideProgressDialog();
		showError(e);
	}

	@Override
	public void updateMyPlaylistOnMentenance(BaseResponseBean baseBean) {
		isRequesting = false;
		hideProgressDialog();
		showMaintain(baseBean);
	}

	@Override
	public void showPopupMenuFromMyPlaylist(View mAnchor) {
		// Interface'MusicTopMyPlaylistListener'実装には存在するが、今回は不要なメソッド。
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Any result other than RESULT_OK, such as backing out of the create screen, leaves this
		// screen open.
		if (resultCode != RESULT_OK) {
			return;
		}

		switch (requestCode) {

		case REQUEST_CODE_CREATE_PLAYLIST:
			// プレイリストを作成し、トラックを追加したのでこの画面は不要なことから終了する
			setResult(RESULT_OK);
			finish();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onMusicNotifyProgress(ParcelableSFSMusicMetaDataBean currentMetaData) {
		// 再生中のバーは不要なので何もしない
	}

	@Override
	protected void onMusicPlayEnd(ParcelableSFSMusicMetaDataBean currentMetaData) {
		// 再生中のバーは不要なので何もしない
	}

	@Override
	protected void onMusicPause(ParcelableSFSMusicMetaDataBean currentMetaData) {
		// 再生中のバーは不要なので何もしない
	}

	@Override
	protected void onMusicPrepare(ParcelableSFSMusicMetaDataBean currentMetaData) {
		// 再生中のバーは不要なので何もしない
	}

	@Override
	protected void onMusicResume(ParcelableSFSMusicMetaDataBean currentMetaData) {
		// 再生中のバーは不要なので何もしない
	}

	@Override
	protected void onMusicPlayServiceConnected(
			ComponentName name, IBinder service, IMusicBinderService musicBinderService) {
		// 再生中のバーは不要なので何もしない
	}

	@Override
	protected void onMusicPlayServiceReconnected(
			IMusicBinderService musicBinderService) {
		// 再生中のバーは不要なので何もしない
	}

	@Override
	public void showPopupMenu(View v, int position) {
		// Interface'MusicTopMyPlaylistListener'実装には存在するが、今回は不要なメソッド。
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (isRequesting) {
			// 通信中はスルー
			return;
		}

		// totalItemCount is the adapter's item count, so equality means every playlist the server
		// reported is already loaded.
		if (totalItemCount == total_count) {
			// 全て取得し終わっているので、スルー
			return;
		}

		if (startNo == total_count) {
			return;
		}

		// Example: with 3 rows scrolled off and 7 visible, lastItem is 10; if the adapter holds 10
		// items, the next page is requested from startNo.
		final int lastItem = firstVisibleItem + visibleItemCount;
		if(lastItem >= totalItemCount) {
			getMusicMyPlaylistList(startNo, 10);
		}
	}
}

/*
 * Lets the user pick one track from an album and hands it back to the caller as an activity
 * result. onCreate reads the album id from the intent and starts an album-detail request. When the
 * response arrives, the album detail is kept in a field and its track array is bound to the list.
 * A tap indexes that same array by position and appends the track's id, title and an AddTrackData
 * to three parallel lists. It then puts the lists in the result intent and finishes. Rows exist
 * only once the response has set the adapter, so taps can only happen after the detail is stored.
 */
package com.brinoren.sfs.tenant.module.music.activity.renewal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brinoren.sfs.libapi.bean.request.MusicAlbumDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicAlbumDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicPlaylistDetailResponseBean;
import com.brinoren.sfs.libapi.task.MusicAlbumDetailTask;
import com.brinoren.sfs.libapi.task.listener.MusicAlbumDetailTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.renewal.MusicBaseActivity;
import com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.music.adapter.MusicSelectTrackListAdapter;
import com.brinoren.sfs.tenant.module.music.data.AddTrackData;

import java.util.ArrayList;

/**
 * アルバム内のトラック選択画面
 */
public class MusicSelectTrackInAlbumActivity extends MusicBaseActivity {

	/** Intentパラメータ : コンテンツID */
	private static final String PARAM_ALBUM_CONTENTS_ID = "PARAM_ALBUM_CONTENTS_ID";
	/** Intentパラメータ : トラックのコンテンツID */
	public static final String PARAM_TRACK_CONTENTS_ID = "PARAM_TRACK_CONTENTS_ID";
	/** Intentパラメータ : トラックのタイトル */
	public static final String PARAM_TRACK_TITLE = "PARAM_TRACK_TITLE";

	/** リスト表示用 */
	private ListView trackListView;
	/** 選択されたトラック一覧 */
	private ArrayList<String> selectTrackContentsIdList;
	/**
	 * Titles of the selected tracks, kept in step with selectTrackContentsIdList so that index i
	 * of both lists describes the same track.
	 */
	private ArrayList<String> selectTrackTitleList;

	/** トラックデータ */
	private ArrayList<AddTrackData> trackDataArrayList;

	/** APIリクエストが完了したか判定用 */
	private boolean isRequesting;

	/**
	 * Album id read from the intent; -1 when the extra is missing, and left at 0 when there is no
	 * intent at all.
	 */
	private int recvContentsId;

	/**
	 * Album detail from the first response; null until then, and the click handler indexes its
	 * track array, so it must be set before any row can be tapped.
	 */
	private MusicAlbumDetailResponseBean.Music_album_detail_info getAlbum_detail_info;


	/**
	 * 生成
	 *
	 * @param context
	 * @param contents_id アルバムContentID
	 * @return Intent
	 */
	public static Intent createIntent(Context context,Integer contents_id) {
		Intent intent = new Intent(context, MusicSelectTrackInAlbumActivity.class);
		intent.putExtra(PARAM_ALBUM_CONTENTS_ID, contents_id);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// タイトル表示
		ActionBarHelper.setDefaultNoIndicator(this);
		ActionBarHelper.setTitle(this, getString(R.string.module_name_music));

		// レイアウト
		setContentView(R.layout.activity_module_music_genre_select);
		findViews();
		setListeners();

		// The lists are created fresh on each creation and the activity finishes after a tap, so a
		// result normally carries one entry in each list.
		selectTrackContentsIdList = new ArrayList<String>();
		selectTrackTitleList = new ArrayList<String>();

		trackDataArrayList = new ArrayList<AddTrackData>();

		// Intentから取得
		Intent intent = getIntent();
		if (intent != null) {
			recvContentsId = intent.getIntExtra(PARAM_ALBUM_CONTENTS_ID, -1);
		}

		// The request is sent even when the id fell back to a default value.
		executeGetMusicAlbumDetail(recvContentsId);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returning true consumes every options item without taking any action.
		return true;
	}

	@Override
	protected void onMusicPlayServiceConnected(ComponentName className, IBinder service, IMusicBinderService binderService) {
	}

	@Override
	protected void onMusicPlayServiceReconnected(IMusicBinderService binderService) {
	}

	@Override
	protected void onMusicPrepare(ParcelableSFSMusicMetaDataBean parcelableSFSMusicMetaDataBean) {
	}

	@Override
	protected void onMusicPause(ParcelableSFSMusicMetaDataBean parcelableSFSMusicMetaDataBean) {
	}

	@Override
	protected void onMusicResume(ParcelableSFSMusicMetaDataBean parcelableSFSMusicMetaDataBean) {
	}

	@Override
	protected void onMusicNotifyProgress(ParcelableSFSMusicMetaDataBean parcelableSFSMusicMetaDataBean) {
	}

	@Override
	protected void onMusicPlayEnd(ParcelableSFSMusicMetaDataBean parcelableSFSMusicMetaDataBean) {
	}

	/**
     * findViews
     */
    private void findViews() {
    	// トラックリスト
    	trackListView = (ListView) this.findViewById(R.id.music_genre_list);
    }

    /**
     * setListener
     */
	private void setListeners() {
    	// リスト選択時
    	trackListView.setOnItemClickListener(
    			new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

						// position maps straight into the track array because the adapter was
						// built from this same array in the response handler.
						MusicPlaylistDetailResponseBean.Music_track_detail_info trackInfo = getAlbum_detail_info.getTrack_info()[position];

						// トラックのIDをセット
						selectTrackContentsIdList.add(Integer.toString(trackInfo.getContents_id()));
						selectTrackTitleList.add(trackInfo.getTitle());
						// トラック情報をセット
						AddTrackData addTrack = new AddTrackData(Integer.toString(trackInfo.getContents_id()),trackInfo.getImage_small_url() ,getAlbum_detail_info.getTitle() ,trackInfo.getTitle());
						trackDataArrayList.add(addTrack);

						// 戻る場合
						Intent intent = new Intent();
						intent.putExtra(PARAM_TRACK_CONTENTS_ID, selectTrackContentsIdList);
						intent.putExtra(PARAM_TRACK_TITLE, selectTrackTitleList);
						// The caller reads the three lists under these keys; ADD_TRACK_DATA is a
						// literal rather than a constant, so the reading side must spell it the
						// same way.
						intent.putExtra("ADD_TRACK_DATA", trackDataArrayList);
						setResult(RESULT_OK, intent);
						finish();

					}
    			});
	}

	/**
	 * アルバムの詳細取得
	 *
	 * @param albumContentsId
	 */
	private void executeGetMusicAlbumDetail(int albumContentsId) {
		MusicAlbumDetailRequestBean requestBean = new MusicAlbumDetailRequestBean();
		requestBean.setAlbum_contents_id(albumContentsId);

		MusicAlbumDetailTask task = new MusicAlbumDetailTask();
		task.setListener(new MusicAlbumDetailTaskListener() {
			@Override
			public void musicAlbumDetailOnResponse(MusicAlbumDetailResponseBean responseBean) {
				// The adapter is set only on the first response; a later response leaves both the
				// list and getAlbum_detail_info unchanged.
				if (trackListView.getAdapter() == null) {
					getAlbum_detail_info = responseBean.getData().getAlbum_detail_info();
					trackListView
						.setAdapter(new MusicSelectTrackListAdapter(
								getApplicationContext(),
								getAlbum_detail_info.getTrack_info(),
								((TenantApplication) getApplication()).getRequestQueue()));
				}
				// isRequesting is cleared in each of the three callbacks, so the flag ends false
				// whatever the outcome.
				isRequesting = false;
			}

			@Override
			public void musicAlbumDetailOnException(Exception exception) {
				showError(exception);
				isRequesting = false;
			}

			@Override
			public void musicAlbumDetailOnMentenance(BaseResponseBean responseBean) {
				showMaintain(responseBean);
				isRequesting = false;
			}
		});
		task.execute(requestBean);
		isRequesting = true;
	}

	/**
	 * トラック一覧取得
	 *
	 * @param responseBean
	 * @return Music_track_detail_info[]
	 */
	@SuppressWarnings("unused")
	private MusicPlaylistDetailResponseBean.Music_track_detail_info[] getTrackListFromMusicTrackInfo(MusicAlbumDetailResponseBean responseBean) {
		// Follows the same path as the response handler: data, then album detail, then its track
		// array.
		return responseBean.getData().getAlbum_detail_info().getTrack_info();
	}


	@Override
	protected void viewList(String productId) {
	}

}

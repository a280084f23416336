/*
 * Shows the tracks of one album, composer album or playlist, chosen by the request type and
 * contents id in the launching intent. onCreate first asks for the subscription status and stores
 * it in mbtc, and only that callback starts the detail request, so the list loads after membership
 * is known. Each detail response is turned into an array of album-info rows that fill the adapter,
 * and into matching entries in downloadAllList that the bulk download and the download checks use.
 * Row taps and most menu actions check membership and otherwise start the billing flow. Playlist
 * responses also set ownerFlg and favoriteFlg, which pick the popup menu and decide whether a
 * posting button appears, while music service callbacks keep the adapter's playing-row marker in
 * step.
 */
package com.brinoren.sfs.tenant.module.music.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.brinoren.sfs.libapi.bean.request.AddPlaylistToFavoriteRequestBean;
import com.brinoren.sfs.libapi.bean.request.DeleteMyPlaylistRequestBean;
import com.brinoren.sfs.libapi.bean.request.MusicAlbumDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.MusicPlaylistDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.RemovePlaylistFromFavoriteRequestBean;
import com.brinoren.sfs.libapi.bean.response.AddPlaylistToFavoriteResponseBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.DeleteMyPlaylistResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicAlbumDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicPlaylistDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.RemovePlaylistFromFavoriteResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.task.AddPlaylistToFavoriteTask;
import com.brinoren.sfs.libapi.task.DeleteMyPlaylistTask;
import com.brinoren.sfs.libapi.task.MusicAlbumDetailTask;
import com.brinoren.sfs.libapi.task.MusicPlaylistDetailTask;
import com.brinoren.sfs.libapi.task.RemovePlaylistFromFavoriteTask;
import com.brinoren.sfs.libapi.task.listener.AddPlaylistToFavoriteTaskListener;
import com.brinoren.sfs.libapi.task.listener.DeleteMyPlaylistTaskListener;
import com.brinoren.sfs.libapi.task.listener.MusicAlbumDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.MusicPlaylistDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.RemovePlaylistFromFavoriteTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libtenant.Property;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.common.ui.customview.NoImageCache;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.MusicBaseActivity;
import com.brinoren.sfs.tenant.module.base.bean.MusicDownloadListBean;
import com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.base.service.IMusicDownloadBinderService;
import com.brinoren.sfs.tenant.module.base.util.SubscriptionUtil;
import com.brinoren.sfs.tenant.module.fanfeed.common.ActivityLinker;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.music.adapter.MusicTrackListAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * <pre>
 * 音楽:トラック一覧画面
 * </pre>
 */
@Deprecated
public class MusicTrackListActivity extends MusicBaseActivity implements
		MusicAlbumDetailTaskListener,
		MusicPlaylistDetailTaskListener,
		MusicTrackListAdapter.TrackListClickListener,
		PopupMenu.OnMenuItemClickListener,
		AddPlaylistToFavoriteTaskListener,
		RemovePlaylistFromFavoriteTaskListener,
		DeleteMyPlaylistTaskListener
{
	
	/** リクエストタイプ(アルバム) */
	public static final int		REQUEST_TYPE_ALBUM = 1000;
	
	/** リクエストタイプ(プレイリスト) */
	public static final int		REQUEST_TYPE_PLAYLIST = 1001;
	
	/** リクエストタイプ(作曲家) */
	public static final int		REQUEST_TYPE_ALBUM_COMPOSED = 1002;
	
	/** プレイリストでない */
	private static final int		NOT_PLAYLIST = -1;
	/** プレイリスト（自作） */
	private static final int		MY_PLAYLIST = 1;
	/** プレイリスト（外部） */
	private static final int		OTHER_PLAYLIST = 0;
	/** 自分の投稿 */
	private static final int		IS_OWNER = 1;
	/** お気に入り登録済み */
	private static final int FAVORITE_ADDED = 1;
	/** お気に入り登録なし */
	private static final int FAVORITE_NOT_ADDED = 0;
	/** おきに入り解除（プレイリスト自作） */
	private static final int		RESIGN_PLAYLIST = 2;
	
	/** リクエストコード(プレイリスト選択) */
	private static final int 	REQUEST_CODE_SELECT_PLAYLIST = 1003;
	
	/** リクエストコード(プレイリスト編集) */
	private static final int		REQUEST_CODE_EDIT_PLAYLIST = 1003;
	
	/** リクエストタイプのキー */
	public static final String	REQUEST_TYPE = "REQUEST_TYPE";
	/** 選択アルバムコンテンツIDのキー */
	public static final String	CONTENTS_ID = "PARAM_TRACK_CONTENTS_ID";

	/** プレイリストIDパラメータキー */
	public static final String PARAM_PLAYLIST_ID = "PARAM_PLAYLIST_ID";
	
	/** お気に入りIDパラメータキー */
	public static final String PARAM_FAVORITE_ID = "PARAM_FAVORITE_ID";
	
	/** 投稿ステータス */
	public static int RESULT_POSTING = 1001;
	
	/** ルート画面 */
	private RelativeLayout rootLayout;
	
	/** ジャケット大 */
	private NetworkImageView thumbnailNetworkImageView;
	
	/** タイトル */
	private TextView titleTextView;
	
	/** キャプション */
	private TextView captionTextView;
	
	/** 著作権表記 */
	private TextView copyrightTextView;
	
	/** ユーザーアイコン */
	private CircleImageView iconNetworkImageView;
	
	/** ニックネーム */
	private TextView nicknameTextView;
	
	/** メニューボタン*/
	private ImageView menuImageView;
	
	/** トラックリスト部分 */
	private ListView trackListListView;

	/** ダウンロード用インスタンス */
	private IMusicDownloadBinderService musicDownloadBinderService;

	/** ファイル管理クラス */
	private FileManager fileManager;
	
	/** ヒモづいているアルバム */
	private HashMap<String, MusicDownloadListBean> downloadListBeanHasMap = new HashMap<String, MusicDownloadListBean>();

	/** 全てダウンロードするリスト */
	private List<MusicDownloadListBean> downloadAllList = new ArrayList<MusicDownloadListBean>();

	/** リクエストタイプ */
	private int requestType;
	
	/** 選択されたコンテンツID */
	private int recvContentsId;
	
	/** リクエストキュー */
	private RequestQueue requestQueue;
	
	/** イメージローダー */
	private ImageLoader imageLoader;
	
	/** キャッシュ */
	private ImageLoader.ImageCache imageCache;
	
	/** プレイリストID */
	private int playlistId;
	
	/** 課金モジュール */
	private SfsInappbillingModule inappbillingModule;
	
	/** 会員 */
	int mbtc;
	
	/** リクエスト中か */
	private boolean isRequesting;
	
	/** 所有者 */
	private Integer ownerFlg;
	
	/** お気に入り登録済か */
	private Integer favoriteFlg;
	
	/** 投稿用データ */
	private MusicPlaylistDetailResponseBean postingData_;

	/**
	 * <pre>
	 * インテント作成
	 * </pre>
	 * @param context
	 * @param requestType
	 * @param contentsId
	 * @return
	 */
	public static Intent createIntent(Context context, int requestType, int contentsId)
	{
		// Both extras are read back in onCreate with -1 as the default; for example
		// createIntent(ctx, REQUEST_TYPE_PLAYLIST, 42) leads getData to call
		// getMusicPlaylistDetail(42).
		Intent intent = new Intent(context, MusicTrackListActivity.class);
		intent.putExtra(REQUEST_TYPE, requestType);
		intent.putExtra(CONTENTS_ID, contentsId);
		return intent;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// setContentView must run before findViews, because findViews looks up the ids of this
		// layout and setListeners then uses the views it found.
		super.onCreate(savedInstanceState);
		ActionBarHelper.setDefaultNoIndicator(this);
		ActionBarHelper.setTitle(this, getString(R.string.module_name_music));
		setContentView(R.layout.activity_module_music_detail);
		
		// インテント取得
		Intent intent = getIntent();
		if (intent != null)
		{
			// Without these extras both values stay -1, and -1 matches no case in getData, so
			// nothing is fetched and the list stays empty.
			requestType = intent.getIntExtra(REQUEST_TYPE, -1);
			recvContentsId = intent.getIntExtra(CONTENTS_ID, -1);
		}
		
		// パーツ等作成
		findViews();
		setListeners();
		// ownerFlg is an Integer that the menu button's switch unboxes; starting it at -1
		// (NOT_PLAYLIST) gives that switch a value before any response, so an early tap takes the
		// album branch.
		ownerFlg = -1;
		
		// キュー作成
        requestQueue = ((TenantApplication) getApplication()).getRequestQueue();
        // The loader shares the application's request queue and serves both the jacket image in
        // setTrackInfo and the playlist owner's icon.
        imageCache = new NoImageCache();
        imageLoader = new ImageLoader(requestQueue, imageCache);
        
        // 課金モジュールの初期化
		inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
		// The billing module set up here is used by navigateToSubscriptionFlowActivity and
		// released in onDestroy.
		inappbillingModule.onCreate(this);
		
		// This starts the load chain: getData is called only from the success callback of the
		// status request, so on an exception or a maintenance reply no track list is requested.
		getCurrentMemberStatus();
	}
	
	/**
	 * <pre>
	 * パーツを取得。
	 * </pre>
	 */
	private void findViews()
	{
		// Every lookup casts to a concrete view type, so each id in the layout must hold that type
		// or the cast fails at startup.
		rootLayout = (RelativeLayout) findViewById(R.id.music_trackList_root_layout);
		thumbnailNetworkImageView = (NetworkImageView) findViewById(R.id.music_trackList_jacket_networkImageView);
		titleTextView = (TextView) findViewById(R.id.music_trackList_title_textView);
		captionTextView = (TextView) findViewById(R.id.music_trackList_caption);
		copyrightTextView = (TextView) findViewById(R.id.music_trackList_copyright_textView);
		iconNetworkImageView = (CircleImageView) findViewById(R.id.music_trackList_user_icon_networkImageView);
		nicknameTextView = (TextView) findViewById(R.id.music_trackList_nickname);
		menuImageView = (ImageView) findViewById(R.id.music_trackList_menu_imageView);
		trackListListView = (ListView) findViewById(R.id.music_trackList_track_listView);
	}
	
	/**
	 * <pre>
	 * リスナーをセット。
	 * </pre>
	 */
	private void setListeners()
	{
		// The popup depends on three things: ownerFlg (album, own playlist or another user's
		// playlist), favoriteFlg (add or remove favorite) and isNotDownloadAll, which picks the
		// full menu or its downloadless variant.
		menuImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v)
			{
				// Owner values other than the four constants match no case, so such a tap does
				// nothing.
				switch(ownerFlg)
				{
					case NOT_PLAYLIST:
						
						// Album views show a menu only while some track is not yet downloaded.
						// Otherwise a tap does nothing, and the button is hidden once every track is on disk.
						if (isNotDownloadAll()) {
							createPopupMenu(R.menu.menu_music_track, v);
						}
						
						break;
						
					// For a playlist the user does not own, the favorite state chooses between the
					// add-favorite and remove-favorite menus.
					case OTHER_PLAYLIST:

						// If favoriteFlg is neither FAVORITE_NOT_ADDED (0) nor FAVORITE_ADDED (1),
						// neither branch runs and no menu appears.
						if(favoriteFlg == FAVORITE_NOT_ADDED){
							
							if (isNotDownloadAll()) {
								createPopupMenu(R.menu.menu_music_track_add_favorite, v);
							}
							else
							{
								// 全曲ダウンロード不要
								createPopupMenu(R.menu.menu_music_track_add_favorite_downloadless, v);
							}
						}
						else if(favoriteFlg == FAVORITE_ADDED){
							if (isNotDownloadAll()) {
								createPopupMenu(R.menu.menu_music_track_remove_favorite, v);
							}
							else
							{
								// 全曲ダウンロード不要
								createPopupMenu(R.menu.menu_music_track_remove_favorite_downloadless, v);
							}
						}
						break;
						
					// Only the user's own playlist gets the menu with edit and delete, and the
					// download-all item while some track still needs downloading.
					case MY_PLAYLIST:

						if (isNotDownloadAll()) {
							createPopupMenu(R.menu.menu_music_track_my_playlist, v);
						}
						else
						{
							// 全曲ダウンロード不要
							createPopupMenu(R.menu.menu_music_track_my_playlist_downloadless, v);
						}
						break;
					
					// RESIGN_PLAYLIST picks menus by the same favorite and download rules as
					// OTHER_PLAYLIST.
					case RESIGN_PLAYLIST:
						if(favoriteFlg == FAVORITE_NOT_ADDED){
							
							if (isNotDownloadAll()) {
								createPopupMenu(R.menu.menu_music_track_add_favorite, v);
							}
							else
							{
								createPopupMenu(R.menu.menu_music_track_add_favorite_downloadless, v);
							}
						}
						else if(favoriteFlg == FAVORITE_ADDED){
							if (isNotDownloadAll()){
								createPopupMenu(R.menu.menu_music_track_remove_favorite, v);
							}
							else
							{
								createPopupMenu(R.menu.menu_music_track_remove_favorite_downloadless, v);
							}
						}
						break;
				}
			}
		});

		// トラックリストのリスナーを設定
		trackListListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// mbtc is 0 until the status response sets it, so a tap made before that response
				// is judged with 0.
				if (SubscriptionUtil.isMember(mbtc)) {
					sendTrackListData(position);
				} else {
					navigateToSubscriptionFlowActivity();
				}
			}
		});
	}

	// 全曲ダウンロード済みの場合は、全曲ダウンロードボタンを非表示にする
	private boolean isNotDownloadAll()
	{
		// Returns true as soon as one track in downloadAllList is neither in one of the three
		// tracked statuses in the map nor on disk. Example: three tracks, the first two on disk
		// and the third absent from the map and not on disk, returns true at the third. An empty
		// list returns false.
		FileManager fileManager = new FileManager(this);
		for (MusicDownloadListBean bean: downloadAllList)
		{
			// ダウンロードするアルバムのコンテンツIDを取得する。
			int contentsId = bean.getContentsId(); 	// トラックコンテンツ
			int albumContentsId = bean.getAlbumContentsId(); // アルバムコンテンツ
			
			// ダウンロードするアルバムのキーを取得する。
			MusicDownloadListBean keyBean = new MusicDownloadListBean();
			keyBean.setAlbumContentsId(albumContentsId);
			keyBean.setContentsId(contentsId);
			String key = keyBean.getKey();
			
			// ダウンロードリストHashMapから取得する。
			MusicDownloadListBean existsBean = downloadListBeanHasMap.get(key);
			if(existsBean != null)
			{
				// ダウンロードのステータスを確認する。
				int status = existsBean.getStatus();	// ステータス
				// Waiting, downloading and complete count as handled without a disk check; any
				// other status falls through to the file check below.
				switch (status) {
					case MusicDownloadListBean.STATUS_WAITING_DOWNLOAD:
						break;
					case MusicDownloadListBean.STATUS_DOWNLOADING:
						break;
					case MusicDownloadListBean.STATUS_DOWNLOAD_COMPLETE:
						break;
					default:
						// 未DL or 完了の場合
						if (!fileManager.existLocalTrack(albumContentsId, contentsId))
						{
							return true;
						}
						break;
				}
			}
			else
			{
				// 未DLの場合
				if (!fileManager.existLocalTrack(albumContentsId, contentsId))
				{
					return true;
				}
			}
		}
			
		// Reached when every track is queued, downloading, complete or on disk, or when the list
		// is empty, as it is before any response fills it.
		return false;
	}
	
	/**
	 * <pre>
	 * 会員ステータス取得
	 * </pre>
	 */
	private void getCurrentMemberStatus()
	{
		// The listener's three callbacks handle success, exception and maintenance; only the
		// success path goes on to load the track list.
		RequestHelper.checkSubscriptionStatusInAppRequestBean(getApplicationContext(), new SubscriptionStatusInAppTaskListener(){

			@Override
			public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean data)
			{
				// mbtc is reset first so that a missing body or a missing mbtc value leaves 0, not
				// a value from an earlier response.
				mbtc = 0;
				
				if (data != null && data.getData() != null)
				{
					if(data.getData().getMbtc() != null) mbtc = data.getData().getMbtc();
					else mbtc = 0;
				}
				
				// Called only after mbtc is set, so row taps and menu checks see the fetched
				// membership value once the list exists.
				getData();
			}
			
			@Override
			public void subscriptionStatusInAppOnException(Exception e)
			{
				Timber.e(e, "subscriptionStatusInAppOnException");
				// On failure the error is shown and getData is not called, so the screen keeps no
				// rows.
				showError(e);
			}

			@Override
			public void subscriptionStatusInAppOnMentenance(BaseResponseBean data) {
				Timber.d("subscriptionStatusInAppOnMentenance");
				showMaintain(data);
			}
		}, null);
		
	}

	/**
	 * <pre>
	 * データ取得
	 * </pre>
	 */
	private void getData()
	{
		// とりあえず一度クリア
		trackListListView.setAdapter(null);
		// getAlbumInfo appends to downloadAllList on each response, and getData also runs again
		// from onActivityResult; clearing the list and the adapter first keeps rows and download
		// entries from doubling on reload.
		downloadAllList.clear();
		
		// ここでリストに表示するデータを取得
		// リクエストタイプによって分岐
		switch (requestType)
		{
			// Album and composer requests share one request method, which sets a different id
			// field for each type.
			case REQUEST_TYPE_ALBUM :
			case REQUEST_TYPE_ALBUM_COMPOSED :
				getMusicAlbumDetail(recvContentsId);
				break;
			// recvContentsId is sent as the playlist id for playlist requests.
			case REQUEST_TYPE_PLAYLIST :
				getMusicPlaylistDetail(recvContentsId);
				break;
		}
	}

	/* (非 Javadoc)
	 * @see com.brinoren.sfs.tenant.module.base.activity.MusicBaseActivity#onMusicPlayServiceReconnected(com.brinoren.sfs.tenant.module.base.service.IMusicBinderService)
	 */
	@Override
	protected void onMusicPlayServiceReconnected(IMusicBinderService musicBinderService)
	{
		// Any RemoteException from the service is caught and ignored, so a failed call leaves the
		// playing marker as it was.
		try
		{
			final int isPlaying = musicBinderService.isPlaying();
			// An isPlaying value of 0 clears the marker; any other value marks the row that
			// matches the current play data.
			if (isPlaying == 0)
			{
				if(trackListListView != null)
				{
					MusicTrackListAdapter adapter = (MusicTrackListAdapter) trackListListView.getAdapter();
					if (adapter != null)
					{
						adapter.resetPlayingTrackInfo();
					}
				}
			}
			else
			{
				final ParcelableSFSMusicMetaDataBean currentPlayData = musicBinderService.getCurrentPlayData();
				
				if(trackListListView != null && currentPlayData != null)
				{
					MusicTrackListAdapter adapter = (MusicTrackListAdapter) trackListListView.getAdapter();
					if (adapter != null)
					{
						adapter.notifyPlayingTrackInfo(
								currentPlayData.getPlaylistIndex(),
								currentPlayData.getPlaylistId(),
								currentPlayData.getAlbumContentsId(),
								currentPlayData.getTrackContentsId());
					}
				}
			}
		}
		catch (RemoteException e)
		{
		}
	}

	/* (非 Javadoc)
	 * @see com.brinoren.sfs.tenant.module.base.activity.MusicBaseActivity#onMusicPrepare(com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean)
	 */
	@Override
	protected void onMusicPrepare(ParcelableSFSMusicMetaDataBean data)
	{
		// The adapter receives the playlist index, playlist id, album id and track id of the track
		// about to play and uses them to mark the matching row.
		if(trackListListView != null)
		{
			MusicTrackListAdapter adapter = (MusicTrackListAdapter) trackListListView.getAdapter();
			if (adapter != null)
			{
				adapter.notifyPlayingTrackInfo(
						data.getPlaylistIndex(),
						data.getPlaylistId(),
						data.getAlbumContentsId(),
						data.getTrackContentsId());
			}
		}
	}

	/* (非 Javadoc)
	 * @see com.brinoren.sfs.tenant.module.base.activity.MusicBaseActivity#onMusicPause(com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean)
	 */
	@Override
	protected void onMusicPause(ParcelableSFSMusicMetaDataBean data)
	{
	}

	/* (非 Javadoc)
	 * @see com.brinoren.sfs.tenant.module.base.activity.MusicBaseActivity#onMusicResume(com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean)
	 */
	@Override
	protected void onMusicResume(ParcelableSFSMusicMetaDataBean data)
	{
	}

	/* (非 Javadoc)
	 * @see com.brinoren.sfs.tenant.module.base.activity.MusicBaseActivity#onMusicPlayEnd(com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean)
	 */
	@Override
	protected void onMusicPlayEnd(ParcelableSFSMusicMetaDataBean data)
	{
		// When playback ends the marker is cleared, so no row stays highlighted.
		if(trackListListView != null)
		{
			MusicTrackListAdapter adapter = (MusicTrackListAdapter) trackListListView.getAdapter();
			if (adapter != null)
			{
				adapter.resetPlayingTrackInfo();
			}
		}
	}

	/* (非 Javadoc)
	 * @see com.brinoren.sfs.tenant.module.base.activity.MusicBaseActivity#onMusicNotifyProgress(com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean)
	 */
	@Override
	protected void onMusicNotifyProgress(ParcelableSFSMusicMetaDataBean data)
	{
	}

	/* (非 Javadoc)
	 * @see com.brinoren.sfs.tenant.module.base.activity.MusicBaseActivity#onMusicPlayServiceConnected(android.content.ComponentName, android.os.IBinder, com.brinoren.sfs.tenant.module.base.service.IMusicBinderService)
	 */
	@Override
	protected void onMusicPlayServiceConnected(ComponentName componentName,
			IBinder service, IMusicBinderService musicBinderService) {
	}
	
	/** 
	 * <pre>
	 * アルバム詳細用データを取得
	 * </pre>
	 * @param contentsId
	 */
	private void getMusicAlbumDetail(int contentsId)
	{
		// リクエストBeanを作成。
		MusicAlbumDetailRequestBean bean = new MusicAlbumDetailRequestBean();
		// RequestTypeに応じてBeanに設定するIDを変える。
		if(requestType == REQUEST_TYPE_ALBUM || requestType == REQUEST_TYPE_PLAYLIST)
		{
			bean.setAlbum_contents_id(contentsId);
		}
		if(requestType == REQUEST_TYPE_ALBUM_COMPOSED)
		{
			bean.setComposed_contents_id(contentsId);
		}
		MusicAlbumDetailTask task = new MusicAlbumDetailTask();
		task.setListener(this);
		// The task runs asynchronously, and its result comes back through the musicAlbumDetailOn
		// callbacks below, each of which clears isRequesting.
		task.execute(bean);
		
		isRequesting = true;
	}
	
	/** 
	 * <pre>
	 * プレイリスト詳細用データを取得
	 * </pre>
	 * @param playlistId
	 */
	private void getMusicPlaylistDetail(int playlistId)
	{
		MusicPlaylistDetailRequestBean bean = new MusicPlaylistDetailRequestBean();
		// The playlist id is the contents id from the launching intent; the reply comes to
		// musicPlaylistDetailOnResponse.
		bean.setPlaylist_id(playlistId);		
	    MusicPlaylistDetailTask task =  new MusicPlaylistDetailTask();
	    task.setListener(this);
	    task.execute(bean);
	    
		isRequesting = true;
	}

	/**
	 * <pre>
	 * プレイリストを削除
	 * </pre>
	 * @param playlistId
	 */
	public void deleteMyPlaylist(int playlistId){
		DeleteMyPlaylistRequestBean bean = new DeleteMyPlaylistRequestBean();
		bean.setPlaylist_id(playlistId);
		DeleteMyPlaylistTask task = new DeleteMyPlaylistTask();
		task.setListener(this);
		task.execute(bean);
		
		isRequesting = true;
		// The progress dialog is hidden by the exception and maintenance callbacks; on success the
		// activity finishes instead.
		showProgressDialog(getResources().getString(R.string.iab_check_subscription_progress));
	}
	
	/**
	 * <pre>
	 * 音楽アルバム詳細画面リストビュにデータをセット。
	 * </pre>
	 * @param albumInfo
	 */
	private void setListViewData(MusicPlaylistDetailResponseBean.Music_album_info[] albumInfo, int playlistId)
	{
		// The first response creates the adapter, and later responses append to it; because
		// getData sets the adapter to null first, a reload always builds a new adapter.
		if (trackListListView.getAdapter() == null)
		{
			// The adapter is given the request type, the playlist id (-1 for albums) and this
			// activity as its click listener, which routes row menu taps to showTrackListMenu.
			trackListListView.setAdapter(new MusicTrackListAdapter(getApplicationContext(), albumInfo, requestType,
					playlistId, this, ((TenantApplication) getApplication()).getRequestQueue()));
		}
		else
		{
			((MusicTrackListAdapter) trackListListView.getAdapter()).addData(Arrays.asList(albumInfo));
			((MusicTrackListAdapter) trackListListView.getAdapter()).notifyDataSetChanged();
		}

		try
		{
			// After the rows are set, the playing marker is synced with the service so that a
			// track already playing is shown at once, using the same logic as
			// onMusicPlayServiceReconnected.
			final int isPlaying = musicBinderService.isPlaying();
			if (isPlaying == 0)
			{
				if(trackListListView != null)
				{
					MusicTrackListAdapter adapter = (MusicTrackListAdapter) trackListListView.getAdapter();
					if (adapter != null)
					{
						adapter.resetPlayingTrackInfo();
					}
				}
			}
			else
			{
				final ParcelableSFSMusicMetaDataBean currentPlayData = musicBinderService.getCurrentPlayData();
				
				if(trackListListView != null && currentPlayData != null)
				{
					MusicTrackListAdapter adapter = (MusicTrackListAdapter) trackListListView.getAdapter();
					if (adapter != null)
					{
						adapter.notifyPlayingTrackInfo(
								currentPlayData.getPlaylistIndex(),
								currentPlayData.getPlaylistId(),
								currentPlayData.getAlbumContentsId(),
								currentPlayData.getTrackContentsId());
					}
				}
			}
		}
		catch (RemoteException e)
		{
		}
	}
	
	/**
	 * <pre>
	 * アルバムに関する情報を設定。
	 * </pre>
	 * @param url
	 * @param title
	 * @param caption
	 * @param copyright
	 */
	private void setTrackInfo(String url, String title, String caption, String copyright)
	{
		// The jacket image loads through the shared image loader, while the three texts are set
		// directly; callers later override visibility or text as needed.
		thumbnailNetworkImageView.setImageUrl(url, this.imageLoader);
		titleTextView.setText(title);
		captionTextView.setText(caption);
		copyrightTextView.setText(copyright);
	}
	
	/**
	 * <pre>
	 * プレイリスト詳細結果からアルバム情報を取得
	 * </pre>
	 * @param bean
	 * @return
	 */
	private MusicPlaylistDetailResponseBean.Music_album_info[] getAlbumInfo(MusicPlaylistDetailResponseBean bean)
	{
		// Playlist rows are returned unchanged, and for each row a download entry with album id,
		// track id and track title is appended, so downloadAllList follows the list order.
		MusicPlaylistDetailResponseBean.Music_album_info[] musicAlbumInfos = bean.getData().getPlaylist_info().getPlaylist();
		
		for(MusicPlaylistDetailResponseBean.Music_album_info musicAlbumInfo:musicAlbumInfos)
		{
			MusicDownloadListBean downloadBean = new MusicDownloadListBean();
			downloadBean.setAlbumContentsId(musicAlbumInfo.getContents_id());
			downloadBean.setContentsId(musicAlbumInfo.getTrack_info().getContents_id());
			downloadBean.setNumberTitle(musicAlbumInfo.getTrack_info().getTitle());
			downloadAllList.add(downloadBean);
		}
		return musicAlbumInfos;
	}
	
	/**
	 * <pre>
	 * アルバム詳細結果からアルバム情報を取得。
	 * </pre>
	 * @param bean
	 * @return
	 */
	private MusicPlaylistDetailResponseBean.Music_album_info[] getAlbumInfo(MusicAlbumDetailResponseBean bean)
	{
		// The album reply holds one album with a track array; it is expanded into one row per
		// track, each copying the album-level fields. For example an album with 12 tracks gives 12
		// rows and 12 download entries.
		MusicAlbumDetailResponseBean.Music_album_detail_info albumInfo = bean.getData().getAlbum_detail_info();
		
		MusicPlaylistDetailResponseBean.Music_track_detail_info[] detailInfo = albumInfo.getTrack_info();
		// With no track array the method returns null before adding any download entries.
		if (albumInfo.getTrack_info() == null)
		{
			return null;
		}
		//長さにトラック数を入れる
		MusicPlaylistDetailResponseBean.Music_album_info[] musicAlbumInfos 
		= new MusicPlaylistDetailResponseBean.Music_album_info[albumInfo.getTrack_info().length];
		
		// count starts at -1 and is incremented before use, so the rows fill indexes 0 to n-1 in
		// track order.
		int count = -1;
		for (MusicPlaylistDetailResponseBean.Music_track_detail_info info : detailInfo)
		{
			count++;
			musicAlbumInfos[count] = new MusicPlaylistDetailResponseBean.Music_album_info();
			musicAlbumInfos[count].setComposed_contents_id(albumInfo.getComposed_contents_id());
			musicAlbumInfos[count].setContents_id(albumInfo.getContents_id());
			musicAlbumInfos[count].setImage_big_url(albumInfo.getImage_big_url());
			musicAlbumInfos[count].setImage_mid_url(albumInfo.getImage_mid_url());
			musicAlbumInfos[count].setImage_small_url(albumInfo.getImage_small_url());
			musicAlbumInfos[count].setTitle(albumInfo.getTitle());
			musicAlbumInfos[count].setTitle_kn(albumInfo.getTitle_kn());
			musicAlbumInfos[count].setArtist(albumInfo.getArtist());
			musicAlbumInfos[count].setArtist_kn(albumInfo.getArtist_kn());
			musicAlbumInfos[count].setCaption(albumInfo.getCaption());
			musicAlbumInfos[count].setLabel_nm(albumInfo.getLabel_nm());
			musicAlbumInfos[count].setCopyright(albumInfo.getCopyright());
			musicAlbumInfos[count].setPublish_start_date(albumInfo.getPublish_start_date());
			musicAlbumInfos[count].setPublish_end_date(albumInfo.getPublish_end_date());
			musicAlbumInfos[count].setUnlimited_viewing_flg(albumInfo.getUnlimited_viewing_flg());
			
			// Each row carries its own track; everything else in the row is the same album data.
			musicAlbumInfos[count].setTrack_info(info);
			
			MusicDownloadListBean downloadBean = new MusicDownloadListBean();
			downloadBean.setAlbumContentsId(albumInfo.getContents_id());
			downloadBean.setContentsId(info.getContents_id());
			downloadBean.setNumberTitle(info.getTitle());
			// The download entry uses the album's contents id with this track's id, the same pair
			// the row's menu actions read through getAlbumContentsId and getContentsId.
			downloadAllList.add(downloadBean);
		}
		
		return musicAlbumInfos;
	}
	
	@Override
	public void showTrackListMenu(int menuId, View view)
	{
		new PopupMenu(this, view);
		
		// The menu id passed in by the adapter is replaced according to the request type; only a
		// request type outside these cases keeps it.
		switch (requestType)
		{
			// アルバムと作家は同じ処理
			case REQUEST_TYPE_ALBUM :
			case REQUEST_TYPE_ALBUM_COMPOSED :
				// isNotDownload judges the adapter's currently selected item, so the selected item
				// is expected to be set before this menu is requested.
				if (isNotDownload(view))
				{
					menuId = R.menu.menu_music_track_list;
				}
				else
				{
					menuId = R.menu.menu_music_track_list_downloadless;
				}
				break;
			case REQUEST_TYPE_PLAYLIST :
				if (isNotDownload(view))
				{
					menuId = R.menu.menu_music_track_list_show_album;
				}
				else
				{
					menuId = R.menu.menu_music_track_list_show_album_downloadless;
				}
				break;
		}
		// createPopupMenu inflates the chosen menu, and its clicks go to onMenuItemClick.
		createPopupMenu(menuId, view);
	}
	
	/**
	 * <pre>
	 * 選択されたアルバムIDを返す。
	 * </pre>
	 * @return
	 */
	private int getAlbumContentsId()
	{
		// Returns the album contents id of the adapter's selected row, or -1 when there is no
		// adapter or no selection.
		if (trackListListView.getAdapter() != null && ((MusicTrackListAdapter) trackListListView.getAdapter()).getSelectedItem() != null)
		{
			return ((MusicTrackListAdapter) trackListListView.getAdapter()).getSelectedItem().getContents_id(); 
		}
		// -1 means no adapter or no selected row. The download menu item relies on this value
		// to stop.
		return -1;
	}
	
	/**
	 * <pre>
	 * 選択されたアルバムIDを返す。
	 * 
	 * ※ポジション指定可能バージョン
	 * </pre>
	 * @return
	 */
	private int getAlbumContentsId(int position)
	{
		// Same as above, but for the row at the given position instead of the selected one.
		if (trackListListView.getAdapter() != null && ((MusicTrackListAdapter) trackListListView.getAdapter()).getSelectedItem(position) != null)
		{
			return ((MusicTrackListAdapter) trackListListView.getAdapter()).getSelectedItem(position).getContents_id(); 
		}
		return -1;
	}
	
	/**
	 * <pre>
	 * 選択された楽曲IDを返す。
	 * </pre>
	 * @return
	 */
	private int getContentsId()
	{
		// Also returns -1 when the selected row has no track info, which the download menu action
		// treats as nothing to queue.
		if (trackListListView.getAdapter() != null
			&& ((MusicTrackListAdapter) trackListListView.getAdapter()).getSelectedItem() != null
			&& ((MusicTrackListAdapter) trackListListView.getAdapter()).getSelectedItem().getTrack_info() != null)
		{
			return ((MusicTrackListAdapter) trackListListView.getAdapter()).getSelectedItem().getTrack_info().getContents_id();
		}
		return -1;
	}
	
	/**
	 * <pre>
	 * 選択された楽曲IDを返す。
	 * 
	 * ※ポジション指定可能バージョン
	 * </pre>
	 * @return
	 */
	private int getContentsId(int position)
	{
		// Position-based form of getContentsId, with the same -1 rules.
		if (trackListListView.getAdapter() != null
			&& ((MusicTrackListAdapter) trackListListView.getAdapter()).getSelectedItem(position) != null
			&& ((MusicTrackListAdapter) trackListListView.getAdapter()).getSelectedItem(position).getTrack_info() != null)
		{
			return ((MusicTrackListAdapter) trackListListView.getAdapter()).getSelectedItem(position).getTrack_info().getContents_id();
		}
		return -1;
	}
	
	/**
	 * <pre>
	 * 選択された楽曲タイトルを返す。
	 * </pre>
	 * @return
	 */
	private String getContentsTitle()
	{
		if (trackListListView.getAdapter() != null
			&& ((MusicTrackListAdapter) trackListListView.getAdapter()).getSelectedItem() != null
			&& ((MusicTrackListAdapter) trackListListView.getAdapter()).getSelectedItem().getTrack_info() != null)
		{
			return  ((MusicTrackListAdapter) trackListListView.getAdapter()).getSelectedItem().getTrack_info().getTitle();
		}
		// Falls back to an empty string, which then becomes the title of the queued download
		// entry.
		return "";
	}
	
	/**
	 * <pre>
	 * ダウンロード状態取得
	 * </pre>
	 * @param view
	 * @return
	 */
	private boolean isNotDownload(View view)
	{
		// The view's tag must be an Integer, or this cast fails.
		final int position = (Integer) view.getTag();
		
		// ダウンロードするアルバムのコンテンツIDを取得する。
		int contentsId = getContentsId(); 	// トラックコンテンツ
		int albumContentsId = getAlbumContentsId(); // アルバムコンテンツ
		
		// ダウンロード済みか確認する。
		FileManager fileManager = new FileManager(this);
		// A track already on disk counts as downloaded whatever the map says, so the downloadless
		// menu is used.
		if (fileManager.existLocalTrack(albumContentsId, contentsId))
		{
			return false;
		}
		
		// ダウンロードするアルバムのキーを取得する。
		MusicDownloadListBean keyBean = new MusicDownloadListBean();
		keyBean.setAlbumContentsId(albumContentsId);
		keyBean.setContentsId(contentsId);
		String key = keyBean.getKey();
		
		// ダウンロードリストHashMapから取得する。
		MusicDownloadListBean existsBean = downloadListBeanHasMap.get(key);
		
		// A track never queued from this screen and not on disk needs downloading.
		if(existsBean == null) return true;
		
		// ダウンロードのステータスを確認する。
		int status = existsBean.getStatus();	// ステータス
		// Waiting, downloading and complete all hide the download item; any other status offers it
		// again.
		switch (status)
		{
			case MusicDownloadListBean.STATUS_WAITING_DOWNLOAD:
				return false;
			case MusicDownloadListBean.STATUS_DOWNLOADING:
				return false;
			case MusicDownloadListBean.STATUS_DOWNLOAD_COMPLETE:
				return false;
			default:
				return true;
		}
	}

	/**
	 * <pre>
	 * ポップアップメニュー生成
	 * </pre>
	 * @param menuId
	 * @param view
	 */
	private void createPopupMenu(int menuId, View view)
	{
		// A new PopupMenu is built on each call, anchored to the tapped view, and this activity
		// handles its item clicks.
		PopupMenu menu = new PopupMenu(this, view);
		final MenuInflater inflater = menu.getMenuInflater();
		inflater.inflate(menuId, menu.getMenu());
		menu.setOnMenuItemClickListener(this);
		menu.show();
	}

	// ポップアップメニュー選択時の処理
	@Override
	public boolean onMenuItemClick(MenuItem item)
	{
		// Edit, delete, download-all, add-to-playlist and single download check membership first;
		// the favorite items and show-album do not.
		switch (item.getItemId())
		{
			case R.id.music_menu_text_edit_playlist:
				if(SubscriptionUtil.isMember(mbtc)) {
					// プレイリスト編集画面へ遷移
					Intent intent_plylist_edit = MusicCreatePlaylistActivity.createIntent(getApplicationContext(),
							((MusicTrackListAdapter) trackListListView.getAdapter()).getPlaylistId()); 
					// When the edit screen returns, onActivityResult runs getData, so the list
					// reflects the edits.
					startActivityForResult(intent_plylist_edit, REQUEST_CODE_EDIT_PLAYLIST);
				} else 
				{
					navigateToSubscriptionFlowActivity();
				}
				break;
			
			case R.id.music_menu_text_delete_playlist_at_detail:
				if(SubscriptionUtil.isMember(mbtc)) {
					// The arguments follow showConfirmDialog's parameter order: positive label,
					// title, then message.
					showConfirmDialog(
							ResourceHelper.getString(
									getApplicationContext(),
									R.string.music_confirm_delete_playlist_yes),
							ResourceHelper.getString(
									getApplicationContext(),
									R.string.music_confirm_delete_playlist_title),
							ResourceHelper.getString(
									getApplicationContext(),
									R.string.music_confirm_delete_playlist_message),
					new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int which)
						{
							// The playlist id is read from the adapter when the user confirms, and
							// the reply arrives in the deleteMyPlaylistOn callbacks.
							deleteMyPlaylist(
									((MusicTrackListAdapter) trackListListView.getAdapter()).getPlaylistId());
						}
					});
				} else 
				{
					navigateToSubscriptionFlowActivity();
				}
				break;
				
			case R.id.music_menu_track_list_all_download_in_list:
				if(SubscriptionUtil.isMember(mbtc)) {
					try {
						// Each track in downloadAllList is registered in the map, queued, and
						// followed by a getFile(false) call and a toast, so ten tracks give ten
						// queue calls and ten toasts.
						for(int i = 0; i < downloadAllList.size(); i++)
						{
							MusicDownloadListBean bean = downloadAllList.get(i);
							// Registering the entry under its key lets isNotDownload and
							// isNotDownloadAll find it on later checks.
							downloadListBeanHasMap.put(bean.getKey(), bean);
							// ダウンロードするアルバムの情報をキューに追加して、ダウンロードサービスを実行する。
							service.enQueue(bean); // キューに追加
							service.getFile(false);
	
							// トースト
							Toast.makeText(getApplicationContext(), R.string.music_download_download_start, Toast.LENGTH_SHORT).show();
						}
					}
					catch (RemoteException e) {
						e.printStackTrace();
					}
				} else {
					navigateToSubscriptionFlowActivity();
				}
				break;
			
			case R.id.music_menu_track_list_remove_favorite:
				// The playlist id comes from the adapter; on success the callback flips
				// favoriteFlg to FAVORITE_NOT_ADDED.
				removePlaylistFromFavorite(((MusicTrackListAdapter) trackListListView.getAdapter()).getPlaylistId());
				break;
			case R.id.music_menu_track_list_add_favorite:
				// On success the callback sets favoriteFlg to FAVORITE_ADDED, so the next menu tap
				// shows the remove variant.
				getAddPlaylistToFavoriteRequestBean(((MusicTrackListAdapter) trackListListView.getAdapter()).getPlaylistId());
				break;
			case R.id.music_menu_track_list_add_playlist:
				if(SubscriptionUtil.isMember(mbtc)) {
					// プレイリスト選択画面へ遷移。選択されたアルバムID、楽曲IDもあわせて設定
					Intent intent = new Intent(getApplicationContext(), MusicSelectPlaylistActivity.class);
					// The extra keys are literal strings that the selection screen is expected to
					// read; both ids come from the adapter's selected row.
					intent.putExtra("PARAM_ALBUM_CONTENTS_ID", ((MusicTrackListAdapter) trackListListView.getAdapter()).getSelectedItem().getContents_id());
					intent.putExtra("PARAM_TRACK_CONTENTS_ID", ((MusicTrackListAdapter) trackListListView.getAdapter()).getSelectedItem().getTrack_info().getContents_id());
					startActivityForResult(intent, REQUEST_CODE_SELECT_PLAYLIST);
				} else {
					navigateToSubscriptionFlowActivity();
				}
				break;
				
			case R.id.music_menu_track_list_show_album:
				// アルバム詳細を表示
				MusicTrackListAdapter adapter = (MusicTrackListAdapter) trackListListView.getAdapter();
				
				// Opens a new instance of this screen in album mode for the selected row's album.
				Intent intent = new Intent(getApplicationContext(), MusicTrackListActivity.class);
				intent.putExtra(MusicTrackListActivity.REQUEST_TYPE, REQUEST_TYPE_ALBUM);
				intent.putExtra(MusicTrackListActivity.CONTENTS_ID, adapter.getSelectedItem().getContents_id());
				startActivity(intent);
				break;
			case R.id.music_menu_track_list_download:
				// トラックリストメニューをタップ。
				if(SubscriptionUtil.isMember(mbtc)) {
					try {
						// ここでアルバムIDと楽曲情報を取得
						int contentsId = getContentsId();
						int albumContentsId = getAlbumContentsId(); // アルバムコンテンツ
	
						// A -1 from either getter means no selected row or no track info, so
						// nothing is queued.
						if(albumContentsId == -1 || contentsId == -1){
							break;
						}
						MusicDownloadListBean bean = new MusicDownloadListBean();
						bean.setAlbumContentsId(albumContentsId);
						bean.setContentsId(contentsId);
						bean.setNumberTitle(getContentsTitle());
						
						// The entry is registered before queuing so the download checks see it
						// under the same album and track key.
						downloadListBeanHasMap.put(bean.getKey(), bean);
						
						// ダウンロードするアルバムの情報をキューに追加して、ダウンロードサービスを実行する。
						service.enQueue(bean); // キューに追加
						service.getFile(false);
	
						// トースト
						Toast.makeText(getApplicationContext(), R.string.music_download_download_start, Toast.LENGTH_SHORT).show();
					}
					catch (RemoteException e) {
						e.printStackTrace();
					}
				} else {
					navigateToSubscriptionFlowActivity();
				}
			default:
				break;

		}
		
		// Every handled item still returns false.
		return false;
	}
	
	/* (非 Javadoc)
	 * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// リスト更新
		getData();
		// RESULT_POSTING (1001) is used here as a request code, set by the posting button of
		// addPostingButton.
		// A result code of 1 from that screen shows the follow-up dialog after posting.
		if(requestCode == RESULT_POSTING && resultCode == 1){
			ActivityLinker linker = new ActivityLinker();
			linker.setDialogEndListener(new ActivityLinker.OnDialogEndListener() {
				
				@Override
				public void onList() {
				}
				
				@Override
				public void onClose() {
				}
			});
			// Both listener methods are empty, so how the post-posting dialog closes has no effect
			// on this screen.
			linker.showDialogAfterFCTPost(this);
		}
	}
	
	// Dialogを実行
	private void showConfirmDialog( String positiveMessage,
									String title, 
									String message, 
									DialogInterface.OnClickListener listener) {
		// The negative button has no listener and only dismisses; the positive button runs the
		// given listener.
		new AlertDialog.Builder(this)
			.setTitle(title)
			.setMessage(message)
			.setPositiveButton(positiveMessage, listener)
			.setNegativeButton(R.string.music_confirm_no, null)
			.create()
			.show();
	}

	
	/**
	 * The request carries only the playlist id; the reply goes to the addPlaylistToFavoriteOn
	 * callbacks below.
	 */
	private void getAddPlaylistToFavoriteRequestBean(final int playlistId){
		AddPlaylistToFavoriteRequestBean  addPlaylistToFavoriteRequestBean = new AddPlaylistToFavoriteRequestBean();
		addPlaylistToFavoriteRequestBean.setPlaylist_id(playlistId);
		AddPlaylistToFavoriteTask task = new AddPlaylistToFavoriteTask();
		task.setListener(this);
		task.execute(addPlaylistToFavoriteRequestBean);
	}
	
	/**
	 * The reply goes to the removePlaylistFromFavoriteOn callbacks, which on success also set a
	 * result for the calling screen.
	 */
	private void removePlaylistFromFavorite(final int playlistId){
		RemovePlaylistFromFavoriteRequestBean removePlaylistFromFavoriteRequestBean = new RemovePlaylistFromFavoriteRequestBean();
		removePlaylistFromFavoriteRequestBean.setPlaylist_id(playlistId);
		RemovePlaylistFromFavoriteTask task = new RemovePlaylistFromFavoriteTask();
		task.setListener(this);
		task.execute(removePlaylistFromFavoriteRequestBean);
	}
	
	/* (非 Javadoc)
	 * @see com.brinoren.sfs.libapi.task.listener.MusicAlbumDetailTaskListener#musicAlbumDetailOnResponse(com.brinoren.sfs.libapi.bean.response.MusicAlbumDetailResponseBean)
	 */
	@Override
    public void musicAlbumDetailOnResponse(MusicAlbumDetailResponseBean responseBean)
	{
		// When the body or the album info is missing, the header and rows are left as they are,
		// but the list is still resized and isRequesting is cleared.
		if (responseBean != null && responseBean.getData() != null
				&& responseBean.getData().getAlbum_detail_info() != null)
		{
			// Album rows use -1 as the playlist id, and this is also the value kept in the
			// playlistId field below.
			setListViewData(getAlbumInfo(responseBean), -1);
			setTrackInfo(
					responseBean.getData().getAlbum_detail_info().getImage_big_url(),
					responseBean.getData().getAlbum_detail_info().getTitle(),
					"",
					responseBean.getData().getAlbum_detail_info().getCopyright());
			// The album view hides caption, owner icon and nickname, since these belong to
			// playlists.
			captionTextView.setVisibility(View.GONE);
			iconNetworkImageView.setVisibility(View.GONE);
			nicknameTextView.setVisibility(View.GONE);
			// Once every track is on disk or tracked in the map, the menu button is hidden,
			// matching the album branch of the menu click listener, which would show nothing.
			if (menuImageView != null && !isNotDownloadAll())
			{
				menuImageView.setVisibility(View.GONE);
			}
			// ownerFlg -1 routes later taps on the menu button to the NOT_PLAYLIST branch.
			ownerFlg = -1;
			playlistId = -1;

			// The analytics label is built from a fixed prefix, the composed contents id and the
			// album title, separated by slashes.
			String info = "音楽/アルバム/" + responseBean.getData().getAlbum_detail_info().getComposed_contents_id()
					+ "/" + responseBean.getData().getAlbum_detail_info().getTitle();
			sendAnalytics(info);
		}
		// resizeListView runs whether or not the response held data.
		resizeListView(trackListListView);
		
		isRequesting = false;
    }

	/* (非 Javadoc)
	 * @see com.brinoren.sfs.libapi.task.listener.MusicAlbumDetailTaskListener#musicAlbumDetailOnException(java.lang.Exception)
	 */
	@Override
    public void musicAlbumDetailOnException(Exception e)
	{
		showError(e);
		isRequesting = false;
    }

	/* (非 Javadoc)
	 * @see com.brinoren.sfs.libapi.task.listener.MusicAlbumDetailTaskListener#musicAlbumDetailOnMentenance(com.brinoren.sfs.libapi.bean.response.BaseResponseBean)
	 */
	@Override
    public void musicAlbumDetailOnMentenance(BaseResponseBean responseBean)
	{
		showMaintain(responseBean);
		isRequesting = false;
    }

	@Override
	public void musicPlaylistDetailOnResponse(
			MusicPlaylistDetailResponseBean responseBean)
	{
		if (responseBean != null && responseBean.getData() != null
				&& responseBean.getData().getPlaylist_info() != null)
		{
			// The playlist id from the response goes to the adapter and, through the playlistId
			// field, to playback requests in sendTrackListData.
			setListViewData(getAlbumInfo(responseBean), responseBean.getData().getPlaylist_info().getPlaylist_id());
			setTrackInfo(
					responseBean.getData().getPlaylist_info().getImage_big_url(),
					responseBean.getData().getPlaylist_info().getTitle(),
					responseBean.getData().getPlaylist_info().getCaption(),
					"");
			copyrightTextView.setText(getString(R.string.music_track_list_instead_copyright_text));
			// The caption is shown only when the playlist has a non-empty caption.
			if (TextUtils.isEmpty(responseBean.getData().getPlaylist_info().getCaption()))
			{
				captionTextView.setVisibility(View.GONE);
			}
			else
			{
				captionTextView.setVisibility(View.VISIBLE);
			}
			iconNetworkImageView.setImageUrl(responseBean.getData().getPlaylist_info().getIcon(), this.imageLoader);
			iconNetworkImageView.setVisibility(View.VISIBLE);
			nicknameTextView.setText(responseBean.getData().getPlaylist_info().getNickname());
			nicknameTextView.setVisibility(View.VISIBLE);
			// ownerFlg and favoriteFlg come straight from the response and drive the menu switch
			// in setListeners.
			ownerFlg = responseBean.getData().getPlaylist_info().getOwner();
			favoriteFlg = responseBean.getData().getPlaylist_info().getFavorite();
			// playlistId is later sent with each track to the music service when a row is tapped.
			playlistId = responseBean.getData().getPlaylist_info().getPlaylist_id();

			// IS_OWNER has the same value as MY_PLAYLIST, so an owned playlist both gets the
			// own-playlist menu and keeps this response for the posting button.
			if (ownerFlg == IS_OWNER)
			{
				postingData_ = responseBean;
				// For one specific tenant id the floating button is hidden instead of set up;
				// getTenantId must not return null here.
				if (!Property.getTenantId().equals("animatechannel")) {
					addPostingButton();
				} else {
					floatMenuBtn = (ImageView) findViewById(R.id.music_detail_btn_float_menu);
					floatMenuBtn.setVisibility(View.GONE);
				}
			}
			
			String info = "音楽/プレイリスト/" + responseBean.getData().getPlaylist_info().getPlaylist_id()
							+ "/" + responseBean.getData().getPlaylist_info().getTitle();
			// The label here uses the playlist id and title instead of the composed id.
			sendAnalytics(info);
		}
		resizeListView(trackListListView);
		
		isRequesting = false;
    }

	/* (非 Javadoc)
	 * @see com.brinoren.sfs.libapi.task.listener.MusicPlaylistDetailTaskListener#musicPlaylistDetailOnException(java.lang.Exception)
	 */
	@Override
    public void musicPlaylistDetailOnException(Exception e)
	{
		showError(e);
		isRequesting = false;
    }

	/* (非 Javadoc)
	 * @see com.brinoren.sfs.libapi.task.listener.MusicPlaylistDetailTaskListener#musicPlaylistDetailOnMentenance(com.brinoren.sfs.libapi.bean.response.BaseResponseBean)
	 */
	@Override
    public void musicPlaylistDetailOnMentenance(BaseResponseBean responseBean)
	{
		showMaintain(responseBean);
		isRequesting = false;
    }
		
	/**
	 * <pre>
	 * トラックリストを送信して、再生することを依頼
	 * </pre>
	 */
	private void sendTrackListData(int position)
	{
		// The whole list is sent to the service, with the tapped position as the start index; for
		// example, tapping row 3 of 10 sends 10 entries and index 3.
		MusicTrackListAdapter adapter = (MusicTrackListAdapter) trackListListView.getAdapter();
		
		// データを取得
		List<MusicPlaylistDetailResponseBean.Music_album_info> dataList = adapter.getTrackListData();
		MusicPlaylistDetailResponseBean.Music_album_info data = (MusicPlaylistDetailResponseBean.Music_album_info) adapter.getItem(position);
		
		// A track whose delivery end flag is 1 is not played; a null flag counts as playable.
		if (data.getTrack_info().getDelivery_end_flg() != null && data.getTrack_info().getDelivery_end_flg() == 1)
		{
			return;
		}
		
		List<ParcelableSFSMusicMetaDataBean> viewDataList = new ArrayList<ParcelableSFSMusicMetaDataBean>();
		
		for (MusicPlaylistDetailResponseBean.Music_album_info album_info : dataList)
		{
			// Each row is wrapped with the current playlistId, which is -1 for album views.
			viewDataList.add(new ParcelableSFSMusicMetaDataBean(album_info, playlistId));
		}
		
		// サービスへリストを渡す
		try
		{
			// A RemoteException is printed and playback is not started.
			musicBinderService.sendTrackListDataAndRequestPlay(viewDataList, position, playlistId);
		}
		catch (RemoteException e)
		{
			e.printStackTrace();
		}
	}
	
	/* (非 Javadoc)
	 * @see com.brinoren.sfs.tenant.module.base.activity.MusicBaseActivity#viewList(java.lang.String)
	 */
	@Override
	protected void viewList(String listName)
	{
		// リストビューのリロードを行う。
		((MusicTrackListAdapter) trackListListView.getAdapter()).notifyDataSetChanged();
		// After the rows are redrawn, the menu button is hidden once no track needs downloading.
		if (menuImageView != null)
		{
			if(!isNotDownloadAll()) menuImageView.setVisibility(View.GONE);
		}
	}

	@Override
	public void addPlaylistToFavoriteOnResponse(AddPlaylistToFavoriteResponseBean responseBean) {
		if(responseBean != null && responseBean.getData() != null){
			// The returned playlist id is read but not kept.
			responseBean.getData().getPlaylist_id();
		}
		Toast.makeText(getApplicationContext(), getString(R.string.music_menu_text_add_favorite_toast), Toast.LENGTH_SHORT).show();
		// The flag is updated locally without refetching, so the next menu tap shows the remove
		// variant.
		favoriteFlg = FAVORITE_ADDED;
		
		isRequesting = false;
	}

	@Override
	public void addPlaylistToFavoriteOnException(Exception e) {
		// isRequesting is cleared before the error is shown, and favoriteFlg keeps its old value.
		isRequesting = false;
		showError(e);
	}

	@Override
	public void addPlaylistToFavoriteOnMentenance(BaseResponseBean data) {
		isRequesting = false;
		showMaintain(data);
	}

	@Override
	public void removePlaylistFromFavoriteOnResponse(RemovePlaylistFromFavoriteResponseBean responseBean) {
		if(responseBean != null && responseBean.getData() != null){
			responseBean.getData().getPlaylist_id();
		}
		Toast.makeText(getApplicationContext(), getString(R.string.music_menu_text_remove_favorite_toast), Toast.LENGTH_SHORT).show();
		// Switches the next menu tap back to the add-favorite variant.
		favoriteFlg = FAVORITE_NOT_ADDED;

		isRequesting = false;
		
		//ここでマイプレイリストを更新します
		Intent intent = new Intent();
		// The result is set without finishing, so the calling screen receives it when the user
		// leaves, with PARAM_FAVORITE_ID set to 0.
		intent.putExtra(PARAM_FAVORITE_ID, FAVORITE_NOT_ADDED);
		setResult(RESULT_OK, intent);
	}

	@Override
	public void removePlaylistFromFavoriteOnException(Exception e) {
		isRequesting = false;
		showError(e);
	}

	@Override
	public void removePlaylistFromFavoriteOnMentenance(BaseResponseBean data) {
		isRequesting = false;
		showMaintain(data);
	}
	
	@Override
	public void deleteMyPlaylistOnResponse(DeleteMyPlaylistResponseBean responseBean) {
		if(responseBean != null && responseBean.getData() != null){
			responseBean.getData().getPlaylist_id();
		}
		isRequesting = false;
		
		Toast.makeText(getApplicationContext(), getString(R.string.music_menu_text_delete_playlist_toast), Toast.LENGTH_SHORT).show();
		//ここでマイプレイリストを更新します
		Intent intent = new Intent();
		// The calling screen receives PARAM_PLAYLIST_ID 0 and RESULT_OK, and finish closes this
		// screen right away.
		intent.putExtra(PARAM_PLAYLIST_ID, 0);
		setResult(RESULT_OK, intent);
		finish();
	}

	
	@Override 
	public void deleteMyPlaylistOnException(Exception e) {
		isRequesting = false;
		// The progress dialog opened by deleteMyPlaylist is hidden before the error is shown.
		hideProgressDialog();
		showError(e);
	}
	
	@Override
	public void deleteMyPlaylistOnMentenance(BaseResponseBean data) {
		isRequesting = false;
		// Same cleanup as the exception path before the maintenance notice.
		hideProgressDialog();
		showMaintain(data);
	}
	
	// 未課金の場合、課金activityに遷移させるためのメソッド
	private void navigateToSubscriptionFlowActivity() {
		// The listener shows a progress dialog while the subscription is being checked, hides it
		// when the check ends, and closes the purchase screen after a successful purchase.
		inappbillingModule.startAction(this, new SfsInappbillingModule.SimpleOnSubscriptionListener() {
			@Override
			public void onCheckSubscriptionStarted() {
				super.onCheckSubscriptionStarted();
				showProgressDialog(getString(R.string.iab_check_subscription_progress));
			}

			@Override
			public void onCheckSubscriptionFinished() {
				super.onCheckSubscriptionFinished();
				hideProgressDialog();
			}

			@Override
			public void onPurchaseSucceeded(Activity subscriptionActivity) {
				Timber.d("onPurchaseSucceeded");
				// 購入されたら閉じる
				if( subscriptionActivity != null ){
					// Only the subscription screen passed in is finished; this screen stays open.
					subscriptionActivity.finish();
				}
			}

			@Override
			public void onMaintenance(String message) {
				showMaintain(message);
			}

			@Override
			public void onException(Exception e) {
				showError(e);
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Pairs with inappbillingModule.onCreate in onCreate; the null check covers a destroy
		// before the module was assigned.
		super.onDestroy();

		if (inappbillingModule != null) {
			inappbillingModule.onDestroy(this);
		}
	}
	/**
	 * <pre>
	 * 投稿ボタン制御
	 * </pre>
	 */
	private void addPostingButton() {
		// フローティングボタンの設定
		// とりあえず表示
		floatMenuBtn = (ImageView) findViewById(R.id.music_detail_btn_float_menu);
		// The button is made visible and passed to setFloatMenuBtn before its listeners are
		// attached.
		floatMenuBtn.setVisibility(View.VISIBLE);
		setFloatMenuBtn(floatMenuBtn);
		floatMenuBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(postingData_ != null){
					// The posting screen gets the image URL, title and id of the playlist response
					// saved in musicPlaylistDetailOnResponse.
					Intent intent = MusicPostingActivity.createIntentForPostingPlaylist(getApplicationContext(), postingData_.getData()
							.getPlaylist_info().getImage_big_url(), postingData_.getData().getPlaylist_info()
							.getTitle(), postingData_.getData().getPlaylist_info().getPlaylist_id());
					// RESULT_POSTING is used as the request code here and is matched in
					// onActivityResult.
					startActivityForResult(intent, RESULT_POSTING);
				}
			}
		});
		// After layout, the button's position is read once and stored as both current and initial
		// coordinates, then the listener removes itself so it does not run on later layouts.
		floatMenuBtn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				try {
					ivTop = floatMenuBtn.getY();
					initialIvTop = ivTop;
					ivLeft = floatMenuBtn.getX();
					initialIvLeft = ivLeft;
					// removeGlobalOnLayoutListener is used below Jelly Bean and
					// removeOnGlobalLayoutListener from Jelly Bean on, since the newer name exists
					// only from that API level.
					if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN ){
						floatMenuBtn.getViewTreeObserver().removeGlobalOnLayoutListener(this);
						} else{
							floatMenuBtn.getViewTreeObserver().removeOnGlobalLayoutListener(this);
						}
				} catch ( Exception e ){
					e.printStackTrace();
				}
			}
		});
		// Touches on the button are delivered to this activity as its OnTouchListener.
		floatMenuBtn.setOnTouchListener(this);
	}
	
}

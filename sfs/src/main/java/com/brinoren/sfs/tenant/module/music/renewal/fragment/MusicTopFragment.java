/*
 * Runs the music top screen inside the app's global navigation and switches between three tabs:
 * album lists paged from the server and filtered by genre and an optional hash tag id, the user's
 * own and favorite playlists, and tracks stored on the device. On first view creation it finds the
 * views, wires the listeners, sets up the billing module and asks for the subscription status. The
 * first album page is requested only when that status arrives, and the stored status then decides
 * whether playlist loading, playback and adding to a playlist go ahead or open the subscription
 * flow instead. Each list keeps a received-row offset and a server total in two arrays indexed by
 * the CONTENTS_TYPE constants. Scroll listeners use those arrays and the shared isRequesting flag
 * to ask for the next page once the last row is on screen. Popup menus and child activities edit,
 * delete or unfavorite playlists and pick genres, and their results reload or trim the affected
 * list.
 */
package com.brinoren.sfs.tenant.module.music.renewal.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinoren.sfs.libapi.bean.renewal.data.music;
import com.brinoren.sfs.libapi.bean.request.ConfirmDeliveryMusicTrackRequestBean;
import com.brinoren.sfs.libapi.bean.request.DeleteMyPlaylistRequestBean;
import com.brinoren.sfs.libapi.bean.request.MusicFavoritePlaylistListRequestBean;
import com.brinoren.sfs.libapi.bean.request.MusicMyPlaylistListRequestBean;
import com.brinoren.sfs.libapi.bean.request.RemovePlaylistFromFavoriteRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetMusicAlbumListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.ConfirmDeliveryMusicTrackResponseBean;
import com.brinoren.sfs.libapi.bean.response.DeleteMyPlaylistResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicFavoritePlaylistListResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicMyPlaylistListResponseBean;
import com.brinoren.sfs.libapi.bean.response.RemovePlaylistFromFavoriteResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetMusicAlbumListV2ResponseBean;
import com.brinoren.sfs.libapi.task.ConfirmDeliveryMusicTrackTask;
import com.brinoren.sfs.libapi.task.DeleteMyPlaylistTask;
import com.brinoren.sfs.libapi.task.MusicFavoritePlaylistListTask;
import com.brinoren.sfs.libapi.task.MusicMyPlaylistListTask;
import com.brinoren.sfs.libapi.task.RemovePlaylistFromFavoriteTask;
import com.brinoren.sfs.libapi.task.listener.ConfirmDeliveryMusicTrackTaskListener;
import com.brinoren.sfs.libapi.task.listener.DeleteMyPlaylistTaskListener;
import com.brinoren.sfs.libapi.task.listener.MusicFavoritePlaylistListTaskListener;
import com.brinoren.sfs.libapi.task.listener.MusicMyPlaylistListTaskListener;
import com.brinoren.sfs.libapi.task.listener.RemovePlaylistFromFavoriteTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.GetMusicAlbumListV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetMusicAlbumListV2Task;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.base.renewal.fragment.MusicBaseFragment;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.base.util.SubscriptionUtil;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.music.activity.renewal.MusicCreatePlaylistActivity;
import com.brinoren.sfs.tenant.module.music.activity.renewal.MusicSelectGenreActivity;
import com.brinoren.sfs.tenant.module.music.adapter.MusicTopAlbumAdapter;
import com.brinoren.sfs.tenant.module.music.adapter.MusicTopDownloadListAdapter;
import com.brinoren.sfs.tenant.module.music.adapter.MusicTopFavoritePlaylistAdapter;
import com.brinoren.sfs.tenant.module.music.adapter.MusicTopMyPlaylistAdapter;
import com.brinoren.sfs.tenant.module.music.bean.ParcelableMusicGenreDataBean;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MusicTopFragment extends MusicBaseFragment implements
		MusicMyPlaylistListTaskListener,
		MusicFavoritePlaylistListTaskListener,
		MusicTopDownloadListAdapter.MusicTopDownloadListListener,
		DeleteMyPlaylistTaskListener, 
		RemovePlaylistFromFavoriteTaskListener,
		MusicTopMyPlaylistAdapter.MusicTopMyPlaylistListener,
        MusicTopFavoritePlaylistAdapter.MusicTopFavoritePlaylistListener,
		PopupMenu.OnMenuItemClickListener,
		AdapterView.OnItemClickListener {

    /**
     * Tag string built from the simple class name, for use when the fragment is added or looked up
     * by tag.
     */
    public static String FRAGMENT_TAG = MusicTopFragment.class.getSimpleName();

    /**
     * The argument key is prefixed with the fully qualified class name so it cannot clash with
     * keys from other components in the same Bundle; onCreate reads it back with the same
     * constant.
     */
    public static final String ARG_PARAM_HASH_TAG_ID = MusicTopFragment.class.getName() + ".hash_tag_id";

    /**
     * Public factory that delegates to init; callers should use it instead of the constructor so
     * the hash tag id travels in the arguments Bundle, which the framework keeps when it recreates
     * the fragment.
     */
    public static MusicTopFragment createInstance(int hash_tag_id) {
		return init(hash_tag_id);
	}

    /**
     * Builds the fragment and stores only the hash tag id; passing 0 means no hash tag filter,
     * because getMusicAlbumListRenewal sets item_seq only for nonzero ids.
     */
    private static MusicTopFragment init(int hash_tag_id) {
        MusicTopFragment fragment = new MusicTopFragment();

        Bundle args = new Bundle();

        args.putInt(ARG_PARAM_HASH_TAG_ID, hash_tag_id);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Returned by getActiveGlobalNaviButtonId so the hosting navigation can mark the contents
     * button as active while this screen is shown.
     */
    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.contents_button_layout;
	
	/**
	 * Length of startNoArray and totalCountArray; it must stay above the largest CONTENTS_TYPE
	 * value (3) or indexing by those constants would throw ArrayIndexOutOfBoundsException.
	 */
	private static final int MUSIC_TOP_LIST_NUM = 4;
	/**
	 * Page size for album requests and for scroll-triggered playlist pages; the playlist tab
	 * switch and the activity results ask for only 10 rows instead.
	 */
	public static final int RECEIVE_DATA_NUM = 50;
    /**
     * These four values are indices into startNoArray and totalCountArray, one slot per list.
     */
    public static final int CONTENTS_TYPE_ALBUM = 0;
	public static final int CONTENTS_TYPE_MY_PLAYLIST = 1;
	public static final int CONTENTS_TYPE_FAVORITE_PLAYLIST = 2;
	public static final int CONTENTS_TYPE_DOWNLOAD = 3;

	// リクエストコード
	private static final int REQUEST_CODE_SELECT_GENRE = 1000;
	/**
	 * The codes are matched in onActivityResult; only REQUEST_CODE_SELECT_GENRE and
	 * REQUEST_CODE_EDIT_PLAYLIST are passed to startActivityForResult in this class.
	 */
	private static final int REQUEST_CODE_ALBUM = 2001;
	private static final int REQUEST_CODE_MY_PLAYLIST = 2002;
	private static final int REQUEST_CODE_FAVORITE_PLAYLIST = 2003;
	private static final int REQUEST_CODE_EDIT_PLAYLIST = 3004;
	
	// 状態保持用変数
	private int mbtc; // サブスクリプションのステータスを保持
	/**
	 * Read from the arguments in onCreate under the "update_request_code" key, which
	 * createInstance does not write, so through that factory it is 0.
	 */
	private int updateRequestCode;

	/**
	 * Set right after each task is started and cleared in the task callbacks; the album and
	 * playlist scroll listeners return early while it is true, so one fast scroll cannot queue
	 * several requests for the same page.
	 */
	private boolean isRequesting;

	/**
	 * Count of rows received so far per list, which is also the start offset of the next page
	 * request; the delete handler lowers it by one to stay in step with the server.
	 */
	private int[] startNoArray;
	/**
	 * Total row count per list as reported by the server; scroll listeners stop paging when the
	 * rows on screen or the offset reach it.
	 */
	private int[] totalCountArray;
	/**
	 * Taken from the module manager in afterCreate, started with onCreate there and released in
	 * onDestroy; navigateToSubscriptionFlowActivity uses it to start the purchase flow.
	 */
	private SfsInappbillingModule inappbillingModule;

	private TextView albumTextView; // 「アルバム」ボタン
	private TextView playlistTextView; // 「プレイリスト」ボタン
	private TextView downloadTextView; // 「ダウンロード」ボタン
	private TextView createPlaylistTextView; // 「プレイリストを作る」ボタン
	private FrameLayout musicGenreTypeWrapperLayout; // 「アルバム」「プレイリスト」レイアウト
	private TextView selectGenreTextView; // 「ジャンルを選択」ボタン
	private RelativeLayout albumGenreLayout; // 「ジャンルを選ぶレイアウト」
	private FrameLayout playlistTypeLayout; // 「マイプレイリスト」「お気に入り」レイアウト
	private TextView myPlaylistTextView; // 「マイプレイリスト」
	private TextView favoritePlaylistTextView; // 「お気に入り」
	private ListView albumListView; // 「アルバムリスト」
	private FrameLayout playlistWrapperLayout; // 「プレイリストリスト」
	private ListView myPlaylistListView; // 「マイプレイリスト」
	private ListView favoritePlaylistListView; // 「お気に入りプレイリスト」
	private ListView downloadListView; // 「ダウンロードしたリスト」
	private FrameLayout playlistNoDataLayout; // 「プレイリストがありません」レイアウト
	
	/**
	 * Genres chosen in the genre selection activity; their ids filter the album request, and the
	 * list itself is handed back to that activity as its starting selection.
	 */
	private ArrayList<ParcelableMusicGenreDataBean> genreList;

	/**
	 * Created the first time the download tab is opened and reused afterwards; the
	 * delete-from-device menu action relies on it, which works because the download list only gets
	 * an adapter after that tab has been opened.
	 */
	private FileManager fileManager;
	/**
	 * Not assigned anywhere in this class.
	 */
	private Menu optionMenu;

	/**
	 * Filled from the arguments in onCreate; 0 means no hash tag filter on album requests.
	 */
	private int hashTagId = 0 ;

	/**
	 * Tells the base navigation which global button belongs to this screen.
	 */
	@Override
	public int getActiveGlobalNaviButtonId() {
		return ACTIVE_GLOBAL_NAVI_BUTTON_ID;
	}

	/**
	 * This and the following base-class hooks for messages, list types and music service events
	 * are left empty, so this screen does not react to playback progress or state changes.
	 */
	@Override
	protected void onReceiveMessage(int msg) {
	}

	@Override
	protected void viewList(String type) {
	}

	@Override
	protected void onMusicPlayServiceConnected(ComponentName name, IBinder binder, IMusicBinderService service) {
	}

	@Override
	protected void onMusicPlayServiceReconnected(IMusicBinderService service) {
	}

	@Override
	protected void onMusicNotifyProgress(ParcelableSFSMusicMetaDataBean metaData) {
	}

	@Override
	protected void onMusicPrepare(ParcelableSFSMusicMetaDataBean metaData) {
	}

	@Override
	protected void onMusicPause(ParcelableSFSMusicMetaDataBean metaData) {
	}

	@Override
	protected void onMusicPlayEnd(ParcelableSFSMusicMetaDataBean metaData) {
	}

	@Override
	protected void onMusicResume(ParcelableSFSMusicMetaDataBean metaData) {
	}

	// ===========================================================
	// Override
	// ===========================================================

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Arguments may be null if the fragment was built without the factory; then hashTagId
		// keeps its default 0 and no hash tag filter is applied.
		super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Bundle.getInt returns 0 for a missing key, which matches the no-filter meaning of 0.
            hashTagId = getArguments().getInt(ARG_PARAM_HASH_TAG_ID);
            updateRequestCode =  getArguments().getInt("update_request_code");
        }
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		try {
			// The base call runs first so that base-class state is set up before baseRootView is
			// checked and reused.
			super.onCreateView(inflater, container, savedInstanceState);
			// The inflated root is kept across view recreation, so when the fragment comes back
			// from the back stack the same view hierarchy, adapters and listeners are returned and
			// nothing is reloaded.
			if (baseRootView != null) {
				return baseRootView;
			}

			// viewの設定
			baseRootView = inflater.inflate(R.layout.activity_module_music_top, container, false);
			// Order matters: setListeners needs the views found here, afterCreate sets default tab
			// selections and allocates the paging arrays, and getCurrentMemberStatus must come
			// last because its response reads genreList and startNoArray.
			findViews();
			setListeners();

			afterCreate();

			getCurrentMemberStatus();

			// 解析用
			globalNaviActivity.sendAnalytics("音楽/アルバム");
		} catch (Exception e) {
			// Any failure during setup is printed and logged instead of rethrown, and whatever
			// baseRootView holds at that point is still returned.
			e.printStackTrace();
			BLog.e(getClass().getName(), e);
		}

		return baseRootView;
	}

	@Override
	public void onDestroy() {
		// The null check covers the case where onCreateView failed before afterCreate assigned the
		// billing module.
		super.onDestroy();

		if (inappbillingModule != null) {
			inappbillingModule.onDestroy(globalNaviActivity);
		}
	}

	// ===========================================================
	// Implemented Listener
	// ===========================================================

	@Override
	public void showPopupMenuFromMyPlaylist(View v) {
        // Both my-playlist entry points inflate the same menu; which playlist the menu acts on is
        // taken later from the adapter or from selectedItemPosition, not from the view passed in.
        createPopupMenu(this, R.menu.menu_music_my_playlist, v);
	}

    /**
     * The playlistId argument is not used; the menu is built exactly as in
     * showPopupMenuFromMyPlaylist.
     */
    @Override
    public void showPopupMenu(View v, int playlistId) {
        createPopupMenu(this, R.menu.menu_music_my_playlist, v);
    }

	@Override
	public void showPopupMenuFromFavoritePlaylist(View v) {
        createPopupMenu(this, R.menu.menu_music_favorite_playlist, v);
	}

	@Override
	public void showPopupMenuFromDownloadList(View v) {
        createPopupMenu(this, R.menu.menu_music_download, v);
	}

	/**
	 * One handler serves all three popup menus and tells the actions apart by menu item id; it
	 * always returns false.
	 */
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
            case R.id.music_menu_edit_my_playlist:
                // The playlist id for editing comes from the my-playlist adapter; when the edit
                // activity returns RESULT_OK, onActivityResult reloads the my-playlist list from
                // offset 0.
                startActivityForResult(MusicCreatePlaylistActivity.createIntent(globalNaviActivity, ((MusicTopMyPlaylistAdapter) myPlaylistListView.getAdapter()).getPlaylistId()), REQUEST_CODE_EDIT_PLAYLIST);
                break;
            case R.id.music_menu_delete_my_playlist:
                // Deleting needs confirmation; the negative button has a null listener, so it only
                // closes the dialog.
                showConfirmDialog(
                        ResourceHelper.getString(globalNaviActivity, R.string.music_confirm_delete_playlist_yes),
                        ResourceHelper.getString(globalNaviActivity, R.string.music_confirm_delete_playlist_title),
                        ResourceHelper.getString(globalNaviActivity, R.string.music_confirm_delete_playlist_message),
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The row is looked up again when the user confirms, using
                                // selectedItemPosition, so it reflects the selection at that
                                // moment rather than when the dialog was opened.
                                MusicMyPlaylistListResponseBean.Music_playlist_info playlist = ((MusicMyPlaylistListResponseBean.Music_playlist_info) myPlaylistListView.getItemAtPosition(selectedItemPosition));
                                deleteMyPlaylist(playlist.getPlaylist_id());
                            }
                        });
                break;
            case R.id.music_menu_remove_favorite_playlist:
                // Unlike deleting, removing a favorite goes ahead at once with no confirmation
                // dialog.
                MusicFavoritePlaylistListResponseBean.Music_playlist_info playlist = (MusicFavoritePlaylistListResponseBean.Music_playlist_info) favoritePlaylistListView.getItemAtPosition(selectedItemPosition);
                removePlaylistFromFavorite(playlist.getPlaylist_id());
                break;
            case R.id.music_menu_contents_list_add_playlist:
                // Adding a downloaded track to a playlist is for members only; for members the
                // album and track ids are read from the download adapter's current selection.
                if(SubscriptionUtil.isMember(mbtc)) {
                    MusicTopDownloadListAdapter adapter = (MusicTopDownloadListAdapter) downloadListView.getAdapter();
                    int albumId = adapter.getSelectedItem().getContents_id();
                    int trackId = adapter.getSelectedItem().getTrack_info().getContents_id();
                } else {
                    navigateToSubscriptionFlowActivity();
                }
                break;
            case R.id.music_menu_contents_list_delete_from_device:
                // The local files are deleted first, and the row is removed from the list only
                // when FileManager reports success, so a failed delete leaves the row visible.
                MusicTopDownloadListAdapter adapter = (MusicTopDownloadListAdapter) downloadListView.getAdapter();
                ConfirmDeliveryMusicTrackResponseBean.Music_album_info data = adapter.getSelectedItem();
                if(fileManager.deleteLocalTrack(data.getContents_id(), data.getTrack_info().getContents_id())) {
					// 選択中の項目を一覧から削除
					adapter.deleteSelectedItem();
					adapter.notifyDataSetChanged();
                }
                break;
		}
		return false;
	}

    /**
     * Shared yes/no dialog; only the positive button runs the given listener.
     */
    private void showConfirmDialog(String positive, String title, String message, final android.content.DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(globalNaviActivity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, onClickListener)
                .setNegativeButton(R.string.music_confirm_no, null)
                .create()
                .show();
    }

	/**
	 * Asks the billing helper for the subscription status; this request is what starts the first
	 * album load, so on exception or maintenance no albums are requested.
	 */
	private void getCurrentMemberStatus() {
		// サブスクリプションのステータスを取得
		RequestHelper.checkSubscriptionStatusInAppRequestBean(globalNaviActivity, new SubscriptionStatusInAppTaskListener() {

			@Override
			public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean response) {
				try {
					// The callback can arrive after the fragment is detached; without this check
					// getString and the views used by the album request could fail.
					if (!isAdded()) {
						Timber.d(" ---------------- subscriptionStatusInAppOnResponse() : isAdded() false ... ");
						return;
					}

					// mbtc is reset to 0 first, so a missing response, missing data or null value
					// all count as 0 for SubscriptionUtil.isMember.
					mbtc = 0;
					if (response != null && response.getData() != null) {
						if (response.getData().getMbtc() != null) {
							mbtc = response.getData().getMbtc();
						} else {
							mbtc = 0;
						}
					}

					// -1 for both start and from passes the guard at the top of
					// getMusicAlbumListRenewal, so the first page is always requested; the
					// progress dialog is shown.
					getMusicAlbumListRenewal(genreList, -1, RECEIVE_DATA_NUM, -1, true);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void subscriptionStatusInAppOnException(Exception e) {
				Timber.e(e, "subscriptionStatusInAppOnException");

				showError(e);
			}

			@Override
			public void subscriptionStatusInAppOnMentenance(BaseResponseBean result) {
				Timber.d("subscriptionStatusInAppOnMentenance");

				showMaintain(result);
			}
		}, null);
	}

	/**
	 * Handles each my-playlist page. The first page, when no adapter is attached yet, builds the
	 * adapter and its scroll listener; later pages are appended. The paging counters then move
	 * forward, and isRequesting and the dialog are cleared even when the response has no playlist
	 * data.
	 */
	@Override
	public void musicMyPlaylistListOnResponse(MusicMyPlaylistListResponseBean response) {
		// プレイリストの取得処理成功
		if (response != null && response.getData() != null && response.getData().getPlaylist_info() != null) {
			MusicTopMyPlaylistAdapter adapter = (MusicTopMyPlaylistAdapter) myPlaylistListView.getAdapter();
			if (adapter == null) {
				adapter = new MusicTopMyPlaylistAdapter(globalNaviActivity, response.getData().getPlaylist_info(), true, this, ((TenantApplication) globalNaviActivity.getApplication()).getRequestQueue());
				myPlaylistListView.setAdapter(adapter);
				// The scroll listener is attached only together with a new adapter, so the list
				// never gets a second one; getMusicMyPlaylistList with startNo 0 detaches the
				// adapter so that the next response builds a fresh adapter and listener.
				myPlaylistListView.setOnScrollListener(new AbsListView.OnScrollListener() {

					@Override
					public void onScrollStateChanged(AbsListView view, int scrollState) {
					}

					@Override
					public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
						int start_no = startNoArray[CONTENTS_TYPE_MY_PLAYLIST];
						int t_count = totalCountArray[CONTENTS_TYPE_MY_PLAYLIST];

						if (isRequesting) {
							return;
						}

						// Loads the next page once the last loaded row is visible and not all rows
						// are loaded. Example: total 23, 10 rows loaded, first visible 4 and 6
						// visible gives 4 + 6 >= 10, so rows from offset 10 are requested, 50 at a
						// time.
						if (totalItemCount != t_count && (firstVisibleItem + visibleItemCount >= totalItemCount)) {
							getMusicMyPlaylistList (start_no, RECEIVE_DATA_NUM, false);
						}
					}
				});

				// The no-data layout is updated only for the first page; appended pages leave it
				// as it is.
				if (response.getData().getPlaylist_info().length == 0) {
					playlistNoDataLayout.setVisibility(View.VISIBLE);
				} else if (response.getData().getPlaylist_info().length > 0) {
					playlistNoDataLayout.setVisibility(View.GONE);
				}
			} else {
				adapter.addData(response.getData().getPlaylist_info());
				adapter.notifyDataSetChanged();
			}

			// The offset grows by the rows actually received, so if a page is short the next
			// request still starts right after the last row shown.
			startNoArray[CONTENTS_TYPE_MY_PLAYLIST] += response.getData().getPlaylist_info().length;
			// The server total replaces the old value on every page, so changes made on the server
			// between pages are picked up.
			totalCountArray[CONTENTS_TYPE_MY_PLAYLIST] = response.getData().getTotal_count();
		}

		isRequesting = false;

		// プログレスダイアログを終了
		globalNaviActivity.hideProgressDialog();
	}

	/**
	 * Errors and maintenance clear the flag so scrolling can try again later; the counters stay
	 * unchanged, so a retry asks for the same offset.
	 */
	@Override
	public void musicMyPlaylistListOnException(Exception e) {
		// プログレスダイアログを終了
		globalNaviActivity.hideProgressDialog();

		isRequesting = false;

		showError(e);
	}

	@Override
	public void musicMyPlaylistListOnMentenance(BaseResponseBean mentenanceResponseBean) {
		// プログレスダイアログを終了
		globalNaviActivity.hideProgressDialog();

		isRequesting = false;

		showMaintain(mentenanceResponseBean);
	}

	// ===========================================================
	// Methods
	// ===========================================================


	@SuppressWarnings("deprecation")
	private void findViews() {
		// Every lookup casts to the type the layout must declare; a layout whose view types differ
		// would throw ClassCastException here, which onCreateView catches and logs.
		albumTextView = (TextView) baseRootView.findViewById(R.id.music_contents_album_textView);
		playlistTextView = (TextView) baseRootView.findViewById(R.id.music_contents_playlist_textView);
		downloadTextView = (TextView) baseRootView.findViewById(R.id.music_contents_download_textView);
		createPlaylistTextView = (TextView) baseRootView.findViewById(R.id.music_add_button_textView);
		musicGenreTypeWrapperLayout = (FrameLayout) baseRootView.findViewById(R.id.music_contents_genre_wrapper_layout);
		selectGenreTextView = (TextView) baseRootView.findViewById(R.id.music_album_genre_type_title);
		albumGenreLayout = (RelativeLayout) baseRootView.findViewById(R.id.book_genre_layout);
		playlistTypeLayout = (FrameLayout) baseRootView.findViewById(R.id.music_album_playlist_layout);
		myPlaylistTextView = (TextView) baseRootView.findViewById(R.id.music_contents_type_playlist_my_playlist);
		favoritePlaylistTextView = (TextView) baseRootView.findViewById(R.id.music_contents_type_playlist_favorite_playlist);
		albumListView = (ListView) baseRootView.findViewById(R.id.music_album_listView);
		playlistWrapperLayout = (FrameLayout) baseRootView.findViewById(R.id.music_playlist_wrapper_layout);
		myPlaylistListView = (ListView) baseRootView.findViewById(R.id.music_my_playlist_listView);
		favoritePlaylistListView = (ListView) baseRootView.findViewById(R.id.music_favorite_playlist_listView);
		downloadListView = (ListView) baseRootView.findViewById(R.id.music_download_listView);
		playlistNoDataLayout = (FrameLayout) baseRootView.findViewById(R.id.music_playlist_no_data_layout);
	}

	/**
	 * Wires the three tab buttons, the genre picker, the two playlist sub-tabs and one shared item
	 * click handler; each tab handler first sets the selected states and the visibility of all
	 * layouts, so the layouts always match the tab shown.
	 */
	private void setListeners() {
		albumTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the tab that is already selected does nothing, so no layout is reset and
				// no request is sent again.
				if (v.isSelected() == true) {
					return;
				}
				albumTextView.setSelected(true);
				playlistTextView.setSelected(false);
				downloadTextView.setSelected(false);

				createPlaylistTextView.setVisibility(View.GONE);
				musicGenreTypeWrapperLayout.setVisibility(View.VISIBLE);
				albumGenreLayout.setVisibility(View.VISIBLE);
				playlistTypeLayout.setVisibility(View.GONE);
				albumListView.setVisibility(View.VISIBLE);
				playlistWrapperLayout.setVisibility(View.GONE);
				downloadListView.setVisibility(View.GONE);
				playlistNoDataLayout.setVisibility(View.GONE);

				
				globalNaviActivity.sendAnalytics("音楽/アルバム");
			}
		});

		playlistTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same early return as the album tab; without it every tap on the playlist tab
				// would start another request.
				if (v.isSelected() == true) {
					return;
				}
				albumTextView.setSelected(false);
				playlistTextView.setSelected(true);
				downloadTextView.setSelected(false);

				createPlaylistTextView.setVisibility(View.GONE);
				musicGenreTypeWrapperLayout.setVisibility(View.VISIBLE);
				albumGenreLayout.setVisibility(View.GONE);
				playlistTypeLayout.setVisibility(View.VISIBLE);
				albumListView.setVisibility(View.GONE);
				playlistWrapperLayout.setVisibility(View.VISIBLE);
				downloadListView.setVisibility(View.GONE);
				playlistNoDataLayout.setVisibility(View.GONE);

				// Opening the playlist tab always reloads the active sub-tab from offset 0 with 10
				// rows for members, which resets that list's adapter and offset; non-members only
				// see the no-data layout.
				if (myPlaylistTextView.isSelected()) {
					if (SubscriptionUtil.isMember(mbtc)){
						getMusicMyPlaylistList(0, 10, true);
					} else  {
						playlistNoDataLayout.setVisibility(View.VISIBLE);
					}
					globalNaviActivity.sendAnalytics("音楽/プレイリスト/マイプレイリスト");
				} else if (favoritePlaylistTextView.isSelected()) {
					if (SubscriptionUtil.isMember(mbtc)){
						getMusicFavoritePlaylistList(0, 10, true);
					} else  {
						playlistNoDataLayout.setVisibility(View.VISIBLE);
					}
					globalNaviActivity.sendAnalytics("音楽/プレイリスト/お気に入り");
				}
			}
		});

		downloadTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Already selected means already shown, so the device scan and server request are
				// skipped.
				if (v.isSelected() == true) {
					return;
				}
				
				globalNaviActivity.sendAnalytics("音楽/ダウンロード");
				
				albumTextView.setSelected(false);
				playlistTextView.setSelected(false);
				downloadTextView.setSelected(true);

				createPlaylistTextView.setVisibility(View.GONE);
				musicGenreTypeWrapperLayout.setVisibility(View.GONE);
				albumGenreLayout.setVisibility(View.GONE);
				playlistTypeLayout.setVisibility(View.GONE);
				albumListView.setVisibility(View.GONE);
				playlistWrapperLayout.setVisibility(View.GONE);
				downloadListView.setVisibility(View.VISIBLE);
				playlistNoDataLayout.setVisibility(View.GONE);

				if (fileManager == null) {
					fileManager = new FileManager(globalNaviActivity);
				}
				// The track ids come from files on the device; when none are found the method
				// returns early, leaving any earlier download list adapter as it was.
				List<Integer> trackIdArray = fileManager.getLocalTrackContentsId();
				if (trackIdArray == null || trackIdArray.size() == 0) {
					return;
				}

				// The local ids are sent to the server, and only the album info the server returns
				// is listed, so the rows show what the server reports for those ids.
				ConfirmDeliveryMusicTrackRequestBean param = new ConfirmDeliveryMusicTrackRequestBean();
				param.setContents_ids(trackIdArray.toArray(new Integer[] {}));

				ConfirmDeliveryMusicTrackTask task = new ConfirmDeliveryMusicTrackTask();
				task.setListener(new ConfirmDeliveryMusicTrackTaskListener() {
					@Override
					public void confirmDeliveredMusicTrackOnResponse(ConfirmDeliveryMusicTrackResponseBean response) {
						if (response == null || response.getData() == null || response.getData().getAlbum_info() == null) {
							return;
						}

						// The whole list arrives in one response, so an existing adapter is
						// cleared and filled again instead of appended to, and no scroll listener
						// is attached.
						MusicTopDownloadListAdapter adapter = (MusicTopDownloadListAdapter) downloadListView.getAdapter();
						if (adapter == null) {
							adapter = new MusicTopDownloadListAdapter(globalNaviActivity, response.getData().getAlbum_info(), MusicTopFragment.this, ((TenantApplication) globalNaviActivity.getApplication()).getRequestQueue());
							downloadListView.setAdapter(adapter);
						} else {
							adapter.clearData();
							adapter.addData(response.getData().getAlbum_info());
							adapter.notifyDataSetChanged();
						}

						// Offset and total are both set to the row count, which marks the download
						// list as fully loaded.
						startNoArray[CONTENTS_TYPE_DOWNLOAD] = response.getData().getAlbum_info().length;
						totalCountArray[CONTENTS_TYPE_DOWNLOAD] = response.getData().getAlbum_info().length;
					}

					@Override
					public void confirmDeliveredMusicTrackOnException(Exception e) {
						// The exception and maintenance paths clear the shared flag and report
						// through the base-class handlers.
						isRequesting = false;

						showError(e);
					}

					@Override
					public void confirmDeliveredMusicTrackOnMentenance(BaseResponseBean mentenanceResponseBean) {
						isRequesting = false;

						showMaintain(mentenanceResponseBean);
					}
				});

				//noinspection unchecked
				AsyncTaskInstrumentation.execute(task, param);
			}
		});

		albumGenreLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The current selection is passed in so the genre activity can show it; the chosen
				// genres come back through onActivityResult under REQUEST_CODE_SELECT_GENRE.
				Intent intent = new Intent(globalNaviActivity, MusicSelectGenreActivity.class);
				intent.putParcelableArrayListExtra("PARAM_MUSIC_GENRE_IDS", genreList);
				MusicTopFragment.this.startActivityForResult(intent, REQUEST_CODE_SELECT_GENRE);
			}
		});

		// All four lists share one item click handler; onItemClick tells them apart by the root
		// view id of the clicked row.
		albumListView.setOnItemClickListener(this);
		myPlaylistListView.setOnItemClickListener(this);
		favoritePlaylistListView.setOnItemClickListener(this);
		downloadListView.setOnItemClickListener(this);

		myPlaylistTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.isSelected() == true) {
					return;
				}

				globalNaviActivity.sendAnalytics("音楽/プレイリスト/マイプレイリスト");
				
				myPlaylistTextView.setSelected(true);
				favoritePlaylistTextView.setSelected(false);

				myPlaylistListView.setVisibility(View.VISIBLE);
				favoritePlaylistListView.setVisibility(View.GONE);

				// Only the first visit to the sub-tab fetches data, and only for members; later
				// visits reuse the loaded rows and just update the no-data layout from the
				// adapter's count.
				if (myPlaylistListView.getAdapter() == null) {
					if (SubscriptionUtil.isMember(mbtc)){
						// startNoArray for this list is still 0 on the first fetch, so
						// getMusicMyPlaylistList also detaches the adapter and resets the offset
						// before the request.
						getMusicMyPlaylistList(startNoArray[CONTENTS_TYPE_MY_PLAYLIST], MusicTopFragment.RECEIVE_DATA_NUM, true);
					} else  {
						playlistNoDataLayout.setVisibility(View.VISIBLE);
					}
				} else {
					if (myPlaylistListView.getAdapter().getCount() == 0) {
						playlistNoDataLayout.setVisibility(View.VISIBLE);
					} else {
						playlistNoDataLayout.setVisibility(View.GONE);
					}
				}
			}
		});
		favoritePlaylistTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same pattern as the my-playlist sub-tab, applied to the favorite list and its
				// counters.
				if (v.isSelected()) {
					return;
				}

				globalNaviActivity.sendAnalytics("音楽/プレイリスト/お気に入り");
				
				myPlaylistTextView.setSelected(false);
				favoritePlaylistTextView.setSelected(true);

				myPlaylistListView.setVisibility(View.GONE);
				favoritePlaylistListView.setVisibility(View.VISIBLE);

				if (favoritePlaylistListView.getAdapter() == null) {
					if (SubscriptionUtil.isMember(mbtc)){
						// Non-members get no request and only the no-data layout.
						getMusicFavoritePlaylistList(startNoArray[CONTENTS_TYPE_FAVORITE_PLAYLIST], MusicTopFragment.RECEIVE_DATA_NUM, true);
					} else  {
						playlistNoDataLayout.setVisibility(View.VISIBLE);
					}
				} else {
					if (favoritePlaylistListView.getAdapter().getCount() == 0) {
						playlistNoDataLayout.setVisibility(View.VISIBLE);
					} else {
						playlistNoDataLayout.setVisibility(View.GONE);
					}
				}
			}
		});
	}

	/**
	 * Runs once per inflated view, before the first network request, so that genreList and the
	 * paging arrays exist when the subscription status callback and the scroll listeners use them.
	 */
	private void afterCreate() {
		genreList = new ArrayList<ParcelableMusicGenreDataBean>();
		// Both arrays start at 0 for every list, so the first offset is 0 and no total is known
		// yet.
		startNoArray = new int[MUSIC_TOP_LIST_NUM];
		totalCountArray = new int[MUSIC_TOP_LIST_NUM];

		// アルバムボタンをデフォルト選択に設定
		albumTextView.setSelected(true);
		playlistTextView.setSelected(false);
		downloadTextView.setSelected(false);

		// マイプレイリストをデフォルト選択に設定
		myPlaylistTextView.setSelected(true);
		favoritePlaylistTextView.setSelected(false);

		// 課金モジュールの初期化
		inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
		inappbillingModule.onCreate(globalNaviActivity);
	}

	// 非同期処理
	public void getMusicAlbumListRenewal(ArrayList<ParcelableMusicGenreDataBean> genreList, int startNo, int count, int from, boolean is_showProgress) {

		// The page number for the request is worked out by RenewalUtil from the start offset, the
		// known total and the page size.
		RenewalUtil.ApiPageNoInfo pageNoInfo = RenewalUtil.getRequestPageNo(startNo, from, count);
		// Stops paging once all rows are loaded. Example: start 50 and from 120 goes on; start 120
		// and from 120 returns. A start of -1 always passes, which is how the first-page calls get
		// through.
		if(startNo > -1 && startNo >= from) return;
		
		// Only an explicit 0 detaches the adapter; the -1 used for first loads keeps any existing
		// adapter, which the genre result has already cleared.
		if(startNo == 0) {
			albumListView.setAdapter(null);
		}
		List<String> genres = new ArrayList<String>();
		// Only the genre ids are sent; with no genres selected an empty array goes to the server.
		for(int i = 0; i < genreList.size(); i++) {
			genres.add(genreList.get(i).getGenre_id());
		}
		
		GetMusicAlbumListV2RequestBean requestBean = new GetMusicAlbumListV2RequestBean();
		requestBean.setGenre_id(genres.toArray(new String[] {}));
		requestBean.setPage_no(pageNoInfo.getPage_no());
		// The page size is the count argument, while the page number comes from the RenewalUtil
		// result above.
		requestBean.setPage_size(count);
		// A hash tag id of 0 leaves item_seq unset, so the albums are not filtered by hash tag.
		if(this.hashTagId != 0) {
			requestBean.setItem_seq(this.hashTagId);
		}

		GetMusicAlbumListV2Task task = new GetMusicAlbumListV2Task();
		task.set_listener(new GetMusicAlbumListV2TaskListener() {
			@Override
			public void GetMusicAlbumListV2OnResponse(GetMusicAlbumListV2ResponseBean response) {
				// A response missing its data, total count or album list changes nothing on
				// screen, but the flag and progress dialog are still cleared below.
				if (response == null || response.getData() == null || response.getData().getTotal_count() == null || response.getData().getMusic_album_list_info() == null) {

				} else {

					MusicTopAlbumAdapter adapter = (MusicTopAlbumAdapter) albumListView.getAdapter();
					if (adapter == null) {
						adapter = new MusicTopAlbumAdapter(globalNaviActivity, response.getData().getMusic_album_list_info(), ((TenantApplication) globalNaviActivity.getApplication()).getRequestQueue());
						albumListView.setAdapter(adapter);
						// Attached once, together with the first adapter; the listener reads the
						// live fragment fields, so it also pages correctly after a genre change
						// has reset the counters.
						albumListView.setOnScrollListener(new AbsListView.OnScrollListener() {
							@Override
							public void onScrollStateChanged(AbsListView view, int scrollState) {
							}

							@Override
							public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
								// Stops when a request is running or when the rows in the list
								// already equal the server total.
								if (isRequesting || totalItemCount == totalCountArray[CONTENTS_TYPE_ALBUM]) {
									return;
								}
								
								if (totalItemCount != totalCountArray[CONTENTS_TYPE_ALBUM] && (firstVisibleItem + visibleItemCount >= totalItemCount)) {
									// Example: 50 rows loaded of 120 and row 50 visible sends
									// start 50 and from 120; the guard at the top of this method
									// passes, and the next 50 rows are appended.
									getMusicAlbumListRenewal(MusicTopFragment.this.genreList, startNoArray[CONTENTS_TYPE_ALBUM], RECEIVE_DATA_NUM, totalCountArray[CONTENTS_TYPE_ALBUM], false);
								}
							}
						});

					} else {
						// Later pages are added to the existing adapter so the scroll position is
						// kept.
						adapter.addDataRenewal(response.getData().getMusic_album_list_info());
						adapter.notifyDataSetChanged();
					}
					// An empty page sets the total equal to the offset, which makes the guard at
					// the top of this method stop further requests even if the server total was
					// larger.
					if(response.getData().getMusic_album_list_info().length > 0) {
						startNoArray[CONTENTS_TYPE_ALBUM] += response.getData().getMusic_album_list_info().length;
						totalCountArray[CONTENTS_TYPE_ALBUM] = response.getData().getTotal_count();
					} else {
						totalCountArray[CONTENTS_TYPE_ALBUM] = startNoArray[CONTENTS_TYPE_ALBUM];
					}
					Timber.d(" ---------------- totalCountArray[] = " + totalCountArray[CONTENTS_TYPE_ALBUM] + ", startNoArray[] = " + startNoArray[CONTENTS_TYPE_ALBUM]);
				}

				isRequesting = false;
				// プログレスダイアログを終了
				globalNaviActivity.hideProgressDialog();
			}

			@Override
			public void GetMusicAlbumListV2OnException(Exception exception) {
				globalNaviActivity.hideProgressDialog();
				isRequesting = false;
				showError(exception);
			}

			@Override
			public void GetMusicAlbumListV2OnMaintenance(BaseResponseBean mentenanceResponseBean) {
				globalNaviActivity.hideProgressDialog();
				isRequesting = false;
				showMaintain(mentenanceResponseBean);

			}
		});

		// 実行
		AsyncTaskInstrumentation.execute(task, requestBean);
		// The flag is raised right after the task is started; the response, exception and
		// maintenance callbacks all lower it again.
		isRequesting = true;
		if (is_showProgress) {
			globalNaviActivity.showProgressDialog(getString(R.string.search_result_server_progress));
		}
	}	
	

	/**
	 * My プレイリスト一覧取得
	 * 
	 * @param startNo
	 * @param count
	 * @param is_showProgress
	 */
	public void getMusicMyPlaylistList(int startNo, int count, boolean is_showProgress) {
		// Starting from 0 means a full reload: the adapter is detached so the response builds a
		// new one with a fresh scroll listener, and the offset restarts at 0; the total is
		// overwritten by the response.
		if (startNo == 0) {
			myPlaylistListView.setAdapter(null);
			startNoArray[CONTENTS_TYPE_MY_PLAYLIST] = 0;
		}

		MusicMyPlaylistListRequestBean requestBean = new MusicMyPlaylistListRequestBean();
		requestBean.setCount(count);
		// The my-playlist API is offset based, so startNo is passed as is, unlike the album
		// request, which uses a page number.
		requestBean.setStart_no(startNo);

		MusicMyPlaylistListTask task = new MusicMyPlaylistListTask();
		task.setListener(this);

		// 実行
		AsyncTaskInstrumentation.execute(task, requestBean);
		isRequesting = true;
		if (is_showProgress) {
			globalNaviActivity.showProgressDialog(getString(R.string.search_result_server_progress));
		}
	}

	/**
	 * フェイバリット プレイリスト一覧取得
	 * 
	 * @param startNo
	 * @param count
	 * @param is_showProgress
	 */
	public void getMusicFavoritePlaylistList(int startNo, int count, boolean is_showProgress) {
		// Same full-reload rule as the my-playlist list, applied to the favorite counters.
		if (startNo == 0) {
			favoritePlaylistListView.setAdapter(null);
			startNoArray[CONTENTS_TYPE_FAVORITE_PLAYLIST] = 0;
		}

		MusicFavoritePlaylistListRequestBean requestBean = new MusicFavoritePlaylistListRequestBean();
		requestBean.setStart_no(startNo);
		requestBean.setCount(count);

		MusicFavoritePlaylistListTask task = new MusicFavoritePlaylistListTask();
		task.setListener(this);

		// 実行
		AsyncTaskInstrumentation.execute(task, requestBean);
		isRequesting = true;
		if (is_showProgress) {
			globalNaviActivity.showProgressDialog(getString(R.string.search_result_server_progress));
		}
	}

	/**
	 * マイプレイリストを削除
	 */
	public void deleteMyPlaylist(int playlistId) {
		// Deleting uses the same listener pattern as the list fetches; deleteMyPlaylistOnResponse
		// then removes the selected row locally instead of reloading the list.
		DeleteMyPlaylistRequestBean requestBean = new DeleteMyPlaylistRequestBean();
		requestBean.setPlaylist_id(playlistId);

		DeleteMyPlaylistTask task = new DeleteMyPlaylistTask();
		task.setListener(this);

		// 実行
		AsyncTaskInstrumentation.execute(task, requestBean);

		isRequesting = true;
		// The progress dialog is always shown here, with the subscription-check progress text.
		globalNaviActivity.showProgressDialog(getResources().getString(R.string.iab_check_subscription_progress));
	}
	
	/**
	 * フェイバリット プレイリストから削除
	 * 
	 * @param playlistId
	 */
	public void removePlaylistFromFavorite(int playlistId) {
		// The selected favorite row is removed locally in removePlaylistFromFavoriteOnResponse
		// once the server answers.
		RemovePlaylistFromFavoriteRequestBean requestBean = new RemovePlaylistFromFavoriteRequestBean();
		requestBean.setPlaylist_id(playlistId);

		RemovePlaylistFromFavoriteTask task = new RemovePlaylistFromFavoriteTask();
		task.setListener(this);

		// 実行
		AsyncTaskInstrumentation.execute(task, requestBean);

		isRequesting = true;
		globalNaviActivity.showProgressDialog(getResources().getString(R.string.iab_check_subscription_progress));
	}

	/**
	 * Mirrors musicMyPlaylistListOnResponse for the favorite list: a new adapter and scroll
	 * listener for the first page, appended rows after that, and counters that advance by the rows
	 * received.
	 */
	@Override
	public void musicFavoritePlaylistListOnResponse(MusicFavoritePlaylistListResponseBean response) {
		// プレイリストの取得処理成功
		if (response != null && response.getData() != null && response.getData().getPlaylist_info() != null) {
			MusicTopFavoritePlaylistAdapter adapter = (MusicTopFavoritePlaylistAdapter) favoritePlaylistListView.getAdapter();
			if (adapter == null) {
				adapter = new MusicTopFavoritePlaylistAdapter(globalNaviActivity, response.getData().getPlaylist_info(), MusicTopFragment.this, ((TenantApplication) globalNaviActivity.getApplication()).getRequestQueue());
				favoritePlaylistListView.setAdapter(adapter);
				favoritePlaylistListView.setOnScrollListener(new AbsListView.OnScrollListener() {

					@Override
					public void onScrollStateChanged(AbsListView view, int scrollState) {
					}

					@Override
					public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
						int start_no = startNoArray[CONTENTS_TYPE_FAVORITE_PLAYLIST];
						int t_count = totalCountArray[CONTENTS_TYPE_FAVORITE_PLAYLIST];

						// Paging stops while a request is running, when the rows in the list or
						// the offset reach the server total, or while the last row is not yet
						// visible; the offset check is stricter than in the my-playlist listener.
						if (	isRequesting || 
								totalItemCount == t_count	|| 
								start_no == t_count 		||
								!(firstVisibleItem + visibleItemCount >= totalItemCount)) {
							return;
						}

						getMusicFavoritePlaylistList(start_no, RECEIVE_DATA_NUM, false);
					}
				});

				if (response.getData().getPlaylist_info().length == 0) {
					playlistNoDataLayout.setVisibility(View.VISIBLE);
				} else if (response.getData().getPlaylist_info().length > 0) {
					playlistNoDataLayout.setVisibility(View.GONE);
				}
			} else {
				adapter.addData(response.getData().getPlaylist_info());
				adapter.notifyDataSetChanged();
			}

			// The total comes from the server each time, while the offset counts the rows actually
			// received.
			startNoArray[CONTENTS_TYPE_FAVORITE_PLAYLIST] += response.getData().getPlaylist_info().length;
			totalCountArray[CONTENTS_TYPE_FAVORITE_PLAYLIST] = response.getData().getTotal_count();
		}

		isRequesting = false;
		// プログレスダイアログを終了
		globalNaviActivity.hideProgressDialog();
	}

	@Override
	public void musicFavoritePlaylistListOnException(Exception e) {

		// プログレスダイアログを終了
		globalNaviActivity.hideProgressDialog();

		isRequesting = false;

		showError(e);
	}

	@Override
	public void musicFavoritePlaylistListOnMentenance(BaseResponseBean mentenanceResponseBean) {
		// プログレスダイアログを終了
		globalNaviActivity.hideProgressDialog();

		isRequesting = false;

		showMaintain(mentenanceResponseBean);
	}

	@Override
	public void deleteMyPlaylistOnResponse(DeleteMyPlaylistResponseBean response) {
		if (response != null && response.getData() != null) {
			response.getData().getPlaylist_id();
		}

		((MusicTopMyPlaylistAdapter) myPlaylistListView.getAdapter()).removeSelectedItem();
		((MusicTopMyPlaylistAdapter) myPlaylistListView.getAdapter()).notifyDataSetChanged();
		// One row fewer on both sides keeps the next page offset in step with the server. Example:
		// 50 loaded of 60 becomes 49 of 59, so the next page starts at 49 and no row is skipped.
		startNoArray[CONTENTS_TYPE_MY_PLAYLIST]--;
		totalCountArray[CONTENTS_TYPE_MY_PLAYLIST]--;

		// getCountInner is used to show the no-data layout once the last playlist has been
		// deleted.
		if (((MusicTopMyPlaylistAdapter) myPlaylistListView.getAdapter()).getCountInner() == 0){
			playlistNoDataLayout.setVisibility(View.VISIBLE);
		}

		isRequesting = false;
		// プログレスダイアログを終了
		globalNaviActivity.hideProgressDialog();
	}

	@Override
	public void deleteMyPlaylistOnException(Exception e) {
		isRequesting = false;
		showError(e);
		// プログレスダイアログを終了
		globalNaviActivity.hideProgressDialog();
	}

	@Override
	public void deleteMyPlaylistOnMentenance(BaseResponseBean mentenanceResponseBean) {
		isRequesting = false;
		showMaintain(mentenanceResponseBean);
		// プログレスダイアログを終了
		globalNaviActivity.hideProgressDialog();
	}

	@Override
	public void removePlaylistFromFavoriteOnResponse(RemovePlaylistFromFavoriteResponseBean response) {
		if (response != null && response.getData() != null) {
			response.getData().getPlaylist_id();
		}

		((MusicTopFavoritePlaylistAdapter) favoritePlaylistListView.getAdapter()).removeSelectedData();
		((MusicTopFavoritePlaylistAdapter) favoritePlaylistListView.getAdapter()).notifyDataSetChanged();

		// プログレスダイアログを終了
		globalNaviActivity.hideProgressDialog();

		// Shows the no-data layout when the removed favorite was the last row.
		if (((MusicTopFavoritePlaylistAdapter) favoritePlaylistListView.getAdapter()).getCountInner() == 0) {
			playlistNoDataLayout.setVisibility(View.VISIBLE);
		}

		isRequesting = false;
	}

	@Override
	public void removePlaylistFromFavoriteOnException(Exception e) {
		// プログレスダイアログを終了
		globalNaviActivity.hideProgressDialog();

		isRequesting = false;

		showError(e);
	}

	@Override
	public void removePlaylistFromFavoriteOnMentenance(BaseResponseBean mentenanceResponseBean) {
		// プログレスダイアログを終了
		globalNaviActivity.hideProgressDialog();

		isRequesting = false;

		showMaintain(mentenanceResponseBean);
	}

	// ===========================================================
	// Listener
	// ===========================================================

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {	
		switch (v.getId()) {
		case R.id.music_album_list_root_layout : {
			music album = (music) parent.getAdapter().getItem(position);
			album.getContents_id();
			break;
		}
		case R.id.music_my_playlist_root_layout :
			MusicMyPlaylistListResponseBean.Music_playlist_info playlist = (MusicMyPlaylistListResponseBean.Music_playlist_info) parent.getAdapter().getItem(position);
			int playlistId = playlist.getPlaylist_id();
			break;
		case R.id.music_downloaded_list_root_layout:
			ConfirmDeliveryMusicTrackResponseBean.Music_album_info albumData = (ConfirmDeliveryMusicTrackResponseBean.Music_album_info) parent.getAdapter().getItem(position);
			// A one-item track list is built from the clicked album's data and sent to the bound
			// music service.
			List<ParcelableSFSMusicMetaDataBean> playlist2 = new ArrayList<ParcelableSFSMusicMetaDataBean>();
			ParcelableSFSMusicMetaDataBean music2 = new ParcelableSFSMusicMetaDataBean(albumData);
			playlist2.add(music2);

            if(SubscriptionUtil.isMember(mbtc)) {
                // The service call crosses a binder, so a RemoteException is possible; it is
                // printed and playback simply does not start.
                try {
                    // プレイリストをプレイ
                    musicBinderService.sendTrackListDataAndRequestPlay(playlist2, 0, -1);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                navigateToSubscriptionFlowActivity();
            }
            break;
		}
		

	}

    /**
     * Starts the billing module's subscription flow with a listener that shows a progress dialog
     * while the status is checked and hides it afterwards.
     */
    private void navigateToSubscriptionFlowActivity() {
        inappbillingModule.startAction(globalNaviActivity, new SfsInappbillingModule.SimpleOnSubscriptionListener() {
            @Override
            public void onCheckSubscriptionStarted() {
                super.onCheckSubscriptionStarted();
                MusicTopFragment.this.globalNaviActivity.showProgressDialog(getString(R.string.iab_check_subscription_progress));
            }

            @Override
            public void onCheckSubscriptionFinished() {
                super.onCheckSubscriptionFinished();
                MusicTopFragment.this.globalNaviActivity.hideProgressDialog();
            }

            @Override
            public void onPurchaseSucceeded(Activity activity) {
                Timber.d("onPurchaseSucceeded");
                // On a successful purchase the activity handed back by the billing module is
                // finished when there is one.
                if (activity != null) {
                    activity.finish();
                }
            }

            @Override
            public void onMaintenance(String msg) {
                // Maintenance and error results go to the same base-class handlers as the network
                // tasks.
                showMaintain(msg);
            }

            @Override
            public void onException(Exception e) {
                showError(e);
            }
        });

    }

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 結果無視
		if (resultCode != Activity.RESULT_OK) {
			return;
		}

		// 遷移するアクティビティによって切り替え
		switch (requestCode) {
		
			case REQUEST_CODE_SELECT_GENRE :
				// The selected genres come back as a Parcelable array; each item is cast to the
				// genre bean, and genreList is replaced by the new selection.
				Parcelable[] tracks = data.getParcelableArrayExtra("PARAM_MUSIC_GENRE_INFOS");
				String[] selectedText = new String[tracks.length];
			
				// ジャンルIDを追加
				genreList.clear();
				for (int i = 0; i < tracks.length; i++) {
					ParcelableMusicGenreDataBean pb = (ParcelableMusicGenreDataBean) tracks[i];
					selectedText[i] = pb.getGenre_nm();
					genreList.add(pb);
				}
				// The label shows the default text for no genres, the multi-selected text for more
				// than one, and the genre name for exactly one.
				if(tracks.length == 0) {
					selectGenreTextView.setText(getResources().getString(R.string.music_album_genre_default));
				} else if(selectedText.length > 1) {
					selectGenreTextView.setText(getResources().getString(R.string.music_album_genre_multi_selected));
				} else {
					selectGenreTextView.setText(selectedText[0]);
				}
				// The album rows and counters are reset to 0 here, and the first page is then
				// requested with the new genres.
				MusicTopAlbumAdapter adapter = (MusicTopAlbumAdapter) albumListView.getAdapter();
				if (adapter != null) {
					adapter.clearData();
				}
								
				startNoArray[CONTENTS_TYPE_ALBUM] = 0;
				totalCountArray[CONTENTS_TYPE_ALBUM] = 0;
				// The -1 start passes the guard at the top of getMusicAlbumListRenewal and keeps
				// the cleared adapter attached, so the new rows are added to that emptied adapter.
				getMusicAlbumListRenewal(genreList, -1, RECEIVE_DATA_NUM, -1, true);
				break;
			case REQUEST_CODE_ALBUM :
				// Requests albums with the same -1 start, here without clearing the adapter or
				// counters as the genre case does.
				getMusicAlbumListRenewal(genreList, -1, RECEIVE_DATA_NUM, -1, true);
				break;
			case REQUEST_CODE_MY_PLAYLIST :
				// Reloads the my-playlist list from offset 0 with 10 rows, which detaches its
				// adapter first.
				getMusicMyPlaylistList(0, 10, true);
				break;
			case REQUEST_CODE_FAVORITE_PLAYLIST :
				// A favorite playlist result triggers no reload.
				break;
			case REQUEST_CODE_EDIT_PLAYLIST :
				// After a playlist edit the my-playlist list is reloaded from offset 0 so that the
				// changed name or contents are shown.
				getMusicMyPlaylistList(0, 10, true);
		}
	}

}

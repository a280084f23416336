/*
 * Shows the downloaded tracks that can still be delivered. getData reads the track ids stored on
 * the device, asks ConfirmDeliveryMusicTrackTask which can still be delivered, and puts the album
 * info it returns into the adapter. A row click or a menu action first checks the subscription,
 * then either acts or opens the in-app billing screen. Playback goes through the parent
 * MusicTopV2Fragment. The list reloads when a download-finished broadcast arrives, and on resume
 * when the activity's isMusicDownloaded flag is set. isRequesting keeps those reloads from
 * overlapping.
 */
package com.brinoren.sfs.tenant.module.music.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.brinoren.sfs.libapi.bean.request.ConfirmDeliveryMusicTrackRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.ConfirmDeliveryMusicTrackResponseBean;
import com.brinoren.sfs.libapi.task.ConfirmDeliveryMusicTrackTask;
import com.brinoren.sfs.libapi.task.listener.ConfirmDeliveryMusicTrackTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.music.adapter.MusicTopDownloadListAdapter;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MusicDownloadFragment extends MusicBaseV2Fragment implements
        AdapterView.OnItemClickListener, AbsListView.OnScrollListener, MusicTopDownloadListAdapter.MusicTopDownloadListListener {

	public static final int RECEIVE_DATA_NUM = 50;

	/**
	 * Kept across view recreation so the same inflated layout can be returned again from
	 * onCreateView.
	 */
	private View rootView;

	MusicTopDownloadListAdapter mAdapter;
	private FileManager fileManager;
	/**
	 * True while a delivery check is in flight, and cleared by every callback of the task.
	 */
	private boolean isRequesting;

	public MusicDownloadFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		//ジャンル選択画面を跨いだ場合のみView生成
		if(rootView == null || genreList != null) {
			// A new inflation leaves the list view without an adapter, which onViewCreated then
			// reattaches.
			rootView = inflater.inflate(R.layout.fragment_module_music_download_layout, container, false);
			isAddListener = false;
			this.setHeaderScrollFlag(true);
		}

		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		//ジャンル選択画面からの復帰時は新しいViewへの設定のみ行う
		if(mAdapter != null) {
			ListView listView = (ListView)rootView.findViewById(R.id.music_download_listView);
			if(listView.getAdapter() == null) {
				listView.setAdapter(mAdapter);
				listView.setOnItemClickListener(this);
				listView.setOnScrollListener(this);
			}
			return;
		}

		if(fileManager == null) {
			fileManager = new FileManager(globalNaviActivity);
		}

		// The first time through, the adapter is built, attached and filled.
		mAdapter = new MusicTopDownloadListAdapter(
				globalNaviActivity,
				((TenantApplication) globalNaviActivity.getApplication()).getImageLoader(),
				this);

		ListView listView = (ListView)rootView.findViewById(R.id.music_download_listView);
		listView.setAdapter(mAdapter);

		getData(true);

		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
	}

	/**
	 * DL済み＆配信可の楽曲取得処理
	 */
	public void getData(final boolean isProgress) {
        if (isRequesting) {
            Timber.d("Now requesting");
            return;
        }
        // Set before the empty check, so the early return below must clear it again or every later
        // call would be ignored.
        isRequesting = true;

        // 物理ファイルからDL済みの楽曲データを取得
		List<Integer> trackContentsIdList = fileManager
				.getLocalTrackContentsId();
		// With no local tracks no request is sent, no progress dialog is shown and no tracking
		// event is sent.
		if (trackContentsIdList == null || trackContentsIdList.size() == 0) {
            isRequesting = false;
			return;
		}

		// DL済みの楽曲の配信可否チェック処理
		ConfirmDeliveryMusicTrackRequestBean param = new ConfirmDeliveryMusicTrackRequestBean();
		param.setContents_ids(trackContentsIdList.toArray(new Integer[0]));

		// ConfirmDeliveryMusicTrackのリスナークラス生成
		ConfirmDeliveryMusicTrackTask task = new ConfirmDeliveryMusicTrackTask();
		ConfirmDeliveryMusicTrackTaskListener listener = new ConfirmDeliveryMusicTrackTaskListener() {
			@Override
			public void confirmDeliveredMusicTrackOnResponse(
					ConfirmDeliveryMusicTrackResponseBean result) {
				try {
					// These early returns still run the finally block, so the flag and the dialog
					// are always cleared.
					if (result == null || result.getData() == null || result.getData().getAlbum_info() == null) return;
					mAdapter.setData(result.getData().getAlbum_info());
					mAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
					Timber.e(e, "confirmDeliveredMusicTrackOnResponse");
				} finally {
					isRequesting = false;
					hideProgressDialog();
				}
			}
			@Override
			public void confirmDeliveredMusicTrackOnException(Exception exception) {
				hideProgressDialog();
                isRequesting = false;
				showError(exception);
			}
			@Override
			public void confirmDeliveredMusicTrackOnMentenance(BaseResponseBean mainte) {
				hideProgressDialog();
                isRequesting = false;
				showMaintain(mainte);
			}
		};
		task.setListener(listener);
		task.execute(param);

		// The dialog is shown after execute, and the callbacks hide it. Passing false for
		// background refreshes keeps the UI free of a dialog.
		if (isProgress) showProgressDialog(getString(R.string.search_result_server_progress));

		// レポート集計用Event（音楽ダウンロード一覧）
		TrackingManager.sharedInstance().track(
				"音楽ダウンロード一覧",
				"音楽ダウンロード一覧"
		);

	}

	/**
	 * 一覧クリック時の処理
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View convertView, final int position, long id) {

		// 購読の確認をする
		getSubscriptionData(new BaseV4Fragment.OnSubscriptionResponseListener() {
			@Override
			public void onResponse(boolean subsc) {

				if (subsc) {
					// The row is read from the clicked adapter at the position captured when the
					// click happened, and is played as a one-track list.
					ConfirmDeliveryMusicTrackResponseBean.Music_album_info commonAlbumData = (ConfirmDeliveryMusicTrackResponseBean.Music_album_info)parent.getAdapter().getItem(position) ;
                    commonAlbumData.setContents_id(commonAlbumData.getContents_id());
					ParcelableSFSMusicMetaDataBean trackData = new ParcelableSFSMusicMetaDataBean(commonAlbumData);
					List<ParcelableSFSMusicMetaDataBean> downloadedList = new ArrayList<ParcelableSFSMusicMetaDataBean>();
					downloadedList.add(trackData);
					((MusicTopV2Fragment)getParentFragment()).playDownloadMusic(downloadedList);

					Timber.d("MyDebug: confirmPlayMusicTrack: track_contents_id = %d, composed_contents_id = %d",
							commonAlbumData.getTrack_info().getContents_id(),
							commonAlbumData.getComposed_contents_id()
					);

				}else{
					//インアプ促し用画面へ遷移
					InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("viewcontents");
					((GlobalNaviActivity)getActivity()).startMyFragment(fragment);
				}
			}
		});
	}

	/**
	 * Left empty because this list uses showPopupMenuFromDownloadList instead.
	 */
	@Override
	public void showPopupMenu (View view, int position) {
		// Nothing
	}

	/**
	 * DL済みの一覧のケバブクリック時
	 */
	@Override
	public void showPopupMenuFromDownloadList (View view) {
		// The row adapter stores the position as the view tag. That position picks the item that
		// decides which menu is inflated.
		int position = -1;
		if (view.getTag() != null) {
			position = (Integer)view.getTag();
		}
		PopupMenu popup = new PopupMenu(getActivity(), view);

		// When sales type is 3, the menu without the playlist entry is inflated.
		ConfirmDeliveryMusicTrackResponseBean.Music_album_info item = (ConfirmDeliveryMusicTrackResponseBean.Music_album_info)mAdapter
				.getDownloadedDataList().get(position);
		if (item.getTrack_info().getSales_type() == 3) {
			// プレイリスト非収録
			popup.getMenuInflater().inflate(R.menu.menu_music_download_playlistless, popup.getMenu());
		} else {
			// プレイリスト収録
			popup.getMenuInflater().inflate(R.menu.menu_music_download, popup.getMenu());
		}

		popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick (MenuItem item) {
				// Both actions use the adapter's selected item, not the position from the tag.
				switch (item.getItemId()) {
					case R.id.music_menu_contents_list_add_playlist: {
						// 購読の確認をする
						BaseV4Fragment.OnSubscriptionResponseListener listener = new BaseV4Fragment.OnSubscriptionResponseListener() {
							@Override
							public void onResponse(boolean subsc) {
								if (subsc) {
									// プレイリストに追加
						            int contentsId = mAdapter.getSelectedItem().getContents_id();
                                    int trackContentsId = mAdapter.getSelectedItem().getTrack_info().getContents_id();
                                    Timber.d("MyDebug: NewVer: contentsId = %d, trackContentsId = %d", contentsId, trackContentsId);
                                    MusicSelectPlaylistV2Fragment fragment = MusicSelectPlaylistV2Fragment.createInstance(contentsId, trackContentsId);
                                    globalNaviActivity.startMyFragment(fragment);

								}else{
									//インアプ促し用画面へ遷移
									InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("postcollection");
									((GlobalNaviActivity)getActivity()).startMyFragment(fragment);
								}

							}
						};
						getSubscriptionData(listener);
						break;
					}
					case R.id.music_menu_contents_list_delete_from_device: {
						ConfirmDeliveryMusicTrackResponseBean.Music_album_info downloadType = mAdapter
								.getSelectedItem();
						int albumContentsId = downloadType.getContents_id();
						int tarckContentsId = downloadType.getTrack_info().getContents_id();

						// The row leaves the list only if the file was actually deleted.
						boolean result = fileManager.deleteLocalTrack(
								albumContentsId, tarckContentsId);
						if (result) {
							mAdapter.deleteSelectedItem();
							mAdapter.notifyDataSetChanged();
						}
						
						//削除後に再生バーを閉じる
						((MusicTopV2Fragment)getParentFragment()).finishMediaPlayer();

						break;
					}
				} // switch
				// Returning false reports the click as unhandled to PopupMenu.
				return false;
			}
		});

		popup.show();
	}

	@Override
	protected void onReceiveMessage(int msgCode) {
		// Only the download-finished code (102) triggers a quiet reload. Any other code is
		// ignored.
		switch (msgCode) {
			case BMESSAGE_REQUEST_CODE_MUSIC_DOWNLOADED:
				// DL終了
				Timber.d("MyDebug: Adapter Reset！！！");
				getData(false);

				break;
		}
	}

	/**
	 * Both scroll callbacks are empty, so the list does no paging, and RECEIVE_DATA_NUM is not
	 * read here.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onResume() {
		super.onResume();
		// Catches downloads that finished while this fragment was not resumed. The flag is cleared
		// only after the reload has been started.
		if (globalNaviActivity.isMusicDownloaded) {
			getData(false);
			globalNaviActivity.isMusicDownloaded = false;
		}
	}

}

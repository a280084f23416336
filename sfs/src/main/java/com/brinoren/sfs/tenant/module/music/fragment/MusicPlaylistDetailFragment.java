/*
 * Shows one music playlist as a list, with a header row for the whole playlist followed by one row
 * per track. It plays, shuffles, downloads, shares, posts and collects either the playlist or a
 * chosen track. onViewCreated builds the adapter and its click handler once, then checks the
 * subscription. Subscribers load the playlist directly; other users first fetch a subscription
 * image path, which getData hands to the adapter. A single isRequesting flag covers both the
 * playlist request and the image fetch. downloadListBeanHasMap remembers the downloads started
 * here, so the track popup can leave out the download entry for tracks already queued, running or
 * finished.
 */
package com.brinoren.sfs.tenant.module.music.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.libapi.bean.request.MusicPlaylistDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicPlaylistDetailResponseBean;
import com.brinoren.sfs.libapi.net.BitmapRequestHelper;
import com.brinoren.sfs.libapi.task.MusicPlaylistDetailTask;
import com.brinoren.sfs.libapi.task.listener.MusicPlaylistDetailTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.adapter.BaseContentsDetailRecyclerAdapter;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.CollectionUserListFragment;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.bean.MusicDownloadListBean;
import com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.activity.FanfeedDetailShareActivity;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.FeedTimeLineFragment;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.music.adapter.MusicPlaylistDetailRecyclerAdapter;
import com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageFragment;
import com.brinoren.sfs.tenant.module.renewal.common.GetSubscriptionImageData;
import com.brinoren.sfs.tenant.module.renewal.post.activity.PostTopActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import timber.log.Timber;

public class MusicPlaylistDetailFragment extends MusicBaseV2Fragment implements PopupMenu.OnMenuItemClickListener {

	/**
	 * Stays null until onViewCreated runs for the first time, and it holds the playlist arrays
	 * that every click and menu handler indexes into.
	 */
	MusicPlaylistDetailRecyclerAdapter mAdapter;
	/**
	 * Index of the track whose popup menu is open; onMenuItemClick reads it. Every row click first
	 * resets it to -1, and only the track-menu click sets it again.
	 */
	private int mPosition;
	private View rootView;
	public static final String ARG_PARAM_PLAYLIST_ID = MusicPlaylistDetailFragment.class.getName() + ".playlist_id";
	/**
	 * Stays 0 when the fragment has no arguments; it is sent as the playlist id of the request and
	 * compared with the service's current playlist.
	 */
	private int mPlaylist_id = 0;
	/**
	 * Guards the playlist request and the image fetch together, so a click on image import is
	 * ignored while either one is running, and getData returns early while an image fetch is
	 * running.
	 */
	private boolean isRequesting = false;
	/**
	 * Keyed by MusicDownloadListBean.getKey(); isNotDownload reads it to decide whether a track
	 * still offers a download entry.
	 */
	private HashMap<String, MusicDownloadListBean> downloadListBeanHasMap = new HashMap<>();
	/**
	 * Rebuilt from the loaded playlist by getAlbumInfo on each successful load, and used by the
	 * download-all action.
	 */
	private List<MusicDownloadListBean> downloadAllList = new ArrayList<>();
	/**
	 * Stays empty for subscribers, and is replaced by the fetched image URL before getData runs
	 * for other users.
	 */
	private String subscriptionImagePath = "";
	private Boolean mIsMember = Boolean.FALSE;

	public MusicPlaylistDetailFragment() {

	}

	/**
	 * プレイリスト ディテール生成用
	 */
	public static MusicPlaylistDetailFragment createInstance(int id) {
		// The playlist id travels in the arguments Bundle, so onCreate can read it back when the
		// framework re-creates the fragment.
		MusicPlaylistDetailFragment instance = new MusicPlaylistDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(ARG_PARAM_PLAYLIST_ID, id);
		instance.setArguments(bundle);
		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = this.getArguments();
		// Without arguments, mPlaylist_id keeps its default of 0.
		if (bundle != null){
			this.mPlaylist_id = bundle.getInt(ARG_PARAM_PLAYLIST_ID);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Returns the cached view, so coming back to this fragment keeps the loaded list instead
		// of inflating a new one.
		if (this.rootView != null) {
			return rootView;
		}
		// Also assigns baseRootView, which onReceiveMessage checks before it touches the adapter.
		baseRootView = rootView = inflater.inflate(R.layout.fragment_module_vod_detail_layout, container, false);

		return this.rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		CompatActionBarHelper.setDefaultNoIndicator(globalNaviActivity);

		CompatActionBarHelper.setTitle(globalNaviActivity, getString(R.string.contents_category_name_music), -1);
		// The action bar is set up on every view creation, but the adapter, click handler and
		// first load run only once per instance, because mAdapter is assigned at the end of this
		// method.
		if(this.mAdapter != null) {
			return;
		}
		final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
		GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 1);
		recyclerView.setLayoutManager(layoutManager);
		MusicPlaylistDetailRecyclerAdapter adapter = new MusicPlaylistDetailRecyclerAdapter(this.getContext(), 0, ((TenantApplication)this.globalNaviActivity.getApplication()).getImageLoader());
		recyclerView.setAdapter(adapter);
		// クリックイベントセット
		adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
				// Clears the remembered popup position, so a stale track index is not reused by
				// onMenuItemClick after some other row was tapped.
				mPosition = -1;
				final BaseContentsDetailRecyclerAdapter.ViewHolder holder = (BaseContentsDetailRecyclerAdapter.ViewHolder)recyclerView.findViewHolderForAdapterPosition(position);

				if(id == 0L) {
					// 画像取込
					if(isRequesting) {
						Timber.d("Now requesting");
						return;
					} else {
						isRequesting = true;
					}

					int compose_contents_id;
					int contents_id;
					String title;
					String image_url;
					int collection_kind;
					int data_kind;
					int playlist_id;

					// Row 0 stands for the whole playlist and uses the playlist image and id. Any
					// other row uses the track at holder.position, and the playlist id is set to
					// -1.
					if(holder.row.intValue() == 0) {
						compose_contents_id = -1;
						contents_id = -1;
						title = "";
						image_url =  MusicPlaylistDetailFragment.this.mAdapter.getPlaylist_info().getImage_big_url();
						collection_kind = 2;    // 2:プレイリスト
						data_kind = 0;  // 0:プレイリスト
						playlist_id = MusicPlaylistDetailFragment.this.mPlaylist_id;
					} else {
						compose_contents_id = MusicPlaylistDetailFragment.this.mAdapter.getPlaylist()[holder.position.intValue()].getComposed_contents_id();
						contents_id = MusicPlaylistDetailFragment.this.mAdapter.getPlaylist()[holder.position.intValue()].getTrack_info().getContents_id();
						title = MusicPlaylistDetailFragment.this.mAdapter.getPlaylist()[holder.position.intValue()].getTitle();
						image_url = MusicPlaylistDetailFragment.this.mAdapter.getPlaylist()[holder.position.intValue()].getImage_big_url();
						collection_kind = 1;    // 1:楽曲
						data_kind = 1;  // 1:楽曲
						playlist_id = -1;
					}

					final String composed_contents_title = MusicPlaylistDetailFragment.this.mAdapter.getPlaylist_info().getTitle();
					// The branch results are copied into final locals because the anonymous bitmap
					// listener can capture only final or effectively final variables.
					final int collection_kind1 = collection_kind;
					final int compose_contents_id1 = compose_contents_id;
					final int contents_id1 = contents_id;
					final String title1 = title;
					final int data_kind1 = data_kind;
					final int playlist_id1 = playlist_id;

					BitmapRequestHelper.GetBitmapFromUriAsync task = new BitmapRequestHelper.GetBitmapFromUriAsync();
					task.set_listener(new BitmapRequestHelper.GetBitmapFromUriAsync.IGetBitmapFromUriAsync() {
						@Override
						public void getBitmap(Bitmap bitmap) {

							// Clears the shared flag and the progress dialog before the null
							// check, so both the failure alert and the success dialog leave the
							// screen ready for the next click.
							MusicPlaylistDetailFragment.this.isRequesting = false;
							MusicPlaylistDetailFragment.this.hideProgressDialog();

							if(bitmap == null) {
								MusicPlaylistDetailFragment.this.showAlert(MusicPlaylistDetailFragment.this.getString(R.string.failed_get_image));
							} else {
								// On success this opens the add-to-collection dialog with the
								// fetched bitmap, and the dialog's click callback calls
								// needReload.
								MusicPlaylistDetailFragment.this.dispAddCompCollectionDialog(collection_kind1, compose_contents_id1, composed_contents_title, contents_id1, title1, data_kind1, playlist_id1, -1, -1, bitmap, new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										MusicPlaylistDetailFragment.this.needReload();
									}
								});
							}

						}
					});
					// The download starts before the progress dialog is shown, and the listener
					// hides that dialog when the bitmap arrives.
					task.execute(new String[]{image_url});
					MusicPlaylistDetailFragment.this.showProgressDialog(MusicPlaylistDetailFragment.this.getString(R.string.search_result_server_progress));
				} else if(id == 1L) {
					// 投稿
					OnSubscriptionResponseListener listener = new OnSubscriptionResponseListener() {
						@Override
						public void onResponse(boolean isUserSubscribe) {

							if (isUserSubscribe) {

								int playlist_id = mPlaylist_id;
								String title = mAdapter.getPlaylist_info().getTitle();
								Intent intent = new Intent(getActivity().getApplicationContext(), PostTopActivity.class);

								// For row 0 the post refers to the playlist with content id 0. For
								// a track row it refers to the track's composed and content ids,
								// and it also carries the track title.
								if (holder.row.intValue() == 0) {
									intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "musiccustom");
									intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, playlist_id);
									intent.putExtra(PostTopActivity.INTENT_CONTENTS_ID, 0);
									intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, title);
									Timber.d("記事: %d, %s", playlist_id, mAdapter.getPlaylist_info().getTitle());
								} else {

									int composed_contents_id = mAdapter.getPlaylist()[holder.position.intValue()].getComposed_contents_id();
									int contents_id = mAdapter.getPlaylist()[holder.position.intValue()].getTrack_info().getContents_id();
									String title_ = mAdapter.getPlaylist()[holder.position.intValue()].getTitle();

									intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "musicsingle");
									intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, composed_contents_id);
									intent.putExtra(PostTopActivity.INTENT_CONTENTS_ID, contents_id);
									intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, title);
									intent.putExtra(PostTopActivity.INTENT_CONTENTS_TITLE, title_);
									Timber.d("記事: %d, %d, %s, %s", composed_contents_id, contents_id, title, title_);
								}

								startActivity(intent);
							} else {
								// 未購読時ポップアップ表示
								InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("feedpost");
								globalNaviActivity.startMyFragment(fragment);
							}
						}
					};

					getSubscriptionData(listener);
				} else if(id == 11L) {
					/* トラック再生 */
					BaseV4Fragment.OnSubscriptionResponseListener listener = new BaseV4Fragment.OnSubscriptionResponseListener() {
						@Override
						public void onResponse(boolean isUserSubscribe) {

							try {

								Timber.d("Music: isPlay = %d, playCurrentPos = %d, pos = %d", musicBinderService.isPlaying(), mAdapter.playCurrentPos, holder.position);
								// If the mini player is showing and the tapped row is the one this
								// adapter last started, playback is paused or resumed instead of
								// being restarted.
								if (globalNaviActivity.findViewById(R.id.miniplayerbox).getVisibility() == View.VISIBLE && mAdapter.playCurrentPos == holder.position) {
									musicBinderService.pauseOrResume();
									return;
								}

								// トラックをタップ
								MusicPlaylistDetailResponseBean.Music_album_info[] playlist = mAdapter.getPlaylist();
								// Tracks with delivery_end_flg equal to 1 get an alert and are not
								// played. A null flag is treated as still delivered.
								MusicPlaylistDetailResponseBean.Music_album_info album = playlist[holder.position];
								// 配信終了
								if (album.getTrack_info().getDelivery_end_flg() != null
										&& album.getTrack_info().getDelivery_end_flg() == 1) {

									showAlert(getString(R.string.playlist_delivery_end_message));
									return;
								}

								// The whole playlist is queued, not only the tapped track, so that
								// the service can go on from holder.position. Example: tapping the
								// third of five tracks sends all five with start index 2.
								List<ParcelableSFSMusicMetaDataBean> playData = new ArrayList<>();
								for (MusicPlaylistDetailResponseBean.Music_album_info data : playlist) {

									playData.add(new ParcelableSFSMusicMetaDataBean(data, mPlaylist_id));

									Timber.d("MyDebug: confirmPlayMusicTrack: track_contents_id = %d, composed_contents_id = %d, mPlaylist_id = %d", data.getTrack_info().getContents_id(), album.getComposed_contents_id(), mPlaylist_id);
								}

								int free_flg = album.getTrack_info().getFree_flg();
								Timber.d("free_flg = %d", free_flg);

								// Playback is allowed when the user subscribes or the track is
								// free. Otherwise the billing prompt opens, and playCurrentPos
								// stays unchanged.
								if (chkPlayMusic(isUserSubscribe, free_flg)) {

									musicBinderService.sendTrackListDataAndRequestPlay(playData, holder.position, mPlaylist_id);
									// Recorded only after the play request, so the pause-or-resume
									// check above matches only tracks that this fragment actually
									// started.
									mAdapter.playCurrentPos = holder.position;

								} else {
									InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("viewcontents");
									((GlobalNaviActivity) getActivity()).startMyFragment(fragment);
									return;
								}
							}catch (RemoteException e) {
								e.printStackTrace();
							}
						}
					};

					getSubscriptionData(listener);
				} else if(id == 8L) {
					/* 全てをダウンロード */
					OnSubscriptionResponseListener listener = new OnSubscriptionResponseListener() {
						@Override
						public void onResponse(boolean isUserSubscribe) {

							if (isUserSubscribe) {

								Timber.d("MyDebug: 全てダウンロード");

								try {
									// Each bean goes into the map before its download starts, so
									// isNotDownload can see its status later. The start message is
									// shown once per track.
									for (int i = 0; i < downloadAllList.size(); i++){
										MusicDownloadListBean bean = downloadAllList.get(i);
										downloadListBeanHasMap.put(bean.getKey(), bean);
										showAlertShort(getString(R.string.music_download_download_start));
										globalNaviActivity.downloadMusicTrack(bean, false);
									}

								} catch (Exception e) {
									e.printStackTrace();
								}

							} else {

								// 未購読時ポップアップ表示
								InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("download");
								((GlobalNaviActivity) getActivity()).startMyFragment(fragment);
							}
						}
					};

					getSubscriptionData(listener);
				} else if(id == 14L) {
					/* シャッフルで再生 */
					OnSubscriptionResponseListener listener = new OnSubscriptionResponseListener() {
						@Override
						public void onResponse(boolean isUserSubscribe) {

							if (isUserSubscribe) {

								try {

									MusicPlaylistDetailResponseBean.Music_album_info[] playlist = mAdapter.getPlaylist();
									// Returns before Random.nextInt is reached, because nextInt
									// throws on a bound of 0.
									if (playlist == null || playlist.length < 1) {
										return;
									}

									List<ParcelableSFSMusicMetaDataBean> playData = new ArrayList<>();

									for (MusicPlaylistDetailResponseBean.Music_album_info data : playlist) {
										playData.add(new ParcelableSFSMusicMetaDataBean(data, mPlaylist_id));

										Timber.d("MyDebug: confirmPlayMusicTrack: track_contents_id = %d, composed_contents_id = %d, mPlaylist_id = %d", data.getTrack_info().getContents_id(),
												data.getComposed_contents_id(), mPlaylist_id);
									}


									Random r1 = new Random();
									// Picks the start index uniformly in 0 to size-1. Example:
									// with 5 tracks it returns 0 to 4, and that index together
									// with the full list goes to playShuffle.
									int value = r1.nextInt(playData.size());

									musicBinderService.playShuffle(playData, value, mPlaylist_id);

								} catch (RemoteException e) {

									Timber.e(e, "BaseContentsDetailRecyclerAdapter.ON_TAP_SHUFFLEPLAY : RemoteException ");
								} catch (Exception e) {
									Timber.e(e, "BaseContentsDetailRecyclerAdapter.ON_TAP_SHUFFLEPLAY : Exception ");
								}
							} else {

								InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("viewcontents");
								((GlobalNaviActivity) getActivity()).startMyFragment(fragment);
							}
						}
					};

					getSubscriptionData(listener);
				} else if(id == 7L) {
					/* シェア */
					String type = getString(R.string.fanfeed_detail_sns_share_type_musiccustom);
					int composed_contents_id = mPlaylist_id;
					int contents_id;

					// The composed id is always the playlist id. Only a track row switches the
					// share type to the single-track type and adds the track's content id; row 0
					// sends content id 0.
					if(holder.row.intValue() == 0) {
						contents_id = 0;
					} else {
						type = getString(R.string.fanfeed_detail_sns_share_type_musiccustomsingle);
						contents_id = mAdapter.getPlaylist()[holder.position.intValue()].getTrack_info().getContents_id();
					}

					Intent intent = new Intent(globalNaviActivity, FanfeedDetailShareActivity.class);
					intent.putExtra(FanfeedDetailShareActivity.INTENT_TYPE, type);
					intent.putExtra(FanfeedDetailShareActivity.INTENT_COMPOSED_CONTENTS_ID, composed_contents_id);
					intent.putExtra(FanfeedDetailShareActivity.INTENT_CONTENTS_ID, contents_id);
					startActivity(intent);
					// Zero animation resources turn off the transition into the share screen.
					globalNaviActivity.overridePendingTransition(0, 0);
				} else if(id == 9L) {
					// トラックメニュー
					if(view == null) {
						return;
					}
					// The position is stored in two places: in mPosition for onMenuItemClick, and
					// as the anchor view's id, which showTrackListMenu passes on to isNotDownload.
					mPosition = holder.position;
					view.setId(holder.position);
					showTrackListMenu(view);
				} else if(id == 5L) {
					int playlist_id = MusicPlaylistDetailFragment.this.mPlaylist_id;
					CollectionUserListFragment fragment;

					// For row 0 the collection user list is opened with the playlist id in the
					// third slot. For a track row it is opened with the track's composed and
					// content ids and -1 for the playlist.
					if(holder.row.intValue() == 0) {
						fragment = CollectionUserListFragment.createInstance(-1, -1, playlist_id, -1, 2);
					} else {
						fragment = CollectionUserListFragment.createInstance(MusicPlaylistDetailFragment.this.mAdapter.getPlaylist()[holder.position.intValue()].getComposed_contents_id().intValue(), MusicPlaylistDetailFragment.this.mAdapter.getPlaylist()[holder.position.intValue()].getTrack_info().getContents_id().intValue(), -1, -1, 2);
					}

					MusicPlaylistDetailFragment.this.globalNaviActivity.startMyFragment(fragment);
				} else if(id == 6L) {
					FeedTimeLineFragment fragment1;

					// Opens the feed timeline filtered to posts about the playlist for row 0, or
					// to posts about the tapped track otherwise.
					if(holder.row.intValue() == 0) {
						fragment1 = FeedTimeLineFragment.createInstancePlaylistPosted(true, MusicPlaylistDetailFragment.this.mPlaylist_id);
					} else {
						fragment1 = FeedTimeLineFragment.createInstanceContentsPosted(true, MusicPlaylistDetailFragment.this.mAdapter.getPlaylist()[holder.position.intValue()].getComposed_contents_id().intValue(), MusicPlaylistDetailFragment.this.mAdapter.getPlaylist()[holder.position.intValue()].getTrack_info().getContents_id().intValue());
					}

					MusicPlaylistDetailFragment.this.globalNaviActivity.startMyFragment(fragment1);
				} else if(id == 13L) {
					// Opens the profile page of the playlist owner, using its membership number.
					MyPageFragment fragment2 = MyPageFragment.createInstance(MusicPlaylistDetailFragment.this.mAdapter.getPlaylist_info().getOwner_membership_number().intValue());
					((GlobalNaviActivity)MusicPlaylistDetailFragment.this.getActivity()).startMyFragment(fragment2);
				} else if(id == 12L) {
					InappbillingInduceFragment fragment3 = InappbillingInduceFragment.createInstance("default");
					MusicPlaylistDetailFragment.this.globalNaviActivity.startMyFragment(fragment3);
				}

			}

		});

		// Assigning mAdapter here is what makes later calls to onViewCreated return early.
		this.mAdapter = adapter;
		this.subscriptionImagePath = "";
		this.mIsMember = Boolean.valueOf(false);
		// Subscribers load the playlist at once. Non-subscribers first fetch the subscription
		// image path, and that callback then calls getData, so the adapter receives the path.
		OnSubscriptionResponseListener listener = new OnSubscriptionResponseListener() {
			@Override
			public void onResponse(boolean isUserSubscribe) {
				MusicPlaylistDetailFragment.this.mIsMember = Boolean.valueOf(isUserSubscribe);
				if(isUserSubscribe) {
					MusicPlaylistDetailFragment.this.getData();
				} else {
					MusicPlaylistDetailFragment.this.getSubScriptionImageData();
				}

			}
		};

		this.getSubscriptionData(listener);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		super.onCreateOptionsMenu(menu, inflater);

		// The options menu is turned on only after a load has finished, and this check covers a
		// load that returned no playlist info.
		if (mAdapter.getPlaylist_info() == null) {
			return;
		}

		// Only when getOwner() returns 1 does the action bar get an edit button, and it opens the
		// playlist editor for this same playlist id.
		if (mAdapter.getPlaylist_info().getOwner() == 1) {
			MenuItem mi = menu.add(Menu.NONE, 0, Menu.NONE, getString(R.string.menu_edit_playlist_custom_album_title));
			mi.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			mi.setActionView(R.layout.view_module_music_menu_edit_playlist);
			mi.getActionView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// 編集画面へ遷移する
					MusicCreatePlaylistFragment fragment = MusicCreatePlaylistFragment.createInstance(mPlaylist_id);
					globalNaviActivity.startMyFragment(fragment);
				}
			});

		}
	}

	/**
	 * プレイリストデータを取得
	 */
	void getData() {

		// A second call while a request or image fetch is running is dropped. The running
		// request's finally block clears the flag.
		if (isRequesting) {
			Timber.d("Now requesting");
			return;
		} else {
			isRequesting = true;
		}

		final MusicPlaylistDetailRequestBean requestBean = new MusicPlaylistDetailRequestBean();
		requestBean.setPlaylist_id(this.mPlaylist_id);

		MusicPlaylistDetailTask task = new MusicPlaylistDetailTask();
		task.setListener(new MusicPlaylistDetailTaskListener() {
			@Override
			public void musicPlaylistDetailOnResponse(MusicPlaylistDetailResponseBean responseBean) {

				Timber.d("musicPlaylistDetailOnResponse");

				try {
					// A response counts as success only when its result code starts with "S". Any
					// other code falls through to the finally block with no change to the list.
					if (responseBean != null && responseBean.getHead() != null && responseBean.getHead().getResultCode().startsWith("S")) {
						// An empty or missing track array leaves the adapter as it was. The
						// options menu is still turned on, and onCreateOptionsMenu copes with
						// missing playlist info.
						if (responseBean.getData() != null && responseBean.getData().getPlaylist_info() != null
								&& responseBean.getData().getPlaylist_info().getPlaylist() != null && responseBean.getData().getPlaylist_info().getPlaylist().length > 0) {
							mAdapter.setData(
									responseBean.getData().getPlaylist_info(),
									responseBean.getData().getPlaylist_info().getPlaylist(), subscriptionImagePath);
							// Called for its side effect of rebuilding downloadAllList from the
							// new tracks; its return value is not used.
							getAlbumInfo();

							// When isNotDownloadAll returns false for the rebuilt list, the
							// adapter's track download control is set to GONE.
							if (!isNotDownloadAll(globalNaviActivity, downloadAllList, downloadListBeanHasMap)) {
								mAdapter.setTrackDownloadVisible(View.GONE);
							}

							mAdapter.notifyDataSetChanged();
							// Brings the play and pause marks in line with the music service right
							// away, instead of waiting for the next service message.
							onReceiveMessage(-1);

							// トラッキング送信
							TrackingManager.sharedInstance().track(
									String.format("音楽プレイリスト詳細/%d/%s", mPlaylist_id, responseBean.getData().getPlaylist_info().getTitle()),
									"音楽プレイリスト詳細",
									new ArrayList<String>(Arrays.asList(String.valueOf(mPlaylist_id)))
							);
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
					Timber.e(e, "musicAlbumDetailOnResponse");
				}finally {
					// Runs on success, on a failed result code and on a thrown exception, so the
					// flag, the dialog and the options menu never stay stuck.
					isRequesting = false;
					hideProgressDialog();
					setHasOptionsMenu(true);
				}
			}

			@Override
			public void musicPlaylistDetailOnException(Exception e) {
				isRequesting = false;
				hideProgressDialog();
				Timber.e(e, "musicPlaylistDetailOnException");
				showError(e);
				// A network exception leaves this screen, because there is no data to show.
				globalNaviActivity.onBackPressed();
			}

			@Override
			public void musicPlaylistDetailOnMentenance(BaseResponseBean responseBean) {
				isRequesting = false;
				hideProgressDialog();
				Timber.d("musicPlaylistDetailOnMentenance");
				showMaintain(responseBean);
			}
		});
		task.execute(requestBean);
		showProgressDialog(getString(R.string.search_result_server_progress));
	}

	// 非購読時のデータ取得
	private void getSubScriptionImageData() {

		// The fetched URL is stored before getData runs, so setData receives it together with the
		// tracks.
		GetSubscriptionImageData task = new GetSubscriptionImageData();
		task.getData(4, new GetSubscriptionImageData.GetSubscriptionImageDataListener() {
			@Override
			public void onGetSubscriptionImageDataResult(String image_url) {

				subscriptionImagePath = image_url;
				getData();
			}
		});
	}

	private MusicPlaylistDetailResponseBean.Music_album_info[] getAlbumInfo() {

		MusicPlaylistDetailResponseBean.Music_album_info[] album = mAdapter.getPlaylist();
		// Cleared first, so tracks from an earlier load do not stay in the download-all list.
		downloadAllList.clear();

		for (MusicPlaylistDetailResponseBean.Music_album_info data : album) {

			MusicDownloadListBean bean = new MusicDownloadListBean();
			bean.setAlbumContentsId(data.getContents_id());
			bean.setContentsId(data.getTrack_info().getContents_id());
			bean.setNumberTitle(data.getTrack_info().getTitle());
			downloadAllList.add(bean);
		}

		return album;
	}


	void showTrackListMenu(View v) {

		int menu;

		// The full track menu is used when the track can still be downloaded; otherwise the
		// variant without the download entry is used.
		if (isNotDownload(v.getId())) {
			menu = R.menu.menu_music_track_list;
		}
		else {
			menu = R.menu.menu_music_track_list_downloadless;
		}

		createPopupMenu(menu, v);
	}

	private boolean isNotDownload(int position) {

		// The album contents id from getContents_id goes into the bean's key, just as in
		// getAlbumInfo and in the download menu action, so lookups match the entries stored there.
		int contentsId = mAdapter.getPlaylist()[position].getTrack_info().getContents_id();
		int composedContentsId = mAdapter.getPlaylist()[position].getContents_id();

		FileManager manager = new FileManager(globalNaviActivity);
		// A track already stored on the device offers no download entry.
		if (manager.existLocalTrack(composedContentsId, contentsId)) {
			return false;
		}


		MusicDownloadListBean bean = new MusicDownloadListBean();
		bean.setAlbumContentsId(composedContentsId);
		bean.setContentsId(contentsId);
		String key = bean.getKey();
		MusicDownloadListBean downladBean = downloadListBeanHasMap.get(key);


		// Tracks that are waiting, downloading or complete according to this fragment's own map
		// also count as downloaded. Tracks with any other status, or with no entry, can be
		// downloaded again.
		if (downladBean != null && (downladBean.getStatus() == MusicDownloadListBean.STATUS_WAITING_DOWNLOAD || downladBean.getStatus() == MusicDownloadListBean.STATUS_DOWNLOADING || downladBean.getStatus() == MusicDownloadListBean.STATUS_DOWNLOAD_COMPLETE)) {
			return false;
		}

		return true;
	}

	private void createPopupMenu(int menuId, View v) {

		PopupMenu popup = new PopupMenu(globalNaviActivity, v);
		MenuInflater inflater = popup.getMenuInflater();
		inflater.inflate(menuId, popup.getMenu());
		// this page's Download all case only logs, so it is hidden with the rest
		showOnlyAddToPlaylistAndDownload(popup.getMenu());

		// The fragment itself handles menu clicks and uses mPosition to find the track.
		popup.setOnMenuItemClickListener(this);
		popup.show();
	}



	@Override
	public boolean onMenuItemClick(MenuItem item) {

		switch (item.getItemId()) {
			case R.id.music_menu_track_list_download:
				Timber.d("MyDebug : ダウンロード");

				/* ダウンロード */
				OnSubscriptionResponseListener listener = new OnSubscriptionResponseListener() {
					@Override
					public void onResponse(boolean isUserSubscribe) {

						if (isUserSubscribe) {
							try {

								// Uses mPosition, which was set when the track popup was opened.
								int trackContentsId = mAdapter.getPlaylist()[mPosition].getTrack_info().getContents_id();
								int contentsId = mAdapter.getPlaylist()[mPosition].getContents_id();
								int composed_contents_id = mAdapter.getPlaylist()[mPosition].getComposed_contents_id();

								// The download starts only when both ids differ from -1.
								if (composed_contents_id != -1 && trackContentsId != -1) {

									MusicDownloadListBean bean = new MusicDownloadListBean();
									bean.setAlbumContentsId(contentsId);
									bean.setContentsId(trackContentsId);
									bean.setNumberTitle(mAdapter.getPlaylist()[mPosition].getTrack_info().getTitle());
									// Stored before the download starts, so the next popup for
									// this track leaves out the download entry.
									downloadListBeanHasMap.put(bean.getKey(), bean);
									Timber.d("MyDebug: title = %s, key = %s, [%d, %d]", mAdapter.getPlaylist()[mPosition].getTrack_info().getTitle(), bean.getKey(), contentsId, trackContentsId);
									showAlertShort(getString(R.string.music_download_download_start));
									globalNaviActivity.downloadMusicTrack(bean, false);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}

						} else {

							InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("download");
							((GlobalNaviActivity)getActivity()).startMyFragment(fragment);
						}
					}
				};

				getSubscriptionData(listener);

				break;

			case R.id.music_menu_track_list_add_playlist:
				Timber.d("MyDebug : プレイリストに追加");

				/* プレイリストに追加 */
				BaseV4Fragment.OnSubscriptionResponseListener listener1 = new BaseV4Fragment.OnSubscriptionResponseListener() {
					@Override
					public void onResponse(boolean isUserSubscribe) {

						if (isUserSubscribe) {

							// Tracks whose delivery has ended are refused here, in the same way as
							// in the play action, before the playlist picker opens.
							MusicPlaylistDetailResponseBean.Music_album_info albumInfo = mAdapter.getAlbum_info(mPosition);
							if (albumInfo.getTrack_info().getDelivery_end_flg() != null
									&& albumInfo.getTrack_info().getDelivery_end_flg() == 1) {
								showAlert(getString(R.string.playlist_delivery_end_message));
								return;
							}
							int contentsId = mAdapter.getPlaylist()[mPosition].getContents_id();
							int trackContentsId = mAdapter.getPlaylist()[mPosition].getTrack_info().getContents_id();

							Timber.d("MyDebug: NewVer: contentsId = %d, trackContentsId = %d", contentsId, trackContentsId);
							MusicSelectPlaylistV2Fragment fragment = MusicSelectPlaylistV2Fragment.createInstance(contentsId, trackContentsId);
							globalNaviActivity.startMyFragment(fragment);


						} else {

							InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("postcollection");
							((GlobalNaviActivity)getActivity()).startMyFragment(fragment);
						}
					}
				};

				getSubscriptionData(listener1);
				break;

			case R.id.music_menu_track_list_all_download_in_list:
				Timber.d("MyDebug: 全てダウンロード");
				break;

			default:
				break;

		}

		return false;
	}

	@Override
	public void reloadLayout() {

		super.reloadLayout();
		// Hides the options menu until the finally block of getData turns it on again with fresh
		// data.
		setHasOptionsMenu(false);
		Timber.d("MyDebug: Adapter Reset！！！");

		getData();
	}

	@Override
	protected void onReceiveMessage(int code) {

		if (baseRootView == null) {
			return;
		}

		try {

			// Any failure here is caught below and only logged, including the RemoteException that
			// a service call can throw.
			int trackId = musicBinderService.getCurrentPlayData().getTrackContentsId();
			int playlist_id = musicBinderService.getCurrentPlayData().getPlaylistId();

			// Play marks change only when the service is currently playing from this same
			// playlist.
			if (mPlaylist_id == playlist_id) {

				int playstatus = musicBinderService.isPlaying();

				// Status 0 or 2 passes true and status 1 passes false to setPlayPauseMark; any
				// other status leaves the marks as they are.
				switch (playstatus) {
				case 0:
				case 2:
					mAdapter.setPlayPauseMark(true, trackId);
					break;

				case 1:
					mAdapter.setPlayPauseMark(false, trackId);
					break;

				default:
					break;
				}
			}
		} catch (Exception e) {
			Timber.e(e, "onReceiveMessage");
		}
	}


	/**
	 * 再生可能かチェック
	 */
	private boolean chkPlayMusic(boolean flg1, int flg2) {

		// Returns true for a subscriber, or for a track whose free flag is 1. Example: a user
		// without a subscription and free_flg 0 gets false.
		if (flg1) {
			return true;
		}

		if (flg2 == 1) {
			return true;
		}

		return false;
	}

}

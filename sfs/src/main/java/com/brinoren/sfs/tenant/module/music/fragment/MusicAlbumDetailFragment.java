/*
 * Shows one music album's detail screen and turns each tap in its list into an action. The album's
 * contents id comes from the fragment arguments. getData loads the album through
 * MusicAlbumDetailTask and hands albums and tracks to MusicDetailRecyclerAdapter. The adapter's
 * click listener then dispatches on the tap id to several actions: collection posting, article
 * posting, sharing, playback, download-all, shuffle, the track popup menu, lists, info and
 * purchase. Most actions first await getSubscriptionData and send non-members to
 * InappbillingInduceFragment. isRequesting is shared by the image fetch and getData so only one of
 * them runs at a time. downloadAllList is rebuilt on each load, and downloadListBeanHasMap records
 * downloads started from this screen.
 */
package com.brinoren.sfs.tenant.module.music.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazon.device.iap.model.Product;
import com.amazon.device.iap.model.Receipt;
import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.libapi.bean.request.MusicAlbumDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicAlbumDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicPlaylistDetailResponseBean;
import com.brinoren.sfs.libapi.net.BitmapRequestHelper;
import com.brinoren.sfs.libapi.task.MusicAlbumDetailTask;
import com.brinoren.sfs.libapi.task.listener.MusicAlbumDetailTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.adapter.BaseContentsDetailRecyclerAdapter;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.CollectionUserListFragment;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.activity.FlexHtmlActivity;
import com.brinoren.sfs.tenant.module.base.bean.MusicDownloadListBean;
import com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean;
import com.brinoren.sfs.tenant.module.base.manager.FileManager;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.activity.FanfeedDetailShareActivity;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.FeedTimeLineFragment;
import com.brinoren.sfs.tenant.module.inappbilling.amazon.EachTimePurchase;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.inappbilling.lib.EachTimePurchaseController;
import com.brinoren.sfs.tenant.module.music.adapter.MusicDetailRecyclerAdapter;
import com.brinoren.sfs.tenant.module.renewal.common.GetSubscriptionImageData;
import com.brinoren.sfs.tenant.module.renewal.contents.activity.DetailInfoActivity;
import com.brinoren.sfs.tenant.module.renewal.post.activity.PostTopActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import timber.log.Timber;

public class MusicAlbumDetailFragment extends MusicBaseV2Fragment
		implements PopupMenu.OnMenuItemClickListener {

	/**
	 * Argument key for the album contents id; prefixing the class name keeps it distinct from keys
	 * other fragments put in their bundles.
	 */
	public final static String ARG_PARAM_CONTENTS_ID = MusicAlbumDetailFragment.class.getName() + ".contents_id";
	/**
	 * Created once in onViewCreated; once it is non-null, later onViewCreated calls skip building
	 * the list and reloading data.
	 */
	MusicDetailRecyclerAdapter mAdapter;

	/**
	 * Cached so onCreateView can hand back the same inflated view when the view is created again,
	 * keeping the existing adapter and its rows.
	 */
	private View rootView;
	/**
	 * Composed contents id of the album, read from the arguments; it stays 0 if no arguments were
	 * set.
	 */
	private int mContentsId = 0;
	/**
	 * Membership result of the first subscription check in onViewCreated, passed to the adapter in
	 * getData.
	 */
	private Boolean mIsMember = false;
	/**
	 * Adapter position of the track whose popup menu was opened; every tap resets it to -1, only
	 * the popup-menu tap sets it, and onMenuItemClick reads it.
	 */
	private int mPosition;
	/**
	 * Busy flag shared by the collection image fetch and getData; while it is true, both refuse to
	 * start another request.
	 */
	private boolean isRequesting = false;
	/**
	 * Downloads started from this screen, keyed by MusicDownloadListBean.getKey();
	 * isNotDownload(int) reads each entry's status.
	 */
	private HashMap<String, MusicDownloadListBean> downloadListBeanHasMap = new HashMap<String, MusicDownloadListBean>();
	/**
	 * One bean per track of the last loaded album, rebuilt by getAlbumInfo and walked by the
	 * download-all action.
	 */
	private List<MusicDownloadListBean> downloadAllList = new ArrayList<>();
	/**
	 * Stays empty for members; for non-members getSubScriptionImageData fills it before the first
	 * getData, which passes it to the adapter.
	 */
	private String subscriptionImagePath = "";
	/**
	 * Set only in createAmazonIAP; checkPurchased calls through it, so createAmazonIAP has to run
	 * first.
	 */
	private EachTimePurchase eachTimePurchase;

	/**
	 * インスタンス生成
	 * @param contentsId コンテンツID
	 */
	public static MusicAlbumDetailFragment createInstance(int contentsId) {
		// Storing the id in the arguments bundle lets it survive the framework recreating the
		// fragment, where onCreate reads it back.
		MusicAlbumDetailFragment fragment = new MusicAlbumDetailFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_PARAM_CONTENTS_ID, contentsId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without arguments, mContentsId keeps its default of 0.
		Bundle args = getArguments();
		if (args != null) {
			mContentsId = args.getInt(ARG_PARAM_CONTENTS_ID);
			Timber.d("MyDebug: mContentsId = %d", mContentsId);
		}
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Reusing the cached view means the layout is inflated only on the first call.
		if (rootView != null) {
			return rootView;
		}
		// Also stored in baseRootView, which onReceiveMessage checks before touching the list.
		baseRootView = rootView = inflater.inflate(R.layout.fragment_module_vod_detail_layout, container, false);

		return rootView;
	}

	@Override
	public void onViewCreated(View rootView, Bundle savedInstanceState) {
		super.onViewCreated(rootView, savedInstanceState);
		setHasOptionsMenu(true);

		// The action bar setup runs on every call, even when the view and adapter are reused.
		CompatActionBarHelper.setDefaultNoIndicator(globalNaviActivity);
		CompatActionBarHelper.setTitle(globalNaviActivity, getResources().getString(R.string.contents_category_name_music), -1);

		// An existing adapter means the listener, subscription check and data load were already
		// done, so repeating them would start a second load.
		if (mAdapter != null) {
			return;
		}

		RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
		// A grid with a span count of 1 lays the rows out as a single column.
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
		final MusicDetailRecyclerAdapter adapter = new MusicDetailRecyclerAdapter(
				getContext(), mContentsId, ((TenantApplication) globalNaviActivity.getApplication()).getImageLoader());
		recyclerView.setAdapter(adapter);

		// タップリスナ
		adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			// Dispatches on the id the adapter passes; the holder found for itemPosition gives
			// row, where row 0 uses album values and other rows use the track at holder.position.
			public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
				// Cleared on every tap so a stale position is not reused; only the popup-menu
				// branch sets it again.
				mPosition = -1;
				final BaseContentsDetailRecyclerAdapter.ViewHolder holder =
						(BaseContentsDetailRecyclerAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(itemPosition);

				// Fetches the album or track image, then opens the add-to-collection dialog with
				// it.
				if (id == 0) {

					// 不正リクエスト防止対策
					if (isRequesting) {
						Timber.d("Now requesting");
						return;
					}

					// コレクション投稿用の画像を取得
					isRequesting = true;

					String _img_url = "";
					String tracktitle = "";
					int track_id = -1;
					int contentsType = 0;

					// For the album row, the track id stays -1, the title stays empty and the
					// contents type stays 0; a track row supplies its own id, title and image and
					// a type of 1.
					if (holder.row == 0) {
						_img_url = mAdapter.getAlbum_detail_info().getImage_big_url();

					} else {
						track_id = mAdapter.getTrack_detail_info(holder.position).getContents_id();
						tracktitle = mAdapter.getTrack_detail_info(holder.position).getTitle();
						_img_url = mAdapter.getTrack_detail_info(holder.position).getImage_big_url();
						contentsType = 1;
					}
					Timber.d("_img_url = %s", _img_url);

					// アルバムID
					final int composed_contents_id = mContentsId;

					// アルバムタイトル
					final String composed_contents_title = mAdapter.getAlbum_detail_info().getTitle();

					// トラックID
					final int contents_id = track_id;

					// トラックタイトル
					final String contents_title = tracktitle;

					// コンテンツタイプ
					final int contents_type = contentsType;
					// The image loads asynchronously; its callback clears isRequesting and hides
					// the progress dialog shown after execute.
					BitmapRequestHelper.GetBitmapFromUriAsync bitmapFromUriAsync = new BitmapRequestHelper.GetBitmapFromUriAsync();
					bitmapFromUriAsync.set_listener(new BitmapRequestHelper.GetBitmapFromUriAsync.IGetBitmapFromUriAsync() {
						@Override
						public void getBitmap(Bitmap bmp) {
							// The flag is cleared before the null check, so a failed fetch also
							// allows the next tap.
							isRequesting = false;
							hideProgressDialog();

							// 画像が取得できなかった場合のハンドリング
							if(bmp == null) {
								// A null bitmap means the image could not be loaded, so an alert
								// replaces the dialog.
								showAlert(getString(R.string.failed_get_image));
							} else {
								// The dialog gets the album id and title, the track id, title and
								// type, and the bitmap; its click listener calls needReload.
								dispAddCompCollectionDialog(
										1, composed_contents_id, composed_contents_title,
										contents_id, contents_title, contents_type, -1, -1, -1, bmp, new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												// 再読み込み
												needReload();
											}
										});
							}
						}
					});
					// Starting the fetch before showing the progress dialog is fine because the
					// callback, which hides the dialog, runs later.
					bitmapFromUriAsync.execute(_img_url);
					showProgressDialog(getString(R.string.search_result_server_progress));

				} else if (id == 1) {

					// サブスクリプション判定処理
					BaseV4Fragment.OnSubscriptionResponseListener onResponseListener =
							new BaseV4Fragment.OnSubscriptionResponseListener() {
								@Override
								public void onResponse(boolean isSubscription) {

									// Members open PostTopActivity to write an article about the
									// album or track; non-members are sent to the induce screen
									// with "feedpost".
									if(isSubscription){
										// サブスクリプション会員

										// アルバムID
										final int composed_contents_id = mContentsId;
										// アルバムタイトル
										final String composed_contents_title =
												mAdapter.getAlbum_detail_info().getTitle();

										// 記事投稿
										Intent intent = new Intent(getActivity().getApplicationContext(), PostTopActivity.class);

										if (holder.row == 0) {

											// The album row posts as "musicpack" with contents id
											// 0; a track row posts as "musicsingle" with its track
											// id and title.
											intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "musicpack");
											intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, composed_contents_id);
											intent.putExtra(PostTopActivity.INTENT_CONTENTS_ID, 0);
											intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, composed_contents_title);

											Timber.d("記事: %d, %s", composed_contents_id, mAdapter.getAlbum_detail_info().getTitle());

										} else {

											// トラックID
											final int contents_id = mAdapter.getTrack_detail_info(holder.position).getContents_id();

											// トラックタイトル
											final String contents_title = mAdapter.getTrack_detail_info(holder.position).getTitle();

											intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "musicsingle");
											intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, composed_contents_id);
											intent.putExtra(PostTopActivity.INTENT_CONTENTS_ID, contents_id);
											intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, composed_contents_title);
											intent.putExtra(PostTopActivity.INTENT_CONTENTS_TITLE, contents_title);

											Timber.d("記事: %d, %d, %s, %s", composed_contents_id, contents_id, composed_contents_title, contents_title);

										}
										// Both branches share one intent, differing only in the
										// extras put above.
										startActivity(intent);

									}else{
										// 非会員は課金誘導画面へ
										InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("feedpost");
										globalNaviActivity.startMyFragment(fragment);
									}
								}
							};

					// The subscription check is asynchronous; the action runs inside the listener
					// once the result arrives.
					getSubscriptionData(onResponseListener);

				} else if (id == 7) {

					// Sharing uses "musicpack" with contents id 0 for the album row and switches
					// to "musicsingle" with the track id for a track row.
					Timber.d("MyDebug: Composed_contents_id = %d", mAdapter.getAlbum_detail_info().getComposed_contents_id());

					// コンテンツタイプ
					String contents_data = getString(R.string.fanfeed_detail_sns_share_type_musicpack);

					// コンポーズID
					final int composed_contents_id = mContentsId;

					// コンテンツID
					final int contents_id;

					if (holder.row == 0) {

						contents_id = 0;

					} else {

						contents_data = getString(R.string.fanfeed_detail_sns_share_type_musicsingle);

						// トラックID
						contents_id = mAdapter.getTrack_detail_info(holder.position).getContents_id();
					}

					// The composed id is always this album's mContentsId, whichever row was
					// tapped.
					Intent intent = new Intent(globalNaviActivity, FanfeedDetailShareActivity.class);
					intent.putExtra(FanfeedDetailShareActivity.INTENT_TYPE, contents_data);
					intent.putExtra(FanfeedDetailShareActivity.INTENT_COMPOSED_CONTENTS_ID, composed_contents_id);
					intent.putExtra(FanfeedDetailShareActivity.INTENT_CONTENTS_ID, contents_id);
					startActivity(intent);
					// Passing 0 for both animations starts the share activity without a
					// transition.
					globalNaviActivity.overridePendingTransition(0, 0);

				} else if (id == 11) {

					// サブスクリプション判定処理
					BaseV4Fragment.OnSubscriptionResponseListener onResponseListener =
							new BaseV4Fragment.OnSubscriptionResponseListener() {
								@Override
								public void onResponse(boolean isSubscription) {
									// Plays the tapped track, or routes to purchase or induce
									// screens based on the RenewalUtil.isPlayable result for that
									// track.
									try {
										Timber.d("Music: isPlay = %d, playCurrentPos = %d, pos = %d",
												musicBinderService.isPlaying(), mAdapter.playCurrentPos, holder.position);

										// 同じトラックを再生中ならミニプレイヤーの再生／一時停止を切り替え
										if ( globalNaviActivity.findViewById(
												R.id.miniplayerbox).getVisibility() == View.VISIBLE) {
											// If the mini player is showing and this is the track
											// already at playCurrentPos, it only toggles pause and
											// resume and skips rebuilding the queue.
											if (mAdapter.playCurrentPos == holder.position) {
												musicBinderService.pauseOrResume();
												return;
											}
										}

										// トラック一覧を取得
										MusicPlaylistDetailResponseBean.Music_album_info[] data =
												mAdapter.getMusicAlbumInfo();
										// holder.position indexes the array built by getAlbumInfo,
										// which has one entry per track in track order.
										MusicPlaylistDetailResponseBean.Music_album_info _data =
												data[holder.position];

										// 配信終了済み判定処理
										if (_data.getTrack_info().getDelivery_end_flg() != null
												&& _data.getTrack_info().getDelivery_end_flg() == 1) {
											// A delivery end flag of 1 ends the tap with no
											// message.
											return;
										}

										// アルバム一覧を取得
										MusicPlaylistDetailResponseBean.Music_album_info[] _alums = data;

										// 有料サービスアプリの場合
										// 購入済み
										// サブスク会員

                                        int isPlayable = RenewalUtil.isPlayable(
                                                _data.getTrack_info().getSales_type(),
                                                isSubscription,
                                                _data.getTrack_info().getPurchased(),
                                                _data.getTrack_info().getSales_info());

										// A result of 1 plays; 2 and any unlisted value open the
										// induce screen; 3 starts the each-time purchase; 4 shows
										// the sales message.
										if (isPlayable == 1) {

											Timber.d("選択されたコンテンツのミニプレイヤーによる再生可能");

											// 配信用のリストを作成
											List<ParcelableSFSMusicMetaDataBean> beanList = new ArrayList<>();

											// Index of the tapped track within the queue, not
											// within the album: with tracks A playable, B not and
											// C tapped and playable, the queue is [A, C] and child
											// is 1.
											int child = 0;

											// 再生可能なアルバムのリストを作成
											for (MusicPlaylistDetailResponseBean.Music_album_info _album : _alums) {

												// Every track is re-evaluated with the same
												// subscription result, so the queue holds only
												// tracks that would play on their own.
												isPlayable = RenewalUtil.isPlayable(
														_album.getTrack_info().getSales_type(),
														isSubscription,
														_album.getTrack_info().getPurchased(),
														_album.getTrack_info().getSales_info());

												if (isPlayable == 1) {

													// child is read from beanList.size() before the add,
													// which is exactly the index the tapped track
													// receives.
													if (_data.getTrack_info().getContents_id().equals(_album.getTrack_info().getContents_id())) {
														child = beanList.size();
													}
													// After the loop the queue is sent to the service
													// starting at child, and playCurrentPos is updated
													// so a second tap toggles instead of restarting.
													beanList.add(new ParcelableSFSMusicMetaDataBean(_album, -1));
													Timber.d("MyDebug: confirmPlayMusicTrack: track_contents_id = %d, composed_contents_id = %d", _album.getTrack_info().getContents_id(), mContentsId);
												}
											}


											// 配信する
											musicBinderService.sendTrackListDataAndRequestPlay(beanList, child, -1);

											// この画面内で再度再生されていた場合でも、Adapterのリフレッシュが必要なくなる処理
											mAdapter.playCurrentPos = holder.position;

										} else if (isPlayable == 2) {
											// The induce screen opens with "viewcontents" and the
											// method returns.
											InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance(
													"viewcontents");
											((GlobalNaviActivity) getActivity()).startMyFragment(fragment);
											return;
										} else if (isPlayable == 4) {
											// The sales message is shown only when it is non-null
											// and non-empty; otherwise the tap has no visible
											// effect.
											if (data[holder.position].getTrack_info().getSales_info().getMessage() != null &&
													data[holder.position].getTrack_info().getSales_info().getMessage().length() > 0) {
												showAlert(data[holder.position].getTrack_info().getSales_info().getMessage());
											}
										} else if (isPlayable == 3) {
											// Starts the each-time purchase with the tapped
											// track's own sales info.
											startEachTimePurchaseActivity(data[holder.position].getTrack_info().getSales_info());
											return;
										} else {
											// Any other result also falls back to the induce
											// screen.
											InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("viewcontents");
											((GlobalNaviActivity)getActivity()).startMyFragment(fragment);
											return;
										}

									} catch (RemoteException e) {
										// Binder calls to musicBinderService can throw
										// RemoteException; it is printed and the tap ends.
										e.printStackTrace();
									}
								}
							};

					// All playback logic waits for this asynchronous subscription result.
					getSubscriptionData(onResponseListener);

				} else if (id == 8) {

					// ダウンロード判定処理
					// サブスクリプションチェック
					BaseV4Fragment.OnSubscriptionResponseListener onResponseListener =
							new BaseV4Fragment.OnSubscriptionResponseListener() {
								@Override
								public void onResponse(boolean isSubscription) {
									// Download-all is offered only to members; non-members get the
									// induce screen with "download".
									if (isSubscription) {
										Timber.d("全てダウンロード");

										try {

											// トラック一覧を取得
											MusicPlaylistDetailResponseBean.Music_album_info[] data =
													mAdapter.getMusicAlbumInfo();
											// Nothing happens while the adapter has no album data
											// or no tracks.
											if (data == null) {
												return;
											}

											if (data.length < 1) return;

											// ダウンロード可能なトラックを個別にダウンロード
											// ダウンロード可能のトラックが存在するかのフラグ
											boolean executedDownload = false;

											// Walks downloadAllList, the per-track beans from the
											// last load, and checks each against the album data by
											// contents id.
											for (int i = 0; i < downloadAllList.size(); i++) {

												MusicDownloadListBean tmp = downloadAllList.get(i);

												// A track starts downloading only if it plays for
												// this user and its bean is neither downloading nor
												// complete.
												if (isPlayableMusicDownloadList(tmp, data, isSubscription) &&
														isNotDownload(tmp)) {

													// The bean is recorded before the download starts so
													// isNotDownload(int) and the track menu see it.
													downloadListBeanHasMap.put(tmp.getKey(), tmp);
													// The start toast is shown once per track started,
													// not once per tap.
													showAlertShort(getString(R.string.music_download_download_start));
													globalNaviActivity.downloadMusicTrack(tmp, false);
													executedDownload = true;
												}
											}

											// If no track qualified, a single toast says there is
											// nothing to download.
											if (!executedDownload) {
												showAlertShort(getString(R.string.music_downloadable_track_not_exist));
											}

										} catch (Exception e1) {
											e1.printStackTrace();
										}
									} else {
										InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("download");
										((GlobalNaviActivity) getActivity()).startMyFragment(fragment);
									}
								}
							};
					getSubscriptionData(onResponseListener);

				} else if (id == 14) {

					// サブスクリプションチェック
					BaseV4Fragment.OnSubscriptionResponseListener onResponseListener =
							new BaseV4Fragment.OnSubscriptionResponseListener() {
								@Override
								public void onResponse(boolean isSubscription) {
									// Shuffle play is for members only; it queues every track
									// whose isPlayable result is 1.
									if (isSubscription) {
										try {
											// 再生可能トラック一覧を取得
											MusicPlaylistDetailResponseBean.Music_album_info[] albumInfos =
													mAdapter.getMusicAlbumInfo();

											if(albumInfos == null || albumInfos.length < 1) return;

											List<ParcelableSFSMusicMetaDataBean> beanList = new ArrayList<>();

											// 再生可能なアルバムのリストを作成
											for (MusicPlaylistDetailResponseBean.Music_album_info _album : albumInfos) {
												// Tracks are checked one by one, so tracks that are
												// not playable are left out of the shuffle queue.
												int isPlayable = RenewalUtil.isPlayable(
														_album.getTrack_info().getSales_type(),
														isSubscription,
														_album.getTrack_info().getPurchased(),
														_album.getTrack_info().getSales_info());

												if (isPlayable == 1) {
													beanList.add(new ParcelableSFSMusicMetaDataBean(_album, -1));
													Timber.d("MyDebug: confirmPlayMusicTrack: track_contents_id = %d, composed_contents_id = %d", _album.getTrack_info().getContents_id(), mContentsId);
												}
											}

											// An empty queue shows a toast instead of calling the
											// service.
											if(beanList.isEmpty()) {
												showAlertShort(getString(R.string.music_playable_track_not_exist));
											} else {
												// ランダムで再生位置を指定
												int index = new Random().nextInt(beanList.size());
												musicBinderService.playShuffle(beanList, index, -1);
											}

										} catch (RemoteException e) {
											// Remote failures and all other exceptions are only
											// logged, so a failed shuffle leaves the screen as it
											// was.
											Timber.e(e, "BaseContentsDetailRecyclerAdapter.ON_TAP_SHUFFLEPLAY : RemoteException ");
										} catch (Exception e) {
											Timber.e(e, "BaseContentsDetailRecyclerAdapter.ON_TAP_SHUFFLEPLAY : Exception ");
										}
									} else {
										// Non-members are sent to the induce screen with
										// "viewcontents".
										InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("viewcontents");
										((GlobalNaviActivity) getActivity()).startMyFragment(fragment);
									}
								}
							};
					getSubscriptionData(onResponseListener);

				} else if (id == 9) {

					// The popup needs an anchor view, so a tap without one does nothing.
					if (view == null) return;

					// ポップアップメニュー
					mPosition = holder.position;
					// The track position is stored as the view id, which showTrackListMenu reads
					// back with getId.
					view.setId(holder.position);
					showTrackListMenu(view);

				} else if (id == 5) {

					// コレクション一覧
					CollectionUserListFragment collectionUserListFragment =
							CollectionUserListFragment.createInstance(
									mContentsId,
									(holder.row == 0) ? -1 :
											mAdapter.getTrack_detail_info(holder.position).getContents_id(),
									-1, -1, 2);
					// The collection list gets -1 as the track id for the album row and the
					// track's contents id for other rows.
					globalNaviActivity.startMyFragment(collectionUserListFragment);

				} else if (id == 6) {

					// 投稿フィード一覧
					FeedTimeLineFragment feedTimeLineFragment = FeedTimeLineFragment.createInstanceContentsPosted(
							true, mContentsId, (holder.row == 0) ? -1 :
									mAdapter.getTrack_detail_info(holder.position).getContents_id());
					// The posted feed list is filtered the same way: -1 for the album row,
					// otherwise the track id.
					globalNaviActivity.startMyFragment(feedTimeLineFragment);

				} else if (id == 10) {

					try {
						// 詳細情報に遷移
						Intent intent = new Intent(getActivity(), DetailInfoActivity.class);
						intent.putExtra(DetailInfoActivity.INTENT_TITLE, mAdapter.getAlbum_detail_info().getTitle());
						intent.putExtra(DetailInfoActivity.INTENT_SYNOPSIS, mAdapter.getAlbum_detail_info().getCaption());
						intent.putExtra(DetailInfoActivity.INTENT_KEY_VISUAL_URL, mAdapter.getAlbum_detail_info().getImage_big_url());
						byte[] creditInfo = RenewalUtil.serialize(mAdapter.getAlbum_detail_info().getCredit_list());
						intent.putExtra(DetailInfoActivity.INTENT_CREDIT_INFO, creditInfo);
						byte[] imageCreditInfo = RenewalUtil.serialize(mAdapter.getAlbum_detail_info().getImage_credit_list());
						intent.putExtra(DetailInfoActivity.INTENT_IMAGE_CREDIT_INFO, imageCreditInfo);
						intent.putExtra(DetailInfoActivity.INTENT_COPYRIGHT, mAdapter.getAlbum_detail_info().getCopyright());
						startActivity(intent);
					} catch (Exception e) {
						// A failure is only logged; the transition override below still runs.
						Timber.e(e, "if(id == BaseContentsDetailRecyclerAdapter.ON_TAP_SHOW_INFO)");
					}
					globalNaviActivity.overridePendingTransition(0, 0);

				} else if (id == 12) {

					// 一覧を見る
					InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("default");
					// Opens the induce screen with "default", without a subscription check.
					globalNaviActivity.startMyFragment(fragment);

				} else if (id == 15) {
					// アプリ内決済による購入
					BaseV4Fragment.OnSubscriptionResponseListener onResponseListener =
							new BaseV4Fragment.OnSubscriptionResponseListener() {
								@Override
								public void onResponse(boolean isSubscription) {
									// Album-level purchase: the album's own sales fields decide
									// the outcome, and results other than 2, 3 or 4 do nothing.
									MusicAlbumDetailResponseBean.Music_album_detail_info albumInfo = mAdapter.getAlbum_detail_info();

									int isPlayable = RenewalUtil.isPlayable(
											albumInfo.getSales_type(),
											isSubscription,
											albumInfo.getPurchased(),
											albumInfo.getSales_info());
									// Uses the same result mapping as track playback, but applied
									// to the album.
									if (isPlayable == 2) {
										InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance(
												"viewcontents");
										((GlobalNaviActivity) getActivity()).startMyFragment(fragment);
									} else if (isPlayable == 4) {
										if (albumInfo.getSales_info().getMessage() != null &&
												albumInfo.getSales_info().getMessage().length() > 0) {
											showAlert(albumInfo.getSales_info().getMessage());
										}
									} else if (isPlayable == 3) {
										// Starts the each-time purchase with the album's sales
										// info.
										startEachTimePurchaseActivity(albumInfo.getSales_info());
									}
								}
							};

					getSubscriptionData(onResponseListener);
				}
			}
		});
		// The field is set only after the listener is attached; from here on, the early return
		// above applies.
		mAdapter = adapter;

		// Both values are reset before the check, so a non-member never keeps an image path from
		// before.
		subscriptionImagePath = "";
		mIsMember = false;

		// サブスクリプションチェック
		BaseV4Fragment.OnSubscriptionResponseListener onResponseListener =
				new BaseV4Fragment.OnSubscriptionResponseListener() {
					@Override
					public void onResponse(boolean isSubscription) {
						// Members load right away with the consume check; non-members first fetch
						// the subscription image path, which then calls getData(true).
						if (isSubscription) {
							mIsMember = true;
							getData(true);
					 	}else {
							mIsMember = false;
							getSubScriptionImageData();
						}
					}
				};
		// This is the first data load for the screen.
		getSubscriptionData(onResponseListener);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result is acted on only for request code 2001 with RESULT_OK.
		Timber.d("onActivityResult() : requestCode = %d, resultCode = %d ", requestCode, resultCode);
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {
			// A non-zero is_purchaseable extra reloads the album without a consume check and
			// clears the purchase-started flag.
			isPurchaseable = data.getIntExtra("is_purchaseable", 0);
			if (isPurchaseable != 0) {
				getData(false);
				isEachTimePurchaseActivityStart = false;
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Redraws the rows on return, since download and playback state may have changed while the
		// screen was hidden.
		mAdapter.notifyDataSetChanged();
		isEachTimePurchaseActivityStart = false;
	}

	/**
	 * Loads the album and fills the adapter; isConsumeItemCheck also runs the purchase consume
	 * check on the collected product ids.
	 */
	void getData(boolean isConsumeItemCheck) {

		// 不正リクエスト防止対策
		if (isRequesting) {
			Timber.d("Now requesting");
			return;
		}
		// The flag is set before the task starts and cleared in every callback path.
		isRequesting = true;

		MusicAlbumDetailTask task = new MusicAlbumDetailTask();
		MusicAlbumDetailRequestBean bean = new MusicAlbumDetailRequestBean();
		bean.setComposed_contents_id(mContentsId);


		task.setListener(new MusicAlbumDetailTaskListener() {

			public void musicAlbumDetailOnResponse(MusicAlbumDetailResponseBean response) {
				Timber.d("musicAlbumDetailOnResponse");

				// This early return sits outside the try, so the finally block does not run and
				// the flag and dialog must be reset here.
				if(response == null || response.getHead() == null) {
					isRequesting = false;
					hideProgressDialog();

					return;
				}

				try {
					// Only result codes starting with "S" update the screen; any other code just
					// reaches the finally block.
					if (response.getHead().getResultCode().startsWith("S")) {
						if (response != null
								&& response.getData() != null
								&& response.getData().getAlbum_detail_info() != null) {

							// An album without tracks leaves the adapter unchanged.
							if(response.getData().getAlbum_detail_info().getTrack_info() != null &&
									response.getData().getAlbum_detail_info().getTrack_info().length > 0) {

								// Gathers the album's product id and each track's, skipping null
								// or empty ones; an album with an id and two of three tracks with
								// ids gives three.
								if (isConsumeItemCheck) {
									List<String> pfProductIDs = new ArrayList<>();

									MusicAlbumDetailResponseBean.Music_album_detail_info album_info = response.getData().getAlbum_detail_info();
									if (album_info.getSales_info() != null) {
										if (album_info.getSales_info().getPf_product_id() != null &&
												album_info.getSales_info().getPf_product_id().length() > 0) {
											pfProductIDs.add(album_info.getSales_info().getPf_product_id());
										}
									}

									for (MusicPlaylistDetailResponseBean.Music_track_detail_info album : response.getData().getAlbum_detail_info().getTrack_info()) {

										if (album.getSales_info() != null) {
											if (album.getSales_info().getPf_product_id() != null &&
													album.getSales_info().getPf_product_id().length() > 0) {
												pfProductIDs.add(album.getSales_info().getPf_product_id());
											}
										}
									}

									// When the controller reports 1, getData(false) reloads;
									// passing false keeps that reload from starting another
									// consume check.
									EachTimePurchaseController eachTimePurchaseController = new EachTimePurchaseController(globalNaviActivity,
											new EachTimePurchaseController.CheckPurchaseCheckResultListener() {
												@Override
												public void checkResult(int _isPurchaseable) {
													Timber.d("checkResult : isFinished = " + _isPurchaseable);
													isPurchaseable = _isPurchaseable;
													if (isPurchaseable == 1) {
														getData(false);
													}
												}
											});
									eachTimePurchaseController.ConsumeItemCheck(pfProductIDs);
								}

								// setData has to come first, because getAlbumInfo reads the album
								// and tracks back from the adapter.
								mAdapter.setData(response.getData().getAlbum_detail_info(), response.getData().getAlbum_detail_info().getTrack_info(), subscriptionImagePath, mIsMember);

								// getAlbumInfo also rebuilds downloadAllList, which the download
								// check below walks.
								mAdapter.setMusic_album_info(getAlbumInfo());

								// The download-all control is hidden when isNotDownloadAll returns
								// false for the rebuilt list and the recorded downloads.
								if(!isNotDownloadAll(globalNaviActivity, downloadAllList, downloadListBeanHasMap)) {
									mAdapter.setTrackDownloadVisible(View.GONE);
								}

								// The onReceiveMessage(-1) call that follows runs while
								// isRequesting is still true, so a getData(false) it triggers
								// returns at the guard.
								mAdapter.notifyDataSetChanged();

								// 現在の再生位置を表示
								onReceiveMessage( -1);

								// Set only after a successful fill; getData clears it when the
								// request starts.
								isUpdatedDisplay = true;

								// Sends a tracking path made of "音楽詳細", the id and the title, so
								// album 12 titled X is tracked as "音楽詳細/12/X".
								TrackingManager.sharedInstance().track(String.format("音楽詳細/%d/%s",
										mContentsId,
										response.getData().getAlbum_detail_info().getTitle()
								), "音楽詳細", new ArrayList<String>(Arrays.asList(String.valueOf(mContentsId))));
							}
						}
					}
				} catch (Exception e) {
					// Any failure while filling the adapter is logged; the finally block still
					// clears the flag and dialog.
					e.printStackTrace();
					Timber.e(e, "musicAlbumDetailOnResponse");
				} finally {
					// Runs for every return inside the try, including non-success codes and albums
					// without tracks.
					isRequesting = false;
					hideProgressDialog();
				}
			}

			// On a failed request, shows the exception message (or a default string), then leaves
			// the screen.
			public void musicAlbumDetailOnException(Exception e) {
				// 不正リクエスト防止対策
				isRequesting = false;
				hideProgressDialog();

				String message = getString(R.string.mypage_camera_getdata_error);
				if (e != null && e.getMessage() != null) {
					message = e.getMessage();
				}
				Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
				// onBackPressed runs 200 ms later on the thread's looper, letting the toast appear
				// first.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (globalNaviActivity != null) {
							globalNaviActivity.onBackPressed();
						}
					}
				}, 200);
			}

			// On maintenance, clears the busy state and shows the maintenance response.
			public void musicAlbumDetailOnMentenance(BaseResponseBean response) {
				// 不正リクエスト防止対策
				isRequesting = false;
				hideProgressDialog();

				Timber.d("musicAlbumDetailOnMentenance");
				showMaintain(response);
			}
		});
		// The progress dialog is shown after execute; the callbacks above hide it.
		task.execute(bean);
		isUpdatedDisplay = false;
		showProgressDialog(getString(R.string.search_result_server_progress));

	}

	private void getSubScriptionImageData() {
		// サブスクリプション画像URL取得
		GetSubscriptionImageData getSubscriptionImageData = new GetSubscriptionImageData();
		// Whatever path comes back is stored before loading, so the adapter receives it in
		// getData.
		getSubscriptionImageData.getData(4, new GetSubscriptionImageData.GetSubscriptionImageDataListener() {
			@Override
			public void onGetSubscriptionImageDataResult(String _path) {

				subscriptionImagePath = _path;

				// データ取得
				getData(true);
			}
		});
	}


	@Override
	public void reloadLayout() {
		// A layout reload refetches the album without the consume check.
		super.reloadLayout();
		getData(false);
	}

	// Music_album_info 取得
	private MusicPlaylistDetailResponseBean.Music_album_info[] getAlbumInfo() {
		// Builds one Music_album_info per track, copying the album's fields into each, and
		// rebuilds downloadAllList from the same tracks.
		MusicAlbumDetailResponseBean.Music_album_detail_info albumInfo =
				mAdapter.getAlbum_detail_info();
		MusicPlaylistDetailResponseBean.Music_track_detail_info[] trackInfos =
				mAdapter.getTrack_detail_infos();

		// With no track_info on the album it returns null before clearing, so downloadAllList
		// keeps its previous contents.
		if (albumInfo.getTrack_info() == null) return null;

		MusicPlaylistDetailResponseBean.Music_album_info[] list =
				new MusicPlaylistDetailResponseBean.Music_album_info[trackInfos.length];

		// Cleared here so the list always matches the tracks of this load.
		downloadAllList.clear();

		// Starts at -1 because it is incremented before use, giving indices 0, 1 and so on.
		int i = -1;

		for (MusicPlaylistDetailResponseBean.Music_track_detail_info _trackInfo : trackInfos) {
			i++;
			list[i] = new MusicPlaylistDetailResponseBean.Music_album_info();
			list[i].setComposed_contents_id(albumInfo.getComposed_contents_id());
			list[i].setContents_id(albumInfo.getContents_id());
			list[i].setImage_big_url(albumInfo.getImage_big_url());
			list[i].setImage_mid_url(albumInfo.getImage_mid_url());
			list[i].setImage_small_url(albumInfo.getImage_small_url());
			list[i].setTitle(albumInfo.getTitle());
			list[i].setTitle_kn(albumInfo.getTitle_kn());
			list[i].setArtist(albumInfo.getArtist());
			list[i].setArtist_kn(albumInfo.getArtist_kn());
			list[i].setCaption(albumInfo.getCaption());
			list[i].setLabel_nm(albumInfo.getLabel_nm());
			list[i].setCopyright(albumInfo.getCopyright());
			list[i].setPublish_start_date(albumInfo.getPublish_start_date());
			list[i].setPublish_end_date(albumInfo.getPublish_end_date());
			list[i].setUnlimited_viewing_flg(albumInfo.getUnlimited_viewing_flg());
			list[i].setTrack_info(_trackInfo);

			// トラックリスト取得(未ダウンロードチェック用)
			MusicDownloadListBean item = new MusicDownloadListBean();
			// The bean uses the album contents id, not the composed id, together with the track
			// id, which is the same pairing isNotDownload(int) uses to build its key.
			item.setAlbumContentsId(albumInfo.getContents_id());
			item.setContentsId(_trackInfo.getContents_id());
			item.setNumberTitle(_trackInfo.getTitle());
			downloadAllList.add(item);

		}

		// The array has the same length and order as the adapter's track list, which the tap
		// handlers index with holder.position.
		return list;
	}

	/**
	 * Members always get true; otherwise true only when isPlayable is 1.
	 */
	private boolean chkPlayMusic(boolean isSubscription, int isPlayable) {

		boolean playable = false;

		// 有料アプリ
		if (isSubscription) {

			playable = true;

		} else {

			// 無料アプリ

			 if (isPlayable == 1) {
				playable = true;
			 }
		}

		return playable;
	}

	/**
	 * Picks a menu by track: sales type 3 gets the playlistless menu, an already downloaded or
	 * in-progress track gets the downloadless one, and any other track gets the full menu.
	 */
	void showTrackListMenu(View view) {
		// ダウンロードしていない場合はダウンロードメニューが表示される
		int menuId = R.menu.menu_music_track_list;
		// view.getId() holds the track position set in the popup-menu tap branch.
		if (mAdapter.getTrack_detail_info(view.getId()).getSales_type() == 3) {
			menuId = R.menu.menu_music_track_list_playlistless;
		} else if (!isNotDownload(view.getId())) {
			menuId = R.menu.menu_music_track_list_downloadless;
		}

		createPopupMenu(menuId, view);
	}

	/**
	 * Returns false if the track file exists locally or the recorded download has status 0, 1 or
	 * 2; a missing entry or any other status returns true.
	 */
	private boolean isNotDownload(int position) {

		int track_contents_id = mAdapter.getTrack_detail_info(position).getContents_id();
		int album_contents_id = mAdapter.getAlbum_detail_info().getContents_id();

		// ローカルファイルによる確認
		if (new FileManager(globalNaviActivity).existLocalTrack(album_contents_id, track_contents_id)) {
			return false;
		}

		// リスト の内容による確認
		MusicDownloadListBean item = new MusicDownloadListBean();
		item.setAlbumContentsId(album_contents_id);
		item.setContentsId(track_contents_id);

		String key = item.getKey();
		MusicDownloadListBean map = downloadListBeanHasMap.get(key);
		if (map != null) {
			switch (map.getStatus()) {
				case 0:
				case 1:
				case 2:
					return false;
				default:
					break;
			}
		}

		return true;
	}

	// ポップアップメニュー作成
	private void createPopupMenu(int menuResourceId, View view) {
		// Inflates the chosen menu, passes it to showOnlyAddToPlaylistAndDownload, then shows it
		// anchored at the tapped view.
		PopupMenu popup = new PopupMenu(globalNaviActivity, view);
		MenuInflater inflater = popup.getMenuInflater();
		inflater.inflate(menuResourceId, popup.getMenu());
		showOnlyAddToPlaylistAndDownload(popup.getMenu());
		// Menu clicks go to this fragment's onMenuItemClick.
		popup.setOnMenuItemClickListener(this);
		popup.show();
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Both handled items act on the track at mPosition, set when the menu was opened;
		// unhandled items return false.
		switch (item.getItemId()) {

			case R.id.music_menu_track_list_add_playlist:

				// サブスクリプションチェック処理
				Timber.d("MyDebug : プレイリストに追加");
				BaseV4Fragment.OnSubscriptionResponseListener onResponseListener =
						new BaseV4Fragment.OnSubscriptionResponseListener() {
							@Override
							public void onResponse(boolean isSubscription) {
								// Members open the playlist picker for the album id and track id;
								// others get the induce screen with "postcollection".
								if (isSubscription) {
									int albumId = mAdapter.getAlbum_detail_info().getContents_id();
									int trackContentsId = mAdapter.getTrack_detail_info(mPosition).getContents_id();
									Timber.d("MyDebug: NewVer: contentsId = %d, trackContentsId = %d", albumId, trackContentsId);

									MusicSelectPlaylistV2Fragment fragment = MusicSelectPlaylistV2Fragment.createInstance(albumId, trackContentsId);
									globalNaviActivity.startMyFragment(fragment);

								} else {

									InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("postcollection");
									((GlobalNaviActivity) getActivity()).startMyFragment(fragment);
								}
							}
						};

				getSubscriptionData(onResponseListener);
				return true;

			case R.id.music_menu_track_list_download:
				//　ダウンロード処理
				Timber.d("MyDebug : ダウンロード");
				BaseV4Fragment.OnSubscriptionResponseListener onResponseDownloadListener =
						new BaseV4Fragment.OnSubscriptionResponseListener() {
							@Override
							public void onResponse(boolean isSubscription) {

								  // Download requires both membership and an isPlayable result of
								  // 1; otherwise the induce screen opens with "download".
								  int isPlayable = RenewalUtil.isPlayable(
                                            mAdapter.getTrack_detail_info(mPosition).getSales_type(),
                                            isSubscription,
                                            mAdapter.getTrack_detail_info(mPosition).getPurchased(),
                                            mAdapter.getTrack_detail_info(mPosition).getSales_info());

								if (isSubscription && isPlayable == 1) {

									try {

										// Track情報取得
										int track_contents_id = mAdapter.getTrack_detail_info(mPosition).getContents_id();

										// Album情報取得
										int album_contents_id = mAdapter.getAlbum_detail_info().getContents_id();
										int composed_contents_id = mContentsId;

										// A -1 album or track id stops the download without any
										// message.
										if (album_contents_id == -1 || track_contents_id == -1) return;

										// The bean is stored in the map before downloading, so
										// isNotDownload(int) finds it later; what that returns
										// depends on the bean's status.
										MusicDownloadListBean item = new MusicDownloadListBean();
										item.setAlbumContentsId(album_contents_id);
										item.setContentsId(track_contents_id);
										item.setNumberTitle(mAdapter.getTrack_detail_info(mPosition).getTitle());

										// 初回ステータスセット
										downloadListBeanHasMap.put(item.getKey(), item);

										Timber.d("MyDebug: title = %s, key = %s, [%d, %d, %d]", mAdapter.getTrack_detail_info(mPosition).getTitle(), item.getKey(), album_contents_id, track_contents_id, composed_contents_id);

										// ダウンロード開始
										showAlertShort(getString(R.string.music_download_download_start));
										// The start toast comes first, then the download is handed
										// to the activity.
										globalNaviActivity.downloadMusicTrack(item, false);

									} catch (Exception e) {
										e.printStackTrace();
									}
								} else {

									InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("download");
									((GlobalNaviActivity) getActivity()).startMyFragment(fragment);
								}
							}
						};

				getSubscriptionData(onResponseDownloadListener);
				return true;

			default:
				return false;
		}
	}

	/**
	 * Updates the play and pause marks when the service's current track belongs to this album.
	 */
	@Override
	protected void onReceiveMessage(int resultCode) {
		// Returns until the view exists, because the adapter rows have nothing to mark yet.
		if (baseRootView == null) return;
		try {
			// Nothing is marked when the service has no current play data.
			if (musicBinderService.getCurrentPlayData() == null) return;

			// 再生位置を取得
			int trackContentsId = musicBinderService.getCurrentPlayData().getTrackContentsId();
			int composedContentsId = musicBinderService.getCurrentPlayData().getComposedContentsId();

			// アルバムと一致しているか判定
			if (mContentsId == composedContentsId) {

				// isPlaying 0 or 2 marks the track with both flags true; 1, commented as stop,
				// clears the marks and reloads the album status.
				switch (musicBinderService.isPlaying()) {

					case 0:
					case 2:
						mAdapter.setPlayPauseMark(true, trackContentsId, true);
						break;

					case 1:
						// 停止
						mAdapter.setPlayPauseMark(false, trackContentsId, false);

						// ステータスの更新
						getData(false);

						break;
				}
			}

		} catch (Exception e) {
			Timber.e(e, "onReceiveMessage");
		}
	}

	/**
	 * Finds the first track with the bean's contents id and returns true only if its isPlayable
	 * result is 1; no match returns false.
	 */
	private boolean isPlayableMusicDownloadList(
			MusicDownloadListBean item,
			MusicPlaylistDetailResponseBean.Music_album_info[] musicAlbumInfo,
			boolean isSubscription) {

		for (MusicPlaylistDetailResponseBean.Music_album_info album : musicAlbumInfo) {

			if (album.getTrack_info().getContents_id() == item.getContentsId()) {
				int isPlayable = RenewalUtil.isPlayable(
						album.getTrack_info().getSales_type(),
						isSubscription,
						album.getTrack_info().getPurchased(),
						album.getTrack_info().getSales_info());
				if (isPlayable == 1) {
					return true;
				}
				// 最初に一致したトラックのみで判定
				break;
			}
		}
		return false;
	}

	/**
	 * True unless the bean's status is a downloading or complete status.
	 */
	private boolean isNotDownload(MusicDownloadListBean item) {
		return item.getStatus() != MusicDownloadListBean.STATUS_DOWNLOADING
				&& item.getStatus() != MusicDownloadListBean.STATUS_DOWNLOADING
				&& item.getStatus() != MusicDownloadListBean.STATUS_DOWNLOAD_COMPLETE;
	}

	/**
	amazonIAPのインスタンスを作る
	課金の結果はEachTimePurchaseListenerで受け取る
	*/
	private void createAmazonIAP() {
		// The listener writes results into isPurchaseable: completion sets 1 and reloads, errors
		// set 0, no receipts set 2, and an unsupported device sets 4.
		eachTimePurchase = new EachTimePurchase();
		eachTimePurchase.setupIAPOnCreate(getActivity(), new EachTimePurchase.EachTimePurchaseListener() {
			@Override
			public void onPurchaseStart() {

			}

			@Override
			public void onPurchaseCompleted() {
				isPurchaseable = 1;
				getData(false);
			}

			@Override
			public void onPurchaseErrorException(Exception ex) {
				showError(ex);
				isPurchaseable = 0;
			}

			@Override
			public void onPurchaseErrorMaintenance(BaseResponseBean baseResponseBean) {
				showMaintain(baseResponseBean);
				isPurchaseable = 0;
			}

			@Override
			public void onCheckPurchasedResponse(Map<String, Receipt> receipt) {

				// When receipts exist, only the first one returned by the map's iterator is
				// reported.
				if(!receipt.values().isEmpty()) {
					eachTimePurchase.notifyProductPurchase(receipt.values().iterator().next());
				} else {
					// 未購入
					isPurchaseable = 2;
				}
			}

			@Override
			public void onProductDataResponse(Product product) {

			}

			@Override
			public void onProductNotSupported() {
				isPurchaseable = 4;
				showError(getString(R.string.error_amazon_purchase_not_supported), null);
			}
		});
	}

	/** 購入済みか確認する */
	private void checkPurchased(List<String> pfProductIDs) {
		// 購入されてるか確認
		if (pfProductIDs.isEmpty()) {
			// An empty id list sets 2 without querying the purchase library.
			isPurchaseable = 2;
		} else {
			// The result arrives later in onCheckPurchasedResponse of the listener set in
			// createAmazonIAP.
			eachTimePurchase.checkPurchased(pfProductIDs);
		}
	}

	/** Amazonをサポートしてない端末の場合、Webページを表示 */
	private void startAmazonNotSupportedWebView() {
		// Opens FlexHtmlActivity with the not-supported title string and the URL returned by
		// Property.
		startActivity(FlexHtmlActivity.createIntent(getActivity(), getString(R.string.amazon_not_supported_web_view_title), Property.getAmazonTVodUrl()));
	}
}

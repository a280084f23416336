/*
 * Shows one custom photo album as a single-column RecyclerView whose first row is an album header
 * and whose other rows are the album's photos, loaded from the server by the album ID in the
 * fragment arguments. After the view is created, a subscription check decides whether the detail
 * request runs at once or only after a subscription-prompt image path is fetched; that path goes
 * to the adapter together with the data. Taps on rows reach one click listener keyed by an action
 * id and open collection, posting, sharing, player, user list, timeline, my page or purchase
 * screens, depending on the row and the subscription state. The isRequesting flag is shared by the
 * detail request and the collection-add image download, so neither starts while the other is
 * pending. Each detail response that reaches the response callback turns on the options menu,
 * which shows an edit item only to the album owner.
 */
package com.brinoren.sfs.tenant.module.photo.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.libapi.bean.request.PhotoCustomAlbumDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.PhotoCustomAlbumDetailResponseBean;
import com.brinoren.sfs.libapi.net.BitmapRequestHelper;
import com.brinoren.sfs.libapi.task.PhotoCustomAlbumDetailTask;
import com.brinoren.sfs.libapi.task.listener.PhotoCustomAlbumDetailTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.adapter.BaseContentsDetailRecyclerAdapter;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.CollectionUserListFragment;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.renewal.fragment.PhotoBaseFragment;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.activity.FanfeedDetailShareActivity;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment.FeedTimeLineFragment;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageFragment;
import com.brinoren.sfs.tenant.module.photo.activity.PhotoPlayerActivity;
import com.brinoren.sfs.tenant.module.photo.adapter.PhotoCustomAlbumDetailRecyclerAdapter;
import com.brinoren.sfs.tenant.module.renewal.common.GetSubscriptionImageData;
import com.brinoren.sfs.tenant.module.renewal.post.activity.PostTopActivity;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

/**
 * 写真ＣＭＳの詳細画面
 */
public class PhotoCustomAlbumDetailFragment extends PhotoBaseFragment implements PopupMenu.OnMenuItemClickListener {

	/**
	 * The key carries the class name as a prefix so it cannot clash with other keys in the same
	 * Bundle; createInstance writes it and onCreate reads it.
	 */
	public final static String ARG_PARAM_CUSTOM_ALBUM_ID	= PhotoCustomAlbumDetailFragment.class.getName() + ".custom_album_id";

	/**
	 * Built by initAdapter and rebuilt only after reloadLayout clears it. Every click handler and
	 * the detail response read album and photo data from it, so initAdapter must have run before
	 * any of them.
	 */
	private PhotoCustomAlbumDetailRecyclerAdapter mAdapter;

	/**
	 * Used both as the grid's span count and as the span of each non-header row, so with 1 every
	 * row fills the full width.
	 */
	private final		int		SPAN_SIZE		= 1;

	/**
	 * Stays 0 when the fragment has no arguments, and is sent unchanged as the album ID of the
	 * detail request.
	 */
	private int	mCustomAlbumId		= 0;	/** 写真ＣＭＳ　ＩＤ */


	/** アクセス要求中判定 */
	private boolean isRequesting;

	/** クリックされたアイテムの位置 */
	private int mPosition;

	/**
	 * Kept across onCreateView calls, so a fragment whose view is created again returns this view,
	 * with its RecyclerView and adapter, instead of inflating a new one.
	 */
	private View rootView;

	/**
	 * Reset to empty on each onViewCreated and set only on the non-subscriber path by
	 * getSubScriptionImageData; getData passes it to the adapter with the loaded data.
	 */
	private String subscriptionImagePath = "";

	/**
	 * コンストラクタ
	 */
	public PhotoCustomAlbumDetailFragment() {
		super();

		isRequesting	= false;
	}

	/**
	 * インスタンス作成
	 */
	public static PhotoCustomAlbumDetailFragment createInstance(int custom_album_id) {

		// Arguments travel in a Bundle rather than as constructor parameters because the framework
		// recreates fragments through the no-argument constructor and restores only their
		// arguments.
		PhotoCustomAlbumDetailFragment fragment = new PhotoCustomAlbumDetailFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_PARAM_CUSTOM_ALBUM_ID, custom_album_id);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle 	args = getArguments();
		if (args != null) {
			// getInt yields 0 when the key is missing, the same value as the field's default.
			mCustomAlbumId 		= args.getInt(ARG_PARAM_CUSTOM_ALBUM_ID);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		{
			// 共通アクションバー実装
			CompatActionBarHelper.setDefaultNoIndicator(globalNaviActivity);
			// The action bar is set before the cached-view check, so the title is applied again
			// even when the old view is returned.
			CompatActionBarHelper.setTitle(globalNaviActivity, getString(R.string.contents_category_name_photo), -1);
		}

		// When the cached view is returned, initAdapter later finds mAdapter already set and keeps
		// the existing list.
		if (rootView != null) {
			return rootView;
		}

		rootView = inflater.inflate(R.layout.fragment_module_vod_detail_layout,
				container, false);

		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// アダプター初期化
		initAdapter();

		subscriptionImagePath = "";
		// The adapter is built first so it exists before any data arrives. Subscribers load the
		// detail directly; non-subscribers first fetch the prompt image path, and that callback
		// then calls getData.
		getSubscriptionData(new BaseV4Fragment.OnSubscriptionResponseListener() {
			@Override
			public void onResponse(boolean subscribeState) {
				if (subscribeState) {
					// 課金ユーザーの為、通常通り
					getData();
				} else {
					// 未課金の為、課金誘導画像を取得
					getSubScriptionImageData();
				}
			}
		});
	}
	/**
	 * アダプターを初期化
	 */
	private void initAdapter() {

		// This keeps a second adapter from being built when onViewCreated runs again on the cached
		// root view. A second build would also replace the item decoration.
		if (mAdapter != null) {
			return;
		}

		// ＲｅｃｙｃｌｅＶｉｅｗ取得
		final RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);

		// アイテム間のマージン取得
		final int offset = (int) (2 * getResources().getDisplayMetrics().density);

		// 各アイテムビューのマージン幅設定
		while (recyclerView.getItemDecorationCount() > 0) {
			// Every decoration is removed before one is added, so a rebuild after reloadLayout
			// does not stack a second set of margins. The offset is 2dp in pixels, truncated: a
			// density of 2.75 gives 5.5, stored as 5.
			recyclerView.removeItemDecorationAt(0);
		}
		recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {

				RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)view.getLayoutParams();

				int position = lp.getViewAdapterPosition();
				// Position 0 is the header and gets no margin; each photo row gets the offset on
				// its top and right edges only.
				if(position == 0) {
					// ヘッダー
					outRect.set(0, 0, 0, 0);
				} else {
					outRect.set(0, offset, offset, 0);
				}
				Timber.d("MyDebug: offset = " + offset);

			}
		});

		// グリッドレイアウトマネージャーを生成
		final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_SIZE);

		// ＲｅｃｙｃｌｅＶｉｅｗにグリッドレイアウトマネージャーを設定
		recyclerView.setLayoutManager(layoutManager);

		// パラメータ設定
		PhotoCustomAlbumDetailRecyclerAdapter adapter = new PhotoCustomAlbumDetailRecyclerAdapter(
				globalNaviActivity,
				mCustomAlbumId,
				((TenantApplication)globalNaviActivity.getApplication()).getImageLoader());

		// アダプターを設定
		recyclerView.setAdapter(adapter);

		// グリッドレイアウトマネージャーにスパンサイズを検索するオブジェクトを設定
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

			/**
			 * {@inheritDoc}
			 */
			@Override
			public int getSpanSize(int position) {

				// Header rows span the whole grid and other rows take SPAN_SIZE; with a span count
				// of 1 both cases return 1.
				return adapter.isHeader(position) ? layoutManager.getSpanCount() : SPAN_SIZE;
			}
		});

		// イベント初期化
		adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(
					AdapterView<?> parent, View view, final int position, final long id) {

				// Reset on every tap and set again only by the custom-album menu action (id 9), so
				// onMenuItemClick reads the row whose popup was opened by the latest tap.
				mPosition = -1;
				// A holder whose row is 0 is the album header; otherwise its position field is
				// passed to getPhoto_piece_info to select the photo, and every branch below relies
				// on this split.
				final BaseContentsDetailRecyclerAdapter.ViewHolder viewHolder =
						(BaseContentsDetailRecyclerAdapter.ViewHolder)recyclerView.findViewHolderForAdapterPosition(position);

				// The id names the action the adapter reported for the tapped control; which row
				// was tapped comes from viewHolder.
				if(id == 0) {

					// コレクション追加
					if(isRequesting) {

						Timber.d("Now requesting");

					} else {

						// The flag is set before the download starts and cleared in its callback,
						// so another collection add and getData are both refused until the image
						// arrives.
						isRequesting = true;

						final int col_kind;
						final int comp_id;
						final int cont_id;
						final int cont_type;
						final int cust_id;
						final int inst_id;
						final String _img_url;
						final String cont_title;
						// The header case describes the whole album: the album ID is set, the
						// photo IDs are -1 and the album image is used. A photo row uses that
						// photo's composed contents ID, contents ID, large image and title.
						if(viewHolder.row == 0) {
							col_kind = 5;
							comp_id = -1;
							cont_id = -1;
							cont_type = 0;
							cust_id = mCustomAlbumId;
							inst_id = -1;
							_img_url = mAdapter.getPhoto_album_info().getImage_url();
							cont_title = "";
						} else {
							col_kind = 4;
							comp_id = mAdapter.getPhoto_piece_info(viewHolder.position).getComposed_contents_id();
							cont_id = mAdapter.getPhoto_piece_info(viewHolder.position).getContents_id();
							cont_type = 1;
							cust_id = -1;
							inst_id = -1;
							_img_url = mAdapter.getPhoto_piece_info(viewHolder.position).getImage_big_url();
							cont_title = mAdapter.getPhoto_piece_info(viewHolder.position).getTitle();
						}

						Timber.d("_img_url = %s", _img_url);

						// The album title is sent in both cases as the composed contents title.
						final String composed_contents_title = mAdapter.getPhoto_album_info().getTitle();
						final String contents_title = cont_title;
						BitmapRequestHelper.GetBitmapFromUriAsync 	task = new BitmapRequestHelper.GetBitmapFromUriAsync();
						task.set_listener(new BitmapRequestHelper.GetBitmapFromUriAsync.IGetBitmapFromUriAsync() {
							@Override
							public void getBitmap(Bitmap bitmap) {

								// The flag and dialog are cleared before the result is checked, so
								// the screen is usable again whatever happened; a null bitmap
								// means the download failed and only an alert is shown.
								isRequesting = false;
								hideProgressDialog();

								if (bitmap == null) {
									showAlert(getString(R.string.failed_get_image));
								} else {
									// The downloaded bitmap goes to the dialog, and the listener
									// passed with it calls needReload, so a click inside the
									// dialog reloads the list.
									dispAddCompCollectionDialog(col_kind,
											comp_id, composed_contents_title,
											cont_id, contents_title,
											cont_type, -1, cust_id, inst_id,
											bitmap,
											new View.OnClickListener() {

												@Override
												public void onClick(View v) {

													// 再読み込み
													needReload();
												}
											});
								}
							}
						});
						// When the task is an AsyncTask it is started through the
						// AsyncTaskInstrumentation wrapper; otherwise its own execute runs. Both
						// receive the image URL.
						if (!(task instanceof AsyncTask)) {
							task.execute(_img_url);
						} else {
							AsyncTaskInstrumentation.execute(task, _img_url);
						}

						// The progress dialog appears after the task is started and is hidden in
						// its callback.
						showProgressDialog(getString(R.string.search_result_server_progress));
					}

				} else if(id == 1) {

					// おすすめする
					BaseV4Fragment.OnSubscriptionResponseListener listener = new BaseV4Fragment.OnSubscriptionResponseListener() {
						// Posting is open only to subscribers; others are sent to the purchase
						// prompt with "feedpost".
						@Override
						public void onResponse(boolean isSubscribe) {
							if (isSubscribe) {
								// 購読済み
								final int custom_album_id = mCustomAlbumId;
								final String custom_album_title = mAdapter.getPhoto_album_info().getTitle();

								Intent intent = new Intent(getActivity().getApplicationContext(), PostTopActivity.class);
								int comp_id;
								int cont_id;
								String cont_title;
								// For the header the post refers to the album ("photocustom",
								// contents ID 0); for a photo ("photosingle") it carries that
								// photo's IDs and title. Both carry the album title.
								if (viewHolder.row == 0) {
									comp_id = custom_album_id;
									cont_id = 0;
									intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "photocustom");
									intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, comp_id);
									intent.putExtra(PostTopActivity.INTENT_CONTENTS_ID, cont_id);
									intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, custom_album_title);
									Timber.d("記事: %d, %s", custom_album_id, mAdapter.getPhoto_album_info().getTitle());
								} else {
									comp_id = mAdapter.getPhoto_piece_info(viewHolder.position).getComposed_contents_id();
									cont_id = mAdapter.getPhoto_piece_info(viewHolder.position).getContents_id();
									cont_title = mAdapter.getPhoto_piece_info(viewHolder.position).getTitle();
									intent.putExtra(PostTopActivity.INTENT_CONTENTS_TYPE, "photosingle");
									intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_ID, comp_id);
									intent.putExtra(PostTopActivity.INTENT_CONTENTS_ID, cont_id);
									intent.putExtra(PostTopActivity.INTENT_COMPOSED_CONTENTS_TITLE, custom_album_title);
									intent.putExtra(PostTopActivity.INTENT_CONTENTS_TITLE, cont_title);
									Timber.d("記事: %d, %d, %s, %s", comp_id, cont_id, custom_album_title, cont_title);
								}

								startActivity(intent);
							} else {
								// 未購読、購読誘導画面へ遷移
								InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("feedpost");
								globalNaviActivity.startMyFragment(fragment);
							}
						}
					};
					getSubscriptionData(listener);

				} else if(id == 7) {

					// ＳＮＳシェア
					String type = getString(R.string.fanfeed_detail_sns_share_type_photocustom);
					final int custom_album_id = mCustomAlbumId;
					int composed_contents_id;
					int contents_id;
					if(viewHolder.row == 0) {
						composed_contents_id = custom_album_id;
						contents_id = 0;
					} else {
						// The type starts as the album share type and is replaced only for a photo
						// row; an album share sends contents ID 0.
						type = getString(R.string.fanfeed_detail_sns_share_type_photosingle);
						composed_contents_id = mAdapter.getPhoto_piece_info(viewHolder.position).getComposed_contents_id();
						contents_id = mAdapter.getPhoto_piece_info(viewHolder.position).getContents_id();
					}
					Intent intent = new Intent(globalNaviActivity, FanfeedDetailShareActivity.class);
					intent.putExtra(FanfeedDetailShareActivity.INTENT_TYPE, type);
					intent.putExtra(FanfeedDetailShareActivity.INTENT_COMPOSED_CONTENTS_ID, composed_contents_id);
					intent.putExtra(FanfeedDetailShareActivity.INTENT_CONTENTS_ID, contents_id);
					startActivity(intent);
					// Passing 0 for both animations switches off the transition into the share
					// screen.
					globalNaviActivity.overridePendingTransition(0,0);

				} else if(id == 9) {

					// カスタムアルバム追加メニュー表示
					if(view == null) {
						return;
					} else {
						mPosition 	= viewHolder.position;
						showTrackListMenu(view);
					}

				} else if(id == 3
						|| id == 4) {

					// 写真タップ

					BaseV4Fragment.OnSubscriptionResponseListener 	listener = new BaseV4Fragment.OnSubscriptionResponseListener() {
						@Override
						public void onResponse(boolean subscribeState) {

							if (subscribeState == true) {
								// 購読済
								// フォトプレイヤーを起動

								final int 		ITEM_MAX 	= mAdapter.getItemCount() -  1;
								// getItemCount includes the header, so the photo count is one
								// less: 6 items give 5 photos, read with getPhoto_piece_info(0) to
								// getPhoto_piece_info(4) into parallel big-image, small-image and
								// title arrays.
								final String[] 	big_image_urls = new String[ITEM_MAX];
								final String[] 	small_image_urls = new String[ITEM_MAX];
								final String[] 	photo_titles	= new String[ITEM_MAX];
								for(int i = 0; i < ITEM_MAX; i ++) {
									big_image_urls[i]	= mAdapter.getPhoto_piece_info(i).getImage_big_url();
									small_image_urls[i]	= mAdapter.getPhoto_piece_info(i).getImage_small_url();
									photo_titles[i] 	= mAdapter.getPhoto_piece_info(i).getTitle();
								}

								Intent intent = new Intent(getContext(), PhotoPlayerActivity.class);
								intent.putExtra("big_image_urls", big_image_urls);
								intent.putExtra("small_image_urls", small_image_urls);
								intent.putExtra("photo_titles", photo_titles);
								// current_position is the holder's photo index, which matches the
								// array indices filled above.
								intent.putExtra("current_position", viewHolder.position);
								startActivity(intent);
								getActivity().overridePendingTransition(0, 0);
							} else {
								// 未購読
								InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("viewcontents");
								((GlobalNaviActivity)getActivity()).startMyFragment(fragment);
							}
						}
					};
					getSubscriptionData(listener);


				} else if(id == 5) {
					/* 「○○人が投稿している」をタップ時 */
					CollectionUserListFragment fragment = null;
					final int custom_album_id = mCustomAlbumId;
					// The header opens the users for the album ID; a photo opens the users for its
					// composed contents and contents IDs. The unused slots are -1, and the last
					// argument is 2 in both cases.
					if(viewHolder.row == 0) {
						// 写真ＣＭＳ
						fragment = CollectionUserListFragment.createInstance(-1, -1, -1, custom_album_id, 2);
					} else {
						// 写真単体
						fragment = CollectionUserListFragment.createInstance(
								mAdapter.getPhoto_piece_info(viewHolder.position).getComposed_contents_id(),
								mAdapter.getPhoto_piece_info(viewHolder.position).getContents_id(),
								-1, -1, 2);
					}
					globalNaviActivity.startMyFragment(fragment);
				} else if(id == 6) {
					/* 投稿タイムラインへ遷移 */
					FeedTimeLineFragment fragment = null;
					final int custom_album_id = mCustomAlbumId;
					// The header opens the timeline of posts about the album, and a photo row
					// opens the posts about that photo.
					if(viewHolder.row == 0) {
						// 写真ＣＭＳ
						fragment = FeedTimeLineFragment.createInstanceCustomAlbumPosted(true, custom_album_id);
					} else {
						// 写真単体
						fragment = FeedTimeLineFragment.createInstanceContentsPosted(true,
								mAdapter.getPhoto_piece_info(viewHolder.position).getComposed_contents_id(),
								mAdapter.getPhoto_piece_info(viewHolder.position).getContents_id());
					}
					globalNaviActivity.startMyFragment(fragment);

				} else if(id == 13) {

					/** マイページへ遷移 */
					MyPageFragment fragment = MyPageFragment.createInstance(mAdapter.getPhoto_album_info().getOwner_membership_number());
					((GlobalNaviActivity)getActivity()).startMyFragment(fragment);

				} else if (id == 12) {

					/* 購読誘導画面へ遷移 */
					InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("default");
					// Goes to the purchase prompt with "default" without checking the subscription
					// state.
					globalNaviActivity.startMyFragment(fragment);
				}
			}
		});

		// The field is assigned only at the end; the click listener reads mAdapter, not the local,
		// when a tap arrives later.
		mAdapter 	= adapter;
	}

	/**
	 * オプションメニュー生成
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		super.onCreateOptionsMenu(menu, inflater);

		// 所有者の場合のみ編集メニューを表示
		if (mAdapter != null && mAdapter.getPhoto_album_info() != null
				&& mAdapter.getPhoto_album_info().getOwner() == 1) {

			// The item is added only when album info has loaded and getOwner returns 1.
			// setHasOptionsMenu(true) is called only after a detail response, so the menu is built
			// once data is present.
			MenuItem item = menu.add(0, 0, 0, getString(R.string.menu_edit_playlist_custom_album_title));
			item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			item.setActionView(R.layout.view_module_music_menu_edit_playlist);
			// Clicks arrive on the action view itself. The edit screen is opened with the
			// custom_album_id from the loaded album info, not with mCustomAlbumId.
			item.getActionView().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					Timber.d("MyDebug: custom album id = %d", mAdapter.getPhoto_album_info().getCustom_album_id());

					// カスタムアルバム編集画面へ遷移
					PhotoCreateCustomAlbumFragment fragment = PhotoCreateCustomAlbumFragment.createInstance(
							mAdapter.getPhoto_album_info().getCustom_album_id());
					globalNaviActivity.startMyFragment(fragment);
				}
			});
		}
	}

	/**
	 * 写真ＣＭＳ詳細データを取得
	 */
	void getData() {

		/** アクセス要求中判定 */
		if(isRequesting) {

			Timber.d("Now requesting");

		} else {

			// The flag is set before the request is built; a call made while a request is pending
			// only logs.
			isRequesting = true;

			// リクエストを生成
			PhotoCustomAlbumDetailRequestBean request = new PhotoCustomAlbumDetailRequestBean();

			// 写真ＣＭＳ　ＩＤ
			request.setCustom_album_id(mCustomAlbumId);

			PhotoCustomAlbumDetailTask task = new PhotoCustomAlbumDetailTask();
			task.setListener(new PhotoCustomAlbumDetailTaskListener() {

				/**
				 * {@inheritDoc}
				 */
				@Override
				public void PhotoCustomAlbumDetailOnResponse(PhotoCustomAlbumDetailResponseBean bean) {

					try {

						// Success needs a non-null body, data and head and a result code starting
						// with "S"; any other response is dropped without a message, but the
						// finally block still runs.
						if(bean !=null && bean.getData() != null && bean.getHead() != null && bean.getHead().getResultCode().startsWith("S")) {

							// データ構築
							mAdapter.setData(bean.getData().getPhoto_album_info(), bean.getData().getPhotos(), subscriptionImagePath);

							// データ反映
							mAdapter.notifyDataSetChanged();

							// Tracking example: album 42 titled "Spring" gives the page name
							// "写真カスタムアルバム詳細/42/Spring", with "42" as the only parameter.
							isRequesting = false;

							// トラッキング送信
							TrackingManager.sharedInstance().track(String.format(
									"写真カスタムアルバム詳細/%d/%s",
									mCustomAlbumId,
									bean.getData().getPhoto_album_info().getTitle()),
									"写真カスタムアルバム詳細",
									new ArrayList<String>(Arrays.asList(String.valueOf(mCustomAlbumId))));
						}

					} catch (Exception e) {

						// An exception while building the data is only logged; the dialog is
						// hidden here and again in finally.
						hideProgressDialog();
						Timber.e(e, "PhotoAlbumDetailResponseBean");

					} finally {

						// For every response reaching this callback, the flag is cleared, the
						// dialog hidden and the options menu enabled, so onCreateOptionsMenu runs
						// again and can add the owner's edit item.
						isRequesting = false;

						hideProgressDialog();
						setHasOptionsMenu(true);
					}
				}

				/**
				 * {@inheritDoc}
				 */
				@Override
				public void PhotoCustomAlbumDetailOnException(Exception e) {

					// The exception and maintenance callbacks hide the dialog through the activity
					// and clear the flag, but leave the options menu off before showing the error
					// or maintenance screen.
					globalNaviActivity.hideProgressDialog();

					isRequesting = false;

					showError(e);
				}

				/**
				 * {@inheritDoc}
				 */
				@Override
				public void PhotoCustomAlbumDetailOnMentenance(BaseResponseBean bean) {

					globalNaviActivity.hideProgressDialog();

					isRequesting = false;

					showMaintain(bean);
				}
			});

			if (!(task instanceof AsyncTask)) {
				task.execute(request);
			} else {
				AsyncTaskInstrumentation.execute(task, request);
			}

			// Shown after the task starts and hidden in each of the three callbacks.
			showProgressDialog(getString(R.string.search_result_server_progress));
		}
	}

	private void getSubScriptionImageData() {
		GetSubscriptionImageData getSubscriptionImageData = new GetSubscriptionImageData();
		// The value 3 is passed to GetSubscriptionImageData as it is. The callback stores the path
		// before calling getData, so setData receives it.
		getSubscriptionImageData.getData(3, new GetSubscriptionImageData.GetSubscriptionImageDataListener() {
			@Override
			public void onGetSubscriptionImageDataResult(String imagePath) {
				subscriptionImagePath = imagePath;
				getData();
			}
		});
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void reloadLayout() {

		super.reloadLayout();

		// Clearing mAdapter lets initAdapter pass its guard and build a new adapter and decoration
		// on the existing RecyclerView. The menu stays off until a detail response turns it on,
		// and getData is skipped if a request is already pending.
		mAdapter = null;

		initAdapter();

		setHasOptionsMenu(false);

		getData();
	}

	///////////////////////////////////////////////////////////////////////////
	// 以下、カスタムアルバムメニュー実装部
	///////////////////////////////////////////////////////////////////////////

	/**
	 * 写真ポップアップメニュー
	 *
	 * @param view
	 *            ポップアップメニュー生成元ビュー
	 */
	void showTrackListMenu(View view) {
		// The popup is inflated from menu_photo_player and anchored to the tapped view.
		createPopupMenu(R.menu.menu_photo_player, view);
	}

	/**
	 * ポップアップメニュー生成
	 *
	 * @param menuRes
	 *            生成するポップアップメニュー
	 * @param srcView
	 *            生成必要とするView
	 */
	private void createPopupMenu(int menuRes, View srcView) {

		PopupMenu 	popup;

		popup = new PopupMenu(globalNaviActivity, srcView);
		popup.getMenuInflater().inflate(menuRes, popup.getMenu());
		// This fragment is the listener, so each selection arrives at onMenuItemClick.
		popup.setOnMenuItemClickListener(this);
		popup.show();
	}

	/**
	 * ポップアップメニュータップ処理
	 *
	 * @param item
	 *            タップが発生したポップアップメニュー
	 */
	@Override
	public boolean onMenuItemClick(MenuItem item) {

		int itemId = item.getItemId();
		// Only the add-to-custom-album item is handled and consumed; any other item returns false.
		if (itemId == R.id.photo_menu_play_screen_add_custom_album) {
			// カスタムアルバムに追加
			Timber.d("MyDebug : カスタムアルバムに追加");

			BaseV4Fragment.OnSubscriptionResponseListener 	listener = new BaseV4Fragment.OnSubscriptionResponseListener() {
				@Override
				public void onResponse(boolean subscribeState) {

					if (subscribeState == true) {
						// 購読済

						final int customAlbumId = mAdapter.getPhoto_album_info().getCustom_album_id();
						// mPosition was stored when the popup was opened, and the subscription
						// callback reads it later. Subscribers go to the album selection screen
						// with this photo's composed contents and contents IDs; others go to the
						// purchase prompt with "postcollection".
						final int composedContentsId = mAdapter.getPhoto_piece_info(mPosition).getComposed_contents_id();
						final int contentsId = mAdapter.getPhoto_piece_info(mPosition).getContents_id();
						Timber.d("MyDebug: NewVer: contentsId = %d, composedContentsId = %d", contentsId, composedContentsId);

						PhotoSelectCustomAlbumFragment fragment = PhotoSelectCustomAlbumFragment.createInstance(composedContentsId, contentsId);
						globalNaviActivity.startMyFragment(fragment);

					} else {
						// 未購読
						InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("postcollection");
						((GlobalNaviActivity)getActivity()).startMyFragment(fragment);
					}
				}
			};
			getSubscriptionData(listener);

			return true;
		}

		return false;
	}
}

/*
 * Shows a paged, optionally genre-filtered list of live streams, and opens a detail or billing
 * screen when an item is tapped. On first view creation it sets up the list and paging state and
 * checks the user's subscription level. Non-members then fetch a subscription image path, and
 * after that the first page is requested. getData sends each page request built from offset and
 * dispNum, the response callback fills or extends the adapter and moves offset to the adapter's
 * item count, and the scroll listener asks for the next page once the last row is visible.
 * isRequesting blocks a second page request while one is pending, and bkGenreList remembers the
 * last filter so that a changed filter restarts paging from zero.
 */
package com.brinoren.sfs.tenant.module.live.fragment.renewal;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.chromecast_sender_sdk_android.ChromeCastManager;
import com.brinoren.chromecast_sender_sdk_android.cast.exceptions.TransientNetworkDisconnectionException;
import com.brinoren.sfs.libapi.bean.renewal.data.live;
import com.brinoren.sfs.libapi.bean.request.LiveListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.GenreListResponseBean;
import com.brinoren.sfs.libapi.bean.response.LiveListResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.task.LiveListTask;
import com.brinoren.sfs.libapi.task.listener.LiveListTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.view.ProgressBarForActivity;
import com.brinoren.sfs.tenant.module.genrelist.fragment.GenreListFragment;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.live.activity.LiveTopActivity;
import com.brinoren.sfs.tenant.module.live.adapter.LiveTopListRecyclerAdapter;
import com.brinoren.sfs.tenant.module.renewal.common.GetSubscriptionImageData;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

//================================================================================
//
//	ライブ一覧画面
//
//================================================================================
public class LiveTopCompatFragment extends BaseV4Fragment implements LiveListTaskListener {

	public static String FRAGMENT_TAG = LiveTopCompatFragment.class.getSimpleName();

	private View rootView;
	private LiveTopActivity me;
	private ProgressBarForActivity progress;
	/**
	 * Set once by initAdapter, and a non-null value makes initAdapter return early.
	 */
	private LiveTopListRecyclerAdapter mAdapter;
	private LiveListResponseBean responseBean;

	/** 日付フォーマット */
	private SimpleDateFormat sdf;
	/** 端末タイムゾーンのサーバー時間 */
	private String serverTime;

	/**
	 * コンストラクタ
	 * @param genre ジャンルListBeanのkey_info(idとnameのみ）
	 */
	public static LiveTopCompatFragment createInstance(final GenreListResponseBean.key_info genre) {

		// With a genre, genreList gets a one-entry map from that genre's key id to its name, so
		// getData filters by it. With null, genreList is left untouched.
		final LiveTopCompatFragment f = new LiveTopCompatFragment();
		if (genre != null) {
			f.genreList = new HashMap<Integer, String>() {
				{put( genre.getKey_id(), genre.getKey_nm());
			}};
		}
		return f;
	}

	/** ライブ詳細動画種別 無料 */
	public static final int LIVE_TYPE_FREE = 0;

	/** ライブ詳細動画種別 リクエストなしで再生可能 */
	public static final int LIVE_TYPE_NON_BILLING = 1;

	/** ライブ詳細動画種別 リクエストが必要な再生 */
	public static final int LIVE_TYPE_REQ_BILLING = 2;

	/** ライブ詳細動画種別 最大 */
	public static final int LIVE_TYPE_MAX = 2;

	/** ライブ詳細ユーザータイプ 非会員 */
	public static final int MEMBER_TYPE_FREE = 0;
	/** ライブ詳細ユーザータイプ 会員 */
	public static final int MEMBER_TYPE_PAID = 1;

	/** グローバルナビアクティブボタンID 取得 */
	public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.contents_button_layout;

	/** ロード中フラグ */
	private boolean isRequesting = false;

	/** 表示数 */
	private int dispNum;
	/** 取得開始インデックス */
	private int offset;

	/** メンバーレベル(有料判定) */
	private int membership;

	@Override
	public int getActiveGlobalNaviButtonId() {
		return ACTIVE_GLOBAL_NAVI_BUTTON_ID;
	}

	private GlobalNaviActivity globalNaviActivity;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The hosting activity must be a GlobalNaviActivity or this cast fails, and every later
		// progress dialog, navigation and analytics call goes through this reference.
		globalNaviActivity = (GlobalNaviActivity) getActivity();
		// Chromecast
		mCastManager = ChromeCastManager.getInstance();
		// The cast manager is prepared here so that onCreateOptionsMenu can bind the cast button
		// to it.
		mCastManager.castInit(this.getActivity());
		//----------------------------------------
		// Google Analysticsへの送信集計用のView名となる情報を送信
		//----------------------------------------
		TrackingManager.sharedInstance().track("ライブ一覧", "ライブ一覧");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Any exception during setup is logged and swallowed. If it happens before inflation,
		// rootView stays null and null is returned.
		try {
			super.onCreateView(inflater, container, savedInstanceState);

			dispDefaultActionBar(getString(R.string.live_title));
			// ActionBar
			setHasOptionsMenu( true );	// メニューバーOption用
			Timber.d("onCreateView rootView :: " + this.rootView);
			// A kept rootView means the view is being recreated, so setup is skipped and the
			// existing list is reused. A fresh fetch happens only when isRefineCancelFlag is
			// false, and the flag is then set back to true so that later returns do not refetch.
			if(rootView != null) {
				// 絞り込み画面から戻った場合は再取得
				if (!isRefineCancelFlag) {
					getData(true);
					isRefineCancelFlag = true;
				}
				return rootView;
			} else {

				rootView = inflater.inflate(R.layout.fragment_module_live_top, container, false);
			}

			// initObjects and initAdapter look up views in rootView, so they must run after
			// inflation.
			initObjects();
			initAdapter();

			SfsModuleManager.getInstance().isLoadedWithException(SfsModuleSignature.Live);

			// 日付フォーマット
			 sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
			 dispNum = this.getResources().getInteger(R.integer.live_top_list_num);
			 offset = 0;
			 // Level 0 equals MEMBER_TYPE_FREE until the subscription check answers.
			 userMemberLevel = 0;
			 subscriptionImagePath = "";

			 // The membership check runs last because its callbacks call getData, which needs
			 // dispNum, offset and the subscription image path set above, and the list response
			 // formats its server date with sdf.
			 getUserMemberLevel();

			 globalNaviActivity.sendAnalytics( "ライブ");

		}catch(Exception e){
			e.printStackTrace();
			BLog.e(getClass().getName(), e);
		}
		return rootView;
	}

	// ===ここから上下にスクロールしたときの処理=== //
	private boolean loadingFlag = true;
	/**
	 * Total item count reported by the server. A value of 0 means it is not yet known, so
	 * getData's all-fetched check does not apply.
	 */
	private int totalDataCount;
	/**
	 * Adapter item count at the moment the scroll listener last saw a page arrive; it is reset to
	 * 0 when the filter changes.
	 */
	private int previousTotalDataCount = 0;

	/**
	 * Builds one page request from offset and dispNum, applies the genre filter along with its
	 * title and tracking, then starts LiveListTask. The result arrives in liveListOnResponse or in
	 * one of the error callbacks, and each of them clears isRequesting.
	 */
	private void getData(boolean showProgress) {
			// Only one list request runs at a time: a call made while one is pending is dropped,
			// not queued.
			if (isRequesting) {
				return;
			}

			isRequesting = true;
			LiveListRequestBean req = new LiveListRequestBean();

			// 返却時の取得開始インデックス
			req.setStart_no(offset);
			// 返却時の取得件数
			req.setCount(dispNum);

			// With a filter, the request carries every selected genre key. Without one, the
			// request has no key ids and only the title label is reset.
			if (genreList != null) {
				Integer[] arr = new Integer[genreList.size()];
				Timber.d("arr :: " + arr);
				// toArray fills the pre-sized array, so arr holds the keys in genreList's
				// iteration order.
				arr = genreList.keySet().toArray(arr);
				req.setKey_ids(arr);

				// A changed filter restarts paging: the start number, offset and both counts go
				// back to 0, so the response replaces the list instead of appending to it.
				if (checkRefineCheck()){
					req.setStart_no(0);
					offset = 0;
					totalDataCount = 0;
					previousTotalDataCount = 0;
				}

				//マルチジャンルの場合該当ジャンル分の名前 表示
				TextView genreUnit =  rootView.findViewById( R.id.refine_search_type_title );

				// es is built from the same map as arr, so index i pairs each key in arr with its
				// name in es.
				List<Map.Entry<Integer, String >> es = new ArrayList<Map.Entry<Integer, String>>(genreList.entrySet());
				// One genre shows its name, several genres show a shared multi-genre label, and an
				// empty map shows the plain search-results label.
				if (es.size() == 1) {
					genreUnit.setText(es.get(0).getValue());
				} else if (es.size() > 1) {

					genreUnit.setText(getString(R.string.contents_genre_multi_selected));

				} else {
					genreUnit.setText(getString(R.string.narrow_items_search_results));
				}

				StringBuilder sb = new StringBuilder();
				ArrayList<String> trackingParams = new ArrayList<String>();
				for (int i = 0; i < arr.length; i++) {
					// Example: keys 3 and 7 named A and B build the screen name "/3/A/7/B" and the
					// parameters [3, A, 7, B].
					sb.append(String.format("/%d/%s", arr[i], es.get(i).getValue()));
					trackingParams.add(String.valueOf(arr[i]));
					trackingParams.add(es.get(i).getValue());
				}
				TrackingManager.sharedInstance().track(String.format("ライブ絞り込み%s", sb.toString()), "ライブ絞り込み", trackingParams);

			} else {

				TextView genreUnit =  rootView.findViewById( R.id.refine_search_type_title );
				genreUnit.setText(getString(R.string.narrow_items_search_results));

			}

			// The filter just sent is remembered so that the next call can tell whether it
			// changed.
			bkGenreList = genreList;

			// 全てのデータを取得した場合、RequestAPIをコールしない

			if (totalDataCount <= this.offset && totalDataCount > 0) {
				// Stops once offset has reached the reported total. For example, a total of 25
				// with offset 25 stops here, while a total of 0 (not yet known) never does.
				// isRequesting is cleared here because no callback will come.
				Timber.d("全てのデータを取得済");
				isRequesting = false;
				return;
			}


			// The task runs asynchronously and reports back through this fragment's
			// LiveListTaskListener methods.
			LiveListTask task = new LiveListTask();
			task.setListener(this);
			task.execute(req);

			// Only the refetch on returning to the screen passes true. The first load relies on
			// the dialog opened in getUserMemberLevel, and scroll loads show no dialog.
			if (showProgress) {
				globalNaviActivity.showProgressDialog(getString(R.string.search_result_server_progress));
			}
	}

	/**
	 * Filter used by the last getData call. It is null until the first call, which makes the first
	 * filtered call count as changed.
	 */
	private Map<Integer, String> bkGenreList = null;

	/**
	 * Returns true when there was no earlier filter, when the sizes differ, or when some earlier
	 * key is missing from genreList. Equal sizes with every old key present means the same key
	 * set. For example, {3,5} then {3,7} returns true at key 5, {3,5} then {5,3} returns false,
	 * and two empty maps return false. It is called only when genreList is non-null.
	 */
	private boolean checkRefineCheck() {

		// 更新があればTRUE
		boolean result = false;
		if(bkGenreList == null) {
			result = true;
		} else {
			if(bkGenreList.size() != genreList.size()) {
				result = true;
			} else {
				for(Integer i: bkGenreList.keySet()) {
					if(!genreList.containsKey(i)) {
						result = true;
						break;
					} else {
						result = false;
					}
				}
			}
		}
		return result;
	}


	private void initObjects(){
		{
			// Tapping the refine bar sets isRefineCancelFlag and opens the genre list screen
			// created for this fragment.
			View v = rootView.findViewById( R.id.refine_search_layout );
			v.setOnClickListener( new View.OnClickListener()   {
				@Override
				public void onClick(View v) {
					// 絞り込み画面
					isRefineCancelFlag = true;
					GenreListFragment f = GenreListFragment.createInstance(LiveTopCompatFragment.this);
					f.setFilterCategory(5);
					((GlobalNaviActivity)getActivity()).startMyFragment(f);
				}
			});
		}
		// The flag starts true, so returning to onCreateView does not refetch unless the flag is
		// cleared in between.
		isRefineCancelFlag = true;
	}

	private void initAdapter() {

		// Runs once per fragment instance; a non-null adapter returns early, so no second scroll
		// listener or divider is added.
		if (mAdapter != null) {
			return;
		}
		// Recyclerview
		RecyclerView myRecyclerView = (RecyclerView) rootView.findViewById(R.id.live_top_recyclerview);

		// LayoutManager
		mGridLayoutManager = new GridLayoutManager(getContext(), 1);
		// A one-span grid behaves as a single-column list. The scroll listener reads this
		// manager's item count and first visible position.
		myRecyclerView.setLayoutManager(mGridLayoutManager);
		myRecyclerView.addOnScrollListener(onScrollListener);

		// Adapter
		LiveTopListRecyclerAdapter adapter = new LiveTopListRecyclerAdapter(getContext());
		myRecyclerView.setAdapter(adapter);

		// ItemDecoration
		DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
		divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.webcontents_divider));
		myRecyclerView.addItemDecoration(divider);

		/** アイテムクリック時の処理 */
		adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter supplies the id: 1 opens the in-app billing prompt, 2 opens the live
				// detail for the tapped position, and any other id does nothing.
				if(id == 1L) {
					Timber.d("click ON_TAP_MRB_SECTION start :: ");
					InappbillingInduceFragment f = InappbillingInduceFragment.createInstance("default");
					((GlobalNaviActivity) getActivity()).startMyFragment(f);

				} else if (id == 2L) {
					Timber.d("click ON_TAP_DATA_SECTION start position :: " +  position);
					transitionLiveDetail(position);
				}
			}
		});

		this.mAdapter = adapter;
	}


	/**
	 * loadingFlag stays true while a page is pending and clears once the item count grows past
	 * previousTotalDataCount, or a page fails or adds nothing.
	 */
	private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			try{
				// The child count is the number of rows currently laid out on screen.
				int visibleItemCount = recyclerView.getChildCount();
				int totalCount = mGridLayoutManager.getItemCount();
				int firstVisiblePosition = mGridLayoutManager.findFirstVisibleItemPosition();

				// データを読み込み終わったら、previousTotalを更新
				if (loadingFlag == true && totalCount > previousTotalDataCount) {
					loadingFlag = false;
					previousTotalDataCount = totalCount;
				}
				Timber.d("getData for scroll start totalCount :: " +totalCount + " visibleCount :: " + visibleItemCount + " firstVisiblePosition :: " + firstVisiblePosition);

				// 次ページの読み込み
				if (!loadingFlag && totalCount == visibleItemCount+firstVisiblePosition) {

					// Reached when the last item is visible; for example, 20 items with 5 visible
					// rows starting at position 15 gives 5 + 15 = 20. loadingFlag is then set so
					// that further scroll events do not fire again until the next page grows the
					// count.
					getData(false);

					loadingFlag = true;

				}
			} catch (Exception e) {
				// Errors raised in a scroll event are logged and dropped, so scrolling continues.
				Timber.e(e, "onScrollListener");
			}
		}
	};



	/**
	 * Looks up the tapped item, normalises its viewing type, and opens the detail screen only for
	 * types 0 to 2.
	 */
	private void transitionLiveDetail(int position) {
		live bean = mAdapter.getLiveInfo(position);
		if(bean == null) {
			return;
		}

		if (Boolean.valueOf(false)) {

			debugSendLiveStrem();

			return;
		}

		if (bean != null) {
			int type = bean.getViewing_type();
			// A viewing type of -1 is treated as free (0). Anything else outside 0 to
			// LIVE_TYPE_MAX, such as 3 or -2, opens nothing.
			if(type == -1){
				type = 0;
			}

			if(type < LIVE_TYPE_FREE || type > LIVE_TYPE_MAX){
				return;
			}

			// FIXME:ライブ詳細生成処理
			LiveDetailCompatFragment f = LiveDetailCompatFragment.createInstance(bean.getContents_id(), bean.getThumbnail_url());
			globalNaviActivity.startMyFragment(f);
		}
	}

	private void debugSendLiveStrem() {

		MediaMetadata mediaMetadata = null;


			mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);

			// プラグインからの通知タイトル
			mediaMetadata.putString(MediaMetadata.KEY_TITLE, "ライブ再生テスト");

			// プラグインからの通知サブタイトル
			mediaMetadata.putString(MediaMetadata.KEY_SUBTITLE, "ライブ再生テストサブタイトル");

			// プラグインからの通知イメージ
			mediaMetadata.addImage(new WebImage(Uri.parse("https://www.google.com/images/srpr/logo5w.png")));

		JSONObject customData = new JSONObject();
		try {
			customData.put("data_type", "BGNLIVE");
		} catch (JSONException e) {
			Log.e("Json error","error" + e);
		}

		MediaInfo mSelectedVideoInfo = new MediaInfo.Builder("http://live-stream.example/i/stream_hls/master.m3u8")
				.setContentType("video/m3u8")
				.setStreamDuration(-1)
				.setStreamType(MediaInfo.STREAM_TYPE_LIVE)
				.setMetadata(mediaMetadata)
				.setCustomData(customData)
				.build();

			try {

				ChromeCastManager.getInstance().loadMedia(mSelectedVideoInfo,true, 0, new long[0]);
			} catch (TransientNetworkDisconnectionException e) {
				Timber.d("!!!! TransientNetworkDisconnectionException ChromeCastPalyerFragment#prepareRemoteMediaPlayer()");
				e.printStackTrace();
			} catch (Exception e) {
				Timber.d("!!!! NoConnectionException ChromeCastPalyerFragment#prepareRemoteMediaPlayer()");
				e.printStackTrace();
			}

	}
	/**
	 * Cast manager obtained in onCreate and handed to the menu's cast button.
	 */
	private ChromeCastManager mCastManager;

	/** ユーザーメンバーレベル */
	private int userMemberLevel ;
	/** 購読促進画像URL　*/
	private String subscriptionImagePath = "";

	/**
	 * Fills the list from one page. The first page (offset 0) replaces the adapter data together
	 * with the subscription image path, and later pages append. offset then becomes the adapter's
	 * item count, for example 20 after a 20-item first page, and that is the next start number.
	 */
	@Override
	public void liveListOnResponse(LiveListResponseBean response) {

		try {
			Date serverDateEpoch = response.getServerDate();
			serverTime = sdf.format(serverDateEpoch);
			if (mAdapter != null) {
				if (response != null) {

					if(response.getData() != null) {
						if(response.getData().getLive_info() != null) {
							live[] beans = response.getData().getLive_info();
							// getData compares offset against this reported total to decide when
							// to stop requesting.
							totalDataCount = response.getData().getTotal_count();
							Timber.d("liveListOnResponse totalDataCount :: " +totalDataCount);
							// The adapter receives the current member level with every page.
							mAdapter.setUserMemberLebel(userMemberLevel);

							if(beans.length > 0) {
								rootView.findViewById(R.id.live_top_recyclerview).setVisibility(View.VISIBLE);
								rootView.findViewById(R.id.live_top_textview_no_data).setVisibility(View.GONE);

								if (offset == 0) {
									mAdapter.setData(beans, subscriptionImagePath);
								} else {
									mAdapter.addData(beans);
								}
								offset = mAdapter.getDataCount();
								mAdapter.notifyDataSetChanged();
							} else {
								// An empty page clears loadingFlag so that the scroll listener can
								// request again.
								loadingFlag = false;
							}

							// An empty result on the first page hides the list and shows the
							// no-data text.
							if (offset == 0 && beans.length == 0) {
								showNoDataText();
							}
							mAdapter.notifyDataSetChanged();
						}

					}


				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			showError(e);
		} finally {
			// Runs on every outcome, so a failed or empty response never leaves getData blocked or
			// the dialog open.
			isRequesting = false;
			globalNaviActivity.hideProgressDialog();
		}
	}

	/**
	 * Clears both paging flags and the dialog so that the next scroll or return can retry, then
	 * shows the error.
	 */
	@Override
	public void liveListOnException(Exception exception) {
		exception.printStackTrace();
		isRequesting = false;
		loadingFlag = false;
		globalNaviActivity.hideProgressDialog();
		showError(exception);
	}

	@Override
	public void liveListOnMentenance(BaseResponseBean response) {
		// Same reset as the error path, followed by the maintenance message.
		isRequesting = false;
		loadingFlag = false;
		globalNaviActivity.hideProgressDialog();

		showMaintain(response);
	}

	private void getMembership() {

		RequestHelper.checkSubscriptionStatusInAppRequestBean(globalNaviActivity, new SubscriptionStatusInAppTaskListener() {
			@Override
			public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean response) {

				try {
					Timber.d("subscriptionStatusInAppOnResponse: %s", response.getData() != null && response.getData().getMbtc() != null);
					if (response.getData() != null && response.getData().getMbtc() != null) {
						membership = response.getData().getMbtc();
						Timber.d("subscriptionStatusInAppOnResponse: %s", response.getData().getMbtc());
					} else {
						membership = 0;
					}
				} catch (Exception e) {
					LiveTopCompatFragment.this.showError(e);
				}
			}

			@Override
			public void subscriptionStatusInAppOnException(Exception e) {
				Timber.e(e, "subscriptionStatusInAppOnException");
				me.showError(e);
			}

			@Override
			public void subscriptionStatusInAppOnMentenance(BaseResponseBean response) {
				Timber.d("subscriptionStatusInAppOnMentenance");
				me.showMaintain(response);
			}
		}, null);
	}

	private String createQueryParamWithToken() {
		//端末タイムゾーンからJSTへの変換
		long memberType = 0;
		if(membership == 0) {
			memberType = 0;
		}else{
			memberType = 1;
		}

		int timeZoneDiff = 32400;
		long currentTimeMillis = System.currentTimeMillis();
		long epocheSecond = currentTimeMillis/1000 + timeZoneDiff + 300;
		String queryParam = "";
		try {
			String join = String.format("%d/%d/YOUR_TOKEN_SALT", memberType, epocheSecond);
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			byte[] sha1Byte = md.digest(join.getBytes());
			String digestString = toEncryptedString(sha1Byte);
			String format = String.format("%d,%s", epocheSecond, digestString);
			queryParam = String.format("?usertype=%d&token=%s",memberType, format);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}


		return queryParam;
	}

	/**
	 * バイト列を16進文字列に変換
	 * @param byteData 変換するデータ
	 * @return 16進文字列
	 */
	private String toEncryptedString(byte[] byteData) {
		StringBuilder sb = new StringBuilder();
		for (byte b : byteData) {
			String temp = String.format("%02x", b);
			sb.append(temp);
		}
		return sb.toString();
	}

	/**
	 * Asks for the in-app subscription status and chains the first list load onto the answer.
	 * Non-members first fetch the subscription image path, members load directly, and the error
	 * and maintenance paths load anyway with the level unchanged.
	 */
	private void getUserMemberLevel() {
		RequestHelper.checkSubscriptionStatusInAppRequestBean(globalNaviActivity.getApplicationContext(), new SubscriptionStatusInAppTaskListener() {
			@Override
			public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean response) {
				try {
					// An answer that arrives after the fragment was detached is dropped, so no
					// list load starts.
					if (!isAdded()){
						Timber.d(" ---------------- subscriptionStatusInAppOnResponse() : isAdded() false ... ");
						return;
					}

					int member = 0;
					Timber.d("subscriptionStatusInAppOnResponse: %s", response.getData() != null && response.getData().getMbtc() != null);
					// A missing data block or member value counts as 0, the free level.
					if (response.getData() != null && response.getData().getMbtc() != null) {
						member = response.getData().getMbtc();
						Timber.d("subscriptionStatusInAppOnResponse: %s", response.getData().getMbtc());
					} else {
						member =  0;
					}

					if (userMemberLevel != member) {
						userMemberLevel = member;
					}

					//非会員の場合
					if(userMemberLevel == MEMBER_TYPE_FREE){
						// Only free users need the promotion image, which is attached to the first
						// page.
						getSubScriptionImageData();
					} else {
						getData(false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void subscriptionStatusInAppOnException(Exception e) {
				Timber.e(e, "subscriptionStatusInAppOnException");
				getData(false);
				showError(e);
			}

			@Override
			public void subscriptionStatusInAppOnMentenance(BaseResponseBean response) {
				Timber.d("subscriptionStatusInAppOnMentenance");
				getData(false);
				showMaintain(response);
			}
		}, null );
		// This dialog stays open through the chained getData(false) until a list response or error
		// callback hides it.
		globalNaviActivity.showProgressDialog(getString(R.string.search_result_server_progress));

	}


	/** 購読促進画像パス取得 */
	private void getSubScriptionImageData(){

		// The path is stored before getData runs so that the first page passes it to the adapter's
		// setData.
		new GetSubscriptionImageData().getData(6,
				new GetSubscriptionImageData.GetSubscriptionImageDataListener() {

					@Override
					public void onGetSubscriptionImageDataResult(String path) {
						subscriptionImagePath = path;

						getData(false);
					}
				});
	}

	/**
	 * Created in initAdapter and read by the scroll listener.
	 */
	private GridLayoutManager mGridLayoutManager = null;

	/**
	 * Swaps the list for the no-data text. liveListOnResponse makes the list visible again when a
	 * page has items.
	 */
	private void showNoDataText() {
		((RecyclerView)rootView.findViewById(R.id.live_top_recyclerview)).setVisibility(View.GONE);
		((TextView)rootView.findViewById(R.id.live_top_textview_no_data)).setVisibility(View.VISIBLE);
	}

	/**
	 * Adds the cast button, bound to mCastManager, and the search item; any failure is logged and
	 * ignored.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		try {
			// GlobalMenuの設定
			globalNaviActivity.setCastButtonMenuItem(menu, mCastManager);
			globalNaviActivity.setSearchMenuItem(menu);

		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Enables the options menu again once the activity exists, so onCreateOptionsMenu is called
	 * for this fragment.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// 探す機能
		setHasOptionsMenu(true);
	}
}

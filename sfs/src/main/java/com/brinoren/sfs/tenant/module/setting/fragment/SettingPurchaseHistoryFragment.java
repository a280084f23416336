/*
 * Shows the user's purchase history as a paged list and opens a detail screen when an item is
 * tapped. getPurchaseHistoryData asks for one page of mRecvCount items starting at mStartNoOffset.
 * productPurchaseListOnResponse turns that page into HistoryData rows, moves the offset forward,
 * and either replaces or appends the adapter data. onScroll asks for the next page once the last
 * row is on screen, and isRequesting keeps a second request from starting while one is pending.
 * The inflated view is kept when the view is recreated, and the static reload flag forces a
 * refetch from the start when that kept view is shown again.
 */
package com.brinoren.sfs.tenant.module.setting.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brinoren.sfs.libapi.bean.request.ProductPurchaseListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.ProductPurchaseListResponseBean;
import com.brinoren.sfs.libapi.bean.response.domain.IViewing_limit_user_info;
import com.brinoren.sfs.libapi.task.ProductPurchaseListTask;
import com.brinoren.sfs.libapi.task.listener.ProductPurchaseListTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.book.fragment.BookDetailV2Fragment;
import com.brinoren.sfs.tenant.module.music.fragment.MusicAlbumDetailFragment;
import com.brinoren.sfs.tenant.module.mypage.adapter.renewal.PurchaseHistoryListAdapter;
import com.brinoren.sfs.tenant.module.mypage.data.HistoryData;
import com.brinoren.sfs.tenant.module.vod.fragment.VodDetailFragment;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 設定 - 購入履歴
 *
 */
public class SettingPurchaseHistoryFragment extends BaseV4Fragment implements 
											ProductPurchaseListTaskListener,
											AbsListView.OnScrollListener,
											AdapterView.OnItemClickListener 
{

	private static final String TAG = "PurchaseHistory";

	private static final int CONTENTS_KIND_MOVIE = 1;					// ＜コンテンツ種別：動画＞
	private static final int CONTENTS_KIND_MUSIC = 2;					// ＜コンテンツ種別：音楽＞
	private static final int CONTENTS_KIND_BOOK = 5;					// ＜コンテンツ種別：書籍＞

	private static final int CONTENTS_STATE_SHOWING = 0;				// ＜配信状況：配信中＞
	private static final int CONTENTS_STATE_FINISHED = 1;				// ＜配信状況：配信終了＞

	/**
	 * When this is true at an onCreateView that reuses the kept view, the list is fetched again
	 * from offset 0. Every fetch started from onCreateView clears it afterwards.
	 */
	public static boolean phurchaseHistoryListReloadFlag = false;

	/**
	 * Kept after the first inflate so that later onCreateView calls return the same view, with its
	 * loaded rows and scroll position.
	 */
	private View rootView = null;

	private ListView mListView = null;
	/**
	 * Page size sent as the request count. It is read from a resource only when the view is first
	 * built.
	 */
	private int mRecvCount;
	/**
	 * Set when a request is sent and cleared by the callbacks; onScroll starts no new page while
	 * it is true.
	 */
	private boolean isRequesting = false;
	/**
	 * Number of rows received so far, which is also the start_no of the next request. A value of 0
	 * makes the next response count as a first page, so it replaces the adapter data.
	 */
	private int mStartNoOffset;
	/**
	 * Total count the server reported in the latest response; paging stops once mStartNoOffset
	 * equals it.
	 */
	private int mTotalCount;
	private ProductPurchaseListResponseBean.Purchase_info[] mPurchase_info;
	private PurchaseHistoryListAdapter mPurchaseHistoryAdapter;

	/**
	 * 自インスタンスを生成して返す
	 * @return  自インスタンス
	 */
	public static SettingPurchaseHistoryFragment createInstance(){
		SettingPurchaseHistoryFragment fragment = new SettingPurchaseHistoryFragment();

		return fragment;		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate( savedInstanceState );
	}

	/* (非 Javadoc)
	 *	本クラスのインスタンスをオープンする際のentry point.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		//-- ＜タイトル設定＞ 
		CompatActionBarHelper.setDefaultNoIndicator((GlobalNaviActivity) getActivity());
		CompatActionBarHelper.setTitle((GlobalNaviActivity) getActivity(), this.getString(R.string.mypage_name_p_history), -1);
		//-- リサイクル対策
		if( this.rootView != null ){
			if (phurchaseHistoryListReloadFlag) {
				// 購入履歴の再取得
				this.mStartNoOffset = 0;
				getPurchaseHistoryData();
				phurchaseHistoryListReloadFlag = false;
			}
			return this.rootView;
		}
		this.rootView = inflater.inflate(R.layout.fragment_module_purchase_history, container, false);
		this.rootView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.COL_HMENU_BASE));
		
		isRequesting = false;
		mRecvCount = getResources().getInteger(R.integer.member_history_recv_cnt);    // 取得件数（リソースから取得）
		mStartNoOffset = 0;
		mPurchaseHistoryAdapter = new PurchaseHistoryListAdapter(getActivity().getApplicationContext());
		mListView = (ListView) rootView.findViewById(R.id.purchaseHistoryListView);
		mListView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.COL_HMENU_BASE));
		mListView.setAdapter(mPurchaseHistoryAdapter);
		mListView.setOnItemClickListener(this);
		mListView.setOnScrollListener(this);

		((GlobalNaviActivity)getActivity()).sendAnalytics("マイページ/購入履歴");
		
		getPurchaseHistoryData();
		phurchaseHistoryListReloadFlag = false;
		
		return this.rootView;
	}
	
	/**
	 * 購入履歴の取得
	 */
	private void getPurchaseHistoryData()
	{
		// Builds a one-page request from the current offset. The offset moves only when the
		// response arrives, so a second call before then asks for the same page.
		ProductPurchaseListRequestBean bean = new ProductPurchaseListRequestBean();	// リクエストBean
		bean.setCount(mRecvCount);                               // 取得件数
		bean.setStart_no(mStartNoOffset);                        // 開始位置
		ProductPurchaseListTask task = new ProductPurchaseListTask();
		task.setListener(this);
		isRequesting = true;
		ProductPurchaseListRequestBean[] beans = { bean };
		// An AsyncTask is started through the New Relic instrumentation wrapper so the run is
		// traced; any other task uses its own execute.
		if (!(task instanceof AsyncTask)) {
			task.execute( beans );
		} else {
			AsyncTaskInstrumentation.execute( (AsyncTask) task, beans );
		}
		// Whichever listener callback runs closes this dialog.
		showProgressDialog(getString(R.string.search_result_server_progress));
	}

	/**
	 * <<購入履歴情報取得 正常時>> 非同期処理の応答処理を行う
	 *
	 * @param response
	 * @see com.brinoren.sfs.libapi.task.listener.ProductPurchaseListTaskListener#productPurchaseListOnResponse(com.brinoren.sfs.libapi.bean.response.ProductPurchaseListResponseBean)
	 */
	@Override
	public void productPurchaseListOnResponse(ProductPurchaseListResponseBean response) {
		Log.d(TAG, "ProductPurchaseListOnResponse");
		try {
			if( response != null ) {
				// 戻り値を設定するBeanの定義
				BaseResponseBean.HeadAttr head = response.getHead();
				if( head != null ) {
					String msg = head.getMessage();
					if( msg != null && !msg.isEmpty()) {
						Log.d( TAG, "msg:" + msg);
					}
					// レスポンスデータ部分
					ProductPurchaseListResponseBean.DataAttr data = response.getData();
					if( data != null ) {
						//-- 購入履歴 Purchase_info設定
						mPurchase_info = data.getPurchase_info();
						boolean cancel = false;
						int paySize = mPurchase_info.length;          // 情報総数
						List<HistoryData> resultData = new ArrayList<>();
						// This must be read before the offset is advanced below, because it
						// decides whether the page replaces or appends rows.
						boolean first = (mStartNoOffset == 0);        // 初回？
						this.mTotalCount = data.getTotal_count();     // 総件数
						mStartNoOffset += mPurchase_info.length;
						//-- 購入履歴情報がある場合
						if( paySize >= 1 ) {
							//-- 購入履歴設定
							for( int i = 0; i < paySize; i++ ) {
								HistoryData historyData = new HistoryData();
								historyData.setContents_id(mPurchase_info[i].getContents_id());
								historyData.setTitle(mPurchase_info[i].getProducts_nm());
								historyData.setPrice(mPurchase_info[i].getPriceWithSymbol());
								historyData.setBuyDate(mPurchase_info[i].getBuy_date());
								historyData.setPublish_end_flg(mPurchase_info[i].getPublish_end_flg());							// 配信終了フラグ
								historyData.setContents_kind(mPurchase_info[i].getContents_kind());									// コンテンツ種別
								// A row with no viewing-limit info gets an empty string and skips
								// getViewingLimitStr.
								if (mPurchase_info[i].getViewing_limit_user_info() != null) {
									historyData.setViewingLimit(getViewingLimitStr(mPurchase_info[i].getViewing_limit_user_info()));	// 視聴期限文字列
								} else {
									historyData.setViewingLimit("");
								}

								resultData.add(historyData);
							}
							// 続きのデータがあるか
							if (this.mTotalCount <= this.mStartNoOffset) {
								cancel = false;
							} else {
								cancel = true;
							}
							//-- 初回
							if (first){
								mPurchaseHistoryAdapter.setData(resultData, cancel);
							} else {
								mPurchaseHistoryAdapter.addData(resultData, cancel);
							}
							mPurchaseHistoryAdapter.notifyDataSetChanged();
							if (first) {
								// A first page also moves the list back to the top after the rows
								// are replaced.
								mListView.setSelectionAfterHeaderView();
							}
						}
							
						//-- データが0件の場合はメッセージを表示
						if( mStartNoOffset == 0 && paySize == 0 ) {
							showNoDataText();
						}
					}
				}
			}
			isRequesting = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This sits outside the try block, so the dialog closes even if the processing above
		// throws.
		hideProgressDialog();
	}

	/**
	 * 視聴期限の表示文字列を作成
	 */
	private String getViewingLimitStr(final IViewing_limit_user_info vlui) {
		// Returns an empty string when the info is null, when the type is neither 1 nor 2, or when
		// the date fails to parse.
		String retStr = "";

		if (vlui == null) {
			Timber.d("getViewingLimitStr: viewing_limit_user_info is null.");
			return retStr;
		}

		// day1 is parsed as text in yyyyMMddHHmm form and shown again as yyyy/MM/dd HH:mm; text
		// that does not match ends in the ParseException branch.
		@SuppressLint("SimpleDateFormat") final SimpleDateFormat input = new SimpleDateFormat("yyyyMMddHHmm");
		@SuppressLint("SimpleDateFormat") final SimpleDateFormat output = new SimpleDateFormat("yyyy/MM/dd HH:mm");

		if (vlui.getType() == 1) {		// 期間指定
			Context context = getContext();
			try {
				String limitDay = output.format(input.parse(String.valueOf(vlui.getDay1())));

				// With begin_view_flg 0 the label is followed by a formatted comment that takes
				// the limit date and day2. Otherwise the label is followed by the date alone.
				if (vlui.getBegin_view_flg() == 0) {	// 購入以降
					retStr = context.getString(R.string.vod_detail_viewing_limit)
							+ String.format(context.getString(R.string.vod_detail_viewing_limit_comment),
							limitDay, vlui.getDay2());
				} else {
					retStr = context.getString(R.string.vod_detail_viewing_limit)
							+ limitDay;
				}
			} catch (ParseException e) {
				Timber.e(e, "getViewingLimitStr");
			}
		} else if (vlui.getType() == 2) {
			// Type 2 shows a fixed no-limit text instead of a date.
			retStr = "無期限";
		}
		Timber.d("getViewingLimitStr: %s", retStr);

		return retStr;
	}
	
	/**
	 * <<購入履歴情報取得 例外発生時>> 非同期処理の応答処理を行う
	 * 
	 * @param e
	 * @see com.brinoren.sfs.libapi.task.listener.ProductPurchaseListTaskListener#productPurchaseListOnException(Exception)
	 */
	@Override
	public void productPurchaseListOnException(Exception e) {
		Log.d(TAG, "ProductPurchaseListOnException");
		try { 
			isRequesting = false;
			hideProgressDialog();
			showError(e);
			// After the error is shown, the list is replaced by the no-data text, even if rows had
			// already loaded.
			showNoDataText();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * <<購入履歴情報取得 メンテナンス時>> 非同期処理の応答処理を行う
	 * 
	 * @param response
	 * @see com.brinoren.sfs.libapi.task.listener.ProductPurchaseListTaskListener#productPurchaseListOnMentenance(BaseResponseBean)
	 */
	@Override
	public void productPurchaseListOnMentenance(BaseResponseBean response) {
		Log.d(TAG, "ProductPurchaseListOnMentenance");
		try {
			isRequesting = false;
			hideProgressDialog();
			showMaintain(response);
			// As on the exception path, any loaded rows are hidden and the no-data text is shown.
			showNoDataText();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * データ無し文字表示
	 */
	private void showNoDataText() {
		// Hides the list and shows the empty-state text, looking both up from rootView. Nothing in
		// this class switches them back.
		ListView listView = (ListView) rootView.findViewById(R.id.purchaseHistoryListView);
		listView.setVisibility(View.GONE);
		
		TextView textView = (TextView) rootView.findViewById(R.id.mypage_history_no_data_textview);
		textView.setVisibility(View.VISIBLE);		
	}

	/*
	 * (非 Javadoc)
	 * @see android.widget.AbsListView.OnScrollListener#onScroll(android.widget.AbsListView, int, int, int)
	 */
	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem, int visibleItemCount, final int totalItemCount) {
		try {
			// Before the first response both the offset and the total are 0, so no extra request
			// starts. Later, paging stops once every row the server reported has been received.
			if (!isRequesting && mStartNoOffset != mTotalCount) {
				// True when the last adapter row is on screen. For example, with rows 10 to 19
				// visible out of 20, 10 + 10 >= 20.
				if (firstVisibleItem + visibleItemCount >= totalItemCount) {
					if (mPurchaseHistoryAdapter != null) {
						getPurchaseHistoryData();
					} 
				} 
			}
		} catch (Exception e) {
			e.printStackTrace();
			hideProgressDialog();
		}
	}
	/*
	 * (非 Javadoc)
	 * @see android.widget.AbsListView.OnScrollListener#onScrollStateChanged(android.widget.AbsListView, int)
	 */
	@Override
	public void onScrollStateChanged(AbsListView arg0, int arg1) {
		// 特に処理なし
	}
	/*
	 * (非 Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> adapter, View arg1, int position, long id) {
		// Stays -1 when the row has no kind, so no branch below matches and the tap does nothing.
		int contentsKind = -1;	// コンテンツ種別
		if (((HistoryData) mPurchaseHistoryAdapter.getItem(position)).getContents_kind() != null) {
			contentsKind = ((HistoryData) mPurchaseHistoryAdapter.getItem(position)).getContents_kind();	// コンテンツ種別
		} 
		Integer canceled = ((HistoryData) mPurchaseHistoryAdapter.getItem(position)).getPublish_end_flg();	// 配信終了フラグ
		// An item whose publishing has ended shows an alert instead of opening a detail screen.
		if (canceled != null && canceled == CONTENTS_STATE_FINISHED) {	// 配信終了
			showAlert(getString(R.string.mypage_history_publish_end));
			return;
		}
		// 動画/音楽/書籍 ⇒ 詳細画面へ
		if(contentsKind == CONTENTS_KIND_MOVIE ||
		   contentsKind == CONTENTS_KIND_MUSIC ||
		   contentsKind == CONTENTS_KIND_BOOK) {
			int contentsId = ((HistoryData)mPurchaseHistoryAdapter.getItem(position)).getContents_id();
			final GlobalNaviActivity naviActivity = ((TenantApplication) getActivity().getApplication()).getGlobalNaviInstance();
			// The final else with return is needed so that fragment is definitely assigned, even
			// though the outer check already limits the kind to these three values.
			final BaseV4Fragment fragment;	//　画面遷移
			if (contentsKind == CONTENTS_KIND_MOVIE) {	//　動画詳細
				fragment = VodDetailFragment.createInstance(contentsId);
			} else if (contentsKind == CONTENTS_KIND_MUSIC) {	//　音楽詳細
				fragment = MusicAlbumDetailFragment.createInstance(contentsId);
			} else if (contentsKind == CONTENTS_KIND_BOOK) {	//　書籍詳細
				fragment = BookDetailV2Fragment.createInstance(contentsId);
			} else {
				return;
			}
			// The detail fragment is pushed onto the global navigation activity with state loss
			// allowed. TopActivity is then brought forward; CLEAR_TOP with SINGLE_TOP finishes the
			// activities above an existing TopActivity and reuses that instance.
			naviActivity.startMyfragmentCommitAllowingStateLoss(fragment, TenantApplication.TASK.ETC);
			
			Intent intent = new Intent(getActivity().getApplication(), TopActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}
	}
}

/*
 * Purchase history list that loads pages from the server as the user scrolls. onCreate sets up the
 * adapter and fetches the first page. Each response turns Purchase_info entries into HistoryData
 * rows, appends them, moves mStartNoOffset forward by the number received and records the total.
 * onScroll asks for the next page when the last row is visible, no request is running and the
 * offset has not reached the total. Tapping a row opens a detail fragment in the global navigation
 * activity, chosen by content kind, then brings TopActivity forward. Errors and maintenance hide
 * the list and show the no-data text.
 */
package com.brinoren.sfs.tenant.module.setting.activity.renewal;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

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
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.book.fragment.BookDetailV2Fragment;
import com.brinoren.sfs.tenant.module.music.fragment.MusicAlbumDetailFragment;
import com.brinoren.sfs.tenant.module.mypage.adapter.ProductPurchaseHistoryAdapter;
import com.brinoren.sfs.tenant.module.mypage.data.HistoryData;
import com.brinoren.sfs.tenant.module.vod.fragment.VodDetailFragment;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SettingPurchaseHistoryActivity extends ModuleBaseActivity implements ProductPurchaseListTaskListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
	/**
	 * Tag for the Log.d calls in the listener callbacks.
	 */
	private static final String TAG = "PurchaseHistory";
	
	// コンテンツ状態 - 利用可能(配信中)
	private static final int CONTENTS_STATE_SHOWING = 0;
	// コンテンツ状態 - 利用可能(期限切れ)
	private static final int CONTENTS_STATE_FINISHED = 1;
    // コンテンツ種別種別 - Movie
    private static final int CONTENTS_KIND_MOVIE = 1;
    // コンテンツ種別種別 - Music
    private static final int CONTENTS_KIND_MUSIC = 2;
	// コンテンツ種別 - 書籍
	private static final int CONTENTS_KIND_BOOK = 5;

	// 一回のリクエストで受け取るヒストリーの最大数
	private int mRecvCount;
	// リクエスト位置
	private int mStartNoOffset;
	// ヒストリーがこれ以上ない場合の総数
	private int mTotalCount;
	// 取得したヒストリー
	private ProductPurchaseListResponseBean.Purchase_info mPurchase_info[];
	private ProductPurchaseHistoryAdapter mPurchaseHistoryAdapter;
	private ListView mListView;
	/**
	 * Set when a page request starts and cleared by the callbacks. onScroll checks it, so repeated
	 * scroll events at the bottom do not start overlapping requests.
	 */
	private boolean isRequesting;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_purchase_history);
		initialize();

		//初期データ取得
		getPurchaseHistoryData();
	}
	private void initialize(){
		//カスタムタイトルを表示
		ActionBarHelper.setDefaultNoIndicator(this);
		ActionBarHelper.setTitle(this, getResources().getString(R.string.mypage_name_p_history), -1);
		
		isRequesting = false;
		// Page size is read from resources, and an offset of 0 requests the first page.
		mRecvCount = getResources().getInteger(R.integer.member_history_recv_cnt);
		mStartNoOffset = 0; 
		
		// The adapter keeps rows from every page received, and nothing here clears it.
		mPurchaseHistoryAdapter = new ProductPurchaseHistoryAdapter(getApplicationContext(),0);
		mListView = (ListView) findViewById(R.id.purchaseHistoryListView);
		mListView.setAdapter(mPurchaseHistoryAdapter);
		mListView.setOnItemClickListener(this);
		mListView.setOnScrollListener(this);
		// GA解析
		sendAnalytics("マイページ/購入履歴");
	}

	/**
	 * Requests mRecvCount entries starting at mStartNoOffset. The activity is its own listener, so
	 * results arrive in productPurchaseListOnResponse, productPurchaseListOnException or
	 * productPurchaseListOnMentenance.
	 */
	private void getPurchaseHistoryData() {
		final ProductPurchaseListRequestBean bean = new ProductPurchaseListRequestBean();
		bean.setCount(mRecvCount);
		bean.setStart_no(mStartNoOffset);

		ProductPurchaseListTask task = new ProductPurchaseListTask();
		task.setListener(this);

		isRequesting = true;
		ProductPurchaseListRequestBean[] beans = {bean};
		if (!(task instanceof AsyncTask)) {
			task.execute(beans);
		} else {
			AsyncTaskInstrumentation.execute((AsyncTask) task, beans);
		}
		showProgressDialog(getString(R.string.search_result_server_progress));
	}

	@Override
	public void productPurchaseListOnResponse(ProductPurchaseListResponseBean response) {
		Log.d(TAG, "ProductPurchaseListOnResponse");
        try {
            if (response != null) {
                BaseResponseBean.HeadAttr head = response.getHead();

                if (head != null) {
                    // レスポンスメッセージ表示
                    String msg = head.getMessage();
                    if (msg != null && !msg.isEmpty()) {
                        Log.d(TAG, "msg:" + msg);
                    }
                    ProductPurchaseListResponseBean.DataAttr data = response.getData();
                    if (data != null) {
                        // Each response replaces the array, so it holds only the latest page.
                        mPurchase_info = data.getPurchase_info();
                        final int retCnt = mPurchase_info.length;
                        List<HistoryData> items = new ArrayList<HistoryData>();

                        mTotalCount = data.getTotal_count();
                        // The offset grows by the entries actually received. For example, with a
                        // page size of 20 and a total of 45 it goes 0, 20, 40, 45, and at 45 the
                        // equality check in onScroll stops further paging.
                        mStartNoOffset += mPurchase_info.length;

                        if (retCnt >= 1) {
                            HistoryData item = null;
                            for (int i = 0; i < retCnt; i++) {
                                item = new HistoryData();
                                item.setContents_id(mPurchase_info[i].getContents_id());
                                item.setTitle(mPurchase_info[i].getProducts_nm());
                                item.setPrice(mPurchase_info[i].getPriceWithSymbol());
                                item.setBuyDate(mPurchase_info[i].getBuy_date());
                                item.setPublish_end_flg(mPurchase_info[i].getPublish_end_flg());
                                item.setContents_kind(mPurchase_info[i].getContents_kind());

                                // A missing viewing limit becomes an empty string rather than
                                // null.
                                if (mPurchase_info[i].getViewing_limit_user_info() != null) {
                                    item.setViewingLimit(getViewingLimitStr(mPurchase_info[i].getViewing_limit_user_info()));
                                } else {
                                    item.setViewingLimit("");
                                }
                                items.add(item);
                            }

                            mPurchaseHistoryAdapter.addAll(items);
                            mPurchaseHistoryAdapter.notifyDataSetChanged();
                        }

                        // 購入履歴が一件もなかった場合の表示
                        if (mStartNoOffset == 0 && retCnt == 0) {
                            showNoDataText();
                        }
                    }
                }
            }
            // Reached for a null response, head or data as well, so those cases still let paging
            // continue.
            isRequesting = false;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when processing above threw, because the catch only prints the exception.
        hideProgressDialog();
	}

    /**
     * Builds the viewing-limit text. For type 1, day1 is read as a number in yyyyMMddHHmm form and
     * reformatted as yyyy/MM/dd HH:mm. When begin_view_flg is 0, the
     * vod_detail_viewing_limit_comment format is appended with that date and day2; otherwise only
     * the date follows the label. Type 2 gives the fixed unlimited text. Other types, or a parse
     * failure, return an empty string.
     */
    private String getViewingLimitStr(IViewing_limit_user_info viewing_limit_user_info) {
        String ret = "";

        if (viewing_limit_user_info == null) {
            Timber.d("getViewingLimitStr: viewing_limit_user_info is null.");
            return ret;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        if (viewing_limit_user_info.getType() == 1) {
            Context context = getBaseContext();

            String day1_str;
            try {
                day1_str = sdf2.format(sdf.parse(String.valueOf(viewing_limit_user_info.getDay1())));
                if (viewing_limit_user_info.getBegin_view_flg() == 0) {
                    ret = context.getString(R.string.vod_detail_viewing_limit)
                            + String.format(context.getString(R.string.vod_detail_viewing_limit_comment), day1_str, viewing_limit_user_info.getDay2());
                } else {
                    ret = context.getString(R.string.vod_detail_viewing_limit)
                            + day1_str;
                }
            }catch(ParseException e) {
                Timber.e(e, "getViewingLimitStr");
            }
        } else if (viewing_limit_user_info.getType() == 2)  {
            ret = "無期限";
        }
        Timber.d("getViewingLimitStr: %s", ret);
        return ret;
    }

	@Override
	public void productPurchaseListOnException(Exception e) {
		Log.d(TAG, "ProductPurchaseListOnException");
		try{
			isRequesting = false;
			hideProgressDialog();
			// The no-data text hides the whole list, including pages already loaded.
			showError(e);
			showNoDataText();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	@Override
	public void productPurchaseListOnMentenance(BaseResponseBean response) {
		Log.d(TAG, "ProductPurchaseListOnMentenance");
		try{
			isRequesting = false;
			hideProgressDialog();
			showMaintain(response);
			showNoDataText();
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * Hides the ListView and shows the no-data TextView; nothing in this class makes the list
	 * visible again.
	 */
	private void showNoDataText() {
		//　no_data画面の表示
		ListView listView = (ListView)findViewById(R.id.purchaseHistoryListView);
		listView.setVisibility(View.GONE);
		//　「データなし」テキストを表示
		TextView textView = (TextView)findViewById(R.id.mypage_history_no_data_textview);
		textView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		try {
			if (isRequesting) {
				return;
			}
			
			// The equality check ends paging once every entry the server counted has been
			// received.
			if (mStartNoOffset == mTotalCount) {
				// ヒストリー取得完了
				return;
			}
	
			// True when the last visible row is the last row of the adapter. A list shorter than
			// the screen therefore also triggers a fetch.
			if (firstVisibleItem + visibleItemCount >= totalItemCount) {
				if (mPurchaseHistoryAdapter != null) {
					getPurchaseHistoryData();
				}
			}
		}catch(Exception e){
			e.printStackTrace();
			// An exception while starting a request hides any progress dialog already shown.
			hideProgressDialog();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// nop
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// A null kind stays -1, which matches none of the three kinds, so tapping such a row does
		// nothing unless its publishing has ended.
		int contents_kind = -1;		// 1:VOD、2:MUSIC、5:書籍
		if(mPurchaseHistoryAdapter.getItem(position).getContents_kind() != null) {
			contents_kind = mPurchaseHistoryAdapter.getItem(position).getContents_kind();
		}
		Integer publishEndFlg = mPurchaseHistoryAdapter.getItem(position).getPublish_end_flg();
		// The publish-end check comes first, so an ended item of any kind shows the alert and
		// opens nothing.
		if(publishEndFlg != null && publishEndFlg == 1){
			showAlert(getString(R.string.mypage_history_publish_end));
			return;
		}
		if(contents_kind == CONTENTS_KIND_MOVIE || contents_kind == CONTENTS_KIND_MUSIC || contents_kind == CONTENTS_KIND_BOOK){
			// グローバルナビゲーションを取得
			GlobalNaviActivity globalNaviActivity = ((TenantApplication) getApplication()).getGlobalNaviInstance();

			int contentsId = mPurchaseHistoryAdapter.getItem(position).getContents_id();
			Timber.d("SettingPurchaseHistoryActivity: contentsId = %d", contentsId);

			// 次の画面に提示する
			if(contents_kind == CONTENTS_KIND_MOVIE){
				// The detail fragment is committed in the global navigation activity under
				// TenantApplication.TASK.ETC, and it takes the content id of the tapped row.
				globalNaviActivity.startMyfragmentCommitAllowingStateLoss(
						VodDetailFragment.createInstance(contentsId), TenantApplication.TASK.ETC);
			}else if(contents_kind == CONTENTS_KIND_MUSIC){
				globalNaviActivity.startMyfragmentCommitAllowingStateLoss(
						MusicAlbumDetailFragment.createInstance(contentsId), TenantApplication.TASK.ETC);
			}else if(contents_kind == CONTENTS_KIND_BOOK){
				globalNaviActivity.startMyfragmentCommitAllowingStateLoss(
						BookDetailV2Fragment.createInstance(contentsId), TenantApplication.TASK.ETC);
			}
			// CLEAR_TOP with SINGLE_TOP reuses an existing TopActivity in the task and closes the
			// activities above it, this one included.
			Intent intent = new Intent(getApplication(), TopActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent); //トップに戻る遷移をしている
		}
	}

}

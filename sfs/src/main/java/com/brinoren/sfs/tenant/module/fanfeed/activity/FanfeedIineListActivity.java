/*
 * Shows the paged list of users who gave an iine to one feed article, and opens a tapped user's
 * profile. onCreate reads the article number and feed type from the parcelable detail model.
 * getFCTFeedIineList then requests GET_DATA_NUM rows starting at mStartPos, and its listener
 * appends them to an adapter that it creates on first use and advances mStartPos. onScroll
 * requests the next page once the end of the list is visible. isRequesting is shared by the
 * request, its callbacks, the scroll trigger and the profile navigation, so only one page request
 * runs at a time.
 */
package com.brinoren.sfs.tenant.module.fanfeed.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brinoren.sfs.libapi.bean.request.FCTFeedIineListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTFeedDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTFeedIineListResponseBean;
import com.brinoren.sfs.libapi.task.FCTFeedIineListTask;
import com.brinoren.sfs.libapi.task.listener.FCTFeedDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.FCTFeedIineListTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.view.ProgressBarForActivity;
import com.brinoren.sfs.tenant.module.fanfeed.adapter.FanfeedUserListAdapter;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedType;
import com.brinoren.sfs.tenant.module.fanfeed.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.fanfeed.mapper.FanfeedDetailModelMapper;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedDetailModel;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.Arrays;

import timber.log.Timber;

/**
 *
 * いいね一覧の表示を行います。
 * 
 *
 */
public class FanfeedIineListActivity extends ModuleBaseActivity implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
    /**
     * Extra key under which callers supply a parcelable FanfeedDetailModel; onCreate reads the
     * article number and feed type from it.
     */
    public static final String INTENT_PARAM_MODEL = "intent_param_model";

    /**
     * 0：他人
     */
    public static final int IINE_OWNER_OTHER = 0;
    /**
     * 1：自分
     */
    public static final int IINE_OWNER_SELF = 1;

    /**
     * Page size sent as the count of each request; the server's total_count, not this number,
     * decides when paging stops.
     */
    private static final int GET_DATA_NUM = 10;

    public static final String INTENT_PARAM_ARTICLE_NO = "intent_param_article_no";

    ListView mActivityListView;
    FanfeedUserListAdapter mFanfeedUserListAdapter;
    boolean isRequesting = false;
    Context mContext;

    /**
     * mStartPos is the start_no of the next request and grows by the number of rows each valid
     * page returns; mTotalCount is the server's total. Paging stops when the two are equal. For
     * example, a total of 23 with full pages gives start positions 0, 10 and 20, and then 23.
     */
    private int mStartPos = 0;
    private int mTotalCount = 0;
    private int mRecvdDataNum = 0;
    private int mArticle_no = -1;
    private ProgressBarForActivity mProgressBarForActivity;

    protected FanfeedDetailModel detailModel;
    private int receiveArticleNo;
    private FeedType mFeedType;

    public static Intent createIntent(Context context, int articleNo) {
        Intent intent = new Intent(context, FanfeedIineListActivity.class);
        intent.putExtra(INTENT_PARAM_ARTICLE_NO, articleNo);
        return intent;
    }

    /**
     * 画面作成時に呼ばれるメソッドです。
     * 
     * @param savedInstanceState 変更した状態時のデータです。
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_module_fanfeed_my_activity);
        ActionBarHelper.setDefaultNoIndicator(this);

        ActionBarHelper.setTitle(this, getResources().getString(R.string.fanfeed_detail_iine_list), -1);

        // The model must be in the intent; its article number and feed type are copied once here
        // and reused by every page request.
        detailModel = getIntent().getParcelableExtra(INTENT_PARAM_MODEL);
        receiveArticleNo = detailModel.articleNo();
        mFeedType = detailModel.feedType();

        mProgressBarForActivity = new ProgressBarForActivity(this);

        mActivityListView = (ListView) findViewById(R.id.mypage_activity_listView);
        // The progress bar is a non-selectable footer, added before any adapter is set. Because it
        // counts in totalItemCount, onScroll starts a load once the footer itself comes into view.
        mActivityListView.addFooterView(mProgressBarForActivity, null, false);
        mActivityListView.setOnItemClickListener(this);
        mActivityListView.setOnScrollListener(this);

        // The first page is requested at once. isRequesting is set inside the request, so scroll
        // events cannot start a second request until a callback clears it.
        getFCTFeedIineList();
    }

    /**
     * データがない旨のテキストを表示するメソッドです。
     */
    private void showNoDataText() {

        ListView listView = (ListView)findViewById(R.id.mypage_activity_listView);
        listView.setVisibility(View.GONE);

        TextView textView = (TextView)findViewById(R.id.mypage_activity_no_data_textView);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * 項目がクリックされたときに呼ばれるメソッドです。
     * 
     * @param parent アダプタビュー
     * @param view ビュー
     * @param position 位置
     * @param id ID
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //メンバーID取得
        FCTFeedIineListResponseBean.Iine_list_info data = (FCTFeedIineListResponseBean.Iine_list_info)mActivityListView.getItemAtPosition(position);

        // Rows with no data, such as the footer, and rows with no owner value end here; the null
        // check also keeps the Integer comparison below from unboxing null.
        if(data == null || data.getOwner() == null) {
            return;
        }

        if(data.getOwner() == IINE_OWNER_SELF) {
            // 自分の場合は画面遷移をしない。
            return;
        }

        // A missing membership id means there is no profile to open, so a short toast is shown
        // instead of navigating.
        if(data.getMembership_id() == null) {
            Toast.makeText(this, getString(R.string.fanfeed_member_deleted), Toast.LENGTH_SHORT).show();
            return;
        }

        if(data.getIcon()!= null && !data.getIcon().isEmpty()) {
        }

        //ユーザーページを表示
        navigateToUserPage(data);
    }

    /**
     * ユーザーのページに遷移します。
     * 
     * @param data 遷移先ユーザーデータです。
     */
    private void navigateToUserPage(FCTFeedIineListResponseBean.Iine_list_info data) {
        Timber.d("navigateToUserPage: isRequesting=%s", isRequesting);
        // A click while a page request is running is ignored, so navigation waits until the
        // current list response arrives.
        if (isRequesting) {
            return;
        }

        Intent intent = FanfeedOtherProfileActivity.createIntent(this, data.getMembership_id());
        startActivity(intent);
    }

    /**
     * ファンフィード詳細を接続(通信)するメソッドです。
     */
    private void getFCTFeedDetail() {
        MyFCTFeedDetailTaskListener tasklistener = new MyFCTFeedDetailTaskListener(this, mArticle_no);
        RequestHelper.requestFCTFeedDetail(mArticle_no, mFeedType, tasklistener);
    }

    /**
     * 画面スクロール時に呼ばれるメソッドです。
     * 
     * @param view ビュー
     * @param firstVisibleItem 画面表示されている項目の最初の項目番号
     * @param visibleItemCount 画面表示されている項目の個数
     * @param totalItemCount 全項目数
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 最後になったかどうか判定
        if (!isRequesting && mStartPos != mTotalCount && totalItemCount <= firstVisibleItem + visibleItemCount) {
            // Loads the next page only when no request is running, fewer rows than the server
            // total have arrived, and the footer is on screen. For example, with 10 rows plus the
            // footer, totalItemCount is 11, so firstVisibleItem 3 with 8 visible triggers a load.
            // Before the first response both counters are 0, which keeps scrolling from
            // duplicating the initial request.
            mProgressBarForActivity.show();
            getFCTFeedIineList();
        }
    }

    /**
     * スクロール状態が変わった時に呼ばれるメソッドです。
     * 
     * @param view ビュー
     * @param scrollState スクロール状態
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    // リスト取得
    /**
     * いいね一覧の情報取得処理を行います。
     */
    private void getFCTFeedIineList() {
        isRequesting = true;
        FCTFeedIineListRequestBean mRequestBean = new FCTFeedIineListRequestBean();
        mRequestBean.setArticle_no(receiveArticleNo);
        // The feed type is sent as the enum's ordinal, so the declaration order of the FeedType
        // constants is the value the server receives.
        mRequestBean.setFeed_type(mFeedType.ordinal());
        mRequestBean.setStart_no(mStartPos);
        mRequestBean.setCount(GET_DATA_NUM);
        FCTFeedIineListTask task = new FCTFeedIineListTask();
        task.setListener(new MyFCTIineListTaskListener());
        FCTFeedIineListRequestBean[] requestBeans = {mRequestBean};
        // An AsyncTask is started through the New Relic instrumentation wrapper instead of
        // directly; both paths run the same single request bean.
        if (!(task instanceof AsyncTask)) {
            task.execute(requestBeans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
        }
    }

    /**
     * 「FCTFeedIineListTaskListener」を実装したクラスです。
     */
    private class MyFCTIineListTaskListener implements FCTFeedIineListTaskListener {
        @Override
        public void FCTFeedIineListOnResponse(FCTFeedIineListResponseBean _b) {
            //リクエスト完了
            isRequesting = false;
            // The flag and progress bar are reset before the response is checked, so a failed or
            // incomplete reply still lets the next scroll retry.
            mProgressBarForActivity.hide();
            // Success means a head message exists and does not start with "E". Any other response
            // only ends the request here.
            if (_b != null && _b.getHead() != null && _b.getHead().getMessage() != null && _b.getHead().getMessage().startsWith("E") == false) {

                FCTFeedIineListResponseBean.DataAttr _d = _b.getData();

                // All three parts must be present; otherwise nothing is added and both counters
                // keep their values.
                if (_d != null && _d.getIine_list_info() != null && _d.getTotal_count() != null) {

                    FCTFeedIineListResponseBean.Iine_list_info[] _dataAll = _d.getIine_list_info();
                    mTotalCount = _d.getTotal_count();

                    // アクセスが完了したとして、リクエスト開始位置をずらす
                    mStartPos += _dataAll.length;

                    //リクエスト完了
                    isRequesting = false;

                    // アダプタがまだ生成されていない場合、新たに生成してリストに設定
                    if (mFanfeedUserListAdapter == null) {
                        // The adapter is created when the first valid page arrives, so the list
                        // has no adapter until then.
                        mFanfeedUserListAdapter = new FanfeedUserListAdapter(FanfeedIineListActivity.this, ((TenantApplication)getApplication()).getRequestQueue());
                        mActivityListView.setAdapter(mFanfeedUserListAdapter);
                    }
                    // Rows are appended, not replaced, because each page continues after the rows
                    // already shown.
                    mFanfeedUserListAdapter.addData(Arrays.asList(_dataAll));
                    mFanfeedUserListAdapter.notifyDataSetChanged();
                    mProgressBarForActivity.hide();
                }
            }
        }

        @Override
        public void FCTFeedIineListOnException(Exception _e) {
            //リクエスト完了
            isRequesting = false;
            mProgressBarForActivity.hide();
            // Errors and maintenance replies only end the request. mStartPos is unchanged, so the
            // next scroll trigger asks for the same page again.
            showError(_e);
        }

        @Override
        public void FCTFeedIineListOnMentenance(BaseResponseBean _b) {
            //リクエスト完了
            isRequesting = false;
            mProgressBarForActivity.hide();
            showMaintain(_b);
        }

    }

    /**
     * Handles a feed detail response. A successful head message and a non-null feed type lead to
     * mapping the data into a FanfeedDetailModel and opening the detail screen for that type.
     */
    private class MyFCTFeedDetailTaskListener implements FCTFeedDetailTaskListener {

        Activity activity;
        int article_no;

        public MyFCTFeedDetailTaskListener(Activity activity, int article_no) {
            super();
            this.activity = activity;
            this.article_no = article_no;
        }

        @Override
        public void FCTFeedDetailOnResponse(FCTFeedDetailResponseBean _b) {
            if (_b != null && _b.getHead() != null && _b.getHead().getMessage() != null && _b.getHead().getMessage().startsWith("E") == false) {
                // feed_type使用
                FCTFeedDetailResponseBean.DataAttr _data = _b.getData();
                if (_data != null && _data.getFeed_type() != null) {
                    //デフォルトニックネームを取得
                    String defaultNickname = getString(R.string.fanfeed_owner_nickname);
                    FanfeedDetailModel model = FanfeedDetailModelMapper.transform(article_no, defaultNickname, _data);

                    //フィード種別に応じて、画面遷移
                    switch (FeedType.fromInteger(_data.getFeed_type())) {
                        case OFFICIAL:// オフェシャル
                            startActivity(FanfeedDetailOfficialActivity.createIntent(activity, model));
                            break;
                        case USER_MOVIE:// ムービー
                            startActivity(FanfeedDetailVodActivity.createIntent(activity, model));
                            break;
                        case USER_FREE_PHOTO:// 無料写真
                            startActivity(FanfeedDetailPhotoActivity.createIntent(activity, model));
                            break;
                        case USER_PHOTO:// 写真(一般ユーザー)
                            startActivity(FanfeedDetailPhotoActivity.createIntent(activity, model));
                            break;
                    }
                }
            }
        }

        @Override
        public void FCTFeedDetailOnException(Exception _e) {
            // Errors and maintenance replies go to showError and showMaintain, and no screen
            // opens.
            showError(_e);
        }

        @Override
        public void FCTFeedDetailOnMentenance(BaseResponseBean _b) {
            showMaintain(_b);
        }
    }

}

/*
 * Lists the user's own feed activity in a paged ListView. Pages of GET_DATA_NUM items come from
 * FCTActivityListTask, and the next page is requested when scrolling reaches the footer. Tapping
 * an item stores its article number and feed type and runs the in-app billing subscription check.
 * On a successful purchase the feed detail is fetched, and the detail screen that matches its feed
 * type is opened. Paging and the subscription check share the isRequesting flag, so either one is
 * skipped while the other is in flight. Every listener path for the activity list clears the flag
 * and hides the progress indicators.
 */
package com.brinoren.sfs.tenant.module.mypage.activity;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brinoren.sfs.libapi.bean.request.FCTActivityListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTActivityListResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTFeedDetailResponseBean;
import com.brinoren.sfs.libapi.task.FCTActivityListTask;
import com.brinoren.sfs.libapi.task.listener.FCTActivityListTaskListener;
import com.brinoren.sfs.libapi.task.listener.FCTFeedDetailTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.view.ProgressBarForActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.FanfeedDetailMusicPlaylistActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.FanfeedDetailMusicTrackActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.FanfeedDetailOfficialActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.FanfeedDetailPhotoActivity;
import com.brinoren.sfs.tenant.module.fanfeed.activity.FanfeedDetailVodActivity;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedType;
import com.brinoren.sfs.tenant.module.fanfeed.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.fanfeed.mapper.FanfeedDetailModelMapper;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedDetailModel;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.mypage.adapter.MyPostActivityAdapter;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.Arrays;

import timber.log.Timber;

public class MyActivity extends ModuleBaseActivity
        implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

    public static final int FEED_TYPE_OFFICIAL = 0;
    public static final int ACTIVITY_TYPE_POST_ARTICLE = 0;
    public static final int ACTIVITY_TYPE_COMMENT_FOR_OTHER_ARTICLE = 1;
    public static final int ACTIVITY_TYPE_COMMENT_FOR_OTHER_COMMENT = 2;
    public static final int ACTIVITY_TYPE_IINE = 3;
    public static final int ACTIVITY_TYPE_COMMENT_FOR_MY_ARTICLE = 4;
    public static final int ACTIVITY_TYPE_COMMENT_FOR_MY_COMMENT = 5;
    public static final int ACTIVITY_TYPE_IINE_FOR_MY_ARTICLE = 6;

    // 取得データ数
    private static final int GET_DATA_NUM = 10;

    ListView mActivityListView;
    Context mContext;
    /**
     * Created lazily when the first valid page arrives. Until then the list has only its footer.
     */
    MyPostActivityAdapter myPostActivityAdapter;

    // 通信中フラグ
    boolean isRequesting = false;

    // トータル件数
    private int mTotalCount = 0;
    // 次に表示するデータの開始インデックス(API仕様)
    private int mNextStartPos = 0;

    // 記事No
    private int mArticle_no = -1;
    // フィードタイプ
    private int mFeedType = -1;

    /**
     * Added as a non-selectable list footer and shown only while a further page is loading.
     */
    private ProgressBarForActivity mProgressBarForActivity;

    /**
     * Looked up from SfsModuleManager in onCreate. Its onCreate and onDestroy are called from this
     * activity's own onCreate and onDestroy.
     */
    private SfsInappbillingModule inappbillingModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_fanfeed_my_activity);
        ActionBarHelper.setDefaultNoIndicator(this);
        ActionBarHelper.setTitle(MyActivity.this, getResources().getString(R.string.mypage_name_activity), -1);

        SfsModuleManager moduleMgr = SfsModuleManager.getInstance();
        inappbillingModule = (SfsInappbillingModule) moduleMgr.getModule(SfsModuleSignature.Inappbilling);
        inappbillingModule.onCreate(this);

        mProgressBarForActivity = new ProgressBarForActivity(this);

        mActivityListView = (ListView) findViewById(R.id.mypage_activity_listView);
        // The footer is added while no adapter is set, because the adapter is attached only when
        // the first page arrives. The final false keeps the footer out of item clicks.
        mActivityListView.addFooterView(mProgressBarForActivity, null, false);
        mActivityListView.setOnItemClickListener(this);
        mActivityListView.setOnScrollListener(this);

        // プログレスダイアログ表示(共通部品)
        showProgressDialog(getString(R.string.search_result_server_progress));

        // The first request uses start position 0 and sets isRequesting, so onScroll calls during
        // the initial load are ignored.
        getFCTActivityList();

        sendAnalytics("マイページ/アクティビティ");
    }

    /**
     * Called only when the first page comes back empty. It swaps the list for the no-data text,
     * which otherwise stays hidden.
     */
    private void showNoDataText() {
        ListView listView = (ListView) findViewById(R.id.mypage_activity_listView);
        listView.setVisibility(View.GONE);
        TextView textView = (TextView) findViewById(R.id.mypage_activity_no_data_textView);
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * getItemAtPosition returns the adapter's Activity_list_info for the tapped row. A deleted
     * post only shows a toast, and the stored article number and type are left unchanged.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        FCTActivityListResponseBean.Activity_list_info activity =
                (FCTActivityListResponseBean.Activity_list_info) mActivityListView.getItemAtPosition(position);
        // 投稿削除されている
        if (activity.getFeed_type() == null) {
            Toast.makeText(this, getString(R.string.mypage_activity_article_deleted), Toast.LENGTH_SHORT).show();
            return;
        }
        // 記事No
        mArticle_no = activity.getArticle_no();
        // フィードタイプ
        mFeedType = activity.getFeed_type();

        // 申し込み済みチェック
        navigateToFeedDetailIfPurchased();
    }

    // 申し込み済みチェックの後、投稿詳細へ遷移する
    private void navigateToFeedDetailIfPurchased() {
        Timber.d("navigateToFeedDetailIfPurchased: isRequesting=%s", isRequesting);
        if (isRequesting) {
            return;
        }

        if (inappbillingModule != null) {
            isRequesting = true;
            MyActivity myActivity = this;
            inappbillingModule.startAction(this, new SfsInappbillingModule.SimpleOnSubscriptionListener() {
                @Override
                public void onCheckSubscriptionStarted() {
                    super.onCheckSubscriptionStarted();
                    String message = ResourceHelper.getString((Context) myActivity, R.string.iab_check_subscription_progress);
                    MyActivity.this.showProgressDialog(message);
                }

                @Override
                public void onCheckSubscriptionFinished() {
                    super.onCheckSubscriptionFinished();
                    MyActivity.this.hideProgressDialog();
                }

                @Override
                public void onPurchaseSucceeded(Activity activity) {
                    Timber.d("onPurchaseSucceeded");
                    // Closes the activity passed to the callback, when there is one, before the
                    // detail request is made.
                    if( activity != null ){
                        activity.finish();
                    }
                    // The flag is cleared before the detail request, so that request does not
                    // block paging or a later tap.
                    isRequesting = false;
                    getFCTFeedDetail();
                }

                @Override
                public void onMaintenance(String dummy) {
                    Timber.d("onMaintenance");
                    isRequesting = false;
                    MyActivity.this.showMaintain(dummy);
                }

                @Override
                public void onException(Exception e) {
                    Timber.e(e, "onException");
                    isRequesting = false;
                    MyActivity.this.showError(e);
                }
            });
        }
    }

    // 投稿詳細取得
    private void getFCTFeedDetail() {
        // Reads mArticle_no and mFeedType at the time it runs, so it uses the item most recently
        // tapped. The listener keeps its own copy of the article number for building the model.
        MyFCTFeedDetailTaskListener listener = new MyFCTFeedDetailTaskListener(this, mArticle_no);
        RequestHelper.requestFCTFeedDetail(mArticle_no, FeedType.fromInteger(mFeedType), listener);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Stops while a request is in flight or once every item is loaded. The check stops once
        // mNextStartPos reaches or passes mTotalCount.
        if (isRequesting || mNextStartPos >= mTotalCount) {
            return;
        }
        // The view count includes the footer. For example, 10 rows plus the footer give
        // totalItemCount 11; with the first visible item at 5 and 6 visible, 11 <= 11 is true and
        // the next page loads.
        if (totalItemCount <= firstVisibleItem + visibleItemCount) {
            mProgressBarForActivity.show();
            getFCTActivityList();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * フィードのアクティビティを取得
     */
    private void getFCTActivityList() {

        // Set before the task starts, so onScroll and item taps are ignored until a callback
        // clears it.
        isRequesting = true;

        // リクエストBeanの生成
        FCTActivityListRequestBean request_bean = new FCTActivityListRequestBean();
        // The page starts where the loaded rows end. After two full pages the request asks for 10
        // items from position 20.
        request_bean.setStart_no(mNextStartPos);
        request_bean.setCount(GET_DATA_NUM);

        // FCTモジュールのリスト取得タスクの実行
        FCTActivityListTask api_task = new FCTActivityListTask();
        api_task.setListener(new MyFCTActivityListTaskListener());

        if(!(api_task instanceof AsyncTask)){
            api_task.execute(request_bean);
        }else {
            AsyncTaskInstrumentation.execute(api_task, request_bean);
        }
    }

    @Override
    protected void onDestroy() {
        Timber.d("onDestroy");
        super.onDestroy();

        if (inappbillingModule != null) {
            inappbillingModule.onDestroy(this);
        }
    }

    /**
     * フィードのアクティビティのAPI通信リスナー
     */
    private class MyFCTActivityListTaskListener implements FCTActivityListTaskListener {

        @Override
        public void FCTActivityListOnResponse(FCTActivityListResponseBean bean) {
            // A missing head or message, or a message starting with "E", counts as a failed
            // response. It ends the request silently, with no error screen and no empty-state
            // text.
            if (bean == null || bean.getHead() == null || bean.getHead().getMessage() == null || bean.getHead().getMessage().startsWith("E")) {
                isRequesting = false;
                mProgressBarForActivity.hide();
                hideProgressDialog();
                return;
            }
            // 取得したデータ
            FCTActivityListResponseBean.DataAttr data = bean.getData();
            if (data == null || data.getActivity_list_info() == null || data.getTotal_count() == null) {
                isRequesting = false;
                mProgressBarForActivity.hide();
                hideProgressDialog();
                return;
            }

            // The adapter is built only once, and later pages are appended to it.
            if (myPostActivityAdapter == null) {
                myPostActivityAdapter = new MyPostActivityAdapter(MyActivity.this);
                mActivityListView.setAdapter(myPostActivityAdapter);
            }

            // アクティビティリスト
            FCTActivityListResponseBean.Activity_list_info[] activityInfoList = data.getActivity_list_info();
            // The latest total from the server replaces the earlier one; an empty page ends
            // paging at the count already loaded.
            mTotalCount = activityInfoList.length == 0 ? mNextStartPos : data.getTotal_count();
            myPostActivityAdapter.addData(Arrays.asList(activityInfoList));
            myPostActivityAdapter.notifyDataSetChanged();
            mNextStartPos = mNextStartPos + activityInfoList.length;

            // 一度もデータを読み込んでいないとき
            if (mNextStartPos == 0 && activityInfoList.length == 0) {
                showNoDataText();
            }

            // Cleared last, after the adapter and positions are updated, so a new page request
            // sees the new start position.
            isRequesting = false;
            mProgressBarForActivity.hide();
            hideProgressDialog();
        }

        @Override
        public void FCTActivityListOnException(Exception e) {
            isRequesting = false;
            mProgressBarForActivity.hide();
            hideProgressDialog();
            // Paging state is left unchanged, so a later scroll retries from the same start
            // position.
            showError(e);
        }

        @Override
        public void FCTActivityListOnMentenance(BaseResponseBean bean) {
            isRequesting = false;
            mProgressBarForActivity.hide();
            hideProgressDialog();
            showMaintain(bean);
        }
    }

    /**
     * Holds the activity used to build intents and the article number captured when the detail
     * request was made. The response is handled with these values, not with the current fields.
     */
    private class MyFCTFeedDetailTaskListener implements FCTFeedDetailTaskListener {

        Activity activity;
        int article_no;
        public MyFCTFeedDetailTaskListener(Activity activity, int article_no) {
            this.activity = activity;
            this.article_no = article_no;
        }

        @Override
        public void FCTFeedDetailOnResponse(FCTFeedDetailResponseBean bean) {
            // データがなかった場合は何もしない
            if (bean == null || bean.getHead() == null
                    || bean.getHead().getMessage() == null || bean.getHead().getMessage().startsWith("E")) {
                return;
            }

            // 取得したデータ
            FCTFeedDetailResponseBean.DataAttr data = bean.getData();
            if (data == null || data.getFeed_type() == null) {
                return;
            }

            String nickname = getString(R.string.fanfeed_owner_nickname);
            // The mapper builds the detail model from the article number, the owner-nickname
            // string resource and the response data.
            FanfeedDetailModel model = FanfeedDetailModelMapper.transform(article_no, nickname, data);
            FeedType type = FeedType.fromInteger(data.getFeed_type());

            // Both photo types open the same photo detail screen. Any other feed type opens
            // nothing.
            switch (type) {
                case OFFICIAL: // 公式フィード
                    startActivity(FanfeedDetailOfficialActivity.createIntent(activity, model));
                    break;
                case USER_MOVIE: // ファンフィード 動画
                    startActivity(FanfeedDetailVodActivity.createIntent(activity, model));
                    break;
                case USER_MUSIC: // ファンフィード 音楽
                    startActivity(FanfeedDetailMusicTrackActivity.createIntent(activity, model));
                    break;
                case USER_PLAYLIST: // ファンフィード プレイリスト
                    startActivity(FanfeedDetailMusicPlaylistActivity.createIntent(activity, model));
                    break;
                case USER_FREE_PHOTO: // ファンフィード フォト(無料)
                    startActivity(FanfeedDetailPhotoActivity.createIntent(activity, model));
                    break;
                case USER_PHOTO: // ファンフィード フォト
                    startActivity(FanfeedDetailPhotoActivity.createIntent(activity, model));
                    break;
                default:
                    break;
            }
        }

        @Override
        public void FCTFeedDetailOnException(Exception e) {
            // No progress state needs resetting here, because isRequesting was cleared before this
            // request was made.
            showError(e);
        }

        @Override
        public void FCTFeedDetailOnMentenance(BaseResponseBean maintenance) {
            showMaintain(maintenance);
        }
    }
}

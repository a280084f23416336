/*
 * Lists the episodes of one book series in a ListView. onCreate reads the composed contents id
 * from the arguments. The first onCreateView inflates the layout, binds the in-app billing module,
 * starts a subscription status request that fills mbtc, wires the list to a BookEpisodeListAdapter
 * and then requests the series detail. The response hands the episode array to the adapter and
 * keeps the series info; an empty list, a failure or a maintenance reply hides the list and shows
 * a no-contents text. createViews has to run before getData because the response callback and
 * showNoContentsMessage use the adapter, list and rootView it prepares.
 */
package com.brinoren.sfs.tenant.module.book.fragment.renewal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brinoren.sfs.libapi.bean.request.BookSeriesDetailRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.BookSeriesDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.task.BookSeriesDetailTask;
import com.brinoren.sfs.libapi.task.listener.BookSeriesDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.util.SubscriptionUtil;
import com.brinoren.sfs.tenant.module.book.adapter.BookEpisodeListAdapter;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import timber.log.Timber;

/**
 * 作品エピソードリスト画面Fragmentクラス
 */
public class BookEpisodeListFragment extends BaseV4Fragment implements AdapterView.OnItemClickListener {

    /**
     * フラグメントタグ名
     */
    public static String FRAGMENT_TAG = BookEpisodeListFragment.class.getSimpleName();

    /**
     * Built from BookTopFragment's class name, giving the same string as the key of that name in
     * the detail fragment.
     */
    public static final String ARG_PARAM_HASH_TAG_ID = BookTopFragment.class.getName() + ".hash_tag_id";

    /**
     * Prefixed with this class's fully qualified name; createInstance writes it and onCreate reads
     * it.
     */
    public static final String BUNDLE_CONTENTS_ID = BookEpisodeListFragment.class.getName() + ".mComposedContentsId";

    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.contents_button_layout;

    /**
     * Boxed, so it stays null without arguments; getData sends it as the request's contents id.
     */
    private Integer mComposedContentsId;
    private Integer mContentId;
    private GlobalNaviActivity globalNaviActivity;
    private BookEpisodeListAdapter adapter;
    private SfsInappbillingModule inappbillingModule;

    private ListView list;

    private BookSeriesDetailResponseBean.DataAttr mDataAttr;
    private BookSeriesDetailResponseBean.BookSeriesDetailInfo mBookSeriesDetailInfo;
    private int mLoadCount = 0;

    private BookSeriesDetailResponseBean.BookEpisodeListInfo mBookEpisodeListInfo[];
    private BookSeriesDetailResponseBean.BookEpisodeListInfo mBookEpisode;
    private int selectedContentId = 0;
    private int selectedComposedContentsId = 0;
    private int currentMemberStatusLevel = 0;

    /**
     * 0 until the subscription status response sets it, and reset to 0 by any response lacking a
     * value; onItemClick checks it through SubscriptionUtil.isMember.
     */
    int mbtc;

    /**
     * インスタンス構築
     * @param contentsId
     * @return
     */
    public static BookEpisodeListFragment createInstance(int contentsId) {
        // Only the composed contents id is passed; this screen takes no member status level.
        BookEpisodeListFragment fragment = new BookEpisodeListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_CONTENTS_ID, contentsId);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundle.getInt yields 0 when the key is missing.
        if(getArguments()!=null) {
            mComposedContentsId = getArguments().getInt(BUNDLE_CONTENTS_ID);
        }

        // Throws if the host is not a GlobalNaviActivity; the billing module, adapter and
        // analytics all use this reference.
        globalNaviActivity = (GlobalNaviActivity)getActivity();

    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            super.onCreateView(inflater, container, savedInstanceState);
            // The view is built once per instance; later calls return it without repeating the
            // requests below.
            if (rootView != null) return rootView;

            // Inflated first because createViews and showNoContentsMessage look up their views
            // inside rootView.
            rootView = inflater.inflate(R.layout.activity_module_book_episode_list, container, false);

            inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
            inappbillingModule.onCreate(globalNaviActivity);

            // Runs in parallel with the series request; neither waits for the other.
            getCurrentMemberStatus();

            // Must precede getData so the adapter exists when the series response arrives.
            createViews();
            getData();

            // タイトル
            globalNaviActivity.sendAnalytics("\u96fb\u5b50\u66f8\u7c4d");

        } catch (Exception e) {
            // A failure anywhere above is only logged, and whatever rootView holds by then is
            // returned.
            e.printStackTrace();
            BLog.e(this.getClass().getName(), e);
        }
        return rootView;
    }

    /**
     * エピソードリストを表示
     */
    private void createViews() {


        list = (ListView) rootView.findViewById(R.id.book_episode_list);
        adapter = new BookEpisodeListAdapter(globalNaviActivity);
        list.setAdapter(adapter);
        // This fragment is the click listener, which is what lets onItemClick match parent against
        // list.
        list.setOnItemClickListener(this);


    }


    /**
     * リストクリックリスナ
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            if (parent == list) {
                // The episode is read from the adapter at the clicked position, so it reflects the
                // array last passed to setBookInfo.
                mBookEpisode =  adapter.getBookEpisodeListInfoAtIndex(position);

                selectedContentId = mBookEpisode.getContents_id();

                // A free episode, whose flag equals the character '1', or a member mbtc ends the
                // handler here; otherwise it falls through with only selectedContentId updated.
                if (mBookEpisode.getFree_flg().equals('1') || SubscriptionUtil.isMember(mbtc)) {
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Each successful response resets mbtc to 0 before copying a non-null getMbtc; exceptions and
     * maintenance leave mbtc untouched and show the base class's error or maintenance screen.
     */
    private void getCurrentMemberStatus() {
        RequestHelper.checkSubscriptionStatusInAppRequestBean(globalNaviActivity, new SubscriptionStatusInAppTaskListener() {
            @Override
            public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean bean) {
                mbtc = 0;
                if (bean != null && bean.getData() != null) {
                    if (bean.getData().getMbtc() != null) {
                        mbtc = bean.getData().getMbtc();
                    } else {
                        mbtc = 0;
                    }
                }
            }

            @Override
            public void subscriptionStatusInAppOnException(Exception ex) {
                Timber.e(ex, "subscriptionStatusInAppOnException");
                showError(ex);
            }

            @Override
            public void subscriptionStatusInAppOnMentenance(BaseResponseBean bean) {
                Timber.d("subscriptionStatusInAppOnMentenance");
                showMaintain(bean);
            }
        }, null);
    }


    private void getData() {
        int listNum = getResources().getInteger(R.integer.movie_top_list_num);
        BookSeriesDetailRequestBean params = new BookSeriesDetailRequestBean();
        params.setContents_id(mComposedContentsId);

        BookSeriesDetailTask task = new BookSeriesDetailTask();
        task.setListener(new BookSeriesDetailTaskListener() {
            @Override
            public void bookSeriesDetailOnResponse(BookSeriesDetailResponseBean bean) {

                // Without an adapter, which happens when view creation failed before createViews,
                // the response is dropped.
                if (adapter != null) {

                    if (bean != null && bean.getData() != null && bean.getData().getBook_episode_list_info() != null) {

                        mBookSeriesDetailInfo = bean.getData().getBook_series_detail_info();

                        // The adapter always receives the array, even an empty one, before the
                        // empty check below.
                        adapter.setBookInfo(bean.getData().getBook_episode_list_info());

                        if (bean.getData().getBook_episode_list_info().length == 0) {
                            showNoContentsMessage();
                        }
                    }
                }
            }

            @Override
            public void bookSeriesDetailOnException(Exception ex) {
                // Failures and maintenance replies both switch the screen to the no-contents text.
                showNoContentsMessage();
            }

            @Override
            public void bookSeriesDetailOnMentenance(BaseResponseBean bean) {
                showNoContentsMessage();
            }
        });
        // Runs the task through AsyncTaskInstrumentation.execute; the listener is called after it
        // completes.
        AsyncTaskInstrumentation.execute(task, params);
    }


    private void showNoContentsMessage() {

        // Replaces the list with the no-contents text; it needs list and rootView to be set, which
        // createViews and onCreateView ensure before the request starts.
        list.setVisibility(View.GONE);
        TextView text = (TextView) rootView.findViewById(R.id.book_series_list_text_no_contents);
        text.setText(getResources().getString(R.string.book_title_list_free_no_contents));
        text.setVisibility(View.VISIBLE);

    }

    @Override
    public int getActiveGlobalNaviButtonId() {
        return ACTIVE_GLOBAL_NAVI_BUTTON_ID;
    }



}

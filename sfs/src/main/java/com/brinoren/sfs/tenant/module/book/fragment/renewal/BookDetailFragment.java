/*
 * Shows one book series' detail screen. onCreate reads the composed contents id and a member
 * status level from the arguments. The first onCreateView binds the in-app billing module and
 * starts a subscription status request that fills mbtc. Each onViewCreated requests the series
 * detail for the composed id; a response with at least one episode stores the series info and an
 * episode array, then configures the RecyclerView. A tapped episode opens BookPlayerFragment
 * through the host GlobalNaviActivity when it is free or mbtc passes SubscriptionUtil.isMember.
 * Both requests answer asynchronously into fields the click handler reads, so mbtc is 0 until the
 * status response arrives.
 */
package com.brinoren.sfs.tenant.module.book.fragment.renewal;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.util.SubscriptionUtil;
import com.brinoren.sfs.tenant.module.book.adapter.BookDetailRecyclerAdapter;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 作品詳細画面Fragmentクラス
 */
public class BookDetailFragment extends BaseV4Fragment implements AdapterView.OnItemClickListener {

    /**
     * フラグメントタグ名
     */
    public static String FRAGMENT_TAG = BookDetailFragment.class.getSimpleName();

    /**
     * Built from BookTopFragment's class name, not this class's, so the key is the same string
     * that class name plus ".hash_tag_id" gives anywhere else.
     */
    public static final String ARG_PARAM_HASH_TAG_ID = BookTopFragment.class.getName() + ".hash_tag_id";

    /**
     * Argument keys are prefixed with this class's fully qualified name; createInstance writes
     * them and onCreate reads them back.
     */
    public static final String BUNDLE_CONTENTS_ID = BookDetailFragment.class.getName() + ".mComposedContentsId";

    public static final String BUNDLE_MEMBER_STATUS_ID = BookDetailFragment.class.getName() + ".currentMemberStatusLevel";

    /**
     * Resource id that getActiveGlobalNaviButtonId reports to the navigation host for this screen.
     */
    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.contents_button_layout;

    /**
     * Boxed, so it stays null when the fragment was created without arguments; getData sends it as
     * the request's contents id.
     */
    private Integer mComposedContentsId;
    private Integer mContentId;
    private GlobalNaviActivity globalNaviActivity;
    private BookDetailRecyclerAdapter adapter;
    private SfsInappbillingModule inappbillingModule;

    private ListView list;

    private BookSeriesDetailResponseBean.DataAttr mDataAttr;
    private BookSeriesDetailResponseBean.BookSeriesDetailInfo mBookSeriesDetailInfo;
    private int mLoadCount = 0;

    private BookSeriesDetailResponseBean.BookEpisodeListInfo mBookEpisodeListInfo[];
    private BookSeriesDetailResponseBean.BookEpisodeListInfo mBookEpisode;
    private int selectedContentId = 0;
    private int selectedComposedContentsId = 0;
    private int mCurrentMemberStatusLevel = 0;
    /**
     * Written only by the subscription status response and 0 until then, or when the response has
     * no data or no value; onItemClick passes it to SubscriptionUtil.isMember.
     */
    int mbtc;

    /**
     * インスタンス構築
     * @param contentsId
     * @param currentMemberStatusLevel
     * @return
     */
    public static BookDetailFragment createInstance(int contentsId, int currentMemberStatusLevel) {
        // Values go through the arguments Bundle rather than fields so the framework can hand them
        // back when it recreates the fragment.
        BookDetailFragment fragment = new BookDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_CONTENTS_ID, contentsId);
        bundle.putInt(BUNDLE_MEMBER_STATUS_ID, currentMemberStatusLevel);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt yields 0 for a missing key; with no arguments at all the id stays null and
        // the level keeps its default of 0.
        if(getArguments()!=null) {
            mComposedContentsId = getArguments().getInt(BUNDLE_CONTENTS_ID);
            mCurrentMemberStatusLevel = getArguments().getInt(BUNDLE_MEMBER_STATUS_ID);
        }

        // The host must be a GlobalNaviActivity, otherwise this cast throws; every later screen
        // action goes through this reference.
        globalNaviActivity = (GlobalNaviActivity)getActivity();

    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            super.onCreateView(inflater, container, savedInstanceState);
            // The inflated view is cached per instance, so billing setup, the status request and
            // the analytics call run only on the first view creation, while onViewCreated still
            // runs every time.
            if (rootView != null) return rootView;

            // The billing module comes from the SfsModuleManager singleton and is bound to the
            // host activity before the status request uses it.
            inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
            inappbillingModule.onCreate(globalNaviActivity);

            // Started before inflation; its answer lands in mbtc later, on its own schedule.
            getCurrentMemberStatus();

            // タイトル
            globalNaviActivity.sendAnalytics("\u96fb\u5b50\u66f8\u7c4d");

            rootView = inflater.inflate(R.layout.fragment_module_book_detail, container, false);
        } catch (Exception e) {
            // Any failure above is only logged; rootView may then be null, and a fragment whose
            // onCreateView returns null gets no view and no onViewCreated call.
            e.printStackTrace();
            BLog.e(this.getClass().getName(), e);
        }

        return rootView;
    }

    private View container;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // A fragment restored from saved state starts the series request as a fresh one does.
        container = view;

        // Runs on every view creation, so returning from the back stack requests the series detail
        // again.
        getData();


    }

    void createContents()
    {
        // Uses the view saved in onViewCreated, so this must only run after it, which holds
        // because only the series response calls it.
        RecyclerView recyclerView = (RecyclerView) container.findViewById(R.id.recycler_view);

        float density = getResources().getDisplayMetrics().density;

        // Gives every item zero offsets; each call to createContents adds another decoration to
        // the same RecyclerView.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();

                outRect.set(0,0,0,0);
            }
        });
        // A span count of 1 makes the grid lay items out as a single column.
        GridLayoutManager layoutmanager = new GridLayoutManager(getContext(), 1);
        recyclerView.setLayoutManager(layoutmanager);
    }



    public void dispAddCompCollectionDialog(final int imageId, final int seriesId, final int selectedPosition, final int currentMemberStatusLevel, final Bitmap bmp, final int position){
        Timber.d("dispAddCompCollectionDialog");
        // The progress dialog is hidden in all three callbacks below, so it closes whether the
        // status request succeeds, fails or reports maintenance.
        showProgressDialog(ResourceHelper.getString(getActivity(), R.string.iab_check_subscription_progress));

        RequestHelper.checkSubscriptionStatusInAppRequestBean(getActivity(), new SubscriptionStatusInAppTaskListener() {
            @Override
            public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean bean) {
                hideProgressDialog();
                int membership_number = bean.getData().getMbtc_membership_number();
                String  title = getResources().getString(R.string.music_add_collection_result_message);
            }

            @Override
            public void subscriptionStatusInAppOnException(Exception ex) {
                hideProgressDialog();
                Timber.e(ex, "subscriptionStatusInAppOnException");
            }

            @Override
            public void subscriptionStatusInAppOnMentenance(BaseResponseBean bean) {
                hideProgressDialog();
                Timber.d("subscriptionStatusInAppOnMentenance");
            }

        },null);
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
            // Only clicks from the list field are handled; a null episode at the position ends the
            // handler.
            if (parent == list) {
                mBookEpisode =  adapter.getBookEpisodeListInfoAtIndex(position);

                if (mBookEpisode == null) {
                    return;
                }
                // Recorded before the access check, so it holds the last tapped episode even when
                // the player is not opened.
                selectedContentId = mBookEpisode.getContents_id();

                // Opens the player if the episode's free flag equals the character '1' or the
                // stored mbtc is accepted by SubscriptionUtil.isMember; otherwise the tap has no
                // visible effect.
                if (mBookEpisode.getFree_flg().equals('1') || SubscriptionUtil.isMember(mbtc)) {
                    // The series name comes from mBookSeriesDetailInfo, which only the series
                    // response sets; a tap before that throws, and the catch below prints it and
                    // does nothing else.
                    BookPlayerFragment fragment = BookPlayerFragment.createInstance(
                            mBookEpisode.getContents_id(),
                            mComposedContentsId,
                            mBookEpisode.getBook_story_resid(),
                            mBookEpisode.getTitle(),
                            mBookSeriesDetailInfo.getName()
                    );

                    globalNaviActivity.startMyFragment(fragment);

                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each successful response first resets mbtc to 0 and then copies getMbtc only when the bean,
     * its data and the value are all non-null; exceptions and maintenance leave mbtc untouched and
     * show the base class's error or maintenance screen.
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

                // A response without data or without an episode list is ignored entirely, with no
                // message shown.
                if (bean != null && bean.getData() != null && bean.getData().getBook_episode_list_info() != null) {

                    // An empty list shows the no-contents message and returns before the series
                    // info or episode array is stored.
                    if (bean.getData().getBook_episode_list_info().length == 0) {
                        showNoContentsMessage();
                        return;
                    }

                    mBookSeriesDetailInfo = bean.getData().getBook_series_detail_info();


                    // The first episode is placed three times ahead of the full list; episodes [A,
                    // B] give [A, A, A, A, B].
                    List<BookSeriesDetailResponseBean.BookEpisodeListInfo> horizontallist = new ArrayList<BookSeriesDetailResponseBean.BookEpisodeListInfo>();
                    horizontallist.add(bean.getData().getBook_episode_list_info()[0]);
                    horizontallist.add(bean.getData().getBook_episode_list_info()[0]);
                    horizontallist.add(bean.getData().getBook_episode_list_info()[0]);

                    for(BookSeriesDetailResponseBean.BookEpisodeListInfo info:bean.getData().getBook_episode_list_info()){
                        horizontallist.add(info);
                    }

                    // The array is sized to the response length, three short of the list, so
                    // toArray allocates a new array of the list's size; for two episodes the
                    // presized length is 2 and the result has length 5.
                    mBookEpisodeListInfo = new BookSeriesDetailResponseBean.BookEpisodeListInfo [bean.getData().getBook_episode_list_info().length];
                    mBookEpisodeListInfo = horizontallist.toArray(mBookEpisodeListInfo);

                    // Runs only after the series info and episode array are stored.
                    createContents();
                }
            }

            @Override
            public void bookSeriesDetailOnException(Exception ex) {
                // Failures and maintenance replies both end in showNoContentsMessage.
                showNoContentsMessage();
            }

            @Override
            public void bookSeriesDetailOnMentenance(BaseResponseBean bean) {
                showNoContentsMessage();
            }
        });
        // Runs the task through AsyncTaskInstrumentation.execute; the listener methods above are
        // called once it completes.
        AsyncTaskInstrumentation.execute(task, params);
    }


    private void createViews() {
    }


    private void showNoContentsMessage() {
    }

    @Override
    public int getActiveGlobalNaviButtonId() {
        return ACTIVE_GLOBAL_NAVI_BUTTON_ID;
    }



}

/*
 * Shows one category of fan feed articles as a two-column staggered grid. Pages are fetched
 * through RequestHelper and merged into a FeedListInfoAdapter. The category, tab title, header
 * height, tag item and member come from the arguments set by the static factories. The first page
 * loads in onActivityCreated. Scrolling near the end fetches the page at nextStartNo.
 * Pull-to-refresh, and a resume after the view was torn down, reload from offset zero. One
 * isRequesting flag is shared by every load and by article deletion, so at most one request runs
 * at a time, and each response, error or maintenance callback clears it and stops the refresh
 * spinners.
 */
package com.brinoren.sfs.tenant.module.fanfeed.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.DeleteFCTFeedResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTFavoriteFeedListResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTMyFeedListResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTOfficialFeedListResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTTagFeedListResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTUserFeedListResponseBean;
import com.brinoren.sfs.libapi.task.listener.DeleteFCTFeedTaskListener;
import com.brinoren.sfs.libapi.task.listener.FCTFavoriteFeedListTaskListener;
import com.brinoren.sfs.libapi.task.listener.FCTMyFeedListTaskListener;
import com.brinoren.sfs.libapi.task.listener.FCTOfficialFeedListTaskListener;
import com.brinoren.sfs.libapi.task.listener.FCTTagFeedListTaskListener;
import com.brinoren.sfs.libapi.task.listener.FCTUserFeedListTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.ui.fragment.BaseFragment;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.fanfeed.adapter.FeedListInfoAdapter;
import com.brinoren.sfs.tenant.module.fanfeed.customview.FeedSwipeRefreshLayout;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedCategoryType;
import com.brinoren.sfs.tenant.module.fanfeed.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.fanfeed.mapper.FanfeedListInfoModelMapper;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedListInfoModel;
import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * ファンフィード記事一覧画面のフラグメント
 */
public class FeedListFragment extends BaseFragment implements FeedListInfoAdapter.OnClickItemListener, FeedListInfoAdapter.OnProfileClickListener, ObservableScrollViewCallbacks {

    /*
     * Log
     */
    public static final String TAG = FeedListFragment.class.getSimpleName();

    /** 一度に取得するデータ件数 */
    private static final int DEFAULT_GET_DATA_COUNT = 10;

    /** 取得データ開始番号 */
    private static final int DEFAULT_GET_DATA_START_NO = 0;

    /*
     * 引数
     */
    private static final String ARG_PARAM_FEED_LIST_TYPE = FeedListFragment.class.getName() + ".feed_list_type";
    /**
     * Every argument key is prefixed with the class name, so these entries cannot collide with
     * other keys in the same Bundle.
     */
    private static final String ARG_PARAM_ITEM_SEQ = FeedListFragment.class.getName() + ".item_seq";
    private static final String ARG_PARAM_HEADER_VIEW_HEIGHT = FeedListFragment.class.getName() + ".header_view_height";
    private static final String ARG_PARAM_TAB_NM = FeedListFragment.class.getName() + ".tab_nm";
    private static final String ARG_PARAM_MEMBERSHIP_ID = FeedListFragment.class.getName() + ".membership_id";
    /**
     * Category id sent with OFFICIAL requests; onCreate reads it with a default of -1 when no
     * factory stored it.
     */
    private static final String ARG_PARAM_CATGORY_ID = FeedListFragment.class.getName() + ".category_id";

    /**
     * Chosen in onCreate: a stored item seq other than -1 forces TAG; otherwise the serialized
     * type from the arguments is used. It must be non-null by the first load, because getData
     * switches on it.
     */
    private FeedCategoryType argFeedCategoryType;

    /**
     * Offset of the page most recently requested. setAllModelCycle adds the size of each non-empty
     * response to it to get nextStartNo; for example, startNo 0 with 10 models gives nextStartNo
     * 10.
     */
    private Integer startNo = DEFAULT_GET_DATA_START_NO; // 開始
    /**
     * Stays null until a non-empty page arrives. getDataNext copies it into startNo before asking
     * for the following page.
     */
    private Integer nextStartNo; // 次の開始
    /**
     * Page size sent with every request. getDataDefault resets it to DEFAULT_GET_DATA_COUNT.
     */
    private Integer count = DEFAULT_GET_DATA_COUNT; // 件数
    /**
     * Read with a default of -1, so an instance not built by createTagInstance holds -1 here, not
     * null.
     */
    private Integer argItemSeq;
    /**
     * Passed to the adapter. A non-zero value also hides the recycler's vertical scrollbar in
     * onCreateView.
     */
    private Integer headerViewHeight = 0; // ヘッダーの高さ
    private String argTabNm; // タブ名
    /**
     * These initial values are replaced in onCreate whenever arguments exist. getInt then yields 0
     * for a missing membership id and -1 for a missing category id.
     */
    private Integer argMembershipId = 0;
    private Integer argCategoryId = -1;

    /**
     * Taken from the host activity in onAttach. Only the feed listener is required; the profile
     * and scroll listeners stay null when the activity does not implement them.
     */
    private OnFeedSelectedListener onFeedSelectedListener;
    private OnProfileSelectedListener onProfileSelectedListenr;
    private OnScrollChangedListener onScrollChangedListener;

    /** adapter */
    private FeedListInfoAdapter feedListInfoAdapter;

    /** 表示列数（Horizontal） */
    private int feedHorizontalColumns = 2;

    /** タイトル */
    private TextView pageTitle;

    /** recyclerView */
    private ObservableRecyclerView feedRecyclerView;

    /** swipeRefreshLayout */
    private FeedSwipeRefreshLayout swipeRefreshLayout;

    /** swipeRefreshLayoutNoData */
    private FeedSwipeRefreshLayout swipeRefreshLayoutNoData;

    /**
     * Single gate shared by all loads and by deletion. Each request method returns at once while
     * it is true, sets it just before sending, and clears it in the response, error and
     * maintenance callbacks. A refresh or scroll during a request is therefore dropped, not
     * queued.
     */
    private boolean isRequesting = false;

    /**
     * Set when the view is destroyed and never set back to false in this class. After the first
     * view teardown, every onResume reloads the list.
     */
    private boolean isDestroy = false;

    /**
     * スクロール位置の変更をリスナーへ通知します。
     *
     * @param scrollY
     * @param firstScroll
     * @param dragging
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // Forwards the observable recycler's scroll position only when the host activity
        // implemented OnScrollChangedListener.
        if (onScrollChangedListener != null)
            onScrollChangedListener.onScrollChanged(scrollY, firstScroll, dragging);
    }

    /**
     * No action on touch down; only scroll position changes are passed on.
     */
    @Override
    public void onDownMotionEvent() {
    }

    /**
     * No action when a touch ends or is cancelled.
     */
    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    /**
     * Optional host callback that receives the recycler's scroll offset, picked up in onAttach by
     * an instanceof check.
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging);
    }

    /**
     * Fragmentのインスタンスを作成します。<br/>
     * Activityで本メソッドを使ってインスタンスを作成してください。
     *
     * @param feedListType fragmentに渡す表示タイプ
     * @return 作成されたfragmentインスタンス
     */
    public static FeedListFragment createNewInstance(FeedCategoryType feedListType, String tabNm, int viewHeight) {
        // No item seq is stored, so onCreate reads -1 and keeps this type. The membership id reads
        // back as 0 and the category id as -1.
        FeedListFragment feedListFragment = new FeedListFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM_FEED_LIST_TYPE, feedListType);
        args.putInt(ARG_PARAM_HEADER_VIEW_HEIGHT, viewHeight);
        args.putString(ARG_PARAM_TAB_NM, tabNm);
        feedListFragment.setArguments(args);

        return feedListFragment;
    }

    /**
     * Fragmentのインスタンスをカテゴリ指定で作成します。<br/>
     * Activityで本メソッドを使ってインスタンスを作成してください。
     *
     * @param feedListType fragmentに渡す表示タイプ
     * @return 作成されたfragmentインスタンス
     */
    public static FeedListFragment createNewInstance(FeedCategoryType feedListType, Integer categoryId, String tabNm) {
        // categoryId is unboxed by putInt, so passing null throws NullPointerException. No header
        // height is stored, so onCreate reads 0 and the scrollbar stays visible.
        FeedListFragment feedListFragment = new FeedListFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM_FEED_LIST_TYPE, feedListType);
        args.putInt(ARG_PARAM_CATGORY_ID, categoryId);
        args.putString(ARG_PARAM_TAB_NM, tabNm);
        feedListFragment.setArguments(args);

        return feedListFragment;
    }

    /**
     * Fragmentのインスタンスを会員ID指定で作成します。<br/>
     * Activityで本メソッドを使ってインスタンスを作成してください。
     *
     * @param feedListType fragmentに渡す表示タイプ
     * @param viewHeight 基準viewの高さ
     * @return 作成されたfragmentインスタンス
     */
    public static FeedListFragment createNewInstance(FeedCategoryType feedListType, String tabNm, int viewHeight, int membershipId) {
        // Used for the OTHER list. The membership id reaches getOtherFeedListData and selects
        // whose articles are requested.
        FeedListFragment feedListFragment = new FeedListFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM_FEED_LIST_TYPE, feedListType);
        args.putInt(ARG_PARAM_HEADER_VIEW_HEIGHT, viewHeight);
        args.putString(ARG_PARAM_TAB_NM, tabNm);
        args.putInt(ARG_PARAM_MEMBERSHIP_ID, membershipId);
        feedListFragment.setArguments(args);

        return feedListFragment;
    }

    /**
     * FragmentのインスタンスをFeedCategoryType.TAG用に作成します。<br/>
     * Activityで本メソッドを使ってインスタンスを作成してください。
     *
     * @param itemSeq itemSeq
     * @return 作成されたfragmentインスタンス
     */
    public static FeedListFragment createTagInstance(Integer itemSeq, String tabNm) {
        // Rejects null and anything below -1. A value of -1 passes, but onCreate treats -1 as "no
        // tag" and then uses the serialized TAG type anyway.
        if (itemSeq == null || itemSeq < -1) {
            throw new IllegalArgumentException("hash_tag_nm must not be empty.");
        }

        FeedListFragment feedListFragment = new FeedListFragment();

        Bundle args = new Bundle();
        // Stores TAG explicitly as well, so a -1 item seq still ends up as a TAG list.
        args.putSerializable(ARG_PARAM_FEED_LIST_TYPE, FeedCategoryType.TAG);
        args.putInt(ARG_PARAM_ITEM_SEQ, itemSeq);
        args.putString(ARG_PARAM_TAB_NM, tabNm);
        feedListFragment.setArguments(args);

        return feedListFragment;
    }

    /**
     * FragmentのインスタンスをFeedCategoryType.SELF用に作成します。<br/>
     * Activityで本メソッドを使ってインスタンスを作成してください。
     *
     * @return 作成されたfragmentインスタンス
     */
    public static FeedListFragment createMyInstance() {
        // No tab name is stored, so onCreateView hides the title and its divider. No header height
        // is stored either, so it reads 0.
        FeedListFragment feedListFragment = new FeedListFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM_FEED_LIST_TYPE, FeedCategoryType.SELF);
        feedListFragment.setArguments(args);

        return feedListFragment;
    }

    /**
     * The framework re-creates fragments through this no-argument constructor and restores state
     * from the arguments Bundle, which is why the factories put all state there.
     */
    public FeedListFragment() {
        // Required empty public constructor
        // 必ずデフォルトコンストラクターを作成してください。
    }

    @Override
    public void onAttach(Activity activity) {
        // Runs before onCreate, so the listeners are in place before any load callback can fire.
        super.onAttach(activity);

        // 親アクティビュティから呼び出し元をセットするためのメソッドを呼び出します。
        if (activity instanceof OnFeedSelectedListener) {
            onFeedSelectedListener = (OnFeedSelectedListener) activity;
        } else {
            // A host that does not implement OnFeedSelectedListener fails at attach time instead
            // of when an article is tapped.
            throw new IllegalStateException(String.format("%s must be implemented OnFeedSelectedListener", activity.getClass().getSimpleName()));
        }

        // Profile taps are silently ignored when the host lacks this interface, because onClicked
        // checks for null.
        if (activity instanceof OnProfileSelectedListener) {
            onProfileSelectedListenr = (OnProfileSelectedListener) activity;
        }

        if (activity instanceof OnScrollChangedListener) {
            onScrollChangedListener = (OnScrollChangedListener) activity;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds no menu items of its own. The setHasOptionsMenu call in onCreate is what makes the
        // framework call this method.
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Example: createTagInstance(5, name) stores 5, which differs from -1, so the type
            // becomes TAG. The null check always passes, since getInt returns a primitive that is
            // autoboxed.
            argItemSeq = getArguments().getInt(ARG_PARAM_ITEM_SEQ, -1);
            if (argItemSeq != null && argItemSeq != -1) {
                argFeedCategoryType = FeedCategoryType.TAG;
            } else {
                argFeedCategoryType = (FeedCategoryType) getArguments().getSerializable(ARG_PARAM_FEED_LIST_TYPE);
            }
            // Keys a factory did not set read as 0 for height and membership, null for the tab
            // name, and -1 for the category.
            headerViewHeight = getArguments().getInt(ARG_PARAM_HEADER_VIEW_HEIGHT);
            argTabNm = getArguments().getString(ARG_PARAM_TAB_NM);
            argMembershipId = getArguments().getInt(ARG_PARAM_MEMBERSHIP_ID);
            argCategoryId = getArguments().getInt(ARG_PARAM_CATGORY_ID, -1);
        }

        // Marks the fragment as taking part in the host's options menu, so onCreateOptionsMenu is
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_module_fanfeed_feed_list, container, false);

        // A non-empty tab name is shown, with the tag prefix string in front for TAG lists. An
        // empty or null name hides both the title and its divider.
        pageTitle = (TextView) view.findViewById(R.id.page_title);
        if (argTabNm != null && argTabNm.length() != 0) {
            if (argFeedCategoryType == FeedCategoryType.TAG) {
                pageTitle.setText(getResources().getString(R.string.fanfeed_tag_prefix) + argTabNm);
            } else {
                pageTitle.setText(argTabNm);
            }
        } else {
            pageTitle.setVisibility(View.GONE);
            view.findViewById(R.id.page_title_divider).setVisibility(View.GONE);
        }

        feedRecyclerView = (ObservableRecyclerView) view.findViewById(R.id.feedrecyclerview);

        // The recycler's own size does not depend on its content, so adapter changes do not force
        // a full relayout of it.
        feedRecyclerView.setHasFixedSize(true);

        // Two vertical spans. Moving items between spans closes the gaps that uneven item heights
        // leave after inserts and removals.
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        mLayoutManager.setReverseLayout(false);
        feedRecyclerView.setLayoutManager(mLayoutManager);

        // アニメーション設定
        DefaultItemAnimator animator = new DefaultItemAnimator();
        feedRecyclerView.setItemAnimator(animator);

        // The adapter starts empty and gets this fragment as both its item click listener and its
        // profile click listener. The cast requires the activity's Application to be a
        // TenantApplication, which supplies the shared request queue.
        feedListInfoAdapter = new FeedListInfoAdapter(getActivity(), new ArrayList<FanfeedListInfoModel>(), this, this, argFeedCategoryType, headerViewHeight, ((TenantApplication) getActivity().getApplication()).getRequestQueue());
        feedRecyclerView.setAdapter(feedListInfoAdapter);
        feedRecyclerView.setScrollViewCallbacks(this);
        // With a header height set, the vertical scrollbar is turned off.
        if (headerViewHeight != 0) {
            feedRecyclerView.setScrollbarFadingEnabled(true);
            feedRecyclerView.setVerticalScrollBarEnabled(false);
        }

        //プルダウン更新View
        swipeRefreshLayout = (FeedSwipeRefreshLayout) view.findViewById(R.id.refresh_fanfeed_list);

        swipeRefreshLayoutNoData = (FeedSwipeRefreshLayout) view.findViewById(R.id.refresh_fanfeed_list_no_data);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView and onViewCreated, so the views and listeners exist when the
        // first response arrives. It clears the adapter and passes no completion callback, so
        // there is no scroll to top.
        getData(argFeedCategoryType, startNo, count, argItemSeq, argMembershipId, argCategoryId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Infinite scroll: after each real scroll step it checks how close the visible range is to
        // the end and asks for the next page.
        feedRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Running sum of vertical deltas. It is used only for logging.
            int scrollY = 0;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                scrollY += dy;

                Log.d("onScrolled", "y=" + scrollY+", dy="+dy);

                super.onScrolled(recyclerView, dx, dy);

                // A zero dy also arrives after layout passes that did not come from scrolling.
                // Skipping it keeps a layout change from starting a page load.
                if (dy == 0) {
                    return;
                }

                int firstVisibleItem = 0;
                int visibleItemCount = 0;
                int totalItemCount = 0;

                // 現在のスクロールポジションを取得
                RecyclerView.LayoutManager m = recyclerView.getLayoutManager();
                // Reads the visible range for either grid type; the manager set in onCreateView is
                // the staggered one.
                if(recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    GridLayoutManager lm = (GridLayoutManager) recyclerView.getLayoutManager();
                    firstVisibleItem = lm.findFirstVisibleItemPosition();
                    visibleItemCount = lm.getChildCount();
                    totalItemCount = lm.getItemCount();

                } else if(recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {

                    // One slot per span. findFirstVisibleItemPositions fills the first visible
                    // position of each span, and only span 0 is used as the first visible item.
                    int[] iArray = new int[2];
                    StaggeredGridLayoutManager lm = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                    iArray = lm.findFirstVisibleItemPositions(iArray);

                    firstVisibleItem = iArray[0];
                    visibleItemCount = lm.getChildCount();
                    totalItemCount = lm.getItemCount();

                }

                Timber.d("onScrolled: first=%d, visible=%d, total=%d, isRequesting=%s", firstVisibleItem, visibleItemCount, totalItemCount, isRequesting);

                // リクエスト中じゃなければ表示位置から、データ読み込みのための閾値の判定して次のデータを取得
                if (!isRequesting) {

                    // Loads when the visible window reaches the end. Example: first 8, visible 4,
                    // total 12 gives 12 >= 12, so the next page is requested.
                    if (((firstVisibleItem + visibleItemCount) >= totalItemCount)) {
                        getDataNext();
                    }
                }
            }
        });

        // プルダウン更新
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // The OTHER list ignores pull refresh. Its spinner is left to whatever request is
            // already pending, and is stopped at once when none is.
            @Override
            public void onRefresh() {
                // コンテンツの更新処理
                if (argFeedCategoryType != FeedCategoryType.OTHER) {
                    // Other lists reload from offset zero; getDataDefault itself ignores the
                    // refresh while a request is running.
                    getDataDefault();
                } else if (!isRequesting) {
                    finishSwipeRefreshing();
                }
            }
        });

        // プルダウン更新
        swipeRefreshLayoutNoData.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Pull-down on the no-data layout reloads the same way as on the list layout, except
            // for OTHER lists.
            @Override
            public void onRefresh() {
                // コンテンツの更新処理
                if (argFeedCategoryType != FeedCategoryType.OTHER) {
                    getDataDefault();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Marks that the view was torn down, so the next onResume treats the fragment as returning
        // and reloads.
        isDestroy = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume after creation skips this, because onActivityCreated already loaded the
        // first page.
        if (isDestroy) {
            // 他人の投稿一覧以外はデータ再ロード
            if (argFeedCategoryType != FeedCategoryType.OTHER) {
                getDataDefault();
            }
        }
    }

    @Override
    public void onClicked(View view) {
        // Maps the tapped child view back to its adapter position to find the model. The model is
        // handed to the host as is.
        int position = feedRecyclerView.getChildAdapterPosition(view);
        FanfeedListInfoModel feedListInfoModel = feedListInfoAdapter.getItemAtPosition(position);

        if (onFeedSelectedListener != null) {
            onFeedSelectedListener.onFeedSelected(feedListInfoModel);
        }
    }

    @Override
    public void onClicked(FanfeedListInfoModel model) {
        // Profile taps reach the host only when the host implemented OnProfileSelectedListener.
        if (onProfileSelectedListenr != null) {
            onProfileSelectedListenr.onProfileSelected(model);
        }
    }

    /**
     * キャンセルされたクリックも記事選択として通知する
     * @param model
     */
    @Override
    public void onClickCanceled(FanfeedListInfoModel model) {
        // Same path as a normal article tap, so the host cannot tell the two apart.
        if (onFeedSelectedListener != null) {
            onFeedSelectedListener.onFeedSelected(model);
        }
    }

    /**
     * FeedListInfoAdapter.OnClickItemListener
     *
     * @param articleNo
     */
    @Override
    public void onDeleteIconClicked(final int articleNo) {
        // Nothing is deleted until the positive button of the confirmation dialog is pressed; the
        // negative button only closes it.
        Timber.d("onDeleteIconClicked: %d", articleNo);
        // 確認ダイアログ
        showConfirmDialog(
                getString(R.string.fanfeed_confirm_delete_feed_yes),
                getString(R.string.fanfeed_confirm_delete_feed_title),
                getString(R.string.fanfeed_confirm_delete_feed_message),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteMyFeed(articleNo);
                    }
                });
    }

    /**
     * Sorts by display order ascending and places entries with a negative order after all others.
     * Example: orders 3, -1, 1 sort to 1, 3, -1.
     */
    class FeedTagListComparator implements Comparator<FanfeedListInfoModel> {

        @Override
        public int compare(FanfeedListInfoModel o1, FanfeedListInfoModel o2) {

            if (o1.getDispOrder() < 0) {
                return 1;
            } else if(o2.getDispOrder() < 0) {
                return -1;
            } else {

                if(o1.getDispOrder() == o2.getDispOrder()) {
                    return 0;

                } else if(o1.getDispOrder() < o2.getDispOrder()) {
                    return -1;

                } else {
                    return 1;
                }
            }
        }
    }

    /**
     * Convenience overload: clears the list before adding, with no completion callback. Used for
     * the first load and the reload after deletion.
     */
    private void getData(FeedCategoryType feedCategoryType, Integer startNo, Integer count, Integer tagItemSeq, Integer membershipId, Integer categoryId) {
        getData(feedCategoryType, startNo, count, tagItemSeq, membershipId, categoryId, true);
    }

    /**
     * Adds the completion callback slot as null. getDataNext uses this overload with
     * addBeforeClear false to append.
     */
    private void getData(FeedCategoryType feedCategoryType, Integer startNo, Integer count, Integer tagItemSeq, Integer membershipId, Integer categoryId, boolean addBeforeClear) {
        getData(feedCategoryType, startNo, count, tagItemSeq, membershipId, categoryId, addBeforeClear, null);
    }

    private void getData(FeedCategoryType feedCategoryType, Integer startNo, Integer count, Integer tagItemSeq, Integer membershipId, Integer categoryId, boolean addBeforeClear, OnGetFeedCompletedCallback onGetFeedCompletedCallback) {
        Timber.d("getData: type=%s, startNo=%d, count=%d, itemSeq=%d, membershipId=%d, categoryId=%d, addBeforeClear=%s", feedCategoryType, startNo, count, tagItemSeq, membershipId, categoryId, addBeforeClear);

        // Routes to one request method per category. A type with no case does nothing, so no
        // request starts and isRequesting stays unchanged.
        switch (feedCategoryType) {
            case OFFICIAL:
                getOfficialFeedListData(startNo, count, categoryId, addBeforeClear, onGetFeedCompletedCallback);
                break;
            case USER:
                getUserFeedListData(startNo, count, addBeforeClear, onGetFeedCompletedCallback);
                break;
            case SELF:
                getMyFeedListData(startNo, count, addBeforeClear, onGetFeedCompletedCallback);
                break;
            case TAG:
                getTagFeedListData(startNo, count, tagItemSeq, addBeforeClear, onGetFeedCompletedCallback);
                break;
            case FAVORITE:
                getFavoriteFeedListData(startNo, count, addBeforeClear, onGetFeedCompletedCallback);
                break;
            case OTHER:
                getOtherFeedListData(startNo, count, membershipId, addBeforeClear, onGetFeedCompletedCallback);
                break;
            default:
                break;

        }
    }

    /**
     * データを取得
     */
    private void getDataDefault() {
        // While a page is loading the refresh would be dropped, so the offset stays as well.
        if (isRequesting) {
            return;
        }
        // Offset and page size go back to their defaults before the request. The callback scrolls
        // to the top only after a successful response has replaced the list.
        startNo = DEFAULT_GET_DATA_START_NO;
        count = DEFAULT_GET_DATA_COUNT;
        getData(argFeedCategoryType, startNo, count, argItemSeq, argMembershipId, argCategoryId, true, new OnGetFeedCompletedCallback() {
            @Override
            public void onCompleted() {
                Timber.d("onCompleted");
                // 先頭へスクロール
                feedRecyclerView.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * スクロール中のデータを取得
     */
    private void getDataNext() {
        // Guards the page size against null before it is passed on.
        if (count == null) {
            count = DEFAULT_GET_DATA_COUNT;
        }
        // startNo moves to nextStartNo before the category method checks isRequesting. The scroll
        // listener checks that flag first, so this only runs when no request is pending. Example:
        // after a first page of 10, this requests from offset 10 and appends.
        startNo = nextStartNo;
        Timber.d("getDataNext: startNo=%d, count=%d", startNo, count);
        getData(argFeedCategoryType, startNo, count, argItemSeq, argMembershipId, argCategoryId, false);
    }

    /**
     * オフィシャル記事 データ取得
     * @param startNo
     * @param count
     */
    private void getOfficialFeedListData(Integer startNo, Integer count, Integer categoryId, final boolean addBeforeClear, final OnGetFeedCompletedCallback onGetFeedCompletedCallback) {
        // Requests official articles, filtered by the category id.
        Timber.d("getOfficialFeedListData: startNo=%d, count=%d, isRequesting=%s", startNo, count, isRequesting);

        if (isRequesting) {
            return;
        }

        // Resolved now, while the fragment still has a context, because the callback may arrive
        // later. It is handed to the mapper for every item.
        final String defaultNickname = getString(R.string.fanfeed_owner_nickname);
        // Set before sending, so scroll events during the request are ignored.
        isRequesting = true;
        RequestHelper.requestFCTOfficialFeedList(startNo, count, categoryId, new FCTOfficialFeedListTaskListener() {
            @Override
            public void FCTOfficialFeedListOnResponse(FCTOfficialFeedListResponseBean bean) {
                Timber.d("FCTOfficialFeedListOnResponse");

                // A response with no data or no list leaves the adapter untouched, but still
                // clears the flag and stops the spinners.
                if (bean.getData() != null && bean.getData().getFanfeed_list_info() != null) {
                    setAllModelCycle(FanfeedListInfoModelMapper.transformList(defaultNickname, bean.getData().getFanfeed_list_info()), addBeforeClear);
                }
                isRequesting = false;
                // The completion callback runs only on a successful response, after isRequesting
                // is cleared.
                if (onGetFeedCompletedCallback != null) {
                    onGetFeedCompletedCallback.onCompleted();
                }
                finishSwipeRefreshing();
                // Official responses also call computeScroll on the recycler.
                feedRecyclerView.computeScroll();
            }

            @Override
            public void FCTOfficialFeedListOnException(Exception e) {
                // The host activity must be a ModuleBaseActivity to show the error. Anything
                // thrown in this block is printed, not propagated. The completion callback is not
                // called, so a failed refresh does not scroll to the top.
                try {
                    Timber.e(e, "FCTOfficialFeedListOnException");
                    ((ModuleBaseActivity) getActivity()).showError(e);
                    isRequesting = false;
                    finishSwipeRefreshing();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            @Override
            public void FCTOfficialFeedListOnMentenance(BaseResponseBean bean) {
                // Maintenance replies go to the host's showMaintain in place of a list update.
                // Like the error path, this block swallows its exceptions and skips the completion
                // callback.
                try {
                    Timber.d("FCTOfficialFeedListOnMentenance");
                    ((ModuleBaseActivity) getActivity()).showMaintain(bean);
                    isRequesting = false;
                    finishSwipeRefreshing();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * ユーザー記事 データ取得
     * @param startNo
     * @param count
     */
    private void getUserFeedListData(Integer startNo, Integer count, final boolean addBeforeClear, final OnGetFeedCompletedCallback onGetFeedCompletedCallback) {
        // Same flow as the official list but without a category filter. The response is not
        // followed by computeScroll or invalidate.
        Timber.d("getUserFeedListData: startNo=%d, count=%d, isRequesting=%s", startNo, count, isRequesting);

        if (isRequesting) {
            return;
        }

        final String defaultNickname = getString(R.string.fanfeed_owner_nickname);
        isRequesting = true;
        RequestHelper.requestFCTUserFeedList(startNo, count, new FCTUserFeedListTaskListener() {
            @Override
            public void FCTUserFeedListOnResponse(FCTUserFeedListResponseBean bean) {
                Timber.d("FCTUserFeedListOnResponse");

                if (bean.getData() != null && bean.getData().getFanfeed_list_info() != null) {
                    setAllModelCycle(FanfeedListInfoModelMapper.transformList(defaultNickname, bean.getData().getFanfeed_list_info()), addBeforeClear);
                }
                isRequesting = false;
                if (onGetFeedCompletedCallback != null) {
                    onGetFeedCompletedCallback.onCompleted();
                }
                finishSwipeRefreshing();
            }

            @Override
            public void FCTUserFeedListOnException(Exception e) {
                try {
                    Timber.e(e, "FCTUserFeedListOnException");
                    ((ModuleBaseActivity) getActivity()).showError(e);
                    isRequesting = false;
                    finishSwipeRefreshing();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            @Override
            public void FCTUserFeedListOnMentenance(BaseResponseBean bean) {
                try {
                    Timber.d("FCTUserFeedListOnMentenance");
                    ((ModuleBaseActivity) getActivity()).showMaintain(bean);
                    isRequesting = false;
                    finishSwipeRefreshing();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * マイページ記事 データ取得
     * @param startNo
     * @param count
     */
    private void getMyFeedListData(Integer startNo, Integer count, final boolean addBeforeClear, final OnGetFeedCompletedCallback onGetFeedCompletedCallback) {
        Timber.d("getMyFeedListData: startNo=%d, count=%d, isRequesting=%s", startNo, count, isRequesting);

        if (isRequesting) {
            return;
        }

        final String defaultNickname = getString(R.string.fanfeed_owner_nickname);

        // The progress dialog appears only for first-page and refresh loads; appends from
        // scrolling show no dialog.
        if (addBeforeClear) {
            ((ModuleBaseActivity) getActivity()).showProgressDialog(getString(R.string.search_result_server_progress));
        }

        isRequesting = true;
        // The fixed 0 in the membership slot selects the signed-in user's own articles here.
        // getOtherFeedListData sends a real membership id through the same request.
        RequestHelper.requestFCTMyFeedList(startNo, count, 0, new FCTMyFeedListTaskListener() {
            @Override
            public void FCTMyFeedListOnResponse(FCTMyFeedListResponseBean bean) {
                Timber.d("FCTMyFeedListOnResponse");

                if (bean.getData() != null && bean.getData().getFanfeed_list_info() != null) {
                    // updateNoData is true, so an empty first page switches to the no-data layout
                    // and a non-empty one switches back.
                    setAllModelCycle(FanfeedListInfoModelMapper.transformList(defaultNickname, bean.getData().getFanfeed_list_info()), addBeforeClear, true);
                }
                isRequesting = false;
                if (onGetFeedCompletedCallback != null) {
                    onGetFeedCompletedCallback.onCompleted();
                }
                // The dialog is hidden only while attached, since the cast needs a live activity.
                if (getActivity() != null) {
                    ((ModuleBaseActivity) getActivity()).hideProgressDialog();
                }
                finishSwipeRefreshing();
                // Requests a redraw of the recycler after the adapter update.
                feedRecyclerView.invalidate();
            }

            @Override
            public void FCTMyFeedListOnException(Exception e) {
                try {
                    Timber.e(e, "FCTMyFeedListOnException");
                    ((ModuleBaseActivity) getActivity()).hideProgressDialog();
                    ((ModuleBaseActivity) getActivity()).showError(e);
                    isRequesting = false;
                    finishSwipeRefreshing();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            @Override
            public void FCTMyFeedListOnMentenance(BaseResponseBean bean) {
                try {
                    Timber.d("FCTMyFeedListOnMentenance");
                    ((ModuleBaseActivity) getActivity()).hideProgressDialog();
                    ((ModuleBaseActivity) getActivity()).showMaintain(bean);
                    isRequesting = false;
                    finishSwipeRefreshing();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 他人の投稿一覧 データ取得
     * @param startNo
     * @param count
     * @param membershipId
     */
    private void getOtherFeedListData(Integer startNo, Integer count, Integer membershipId, final boolean addBeforeClear, final OnGetFeedCompletedCallback onGetFeedCompletedCallback) {
        // Another member's articles, fetched through the same request as the user's own list but
        // with the given membership id. No progress dialog is shown.
        Timber.d("getMyFeedListData: startNo=%d, count=%d, membershipId=%d, isRequesting=%s", startNo, count, membershipId, isRequesting);

        if (isRequesting) {
            return;
        }

        final String defaultNickname = getString(R.string.fanfeed_owner_nickname);

        isRequesting = true;
        RequestHelper.requestFCTMyFeedList(startNo, count, membershipId, new FCTMyFeedListTaskListener() {
            @Override
            public void FCTMyFeedListOnResponse(FCTMyFeedListResponseBean bean) {
                Timber.d("FCTMyFeedListOnResponse");
                if (bean.getData() != null && bean.getData().getFanfeed_list_info() != null) {
                    // updateNoData stays false here, so an empty response never shows the no-data
                    // layout for this list.
                    setAllModelCycle(FanfeedListInfoModelMapper.transformList(defaultNickname, bean.getData().getFanfeed_list_info()), addBeforeClear);
                }
                isRequesting = false;
                if (onGetFeedCompletedCallback != null) {
                    onGetFeedCompletedCallback.onCompleted();
                }
                finishSwipeRefreshing();
                // Requests a redraw of the recycler after the adapter update.
                feedRecyclerView.invalidate();
            }

            @Override
            public void FCTMyFeedListOnException(Exception e) {
                try {
                    Timber.e(e, "FCTMyFeedListOnException");
                    ((ModuleBaseActivity) getActivity()).showError(e);
                    isRequesting = false;
                    finishSwipeRefreshing();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            @Override
            public void FCTMyFeedListOnMentenance(BaseResponseBean bean) {
                try {
                    Timber.d("FCTMyFeedListOnMentenance");
                    ((ModuleBaseActivity) getActivity()).showMaintain(bean);
                    isRequesting = false;
                    finishSwipeRefreshing();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * タグ記事 データ取得
     * @param startNo
     * @param count
     */
    private void getTagFeedListData(Integer startNo, Integer count, Integer itemSeq, final boolean addBeforeClear, final OnGetFeedCompletedCallback onGetFeedCompletedCallback) {
        Timber.d("getTagFeedListData: startNo=%d, count=%d, itemSeq=%d, isRequesting=%s", startNo, count, itemSeq, isRequesting);

        if (isRequesting) {
            return;
        }

        final String defaultNickname = getString(R.string.fanfeed_owner_nickname);
        isRequesting = true;
        // The item seq from the arguments selects which tag's articles are returned.
        RequestHelper.requestFCTTagFeedList(startNo, count, itemSeq, new FCTTagFeedListTaskListener() {
            @Override
            public void FCTTagFeedListOnResponse(FCTTagFeedListResponseBean bean) {
                Timber.d("FCTTagFeedListOnResponse");

                if (bean.getData() != null && bean.getData().getFanfeed_list_info() != null) {
                    // Uses the two-argument overload, so the no-data layout is never toggled for
                    // tag lists.
                    setAllModelCycle(FanfeedListInfoModelMapper.transformList(defaultNickname, bean.getData().getFanfeed_list_info()), addBeforeClear);
                }
                isRequesting = false;
                if (onGetFeedCompletedCallback != null) {
                    onGetFeedCompletedCallback.onCompleted();
                }
                finishSwipeRefreshing();
            }

            @Override
            public void FCTTagFeedListOnException(Exception e) {
                try {
                    Timber.e(e, "FCTTagFeedListOnException");
                    ((ModuleBaseActivity) getActivity()).showError(e);
                    isRequesting = false;
                    finishSwipeRefreshing();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            @Override
            public void FCTTagFeedListOnMentenance(BaseResponseBean bean) {
                try {
                    Timber.d("FCTTagFeedListOnMentenance");
                    ((ModuleBaseActivity) getActivity()).showMaintain(bean);
                    isRequesting = false;
                    finishSwipeRefreshing();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * お気に入り記事一覧 データ取得
     *
     * @param startNo
     * @param count
     * @param addBeforeClear
     */
    private void getFavoriteFeedListData(Integer startNo, Integer count, final boolean addBeforeClear, final OnGetFeedCompletedCallback onGetFeedCompletedCallback) {
        // Favorites list; the response toggles the no-data layout like the user's own list.
        Timber.d("getTagFeedListData: startNo=%d, count=%d, isRequesting=%s", startNo, count, isRequesting);

        if (isRequesting) {
            return;
        }

        final String defaultNickname = getString(R.string.fanfeed_owner_nickname);
        isRequesting = true;
        RequestHelper.requestFCTFavoriteFeedList(startNo, count, new FCTFavoriteFeedListTaskListener() {
            @Override
            public void FCTFavoriteFeedListOnResponse(FCTFavoriteFeedListResponseBean bean) {
                Timber.d("FCTFavoriteFeedListOnResponse");

                if (bean.getData() != null && bean.getData().getFanfeed_list_info() != null) {
                    // updateNoData is true, so an empty first page of favorites shows the no-data
                    // layout.
                    setAllModelCycle(FanfeedListInfoModelMapper.transformList(defaultNickname, bean.getData().getFanfeed_list_info()), addBeforeClear, true);
                }
                isRequesting = false;
                if (onGetFeedCompletedCallback != null) {
                    onGetFeedCompletedCallback.onCompleted();
                }
                finishSwipeRefreshing();
            }

            @Override
            public void FCTFavoriteFeedListOnException(Exception e) {
                // Unlike the other lists, errors and maintenance go through the fragment's own
                // showError and showMaintain, without a cast or a try/catch.
                Timber.e(e, "FCTFavoriteFeedListOnException");
                showError(e);
                isRequesting = false;
                finishSwipeRefreshing();
            }

            @Override
            public void FCTFavoriteFeedListOnMentenance(BaseResponseBean bean) {
                Timber.d("FCTFavoriteFeedListOnMentenance");
                // Maintenance replies here also go through the fragment's own handler, and the
                // spinners are stopped afterwards.
                showMaintain(bean);
                isRequesting = false;
                finishSwipeRefreshing();
            }
        });
    }

    /**
     * Deletes one article by number, then reloads the first page. It shares the isRequesting gate
     * with the list loads, so a delete confirmed during a page load does nothing.
     */
    private void deleteMyFeed(final int articleNo) {
        Timber.d("deleteMyFeed: articleNo=%d, isRequesting=%s", articleNo, isRequesting);

        if (isRequesting) {
            return;
        }

        isRequesting = true;

        // Success shows a message and reloads the list. Errors and maintenance only clear the flag
        // and stop the spinners.
        RequestHelper.requestDeleteFCTFeedRequestBean(articleNo, new DeleteFCTFeedTaskListener() {
            @Override
            public void deleteFCTFeedOnResponse(DeleteFCTFeedResponseBean bean) {
                Timber.d("deleteFCTFeedOnResponse");
                // A reply arriving after detach has no resources to word the message or to reload
                // with.
                if (getActivity() == null) {
                    return;
                }
                showAlert(getString(R.string.fanfeed_delete_feed_succeeded_message));
                // The flag must be cleared before getData; otherwise the category method would see
                // a request still running and return without loading.
                isRequesting = false;
                // The reload clears the list, so it starts again at the first page.
                startNo = DEFAULT_GET_DATA_START_NO;
                // Keeps the current page size and passes the fixed values 0 and -1 for membership
                // and category, not the stored arguments. The four-argument-plus overload clears
                // the list first.
                getData(argFeedCategoryType, startNo, count, argItemSeq, 0, -1);
                // Spinners stop right away; the reload stops them again when its own response
                // arrives.
                finishSwipeRefreshing();
            }

            @Override
            public void deleteFCTFeedOnException(Exception e) {
                try {
                    // Failure leaves the article list unchanged; only the error is shown.
                    Timber.e(e, "deleteFCTFeedOnResponse");
                    ((ModuleBaseActivity) getActivity()).showError(e);
                    isRequesting = false;
                    finishSwipeRefreshing();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            @Override
            public void deleteFCTFeedOnMentenance(BaseResponseBean bean) {
                try {
                    // Maintenance during a delete leaves the list as it was and only reports
                    // through the host.
                    Timber.d("deleteFCTFeedOnMentenance");
                    ((ModuleBaseActivity) getActivity()).showMaintain(bean);
                    isRequesting = false;
                    finishSwipeRefreshing();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Default path for lists that never toggle the no-data layout.
     */
    private void setAllModelCycle(List<FanfeedListInfoModel> entities, boolean addBeforeClear) {
        setAllModelCycle(entities, addBeforeClear, false);
    }

    private void setAllModelCycle(List<FanfeedListInfoModel> models, boolean addBeforeClear, boolean updateNoData) {
        // models must be non-null, since its size is read. Every caller passes the mapper's
        // result.
        Timber.d("setAllModelCycle: %s, %d, %s %s", models, models.size(), addBeforeClear, updateNoData);

        // An empty page leaves the adapter and nextStartNo unchanged, so a later scroll asks for
        // the same offset again. The no-data layout appears only for a clearing load on a list
        // that tracks it; an empty append, or an empty refresh elsewhere, keeps the old items
        // visible.
        if (models.size() == 0) {
            if (updateNoData && addBeforeClear) {
                showNoDataText(true);
            }

            return;
        }

        // Built from the startNo field, not from a request argument. Example: startNo 10 and 7
        // models give 17. It is computed before the detach check, so the offset advances even when
        // nothing is shown.
        nextStartNo = startNo + models.size();
        Date now = new Date(System.currentTimeMillis());
        // Without an activity there is no context for the adapter, so the page is dropped after
        // the offset update.
        if (getActivity() == null) {
            return;
        }

        // 先頭に空のモデルを2件追加したリスト
        List<FanfeedListInfoModel> addList = new ArrayList<>();

        // Two blank models go in front of the real ones; only the OTHER branches below ever pass
        // this list to the adapter.
        addList.add(new FanfeedListInfoModel());
        addList.add(new FanfeedListInfoModel());
        addList.addAll(models);

        // Creates an adapter for OTHER only when none exists yet, seeding it with the padded list.
        if (argFeedCategoryType == FeedCategoryType.OTHER && feedListInfoAdapter == null) {
            feedListInfoAdapter = new FeedListInfoAdapter(getActivity(), addList, this, this, argFeedCategoryType, headerViewHeight, ((TenantApplication) getActivity().getApplication()).getRequestQueue());
            feedListInfoAdapter.setNow(now);
            feedRecyclerView.setAdapter(feedListInfoAdapter);
        } else {
            // The timestamp taken above is passed to the adapter before the items are added.
            feedListInfoAdapter.setNow(now);
            if (argFeedCategoryType == FeedCategoryType.OTHER) {
                // For OTHER, a clearing load or an empty adapter gets the padded list; a later
                // append gets only the new models, so the blanks appear once at the top. Other
                // categories always pass just the models.
                if (feedListInfoAdapter.getItemCount() == 0 || addBeforeClear) {
                    feedListInfoAdapter.addItemList(addList, addBeforeClear);

                } else {
                    feedListInfoAdapter.addItemList(models, addBeforeClear);
                }

            } else {
                feedListInfoAdapter.addItemList(models, addBeforeClear);
            }
        }

        // Lists that track no-data switch back to the list layout once a non-empty page arrives.
        if (updateNoData) {
            showNoDataText(false);
        }
    }

    /**
     * Builds a two-button dialog. The negative button has no listener, so it only dismisses.
     */
    private void showConfirmDialog(String okText, String title, String message, DialogInterface.OnClickListener positiveOnClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, positiveOnClickListener)
                .setNegativeButton(R.string.fanfeed_confirm_no, null);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /*
    * コンテンツの更新処理が終了した場合の処理
     */
    private void finishSwipeRefreshing() {
        // くるくる非表示
        swipeRefreshLayout.setRefreshing(false);
        // Both spinners are stopped, because the pull could have started on either layout.
        swipeRefreshLayoutNoData.setRefreshing(false);
    }

    /*
    * データなし表示の切り替え
    * @param isNoData
     */
    private void showNoDataText(boolean isNoData) {
        // Exactly one of the two refresh layouts is visible after each call.
        if (isNoData) {
            swipeRefreshLayout.setVisibility(View.GONE);
            swipeRefreshLayoutNoData.setVisibility(View.VISIBLE);
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            swipeRefreshLayoutNoData.setVisibility(View.GONE);
        }
    }

    // Container Activity must implement this interface
    public interface OnFeedSelectedListener {
        /**
         * Required of every host: onAttach throws if the activity does not implement it. It
         * receives the tapped article's model.
         */
        void onFeedSelected(FanfeedListInfoModel model);
    }

    public interface OnProfileSelectedListener {
        /**
         * Optional host callback for profile taps inside an item.
         */
        void onProfileSelected(FanfeedListInfoModel model);
    }

    /** データ取得完了時のコールバック */
    public interface OnGetFeedCompletedCallback {
        /**
         * Called only after a successful list response, once the adapter is updated and
         * isRequesting is cleared.
         */
        void onCompleted();
    }
}

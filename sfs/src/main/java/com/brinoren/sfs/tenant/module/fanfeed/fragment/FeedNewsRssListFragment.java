/*
 * Shows a paged list of fan feed articles in a ListView and picks which server list to call from
 * the category type in the fragment arguments. The first page is requested in onActivityCreated.
 * Later pages are requested when ViewHelper reports that the scroll reached the end. A fresh first
 * page is loaded on pull-to-refresh, after a successful delete, and on resume once the view has
 * been destroyed. Every load goes through getData, which sends it to one fetcher per list kind;
 * the fetchers and deleteMyFeed share the isRequesting flag, so a call made while a request is
 * pending is dropped. Successful responses are mapped to models and passed to setAllModelCycle,
 * which moves nextStartNo forward and either replaces or extends the adapter's rows, while row
 * taps go to the host activity and delete taps go through a confirm dialog.
 */
package com.brinoren.sfs.tenant.module.fanfeed.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.DeleteFCTFeedResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTMyFeedListResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTOfficialFeedListResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTTagFeedListResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTUserFeedListResponseBean;
import com.brinoren.sfs.libapi.task.listener.DeleteFCTFeedTaskListener;
import com.brinoren.sfs.libapi.task.listener.FCTMyFeedListTaskListener;
import com.brinoren.sfs.libapi.task.listener.FCTOfficialFeedListTaskListener;
import com.brinoren.sfs.libapi.task.listener.FCTTagFeedListTaskListener;
import com.brinoren.sfs.libapi.task.listener.FCTUserFeedListTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.ui.fragment.BaseFragment;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.fanfeed.adapter.NewsRssListInfoAdapter;
import com.brinoren.sfs.tenant.module.fanfeed.customview.CustomGridView;
import com.brinoren.sfs.tenant.module.fanfeed.data.FeedCategoryType;
import com.brinoren.sfs.tenant.module.fanfeed.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.fanfeed.helper.ViewHelper;
import com.brinoren.sfs.tenant.module.fanfeed.mapper.FanfeedListInfoModelMapper;
import com.brinoren.sfs.tenant.module.fanfeed.model.FanfeedListInfoModel;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * フィード、ニュース、RSS一覧画面（無限スクロール対応するためListView仕様）
 */
public class FeedNewsRssListFragment extends BaseFragment
        implements AbsListView.OnItemClickListener, NewsRssListInfoAdapter.OnClickItemListener {

    public static final String TAG = FeedNewsRssListFragment.class.getSimpleName();

    /**
     * Each argument key is prefixed with the fully qualified class name so it stays distinct from
     * any other key placed in the same arguments Bundle.
     */
    private static final String ARG_PARAM_FEED_LIST_TYPE  = FeedNewsRssListFragment.class.getName() + ".feed_list_type";
    private static final String ARG_PARAM_ITEM_SEQ        = FeedNewsRssListFragment.class.getName() + ".item_seq";
    private static final String ARG_PARAM_CATEGORY_ID     = FeedNewsRssListFragment.class.getName() + ".category_id";
    private static final String ARG_PARAM_TAB_NM          = FeedNewsRssListFragment.class.getName() + ".tab_nm";

    /**
     * Offset of the first page; refresh, resume-after-destroy and delete all reset startNo to this
     * value before reloading.
     */
    private static final int DEFAULT_GET_DATA_START_NO = 0;
    private static final int DEFAULT_GET_DATA_COUNT = 10;                    // 1回の取得データ件数

    private int feedHorizontalColumns = 2;                                   // カラム表示数
    private FeedCategoryType argFeedCategoryType;                            // フィード表示タイプ
    /**
     * Shared by the four list fetchers and deleteMyFeed. It is set true just before a request is
     * sent and cleared in that request's callbacks. While it is true, getDataDefault, getDataNext,
     * each fetcher and deleteMyFeed return without sending anything.
     */
    private boolean isRequesting = false;                                    // 通信中フラグ

    private ListView newsRssView;
    private NewsRssListInfoAdapter newsRssListInfoAdapter;

    private CustomGridView gridView;
    private TextView pageTitle;
    private SwipeRefreshLayout swipeRefreshLayout;

    private OnNewsRssSelectedListener onNewsSelectedListener;

    // 現在の取得開始位置
    private Integer startNo = DEFAULT_GET_DATA_START_NO;
    /**
     * startNo plus the size of the last non-empty or clearing batch; stays null until one arrives.
     */
    private Integer nextStartNo = null;                    // 次の取得開始位置
    private Integer count = DEFAULT_GET_DATA_COUNT;        // 今回の取得データ件数
    /**
     * onCreate reads this with -1 as the default when no item seq was stored; only the TAG request
     * sends it.
     */
    private Integer argItemSeq = null;                     // アイテムSeq
    private String argTabNm = null;                        // タブネーム
    /**
     * Only the OFFICIAL and NEWSRSS requests send this; it stays -1 when the arguments carry no
     * category id, as with createTagInstance.
     */
    private Integer argCategoryId = -1;                    // 表示するカテゴリーID

    /**
     * Set in onDestroyView and not cleared anywhere in this class, so from then on each onResume
     * reloads the list from the first page.
     */
    private boolean isDestroy = false;

    /**
     * FeedNewsRssListFragment生成
     */
    public static FeedNewsRssListFragment createNewInstance(FeedCategoryType feedType, int categoryId, String tab_nm) {
        // No item seq is stored here, so onCreate reads -1 and takes the list type from the
        // serialized argument; tab_nm later becomes the page title text.
        FeedNewsRssListFragment fragment = new FeedNewsRssListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM_FEED_LIST_TYPE, feedType);
        args.putInt(ARG_PARAM_CATEGORY_ID, categoryId);
        args.putString(ARG_PARAM_TAB_NM, tab_nm);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * A null or negative item_seq is rejected with IllegalArgumentException. The resulting
     * fragment always has type TAG. It stores no tab name, so the title is set from null, and no
     * category id, so argCategoryId stays -1.
     */
    public static FeedNewsRssListFragment createTagInstance(Integer item_seq) {
        if(item_seq == null || item_seq < 0) {
            throw new IllegalArgumentException("hash_tag_nm must not be empty.");
        }

        FeedNewsRssListFragment fragment = new FeedNewsRssListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM_FEED_LIST_TYPE, FeedCategoryType.TAG);
        args.putInt(ARG_PARAM_ITEM_SEQ, item_seq);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Fragmentの親Activityから呼び出されるコールバック。
     */
    @Override
    public void onAttach(Activity activity) {
        // The host must implement OnNewsRssSelectedListener, otherwise attaching fails with
        // IllegalStateException; the cast host is kept for onItemClick.
        super.onAttach(activity);

        if (!(activity instanceof OnNewsRssSelectedListener)) {
            throw new IllegalStateException(String.format("%s must be implemented OnFeedSelectedListener", activity.getClass().getSimpleName()));
        }

        this.onNewsSelectedListener = (OnNewsRssSelectedListener)activity;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * このFragmentのActivityオブジェクトが生成された後に呼び出される。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns -1 when no item seq was stored. In that case the list type comes from
            // the serialized argument; any other value forces TAG whatever that argument says.
            argItemSeq = getArguments().getInt(ARG_PARAM_ITEM_SEQ, -1);

            if(argItemSeq == null || argItemSeq == -1) {
                argFeedCategoryType = (FeedCategoryType) getArguments().getSerializable(ARG_PARAM_FEED_LIST_TYPE);
            }else{
                argFeedCategoryType = FeedCategoryType.TAG;
            }

            argTabNm = getArguments().getString(ARG_PARAM_TAB_NM);

            argCategoryId = getArguments().getInt(ARG_PARAM_CATEGORY_ID, -1);
        }

        setHasOptionsMenu(true);                             // この Fragment が、Option Menu を表示するように
    }

    /**
     * このFragmentのActivityオブジェクトが生成された後に呼び出される。
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView");

        View view = inflater.inflate(R.layout.fragment_module_fanfeed_news_rss_list, container, false);

        pageTitle = (TextView) view.findViewById(R.id.page_title);
        pageTitle.setText(argTabNm);

        newsRssView = (ListView) view.findViewById(R.id.news_rss_view);

        // The adapter starts with an empty list and this fragment as its click listener; rows
        // arrive later through setAllModelCycle, which appends to or replaces them.
        newsRssListInfoAdapter =
                new NewsRssListInfoAdapter(getActivity(), new ArrayList<FanfeedListInfoModel>(), this, argFeedCategoryType,
                        ((TenantApplication) getActivity().getApplication()).getRequestQueue());
        newsRssView.setAdapter(newsRssListInfoAdapter);
        newsRssView.setOnItemClickListener(this);

        newsRssView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // preLast is passed to ViewHelper.callbackScrollEndIfNeeded on every scroll event and
            // replaced by the value it returns, so that helper decides when getDataNext fires;
            // getDataNext still returns early while a request is pending.
            private int preLast = -1;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                preLast = ViewHelper.callbackScrollEndIfNeeded(preLast, view, firstVisibleItem, visibleItemCount, totalItemCount, new ViewHelper.OnScrollEndListener() {
                    @Override
                    public void onScrollEnd() {
                        getDataNext();
                    }
                });
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }
        });

        // The refresh listener is attached in onViewCreated, which runs after this method returns
        // the view, so swipeRefreshLayout is already assigned by then.
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_news_rss_list);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isDestroy = true;
    }

    /**
     * @param observer
     * A copy of ViewTreeObserver returned from getViewTreeObserver()
     * @param victim
     * The listener to remove
     */
    public static void removeGlobalOnLayoutListener(ViewTreeObserver observer,
                                                    ViewTreeObserver.OnGlobalLayoutListener victim) {
        // A null observer is ignored. Below API level 16 the platform offers only the older
        // removeGlobalOnLayoutListener name, so the SDK check picks the method that exists on the
        // running device.
        if (observer == null) {
            return;
        }
        // noinspection deprecation
        if (Build.VERSION.SDK_INT < 16) {
            observer.removeGlobalOnLayoutListener(victim);
        } else {
            observer.removeOnGlobalLayoutListener(victim);
        }
    }

    /**
     * このFragmentを生成するActivity＝親Activityの生成完了した時呼び出される
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The initial load uses the field values, so it asks for DEFAULT_GET_DATA_COUNT items from
        // offset 0; the five-argument getData passes isBeforeClear as true, so the received rows
        // replace the adapter's list.
        getData(argFeedCategoryType, startNo, count, argItemSeq, argCategoryId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // SWIPE REFRESH
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads from the first page. If a request is already running,
                // the refresh is dropped and the spinner is turned off by that running request's
                // callback.
                getDataDefault();
            }
        });
    }

    /**
     * Androidのページが表示されるたびに呼び出される。
     */
    @Override
    public void onResume() {
        super.onResume();

        // This path runs only after onDestroyView; the first onResume leaves the initial load to
        // onActivityCreated.
        if (isDestroy) {
            startNo = DEFAULT_GET_DATA_START_NO;
            // The flag is forced false so the reload below is not dropped because of a request
            // that was still pending when the view was destroyed.
            isRequesting = false;

            getData(argFeedCategoryType, startNo, count, argItemSeq, argCategoryId);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // The tapped row's model is looked up in the adapter by its list position and passed to
        // the host activity stored in onAttach.
        FanfeedListInfoModel fanfeedListInfoModel = newsRssListInfoAdapter.getItemAtPosition(position);

        if (null != this.onNewsSelectedListener) {
            this.onNewsSelectedListener.onNewsRssSelected(fanfeedListInfoModel);
        }
    }

    @Override
    public void onDeleteIconClicked(final int articleNo) {
        // The adapter calls this when a row's delete icon is tapped. Nothing is deleted until the
        // user presses the dialog's positive button, which calls deleteMyFeed with the captured
        // article number.
        Timber.d("onDeleteIconClicked: %d", articleNo);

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
     * フィードデータ取得（通信処理スレッド）
     * @param feedCategoryType
     * @param startNo
     * @param count
     * @param categoryId
     */
    private void getData(FeedCategoryType feedCategoryType, Integer startNo, Integer count, Integer item_seq, Integer categoryId) {
        // The shorter overloads default isBeforeClear to true and the completion callback to null,
        // so a plain getData replaces the list with the batch it receives.
        getData(feedCategoryType, startNo, count, item_seq, categoryId, true);
    }
    private void getData(FeedCategoryType feedCategoryType, Integer startNo, Integer count, Integer item_seq, Integer categoryId, boolean isBeforeClear) {
        getData(feedCategoryType, startNo, count, item_seq, categoryId, isBeforeClear, null);
    }

    private void getData(FeedCategoryType feedCategoryType, Integer startNo, Integer count, Integer item_seq, Integer categoryId, boolean isBeforeClear, OnGetFeedCompletedCallback completedCallback) {
        Timber.d("getData: type=%s, startNo=%d, count=%d, itemSeq=%d, addBeforeClear=%s", feedCategoryType, startNo, count, item_seq, isBeforeClear);
        // Switching on a null type throws NullPointerException, so argFeedCategoryType must be set
        // from the arguments in onCreate. A type not listed here sends no request. USER and SELF
        // ignore both categoryId and item_seq, and TAG ignores categoryId.
        switch(feedCategoryType) {
            // 全ユーザーのフィード一覧表示
            case OFFICIAL:
                getOfficialFeedListData(startNo, count, categoryId, isBeforeClear, completedCallback);
                break;
            // フォローしたユーザーフィード一覧表示
            case USER:
                getUserFeedListData(startNo, count, isBeforeClear, completedCallback);
                break;
            // マイフィード表示
            case SELF:
                getMyFeedListData(startNo, count, isBeforeClear, completedCallback);
                break;
            // ハッシュタグフィード一覧表示
            case TAG:
                getTagFeedListData(startNo, count, item_seq, isBeforeClear, completedCallback);
                break;
            // NEWSRSS sends the same request as OFFICIAL, with the category id from the arguments.
            case NEWSRSS:
                getOfficialFeedListData(startNo, count, categoryId, isBeforeClear, completedCallback);
                break;
        }
    }

    /**
     * フィードデータ最初からReload取得
     */
    private void getDataDefault() {
        // While a page is loading the refresh would be dropped, so the offset stays as well.
        if (isRequesting) {
            return;
        }
        // Both offset and page size are reset, so a refresh always asks for the first
        // DEFAULT_GET_DATA_COUNT items, and the true flag below makes them replace the old rows.
        startNo = DEFAULT_GET_DATA_START_NO;
        count = DEFAULT_GET_DATA_COUNT;

        getData(argFeedCategoryType, startNo, count, argItemSeq, argCategoryId,true, new OnGetFeedCompletedCallback(){

            @Override
            public void onCompleted() {
                // 新着一番上スクロール
                Timber.d("onCompleted");
                // This runs only after a successful response, once isRequesting has been cleared.
                // After an error or maintenance reply it is not called and the list stays where it
                // was scrolled.
                newsRssView.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * フィードデータ追加取得
     */
    private void getDataNext() {

        // 今回のデータ取得件数がnullだったら初期値を適応
        if (null == count) {
            count = DEFAULT_GET_DATA_COUNT;
        }

        if (isRequesting) {
            return;
        }

        if (null == startNo) {
            // Fallback for a null offset: the request then starts right after one page, for
            // example a count of 10 gives startNo 10.
            startNo = count;
        } else if (null != nextStartNo) {
            // Continues right after the last item received; after an empty page nextStartNo has
            // not moved, so that offset is asked for again.
            startNo = nextStartNo;
        }

        // startNo is stored in the field before the request because setAllModelCycle computes
        // nextStartNo from this field when the response arrives. Before any batch has arrived
        // nextStartNo is null, so startNo is left unchanged.
        Timber.d("getDataNext: startNo=%d, count=%d", startNo, count);
        // Example: after a first page of 10 items nextStartNo is 10, so this asks for 10 items
        // from offset 10 without clearing. If 7 arrive, nextStartNo becomes 17.
        getData(argFeedCategoryType, startNo, count, argItemSeq, argCategoryId, false);
    }

    /**
     * フィードリスト取得（全ユーザーフィード）
     * @param startNo
     * @param count
     * @param categoryId
     */
    private void getOfficialFeedListData(Integer startNo, Integer count, Integer categoryId, final boolean isBeforeClear, final OnGetFeedCompletedCallback completedCallback) {
        Timber.d("getOfficialFeedListData: startNo=%d, count=%d, isRequesting=%s", startNo, count, isRequesting);

        if (isRequesting) {
            return;
        }

        // The default nickname is read before the request and captured for the mapper, which gets
        // it together with the raw list when the response arrives.
        final String defaultNickname = getString(R.string.fanfeed_owner_nickname);
        // The flag is raised before the request is sent, so a scroll-end or refresh arriving
        // meanwhile is dropped instead of sending a second request.
        isRequesting = true;
        RequestHelper.requestFCTOfficialFeedList(startNo, count, categoryId, new FCTOfficialFeedListTaskListener() {
            @Override
            public void FCTOfficialFeedListOnResponse(FCTOfficialFeedListResponseBean responseBean) {
                Timber.d("FCTOfficialFeedListOnResponse");

                // If the reply has no data or no list, no rows are added, but the flag, the
                // completion callback and the spinner are still handled below.
                if(responseBean.getData() != null && responseBean.getData().getFanfeed_list_info() != null) {
                    setAllModelCycle(FanfeedListInfoModelMapper.transformList(defaultNickname, responseBean.getData().getFanfeed_list_info()), isBeforeClear);
                }

                // The flag is cleared before completedCallback runs, so the callback is free to
                // start another request.
                isRequesting = false;
                if (completedCallback != null) {
                    completedCallback.onCompleted();
                }

                // SWIPE REFRESH CANCEL
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void FCTOfficialFeedListOnException(Exception exception) {
                // The try keeps a failure while showing the error from escaping the listener, for
                // example a null activity after detach or a host that is not a ModuleBaseActivity;
                // such a failure is only printed.
                try {
                    Timber.e(exception, "FCTOfficialFeedListOnException");
                    ((ModuleBaseActivity) getActivity()).showError(exception);
                    isRequesting = false;

                    // SWIPE REFRESH CANCEL
                    swipeRefreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void FCTOfficialFeedListOnMentenance(BaseResponseBean baseResponseBean) {
                // A maintenance reply adds no rows and does not call completedCallback; it is
                // shown through the host activity under the same try guard as the error path.
                try {
                    Timber.d("FCTOfficialFeedListOnMentenance");
                    ((ModuleBaseActivity) getActivity()).showMaintain(baseResponseBean);
                    isRequesting = false;

                    // SWIPE REFRESH CANCEL
                    swipeRefreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * フィードリスト取得（フォローしたユーザーフィード）
     * @param startNo
     * @param count
     */
    private void getUserFeedListData(Integer startNo, Integer count, final boolean isBeforeClear, final OnGetFeedCompletedCallback completedCallback) {
        Timber.d("getUserFeedListData: startNo=%d, count=%d, isRequesting=%s", startNo, count, isRequesting);

        if (isRequesting) {
            return;
        }

        final String defaultNickname = getString(R.string.fanfeed_owner_nickname);
        isRequesting = true;

        // The followed-users request sends only the offset and page size.
        RequestHelper.requestFCTUserFeedList(startNo, count, new FCTUserFeedListTaskListener() {
            @Override
            public void FCTUserFeedListOnResponse(FCTUserFeedListResponseBean responseBean) {
                Timber.d("FCTUserFeedListOnResponse");

                if(responseBean.getData() != null && responseBean.getData().getFanfeed_list_info() != null) {
                    setAllModelCycle(FanfeedListInfoModelMapper.transformList(defaultNickname, responseBean.getData().getFanfeed_list_info()), isBeforeClear);
                }

                isRequesting = false;
                if (completedCallback != null) {
                    completedCallback.onCompleted();
                }

                // SWIPE REFRESH CANCEL
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void FCTUserFeedListOnException(Exception exception) {
                try {
                    Timber.e(exception, "FCTUserFeedListOnException");
                    // This handler, and the maintenance handler below, call showError and
                    // showMaintain on the fragment itself instead of casting the activity to
                    // ModuleBaseActivity.
                    showError(exception);
                    isRequesting = false;

                    // SWIPE REFRESH CANCEL
                    swipeRefreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void FCTUserFeedListOnMentenance(BaseResponseBean baseResponseBean) {
                try {
                    Timber.d("FCTUserFeedListOnMentenance");
                    showMaintain(baseResponseBean);
                    isRequesting = false;

                    // SWIPE REFRESH CANCEL
                    swipeRefreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * フィードリスト取得（マイフィード）
     * @param startNo
     * @param count
     */
    private void getMyFeedListData(Integer startNo, Integer count, final boolean isBeforeClear, final OnGetFeedCompletedCallback completedCallback) {
        Timber.d("getMyFeedListData: startNo=%d, count=%d, isRequesting=%s", startNo, count, isRequesting);

        if (isRequesting) {
            return;
        }

        final String defaultNickname = getString(R.string.fanfeed_owner_nickname);
        isRequesting = true;
        // Same flow as the other fetchers: the flag is raised first, and success maps the list
        // with the captured nickname and hands it to setAllModelCycle.
        RequestHelper.requestFCTMyFeedList(startNo, count, 0, new FCTMyFeedListTaskListener() {
            @Override
            public void FCTMyFeedListOnResponse(FCTMyFeedListResponseBean responseBean) {
                Timber.d("FCTMyFeedListOnResponse");

                if(responseBean.getData() != null && responseBean.getData().getFanfeed_list_info() != null) {
                    setAllModelCycle(FanfeedListInfoModelMapper.transformList(defaultNickname, responseBean.getData().getFanfeed_list_info()), isBeforeClear);
                }

                isRequesting = false;
                if (completedCallback != null) {
                    completedCallback.onCompleted();
                }
                // SWIPE REFRESH CANCEL
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void FCTMyFeedListOnException(Exception exception) {
                try {
                    Timber.e(exception, "FCTMyFeedListOnException");
                    ((ModuleBaseActivity) getActivity()).showError(exception);
                    isRequesting = false;

                    // SWIPE REFRESH CANCEL
                    swipeRefreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void FCTMyFeedListOnMentenance(BaseResponseBean baseResponseBean) {
                try {
                    Timber.d("FCTMyFeedListOnMentenance");
                    ((ModuleBaseActivity) getActivity()).showMaintain(baseResponseBean);
                    isRequesting = false;
                    // SWIPE REFRESH CANCEL
                    swipeRefreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same flow as the other fetchers. The tag list is chosen by itemSeq, which holds the value
     * given to createTagInstance, or -1 when a TAG fragment came from createNewInstance.
     */
    private void getTagFeedListData(Integer startNo, Integer count, Integer itemSeq, final boolean isBeforeClear, final OnGetFeedCompletedCallback completedCallback) {
        Timber.d("getTagFeedListData: startNo=%d, count=%d, itemSeq=%d, isRequesting=%s", startNo, count, itemSeq, isRequesting);

        if (isRequesting) {
            return;
        }

        final String defaultNickname = getString(R.string.fanfeed_owner_nickname);
        isRequesting = true;
        RequestHelper.requestFCTTagFeedList(startNo, count, itemSeq, new FCTTagFeedListTaskListener() {
            @Override
            public void FCTTagFeedListOnResponse(FCTTagFeedListResponseBean responseBean) {
                Timber.d("FCTTagFeedListOnResponse");

                if(responseBean.getData() != null && responseBean.getData().getFanfeed_list_info() != null) {
                    setAllModelCycle(FanfeedListInfoModelMapper.transformList(defaultNickname, responseBean.getData().getFanfeed_list_info()), isBeforeClear);
                }

                isRequesting = false;
                if (completedCallback != null) {
                    completedCallback.onCompleted();
                }

                // SWIPE REFRESH CANCEL
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void FCTTagFeedListOnException(Exception exception) {
                try {
                    Timber.e(exception, "FCTTagFeedListOnException");
                    ((ModuleBaseActivity) getActivity()).showError(exception);
                    isRequesting = false;

                    // SWIPE REFRESH CANCEL
                    swipeRefreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void FCTTagFeedListOnMentenance(BaseResponseBean baseResponseBean) {
                try {
                    Timber.d("FCTTagFeedListOnMentenance");
                    ((ModuleBaseActivity) getActivity()).showMaintain(baseResponseBean);
                    isRequesting = false;

                    // SWIPE REFRESH CANCEL
                    swipeRefreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Items with a negative dispOrder sort after all others, and the rest sort by ascending
     * dispOrder; for example, orders 3, -1, 1 sort as 1, 3, -1.
     */
    class FeedTagListComparator implements Comparator<FanfeedListInfoModel> {

        @Override
        public int compare(FanfeedListInfoModel a, FanfeedListInfoModel b) {
            if(a.getDispOrder() < 0)
                return 1;

            if(b.getDispOrder() < 0)
                return -1;

            if(a.getDispOrder() == b.getDispOrder()) return 0;

            return a.getDispOrder() < b.getDispOrder() ? -1 : 1;
        }
    }

    /**
     * フィードを削除する
     * @param articleNo
     */
    private void deleteMyFeed(final int articleNo) {
        // The delete is subject to the shared isRequesting guard, so confirming while a list page
        // is still loading does nothing.
        Timber.d("deleteMyFeed: articleNo=%d, isRequesting=%s", articleNo, isRequesting);

        if (isRequesting) {
            return;
        }

        isRequesting = true;
        RequestHelper.requestDeleteFCTFeedRequestBean(articleNo, new DeleteFCTFeedTaskListener() {
            @Override
            public void deleteFCTFeedOnResponse(DeleteFCTFeedResponseBean responseBean) {
                Timber.d("deleteFCTFeedOnResponse");
                // A reply arriving after detach has no resources to word the message or to reload
                // with.
                if (getActivity() == null) {
                    return;
                }

                // The success message is shown before the list is asked to reload from the first
                // page with clearing.
                showAlert(getString(R.string.fanfeed_delete_feed_succeeded_message));
                // The flag must be cleared before getData, because every fetcher returns at once
                // while it is true and the reload would be lost.
                isRequesting = false;

                // startNo is reset so setAllModelCycle counts nextStartNo from the first page
                // again. The five-argument getData makes the server's fresh first page replace the
                // old rows.
                startNo = DEFAULT_GET_DATA_START_NO;
                getData(argFeedCategoryType, startNo, count, argItemSeq, argCategoryId);

                // SWIPE REFRESH CANCEL
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void deleteFCTFeedOnException(Exception exception) {
                try {
                    Timber.e(exception, "deleteFCTFeedOnResponse");
                    ((ModuleBaseActivity) getActivity()).showError(exception);
                    isRequesting = false;

                    // SWIPE REFRESH CANCEL
                    swipeRefreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void deleteFCTFeedOnMentenance(BaseResponseBean baseResponseBean) {
                try {
                    Timber.d("deleteFCTFeedOnMentenance");
                    ((ModuleBaseActivity) getActivity()).showMaintain(baseResponseBean);
                    isRequesting = false;

                    // SWIPE REFRESH CANCEL
                    swipeRefreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 既存のデータ集合の末尾に追加する
     *
     * @param models        取得したデータ
     * @param addBeforeClear true = 取得したデータで既存データクリアしてから追加
     */
    private void setAllModelCycle(List<FanfeedListInfoModel> models, boolean addBeforeClear) {
        // models is dereferenced here, so callers must pass a non-null list; the fetchers pass the
        // mapper's result directly.
        Timber.d("setAllModelCycle: %s, %d, %s", models, models.size(), addBeforeClear);

        // An empty next batch returns early. An empty clearing load goes on, so the list is emptied
        // (e.g. after the only own article was deleted).
        if (models.size() == 0 && !addBeforeClear) {
            return;
        }

        // 次回の取得データ位置を設定
        nextStartNo = startNo + models.size();

        // One timestamp is taken per batch, and the adapter receives it through setNow together
        // with the batch's rows.
        Date now = new Date(System.currentTimeMillis());
        // 非同期処理で、Activityが表示されていない場合は画面更新コードスルー
        if (getActivity() == null) {
            // nextStartNo has already moved at this point, even when the rows are not shown
            // because the fragment is detached.
            return;
        }
        // The adapter is created in onCreateView, so this branch runs only if it is null. A new
        // adapter then takes the models as its list, with no separate clear step.
        if (null == newsRssListInfoAdapter) {
            newsRssListInfoAdapter = new NewsRssListInfoAdapter(getActivity(), models, this, argFeedCategoryType,
                    ((TenantApplication) getActivity().getApplication()).getRequestQueue());
            newsRssListInfoAdapter.setNow(now);
            newsRssView.setAdapter(newsRssListInfoAdapter);
        } else {
            newsRssListInfoAdapter.setNow(now);
            newsRssListInfoAdapter.addItemList(models, addBeforeClear);
        }
    }

    /**
     * The positive button runs the given listener. The negative button has no listener, so
     * pressing it only closes the dialog.
     */
    private void showConfirmDialog(String yesText, String title, String message, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yesText, onClickListener)
                .setNegativeButton(R.string.fanfeed_confirm_no, null)
                .create()
                .show();
    }

    /**
     * リストをクリックした時に呼び出されるコールバック。
     * フィード選択のイベントを親Activityに通知し、実際の処理は処理を親Activityに委譲する。
     */
    public interface OnNewsRssSelectedListener {
        /**
         * Receives the model of the tapped row; the host activity decides what selecting it does.
         */
        public void onNewsRssSelected(FanfeedListInfoModel model);
    }

    /**
     * Called only on the success path of a list request, after isRequesting has been cleared;
     * getDataDefault uses it to scroll back to the top.
     */
    public interface OnGetFeedCompletedCallback {
        public void onCompleted();
    }
}

/*
 * Shows one fan feed as a list that loads pages of ten items, reloads on a swipe down, appends the
 * next page when scrolled to the end, and lets the user delete an own item after confirming. The
 * feed kind comes from the arguments: official, news RSS and news rich kinds share one
 * official-list request filtered by category, while user, self and tag kinds each use their own
 * request. The isRequesting flag is set while a list or delete call is outstanding, and a request
 * started while it is set is dropped. A successful page goes to setAllModelCycle, which advances
 * nextStartNo and clears or appends the adapter's items; getDataNext reads nextStartNo for the
 * next offset. The host activity must implement OnNewsRichSelectedListener and, for error and
 * maintenance replies, be a ModuleBaseActivity.
 */
package com.brinoren.sfs.tenant.module.fanfeed.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.brinoren.sfs.tenant.module.fanfeed.adapter.NewsRichListInfoAdapter;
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

public class FeedNewsRichListFragment extends BaseFragment
        implements AdapterView.OnItemClickListener, NewsRichListInfoAdapter.OnClickItemListener {

    public static final String TAG = FeedNewsRichListFragment.class.getSimpleName();

    /**
     * Argument keys; each value is written by a factory method and read back in onCreate under the
     * same key, so both sides must use these constants.
     */
    private static final String ARG_PARAM_FEED_LIST_TYPE = FeedNewsRichListFragment.class.getName() + ".feed_list_type";
    private static final String ARG_PARAM_ITEM_SEQ = FeedNewsRichListFragment.class.getName() + ".item_seq";
    /**
     * The category id and tab name keys are built from FeedNewsRssListFragment's class name; the
     * prefix only has to match between the writer and onCreate.
     */
    private static final String ARG_PARAM_CATEGORY_ID = FeedNewsRssListFragment.class.getName() + ".category_id";
    private static final String ARG_PARAM_TAB_NM = FeedNewsRssListFragment.class.getName() + ".tab_nm";

    /**
     * Offset and page size of the first page; a refresh, a post-delete reload and a reload in
     * onResume all start again at these values.
     */
    private static final int DEFAULT_GET_DATA_START_NO = 0;
    private static final int DEFAULT_GET_DATA_COUNT = 10;

    /**
     * Decided in onCreate and used by getData to pick the request; a tag sequence in the arguments
     * makes it TAG whatever type was stored.
     */
    private FeedCategoryType argFeedCategoryType;
    private int feedHorizontalColumns = 2;

    /**
     * One flag shared by all four list requests and the delete: set just before a request is sent
     * and cleared in that request's handlers, so a call made in between returns without sending
     * anything.
     */
    private boolean isRequesting = false;

    /**
     * Offset of the page most recently requested. getDataNext moves it to nextStartNo.
     */
    private Integer startNo = DEFAULT_GET_DATA_START_NO;

    /**
     * Set only from a non-empty or clearing response as startNo plus the number of items received.
     */
    private Integer nextStartNo = null;

    /**
     * Page size sent with every list request; getDataDefault and getDataNext put it back to 10 if
     * changed or null.
     */
    private Integer count = DEFAULT_GET_DATA_COUNT;

    /**
     * Tag sequence from the arguments; -1 means none was given, which is how onCreate tells a tag
     * list from the other kinds.
     */
    private Integer argItemSeq = null;
    private String argTabNm = null;
    /**
     * Category filter passed only to the official-list request; it stays -1 when the arguments
     * carry none, as for a tag instance.
     */
    private Integer argCategoryId = -1;

    private ListView newsRichView;
    private NewsRichListInfoAdapter newsRichListInfoAdapter;
    /**
     * The host activity, set in onAttach; tapped items are handed to it.
     */
    private OnNewsRichSelectedListener onNewsSelectedListener;
    private TextView pageTitle;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Set when the view is torn down so that onResume reloads the first page into the rebuilt
     * view.
     */
    private boolean isDestroy = false;

    /**
     * Builds a list for a feed kind and category, with tabNm shown as the page title; no tag
     * sequence is stored, so onCreate reads -1 and keeps feedListType.
     */
    public static FeedNewsRichListFragment createNewInstance(FeedCategoryType feedListType, int categoryId, String tabNm) {
        FeedNewsRichListFragment fragment = new FeedNewsRichListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM_FEED_LIST_TYPE, feedListType);
        args.putString(ARG_PARAM_TAB_NM, tabNm);
        args.putInt(ARG_PARAM_CATEGORY_ID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a tag list; a null or negative tagSeq is rejected because onCreate treats -1 as no
     * tag, while 0 and above are accepted.
     */
    public static FeedNewsRichListFragment createTagInstance(Integer tagSeq) {

        if (tagSeq == null || tagSeq < 0) {
            throw new IllegalArgumentException("hash_tag_nm must not be empty.");
        }

        FeedNewsRichListFragment fragment = new FeedNewsRichListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM_FEED_LIST_TYPE, FeedCategoryType.TAG);
        args.putInt(ARG_PARAM_ITEM_SEQ, tagSeq);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The host must implement OnNewsRichSelectedListener; any other activity fails at attach time
     * with an IllegalStateException naming both types.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnNewsRichSelectedListener) {
            this.onNewsSelectedListener = (OnNewsRichSelectedListener) activity;
        } else {
            String error = String.format("%s must be implemented %s",
                    activity.getClass().getSimpleName(),
                    OnNewsRichSelectedListener.class.getSimpleName());
            throw new IllegalStateException(error);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its default, so argFeedCategoryType stays null and
        // the first getData would throw on its switch.
        if (getArguments() != null) {

            // getInt returns -1 when the key is missing, so argItemSeq is never null after this
            // line and the null check always passes.
            argItemSeq = getArguments().getInt(ARG_PARAM_ITEM_SEQ, -1);
            if (argItemSeq != null && argItemSeq != -1) {
                // hash tag id が設定されている場合はタグ一覧とみなす.
                argFeedCategoryType = FeedCategoryType.TAG;
            } else {
                // 通常のフィード
                argFeedCategoryType = (FeedCategoryType) getArguments().getSerializable(ARG_PARAM_FEED_LIST_TYPE);
            }

            // Both are absent for a tag instance, giving a null title text and category -1.
            argTabNm = getArguments().getString(ARG_PARAM_TAB_NM);
	        argCategoryId = getArguments().getInt(ARG_PARAM_CATEGORY_ID, -1);
        }

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Timber.d("onCreateView");
        // Inflate the layout for this fragment
        View mainView = inflater.inflate(R.layout.fragment_module_fanfeed_news_rich_list, container, false);
        pageTitle = mainView.findViewById(R.id.page_title);
        pageTitle.setText(argTabNm);
        newsRichView = mainView.findViewById(R.id.news_rich_view);
        // The adapter starts with an empty list; the first response fills it through
        // setAllModelCycle.
        newsRichListInfoAdapter = new NewsRichListInfoAdapter(getActivity(), new ArrayList<FanfeedListInfoModel>(), this, argFeedCategoryType, ((TenantApplication) getActivity().getApplication()).getRequestQueue());
        newsRichView.setAdapter(newsRichListInfoAdapter);
        newsRichView.setOnItemClickListener(this);
        newsRichView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Kept per listener and replaced by the helper's return value on each scroll event, so
            // the helper sees the value it returned last time.
            private int preLast = -1;
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // When the helper reports the end of the list, getDataNext asks for the next page;
                // that call returns at once if a request is already running.
                preLast = ViewHelper.callbackScrollEndIfNeeded(
                        preLast, absListView, firstVisibleItem, visibleItemCount, totalItemCount, new ViewHelper.OnScrollEndListener() {
                            @Override
                            public void onScrollEnd() {
                                getDataNext();
                            }
                        });
            }
        });
        swipeRefreshLayout = mainView.findViewById(R.id.refresh_news_rich_list);
        return mainView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isDestroy = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First load, clearing the list from offset 0 with page size 10.
        getData(argFeedCategoryType, startNo, count, argItemSeq, argCategoryId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The refresh listener is set here because swipeRefreshLayout is found in onCreateView,
        // which runs before this method.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataDefault();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the view was destroyed and rebuilt, the first page is fetched again from offset 0;
        // forcing isRequesting false means this load is sent even if an earlier request is still
        // marked as outstanding.
        if (isDestroy) {
            startNo = DEFAULT_GET_DATA_START_NO;
            isRequesting = false;
            getData(argFeedCategoryType, startNo, count, argItemSeq, argCategoryId);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position from the ListView is used to look up the item in the adapter, which the
        // ListView shows.
        FanfeedListInfoModel itemAtPosition = newsRichListInfoAdapter.getItemAtPosition(position);
        if (this.onNewsSelectedListener != null) {
            this.onNewsSelectedListener.onNewsRichSelected(itemAtPosition);
        }
    }

    @Override
    public void onDeleteIconClicked(int articleNo) {
        Timber.d("onDeleteIconClicked: %d", articleNo);
        // Deletion runs only from the positive button; the negative button has no listener, so it
        // just closes the dialog.
        showConfirmDialog(
                getString(R.string.fanfeed_confirm_delete_feed_yes),
                getString(R.string.fanfeed_confirm_delete_feed_title),
                getString(R.string.fanfeed_confirm_delete_feed_message),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteMyFeed(articleNo);
                    }
                }
        );
    }

    //------------------------------------------------------------------------------------------------------------
    // Private methods
    //------------------------------------------------------------------------------------------------------------

    private void getData(FeedCategoryType feedListType, Integer startNo, Integer count, Integer itemSeq, Integer categoryId) {
        // Default overload: the list is cleared before the items are added and there is no
        // completion callback.
        getData(feedListType, startNo, count, itemSeq, categoryId, true);
    }

    /**
     * addBeforeClear true replaces the adapter's items with the new page; getDataNext is the only
     * caller passing false, which appends.
     */
    private void getData(final FeedCategoryType feedListType, Integer startNo, Integer count, Integer itemSeq, Integer categoryId, boolean addBeforeClear) {
        getData(feedListType, startNo, count, itemSeq, categoryId, addBeforeClear, null);
    }

    private void getData(final FeedCategoryType feedListType, Integer startNo, Integer count, Integer itemSeq, Integer categoryId, boolean addBeforeClear, OnGetFeedCompletedCallback onGetFeedCompletedCallback) {
        Timber.d("getData: type=%s, startNo=%d, count=%d, itemSeq=%d, addBeforeClear=%s", feedListType, startNo, count, itemSeq, addBeforeClear);

        // feedListType must not be null, since switching on a null enum throws
        // NullPointerException; a kind not listed sends nothing and leaves isRequesting unchanged.
        switch (feedListType) {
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
                // Only the tag request uses itemSeq, and only the official request uses
                // categoryId; the other kinds ignore these.
                getTagFeedListData(startNo, count, itemSeq, addBeforeClear, onGetFeedCompletedCallback);
                break;
            // ニュースRSS・ニュースリッチ一覧は公式フィードとして取得
            case NEWSRSS :
                getOfficialFeedListData(startNo, count, categoryId, addBeforeClear, onGetFeedCompletedCallback);
                break;
            case NEWSRICH :
                getOfficialFeedListData(startNo, count, categoryId, addBeforeClear, onGetFeedCompletedCallback);
                break;
            default:
                break;
        }
    }

    /**
     * 最初のデータを取得.
     */
    private void getDataDefault() {
        // While a page is loading the refresh would be dropped, so the offset stays as well.
        if (isRequesting) {
            return;
        }
        // Resets the offset field as well, because setAllModelCycle derives nextStartNo from the
        // field, not from the value passed to the request.
        this.startNo = DEFAULT_GET_DATA_START_NO;
        this.count = DEFAULT_GET_DATA_COUNT;
        // The callback runs only after a successful response, so a failed refresh does not scroll
        // the list back to the top.
        getData(argFeedCategoryType, startNo, count, argItemSeq, argCategoryId, true, new OnGetFeedCompletedCallback() {
            @Override
            public void onCompleted() {
                Timber.d("onCompleted");
                // List を一番上に戻す
                newsRichView.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * 次のデータを取得
     */
    private void getDataNext() {

        // Falls back to the default page size, e.g. 10, before it is used to choose an offset.
        if (this.count == null) {
            this.count = DEFAULT_GET_DATA_COUNT;
        }
        // While a page is loading the offset stays, as no request would be sent.
        if (isRequesting) {
            return;
        }
        if (this.startNo == null) {
            // With no offset recorded, the next page begins one page in, e.g. at 10 for a page
            // size of 10.
            this.startNo = this.count;
        } else if (this.nextStartNo != null) {
            // Continues right after the last item received, e.g. 0 → 10 → 20 with full pages of
            // 10. After an empty page nextStartNo has not moved, so that offset is asked for again.
            this.startNo = this.nextStartNo;
        }
        Timber.d("getDataNext: startNo=%d, count=%d", startNo, this.count);
        // The offset is stored in the field before the request so that the response handler
        // computes nextStartNo from the offset actually asked for.
        getData(argFeedCategoryType, this.startNo, this.count, argItemSeq, argCategoryId, false);
    }

    private void getOfficialFeedListData(Integer startNo, Integer count, Integer categoryId, final boolean addBeforeClear, final OnGetFeedCompletedCallback onGetFeedCompletedCallback) {

        Timber.d("getOfficialFeedListData: startNo=%d, count=%d, isRequesting=%s", startNo, count, isRequesting);

        // Checked again here because onActivityCreated, onResume and the delete handler reach this
        // method without going through getDataNext or getDataDefault.
        if (isRequesting) {
            return;
        }

        // Resolved once here, while the fragment is attached, and captured by the response handler
        // for the mapper.
        final String officialOwnerNickname = getString(R.string.fanfeed_owner_nickname);

        isRequesting = true;
        RequestHelper.requestFCTOfficialFeedList(startNo, count, categoryId, new FCTOfficialFeedListTaskListener() {
            @Override
            public void FCTOfficialFeedListOnResponse(FCTOfficialFeedListResponseBean response) {
                Timber.d("FCTOfficialFeedListOnResponse");
                // With no data or no list in the reply, the list and nextStartNo are left
                // unchanged, but the flag, the callback and the spinner are still handled below.
                if (response.getData() != null && response.getData().getFanfeed_list_info() != null) {
                    final List<FanfeedListInfoModel> list = FanfeedListInfoModelMapper.transformList(officialOwnerNickname, response.getData().getFanfeed_list_info());
                    setAllModelCycle(list, addBeforeClear);
                }

                // The flag is cleared before the callback, so a request started from the callback
                // is not dropped.
                isRequesting = false;
                if (onGetFeedCompletedCallback != null) {
                    onGetFeedCompletedCallback.onCompleted();
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void FCTOfficialFeedListOnException(Exception e) {
                // An exception anywhere in this block, including from the cast when the activity
                // is absent or of another type, is printed and swallowed, and the statements after
                // the throwing one do not run.
                try{
                    Timber.e(e, "FCTOfficialFeedListOnException");
                    ((ModuleBaseActivity) getActivity()).showError(e);
                    isRequesting = false;
                    swipeRefreshLayout.setRefreshing(false);
                } catch(Exception ex){
                    ex.printStackTrace();
                }
            }

            @Override
            public void FCTOfficialFeedListOnMentenance(BaseResponseBean response) {
                try{
                    Timber.d("FCTOfficialFeedListOnMentenance");
                    ((ModuleBaseActivity) getActivity()).showMaintain(response);
                    isRequesting = false;
                    swipeRefreshLayout.setRefreshing(false);
                } catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same request cycle as the official list, without a category filter.
     */
    private void getUserFeedListData(Integer startNo, Integer count, final boolean addBeforeClear, final OnGetFeedCompletedCallback onGetFeedCompletedCallback) {

        Timber.d("getUserFeedListData: startNo=%d, count=%d, isRequesting=%s", startNo, count, isRequesting);

        if (isRequesting) {
            return;
        }

        final String officialOwnerNickname = getString(R.string.fanfeed_owner_nickname);

        isRequesting = true;
        RequestHelper.requestFCTUserFeedList(startNo, count, new FCTUserFeedListTaskListener() {
            @Override
            public void FCTUserFeedListOnResponse(FCTUserFeedListResponseBean response) {
                Timber.d("FCTUserFeedListOnResponse");
                if (response.getData() != null && response.getData().getFanfeed_list_info() != null) {
                    final List<FanfeedListInfoModel> list = FanfeedListInfoModelMapper.transformList(officialOwnerNickname, response.getData().getFanfeed_list_info());
                    setAllModelCycle(list, addBeforeClear);
                }

                isRequesting = false;
                if (onGetFeedCompletedCallback != null) {
                    onGetFeedCompletedCallback.onCompleted();
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void FCTUserFeedListOnException(Exception e) {
                try{
                    Timber.e(e, "FCTUserFeedListOnException");
                    ((ModuleBaseActivity) getActivity()).showError(e);
                    isRequesting = false;
                    swipeRefreshLayout.setRefreshing(false);
                } catch(Exception ex){
                    ex.printStackTrace();
                }
            }

            @Override
            public void FCTUserFeedListOnMentenance(BaseResponseBean response) {
                try{
                    Timber.d("FCTUserFeedListOnMentenance");
                    ((ModuleBaseActivity) getActivity()).showMaintain(response);
                    isRequesting = false;
                    swipeRefreshLayout.setRefreshing(false);
                } catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same request cycle for the user's own feed; the adapter's delete icon leads to deleteMyFeed,
     * which reloads this list.
     */
    private void getMyFeedListData(Integer startNo, Integer count, final boolean addBeforeClear, final OnGetFeedCompletedCallback onGetFeedCompletedCallback) {

        Timber.d("getMyFeedListData: startNo=%d, count=%d, isRequesting=%s", startNo, count, isRequesting);

        if (isRequesting) {
            return;
        }

        final String officialOwnerNickname = getString(R.string.fanfeed_owner_nickname);

        isRequesting = true;
        // The third argument is passed as 0 for every page.
        RequestHelper.requestFCTMyFeedList(startNo, count, 0, new FCTMyFeedListTaskListener() {
            @Override
            public void FCTMyFeedListOnResponse(FCTMyFeedListResponseBean response) {
                Timber.d("FCTMyFeedListOnResponse");
                if (response.getData() != null && response.getData().getFanfeed_list_info() != null) {
                    final List<FanfeedListInfoModel> list = FanfeedListInfoModelMapper.transformList(officialOwnerNickname, response.getData().getFanfeed_list_info());
                    setAllModelCycle(list, addBeforeClear);
                }

                isRequesting = false;
                if (onGetFeedCompletedCallback != null) {
                    onGetFeedCompletedCallback.onCompleted();
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void FCTMyFeedListOnException(Exception e) {
                try{
                    Timber.e(e, "FCTMyFeedListOnException");
                    ((ModuleBaseActivity) getActivity()).showError(e);
                    isRequesting = false;
                    swipeRefreshLayout.setRefreshing(false);
                } catch(Exception ex){
                    ex.printStackTrace();
                }
            }

            @Override
            public void FCTMyFeedListOnMentenance(BaseResponseBean response) {
                try{
                    Timber.d("FCTMyFeedListOnMentenance");
                    ((ModuleBaseActivity) getActivity()).showMaintain(response);
                    isRequesting = false;
                    swipeRefreshLayout.setRefreshing(false);
                } catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same request cycle for a tag list, filtered by the tag sequence given at creation.
     */
    private void getTagFeedListData(Integer startNo, Integer count, Integer itemSeq, final boolean addBeforeClear, final OnGetFeedCompletedCallback onGetFeedCompletedCallback) {

        Timber.d("getTagFeedListData: startNo=%d, count=%d, itemSeq=%d, isRequesting=%s", startNo, count, itemSeq, isRequesting);

        if (isRequesting) {
            return;
        }

        final String officialOwnerNickname = getString(R.string.fanfeed_owner_nickname);

        isRequesting = true;
        RequestHelper.requestFCTTagFeedList(startNo, count, itemSeq, new FCTTagFeedListTaskListener() {
            @Override
            public void FCTTagFeedListOnResponse(FCTTagFeedListResponseBean response) {
                Timber.d("FCTTagFeedListOnResponse");
                if (response.getData() != null && response.getData().getFanfeed_list_info() != null) {
                    final List<FanfeedListInfoModel> list = FanfeedListInfoModelMapper.transformList(officialOwnerNickname, response.getData().getFanfeed_list_info());
                    setAllModelCycle(list, addBeforeClear);
                }

                isRequesting = false;
                if (onGetFeedCompletedCallback != null) {
                    onGetFeedCompletedCallback.onCompleted();
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void FCTTagFeedListOnException(Exception e) {
                try{
                    Timber.e(e, "FCTTagFeedListOnException");
                    ((ModuleBaseActivity) getActivity()).showError(e);
                    isRequesting = false;
                    swipeRefreshLayout.setRefreshing(false);
                } catch(Exception ex){
                    ex.printStackTrace();
                }
            }

            @Override
            public void FCTTagFeedListOnMentenance(BaseResponseBean response) {
                try{
                    Timber.d("FCTTagFeedListOnMentenance");
                    ((ModuleBaseActivity) getActivity()).showMaintain(response);
                    isRequesting = false;
                    swipeRefreshLayout.setRefreshing(false);
                } catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Deletes one article and, on success, reloads the first page of the current feed kind; while
     * a list page is loading the confirmed delete is dropped without notice.
     */
    private void deleteMyFeed(int articleNo) {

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

                // The success message is shown before the reload, which replaces the list once its
                // reply arrives.
                showAlert(getString(R.string.fanfeed_delete_feed_succeeded_message));

                // 再取得がスキップされないよう先にリクエスト中状態を解除
                isRequesting = false;

                // フィードリストを再取得
                // The reload clears the list, so it starts again at the first page.
                startNo = DEFAULT_GET_DATA_START_NO;
                getData(argFeedCategoryType, startNo, count, argItemSeq, argCategoryId);

                // The spinner is turned off here, and again by the reload's own handler when that
                // reply comes back.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void deleteFCTFeedOnException(Exception e) {
                // Same swallowing rule as the list handlers: a failing cast or call skips the flag
                // and spinner reset that follow it.
                try{
                    Timber.e(e, "deleteFCTFeedOnResponse");
                    ((ModuleBaseActivity) getActivity()).showError(e);
                    isRequesting = false;
                    swipeRefreshLayout.setRefreshing(false);
                } catch(Exception ex){
                    ex.printStackTrace();
                }
            }

            @Override
            public void deleteFCTFeedOnMentenance(BaseResponseBean response) {
                try{
                    Timber.d("deleteFCTFeedOnMentenance");
                    ((ModuleBaseActivity) getActivity()).showMaintain(response);
                    isRequesting = false;
                    swipeRefreshLayout.setRefreshing(false);
                } catch(Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Applies one received page: it moves nextStartNo past the page, e.g. startNo 10 with 7 items
     * gives 17, then hands the items to the adapter to replace or append.
     */
    private void setAllModelCycle(List<FanfeedListInfoModel> items, final boolean addBeforeClear)
    {
        Timber.d("setAllModelCycle: %s, %d, %s", items, items.size(), addBeforeClear);

        // An empty next page changes nothing, not even nextStartNo. An empty clearing load goes on,
        // so the list is emptied (e.g. after the only own article was deleted).
        if (items.size() == 0 && !addBeforeClear) {
            return;
        }

        // 次のlist 獲得用の、現在の数を更新
        nextStartNo = startNo + items.size();
        // One timestamp is taken per page and given to the adapter before its items are added.
        Date now = new Date(System.currentTimeMillis());
        if (getActivity() == null) {
            return;
        }
        // The null branch builds the adapter around the received list itself rather than an empty
        // one.
        if (newsRichListInfoAdapter == null) {
            newsRichListInfoAdapter = new NewsRichListInfoAdapter(getActivity(), items, this, argFeedCategoryType, ((TenantApplication) getActivity().getApplication()).getRequestQueue());
            newsRichListInfoAdapter.setNow(now);
            newsRichView.setAdapter(newsRichListInfoAdapter);
        } else {
            newsRichListInfoAdapter.setNow(now);
            newsRichListInfoAdapter.addItemList(items, addBeforeClear);
        }
    }

    /**
     * Two-button dialog built on the current activity; the caller supplies the positive label and
     * action, and the negative button always uses the same fixed label.
     */
    private void showConfirmDialog(String positiveButtonText, String title, String comment, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(comment)
                .setPositiveButton(positiveButtonText, okListener)
                .setNegativeButton(R.string.fanfeed_confirm_no, null)
                .create()
                .show();
    }

    // 優先順位の小さい順に並び変える
    class FeedTagListComparator implements Comparator<FanfeedListInfoModel> {

        @Override
        public int compare(FanfeedListInfoModel o1, FanfeedListInfoModel o2) {
            // 並び順の設定がないものは下に並び替える
            if (o1.getDispOrder() < 0) {
                return 1;
            }
            if (o2.getDispOrder() < 0) {
                return -1;
            }

            if (o1.getDispOrder() == o2.getDispOrder()) {
                return 0;
            } else if (o1.getDispOrder() < o2.getDispOrder()) {
                return -1;
            } else {
                return 1;
            }
        }
    }

    //------------------------------------------------------------------------------------------------------------
    // Interface
    //------------------------------------------------------------------------------------------------------------

    public interface OnGetFeedCompletedCallback {
        /**
         * Called from the list response handlers only, after isRequesting is cleared and before
         * the spinner stops.
         */
        void onCompleted();
    }

    /**
     * Must be implemented by the host activity, as onAttach enforces; it receives the item under a
     * tap.
     */
    public interface OnNewsRichSelectedListener {
        void onNewsRichSelected(FanfeedListInfoModel item);
    }
}

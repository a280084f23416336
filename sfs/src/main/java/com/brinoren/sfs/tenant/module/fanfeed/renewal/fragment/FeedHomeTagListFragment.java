/*
 * Shows a scrollable list of hashtags from one of three server lists, picked by apiType: the
 * official tag list, a member's followed tags, or a keyword search. It loads the list page by page
 * and lets the user follow or unfollow a tag or open it. createInstance stores the settings in the
 * arguments Bundle and onCreate reads them back. onCreateView inflates the view once, wires the
 * adapter, scroll, click and swipe-refresh listeners, and may start a fetch through getTagData,
 * which routes to one of the three fetch methods. Each fetch and the follow toggle share the
 * isRequesting guard, so only one request runs at a time. Results are merged into taglistAdapter
 * and update totalDataCount and offset, which the scroll listener compares to decide when to
 * request the next page.
 */
package com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brinoren.sfs.libapi.bean.renewal.data.hash_tag_info;
import com.brinoren.sfs.libapi.bean.request.renewal.GetFCTTagListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetFollowTagListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SearchTagV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SwitchTagFollowV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFCTTagListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFollowTagListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SearchTagV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SwitchTagFollowV2ResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.GetFCTTagListV2TaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.GetFollowTagListV2TaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.SearchTagV2TaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.SwitchTagFollowV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetFCTTagListV2Task;
import com.brinoren.sfs.libapi.task.renewal.GetFollowTagListV2Task;
import com.brinoren.sfs.libapi.task.renewal.SearchTagV2Task;
import com.brinoren.sfs.libapi.task.renewal.SwitchTagFollowV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.adapter.TaglistAdapter;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.renewal.search.activity.SearchActivity;
import com.brinoren.sfs.tenant.module.renewal.search.adapter.SearchResultPagerAdapter;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

//*****************************************************************
// FANFEEDタグリストフラグメント（公式、お気に入りタグリスト）
//*****************************************************************
public class FeedHomeTagListFragment extends BaseV4Fragment {

    ///////////////////////////////////////////////////////////////////////////
    // const
    ///////////////////////////////////////////////////////////////////////////

    private static final String ARG_PARAM_API_TYPE = FeedHomeTagListFragment.class.getName() + ".api_type";
    /**
     * Values of apiType that getTagData routes on; any other value makes getTagData do nothing.
     */
    public static final int API_TYPE_FCT_TAG_LIST = 1;
    public static final int API_TYPE_FOLLOW_TAG_LIST = 2;
    public static final int API_TYPE_SEARCH_TAG_LIST = 3;
    /**
     * Argument keys are prefixed with the class name, so they stay distinct from keys other
     * classes put in the same Bundle.
     */
    private static final String ARG_PARAM_IS_GET_DATA = FeedHomeTagListFragment.class.getName() + ".is_get_data";
    private static final String ARG_PARAM_KEYWORD = FeedHomeTagListFragment.class.getName() + ".keyword";
    private static final String ARG_PARAM_MEMBERSHIP_NUMBER = FeedHomeTagListFragment.class.getName() + ".membershipnumber";
    private static final String ARG_PARAM_IS_MINE = FeedHomeTagListFragment.class.getName() + ".isMine";

    /**
     * Page size sent with every list request; the search path also divides the loaded row count by
     * it to get the next page number.
     */
    public static final Integer TAG_PAGE_SIZE = 50;

    ///////////////////////////////////////////////////////////////////////////
    // data
    ///////////////////////////////////////////////////////////////////////////

    String noDispItemText_mypage_follow_tag;
    /**
     * Both texts are filled in onCreateView; the search callback shows
     * noDispItemText_search_result and the follow callback shows noDispItemText_mypage_follow_tag
     * in the no-item view.
     */
    String noDispItemText_search_result;
    /**
     * Stays true unless the follow-list createInstance passed false; onCreateView hands it to the
     * adapter through setIsMine.
     */
    private boolean isMine=true;
    /**
     * Single guard shared by the three list fetches and the follow toggle. It is set before a task
     * starts and cleared in every listener callback and in each catch, so while one request is in
     * flight any other request is dropped, not queued.
     */
    private boolean isRequesting = false;
    private ListView taglist = null;
    private TaglistAdapter taglistAdapter = null;
    /**
     * -1 means the server total is not known yet; the value never equals a row count, so the first
     * fetch is never skipped as already complete. It is later set from total_count, or to offset
     * when a page comes back empty.
     */
    private int totalDataCount = -1;
    /**
     * Number of tag rows received so far, not counting the official list's header row; the scroll
     * listener stops paging once it equals totalDataCount.
     */
    private int offset = 0;
    /**
     * Kept after onDestroyView, so a later onCreateView returns the same view with its adapter and
     * data in place.
     */
    private View rootView = null;
    private int bkFirstVisibleItem = -1, bkGetTop=0, bkGetHeight=0;
    private final int LIMITMARGIN = 200;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ViewGroup grovalNavi;
    private int apiType;							//API種別
    private boolean isGetData;					//データ取得フラグ
    /**
     * Gates otherPageMove; it can only be changed through setGlovalNaviControlFlag.
     */
    private boolean glovalNaviControlFlag = false;
    /**
     * True between onCreateView and onDestroyView.
     */
    private boolean fragmentCreateViewFlag = false;
    /**
     * searchKeyWord is the keyword to search for. bkSearchKeyWord is the keyword of the last
     * successful search response. When the two are equal, the next search asks for a further page;
     * when they differ, it starts a new search at page 0.
     */
    private String searchKeyWord = null;
    private String bkSearchKeyWord = null;
    /**
     * updateSearchKeyWord reads destroyViewFlag. When the view is destroyed it sets
     * reservedGetDataFlag instead of fetching, and onResume then runs the deferred search.
     */
    private boolean destroyViewFlag = false;
    private boolean reservedGetDataFlag = false;


    ///////////////////////////////////////////////////////////////////////////
    // fragment instance
    ///////////////////////////////////////////////////////////////////////////

    //インスタンス作成(他クラスからこれを呼び出すこと）
    public static FeedHomeTagListFragment createInstance(int apiType, boolean isGetData) {
        // Sets only the type and fetch flag, so isMine falls back to true and the search keyword
        // to null.
        FeedHomeTagListFragment fragment = new FeedHomeTagListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_API_TYPE, apiType);
        args.putBoolean(ARG_PARAM_IS_GET_DATA, isGetData);
        fragment.setArguments(args);
        return fragment;
    }

    //インスタンス作成　search (他クラスからこれを呼び出すこと）
    public static FeedHomeTagListFragment createInstance(int apiType, boolean isGetData, String keyword) {
        // Search variant; a null keyword makes getSearchTagByKeyword return without fetching until
        // updateSearchKeyWord supplies one.
        FeedHomeTagListFragment fragment = new FeedHomeTagListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_API_TYPE, apiType);
        args.putBoolean(ARG_PARAM_IS_GET_DATA, isGetData);
        args.putString(ARG_PARAM_KEYWORD, keyword);
        fragment.setArguments(args);
        return fragment;
    }

    //インスタンス作成　follow (他クラスからこれを呼び出すこと）
    public static FeedHomeTagListFragment createInstance(int apiType, boolean isGetData, Integer membershipNumber, boolean isMine) {
        // Follow-list variant. putInt unboxes membershipNumber, so passing null throws a
        // NullPointerException here; getFollowTagList skips fetching when the stored number is 0.
        FeedHomeTagListFragment fragment = new FeedHomeTagListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_API_TYPE, apiType);
        args.putBoolean(ARG_PARAM_IS_GET_DATA, isGetData);
        args.putInt(ARG_PARAM_MEMBERSHIP_NUMBER, membershipNumber);
        args.putBoolean(ARG_PARAM_IS_MINE, isMine);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any failure while reading the arguments is logged and swallowed, leaving the fields at
        // their declared defaults.
        try {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                apiType = getArguments().getInt(ARG_PARAM_API_TYPE);
                isGetData = getArguments().getBoolean(ARG_PARAM_IS_GET_DATA);
                isMine = getArguments().getBoolean(ARG_PARAM_IS_MINE,true);
                searchKeyWord = getArguments().getString(ARG_PARAM_KEYWORD, null);
            }
        } catch (Exception e) {
            Timber.e(e, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 画面破棄処理判定解除
        destroyViewFlag = false;

        //xml展開
        try {
            Timber.d("onCreateView isGetData :: " + isGetData);
            fragmentCreateViewFlag = true;//画面作成完了

            // The action bar title is set before the early return below, so the follow list gets
            // its title each time the view is recreated as well.
            if (apiType == API_TYPE_FOLLOW_TAG_LIST) {
                dispDefaultActionBar(getString(R.string.mypage_follow_taglist));
            }

            // Inflate the layout for this fragment
            if (rootView != null) {
                // A reused view returns here with its listeners already set, and no fetch is
                // started on this path.
                return rootView;
            }
            // attachToRoot is false because the fragment manager attaches the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.fragment_module_fanfeed_hometaglist, container, false);
            //グローバルナビarea取得
            if (getActivity() instanceof GlobalNaviActivity) {
                // The navigation area is only looked up under GlobalNaviActivity; in any other
                // activity grovalNavi stays null and otherPageMove returns early.
                grovalNavi = (ViewGroup) ((GlobalNaviActivity) getActivity()).findViewById(R.id.globalnavi_layout);
            }

            // 表示用文言取得
            this.noDispItemText_mypage_follow_tag = getString(R.string.no_disp_item_mypage_follow_tag);
            this.noDispItemText_search_result = getString(R.string.no_disp_item_search_result);

            //タグリスト
            taglist = rootView.findViewById(R.id.tag_list);
            // The adapter receives the isMine setting and the follow-click listener, and the list
            // receives the scroll and item-click listeners. Paging, opening a tag and following a
            // tag all start from these listeners.
            taglistAdapter = new TaglistAdapter(getActivity());
            taglistAdapter.setIsMine(isMine);
            taglist.setAdapter(taglistAdapter);
            taglist.setOnScrollListener(ScrollListener);
            taglist.setOnItemClickListener(hashTagNmClickListener);
            taglistAdapter.setHashTagFollowClickListener(OnFollowClickListener);

            //タグリスト用スワイプリフレッシュ
            mSwipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh);
            // Pulling to refresh clears the adapter's list in place, resets totalDataCount to -1
            // and offset to 0 so the next fetch starts from the first page, then fetches without a
            // progress dialog.
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {

                    // 表示中のリストを破棄
                    taglistAdapter.getHashTagDatas().clear();

                    //リストデータ設定
                    totalDataCount = -1;
                    offset = 0;

                    //リスト表示
                    rootView.findViewById(R.id.tag_list).setVisibility(View.VISIBLE);
                    //No Item View非表示
                    rootView.findViewById(R.id.tag_no_list_layout).setVisibility(View.GONE);

                    // APIを再取得
                    getTagData(false);
                }
            });

            // 画面切り替え時のデータ取得
            if (isGetData) {
                // isProgress is true here, but only the search path reads it, to show the progress
                // dialog.
                getTagData(true);
            }
            //検索からの場合、keywordがnullの場合はこの時点での表示無となる。
            else {
                // A search screen created with isGetData false still fetches while its list is
                // empty; if no keyword has been set yet, getSearchTagByKeyword returns at once and
                // the list stays blank.
                if (apiType == API_TYPE_SEARCH_TAG_LIST) {
                    if (taglistAdapter.getCount() == 0) {
                        getTagData(false);
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e, "");
        }
        return rootView;
    }

    /**
     * Routes to the fetch method for apiType. Each fetch decides for itself whether a request is
     * in flight or all data is loaded, so calling this repeatedly, for example from onScroll, is
     * harmless.
     */
    private void getTagData(boolean isProgress) {
        Timber.d("getTagData() start ");
        if (apiType == API_TYPE_FCT_TAG_LIST) {
            getFCTTagList();
        } else if (apiType == API_TYPE_FOLLOW_TAG_LIST) {
            getFollowTagList();
        } else if (apiType == API_TYPE_SEARCH_TAG_LIST) {
            getSearchTagByKeyword(isProgress);
        }
    }

    //************************************************************
    // 公式タグリストAPIを呼び出す
    //************************************************************
    private void getFCTTagList() {
        // A fetch already in flight wins; this call is dropped and the next scroll or refresh asks
        // again.
        if (isRequesting) {
            return;
        }
        //すでに全件取得済みの場合は終了にする。
        if (totalDataCount == taglistAdapter.getCountInner()) {
            // This compares the known total with the adapter's inner row count; while
            // totalDataCount is still -1 the two never match.
            Timber.d("Already got all data ");
            return;
        }
        // APIリクエストパラメータ作成
        int limitCount = taglistAdapter.getCountInner() > 0 ? taglistAdapter.getCountInner() - 1 :taglistAdapter.getCountInner();// ヘッダー要素のため
        // The first official-list page carries one extra header row, so one is taken off a
        // positive inner count before the page is worked out; for example an inner count of 51
        // gives a limitCount of 50. RenewalUtil.getRequestPageNo then turns limitCount, the total
        // and the page size into the page number.
        RenewalUtil.ApiPageNoInfo pageNoInfo = RenewalUtil.getRequestPageNo(limitCount, totalDataCount, TAG_PAGE_SIZE);
        try {
            //リクエストbeanの作成
            isRequesting = true;
            GetFCTTagListV2RequestBean requestBean = new GetFCTTagListV2RequestBean();
            requestBean.setPage_no(pageNoInfo.getPage_no());
            requestBean.setPage_size(TAG_PAGE_SIZE);
            requestBean.setExclude_official_only_tag(0);// 0は含む

            //タスク作成
            GetFCTTagListV2Task task = new GetFCTTagListV2Task();
            task.set_listener(new GetFCTTagListV2TaskListener() {
                @Override
                public void GetFCTTagListV2OnResponse(GetFCTTagListV2ResponseBean body) {
                    // Cleared first, before any parsing that could throw, so a bad response cannot
                    // leave later fetches blocked.
                    isRequesting = false;
                    try {
                        if (body != null && body.getHead() != null) {
                            // Only result codes starting with "S" update the list; any other code
                            // leaves the rows unchanged, and the finally still stops the refresh
                            // spinner.
                            if (body.getHead().getResultCode().startsWith("S")) {
                                hash_tag_info[] hash_tag_list = body.getData().getHash_tag_list();
                                List<hash_tag_info> list = new ArrayList<>();// 登録用リスト
                                int isHeaderExists = 0;// ヘッダー要素有無

                                // A header row with layout_type 1 is added only when the adapter
                                // is empty, that is on the first page after a reset. Because of
                                // it, the first page's list is never empty; onItemClick ignores
                                // rows of this type.
                                if (taglistAdapter.getCountInner() <= 0) {// 初回のみ
                                    hash_tag_info header = new hash_tag_info();
                                    header.setLayout_type(1);// レイアウト判別用
                                    list.add(header);
                                    isHeaderExists = 1;
                                }

                                if(hash_tag_list != null && hash_tag_list.length > 0) {
                                    list.addAll(Arrays.asList(hash_tag_list));
                                }

                                boolean hasNextPage = false;
                                if (list.size() > 0) {
                                    // The total is taken from total_count only when the list is
                                    // non-empty.
                                    totalDataCount = body.getData().getTotal_count();

                                    // ヘッダー要素（1）は件数に含めない
                                    offset = offset + list.size();
                                    // Worked example: a first page of 50 tags plus the header
                                    // gives a list of 51, so offset becomes 0 + 51 - 1 = 50; with
                                    // a total of 120, hasNextPage is true. A second page of 50
                                    // then brings offset to 100.
                                    if (isHeaderExists != 0) {
                                        offset--;
                                    }

                                    if (totalDataCount > offset) {
                                        hasNextPage = true;
                                    }
                                } else {
                                    // An empty later page sets the total to the rows already
                                    // counted, so the equality checks in this method and in
                                    // onScroll stop further paging.
                                    totalDataCount = offset;
                                }

                                //データ設定
                                if (taglistAdapter.getCountInner() <= 0) {
                                    // An empty adapter has its contents replaced; otherwise the
                                    // page is appended. hasNextPage is passed to the adapter in
                                    // both cases.
                                    taglistAdapter.setData(list, hasNextPage);
                                } else {
                                    taglistAdapter.addData(list, hasNextPage);
                                }

                                taglistAdapter.notifyDataSetChanged();// 新しいデータで更新
                            }
                        }
                    } catch (Exception e) {
                        Timber.e(e, "GetFCTTagListV2OnResponse");
                    } finally {
                        // Runs on every response path, including a non-success code or an
                        // exception, so the swipe spinner always stops.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void GetFCTTagListV2OnException(Exception e) {
                    isRequesting = false;
                    Timber.e(e, "FCTOfficialFeedListOnException");
                    mSwipeRefreshLayout.setRefreshing(false);// 読み込みアイコン非表示
                    showError(e);
                }

                @Override
                public void GetFCTTagListV2OnMaintenance(BaseResponseBean body) {
                    isRequesting = false;
                    Timber.d("GetFCTTagListV2OnMaintenance");
                    mSwipeRefreshLayout.setRefreshing(false);// 読み込みアイコン非表示
                    //共通closeエラー処理
                    showMaintain(body);
                }
            });

            //タスク開始
            GetFCTTagListV2RequestBean[] requestBeans = new GetFCTTagListV2RequestBean[]{requestBean};
            // Both branches start the same task with the same one-element array; an AsyncTask goes
            // through AsyncTaskInstrumentation.execute instead of its own execute.
            if (!(task instanceof AsyncTask)) {
                task.execute(requestBeans);
            } else {
                AsyncTaskInstrumentation.execute((AsyncTask)task, requestBeans);
            }

        } catch (Exception e) {
            Timber.e(e, "");
            isRequesting = false;
        }
    }

    //************************************************************
    // 検索タグ取得APIを呼び出す
    //************************************************************
    private void getSearchTagByKeyword(boolean isProgress) {
        if (isRequesting) {
            Timber.d("Now requesting");
            return;
        }
        // With no keyword there is nothing to search, so the call returns without setting
        // isRequesting.
        if (searchKeyWord == null) {
            return;
        }
        // Search results have no header row, so the inner count is the number of results already
        // loaded.
        Integer requestOffset = taglistAdapter.getCountInner();
        //keywordが前回と違う場合、新しい検索と認識
        boolean isNewSearch = true;
        // The keyword equals the last one that returned successfully, so this call continues that
        // search; any other keyword starts over.
        if (searchKeyWord.equals(bkSearchKeyWord)) {
            isNewSearch = false;
        }
        //すでに全件取得済みの場合は終了にする。
        if (!isNewSearch && (totalDataCount == requestOffset)) {
            Timber.d("Already got all data.");
            return;
        }
        try {
            isRequesting = true;
            SearchTagV2RequestBean requestBean = new SearchTagV2RequestBean();
            requestBean.setKeyword(searchKeyWord);
            // The keyword is captured as final so the callback can tell whether searchKeyWord
            // changed while the request was in flight.
            final String requestKeyWord = searchKeyWord;
            if (!isNewSearch) {
                // Zero-based page number from the rows already loaded; for example 100 loaded rows
                // request page 2, and 50 rows request page 1.
                requestBean.setPage_no(taglistAdapter.getCountInner()/TAG_PAGE_SIZE);
            } else {
                requestBean.setPage_no(0);
            }
            requestBean.setPage_size(TAG_PAGE_SIZE);

            // The progress dialog is only shown when requested, and it is hidden on every callback
            // path and in the catch.
            if (isProgress) {
                showProgressDialog();
            }

            //タスク作成
            SearchTagV2Task task = new SearchTagV2Task();
            task.set_listener(new SearchTagV2TaskListener() {
                @Override
                public void SearchTagV2OnResponse(SearchTagV2ResponseBean body) {
                    isRequesting = false;
                    // キーワードが変更された場合は結果を破棄し、新しいキーワードで再取得
                    if (!requestKeyWord.equals(searchKeyWord)) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        hideProgressDialog();
                        getSearchTagByKeyword(true);
                        return;
                    }
                    try {
                        String noDispText = noDispItemText_search_result;// 没要素表示文言
                        if (body != null && body.getHead() != null) {
                            if (body.getHead().getResultCode().startsWith("S")) {
                                hash_tag_info[] hash_tag_list = body.getData().getHash_tag_list();
                                List<hash_tag_info> list = new ArrayList<>();// 登録用リスト

                                if(hash_tag_list != null && hash_tag_list.length > 0) {
                                    list.addAll(Arrays.asList(hash_tag_list));
                                }

                                // Worked out again from the fields: bkSearchKeyWord is only
                                // updated further down, after this response is applied, so here it
                                // still holds the keyword of the previous successful search.
                                boolean isNewSearch = true;
                                //検索設定時のみ同じkeywordでdata取得の場合は追加とする。
                                if (searchKeyWord.equals(bkSearchKeyWord)) {
                                    isNewSearch = false;
                                }
                                if (isNewSearch) {
                                    boolean hasNextPage = false;
                                    if (list.size() > 0) {
                                        totalDataCount = body.getData().getTotal_count();
                                        // A new search replaces the list outright, and offset
                                        // restarts at this page's size instead of being added to.
                                        offset = list.size();

                                        if (totalDataCount > offset) {
                                            hasNextPage = true;
                                        }
                                    } else {
                                        // No results for a new search sets the total to 0; the
                                        // adapter is then empty, so the no-item view is shown
                                        // below.
                                        totalDataCount = 0;
                                    }
                                    taglistAdapter.setData(list, hasNextPage);

                                }else {
                                    boolean hasNextPage = false;
                                    if (list.size() > 0) {
                                        totalDataCount = body.getData().getTotal_count();
                                        offset = offset + list.size();
                                        if (totalDataCount > offset) {
                                            hasNextPage = true;
                                        }
                                    } else {
                                        // An empty follow-up page sets the total to what is
                                        // already loaded, which stops further paging for this
                                        // keyword.
                                        totalDataCount = offset;
                                    }
                                    if (taglistAdapter.getCountInner() <= 0) {
                                        taglistAdapter.setData(list, hasNextPage);
                                    } else {
                                        taglistAdapter.addData(list, hasNextPage);
                                    }
                                }
                                taglistAdapter.notifyDataSetChanged();// 新しいデータで更新
                                // Records the keyword that this response satisfied, so the next
                                // call for the same keyword asks for the following page.
                                if (searchKeyWord != null) {
                                    bkSearchKeyWord = searchKeyWord;
                                }
                                // The no-item view is shown only when the adapter ends up empty;
                                // otherwise the list is made visible again.
                                if (taglistAdapter.getCountInner() < 1) {
                                    //No Item View表示
                                    dispNoItemView(noDispText, true);
                                } else {
                                    //一番上までスクロールさせる（新規検索時のみ）
                                    if (isNewSearch && taglistAdapter.getCountInner() > 0) {
                                        // Only a new search jumps back to the top; appended pages
                                        // keep the current scroll position.
                                        taglist.setSelectionAfterHeaderView();
                                    }
                                    //No Item View非表示
                                    dispNoItemView(noDispText, false);
                                }
                            } else {
                                // A non-success code hides the list only when nothing was loaded
                                // before; earlier results stay on screen otherwise.
                                if (taglistAdapter.getCount() < 1) {
                                    //No Item View表示
                                    dispNoItemView(noDispText, true);
                                }
                            }
                        } else {
                            if (taglistAdapter.getCount() < 1) {
                                //No Item View表示
                                dispNoItemView(noDispText, true);
                            }
                        }
                    } catch (Exception e) {
                        Timber.e(e, "SearchTagV2OnResponse");
                    } finally {
                        mSwipeRefreshLayout.setRefreshing(false);
                        hideProgressDialog();
                    }
                }

                @Override
                public void SearchTagV2OnException(Exception e) {
                    isRequesting = false;
                    hideProgressDialog();
                    Timber.e(e, "SearchTagV2OnException");
                    mSwipeRefreshLayout.setRefreshing(false);// 読み込みアイコン非表示
                    showError(e);
                }

                @Override
                public void SearchTagV2OnMaintenance(BaseResponseBean body) {
                    isRequesting = false;
                    hideProgressDialog();
                    Timber.d("SearchTagV2OnMaintenance");
                    mSwipeRefreshLayout.setRefreshing(false);// 読み込みアイコン非表示
                    //共通closeエラー処理
                    showMaintain(body);
                }
            });

            //タスク開始
            SearchTagV2RequestBean[] requestBeans = new SearchTagV2RequestBean[]{requestBean};
            if (!(task instanceof AsyncTask)) {
                task.execute(requestBeans);
            } else {
                AsyncTaskInstrumentation.execute((AsyncTask)task, requestBeans);
            }

        } catch (Exception e) {
            Timber.e(e, "getSearchTagByKeyword");
            isRequesting = false;
            hideProgressDialog();
        }
    }


    //************************************************************
    // フォローリストAPIを呼び出す
    //************************************************************
    private void getFollowTagList() {
        if (isRequesting) {
            Timber.d("Now requesting");
            return;
        }
        //パラメータ取得
        int membershipNumber = getArguments().getInt(ARG_PARAM_MEMBERSHIP_NUMBER);
        if (membershipNumber == 0) {
            return;
        }
        //すでに全件取得済みの場合は終了にする。
        Integer requestOffset = taglistAdapter.getCountInner();
        // The inner count is compared with the known total; while the total is still -1 the
        // request always proceeds.
        if (totalDataCount == requestOffset) {
            Timber.d("Already got all data.");
            return;
        }
        // The helper works out the page number from the loaded row count, the total and the page
        // size; this list has no header row, so the count is used unchanged.
        RenewalUtil.ApiPageNoInfo pageNoInfo = RenewalUtil.getRequestPageNo(requestOffset, totalDataCount, TAG_PAGE_SIZE);
        try {
            //リクエストbeanの作成
            GetFollowTagListV2RequestBean requestBean = new GetFollowTagListV2RequestBean();
            requestBean.setMembership_number(membershipNumber);
            requestBean.setPage_no(pageNoInfo.getPage_no());
            requestBean.setPage_size(TAG_PAGE_SIZE);

            //タスク作成
            GetFollowTagListV2Task task = new GetFollowTagListV2Task();
            task.set_listener(new GetFollowTagListV2TaskListener() {
                @Override
                public void GetFollowTagListV2OnResponse(GetFollowTagListV2ResponseBean body) {
                    isRequesting = false;
                    try {
                        // The no-item text for this list is the follow-tag message.
                        String noDispText = noDispItemText_mypage_follow_tag;// 没要素表示文言

                        if (body != null && body.getHead() != null) {
                            if (body.getHead().getResultCode().startsWith("S")) {
                                hash_tag_info[] hash_tag_list = body.getData().getHash_tag_list();
                                List<hash_tag_info> list = new ArrayList<>();// 登録用リスト

                                if(hash_tag_list != null && hash_tag_list.length > 0) {
                                    list.addAll(Arrays.asList(hash_tag_list));
                                }

                                boolean hasNextPage = false;
                                if (list.size() > 0) {
                                    // An empty page here leaves totalDataCount and offset
                                    // unchanged, and the adapter still receives the empty list
                                    // with hasNextPage false.
                                    totalDataCount = body.getData().getTotal_count();
                                    offset = offset + list.size();
                                    if (totalDataCount > offset) {
                                        hasNextPage = true;
                                    }
                                }

                                //データ設定
                                if (taglistAdapter.getCountInner() <= 0) {
                                    taglistAdapter.setData(list, hasNextPage);
                                } else {
                                    taglistAdapter.addData(list, hasNextPage);
                                }

                                taglistAdapter.notifyDataSetChanged();// 新しいデータで更新
                            }
                            // Runs after both success and non-success codes: an empty adapter
                            // switches to the no-item view.
                            if (taglistAdapter.getCount() < 1) {
                                //No Item View表示
                                dispNoItemView(noDispText, true);
                            }
                        } else {
                            if (taglistAdapter.getCount() < 1) {
                                //No Item View表示
                                dispNoItemView(noDispText, true);
                            }
                        }
                    } catch (Exception e) {
                        Timber.e(e, "GetFollowTagListV2OnResponse");
                    } finally {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                public void GetFollowTagListV2OnException(Exception e) {
                    isRequesting = false;
                    Timber.e(e, "FCTOfficialFeedListOnException");
                    mSwipeRefreshLayout.setRefreshing(false);// 読み込みアイコン非表示
                    showError(e);
                }

                @Override
                public void GetFollowTagListV2OnMaintenance(BaseResponseBean body) {
                    isRequesting = false;
                    Timber.d("GetFollowTagListV2OnMaintenance");
                    mSwipeRefreshLayout.setRefreshing(false);// 読み込みアイコン非表示
                    //共通closeエラー処理
                    showMaintain(body);
                }
            });

            // In this method the guard is set just before the task starts, so an exception while
            // building the request still reaches the catch with the flag false.
            isRequesting = true;
            GetFollowTagListV2RequestBean[] requestBeans = new GetFollowTagListV2RequestBean[]{requestBean};
            if (!(task instanceof AsyncTask)) {
                task.execute(requestBeans);
            } else {
                AsyncTaskInstrumentation.execute((AsyncTask)task, requestBeans);
            }

        } catch (Exception e) {
            Timber.e(e, "");
            isRequesting = false;
        }
    }

    //************************************************************
    // タグリストOnItemClickListener
    //************************************************************
    private AdapterView.OnItemClickListener hashTagNmClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // クリックしたPositionのTagObjectを取得
            hash_tag_info info = (hash_tag_info) taglistAdapter.getItemInner(position);
            if (info.getLayout_type() == 1) {
                return;
            }
            //FeedTimeLineFragment呼び出し
            if (getActivity() instanceof GlobalNaviActivity) {
                // Under GlobalNaviActivity the tag opens in a timeline fragment. Under
                // SearchActivity the tag is returned as a result and the search screen closes.
                // Other activities do nothing.
                FeedTimeLineFragment fragment = FeedTimeLineFragment.createInstance(FeedTimeLineFragment.FEED_API_TYPE_SELECTED_TAG, info);
                ((GlobalNaviActivity) getActivity()).startMyFragment(fragment);
            }
            //検索画面からの場合は、結果を返して画面を閉じる
            else if (getActivity() instanceof SearchActivity) {
                Intent intent = new Intent();
                // The extras tell the SearchActivity caller that a tag was chosen and which
                // hash_tag_info it is.
                intent.putExtra("tab_kind", SearchResultPagerAdapter.TAB_KIND_TAG);
                intent.putExtra("hash_tag_info", info);
                getActivity().setResult(SearchActivity.RESULT_CODE_SEARCH_END_START_TARGET, intent);
                getActivity().finish();
            }
        }
    };

    //************************************************************
    // TagList Follow OnClickListner
    //************************************************************
    private TaglistAdapter.OnFollowClickListener OnFollowClickListener = new TaglistAdapter.OnFollowClickListener() {
        @Override
        public void onFollowClick(View v, hash_tag_info info, int position) {
            // Every follow-button click goes to changeTagFollowed with the row's tag and position.
            changeTagFollowed(v, info, position);
        }
    };

    //************************************************************
    // 検索キーワード更新
    //************************************************************
    public void updateSearchKeyWord(String searchKeyWord) {
        // Clearing bkSearchKeyWord makes the next search a new one at page 0, even if the same
        // keyword is entered again.
        this.searchKeyWord = searchKeyWord;
        bkSearchKeyWord = null;
        // 画面破棄中の場合はonResumeで取得する
        if (!destroyViewFlag) {
            // The fetch may be dropped by isRequesting; in that case the in-flight callback sees
            // the changed keyword and searches again.
            getTagData(true);
        } else {
            reservedGetDataFlag = true;
        }
    }

    //************************************************************
    // フォロー操作API実行
    //************************************************************
    public void changeTagFollowed(View view, hash_tag_info info, int position) {
        Timber.d("changeTagFollowed");

        //各パラメータの取得
        final ViewGroup targetView = (ViewGroup) view;

        //購入、加入判定処理
        getSubscriptionData(new OnSubscriptionResponseListener() {
            // The subscription check runs first, and isRequesting is only checked once its answer
            // arrives. A non-subscriber is sent to the billing or membership path and no follow
            // request is made.
            @Override
            public void onResponse(boolean isSubscription) {
                //購入、加入している場合
                if (isSubscription) {
                    //リクエスト中の場合は処理を抜ける
                    if (isRequesting) {
                        return;
                    }
                    //リクエストbeanの作成
                    isRequesting = true;
                    SwitchTagFollowV2RequestBean requestBean = new SwitchTagFollowV2RequestBean();
                    requestBean.setItem_seq(info.getItem_seq());

                    // The requested status is the opposite of the tag's current followed value: 1
                    // asks to unfollow and anything else asks to follow.
                    if (info.getFollowed() == 1) {
                        //フォロー解除の指示
                        requestBean.setFollow_status(0);
                    } else {
                        //フォローする指示
                        requestBean.setFollow_status(1);
                    }

                    //タスク作成
                    SwitchTagFollowV2Task task = new SwitchTagFollowV2Task();
                    task.set_listener(new SwitchTagFollowV2TaskListener() {
                        @Override
                        public void SwitchTagFollowV2OnResponse(SwitchTagFollowV2ResponseBean body) {
                            Timber.d("SwitchTagFollowV2OnResponse");
                            isRequesting = false;
                            try {
                                // The row and button are only updated while the fragment is still
                                // attached to its activity.
                                if (isAdded() == true) {
                                    // The local flag is flipped after a successful call instead of
                                    // being read from the response body. position indexes the
                                    // adapter's data list; a followed value other than 0 or 1 is
                                    // left as it is, and the button is drawn as not followed.
                                    List<hash_tag_info> hash_info = taglistAdapter.getHashTagDatas();
                                    boolean isFollowed = false;

                                    // フォロー、アンフォローの切り替え
                                    if (hash_info.get(position).getFollowed() == 1) {
                                        hash_info.get(position).setFollowed(0);
                                        isFollowed = false;
                                    } else if (hash_info.get(position).getFollowed() == 0) {
                                        hash_info.get(position).setFollowed(1);
                                        isFollowed = true;
                                    }

                                    //ボタンの状態を変更
                                    RenewalUtil.changeFollowButton(targetView, isFollowed);
                                }
                            } catch (Exception e) {
                                Timber.e(e, "SwitchTagFollowV2OnResponse");
                            } finally {
                                // The swipe spinner is stopped here as well, which matters if a
                                // refresh was started while the toggle was running.
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }

                        @Override
                        public void SwitchTagFollowV2OnException(Exception e) {
                            Timber.e(e, "SwitchTagFollowV2OnException");
                            isRequesting = false;
                            mSwipeRefreshLayout.setRefreshing(false);// 読み込みアイコン非表示
                            showError(e);
                        }

                        @Override
                        public void SwitchTagFollowV2OnMaintenance(BaseResponseBean body) {
                            Timber.d("SwitchTagFollowV2OnMaintenance");
                            isRequesting = false;
                            mSwipeRefreshLayout.setRefreshing(false);
                            //共通closeエラー処理
                            showMaintain(body);
                        }
                    });

                    //タスク開始
                    SwitchTagFollowV2RequestBean[] requestBeans = new SwitchTagFollowV2RequestBean[]{requestBean};
                    if (!(task instanceof AsyncTask)) {
                        task.execute(requestBeans);
                    } else {
                        AsyncTaskInstrumentation.execute((AsyncTask)task, requestBeans);
                    }
                }
                //未加入、未購入の場合
                else {
                    //グローバルナビの場合
                    if (getActivity() instanceof GlobalNaviActivity) {
                        // Subscription prompt with display id "toggletag", shown as a fragment
                        // inside the global navigation screen.
                        dispInappbillingInduceFragment(R.id.tag_main_layout, "toggletag", false);
                    }
                    //検索の場合
                    else if (getActivity() instanceof SearchActivity) {
                        Intent intent = new Intent();
                        intent.putExtra("no_member", true);
                        intent.putExtra("disp_id", "toggletag");
                        // Code 301 with the no_member and disp_id extras hands the membership
                        // prompt back to whatever started SearchActivity.
                        getActivity().setResult(301, intent);
                        getActivity().finish();
                    }
                }
            }
        });
    }

    //************************************************************
    // タブ選択時イベント
    //************************************************************
    @Override
    public void getDispData() {
        // タグ一覧取得API実行
        getTagData(true);
    }

    //************************************************************
    // リロード
    //************************************************************
    @Override
    public void reloadLayout() {
        super.reloadLayout();
        // Runs the base reload and then clears and refetches this list.
        listResetReload();
    }

    //************************************************************
    // リストクリア後リロード処理
    //************************************************************
    public void listResetReload() {
        // 表示中のリストを破棄
        ArrayList<hash_tag_info> list = new ArrayList<>();
        // Unlike swipe refresh, which clears the adapter's list in place, this hands the adapter a
        // new empty list with hasNextPage true.
        taglistAdapter.setData(list, true);

        //リストデータ設定
        totalDataCount = -1;
        // Same reset as swipe refresh, so the next fetch starts from the first page and the
        // official list adds its header row again.
        offset = 0;

        //リスト表示
        taglist.setVisibility(View.VISIBLE);
        //No Item View非表示
        rootView.findViewById(R.id.tag_no_list_layout).setVisibility(View.GONE);

        // APIを再取得
        getTagData(true);
    }

    //************************************************************
    // No Item View表示処理
    //************************************************************
    private void dispNoItemView(String text, boolean dispFlg) {
        // The list and the no-item layout are always switched together, so exactly one of them is
        // visible; the text is only set when the no-item view is shown.
        if(dispFlg) {
            rootView.findViewById(R.id.tag_list).setVisibility(View.GONE);
            rootView.findViewById(R.id.tag_no_list_layout).setVisibility(View.VISIBLE);
            ((TextView)rootView.findViewById(R.id.no_disp_item_text)).setText(text);
        } else {
            rootView.findViewById(R.id.tag_list).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.tag_no_list_layout).setVisibility(View.GONE);
        }
    }

    //************************************************************
    // 推奨課金促進表示処理
    //************************************************************
    private void dispInappbillingInduceFragment(int layoutId, String dispId, boolean isCompulsionDisp) {
        try {
            // The cast assumes GlobalNaviActivity, which matches the only caller's check; any
            // exception is logged and no prompt is shown.
            InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance(dispId,isCompulsionDisp);
            ((GlobalNaviActivity) getActivity()).startMyFragment(fragment);
        } catch (Exception e) {
            Timber.e(e, "");
        }
    }

    //************************************************************
    // 画面再表示
    //************************************************************
    @Override
    public void onResume() {
        super.onResume();
        // Turns on the base class's header-scroll behaviour each time the screen resumes.
        setHeaderScrollFlag(true);
        // 画面破棄中に予約されたデータ取得を実行
        if (reservedGetDataFlag && apiType == API_TYPE_SEARCH_TAG_LIST) {
            getTagData(true);
        }
        reservedGetDataFlag = false;
    }

    //************************************************************
    // スクロールヘッダー制御
    //************************************************************
    @Override
    public boolean getScrollAnimation(){
        // Turns on the scrolling-header animation for this screen; the base class decides what
        // that means.
        return true;
    }

    //************************************************************
    // ダミーナビのレイアウトイニシャライズ
    //************************************************************
    public void initDummyNaviLayout(){
    }

    //************************************************************
    //ナビゲーションからの他タブへの移動
    //************************************************************
    public void otherPageMove() {
        //ナビゲーションバーの表示切替
        if (glovalNaviControlFlag == false) {
            // Nothing changes unless the flag was set through setGlovalNaviControlFlag and a
            // navigation area was found in onCreateView.
            return;
        }
        if (grovalNavi == null) {
            return;
        }
        grovalNavi.findViewById(R.id.navigation).setVisibility(View.VISIBLE);
        initDummyNaviLayout();
    }

    //ナビゲーションバーの表示切替
    public void setGlovalNaviControlFlag(boolean flag) {
        // Only setter for the flag read by otherPageMove.
        glovalNaviControlFlag = flag;
    }

    //************************************************************
    // リサイクル
    //************************************************************
    @Override
    public void onDestroyView() {
        // rootView is not released here, so the next onCreateView returns the same view. The flag
        // set below makes keyword updates wait for onResume.
        super.onDestroyView();
        // グローバルナビ表示抑制状態解除
        fragmentCreateViewFlag = false;
        // 画面破棄処理判定フラグ設定
        destroyViewFlag = true;
    }

    //************************************************************
    // リストスクロールリスナー
    //************************************************************
    private AbsListView.OnScrollListener ScrollListener = new AbsListView.OnScrollListener() {
        // スクロール中はスワイプリフレッシュを無効化する
        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            // Swipe refresh is disabled while the list is moving, so an upward fling at the top of
            // the list does not start a reload; it is re-enabled once scrolling stops.
            if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                //スワイプリフレッシュ有効化
                mSwipeRefreshLayout.setEnabled(true);
            } else {
                mSwipeRefreshLayout.setEnabled(false);
            }
        }
        // ListViewがスクロールされた時に実行
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            try {
                //リクエスト中の場合は処理を抜ける
                if (isRequesting) {
                    return;
                }
                //すでに最終まで取得済みの場合も終了
                if (offset == totalDataCount) {
                    return;
                }
                //一覧件数が０の場合も終了
                if (totalItemCount < 1) {
                    return;
                }
                // 最終行にスクロールした場合
                if(firstVisibleItem + visibleItemCount >= totalItemCount) {
                    getTagData(false);
                }
            } catch (Exception e) {
                // Any failure while scrolling also hides the progress dialog so it cannot stay on
                // screen.
                hideProgressDialog();
                Timber.e(e, "");
            }
        }
    };
}

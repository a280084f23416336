/*
 * Shows a paged list of users in a ListView, fetched from one of four server APIs. The API is
 * chosen by a type number stored in the fragment's arguments: users a member follows, users who
 * liked an article, users following a tag, or a keyword user search. The factory methods put the
 * type and that request's key into a Bundle. onCreate reads the type, the fetch flag and the
 * keyword; onCreateView builds the adapter and listeners and may start the first fetch, and
 * getData routes to the matching request method. The request methods share isRequesting,
 * totalDataCount and offset with the scroll listener, which asks for the next page when the last
 * row is visible. Tapping a row opens a member page or returns a result to the search screen, and
 * the follow button checks subscription before sending a follow change.
 */
package com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.user_info;
import com.brinoren.sfs.libapi.bean.request.GetFCTIineUserListRequestBean;
import com.brinoren.sfs.libapi.bean.request.GetFollowingUserListRequestBean;
import com.brinoren.sfs.libapi.bean.request.RegistFavoriteMemberRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetTagFollowUserListV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.SearchUserV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetFCTIineUserListResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetFollowingUserListResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistFavoriteMemberResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetTagFollowUserListV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.SearchUserV2ResponseBean;
import com.brinoren.sfs.libapi.task.RegistFavoriteMemberTask;
import com.brinoren.sfs.libapi.task.listener.GetFCTIineUserListTaskListener;
import com.brinoren.sfs.libapi.task.listener.GetFollowingUserListTaskListener;
import com.brinoren.sfs.libapi.task.listener.RegistFavoriteMemberTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.GetTagFollowUserListV2TaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.SearchUserV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetFCTIineUserListTask;
import com.brinoren.sfs.libapi.task.renewal.GetFollowingUserListTask;
import com.brinoren.sfs.libapi.task.renewal.GetTagFollowUserListV2Task;
import com.brinoren.sfs.libapi.task.renewal.SearchUserV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.fanfeed.renewal.adapter.UserlistAdapter;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageFragment;
import com.brinoren.sfs.tenant.module.renewal.search.activity.SearchActivity;
import com.brinoren.sfs.tenant.module.renewal.search.adapter.SearchResultPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * Keeps its inflated view, adapter and paging counters across view destruction, so a recreated
 * view shows the rows already loaded. Paging state is reset only by listResetReload or by a new
 * search keyword.
 */
public class FeedUserListFragment extends BaseV4Fragment {

    /** 含まれるAPI定義 API種別 */

    /** いいねユーザーリスト */
    public static final int API_TYPE_FCT_FEED_IINE_LIST = 1;

    /** タグフォローユーザーリスト */
    public static final int API_TYPE_TAG_FOLLOW_USER_LIST = 2;

    /** ユーザー検索 */
    public static final int API_TYPE_SEARCH_USER = 3;

    /** フォローユーザーリスト */
    public static final int API_TYPE_FAVORITE_MEMBER_LIST = 4;

    /** コンテンツいいねユーザーリスト */
    public static final int API_TYPE_IINE_CONTENTS_USER_LIST = 5;

    /** 1ページ取得件数（ユーザー一覧） */
    private static final Integer USER_PAGE_SIZE = 10;

    /** 1ページ取得件数（ユーザー検索） */
    private static final Integer USER_SEARCH_PAGE_SIZE = 50;

    /**
     * Bundle keys are prefixed with the full class name so they cannot clash with other keys in
     * the same arguments. onCreate copies only the type, the fetch flag and the keyword into
     * fields; the request methods read the other keys from getArguments() each time they run.
     */
    private static final String ARG_PARAM_API_TYPE = FeedUserListFragment.class.getName() + ".api_type";
    private static final String ARG_PARAM_IS_GET_DATA = FeedUserListFragment.class.getName() + ".is_get_data";
    private static final String ARG_PARAM_KEYWORD = FeedUserListFragment.class.getName() + ".keyword";
    private static final String ARG_PARAM_ARTICLE_NO = FeedUserListFragment.class.getName() + ".article_no";
    private static final String ARG_PARAM_FEED_TYPE = FeedUserListFragment.class.getName() + ".feed_type";
    private static final String ARG_PARAM_TAG_ITEM_SEQ = FeedUserListFragment.class.getName() + ".item_seq";
    private static final String ARG_PARAM_CONTENTS_ID = FeedUserListFragment.class.getName() + ".contents_id";
    /**
     * The one-argument factory stores -1 here, which getFollowUserListByMembershipNumber treats as
     * "no member" and stops before sending anything.
     */
    private static final String ARG_PARAM_MEMBERSHIP_NUMBER = FeedUserListFragment.class.getName() + ".membership_number";

    /**
     * Set once in onCreateView; the search callback uses it to jump back to the top after a new
     * keyword.
     */
    private ListView listView = null;

    private ImageLoader imageLoader;

    /**
     * Holds the loaded rows. Its getCountInner() is compared with totalDataCount to decide whether
     * every row has already been fetched.
     */
    private UserlistAdapter listAdapter = null;

    /**
     * Number of rows the server reports, or -1 before any response. Because -1 never equals offset
     * 0, the scroll listener does not stop before the first page arrives, and listResetReload puts
     * it back to -1.
     */
    private int totalDataCount = -1;
    /**
     * Running count of rows received for the current list, grown by each non-empty response. A new
     * search keyword sets it to the first page's size instead of adding to it.
     */
    private int offset = 0;

    /**
     * One flag guards both list requests and follow changes. While a page is loading, a follow tap
     * is ignored, and while a follow change is pending, scroll-triggered paging and getData calls
     * return at once.
     */
    private boolean isRequesting = false;

    private int apiType;
    /**
     * When true, onCreateView fetches at once with the progress dialog. When false, only a search
     * list with an empty adapter is fetched, and without the dialog.
     */
    private boolean isGetData;

    /**
     * Returned unchanged by later onCreateView calls, so the list and its counters survive while
     * the fragment is on the back stack.
     */
    private View rootView = null;

    /** ユーザー検索用ワード */
    private String searchKeyWord = null;
    /** ユーザー検索用ワード 内部バックアップ用 */
    private String bkSearchKeyWord = null;

    /**
     * These three messages are read from resources in onCreateView so the response callbacks can
     * show them without looking them up again.
     */
    private String noDispItemText_mypage_follow_user;                   // マイページフォロー中ユーザー取得結果無し
    private String noDispItemText_fanfeed_selected_tag_follow_user;     // 選択中タグフォローユーザー取得結果無し
    private String noDispItemText_search_result;                        // ユーザー検索結果無し

    /** View破棄済み */
    private boolean destroyViewFlag = false;
    /** API実行予約フラグ */
    private boolean reservedGetDataFlag = false;

    /**
     * Fetch enabled and membership number -1, so a follow list built this way shows nothing; the
     * other list types do not read the membership key.
     */
    public static FeedUserListFragment createInstance(int api_type) {
        return createInstance(api_type, true, -1);
    }

    /**
     * Used for the follow list of a given member. A negative membership number makes the follow
     * request return without calling the API.
     */
    public static FeedUserListFragment createInstance(int api_type, boolean isGetData, int membership_number) {
        FeedUserListFragment fragment = new FeedUserListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_API_TYPE, api_type);
        args.putBoolean(ARG_PARAM_IS_GET_DATA, isGetData);
        args.putInt(ARG_PARAM_MEMBERSHIP_NUMBER, membership_number);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used for keyword search. A null keyword is stored as null and getUserDataByKeyword does
     * nothing until updateSearchKeyWord supplies one.
     */
    public static FeedUserListFragment createInstance(int api_type, boolean isGetData, String keyword) {
        FeedUserListFragment fragment = new FeedUserListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_API_TYPE, api_type);
        args.putBoolean(ARG_PARAM_IS_GET_DATA, isGetData);
        args.putString(ARG_PARAM_KEYWORD, keyword);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the article number and feed type for the like list. Both are Integer, so passing null
     * throws a NullPointerException when putInt unboxes them.
     */
    public static FeedUserListFragment createInstance(int api_type, boolean isGetData, Integer article_no, Integer feed_type) {
        FeedUserListFragment fragment = new FeedUserListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_API_TYPE, api_type);
        args.putBoolean(ARG_PARAM_IS_GET_DATA, isGetData);
        args.putInt(ARG_PARAM_ARTICLE_NO, article_no);
        args.putInt(ARG_PARAM_FEED_TYPE, feed_type);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the tag sequence number read by getTagFollowUserListByItemSeq; a null item_seq throws
     * on unboxing.
     */
    public static FeedUserListFragment createInstance(int api_type, boolean isGetData, Integer item_seq) {
        FeedUserListFragment fragment = new FeedUserListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_API_TYPE, api_type);
        args.putBoolean(ARG_PARAM_IS_GET_DATA, isGetData);
        args.putInt(ARG_PARAM_TAG_ITEM_SEQ, item_seq);

        fragment.setArguments(args);
        return fragment;
    }

    public static FeedUserListFragment createInstanceByContentsId(int api_type, boolean isGetData, int contentsId) {
        FeedUserListFragment fragment = new FeedUserListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_API_TYPE, api_type);
        args.putBoolean(ARG_PARAM_IS_GET_DATA, isGetData);
        args.putInt(ARG_PARAM_CONTENTS_ID, contentsId);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception while reading the arguments is logged and the fields keep their defaults.
        // An apiType of 0 matches no branch in getData, so no request is started.
        try {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {

                // getInt returns 0 when the key is missing, and getBoolean returns false, which
                // disables the initial fetch.
                apiType = getArguments().getInt(ARG_PARAM_API_TYPE);
                isGetData = getArguments().getBoolean(ARG_PARAM_IS_GET_DATA);
                searchKeyWord = getArguments().getString(ARG_PARAM_KEYWORD, null);

            }
        } catch (Exception e) {
            Timber.e(e, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Cleared on each new view so updateSearchKeyWord searches at once instead of reserving
        // the search for onResume.
        destroyViewFlag = false;

        try {

            Timber.d("onCreateView");

            // The action bar title is set before the early return below, so it is shown again when
            // the fragment comes back with its kept view. Only the follow and like lists get a
            // title here.
            if (apiType == API_TYPE_FAVORITE_MEMBER_LIST)
                dispDefaultActionBar(getString(R.string.mypage_follow_userlist));
            else
            if (apiType == API_TYPE_FCT_FEED_IINE_LIST)
                dispDefaultActionBar(getString(R.string.fanfeed_iine_userlist));

            // A kept view means the adapter and listeners already exist; returning early avoids
            // rebuilding them and losing the loaded rows.
            if (rootView != null) {
                return rootView;
            }

            this.rootView = inflater.inflate(R.layout.fragment_module_fanfeed_userlist, container, false);

            noDispItemText_mypage_follow_user = getString(R.string.no_disp_item_mypage_follow_user);
            noDispItemText_fanfeed_selected_tag_follow_user = getString(R.string.no_disp_item_fanfeed_selected_tag_follow_user);
            noDispItemText_search_result = getString(R.string.no_disp_item_search_result);

            // Assumes the application object is a TenantApplication; any cast failure is caught
            // below and logged.
            this.imageLoader = ((TenantApplication) getActivity().getApplication()).getImageLoader();

            listView = (ListView) rootView.findViewById(R.id.user_list);

            // The scroll, item click and follow listeners are all fields of this fragment, so they
            // share its paging state and isRequesting flag.
            listAdapter = new UserlistAdapter(getActivity(), imageLoader);
            listView.setAdapter(listAdapter);
            listView.setOnScrollListener(ScrollListener);
            listView.setOnItemClickListener(userListItemClickListener);
            listAdapter.setFollowClickListener(followClickListener);

            // getData passes showProgress on to the chosen request method. The search branch below
            // fetches only when nothing is loaded yet, and getUserDataByKeyword still returns if
            // no keyword is set.
            if (isGetData) {
                getData(true);
            }
            else {
                if (apiType == API_TYPE_SEARCH_USER && listAdapter.getCount() == 0)
                    getData(false);
            }

        } catch (Exception e) {
            // On failure the exception is logged and rootView is returned as it stands, which may
            // be null if inflation did not finish.
            Timber.e(e, "");
        }
        return rootView;
    }

    /***********************************************************************************************
     *　
     *   ユーザーリスト取得処理分岐
     *
     **********************************************************************************************/
    private void getData(boolean showProgress) {
        Timber.d("getData() start ");

        // Routes by apiType to one request method. A type with no branch here starts no request.
        // The scroll listener calls this with false; getDispData, updateSearchKeyWord,
        // listResetReload and onResume call it with true.
        if (apiType == API_TYPE_FAVORITE_MEMBER_LIST)
            getFollowUserListByMembershipNumber(showProgress);
        else
        if (apiType == API_TYPE_SEARCH_USER)
            getUserDataByKeyword(showProgress);
        else
        if (apiType == API_TYPE_FCT_FEED_IINE_LIST)
            getIineUserListByArticleNo(showProgress);
        else
        if (apiType == API_TYPE_TAG_FOLLOW_USER_LIST)
            getTagFollowUserListByItemSeq(showProgress);

    }

    /***********************************************************************************************
     *　
     *   フォローユーザーリスト
     *
     **********************************************************************************************/
    public void getFollowUserListByMembershipNumber(boolean showProgress) {

        // Returns if another request or a follow change is in flight; the scroll listener calls
        // again later.
        if (isRequesting) {
            Timber.d("now requesting");
            return;
        }

        // Once a response has set totalDataCount equal to the adapter's count, further calls
        // return here without a request.
        if (totalDataCount == listAdapter.getCountInner())
            return;


        try {
            // The flag is set before the membership check, so that check must clear it again on
            // its early return.
            isRequesting = true;
            if(showProgress)
                showProgressDialog();

            // APIインスタンス生成
            GetFollowingUserListRequestBean requestBean = new GetFollowingUserListRequestBean();

            // Read from the arguments at call time; 0 if the key is missing, or -1 when built by
            // createInstance(int).
            int membershipNumber = getArguments().getInt(ARG_PARAM_MEMBERSHIP_NUMBER);

            // A negative number stops the request. The dialog is hidden even when showProgress was
            // false, and the no-item message is not shown.
            if (membershipNumber < 0) {
                isRequesting = false;
                hideProgressDialog();
                return;
            }

            requestBean.setMembership_number(membershipNumber);


            // The request carries only the membership number, with no page number or size, so each
            // response is handled as the whole list.
            GetFollowingUserListTask getFollowingUserList = new GetFollowingUserListTask();

            getFollowingUserList.set_listener(new GetFollowingUserListTaskListener() {

                @Override
                public void GetFollowingUserListOnResponse(GetFollowingUserListResponseBean response) {

                    // Cleared at the top of the callback, so an exception while reading the
                    // response cannot leave later requests blocked.
                    isRequesting = false;
                    hideProgressDialog();

                    try {

                        String noItemText = noDispItemText_mypage_follow_user;

                        // A response counts as a success only if it has a head whose result code
                        // starts with "S". A null result code throws, and the catch below logs it.
                        if (response != null && response.getHead() != null && response.getHead().getResultCode().startsWith("S")) {

                            user_info[] userList = response.getData().getUser_list();

                            // An empty success shows the no-item message only when nothing is
                            // loaded. It then syncs totalDataCount to the adapter count so the
                            // check near the top of this method stops later calls.
                            if (userList == null || userList.length == 0) {

                                if (listAdapter.getCountInner() < 1) {

                                    dispNoItemView(noItemText, true);
                                }

                                if (totalDataCount != listAdapter.getCountInner())
                                    totalDataCount = listAdapter.getCountInner();
                                return;
                            }

                            boolean hasMoreFlag;
                            List<user_info> listAll = Arrays.asList(userList);

                            // totalDataCount takes this response's size, not a server total.
                            // Example: 25 users with offset 0 gives total 25 and offset 25, so
                            // hasMoreFlag is false.
                            totalDataCount = listAll.size();
                            offset += listAll.size();

                            if (totalDataCount > offset)
                                hasMoreFlag = true;
                            else
                                hasMoreFlag = false;

                            // The first page replaces the adapter's data and later pages are
                            // appended; notifyDataSetChanged then redraws the list.
                            if (listAdapter.getCountInner() <= 0) {
                                listAdapter.setData(listAll, hasMoreFlag);
                            } else {
                                listAdapter.addData(listAll, hasMoreFlag);
                            }
                            listAdapter.notifyDataSetChanged();
                        }

                        // Also reached after a non-success result code, so a failed first load
                        // shows the no-item message instead of an empty list.
                        if (listAdapter.getCountInner() < 1) {
                            dispNoItemView(noItemText, true);
                        }

                    } catch (Exception e) {
                        Timber.e(e, "GetFollowingUserListOnResponse");
                    }
                }

                // showError and showMaintain come from BaseV4Fragment. The flag and dialog are
                // reset first so the list can be requested again afterwards.
                @Override
                public void GetFollowingUserListOnException(Exception e) {

                    isRequesting = false;
                    hideProgressDialog();

                    Timber.e(e, "GetFollowingUserListOnException");

                    showError(e);
                }

                @Override
                public void GetFollowingUserListOnMaintenance(BaseResponseBean response) {

                    isRequesting = false;
                    hideProgressDialog();

                    Timber.d("GetFollowingUserListOnMaintenance");

                    showMaintain(response);
                }

            });
            // The listener is attached before execute so that each outcome reaches one of the
            // three callbacks above.
            getFollowingUserList.execute(requestBean);

        } catch (Exception ex) {

            // An exception while building or starting the request hides the dialog and is logged.
            hideProgressDialog();
            Timber.e(ex, "");
        }
    }

    /***********************************************************************************************
     *　
     *   キーワード検索APIコール処理
     *
     **********************************************************************************************/
    public void getUserDataByKeyword(boolean showProgress) {

        //すでにリクエスト中ならばスルー
        if (isRequesting) {
            // Returns while another request is in flight. A keyword changed meanwhile is picked up
            // in the response's finally block.
            Timber.d("now requesting");
            return;
        }

        //ユーザー検索キーワード無しは検索しない
        if(searchKeyWord == null)
            return;

        // Number of rows already loaded; used both for the completeness check and to derive the
        // next page number.
        Integer currentSize = listAdapter.getCountInner();

        // bkSearchKeyWord holds the keyword of the last successful response. updateSearchKeyWord
        // nulls it, so a keyword set there is treated as new even if the text is the same.
        boolean isNewKeyword = !searchKeyWord.equals(bkSearchKeyWord);

        if (!isNewKeyword) {

            // For the same keyword, stop once the adapter holds as many rows as the server
            // reported.
            if (totalDataCount == currentSize) {
                Timber.d("Already get all data");
                return;
            }
        }

        // Computed for every call, but its page number is only sent when the keyword is unchanged.
        RenewalUtil.ApiPageNoInfo requestPageNoInfo = RenewalUtil.getRequestPageNo(currentSize, totalDataCount, USER_SEARCH_PAGE_SIZE);

        // Captured so the callback can tell whether the keyword was replaced while this request
        // was in flight.
        final String requestKeyWord = searchKeyWord;

        try {

            isRequesting = true;

            // APIインスタンス生成
            SearchUserV2RequestBean requestBean = new SearchUserV2RequestBean();

            requestBean.setKeyword(searchKeyWord);

            if (!isNewKeyword) {
                requestBean.setPage_no(requestPageNoInfo.getPage_no());
            }
            else {
                // A new keyword starts from page 0 whatever rows the previous keyword left in the
                // adapter.
                requestBean.setPage_no(0);
            }
            requestBean.setPage_size(USER_SEARCH_PAGE_SIZE);

            if(showProgress)
                showProgressDialog();

            SearchUserV2Task searchUserV2Task = new SearchUserV2Task();

            searchUserV2Task.set_listener(new SearchUserV2TaskListener() {

                @Override
                public void SearchUserV2OnResponse(SearchUserV2ResponseBean response) {

                    // Compares the keyword sent with the field's current value. A change means
                    // updateSearchKeyWord ran during the request.
                    boolean keywordChanged = !requestKeyWord.equals(searchKeyWord);

                    try {

                        // Results for a keyword that has since been replaced are discarded.
                        if (keywordChanged)
                            return;

                        // Computed again at response time, against bkSearchKeyWord. It is still
                        // unchanged here because bkSearchKeyWord is only updated further down in
                        // this callback.
                        String noItemText = noDispItemText_search_result;

                        if (response != null && response.getHead() != null && response.getHead().getResultCode().startsWith("S")) {

                            user_info[] userList = response.getData().getUser_list();

                            List<user_info> listAll = new ArrayList<user_info>();

                            if (userList != null && userList.length > 0) {
                                listAll.addAll(Arrays.asList(userList));
                            }

                            boolean hasMoreFlag = false;

                            boolean isNewKeyword = !searchKeyWord.equals(bkSearchKeyWord);

                            if(isNewKeyword) {

                                if (listAll.size() > 0) {

                                    // Example for a new keyword with 120 matches: 50 rows give
                                    // total 120 and offset 50, so hasMoreFlag is true and the old
                                    // rows are replaced.
                                    totalDataCount = response.getData().getTotal_count();
                                    offset = listAll.size();

                                    if (totalDataCount > offset)
                                        hasMoreFlag = true;
                                    else
                                        hasMoreFlag = false;
                                } else {

                                    // A new keyword with no rows sets total 0 and clears the
                                    // adapter through setData with an empty list.
                                    totalDataCount = 0;
                                    hasMoreFlag = false;
                                }

                                listAdapter.setData(listAll, hasMoreFlag);
                            } else {

                                if (listAll.size() > 0) {

                                    // Later pages add to offset. Example: offset 100 plus 20 rows
                                    // gives 120 against total 120, so hasMoreFlag is false and the
                                    // scroll listener stops paging.
                                    totalDataCount = response.getData().getTotal_count();
                                    offset += listAll.size();

                                    if (totalDataCount > offset)
                                        hasMoreFlag = true;
                                    else
                                        hasMoreFlag = false;
                                } else {
                                    // An empty later page sets total to offset, so the scroll
                                    // listener's offset == totalDataCount check stops further
                                    // requests.
                                    totalDataCount = offset;
                                    hasMoreFlag = false;
                                }

                                if (listAdapter.getCountInner() <= 0) {
                                    listAdapter.setData(listAll, hasMoreFlag);
                                } else {

                                    listAdapter.addData(listAll, hasMoreFlag);
                                }
                            }

                            listAdapter.notifyDataSetChanged();

                            // Updated only after a success, so a failed first search for a keyword
                            // is retried from page 0 as a new keyword.
                            if (searchKeyWord != null)
                                bkSearchKeyWord = searchKeyWord;

                            if (listAdapter.getCountInner() < 1) {

                                dispNoItemView(noItemText, true);
                            }
                            else {
                                if(isNewKeyword) {
                                    if (listAdapter.getCountInner() > 0) {
                                        // After a new keyword the list scrolls back to its top so
                                        // the first result is visible, and the no-item message is
                                        // hidden.
                                        listView.setSelectionAfterHeaderView();
                                    }
                                }
                                dispNoItemView(noItemText, false);
                            }
                        }
                        else {
                            // A non-success result leaves existing rows in place and shows the
                            // message only when nothing is loaded.
                            if (listAdapter.getCountInner() < 1) {
                                dispNoItemView(noItemText, true);
                            }
                        }

                    } catch (Exception e) {
                        Timber.e(e, "SearchUserV2OnResponse");
                    }
                    finally {

                        // Runs on every path through this callback, including a discarded
                        // response. Example: "a" is in flight when the keyword becomes "ab";
                        // getData returns on isRequesting, the "a" response is dropped here, and
                        // "ab" is searched. If the view is gone, updateSearchKeyWord has already
                        // reserved the search for onResume.
                        isRequesting = false;
                        hideProgressDialog();

                        // The current keyword was blocked while this request was in flight.
                        if (keywordChanged && !destroyViewFlag)
                            getUserDataByKeyword(true);
                    }
                }

                @Override
                public void SearchUserV2OnException(Exception e) {

                    // Error and maintenance callbacks leave bkSearchKeyWord unchanged, so the next
                    // call repeats the same page decision.
                    isRequesting = false;
                    hideProgressDialog();

                    Timber.e(e, "SearchUserV2OnException");

                    showError(e);
                }

                @Override
                public void SearchUserV2OnMaintenance(BaseResponseBean response) {

                    isRequesting = false;
                    hideProgressDialog();

                    Timber.d("SearchUserV2OnMaintenance");

                    showMaintain(response);
                }

            });

            searchUserV2Task.execute(requestBean);

        } catch (Exception ex) {

            // Any exception before the task starts clears the flag and hides the dialog so
            // searching can resume.
            hideProgressDialog();

            Timber.e(ex, "");
            isRequesting = false;
        }
    }

    /***********************************************************************************************
     *　
     *   いいねユーザーリスト
     *
     **********************************************************************************************/
    public void getIineUserListByArticleNo(boolean showProgress) {

        //すでにリクエスト中ならばスルー
        if (isRequesting) {
            Timber.d("now requesting");
            return;
        }

        // getInt returns 0 for a missing key, so 0 is treated as an invalid article and nothing is
        // requested.
        Integer articleNo = getArguments().getInt(ARG_PARAM_ARTICLE_NO);
        // 引数の記事番号が0だったら値不正なのでスルー
        if (articleNo == 0) {
            return;
        }

        Integer currentSize = listAdapter.getCountInner();

        // totalDataCount starts at -1, so the first call never matches here; after a response it
        // matches once every row is loaded.
        if (totalDataCount == currentSize) {
            Timber.d("Already get all data");
            return;
        }

        try {

            // The page number comes from the rows loaded so far, the known total and the page size
            // of 10.
            RenewalUtil.ApiPageNoInfo requestPageNoInfo = RenewalUtil.getRequestPageNo(currentSize, totalDataCount, USER_PAGE_SIZE);

            isRequesting = true;

            if(showProgress)
                showProgressDialog();

            // APIインスタンス生成
            GetFCTIineUserListRequestBean requestBean = new GetFCTIineUserListRequestBean();
            requestBean.setArticle_no(articleNo);
            requestBean.setPage_no(requestPageNoInfo.getPage_no());
            requestBean.setPage_size(USER_PAGE_SIZE);

            // The feed type is read from the arguments at call time; it is 0 if no factory stored
            // it.
            requestBean.setFeed_type(getArguments().getInt(ARG_PARAM_FEED_TYPE));

            GetFCTIineUserListTask getFCTIineUserListTask = new GetFCTIineUserListTask();

            getFCTIineUserListTask.set_listener(new GetFCTIineUserListTaskListener() {

                @Override
                public void GetFCTIineUserListOnResponse(GetFCTIineUserListResponseBean response) {

                    // Cleared here and again in finally, so the flag is released whether or not
                    // reading the response throws.
                    isRequesting = false;
                    hideProgressDialog();

                    try {

                        if (response != null
                                && response.getHead() != null
                                && response.getHead().getResultCode().startsWith("S")) {

                            user_info[] userList = response.getData().getUser_list();

                            List<user_info> listAll = new ArrayList<user_info>();

                            if (userList != null && userList.length > 0) {
                                listAll.addAll(Arrays.asList(userList));
                            }

                            boolean hasMoreFlag = false;

                            if (listAll.size() > 0) {

                                // Same paging rule as the search: total from the server, offset
                                // grown by the rows received, and more pages while total exceeds
                                // offset.
                                totalDataCount = response.getData().getTotal_count();
                                offset += listAll.size();

                                if (totalDataCount > offset)
                                    hasMoreFlag = true;
                                else
                                    hasMoreFlag = false;
                            }
                            else {
                                // An empty page makes total equal offset, which stops both the
                                // check above and the scroll listener.
                                totalDataCount = offset;
                                hasMoreFlag = false;
                            }

                            if (listAdapter.getCountInner() <= 0) {
                                listAdapter.setData(listAll, hasMoreFlag);
                            } else {
                                listAdapter.addData(listAll, hasMoreFlag);
                            }

                            listAdapter.notifyDataSetChanged();
                        }

                    } catch (Exception e) {

                        Timber.e(e, "GetFCTIineUserListOnResponse");
                        // Unlike the tag and follow lists, a failure while reading the response is
                        // also shown to the user.
                        showError(e);

                    }
                    finally {

                        isRequesting = false;
                        hideProgressDialog();
                    }
                }

                @Override
                public void GetFCTIineUserListOnException(Exception e) {

                    isRequesting = false;
                    hideProgressDialog();

                    Timber.e(e, "GetFCTIineUserListOnException");

                    showError(e);
                }

                @Override
                public void GetFCTIineUserListOnMaintenance(BaseResponseBean response) {

                    isRequesting = false;
                    hideProgressDialog();

                    Timber.d("GetFCTIineUserListOnMentenance");

                    showMaintain(response);
                }
            });

            getFCTIineUserListTask.execute(requestBean);

            // Tracked only when page 0 is requested, so scrolling to later pages does not send the
            // event again. The target and label both carry the article number.
            if (requestPageNoInfo.getPage_no() == 0) {
                String target = String.format("いいねユーザー一覧/%d", articleNo);
                String event = "いいねユーザー一覧";
                ArrayList<String> label = new ArrayList<String>(Arrays.asList(String.valueOf(articleNo)));
                TrackingManager.sharedInstance().track(target, event, label);
            }

        } catch (Exception ex) {

            hideProgressDialog();

            Timber.e(ex, "");
            isRequesting = false;
        }
    }

    /***********************************************************************************************
     *　
     *   タグフォローユーザーリスト
     *
     **********************************************************************************************/
    public void getTagFollowUserListByItemSeq(boolean showProgress) {

        // Read before the guard. It is 0 if the key is missing; unlike the article number, a 0 is
        // sent to the API without a check.
        Integer item_seq = getArguments().getInt(ARG_PARAM_TAG_ITEM_SEQ);

        //すでにリクエスト中ならばスルー
        if (isRequesting) {
            Timber.d("now requesting");
            return;
        }

        Integer currentSize = listAdapter.getCountInner();

        // Stops once the adapter count equals the reported total; -1 before the first response
        // never matches.
        if (totalDataCount == currentSize) {
            Timber.d("Already get all data");
            return;
        }

        // This method has no surrounding try, so an exception before execute reaches the caller
        // instead of being logged here.
        RenewalUtil.ApiPageNoInfo requestPageNoInfo = RenewalUtil.getRequestPageNo(currentSize, totalDataCount, USER_PAGE_SIZE);

        isRequesting = true;

        if(showProgress)
            showProgressDialog();

        // APIインスタンス生成
        GetTagFollowUserListV2RequestBean requestBean = new GetTagFollowUserListV2RequestBean();
        requestBean.setItem_seq(item_seq);
        requestBean.setPage_no(requestPageNoInfo.getPage_no());
        requestBean.setPage_size(USER_PAGE_SIZE);

        GetTagFollowUserListV2Task getTagFollowUserListTask = new GetTagFollowUserListV2Task();

        getTagFollowUserListTask.set_listener(new GetTagFollowUserListV2TaskListener() {

            @Override
            public void GetTagFollowUserListV2OnResponse(GetTagFollowUserListV2ResponseBean response) {

                // Cleared before reading the response so a parsing failure does not block later
                // pages.
                isRequesting = false;
                hideProgressDialog();

                try {

                    if (response != null
                            && response.getHead() != null
                            && response.getHead().getResultCode().startsWith("S")) {

                        user_info[] userList = response.getData().getUser_list();

                        List<user_info> listAll = new ArrayList<user_info>();

                        if (userList != null && userList.length > 0) {

                            listAll.addAll(Arrays.asList(userList));
                        }

                        boolean hasMoreFlag = false;

                        // Same paging rule as the like list: offset grows by the rows received,
                        // and an empty page sets total to offset.
                        if (listAll.size() > 0) {

                            totalDataCount = response.getData().getTotal_count();
                            offset += listAll.size();

                            if (totalDataCount > offset)
                                hasMoreFlag = true;
                            else
                                hasMoreFlag = false;
                        }
                        else {
                            totalDataCount = offset;
                            hasMoreFlag = false;
                        }

                        if (listAdapter.getCountInner() <= 0) {
                            listAdapter.setData(listAll, hasMoreFlag);
                        } else {
                            listAdapter.addData(listAll, hasMoreFlag);
                        }
                        listAdapter.notifyDataSetChanged();
                    }

                    // Checked after both success and failure codes, so a list that is still empty
                    // shows the tag-follow no-item message.
                    if (listAdapter.getCountInner() < 1) {
                        dispNoItemView(noDispItemText_fanfeed_selected_tag_follow_user, true);
                    }

                } catch (Exception e) {

                    Timber.e(e, "GetTagFollowUserListV2OnResponse");
                }
            }

            @Override
            public void GetTagFollowUserListV2OnException(Exception e) {

                isRequesting = false;
                hideProgressDialog();

                Timber.e(e, "GetTagFollowUserListV2OnException");

                showError(e);
            }

            @Override
            public void GetTagFollowUserListV2OnMaintenance(BaseResponseBean response) {

                isRequesting = false;
                hideProgressDialog();

                Timber.d("GetTagFollowUserListV2OnException");

                showMaintain(response);
            }
        });

        getTagFollowUserListTask.execute(requestBean);

        // The tracking event is sent only when page 0 is requested, with the tag sequence number
        // in the target and the label.
        if (requestPageNoInfo.getPage_no() == 0) {
            String target = String.format("タグフォロー一覧/%d", item_seq);
            String event = "タグフォロー一覧";
            ArrayList<String> label = new ArrayList<String>(Arrays.asList(String.valueOf(item_seq)));
            TrackingManager.sharedInstance().track(target, event, label);
        }
    }

    /***********************************************************************************************
     *
     *   0件時ＵＩ表示切替
     *
     **********************************************************************************************/
    private void dispNoItemView(String noItemText, boolean disp_no_item_text) {

        // Switches between the list layout and the no-item text. rootView must already be
        // inflated, so this is only valid after onCreateView.
        if(disp_no_item_text) {
            rootView.findViewById(R.id.user_list_layout).setVisibility(View.GONE);
            rootView.findViewById(R.id.no_disp_item_text).setVisibility(View.VISIBLE);
            ((TextView)rootView.findViewById(R.id.no_disp_item_text)).setText(noItemText);
        }
        else {
            rootView.findViewById(R.id.user_list_layout).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.no_disp_item_text).setVisibility(View.GONE);
        }

    }


    /** 検索キーワードを更新してユーザー検索を行う.
     *  View破棄済みの場合は onResume() まで検索を予約する.
     *
     * @param keyword   検索文字列
     */
    public void updateSearchKeyWord(String keyword) {

        // Nulling bkSearchKeyWord makes the next search take the new-keyword path: page 0, rows
        // replaced, and the list scrolled to the top.
        searchKeyWord = keyword;
        bkSearchKeyWord = null;

        // With the view destroyed, the search is reserved and onResume runs it. Otherwise it
        // starts now, or is picked up by the in-flight search's finally block.
        if(destroyViewFlag == false)
            getData(true);
        else
            reservedGetDataFlag = true;

    }

    /***********************************************************************************************
     *　表示データ取得
     *
     **********************************************************************************************/
    @Override
    public void getDispData() {

        // Fetches the next page for the current API type with the progress dialog; the request
        // method's own guards decide whether anything is sent.
        getData(true);
    }


    /** リストを初期化してデータを再取得する.
     *
     */
    @Override
    public void reloadLayout() {

        // Lets the base class reload first, then clears the list and fetches from the start.
        super.reloadLayout();

        listResetReload();
    }

    public void listResetReload() {

        // setData with an empty list and hasMore true empties the adapter before the counters are
        // reset.
        List<user_info> listAll = new ArrayList<user_info>();

        listAdapter.setData(listAll, true);

        // Back to the unknown total and zero offset, so the completeness checks let the next
        // request through. bkSearchKeyWord is kept, so a search reload continues as the same
        // keyword.
        totalDataCount = -1;
        offset = 0;

        // The list layout is shown again in case an earlier empty result had replaced it with the
        // no-item text.
        rootView.findViewById(R.id.user_list_layout).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.no_disp_item_text).setVisibility(View.GONE);

        getData(true);
    }

    /***********************************************************************************************
     *
     *   購読誘導画面表示処理
     *
     **********************************************************************************************/
    private void dispInappbillingInduceFragment(int prev_layout_id, String disp_id, boolean directSubscr) {

        // Opens the subscription screen with the given display id. The activity must be a
        // GlobalNaviActivity; a failed cast is caught and logged.
        try {

            InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance(disp_id, directSubscr);
            ((GlobalNaviActivity)getActivity()).startMyFragment(fragment);

        } catch (Exception e) {

            Timber.e(e, "");
        }
    }


    /***********************************************************************************************
     *
     *   ユーザー一覧リスト　タップ時イベントリスナー
     *
     **********************************************************************************************/
    private AdapterView.OnItemClickListener userListItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {

            try {

                // The clicked row's data comes from the adapter the ListView reports.
                user_info data = (user_info)parent.getAdapter().getItem(position);

                // In GlobalNaviActivity, only rows whose owner value is 0 open that member's page.
                // Other rows do nothing there.
                if(getActivity() instanceof GlobalNaviActivity && data.getOwner() == 0) {
                    MyPageFragment myPageFragment = MyPageFragment.createInstance(data.getMembership_number());

                    // When the fragment was built with a keyword the page is pushed plainly;
                    // otherwise it is pushed with the MYPAGE task and two false flags.
                    if(getArguments().getString(ARG_PARAM_KEYWORD) != null) {
                        ((GlobalNaviActivity) getActivity()).startMyFragment(myPageFragment);
                    }
                    else {
                        ((GlobalNaviActivity) getActivity()).startMyFragment(myPageFragment, TenantApplication.TASK.MYPAGE, false, false);
                    }
                }
                else
                if (getActivity() instanceof SearchActivity){

                    // In the search screen, the selection is returned as a result carrying the
                    // user tab kind and the member id, and the activity finishes.
                    Intent data_intent = new Intent();
                    data_intent.putExtra("tab_kind", SearchResultPagerAdapter.TAB_KIND_USER);
                    data_intent.putExtra("member_id", data.getMembership_number());

                    getActivity().setResult(SearchActivity.RESULT_CODE_SEARCH_END_START_TARGET, data_intent);
                    getActivity().finish();
                }
            }
            catch(Exception ex) {

                Timber.e(ex, "");
            }
        }
    };

    /***********************************************************************************************
     *
     *   フォローボタンクリック時処理
     *
     **********************************************************************************************/
    private UserlistAdapter.OnFollowClickListener followClickListener = new UserlistAdapter.OnFollowClickListener() {

        // Receives the row's follow button view, its user and its position, and hands them to
        // changeUserFollow.
        @Override
        public void onFollowClick(View view, user_info item, int position) {

            // フォロー処理を実行.
            changeUserFollow(view, item, position);
        }
    };

    /***********************************************************************************************
     *
     *	フォロー登録
     *
     **********************************************************************************************/
    private void changeUserFollow(final View view, final user_info user, final int position) {

        // 購読有無判断.
        final BaseV4Fragment.OnSubscriptionResponseListener TEMP_LISTENER
                = new BaseV4Fragment.OnSubscriptionResponseListener()
        {
            // Called by getSubscriptionData once the subscription state is known; only subscribers
            // can change a follow.
            @Override
            public void onResponse(final boolean isSubscribed) {

                if (isSubscribed) {
                    // 購読している場合の処理.

                    if (isRequesting) return;
                    // Shares the list's flag, so a follow tap while a page is loading is ignored
                    // and no page loads until this change returns.
                    isRequesting = true;

                    // フォロー登録変更内容設定.
                    final Integer selected = RenewalUtil.getFollowButtonSelect((ViewGroup)view) ? 0 : 1;
                    // フォロー登録の RequestBean を生成.
                    RegistFavoriteMemberRequestBean bean = new RegistFavoriteMemberRequestBean();

                    // selected is 0 when the button currently shows the selected state and 1
                    // otherwise, so each tap requests the opposite of what is shown.
                    bean.setMembership_id(user.getMembership_number());
                    bean.setSelected(selected);

                    // フォロー登録のタスクを生成.
                    RegistFavoriteMemberTask task = new RegistFavoriteMemberTask();

                    // フォロー登録タスクのリスナーを設定.
                    task.setListener(new RegistFavoriteMemberTaskListener()
                    {
                        @Override
                        public void registFavoriteMemberOnResponse(final RegistFavoriteMemberResponseBean response)
                        {
                            Timber.d("GetSFSUserInfoV2OnResponse");
                            // Cleared before the isAdded check so a detached fragment does not
                            // leave the flag set.
                            isRequesting = false;

                            // When the fragment is no longer attached, the button is left as it
                            // is.
                            if(!isAdded()) {
                                return;
                            }

                            try {

                                if (null != response && response.getHead() != null
                                        && response.getHead().getResultCode().startsWith("S")) {

                                    // The button is redrawn from the value that was sent, not from
                                    // the response body. It only happens when the response has a
                                    // head with a success result code.
                                    boolean selectedFlag = (selected==1) ? true : false;

                                    RenewalUtil.changeFollowButton((ViewGroup)view, selectedFlag);
                                }
                            } catch (Exception e) {

                                Timber.e(e, "registFavoriteMemberOnResponse");
                            }
                        }

                        @Override
                        public void registFavoriteMemberOnException(final Exception e) {
                            Timber.e(e, "registFavoriteMemberOnException");
                            // Error and maintenance reset the flag and leave the button unchanged.
                            isRequesting = false;

                            showError(e);
                        }

                        @Override
                        public void registFavoriteMemberOnMentenance(final BaseResponseBean bean)
                        {
                            Timber.d("registFavoriteMemberOnMentenance");
                            isRequesting = false;

                            showMaintain(bean);
                        }
                    });

                    // 登録タスクを実行.
                    task.execute(bean);
                }
                else {
                    // 購読していない場合の処理.

                    if (getActivity() instanceof GlobalNaviActivity) {

                        // Non-subscribers in GlobalNaviActivity get the subscription screen with
                        // the display id "viewfollow".
                        dispInappbillingInduceFragment(R.id.user_list_layout, "viewfollow", false);
                    }
                    else
                    if (getActivity() instanceof SearchActivity){

                        // In the search screen, the activity instead finishes with result code
                        // 301, a no_member flag and the same display id.
                        Intent data_intent = new Intent();
                        data_intent.putExtra("no_member", true);
                        data_intent.putExtra("disp_id", "viewfollow");

                        getActivity().setResult(301, data_intent);
                        getActivity().finish();
                    }
                }
            }
        };

        // 購読しているかどうか判定.
        getSubscriptionData(TEMP_LISTENER);
    }


    /***********************************************************************************************
     *
     *   リストビュースクロール処理
     *   終端まで来るとAPIコール
     *
     **********************************************************************************************/
    private AbsListView.OnScrollListener ScrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(
                AbsListView view,
                int firstVisibleItem, /* 先頭の項目番号 */
                int visibleItemCount, /* 表示されている項目数 */
                int totalItemCount /* 項目の合計数 */) {
            try {

                // すでにリクエスト中ならばスルー
                if (isRequesting) {
                    // While a page or a follow change is in flight, scrolling starts nothing.
                    return;
                }
                // 登録されている全データ数が取得済みデータ数と一致は処理をしない.
                if (offset == totalDataCount) {
                    // offset equals totalDataCount once a final page arrived; the -1 start value
                    // keeps this from matching before the first response.
                    return;
                }

                // リストアイテム数が0の場合は処理しない
                if (totalItemCount < 1)
                    return;

                // For the follow list, scrolling fetches only when the adapter's inner count is
                // -1. Otherwise that list is loaded only by onCreateView, reloads and getDispData.
                if(apiType == FeedUserListFragment.API_TYPE_FAVORITE_MEMBER_LIST && listAdapter.getCountInner() != -1)
                    return;

                // True when the last row is on screen. Example: first 5, visible 6, total 11 gives
                // 11 >= 11, so the next page is requested without the dialog.
                if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                    // リストの最後までスクロールされたら次のデータを取得
                    getData(false);
                }
            } catch (Exception e) {

                ((GlobalNaviActivity)getActivity()).hideProgressDialog();
                // The catch casts the activity to GlobalNaviActivity to hide its dialog before
                // logging.
                Timber.e(e, "");

            }
        }
    };


    /***********************************************************************************************
     *
     *   オーバーライド
     *
     **********************************************************************************************/

    @Override
    public void onResume() {
        super.onResume();

        // Runs a search that updateSearchKeyWord reserved while the view was destroyed; other list
        // types ignore the reservation.
        if(reservedGetDataFlag) {
            if(apiType == API_TYPE_SEARCH_USER)
                getData(true);
        }

        // Cleared for every type so a reservation is used at most once.
        reservedGetDataFlag = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Makes updateSearchKeyWord reserve its search instead of calling getData. rootView is
        // kept, so the next onCreateView returns the same view.
        destroyViewFlag = true;
    }
}

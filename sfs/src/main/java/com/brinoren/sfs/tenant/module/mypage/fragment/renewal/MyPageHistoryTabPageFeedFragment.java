/*
 * Shows a member's feed reading history as a paged list, ten items per request. onCreateView
 * builds a new adapter, resets the paging counters and asks for the first page. The scroll
 * listener asks for the next page once the last row is on screen. Both paths go through getData,
 * which returns early while a request is pending, when no membership number argument was given, or
 * when the adapter already holds the reported total. The task listener clears isRequesting, adds
 * the page to the adapter and updates offset and totalDataCount, which the scroll listener and
 * getData read to decide whether to fetch again; if nothing was loaded, a no-item view replaces
 * the list.
 */
package com.brinoren.sfs.tenant.module.mypage.fragment.renewal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.feed_info;
import com.brinoren.sfs.libapi.bean.request.renewal.GetFeedReadingHistoryListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetFeedReadingHistoryListV2ResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.GetFeedReadingHistoryListV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetFeedReadingHistoryListV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.mypage.adapter.renewal.MyPageHistoryFeedListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * マイページ 「Feedの履歴」画面
 */
public class MyPageHistoryTabPageFeedFragment extends BaseV4Fragment {

    public static String FRAGMENT_TAG = MyPageHistoryTabPageFeedFragment.class.getSimpleName();

    /* マイページ_履歴タブ_ファンフィード画面 取得種別 */
    public static final int API_TYPE_HISTORY_READ_FEED_LIST = 1; //既読リスト取得

    // 1ページあたりの取得件数
    private static final Integer MYPAGE_HISTORY_FEED_PAGE_SIZE = 10;

    /**
     * Set in onCreate by casting the host activity, so this fragment must be attached to a
     * GlobalNaviActivity; if the cast fails, the exception is printed and the field stays null.
     */
    private GlobalNaviActivity globalNaviActivity;

    /**
     * Returned by getActiveGlobalNaviButtonId, so this screen reports the my-page navigation
     * button as its active one.
     */
    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.mypage_button_layout;

    // 引数キー
    private static final String ARG_PARAM_API_TYPE = MyPageIineTabPageFeedFragment.class.getName() + ".api_type";
    private static final String ARG_PARAM_MEMBERSHIP_NUMBER = MyPageIineTabPageFeedFragment.class.getName() + ".membershipnumber";


    private int apiType; // API呼び出しタイプ
    private int dispNum; // 表示アイテム数
    private View rootView;

    private ImageLoader imageLoader;

    // Listアダプタ
    private MyPageHistoryFeedListAdapter listAdapter;

    // 各タブの APIレスポンス件数
    private int totalDataCount = -1;
    /**
     * Counts the items received so far across all pages. It starts at 0, while totalDataCount
     * starts at -1; the two differ, so the first scroll check does not take the list to be fully
     * loaded.
     */
    private int offset = 0;

    // No Itemテキスト
    private String noDispItemText_history_fanfeed;

    // 通信中フラグ
    private boolean isRequesting = false;

    /**
     * インスタンス作成メソッド
     * 
     * @param api_type
     * @param imageLoader
     */
    public static MyPageHistoryTabPageFeedFragment createInstance(int api_type, ImageLoader imageLoader) {
        MyPageHistoryTabPageFeedFragment fragment = new MyPageHistoryTabPageFeedFragment();

        Bundle args = new Bundle();

        // APIタイプの設定
        args.putInt(ARG_PARAM_API_TYPE, api_type);

        fragment.setArguments(args);

        fragment.imageLoader = imageLoader;
        return fragment;
    }

    /**
     * インスタンス作成メソッド
     * 
     * @param api_type
     * @param imageLoader
     * @param membershipNumber
     */
    public static MyPageHistoryTabPageFeedFragment createInstance(int api_type, ImageLoader imageLoader, Integer membershipNumber) {
        // putInt unboxes membershipNumber, so passing null throws a NullPointerException here
        // rather than storing 0.
        MyPageHistoryTabPageFeedFragment fragment = new MyPageHistoryTabPageFeedFragment();

        Bundle args = new Bundle();

        // APIタイプの設定
        args.putInt(ARG_PARAM_API_TYPE, api_type);
        // 会員番号の設定
        args.putInt(ARG_PARAM_MEMBERSHIP_NUMBER, membershipNumber);

        fragment.setArguments(args);

        fragment.imageLoader = imageLoader;
        return fragment;
    }

    /**
     * コンストラクタ
     */
    public MyPageHistoryTabPageFeedFragment() {
        super();
    }

    /**
     * Only reads the API type from the arguments; the membership number is read again from the
     * arguments on each getData call.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            // メインアクティビティ取得
            globalNaviActivity = (GlobalNaviActivity) getActivity();

            // 引数情報取得
            if (getArguments() != null) {
                // APIタイプ取得
                apiType = getArguments().getInt(ARG_PARAM_API_TYPE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView");


        try {
            super.onCreateView(inflater, container, savedInstanceState);

            // The same layout holds both the list and the no-item block that dispNoItemView
            // switches to.
            rootView = inflater.inflate(R.layout.fragment_module_mypage_iine_tab_page, container, false);
            noDispItemText_history_fanfeed = getString(R.string.no_disp_item_mypage_history_fanfeed);

            dispNum = globalNaviActivity.getResources().getInteger(R.integer.mypage_iine_screenshot_row_num);

            // ListViewにアダプターをセット
            ListView listView = (ListView) rootView.findViewById(R.id.mypage_iine_tab_list);
            listAdapter = new MyPageHistoryFeedListAdapter(globalNaviActivity, imageLoader);
            // Paging state is reset on every view creation, because a new, empty adapter is made
            // each time and the counters must match its contents.
            offset = 0;
            totalDataCount = -1;
            listView.setAdapter(listAdapter);
            listView.setOnItemClickListener(listItemClickListener);
            listView.setOnScrollListener(gridScrollListener);
            // Starts the first page load as soon as the list is ready; later pages come from
            // gridScrollListener.
            getData(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //***********************************************************
    // private
    //***********************************************************
    /**
     * 各タブのデータ取得用メソッド
     */
    private void getData(boolean isFieldHide) {
        // 既読Feed一覧の取得
        // 二重送信抑止
        if (isRequesting) {
            Timber.d("now requesting");
            return;
        }

        // 会員番号が未設定なら抑止
        Integer membership_number = getArguments().getInt(ARG_PARAM_MEMBERSHIP_NUMBER);
        // Bundle.getInt returns 0 for a missing key, so an instance made without a membership
        // number sends no request and shows neither items nor the no-item view.
        if (membership_number == 0) {
            return;
        }

        // 取りきったら抑止
        Integer currentIndex = listAdapter.getCountInner();
        // Stops once the adapter holds the total the server reported. The starting total of -1
        // never equals a count, so the first request always passes this check.
        if (totalDataCount == currentIndex) {
            Timber.d("Already got all data.");
            return;
        }

        // The page number is computed by RenewalUtil from the number of items already shown, the
        // known total and the page size.
        RenewalUtil.ApiPageNoInfo apiPageNoInfo = RenewalUtil.getRequestPageNo(currentIndex, totalDataCount, MYPAGE_HISTORY_FEED_PAGE_SIZE);

        GetFeedReadingHistoryListV2RequestBean paramBean = new GetFeedReadingHistoryListV2RequestBean();
        // 会員番号
        paramBean.setMembership_number(membership_number);
        // ページサイズ
        paramBean.setPage_size(MYPAGE_HISTORY_FEED_PAGE_SIZE);
        // ページ番号
        paramBean.setPage_no(apiPageNoInfo.getPage_no());


        GetFeedReadingHistoryListV2Task task = new GetFeedReadingHistoryListV2Task();

        task.set_listener(new GetFeedReadingHistoryListV2TaskListener() {

            @Override
            public void GetFeedReadingHistoryListV2OnResponse(GetFeedReadingHistoryListV2ResponseBean result) {
                // The flag is cleared before parsing, so that a parse failure still lets the next
                // scroll event request again.
                isRequesting = false;
                try {
                    // A response counts as successful only when its head exists and its result
                    // code starts with "S"; otherwise nothing is added, but the empty check below
                    // still runs.
                    if (result != null && result.getHead() != null && result.getHead().getResultCode().startsWith("S")) {

                        feed_info[] datas = result.getData().getFeed_list();


                        List<feed_info> list = new ArrayList<>();
                        // A null or empty feed array becomes an empty list, which then goes
                        // through the end-of-data branch.
                        if (datas != null && datas.length > 0) {
                            list.addAll(Arrays.asList(datas));
                        }

                        boolean isMoreData = false;
                        // With a total of 25, the pages give offset 10, 20 and then 25, and
                        // isMoreData is true, true and then false, which tells the adapter whether
                        // more rows will follow.
                        if (list.size() > 0) {
                            totalDataCount = result.getData().getTotal_count();
                            offset += list.size();
                            isMoreData = totalDataCount > offset;
                        } else {
                            // An empty page pins the total to what has been received, so both the
                            // onScroll check and the getData check then stop further requests.
                            totalDataCount = offset;
                        }
                        // The first page replaces the adapter's data; later pages are appended
                        // after it.
                        if (listAdapter.getCountInner() <= 0) {
                            listAdapter.setData(list, isMoreData);
                        } else {
                            listAdapter.addData(list, isMoreData);
                        }
                        listAdapter.notifyDataSetChanged();
                    }
                    // Runs after failed responses too, so a first request that fails leaves the
                    // no-item view showing.
                    if (listAdapter.getCountInner() < 1) {
                        dispNoItemView(noDispItemText_history_fanfeed);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void GetFeedReadingHistoryListV2OnException(Exception e) {

                // Cleared on failure as well, otherwise the guard would block every later request.
                isRequesting = false;
                try {
                    Timber.e(e, "GetFeedReadingHistoryListV2OnException");

                    showError(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void GetFeedReadingHistoryListV2OnMaintenance(BaseResponseBean baseResponseBean) {
                isRequesting = false;
                try {
                    Timber.d("GetFeedReadingHistoryListV2OnMaintenance");
                    // The maintenance response body is passed to the base class to display.
                    showMaintain(baseResponseBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Set before execute so that scroll events fired while the task runs are turned away by
        // the guard at the top of getData.
        isRequesting = true;
        task.execute(paramBean);

    }

    /**
     * スクロールイベント用Listener
     * 末尾まで来たら次のページのデータを取得
     * すべてのデータを取得済みなら通信を行わない
     */
    private AbsListView.OnScrollListener gridScrollListener = new AbsListView.OnScrollListener() {
        // onScroll fires often, including at layout time; the two guards keep it from starting
        // requests while one is pending or after the end has been reached.
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            try {

                if (isRequesting) {
                    return;
                }

                // offset equals totalDataCount only after the last page or an empty page, because
                // both counters are updated together in the response handler.
                if (offset == totalDataCount) {
                    return;
                }

                // スクロールして末尾に近づいた場合に追加ページ分の情報を取得
                int lastInScreen = firstVisibleItem + visibleItemCount;

                // Example: with 10 rows, first visible 0 and 8 visible, 8 < 10, so no load; after
                // scrolling to first visible 2, 10 >= 10, so the next page is requested.
                if (lastInScreen >= totalItemCount) {
                    getData(false);
                }
            } catch (Exception e) {
                // Hides any progress dialog so that it does not stay on screen after a failure
                // here.
                globalNaviActivity.hideProgressDialog();
                e.printStackTrace();
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
    };

    /**
     * リスト項目クリック用リスナー
     */
    private AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                // クリックされたコンテンツ情報の取得
                feed_info item = (feed_info) parent.getAdapter().getItem(position);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 対象タブにアイテムが存在しない場合のブランクView表示
     * 
     * @param dispText
     */
    private void dispNoItemView(String dispText) {
        // Hides the list layout and shows the no-item layout with the given text.
        rootView.findViewById(R.id.mypage_iine_tab_list_layout).setVisibility(View.GONE);
        rootView.findViewById(R.id.mypage_iine_tab_nolist_layout).setVisibility(View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.no_disp_item_text)).setText(dispText);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getActiveGlobalNaviButtonId() {
        return ACTIVE_GLOBAL_NAVI_BUTTON_ID;
    }

}

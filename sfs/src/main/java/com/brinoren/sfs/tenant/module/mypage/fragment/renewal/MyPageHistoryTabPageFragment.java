/*
 * Shows a member's viewing history for one content tab as a paged list, ten entries per request.
 * The tab type argument picks the contents kind sent to the server and the text shown when the
 * list is empty. getData hands off to getHistoryContentsList, which skips the request while one is
 * pending, without a membership number, or once everything is loaded, and otherwise builds the
 * request and registers a listener. The listener copies each history entry into a contents_info
 * for the adapter and updates offset and totalDataCount; the scroll listener and the guard read
 * these to decide whether another page is needed. Each task outcome clears the in-flight flag and
 * hides the progress dialog.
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
import com.brinoren.sfs.libapi.bean.renewal.data.contents_info;
import com.brinoren.sfs.libapi.bean.renewal.data.contents_viewing_history_info;
import com.brinoren.sfs.libapi.bean.request.renewal.GetContentsViewingHistoryListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetContentsViewingHistoryListV2ResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.GetContentsViewingHistoryListV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetContentsViewingHistoryListV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.mypage.adapter.renewal.MyPageHistoryContentsListAdapter;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * マイページ 履歴タブ 内部用共通フラグメントクラス
 */
public class MyPageHistoryTabPageFragment extends BaseV4Fragment {

    public static String FRAGMENT_TAG = MyPageHistoryTabPageFragment.class.getSimpleName();

    // 1ページあたりの取得件数
    private static final Integer MYPAGE_HISTORY_PAGE_SIZE = 10;

    private GlobalNaviActivity globalNaviActivity;

    /**
     * Returned by getActiveGlobalNaviButtonId, so the host highlights the my-page navigation
     * button while this tab is shown.
     */
    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.mypage_button_layout;

    // 引数キー
    private static final String ARG_PARAM_TAB_TYPE = MyPageHistoryTabPageFragment.class.getName() + ".tab_type";
    private static final String ARG_PARAM_MEMBERSHIP_NUMBER = MyPageHistoryTabPageFragment.class.getName() + ".membershipNumber";

    /**
     * Read once in onCreate; it picks the contents kind in the request, the empty-list text, and
     * the tab 17 case in the click listener.
     */
    private int tabType; // タブ種別
    private int dispNum; // 表示アイテム数
    private View rootView;

    private ImageLoader imageLoader;


    // No Itemテキスト
    private String noDispItemText_history_vod;
    /**
     * All four texts are loaded in onCreateView even though only one is used, because
     * dispNoItemView picks one by tab type later.
     */
    private String noDispItemText_history_music;
    private String noDispItemText_history_book;
    private String noDispItemText_history_live;

    // Listアダプタ
    private MyPageHistoryContentsListAdapter listAdapter;
    private ListView listView;

    // 各タブの APIレスポンス件数
    private int totalDataCount = -1;
    /**
     * offset counts entries received; totalDataCount starts at -1 so it can match neither offset
     * nor the adapter count before the first response.
     */
    private int offset = 0;

    /**
     * インスタンス作成メソッド
     */
    public static MyPageHistoryTabPageFragment createInstance(int tab_type, ImageLoader imageLoader) {
        // No membership number is stored, so Bundle.getInt later reads 0 and
        // getHistoryContentsList returns before sending anything.
        MyPageHistoryTabPageFragment fragment = new MyPageHistoryTabPageFragment();

        Bundle args = new Bundle();

        // タブ種別の設定
        args.putInt(ARG_PARAM_TAB_TYPE, tab_type);

        fragment.setArguments(args);

        fragment.imageLoader = imageLoader;

        return fragment;
    }

    /**
     * インスタンス作成メソッド
     */
    public static MyPageHistoryTabPageFragment createInstance(int tab_type, ImageLoader imageLoader, Integer membershipNumber) {
        // putInt unboxes membershipNumber, so a null value throws a NullPointerException here.
        MyPageHistoryTabPageFragment fragment = new MyPageHistoryTabPageFragment();

        Bundle args = new Bundle();

        // タブ種別の設定
        args.putInt(ARG_PARAM_TAB_TYPE, tab_type);
        // 会員番号の設定
        args.putInt(ARG_PARAM_MEMBERSHIP_NUMBER, membershipNumber);

        fragment.setArguments(args);

        fragment.imageLoader = imageLoader;

        return fragment;
    }

    /**
     * コンストラクタ
     */
    public MyPageHistoryTabPageFragment() {
        super();
    }

    /**
     * Exceptions from the cast or from reading the arguments are printed and swallowed, which
     * leaves tabType at 0 and globalNaviActivity possibly null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            // メインアクティビティ取得
            globalNaviActivity = (GlobalNaviActivity) this.getActivity();

            // 引数情報取得
            if (getArguments() != null) {
                // タブ種別取得
                tabType = getArguments().getInt(ARG_PARAM_TAB_TYPE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d( "onCreateView");


        try {
            super.onCreateView(inflater, container, savedInstanceState);



            rootView = inflater.inflate(R.layout.fragment_module_mypage_iine_tab_page, container, false);

            noDispItemText_history_vod = getString(R.string.no_disp_item_mypage_history_vod);
            noDispItemText_history_music = getString(R.string.no_disp_item_mypage_history_music);
            noDispItemText_history_book = getString(R.string.no_disp_item_mypage_history_book);
            noDispItemText_history_live = getString(R.string.no_disp_item_mypage_history_live);

            // ListViewにアダプターをセット
            listView = (ListView) rootView.findViewById(R.id.mypage_iine_tab_list);
            listAdapter = new MyPageHistoryContentsListAdapter(globalNaviActivity, imageLoader);
            // The counters are reset because each view creation makes a new, empty adapter, and
            // the guards compare against its count.
            offset = 0;
            totalDataCount = -1;
            listView.setAdapter(listAdapter);
            listView.setOnItemClickListener(listItemClickListener);
            listView.setOnScrollListener(scrollListener);

            // Loads the first page without a progress dialog; later pages are requested by
            // scrollListener.
            getData(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    //***********************************************************
    // private
    //***********************************************************
    /**
     * 履歴データ取得用メソッド
     */
    private void getData(final boolean dialog) {
        // Any exception thrown while building or starting the request is printed, not rethrown, so
        // a failure leaves the list empty without an error screen.
        try {
            // 履歴取得
            getHistoryContentsList(tabType, dialog);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //-----------------------------------------------------------------------------------
    // 履歴タブデータ取得共通メソッド
    //-----------------------------------------------------------------------------------
    // 通信中フラグ
    private boolean isRequesting;

    /**
     * 履歴コンテンツ情報取得用メソッド
     */
    private void getHistoryContentsList(int tab_type, final boolean dialog) {
        // 二重送信抑止
        if (isRequesting) {
            Timber.d("Now requesting");
            return;
        }

        // 会員番号が未設定なら抑止
        Integer membership_number = getArguments().getInt(ARG_PARAM_MEMBERSHIP_NUMBER);
        // Bundle.getInt returns 0 for a missing key, which this check treats as having no member
        // to query.
        if (membership_number == 0) {
            return;
        }


        // 取りきったら抑止
        Integer currentIndex = listAdapter.getCountInner();
        // Stops once the adapter holds the reported total; the starting value of -1 lets the first
        // request through.
        if (totalDataCount == currentIndex) {
            Timber.d("Already got all data.");
            return;
        }


        // RenewalUtil derives the page number from how many entries are shown, the known total and
        // the page size.
        RenewalUtil.ApiPageNoInfo apiPageNoInfo = RenewalUtil.getRequestPageNo(currentIndex, totalDataCount, MYPAGE_HISTORY_PAGE_SIZE);

        GetContentsViewingHistoryListV2RequestBean paramBean = new GetContentsViewingHistoryListV2RequestBean();
        // 会員番号
        paramBean.setMembership_number(membership_number);
        // ページサイズ
        paramBean.setPage_size(MYPAGE_HISTORY_PAGE_SIZE);
        // ページ番号
        paramBean.setPage_no(apiPageNoInfo.getPage_no());

        // タブ種別に応じたコンテンツ種別
        if (tab_type == 6) {
            // Tab types 6, 7, 8 and 17 map to contents kinds 1, 2, 5 and 4; any other tab type
            // leaves the contents kind unset on the request.
            paramBean.setContents_kind(1);
        } else if (tab_type == 7) {
            paramBean.setContents_kind(2);
        } else if (tab_type == 8) {
            paramBean.setContents_kind(5);
        } else if (tab_type == 17) {
            paramBean.setContents_kind(4);
        }



        GetContentsViewingHistoryListV2Task task = new GetContentsViewingHistoryListV2Task();

        task.set_listener(new GetContentsViewingHistoryListV2TaskListener() {

            @Override
            public void GetContentsViewingHistoryListV2OnResponse(GetContentsViewingHistoryListV2ResponseBean result) {
                // The flag is cleared and the dialog hidden first, so a later parse failure
                // neither blocks further requests nor leaves the dialog on screen.
                isRequesting = false;
                hideProgressDialog();
                try {
                    // Only a head whose result code starts with "S" counts as success; otherwise
                    // the adapter is left unchanged.
                    if (result != null && result.getHead() != null && result.getHead().getResultCode().startsWith("S")) {
                        List<contents_info> list = new ArrayList<>();
                        // Each history entry is copied into a contents_info, the type the list
                        // adapter shows; its image_url becomes the thumbnail's small image url.
                        contents_viewing_history_info[] datas = result.getData().getContents_viewing_history_list();
                        // A null array is treated like an empty page and falls through to the
                        // end-of-data branch.
                        if (datas != null) {
                            for (contents_viewing_history_info data : datas) {
                                contents_info info = new contents_info();
                                info.setComposed_contents_id(data.getComposed_contents_id());
                                info.setComposed_title(data.getComposed_title());
                                info.setTitle(data.getTitle());
                                info.setImage_small_url(data.getImage_url());
                                list.add(info);
                            }
                        }

                        boolean isMoreData = false;
                        // Example: with total_count 23, the pages bring offset to 10, 20 and then
                        // 23; isMoreData is true, true and then false, telling the adapter no more
                        // rows will follow.
                        if (list.size() > 0) {
                            totalDataCount = result.getData().getTotal_count();
                            offset += list.size();
                            isMoreData = totalDataCount > offset;
                        } else {
                            // An empty page sets the total to the entries received so far, so
                            // scrollListener and the guard both stop further requests.
                            totalDataCount = offset;
                        }
                        // Uses getCount here, unlike the getCountInner checks elsewhere, to decide
                        // between replacing the data on the first page and appending later pages.
                        if (listAdapter.getCount() <= 0) {
                            listAdapter.setData(list, isMoreData);
                        } else {
                            listAdapter.addData(list, isMoreData);
                        }
                        listAdapter.notifyDataSetChanged();


                    }

                    Timber.d(" ---------------- get api result : totalDataCount = " + totalDataCount + ", offset = "
                            + offset);

                    // Also reached after a failed result, so a first request that fails shows the
                    // empty-list text for this tab.
                    if (listAdapter.getCountInner() < 1) {
                        dispNoItemView();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void GetContentsViewingHistoryListV2OnException(Exception e) {

                // Each failure path clears the flag as well, otherwise the guard would refuse
                // every later request.
                isRequesting = false;
                hideProgressDialog();
                try {
                    Timber.e(e, "GetContentsViewingHistoryListV2OnException");


                    showError(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void GetContentsViewingHistoryListV2OnMaintenance(BaseResponseBean baseResponseBean) {
                // The maintenance response is passed to the base class for display, after the flag
                // is cleared and the dialog hidden.
                isRequesting = false;
                hideProgressDialog();
                try {
                    Timber.d("GetContentsViewingHistoryListV2OnMaintenance");
                    showMaintain(baseResponseBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Set before execute so that scroll events fired while the task runs are turned away by
        // the guard.
        isRequesting = true;
        task.execute(paramBean);
        // ダイアログ表示指定があればダイアログ表示
        if (dialog) {
            // The dialog is shown only when requested, after the task has started; each of the
            // three listener callbacks hides it.
            showProgressDialog(getString(R.string.search_result_server_progress));
        }

    }

    /**
     * 履歴取得対応済タブのアイテムが存在しない場合のブランクView表示
     */
    private void dispNoItemView() {
        // The tab-to-text mapping uses the same four tab types as the contents-kind mapping; any
        // other tab type shows an empty string.
        final String dispText;
        switch (tabType) {
            case 6:
                dispText = noDispItemText_history_vod;
                break;
            case 7:
                dispText = noDispItemText_history_music;
                break;
            case 8:
                dispText = noDispItemText_history_book;
                break;
            case 17:
                dispText = noDispItemText_history_live;
                break;
            default:
                dispText = "";
                break;
        }
        // Hides the list block and shows the no-item block with the chosen text.
        rootView.findViewById(R.id.mypage_iine_tab_list_layout).setVisibility(View.GONE);
        rootView.findViewById(R.id.mypage_iine_tab_nolist_layout).setVisibility(View.VISIBLE);
        ((TextView) rootView.findViewById(R.id.no_disp_item_text)).setText(dispText);
    }

    /**
     * リスト項目クリック用リスナー
     */
    private AdapterView.OnItemClickListener listItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                // クリックされたコンテンツ情報の取得
                contents_info item = (contents_info) parent.getAdapter().getItem(position);
                if (tabType == 17) {
                    item.getContents_id();
                    item.getImage_big_url();
                    item.getTitle();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * スクロールイベント用Listener リストビュー対応
     * 末尾まで来たら次のページのデータを取得
     * すべてのデータを取得済みなら通信を行わない
     */
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        // onScroll fires repeatedly, including at first layout when the list is empty (0 + 0 >=
        // 0); the in-flight guard keeps that call from sending a second first-page request.
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            try {
                // 通信中なら抑止
                if (isRequesting) {
                    return;
                }
                // 最後まで取得済みなら抑止
                if (offset == totalDataCount) {
                    return;
                }
                // スクロールして末尾に来た場合に追加ページ分の情報を取得
                if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                    // Example: 10 rows, first visible 3 and 7 visible gives 10 >= 10, so the next
                    // page is requested without a dialog.
                    getData(false);
                }
            } catch (Exception e) {
                // プログレスダイアログを解除
                hideProgressDialog();
                e.printStackTrace();
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
    };

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Tells the host activity which navigation button to mark as active for this screen.
     */
    @Override
    public int getActiveGlobalNaviButtonId() {
        return ACTIVE_GLOBAL_NAVI_BUTTON_ID;
    }

}

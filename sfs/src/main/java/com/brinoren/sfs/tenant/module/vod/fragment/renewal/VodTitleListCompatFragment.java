/*
 * Shows a movie list filtered by tag and split into two tabs, each with its own ListView, adapter,
 * page size, offset, total count and in-flight flag. The first tab requests with the
 * unlimited-viewing flag set to 1 and the second tab with it set to 0. onCreateView builds the
 * views and loads the first tab's first page. dispTab switches tabs and loads the other tab's
 * first page when needed, and onScroll fetches further pages once the last row is visible. Each
 * load runs an asynchronous GetDeliveryMovieListV2Task whose callbacks append results, update
 * counts, hide the host's progress dialog and show a per-tab no-data message when the total is
 * zero.
 */
package com.brinoren.sfs.tenant.module.vod.fragment.renewal;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brinoren.sfs.libapi.bean.renewal.data.movie;
import com.brinoren.sfs.libapi.bean.request.renewal.GetDeliveryMovieListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetDeliveryMovieListV2ResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.GetDeliveryMovieListV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetDeliveryMovieListV2Task;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.vod.adapter.VodTitleListListAdapter;

import timber.log.Timber;

/**
 * One instance serves as the click, item-click and scroll listener for both tabs. Each callback
 * tells the tabs apart by comparing the source view with the fields that hold them.
 */
public class VodTitleListCompatFragment
        extends BaseV4Fragment
        implements AdapterView.OnItemClickListener, View.OnClickListener,
        AbsListView.OnScrollListener {

    // Fragmentタグ
    public static String FRAGMENT_TAG = VodTitleListCompatFragment.class.getSimpleName();
    // Fragmentパラメータ用キー
    public static final String ARG_PARAM_TAG_ID = VodTitleListCompatFragment.class.getName() + ".tag_id";
    // タグ画面からの連携になくて初期値の場合
    private static final int NO_CONTENTS = 0;
    // 無料タブ用データなし
    private static final int FREE_NO_CONTENTS_MESSAGE = 1;
    // 有料タブ用データなし
    private static final int PPV_NO_CONTENTS_MESSAGE = 2;
    // グローバルナビボタンID
    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.contents_button_layout;
    // 表示フラグメントリスト
    public enum TabVodTitleList {
        FREESEE,   // 無料作品
        PPV,       // 有料作品
    } public TabVodTitleList selectTabVodTitleList;
    // 呼び出し元View
    private View rootView;
    // グローバルナビ
    private GlobalNaviActivity globalNaviActivity;
    // 無料作品リストボタンViw
    private TextView btnTabFreeseeTv;
    // 有料作品リストボタンView
    private TextView btnTabPPVTv;
    // 作品リスト無料View
    private ListView list;
    // 作品リスト有料View
    private ListView listPPV;
    // 無料リストアダプタ
    private VodTitleListListAdapter adapter;
    // 有料リストアダプタ
    private VodTitleListListAdapter adapterPPV;
    // リソース
    private Resources res;
    // 表示件数（無料）
    private int dispNum;
    // ページ位置（無料）
    private int offset;
    // 表示件数（有料）
    private int dispNumPPV;
    // ページ位置（有料）
    private int offsetPPV;
    // 選択項目ID
    private int tagId = NO_CONTENTS;
    // 総件数（無料）
    private int totalDataCount = -1;
    // 総件数（有料）
    private int totalDataCountPPV = -1;
    // 通信中フラグ
    private boolean isRequesting = false;
    // 通信中フラグ
    private boolean isRequestingPPV = false;

    /**
     * インスタンス生成
     * 
     * @param tagId 選択項目ID
     * @return
     */
    public static VodTitleListCompatFragment createInstance(int tagId) {

        VodTitleListCompatFragment fragment = new VodTitleListCompatFragment();

        Bundle args = new Bundle();
        // The tag id goes into the arguments Bundle rather than a field, so the framework restores
        // it if it recreates the fragment. onCreate reads it back.
        args.putInt(ARG_PARAM_TAG_ID, tagId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * コンストラクタ
     */
    public VodTitleListCompatFragment() {
        super();
    }

    /**
     * onCreate()オーバライド
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Without arguments, tagId stays NO_CONTENTS (0), and both request builders then leave
            // item_seq unset.
            tagId = getArguments().getInt(ARG_PARAM_TAG_ID);
        }

        // The host must be a GlobalNaviActivity, or this cast throws. The reference is later used
        // for progress dialogs, detail navigation and analytics.
        globalNaviActivity = (GlobalNaviActivity)getActivity();
    }

    /**
     * onCreateView()オーバライド
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try {
            super.onCreateView(inflater, container, savedInstanceState);

            // インフレートする前にnullか確認
            if (rootView != null){
                return rootView;
            }

            // Any exception from here to getData is caught below, which hides the progress dialog
            // and logs it. The inflated rootView is still returned.
            rootView = inflater.inflate(R.layout.activity_module_vod_title_list, container, false);

            // 「VOD」モジュールの読み込みを確認
            SfsModuleManager.getInstance().isLoadedWithException(SfsModuleSignature.Vod);

            res = getResources();
            // 表示件数（無料）.
            dispNum = res.getInteger(R.integer.movie_top_list_num);
            // ページ位置（無料）
            offset = 0;
            // 表示件数（有料）.
            dispNumPPV = res.getInteger(R.integer.movie_top_list_num);
            // ページ位置（有料）
            offsetPPV = 0;

            // 画面構築
            createViews();

            // The order matters. createViews must run first because getData reads the adapter. The
            // tab must be set before the request because showNoContentsMessage only acts for the
            // selected tab.
            selectTabVodTitleList =  TabVodTitleList.FREESEE;
            getData(true);
        } catch (Exception ex) {
            // This relies on onCreate having already stored the host activity.
            globalNaviActivity.hideProgressDialog();
            ex.printStackTrace();
            BLog.e(this.getClass().getName(), ex);
        }

        return rootView;
    }

    /**
     * onActivityCreated()オーバライド.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Declares that this fragment takes part in the host's options menu.
        setHasOptionsMenu(true);
    }

    /**
     * リスト取得リクエスト
     * 
     * @param showProgress 画面構築フラグ
     */
    private void getData(boolean showProgress) {

        // A second call while a page is in flight is dropped, so scroll events cannot launch
        // overlapping requests for the same page.
        if (isRequesting){
            Timber.d("Now requesting");
            return;
        }

        Integer pos = adapter.getCountInner();

        // totalDataCount starts at -1, so the first call always passes. Once the adapter holds as
        // many rows as the known total, nothing more is requested.
        if (totalDataCount == pos){
            Timber.d("Already got all data.");
            return;
        }

        // The page number comes from how many rows the adapter already holds, the known total and
        // the page size.
        RenewalUtil.ApiPageNoInfo info = RenewalUtil.getRequestPageNo(pos, totalDataCount, dispNum);
        // The flag is raised before the task starts, and each of the three callbacks lowers it
        // again.
        isRequesting = true;

        // 番組情報一覧取得API
        GetDeliveryMovieListV2RequestBean bean = new GetDeliveryMovieListV2RequestBean();
        // A tagId of 0 means no tag filter, so item_seq is only sent for a real tag.
        if (tagId != 0) {
            bean.setItem_seq(tagId); //item_seq
        }
        bean.setPage_no(info.getPage_no());
        bean.setPage_size(dispNum);
        // 着飽フラグ（1:着飽、0:着飽以外）
        bean.setUnlimited_viewing_flg(1);
        // タスク作成
        GetDeliveryMovieListV2Task task = new GetDeliveryMovieListV2Task();
        // リスナ設定
        task.set_listener(new GetDeliveryMovieListV2TaskListener() {
            // The success callback counts rows, appends them to the adapter and decides whether a
            // further page exists.
            @Override
            public void GetDeliveryMovieListV2OnResponse(GetDeliveryMovieListV2ResponseBean response) {

                try {
                    // The flag is cleared first so that a failure later in this handler cannot
                    // block all future loads.
                    isRequesting = false;

                    // On a missing adapter, response or data, no counters change. With a total
                    // still at -1, no no-data message appears, only the progress dialog closes.
                    if ((adapter == null)
                            || (response == null) || (response.getData() == null)
                            || (response.getData().getMovie_info() == null)) {
                        if (totalDataCount == NO_CONTENTS) {
                            // データなしメッセージ表示(無料)
                            showNoContentsMessage(FREE_NO_CONTENTS_MESSAGE);
                        }
                        globalNaviActivity.hideProgressDialog();
                        return;
                    }

                    // 取得結果
                    movie[] results = response.getData().getMovie_info();
                    // 次ページがあるか判断
                    boolean isExsistNextPageFlag = false;
                    int resultSize = 0;

                    if ((results != null) && (results.length > 0)) {
                        resultSize = results.length;
                    }

                    // Example with a page size of 20 and a server total of 45: offset goes
                    // 0→20→40→45. The next-page flag is true, true, then false because 45 is not
                    // greater than 45.
                    if (resultSize > 0) {
                        totalDataCount = response.getData().getTotal_count();
                        offset += results.length;
                        if (totalDataCount > offset) {
                            isExsistNextPageFlag = true;
                        }
                    } else {
                        // An empty page fixes the total at the rows already received. onScroll's
                        // offset == total check and getData's count check then stop further
                        // paging. On the very first page this gives 0 and so the no-data message.
                        totalDataCount = offset;
                        isExsistNextPageFlag = false;
                    }

                    // The first page replaces the adapter's data, and later pages are appended to
                    // it.
                    if (adapter.getCountInner() == 0) {
                        adapter.setDataRenewal(results, isExsistNextPageFlag);
                    } else {
                        adapter.addDataRenewal(results, isExsistNextPageFlag);
                    }
                    adapter.notifyDataSetChanged();

                    // NO_CONTENTS (0) doubles here as a total count of zero, which differs from
                    // the initial -1 meaning "not yet known".
                    if (totalDataCount == NO_CONTENTS) {
                        // データなしメッセージ表示(無料)
                        showNoContentsMessage(FREE_NO_CONTENTS_MESSAGE);
                    }
                    globalNaviActivity.hideProgressDialog();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On a failure, the offset and total keep their values, so a later scroll or tab
            // switch can request the same page again.
            @Override
            public void GetDeliveryMovieListV2OnException(Exception ex) {

                try {
                    ex.printStackTrace();
                    isRequesting = false;

                    if (totalDataCount == NO_CONTENTS) {
                        // データなしメッセージ表示(無料)
                        showNoContentsMessage(FREE_NO_CONTENTS_MESSAGE);
                    }
                    globalNaviActivity.hideProgressDialog();

                    showError(ex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A maintenance response is handled like a failure, except that showMaintain receives
            // the response instead of showError receiving an exception.
            @Override
            public void GetDeliveryMovieListV2OnMaintenance(BaseResponseBean response) {

                try {
                    isRequesting = false;
                    if (totalDataCount == NO_CONTENTS) {
                        // データなしメッセージ表示(無料)
                        showNoContentsMessage(FREE_NO_CONTENTS_MESSAGE);
                    }
                    globalNaviActivity.hideProgressDialog();
                    showMaintain(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 実行
        task.execute(bean);
        // The dialog is only requested for first or tab-triggered loads. Scroll paging passes
        // false and loads without it.
        if (showProgress){
            globalNaviActivity.showProgressDialog(getString(R.string.search_result_server_progress));
        }
    }

    /**
     * リスト取得リクエスト
     *
     * @param showProgress 画面構築フラグ
     */
    private void getDataPPV(boolean showProgress) {

        // The second tab repeats getData with its own flag, counters and adapter, so both tabs can
        // load and page independently.
        if (isRequestingPPV){
            Timber.d("Now ppv requesting");
            return;
        }

        Integer pos = adapterPPV.getCountInner();

        if (totalDataCountPPV == pos){
            Timber.d("Already got all data.");
            return;
        }

        RenewalUtil.ApiPageNoInfo info = RenewalUtil.getRequestPageNo(pos, totalDataCountPPV, dispNumPPV);
        isRequestingPPV = true;

        // 番組情報一覧取得API
        GetDeliveryMovieListV2RequestBean bean = new GetDeliveryMovieListV2RequestBean();
        if (tagId != 0) {
            bean.setItem_seq(tagId); //item_seq
        }
        bean.setPage_no(info.getPage_no());
        // This request differs from the first tab's only in the fields it uses and in sending the
        // unlimited-viewing flag as 0 instead of 1.
        bean.setPage_size(dispNumPPV);
        // 着飽フラグ（1:着飽、0:着飽以外）
        bean.setUnlimited_viewing_flg(0);
        // タスク作成
        GetDeliveryMovieListV2Task task = new GetDeliveryMovieListV2Task();
        // リスナ設定
        task.set_listener(new GetDeliveryMovieListV2TaskListener() {
            // Same counting as the first tab: with 45 total and pages of 20, offsetPPV reaches 45
            // and the third page reports no next page.
            @Override
            public void GetDeliveryMovieListV2OnResponse(GetDeliveryMovieListV2ResponseBean response) {

                try {
                    isRequestingPPV = false;

                    if ((adapterPPV == null)
                            || (response == null) || (response.getData() == null)
                            || (response.getData().getMovie_info() == null)) {
                        if (totalDataCountPPV == NO_CONTENTS) {
                            // データなしメッセージ表示(有料)
                            showNoContentsMessage(PPV_NO_CONTENTS_MESSAGE);
                        }
                        globalNaviActivity.hideProgressDialog();
                        return;
                    }

                    // 取得結果
                    movie[] results = response.getData().getMovie_info();
                    // 次ページがあるか判断
                    boolean isExsistNextPageFlag = false;
                    int resultSize = 0;

                    if ((results != null) && (results.length > 0)) {
                        resultSize = results.length;
                    }

                    if (resultSize > 0) {
                        totalDataCountPPV = response.getData().getTotal_count();
                        offsetPPV += results.length;
                        if (totalDataCountPPV > offsetPPV) {
                            isExsistNextPageFlag = true;
                        }
                    } else {
                        // An empty page ends paging for this tab by setting its total equal to the
                        // rows already received.
                        totalDataCountPPV = offsetPPV;
                        isExsistNextPageFlag = false;
                    }

                    // An empty adapter takes the page as its whole data set, and otherwise the
                    // page is appended.
                    if (adapterPPV.getCountInner() == 0) {
                        adapterPPV.setDataRenewal(results, isExsistNextPageFlag);
                    } else {
                        adapterPPV.addDataRenewal(results, isExsistNextPageFlag);
                    }
                    adapterPPV.notifyDataSetChanged();

                    if (totalDataCountPPV == NO_CONTENTS) {
                        // データなしメッセージ表示(有料)
                        showNoContentsMessage(PPV_NO_CONTENTS_MESSAGE);
                    }
                    globalNaviActivity.hideProgressDialog();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void GetDeliveryMovieListV2OnException(Exception ex) {

                try {
                    ex.printStackTrace();
                    isRequestingPPV = false;

                    if (totalDataCountPPV == NO_CONTENTS) {
                        // データなしメッセージ表示(有料)
                        showNoContentsMessage(PPV_NO_CONTENTS_MESSAGE);
                    }
                    globalNaviActivity.hideProgressDialog();

                    showError(ex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void GetDeliveryMovieListV2OnMaintenance(BaseResponseBean response) {

                try {
                    isRequestingPPV = false;
                    if (totalDataCountPPV == NO_CONTENTS) {
                        // データなしメッセージ表示(有料)
                        showNoContentsMessage(PPV_NO_CONTENTS_MESSAGE);
                    }
                    globalNaviActivity.hideProgressDialog();
                    showMaintain(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // 実行
        task.execute(bean);
        if (showProgress){
            globalNaviActivity.showProgressDialog(getString(R.string.search_result_server_progress));
        }
    }

    /**
     * 画面構築
     */
    private void createViews() {

        // 無料作品リストボタン
        btnTabFreeseeTv = (TextView) rootView.findViewById(R.id.vod_title_list_btn_freesee_text);
        btnTabFreeseeTv.setOnClickListener(this);

        // 有料作品リストボタン
        btnTabPPVTv = (TextView) rootView.findViewById(R.id.vod_title_list_btn_ppv_text);
        btnTabPPVTv.setOnClickListener(this);

        // 作品リスト(無料)
        list = (ListView) rootView.findViewById(R.id.vod_title_list_list);
        // Both adapters share the application's image loader but keep separate data, so switching
        // tabs never mixes results.
        adapter = new VodTitleListListAdapter(
                globalNaviActivity,
                ((TenantApplication) globalNaviActivity.getApplication()).getImageLoader());
        list.setAdapter(adapter);

        // 作品リスト(有料)
        listPPV = (ListView) rootView.findViewById(R.id.vod_title_list_list_ppv);
        adapterPPV = new VodTitleListListAdapter(
                globalNaviActivity,
                ((TenantApplication) globalNaviActivity.getApplication()).getImageLoader());
        listPPV.setAdapter(adapterPPV);

        // スクロールイベント
        list.setOnScrollListener(this);
        // クリックイベント
        list.setOnItemClickListener(this);

        // スクロールイベント
        listPPV.setOnScrollListener(this);
        // クリックイベント
        listPPV.setOnItemClickListener(this);
    }

    /**
     * onItemClick()オーバライド
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        try {

            // Any view other than the first list is treated as the second list.
            if (parent == list) {
                movie[] movieInfos = adapter.getDataRenewal();
                int contentsId = 0;
                // position indexes straight into the adapter's movie array. If that array is null
                // or empty, contentsId stays 0.
                if ((movieInfos != null) && (movieInfos.length > 0)) {
                    contentsId = movieInfos[position].getContents_id();
                }

                // The detail screen always gets 0 as its first argument and the tapped movie's
                // contents id as its second.
                VodDetailCompatFragment detailCompat = VodDetailCompatFragment.createInstance(0, contentsId);
                globalNaviActivity.startMyFragment(detailCompat);
            } else {
                movie[] movieInfos = adapterPPV.getDataRenewal();
                int contentsId = 0;
                if ((movieInfos != null) && (movieInfos.length > 0)) {
                    contentsId = movieInfos[position].getContents_id();
                }

                VodDetailCompatFragment detailCompat = VodDetailCompatFragment.createInstance(0, contentsId);
                globalNaviActivity.startMyFragment(detailCompat);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onClickオーバライド
     */
    @Override
    public void onClick(View v) {

        try {
            // A click on any other view leaves the selected tab unchanged, but dispTab still
            // redraws it.
            if (v == btnTabFreeseeTv) {
                selectTabVodTitleList =  TabVodTitleList.FREESEE;
            } else if (v == btnTabPPVTv) {
                selectTabVodTitleList =  TabVodTitleList.PPV;
            }

            // タブ描画
            dispTab();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * タブ描画
     */
    private void dispTab() {

        // 無料がタップされたときの処理
        if (selectTabVodTitleList == TabVodTitleList.FREESEE) {
            // The selected state of the two buttons mirrors which list is visible.
            btnTabFreeseeTv.setSelected(true);
            btnTabPPVTv.setSelected(false);
            list.setVisibility(View.VISIBLE);
            listPPV.setVisibility(View.GONE);

            // Any no-data message left by the other tab is hidden before this tab decides whether
            // to show its own.
            rootView.findViewById(R.id.vod_title_list_text_no_contents).setVisibility(View.GONE);
            // A request is made only while the adapter has no data. Otherwise the no-data message
            // is shown again if the known total is zero.
            if ((adapter != null) && (adapter.getData() == null)) {
                getData(true);
            } else {
                if (totalDataCount == NO_CONTENTS) {
                    // データなしメッセージ表示(無料)
                    showNoContentsMessage(FREE_NO_CONTENTS_MESSAGE);
                }
            }
            // Each tab display sends its own analytics label, including when the same tab is
            // tapped again.
            globalNaviActivity.sendAnalytics("動画/見放題");

        // 有料がタップされたときの処理
        } else {
            btnTabFreeseeTv.setSelected(false);
            btnTabPPVTv.setSelected(true);
            list.setVisibility(View.GONE);
            listPPV.setVisibility(View.VISIBLE);

            rootView.findViewById(R.id.vod_title_list_text_no_contents).setVisibility(View.GONE);
            // Same rule for the second tab: load its first page on the first visit, or reshow its
            // no-data message if its total is zero.
            if (adapterPPV.getData() == null) {
                getDataPPV(true);
            } else {
                if (totalDataCountPPV == NO_CONTENTS) {
                    // データなしメッセージ表示(有料)
                    showNoContentsMessage(PPV_NO_CONTENTS_MESSAGE);
                }
            }
            globalNaviActivity.sendAnalytics("動画/有料");
        }
    }
    /**
     * onScrollオーバライド
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // ListView also calls this on layout, not only on drag. The guards below keep those calls
        // from issuing extra requests.
        try {
            // An empty list has nothing to scroll; its first page is loaded by getData/dispTab.
            if (totalItemCount == 0) {
                return;
            }
            // The offset == total check stops paging once the total is known and reached. Both
            // start unequal (0 and -1), so paging is allowed until the first page arrives.
            if (view == list) {
                // 通信中か取得件数と表示件数が同じ場合は実行しない
                if (isRequesting || (offset == totalDataCount)) {
                    return;
                }
                // スクロールバーが一番下までいった場合
                if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                    // Example: firstVisibleItem 15 with 5 visible rows out of 20 gives 20 ≥ 20, so
                    // the next page is fetched without a progress dialog.
                    getData(false);
                }
            } else {
                // 通信中か取得件数と表示件数が同じ場合は実行しない
                if (isRequestingPPV || (offsetPPV == totalDataCountPPV)) {
                    return;
                }
                // スクロールバーが一番下までいった場合
                if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                    getDataPPV(false);
                }
            }
        } catch (Exception e) {
            // A failure while paging closes any open progress dialog so it does not stay on
            // screen.
            globalNaviActivity.hideProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * onScrollStateChangedオーバライド
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * データなしメッセージ描画
     * 
     * @param noContentsMessageIndex データなしメッセージ種別
     */
    private void showNoContentsMessage(int noContentsMessageIndex) {

        // Any other index, including NO_CONTENTS, or a tab that is not selected, changes nothing.
        // Both lists are hidden so the message takes their place.
        if ((noContentsMessageIndex == FREE_NO_CONTENTS_MESSAGE && selectTabVodTitleList == TabVodTitleList.FREESEE)
                || (noContentsMessageIndex == PPV_NO_CONTENTS_MESSAGE && selectTabVodTitleList == TabVodTitleList.PPV)) {
            list.setVisibility(View.GONE);
            listPPV.setVisibility(View.GONE);
            TextView m = (TextView)rootView.findViewById(R.id.vod_title_list_text_no_contents);
            // 無料用データなし
            if (noContentsMessageIndex == FREE_NO_CONTENTS_MESSAGE) {
                m.setText(getResources().getString(R.string.vod_title_list_free_no_contents));
            } else { // 有料用データなし
                m.setText(getResources().getString(R.string.vod_title_list_ppv_no_contents));
            }
            // The message replaces both lists until dispTab hides it again on the next tab
            // display.
            m.setVisibility(View.VISIBLE);
        }
    }

    /**
     * getActiveGlobalNaviButtonId()オーバライド
     * 
     * @return グローバルナビボタンID
     */
    @Override
    public int getActiveGlobalNaviButtonId() {
        // Returns the same id as ACTIVE_GLOBAL_NAVI_BUTTON_ID.
        return R.id.contents_button_layout;
    }
}

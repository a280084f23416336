/*
 * Shows the member's viewing history as a list that loads one page at a time. onCreateView
 * inflates the layout once, attaches the adapter and starts the first fetch. getData builds a
 * paged request and runs the API task. The task callback appends the items, updates totalDataCount
 * and offset, and installs the scroll listener, which calls getData again when the last row comes
 * into view. The fields isRequesting, totalDataCount and offset are shared between getData, the
 * callbacks, the scroll listener and listResetReload, which resets them for a fresh load.
 */
package com.brinoren.sfs.tenant.module.mypage.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.contents_viewing_history_info;
import com.brinoren.sfs.libapi.bean.request.renewal.GetContentsViewingHistoryListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetContentsViewingHistoryListV2ResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.GetContentsViewingHistoryListV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetContentsViewingHistoryListV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.mypage.adapter.ContentsViewingHistoryListAdapter;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * 視聴履歴画面。
 *
 */
public class ContentsViewingHistoryFragment extends BaseV4Fragment {

    /**
     * 会員番号引数
     **/
    public static final String ARG_PARAM_MEMBERSHIP_NUMBER = "ARG_PARAM_MEMBERSHIP_NUMBER";

    // 1ページの取得番組数
    public static final Integer PAGE_SIZE = 50;

    /**
     * 会員番号
     **/
    private Integer membershipNumber;

    /**
     * ルートView
     **/
    private View rootView;

    /**
     * 一覧Adapter
     **/
    private ContentsViewingHistoryListAdapter historyListAdapter;

    /**
     * 一覧表示View
     **/
    private ListView listView;

    /**
     * API通信中
     **/
    private boolean isRequesting = false;

    /**
     * 取得アイテム総数
     **/
    private int totalDataCount = -1;


    /**
     * ページング取得のためのオフセット
     **/
    private int offset = 0;

    /**
     * 画像ローダー
     */
    private ImageLoader imageLoader;

    /**
     * コンストラクタ
     */
    public ContentsViewingHistoryFragment() {
    }

    /**
     * インスタンスを返す
     *
     * @param membershipNumber 会員ID
     * @return ContentsViewingHistoryFragment
     */
    public static ContentsViewingHistoryFragment createInstance(Integer membershipNumber) {
        // Arguments go in a Bundle so that the value survives when the system recreates the
        // fragment.
        ContentsViewingHistoryFragment fragment = new ContentsViewingHistoryFragment();
        Bundle extra = new Bundle();
        // putInt unboxes the Integer, so a null membershipNumber throws a NullPointerException
        // here.
        extra.putInt(ARG_PARAM_MEMBERSHIP_NUMBER, membershipNumber);
        fragment.setArguments(extra);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                // A missing key yields -1; if there is no arguments bundle at all,
                // membershipNumber stays null, and either value is sent as-is in the request.
                membershipNumber = getArguments().getInt(ARG_PARAM_MEMBERSHIP_NUMBER, -1);
            }

            // 画像ローダーを設定
            imageLoader = ((TenantApplication) getActivity().getApplication()).getImageLoader();

        } catch (Exception e) {
            // Failures are only logged, so imageLoader can stay null and is then handed to the
            // adapter as null.
            Timber.e(e, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Timber.d("onCreateView");
        try {
            super.onCreateView(inflater, container, savedInstanceState);

            // アクションバーのカスタマイズ
            GlobalNaviActivity activity = (GlobalNaviActivity) getActivity();
            CompatActionBarHelper.setDefaultNoIndicator(activity);
            CompatActionBarHelper.setTitle(activity, getString(R.string.contents_viewing_history_title), -1); // タイトル カスタム表示
            // Without this, onCreateOptionsMenu is never called and the search item is not added.
            setHasOptionsMenu(true); // 検索メニュー表示のため

            // On later calls, such as a return from the back stack, the cached view, adapter and
            // loaded rows are reused and no new fetch starts, although the action bar setup above
            // runs every time.
            if (rootView != null) {
                return rootView;
            }

            // レイアウト設定
            rootView = inflater.inflate(R.layout.fragment_module_contents_viewing_history, container, false);
            // The adapter receives the application context rather than the activity.
            final Context context = activity.getApplicationContext();

            // 一覧表示Viewセットアップ
            this.listView = (ListView) rootView.findViewById(R.id.history_list);
            this.historyListAdapter = new ContentsViewingHistoryListAdapter(context, imageLoader);
            this.listView.setAdapter(historyListAdapter);
            // Taps go to itemClickListener, which opens the tapped content.
            this.listView.setOnItemClickListener(itemClickListener);

            // データ取得
            getData(true);

        } catch (Exception e) {
            Timber.e(e, "onCreateView");
        }

        // If an exception happened before inflation, this returns null and the fragment shows no
        // view.
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Timber.d("onCreateOptionsMenu");
        try {
            // 検索メニュー
            ((GlobalNaviActivity) getActivity()).setSearchMenuItem(menu);
        } catch (Exception e) {
            Timber.e(e, "onCreateOptionsMenu");
        }
    }

    /**
     * 履歴一覧情報取得
     *
     * @param is_show 通信中表示を出すかどうか
     */
    private void getData(boolean is_show) {
//  このチェックはあまり意味ない。画面をいろいろいじると二重に呼ばれることがある
        if (this.isRequesting == true) {
            // Repeated onScroll calls while a page is in flight end here instead of sending
            // duplicate requests.
            Timber.d("now requesting.");
            return;
        }
        // The flag is raised before the completeness check, and it is cleared only in the
        // callbacks or in the catch block below.
        this.isRequesting = true;

        // Before any response, totalDataCount is -1, the same value listResetReload restores, so
        // it only matches the loaded count once a total has been recorded.
        Integer cnt = this.historyListAdapter.getCountInner();
        if (totalDataCount == cnt) {
            Timber.d("Already get all data.");
            return;
        }

        // The page number comes from the loaded count, the known total and PAGE_SIZE; only its
        // page_no is used in the request.
        RenewalUtil.ApiPageNoInfo apiPageNoInfo = RenewalUtil.getRequestPageNo(cnt, totalDataCount, PAGE_SIZE);

        try {
            // リクエストデータセットアップ
            GetContentsViewingHistoryListV2RequestBean requestBean = new GetContentsViewingHistoryListV2RequestBean();
            requestBean.setMembership_number(membershipNumber);
            requestBean.setPage_size(PAGE_SIZE);
            requestBean.setPage_no(apiPageNoInfo.getPage_no());

            // API通信Taskセットアップ
            GetContentsViewingHistoryListV2Task task = new GetContentsViewingHistoryListV2Task();
            // The three callbacks below are the only other places that clear isRequesting and hide
            // the progress dialog.
            task.set_listener(new GetContentsViewingHistoryListV2TaskListener() {
                @Override
                public void GetContentsViewingHistoryListV2OnResponse(
                        GetContentsViewingHistoryListV2ResponseBean responseBean) {
                    Timber.d("GetContentsViewingHistoryListV2OnResponse");

                    try {
                        // 遷移先画面により、キャンセルされている可能性がある
                        if (ContentsViewingHistoryFragment.this.isAdded() == false) {
                            // The finally block below still runs on this return, so the flag and
                            // the dialog are reset even when the view is gone.
                            return;
                        }

                        // Any result code that begins with "S" counts as success; a null result
                        // code or null data throws and is caught below.
                        if (responseBean != null && responseBean.getHead() != null && responseBean.getHead().getResultCode().startsWith("S") == true) {
                            List<contents_viewing_history_info> list = new ArrayList<>();
                            contents_viewing_history_info[] arr = responseBean.getData().getContents_viewing_history_list();
                            if (arr != null && arr.length > 0) {
                                list.addAll(Arrays.asList(arr));
                            }

                            boolean hasMore = false;
                            // Example: with a total of 120 and pages of 50, offset goes 50, 100,
                            // 120, and hasMore is false only after the third page. An empty page
                            // instead sets totalDataCount to offset, which makes the scroll
                            // listener's offset == totalDataCount check stop further loads.
                            if (list.size() > 0) {
                                // アイテムがあるときだけ総数を設定
                                totalDataCount = responseBean.getData().getTotal_count();
                                offset += list.size();

                                if (totalDataCount > offset) {
                                    hasMore = true;
                                }
                            }
                            else {
                                // 取得データがない場合、これ以上データを取得する必要はないのでここで調整。
                                totalDataCount = offset;
                            }

                            // An empty adapter gets its contents replaced; otherwise the new page
                            // is appended after the rows already shown.
                            if( historyListAdapter.getCount() <= 0) {
                                historyListAdapter.setData(list, hasMore);
                            }
                            else{
                                historyListAdapter.addData(list,hasMore);
                            }
                            // アダプターの更新
                            historyListAdapter.notifyDataSetChanged();

                            // The scroll listener is attached only after a successful response, so
                            // paging cannot start before the first page arrives.
                            listView.setOnScrollListener(scrollListener);
                        }

                        // This runs even for non-success result codes, so a failed first load also
                        // shows the no-item layout.
                        if (historyListAdapter.getCountInner() < 1) {
                            dispNoItemView();
                        }

                    }
                    catch (Exception e) {
                        Timber.e(e, "GetContentsViewingHistoryListV2OnResponse");
                    }
                    finally {
                        // The finally block clears the flag and hides the dialog on every path
                        // through the response handler.
                        isRequesting = false;
                        hideProgressDialog();
                    }
                }

                @Override
                public void GetContentsViewingHistoryListV2OnException(Exception e) {
                    Timber.e(e, "GetContentsViewingHistoryListV2OnException");
                    // Clearing the flag lets a later scroll or reload retry the request.
                    isRequesting = false;
                    hideProgressDialog();
                    showError(e);
                }

                @Override
                public void GetContentsViewingHistoryListV2OnMaintenance(
                        BaseResponseBean responseBean) {
                    Timber.d("GetContentsViewingHistoryListV2OnMaintenance");
                    isRequesting = false;
                    hideProgressDialog();
                    showMaintain(responseBean);
                }
            });

            // Only the first load and reloads pass true; scroll-triggered loads fetch silently.
            if (is_show == true) {
                // 通信中表示
                showProgressDialog();
            }

            GetContentsViewingHistoryListV2RequestBean[] requestBeans = {requestBean};
            // When the task is an AsyncTask, it is started through New Relic's
            // AsyncTaskInstrumentation so the call is traced; the result is delivered to the
            // listener either way.
            if (!(task instanceof AsyncTask)) {
                task.execute(requestBeans);
            } else {
                AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
            }
        } catch (Exception e) {
            Timber.e(e, "getData");
            // If setup or execution throws, no callback will come, so the flag is cleared here to
            // keep getData usable.
            isRequesting = false;
            hideProgressDialog();
        }

    }

    /**
     * 番組未設定No.ItemviewDisplay
     **/
    private void dispNoItemView() {
        // Swaps the list area for the empty message; listResetReload switches the two back.
        rootView.findViewById(R.id.main_layout).setVisibility(View.GONE);
        rootView.findViewById(R.id.no_item_layout).setVisibility(View.VISIBLE);
    }

    @Override
    public void reloadLayout() {
        // Any layout reload also discards the loaded rows and fetches again from the start.
        super.reloadLayout();

        listResetReload();
    }

    /**
     * 一覧の再読み込み処理
     */
    public void listResetReload() {
        List<contents_viewing_history_info> list = new ArrayList<contents_viewing_history_info>();
        // Clears the adapter with hasMore set to true before the paging state is reset.
        this.historyListAdapter.setData(list, true);

        // ページング再設定
        this.totalDataCount = -1;
        // With the total back at -1 and the offset at 0, the getData below requests the first page
        // again.
        this.offset = 0;

        rootView.findViewById(R.id.main_layout).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.no_item_layout).setVisibility(View.GONE);

        // データ取得
        getData(true);

    }


    /**
     * 一覧Scroll Listener
     **/
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(
                AbsListView view,
                int firstVisibleItem,
                int visibleItemCount,
                int totalItemCount
        ){
            try {
                // Stops once offset has reached the reported total, or while the list is still
                // empty.
                if (offset == totalDataCount || totalItemCount < 1) {
                    // 全件取得済
                    return;
                }
                // Fires when the last visible row is the list's last row; for example, first 40
                // plus 10 visible reaches a total of 50 and triggers a silent fetch.
                if(firstVisibleItem + visibleItemCount >= totalItemCount){
                    getData(false);
                }
            } catch (Exception e) {
                Timber.e(e, "onScroll");
            }
        }

    };

    /**
     * 一覧Item OnItemClick Listener
     **/
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
                AdapterView<?> parent,
                View view,
                int position,
                long id
        ) {
            // The adapter is read from the parent view, and the item at the tapped position is
            // cast to a history entry.
            ContentsViewingHistoryListAdapter adapter = (ContentsViewingHistoryListAdapter) parent.getAdapter();
            contents_viewing_history_info viewingHistoryInfo = (contents_viewing_history_info) adapter.getItem(position);
            // 視聴履歴からコンテンツへ遷移
            RenewalUtil.toContentsByContents_viewing_history_info((GlobalNaviActivity) getActivity(), viewingHistoryInfo);
        }

    };
}

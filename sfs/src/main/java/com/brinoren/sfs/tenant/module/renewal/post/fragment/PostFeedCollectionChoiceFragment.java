/*
 * Shows a member's collections in a paged grid loaded from the collection-list API, and lets the
 * user check or uncheck them within a limit held by the host activity. createInstance puts the
 * membership number into the arguments; onCreateView builds the grid, attaches the click and
 * scroll listeners and requests the first page. Each time the grid is scrolled to its end, the
 * scroll listener asks for the next page. The response callback then updates the running totals
 * and the adapter. The isRequesting flag, totalDataCount and offset are shared by
 * getCollectionData, the response callbacks and the scroll listener, and together they decide
 * whether another request may start.
 */
package com.brinoren.sfs.tenant.module.renewal.post.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.collection_info;
import com.brinoren.sfs.libapi.bean.request.renewal.GetCollectionListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetCollectionListV2ResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.GetCollectionListV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetCollectionListV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.renewal.post.activity.PostFeedTopChoiceActivity;
import com.brinoren.sfs.tenant.module.renewal.post.adapter.PostFeedCollectionGridAdapter;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class PostFeedCollectionChoiceFragment extends BaseV4Fragment {

    ///////////////////////////////////////////
    // フィールド変数
    private final static int COLLECTION_PAGE_SIZE = 50;

    public static String FRAGMENT_TAG = PostFeedCollectionChoiceFragment.class.getSimpleName();
    private final static String ARG_PARAM_TAB_TYPE = PostFeedCollectionChoiceFragment.class.getName() + ".tab_type";
    /**
     * Key under which createInstance stores the membership number; getCollectionData reads it back
     * from the arguments.
     */
    private final static String ARG_PARAM_MEMBERSHIP_NUMBER = PostFeedCollectionChoiceFragment.class.getName() + ".membershipnumber";

    private View rootView;
    private int dispNum;
    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.mypage_button_layout;

    private PostFeedCollectionGridAdapter gridAdapter;
    private ImageLoader imageLoader;

    /**
     * Starts at -1 so it cannot equal the adapter's count, which is zero or more, and the first
     * request is not skipped. After that it holds the server's total_count, or the loaded count
     * once an empty page arrives.
     */
    private int totalDataCount = -1;
    /**
     * Running count of items received across all pages; the scroll listener stops loading once it
     * equals totalDataCount.
     */
    private int offset = 0;
    private int currentMemberShipNumber;
    /**
     * Set just before a task runs and cleared at the start of each of the three listener
     * callbacks; while it is set, getCollectionData and onScroll do nothing, so only one page
     * request is in flight.
     */
    private boolean isRequesting = false;


    //==================================================================================================================
    // ファクトリメソッド
    public static PostFeedCollectionChoiceFragment createInstance(final int membershipNumber, ImageLoader imageLoader) {

        PostFeedCollectionChoiceFragment instance = new PostFeedCollectionChoiceFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_MEMBERSHIP_NUMBER, membershipNumber);
        instance.setArguments(args);

        // Held in a field rather than in the Bundle, so a fragment the system re-creates through
        // the default constructor has no loader here, and onCreate falls back to the application's
        // loader.
        instance.imageLoader = imageLoader;

        return instance;
    }

    ///////////////////////////////////////////
    // OverrideMethod

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            if (imageLoader == null) {
                imageLoader = ((TenantApplication) getActivity().getApplication()).getImageLoader();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Timber.d("onCreateView");

        try {
            super.onCreateView(inflater, container, savedInstanceState);
            // attachToRoot is false because the fragment's container attaches the returned view
            // itself.
            rootView = inflater.inflate(R.layout.fragment_module_postfeed_choice_collection, container, false);

            //表示数と列数
            dispNum = getActivity().getResources().getInteger(R.integer.postfeed_collection_truck_grid_num);
            int dispColumnNum = getActivity().getResources().getInteger(R.integer.postfeed_collection_truck_grid_columns_num);

            print("dispNum ::" + dispNum);
            print("numColumns ::" + dispColumnNum);

            GridView grid = (GridView) rootView.findViewById(R.id.postfeed_choice_collection_grid);
            gridAdapter = new PostFeedCollectionGridAdapter(this.getActivity(), imageLoader);
            grid.setAdapter(gridAdapter);
            grid.setNumColumns(dispColumnNum);

            // Three dp converted to pixels is used for the vertical spacing between rows and for
            // the left and right padding; horizontal spacing is left at the GridView default.
            int intPx3 = RenewalUtil.convertDpToPx(this.getContext(), 3);
            grid.setVerticalSpacing(intPx3);
            grid.setPadding(intPx3, 0, intPx3, 0);

            grid.setOnItemClickListener(gridItemClickListener);
            grid.setOnScrollListener(gridScrollListener);

            // Starts loading the first page; later pages are requested from gridScrollListener.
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

    @Override
    public int getActiveGlobalNaviButtonId() {
        return ACTIVE_GLOBAL_NAVI_BUTTON_ID;
    }


    //------------------------------------------------------------------------------------------------------------------
    // データ取得
    private void getData(boolean getFirstOnly) {

        // Any exception from building or starting the request is printed here and not passed to
        // the caller, so a failure leaves the grid as it is.
        try {
            getCollectionData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * コレクションリストの取得
     */
    private void getCollectionData() {

        //現在APIコールリクエスト中かチェック
        if (isRequesting) {
            Timber.d("now requesting");
            return;
        }

        // Bundle.getInt returns 0 when the key is absent, so a fragment created without
        // createInstance is caught by the zero check below.
        Integer membership_number = getArguments().getInt(ARG_PARAM_MEMBERSHIP_NUMBER);

        //会員番号が0の場合は取得しない
        if (membership_number == 0) {
            return;
        }

        //アダプタから取得データ件数を取得
        Integer gridData = gridAdapter.getCountInner();

        //総件数と取得済み件数が同じ場合は全件取得済み
        if (totalDataCount == gridData) {
            // Comparing with the adapter's count stops an extra request once every item the server
            // reported is already shown.
            Timber.d("Already get all data.");
            return;
        }

        //APIリクエストページ番号を算出
        RenewalUtil.ApiPageNoInfo apiPageNoInfo = RenewalUtil.getRequestPageNo(gridData, totalDataCount, COLLECTION_PAGE_SIZE);
        ////////////////////////////////////////////////////////////////////////
        //	API リクエスト
        ////////////////////////////////////////////////////////////////////////
        //リクエスト
        GetCollectionListV2RequestBean requestBean = new GetCollectionListV2RequestBean();

        Integer param_ml_id = membership_number;

        requestBean.setMembership_number(param_ml_id);
        // The page number comes from RenewalUtil.getRequestPageNo, given the loaded count, the
        // current total (-1 before any response) and the page size of 50.
        requestBean.setPage_no(apiPageNoInfo.getPage_no());

        requestBean.setPage_size(COLLECTION_PAGE_SIZE);

        ////////////////////////////////////////////////////////////////////////
        //	API コール
        ////////////////////////////////////////////////////////////////////////
        GetCollectionListV2Task task = new GetCollectionListV2Task();
        // Every callback clears isRequesting before anything else, so an error or maintenance
        // reply does not block later loading.
        GetCollectionListV2TaskListener listener = new GetCollectionListV2TaskListener() {

            @Override
            public void GetCollectionListV2OnResponse(GetCollectionListV2ResponseBean responseBean) {
                // リクエスト終了
                print("GetCollectionListV2OnResponse responseBean ::" + responseBean);
                isRequesting = false;

                try {

                    // Only a result code beginning with "S" counts as success; any other reply
                    // skips the update but still reaches the empty-grid check below.
                    if (responseBean != null && responseBean.getHead() != null && responseBean.getHead().getResultCode().startsWith("S")) {

                        collection_info[] array = responseBean.getData().getCollection_list();
                        List<collection_info> dataList = new ArrayList<>();

                        if (array != null && array.length > 0) {
                            dataList.addAll(Arrays.asList(array));
                        }

                        boolean isMore = false;

                        //apiから取得件数が0の場合は、総件数をここまでの件数で再定義する
                        if (dataList.size() > 0)
                        {
                            //api側の件数を総件数に設定
                            totalDataCount = responseBean.getData().getTotal_count();
                            offset += dataList.size();

                            //総件数が取得済み件数より多ければ続きがある
                            isMore =  totalDataCount > offset;
                        } else {
                            // An empty page ends paging: if the server reported 120 but returns
                            // nothing after 100 items, the total becomes 100, and both the adapter
                            // check and onScroll stop requesting.
                            totalDataCount = offset;
                        }

                        print("GetCollectionListV2OnResponse gridAdapter.getCountInner() ::" + gridAdapter.getCountInner());


                        // The first page replaces the adapter's data; later pages are appended,
                        // each passing isMore along.
                        if (gridAdapter.getCountInner() <= 0) {

                            gridAdapter.setData(dataList, isMore);
                        } else {

                            gridAdapter.addData(dataList, isMore);
                        }

                        //リスト更新
                        gridAdapter.notifyDataSetChanged();


                    }

                    // Runs after failed result codes as well, so an empty grid is swapped for the
                    // no-items message whether the list was empty or the first load failed.
                    if(gridAdapter.getCountInner() < 1)
                    {
                        dispNoItemView();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // This callback and the maintenance one change neither offset nor totalDataCount, so
            // the next scroll to the bottom requests the same page again.
            @Override
            public void GetCollectionListV2OnException(Exception e) {
                //リクエスト終了
                isRequesting = false;

                try {
                    Timber.e(e, "GetCollectionListV2OnException");
                    showError(e);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void GetCollectionListV2OnMaintenance(BaseResponseBean responseBean) {
                // リクエスト終了
                isRequesting = false;

                try {
                    Timber.d("GetCollectionListV2OnMaintenance");
                    showMaintain(responseBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        task.set_listener(listener);
        //リクエスト中にする
        isRequesting = true;

        GetCollectionListV2RequestBean[] requestBeans = {requestBean};
        //AsyncTaskの場合は計測付きで実行
        if (!(task instanceof AsyncTask)) {
            task.execute(requestBeans);
        } else {
            // An AsyncTask is started through the New Relic instrumentation wrapper so the call is
            // measured; any other task type is run with its own execute.
            AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
        }
    }


    /**
     * 投稿がない時の「まだ投稿がないよ」表示
     */
    private void dispNoItemView() {


        // Hides the grid container and shows the empty-state container in its place.
        rootView.findViewById(R.id.postfeed_choice_collection_grid_layout).setVisibility(View.GONE);
        rootView.findViewById(R.id.postfeed_choice_collection_no_grid_layout).setVisibility(View.VISIBLE);
        TextView no_disp_item_text = (TextView) rootView.findViewById(R.id.no_disp_item_text);
        no_disp_item_text.setText(getString(R.string.no_contents_collection_list));
        no_disp_item_text.setTextColor(ContextCompat.getColor(getContext(), R.color.COL_TIMELINE_TEXT_BODY));
    }


    ///////////////////////////////////////////
    // GridView関連
    private GridView.OnItemClickListener gridItemClickListener = new GridView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (gridAdapter != null) {

                // A result of -1 makes the item unselectable. A result of 1 selects it, subject to
                // the limit, and reports true to the activity. A result of 0 deselects it with no
                // limit check and reports false.
                int isIcon = gridAdapter.getIconSelected(position);
                if (isIcon == -1) {
                    //選択対象外
                    return;
                }
                if (isIcon == 1) {

                    // These casts require the host activity to be PostFeedTopChoiceActivity, which
                    // holds the selection count and its maximum.
                    int selectedNum = ((PostFeedTopChoiceActivity) (getActivity())).getSelectNum();
                    int maxSelectNum = ((PostFeedTopChoiceActivity) (getActivity())).getSelectMaxNum();

                    //選択上限を超えない場合のみ選択する
                    if (selectedNum + 1 <= maxSelectNum) {

                        // The activity is told about the change only when the adapter reports that
                        // the icon actually toggled.
                        boolean result = gridAdapter.changeCheckIcon(position, view);
                        if (result) {
                            ((PostFeedTopChoiceActivity) (getActivity())).setCollection(gridAdapter.getItem(position), true);
                        }
                    } else {
                        ((PostFeedTopChoiceActivity) (getActivity())).errorToastMsg(getResources().getString(R.string.post_feed_photo_collection_choice_over_number_error1) + maxSelectNum + getResources().getString(R.string.post_feed_photo_collection_choice_over_number_error2));

                    }



                } else if (isIcon == 0) {
                    boolean result = gridAdapter.changeCheckIcon(position, view);

                    if (result) {
                        ((PostFeedTopChoiceActivity) (getActivity())).setCollection(gridAdapter.getItem(position), false);
                    }
                }
            }


        }
    };

    /**
     * Has an empty body, so the debug messages passed to it produce no output.
     */
    private void print(String input) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private AbsListView.OnScrollListener gridScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

            try {
                //リクエスト中
                if (isRequesting) {
                    return;
                }
                //既に全件取得済み
                if (offset == totalDataCount) {
                    return;
                }
                //最後までスクロールしたところで次の更新
                if (firstVisibleItem + visibleItemCount >= totalItemCount) {

                    //データロード
                    getData(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

}

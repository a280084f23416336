/*
 * Shows one member's collection as a paged three-column grid, or a private notice instead when the
 * private flag is set. onCreate reads the arguments written by createInstance, and onCreateView
 * builds the grid once and caches its root view. Pages are fetched by getCollectionData, which
 * runs at view creation, when the tab is shown (getDispData), when the grid is scrolled to its
 * end, or after resetDispData clears the list. The paging fields are shared between these entry
 * points and the response listener, which appends each page and switches between the grid and the
 * no-item message.
 */
package com.brinoren.sfs.tenant.module.mypage.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.collection_info;
import com.brinoren.sfs.libapi.bean.request.renewal.GetCollectionListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetCollectionListV2ResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.GetCollectionListV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetCollectionListV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.mypage.activity.renewal.MyPageCollectionDialogActivity;
import com.brinoren.sfs.tenant.module.mypage.adapter.CollectionRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * <pre>
 * ===== 処理名
 * 各You/相手コレクション画面
 *
 * ===== 説明
 * 各コレクション一覧を表示する。
 * 画像をタップするとコレクション詳細表示画面へ遷移
 *
 * ===== 画面遷移
 * -----In
 * You/相手マイページ画面
 * コレクションタブ選択
 * -----Out
 * コレクション詳細表示画面
 * </pre>
 */
public class MyPagePagerCollectionFragment extends BaseV4Fragment
 {

    /**
     * 3 * 16 = 48 items per request, which is sixteen full rows of the three-column grid.
     */
    private final static int COLLECTION_PAGE_SIZE = 3 * 16;

    /**
     * Stays -1 unless arguments are present, and is sent as the membership number in every
     * request.
     */
    private int membershipNumber = -1;
    private boolean isMine = false;
    /**
     * When true, no adapter is created, so getCollectionData and resetDispData both return without
     * doing anything.
     */
    private boolean privateFlg = false;
    /**
     * When true, the first page is requested as soon as the view is built; otherwise loading waits
     * for getDispData.
     */
    private boolean isGetData =false;

    private GlobalNaviActivity globalNaviActivity;
    private ImageLoader imageLoader;

    /**
     * Set only in the non-private branch, which is also the only place the scroll listener that
     * reads it is registered.
     */
    private GridLayoutManager gridLayoutManager = null;

    /**
     * -1 means nothing has been fetched yet, and getDispData relies on that value. Once it equals
     * the adapter's item count, no further pages are requested.
     */
    private int totalDataCount = -1;
    /**
     * Running count of items received, used as the total when an empty page arrives.
     */
    private int offset = 0;
    /**
     * Blocks overlapping fetches, since scroll events keep firing while the list sits at its end.
     */
    private boolean isRequesting = false;
    /**
     * Incremented by resetDispData. Each request captures the current value, and its success
     * callback drops the response if the value has changed, so a page from before a reset is not
     * appended to the cleared list.
     */
    private int requestGeneration = 0;

    //ダイアログ制御
    private boolean isCollectionDlgDisp = false;

    /**
     * Cached so that later onCreateView calls return the same view with its adapter and loaded
     * items intact.
     */
    private View rootView = null;

    private final static String ARG_PARAM_MEMBERSHIP_NUMBER = "ARG_PARAM_MEMBERSHIP_NUMBER";
    private final static String ARG_PARAM_PRIVATE_FLG = "PRIVATE_FLG";
    private final static String ARG_PARAM_IS_MINE = "IS_MINE";
    private final static String ARG_PARAM_IS_GET_DATA = "ARG_PARAM_IS_GET_DATA";

    private CollectionRecyclerViewAdapter collectionAdapter;
    ///////////////////////////////////////////////////////////////////
    //ライフサイクルメソッド
    ///////////////////////////////////////////////////////////////////
    @Override
    public void onCreate(Bundle savedInstanceState) {

        try {
            super.onCreate(savedInstanceState);

            // The cast requires the host to be a GlobalNaviActivity; if it fails, the catch below
            // leaves the fields at their defaults.
            this.globalNaviActivity = (GlobalNaviActivity) getActivity();

            if (getArguments() != null) {
                membershipNumber = getArguments().getInt(ARG_PARAM_MEMBERSHIP_NUMBER);
                privateFlg = getArguments().getBoolean(ARG_PARAM_PRIVATE_FLG);
                isMine = getArguments().getBoolean(ARG_PARAM_IS_MINE);
                isGetData = getArguments().getBoolean(ARG_PARAM_IS_GET_DATA);
            }

            //画像読込
            TenantApplication app = (TenantApplication) getActivity().getApplication();
            // Shared loader handed to the adapter for the item images.
            imageLoader = app.getImageLoader();
        }
        catch (Exception e) {
            Timber.e(e,"");
        }
    }

    /**
     * membership_number is unboxed by putInt, so passing null throws a NullPointerException here.
     */
    public static MyPagePagerCollectionFragment createInstance(
            Integer membership_number,
            boolean private_flg,
            boolean is_mine,
            boolean is_get_data) {
        MyPagePagerCollectionFragment fragment = new MyPagePagerCollectionFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_MEMBERSHIP_NUMBER, membership_number);
        args.putBoolean(ARG_PARAM_PRIVATE_FLG,private_flg );
        args.putBoolean(ARG_PARAM_IS_MINE,is_mine);
        args.putBoolean(ARG_PARAM_IS_GET_DATA,is_get_data);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {

        try {
            super.onCreateView(inflater, container, savedInstanceState);

            // A view built on an earlier call is reused as is, with no re-inflation and no
            // refetch.
            if (this.rootView != null) {
                return this.rootView;
            }

            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            View view = inflater.inflate(R.layout.fragment_module_mypage_collection, container, false);
            this.rootView = view;

            if(privateFlg){
                view.findViewById(R.id.collection_recyclerview).setVisibility(View.GONE);
                rootView.findViewById(R.id.private_layout).setVisibility(View.VISIBLE);
            }
            else {
                // GridLayoutManager の設定
                Context context = globalNaviActivity.getApplicationContext();

                RecyclerView recyclerview = rootView.findViewById(R.id.collection_recyclerview);

                gridLayoutManager = new GridLayoutManager(context, 3);
                recyclerview.setLayoutManager(gridLayoutManager);
                // Item count changes do not resize the RecyclerView itself, so it can skip
                // relayout on each notify.
                recyclerview.setHasFixedSize(true);
                recyclerview.addOnScrollListener(this.onScrollListener);

                // Adapter の設定
                collectionAdapter = new CollectionRecyclerViewAdapter(context, imageLoader);
                collectionAdapter.setOnItemClickListener(itemClickListener);
                recyclerview.setAdapter(collectionAdapter);

                //タブ表示時だったら即通信で情報を取得する
                if(isGetData){
                    // Shows the progress dialog because this is the first visible load.
                    getCollectionData(true);
                }
            }
        }
        catch(Exception e){
            Timber.e(e,"");
        }
        return this.rootView;
    }

    /**
     * コレクションデータを取得してリスト表示をする
     *
     * @param isShowProgress true:プログレスダイアログ表示 false:プログレスダイアログ非表示
     */
    private void getCollectionData(boolean isShowProgress) {

        // Three early exits: a request already in flight, private mode (no adapter), or every item
        // already loaded.
        if(isRequesting) {
            Timber.d("now requesting");
            return;
        }

        if (collectionAdapter == null) {
            Timber.d("collection is private");
            return;
        }


        // Example: before any fetch, -1 never equals a count of 0, so loading proceeds; once 100
        // of 100 items are held, the method stops.
        Integer itemCount = collectionAdapter.getItemCount();
        if(totalDataCount == itemCount) {
            Timber.d("Already get all data.");
            return;
        }

        // ページサイズ分のデータが存在したら次ページ取得処理を行う
        RenewalUtil.ApiPageNoInfo pageNoInfo = RenewalUtil.getRequestPageNo(
                itemCount, totalDataCount, COLLECTION_PAGE_SIZE);

        // The page number comes from RenewalUtil, based on the items held, the known total and the
        // page size.
        GetCollectionListV2RequestBean requestBean = new GetCollectionListV2RequestBean();
        requestBean.setMembership_number(membershipNumber);
        requestBean.setPage_no(pageNoInfo.getPage_no());
        requestBean.setPage_size(COLLECTION_PAGE_SIZE);

        if(isShowProgress){
            showProgressDialog();
        }

        //APIコール
        final int generation = requestGeneration;
        // The listener captures generation and isShowProgress so each callback can check for
        // staleness and close only the dialog it opened.
        GetCollectionListV2Task task = new GetCollectionListV2Task();
        task.set_listener(new GetCollectionListV2TaskListener() {
            @Override
            public void GetCollectionListV2OnResponse(GetCollectionListV2ResponseBean response) {
                Timber.d("GetCollectionListV2OnResponse");
                // A reset happened after this request started, so the response is ignored
                // entirely.
                if(generation != requestGeneration){return;}

                // Cleared before the isAdded check so a detached fragment does not keep blocking
                // later fetches.
                isRequesting = false;

                if(isShowProgress){
                    hideProgressDialog();
                }

                // Once detached, views can no longer be touched, so the rest of the response is
                // dropped.
                if(!isAdded()){return;}

                try {
                    if (response != null) {
                        if (response.getHead() != null) {
                            // Only result codes starting with "S" update the list. Other codes
                            // fall through to the visibility toggle with the list unchanged.
                            if (response.getHead().getResultCode().startsWith("S")) {

                                // 各You/相手コレクション画面
                                if(isMine) {
                                    // Records a tracking event with one fixed name for your own
                                    // collection and a different one for another member's.
                                    TrackingManager.sharedInstance().track(
                                            "\u30de\u30a4\u30da\u30fc\u30b8\u30b3\u30ec\u30af\u30b7\u30e7\u30f3",
                                            "\u30de\u30a4\u30da\u30fc\u30b8\u30b3\u30ec\u30af\u30b7\u30e7\u30f3");
                                }
                                else {
                                    TrackingManager.sharedInstance().track(
                                            "\u76f8\u624b\u30de\u30a4\u30da\u30fc\u30b8\u30b3\u30ec\u30af\u30b7\u30e7\u30f3",
                                            "\u76f8\u624b\u30de\u30a4\u30da\u30fc\u30b8\u30b3\u30ec\u30af\u30b7\u30e7\u30f3");
                                }

                                // A missing data body throws here, and the catch below logs it.
                                collection_info[] dataSet= response.getData().getCollection_list();
                                List<collection_info> list = new ArrayList<>();
                                if(dataSet!=null && dataSet.length>0){
                                    list.addAll(Arrays.asList(dataSet));
                                }

                                // Example: total_count 100 with a first page of 48 gives
                                // totalDataCount 100 and offset 48. A later empty page sets
                                // totalDataCount to offset, so the equality check in
                                // getCollectionData stops further requests.
                                if(list.size() >0){
                                    totalDataCount = response.getData().getTotal_count();
                                    offset += list.size();
                                }
                                else{
                                    totalDataCount = offset;
                                }

                                Timber.d("offset = %d, totalDataCount = %d ",offset,totalDataCount);

                                // An empty adapter gets its data replaced; otherwise the new page
                                // is appended after the existing items.
                                if(collectionAdapter.getItemCount() <=0){
                                    collectionAdapter.setData(list);
                                }
                                else {
                                    collectionAdapter.addData(list);
                                }

                                collectionAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    // データが無ければ、データなしメッセージを表示する
                    if(collectionAdapter.getItemCount()<1){
                        // Runs after every response, including failed result codes, so an empty
                        // adapter always shows the no-item layout.
                        rootView.findViewById(R.id.collection_recyclerview).setVisibility(View.GONE);
                        rootView.findViewById(R.id.no_item_layout).setVisibility(View.VISIBLE);
                    }
                    else {
                        rootView.findViewById(R.id.collection_recyclerview).setVisibility(View.VISIBLE);
                        rootView.findViewById(R.id.no_item_layout).setVisibility(View.GONE);
                    }
                }
                catch(Exception e){
                    Timber.e(e, "GetCollectionListV2OnResponse");
                }
            }
            @Override
            public void GetCollectionListV2OnException(Exception exception) {
                // Clears the in-flight flag so a later scroll or reset can try again.
                isRequesting = false;

                if(isShowProgress){
                    hideProgressDialog();
                }

                Timber.e(exception, "GetCollectionListV2OnException");
                showError(exception);
            }
            @Override
            public void GetCollectionListV2OnMaintenance(BaseResponseBean maintenanceBean) {
                // Like the exception path, this unblocks later fetches before showing the
                // maintenance screen.
                isRequesting = false;

                if(isShowProgress){
                    hideProgressDialog();
                }

                Timber.d("GetCollectionListV2OnMaintenance");
                showMaintain(maintenanceBean);
            }
        });

        // Set before execute so the guard is already in place while the task runs.
        isRequesting = true;
        task.execute(requestBean);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        // Re-enables item taps after returning from the detail activity.
        super.onResume();

        //ダイアログ表示フラグ更新
        this.isCollectionDlgDisp = false;

        // スクロールフラグ
        setHeaderScrollFlag(true);
    }

    ///////////////////////////////////////////////////////////////////
    //継承メソッド
    ///////////////////////////////////////////////////////////////////
    /**
     * @return     ヘッダーのスクロールアニメーションを行うか否か
     */
    @Override
    public boolean getScrollAnimation() {
        return true;
    }

    @Override
    public void getDispData() {

        // Skipped while the fragment is not attached to an activity.
        if(!isAdded()){return;}

        // タブ表示時、まだデータを取得していなければ取得する
        if(this.totalDataCount == -1){
            // Fetches only when nothing has been loaded yet; a later tab switch keeps the data
            // already shown.
            getCollectionData(true);
        }
    }

    @Override
    public void reloadLayout() {
        super.reloadLayout();

        resetDispData();
    }

    /**
     * Clears the paging state, empties the grid and refetches from the first page. The counters
     * must be reset before the adapter is emptied and getCollectionData is called, or the "already
     * requesting" or "all data loaded" checks would block the new fetch.
     */
    public void resetDispData(){

        Timber.d("resetDispData : privateFlg = " + privateFlg);

        if(!isAdded()){return;}

        if(privateFlg){ return;}

        this.totalDataCount = -1;
        this.offset = 0;
        this.isRequesting = false;
        // Marks any response still in flight as stale.
        this.requestGeneration++;

        collectionAdapter.deleteAllData();
        collectionAdapter.notifyDataSetChanged();

        //データ更新
        getCollectionData(true);
    }

    ///////////////////////////////////////////////////////////////////
    //Listener
    ///////////////////////////////////////////////////////////////////
    /**
     * スクロールを感知するListener
     */
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            try {
                // Example: with the first visible position at 40 and 9 children attached, 40 + 9 =
                // 49 >= 48 items, so the next page is requested without a progress dialog.
                int childCount = recyclerView.getChildCount();
                int itemCount = gridLayoutManager.getItemCount();
                int firstPos = gridLayoutManager.findFirstVisibleItemPosition();
                // An empty grid never triggers paging; the first page comes from the other entry
                // points.
                if(itemCount<1){
                    return;
                }

                //一番下までスクロールされたら、次のデータを取得する
                if(firstPos + childCount >= itemCount){
                    getCollectionData(false);
                }
            }
            catch (Exception e){
                Timber.e(e,"");
            }
        }
    };

    private CollectionRecyclerViewAdapter.OnItemClickListener itemClickListener = new CollectionRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(CollectionRecyclerViewAdapter adapter, int index, collection_info info) {

            // Ignores further taps until onResume clears the flag.
            if(isCollectionDlgDisp) return;

            //２度押し防止フラグ
            isCollectionDlgDisp = true;

            //ダイアログを表示
            Intent intent = new Intent(globalNaviActivity, MyPageCollectionDialogActivity.class);
            // The item is passed to the detail activity as serialized bytes, together with whether
            // the collection is your own.
            byte[] collectionInfoArr = RenewalUtil.serialize(info);
            intent.putExtra(MyPageCollectionDialogActivity.INTENT_COLLECTION_INFO, collectionInfoArr);
            intent.putExtra(MyPageCollectionDialogActivity.INTENT_IS_MINE, isMine);

            startActivity(intent);
        }
    };

}

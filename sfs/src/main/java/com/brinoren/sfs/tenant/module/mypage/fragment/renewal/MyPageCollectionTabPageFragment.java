/*
 * Shows one kind of a member's collection as a paged grid, loading pages of up to 50 items from
 * the collection-list API and appending each page when the user scrolls to the end. The tab type
 * in the arguments picks the collection kind sent to the API and the text shown when nothing is
 * found. The scroll listener and the response callbacks share isRequesting, offset and
 * totalDataCount, which keep to one request at a time and stop requesting once the server's total
 * has been reached. Tapping an item opens a dialog activity with the item serialized into the
 * intent.
 */
package com.brinoren.sfs.tenant.module.mypage.fragment.renewal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.collection_info;
import com.brinoren.sfs.libapi.bean.request.renewal.GetCollectionListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetCollectionListV2ResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.GetCollectionListV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetCollectionListV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.mypage.activity.renewal.MyPageCollectionDialogActivity;
import com.brinoren.sfs.tenant.module.mypage.adapter.renewal.MyPageCollectionGridAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class MyPageCollectionTabPageFragment extends BaseV4Fragment {

    public static String FRAGMENT_TAG = MyPageCollectionTabPageFragment.class.getSimpleName();
    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.mypage_button_layout;

    private static final String ARG_PARAM_TAB_TYPE = MyPageCollectionTabPageFragment.class.getName() + ".tab_type";
    private static final String ARG_PARAM_MEMBERSHIP_NUMBER = MyPageCollectionTabPageFragment.class.getName() + ".membershipnumber";

    /**
     * Items asked for per request; it also feeds the page-number calculation, so changing it
     * changes which page numbers are requested.
     */
    private static final int COLLECTION_PAGE_SIZE = 50;

    private GlobalNaviActivity globalNaviActivity = null;
    private ImageLoader imageLoader;
    private View rootView;
    private int tabType;
    private int collectionKind;

    private MyPageCollectionGridAdapter gridAdapter;
    private int dispNum;

    private String noDispItemText_vod;
    private String noDispItemText_track;
    private String noDispItemText_playlist;
    private String noDispItemText_book;

    //APIからのレスポンスとして保持する、アイテムの合計数。
    //gridAdapter.getCountInner()の数との比較でリクエストするかどうかを判定する
    private int totalDataCount = -1;
    //ユーザがAPIをたたこうとした初回からのオフセット
    private int offset = 0;
    //現在APIリクエスト中か否か。続けて連続で押下する考慮
    private boolean isRequesting = false;

    /**
     * Without a membership number the argument reads back as 0, so getCollectionData returns
     * before any request and the grid stays empty. The image loader is kept on the instance, not
     * in the arguments bundle.
     */
    public static MyPageCollectionTabPageFragment createInstance(int tabType, ImageLoader imageLoader) {
        MyPageCollectionTabPageFragment fragment = new MyPageCollectionTabPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_TAB_TYPE, tabType);
        fragment.setArguments(args);
        fragment.imageLoader = imageLoader;

        return fragment;
    }

    /**
     * putInt unboxes the number, so passing null throws a NullPointerException here.
     */
    public static MyPageCollectionTabPageFragment createInstance(int tabType, ImageLoader imageLoader, Integer membersipNumber) {
        MyPageCollectionTabPageFragment fragment = new MyPageCollectionTabPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_TAB_TYPE, tabType);
        args.putInt(ARG_PARAM_MEMBERSHIP_NUMBER, membersipNumber);
        fragment.setArguments(args);
        fragment.imageLoader = imageLoader;

        return fragment;
    }

    /**
     * Constructor.
     */
    public MyPageCollectionTabPageFragment(){
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try{
            super.onCreate(savedInstanceState);
            // The host must be a GlobalNaviActivity; any other activity makes this cast throw, and
            // the catch only prints the trace, leaving tabType and collectionKind at 0.
            globalNaviActivity = (GlobalNaviActivity) getActivity();
            tabType = getArguments().getInt(ARG_PARAM_TAB_TYPE);
            collectionKind = getCollectionKindByTabType(tabType);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d( "onCreateView");

        try{
            super.onCreateView(inflater, container, savedInstanceState);

            rootView = inflater.inflate(R.layout.fragment_module_mypage_collection_tab_page, container, false);

            noDispItemText_vod = getString(R.string.no_disp_item_mypage_collection_vod);
            noDispItemText_track= getString(R.string.no_disp_item_mypage_collection_track);
            noDispItemText_playlist = getString(R.string.no_disp_item_mypage_collection_playlist);
            noDispItemText_book= getString(R.string.no_disp_item_mypage_collection_book);

            //初期は一覧画像の設定
            dispNum = globalNaviActivity.getResources().getInteger(R.integer.mypage_collection_screenshot_grid_num);
            int columnsNum = globalNaviActivity.getResources().getInteger(R.integer.mypage_collection_screenshot_grid_columns_num);

            // Tab type 9, which maps to kind 0, keeps the screenshot grid sizes; every other type
            // uses the track grid sizes.
            if(tabType != 9){
                //タブ種別9以外の場合の設定
                dispNum = globalNaviActivity.getResources().getInteger(R.integer.mypage_collection_truck_grid_num);
                columnsNum = globalNaviActivity.getResources().getInteger(R.integer.mypage_collection_truck_grid_columns_num);
            }

            GridView listView = (GridView) rootView.findViewById(R.id.mypage_collection_tab_grid);
            gridAdapter = new MyPageCollectionGridAdapter(globalNaviActivity, imageLoader);
            // The counters are reset along with the new adapter so that a recreated view starts
            // paging from the first page and never compares against counts from a discarded
            // adapter.
            offset = 0;
            totalDataCount = -1;
            listView.setAdapter(gridAdapter);

            listView.setNumColumns(columnsNum);

            // item click
            listView.setOnItemClickListener(gridItemClickListener);

            // The scroll listener loads the later pages; the call below loads the first one.
            listView.setOnScrollListener(gridScrollListener);

            //初回データ取得
            getData(true);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    /**
     * Refresh the item list.
     */
    private void getData(boolean fetchNextDataFlg) {
        //すべて、動画、楽曲、プレイリスト、書籍のタブで同じAPIを呼ぶ仕様なので同じinterfaceを使う
        try{
            getCollectionData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Get collection list.
     */
    private void getCollectionData() {
        // This check and the one in the scroll listener both rely on isRequesting, which is set
        // just before execute and cleared first thing in every callback.
        if(isRequesting){
            Timber.d( "now requesting");
            return;
        }
        Integer membership_number = getArguments().getInt(ARG_PARAM_MEMBERSHIP_NUMBER);
        // Bundle.getInt returns 0 for a missing key, so a fragment created without a membership
        // number never requests anything.
        if(membership_number == 0){
            return;
        }

        //リクエストスタート時に先に一覧のサイズがAPIから得られる合計数と等しいかチェックする
        Integer present_size = gridAdapter.getCountInner() ;
        // totalDataCount starts at -1, so the first call goes ahead even when the adapter is
        // empty. Later calls stop once it equals the adapter's count: either the server total, or,
        // after an empty page, the number already fetched.
        if(totalDataCount == present_size){
            Timber.d( "Already get all data.");
            return;
        }

        //リクエストの際に事前の状態を見て引数の設定はしなければならない
        RenewalUtil.ApiPageNoInfo ret = RenewalUtil.getRequestPageNo(present_size, totalDataCount, COLLECTION_PAGE_SIZE);

        //コレクション情報を取得する
        GetCollectionListV2RequestBean param = new GetCollectionListV2RequestBean();
        param.setMembership_number(membership_number);
        param.setCollection_kind(collectionKind);
        param.setPage_no(ret.getPage_no());
        param.setPage_size(COLLECTION_PAGE_SIZE);

        GetCollectionListV2Task task = new GetCollectionListV2Task();
        task.set_listener(new GetCollectionListV2TaskListener() {
            @Override
            public void GetCollectionListV2OnResponse(GetCollectionListV2ResponseBean responseBean) {

                // Cleared before anything else so that a failure while handling the response
                // cannot leave requests blocked.
                isRequesting = false;
                try{

                    // Only a result code starting with S counts as success. Any other code leaves
                    // the counters untouched, so the next scroll to the end tries again.
                    if(responseBean != null && responseBean.getHead() != null && responseBean.getHead().getResultCode().startsWith("S")){

                        collection_info[] infoList = responseBean.getData().getCollection_list();
                        List<collection_info> exlusive_info =new ArrayList<>();

                        if(infoList != null && infoList.length > 0){
                            exlusive_info.addAll(Arrays.asList(infoList));
                        }

                        // Example: with a total of 120 and pages of 50, offset goes 50, 100, 120.
                        // The flag is true after the first two pages and false after the last,
                        // since 120 is not greater than 120.
                        boolean next_call_flg = false;
                        //次回にもう一度リクエストが可能なら
                        if(exlusive_info.size() > 0){
                            totalDataCount = responseBean.getData().getTotal_count();
                            offset += exlusive_info.size();
                            if(totalDataCount > offset){
                                next_call_flg = true;
                            }
                        }else{
                            //apiからのレスポンスの結果で空の場合は取得できた数をtotalDataCountにセットする。
                            totalDataCount = offset;
                        }

                        // An empty adapter is given the page with setData, otherwise the page is
                        // appended; both calls also pass the flag saying whether more pages
                        // follow.
                        if(gridAdapter.getCountInner() <= 0){
                            gridAdapter.setData(exlusive_info, next_call_flg);
                        }else {
                            gridAdapter.addData(exlusive_info, next_call_flg);
                        }
                        gridAdapter.notifyDataSetChanged();
                    }

                    // This sits outside the success check, so an error result with nothing loaded
                    // also shows the empty message.
                    if(gridAdapter.getCountInner() < 1){
                        dispNoItemView();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void GetCollectionListV2OnException(Exception e) {
                isRequesting = false;

                try{
                    Timber.e(e, "GetCollectionListV2OnException");
                    showError(e);
                }catch (Exception e2){
                    e2.printStackTrace();
                }
            }

            @Override
            public void GetCollectionListV2OnMaintenance(BaseResponseBean baseResponseBean) {
                isRequesting = false;
                try{
                    Timber.d("GetCollectionListV2OnMaintenance");
                    showMaintain(baseResponseBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });

        // Set only after the listener is attached and right before execute, so the early returns
        // above never leave it true.
        isRequesting = true;
        task.execute(param);
    }

    private void dispNoItemView(){

        String text = "";
        // Kind -1, from an unknown tab type, matches no case and leaves the message empty.
        switch (collectionKind) {

            case 1:
                text = noDispItemText_track;
                break;

            case 2:
                text = noDispItemText_playlist;
                break;

            case 3:
                text = noDispItemText_book;
                break;

            case 0:
                text = noDispItemText_vod;
                break;

        }

        // Hides the grid container and shows the empty-state container with the kind's message.
        rootView.findViewById(R.id.mypage_collection_tab_grid_layout).setVisibility(View.GONE);
        rootView.findViewById(R.id.mypage_collection_tab_no_grid_layout).setVisibility(View.VISIBLE);

        ((TextView)rootView.findViewById(R.id.no_disp_item_text)).setText(text);

    }

    private AdapterView.OnItemClickListener gridItemClickListener = new AdapterView.OnItemClickListener(){
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try{
                // The item is fetched from the adapter by position and handed to the dialog
                // activity as a serialized byte array under its INTENT_COLLECTION_INFO key.
                collection_info item = (collection_info)parent.getAdapter().getItem(position);

                Intent intent = new Intent(globalNaviActivity, MyPageCollectionDialogActivity.class);

                byte[] byte_item = RenewalUtil.serialize(item);
                intent.putExtra(MyPageCollectionDialogActivity.INTENT_COLLECTION_INFO, byte_item);
                startActivity(intent);

            } catch (Exception e){
                e.printStackTrace();
            }


        }
    };


    private AbsListView.OnScrollListener gridScrollListener = new AbsListView.OnScrollListener(){

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            try{
                //重複リクエスト防止
                if(isRequesting) return;

                //初回取得で０件だった時あるいは次回のリクエストをよぶ必要がない場合ともに次コールしないのでスタートさせない
                if(offset == totalDataCount)return;

                // スクロールが末尾に達したかどうかを判定する
                if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                    // Example: first visible 40, 10 visible and 50 in total gives 50 >= 50, so the
                    // next page is requested. Offset equal to totalDataCount, after the last page
                    // or an empty one, stops this earlier.
                    getData(false);
                }

            } catch (Exception e) {
                // An exception in the checks above also hides the host's progress dialog.
                globalNaviActivity.hideProgressDialog();
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * get collection kind by Tab type. 9, 10, ..12 --> 0, 1, ..3
     */
    private int getCollectionKindByTabType(int tabType){
        int kind;

        switch (tabType) {
            case 9:
                kind = 0;
                break;

            case 10:
                kind = 1;
                break;

            case 11:
                kind = 2;
                break;

            case 12:
                kind = 3;
                break;

            // Unknown tab types give -1, which is sent to the API as the collection kind and
            // selects no empty-state text.
            default:
                kind = -1;
                break;

        }

        return kind;

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public int getActiveGlobalNaviButtonId() {
        return ACTIVE_GLOBAL_NAVI_BUTTON_ID;
    }


}

/*
 * Shows the users who registered a given collection in a paged ListView, fetching pages of
 * RECEIVE_DATA_NUM users from the server with GetCollectionUserListTask. createInstance packs the
 * ids and list type into the arguments, onCreate reads them back and sends a tracking event,
 * onViewCreated builds the adapter and requests the first page, and onScroll requests further
 * pages when the end of the list comes into view. The fields isRequesting, startNo and total_count
 * are shared by getData, its response listener and onScroll so that a single request runs at a
 * time and fetching stops once every user is loaded. Tapping a user opens that user's MyPage.
 */
package com.brinoren.sfs.tenant.common.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brinoren.sfs.libapi.bean.renewal.data.user_info;
import com.brinoren.sfs.libapi.bean.request.GetCollectionUserListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.GetCollectionUserListResponseBean;
import com.brinoren.sfs.libapi.task.GetCollectionUserListTask;
import com.brinoren.sfs.libapi.task.listener.GetCollectionUserListTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.adapter.CollectionUserListAdapter;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageFragment;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

/**
 * コレクション登録ユーザー一覧
 */

@SuppressWarnings("ResourceType")
public class CollectionUserListFragment extends BaseV4Fragment implements AdapterView.OnItemClickListener,
        AbsListView.OnScrollListener {

    /**
     * Kept across view recreation so onCreateView can hand back the same inflated layout.
     */
    private View rootView = null;
    private GlobalNaviActivity globalNaviActivity = null;
    /**
     * Page size for every request, both the first and those triggered by scrolling.
     */
    public static final int RECEIVE_DATA_NUM = 20;
    /**
     * Number of users received so far; onScroll passes it as the offset of the next page.
     */
    private int startNo;
    /**
     * Total reported by the server; it stays 0 until the first non-empty response, which keeps
     * onScroll from fetching before then.
     */
    private int total_count;
    /**
     * True from the start of getData until a response, exception or maintenance callback arrives;
     * it guards both getData and onScroll.
     */
    private boolean isRequesting;

    // Intentパラメータ
    public static final String BUNDLE_COMPOSED_CONTENTS_ID = CollectionUserListFragment.class.getName() + ".mComposed_contents_id";
    public static final String BUNDLE_CONTENTS_ID = CollectionUserListFragment.class.getName() + ".mContents_id";
    public static final String BUNDLE_PLAYLIST_ID = CollectionUserListFragment.class.getName() + ".mPlaylist_id";
    public static final String BUNDLE_CUSTOM_ALBUM_ID = CollectionUserListFragment.class.getName() + ".mCustom_album_id";
    public static final String BUNDLE_LIST_TYPE = CollectionUserListFragment.class.getName() + ".mListType";

    // データ
    int mComposedContentsId; // コンポーズコンテンツID
    int mContentsId; // コンテンツID
    int mPlaylistId;
    int mCustomAlbumId;
    int mListType;
    // Adapter
    CollectionUserListAdapter mAdapter;

    /**
     * インスタンス取得用
     */
    public static CollectionUserListFragment createInstance(int composedContentsId,int contentsId,int collectionId,int customAlbumId,int listType) {
        CollectionUserListFragment fragment = new CollectionUserListFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_COMPOSED_CONTENTS_ID, composedContentsId);
        bundle.putInt(BUNDLE_CONTENTS_ID, contentsId);
        // The collection id is stored under the playlist key, and onCreate reads it back as
        // mPlaylistId.
        bundle.putInt(BUNDLE_PLAYLIST_ID, collectionId);
        bundle.putInt(BUNDLE_CUSTOM_ALBUM_ID, customAlbumId);
        bundle.putInt(BUNDLE_LIST_TYPE, listType);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * コンストラクタ
     */
    public CollectionUserListFragment() {
    }

    /**
     * onCreate
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //-----------------------------------------------//
        // 引数処理
        //-----------------------------------------------//
        String cat = "default";
        Integer label1 = 0;
        Integer label2 = 0;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys become -1, which getData treats as not set and leaves out of the
            // request.
            mComposedContentsId = bundle.getInt(BUNDLE_COMPOSED_CONTENTS_ID, -1);
            mContentsId = bundle.getInt(BUNDLE_CONTENTS_ID, -1);
            mPlaylistId = bundle.getInt(BUNDLE_PLAYLIST_ID, -1);
            mCustomAlbumId = bundle.getInt(BUNDLE_CUSTOM_ALBUM_ID, -1);
            mListType = bundle.getInt(BUNDLE_LIST_TYPE, -1);

            // The tracking category comes from the first positive id: playlist 15 gives a screen
            // name ending in /playlist/15/0, since label2 stays 0; with neither id positive the
            // category stays default and both content ids are sent.
            if (mPlaylistId > 0) {
                cat = "playlist";
                label1 = mPlaylistId;
            } else if (mCustomAlbumId > 0) {
                cat = "customalbum";
                label1 = mCustomAlbumId;
            } else {
                label1 = mComposedContentsId;
                label2 = mContentsId;
            }

            TrackingManager.sharedInstance().track(
                    String.format("コレクション登録ユーザー一覧/%s/%d/%d", cat, label1, label2),
                    "コレクション登録ユーザー一覧",
                    new ArrayList<>(Arrays.asList(new String[]{cat, String.valueOf(label1), String.valueOf(label2)}))
            );
        }

        // The host activity must be a GlobalNaviActivity; any other host fails this cast.
        globalNaviActivity = (GlobalNaviActivity) getActivity();

    }

    /**
     * onCreateView
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // ここでレイアウトを決定する
        if (rootView != null && genreList == null) {
            // When a layout was already inflated and genreList is null, the same view is returned,
            // so the list keeps its adapter and loaded rows.
            return rootView;
        }

        rootView = inflater.inflate(R.layout.fragment_module_collection_user_layout, container, false);

        return rootView;
    }

    /**
     * onViewCreated
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstancedState) {
        super.onViewCreated(view, savedInstancedState);
        // Optionメニュー設定
        setHasOptionsMenu(true);

        // 設定
        CompatActionBarHelper.setDefaultNoIndicator(globalNaviActivity);
        CompatActionBarHelper.setTitle(globalNaviActivity, getString(R.string.collection_user_list_title), -1);

        // すでにAdapterがある場合は再利用
        if (mAdapter != null) {
            // An existing adapter means the list was set up before, so the first page is not
            // fetched again.
            return;
        }
        mAdapter = new CollectionUserListAdapter(globalNaviActivity,
                ((TenantApplication) globalNaviActivity.getApplication()).getImageLoader(),mListType);

        ListView listView = (ListView) rootView.findViewById(R.id.list_view);
        // Adapterをセット
        listView.setAdapter(mAdapter);

        // The first page is requested with -1 as both the last and the total count, and with the
        // progress dialog shown.
        getData(-1, CollectionUserListFragment.RECEIVE_DATA_NUM, -1, true);

        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
    }

    public void getData(int last_count, int fetch_count, int total_count, boolean show_progress) {
        // A call made while a request is pending is dropped rather than queued, so scrolling
        // cannot start a second request.
        if (isRequesting) {
            Timber.d("Now requesting");
            return;
        }
        isRequesting = true;

        RenewalUtil.ApiPageNoInfo pageNoInfo;

        pageNoInfo = RenewalUtil.getRequestPageNo(last_count, total_count, fetch_count);

        // コレクション登録ユーザー一覧取得リクエスト情報作成
        GetCollectionUserListRequestBean requestBean = new GetCollectionUserListRequestBean();
        requestBean.setPage_no(pageNoInfo.getPage_no());
        requestBean.setPage_size(fetch_count);


        Timber.d("Collection: %d, %d, %d, %d", mComposedContentsId, mContentsId, mPlaylistId, mCustomAlbumId);
        Timber.d("Collection: getPage_no = %d, count = %d", pageNoInfo.getPage_no(), fetch_count);
        // Only ids other than -1 are set on the request, so the server receives just the ids this
        // screen was opened with.
        if (mComposedContentsId != -1) requestBean.setComposed_contents_id(mComposedContentsId);
        if (mContentsId != -1) requestBean.setContents_id(mContentsId);
        if (mPlaylistId != -1) requestBean.setPlaylist_id(mPlaylistId);
        if (mCustomAlbumId != -1) requestBean.setCustom_album_id(mCustomAlbumId);

        // コレクション登録ユーザー一覧を取得
        GetCollectionUserListTask task = new GetCollectionUserListTask();
        task.set_listener(new GetCollectionUserListTaskListener() {
            @Override
            public void GetCollectionUserListOnResponse(GetCollectionUserListResponseBean response_bean) {
                try {
                    // Responses without data, total count or user list add nothing, yet the
                    // finally block still clears isRequesting and hides the progress dialog.
                    if (response_bean == null) {

                    } else if (response_bean.getData() == null) {

                    } else if (response_bean.getData().getTotal_count() == null || response_bean.getData().getUser_list() == null) {

                    } else {
                        if (response_bean.getData().getTotal_count()!=0) {
                            // 取得したユーザー一覧をadapterに追加する
                            mAdapter.addData(response_bean.getData().getUser_list());
                            mAdapter.notifyDataSetChanged();

                            // startNo advances by the rows actually received: after a first page
                            // of 20 out of 45 users it is 20, and total_count is 45.
                            startNo += response_bean.getData().getUser_list().length;
                            CollectionUserListFragment.this.total_count = response_bean.getData().getTotal_count();
                            Timber.d("Collection: total_count = %d", CollectionUserListFragment.this.total_count);
                        }else {
                            // A total of zero hides the list; total_count stays 0, equal to
                            // startNo, so onScroll requests nothing more.
                            rootView.findViewById(R.id.list_view).setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // 予期せぬ例外エラー
                    e.printStackTrace();
                    Timber.e(e, "GetCollectionUserListOnResponse");
                } finally {
                    isRequesting = false;
                    hideProgressDialog();
                }
            }

            @Override
            public void GetCollectionUserListOnException(Exception e) {
                Timber.d("Collection: GetCollectionUserListOnException");
                // Both the activity's and the fragment's progress dialogs are hidden, and
                // isRequesting is cleared before the error is shown, so a later scroll can retry.
                globalNaviActivity.hideProgressDialog();
                isRequesting = false;
                hideProgressDialog();
                showError(e);
            }

            @Override
            public void GetCollectionUserListOnMaintenance(BaseResponseBean responseBean) {
                Timber.d("Collection: GetCollectionUserListOnMaintenance");
                globalNaviActivity.hideProgressDialog();
                isRequesting = false;
                hideProgressDialog();
                showMaintain(responseBean);
            }
        });
        // The progress dialog opens after execute, and only when show_progress is true; pages
        // loaded by scrolling show none.
        task.execute(requestBean);

        if(show_progress)showProgressDialog(getString(R.string.search_result_server_progress));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long l) { // コレクション登録ユーザー一覧のタップ
        user_info temp = mAdapter.getUserInfo(position);

        // Only users whose owner value is 0 open MyPage, using their membership number; taps on
        // other rows do nothing.
        if (temp.getOwner()==0){ // owner が 0 のユーザーのみ MyPage に遷移

            MyPageFragment fragment = MyPageFragment.createInstance(temp.getMembership_number());
            globalNaviActivity.startMyFragment(fragment);
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int start, int count, int total) {

        if (isRequesting) { // リクエスト中の場合は待機
            return;
        }

        // total is the adapter's row count; when it equals the server total, every user is already
        // shown.
        if (total == total_count){ // 全件表示済み
            return;
        }

        if(startNo == total_count){

            return ;
        }


        // Fetches the next page once the last row is visible: with 20 rows, start 12 and count 8
        // sum to 20, so getData(20, 20, 45, false) runs for a 45-user list.
        if (start + count >= total) { // 最後までスクロールした
            getData(startNo, RECEIVE_DATA_NUM, total_count,false);
        }
    }
}

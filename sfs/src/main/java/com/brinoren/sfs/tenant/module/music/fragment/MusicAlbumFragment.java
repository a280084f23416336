/*
 * Shows a two-column, paged grid of music albums loaded with GetMusicAlbumListV2Task and filtered
 * by a genre map shared with the parent fragment. On first view creation it checks membership:
 * members fetch at once, while non-members first fetch a subscription image URL for the adapter.
 * getData builds each request from offset, totalDataCount and the filter, restarts paging when the
 * filter changed, and its response handler replaces or appends adapter data. A scroll listener
 * calls getData when the last item shows, gated by loadingFlag and isRequesting. In track-select
 * mode taps open a track picker whose result is forwarded to this fragment's target.
 */
package com.brinoren.sfs.tenant.module.music.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.libapi.bean.renewal.data.music;
import com.brinoren.sfs.libapi.bean.request.renewal.GetMusicAlbumListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetMusicAlbumListV2ResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.GetMusicAlbumListV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetMusicAlbumListV2Task;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.genrelist.fragment.GenreListFragment;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.music.adapter.MusicAlbumListRecyclerAdapter;
import com.brinoren.sfs.tenant.module.renewal.common.GetSubscriptionImageData;
import com.brinoren.sfs.tenant.module.vod.customview.GridItemDecoration;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public class MusicAlbumFragment extends MusicBaseV2Fragment {

    /**
     * Bundle key for the flag that switches album taps from opening album detail to opening the
     * track picker, and that hides the bottom navigation while this fragment is resumed.
     */
    public static final String PARAM_IS_TRACK_SELECT = MusicAlbumFragment.class.getSimpleName()+".param_is_track_select";

    private boolean mIsTrackSelect = false;
    private GridLayoutManager mGridLayoutManager = null;
    /**
     * Grid column count; each position's width in columns comes from the adapter through the
     * SpanSizeLookup set in initAdapter.
     */
    private final int SPAN_SIZE = 2;;
    /**
     * Page size sent as page_size on every album list request.
     */
    public static final int RECEIVE_DATA_NUM = 50;
    /**
     * Kept across view recreations so that returning to this fragment reuses the filled list
     * instead of inflating and fetching again.
     */
    private View rootView;
    private MusicAlbumListRecyclerAdapter mAdapter;
    /**
     * Total album count reported by the server; it is -1 until the first response, and the
     * all-loaded check in getData treats that value as unknown.
     */
    private int totalDataCount;
    private int dispNum;
    /**
     * Number of albums already held by the adapter; it is reset to 0 when paging restarts.
     */
    private int offset;
    /**
     * True while a request is in flight; getData returns early instead of starting a second one.
     */
    private boolean isRequesting;

    /**
     * True after a scroll-triggered load until the grid's item count grows past
     * previousTotalDataCount; while it is true, the scroll listener requests no further page.
     */
    private boolean loadingFlag = true;
    private int previousTotalDataCount = 0;

    /**
     * Copy of the genre filter used by the previous getData; checkRefineCheck compares against it
     * to detect a changed filter.
     */
    private Map<Integer, String> bkGenreList = null;

    /**
     * Image URL handed to the adapter with the first page; it stays empty for members.
     */
    private String subscriptionImagePath = "";

    private Boolean mIsMember = false;

    public static MusicAlbumFragment createInstance(boolean isTrackSelect){
        MusicAlbumFragment fragment = new MusicAlbumFragment();
        Bundle args = new Bundle();
        args.putBoolean(PARAM_IS_TRACK_SELECT, isTrackSelect);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if(args != null){
            mIsTrackSelect = args.getBoolean(PARAM_IS_TRACK_SELECT);
        }

        // ジャンル絞り込みの選択内容保持
        if(getParentFragment() != null && getParentFragment() instanceof BaseV4Fragment){
            // Takes the parent's genreList reference itself rather than a copy, so selections
            // stored in the parent's map are what getData reads here.
            BaseV4Fragment fragment = (BaseV4Fragment) getParentFragment();
            genreList = fragment.genreList;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // A kept rootView means the view is being recreated after navigating back, so the existing
        // list and adapter are reused.
        if (null != rootView)
        {
            // Refetches only when isRefineCancelFlag has been cleared since the last fetch, then
            // sets it again so later returns do not refetch.
            if(!isRefineCancelFlag){
                getData();
                isRefineCancelFlag = true;
            }

            return rootView;
        }

        rootView = inflater.inflate(R.layout.fragment_module_genre_list, container, false);

        initObjects();

        initAdapter();

        // Reset so that the first page's setData gets values decided by this membership check.
        subscriptionImagePath = "";
        mIsMember = false;
        getSubscriptionData(new BaseV4Fragment.OnSubscriptionResponseListener() {
            @Override
            public void onResponse(boolean isMember) {
                mIsMember = isMember;

                // Members load immediately; non-members load only after the subscription image URL
                // arrives, because the first page's setData needs that URL.
                if(isMember){
                    getData();
                }else{
                    getSubScriptionImageData();
                }

            }
        });


        // ヘッダのズレ防止
        setHeaderScrollFlag(true);

        return rootView;
    }

    private void initObjects(){

        rootView.findViewById(R.id.genre_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before opening the genre list so that returning here does not refetch unless
                // the flag is cleared in the meantime.
                isRefineCancelFlag = true;

                // ジャンルリスト表示
                GenreListFragment fragment = GenreListFragment.createInstance(MusicAlbumFragment.this);
                fragment.setFilterCategory(2);
                ((GlobalNaviActivity)getActivity()).startMyFragment(fragment);

            }
        } );

        // Paging starts at the first page with the total unknown (-1).
        dispNum = RECEIVE_DATA_NUM;
        offset = 0;
        totalDataCount = -1;
        isRefineCancelFlag = true;

        // トラッキング
        TrackingManager.sharedInstance().track("音楽一覧", "音楽一覧");

    }

    private void initAdapter(){

        Timber.d("initAdapter start this.mAdapter ::" + this.mAdapter);

        // Guards against wiring the RecyclerView, listeners and decorations a second time.
        if (null != this.mAdapter)
        {
            return;
        }

        RecyclerView rv = (RecyclerView) rootView.findViewById(R.id.genre_list_recyclerview);

        mGridLayoutManager = new GridLayoutManager(getContext(), SPAN_SIZE);
        mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The lookup can run before mAdapter is assigned at the end of this method; it
                // returns 0 in that case.
                if (MusicAlbumFragment.this.mAdapter != null)
                {
                    return mAdapter.getSpanSize(position);
                }
                return 0;
            }
        });

        rv.setLayoutManager(mGridLayoutManager);
        rv.addOnScrollListener(onScrollListener);

        MusicAlbumListRecyclerAdapter adapter = new MusicAlbumListRecyclerAdapter(getContext());
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // 1: 会員誘導セクション, 2: データセクション
                if (id == 1L) {

                    Timber.d("click ON_TAP_MRB_SECTION start :: ");

                    InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("default");
                    ((GlobalNaviActivity)getActivity()).startMyFragment(fragment);

                } else if (id == 2L) {

                    Timber.d("click ON_TAP_DATA_SECTION start position :: "+ position);

                    music data = mAdapter.getMusicAlbumInfo(position);
                    if (!mIsTrackSelect) {
                        MusicAlbumDetailFragment fragment = MusicAlbumDetailFragment.createInstance(data.getContents_id());
                        ((GlobalNaviActivity)getActivity()).startMyFragment(fragment);
                    } else {
                        MusicSelectTrackInAlbumFragment fragment = MusicSelectTrackInAlbumFragment.createInstance(data.getContents_id());
                        // Registers this fragment as the picker's target under request code 1001,
                        // which onActivityResult handles.
                        fragment.setTargetFragment(MusicAlbumFragment.this, 1001);
                        globalNaviActivity.startMyFragment(fragment);
                    }
                }

            }
        });

        // The same 8 dp, converted to pixels, both spaces the items and pads the grid's left and
        // right edges.
        int padding = RenewalUtil.convertDpToPx(getContext(), 8);
        rv.addItemDecoration(new GridItemDecoration(padding));
        rv.setPadding(padding, 0, padding, 0);

        this.mAdapter = adapter;
    }


    /**
     * データ取得
     */
    public void getData()
    {
        // A call during an in-flight request is dropped, but it clears loadingFlag so the scroll
        // listener may ask again on a later scroll.
        if(isRequesting){
            Timber.d("Now requesting");
            loadingFlag = false;
            return;
        }

        isRequesting = true;

        // The page number comes from RenewalUtil using offset, total and page size; it is
        // overwritten with 0 below if the genre filter changed.
        RenewalUtil.ApiPageNoInfo pageNoInfo = RenewalUtil.getRequestPageNo(offset, totalDataCount, dispNum);

        GetMusicAlbumListV2RequestBean parameters = new GetMusicAlbumListV2RequestBean();
        parameters.setPage_no(pageNoInfo.getPage_no());
        parameters.setPage_size(dispNum);


        if(genreList != null){
            Integer[] genreIds = new Integer[genreList.size()];
            // Genre ids are the filter map's keys; an empty map sends no key_ids.
            genreIds = genreList.keySet().toArray(genreIds);

            if (genreIds.length > 0)
            {
                parameters.setKey_ids(genreIds);
            }

            // ジャンル絞り込みチェック
            if(checkRefineCheck()){
                // A changed filter, or the first fetch when no snapshot exists, restarts from page
                // 0. Offset 0 makes the response replace the adapter data, and
                // previousTotalDataCount 0 resets the scroll gate.
                parameters.setPage_no(0);
                offset = 0;
                previousTotalDataCount = 0;
            }

            // 絞り込みタイトル
            TextView title = (TextView) rootView.findViewById(R.id.genre_type_title);

            List<Map.Entry<Integer,String>> entries = new ArrayList<>(genreList.entrySet());
            // The title shows the single genre's name, a multi-selection label for two or more
            // genres, and the default label when the map is empty.
            if(entries.size() == 1){
                title.setText(entries.get(0).getValue());
            }else if(entries.size() > 1){
                title.setText(getString(R.string.contents_genre_multi_selected));
            }else{
                title.setText(getString(R.string.narrow_items_search_results));
            }

            if (genreIds.length > 0)
            {
                StringBuilder genreId = new StringBuilder();
                ArrayList<String> genreIdTrack = new ArrayList<String>();
                // Pairs ids and names by index, relying on keySet and entrySet of the same
                // unchanged map iterating in the same order; for example, {3: Rock} yields the
                // path /3/Rock and the list [3, Rock].
                for (int i = 0; i < genreIds.length; i++)
                {
                    genreId.append(String.format("/%d/%s", genreIds[i], entries.get(i).getValue()));
                    genreIdTrack.add(String.valueOf(genreIds[i]));
                    genreIdTrack.add(entries.get(i).getValue());
                }

                // トラッキング
                TrackingManager.sharedInstance().track(String.format("音楽絞り込み%s", genreId.toString()), "音楽絞り込み", genreIdTrack);
            }

        }else{
            // 絞り込みタイトル
            TextView title = (TextView) rootView.findViewById(R.id.genre_type_title);
            title.setText(getString(R.string.narrow_items_search_results));
        }

        // The snapshot is a copy because genreList is the map shared with the parent, and
        // comparing against the same object would never show a change. It is taken after
        // checkRefineCheck so that the next call compares against this request's filter.
        bkGenreList = (genreList != null) ? new HashMap<>(genreList) : null;

        // 全てのデータを取得済み
        if (totalDataCount <= offset && totalDataCount > 0)
        {
            // For example, a total of 120 with offset 120 after pages of 50, 50 and 20 stops here;
            // an unknown total (-1) or a total of 0 always goes on to request.
            Timber.d("全てのデータを取得済");
            isRequesting = false;
            return;
        }

        GetMusicAlbumListV2Task task = new GetMusicAlbumListV2Task();
        task.set_listener(new GetMusicAlbumListV2TaskListener() {
            @Override
            public void GetMusicAlbumListV2OnResponse(GetMusicAlbumListV2ResponseBean musicAlbumDetailResponseBean) {

                try{
                    // Any missing part of the response ends the request without touching the
                    // adapter or the paging state.
                    if (null == mAdapter || null == musicAlbumDetailResponseBean
                            || null == musicAlbumDetailResponseBean.getData()
                            || null == musicAlbumDetailResponseBean.getData().getTotal_count()
                            || null == musicAlbumDetailResponseBean.getData().getMusic_album_list_info())
                    {
                        isRequesting = false;

                        // プログレスダイアログ消す
                        hideProgressDialog();

                        return;
                    }

                    totalDataCount = musicAlbumDetailResponseBean.getData().getTotal_count();

                    // Offset 0 means a fresh list, either the first load or a changed filter, so
                    // the data is replaced along with the subscription image and membership flag;
                    // otherwise the page is appended.
                    if(offset == 0) {
                        mAdapter.setData(musicAlbumDetailResponseBean.getData().getMusic_album_list_info(), subscriptionImagePath, mIsMember);
                        mAdapter.notifyDataSetChanged();
                    }else{
                        mAdapter.addData(musicAlbumDetailResponseBean.getData().getMusic_album_list_info());
                        mAdapter.notifyDataSetChanged();
                    }

                    // Offset follows the adapter's own count, so after a short last page it still
                    // equals the number of albums held.
                    offset = mAdapter.getDataCount();
                    // An empty page never grows the item count that would clear loadingFlag in the
                    // scroll listener, so the flag is cleared here instead.
                    if(musicAlbumDetailResponseBean.getData().getMusic_album_list_info().length == 0) {
                        loadingFlag = false;
                    }

                    // A reported total of 0 swaps the grid for the no-contents view.
                    checkShowNoContentsView((totalDataCount == 0)? true : false);

                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(e,"musicAlbumDetailOnResponse");
                }finally{
                    // Runs on every exit from the try, including the early return above, so the
                    // request guard is released.
                    isRequesting = false;
                    hideProgressDialog();
                }

            }

            @Override
            public void GetMusicAlbumListV2OnException(Exception exception) {
                hideProgressDialog();
                isRequesting = false;
                // Clearing loadingFlag lets a later scroll to the bottom retry, since offset and
                // totalDataCount are unchanged.
                loadingFlag = false;
                showError(exception);
            }

            @Override
            public void GetMusicAlbumListV2OnMaintenance(BaseResponseBean data) {
                hideProgressDialog();
                isRequesting = false;
                loadingFlag = false;
                showMaintain(data);
            }
        });

        // A task that is an AsyncTask is started through New Relic's AsyncTaskInstrumentation;
        // otherwise execute is called directly.
        GetMusicAlbumListV2RequestBean[] requestBeans = {parameters};
        if (!(task instanceof AsyncTask)) {
            task.execute(requestBeans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
        }

        // Each of the three listener callbacks hides this dialog.
        showProgressDialog(getString(R.string.search_result_server_progress));
    }

    private boolean checkRefineCheck(){
        // Requires genreList to be non-null, and getData calls this only in that branch. Only keys
        // are compared: a snapshot {1, 5} against {1, 7} returns true because 5 is missing, while
        // the same ids with renamed genres return false.
        if(bkGenreList == null) return true;

        if(bkGenreList.size() != genreList.size()) return true;

        Set<Integer> refineKeyList = bkGenreList.keySet();
        for(Integer key: refineKeyList){
            if(!genreList.containsKey(key)) return true;
        }

        return false;
    }

    // 会員判定の結果、非会員の場合のみ呼び出し
    private void getSubScriptionImageData(){
        GetSubscriptionImageData getSubscriptionImageData = new GetSubscriptionImageData();
        getSubscriptionImageData.getData(4, new GetSubscriptionImageData.GetSubscriptionImageDataListener() {
            @Override
            public void onGetSubscriptionImageDataResult(String url) {
                // The URL is stored before getData so that the first page's setData receives it.
                subscriptionImagePath = url;
                getData();
            }
        });
    }

    private void checkShowNoContentsView(boolean isEmpty){

        if(isEmpty){
            rootView.findViewById(R.id.genre_list_recyclerview).setVisibility(View.GONE);
            rootView.findViewById(R.id.genre_list_no_contents_view).setVisibility(View.VISIBLE);
        }else{
            rootView.findViewById(R.id.genre_list_recyclerview).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.genre_list_no_contents_view).setVisibility(View.GONE);
        }

    }

    @Override
    protected void onReceiveMessage(int i) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Result from the track picker opened in track-select mode.
            case 1001:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }

                Fragment targetFragment = this.getTargetFragment();
                if (null == targetFragment) {
                    return;
                }

                // Passes the pick on to the fragment that targeted this one, under that caller's
                // request code, then calls the activity's onBackPressed.
                targetFragment.onActivityResult(this.getTargetRequestCode(), Activity.RESULT_OK, data);
                globalNaviActivity.onBackPressed();
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // In track-select mode the bottom navigation is hidden while this fragment is resumed and
        // is shown again in onPause.
        View bottomNavi = globalNaviActivity.findViewById(R.id.globalnavi_layout);
        if (null != bottomNavi && mIsTrackSelect) {
            bottomNavi.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        View bottomNavi = globalNaviActivity.findViewById(R.id.globalnavi_layout);
        if (null != bottomNavi && mIsTrackSelect) {
            bottomNavi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean getScrollAnimation() {
        View bottomNavi = globalNaviActivity.findViewById(R.id.globalnavi_layout);
        // Returns true only in track-select mode with the bottom navigation present.
        return null != bottomNavi && mIsTrackSelect;
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            try{
                // 読み込んでいるアイテム数
                int visibleItemCount = recyclerView.getChildCount();

                // アイテムの総数
                int totalItemCount = mGridLayoutManager.getItemCount();

                // 先頭アイテムの位置
                int firstVisibleItem = mGridLayoutManager.findFirstVisibleItemPosition();

                // Once the item count exceeds the last recorded count, the requested page has
                // arrived, so the gate opens and the new count is recorded; for example, with the
                // initial flag true and previous count 0, the first scroll after 50 albums load
                // records 50.
                if(loadingFlag) {
                    if(totalItemCount > previousTotalDataCount){
                        loadingFlag = false;
                        previousTotalDataCount = totalItemCount;
                    }
                }

                // 次のページを読み込み
                if (!loadingFlag && (totalItemCount == (visibleItemCount + firstVisibleItem))) {
                    // Fires when the last item is showing; for example, 50 items with the first
                    // visible at 44 and 6 attached children gives 44 + 6 = 50.
                    Timber.d("getData for scroll start totalCount :: "+totalItemCount+ " visibleCount :: "+visibleItemCount + " firstVisiblePosition :: " + firstVisibleItem);
                    // ここで次のデータをロードする

                    loadingFlag = true;

                    // The flag set just before this call stays true until the next page grows the
                    // item count, which blocks repeated triggers while scrolling.
                    getData();
                }
            } catch (Exception e) {
                // Errors during scroll handling are logged and dropped so that scrolling goes on.
                Timber.e(e, "onScrollListener");
            }
        }
    };

}

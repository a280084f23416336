/*
 * Shows a one-column, scroll-paged list of music playlists from the server, filtered by an
 * official flag taken from the fragment arguments. After the view is created, subscription status
 * is checked first. Members load the first page at once. Non-members first fetch a subscription
 * image path, which the adapter receives with the first page. Later pages are requested by the
 * scroll listener when the last item comes into view; the listener, getData and its response
 * callbacks share isRequesting, loadingFlag and the offset and total counters. reloadLayout starts
 * again from the first page and bumps a generation counter so that responses to earlier requests
 * are ignored.
 */
package com.brinoren.sfs.tenant.module.music.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.libapi.bean.request.MusicPlaylistListV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.MusicMyPlaylistListResponseBean;
import com.brinoren.sfs.libapi.task.MusicPlaylistListTask;
import com.brinoren.sfs.libapi.task.listener.MusicMyPlaylistListTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.music.adapter.MusicPlaylistListRecyclerAdapter;
import com.brinoren.sfs.tenant.module.renewal.common.GetSubscriptionImageData;
import com.brinoren.sfs.tenant.module.vod.customview.GridItemDecoration;

import timber.log.Timber;

/**
 * プレイリスト一覧
 */
public class MusicPlaylistFragment extends MusicBaseV2Fragment {

    public static final int RECEIVE_DATA_NUM = 10;

    // 定額かそれ以外(通常)のプレイリストを識別
    public static final String BUNDLE_OFFICIAL_FLAG = MusicPlaylistFragment.class.getName() + ".mOfficial_flag";
    /**
     * Read in onCreate; createInstance puts only the official flag, so this stays false unless the
     * arguments carry it.
     */
    public static final String BUNDLE_PLAYLIST_RETURN_EDIT_FLAG = MusicPlaylistFragment.class.getName() + ".return_edit_flag";
    /**
     * Sent as official_flag on every list request; the value 1 also selects the music title for
     * the action bar.
     */
    private int mOfficial_flag = 0;
    private boolean return_edit_flag = false;
    /**
     * Set while a list request is in flight so scroll events cannot start an overlapping request;
     * every response path clears it.
     */
    private boolean isRequesting = false;
    /**
     * Each request's listener captures this value; reloadLayout increments it so callbacks whose
     * captured value no longer matches are dropped.
     */
    private int requestGeneration = 0;

    /**
     * Becomes dispNum, the page size sent with every request.
     */
    private static final int TOTAL_COUNT = 50;
    /**
     * Kept across view recreation so onCreateView can return the same inflated view with its list
     * intact.
     */
    private View rootView;
    private MusicPlaylistListRecyclerAdapter mAdapter;
    // 現在のoffset個数
    private int offset;
    // APIから取得できる全件数
    private int totalDataCount;
    // 1回のAPIリクエストで取得できる個数
    private int dispNum;
    private GridLayoutManager mGridLayoutManager = null;
    private final int SPAN_SIZE = 1;

    public MusicPlaylistFragment() {
        super();
    }

    /**
     * インスタンスを作成して返却
     */
    public static MusicPlaylistFragment createInstance(int type) {
        MusicPlaylistFragment fragment = new MusicPlaylistFragment();

        Bundle bundle = new Bundle();
        // Read back in onCreate into mOfficial_flag.
        bundle.putInt(BUNDLE_OFFICIAL_FLAG, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mOfficial_flag = bundle.getInt(BUNDLE_OFFICIAL_FLAG);
            return_edit_flag = bundle.getBoolean(BUNDLE_PLAYLIST_RETURN_EDIT_FLAG, false);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the cached view means onViewCreated finds an existing adapter and skips setup
        // and refetching, so the loaded list and paging position survive returning to this
        // fragment.
        if (rootView != null) {
            return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_module_webcontents, container, false);
        setHeaderScrollFlag(true);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Timber.d("MyDebug: onViewCreated");

        // 編集から戻ってきた場合ヘッダーを表示したい
        if (mOfficial_flag == 1) {
            // The official flag takes precedence over the edit-return flag; when neither is set,
            // the action bar is left untouched.
            this.setHasOptionsMenu(true);
            CompatActionBarHelper.setDefaultNoIndicator(globalNaviActivity);
            CompatActionBarHelper.setTitle(globalNaviActivity, "音楽", -1);
        } else if (return_edit_flag) {
            this.setHasOptionsMenu(true);
            CompatActionBarHelper.setDefaultNoIndicator(globalNaviActivity);
            CompatActionBarHelper.setTitle(globalNaviActivity, getString(R.string.music_contents_type_playlist), -1);
        }

        // The header setup above runs on every view creation, but the code below runs only once
        // per adapter.
        if (mAdapter != null) {
            return;
        }

        initAdapter();

        // 初期化
        dispNum = TOTAL_COUNT;
        offset = 0;
        // -1 marks the total as unknown, so the all-fetched check in getData cannot stop the first
        // request.
        totalDataCount = -1;
        subscriptionImagePath = "";
        mIsMember = false;

        getSubscriptionData(new BaseV4Fragment.OnSubscriptionResponseListener() {
            @Override
            public void onResponse(boolean isMember) {
                mIsMember = isMember;
                if (isMember) {
                    // データ1ページ目を取得
                    getData();
                } else {
                    // サブスクリプション画像を先に取得
                    getSubScriptionImageData();
                }
            }
        });
    }

    /**
     * アダプターを初期化
     */
    private void initAdapter() {
        Timber.d("initAdapter start this.mAdapter ::" + mAdapter);
        if (mAdapter != null) {
            return;
        }
        RecyclerView viewView = rootView.findViewById(R.id.webcontents_recyclerview);
        // アダプターを設定
        mGridLayoutManager = new GridLayoutManager(getContext(), 1);
        viewView.setLayoutManager(mGridLayoutManager);

        viewView.addOnScrollListener(onScrollListener);

        MusicPlaylistListRecyclerAdapter adapter = new MusicPlaylistListRecyclerAdapter(getContext());
        viewView.setAdapter(adapter);

        // クリック時の処理 (id 1: 課金誘導, 2: プレイリスト)
        adapter.setOnItemClickListener(new
                                           AdapterView.OnItemClickListener() {
                                               @Override
                                               public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                   // Ids other than 1 or 2 are ignored. The cast
                                                   // requires the host activity to be a
                                                   // GlobalNaviActivity.
                                                   if (id == 1L) {
                                                       Timber.d("click ON_TAP_MRB_SECTION start :: ");
                                                       InappbillingInduceFragment nextFragment = InappbillingInduceFragment.createInstance("default");
                                                       ((GlobalNaviActivity) getActivity()).startMyFragment(nextFragment);
                                                   } else if (id == 2L) {
                                                       Timber.d("click ON_TAP_DATA_SECTION start position :: " + position);

                                                       MusicPlaylistDetailFragment nextFragment = MusicPlaylistDetailFragment.createInstance(
                                                               mAdapter.getPlaylistInfo(position).getPlaylist_id());
                                                       ((GlobalNaviActivity) getActivity()).startMyFragment(nextFragment);
                                                   }
                                               }
                                           }

        );

        // The same 8dp margin, converted to pixels, is used for the item spacing and for the left
        // and right padding.
        int marginDP = RenewalUtil.convertDpToPx(getContext(), 8);
        viewView.addItemDecoration(new GridItemDecoration(marginDP));
        viewView.setPadding(marginDP, 0, marginDP, 0);

        // Assigned last, so mAdapter stays null until setup is finished; the null checks in
        // initAdapter and onViewCreated depend on this.
        mAdapter = adapter;
    }

    /**
     * プレイリストを取得
     */
    public void getData() {
        Timber.d("MyDebug: getData");

        // A call made while a request is in flight is dropped, and loadingFlag is cleared so a
        // later scroll can try again.
        if (isRequesting) {
            Timber.d("Now requesting");
            loadingFlag = false;
            return;
        }
        isRequesting = true;

        // Stops once offset reaches a known total. For example, with a total of 120, offset 100
        // still fetches and offset 120 returns. A total of 0 or the initial -1 never stops here.
        if (totalDataCount <= offset && totalDataCount > 0) {
            Timber.d("全てのデータを取得済");
            isRequesting = false;
            return;
        }

        // RenewalUtil derives the page number from offset, total and page size, so the page size
        // must be sent unchanged as dispNum.
        RenewalUtil.ApiPageNoInfo pageNoInfo = RenewalUtil.getRequestPageNo(offset, totalDataCount, dispNum);
        MusicPlaylistListV2RequestBean request = new MusicPlaylistListV2RequestBean();
        request.setPage_no(pageNoInfo.getPage_no());
        request.setPage_size(dispNum);
        request.setOfficial_flag(mOfficial_flag);

        // Snapshot of the generation at send time; callbacks compare it with the current value.
        final int generation = requestGeneration;
        MusicPlaylistListTask task = new MusicPlaylistListTask();
        task.setListener(new MusicMyPlaylistListTaskListener() {

            @Override
            public void musicMyPlaylistListOnResponse(MusicMyPlaylistListResponseBean bean) {
                if (generation != requestGeneration) {
                    return;
                }
                try {
                    // An incomplete payload resets the flags and returns without touching the
                    // list; the finally block below still runs after this return.
                    if (bean == null || bean.getData() == null
                            || bean.getData().getTotal_count() == null
                            || bean.getData().getPlaylist_info() == null) {
                        isRequesting = false;
                        loadingFlag = false;
                        hideProgressDialog();
                        return;
                    }

                    totalDataCount = bean.getData().getTotal_count();

                    // 次データ取得用にoffsetを増やす
                    if (bean.getData().getPlaylist_info().length > 0) {
                        // The first page (offset 0, including after a reload) goes through setData
                        // together with the image path; later pages go through addData.
                        if (offset == 0) {
                            mAdapter.setData(bean.getData().getPlaylist_info(), subscriptionImagePath);
                        } else {
                            mAdapter.addData(bean.getData().getPlaylist_info());
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page clears loadingFlag, so the scroll listener is free to
                        // trigger another load.
                        loadingFlag = false;
                    }
                    // Offset is taken from the adapter's item count rather than from adding up
                    // page lengths, so it always matches what is displayed.
                    offset = mAdapter.getDataCount();

                    // The empty-state view appears only when the server reports a total of zero,
                    // not when a single page comes back empty.
                    checkShowNoContentsView(totalDataCount == 0);

                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e(e, "musicAlbumDetailOnResponse");
                } finally {
                    // Runs on every path, including exceptions, so a failed response cannot leave
                    // isRequesting stuck and block further paging.
                    isRequesting = false;
                    hideProgressDialog();
                }
            }

            @Override
            public void musicMyPlaylistListOnException(Exception e) {
                if (generation != requestGeneration) {
                    return;
                }
                globalNaviActivity.hideProgressDialog();
                isRequesting = false;
                loadingFlag = false;
                // On failure, offset and totalDataCount are left as they were, so the next getData
                // retries the same page.
                showError(e);
            }

            @Override
            public void musicMyPlaylistListOnMentenance(BaseResponseBean bean) {
                if (generation != requestGeneration) {
                    return;
                }
                globalNaviActivity.hideProgressDialog();
                isRequesting = false;
                loadingFlag = false;
                showMaintain(bean);
            }
        });
        MusicPlaylistListV2RequestBean[] params = {
                request
        };

        task.execute(params);

        // The progress dialog is shown for each request and hidden in each callback path.
        this.showProgressDialog(getString(R.string.search_result_server_progress));

        // 分析は最初のページ取得時だけ送る
        if (offset == 0) {
            // Because reloadLayout resets offset to 0, every reload sends this event again.
            TrackingManager.sharedInstance().track("音楽プレイリスト一覧", "音楽プレイリスト一覧");
        }
    }

    /**
     * Stays empty for members; for non-members it is set before the first getData call.
     */
    private String subscriptionImagePath = "";
    private Boolean mIsMember = false;

    /**
     * サブスクリプション画像を取得
     */
    private void getSubScriptionImageData() {
        GetSubscriptionImageData subscriptionImageData = new GetSubscriptionImageData();
        subscriptionImageData.getData(4, new GetSubscriptionImageData.GetSubscriptionImageDataListener() {
            @Override
            public void onGetSubscriptionImageDataResult(String subscriptionImagePath) {
                // Stored before getData so that the first page's setData receives it.
                MusicPlaylistFragment.this.subscriptionImagePath = subscriptionImagePath;
                getData();
            }
        });
    }

    /**
     * OnScrollListener
     */
    private boolean loadingFlag = true;
    /**
     * Item count recorded when loadingFlag was last cleared; reloadLayout resets it to 0.
     */
    private int previousTotalDataCount = 0;

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            try {
                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = mGridLayoutManager.getItemCount();
                int firstVisibleItem = mGridLayoutManager.findFirstVisibleItemPosition();

                if (loadingFlag) {
                    // Example: after the first 50 items arrive, 50 > 0 clears the flag and records
                    // 50; after the next page, 100 > 50 clears it again.
                    if (totalItemCount > previousTotalDataCount) {
                        loadingFlag = false;
                        previousTotalDataCount = totalItemCount;
                    }
                }

                if (!loadingFlag) {
                    // True only when the last item is on screen. For example, with first visible
                    // 42 and 8 children, 42 + 8 equals a total of 50, which starts the next load.
                    if (totalItemCount == (visibleItemCount + firstVisibleItem)) {
                        // データの読み込み
                        Timber.d("getData for scroll start totalCount :: " + totalItemCount + " visibleCount :: " + visibleItemCount + " firstVisiblePosition :: " + firstVisibleItem);
                        loadingFlag = true;
                        getData();
                    }
                }

            } catch (Exception e) {
                // Exceptions are logged and swallowed, so one bad scroll event does not stop later
                // ones.
                Timber.e(e, "onScrollListener");
            }
        }
    };

    /**
     * データがない場合 表示を分ける
     */
    private void checkShowNoContentsView(boolean noContents) {

        // Called with the zero-total test from each complete response; it toggles between the list
        // and the empty view.
        if (noContents) {
            rootView.findViewById(R.id.webcontents_recyclerview).setVisibility(View.GONE);
            rootView.findViewById(R.id.webcontents_no_contents_view).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.webcontents_recyclerview).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.webcontents_no_contents_view).setVisibility(View.GONE);
        }
    }

    @Override
    public void reloadLayout() {
        super.reloadLayout();

        Timber.d("MyDebug: Adapter Reset！！！");

        // offsetを最初に戻して先頭から取得し直す
        offset = 0;
        // Makes every callback from requests sent before this point stale.
        requestGeneration++;
        // Cleared so that an earlier request still in flight does not block this fresh fetch.
        isRequesting = false;
        previousTotalDataCount = 0;
        getData();
    }

    @Override
    protected void onReceiveMessage(int what) {
    }

}

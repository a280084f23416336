/*
 * Shows one kind of the member's collection items in a grid, loaded page by page from the server,
 * and lets the user tick items as attachments kept by the host PostAttachmentSelectActivity.
 * createInstance stores the tab type and member number in the arguments; onCreate turns the tab
 * type into a collection kind; onCreateView builds the grid and starts the first fetch; the scroll
 * listener asks for further pages when the end of the grid comes into view. The response callback
 * appends the page, updates offset and totalDataCount, and re-ticks items the activity already
 * holds as selected. The isRequesting flag, set before a task runs and cleared by each of its
 * callbacks, makes the scroll listener and getCollectionData skip new requests while one is in
 * flight.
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
import android.widget.ImageView;
import android.widget.TextView;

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
import com.brinoren.sfs.tenant.module.mypage.adapter.renewal.MyPageCollectionGridAdapter;
import com.brinoren.sfs.tenant.module.renewal.post.activity.PostAttachmentSelectActivity;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * Paging state (offset, totalDataCount, isRequesting) is held per instance, so each created page
 * loads its own list independently of other pages.
 */
public class PostAttachmentSelectTabPageFragment extends BaseV4Fragment {

    /*
     * finals.
     */
    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.post_button_layout;
    /**
     * Sent as page_size on every request, so one response adds at most this many items if the
     * server honours it.
     */
    private static final int COLLECTION_PAGE_SIZE = 50;
    public static String FRAGMENT_TAG = PostAttachmentSelectTabPageFragment.class.getSimpleName();
    /**
     * Argument keys are prefixed with the full class name so they cannot clash with other keys in
     * the same Bundle.
     */
    private static final String ARG_PARAM_TAB_TYPE = PostAttachmentSelectTabPageFragment.class.getName() + ".tab_type";
    private static final String ARG_PARAM_MEMBER_NUMBER = PostAttachmentSelectTabPageFragment.class.getName() + ".member_number";

    /* Layout parts. */
    private View rootView;
    private GridView gridView;

    /* Layout items. */
    private int dispNum;

    /* no item messages. */
    private String noDispItemText_select_vod;
    private String noDispItemText_select_track;
    private String noDispItemText_select_playlist;
    private String noDispItemText_select_book;

    /* view. */
    private int tabType;
    /**
     * 0 to 3 for tab types 9 to 12, -1 for any other tab; it is sent with each request and also
     * picks the no-item message.
     */
    private int collectionKind;
    /**
     * getCountInner on this adapter is used throughout as the number of items loaded so far.
     */
    private MyPageCollectionGridAdapter gridAdapter;

    /* param. */
    private int currentMembershipNumber;

    /* data. */
    private int totalDataCount = -1;
    /**
     * Count of items received so far; totalDataCount above starts at -1, a value no count can
     * equal, so the first fetch and the first scroll check never see the list as complete.
     */
    private int offset = 0;

    /* flag. */
    private boolean isRequesting = false;

    /* image loader. */
    private ImageLoader imageLoader;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment PostAttachmentSelectTabPageFragment.
     */
    public static PostAttachmentSelectTabPageFragment createInstance(final int tabType,
                                                                     final int memberNumber,
                                                                     final ImageLoader imageLoader) {
        PostAttachmentSelectTabPageFragment fragment = new PostAttachmentSelectTabPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_TAB_TYPE, tabType);
        args.putInt(ARG_PARAM_MEMBER_NUMBER, memberNumber);
        fragment.setArguments(args);
        // The loader is kept only on this instance, not in the arguments, so it is gone when the
        // system rebuilds the fragment from its Bundle.
        fragment.imageLoader = imageLoader;
        return fragment;
    }

    public PostAttachmentSelectTabPageFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // A fragment the system made anew has no loader from createInstance; it takes the app's.
            if (imageLoader == null) {
                imageLoader = ((TenantApplication) getActivity().getApplication()).getImageLoader();
            }
            // If the arguments lack these keys, getInt yields 0, which the mapping below turns
            // into kind -1.
            tabType = getArguments().getInt(ARG_PARAM_TAB_TYPE);
            currentMembershipNumber = getArguments().getInt(ARG_PARAM_MEMBER_NUMBER);
            collectionKind = getCollectionKindByTabType(tabType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        Timber.d("onCreateView");

        try {
            super.onCreateView(inflater, container, savedInstanceState);

            rootView = inflater.inflate(R.layout.fragment_module_mypage_collection_tab_page, container, false);

            /* メッセージ取得. */
            noDispItemText_select_vod = getString(R.string.no_disp_item_post_attachment_select_vod);
            noDispItemText_select_track = getString(R.string.no_disp_item_post_attachment_select_track);
            noDispItemText_select_playlist = getString(R.string.no_disp_item_post_attachment_select_playlist);
            noDispItemText_select_book = getString(R.string.no_disp_item_post_attachment_select_book);

            /* レイアウト設定. */
            dispNum = getResources().getInteger(R.integer.mypage_collection_screenshot_grid_num);
            int columnNum = getResources().getInteger(R.integer.mypage_collection_screenshot_grid_columns_num);
            // Tab type 9 (kind 0) keeps the screenshot grid sizes; every other tab uses the track
            // grid sizes for the item count and column count.
            if (tabType != 9) {
                dispNum = getResources().getInteger(R.integer.mypage_collection_truck_grid_num);
                columnNum = getResources().getInteger(R.integer.mypage_collection_truck_grid_columns_num);

            }
            gridView = (GridView) rootView.findViewById(R.id.mypage_collection_tab_grid);
            gridAdapter = new MyPageCollectionGridAdapter(getActivity(), imageLoader);
            gridView.setAdapter(gridAdapter);
            gridView.setNumColumns(columnNum);

            /* リスナー設定. */
            gridView.setOnItemClickListener(gridItemClickListener);
            gridView.setOnScrollListener(gridScrollListener);

            /* データ取得. */
            getCollectionData();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null if inflation threw, since rootView is only set by the inflate call.
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * グリッドアイテムクリックリスナー.
     */
    private AdapterView.OnItemClickListener gridItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                // The visibility of the check icon in the tapped cell is what decides whether this
                // tap removes or adds the item.
                ImageView imgCheckIcon = (ImageView) view.findViewById(R.id.mypage_collection_list_check_icon);
                collection_info collection_info = (collection_info) parent.getAdapter().getItem(position);

                if (imgCheckIcon.getVisibility() == View.VISIBLE) {
                    /* 本リストからチェックアイコンリストから除外する. */
                    PostAttachmentSelectActivity activity = (PostAttachmentSelectActivity) getActivity();
                    activity.removeSelectCollection(collection_info);

                    /* グリッドデータを変更. */
                    gridAdapter.changeitemChecked(position, false);
                    gridAdapter.notifyDataSetChanged();

                } else {
                    /* 本リストにチェックしたアイテムを登録する. */
                    PostAttachmentSelectActivity activity = (PostAttachmentSelectActivity) getActivity();
                    // The activity may refuse the item, and the cell is ticked only when
                    // addSelectCollection returns true, so the grid never shows a tick the
                    // activity did not accept.
                    if (activity.addSelectCollection(collection_info)) {
                        /* グリッドデータを変更. */
                        gridAdapter.changeitemChecked(position, true);
                        gridAdapter.notifyDataSetChanged();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * グリッドスクロールリスナー.
     */
    private AbsListView.OnScrollListener gridScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Nothing
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            try {
                // An in-flight request blocks new ones, and once offset equals totalDataCount
                // every item has arrived; e.g. with firstVisibleItem 40, visibleItemCount 10 and
                // totalItemCount 50, the sum reaches 50 and the next page is requested.
                if (isRequesting) {
                    return;
                }
                if (offset == totalDataCount) {
                    return;
                }
                if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                    getCollectionData();
                }

            } catch (Exception e) {
                // Any failure while starting a request also hides a progress dialog so it is not
                // left on screen.
                hideProgressDialog();
                e.printStackTrace();
            }
        }
    };

    /**
     * 選択しているリストのアイテムをチェックする.
     */
    private void checkSelectCollectionList() {
        try {
            PostAttachmentSelectActivity activity = (PostAttachmentSelectActivity) getActivity();
            List<collection_info> selectCollectionList = activity.getSelectCollectionList();

            // For each loaded item, the selected list is scanned for an equal collection id;
            // matches are ticked, but nothing here clears a tick, so untick handling stays with
            // the click listener.
            for (int i = 0; i < gridAdapter.getCountInner(); i++) {
                collection_info item = (collection_info) gridAdapter.getItem(i);
                for (collection_info selectItem : selectCollectionList) {
                    if (selectItem.getCollection_id() == item.getCollection_id()) {
                        gridAdapter.changeitemChecked(i, true);
                        break;
                    }
                }
            }
            gridAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * コレクションデータを取得する.
     */
    private void getCollectionData() {

        if (isRequesting) {
            Timber.d("Now requesting");
            return;
        }

        // Compared with totalDataCount, which is unboxed for the check; with -1 still stored, no
        // count can match and the request goes ahead.
        Integer nowDataCount = gridAdapter.getCountInner();

        if (totalDataCount == nowDataCount) {
            Timber.d("Already got all data");
            return;
        }

        // ページングの計算を行う
        RenewalUtil.getRequestPageNo(nowDataCount, totalDataCount, COLLECTION_PAGE_SIZE);

        GetCollectionListV2RequestBean requestBean = new GetCollectionListV2RequestBean();
        requestBean.setMembership_number(currentMembershipNumber);
        requestBean.setCollection_kind(collectionKind);
        // The value sent as page_no is the number of items already in the adapter, e.g. 0 for the
        // first request and 50 after one full page.
        requestBean.setPage_no(gridAdapter.getCountInner());
        requestBean.setPage_size(COLLECTION_PAGE_SIZE);

        GetCollectionListV2Task task = new GetCollectionListV2Task();
        task.set_listener(new GetCollectionListV2TaskListener() {

            // Clearing the flag on failure lets the next scroll event retry the same page.
            @Override
            public void GetCollectionListV2OnException(Exception e) {

                /* 通信フラグ更新. */
                isRequesting = false;

                /* エラーメッセージ表示. */
                try {
                    Timber.e(e, "GetCollectionListV2OnException");
                    showError(e);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void GetCollectionListV2OnMaintenance(final BaseResponseBean data) {
                Timber.d("GetCollectionListV2OnMaintenance");

                /* 通信フラグ更新. */
                isRequesting = false;

                /* エラーメッセージ表示. */
                showMaintain(data);
            }

            @Override
            public void GetCollectionListV2OnResponse(GetCollectionListV2ResponseBean responseBean) {

                /* 通信フラグ更新. */
                isRequesting = false;

                if (responseBean == null) {
                    return;
                }

                // Only a head whose result code starts with "S" counts as success; anything else
                // leaves the grid as it is.
                if (responseBean.getHead() == null || !responseBean.getHead().getResultCode().startsWith("S")) {
                    return;
                }

                /* コレクションリスト情報を取得. */
                if (responseBean.getData() != null) {
                    try {
                        collection_info[] collection_list = responseBean.getData().getCollection_list();
                        List<collection_info> tempList = new ArrayList<collection_info>();

                        if (collection_list != null && collection_list.length > 0) {
                            tempList.addAll(Arrays.asList(collection_list));
                        }

                        // E.g. total_count 120: pages of 50, 50 and 20 move offset to 50, 100 and
                        // 120, and hasMore is true, true and false; an empty page instead sets
                        // totalDataCount to offset, which stops the scroll listener from asking
                        // again.
                        boolean hasMore = false;
                        if (tempList.size() > 0) {
                            totalDataCount = responseBean.getData().getTotal_count();
                            offset += tempList.size();
                            hasMore = totalDataCount > offset;
                        } else {
                            totalDataCount =  offset;
                        }
                         /* init data. */
                        if (gridAdapter.getCountInner() <= 0) {
                            gridAdapter.setData(tempList, hasMore);
                        } else {
                            gridAdapter.addData(tempList, hasMore);
                        }
                        /* レイアウト更新. */
                        gridAdapter.notifyDataSetChanged();

                        //　選択しているものをチェックする
                        checkSelectCollectionList();

                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        /* 通信フラグ更新. */
                        isRequesting = false;
                    }
                }

                // Runs for every response that got past the checks above, so an empty first page
                // or a response with no data switches to the no-item view.
                if (gridAdapter.getCountInner() < 1) {
                    dispChangeNoItem();
                }
            }
        });
        /* 通信フラグ更新. */
        isRequesting = true;
        // The flag is already set here, so a scroll event fired during execution finds a request
        // in flight.
        GetCollectionListV2RequestBean[] requestBeans = {requestBean};
        // When the task is an AsyncTask it is started through AsyncTaskInstrumentation; otherwise
        // its own execute is called with the same one-element array.
        if (!(task instanceof AsyncTask)) {
            task.execute(requestBeans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, requestBeans);
        }
    }

    /**
     * 選択している取得しているデータが無い場合の表示処理.
     */
    private void dispChangeNoItem() {
        // Collection kind -1 matches no case, so the message stays an empty string.
        String noDispText = "";
        switch (collectionKind) {
            case 0:
                noDispText = noDispItemText_select_vod;
                break;

            case 1:
                noDispText = noDispItemText_select_track;
                break;

            case 2:
                noDispText = noDispItemText_select_playlist;
                break;

            case 3:
                noDispText = noDispItemText_select_book;
                break;
        }

        // Hides the grid container and shows the no-item container, then fills its text with the
        // message chosen above.
        rootView.findViewById(R.id.mypage_collection_tab_grid_layout).setVisibility(View.GONE);
        rootView.findViewById(R.id.mypage_collection_tab_no_grid_layout).setVisibility(View.VISIBLE);

        TextView viewText = (TextView) rootView.findViewById(R.id.no_disp_item_text);
        viewText.setText(noDispText);
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    /**
     * タブタイプでコレクションの種類を取得する.
     */
    private int getCollectionKindByTabType(int tabType) {
        // Tab types 9, 10, 11 and 12 map to kinds 0, 1, 2 and 3, in the order of the vod, track,
        // playlist and book messages.
        switch (tabType) {
            case 9:
                return 0;
            case 10:
                return 1;
            case 11:
                return 2;
            case 12:
                return 3;
        }
        return -1;
    }

    /**
     * メイン・ナビゲーションのアクティブ化するボタンIDを返す.
     */
    @Override
    public int getActiveGlobalNaviButtonId() {
        // Returns the post button layout id, which this page reports as its active navigation
        // button.
        return ACTIVE_GLOBAL_NAVI_BUTTON_ID;
    }
}

/*
 * Shows official feed articles for a category, optionally narrowed by a genre map, in a paged
 * RecyclerView that loads more as the user scrolls. On first view creation it checks subscription
 * status; members fetch at once, and non-members first fetch a subscription image path. getData
 * builds a request from categoryId, offset and dispNum, updates the refine title and tracking, and
 * runs an FCTOfficialFeedListTask. Its response listener replaces or appends adapter data and
 * moves offset to the adapter's count, while the scroll listener asks for the next page once the
 * last item is visible. isRequesting stops overlapping requests, and loadingFlag with
 * previousTotalDataCount decides when a scroll may request again.
 */
package com.brinoren.sfs.tenant.module.renewal.contents.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.libapi.bean.request.FCTOfficialFeedListRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FCTOfficialFeedListResponseBean;
import com.brinoren.sfs.libapi.bean.response.GenreListResponseBean;
import com.brinoren.sfs.libapi.task.FCTOfficialFeedListTask;
import com.brinoren.sfs.libapi.task.listener.FCTOfficialFeedListTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FanfeedDetailFragment;
import com.brinoren.sfs.tenant.module.genrelist.fragment.GenreListFragment;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.renewal.common.GetSubscriptionImageData;
import com.brinoren.sfs.tenant.module.renewal.contents.adapter.ContentsMoreNewsListRecyclerAdapter;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class ContentsMoreNewsListFragment extends BaseV4Fragment {
    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.contents_button_layout;

    public static String FRAGMENT_TAG = ContentsMoreNewsListFragment.class.getSimpleName();

    /**
     * Bundle keys are prefixed with the class name; the id key is spelled as it stands, so writers
     * and readers must both use these constants rather than literals.
     */
    public static final String ARG_PARAM_CATEGORY_ID = ContentsMoreNewsListFragment.class.getName() + ".catgegory_id";
    public static final String ARG_PARAM_CATEGORY_NAME = ContentsMoreNewsListFragment.class.getName() + ".category_name";

    /**
     * Stays 0 when the fragment is built without arguments, and that 0 is still sent as the
     * category id.
     */
    private int categoryId = 0;
    private String categoryName = null;

    private ContentsMoreNewsListRecyclerAdapter mAdapter;

    private GlobalNaviActivity globalNaviActivity;

    private View rootView = null;
    /**
     * Set to -1 by initObjects until a response arrives; a response total of 0 switches to the
     * no-contents view.
     */
    private int totalDataCount;
    /**
     * dispNum is the page size, set to 10 in initObjects; offset is the start number of the next
     * request and becomes the adapter's item count after each non-empty page.
     */
    private int dispNum, offset;

    // 무한스크롤을 위한 변수들.
    private GridLayoutManager mGridLayoutManager = null;
    private final int SPAN_SIZE = 1;
    /**
     * While true, the scroll listener only waits for the item count to grow past
     * previousTotalDataCount; it starts true so the first layout just records the count.
     */
    private boolean loadingFlag = true;
    private int previousTotalDataCount = 0;
    /**
     * Set by getData and cleared by every task callback, so a second getData during a request
     * returns at once.
     */
    private boolean isRequesting = false;

    private Boolean mIsMember = false;
    private String subscriptionImagePath = "";
    /**
     * Genre map used by the previous getData; checkRefineCheck compares against it to notice a
     * changed selection and restart from offset 0.
     */
    private Map<Integer, String> bkGenreList=null;


    public ContentsMoreNewsListFragment() {}

    public static ContentsMoreNewsListFragment createInstance() {
        return new ContentsMoreNewsListFragment();
    }

    /**
     * Preselects a single genre by id and name; a null key leaves genreList unset, so the list is
     * unfiltered.
     */
    public static ContentsMoreNewsListFragment createInstance(final GenreListResponseBean.key_info key) {
        ContentsMoreNewsListFragment fragment = new ContentsMoreNewsListFragment();
        if (key != null) {
            fragment.genreList = new HashMap<Integer, String>() {{
                put(key.getKey_id(), key.getKey_nm());
            }};
        }
        return fragment;
    }

    /**
     * Values go into the arguments bundle and are read back in onCreate, so they survive fragment
     * re-creation.
     */
    public static ContentsMoreNewsListFragment createInstance(int categoryId, String categoryName) {
        ContentsMoreNewsListFragment fragment = new ContentsMoreNewsListFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(ARG_PARAM_CATEGORY_ID, categoryId);
        bundle.putString(ARG_PARAM_CATEGORY_NAME, categoryName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getInt(ARG_PARAM_CATEGORY_ID);
            categoryName = getArguments().getString(ARG_PARAM_CATEGORY_NAME);
        }
        // The host must be a GlobalNaviActivity, or this cast throws.
        globalNaviActivity = (GlobalNaviActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        try {
            super.onCreateView(inflater, container, savedInstanceState);

            setHasOptionsMenu(true);

            if (null != categoryName) {
                dispDefaultActionBar(categoryName);
            } else {
                dispDefaultActionBar(getString(R.string.contents_category_name_news));
            }

            Timber.d("onCreateView rootView :: " + rootView);
            // A root view kept from an earlier call is returned as is after a fresh getData, so a
            // genre selection changed in the meantime is applied; the subscription check is not
            // repeated.
            if (rootView != null) {
                Timber.d("onCreateView genreList :: " + genreList);
                getData();
                return rootView;
            }

            rootView = inflater.inflate(R.layout.fragment_module_contents_news_list, container, false);

            initObjects();
            initAdapter();

            subscriptionImagePath = "";
            mIsMember = false;

            // Non-members fetch the subscription image path before getData, so the adapter's first
            // setData gets that path together with the member flag.
            getSubscriptionData(new OnSubscriptionResponseListener() {
                @Override
                public void onResponse(boolean isMember) {
                    mIsMember = isMember;
                    if(isMember){
                        getData();
                    } else {
                        getSubScriptionImageData();
                    }
                }
            });

        } catch (Exception ex) {
            Timber.e(ex, "onCreateView");
        }
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        try {
            GlobalNaviActivity gloalNaviActivity = (GlobalNaviActivity) getActivity();
            gloalNaviActivity.setSearchMenuItem(menu);
        } catch (Exception ex) {
            Timber.e(ex,"onCreateOptionsMenu");
        }
    }

    private void initObjects() {
        rootView.findViewById(R.id.refine_search_layout).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                GenreListFragment fragment = GenreListFragment.createInstance(ContentsMoreNewsListFragment.this);
                fragment.setFilterCategory(6);
                ((GlobalNaviActivity)getActivity()).startMyFragment(fragment);
            }
        });

        dispNum = 10;
        offset = 0;
        // Resets paging so the first request starts at 0 with 10 items.
        totalDataCount = -1;
    }

    private void initAdapter() {
        Timber.d("initAdapter start this.mAdapter ::" + this.mAdapter);

        // Returns once an adapter exists, so the scroll listener and click handler are attached
        // only once.
        if (null != mAdapter) { return; }

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.contents_more_news_recyclerview);

        mGridLayoutManager = new GridLayoutManager(ContentsMoreNewsListFragment.this.getContext(), SPAN_SIZE);
        recyclerView.setLayoutManager(mGridLayoutManager);
        recyclerView.addOnScrollListener(onScrollListener);

        ContentsMoreNewsListRecyclerAdapter adapter = new ContentsMoreNewsListRecyclerAdapter(ContentsMoreNewsListFragment.this.getContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long _id) {
                // 1: subscription section, 2: article
                if (_id == 1L) {
                    Timber.d( "click ON_TAP_MRB_SECTION start :: ");

                    InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("default");
                    ((GlobalNaviActivity)getActivity()).startMyFragment(fragment);
                } else if (_id == 2L) {
                    Timber.d("click ON_TAP_DATA_SECTION start position :: " + position);
                    FCTOfficialFeedListResponseBean.Fanfeed_list_info info
                            = mAdapter.getOfficialInfo(position);
                    FanfeedDetailFragment fragment = FanfeedDetailFragment.createInstance(info.getArticle_no(), info.getFeed_type(),
                            0,
                            false, false,
                            -1, true);
                    ((GlobalNaviActivity)getActivity()).startMyFragment(fragment);
                }
            }
        });

        this.mAdapter = adapter;
    }

    private void getData() {
        // Drops the call while a request is in flight; the scroll listener may still set
        // loadingFlag afterwards.
        if (this.isRequesting) {
            Timber.d("now requesting");
            return;
        }
        this.isRequesting = true;

        FCTOfficialFeedListRequestBean param = new FCTOfficialFeedListRequestBean();

        if (null != this.genreList) {
            Integer[] gKeys = new Integer[this.genreList.size()];
            gKeys = this.genreList.keySet().toArray(gKeys);
            if(gKeys.length > 0) {
                param.setTag_ids(gKeys);
            }

            // A changed genre set restarts paging. Example: previous {3}, now {3, 5}: sizes
            // differ, so offset becomes 0 and the response goes through setData instead of
            // addData.
            if(this.checkRefineCheck()) {
                offset = 0;
                previousTotalDataCount=0;
            }

            TextView refineTypeTitleTv = (TextView) rootView.findViewById(R.id.refine_search_type_title);
            List<Map.Entry<Integer, String>> gkeyList = new ArrayList<>(this.genreList.entrySet());
            // One genre shows its name, several show the multi-selected text, and an empty map
            // shows the default refine text.
            if (gkeyList.size() == 1) {
                refineTypeTitleTv.setText(gkeyList.get(0).getValue());
            } else if(gkeyList.size() > 1) {
                refineTypeTitleTv.setText(getString(R.string.contents_genre_multi_selected));
            } else {
                refineTypeTitleTv.setText(getString(R.string.narrow_items_search_results));
            }

            if(gKeys.length > 0) {
                StringBuilder sb = new StringBuilder();
                ArrayList<String> params = new ArrayList<>();

                // Pairs gKeys[i] with gkeyList.get(i), relying on keySet and entrySet of the same
                // unchanged map iterating in the same order. Example: {4: "A"} gives path "/4/A"
                // and params ["4", "A"].
                for (int i = 0; i < gKeys.length; i++) {
                    sb.append(String.format("/%d/%s", gKeys[i], gkeyList.get(i).getValue()));
                    params.add(String.valueOf(gKeys[i]));
                    params.add(gkeyList.get(i).getValue());
                }

                // Fixed label used both as the screen-name prefix and as the tracking category.
                String category = "絞り込み";

                TrackingManager.sharedInstance().track(
                        String.format("%s%s", "公式記事" + category, sb.toString()),
                        "公式記事" + category,
                        params
                );
            }
        } else {
            TextView refineTypeTitleTv = (TextView) rootView.findViewById(R.id.refine_search_type_title);
            refineTypeTitleTv.setText(getString(R.string.narrow_items_search_results));
        }
        // Records this selection for the next checkRefineCheck; it holds the same map reference,
        // not a copy.
        bkGenreList = this.genreList;

        param.setCategory_id(this.categoryId);
        param.setStart_no(offset);
        param.setCount(dispNum);

        FCTOfficialFeedListTask task = new FCTOfficialFeedListTask();
        task.setListener(new FCTOfficialFeedListTaskListener() {
            @Override
            public void FCTOfficialFeedListOnResponse(FCTOfficialFeedListResponseBean response) {
                try {
                    Timber.d("FCTOfficialFeedListOnResponse");

                    // A detached fragment skips binding, but the finally block still hides the
                    // dialog and clears isRequesting.
                    if ( !isAdded() ) { return; }

                    // All of these must be non-null; otherwise only the flags are cleared.
                    if ((null != mAdapter) && (null != response) && (null != response.getData()) &&
                            (null != response.getData().getFanfeed_list_info()) && (null != response.getData().getTotal_count())) {
                        totalDataCount = response.getData().getTotal_count();
                        if (response.getData().getFanfeed_list_info().length > 0) {
                            // Appends only when the adapter already has data and offset is past 0.
                            // Example: the first page of 10 goes through setData and sets offset
                            // to 10; the next scroll sends offset 10, addData runs, and offset
                            // becomes the new count.
                            if ((mAdapter.getDataCount() > 0) && (offset > 0)) {
                                mAdapter.addData(response.getData().getFanfeed_list_info());
                            } else {
                                mAdapter.setData(response.getData().getFanfeed_list_info(), subscriptionImagePath, mIsMember);
                            }
                            offset = mAdapter.getDataCount();

                            mAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page leaves the adapter and offset unchanged and re-arms
                            // the scroll listener.
                            loadingFlag = false;
                        }

                        checkShowNoContentsView(0 == totalDataCount);
                        isRequesting = false;
                    } else {
                        isRequesting = false;
                        hideProgressDialog();
                    }
                } catch (Exception ex) {
                    Timber.e(ex,"FCTOfficialFeedListOnResponse");
                } finally {
                    hideProgressDialog();
                    isRequesting = false;
                }
            }

            @Override
            public void FCTOfficialFeedListOnException(Exception ex) {
                try {
                    Timber.d(ex,"FCTOfficialFeedListOnException");
                    isRequesting = false;
                    // offset is unchanged after a failure, so the next scroll to the end asks for
                    // the same page again.
                    loadingFlag = false;
                    hideProgressDialog();
                    showError(ex);
                } catch (Exception exe) {
                    Timber.e(exe,"FCTOfficialFeedListOnException");
                }
            }

            @Override
            public void FCTOfficialFeedListOnMentenance(BaseResponseBean baseBean) {
                try {
                    Timber.d("FCTOfficialFeedListOnMentenance");
                    isRequesting = false;
                    loadingFlag = false;
                    hideProgressDialog();
                    if (totalDataCount == 0) {
                    }
                    showMaintain(baseBean);
                } catch (Exception ex) {
                   Timber.e(ex, "FCTOfficialFeedListOnMentenance");
                }
            }
        });
        FCTOfficialFeedListRequestBean[] params = {param};
        // Tasks that are AsyncTasks run through the AsyncTaskInstrumentation wrapper; anything
        // else is executed directly.
        if (!(task instanceof AsyncTask)) {
            task.execute(params);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, params);
        }
        // The dialog is shown after the task starts and is hidden in each callback.
        showProgressDialog();
    }

    /**
     * Returns true when there is no previous selection, the sizes differ, or a previous key is
     * gone; equal sizes with all previous keys present mean the same key set. Only called when
     * genreList is non-null.
     */
    private boolean checkRefineCheck(){
        if(this.bkGenreList == null){
            return true;
        }

        if(this.bkGenreList.size() != this.genreList.size() ){
            return true;
        }

        for(Integer key : this.bkGenreList.keySet()){
            if(!this.genreList.containsKey(key)) {
                return true;
            }
        }

        return false;
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            try {
                // Example: 10 items, previousTotalDataCount 0, loadingFlag true: the flag clears
                // and 10 is recorded. Once the first visible position is 6 and 4 rows are visible,
                // 6 + 4 = 10, so getData runs and the flag is set until the count grows past 10.
                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = mGridLayoutManager.getItemCount();
                int firstVisibleItem = mGridLayoutManager.findFirstVisibleItemPosition();

                if (loadingFlag) {
                    if (totalItemCount > previousTotalDataCount) {
                        loadingFlag = false;
                        previousTotalDataCount = totalItemCount;
                    }
                }

                if (!loadingFlag) {
                    if (totalItemCount == (visibleItemCount + firstVisibleItem)) {

                        Timber.d("getData for scroll start totalCount :: " + totalItemCount + " visibleCount :: " + visibleItemCount + " firstVisiblePosition :: " + firstVisibleItem);

                        getData();
                        loadingFlag = true;
                    }
                }
            } catch (Exception ex) {
                Timber.e(ex,"onScrollListener");
            }
        }
    };

    /**
     * Stores the fetched image path and only then loads data, so the first page is bound with it.
     */
    private void getSubScriptionImageData() {
        GetSubscriptionImageData imageData = new GetSubscriptionImageData();
        imageData.getData(1, new GetSubscriptionImageData.GetSubscriptionImageDataListener() {
            @Override
            public void onGetSubscriptionImageDataResult(String path) {
                subscriptionImagePath = path;
                getData();
            }
        });
    }

    /**
     * Shows either the list or the no-contents view, never both.
     */
    private void checkShowNoContentsView(boolean isNoContents) {
        if(isNoContents){
            rootView.findViewById(R.id.contents_more_news_recyclerview).setVisibility(View.GONE);
            rootView.findViewById(R.id.contents_more_news_no_contents_view).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.contents_more_news_recyclerview).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.contents_more_news_no_contents_view).setVisibility(View.GONE);
        }
    }
}

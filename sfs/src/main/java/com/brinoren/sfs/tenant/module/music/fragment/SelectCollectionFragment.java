/*
 * Lists the member's collections for one collection kind and contents type, loaded page by page
 * from the GetCollectionListV2 API, and returns the tapped collection to the target fragment. The
 * three filter values travel in the arguments bundle set by createInstance and are read back in
 * onCreate. onCreateView builds the RecyclerView and requests the first page with a progress
 * dialog. After that the scroll listener asks for more whenever the end of the list is shown, and
 * getData uses isRequesting and totalDataCount so only one request runs at a time and none are
 * sent once everything is loaded. reloadLayout resets the paging state and the list, then starts
 * again from the first page.
 */
package com.brinoren.sfs.tenant.module.music.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.music.adapter.SelectCollectionRecyclerViewAdapter;
import com.brinoren.sfs.tenant.module.music.data.AddTrackData;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SelectCollectionFragment#createInstance} factory method to
 * create an instance of this fragment.
 */
public class SelectCollectionFragment extends MusicBaseV2Fragment {

    /**
     * Keys under which createInstance stores the filter values in the arguments bundle and
     * onCreate reads them back.
     */
    public static final String ARG_PARAM_MEMBERSHIP_NUMBER = "ARG_PARAM_MEMBERSHIP_NUMBER";
    public static final String ARG_PARAM_COLLECTION_KIND = "ARG_PARAM_COLLECTION_KIND";
    public static final String ARG_PARAM_CONTENTS_TYPE = "ARG_PARAM_CONTENTS_TYPE";

    /**
     * These stay -1 until onCreate reads the arguments, and are then sent unchanged in every
     * request.
     */
    private int membershipNumber = -1;
    private int collectionKind = -1;
    private int contentsType = -1;

    /**
     * Number of items asked for in each request.
     */
    private static final int PAGE_SIZE = 50;

    /**
     * Total reported by the server. It stays -1 until the first response, so the all-loaded check
     * in getData cannot match an item count. After an empty page it is set to offset, which stops
     * further requests.
     */
    private int totalDataCount = -1;
    /**
     * Running count of items received since the last reset.
     */
    private int offset = 0;
    /**
     * True while a request is in flight; each of the three listener callbacks clears it.
     */
    private boolean isRequesting = false;

    private View rootView = null;

    private LinearLayoutManager linearLayoutManager;
    private SelectCollectionRecyclerViewAdapter adapter;

    public SelectCollectionFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param membershipNumber id
     * @param collectionKind collection kind
     * @param contentsType contents type
     * @return A new instance of fragment SelectCollectionFragment.
     */
    public static SelectCollectionFragment createInstance(int membershipNumber,
                                                          int collectionKind,
                                                          int contentsType) {
        SelectCollectionFragment fragment = new SelectCollectionFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_MEMBERSHIP_NUMBER, membershipNumber);
        args.putInt(ARG_PARAM_COLLECTION_KIND, collectionKind);
        args.putInt(ARG_PARAM_CONTENTS_TYPE, contentsType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            Bundle args = getArguments();
            if (args != null) {
                // Bundle.getInt gives 0 for a missing key, so the -1 defaults only survive when
                // there are no arguments at all.
                membershipNumber = args.getInt(ARG_PARAM_MEMBERSHIP_NUMBER);
                collectionKind = args.getInt(ARG_PARAM_COLLECTION_KIND);
                contentsType = args.getInt(ARG_PARAM_CONTENTS_TYPE);
            }
        } catch (Exception e) {
            Timber.e(e, "onCreate");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        try {
            // The title is set on every call, before the cached-view check, so it is restored even
            // when the old view is returned.
            dispDefaultActionBar(getString(R.string.edit_playlist_custom_album_select_collection_title));

            // A returned cached view keeps its adapter and loaded pages, so no new request is
            // made.
            if (rootView != null) {
                return rootView;
            }

            rootView = inflater.inflate(R.layout.fragment_module_select_collection, container, false);


            // A failed cast of the application or the activity is caught below and only logged.
            ImageLoader imageLoader = ((TenantApplication) getActivity().getApplication()).getImageLoader();
            GlobalNaviActivity activity = (GlobalNaviActivity) getActivity();

            RecyclerView list = rootView.findViewById(R.id.collection_recyclerview);
            linearLayoutManager = new LinearLayoutManager(activity);
            list.setLayoutManager(linearLayoutManager);
            list.setHasFixedSize(true);
            // The scroll listener triggers the next page; getData reads the adapter's item count,
            // so the adapter must be set before the first call.
            list.addOnScrollListener(onScrollListener);

            adapter = new SelectCollectionRecyclerViewAdapter(activity, imageLoader);
            adapter.setOnItemClickListener(itemClickListener);
            list.setAdapter(adapter);

            // The first page shows a progress dialog, while scroll-triggered loads pass false.
            getData(true);

        } catch (Exception e) {
            Timber.e(e, "onCreateView");
        }
        return rootView;
    }

    @Override
    protected void onReceiveMessage(int msgId) {
    }

    private void getData(final boolean showProgress) {
        // Drops calls made while a request is in flight; the scroll listener makes one on every
        // scroll event near the end.
        if (isRequesting) {
            Timber.d("now requesting");
            return;
        }

        // The number of items already held is the position of the next item to fetch.
        int startPos = adapter.getItemCount();

        // While totalDataCount is still -1 this never matches, so the first request always goes
        // out; with 120 of 120 items loaded, it stops here.
        if (totalDataCount == startPos) {
            Timber.d("Already get all data.");
            return;
        }

        // RenewalUtil turns the start position, known total and page size into the page number
        // sent to the API.
        final RenewalUtil.ApiPageNoInfo apiPageNoInfo = RenewalUtil.getRequestPageNo
                (startPos, totalDataCount, PAGE_SIZE);

        GetCollectionListV2RequestBean request = new GetCollectionListV2RequestBean();
        request.setMembership_number(membershipNumber);
        request.setCollection_kind(collectionKind);
        request.setContents_type(contentsType);
        request.setPage_no(apiPageNoInfo.getPage_no());
        request.setPage_size(PAGE_SIZE);

        if (showProgress) {
            showProgressDialog();
        }

        // リクエスト実行
        GetCollectionListV2Task getCollectionListTask = new GetCollectionListV2Task();

        // Every callback clears isRequesting and hides the dialog only if this call showed it, so
        // background loads never close a dialog they did not open.
        getCollectionListTask.set_listener(new GetCollectionListV2TaskListener() {
            @Override
            public void GetCollectionListV2OnResponse(GetCollectionListV2ResponseBean responseBean) {
                Timber.d("GetCollectionListV2OnResponse");
                isRequesting = false;
                if (showProgress) {
                    hideProgressDialog();
                }

                try {
                    // Only result codes starting with S count as success; otherwise the list stays
                    // as it was and only the empty check below runs.
                    if (responseBean != null
                            && responseBean.getHead() != null
                            && responseBean.getHead().getResultCode().startsWith("S")) {


                        collection_info[] collection_list = responseBean.getData().getCollection_list();

                        List<collection_info> collectionList = new ArrayList<>();

                        if (collection_list != null && collection_list.length > 0) {
                            collectionList.addAll(Arrays.asList(collection_list));
                        }

                        // A non-empty page takes the total from the server and advances offset,
                        // while an empty page sets the total to offset. For example, three pages
                        // of 50 followed by an empty page leave both at 150, so getData stops once
                        // the adapter holds 150.
                        if (collectionList.size() > 0) {
                            totalDataCount = responseBean.getData().getTotal_count();
                            offset += collectionList.size();
                        } else {
                            totalDataCount = offset;
                        }

                        Timber.d("offset = %d, totalDataCount = %d ",
                                offset, totalDataCount);

                        // The first page replaces the adapter data; later pages are appended.
                        if (adapter.getItemCount() <= 0) {
                            //set data to adapter
                            adapter.setData(collectionList);

                        } else {
                            //add data to adapter
                            adapter.addData(collectionList);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    // This runs after every response, successful or not, so an empty or failed
                    // first load shows the no-item layout instead of the list.
                    if (adapter.getItemCount() < 1) {
                        rootView.findViewById(R.id.collection_recyclerview).setVisibility(View.GONE);
                        rootView.findViewById(R.id.no_item_layout).setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    Timber.e(e, "GetCollectionListV2OnResponse");
                }
            }

            // Clearing isRequesting on failure lets a later scroll retry; the base class shows the
            // error.
            @Override
            public void GetCollectionListV2OnException(Exception exception) {
                isRequesting = false;
                if (showProgress) {
                    hideProgressDialog();
                }
                Timber.e(exception, "GetCollectionListV2OnException");
                showError(exception);
            }

            // Maintenance responses also clear isRequesting, and the base class shows the
            // maintenance screen.
            @Override
            public void GetCollectionListV2OnMaintenance(BaseResponseBean responseBean) {
                isRequesting = false;
                if (showProgress) {
                    hideProgressDialog();
                }
                Timber.d("GetCollectionListV2OnMaintenance");
                showMaintain(responseBean);
            }
        });
        // Set only after the listener is attached and just before the task starts.
        isRequesting = true;
        GetCollectionListV2RequestBean[] requests = {request};
        // An AsyncTask is started through the New Relic AsyncTaskInstrumentation helper; any other
        // task type is started with its own execute.
        if (!(getCollectionListTask instanceof AsyncTask)) {
            getCollectionListTask.execute(requests);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) getCollectionListTask, requests);
        }
    }

    @Override
    public void reloadLayout() {
        super.reloadLayout();

        // Resetting the total to -1 and offset to 0 and emptying the adapter makes getData start
        // again from the first page. The visibility swap undoes a no-item layout shown by an
        // earlier empty result.
        totalDataCount = -1;
        offset = 0;

        rootView.findViewById(R.id.collection_recyclerview).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.no_item_layout).setVisibility(View.GONE);

        List<collection_info> collectionList = new ArrayList<>();
        adapter.setData(collectionList);

        getData(true);
    }

    ////////////////////
    // scroll listener
    ////////////////////
    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            try {
                // The next load starts when the first visible position plus the number of attached
                // children reaches the item count; for example, first visible 42 with 8 children
                // and 50 items gives 50 >= 50.
                int visibleItemCount = recyclerView.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                //Data has been retrieved once
                if (totalItemCount < 1) return;

                if ((firstVisibleItemPosition + visibleItemCount) >= totalItemCount) {
                    //If you reach the end and have more data to retrieve, retrieve the data again.
                    getData(false);
                }
            } catch (Exception e) {
                Timber.e(e, "onScrollListener");
            }
        }
    };

    //////////////////////
    // item click listener
    //////////////////////
    private SelectCollectionRecyclerViewAdapter.OnItemClickListener itemClickListener =
            new SelectCollectionRecyclerViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(SelectCollectionRecyclerViewAdapter adapter, int position
                        , collection_info itemData) {
                    try {
                        // The result goes straight to the target fragment's onActivityResult with
                        // its target request code; without a target fragment the tap does nothing
                        // and the screen stays open.
                        Fragment fragment = getTargetFragment();
                        if (fragment == null) return;

                        final Intent intent = new Intent();

                        // Only collection kind 1 or 4 with contents type 1 attaches an
                        // AddTrackData built from the item's id, image, composed title and title.
                        // Other combinations still return RESULT_OK, but with an empty intent.
                        if ((collectionKind == 1
                                && contentsType == 1)
                                || collectionKind == 4
                                && contentsType == 1) {
                            AddTrackData data = new AddTrackData(
                                    Integer.toString(itemData.getContents_id())
                                    , itemData.getImage_url()
                                    , itemData.getComposed_title()
                                    , itemData.getTitle());

                            intent.putExtra("RESULT_ACK", "collection");
                            intent.putExtra("PARAM_ADDTRACKDATA", data);
                        }

                        // After the result is delivered, the activity's back action closes this
                        // screen.
                        fragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                        ((GlobalNaviActivity) getActivity()).onBackPressed();

                    } catch (Exception e) {
                        Timber.e(e, "itemClickListener");
                    }
                }
            };
}

/*
 * Shows the detail screen for one goods item, whose id arrives through the fragment arguments, as
 * a single-column list filled by GoodsDetailRecyclerAdapter. On first view creation it asks the
 * base class whether the user is subscribed: subscribers load the detail at once, while others
 * first fetch a subscription image path that the adapter receives with the data. Taps on list
 * sections are routed by section id to a billing screen, a photo viewer, or an application request
 * that then opens the adapter's external link. Detail loading and the application request share
 * the isRequesting flag, so only one runs at a time, and each of their callbacks clears that flag
 * and hides the progress dialog.
 */
package com.brinoren.sfs.tenant.module.webcontents.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.libapi.bean.request.renewal.GetGoodsDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.PostGoodsApplicantRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetGoodsDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.PostGoodsApplicantResponseBean;
import com.brinoren.sfs.libapi.exception.InvalidResponseBeanException;
import com.brinoren.sfs.libapi.task.listener.renewal.GetGoodsDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.PostGoodsApplicantTaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetGoodsDetailTask;
import com.brinoren.sfs.libapi.task.renewal.PostGoodsApplicantTask;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.renewal.common.GetSubscriptionImageData;
import com.brinoren.sfs.tenant.module.webcontents.activity.WebContentsDetailPhotoDisplayActivity;
import com.brinoren.sfs.tenant.module.webcontents.adapter.GoodsDetailRecyclerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class GoodsDetailFragment extends BaseV4Fragment {

    public static String FRAGMENT_TAG = GoodsDetailFragment.class.getSimpleName();

    /**
     * The key is prefixed with the full class name, so it cannot clash with other argument keys in
     * the same Bundle.
     */
    public static final String ARG_PARAM_REQ_GOODS_ID  = GoodsDetailFragment.class.getName() + ".req_goods_id";

    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.contents_button_layout;

    // レイアウト
    private View rootView = null;

    // リスト
    private GoodsDetailRecyclerAdapter mAdapter;

    // スパンサイズの比率
    private final int SPAN_SIZE = 1;

    /**
     * Shared guard for getData and applyGoodsPost: it is set before a task starts and cleared in
     * every response, exception and maintenance callback, so a second request made meanwhile is
     * dropped.
     */
    private boolean isRequesting = false;

    // パラメータ
    private int req_goods_id;

    private GridLayoutManager mGridLayoutManager = null;

    /**
     * Stays empty for subscribers; for other users it is replaced by the path from
     * GetSubscriptionImageData before getData runs, and it is passed to the adapter with the
     * detail data.
     */
    private String subscriptionImagePath = "";

    /**
     * Only the goods id is stored in the arguments; onCreate reads it back into req_goods_id.
     */
    public static GoodsDetailFragment createInstance(int goods_id) {

        GoodsDetailFragment fragment = new GoodsDetailFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_PARAM_REQ_GOODS_ID, goods_id);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments req_goods_id keeps its int default of 0; with arguments but no
        // matching key it becomes -1.
        if (this.getArguments() != null) {
            // 初期パラメータを退避
            req_goods_id = this.getArguments().getInt(ARG_PARAM_REQ_GOODS_ID, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        this.setHasOptionsMenu(true);

        // The cast requires the host to be a GlobalNaviActivity, otherwise a ClassCastException is
        // thrown.
        GlobalNaviActivity globalNavi = (GlobalNaviActivity) this.getActivity();
        CompatActionBarHelper.setDefaultNoIndicator(globalNavi);
        CompatActionBarHelper.setTitle(globalNavi, getString(R.string.webcontents_goods_detail), ContextCompat.getColor(globalNavi.getApplicationContext(), R.color.COL_HTEXT_N));

        // コンテンツをすでにオープンしていたら、オープン済みのビューを返す
        if (rootView != null)
            return rootView;

        // Reached only while rootView is null, so the adapter setup, subscription check, data
        // fetch and tracking below run once per fragment instance, while the action bar setup
        // above runs every time the view is requested.
        rootView = inflater.inflate(R.layout.fragment_module_webcontents, container, false);

        initAdapter();

        // Reset before the subscription check, so a subscriber's detail is shown with an empty
        // image path.
        subscriptionImagePath = "";
        {

            // The detail request waits for the subscription answer; the non-subscriber branch
            // calls getData only after the image path has been stored.
            getSubscriptionData(new OnSubscriptionResponseListener() {
                @Override
                public void onResponse(boolean isSubscription) {


                    if (isSubscription) {

                        getData();

                    } else {

                        getSubScriptionImageData();

                    }
                }


            });
        }

        // For goods id 42 this tracks the name "グッズ詳細/42" with the one-element list ["42"].
        TrackingManager.sharedInstance().track(String.format("グッズ詳細/%d", req_goods_id), "グッズ詳細", new ArrayList<>(Arrays.asList(String.valueOf(req_goods_id))));

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Must run after rootView is inflated, since it looks up the RecyclerView in it; the null
     * check on mAdapter makes repeated calls do nothing.
     */
    private void initAdapter() {
        if( mAdapter != null )
            return;

        // リスト
        RecyclerView recyclerView = (RecyclerView)rootView.findViewById(R.id.webcontents_recyclerview);

        // With a span count of 1 the grid is a single column.
        recyclerView.setLayoutManager( mGridLayoutManager = new GridLayoutManager( getContext() , SPAN_SIZE ) );

        // 表示するクラスをセット
        GoodsDetailRecyclerAdapter adapter = new GoodsDetailRecyclerAdapter( getContext() );

        recyclerView.setAdapter( adapter );

        // id はタップされたセクションの種別
        adapter.setOnItemClickListener( new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Only ids 1, 5 and 7 act; ids 2, 3, 4 and 8 only log, and any other id,
                        // including 6, is ignored.
                        if( id == 1L ) {

                            Timber.d("click ON_TAP_MRB_SECTION start :: " );

                            InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("default");
                            ((GlobalNaviActivity)GoodsDetailFragment.this.getActivity()).startMyFragment(fragment);

                        } else if( id == 2L ) {

                            Timber.d("click ON_TAP_DATE_SECTION start position :: " + position);

                        }  else if( id == 3L ) {

                            Timber.d("click ON_TAP_TITLE_SECTION start position :: " + position);

                        }  else if( id == 4L ) {

                            Timber.d("click ON_TAP_TEXT_SECTION start position :: " + position);

                        }   else if( id == 5L ) {

                            Timber.d("click ON_TAP_IMAGE_SECTION start position :: " + position);

                            // The viewer receives every thumbnail path from the adapter as an
                            // array, plus the tapped position as the starting index.
                            Intent intent = new Intent(getActivity().getApplicationContext(), WebContentsDetailPhotoDisplayActivity.class);

                            List<String> thumbnailPathList = mAdapter.getThumbnailPathList();

                            intent.putExtra(WebContentsDetailPhotoDisplayActivity.INTENT_IMAGE_URLS, thumbnailPathList.toArray(new String[0]));
                            intent.putExtra(WebContentsDetailPhotoDisplayActivity.INTENT_THUMBNAIL_POSITION, position);

                            startActivityForResult(intent, 10001);
                            // Passing 0 for both animations switches off the transition into the
                            // photo viewer.
                            getActivity().overridePendingTransition(0, 0);

                        }   else if( id == 7L ) {

                            Timber.d("click ON_TAP_BUTTON_SECTION start position :: " + position);

                            // The tapped adapter position is what gets sent in the application
                            // request.
                            applyGoodsPost(position);

                        }    else if( id == 8L ) {

                            Timber.d("click ON_TAP_MISMATCH_SECTION start position :: " + position);

                        }


                    }
                }
        );

        // The click listener reads mAdapter only when tapped, by which time this assignment has
        // already been made.
        mAdapter = adapter;

    }

    /**
     * The task is started before the progress dialog is shown; every callback path hides it again.
     */
    private void getData() {

        if (isRequesting) {
            return;
        }

        isRequesting = true;

        // リクエストを作成
        GetGoodsDetailRequestBean requestBean = new GetGoodsDetailRequestBean();
        requestBean.setGoods_id(req_goods_id);
        final GetGoodsDetailTask task = new GetGoodsDetailTask();
        task.set_listener(new GetGoodsDetailTaskListener() {
            @Override
            public void GetGoodsDetailResponse(GetGoodsDetailResponseBean responseBean) {

                // A missing adapter, response or data ends the request without showing anything to
                // the user.
                if(mAdapter == null || responseBean == null || responseBean.getData() == null ) {
                    isRequesting = false;
                    hideProgressDialog();
                    return;
                }

                // A null publish flag counts as published; only an explicit 0 shows the
                // end-of-delivery message and leaves the screen.
                if( responseBean.getData().getPublish_flg() != null && responseBean.getData().getPublish_flg() == 0 ) {
                    Toast.makeText(getContext(), getString(R.string.playlist_delivery_end_message), Toast.LENGTH_SHORT).show();

                    isRequesting = false;
                    hideProgressDialog();

                    // The no-argument Handler posts to the calling thread's looper, and after 200
                    // ms the host's onBackPressed leaves the screen.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((GlobalNaviActivity)getActivity()).onBackPressed();
                        }
                    }, 200);
                } else {

                    // The adapter is given the data together with the image path, and
                    // notifyDataSetChanged then redraws the list.
                    mAdapter.setData(responseBean.getData(), subscriptionImagePath);

                    mAdapter.notifyDataSetChanged();

                    isRequesting = false;
                    hideProgressDialog();
                }

            }

            @Override
            public void GetGoodsDetailException(Exception exception) {
                // If showError itself throws, the failure is only logged, and the flag and dialog
                // below are still reset.
                try {
                    Timber.e(exception, "GetGoodsDetailException");
                    showError(exception);
                } catch (Exception e) {
                    Timber.e(e, "GetGoodsDetailException");
                }
                isRequesting = false;
                hideProgressDialog();
            }

            @Override
            public void GetGoodsDetailMaintenance(BaseResponseBean baseResponseBean) {
                showMaintain(baseResponseBean);
                isRequesting = false;
                hideProgressDialog();
            }
        });
        task.execute(requestBean);

        // プログレス表示
        showProgressDialog();
    }

    /**
     * Runs only for non-subscribers; the returned path is stored before getData, so the adapter
     * receives it with the detail.
     */
    private void getSubScriptionImageData (){
        GetSubscriptionImageData getSubscriptionImageData = new GetSubscriptionImageData();
        getSubscriptionImageData.getData(8,new GetSubscriptionImageData.GetSubscriptionImageDataListener(){
            @Override
            public void onGetSubscriptionImageDataResult(String imagePath){
                subscriptionImagePath = imagePath;
                getData();
            }
        });
    }

    /**
     * Uses the same isRequesting guard as getData, so a button tap while the detail is still
     * loading is dropped.
     */
    private void applyGoodsPost(int goods_id) {

        if (isRequesting) {
            return;
        }

        isRequesting = true;

        // リクエストを作成
        PostGoodsApplicantRequestBean requestBean = new PostGoodsApplicantRequestBean();
        requestBean.setGoods_id(goods_id);
        final PostGoodsApplicantTask task = new PostGoodsApplicantTask();
        task.set_listener(new PostGoodsApplicantTaskListener() {
            @Override
            public void PostGoodsApplicantResponse(PostGoodsApplicantResponseBean responseBean) {

                // Without data or head in the response, the request ends silently and no external
                // link is opened.
                if(responseBean == null || responseBean.getData() == null || responseBean.getHead() == null ) {
                    isRequesting = false;
                    hideProgressDialog();
                    return;
                }
                applyGoodsPostResult(true, "");

                isRequesting = false;
                hideProgressDialog();
            }

            @Override
            public void PostGoodsApplicantException(Exception e) {
                try {
                    Timber.d("exception :: " + e.toString());
                    // If the exception is not an InvalidResponseBeanException, the error is shown
                    // and no external link is opened.
                    if (e instanceof InvalidResponseBeanException) {
                        // A rejected application still reaches applyGoodsPostResult, which opens
                        // the external link but skips the success tracking.
                        applyGoodsPostResult(false, ((InvalidResponseBeanException)e).getHeadMessage());
                    } else {
                        showError(e);
                    }
                } catch (Exception ex) {
                    Timber.e(ex, "PostGoodsApplicantException");
                }
                isRequesting = false;
                hideProgressDialog();
            }

            @Override
            public void PostGoodsApplicantMaintenance(BaseResponseBean baseResponseBean) {
                showMaintain(baseResponseBean);
                isRequesting = false;
                hideProgressDialog();
            }
        });
        task.execute(requestBean);

        // プログレス表示
        showProgressDialog();
    }

    /**
     * The external link is opened on both success and failure; isSuccess only decides whether the
     * transition is tracked.
     */
    private void applyGoodsPostResult(boolean isSuccess, String message) {
        // 応募後に外部リンクを開く
        // TODO:message対応

        if(isSuccess) {
            TrackingManager.sharedInstance().track(String.format("グッズ遷移/%d", req_goods_id), "グッズ遷移", new ArrayList<>(Arrays.asList(String.valueOf(req_goods_id))));
        }

        try {
            // If the adapter's URL cannot be parsed or no app handles the view intent, the
            // exception is caught and only logged.
            Uri uri = Uri.parse(mAdapter.getExternalLinkUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e){
            Timber.d("applyGoodsPostResult e :: " + e);
        }
    }
}

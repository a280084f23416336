/*
 * Shows the detail of one present in a single-column RecyclerView and lets the user apply for it.
 * When the view is first built it calls getSubscriptionData. Subscribers load the detail straight
 * away; others first fetch a subscription image path, which is then handed to the adapter along
 * with the detail. Taps on adapter sections are routed by their id: one opens the in-app billing
 * screen, one opens a photo viewer and one posts an application. The isRequesting flag is shared
 * by the detail load and the application post so only one runs at a time, and the adapter's link
 * type then decides between an in-app thanks screen and an external URL.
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

import com.brinoren.sfs.libapi.bean.request.renewal.GetPresentDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.PostPresentApplicantRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetPresentDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.PostPresentApplicantResponseBean;
import com.brinoren.sfs.libapi.exception.InvalidResponseBeanException;
import com.brinoren.sfs.libapi.task.listener.renewal.GetPresentDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.PostPresentApplicantTaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetPresentDetailTask;
import com.brinoren.sfs.libapi.task.renewal.PostPresentApplicantTask;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.renewal.common.GetSubscriptionImageData;
import com.brinoren.sfs.tenant.module.webcontents.activity.WebContentsDetailPhotoDisplayActivity;
import com.brinoren.sfs.tenant.module.webcontents.adapter.PresentDetailRecyclerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class PresentDetailFragment extends BaseV4Fragment {
    public static String FRAGMENT_TAG = PresentDetailFragment.class.getSimpleName();

    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.contents_button_layout;

    /**
     * The key is prefixed with the full class name, so it cannot clash with argument keys that
     * other fragments put in a bundle.
     */
    public static final String ARG_PARAM_REQ_PRESENT_ID = PresentDetailFragment.class.getName() + ".req_present_id";

    /**
     * Holds -1 when the bundle lacks the key, and stays 0 when the fragment has no arguments at
     * all.
     */
    private int req_present_id;

    /**
     * Cached so that a later onCreateView returns the same view, keeping the adapter and its
     * loaded data instead of requesting them again.
     */
    private View rootView = null;

    /**
     * With a span of one, the grid lays out its items as a plain vertical list.
     */
    private final int SPAN_SIZE = 1;

    /**
     * Set by getData and applyPresentPost and cleared in their listener callbacks, so a second
     * request is ignored while one is in flight.
     */
    private boolean isRequesting = false;

    private PresentDetailRecyclerAdapter mAdapter;
    private GridLayoutManager mGridLayoutManager = null;
    /**
     * Stays empty for subscribers; for others it is filled by getSubScriptionImageData before
     * getData runs, and is passed to the adapter with the detail.
     */
    private String subscriptionImagePath = "";

    /**
     * Puts the present id in the arguments bundle so that onCreate can read it back when the
     * fragment is created or recreated.
     */
    public static PresentDetailFragment createInstance(int present_id) {
        PresentDetailFragment fragment = new PresentDetailFragment();
        Bundle args = new Bundle();

        args.putInt(ARG_PARAM_REQ_PRESENT_ID, present_id);

        fragment.setArguments(args);

        return fragment;
    }

    public PresentDetailFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            req_present_id = getArguments().getInt(ARG_PARAM_REQ_PRESENT_ID, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The action bar is set up before the cached-view check, so the title is applied again
        // each time the view is requested.
        setHasOptionsMenu(true);

        // The cast requires the fragment to be hosted by GlobalNaviActivity; any other host throws
        // ClassCastException here.
        GlobalNaviActivity activity = (GlobalNaviActivity)getActivity();

        CompatActionBarHelper.setDefaultNoIndicator(activity);

        //タイトル設定
        CompatActionBarHelper.setTitle(activity,getString(R.string.webcontents_present_detail),
                ContextCompat.getColor(activity.getApplicationContext(), R.color.COL_HTEXT_N));

        // Returning the cached view skips inflation, adapter setup, data loading and the tracking
        // call below.
        if(rootView != null) return rootView;

        rootView = inflater.inflate(R.layout.fragment_module_webcontents, container, false);

        initAdapter();

        // Reset so that a subscriber's load passes an empty path, even if a value was stored
        // earlier.
        subscriptionImagePath = "";
        // The branch runs in the callback, so the detail request starts only after the
        // subscription check answers.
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

        //トラッキング処理
        TrackingManager.sharedInstance().track(String.format("プレゼント詳細/%d", req_present_id), "プレゼント詳細",
                new ArrayList<String>(Arrays.asList(String.valueOf(req_present_id))));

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
        Timber.d("onDestroy");
        super.onDestroy();

    }

    private void initAdapter() {
        Timber.d("initAdapter start this.mAdapter ::" + this.mAdapter);

        // The field is assigned only at the end of this method, so a non-null value means the
        // RecyclerView was already wired up.
        if(this.mAdapter != null) return;

        RecyclerView recyclerView = (RecyclerView)rootView.findViewById(R.id.webcontents_recyclerview);
        mGridLayoutManager = new GridLayoutManager(this.getContext(),SPAN_SIZE);
        recyclerView.setLayoutManager(mGridLayoutManager);

        PresentDetailRecyclerAdapter mAdapter = new PresentDetailRecyclerAdapter(this.getContext());
        recyclerView.setAdapter(mAdapter);
        // The id carries the kind of tapped section. Id 1 opens billing, 5 opens the photo viewer,
        // 8 posts an application, and the other ids only log.
        mAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // id はタップされたセクションの種別
                if (id == 1L) {
                    Timber.d("click ON_TAP_MRB_SECTION start :: ");

                    // The billing screen is pushed through the host activity's startMyFragment,
                    // like the completion screen.
                    InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("default");
                    GlobalNaviActivity activity = (GlobalNaviActivity) getActivity();
                    activity.startMyFragment(fragment);
                } else if (id == 2L) {
                    Timber.d("click ON_TAP_DATE_SECTION start position :: " + position);
                } else if (id == 3L) {
                    Timber.d("click ON_TAP_TITLE_SECTION start position :: " + position);
                } else if (id == 4L) {
                    Timber.d("click ON_TAP_TEXT_SECTION start position :: " + position);
                } else if (id == 5L) {
                    Timber.d("click ON_TAP_IMAGE_SECTION start position :: " + position);

                    Intent intent = new Intent(getActivity().getApplicationContext(), WebContentsDetailPhotoDisplayActivity.class);
                    // Inside initAdapter the local variable shadows the field, so the field is
                    // named explicitly; it is already set by the time a click arrives.
                    List<String> thumbnailPathList = PresentDetailFragment.this.mAdapter.getThumbnailPathList();
                    intent.putExtra(WebContentsDetailPhotoDisplayActivity.INTENT_IMAGE_URLS, thumbnailPathList.toArray(new String[0]));
                    // The tapped position is passed as the start index into the array of thumbnail
                    // paths, so the viewer opens on that image.
                    intent.putExtra(WebContentsDetailPhotoDisplayActivity.INTENT_THUMBNAIL_POSITION, position);
                    startActivityForResult(intent, 10001);
                    // Passing zero for both animations launches the viewer with no transition.
                    getActivity().overridePendingTransition(0, 0);
                } else if (id == 8L) {
                    // The click position is passed on unchanged, and applyPresentPost sends it as
                    // the request's present id.
                    Timber.d("click ON_TAP_BUTTON_SECTION start position :: " + position);

                    // ボタンが押された際のAPIコール処理
                    applyPresentPost(position);
                } else if (id == 9L) {
                    Timber.d("click ON_TAP_MISMATCH_SECTION start position :: " + position);
                }
            }
        });

        this.mAdapter = mAdapter;
    }

    private void getData() {
        // Skips the call while another request is running; the flag is shared with
        // applyPresentPost.
        if (isRequesting) return;

        isRequesting = true;

        GetPresentDetailRequestBean requestBean = new GetPresentDetailRequestBean();

        requestBean.setPresent_id(req_present_id);

        GetPresentDetailTask task = new GetPresentDetailTask();
        task.set_listener(new GetPresentDetailTaskListener() {
            @Override
            public void GetPresentDetailResponse(GetPresentDetailResponseBean responseBean) {
                // A missing adapter, response or data ends the request quietly: the flag is
                // cleared and the dialog hidden, with no message shown.
                if (mAdapter == null
                        || responseBean == null
                        || responseBean.getData() == null) {
                    isRequesting = false;
                    hideProgressDialog();
                    return;
                }
                // A null publish_flg counts as published. Only an explicit 0 shows the
                // delivery-end toast and, 200 ms later, triggers the activity's back handling to
                // leave this screen.
                if (responseBean.getData().getPublish_flg() != null && responseBean.getData().getPublish_flg() == 0) {
                    // 取得したデータのpublish_flgが0の場合
                    Toast.makeText(getContext(), getString(R.string.playlist_delivery_end_message), Toast.LENGTH_SHORT).show();
                    isRequesting = false;
                    hideProgressDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((GlobalNaviActivity)getActivity()).onBackPressed();
                        }
                    }, 200);
                    return;
                }

                // Uses whatever subscriptionImagePath holds at this point: empty for subscribers,
                // or the fetched path for others.
                mAdapter.setData(responseBean.getData(), subscriptionImagePath);
                mAdapter.notifyDataSetChanged();

                isRequesting = false;
                hideProgressDialog();

            }

            @Override
            public void GetPresentDetailException(Exception exception) {
                // showError is wrapped so that a failure while showing the error still lets the
                // flag and dialog be reset below.
                try {
                    Timber.e(exception, "GetPresentDetailException");
                    showError(exception);
                }catch(Exception e){
                    Timber.e(e, "GetPresentDetailException");
                }

                isRequesting = false;
                hideProgressDialog();
            }

            @Override
            public void GetPresentDetailMaintenance(BaseResponseBean response) {
                showMaintain(response);
                isRequesting = false;
                hideProgressDialog();
            }
        });

        task.execute(requestBean);

        // The dialog is shown after the task starts and is hidden again by each listener callback.
        showProgressDialog();
    }

    private void getSubScriptionImageData() {
        GetSubscriptionImageData getSubscriptionImageData = new GetSubscriptionImageData();

        // The path is stored before getData is called, so the detail is always rendered with it.
        getSubscriptionImageData.getData(9, new GetSubscriptionImageData.GetSubscriptionImageDataListener() {
            @Override
            public void onGetSubscriptionImageDataResult(String path) {
                subscriptionImagePath = path;
                getData();
            }
        });
    }

    private void applyPresentPost(int position) {
        // Shares the isRequesting guard with getData, so an application tap during a detail load
        // is ignored.
        if (isRequesting) return;

        isRequesting = true;

        PostPresentApplicantRequestBean requestBean = new PostPresentApplicantRequestBean();

        requestBean.setPresent_id(position);

        PostPresentApplicantTask task = new PostPresentApplicantTask();
        task.set_listener(new PostPresentApplicantTaskListener() {
            @Override
            public void PostPresentApplicantResponse(PostPresentApplicantResponseBean responseBean) {
                // A successful response must carry both head and data; otherwise the post ends
                // without notifying the user.
                if (responseBean == null
                        || responseBean.getData() == null
                        || responseBean.getHead() == null) {
                    isRequesting = false;
                    hideProgressDialog();
                    return;
                }

                Timber.d("responseBean.getHead() :: " + responseBean.getHead().getMessage());
                Timber.d("responseBean.getData() :: " + responseBean.getData());

                // A successful post is reported with an empty message, which
                // applyPresentPostResult never displays.
                applyPresentPostResult(true, "");

                isRequesting = false;
                hideProgressDialog();
            }

            @Override
            public void PostPresentApplicantException(Exception exception) {
                try {
                    Timber.d("exception :: " + exception.toString());

                    // Only an InvalidResponseBeanException whose head message matches the fixed
                    // already-applied text is treated as a normal, unsuccessful result. That text
                    // is then shown as a toast for internal thanks, while every other failure goes
                    // to showError.
                    if (exception instanceof InvalidResponseBeanException
                            && "申し込み済みです。".equals(((InvalidResponseBeanException)exception).getHeadMessage())) {
                        applyPresentPostResult(false, ((InvalidResponseBeanException)exception).getHeadMessage());
                    } else {
                        showError(exception);
                    }
                }catch(Exception e){
                    Timber.e(e, "PostPresentApplicantException");
                }

                isRequesting = false;
                hideProgressDialog();
            }

            @Override
            public void PostPresentApplicantMaintenance(BaseResponseBean response) {
                showMaintain(response);
                isRequesting = false;
                hideProgressDialog();
            }
        });

        task.execute(requestBean);

        showProgressDialog();
    }

    /**
     * Link type 1 runs the internal thanks flow, link type 2 opens the external URL, and any other
     * value does nothing. For example, link type 2 with isSuccess false still opens the link but
     * skips tracking and leaves the adapter unmarked; link type 1 with false and an empty message
     * shows nothing.
     */
    private void applyPresentPostResult(boolean isSuccess, String errorMessage) {

        final int EXTERNAL_LINK = 2;
        final int INTERNAL_THANK = 1;
        int link_type = mAdapter.getLinkType();

        if (link_type == INTERNAL_THANK) {
            // 内部サンクスの申込み処理を終了した時の処理
            if (isSuccess) {
                //トラッキング処理
                TrackingManager.sharedInstance().track(String.format("プレゼント応募/%d", req_present_id), "プレゼント応募", new ArrayList<String>(Arrays.asList(String.valueOf(req_present_id))));

                // The completion screen is pushed first, then the adapter is marked completed and
                // refreshed, so the cached list shows the applied state when the user returns.
                openCompletionScreen();

                mAdapter.applicationCompleted();
                mAdapter.notifyDataSetChanged();
            } else {
                // An empty message, as passed for success, produces no toast.
                if (errorMessage.length() > 0) {
                    Toast.makeText(getContext(), errorMessage,Toast.LENGTH_LONG).show();
                }
            }
        } else if (link_type == EXTERNAL_LINK) {
            // The link opens regardless of isSuccess; only the tracking and the completed mark
            // depend on it.
            openExternalLink();
            if (isSuccess) {
                //トラッキング処理
                TrackingManager.sharedInstance().track(String.format("プレゼント遷移/%d", req_present_id), "プレゼント遷移", new ArrayList<String>(Arrays.asList(String.valueOf(req_present_id))));

                mAdapter.applicationCompleted();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    private void openCompletionScreen() {
        // Combines a fixed title resource with the thanks text taken from the loaded detail in the
        // adapter.
        WebContentsCompletionScreenFragment fragment = WebContentsCompletionScreenFragment.createInstance(
                getString(R.string.webcontents_present_completion), mAdapter.getInternalThanksText()
        );
        GlobalNaviActivity activity = (GlobalNaviActivity)getActivity();
        activity.startMyFragment(fragment);
    }

    private void openExternalLink() {
        // Any exception from parsing the adapter's URL or starting the viewing activity, such as
        // when no app handles the intent, is only logged, so the user stays on this screen.
        try {
            Uri uri = Uri.parse(mAdapter.getExternalLinkUrl());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            Timber.d("openExternalLink e :: " + e);
        }
    }
}

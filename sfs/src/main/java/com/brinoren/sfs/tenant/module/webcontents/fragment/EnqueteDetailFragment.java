/*
 * Shows one survey's detail in a single-column RecyclerView, lets the user answer it, and posts
 * the answers. On first view creation it checks the subscription state. For non-subscribers it
 * first fetches a subscription image path. It then loads the detail through GetEnqueteDetailTask
 * and hands it to EnqueteDetailRecyclerAdapter, which holds the typed text, the selected choices
 * and the error flags. Item taps, keyed by the id the adapter reports, open the billing screen,
 * the photo viewer, the choice list or the profile flow, or run validation, JSON building and the
 * post. The isRequesting flag lets only one detail load or post run at a time, and a layout
 * listener hides the global navigation while the soft keyboard is up.
 */
package com.brinoren.sfs.tenant.module.webcontents.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinoren.sfs.libapi.bean.request.renewal.GetEnqueteDetailRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetSFSUserInfoV2RequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.PostEnqueteApplicantRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetEnqueteDetailResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetSFSUserInfoV2ResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.PostEnqueteApplicantResponseBean;
import com.brinoren.sfs.libapi.exception.InvalidResponseBeanException;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.GetEnqueteDetailTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.GetSFSUserInfoV2TaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.PostEnqueteApplicantTaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetEnqueteDetailTask;
import com.brinoren.sfs.libapi.task.renewal.GetSFSUserInfoV2Task;
import com.brinoren.sfs.libapi.task.renewal.PostEnqueteApplicantTask;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.inappbilling.api.SubscriptionStatusInAppTaskWrapper;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.mypage.activity.renewal.SetProfileActivity;
import com.brinoren.sfs.tenant.module.renewal.common.GetSubscriptionImageData;
import com.brinoren.sfs.tenant.module.webcontents.activity.SelectAnswerListActivity;
import com.brinoren.sfs.tenant.module.webcontents.activity.WebContentsDetailPhotoDisplayActivity;
import com.brinoren.sfs.tenant.module.webcontents.adapter.EnqueteDetailRecyclerAdapter;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 通常アンケート詳細画面表示処理クラス
 */
public class EnqueteDetailFragment extends BaseV4Fragment {

    public static String FRAGMENT_TAG = EnqueteDetailFragment.class.getSimpleName();

    /**
     * Bundle key for the survey id; it is prefixed with the full class name so it differs from
     * keys built by other classes.
     */
    public final static String ARG_PARAM_REQ_ENQUETE_ID = EnqueteDetailFragment.class.getName() + ".req_enquete_id";  // アンケートID

    public final int ACTIVE_GLOBAL_NAVI_BUTTON_ID = R.id.contents_button_layout;

    /**
     * Survey id read from the arguments; it is -1 when the arguments lack the key and stays 0 when
     * there are no arguments at all.
     */
    private int req_enquete_id;
    private EnqueteDetailRecyclerAdapter mAdapter;
    /**
     * Request codes for startActivityForResult: 3005 is the profile screen, whose OK result
     * reloads the detail, and 3006 is the choice list, whose OK result stores the chosen answers.
     */
    private final int RESULT_ENQUETE_DETAIL = 3005;
    private final int RESULT_SELECT_ANSWER_LIST = 3006;

    /**
     * Inflated view kept across onDestroyView and onCreateView, so a returning fragment reuses its
     * adapter and data instead of reloading.
     */
    private View rootView = null;
    /**
     * Guard shared by getData and applyEnquetePost; it is set before a task starts and cleared in
     * every callback branch, so a second call made while one request is out is ignored.
     */
    private boolean isRequesting = false;

    private GridLayoutManager mGridLayoutManager = null;
    private final int SPAN_SIZE = 1;

    /**
     * Keyboard watcher; onDestroyView nulls it, so the next onCreateView builds and registers a
     * new one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = null;
    /**
     * Image path passed to the adapter with the detail; it stays empty for subscribers and is
     * filled by getSubScriptionImageData for others before the detail load.
     */
    private String subscriptionImagePath = "";
    /**
     * True while the layout listener judges the keyboard open; the touch and button handlers read
     * it to decide whether to hide the keyboard.
     */
    private boolean keyboardShow = false;

    /**
     * Builds the fragment with the survey id in its arguments; onCreate reads it back under
     * ARG_PARAM_REQ_ENQUETE_ID.
     */
    public static EnqueteDetailFragment createInstance(int enquete_id) {
        EnqueteDetailFragment myFragment = new EnqueteDetailFragment();
        Bundle arg = new Bundle();
        arg.putInt(ARG_PARAM_REQ_ENQUETE_ID, enquete_id);
        myFragment.setArguments(arg);
        return myFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            req_enquete_id = getArguments().getInt(ARG_PARAM_REQ_ENQUETE_ID, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // アクションバーを表示
        setHasOptionsMenu(true);
        // The host must be a GlobalNaviActivity; this cast and the ones in the callbacks below
        // fail otherwise.
        final GlobalNaviActivity parentActivity = (GlobalNaviActivity) getActivity();
        CompatActionBarHelper.setDefaultNoIndicator(parentActivity);

        // アクションバーのタイトル
        final int COL_HTEXT_N = ContextCompat.getColor(parentActivity.getApplicationContext(), R.color.COL_HTEXT_N);
        CompatActionBarHelper.setTitle(parentActivity, getString(R.string.webcontents_enquete_detail), COL_HTEXT_N);

        // When the fragment returns from the back stack, its cached view is handed back as is.
        // Only the keyboard listener that onDestroyView dropped is re-added, so no new load or
        // tracking call happens.
        if (rootView != null) {
            if(mOnGlobalLayoutListener == null) {
                makeOnGlobalLayoutListener();
                rootView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
            }
            return rootView;
        }

        rootView = inflater.inflate(R.layout.fragment_module_webcontents, container, false);

        // キーボード ADJUST_RESIZE
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        makeOnGlobalLayoutListener();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);

        // Adapter 準備
        initAdapter();
        // Reset so a subscriber's detail is shown with an empty image path; for non-subscribers
        // the path is fetched first and getData runs from that callback.
        subscriptionImagePath = "";
        getSubscriptionData(new OnSubscriptionResponseListener(){
            public void onResponse(boolean isSubscription){
                if(isSubscription){
                    getData();
                }else
                {
                    // メンバーズ
                    getSubScriptionImageData();
                }
            }
        });

        // トラッキング
        String track = String.format("アンケート詳細/%d", req_enquete_id);
        // For id 42 this records the screen "アンケート詳細/42" with "42" as its single extra value.
        TrackingManager.sharedInstance().track(track, "アンケート詳細", new ArrayList<String>(Arrays.asList(String.valueOf(req_enquete_id))));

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
        // Removes the keyboard listener and drops the reference; the cached rootView stays, and
        // onCreateView registers a fresh listener when the fragment comes back.
        if (rootView != null) {
            // Before Jelly Bean the same removal is only available under the name
            // removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
            }else {
                getActivity().getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(mOnGlobalLayoutListener);
            }
            mOnGlobalLayoutListener = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the keyboard listener once; a later call while one exists does nothing.
     */
    private void makeOnGlobalLayoutListener()
    {
        if(mOnGlobalLayoutListener == null){
            mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                // Reused rectangle that receives the visible frame on each layout pass.
                private final Rect r = new Rect();
                // Height seen on the previous pass; it is -1 until the first pass, which only
                // records a height and compares nothing.
                private int bkHeight = -1;
                public void onGlobalLayout() {
                    getView().getWindowVisibleDisplayFrame(r);
                    if(bkHeight != -1) {
                        // Positive when the visible area shrank and negative when it grew; for
                        // example, 1800 before and 1000 now gives 800.
                        int diff = bkHeight - r.height();
                        if (diff > 0) {
                            // A shrink larger than 350 is taken as the keyboard opening:
                            // navigation is hidden and keyboardShow is set. Going from 1800 to
                            // 1000 gives a difference of 800 and takes this branch.
                            if(Math.abs(diff) > 350) {
                                ((GlobalNaviActivity) getActivity()).setNavigationShow(false);
                                keyboardShow = true;
                            }else {
                                // A smaller shrink while the keyboard is up keeps the navigation
                                // hidden and leaves the flag unchanged.
                                if(keyboardShow) {
                                    ((GlobalNaviActivity) getActivity()).setNavigationShow(false);
                                }
                            }
                        } else if (diff < 0) {
                            // A growth larger than 350, such as 1000 back to 1800, is taken as the
                            // keyboard closing, so navigation is shown again and the flag is
                            // cleared.
                            if(Math.abs(diff) > 350) {
                                ((GlobalNaviActivity) getActivity()).setNavigationShow(true);
                                keyboardShow = false;
                            }else {
                                // A smaller growth while the keyboard is up still keeps the
                                // navigation hidden.
                                if(keyboardShow) {
                                    ((GlobalNaviActivity) getActivity()).setNavigationShow(false);
                                }
                            }
                        }
                    }
                    // Stored on every pass, even when diff is zero, so each comparison is against
                    // the immediately preceding layout.
                    bkHeight = r.height();
                }
            };
        }
    }

    /**
     * 初期化
     */
    private void initAdapter() {
        // Runs once per fragment; the adapter lives on together with the cached rootView.
        if (mAdapter != null) return;

        final RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.webcontents_recyclerview);
        // A span count of 1 makes the grid a single-column list.
        mGridLayoutManager = new GridLayoutManager(getContext(), SPAN_SIZE);
        recyclerView.setLayoutManager(mGridLayoutManager);

        EnqueteDetailRecyclerAdapter adapter = new EnqueteDetailRecyclerAdapter(getContext());
        recyclerView.setAdapter(adapter);

        // Touching the list while the keyboard is judged open hides it; returning false leaves the
        // event to the list's own scrolling and item handling.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if(keyboardShow) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                return false;
            }
        });

        // id はタップされたセクションの種別
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // id 1 opens the in-app billing screen with "default"; ids 2, 3 and 4 only log,
                // and id 7 has no branch, so it does nothing.
                if (id == 1L) {
                    Timber.d("click ON_TAP_MRB_SECTION start :: ");
                    InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("default");
                    ((GlobalNaviActivity) getActivity()).startMyFragment(fragment);

                } else if (id == 2L) {
                    Timber.d("click ON_TAP_DATE_SECTION start position :: " + position);

                } else if (id == 3L) {
                    Timber.d("click ON_TAP_TITLE_SECTION start position :: " + position);

                } else if (id == 4L) {
                    Timber.d("click ON_TAP_TEXT_SECTION start position :: " + position);

                } else if (id == 5L) {
                    Timber.d("click ON_TAP_IMAGE_SECTION start position :: " + position);

                    // Opens the photo viewer with every thumbnail path from the adapter, starting
                    // at the tapped position. Request code 10001 has no branch in
                    // onActivityResult, so its result is ignored.
                    Intent intent = new Intent(getActivity().getApplicationContext(), WebContentsDetailPhotoDisplayActivity.class);
                    List<String> imgList = mAdapter.getThumbnailPathList();
                    String[] urls = imgList.toArray(new String[0]);
                    intent.putExtra(WebContentsDetailPhotoDisplayActivity.INTENT_IMAGE_URLS , urls);
                    intent.putExtra(WebContentsDetailPhotoDisplayActivity.INTENT_THUMBNAIL_POSITION , position);
                    startActivityForResult(intent, 10001);
                    // Zero animation ids start the viewer with no transition.
                    getActivity().overridePendingTransition(0, 0);

                } else if (id == 6L) {
                    Timber.d("click ON_TAP_ENQUETE_SECTION start position :: " + position);
                    // The tapped position is used directly as an index into the form items, so
                    // question rows' positions must match their array indexes.
                    GetEnqueteDetailResponseBean.enquete_form_items enqueteDetailResponseBeanData = mAdapter.getEnqueteDetailResponseBeanData().getEnquete_form_items()[position];
                    // Only choice questions, type 1 or 2, open the list; a tap on any other type
                    // does nothing here.
                    if(enqueteDetailResponseBeanData.getType() == 1
                            || enqueteDetailResponseBeanData.getType() == 2) {
                        // リスト
                        Intent intent = new Intent(getContext(), SelectAnswerListActivity.class);
                        intent.putExtra(SelectAnswerListActivity.INTENT_ENQUETE_PRIORITY, enqueteDetailResponseBeanData.getPriority());
                        intent.putExtra(SelectAnswerListActivity.INTENT_SELECT_ANSWER_TYPE, enqueteDetailResponseBeanData.getType());    // 0:テキスト、1:リスト選択、2:チェックリスト選択
                        intent.putExtra(SelectAnswerListActivity.INTENT_ANSWER_LIST, enqueteDetailResponseBeanData.getAnswer());

                        // The activity receives the answers already chosen for this priority, or
                        // an empty list when none are stored; either way the selected-list extra
                        // is set.
                        HashMap<Integer, ArrayList<String>> hashMap = mAdapter.getEnqueteSelectedData();
                        if(hashMap.containsKey(enqueteDetailResponseBeanData.getPriority())){
                            ArrayList<String> selectedList = hashMap.get(enqueteDetailResponseBeanData.getPriority());
                            intent.putStringArrayListExtra(SelectAnswerListActivity.INTENT_SELECTED_LIST, selectedList);
                        }else{
                            ArrayList<String> selectedList = new ArrayList<>(0);
                            intent.putStringArrayListExtra(SelectAnswerListActivity.INTENT_SELECTED_LIST, selectedList);
                        }
                        // The result comes back in onActivityResult, which stores the returned
                        // list under the returned priority.
                        startActivityForResult(intent, RESULT_SELECT_ANSWER_LIST);
                    }

                } else if (id == 8L) {
                    Timber.d("click ON_TAP_BUTTON_SECTION start position :: " + position);
                    // The keyboard is closed before validation when the layout listener judged it
                    // open.
                    if(keyboardShow) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    applyEnquetePostDataCheck(position);

                } else if (id == 9L) {
                    Timber.d("click ON_TAP_MISMATCH_SECTION start position :: " + position);
                    // Starts the membership lookup that can lead to the profile screen; an OK
                    // result from that screen reloads the detail.
                    getMembershipID();
                }
            }
        });

        // Assigned after the listeners are attached; the listeners read mAdapter only when tapped,
        // and by then it is set.
        mAdapter = adapter;
    }

    /**
     * 情報取得要求.
     */
    private void getData() {
        // A call made while a load or post is in flight returns at once, so a reload requested
        // during a post is dropped.
        if(isRequesting){
            return;
        }
        isRequesting = true;

        // リクエストボディ
        GetEnqueteDetailRequestBean params = new GetEnqueteDetailRequestBean();
        params.setEnquete_id(req_enquete_id);

        // タスク生成
        GetEnqueteDetailTask task = new GetEnqueteDetailTask();

        task.set_listener(new GetEnqueteDetailTaskListener() {
            @Override
            public void GetEnqueteDetailResponse(final GetEnqueteDetailResponseBean bean) {
                if(bean != null && bean.getData() != null) {
                    // A missing publish flag counts as published; only an explicit 0 ends the
                    // screen.
                    int publish_flg = 1;
                    if(bean.getData().getPublish_flg() != null){
                        publish_flg = bean.getData().getPublish_flg();
                    }
                    // Unpublished survey: a toast is shown and the guard and dialog are cleared.
                    // The host's back action runs 200 ms later, and the adapter is left without
                    // data.
                    if(publish_flg == 0){
                        Toast.makeText(getContext(), getString(R.string.playlist_delivery_end_message), Toast.LENGTH_SHORT).show();
                        isRequesting = false;
                        hideProgressDialog();

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable(){
                            @Override
                            public void run() {
                                ((GlobalNaviActivity) getActivity()).onBackPressed();
                            }
                        }, 200);
                        return;
                    }

                    // The image path given here is whatever was set before getData was called;
                    // this load does not refresh it.
                    mAdapter.setData(bean.getData(), subscriptionImagePath);
                    mAdapter.notifyDataSetChanged();
                    isRequesting = false;
                    hideProgressDialog();
                }else{
                    isRequesting = false;
                    hideProgressDialog();
                }
            }

            @Override
            public void GetEnqueteDetailException(final Exception e) {
                // showError is wrapped so that a failure inside it still lets the guard and dialog
                // be reset below.
                try {
                    Timber.e(e, "GetEnqueteDetailException");
                    showError(e);
                } catch (Exception e2) {
                    Timber.e(e2, "GetEnqueteDetailException");
                }
                isRequesting = false;
                hideProgressDialog();
            }

            @Override
            public void GetEnqueteDetailMaintenance(BaseResponseBean base) {
                showMaintain(base);
                isRequesting = false;
                hideProgressDialog();
            }
        });

        // タスク実行
        GetEnqueteDetailRequestBean[] paramsArray = {params};
        // Tasks that are AsyncTasks run through the instrumentation helper, which wraps the
        // execute call; other tasks are executed directly.
        if (!(task instanceof AsyncTask)) {
            task.execute(paramsArray);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, paramsArray);
        }

        // The dialog is shown after execute, and every listener branch above hides it again.
        showProgressDialog();
    }

    /**
     * Requests the image path with argument 10 and starts the detail load once it arrives, so the
     * detail request waits for this result.
     */
    private void getSubScriptionImageData(){
        GetSubscriptionImageData getSubscriptionImageData = new GetSubscriptionImageData();
        getSubscriptionImageData.getData(10, new GetSubscriptionImageData.GetSubscriptionImageDataListener() {
            @Override
            public void onGetSubscriptionImageDataResult(String imagePath) {
                subscriptionImagePath = imagePath;
                getData();
            }
        });
    }

    /**
     * Validates all answers, builds the JSON body and posts it; the enquete_id argument goes
     * straight into the post request.
     */
    private void applyEnquetePostDataCheck(int enquete_id){
        Timber.d("applyEnquetePostDataCheck start enquete_id :: " + enquete_id);

        GetEnqueteDetailResponseBean.enquete_form_items[] enqueteFormItems = mAdapter.getEnqueteDetailResponseBeanData().getEnquete_form_items();
        Timber.d("applyEnquetePostDataCheck enqueteFormItems.length :: " + enqueteFormItems.length);

        // Filled by errorCheck with one string per answered item, keyed by priority.
        HashMap<Integer, String> answerMap = new HashMap<>(0);
        // チェック
        if(errorCheck(enqueteFormItems, answerMap) == false){
            Timber.d("applyEnquetePostDataCheck enquete_id :: " + enquete_id + " errorChek error :: ");
            Toast.makeText(getContext(), "必須項目が入力されていません", Toast.LENGTH_SHORT).show();

            return;
        }

        // The sizes differ when a non-required item has a type other than 0, 1 or 2 and gets no
        // entry, or when two items share a priority. In that case nothing is posted and no message
        // appears.
        if(enqueteFormItems.length != answerMap.size()){
            return;
        }
        Timber.d("applyEnquetePostDataCheck enquete_id :: " + enquete_id + " send Data start answerMap :: " + answerMap);
        String postData = makePostDataForJsonString(enqueteFormItems, answerMap);
        applyEnquetePost(enquete_id, postData);
    }

    /**
     * Returns false if any required item lacks an answer; as it goes, it fills answerMap and sets
     * each item's error flag in the adapter.
     */
    private boolean errorCheck(GetEnqueteDetailResponseBean.enquete_form_items[] enqueteFormItems, HashMap<Integer, String> answerMap){
        boolean isErrorCheck = true;
        for(int loop=0; loop<enqueteFormItems.length; loop++){
            // Required items need a non-empty answer; for example, a required text item holding ""
            // is not added to answerMap and is flagged.
            if(enqueteFormItems[loop].getRequired() == 1){
                boolean no_error = false;

                // Type 0 is free text and types 1 and 2 are choice types; any other type on a
                // required item is an error.
                if(enqueteFormItems[loop].getType() == 0){
                    // テキストタイプ
                    HashMap<Integer, String> enqueteTextData = mAdapter.getEnqueteTextData();
                    // The adapter keeps text answers keyed by priority, so an item the user never
                    // typed into has no key and counts as missing.
                    if(enqueteTextData != null && enqueteTextData.containsKey(enqueteFormItems[loop].getPriority())){
                        String answer = enqueteTextData.get(enqueteFormItems[loop].getPriority());
                        int answerLen = answer.length();
                        if(answerLen > 0){
                            no_error = true;
                        }else{
                            no_error = false;
                        }
                        if(no_error == false){
                            isErrorCheck = false;
                        }else{
                            // OK
                            answerMap.put(enqueteFormItems[loop].getPriority(), answer);
                        }
                    }else{
                        // エラー
                        isErrorCheck = false;
                    }
                }else if(enqueteFormItems[loop].getType() == 1 || enqueteFormItems[loop].getType() == 2){
                    // リスト選択・チェックリスト選択タイプ
                    HashMap<Integer, ArrayList<String>> enqueteSelectedData = mAdapter.getEnqueteSelectedData();
                    if(enqueteSelectedData.containsKey(enqueteFormItems[loop].getPriority())){
                        ArrayList<String> selectedList = enqueteSelectedData.get(enqueteFormItems[loop].getPriority());
                        // Choices are joined with newlines, so ["A", "B"] becomes "A\nB"; an empty
                        // or null list yields "", and the item is treated as missing.
                        StringBuffer stringBuffer = new StringBuffer(0);
                        if(selectedList != null){
                            for(String data : selectedList){
                                if(stringBuffer.length() > 0){
                                    stringBuffer.append("\n");
                                }
                                stringBuffer.append(data);
                            }
                        }
                        if(stringBuffer.length() > 0){
                            no_error = true;
                        }else{
                            no_error = false;
                        }
                        if(no_error == false){
                            isErrorCheck = false;
                        }else{
                            // OK
                            answerMap.put(enqueteFormItems[loop].getPriority(), stringBuffer.toString());
                        }
                    }else{
                        // エラー
                        isErrorCheck = false;
                    }
                }else{
                    // エラー
                    isErrorCheck = false;
                }
                // The stored flag is the inverse of no_error, so it is true when this required
                // item failed; the next check clears it once the answer is valid.
                mAdapter.setEnqueteErrorData(enqueteFormItems[loop].getPriority(), !no_error);
            }else{
                // Optional items of types 0, 1 and 2 always get an entry, using "" when nothing
                // was given, so they are still sent in the post.
                if(enqueteFormItems[loop].getType() == 0){
                    HashMap<Integer, String> enqueteTextData = mAdapter.getEnqueteTextData();
                    Timber.d("enqueteFormItems["+loop+"].getType() == " + "0 :: " + enqueteTextData);
                    if(enqueteTextData.containsKey(enqueteFormItems[loop].getPriority())){
                        String answer = enqueteTextData.get(enqueteFormItems[loop].getPriority());
                        answerMap.put(enqueteFormItems[loop].getPriority(), answer);
                    }else{
                        answerMap.put(enqueteFormItems[loop].getPriority(), "");
                    }
                }else if(enqueteFormItems[loop].getType() == 1 || enqueteFormItems[loop].getType() == 2){
                    HashMap<Integer, ArrayList<String>> enqueteSelectedData = mAdapter.getEnqueteSelectedData();
                    Timber.d("enqueteFormItems["+loop+"].getType() == " + enqueteFormItems[loop].getType() + " :: " + enqueteSelectedData);
                    if(enqueteSelectedData.containsKey(enqueteFormItems[loop].getPriority())){
                        ArrayList<String> list = enqueteSelectedData.get(enqueteFormItems[loop].getPriority());
                        StringBuffer stringBuffer = new StringBuffer(0);
                        if(list != null){
                            for(String selectedData: list){
                                if(stringBuffer.length() > 0){
                                    stringBuffer.append("\n");
                                }
                                stringBuffer.append(selectedData);
                            }
                        }
                        answerMap.put(enqueteFormItems[loop].getPriority(), stringBuffer.toString());
                    }else{
                        answerMap.put(enqueteFormItems[loop].getPriority(), "");
                    }
                }
                // Optional items never carry an error flag, which clears any flag left from an
                // earlier check.
                mAdapter.setEnqueteErrorData(enqueteFormItems[loop].getPriority(), false);
            }
        }
        // A single redraw after the loop shows every flag changed in this pass.
        mAdapter.notifyDataSetChanged();
        return isErrorCheck;
    }

    /**
     * Builds a JSON array with one object per item that has an answer in answerMap, holding
     * "priority", "question" and an "answer" array; a null map gives "".
     */
    public String makePostDataForJsonString(GetEnqueteDetailResponseBean.enquete_form_items[] enqueteFormItems, HashMap<Integer, String> answerMap){
        if(answerMap == null){
            return "";
        }
        String ret = "";
        try {
            JSONArray jsonPost = new JSONArray();
            for(int enquete_cnt = 0; enquete_cnt < enqueteFormItems.length; enquete_cnt++){
                // Items with no entry are skipped; after a passing check, errorCheck has given
                // every item of type 0, 1 or 2 an entry, so all such items appear.
                String answer = answerMap.get(enqueteFormItems[enquete_cnt].getPriority());
                if(answer != null){
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("priority", enqueteFormItems[enquete_cnt].getPriority());
                    jsonObject.put("question", enqueteFormItems[enquete_cnt].getQuestion());
                    JSONArray jsonArray = null;
                    // Text and single-choice answers become a one-element array holding the whole
                    // string.
                    if(enqueteFormItems[enquete_cnt].getType() == 0){
                        // textタイプ(0)
                        jsonArray = new JSONArray();
                        jsonArray.put(answer);
                        jsonObject.put("answer", jsonArray);
                    }else if(enqueteFormItems[enquete_cnt].getType() == 1){
                        // リスト選択(1)
                        jsonArray = new JSONArray();
                        jsonArray.put(answer);
                        jsonObject.put("answer", jsonArray);
                    }else if(enqueteFormItems[enquete_cnt].getType() == 2){
                        // チェックリスト選択(2)
                        Timber.d("check ret :: " + answer);
                        // Checklist answers are split back on the newline errorCheck used to join
                        // them. The -1 limit keeps empty parts, so "A\nB" gives ["A","B"] and ""
                        // gives [""].
                        String[] strings = answer.split("\n", -1);
                        JSONArray jsonArray1 = new JSONArray();
                        for(int i=0; i<strings.length; i++){
                            jsonArray1.put(strings[i]);
                        }
                        Timber.d("jsonArray1.length() :: " + jsonArray1.length());
                        jsonObject.put("answer", jsonArray1);
                    }
                    // An item whose type is none of 0, 1 or 2 is still added, with priority and
                    // question but no answer field.
                    jsonPost.put(jsonObject);
                }

            }
            // The array is serialized through the instrumentation helper.
            if (jsonPost instanceof JSONArray) {
                ret = JSONArrayInstrumentation.toString((JSONArray)jsonPost);
            } else {
                ret = jsonPost.toString();
            }
        } catch (Exception e) {
            // On any exception the error is logged and "" is returned, because ret is assigned
            // only after the whole array is built.
            Timber.d("makePostDataForJsonString error :: " + e);
        }
        return ret;
    }

    /**
     * Posts the JSON answers; it shares the isRequesting guard with getData, so a tap while a load
     * or post is running is ignored.
     */
    private void applyEnquetePost(int enquete_id, String answer){
        if(isRequesting){
            return;
        }
        isRequesting = true;

        // リクエストボディ
        PostEnqueteApplicantRequestBean params = new PostEnqueteApplicantRequestBean();
        params.setEnquete_id(enquete_id);
        params.setEnquete_posted(answer);

        // タスク生成
        PostEnqueteApplicantTask task = new PostEnqueteApplicantTask();

        task.set_listener(new PostEnqueteApplicantTaskListener() {
            @Override
            public void PostEnqueteApplicantResponse(final PostEnqueteApplicantResponseBean bean) {
                // Success needs both data and head; anything else ends the request silently, with
                // no toast or retry.
                if(bean != null && bean.getData() != null && bean.getHead() != null) {
                    applyEnquetePostResult(true, "");
                    isRequesting = false;
                    hideProgressDialog();
                }else{
                    isRequesting = false;
                    hideProgressDialog();
                }
            }

            @Override
            public void PostEnqueteApplicantException(final Exception e) {
                try {
                    Timber.d("PostEnqueteApplicantException :: " + e.toString());
                    // Only InvalidResponseBeanException carries a head message. Any other
                    // exception, or a null message, goes to the generic error screen.
                    String msg = (e instanceof InvalidResponseBeanException) ? ((InvalidResponseBeanException)e).getHeadMessage() : null;
                    // Only this exact head message is shown as a toast through
                    // applyEnquetePostResult; any other message or exception goes to showError.
                    String apply = "申し込み済みです。";
                    if(apply.equals(msg)) {
                        applyEnquetePostResult(false, ((InvalidResponseBeanException) e).getHeadMessage());
                    }else{
                        showError(e);
                    }
                } catch (Exception e2) {
                    Timber.e(e2, "PostEnqueteApplicantException");
                }
                isRequesting = false;
                hideProgressDialog();
            }

            @Override
            public void PostEnqueteApplicantMaintenance(BaseResponseBean base) {
                // Maintenance responses go to showMaintain and clear the guard like the other
                // branches.
                showMaintain(base);
                isRequesting = false;
                hideProgressDialog();
            }
        });

        // タスク実行
        PostEnqueteApplicantRequestBean[] paramsArray = {params};
        if (!(task instanceof AsyncTask)) {
            task.execute(paramsArray);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, paramsArray);
        }

        showProgressDialog();
    }

    /**
     * On success it records the application and opens the completion screen; on failure it shows
     * the message as a long toast unless it is empty. message must not be null, because length()
     * is called on it.
     */
    private void applyEnquetePostResult(boolean retCode, String message){
        if(retCode){
            // トラッキング
            String track = String.format("アンケート応募/%d", req_enquete_id);
            TrackingManager.sharedInstance().track(track, "アンケート応募", new ArrayList<String>(Arrays.asList(String.valueOf(req_enquete_id))));

            // 完了画面へ
            openCompletionScreen();
        }else{
            if(message.length() > 0) {
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    private void openCompletionScreen(){
        // The thanks text comes from the loaded detail, so this needs the data getData stored in
        // the adapter.
        WebContentsCompletionScreenFragment fragment = WebContentsCompletionScreenFragment.createInstance(getString(R.string.webcontents_enquete_completion), mAdapter.getEnqueteDetailResponseBeanData().getInternal_thanks_text());
        ((GlobalNaviActivity) getActivity()).startMyFragment(fragment);
        // The adapter is marked complete after the completion fragment has been started.
        completeEnquete();
    }

    private void completeEnquete(){
        if(mAdapter != null){
            mAdapter.completeEnquete();
        }
    }

    /**
     * メンバーシップ番号取得処理
     */
    private void getMembershipID() {

        // The helper requires progress callbacks, but both do nothing here.
        SubscriptionStatusInAppTaskWrapper.ProgressListener callback = new SubscriptionStatusInAppTaskWrapper.ProgressListener() {
            @Override
            public void onCheckSubscriptionStarted() {
            }
            @Override
            public void onCheckSubscriptionFinished() {
            }
        };
        // apiパラメータを生成し、リクエストを送る
        RequestHelper.checkSubscriptionStatusInAppRequestBean(getContext(),
                new SubscriptionStatusInAppTaskListener() {
                    @Override
                    public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean bean) {
                        try {
                            // -1 means there is no usable number. It is replaced only when mbtc is
                            // non-zero and a membership number is present, and only then does the
                            // profile screen open.
                            int membership_number = -1;
                            SubscriptionStatusInAppResponseBean.DataAttr data = bean.getData();
                            if (data != null) {
                                // A null mbtc counts as 0, so no profile screen opens.
                                int mbtc = 0;
                                int intValue = 0;
                                if(data.getMbtc() != null){
                                    mbtc = data.getMbtc();
                                }
                                if (mbtc != 0 && data.getMbtc_membership_number() != null) {
                                    intValue = data.getMbtc_membership_number();
                                    membership_number = intValue;
                                }
                            }
                            if(membership_number != -1){
                                // プロフィール設定画面表示
                                viewSetProfileActivity(membership_number);
                            }
                        } catch (Exception e) {
                            // Any failure while reading the response, including a null bean, is
                            // logged and nothing opens.
                            Timber.e(e, "subscriptionStatusInAppOnResponse");
                        }
                    }

                    @Override
                    public void subscriptionStatusInAppOnException(Exception exception) {
                        // Errors and maintenance during the lookup are only logged, and the user
                        // sees no message.
                        Timber.e(exception, "subscriptionStatusInAppOnException");
                    }
                    @Override
                    public void subscriptionStatusInAppOnMentenance(BaseResponseBean bean) {
                        Timber.d("subscriptionStatusInAppOnMentenance");
                    }
                }, callback);
    }

    /**
     * プロフィール設定画面を表示します。
     * @param membershipNumber      メンバーシップNo
     */
    private void viewSetProfileActivity(int membershipNumber){

        // apiパラメータを生成し、リクエストを送る
        GetSFSUserInfoV2RequestBean bean = new GetSFSUserInfoV2RequestBean();
        // Looks up the user by membership number, then opens SetProfileActivity with the
        // serialized user data.
        bean.setMembership_number(membershipNumber);
        // Flagment側で、API処理を完了させる
        GetSFSUserInfoV2Task task = new GetSFSUserInfoV2Task();
        task.set_listener(new GetSFSUserInfoV2TaskListener() {
            @Override
            public void GetSFSUserInfoV2OnResponse(GetSFSUserInfoV2ResponseBean bean) {
                try {
                    if(bean != null && bean.getData() != null) {
                        // RenewalUtil.serialize turns the data into the string extra passed under
                        // "edit_profile_memberinfo".
                        GetSFSUserInfoV2ResponseBean.DataAttr data = (GetSFSUserInfoV2ResponseBean.DataAttr) bean.getData();
                        Intent intent = new Intent(getActivity().getApplicationContext(), SetProfileActivity.class);
                        intent.putExtra("edit_profile_memberinfo", RenewalUtil.serialize(data));
                        // Started with RESULT_ENQUETE_DETAIL, so an OK result reloads the survey
                        // detail in onActivityResult.
                        startActivityForResult(intent, RESULT_ENQUETE_DETAIL);
                    }
                } catch (Exception e) {
                    Timber.e(e, "GetSFSUserInfoV2OnResponse");
                }
            }

            @Override
            public void GetSFSUserInfoV2OnException(Exception exception) {
                Timber.e(exception, "GetSFSUserInfoV2OnException");
            }

            @Override
            public void GetSFSUserInfoV2OnMaintenance(BaseResponseBean bean) {
                Timber.d("GetSFSUserInfoV2OnMaintenance");
            }
        });
        GetSFSUserInfoV2RequestBean[] beans = {bean};
        if (!(task instanceof AsyncTask)) {
            task.execute(beans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, beans);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("onActivityResult: requestCode=%d, resultCode=%d, data=%s", requestCode, resultCode, data);
        // An OK result from the profile screen triggers getData, which is skipped if another
        // request is already running.
        if(requestCode == RESULT_ENQUETE_DETAIL){
            if (resultCode == Activity.RESULT_OK) {
                getData();
            }
        }else if(requestCode == RESULT_SELECT_ANSWER_LIST){
            if (resultCode == Activity.RESULT_OK) {
                // The list activity returns the chosen answers and the priority it was given; the
                // adapter stores the list under that priority, or under -1 if the extra is
                // missing.
                ArrayList<String> selectedList = data.getStringArrayListExtra(SelectAnswerListActivity.INTENT_SELECTED_LIST);
                int enqueteID = data.getIntExtra(SelectAnswerListActivity.INTENT_ENQUETE_PRIORITY, -1);
                mAdapter.setEnqueteData(enqueteID, selectedList);
            }
        }
    }
}

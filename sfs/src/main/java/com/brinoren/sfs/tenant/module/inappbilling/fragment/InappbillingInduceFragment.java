/*
 * Shows a prompt that leads the user into buying a subscription, in one of two modes set by the
 * embeded field. Embedded, it inflates a layout with a message chosen by the display id and a
 * button that starts the purchase flow. Otherwise it shows an empty view, fetches the subscription
 * status and product ids from the server, stores the first two ids, starts the billing module and,
 * if the billing check succeeds, begins the purchase flow at once. Both paths end in
 * navigatePurchased, which needs inappbillingModule set first.
 */
package com.brinoren.sfs.tenant.module.inappbilling.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.libapi.bean.request.annual.GetSubscriptionStatusNewRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.annual.GetSubscriptionStatusNewResponseBean;
import com.brinoren.sfs.libapi.task.annual.GetSubscriptionStatusNewTask;
import com.brinoren.sfs.libapi.task.listener.anuual.GetSubscriptionStatusNewTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.inappbilling.lib.BillingClientLifecycle;

import timber.log.Timber;

public class InappbillingInduceFragment extends BaseV4Fragment {

    /**
     * Not final, so other code can reassign it; it holds the simple class name, for use as a tag
     * when this fragment is added.
     */
    public    static String FRAGMENT_TAG = InappbillingInduceFragment.class.getSimpleName();
    /**
     * Each INDUCE_DISP_ID_* value is matched by getInappbillingText to choose the message text; an
     * id not listed here gives an empty message.
     */
    public static final String INDUCE_DISP_ID_DEFAULT = "default";					// デフォルトメッセージ
    public static final String INDUCE_DISP_ID_VIEWFEED = "viewfeed";				// フィードを表示
    public static final String INDUCE_DISP_ID_VIEWFOLLOW = "viewfollow";           	// フォローリストを表示
    public static final String INDUCE_DISP_ID_VIEWCONTENTS = "viewcontents";       	// 配信コンテンツを閲覧
    public static final String INDUCE_DISP_ID_VIEWUSER = "viewuser";            	// 他ユーザーのユーザーページ（下層タブ）へ移動
    public static final String INDUCE_DISP_ID_FOLLOWUSER = "followuser";           	// フォローしていないユーザーのユーザーページ（下層タブ）のフォローボタン押下
    public static final String INDUCE_DISP_ID_TOGGLETAG = "toggletag";           	// タグが表示されているときのタグ部分押下
    public static final String INDUCE_DISP_ID_POSTFEED = "postfeed";           		// ユーザーページのPostピンを押下
    public static final String INDUCE_DISP_ID_FEEDPOST = "feedpost";           		// フィード内のPostカードをクリック
    public static final String INDUCE_DISP_ID_POSTCOLLECTION = "postcollection";  	// コレクションでコンテンツを保存をクリック
    /**
     * Both argument keys start with the fully qualified class name, so they cannot clash with
     * other keys in the same Bundle.
     */
    public static final String ARG_PARAM_DISP_ID = InappbillingInduceFragment.class.getName() + ".disp_id";
    public static final String ARG_PARAM_PURCHASE_SUCCEEDED_REFRESH = InappbillingInduceFragment.class.getName() + ".purchase_succeeded_refresh";


    // ===========================================================
    // Fields
    // ===========================================================
    public String dispId;
    /**
     * When the fragment has arguments, onCreate replaces this with the stored flag, which
     * createInstance(String) sets to false.
     */
    public boolean purchaseSucceededRefresh = false;

    /**
     * Set in onCreateView on the embedded path, or in the main-thread runnable after the status
     * response; navigatePurchased dereferences it, so it must be set before the button is pressed
     * or the billing check reports success.
     */
    private SfsInappbillingModule inappbillingModule;
    private String message_subscription_progress;
    public boolean embeded; // Nuvigationアイテムを使うかどうか
    /**
     * Cached so that a second onCreateView on the same instance returns the existing view and does
     * not refetch status or rebuild the layout.
     */
    private View rootView;

    /**
     * @return InappbillingInduceFragment
     */
    public static InappbillingInduceFragment createInstance(String dispId) {
        // Shorthand that passes false for purchaseSucceededRefresh.
        return createInstance(dispId,false);
    }

    public static InappbillingInduceFragment createInstance(String dispId,boolean purchaseSucceededRefresh) {
        InappbillingInduceFragment fragment = new InappbillingInduceFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM_DISP_ID, dispId);
        args.putBoolean(ARG_PARAM_PURCHASE_SUCCEEDED_REFRESH,purchaseSucceededRefresh);
        fragment.setArguments(args);
        // Always false here, so the embedded layout appears only if a caller sets the public field
        // afterwards; the flag is not in the arguments, so a fragment the framework recreates gets
        // the field default, which is also false.
        fragment.embeded = false;
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // With no arguments, dispId stays null, so the embedded message becomes empty.
            if (getArguments() != null) {
                dispId = getArguments().getString(ARG_PARAM_DISP_ID);
                purchaseSucceededRefresh = getArguments().getBoolean(ARG_PARAM_PURCHASE_SUCCEEDED_REFRESH);

            }

        }catch(Exception e) {
            Timber.e(e, "onCreate");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Timber.d("onCreateView");

        try {
            super.onCreateView(inflater, container, savedInstanceState);


            // Read here, while the fragment is attached, because retrieveSubscriptionStatus and
            // the purchase listener show this text later.
            message_subscription_progress = getString(R.string.iab_check_subscription_progress);


            if( embeded ){
                // In embedded mode the host must be a ModuleBaseCompatActivity; any other host
                // throws ClassCastException, which is caught below, and the method returns
                // rootView, still null on first creation.
                CompatActionBarHelper.setDefaultNoIndicator((ModuleBaseCompatActivity)getActivity());
                CompatActionBarHelper.setLogoAppCompat((ModuleBaseCompatActivity)getActivity(), R.drawable.icon_tenant_logo40 );

                setHasOptionsMenu(false);
                // ビューの生成
                if (rootView != null) {
                    return rootView;
                }
                // ビューを組み立てる
                rootView = inflater.inflate(R.layout.fragment_module_inappbilling_induce, container, false);
                // 決済処理
                inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
                ((SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling)).onCreate(getActivity());
                // テキスト
                TextView inappbillingText = (TextView) rootView.findViewById(R.id.inappbilling_text);
                inappbillingText.setText(getInappbillingText(dispId));
                rootView.findViewById(R.id.inappbilling_next_button_layout).setOnClickListener(nextClickListener);

            }else{
                // Same caching as the embedded path, so the status request is sent only the first
                // time a view is built for this instance.
                if (rootView != null) {
                    return rootView;
                }
                // An empty placeholder view: in this mode the screen shows nothing itself and only
                // drives the status check and billing flow.
                rootView = new View(getContext());
                retrieveSubscriptionStatus();
            }



        }catch(Exception e) {
            Timber.e(e, "onCreateView");
        }

        return rootView;
    }

    /**
     * Sends the status request on the task, with a progress dialog, and handles its three
     * outcomes: response, exception or maintenance. Each outcome hides the dialog first.
     */
    private void retrieveSubscriptionStatus() {

        GetSubscriptionStatusNewTask task = new GetSubscriptionStatusNewTask();
        task.set_listener(new GetSubscriptionStatusNewTaskListener() {
            @Override
            public void GetSubscriptionStatusNewOnResponse(GetSubscriptionStatusNewResponseBean response) {
                hideProgressDialog();
                // Only the first two products are stored: index 0 as the subscription id and index
                // 1 as the yearly id. With three products the third is ignored; with an empty
                // array nothing is stored and the billing start still runs.
                for(int i=0;i< response.getData().getAvailable_products().length;i++) {
                    //free から premium以外
                    if(i == 0)  Property.setSubscriptionId(response.getData().getAvailable_products()[0].getProduct_id());
                    //premium の年間
                    else if(i == 1) {
                        Property.setSubscriptionIdOfYear(response.getData().getAvailable_products()[1].getProduct_id());
                    }
                }
                // The billing module is started on the main thread through a Handler on the main
                // Looper, whatever thread delivered the response.
                new Handler(Looper.getMainLooper()).post(
                        new Runnable() {
                            @Override
                            public void run() {
                                // 決済処理
                                inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);
                                ((SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling)).onCreate(getActivity(), new BillingClientLifecycle.StartCheckListener() {
                                    @Override
                                    public void startResult(boolean result, String message) {
                                        // A successful billing check goes straight into the
                                        // purchase flow; a failure shows its message through
                                        // showError with a null second argument.
                                        if (result) {
                                            navigatePurchased();
                                        }else{
                                            showError(message,null);
                                        }
                                    }
                                });
                            }
                        }
                );

            }

            @Override
            public void GetSubscriptionStatusNewOnException(Exception e) {
                hideProgressDialog();
                showError(e);
            }

            @Override
            public void GetSubscriptionStatusNewOnMaintenance(BaseResponseBean response) {
                hideProgressDialog();
                showMaintain(response);
            }
        });
        GetSubscriptionStatusNewRequestBean request = new GetSubscriptionStatusNewRequestBean();
        request.setOs_type(com.brinoren.sfs.libapi.core.Property.getOsType());
        task.execute(request);

        // The dialog is shown after the task is started; each of the three callbacks above hides
        // it.
        showProgressDialog(message_subscription_progress);

    }
    /**
     * Returns the message for a display id, or an empty string when the id is null or empty, when
     * the fragment is not attached (getString would throw), or when the id matches none of the
     * cases.
     */
    private  String getInappbillingText(String dispId){

        String dispText = "";

        if( dispId != null && ( dispId.length()>= 1) ){
            if (!isAdded()) {
                return dispText;
            }

            switch (dispId) {
                case INDUCE_DISP_ID_DEFAULT:
                    dispText = getString(R.string.inappbilling_default_text);
                    break;
                case INDUCE_DISP_ID_VIEWFEED:
                    dispText = getString(R.string.inappbilling_viewfeed_text);
                    break;
                case INDUCE_DISP_ID_VIEWFOLLOW:
                    dispText = getString(R.string.inappbilling_viewfollow_text);
                    break;
                case INDUCE_DISP_ID_VIEWCONTENTS:
                    dispText = getString(R.string.inappbilling_viewcontents_text);
                    break;
                case INDUCE_DISP_ID_VIEWUSER:
                    dispText = getString(R.string.inappbilling_viewuser_text);
                    break;
                case INDUCE_DISP_ID_FOLLOWUSER:
                    dispText = getString(R.string.inappbilling_followuser_text);
                    break;
                case INDUCE_DISP_ID_TOGGLETAG:
                    dispText = getString(R.string.inappbilling_toggletag_text);
                    break;
                case INDUCE_DISP_ID_POSTFEED:
                    dispText = getString(R.string.inappbilling_postfeed_text);
                    break;
                case INDUCE_DISP_ID_FEEDPOST:
                    dispText = getString(R.string.inappbilling_feedpost_text);
                    break;
                case INDUCE_DISP_ID_POSTCOLLECTION:
                    dispText = getString(R.string.inappbilling_postcollection_text);
                    break;

            }
        }
        return dispText;
    }



    /**
     * Assigned at construction, so the listener already exists when onCreateView attaches it to
     * the next button.
     */
    private View.OnClickListener nextClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            navigatePurchased();
        }
    };


    // 決済処理後の遷移処理
    private void navigatePurchased() {
        Timber.d("navigateToPostPhotoIfPurchased");
        Timber.d("InappbillingInduceFragment navigatePurchased purchaseSucceededRefresh :: " + purchaseSucceededRefresh);

        inappbillingModule.startAction(getContext(), new SfsInappbillingModule.SimpleOnSubscriptionListener() {

            @Override
            public void onCheckSubscriptionStarted() {
                super.onCheckSubscriptionStarted();
                showProgressDialog(message_subscription_progress);
            }

            @Override
            public void onCheckSubscriptionFinished() {
                super.onCheckSubscriptionFinished();
                hideProgressDialog();
            }

            @Override
            public void onPurchaseSucceeded(Activity activity) {
                Timber.d("onPurchaseSucceeded");

                // The activity passed in by the billing module is closed before navigating; it may
                // be null, in which case only the navigation runs.
                if (activity != null) {
                    activity.finish();
                }

                try {
                    // 考察日時は削除
                    SharedPreferences prefs = getContext().getSharedPreferences("cpi_params", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.remove("cpi_first_launch");
                    editor.remove("retryDate");
                    editor.apply();
                    // 契約したのでトップに遷移
                    GlobalNaviActivity globalNaviActivity = (GlobalNaviActivity)getActivity();
                    globalNaviActivity.getSubscriptionStatus(); // 契約状態取得
                    ((TenantApplication) globalNaviActivity.getApplication()).taskStackAllClear();
                    Intent intent = TopActivity.createIntent(globalNaviActivity.getApplicationContext());
                    startActivity(intent);

                }catch(Exception e) {
                    Timber.e(e, "onPurchaseSucceeded");
                }


            }

            @Override
            public void onPurchaseCanceled(Activity activity) {
                // In embedded mode a cancel does nothing here, and the prompt stays on screen.
                if(!embeded){
                    Timber.d("onPurchaseCanceled");
                    if (activity != null) {
                        activity.finish();
                    }
                    // Posted to the main Looper so that it runs after the current callback
                    // returns; the host is then checked for null because the fragment may have
                    // been detached by then.
                    new Handler(Looper.getMainLooper()).post(
                            new Runnable() {
                                @Override
                                public void run() {
                                    GlobalNaviActivity globalNaviActivity = (GlobalNaviActivity) getActivity();
                                    if(( globalNaviActivity ) != null ){
                                        globalNaviActivity.getSubscriptionStatus(); // 契約状態取得
                                        // After refreshing the subscription status, goes back in
                                        // the host to leave the prompt.
                                        globalNaviActivity.onBackPressed();
                                    }

                                }
                            }
                    );
                }
            }

            @Override
            public void onMaintenance(String message) {
                showMaintain(message);
            }

            @Override
            public void onException(Exception e) {
                showError(e);
            }
        });

    }



    /**
     * Only calls the superclass; this fragment has no pause-time work of its own.
     */
    @Override
    public void onPause() {
        super.onPause();
    }



}

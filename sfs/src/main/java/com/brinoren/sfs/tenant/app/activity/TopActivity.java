/*
 * Serves as the top screen on the global navigation base and coordinates several start-up flows
 * from its lifecycle callbacks. Launch intents can carry extras that start a subscription purchase
 * or restore through the in-app billing module, with the isRequesting flag allowing only one such
 * request at a time. On resume, a stored one-shot flag either fetches app-start images and opens a
 * description screen, or fetches announcement popups at most once per popup-API flag. The popup
 * path, or a disabled popup setting, then falls through to a personal-info check that runs at most
 * once per install. A local broadcast registered in onCreate can also start that check, and
 * viewList raises an alert when a matching album download completes.
 */
package com.brinoren.sfs.tenant.app.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.libapi.bean.renewal.data.popup;
import com.brinoren.sfs.libapi.bean.request.renewal.GetAppstartImageRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetPopupInfoRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetAppstartImageResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetPopupInfoResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.GetAppstartImageTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.GetPopupInfoTaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetAppstartImageTask;
import com.brinoren.sfs.libapi.task.renewal.GetPopupInfoTask;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.libtenant.Property;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.bean.MusicDownloadListBean;
import com.brinoren.sfs.tenant.module.base.bean.ParcelableSFSMusicMetaDataBean;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;
import com.brinoren.sfs.tenant.module.fanfeed.activity.FanfeedDescriptionActivity;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;
import com.brinoren.sfs.tenant.module.inappbilling.lib.BillingClientLifecycle;
import com.brinoren.sfs.tenant.module.premium.fragment.PersonalInfoSettingDialogFragment;
import com.brinoren.sfs.tenant.module.premium.module.PersonalInfoCheck;
import com.brinoren.sfs.tenant.module.premium.module.PersonalInfoCheckListener;
import com.brinoren.sfs.tenant.module.renewal.announcement.dialog.AnnouncementPopupDialog;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import java.util.ArrayList;
import java.util.List;

import jp.appAdForce.android.AdManager;
import jp.appAdForce.android.LtvManager;

import timber.log.Timber;

/**
 * ファンフィード TOP
 */
public class TopActivity extends GlobalNaviActivity {

    public static int ACTION_FEED_LIST = 1;
    /**
     * Action used both for the receiver registered in onCreate and by
     * sendLocalBroadcastDisplayPersonalDIalog, so any local broadcast with it ends up in
     * displayPersonalInfoDialog.
     */
    public static final String INTEN_DISPLAY_PERSONAL_INFO_SETTING_DIALOG_ACTION = "INTEN_DISPLAY_PERSONAL_INFO_SETTING_DIALOG_ACTION";

    /**
     * Extra keys read by onNewIntent; when both are true, only the to-be-member flow runs.
     */
    private static final String PARAM_TO_BE_MEMBER = "to_be_member";
    private static final String PARAM_RESTORE_SUBSCRIPTION = "restore_subscription";

    /**
     * Copied from the stored preference in onCreate; when true, the next onResume takes the
     * app-start image path instead of the popup path, and it is then cleared in both the field and
     * the preference so this happens once.
     */
    private boolean displayDescription;

    /**
     * Guard shared by launchToBeMember and launchRestoreSubscription: a second call returns early
     * while it is true, and it is cleared by each terminal billing callback and by onStart.
     */
    private boolean isRequesting = false;

    /**
     * createIntent
     *
     * @param context context
     * @return Intent
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, TopActivity.class);
        // CLEAR_TOP closes activities above an existing instance in the task and returns to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * createTobeMemberIntent
     *
     * @param context context
     * @return Intent
     */
    public static Intent createTobeMemberIntent(Context context) {
        Intent intent = new Intent(context, TopActivity.class);
        // setFlags replaces any flags with SINGLE_TOP only; if this activity is already on top,
        // the intent arrives through onNewIntent, which is where the extra is read.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(PARAM_TO_BE_MEMBER, true);
        return intent;
    }

    /**
     * create Restore Intent
     *
     * @param context context
     * @return Intent
     */
    public static Intent createRestoreIntent(Context context) {
        Intent intent = new Intent(context, TopActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(PARAM_RESTORE_SUBSCRIPTION, true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The launch intent goes through the same extra handling as a redelivered one, so the
        // purchase or restore flow also starts on a fresh launch.
        onNewIntent(getIntent());

        this.displayDescription = Preference.getFanfeedDispDiscriptionActivityFlag();
        // The application context is used here and in onDestroy, so the same LocalBroadcastManager
        // instance both registers and unregisters the receiver.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(displayPersonalInfoDialogReceiver, new IntentFilter(INTEN_DISPLAY_PERSONAL_INFO_SETTING_DIALOG_ACTION));
        
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Timber.d("onNewIntent: %s", intent);
        super.onNewIntent(intent);
        if (intent != null) {
            boolean toBeMember = intent.getBooleanExtra(PARAM_TO_BE_MEMBER, false);
            if (toBeMember) {
                launchToBeMember();
            } else {
                boolean restoreSubscription = intent.getBooleanExtra(PARAM_RESTORE_SUBSCRIPTION, false);
                // Checked only when to_be_member is false or absent; for example, an intent with
                // both extras true starts only launchToBeMember.
                if (restoreSubscription) {
                    launchRestoreSubscription();
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start clears the guard, so a billing request whose terminal callback never came
        // does not block requests after the activity returns.
        isRequesting = false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void viewList(String albumId) {
        // A null album id returns before the download service is touched.
        if (albumId == null) return;
        try {
            // Scans the whole download list from the base-class service; each entry whose key
            // matches shows its own alert and sends local broadcast code 102, and any exception,
            // including one from the service, is logged and swallowed.
            List<MusicDownloadListBean> _list = service.getDownloadList();
            for (MusicDownloadListBean _bean : _list) {
                if (albumId.equals(_bean.getKey())) {
                    showAlert(String.format("%s%s", _bean.getNumberTitle(), getString(R.string.service_notification_message_download_completed)));
                    isMusicDownloaded = true;
                    sendLocalBroadCastMessage(102);
                }
            }
        } catch (Exception e) {
            Timber.e(e, "viewList");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // First-display branch; in this pass neither the announcement popups nor the personal-info
        // check runs.
        if (displayDescription) {
            String tenantId = Property.getTenantId();
            // The conversion is sent only for one fixed tenant id, with a fixed conversion code.
            if(tenantId.equals("toei")) {
                //Ltv計測のための処理
                AdManager am = new AdManager(this);
                LtvManager lm = new LtvManager(am);
                lm.sendLtvConversion(8442);
            }
            this.displayDescription = false;
            // The preference is cleared as well as the field, so later resumes and later launches
            // take the popup branch.
            Preference.setFanfeedDispDiscriptionActivityFlag(false);
            this.getData();

        } else {
            if (com.brinoren.sfs.common.core.renewal.Preference.getPopupEnabled()) {
                // The API-called flag is set at the start of displayAnnouncementPopup, so later
                // resumes skip the request even if it failed.
                if(!com.brinoren.sfs.common.core.renewal.Preference.getPopupApiCalled()) { //ループ防止
                    this.displayAnnouncementPopup();
                }
            } else { //アプリ内お知らせポップアップ表示設定オフの場合個人情報審議をすぐに行う
                // Runs on every resume while popups are off, but the stored first-launch key in
                // displayPersonalInfoDialog limits the actual check to one run.
                displayPersonalInfoDialog();
            }
        }



        // Created lazily on the first resume; the locale is then reapplied on every resume.
        if (languageManager == null) languageManager = new LanguageManager(this);
        languageManager.setLocale();
    }
    private void displayAnnouncementPopup() {
        Timber.d("displayAnnouncementPopup() start !! ");
        try {
            // Set before the request is built, so a request that throws or fails is not repeated
            // on the next resume.
            com.brinoren.sfs.common.core.renewal.Preference.setPopupApiCalled(true);
            GetPopupInfoRequestBean info = new GetPopupInfoRequestBean();
            GetPopupInfoTask task = new GetPopupInfoTask();
            task.set_listener(new GetPopupInfoTaskListener() {
                @Override
                public void GetPopupInfoOnResponse(GetPopupInfoResponseBean bean) {
                    Timber.d("GetPopupInfoOnResponse() start !! ");
                    popup[] popupArray = new popup[0];
                    try {
                        // Only a head result code starting with "S" plus non-null data counts as
                        // success; any other reply leaves popupArray empty, so the finally block
                        // starts the personal-info check.
                        if (bean != null && bean.getHead() != null && bean.getHead().getResultCode().startsWith("S") && bean.getData() != null) {
                            if (bean.getData().getPopup_list() != null && bean.getData().getPopup_list().length > 0) {
                                popupArray = bean.getData().getPopup_list();
                                // 前回までに表示したポップアップをリストから除外する
                                int[] displayedIds = popup.toPopupIdArray(com.brinoren.sfs.common.core.renewal.Preference.getPopupDisplayedJson()); // 前回表示していたポップアップID取得
                                if (displayedIds != null && displayedIds.length > 0) {
                                    List<com.brinoren.sfs.libapi.bean.renewal.data.popup> list = new ArrayList<>(); // ポップアップのリスト
                                    for (com.brinoren.sfs.libapi.bean.renewal.data.popup _pp : popupArray) {
                                        boolean isDisplayed = false; // 表示済かチェックする
                                        for (int displayedId : displayedIds) {
                                            if (_pp.getId() == displayedId) { // 表示済のIDの場合
                                                isDisplayed = true;
                                                break;
                                            }
                                        }
                                        if (!isDisplayed) {
                                            list.add(_pp);
                                        }
                                    }
                                    popupArray = list.toArray(new popup[0]);
                                }

                                String s = popup.toJSONArrayString(popupArray); // Json文字列にして
                                // The pending list is stored only when the JSON string is
                                // non-empty; otherwise the previously stored value is left
                                // unchanged.
                                if (s.length() > 0) {
                                    com.brinoren.sfs.common.core.renewal.Preference.setPopupNeedDisplayJson(s);  // まだ表示していないデータをPreferenceに保存する
                                }
                            }

                            Timber.d("GetPopupInfoOnResponse() : popupArray.length = " + popupArray.length);
                            if (popupArray.length > 0) {
                                // ポップアップ表示
                                for (int i = popupArray.length - 1; i >= 0; i--) {
                                    AnnouncementPopupDialog.createInstance(popupArray[i]).show(getSupportFragmentManager(), AnnouncementPopupDialog.FRAGMENT_TAG);
                                }
                            }
                        }

                    } catch (Exception e) {
                        Timber.e(e, "GetPopupInfoOnResponse");
                    } finally {
                        // The finally block also runs after a caught exception; when at least one
                        // popup was shown, the personal-info check is left to another trigger,
                        // such as the local broadcast handled by
                        // displayPersonalInfoDialogReceiver.
                        if (popupArray == null || popupArray.length < 1) {
                            displayPersonalInfoDialog(); //お知らせがない場合すぐに申し出確認
                        }
                    }
                }

                @Override
                public void GetPopupInfoOnException(Exception e) {
                    Timber.e(e, "GetPopupInfoOnException");
                    displayPersonalInfoDialog(); //お知らせ取得失敗の場合も申し出確認の処理に入る
                }

                @Override
                public void GetPopupInfoOnMaintenance(BaseResponseBean baseResponseBean) {
                    Timber.d("GetPopupInfoOnMaintenance");
                    displayPersonalInfoDialog();
                }
            });
            GetPopupInfoRequestBean[] params = new GetPopupInfoRequestBean[]{info};
            // An AsyncTask is started through the monitoring agent's wrapper; any other task type
            // calls its own execute.
            if (!(task instanceof AsyncTask)) {
                task.execute(params);
            } else {
                AsyncTaskInstrumentation.execute((AsyncTask) task, params);
            }
        } catch (Exception e) {
            // A failure while building or starting the task still moves on to the personal-info
            // check.
            Timber.e(e, "displayAnnouncementPopup");
            displayPersonalInfoDialog();
        }
    }
    /**
     * Initialized with the activity instance, so it already exists when onCreate registers it.
     */
    private BroadcastReceiver displayPersonalInfoDialogReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            displayPersonalInfoDialog();
        }
    };
    /**
     * LocalBroadcastManager delivers the broadcast asynchronously on the main thread, so the
     * dialog check runs after the current call returns, through the registered receiver.
     */
    public void sendLocalBroadcastDisplayPersonalDIalog() {
        Intent localIntent =  new Intent(INTEN_DISPLAY_PERSONAL_INFO_SETTING_DIALOG_ACTION);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(localIntent);
    }

    private void displayPersonalInfoDialog() {
        Timber.d("displayPersonalInfoDialog() start !! ");
        // Whether the check runs depends only on whether the key exists, not on its value.
        SharedPreferences prefs = getBaseContext().getSharedPreferences("cpi_params", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        if (!prefs.contains("cpi_first_launch")) {
                // The key is written before the check starts; apply updates the in-memory
                // preferences at once, so a second call right after skips the check even before
                // the disk write finishes.
                editor.putBoolean("cpi_first_launch", true);
                editor.apply();
                // The listener routes progress display to this activity and shows the returned
                // message, button mode and redirect link in a settings dialog.
                PersonalInfoCheck personalInfoCheck = new PersonalInfoCheck(getBaseContext(), new PersonalInfoCheckListener() {
                    @Override
                    public void showProgressDialog() {
                        TopActivity.this.showProgressDialog();
                    }

                    @Override
                    public void hideProgressDialog() {
                        TopActivity.this.hideProgressDialog();
                    }

                    @Override
                    public void showPersonalInfoDialog(String message, Integer button_mode, String redirect_link) {
                        // ダイアログ表示
                        PersonalInfoSettingDialogFragment dialog = PersonalInfoSettingDialogFragment.newInstance();
                        dialog.setDialogViewParam(message, button_mode, ((TenantApplication) getApplication()).getImageLoader(), redirect_link);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(dialog, null);
                        // Committing while allowing state loss avoids an exception if the callback
                        // arrives after the activity state was saved, but the dialog may then not
                        // survive a restore.
                        transaction.commitAllowingStateLoss();
                    }
                });
                personalInfoCheck.checkViewPersonalInfoDialog();
            }

    }


    /**
     * Requests the app-start images for this OS type; a screen opens only when the reply has a
     * non-empty image array and a non-empty background color.
     */
    private void getData() {
        GetAppstartImageRequestBean info = new GetAppstartImageRequestBean();
        Context context = this;
        info.setOs_type(com.brinoren.sfs.libapi.core.Property.getOsType());
        GetAppstartImageTask task = new GetAppstartImageTask();
        task.set_listener(new GetAppstartImageTaskListener() {
            @Override
            public void GetAppstartImageResponse(GetAppstartImageResponseBean bean) {
                if (bean != null && bean.getData() != null && bean.getData().getAppstart_images() != null && bean.getData().getBackground_color() != null && bean.getData().getAppstart_images().length > 0 && bean.getData().getBackground_color().length() > 0) {
                    // URLs keep the reply order; for example, three images give a three-element
                    // array whose index 0 is the first image's URL.
                    String[] list = new String[bean.getData().getAppstart_images().length];
                    for (int i = 0; i < bean.getData().getAppstart_images().length; i++) {
                        list[i] = bean.getData().getAppstart_images()[i].getImageurl();
                    }
                    Intent intent = new Intent(context, FanfeedDescriptionActivity.class);
                    intent.putExtra(FanfeedDescriptionActivity.INTENT_APP_START_IMAGES, list);
                    intent.putExtra(FanfeedDescriptionActivity.INTENT_BG_COLOR, bean.getData().getBackground_color());
                    startActivity(intent);

                }
            }

            // Failure and maintenance replies take no action, so no description screen opens.
            @Override
            public void GetAppstartImageException(Exception e) {

            }

            @Override
            public void GetAppstartImageMaintenance(BaseResponseBean baseResponseBean) {

            }
        });
        GetAppstartImageRequestBean[] params = new GetAppstartImageRequestBean[]{info};
        if (!(task instanceof AsyncTask)) {
            task.execute(params);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, params);
        }
    }


    /**
     * These playback callbacks are required by the base class; this screen takes no action on any
     * of them.
     */
    @Override
    protected void onMusicPrepare(ParcelableSFSMusicMetaDataBean parcelableSFSMusicMetaDataBean) {

    }

    @Override
    protected void onMusicNotifyProgress(ParcelableSFSMusicMetaDataBean parcelableSFSMusicMetaDataBean) {

    }

    @Override
    protected void onMusicPlayEnd(ParcelableSFSMusicMetaDataBean parcelableSFSMusicMetaDataBean) {

    }

    @Override
    protected void onMusicPause(ParcelableSFSMusicMetaDataBean bean) {

    }

    @Override
    protected void onMusicResume(ParcelableSFSMusicMetaDataBean bean) {

    }

    @Override
    protected void onMusicPlayServiceConnected(ComponentName name, IBinder binder, IMusicBinderService musicService) {

    }

    @Override
    protected void onMusicPlayServiceReconnected(IMusicBinderService musicService) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        BLog.i(this.getClass().getName(), " onPause");
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in onCreate before the base class tears down.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(displayPersonalInfoDialogReceiver);
        super.onDestroy();
    }

    /**
     * Purchase flow through the billing module already held by the base class; unlike the restore
     * flow, this method does not look the module up first.
     */
    private void launchToBeMember() {
        Timber.d("launchToBeMember: isRequesting=%s", isRequesting);
        // A request already in flight makes this call return without effect.
        if (isRequesting) return;
        isRequesting = true;
        // サブスクリプション状況チェック
        final Context context = this;
        inappbillingModule.startAction(this, new SfsInappbillingModule.SimpleOnSubscriptionListener() {
            @Override
            public void onCheckSubscriptionStarted() {
                // Shows a progress message while the subscription state is being checked; the
                // check callbacks do not touch isRequesting.
                super.onCheckSubscriptionStarted();
                String msg = ResourceHelper.getString(context, R.string.iab_check_subscription_progress);
                showProgressDialog(msg);
            }

            @Override
            public void onCheckSubscriptionFinished() {
                super.onCheckSubscriptionFinished();
                TopActivity.this.hideProgressDialog();
            }

            @Override
            public void onAlreadyPurchased() {
                // Each terminal callback below clears the guard before anything else so that a new
                // request is possible.
                isRequesting = false;
                Timber.d("onAlreadyPurchased");
                showAlert(getString(R.string.iab_subscription_succeeded_message));
                // Both already-purchased and purchase-succeeded refresh the subscription status
                // through getSubscriptionStatus.
                getSubscriptionStatus();
            }

            @Override
            public void onPurchaseSucceeded(Activity purchasedActivity) {
                isRequesting = false;
                Timber.d("onPurchaseSucceeded");
                if (purchasedActivity != null) {
                    // The purchase screen passed back, if any, is finished before the status
                    // refresh.
                    purchasedActivity.finish();
                }
                getSubscriptionStatus();
            }

            @Override
            public void onPurchaseCanceled(Activity purchasedActivity) {
                isRequesting = false;
                // Cancel and failure keep the listener's default behavior after clearing the
                // guard.
                super.onPurchaseCanceled(purchasedActivity);
            }

            @Override
            public void onPurchaseFailed(Activity purchasedActivity) {
                isRequesting = false;
                super.onPurchaseFailed(purchasedActivity);
            }

            @Override
            public void onMaintenance(String message) {
                isRequesting = false;
                Timber.d("onMaintenance");
                // Maintenance shows the server message; exceptions are logged and shown through
                // showError.
                showMaintain(message);
            }

            @Override
            public void onException(Exception exception) {
                isRequesting = false;
                Timber.e(exception, "onException");
                showError(exception);
            }
        });
    }

    /**
     * サブスクリプションのリストアを実行する
     */
    @Override
    protected void launchRestoreSubscription() {
        Timber.d("launchRestoreSubscription: isRequesting=%s", isRequesting);
        if (isRequesting) return;
        isRequesting = true;
        // Replaces the base-class module field with the one from the module manager, which
        // launchToBeMember and startAction then use.
        inappbillingModule = (SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling);

        // An enabled module first gets the monthly and yearly subscription ids and then starts at
        // once.
        if (inappbillingModule.isEnabled()) {
            //すでに初期化済み
            inappbillingModule.setSubscriptionId(com.brinoren.sfs.common.core.Property.getSubscriptionId());
            inappbillingModule.setSubscriptionIdOfYear(com.brinoren.sfs.common.core.Property.getSubscriptionIdOfYear());
            startAction(this);

        } else {
            //初期化がまだ
            ((SfsInappbillingModule) SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling))
                    .onCreate(this,
                            new BillingClientLifecycle.StartCheckListener() {
                                @Override
                                public void startResult(boolean success, String message) {
                                    startAction(TopActivity.this);
                                }
                            }
                    );
        }
    }

    /**
     * Starts the restore action; unlike the purchase flow, each terminal callback also hides the
     * progress dialog, and cancel and failure do not call the listener's default handling.
     */
    private void startAction(Context context) {
        inappbillingModule.startAction(
                context,
                new SfsInappbillingModule.RestoreOnSubscrptionListener() {
                    @Override
                    public void onCheckSubscriptionStarted() {
                        super.onCheckSubscriptionStarted();
                        // The method's context parameter is captured for the resource lookup,
                        // while the dialog calls go to this activity.
                        String msg = ResourceHelper.getString(context, R.string.iab_check_subscription_progress);
                        showProgressDialog(msg);
                    }

                    @Override
                    public void onCheckSubscriptionFinished() {
                        super.onCheckSubscriptionFinished();
                        TopActivity.this.hideProgressDialog();
                    }

                    @Override
                    public void onRestoreStart() {
                        // Restore start and finish show and hide the same progress message as the
                        // subscription check.
                        super.onRestoreStart();
                        String msg = ResourceHelper.getString(context, R.string.iab_check_subscription_progress);
                        showProgressDialog(msg);
                    }

                    @Override
                    public void onRestoreFinish() {
                        super.onRestoreFinish();
                        TopActivity.this.hideProgressDialog();
                    }

                    @Override
                    public void onAlreadyPurchased() {
                        // Clears the guard, closes the progress dialog, confirms the subscription
                        // and refreshes its status.
                        isRequesting = false;
                        TopActivity.this.hideProgressDialog();
                        Timber.d("onAlreadyPurchased");
                        showAlert(getString(R.string.iab_subscription_succeeded_message));
                        getSubscriptionStatus();
                    }

                    @Override
                    public void onPurchaseSucceeded(Activity purchasedActivity) {
                        isRequesting = false;
                        TopActivity.this.hideProgressDialog();
                        Timber.d("onPurchaseSucceeded");
                        if (purchasedActivity != null) {
                            // The purchase screen, if one is passed, is finished before the status
                            // refresh.
                            purchasedActivity.finish();
                        }
                        getSubscriptionStatus();
                    }

                    @Override
                    public void onPurchaseCanceled(Activity purchasedActivity) {
                        // Cancel and failure only clear the guard and close the progress dialog,
                        // with no message shown.
                        isRequesting = false;
                        TopActivity.this.hideProgressDialog();
                    }

                    @Override
                    public void onPurchaseFailed(Activity purchasedActivity) {
                        isRequesting = false;
                        TopActivity.this.hideProgressDialog();
                    }

                    @Override
                    public void onMaintenance(String message) {
                        // Maintenance and exception clear the guard and close the progress dialog
                        // before showing the server message or the error.
                        isRequesting = false;
                        TopActivity.this.hideProgressDialog();
                        Timber.d("onMaintenance");
                        showMaintain(message);
                    }

                    @Override
                    public void onException(Exception exception) {
                        isRequesting = false;
                        TopActivity.this.hideProgressDialog();
                        Timber.e(exception, "onException");
                        showError(exception);
                    }
                },
                SfsInappbillingModule.ACTION_RESTORE_SUBSCRIPTION);
    }
}

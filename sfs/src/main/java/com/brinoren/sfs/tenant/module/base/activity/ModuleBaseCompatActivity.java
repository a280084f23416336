/*
 * Serves as a shared base activity: on creation it asks the application to load modules if needed
 * and applies the saved locale through LanguageManager, and every lifecycle override here wraps
 * its work in a try/catch that prints and swallows exceptions. Between onResume and onPause it is
 * registered with TenantApplication for app importance changes, so onAppChangeImportance only
 * reaches it while resumed. The TenantApplication.OnRegisterDeviceListener callbacks clear
 * registDeviceTask and then check for contents updates, show an error dialog that finishes the
 * activity, or show a maintenance dialog. Version notifications reuse one lazily created force or
 * normal version-up dialog per activity instance. Helpers show error, maintenance and toast
 * messages, an introductory overlay on a media route menu item, a storage permission prompt, and a
 * subscription status check reported through OnSubscriptionResponseListener.
 */
package com.brinoren.sfs.tenant.module.base.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.brinoren.chromecast_sender_sdk_android.widgets.IntroductoryOverlay;
import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.common.ui.dialog.ErrorDialog;
import com.brinoren.sfs.common.ui.dialog.ForceVersionUpDialog;
import com.brinoren.sfs.common.ui.dialog.MaintenanceDialog;
import com.brinoren.sfs.common.ui.dialog.NormalVersionUpDialog;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.exception.HttpException;
import com.brinoren.sfs.libapi.exception.InvalidResponseBeanException;
import com.brinoren.sfs.libapi.task.RegistDeviceTask;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.broadcast.receiver.AppChangeImportanceBroadcastReceiver;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.activity.BaseCompatActivity;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.inappbilling.api.SubscriptionStatusInAppTaskWrapper;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;

import java.util.ArrayList;
import java.util.Locale;

import timber.log.Timber;

/**
 * モジュラーアクティビティベース画面
 */
public class ModuleBaseCompatActivity extends BaseCompatActivity
        implements TenantApplication.OnRegisterDeviceListener, AppChangeImportanceBroadcastReceiver.OnAppChangeImportance {

    /**
     * Module whose contents update is checked after device registration succeeds; while null,
     * onRegisterDeviceSucceeded skips that check.
     */
    private SfsModuleSignature currentModuleSignature = null;
    /**
     * Pending device registration task, cancelled on resume and pause, and reset to null by each
     * of the four registration outcome callbacks.
     */
    private RegistDeviceTask registDeviceTask;
    /**
     * Created on the first required-build notification and then reused, so its version name and
     * the URL captured by its listener come from that first notification.
     */
    private ForceVersionUpDialog forceVersionUpDialog;
    private NormalVersionUpDialog normalVersionUpDialog;
    /**
     * Overlay currently on screen; its dismiss listener sets it back to null, and both showOverlay
     * overloads remove it before scheduling a new one.
     */
    private IntroductoryOverlay mOverlay;
    /**
     * Menu item the overlay points at; stored by showOverlay(MenuItem, Context) and read at run
     * time by the delayed tasks of both overloads.
     */
    public MenuItem mMediaRouteMenuItem;
    /**
     * Assigned in onCreate; stays null if an exception in onCreate is thrown before this
     * assignment is reached.
     */
    protected LanguageManager languageManager;

    /**
     * Name of the private SharedPreferences file read by
     * requestReadExternalStorageLocationPermission.
     */
    protected final String REQUEST_PERMISSION_STR = "request_permission";
    /**
     * Boolean preference read with a default of false; when true and no rationale is due, the
     * storage permission is requested without the explanatory dialog.
     */
    protected final String REQUEST_READ_EXTERNAL_STORAGE_STATE_NOT_GRANTED = "request_read_external_storage_state_not_granted";
    protected final String REQUEST_WRITE_EXTERNAL_STORAGE_STATE_NOT_GRANTED = "request_write_external_storage_state_not_granted";
    /**
     * Request code passed to ActivityCompat.requestPermissions, so the permission result can be
     * matched to this request.
     */
    protected final int REQUEST_PERMISSION = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The whole body is one try block, so an exception in super.onCreate, module loading or
        // locale setup is printed, and every later step in the block is skipped.
        try {
            super.onCreate(savedInstanceState);
            TenantApplication application = (TenantApplication) getApplication();
            application.loadModulesIfNeeded(this);
            languageManager = new LanguageManager(this);
            languageManager.setLocale();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Same pattern as the other lifecycle overrides: the superclass call is wrapped so an
        // exception is printed rather than propagated to the framework.
        try {
            super.onPostCreate(savedInstanceState);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestart() {
        try {
            super.onRestart();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        try {
            super.onStart();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            // Any registration task that is not already cancelled is cancelled here, and again in
            // onPause, with false as the cancel argument.
            if (registDeviceTask != null && !registDeviceTask.isCancelled()) {
                registDeviceTask.cancel(false);
            }
            TenantApplication application = (TenantApplication) getApplication();
            // The flag is only written while it is still false, so later resumes leave it as it
            // is.
            if (!application.isAlreadyDisplayTop()) {
                application.setAlreadyDisplayTop(true);
            }
            // Paired with the unregister call in onPause, limiting importance callbacks to the
            // resumed period.
            application.registerAppChangeImportance(this);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onPostResume() {
        try {
            super.onPostResume();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        try {
            super.onPause();
            if (registDeviceTask != null && !registDeviceTask.isCancelled()) {
                registDeviceTask.cancel(false);
            }
            TenantApplication application = (TenantApplication) getApplication();
            application.unregisterAppChangeImportance(this);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        try {
            super.onStop();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            super.onDestroy();
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onUserLeaveHint() {
        try {
            super.onUserLeaveHint();
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onAppChangeImportance(boolean foreground) {
        Timber.d("onAppChangeImportance: %s", foreground);
        TenantApplication application = (TenantApplication) getApplication();

        // Only the change to foreground is acted on; going to the background is just logged.
        if (foreground) {
            // アプリが前面に戻った時、最新バージョン情報を通知する。
            if (application.isVersionLatest()) {
                // The values come from Property rather than from the callback, and
                // onNotifyLatestBuild applies its own build comparison, so a true isVersionLatest
                // alone does not guarantee a dialog.
                onNotifyLatestBuild(Property.getLatestBuild(), Property.getLatestVersion(), Property.getVersionUrl());
            }
        }
    }

    @Override
    public void onRegisterDeviceSucceeded() {
        Timber.d("onRegisterDeviceSucceeded");
        // Clearing the reference leaves onResume and onPause nothing to cancel afterwards.
        registDeviceTask = null;

        if (currentModuleSignature != null) {
            CompatActionBarHelper.checkLatestContentsUpdate(this, currentModuleSignature);
        }
        setPresentMenu();
        setWebViewMenu();
        setAuctionMenu();
    }

    @Override
    public void onRegisterDeviceFailed(Exception e) {
        Timber.d("onRegisterDeviceFailed");
        registDeviceTask = null;
        // Closing the error dialog finishes this activity, so a failed registration ends this
        // screen.
        showError(e, new ErrorDialog.OnButtonClickListener() {
            @Override
            public void onCloseButtonClick(ErrorDialog dialog) {
                ModuleBaseCompatActivity.this.finish();
            }
        });
    }

    @Override
    public void onRegisterDeviceMaintainance(String message, String contactUrl) {
        Timber.d("onRegisterDeviceMaintainance");
        registDeviceTask = null;
        // Only the message is shown; the contactUrl argument is not used and the dialog gets no
        // click listener.
        showMaintain(message, null);
    }

    @Override
    public void onNetworkDisconnected() {
        Timber.d("onNetworkDisconnected");
        // Only the task reference is cleared; no dialog is shown for a lost connection.
        registDeviceTask = null;
    }

    @Override
    public void onNotifyRequireBuild(int latestBuild, String latestVersion, final String versionUpUrl) {
        Timber.d("onNotifyRequireBuild: versionCode=%d, versionName=%s, versionUpUrl=%s", latestBuild, latestVersion, versionUpUrl);

        // Because the listener captures versionUpUrl from this first call, a later call with
        // another URL still opens the first one when the button is pressed.
        if (forceVersionUpDialog == null) {
            forceVersionUpDialog = new ForceVersionUpDialog();
            forceVersionUpDialog.setRequireVersionName(latestVersion);
            forceVersionUpDialog.setOnButtonClickListener(new ForceVersionUpDialog.OnButtonClickListener() {
                @Override
                public void onForceVersionUpButtonClick(ForceVersionUpDialog dialog) {
                    Timber.d("onForceVersionUpButtonClick");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(versionUpUrl));
                    startActivity(intent);
                }
            });
        }
        // Showing only when the dialog is not yet added keeps repeated notifications from showing
        // the same instance twice.
        if (!forceVersionUpDialog.isAdded()) {
            forceVersionUpDialog.show(this);
        }
    }

    @Override
    public void onNotifyLatestBuild(int latestBuild, String latestVersion, String versionUpUrl) {
        // The latestBuild parameter is only logged; the decision below compares
        // Property.getLatestBuild() with the same hard-coded number logged as currentVer. For
        // example, a Property build one above that number shows the dialog, while an equal or
        // lower one shows nothing.
        Timber.d("onNotifyLatestBuild: versionCode=%d, versionName=%s, versionUpUrl=%s, currentVer=%s", latestBuild, latestVersion, versionUpUrl, 2033072701);

        // アップデート促進ダイアログを出す。
        if (Property.getLatestBuild() > 2033072701) {
            // Created once and reused on later notifications, with isAdded preventing a second
            // show while it is displayed.
            if (normalVersionUpDialog == null) {
                normalVersionUpDialog = new NormalVersionUpDialog();
                normalVersionUpDialog.setOnButtonClickListener(new NormalVersionUpDialog.OnButtonClickListener() {
                    @Override
                    public void onVersionUpButtonClick(NormalVersionUpDialog dialog) {
                        Timber.d("onVersionUpButtonClick");
                        // The URL is read from Property when the button is pressed, not taken from
                        // the versionUpUrl parameter, unlike the force dialog, which captures its
                        // parameter.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Property.getVersionUrl()));
                        startActivity(intent);
                    }

                    @Override
                    public void onNoButtonClick(NormalVersionUpDialog dialog) {
                        Timber.d("onNoButtonClick");
                    }
                });
            }
            if (!normalVersionUpDialog.isAdded()) {
                normalVersionUpDialog.show(this);
            }
        }
    }

    public void showMaintain(BaseResponseBean bean) {
        // Both the bean and its head are dereferenced, so neither may be null; only the head
        // message reaches the dialog.
        showMaintain(bean.getHead().getMessage(), null);
    }

    public void showMaintain(BaseResponseBean bean, MaintenanceDialog.OnButtonClickListener callback) {
        showMaintain(bean.getHead().getMessage(), callback);
    }

    protected void showMaintain(String message) {
        showMaintain(message, null);
    }

    protected void showMaintain(String message, MaintenanceDialog.OnButtonClickListener callback) {
        // A new dialog is built on every call; an IllegalStateException while showing it is logged
        // and dropped, so no dialog appears and the callback never runs.
        try {
            MaintenanceDialog dialog = new MaintenanceDialog();
            dialog.setMessage(message);
            dialog.setOnButtonClickListener(callback);
            dialog.show(this);
        } catch (IllegalStateException e) {
            Timber.e(e, "showMaintain");
        }
    }

    public void showError(Exception e) {
        showError(e, null);
    }

    public void showError(Exception e, ErrorDialog.OnButtonClickListener callback) {
        // The message depends on the exception type: the head message of an
        // InvalidResponseBeanException, or the communication error text if that message is null;
        // the communication error text for HttpException; otherwise an empty message plus a
        // tracking event.
        if (e instanceof InvalidResponseBeanException) {
            String message = ((InvalidResponseBeanException) e).getHeadMessage();
            if (message == null) {
                message = getString(R.string.error_message_communication);
            }
            showError(message, callback);
        } else if (e instanceof HttpException) {
            showError(getString(R.string.error_message_communication), callback);
        } else {
            // Any other exception gets a dialog with an empty message before its details are sent
            // as a tracking event.
            showError("", callback);
            try {
                String errorMsg = "";
                String exCls = e.getClass().getSimpleName();
                String msg = e.getLocalizedMessage();
                // The top stack frame is formatted as class.method(file:line), for example
                // "a.B.run(B.java:42)"; with no stack trace the text stays empty.
                if (e.getStackTrace().length > 0) {
                    StackTraceElement t = e.getStackTrace()[0];
                    errorMsg = String.format("%s.%s(%s:%s)", t.getClassName(), t.getMethodName(), t.getFileName(), t.getLineNumber());
                }
                // Event keys go in a fixed order: simple class name, localized message (which may
                // be null), then the top-frame text.
                ArrayList<String> eventKeys = new ArrayList<>();
                eventKeys.add(exCls);
                eventKeys.add(msg);
                eventKeys.add(errorMsg);
                TrackingManager.sharedInstance().track("エラー", "エラーダイアログ", eventKeys);
            }catch(Exception ex){
                String errorMsg2 = e != null ? e.getLocalizedMessage() : "";
                TrackingManager.sharedInstance().track(String.format(Locale.JAPAN, "エラー/%s", errorMsg2), "エラーダイアログ");
            }
        }
    }

    public void showError(String message, ErrorDialog.OnButtonClickListener callback) {
        try {
            ErrorDialog dialog = new ErrorDialog();
            dialog.setMessage(message);
            dialog.setOnButtonClickListener(callback);
            dialog.show(this);
        } catch (IllegalStateException e) {
            Timber.e(e, "showError");
        }
    }

    public void showAlert(String str) {
        showAlert(str, Toast.LENGTH_LONG);
    }

    public void showAlertShort(String str) {
        showAlert(str, Toast.LENGTH_SHORT);
    }

    private void showAlert(String str, int length) {
        Toast toast = Toast.makeText(this, str, length);
        // The toast is centred and then shifted 300 pixels vertically by the y offset.
        toast.setGravity(Gravity.CENTER, 0, 300);
        toast.show();
    }

    /**
     * The item is stored right away, but the delayed task reads the field when it runs, so a
     * second call within the 1000 ms delay makes both tasks use the newer item.
     */
    public void showOverlay(MenuItem item, final Context context){
        mMediaRouteMenuItem = item;
        if (mOverlay != null) {
            mOverlay.remove();
        }
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, normally the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The overlay is built only if the item is visible once the delay has passed;
                // otherwise nothing is shown and mOverlay stays null.
                if(mMediaRouteMenuItem.isVisible()) {
                    mOverlay = new IntroductoryOverlay.Builder(context)
                            .setMenuItem(mMediaRouteMenuItem)
                            .setTitleText(R.string.intro_overlay_text)
                            .setSingleTime()
                            .setOnDismissed(new IntroductoryOverlay.OnOverlayDismissedListener() {
                                @Override
                                public void onOverlayDismissed() {
                                    Log.d("add for chromecast ", "overlay is dismissed");
                                    // Clearing the field on dismiss means the next showOverlay
                                    // call has nothing to remove.
                                    mOverlay = null;
                                }
                            })
                            .build();
                    mOverlay.show();
                }
            }
        }, 1000);
    }

    /**
     * Reuses the item stored by the other overload; the delayed task returns silently if none has
     * been stored yet.
     */
    public void showOverlay(final Context context){
        if (mOverlay != null) {
            mOverlay.remove();
        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mMediaRouteMenuItem == null) return;
                if(mMediaRouteMenuItem.isVisible()) {
                    mOverlay = new IntroductoryOverlay.Builder(context)
                            .setMenuItem(mMediaRouteMenuItem)
                            .setTitleText(R.string.intro_overlay_text)
                            .setSingleTime()
                            .setOnDismissed(new IntroductoryOverlay.OnOverlayDismissedListener() {
                                @Override
                                public void onOverlayDismissed() {
                                    Log.d("add for chromecast ", "overlay is dismissed");
                                    mOverlay = null;
                                }
                            })
                            .build();
                    mOverlay.show();
                }
            }
        }, 1000);
    }

    /**
     * Callback receiving whether the member status check found an active subscription.
     */
    public interface OnSubscriptionResponseListener {
        void onResponse(boolean hasSubscription);
    }

    /**
     * The progress dialog follows the wrapper's start and finish callbacks. The listener is called
     * only for a normal response; on an exception or maintenance it is never called, and an error
     * or maintenance dialog is shown instead.
     */
    public void getCurrentMemberStatus(final OnSubscriptionResponseListener onSubscriptionResponseListener) {
        SubscriptionStatusInAppTaskWrapper.ProgressListener progressListener = new SubscriptionStatusInAppTaskWrapper.ProgressListener() {
            @Override
            public void onCheckSubscriptionStarted() {
                showProgressDialog();
            }

            @Override
            public void onCheckSubscriptionFinished() {
                hideProgressDialog();
            }
        };

        RequestHelper.checkSubscriptionStatusInAppRequestBean(getApplicationContext(),
                new SubscriptionStatusInAppTaskListener() {
                    @Override
                    public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean subscriptionStatusInAppResponseBean) {
                        Timber.d("subscriptionStatusInAppOnResponse");
                        try {
                            // True only when getMbtc() is above zero; a null bean, data or value
                            // gives false, so an mbtc of 0 gives false and 3 gives true.
                            boolean hasSubscription = subscriptionStatusInAppResponseBean != null && subscriptionStatusInAppResponseBean.getData() != null &&
                                    subscriptionStatusInAppResponseBean.getData().getMbtc() != null && subscriptionStatusInAppResponseBean.getData().getMbtc() > 0;

                            // An exception thrown by the caller's listener is also caught below
                            // and only logged.
                            onSubscriptionResponseListener.onResponse(hasSubscription);
                        } catch (Exception e) {
                            Timber.e(e, "subscriptionStatusInAppOnResponse");
                        }
                    }

                    @Override
                    public void subscriptionStatusInAppOnException(Exception e) {
                        Timber.e(e, "subscriptionStatusInAppOnException");
                        showError(e);
                    }

                    @Override
                    public void subscriptionStatusInAppOnMentenance(BaseResponseBean baseResponseBean) {
                        Timber.d("subscriptionStatusInAppOnMentenance");
                        showMaintain(baseResponseBean);
                    }
                }, progressListener);
    }

    protected void requestReadExternalStorageLocationPermission() {
        String permissionStorage;
        // From API 33 (TIRAMISU) the image media permission is requested; older versions use
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionStorage = android.Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permissionStorage = android.Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        // Nothing happens when the permission is already granted.
        if (ActivityCompat.checkSelfPermission(this, permissionStorage) != PackageManager.PERMISSION_GRANTED) {
            SharedPreferences preferences
                    = getBaseContext().getSharedPreferences(REQUEST_PERMISSION_STR, MODE_PRIVATE);
            boolean sp = preferences.getBoolean(REQUEST_READ_EXTERNAL_STORAGE_STATE_NOT_GRANTED, false);
            boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                    this, permissionStorage);
            BLog.d("Permission: requestLocationPermission sp = " + sp + ", showRationale = " + showRationale);
            // The request goes out directly only when the preference flag is true and no rationale
            // is due; in every other case, including the default false flag, the explanatory
            // dialog comes first and its OK button makes the request.
            if (sp && !showRationale){
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{permissionStorage},
                        REQUEST_PERMISSION);
            } else {
                BLog.d("Permission: First Message");
                String fPermission = permissionStorage;
                String permissionMessage = getResources().getString(R.string.permission_message_storage);
                // The storage permission text is inserted into the runtime permission message
                // template before the dialog shows it.
                String message = String.format(getResources().getString(R.string.member_cert_runtime_permission_message_storage), permissionMessage);
                // The dialog has only a positive button, so the request is made only if the user
                // presses OK.
                new AlertDialog.Builder(ModuleBaseCompatActivity.this, R.style.AppThemeStartupDialogTheme).setTitle(R.string.contact_input_button_text).setMessage(message).setPositiveButton(R.string.dialog_offline_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        ActivityCompat.requestPermissions(ModuleBaseCompatActivity.this, new String[]{fPermission}, REQUEST_PERMISSION);
                    }
                }).show();
            }
        }
    }

    private void setPresentMenu() {
    }

    private void setWebViewMenu() {
    }

    private void setAuctionMenu() {
    }
}

/*
 * Base activity for module screens. On creation it loads modules and applies the locale. It keeps
 * a foreground/background listener registered only between onResume and onPause, and turns
 * device-registration, version and maintenance callbacks into dialogs or toasts. Version checks
 * run again whenever the app returns to the foreground, going through onAppChangeImportance into
 * onNotifyLatestBuild. Most lifecycle overrides wrap the super call in try/catch and only print
 * the stack trace, so a failure there does not stop the activity.
 */
package com.brinoren.sfs.tenant.module.base.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.common.ui.dialog.ErrorDialog;
import com.brinoren.sfs.common.ui.dialog.ForceVersionUpDialog;
import com.brinoren.sfs.common.ui.dialog.MaintenanceDialog;
import com.brinoren.sfs.common.ui.dialog.NormalVersionUpDialog;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.exception.InvalidResponseBeanException;
import com.brinoren.sfs.libapi.task.RegistDeviceTask;
import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.broadcast.receiver.AppChangeImportanceBroadcastReceiver;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.activity.BaseActivity;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;

import timber.log.Timber;

public class ModuleBaseActivity extends BaseActivity implements TenantApplication.OnRegisterDeviceListener, AppChangeImportanceBroadcastReceiver.OnAppChangeImportance {

    /**
     * 現在表示しているモジュールのサイン<br>
     */
    private SfsModuleSignature currentModuleSignature = null;

    /**
     * Built lazily on the first notification and reused afterwards, so the isAdded check can keep
     * the same dialog from being shown twice.
     */
    private ForceVersionUpDialog forceVersionUpDialog;
    private NormalVersionUpDialog normalVersionUpDialog;

    /**
     * Cancelled in onResume and onPause and cleared by every registration callback; null means no
     * task is being tracked.
     */
    private RegistDeviceTask registDeviceTask;

    protected LanguageManager languageManager;
    /**
     * Used as the SharedPreferences file name that holds the permission flags below.
     */
    protected final String REQUEST_PERMISSION_STR = "request_permission";
    /**
     * Request code passed to requestPermissions, so the permission result is delivered with code
     * 10.
     */
    protected final int REQUEST_PERMISSION = 10;
    protected final int REQUEST_PERMISSION_STORAGE = 20;
    protected final String REQUEST_READ_CAMERA_STATE_NOT_GRANTED = "request_read_camera_state_not_granted";
    protected final String REQUEST_WRITE_EXTERNAL_STORAGE_STATE_NOT_GRANTED = "request_write_external_storage_state_not_granted";
    protected final String REQUEST_READ_EXTERNAL_STORAGE_STATE_NOT_GRANTED = "request_read_external_storage_state_not_granted";

    @Override
    protected void onCreate(Bundle savedInstanceState)  {
        try {
            super.onCreate(savedInstanceState);
            //モジュールを取得
            TenantApplication app = (TenantApplication) getApplication();
            // Modules are loaded before the locale is set; any exception in this block, including
            // one from super.onCreate, is only printed.
            app.loadModulesIfNeeded(this);
            //多言語対応処理
            languageManager = new LanguageManager(this);
            languageManager.setLocale();
        }catch (Exception ex) {ex.printStackTrace();}
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        try {
            // Like the other lifecycle wrappers, an exception from the super call is printed and
            // swallowed.
            super.onPostCreate(savedInstanceState);
        }catch (Exception ex) {ex.printStackTrace();}
    }

    @Override
    protected void onRestart() {
        try {
            super.onRestart();
        }catch (Exception ex) {ex.printStackTrace();}
    }

    @Override
    protected void onStart() {
        try {
            super.onStart();
        }catch (Exception ex) {ex.printStackTrace();}
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();

            //実行中のデバイス登録タスクをキャンセル
            if (registDeviceTask != null && !registDeviceTask.isCancelled()) {
                // cancel(false) asks the task to stop without interrupting a running thread; the
                // isCancelled check avoids cancelling it twice.
                registDeviceTask.cancel(false);
            }

            TenantApplication app = (TenantApplication) getApplication();
            // The flag is only ever set to true here, never back to false.
            if( !app.isAlreadyDisplayTop() )
                app.setAlreadyDisplayTop(true);
            // Registration here is paired with the unregister in onPause, so only a resumed
            // activity receives onAppChangeImportance.
            app.registerAppChangeImportance(this);

        }catch (Exception ex) {ex.printStackTrace();}
    }

    @Override
    protected void onPostResume() {
        try {super.onPostResume();}catch (Exception ex) {ex.printStackTrace();}
    }

    @Override
    protected void onPause() {
        try {
            // If super.onPause throws, the task cancel and the listener unregister are skipped,
            // because they share the same try block.
            super.onPause();
            if (registDeviceTask != null && !registDeviceTask.isCancelled()) {
                registDeviceTask.cancel(false);
            }

            ((TenantApplication) getApplication()).unregisterAppChangeImportance(this);

        }catch (Exception ex) {ex.printStackTrace();}
    }

    @Override
    protected void onStop() {
        try {
            super.onStop();
        }catch (Exception ex) {ex.printStackTrace();}
    }

    @Override
    protected void onDestroy() {
        try {super.onDestroy();}catch (Exception ex) {ex.printStackTrace();}
    }

    @Override
    protected void onUserLeaveHint() {
        try {super.onUserLeaveHint();}catch (Exception ex) {ex.printStackTrace();}
    }

    //=====================
    //  バックグランドから復帰したときの処理
    //=====================
    @Override
    public void onAppChangeImportance(boolean isForeground) {
        Timber.d("onAppChangeImportance: %s", isForeground);

        // Moving to the background does nothing. On return to the foreground, the latest-build
        // values stored in Property are passed to onNotifyLatestBuild, which itself decides
        // whether to show a dialog.
        if( isForeground ) {
            TenantApplication app = (TenantApplication) getApplication();
            if( app.isVersionLatest() ) {
                onNotifyLatestBuild(Property.getLatestBuild(), Property.getLatestVersion(), Property.getVersionUrl());
            }
        }

    }

    @Override
    public void onRegisterDeviceSucceeded() {
        Timber.d("onRegisterDeviceSucceeded");
        // Clearing the reference means the next onResume or onPause has no task to cancel.
        registDeviceTask = null;

        // Without a current module signature the content update check is skipped.
        if (currentModuleSignature != null) {
            ActionBarHelper.checkLatestContentsUpdate(this, currentModuleSignature);
        }
    }

    @Override
    public void onRegisterDeviceFailed(Exception e) {
        Timber.d("onRegisterDeviceFailed");
        registDeviceTask = null;

        // The close button finishes this activity, so a failed registration leaves the screen.
        showError(e,
                new ErrorDialog.OnButtonClickListener() {
                    @Override
                    public void onCloseButtonClick(ErrorDialog dialog) {
                        ModuleBaseActivity.this.finish();
                    }
                });
    }

    @Override
    public void onRegisterDeviceMaintainance(String headerMessage, String detailMessage) {
        Timber.d("onRegisterDeviceMaintainance");
        registDeviceTask = null;

        // Only the header message is shown and no listener is attached, so closing this dialog
        // does not finish the activity.
        showMaintain(headerMessage, null);
    }

    @Override
    public void onNetworkDisconnected() {
        Timber.d("onNetworkDisconnected");
        // No dialog is shown for a lost connection; only the task reference is dropped.
        registDeviceTask = null;

    }

    @Override
    public void onNotifyRequireBuild(int versionCode, String versionName, final String versionUpUrl) {
        Timber.d("onNotifyRequireBuild: versionCode=%d, versionName=%s, versionUpUrl=%s",
                versionCode, versionName, versionUpUrl);

        // The version name and URL are captured only when the dialog is first built; later calls
        // with other values reuse the first dialog and its listener.
        if (forceVersionUpDialog == null) {
            forceVersionUpDialog = new ForceVersionUpDialog();
            forceVersionUpDialog.setRequireVersionName(versionName);
            forceVersionUpDialog.setOnButtonClickListener(new ForceVersionUpDialog.OnButtonClickListener() {
                @Override
                public void onForceVersionUpButtonClick(ForceVersionUpDialog dialog) {
                    Timber.d("onForceVersionUpButtonClick");

                    // Opens the captured URL with ACTION_VIEW, leaving it to whichever app handles
                    // that intent.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionUpUrl)));
                }
            });
        }

        if (!forceVersionUpDialog.isAdded()) {
            forceVersionUpDialog.show(this);
        }
    }

    @Override
    public void onNotifyLatestBuild(int versionCode, String versionName, final String versionUpUrl) {
        Timber.d("onNotifyLatestBuild: versionCode=%d, versionName=%s, versionUpUrl=%s, currentVer=%s",
                versionCode, versionName, versionUpUrl, 2033072701);

        // The decision uses Property.getLatestBuild rather than the versionCode argument, which is
        // only logged. For example, a stored latest build of 2033072702 exceeds 2033072701 and the
        // dialog is shown, while an equal or lower value shows nothing.
        if (Property.getLatestBuild() > 2033072701) {

            if (normalVersionUpDialog == null) {
                normalVersionUpDialog = new NormalVersionUpDialog();
                normalVersionUpDialog.setOnButtonClickListener(new NormalVersionUpDialog.OnButtonClickListener() {
                    @Override
                    public void onVersionUpButtonClick(NormalVersionUpDialog dialog) {
                        Timber.d("onVersionUpButtonClick");

                        // The URL is read from Property at click time, not taken from the
                        // versionUpUrl argument.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Property.getVersionUrl())));
                    }

                    @Override
                    public void onNoButtonClick(NormalVersionUpDialog dialog) {
                        Timber.d("onNoButtonClick");
                    }
                });
            }

            // Repeated returns to the foreground reuse the one dialog and skip showing it while it
            // is already added.
            if (!normalVersionUpDialog.isAdded()) {
                normalVersionUpDialog.show(this);
            }
        }
    }

    public void showMaintain(BaseResponseBean beanResponseBean) {
        // Shows the head message of the response; the bean and its head must not be null.
        showMaintain(beanResponseBean.getHead().getMessage(), null);
    }

    protected void showMaintain(String maintainMessage) {
        showMaintain(maintainMessage, null);
    }

    /**
     * Every maintenance overload ends here. A new dialog is built on each call, and an
     * IllegalStateException thrown while building or showing it is logged instead of propagated.
     */
    protected void showMaintain(String maintainMessage, MaintenanceDialog.OnButtonClickListener listener) {
        try{
            MaintenanceDialog maintenanceDialog = new MaintenanceDialog();
            maintenanceDialog.setMessage(maintainMessage);
            maintenanceDialog.setOnButtonClickListener(listener);
            maintenanceDialog.show(this);
        }catch (IllegalStateException e) {
            Timber.e(e, "showMaintain");
        }
    }

    public void showError(Exception error) {
        // This overload shows a toast, not a dialog. It uses the server head message for an
        // InvalidResponseBeanException and the generic error string for any other exception.
        if (error instanceof InvalidResponseBeanException) {
            showAlert(((InvalidResponseBeanException) error).getHeadMessage());
        } else {
            showAlert(getString(R.string.dialog_error_message));
        }
    }

    public void showError(Exception error, ErrorDialog.OnButtonClickListener listener) {
        // Same message choice as the toast overload, but shown in an ErrorDialog with the given
        // listener.
        if (error instanceof InvalidResponseBeanException) {
            showError(((InvalidResponseBeanException) error).getHeadMessage(), listener);
        } else {
            showError(getString(R.string.dialog_error_message), listener);
        }
    }

    public void showError(String errorMessage, ErrorDialog.OnButtonClickListener listener) {
        try{
            ErrorDialog errorDialog = new ErrorDialog();
            errorDialog.setMessage(errorMessage);
            errorDialog.setOnButtonClickListener(listener);
            // A new dialog is built for each call; an IllegalStateException from building or
            // showing it is logged rather than thrown.
            errorDialog.show(this);
        }catch (IllegalStateException e) {
            Timber.e(e, "showError");
        }
    }

    public void showAlert(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showAlertShort(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * イベント送信
     *
     * @param event トラッキングコード
     */
    protected void sendAnalytics(String event){
        ((TenantApplication)getApplication()).sendAnalytics(event);
    }

    /**
     * イベント送信
     *
     * @param event トラッキングコード
     * @param id ID
     */
    protected void sendAnalytics(String event, int id){
        ((TenantApplication)getApplication()).sendAnalytics(event, id);
    }

    /**
     * イベント送信
     *
     * @param event トラッキングコード
     * @param parentExerciseId エクササイズID
     * @param exerciseId メニューID
     * @param bgmId BGMID
     * @param mode 再生モード
     * @param exerciseName 表示名
     * @param modelName モデル名
     */
    protected void sendAnalytics (String event,
                                         int parentExerciseId,
                                         int exerciseId,
                                         int bgmId,
                                         int mode,
                                         String exerciseName,
                                         String modelName){
        ((TenantApplication)getApplication()).sendAnalytics(
                event, parentExerciseId, exerciseId, bgmId, mode, exerciseName, modelName);
    }

    /**
     * Asks for the storage read permission needed for images, either through a direct system
     * request or after an explanation dialog. Nothing happens when the permission is already
     * granted.
     */
    protected void requestReadExternalStorageLocationPermission() {
        final String permission;
        // From Android 13 (TIRAMISU) image access uses READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permission = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permission = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        if( ActivityCompat.checkSelfPermission( this, permission)
                != PackageManager.PERMISSION_GRANTED) {

            SharedPreferences sp = getBaseContext().getSharedPreferences(REQUEST_PERMISSION_STR, Context.MODE_PRIVATE);
            // Defaults to false when the key was never stored, which sends the flow to the
            // explanation dialog.
            boolean isFirst = sp.getBoolean(REQUEST_READ_EXTERNAL_STORAGE_STATE_NOT_GRANTED, false);

            boolean requestPermission = ActivityCompat.shouldShowRequestPermissionRationale( this,
                    permission);
            BLog.d("Permission: requestLocationPermission sp = " + isFirst + ", showRationale = " + requestPermission);
            // The system request is made directly only when the stored flag is true and no
            // rationale is advised. With the flag false, or with the flag true and rationale true,
            // the explanation dialog is shown first.
            if(isFirst && !requestPermission) {
                ActivityCompat.requestPermissions( this,
                        new String[]{permission},
                        REQUEST_PERMISSION );
            }else{
                BLog.d("Permission: First Message");
                // The message is built by inserting the storage permission text into the runtime
                // permission template.
                String message = String.format(getResources().getString(R.string.member_cert_runtime_permission_message_storage), getResources().getString(R.string.permission_message_storage));

                new AlertDialog.Builder(this, R.style.AppThemeStartupDialogTheme)
                        .setTitle(R.string.contact_input_button_text)
                        .setMessage(message)
                        .setPositiveButton(R.string.dialog_offline_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Tapping OK makes the same request with code REQUEST_PERMISSION.
                                // The dialog has no negative button, and dismissing it makes no
                                // request.
                                ActivityCompat.requestPermissions(ModuleBaseActivity.this,
                                        new String[]{permission},
                                        REQUEST_PERMISSION);
                            }
                        }).show();
            }}
    }

}

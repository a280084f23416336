/*
 * Acts as a short-lived trampoline from a notification tap. executeStartActivity launches it.
 * onPostResume starts StartupActivity in a new task with NOTIFICATION_START set and
 * MyPageFragment's class name as START_SCREEN_CLASS. onPause then finishes it so it does not stay
 * in the back stack.
 */
package com.brinoren.sfs.tenant.module.pushnotification.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brinoren.sfs.common.ui.dialog.ErrorDialog;
import com.brinoren.sfs.common.ui.dialog.MaintenanceDialog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.StartupActivity;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.mypage.fragment.renewal.MyPageFragment;

import timber.log.Timber;

/**
 * <pre>
 * プッシュ通知起動ユーティリティ
 *   プッシュ通知からマイページ画面へ遷移させる。
 * </pre>
 */
public class ModulePushActionBadgeActivity extends ModuleBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_module_push_action_badge);
        } catch (Exception e) {
            // A layout failure is logged at error level and reported through an ErrorDialog.
            Timber.e(e, e.getMessage());
            (new ErrorDialog()).showWithActivityFinish(this);
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        Intent intent = new Intent(getApplication(), StartupActivity.class);
        intent.putExtra("NOTIFICATION_START", true);
        intent.putExtra("START_SCREEN_CLASS", MyPageFragment.class.getName());

        // The intent is started from the application context, and Android requires such a start to
        // carry FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
    }

    @Override
    protected void onPause() {
        try {
            super.onPause();
            // Because the activity finishes on every pause, the forward in onPostResume normally
            // runs once per launch.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * エラーダイアログのクローズボタン押下クリックイベント.
     *
     * @param dialog ダイアログ
     */
    public void onCloseButtonClick(ErrorDialog dialog) {
        Timber.d("ErrorDialog.onCloseButtonClick");
        // Both dialog close handlers end the activity in the same way.
        finish();
    }

    /**
     * メンテナンスダイアログのクローズボタン押下クリックイベント.
     *
     * @param dialog ダイアログ
     */
    public void onCloseButtonClick(MaintenanceDialog dialog) {
        Timber.d("MaintenanceDialog.onCloseButtonClick");
        finish();
    }

    /**
     * Activity遷移用Intent発行ヘルパー
     * @param context
     */
    public static void executeStartActivity(Context context) {
        Intent intent = new Intent(context, ModulePushActionBadgeActivity.class);
        // The flag lets the caller pass a context that is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }
}

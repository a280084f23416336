/*
 * Forwards a tapped message notification to StartupActivity with MessageBoxActivity as
 * START_SCREEN_CLASS. onCreate requires a message_id extra. onPostResume passes it on under the
 * same key together with NOTIFICATION_START, and onPause finishes this activity. For unexpected
 * exceptions it registers itself as the ErrorDialog's listener, and onCloseButtonClick then
 * finishes it.
 */
package com.brinoren.sfs.tenant.module.pushnotification.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brinoren.sfs.common.ui.dialog.ErrorDialog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.StartupActivity;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.messagebox.activity.MessageBoxActivity;

import timber.log.Timber;

/**
 * <pre>
 * プッシュ通知起動ユーティリティ
 * メッセージ情報画面遷移
 * </pre>
 */
public class ModulePushActionMessageBoxActivity extends ModuleBaseActivity implements ErrorDialog.OnButtonClickListener {

    /**
     * Stays 0 when onCreate rejects the extras, and onPostResume forwards whatever value is held.
     */
    private int message_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_module_push_action_messagebox);

            Intent intent = getIntent();
            if (intent == null) {
                throw new IllegalArgumentException();
            }

            Bundle bundle = intent.getExtras();
            // An intent with no extras, empty extras or no message_id all take the
            // IllegalArgumentException path.
            if (bundle == null || bundle.size() == 0) {
                throw new IllegalArgumentException();
            }

            if (!bundle.containsKey("message_id")) {
                throw new IllegalArgumentException();
            }

            message_id = bundle.getInt("message_id");
        } catch (IllegalArgumentException e) {
            // This path shows the dialog without registering a listener, unlike the general catch
            // below.
            Timber.d(e, e.getMessage());
            (new ErrorDialog()).showWithActivityFinish(this);
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
            ErrorDialog dialog = new ErrorDialog();
            dialog.setOnButtonClickListener(this);
            dialog.showWithActivityFinish(this);
        }
    }

    @Override
    protected void onPostResume() {
            try {
            super.onPostResume();
            Intent intent = new Intent(getApplication(), StartupActivity.class);
            intent.putExtra("NOTIFICATION_START", true);
            // Unlike the feed and card forwarders, this one keeps the id under its lower-case key.
            intent.putExtra("message_id", message_id);

            String className = MessageBoxActivity.class.getName();
            intent.putExtra("START_SCREEN_CLASS", className);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(intent);
        } catch (Exception e) {
            // A failed hand-off shows the same listener-backed ErrorDialog as the general failure
            // in onCreate.
            Timber.e(e, e.getMessage());
            ErrorDialog dialog = new ErrorDialog();
            dialog.setOnButtonClickListener(this);
            dialog.showWithActivityFinish(this);
        }
    }

    @Override
    protected void onPause() {
        try {
            super.onPause();
            // Finishing on pause keeps the forwarder out of the back stack once StartupActivity
            // has been started.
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
    @Override
    public void onCloseButtonClick(ErrorDialog dialog) {
        Timber.d("ErrorDialog.onCloseButtonClick");
        // Ends the activity when a dialog that has this activity as its listener reports its close
        // button.
        finish();
    }

    /**
     * Activity遷移用Intent発行ヘルパー
     * @param context
     * @param message_id
     */
    public static void executeStartActivity(Context context, int message_id) {
        Intent intent = new Intent(context, ModulePushActionMessageBoxActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_ACTIVITY_NEW_TASK lets this be called with a context that is not an Activity.
        intent.putExtra("message_id", message_id);

        context.startActivity(intent);
    }
}

/*
 * Forwards a tapped message-card notification to StartupActivity, with MessageCardDetailFragment
 * as START_SCREEN_CLASS. onCreate requires a message_card_id extra. onPostResume re-sends it as
 * MESSAGE_CARD_ID with NOTIFICATION_START set, and onPause finishes this activity right after.
 * Unexpected failures in either step show an ErrorDialog with this activity as its listener, and
 * its close callback calls finish.
 */
package com.brinoren.sfs.tenant.module.pushnotification.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brinoren.sfs.common.ui.dialog.ErrorDialog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.StartupActivity;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.mypage.fragment.MessageCardDetailFragment;

import timber.log.Timber;

/**
 * <pre>
 * プッシュ通知起動ユーティリティ
 *   メッセージカード画面遷移
 * </pre>
 */
public class ModulePushActionMessageCardActivity extends ModuleBaseActivity implements ErrorDialog.OnButtonClickListener {

    /**
     * The default of 0 is what gets forwarded when onCreate rejected the extras before reading
     * them.
     */
    private int message_card_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_module_push_action_message_card);

            Intent intent = getIntent();
            if (intent == null) {
                throw new IllegalArgumentException();
            }

            Bundle bundle = intent.getExtras();
            // A missing intent, empty extras and a missing key all fall into one
            // IllegalArgumentException path.
            if (bundle == null || bundle.size() == 0) {
                throw new IllegalArgumentException();
            }

            if (!bundle.containsKey("message_card_id")) {
                throw new IllegalArgumentException();
            }

            // A value stored under a type other than int reads back as 0 instead of failing.
            message_card_id = bundle.getInt("message_card_id");
        } catch (IllegalArgumentException e) {
            // Expected validation failures are logged at debug level and show a dialog with no
            // listener set.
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
            // The id is renamed from message_card_id to MESSAGE_CARD_ID on its way to
            // StartupActivity.
            intent.putExtra("MESSAGE_CARD_ID", message_card_id);

            String className = MessageCardDetailFragment.class.getName();
            intent.putExtra("START_SCREEN_CLASS", className);

            // This flag is required because the intent is started from the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(intent);
        } catch (Exception e) {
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
            // Finishing on every pause keeps the forwarder from remaining after the hand-off.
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
        finish();
    }

    /**
     * Activity遷移用Intent発行ヘルパー
     * @param context
     * @param message_card_id
     */
    public static void executeStartActivity(Context context, int message_card_id) {
        Intent intent = new Intent(context, ModulePushActionMessageCardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The key must match the one onCreate checks.
        intent.putExtra("message_card_id", message_card_id);

        context.startActivity(intent);
    }
}

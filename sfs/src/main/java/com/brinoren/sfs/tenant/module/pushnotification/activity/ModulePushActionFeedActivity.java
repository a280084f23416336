/*
 * Receives a tapped feed notification and checks the article_no and feed_type extras. It records
 * an open event with TrackingManager, and on resume forwards both values to StartupActivity with
 * FanfeedDetailFragment as the start screen. executeStartActivity writes the same lower-case keys
 * that onCreate reads, while the forward uses upper-case ARTICLE_NO and FEED_TYPE. onPause
 * finishes the activity so it does not linger after the hand-off.
 */
package com.brinoren.sfs.tenant.module.pushnotification.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brinoren.sfs.common.ui.dialog.ErrorDialog;
import com.brinoren.sfs.common.ui.dialog.MaintenanceDialog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.StartupActivity;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.fanfeed.fragment.FanfeedDetailFragment;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

/**
 * <pre>
 * プッシュ通知起動ユーティリティ
 *
 * </pre>
 */
public class ModulePushActionFeedActivity extends ModuleBaseActivity {

    /**
     * Both fields default to 0, and that is what onPostResume forwards if onCreate rejected the
     * extras before reading them.
     */
    private int article_no = 0;
    private int feed_type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_module_push_action_feed);

            Intent intent = getIntent();
            if (intent == null) {
                throw new IllegalArgumentException();
            }

            Bundle bundle = intent.getExtras();
            // Each missing piece, from the intent to either key, raises IllegalArgumentException
            // so that they all share one error path.
            if (bundle == null || bundle.size() == 0) {
                throw new IllegalArgumentException();
            }

            if (!bundle.containsKey("article_no")) {
                throw new IllegalArgumentException();
            }

            // getInt returns 0 when the value is stored under another type, so only the key's
            // presence is checked, not its type.
            article_no = bundle.getInt("article_no");

            if (!bundle.containsKey("feed_type")) {
                throw new IllegalArgumentException();
            }

            feed_type = bundle.getInt("feed_type");

            // The event name embeds feed_type and then article_no, and the same two values go into
            // the parameter list. For feed_type 2 and article_no 105, the name ends in /2/105 and
            // the parameters are "2" and "105".
            TrackingManager.sharedInstance().track(String.format("プッシュ通知開封/記事/%d/%d", feed_type, article_no), "プッシュ通知開封", new ArrayList<String>(Arrays.asList(String.valueOf(feed_type), String.valueOf(article_no))));

        } catch (IllegalArgumentException e) {
            // Missing extras are logged at debug level and other failures at error level, and both
            // show an ErrorDialog.
            Timber.d(e, e.getMessage());
            (new ErrorDialog()).showWithActivityFinish(this);
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
            (new ErrorDialog()).showWithActivityFinish(this);
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        Intent intent = new Intent(getApplication(), StartupActivity.class);
        intent.putExtra("NOTIFICATION_START", true);
        intent.putExtra("START_SCREEN_CLASS", FanfeedDetailFragment.class.getName());
        intent.putExtra("ARTICLE_NO", article_no);
        intent.putExtra("FEED_TYPE", feed_type);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
    }

    @Override
    protected void onPause() {
        try {
            super.onPause();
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
     * @param article_no
     * @param feed_type
     */
    public static void executeStartActivity(Context context, int article_no, int feed_type) {
        Intent intent = new Intent(context, ModulePushActionFeedActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // These keys must match the ones onCreate checks, or the launch ends in the error dialog.
        intent.putExtra("feed_type", feed_type);
        intent.putExtra("article_no", article_no);

        context.startActivity(intent);
    }
}

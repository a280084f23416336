/*
 * Handles a Cast notification action by reading the custom JSON of the media passed in the extras.
 * It then opens either a live or a VOD detail screen, with the top screen and the matching list
 * screen stacked beneath it. onCreate only parses values into fields, and onPostResume uses them
 * to start the stack. When parsing fails, isLive stays null so nothing is launched, and an error
 * dialog that finishes the activity is shown instead. onPause finishes the activity, so it never
 * stays behind the screens it starts.
 */
package com.brinoren.sfs.tenant.module.base.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import com.brinoren.chromecast_sender_sdk_android.utils.Utils;
import com.brinoren.sfs.common.ui.dialog.ErrorDialog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.module.live.activity.LiveDetailCompatActivity;
import com.brinoren.sfs.tenant.module.live.activity.LiveTopCompatActivity;
import com.brinoren.sfs.tenant.module.vod.activity.VodDetailCompatActivity;
import com.brinoren.sfs.tenant.module.vod.activity.VodTitleListCompatActivity;

import org.json.JSONObject;

import timber.log.Timber;

public class ChromeCastNotificationActionActivity extends ModuleBaseActivity
        implements ErrorDialog.OnButtonClickListener {
    /**
     * Boxed so that null can mean nothing was parsed, which onPostResume checks before unboxing.
     */
    private Boolean isLive;
    private int liveContentsId;
    private String liveImageUrl;
    private String liveTitle;
    private int liveMemberLevel;
    private int albumContentsID;
    private int contentsID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_module_push_action_message_card);

            Intent receivedIntent = getIntent();
            if (receivedIntent == null) {
                throw new IllegalArgumentException();
            }

            Bundle bundle = receivedIntent.getExtras();
            // A missing intent or empty extras are reported as IllegalArgumentException, which
            // goes to the first catch below.
            if (bundle == null || bundle.size() == 0) {
                throw new IllegalArgumentException();
            }

            JSONObject json = Utils.bundleToMediaInfo((Bundle) bundle.get("media")).getCustomData();
            Timber.d(json.toString());
            // Any data_type other than BGNLIVE is handled as VOD content.
            if (json.getString("data_type").equals("BGNLIVE")) {
                liveContentsId = json.getInt("contents_id");
                liveImageUrl = json.getString("image_url");
                liveTitle = json.getString("livetitle");
                liveMemberLevel = json.getInt("memberlevel");
                isLive = true;
            } else {
                String albumContentsID_str = json.getString("album_contents_id");
                albumContentsID = Integer.parseInt(albumContentsID_str);
                String contentsID_str = json.getString("contents_id");
                try {
                    contentsID = Integer.parseInt(contentsID_str);
                } catch (NumberFormatException e) {
                    // If contents_id is not numeric, the album id is used as the contents id.
                    contentsID = albumContentsID;
                }
                isLive = false;
            }
        } catch (IllegalArgumentException e) {
            // NumberFormatException is an IllegalArgumentException, so a non-numeric
            // album_contents_id also ends up here; this path shows the dialog without a click
            // listener, unlike the general path below.
            Timber.d(e, e.getMessage());
            ErrorDialog errorDialog;
            errorDialog = new ErrorDialog();
            errorDialog.showWithActivityFinish(this);
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
            // エラー発生時のボタン押下処理
            ErrorDialog errorDialog;
            errorDialog = new ErrorDialog();
            // JSON errors, such as a missing key, come here; with this listener, the close button
            // finishes the activity.
            errorDialog.setOnButtonClickListener(this);
            errorDialog.showWithActivityFinish(this);
        }
    }

    @Override
    protected void onPostResume() {
        try {
            super.onPostResume();

            if (isLive == null) {
                return;
            }
            if (isLive) {
                Intent liveDetailIntent = new Intent(this, LiveDetailCompatActivity.class);
                liveDetailIntent.putExtra(LiveDetailCompatActivity.BUNDLE_CONTENTS_ID, liveContentsId);
                liveDetailIntent.putExtra(LiveDetailCompatActivity.BUNDLE_IMAGE_URL, liveImageUrl);
                liveDetailIntent.putExtra(LiveDetailCompatActivity.BUNDLE_LIVE_TITLE, liveTitle);
                liveDetailIntent.putExtra("memberlevel", liveMemberLevel);
                // Stacking top, then list, then detail lets back navigation from the detail screen
                // return through the list and top screens.
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addNextIntent(TopActivity.createIntent(this));
                stackBuilder.addNextIntent(new Intent(this, LiveTopCompatActivity.class));
                stackBuilder.addNextIntent(liveDetailIntent);
                stackBuilder.startActivities();
            } else {
                Intent vodDetailIntent = new Intent(this, VodDetailCompatActivity.class);
                vodDetailIntent.putExtra(VodDetailCompatActivity.INTENT_ALBUM_CONTENTS_ID, albumContentsID);
                vodDetailIntent.putExtra(VodDetailCompatActivity.INTENT_CONTENTS_ID, contentsID);
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addNextIntent(TopActivity.createIntent(this));
                stackBuilder.addNextIntent(new Intent(this, VodTitleListCompatActivity.class));
                stackBuilder.addNextIntent(vodDetailIntent);
                stackBuilder.startActivities();
            }
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
            // エラー発生時のボタン押下処理
            ErrorDialog errorDialog;
            errorDialog = new ErrorDialog();
            errorDialog.setOnButtonClickListener(this);
            errorDialog.showWithActivityFinish(this);
        }
    }

    @Override
    protected void onPause() {
        try {
            super.onPause();
            // Finishing on pause makes this activity a pass-through: once the started screens
            // cover it, it is removed.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //--------------------------------------------------------------------------------------------------
    // ErrorDialog.OnButtonClickListener
    //--------------------------------------------------------------------------------------------------
    @Override
    public void onCloseButtonClick(ErrorDialog errorDialog) {
        Timber.d("ErrorDialog.onCloseButtonClick");
        // Closing the error dialog ends the activity, since it has no screen of its own to return
        // to.
        finish();
    }
}

/*
 * Shows a share screen for one post. onCreate reads the post type and two content ids from the
 * launching Intent and wires a close area and three SNS icons. Each icon passes its own target
 * string, plus those Intent values, to StringUtil to build a share URL, and launchFromLink opens
 * it with an ACTION_VIEW Intent. For the "feedofficial" and "feeduser" types, an integer resource
 * flag of 1 swaps the share area for a no-share view. finish turns off the closing transition.
 */
package com.brinoren.sfs.tenant.module.fanfeed.renewal.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.brinoren.sfs.libcommon.util.BLog;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;

import timber.log.Timber;

/**
 * 投稿詳細SNS共有画面
 */
public class FanfeedDetailShareActivity extends ModuleBaseCompatActivity {


    /**
     * Extra keys carry the simple class name as a prefix, so callers must use these constants. For
     * example, INTENT_TYPE is "FanfeedDetailShareActivity.type".
     */
    public static final String INTENT_ITEM_ID = FanfeedDetailShareActivity.class.getSimpleName() + ".item_id";
    public static final String INTENT_TYPE = FanfeedDetailShareActivity.class.getSimpleName() + ".type";
    public static final String INTENT_COMPOSED_CONTENTS_ID = FanfeedDetailShareActivity.class.getSimpleName() + ".composed_contents_id";

    public static final String INTENT_CONTENTS_ID = FanfeedDetailShareActivity.class.getSimpleName() + ".contents_id";


    private int itemId;
    private String type;
    /**
     * Is -1 when the extra is absent, and is passed on unchanged to the share URL builder.
     */
    private int composed_contents_id;

    private int contents_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_module_fanfeed_detail_share);

			// Hides the action bar so that only the share layout is visible.
			getSupportActionBar().hide();
			// ActionBarの表示アニメーションを無効化
			getSupportActionBar().setShowHideAnimationEnabled(false);

			Intent intent = getIntent();

			itemId = intent.getIntExtra(FanfeedDetailShareActivity.INTENT_ITEM_ID, 0);

			// Callers are expected to supply INTENT_TYPE, because the string is dereferenced by
			// the equals checks further down.
			type = intent.getStringExtra(FanfeedDetailShareActivity.INTENT_TYPE);
			composed_contents_id = intent.getIntExtra(FanfeedDetailShareActivity.INTENT_COMPOSED_CONTENTS_ID, -1);

			contents_id = intent.getIntExtra(FanfeedDetailShareActivity.INTENT_CONTENTS_ID, -1);

			FrameLayout closeLayout = findViewById(R.id.fanfeed_detail_share_close_layout);

			closeLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});         // 投稿詳細共有へぼたん


			View view = findViewById(R.id.fanfeed_detail_share_line_icon);
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// This local target name shadows the field "type", so the post type is reached
					// through FanfeedDetailShareActivity.this.type.
					String type = getString(R.string.fanfeed_detail_sns_share_target_line);

					String share_url = StringUtil.createNewVersionShareUrl(getApplicationContext(), type, FanfeedDetailShareActivity.this.type,
							FanfeedDetailShareActivity.this.composed_contents_id, FanfeedDetailShareActivity.this.contents_id);

					// The URL is handed to an external viewer rather than loaded inside this
					// screen.
					launchFromLink(share_url);
				}
			});
			view = findViewById(R.id.fanfeed_detail_share_twitter_icon);
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Same flow as the LINE icon, with only the target string resource changed.
					String type = getString(R.string.fanfeed_detail_sns_share_target_twitter);

					String share_url = StringUtil.createNewVersionShareUrl(getApplicationContext(), type, FanfeedDetailShareActivity.this.type,
							FanfeedDetailShareActivity.this.composed_contents_id, FanfeedDetailShareActivity.this.contents_id);
					launchFromLink(share_url);
				}
			});

			view = findViewById(R.id.fanfeed_detail_share_facebook_icon);
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					String type = getString(R.string.fanfeed_detail_sns_share_target_facebook);

					String share_url = StringUtil.createNewVersionShareUrl(getApplicationContext(), type, FanfeedDetailShareActivity.this.type,
							FanfeedDetailShareActivity.this.composed_contents_id, FanfeedDetailShareActivity.this.contents_id);

					launchFromLink(share_url);
				}
			});


			// The no-share view replaces the share area only when the flag resource equals exactly
			// 1; any other value keeps the layout's default visibility. The icon listeners above
			// are wired either way.
			if (type.equals("feedofficial")) {

				if (getResources().getInteger(R.integer.SNS_NO_OFFICIALARTICLE) == 1) {
					View no_share = findViewById(R.id.no_share);
					no_share.setVisibility(View.VISIBLE);

					View ok_share = findViewById(R.id.ok_share);
					ok_share.setVisibility(View.GONE);

				}
			}

			// Fan posts use their own flag resource, so official and fan posts can be switched off
			// separately.
			if (type.equals("feeduser")) {

				if (getResources().getInteger(R.integer.SNS_NO_FANARTICLE) == 1) {
					View no_share = findViewById(R.id.no_share);
					no_share.setVisibility(View.VISIBLE);

					View ok_share = findViewById(R.id.ok_share);
					ok_share.setVisibility(View.GONE);
				}
			}
		}
		catch (Exception e) {
			// Any failure during setup is logged here, which can leave later listeners or
			// visibility changes unapplied.
			e.printStackTrace();
			BLog.e(getClass().getName(), e);
		}
    }

	/**
	 * 共有IntentからURLを起動
	 *
	 * @param link SNS共有URL
	 */
	private void launchFromLink(String link) {
		Timber.d("launchFromLink: url=%s", link);
		// ACTION_VIEW with the parsed URI lets the system choose an app or browser that can handle
		// the link.
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(link));
		try
		{
			startActivity(i);
		} catch (ActivityNotFoundException e )
		{
			// When no installed app can handle the URI, the exception is swallowed and the screen
			// stays open.
			e.printStackTrace();
		}
	}

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the exit transition. It must run after
        // super.finish() to affect this close.
        this.overridePendingTransition(0, 0);
    }
}

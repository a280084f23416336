/*
 * Settings menu screen. onCreate fills in the app version with the player version, the device id,
 * a push-notification switch mirrored from Preference, and an optional language row that opens the
 * language picker. Toggling the switch stores the new choice in Preference and calls
 * SfsPushNotificationModule.registWithCheck with this activity. The activity also implements the
 * push-status task callbacks, which log the server message or show an error or maintenance notice
 * and always hide the progress dialog.
 */
package com.brinoren.sfs.tenant.module.setting.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import dorlelio.co.jp.bgncustomplayer.BgnExoPlayer;

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SetPushStatusResponseBean;
import com.brinoren.sfs.libapi.task.listener.SetPushStatusTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.common.helper.DeviceHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.activity.SelectLanguageActivity;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.pushnotification.SfsPushNotificationModule;

public class MenuSettingActivity extends ModuleBaseActivity implements SetPushStatusTaskListener
{
	private static final String TAG = "MenuSettingActivity";
	/**
	 * Holds the activity itself so the anonymous and inner listeners can pass it where an Activity
	 * or Context is needed, since their own this is the listener.
	 */
	private MenuSettingActivity me;

	private Switch mSwitchPushEnable;
	private int    mPushEnable;

	private LinearLayout mLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_module_setting);

		// Must be set before any listener that reads me can fire, which is why it is assigned
		// ahead of the view wiring below.
		me = this;

		ActionBarHelper.setDefaultNoIndicator(this);
		ActionBarHelper.setTitle(this, this.getResources().getString(R.string.settings_title), -1);

		mSwitchPushEnable = (Switch) this.findViewById(R.id.settings_swtich_push_notification);

		//ver
		TextView txtVersion = (TextView)findViewById(R.id.settings_textView_version_name);
		PackageInfo packageInfo = null;
		try
		{
			String pkg = TenantApplication.getAppContext().getPackageName();
			packageInfo = this.getPackageManager().getPackageInfo( pkg, PackageManager.GET_META_DATA );
		}
		catch ( PackageManager.NameNotFoundException e )
		{
			hideProgressDialog();
			e.printStackTrace();
		}

		// Player Version を取得
		String playerVersion = BgnExoPlayer.getPlayerVersion();

		// The label reads as the app versionName followed by the player version in parentheses,
		// for example "2.3.0 (1.4)".
		txtVersion.setText( packageInfo.versionName + " (" + playerVersion + ")" );

		//deviceid
		TextView txtDeviceId = (TextView) findViewById(R.id.settings_textView_device_id);
		txtDeviceId.setText(DeviceHelper.getDeviceId(this));

		//プッシュ通知
		if (Preference.getPushNotification() == true)
		{
			mSwitchPushEnable.setChecked(true);
		}
		else
		{
			mSwitchPushEnable.setChecked(false);
		}

		mSwitchPushEnable.setOnCheckedChangeListener( new PushEnableSwitchCheckChengedListener());

        final RelativeLayout selectLanguageLayout = (RelativeLayout) this.findViewById(R.id.setting_list_select_language);
        final View selectLanguageSep = (View) this.findViewById(R.id.setting_list_select_language_sep);
        final TextView languageTextView = (TextView) this.findViewById(R.id.settings_textView_language);
        final LanguageManager lm = new LanguageManager(this);
        // When language setting is disabled, the row and its separator keep whatever visibility
        // the layout gives them and get no click handler.
        if (lm.isLanguageSettingEnabled()){
            selectLanguageLayout.setVisibility(View.VISIBLE);
            selectLanguageSep.setVisibility(View.VISIBLE);
            // Shows the current language as text, and tapping the row opens SelectLanguageActivity
            // on top of this screen.
            languageTextView.setText(lm.getCurrentLanguageStr());
            selectLanguageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(me, SelectLanguageActivity.class);
                    startActivity(intent);
                }
            });
        }

		sendAnalytics( "設定" );
	}

	/**
	 * Runs on every user toggle. It records 1 or 0 in mPushEnable, persists the boolean to
	 * Preference, and then triggers push registration while the progress dialog is up.
	 */
	private class PushEnableSwitchCheckChengedListener implements CompoundButton.OnCheckedChangeListener
	{
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
		{
			if ( isChecked )
			{
				mPushEnable = 1;
				Preference.setPushNotification( true);
			}
			else
			{
				mPushEnable = 0;
				Preference.setPushNotification( false);
			}
			showProgressDialog( getString( R.string.search_result_server_progress));
			SfsPushNotificationModule.registWithCheck( me);

			hideProgressDialog();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No items are inflated, so the options menu stays empty; only the action bar home button
		// is handled below.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		// The home/up button closes this screen instead of navigating to a parent activity.
		case android.R.id.home:
			finish();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void setPushStatusOnResponse(SetPushStatusResponseBean bean)
	{
		Log.d( TAG, "getPushStatusOnResponse");

		// A null bean or null head is tolerated. Either way only logging is skipped, and the
		// dialog is still hidden.
		if (bean != null)
		{
			BaseResponseBean.HeadAttr headAttr = bean.getHead();
			if (headAttr != null)
			{
				String       msg = headAttr.getMessage();

				if (msg != null && msg.isEmpty() == false) 
				{
					Log.d( TAG, "msg:" + msg);
				}
			}
		}

		hideProgressDialog();
	}

	@Override
	public void setPushStatusOnException(Exception e)
	{
		Log.d( TAG, "setPushStatusOnException");

		hideProgressDialog();

		showError(e);
	}

	@Override
	public void setPushStatusOnMentenance(BaseResponseBean bean)
	{
		Log.d( TAG, "setPushStatusOnMentenance");

		hideProgressDialog();

		showMaintain(bean);
	}
}

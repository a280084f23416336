/*
 * Shows the notification settings as a list of switches backed by local preferences. Each time the
 * view is created, getPushStatus fetches the current flags from the server and stores them in
 * Preference. dispPushSettingList then rebuilds the rows from a string array, pairing row i with
 * mHashMapKey[i]. Toggling a switch writes the matching preference and calls
 * SfsPushNotificationModule.registWithCheckV2. The two key helpers map the string keys to the
 * Preference getters and setters.
 */
package com.brinoren.sfs.tenant.module.setting.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.brinoren.sfs.common.core.renewal.Preference;
import com.brinoren.sfs.libapi.bean.request.renewal.GetPushStatusV2RequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetPushStatusV2ResponseBean;
import com.brinoren.sfs.libapi.task.listener.renewal.GetPushStatusV2TaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetPushStatusV2Task;
import com.brinoren.sfs.libtenant.Property;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.pushnotification.SfsPushNotificationModule;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import timber.log.Timber;

/**
 * 設定 - 通知の設定
 */
public class SettingPushFragment extends BaseV4Fragment {

	/**
	 * Kept after the first inflate. Later onCreateView calls return it but still fetch the status
	 * again.
	 */
	private View rootView = null;
	/**
	 * Inflater saved from the first onCreateView and reused for every row in dispPushSettingList.
	 */
	private LayoutInflater mInflater = null;

	/**
	 * Row i of setting_push_menu_list is paired with key i, so the array must list its items in
	 * this order and must not have more entries than there are keys. Each key is also stored as
	 * its switch's tag.
	 */
	private final String[] mHashMapKey = new String[] {		// 表示項目の順番に対応するキー
		 "officialnews_push_flg"
		,"messagecard_push_flg"
		,"notification_push_flg"
		,"information_push_flg"
		,"badge_push_flg"
	};

	/**
	 * 自インスタンスを生成して返す
	 * @return  自インスタンス
	 */
	public static SettingPushFragment createInstance(){
		return new SettingPushFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	/* (非 Javadoc)
	 *	本クラスのインスタンスをオープンする際のentry point.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							Bundle savedInstanceState) {
		Timber.d("onCreateView");
		super.onCreateView(inflater, container, savedInstanceState);

		//-- ＜タイトル設定＞
		CompatActionBarHelper.setDefaultNoIndicator((GlobalNaviActivity) getActivity());
		CompatActionBarHelper.setTitle((GlobalNaviActivity) getActivity(), this.getString(R.string.setting_push_title), -1);
		
		//-- リサイクル対策
		if( this.rootView != null ){
			// The server status is fetched again even when the kept view is reused, so the
			// switches show the latest values.
			getPushStatus();
			return this.rootView;
		}
		this.rootView = inflater.inflate(R.layout.activity_module_setting_push, container, false);

		this.mInflater = inflater;

		getPushStatus();

		return this.rootView;
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Clears the rows while the view itself is kept, so dispPushSettingList rebuilds them from
		// scratch.
		if (rootView != null) {
			//-- 全要素を削除
			ViewGroup layout = (ViewGroup)this.rootView.findViewById(R.id.setting_push_lower_list_layout);
			layout.removeAllViews();
		}
	}

	/**
	 * 通知設定のステータス取得
	 */
	private void getPushStatus() {
		// Each callback closes the progress dialog; the success handler closes it in finally, so
		// it closes even when handling fails.
		showProgressDialog(getResources().getString(R.string.iab_check_subscription_progress));
		GetPushStatusV2RequestBean bean = new GetPushStatusV2RequestBean();
		GetPushStatusV2Task task = new GetPushStatusV2Task();
		task.set_listener(new GetPushStatusV2TaskListener() {
			
			@Override
			public void GetPushStatusV2OnResponse(GetPushStatusV2ResponseBean response) {
				try{
					if (response != null && response.getHead() != null) {
						// Only result codes that start with "S" count as success. Any other code
						// leaves the preferences and rows unchanged, though the dialog still
						// closes.
						if (response.getHead().getResultCode().startsWith("S") && response.getData() != null) {
							// Each server flag becomes true only when it equals 1; any other value
							// stores false.
							Preference.setOfficialnewsPushFlg(response.getData().getOfficialnews_push_flg() == 1 ? true : false);
							Preference.setMessagecardPushFlg(response.getData().getMessagecard_push_flg() == 1 ? true : false);
							Preference.setNotificationPushFlg(response.getData().getNotification_push_flg() == 1 ? true : false);
							Preference.setInformationPushFlg(response.getData().getInformation_push_flg() == 1 ? true : false);
							// The osusumeactivity flag is stored as well, although no key in
							// mHashMapKey shows a row for it.
							Preference.setOsusumeactivityPushFlg(response.getData().getOsusumeactivity_push_flg() == 1 ? true : false);
							Preference.setBadgePushFlg(response.getData().getBadge_push_flg() == 1 ? true : false);		// アイコンのバッジを表示するか
							dispPushSettingList();
						}
					}
				} catch (Exception e) {
					Timber.e(e, "GetPushStatusV2OnResponse");
				} finally {
					hideProgressDialog();
				}
			}

			@Override
			public void GetPushStatusV2OnException(Exception e) {
				hideProgressDialog();
				Timber.e(e, "GetPushStatusV2OnException");
				showError(e);
			}

			@Override
			public void GetPushStatusV2OnMaintenance(
					BaseResponseBean response) {
				hideProgressDialog();
				Timber.d("GetPushStatusV2OnMaintenance");
				showMaintain(response);
			}
		});
		GetPushStatusV2RequestBean[] beans = { bean };
		if( !(task instanceof AsyncTask) ){
			task.execute( beans );
		}
		else{
			AsyncTaskInstrumentation.execute( (AsyncTask) task, beans );
		}
	}

	/**
	 * 設定できる通知の項目を取得し画面へ表示
	 */
	private void dispPushSettingList() {
		try {
			ViewGroup layout = (ViewGroup)this.rootView.findViewById(R.id.setting_push_lower_list_layout);
			// Existing rows are removed first, so a refetch rebuilds the list instead of adding
			// duplicate rows.
			layout.removeAllViews();

			//-- 各種項目とサーバーへリクエストするためのキーを設定
			final String[] arr = getResources().getStringArray(R.array.setting_push_menu_list);		// 各種項目

			View pushSettingListRow;
			// For the tenant id checked here, the last array item is left out; for example, 5
			// items give 4 rows.
			int cnt = Property.getTenantId().equals("toei") ? arr.length - 1 : arr.length;			// tenant毎に表示するリストの数を変える
			String itemTitle;
			for(int i=0; i < cnt; i++){
				// Each row is inflated with no parent and then added to the layout.
				pushSettingListRow = this.mInflater.inflate(R.layout.list_row_module_setting_push_list_item, null);
				itemTitle = arr[i];
				((TextView)pushSettingListRow.findViewById(R.id.setting_push_item_text)).setText(itemTitle);	// 項目タイトル
				Switch checkBox = (Switch)pushSettingListRow.findViewById(R.id.setting_push_flg);
				// The checked state is set before the listener is attached, so filling the list
				// does not trigger a registration call.
				checkBox.setChecked(getPrefValueByString(this.mHashMapKey[i]));
				checkBox.setTag(this.mHashMapKey[i]);
	        	checkBox.setOnCheckedChangeListener(pushCheckedChangeListener);
				layout.addView(pushSettingListRow);
			}
		} catch (Exception e) {
			Timber.e(e, "dispPushSettingList");
		}
	}

	/**
	 * Returns false for any key it does not recognise.
	 */
	private boolean getPrefValueByString(String key) {
		if (key.equals("officialnews_push_flg")) {
			return Preference.getOfficialnewsPushFlg();
		} else if (key.equals("messagecard_push_flg")) {
			return Preference.getMessagecardPushFlg();
		} else if (key.equals("notification_push_flg")) {
			return Preference.getNotificationPushFlg();
		} else if (key.equals("information_push_flg")) {
			return Preference.getInformationPushFlg();
		} else if (key.equals("osusumeactivity_push_flg")) {
			return Preference.getOsusumeactivityPushFlg();
		} else if (key.equals("badge_push_flg")) {
			return Preference.getBadgePushFlg();
		} else {
			return false;
		}
	}
	
	/**
	 * Ignores any key it does not recognise.
	 */
	private void setPrefValueByString(String key, boolean value) {
		if (key.equals("officialnews_push_flg")) {
			Preference.setOfficialnewsPushFlg(value);
		} else if (key.equals("messagecard_push_flg")) {
			Preference.setMessagecardPushFlg(value);
		} else if (key.equals("notification_push_flg")) {
			Preference.setNotificationPushFlg(value);
		} else if (key.equals("information_push_flg")) {
			Preference.setInformationPushFlg(value);
		} else if (key.equals("osusumeactivity_push_flg")) {
			Preference.setOsusumeactivityPushFlg(value);
		} else if (key.equals("badge_push_flg")) {
			Preference.setBadgePushFlg(value);
		}
	}

	/**
	 * 通知のON/OFFステータスが変更された場合に通知のステータスを設定するためにSFSへ通知
	 *
	 */
	private CompoundButton.OnCheckedChangeListener pushCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			
			// The tag set in dispPushSettingList tells which preference this switch controls.
			String tag = (String)buttonView.getTag();
			setPrefValueByString(tag, isChecked);
			
			try {
				// This runs after the preference is written. A failure is only logged, and the
				// switch and the preference keep the new value.
				SfsPushNotificationModule.registWithCheckV2(getActivity());
			} catch (Exception e) {
				Timber.e(e, "pushCheckedChangeListener");
			}
			
		}
	};
}

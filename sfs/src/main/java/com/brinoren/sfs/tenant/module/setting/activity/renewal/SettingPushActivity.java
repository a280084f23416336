/*
 * Shows a screen of on/off switches for push-notification categories, driven by server state.
 * onCreate calls getPushStatus, which shows a progress dialog and runs GetPushStatusV2Task. A
 * response whose result code starts with "S" is copied into five Preference flags, and only then
 * does dispPushSettingList build one switch row per menu string. Each row is bound to a preference
 * key. Flipping a switch writes that flag and calls SfsPushNotificationModule.registWithCheckV2.
 */
package com.brinoren.sfs.tenant.module.setting.activity.renewal;

import android.content.Context;
import android.graphics.Color;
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
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseCompatActivity;
import com.brinoren.sfs.tenant.module.pushnotification.SfsPushNotificationModule;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import timber.log.Timber;

/**
 * プッシュ通知設定Activity
 *
 */
public class SettingPushActivity extends ModuleBaseCompatActivity {

    /** context **/
    private ModuleBaseCompatActivity mActivity;

    /**
     * Keys matched by index to R.array.setting_push_menu_list, so row i uses key i. The menu array
     * must not be longer than these four keys. A fifth row would index past this array, and the
     * catch in dispPushSettingList would log it, keeping the rows already added. The
     * osusumeactivity flag is stored but gets no switch here.
     */
    private final String[] mHashMapKey = {
            "officialnews_push_flg",
            "messagecard_push_flg",
            "notification_push_flg",
            "information_push_flg"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_module_setting_push);

            CompatActionBarHelper.setDefaultNoIndicator(this);
            CompatActionBarHelper.setTitle(this, getString(R.string.setting_push_title), Color.WHITE);

            // Assigned before getPushStatus so the switch listener has an activity to pass to
            // registWithCheckV2.
            mActivity = this;
            getPushStatus();
        } catch (Exception e) {
            Timber.e(e, "onCreate");
        }
    }

    /**
     * プッシュ通知チェックボックス変更イベント
     */
    private CompoundButton.OnCheckedChangeListener pushCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The tag is the preference key that dispPushSettingList put on the switch.
            String tagName = (String) buttonView.getTag();

            // The local flag is written before the registration call, so the new value is kept
            // even if that call throws.
            setPrefValueByString(tagName, isChecked);
            try {
                SfsPushNotificationModule.registWithCheckV2(mActivity);
            } catch (Exception e) {
                Timber.e(e, "pushCheckedChangeListener");
            }
        }
    };

    /**
     * プッシュステータス取得
     */
    private void getPushStatus() {
        showProgressDialog(getResources().getString(R.string.iab_check_subscription_progress));

        GetPushStatusV2RequestBean bean = new GetPushStatusV2RequestBean();
        GetPushStatusV2Task task = new GetPushStatusV2Task();
        task.set_listener(new GetPushStatusV2TaskListener() {
            @Override
            public void GetPushStatusV2OnResponse(GetPushStatusV2ResponseBean result) {
                try {
                    // Success needs a non-null head and data and a result code starting with "S".
                    // Any other response leaves the preferences unchanged and the list unbuilt,
                    // with no error shown.
                    if (result != null && result.getHead() != null && result.getHead().getResultCode().startsWith("S") && result.getData() != null) {
                        // A server value of 1 means on and anything else means off: 1 gives true,
                        // while 0 or 2 give false.
                        Preference.setOfficialnewsPushFlg(result.getData().getOfficialnews_push_flg() == 1);
                        Preference.setMessagecardPushFlg(result.getData().getMessagecard_push_flg() == 1);
                        Preference.setNotificationPushFlg(result.getData().getNotification_push_flg() == 1);
                        Preference.setInformationPushFlg(result.getData().getInformation_push_flg() == 1);
                        Preference.setOsusumeactivityPushFlg(result.getData().getOsusumeactivity_push_flg() == 1);
                        dispPushSettingList();
                    }
                } catch (Exception e) {
                    Timber.e(e, "GetPushStatusV2OnResponse");
                } finally {
                    // The finally block closes the dialog on success, on a non-success code and on
                    // any exception thrown while applying the data.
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
            public void GetPushStatusV2OnMaintenance(BaseResponseBean result) {
                hideProgressDialog();
                Timber.d("GetPushStatusV2OnMaintenance");
                showMaintain(result);
            }
        });

        // If the task is an AsyncTask, it runs through New Relic's AsyncTaskInstrumentation so the
        // execution is traced. Otherwise it uses its own execute.
        if (!(task instanceof AsyncTask)) {
            task.execute(new GetPushStatusV2RequestBean[]{bean});
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) task, new GetPushStatusV2RequestBean[]{bean});
        }
    }

    /**
     * プッシュステータスリスト構築
     */
    private void dispPushSettingList() {
        try {
            LayoutInflater layInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewGroup parent = (ViewGroup) findViewById(R.id.setting_push_lower_list_layout);
            // リスト構築 (メニュー名 文字列、詳細)
            String strListData[] = getResources().getStringArray(R.array.setting_push_menu_list);

            for (int loopCnt = 0; loopCnt < strListData.length; loopCnt++) {
                // ListRowをレイヤー構造から作成
                View layout = layInflater.inflate(R.layout.list_row_module_setting_push_list_item, null);
                String strItemData = strListData[loopCnt];

                // 文字列表示設定
                TextView txtLabel = (TextView) layout.findViewById(R.id.setting_push_item_text);
                txtLabel.setText(strItemData);

                Switch pushSwitch = (Switch) layout.findViewById(R.id.setting_push_flg);
                // The initial state is set before the listener is attached. This keeps building
                // the list from firing a preference write and re-registration for every row.
                pushSwitch.setChecked(getPrefValueByString(mHashMapKey[loopCnt]));
                pushSwitch.setTag(mHashMapKey[loopCnt]);
                pushSwitch.setOnCheckedChangeListener(pushCheckedChangeListener);

                // Rows are appended, not replaced, so building the list a second time would
                // duplicate them. Here it runs once per successful response.
                parent.addView(layout);
            }
        } catch (Exception e) {
            Timber.e(e, "dispPushSettingList");
        }
    }

    /**
     * Maps a key string to its Preference getter. Any unrecognised key reads as off.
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
        }
        return false;
    }

    /**
     * Counterpart of getPrefValueByString. An unrecognised key changes nothing.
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
        }
    }
}

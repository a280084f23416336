/*
 * Shows the end of a takeover on the new device. It sets the action bar title without an up arrow,
 * loads the complete step of the takeover web page and offers one button. That button asks
 * TenantApplication to clear its task stack and then starts TopActivity. The fragment takes no
 * arguments and keeps no state.
 */
package com.brinoren.sfs.tenant.module.setting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;

import timber.log.Timber;

/**
 * 機種変更引き継ぎコード入力完了Fragment
 */
public class SettingModelChangeCodeInputDoneFragment extends BaseV4Fragment {

    /**
     * クエリパラメータ<br>
     * 完了
     */
    private static final String AppendQueryParameter = "?page=complete";


    /**
     * 画面生成
     *
     * @return SettingModelChangeCodeInputDoneFragment
     */
    public static SettingModelChangeCodeInputDoneFragment createInstance() {

        // No arguments are needed because the page content comes only from the configured takeover
        // URL.
        return new SettingModelChangeCodeInputDoneFragment();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Timber.d("onCreateView");

        super.onCreateView(inflater, container, savedInstanceState);

        // 設定パターン(戻る矢印無し)
        CompatActionBarHelper.setDefaultNoIndicator((GlobalNaviActivity) requireActivity());
        CompatActionBarHelper.setTitle((GlobalNaviActivity) requireActivity(), getString(R.string.setting_model_change_code_input_done_title), -1);

        //layoutからViewを作る
        View inputDoneView = inflater.inflate(R.layout.activity_module_setting_model_change_code_input_done, container, false);

        // WebView表示内容設定
        String takeoverWebViewUrl = Property.getTakeoverWebViewUrl();
        // Without a configured URL, the web view stays blank. Otherwise, for example, a base of
        // .../takeover becomes .../takeover?page=complete.
        if(takeoverWebViewUrl != null) {
            takeoverWebViewUrl = takeoverWebViewUrl + AppendQueryParameter;

            WebView webView = (WebView) inputDoneView.findViewById(R.id.model_change_code_input_done_web_view);
            // Returning true swallows every touch, so the completion page cannot be scrolled or
            // tapped.
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {return true;}
            });
            webView.loadUrl(takeoverWebViewUrl);
        }

        // 戻るボタン設定
        Button backButton = (Button)inputDoneView.findViewById(R.id.model_change_code_back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The guard skips the tap when the fragment is no longer attached and getActivity
                // returns null.
                if(getActivity() != null) {

                    // 全Activity終了
                    TenantApplication tenantApplication = (TenantApplication)getActivity().getApplication();
                    tenantApplication.taskStackAllClear();

                    // TOPページ(TOPタブ)を開く
                    Intent topIntent = TopActivity.createIntent(getActivity().getApplicationContext());
                    // The intent is built from the application context, because taskStackAllClear
                    // has just been asked to end the activities.
                    startActivity(topIntent);
                }
            }
        });

        return inputDoneView;

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

}

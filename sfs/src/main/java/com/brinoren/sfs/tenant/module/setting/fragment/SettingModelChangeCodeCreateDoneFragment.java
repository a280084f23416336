/*
 * Shows the final screen after a takeover code has been issued. It sets the action bar without an
 * up arrow, loads the takeover web page for the issue step, and shows the member ID passed in
 * through createInstance. The member ID reaches onCreateView only through the fragment arguments
 * under MemberIdKey, so the fragment must be built with createInstance. The back button asks
 * TenantApplication to clear its task stack and then opens TopActivity instead of returning to the
 * code entry screen.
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
import android.widget.TextView;

import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.TopActivity;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;

import timber.log.Timber;

public class SettingModelChangeCodeCreateDoneFragment extends BaseV4Fragment {

    /**
     * クエリパラメータ<br>
     * 完了
     */
    private static final String AppendQueryParameter = "?page=issue";

    /**
     * 会員IDKey
     */
    private static final String MemberIdKey = "memberId";


    /**
     * 画面生成
     *
     * @param memberId
     *          会員ID
     *
     * @return SettingModelChangeCodeCreateDoneFragment
     */
    public static SettingModelChangeCodeCreateDoneFragment createInstance(int memberId) {

        // The ID is kept in the arguments Bundle rather than a field because the framework
        // restores fragment arguments when it recreates the fragment.
        Bundle args = new Bundle();
        args.putInt(MemberIdKey, memberId);

        SettingModelChangeCodeCreateDoneFragment fragment =
                new SettingModelChangeCodeCreateDoneFragment();
        fragment.setArguments(args);

        return fragment;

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
        CompatActionBarHelper.setTitle((GlobalNaviActivity) requireActivity(), getString(R.string.setting_model_change_code_create_done_title), -1);

        //layoutからViewを作る
        View createDoneView = inflater.inflate(R.layout.activity_module_setting_model_change_code_create_done, container, false);

        // WebView表示内容設定
        String takeoverWebViewUrl = Property.getTakeoverWebViewUrl();
        // When no takeover URL is configured, the WebView is never loaded but the rest of the
        // screen still works. The query string is appended as is, so the configured URL must not
        // carry a query of its own; for example, a base of .../takeover becomes
        // .../takeover?page=issue.
        if(takeoverWebViewUrl != null) {
            takeoverWebViewUrl = takeoverWebViewUrl + AppendQueryParameter;

            WebView webView = (WebView) createDoneView.findViewById(R.id.model_change_code_create_done_web_view);
            // Returning true consumes every touch event, so the page is display only: the user
            // cannot scroll, tap links or zoom inside it.
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) { return true; }
            });
            webView.loadUrl(takeoverWebViewUrl);
        }

        // 戻るボタン設定
        Button backButton = (Button)createDoneView.findViewById(R.id.model_change_code_back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The click can arrive after the fragment has been detached, when getActivity
                // returns null; in that case the tap does nothing.
                if(getActivity() != null) {

                    // 全Activity終了
                    TenantApplication tenantApplication = (TenantApplication)getActivity().getApplication();
                    // The stack is cleared before TopActivity is started, and the intent is built
                    // from the application context rather than from the activity being cleared.
                    tenantApplication.taskStackAllClear();

                    // TOPページ(TOPタブ)を開く
                    Intent topIntent = TopActivity.createIntent(getActivity().getApplicationContext());
                    startActivity(topIntent);
                }
            }
        });

        // 会員ID表示内容設定
        TextView memberIdTextView = (TextView)createDoneView.findViewById(R.id.model_change_code_create_done_member_id_text_view);

        //Bundleを取得
        Bundle args = getArguments();
        // The arguments must have been set by createInstance; without them getArguments returns
        // null.
        int memberId = args.getInt(MemberIdKey);

        // The ID is passed as a format argument to a string resource, so where it appears in the
        // text is set by that resource.
        memberIdTextView.setText(getString(R.string.setting_model_change_code_create_done_member_id_text_format,  memberId));

        return createDoneView;

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

}

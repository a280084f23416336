/*
 * Lets the user request a takeover code by entering a password. While visible, the screen hides
 * the bottom navigation and loads the entrance step of the takeover web page. Tapping the create
 * button checks the password field, shows a progress dialog and runs RegisterTakeoverCodeTask
 * asynchronously. Its listener hides the dialog on every outcome, and on a response with data it
 * opens SettingModelChangeCodeCreateDoneFragment with the returned membership number.
 * passwordEditText is assigned in onCreateView and read only on click, so the view must exist
 * before createButtonAction runs.
 */
package com.brinoren.sfs.tenant.module.setting.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.libapi.bean.request.RegisterTakeoverCodeRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegisterTakeoverCodeResponseBean;
import com.brinoren.sfs.libapi.task.RegisterTakeoverCodeTask;
import com.brinoren.sfs.libapi.task.listener.RegisterTakeoverCodeTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import timber.log.Timber;

/**
 * 機種変更引き継ぎコード発行Fragment
 */
public class SettingModelChangeCodeCreateFragment extends BaseV4Fragment {

    /**
     * クエリパラメータ<br>
     * 入力
     */
    private static final String AppendQueryParameter = "?page=entrance";

    /**
     * パスワード入力
     */
    private EditText passwordEditText;

    /**
     * 画面生成
     *
     * @return SettingModelChangeCodeCreateFragment
     */
    public static SettingModelChangeCodeCreateFragment createInstance() {

        return new SettingModelChangeCodeCreateFragment();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if(getActivity() != null){
            // Adjust-resize mode shrinks the window above the soft keyboard so the password field
            // and button stay reachable. It is set on the host activity's window, so it stays in
            // effect after this fragment is gone.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Timber.d("onCreateView");

        super.onCreateView(inflater, container, savedInstanceState);

        // 設定パターン(戻る矢印無し)
        CompatActionBarHelper.setDefaultNoIndicator((GlobalNaviActivity) requireActivity());
        CompatActionBarHelper.setTitle((GlobalNaviActivity) requireActivity(), getString(R.string.setting_model_change_code_create_title), -1);

        //layoutからViewを作る
        View createView = inflater.inflate(R.layout.activity_module_setting_model_change_code_create, container, false);

        // WebView表示内容設定
        String takeoverWebViewUrl = Property.getTakeoverWebViewUrl();
        // Without a configured URL, the WebView stays unloaded. Otherwise "?page=entrance" is
        // appended directly to the base URL.
        if (takeoverWebViewUrl != null) {
            takeoverWebViewUrl = takeoverWebViewUrl + AppendQueryParameter;

            WebView webView = (WebView) createView.findViewById(R.id.model_change_code_create_web_view);
            // Consuming every touch keeps the entrance page display only, so the WebView never
            // scrolls or follows links.
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            webView.loadUrl(takeoverWebViewUrl);
        }

        // 引継ぎコード発行ボタン設定
        Button createButton = (Button) createView.findViewById(R.id.model_change_code_create_button);
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                createButtonAction();

            }
        });

        passwordEditText = (EditText) createView.findViewById(R.id.model_change_code_create_password_edit_Text);

        return createView;

    }

    @Override
    public void onResume() {

        //ボトムナビ非表示
        GlobalNaviActivity activity = (GlobalNaviActivity)this.getActivity();
        if (activity != null) {
            activity.setNavigationShow(false);
        }
        super.onResume();
    }

    @Override
    public void onPause() {

        //ボトムナビ表示
        GlobalNaviActivity activity = (GlobalNaviActivity)this.getActivity();
        if (activity != null) {
            activity.setNavigationShow(true);
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }


    /**
     * 引継ぎコード発行ボタンクリック時処理
     */
    private void createButtonAction() {

        String password = passwordEditText.getText().toString();

        // パスワードチェック
        if(TextUtils.isEmpty(password)) {

            showError(getString(R.string.setting_model_change_no_input_error), null);

            return;
        }

        // The dialog is shown only after the check passes, so an empty entry never leaves a
        // spinner open; each of the three listener callbacks below hides it.
        showProgressDialog();

        // リクエスト
        RegisterTakeoverCodeRequestBean requestBean = new RegisterTakeoverCodeRequestBean();
        requestBean.setPassword(password);
        requestBean.setOs_type(com.brinoren.sfs.libapi.core.Property.getOsType());

        // コールバック設定
        RegisterTakeoverCodeTask registerTakeoverCodeTask = new RegisterTakeoverCodeTask();
        registerTakeoverCodeTask.setListener(new RegisterTakeoverCodeTaskListener() {
            @Override
            public void registerTakeoverCodeOnResponse(RegisterTakeoverCodeResponseBean bean) {
                // The dialog is hidden first, so it closes even when the bean or its data is null;
                // in that case nothing else happens and the user stays on this screen.
                hideProgressDialog();

                if (null != bean) {
                    if (null != bean.getData()) {

                        //会員IDを渡す
                        Integer memberId = bean.getData().getMembership_number();
                        // The response can arrive after the fragment has left its activity; the
                        // screen change is then skipped.
                        if (getActivity() != null) {
                            ((GlobalNaviActivity) getActivity()).startMyFragment(SettingModelChangeCodeCreateDoneFragment.createInstance(memberId));
                        }
                    }
                }
            }

            @Override
            public void registerTakeoverCodeOnException(Exception e) {
                hideProgressDialog();

                showError(e);
            }

            @Override
            public void registerTakeoverCodeOnMaintenance(BaseResponseBean bean) {
                hideProgressDialog();

                showMaintain(bean);
            }
        });

        RegisterTakeoverCodeRequestBean[] requestBeans = {requestBean};
        // A task that is an AsyncTask is started through New Relic's AsyncTaskInstrumentation so
        // the work is traced; any other type is executed directly. Either way, the single request
        // bean is passed as a one-element array.
        if (!(registerTakeoverCodeTask instanceof AsyncTask)) {
            registerTakeoverCodeTask.execute(requestBeans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) registerTakeoverCodeTask, requestBeans);
        }
    }

}

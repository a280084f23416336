/*
 * Lets a member type a takeover membership number and password, checks them with the server and,
 * on success, opens the confirmation screen. createInstance stores the member id from the previous
 * screen in the arguments. onCreateView reads that id back, loads a read-only web page for the
 * input step with the id in its query, and wires the button. The button handler validates both
 * fields and sends a ConfirmTakeoverCodeTask. Its callback passes the returned number and
 * nickname, the typed password and the stored member id to
 * SettingModelChangeCodeInputConfirmFragment. onResume hides the global navigation and onPause
 * shows it again.
 */
package com.brinoren.sfs.tenant.module.setting.fragment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.libapi.bean.request.ConfirmTakeoverCodeRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.ConfirmTakeoverCodeResponseBean;
import com.brinoren.sfs.libapi.task.ConfirmTakeoverCodeTask;
import com.brinoren.sfs.libapi.task.listener.ConfirmTakeoverCodeTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;

import timber.log.Timber;

public class SettingModelChangeCodeInputFragment extends BaseV4Fragment {

    /**
     * Argument key used by both createInstance and onCreateView; if they differ, the id is lost.
     */
    private static final String MemberIdKey = "memberId";
    /**
     * Starts the query string, so any further parameter must be joined with "&".
     */
    private static final String AppendQueryParameter = "?page=input";

    private EditText memberIdEditText;
    private EditText passwordEditText;

    /**
     * Holds -1 when the caller had no membership number; it is used in the page URL and handed on
     * to the confirm screen.
     */
    private int memberId;

    /**
     * Only place that sets the arguments, so a fragment built with the plain constructor has no
     * member id.
     */
    public static SettingModelChangeCodeInputFragment createInstance(int memberId) {
        Bundle bundle = new Bundle();
        bundle.putInt(MemberIdKey, memberId);

        SettingModelChangeCodeInputFragment fragment = new SettingModelChangeCodeInputFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getActivity() != null) {
            // Makes the host window resize when the keyboard opens, so the input fields below the
            // web page stay reachable.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Timber.d("onCreateView");
        super.onCreateView(inflater,container,savedInstanceState);

        // Both calls cast the host to GlobalNaviActivity, so adding this fragment to any other
        // activity throws ClassCastException.
        CompatActionBarHelper.setDefaultNoIndicator((GlobalNaviActivity) requireActivity());
        CompatActionBarHelper.setTitle((GlobalNaviActivity) requireActivity(),getString(R.string.setting_model_change_code_input_title), -1);

        View rootView = inflater.inflate(R.layout.activity_module_setting_model_change_code_input, container, false);

        Bundle bundle = getArguments();
        if(bundle != null) {
            // With no bundle, memberId keeps the field default 0, not -1.
            memberId = bundle.getInt(MemberIdKey, -1);
        }

        String urlString = Property.getTakeoverWebViewUrl();
        // Without a configured takeover URL the web view stays blank, but the input form still
        // works.
        if (urlString != null) {
            urlString = urlString + AppendQueryParameter;
            // Example: memberId 42 gives base + "?page=input&id=42", while -1 leaves the URL
            // ending at "?page=input".
            if(-1 != memberId) {
                urlString += "&id=" + memberId;
            }

            WebView webView = rootView.findViewById(R.id.model_change_code_input_web_view);
            // Returning true consumes every touch, so the user cannot scroll or tap the page.
            webView.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View paramView, MotionEvent pramMotionEvent) {
                    return true;
                }
            });
            webView.loadUrl(urlString);
        }

        Button inputButton = rootView.findViewById(R.id.model_change_code_input_button);
        inputButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputButtonAction();
            }
        });

        // Only inputButtonAction reads these, and it can run only after this point because the
        // button is wired in this same method.
        memberIdEditText = rootView.findViewById(R.id.model_change_code_input_member_id_edit_text);
        passwordEditText = rootView.findViewById(R.id.model_change_code_input_password_edit_text);

        return rootView;
    }

    @Override
    public void onResume() {
        // Navigation is hidden on each resume and restored in onPause, so it is hidden only while
        // this screen is in the foreground.
        GlobalNaviActivity activity = (GlobalNaviActivity)getActivity();
        if(activity != null) {
            activity.setNavigationShow(false);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        GlobalNaviActivity activity = (GlobalNaviActivity)getActivity();
        if(activity != null) {
            activity.setNavigationShow(true);
        }
        super.onPause();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void inputButtonAction() {
        // This local string shadows the int field of the same name; the callback reaches the field
        // through SettingModelChangeCodeInputFragment.this.
        final String memberId = memberIdEditText.getText().toString();
        final String password = passwordEditText.getText().toString();

        // An empty field stops here, before the dialog is shown or a request is sent.
        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(password)) {
            showError(getString(R.string.setting_model_change_no_input_error),null);
            return;
        }

        // Each of the three callbacks below hides this dialog first.
        showProgressDialog();

        //リクエストBean 作成
        ConfirmTakeoverCodeRequestBean confirmTakeoverCodeRequestBean = new ConfirmTakeoverCodeRequestBean();
        confirmTakeoverCodeRequestBean.setMembership_number(memberId);
        confirmTakeoverCodeRequestBean.setPassword(password);
        // The OS type comes from the API library's Property class, not the app-level Property
        // imported above.
        confirmTakeoverCodeRequestBean.setOs_type(com.brinoren.sfs.libapi.core.Property.getOsType());

        //送信
        ConfirmTakeoverCodeTask task = new ConfirmTakeoverCodeTask();
        task.setListener(new ConfirmTakeoverCodeTaskListener() {
            @Override
            public void confirmTakeoverCodeOnResponse(ConfirmTakeoverCodeResponseBean confirmTakeoverCodeResponseBean) {
                hideProgressDialog();

                // A missing body or data ends silently: the dialog is already hidden and the user
                // stays here with no message.
                if(confirmTakeoverCodeResponseBean == null || confirmTakeoverCodeResponseBean.getData() == null)
                {
                    return;
                }

                Integer membershipNumber = confirmTakeoverCodeResponseBean.getData().getMembership_number();
                String nickname = confirmTakeoverCodeResponseBean.getData().getNickname();

                // Navigation is skipped if the fragment has been detached by the time the response
                // arrives.
                if(getActivity() != null) {
                    // The confirm screen gets both what the server returned and what was typed,
                    // plus the int member id from the arguments.
                    SettingModelChangeCodeInputConfirmFragment fragment = SettingModelChangeCodeInputConfirmFragment.createInstance(membershipNumber.intValue(),nickname,password, SettingModelChangeCodeInputFragment.this.memberId);
                    ((GlobalNaviActivity) getActivity()).startMyFragment(fragment);
                }
            }

            @Override
            public void confirmTakeoverCodeOnException(Exception exception) {
                hideProgressDialog();
                showError(exception);
            }

            @Override
            public void confirmTakeoverCodeOnMaintenance(BaseResponseBean maintenanceData) {
                hideProgressDialog();
                showMaintain(maintenanceData);
            }
        });
        task.execute(confirmTakeoverCodeRequestBean);
    }
}

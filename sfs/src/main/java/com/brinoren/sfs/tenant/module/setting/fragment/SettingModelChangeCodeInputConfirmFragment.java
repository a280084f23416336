/*
 * Confirms a takeover on a new device. Its arguments carry the member ID the user typed, a
 * nickname, a password and an optional member ID. The screen shows the typed ID and the nickname,
 * and loads the confirm step of the takeover web page, adding the optional ID to the URL. The No
 * button hands control to the activity's back handling. The Yes button sends ExecuteTakeoverTask
 * built from the stored values, and any response opens SettingModelChangeCodeInputDoneFragment.
 * The fields are filled in onCreateView and read later by yesButtonAction, so that method relies
 * on the view having been created.
 */
package com.brinoren.sfs.tenant.module.setting.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.libapi.bean.request.ExecuteTakeoverRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.ExecuteTakeoverResponseBean;
import com.brinoren.sfs.libapi.task.ExecuteTakeoverTask;
import com.brinoren.sfs.libapi.task.listener.ExecuteTakeoverTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import timber.log.Timber;

/**
 * 機種変更引き継ぎコード入力確認Fragment
 */
public class SettingModelChangeCodeInputConfirmFragment extends BaseV4Fragment {

    /**
     * クエリパラメータ<br>
     * 確認
     */
    private static final String AppendQueryParameter = "?page=confirm";


    /**
     * 入力会員IDKey
     */
    private static final String InputMemberIdKey = "inputMemberId";
    /**
     * ニックネームKey
     */
    private static final String NicknameKey = "nickname";
    /**
     * パスワードKey
     */
    private static final String Password = "password";

    /**
     * 会員IDKey
     */
    private static final String MemberIdKey = "memberId";

    /**
     * 入力会員ID
     */
    private int inputMemberId;

    /**
     * ニックネーム
     */
    private String nickname;

    /**
     * パスワード
     */
    private String password;

    /**
     * 会員ID
     */
    private int memberId;


    /**
     * 画面生成
     *
     * @param inputMemberId
     *          入力会員ID
     * @param nickname
     *          ニックネーム
     * @param password
     *          パスワード
     * @param memberId
     *          会員ID
     *
     * @return SettingModelChangeCodeInputConfirmFragment
     */
    public static SettingModelChangeCodeInputConfirmFragment createInstance(int inputMemberId, String nickname, String password, int memberId) {

        // createInstance always stores memberId, so the -1 default read in onCreateView never
        // applies through this path; callers pass -1 themselves to mean that no ID should be added
        // to the URL.
        Bundle args = new Bundle();
        args.putInt(InputMemberIdKey, inputMemberId);
        args.putString(NicknameKey, nickname);
        args.putString(Password, password);
        args.putInt(MemberIdKey, memberId);

        SettingModelChangeCodeInputConfirmFragment fragment =
                new SettingModelChangeCodeInputConfirmFragment();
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

        //Bundleを取得
        Bundle args = getArguments();
        // The arguments are read in onCreateView rather than onCreate, so the fields are set again
        // each time the view is rebuilt.
        this.inputMemberId = args.getInt(InputMemberIdKey);
        this.nickname = args.getString(NicknameKey);
        this.password = args.getString(Password);
        // 会員ID未指定時は-1
        this.memberId = args.getInt(MemberIdKey, -1);

        // 設定パターン(戻る矢印無し)
        CompatActionBarHelper.setDefaultNoIndicator((GlobalNaviActivity) requireActivity());
        CompatActionBarHelper.setTitle((GlobalNaviActivity) requireActivity(), getString(R.string.setting_model_change_code_input_confirm_title), -1);

        //layoutからViewを作る
        View inputConfirmView = inflater.inflate(R.layout.activity_module_setting_model_change_code_input_confirm, container, false);

        // WebView表示内容設定
        String takeoverWebViewUrl = Property.getTakeoverWebViewUrl();
        if(takeoverWebViewUrl != null) {
            takeoverWebViewUrl = takeoverWebViewUrl + AppendQueryParameter;

            // 会員IDが指定されている場合はURLに付与
            if(-1 != memberId){
                // For example, with memberId 12345 the URL ends in ?page=confirm&id=12345, and
                // with -1 the id is left out. The & joiner relies on the ? added just above.
                takeoverWebViewUrl = takeoverWebViewUrl + "&id=" + memberId;
            }

            WebView webView = (WebView) inputConfirmView.findViewById(R.id.model_change_code_input_confirm_web_view);
            // Consuming all touches keeps the confirm page display only.
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) { return true; }
            });
            webView.loadUrl(takeoverWebViewUrl);
        }

        // 入力会員ID表示内容設定
        TextView inputMemberIdTextView = (TextView)inputConfirmView.findViewById(R.id.model_change_code_input_confirm_member_id_text_view);
        // String.valueOf is needed because setText(int) would treat the number as a string
        // resource ID rather than text.
        inputMemberIdTextView.setText(String.valueOf(inputMemberId));

        // ニックネーム表示内容設定
        TextView nicknameTextView = (TextView)inputConfirmView.findViewById(R.id.model_change_code_input_confirm_nickname_text_view);
        // A null nickname from the arguments is shown as empty text.
        nicknameTextView.setText(nickname);

        // いいえボタン設定
        Button noButton = (Button)inputConfirmView.findViewById(R.id.model_change_no_button);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(getActivity() != null) {

                    // 一つ前の画面に戻る
                    getActivity().onBackPressed();
                }
            }
        });

        // はいボタン設定
        Button yesButton = (Button)inputConfirmView.findViewById(R.id.model_change_yes_button);
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                yesButtonAction();
            }
        });


        return inputConfirmView;

    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }


    /**
     * はいボタンクリック時処理
     */
    private void yesButtonAction() {

        // The dialog goes up before the request is built, and each listener callback hides it
        // again.
        showProgressDialog();

        // リクエスト
        ExecuteTakeoverRequestBean requestBean = new ExecuteTakeoverRequestBean();
        requestBean.setOs_type(com.brinoren.sfs.libapi.core.Property.getOsType());
        // The ID sent is the one the user typed, converted to a string; memberId from the
        // arguments only affects the web page URL.
        requestBean.setMembership_number(String.valueOf(inputMemberId));
        requestBean.setPassword(nickname);
        requestBean.setPassword(password);

        // コールバック設定
        ExecuteTakeoverTask executeTakeoverTask = new ExecuteTakeoverTask();
        executeTakeoverTask.setListener(new ExecuteTakeoverTaskListener() {
            @Override
            public void executeTakeoverOnResponse(ExecuteTakeoverResponseBean bean) {
                // The response bean is not inspected: any response, including one whose data is
                // null, moves on to the done screen.
                hideProgressDialog();

                // 引継ぎ完了画面へ遷移
                if (getActivity() != null) {
                    ((GlobalNaviActivity) getActivity()).startMyFragment(SettingModelChangeCodeInputDoneFragment.createInstance());
                }
            }

            @Override
            public void executeTakeoverOnException(Exception e) {
                hideProgressDialog();

                showError(e);
            }

            @Override
            public void executeTakeoverOnMaintenance(BaseResponseBean bean) {
                hideProgressDialog();

                showMaintain(bean);
            }
        });

        ExecuteTakeoverRequestBean[] requestBeans = {requestBean};
        // An AsyncTask is routed through AsyncTaskInstrumentation for tracing; any other task type
        // runs through its own execute, with the same one-element array.
        if (!(executeTakeoverTask instanceof AsyncTask)) {
            executeTakeoverTask.execute(requestBeans);
        } else {
            AsyncTaskInstrumentation.execute((AsyncTask) executeTakeoverTask, requestBeans);
        }
    }

}

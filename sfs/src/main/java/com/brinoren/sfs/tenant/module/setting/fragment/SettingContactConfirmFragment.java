/*
 * Shows the mail address, category name and question text chosen on the input screen for a last
 * check, and on the button press sends them with device details as a contact registration. The
 * entry values travel in the argument bundle built by createInstance and are read back in
 * onCreate, before the view exists. A server answer with a header pushes the completion screen,
 * with this fragment as its target. That screen's result is forwarded to the fragment that opened
 * this one, and then the activity's back handling runs. The back key instead reports
 * RESULT_CANCELED to that target.
 */
package com.brinoren.sfs.tenant.module.setting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brinoren.sfs.libapi.bean.request.RegistContactRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistContactResponseBean;
import com.brinoren.sfs.libapi.task.RegistContactTask;
import com.brinoren.sfs.libapi.task.listener.RegistContactTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.common.helper.DeviceHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;

import timber.log.Timber;

public class SettingContactConfirmFragment extends BaseV4Fragment implements View.OnClickListener, RegistContactTaskListener {

    final private static String TAG = "ContactConfirmmFragment";

    /**
     * Keys are prefixed with the full class name, so for example the mail key ends in ".mail"
     * after that name and stays distinct from other classes' argument keys.
     */
    public static final String ARG_PARAM_MAIL = SettingContactConfirmFragment.class.getName() + ".mail";
    public static final String CONTACT_TYPE_NAME = SettingContactConfirmFragment.class.getName() + ".contact_type_name";
    public static final String CONTACT_TYPE = SettingContactConfirmFragment.class.getName() + ".contact_type";
    public static final String MATTER = SettingContactConfirmFragment.class.getName() + ".matter";

    /**
     * Request code given to the completion screen; onActivityResult acts only on results carrying
     * it.
     */
    private static final int REQUEST_SETTING_CONTACT_COMPLETE = 25000;

    private String mMail = "";
    private String mContactTypeName = "";
    private String mMatter = "";
    /**
     * Category code sent as contact_type; it is -1 when the arguments carry none.
     */
    int mContactType;

    TextView mTextViewMail;
    TextView mTextViewCategoryName;
    TextView mTextViewContactContent;

    /**
     * Inflated view kept across view recreation so onCreateView can return it unchanged instead of
     * inflating again.
     */
    private View rootView = null;

    /**
     * The target fragment and request code are how results get back: closeFragment calls the
     * target's onActivityResult directly with that code.
     */
    public static SettingContactConfirmFragment createInstance(Fragment targetFragment, int requestCode, String mail, String contactTypeName, int contactType, String matter){

        SettingContactConfirmFragment fragment = new SettingContactConfirmFragment();
        Bundle bundle = new Bundle();

        bundle.putString(ARG_PARAM_MAIL, mail);
        bundle.putString(CONTACT_TYPE_NAME, contactTypeName);
        bundle.putInt( CONTACT_TYPE, contactType );
        bundle.putString(MATTER, matter);

        fragment.setTargetFragment(targetFragment, requestCode);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            if (getArguments() != null) {
                mMail = getArguments().getString(ARG_PARAM_MAIL);
                mContactTypeName = getArguments().getString(CONTACT_TYPE_NAME);
                mContactType = getArguments().getInt( CONTACT_TYPE, -1 );
                mMatter = getArguments().getString(MATTER);
            }
        } catch ( Exception e ){
            Timber.e(e,"onCreate");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        Timber.d("onCreateView");

        super.onCreateView(inflater, container, savedInstanceState);

        /* Action Bar */
        ActionBarHelper.setDefaultNoIndicator(getActivity());
        // The action bar is set before the cached-view return so the title is restored each time
        // this screen comes back to the front.
        ActionBarHelper.setTitle(getActivity(), getResources().getString(R.string.contact_confirm_top), -1);

       // A reused view keeps its listeners and filled texts, so the steps below run once per
       // instance.
       if ( rootView != null ) return rootView;

        rootView = inflater.inflate( R.layout.activity_contact_confirm, container, false);
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 戻るキーで呼び出し元へキャンセルを通知します
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK &&
                        event.getAction() == KeyEvent.ACTION_UP) {

                    // Reporting only on ACTION_UP gives one report per press rather than one each
                    // for down and up. Returning false leaves the event unconsumed, so the normal
                    // back handling still runs.
                    closeFragment(Activity.RESULT_CANCELED);
                }
                return false;
            }
        });
        // The key listener receives keys only while the root view holds focus, hence focusable in
        // touch mode and the focus request.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        Button button = (Button) rootView.findViewById(R.id.contact_confirm_button);
        button.setOnClickListener(this);

        mTextViewMail = (TextView) rootView.findViewById(R.id.contact_confirm_text_mail_address);
        mTextViewCategoryName = (TextView) rootView.findViewById(R.id.contact_confirm_text_category_name);
        mTextViewContactContent = (TextView) rootView.findViewById(R.id.contact_confirm_text_contact_content);

        mTextViewMail.setText(mMail);
        mTextViewCategoryName.setText(mContactTypeName);
        mTextViewContactContent.setText(mMatter);

        return rootView;
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.contact_confirm_button:
                RegistContactRequestBean requestBean = new RegistContactRequestBean();
                RegistContactTask task = new RegistContactTask();
                // Values are read from the shown text views, which hold the same strings the
                // arguments carried.
                requestBean.setMailaddress(mTextViewMail.getText().toString());
                requestBean.setDevice_name(android.os.Build.MODEL);
                requestBean.setOs_ver(android.os.Build.VERSION.RELEASE);
                requestBean.setContact_title(mTextViewCategoryName.getText().toString());
                requestBean.setContact_type(mContactType);
                requestBean.setContact_text(mTextViewContactContent.getText().toString());
                requestBean.setDevice_id( DeviceHelper.getDeviceId(getContext()));

                task.setListener(this);
                // Runs asynchronously; the result comes back through the registContactOn*
                // callbacks, and the progress dialog opened next is closed in each of them.
                task.execute(requestBean);
                showProgressDialog(getString(R.string.search_result_server_progress));

                break;
        }
    }

    @Override
    public void registContactOnResponse(RegistContactResponseBean registResponseBean) {
        Log.d(TAG,"registContactOnResponse");
        // A null response or missing header only closes the dialog, leaving the user on this
        // screen.
        if ( registResponseBean != null ) {

            BaseResponseBean.HeadAttr headAttr = registResponseBean.getHead();
            if ( headAttr != null ) {
                String msg = headAttr.getMessage();
                if (msg != null && !msg.isEmpty()) {
                    Log.d(TAG,"msg:" + msg);
                }

                Activity activity = getActivity();
                // The activity is null if the answer arrives after the fragment was detached; then
                // no completion screen is shown.
                if (activity != null) {
                    ((GlobalNaviActivity) activity).startMyFragment(
                            SettingContactCompleteFragment.createInstance(this, REQUEST_SETTING_CONTACT_COMPLETE));
                }
            }
        }
        hideProgressDialog();
    }

    @Override
    public void registContactOnException(Exception e) {
        Log.d(TAG,"registContactOnException");
        hideProgressDialog();
        showError(e);
    }

    @Override
    public void registContactOnMentenance(BaseResponseBean baseResponseBean) {
        Log.d(TAG,"registContactOnMentenance");
        hideProgressDialog();
        showMaintain(baseResponseBean);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch( requestCode ){

            case REQUEST_SETTING_CONTACT_COMPLETE:

                // Forwarding first lets the input screen react to the completion result (it leaves
                // only on RESULT_OK) before this screen runs the back handling itself.
                closeFragment( resultCode );
                getActivity().onBackPressed();

                break;
        }
    }

    private void closeFragment(int resultCode) {
        // Without a target there is nobody to notify, so nothing happens.
        Fragment fragment = getTargetFragment();
        if (fragment == null)
            return;

        fragment.onActivityResult(getTargetRequestCode(), resultCode, null);
    }
}

/*
 * Confirmation step of the contact form. onCreate shows the mail address, category name and
 * message passed in as the MAIL, CONTACT_TYPE_NAME and MATTER extras, and keeps the numeric
 * CONTACT_TYPE. The confirm button sends those values, along with the device model, OS release and
 * device id, through RegistContactTask, and the progress dialog stays up until a callback hides
 * it. A response with a header opens SettingContactCompleteActivity for a result. When that screen
 * returns, this one finishes with RESULT_CANCELED, while pressing back here finishes with
 * RESULT_OK.
 */
package com.brinoren.sfs.tenant.module.setting.activity.renewal;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brinoren.sfs.libapi.bean.request.RegistContactRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.RegistContactResponseBean;
import com.brinoren.sfs.libapi.task.RegistContactTask;
import com.brinoren.sfs.libapi.task.listener.RegistContactTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.common.helper.DeviceHelper;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;

public class SettingContactConfirmActivity extends ModuleBaseActivity implements View.OnClickListener, RegistContactTaskListener {
    private static final String TAG = "ContactConfirmActivity";
    /**
     * Request code used to recognise the return from the completion screen in onActivityResult.
     */
    private static final int REQUEST_SETTING_CONTACT_COMPLETE = 25000;

    TextView mTextViewMail;
    TextView mTextViewCategoryName;
    TextView mTextViewContactContent;
    int mContactType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_confirm);
        ActionBarHelper.setDefaultNoIndicator(this);
        ActionBarHelper.setTitle(this, this.getResources().getString(R.string.contact_confirm_top), -1);
        Button button = (Button) findViewById(R.id.contact_confirm_button);
        button.setOnClickListener(this);

        Intent intent = getIntent();
        mTextViewMail = (TextView) findViewById(R.id.contact_confirm_text_mail_address);
        mTextViewCategoryName = (TextView) findViewById(R.id.contact_confirm_text_category_name);
        mTextViewContactContent = (TextView) findViewById(R.id.contact_confirm_text_contact_content);
        mTextViewMail.setText(intent.getStringExtra("MAIL"));
        mTextViewCategoryName.setText(intent.getStringExtra("CONTACT_TYPE_NAME"));
        mTextViewContactContent.setText(intent.getStringExtra("MATTER"));
        mContactType = 0;
        // If the caller did not pass CONTACT_TYPE, the value is -1, and that is what gets sent as
        // the contact type.
        mContactType = intent.getIntExtra("CONTACT_TYPE", -1);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button is wired to this listener, so other view ids fall through
        // without action.
        switch (v.getId()) {
            case R.id.contact_confirm_button:
                RegistContactRequestBean registcontactrequestbean = new RegistContactRequestBean();
                RegistContactTask registContactTask = new RegistContactTask();
                // The mail address, title and body are read back from the displayed TextViews, so
                // the request carries exactly the text the user is confirming.
                registcontactrequestbean.setMailaddress(mTextViewMail.getText().toString());
                registcontactrequestbean.setDevice_name(android.os.Build.MODEL);
                registcontactrequestbean.setOs_ver(android.os.Build.VERSION.RELEASE);
                registcontactrequestbean.setContact_title(mTextViewCategoryName.getText().toString());
                registcontactrequestbean.setContact_type(mContactType);
                registcontactrequestbean.setContact_text(mTextViewContactContent.getText().toString());
                registcontactrequestbean.setDevice_id(DeviceHelper.getDeviceId(this));
                registContactTask.setListener(this);
                // The task runs asynchronously, and the dialog shown next is hidden by whichever
                // of the three callbacks fires.
                registContactTask.execute(registcontactrequestbean);

                showProgressDialog(getString(R.string.search_result_server_progress));
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void registContactOnResponse(RegistContactResponseBean registcontactresponsebean) {
        Log.d(TAG, "registContactOnResponse");
        // The completion screen opens whenever a bean with a header arrives; the server message is
        // only logged. A null bean or header just hides the dialog and leaves the user on this
        // screen.
        if (registcontactresponsebean != null) {
            BaseResponseBean.HeadAttr headAttr = registcontactresponsebean.getHead();
            if (headAttr != null) {
                String msg = headAttr.getMessage();
                if (msg != null && msg.isEmpty() == false) {
                    Log.d(TAG, "msg:" + msg);
                }
                startActivityForResult(new Intent(getBaseContext(), SettingContactCompleteActivity.class), REQUEST_SETTING_CONTACT_COMPLETE);
            }
        }
        hideProgressDialog();
    }

    @Override
    public void registContactOnException(Exception e) {
        Log.d(TAG, "registContactOnException");
        hideProgressDialog();
        showError(e);
    }

    @Override
    public void registContactOnMentenance(BaseResponseBean baseResponseBean) {
        Log.d(TAG, "registContactOnMentenance");
        hideProgressDialog();
        showMaintain(baseResponseBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Any return from the completion screen, whether by its button or the back key, closes
        // this screen with RESULT_CANCELED.
        if (requestCode == REQUEST_SETTING_CONTACT_COMPLETE) {
            setResult(RESULT_CANCELED);
            finish();
        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Backing out here reports RESULT_OK to the caller. This is the opposite code from the
            // one reported after the completion screen returns.
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}

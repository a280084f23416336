/*
 * Shows the mail address, category name and message passed in the MAIL, CONTACT_TYPE_NAME and
 * MATTER extras, and sends them to the server once confirmed. A click builds a
 * RegistContactRequestBean from the displayed texts, the CONTACT_TYPE id, the device name, the SDK
 * level and the device id. It then runs RegistContactTask with this activity as listener and shows
 * a progress dialog. The task reports back through one of three callbacks: a response with a
 * header opens ContactCompleteActivity, while the exception and maintenance callbacks show an
 * error or maintenance notice.
 */
package com.brinoren.sfs.tenant.module.contact.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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

public class ContactConfirmActivity extends ModuleBaseActivity
        implements View.OnClickListener, RegistContactTaskListener{

    TextView mTextViewMail;
    TextView mTextViewCategoryName;
    TextView mTextViewContactContent;
    /**
     * Id of the chosen contact type, read from the CONTACT_TYPE extra; it is -1 when the extra is
     * absent.
     */
    int mContactType;

    private static final String TAG = "ContactConfirmActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_confirm);

        //ヘッダ設定
        ActionBarHelper.setDefaultNoIndicator(this);
        ActionBarHelper.setTitle(this,getResources().getString(R.string.contact_confirm_top), -1);
        //完了ボタン
        Button buttonComplete = (Button)findViewById(R.id.contact_confirm_button);
        buttonComplete.setOnClickListener(this);

        Intent intent = getIntent();
        //メールアドレス表示
        mTextViewMail = (TextView) findViewById(R.id.contact_confirm_text_mail_address);
        //カテゴリ名表示
        mTextViewCategoryName = (TextView) findViewById(R.id.contact_confirm_text_category_name);
        //お問い合わせ内容表示
        mTextViewContactContent= (TextView) findViewById(R.id.contact_confirm_text_contact_content);

        // The text views also serve as storage, because onClick reads the values back from them
        // rather than from the intent.
        mTextViewMail.setText(intent.getStringExtra("MAIL"));
        mTextViewCategoryName.setText(intent.getStringExtra("CONTACT_TYPE_NAME"));
        mTextViewContactContent.setText(intent.getStringExtra("MATTER"));

        // The 0 is overwritten at once, so only the extra value, or -1 when it is missing, is
        // kept.
        mContactType = 0;
        mContactType = intent.getIntExtra("CONTACT_TYPE",-1);
    }

    public void onClick(View v) {
        //完了ボタン
        if (v.getId() == R.id.contact_confirm_button) {

            //RegistContactRequestBean 作成
            RegistContactRequestBean requestBean = new RegistContactRequestBean();
            //RegistContactTask 作成
            RegistContactTask task = new RegistContactTask();
            //メールアドレス
            requestBean.setMailaddress(mTextViewMail.getText().toString());
            //端末機器名
            requestBean.setDevice_name(Build.DEVICE);
            //OSバージョン
            requestBean.setOs_ver(Integer.toString(Build.VERSION.SDK_INT));
            //お問い合わせ種類名
            requestBean.setContact_title(mTextViewCategoryName.getText().toString());
            //お問い合わせ種類ID
            requestBean.setContact_type(mContactType);
            //お問い合わせ内容
            requestBean.setContact_text(mTextViewContactContent.getText().toString());
            //端末ID
            requestBean.setDevice_id(DeviceHelper.getDeviceId(this));

            task.setListener(this);
            // The task runs asynchronously, and its result arrives later through one of the three
            // callbacks below.
            task.execute(requestBean);

            // The dialog is shown after execute, and each of the three callbacks hides it again.
            this.showProgressDialog(getString(R.string.search_result_server_progress));
        }
    }

    @Override
    public void registContactOnResponse(RegistContactResponseBean response) {
        Log.d(TAG, "registContactOnResponse");
        // A null response or a missing header still hides the dialog, but the user stays on this
        // screen with no message.
        if (response != null) {
            //ヘッダー
            BaseResponseBean.HeadAttr head = response.getHead();
            if (head != null) {
                //メッセージ
                String msg = head.getMessage();
                // The server message is only logged, never shown to the user.
                if (msg != null && !msg.isEmpty()) {
                    Log.d(TAG, "msg:" + msg);
                }

                //完了画面へ
                Intent intent = new Intent(getBaseContext(), ContactCompleteActivity.class);
                // This screen is not finished, so it stays in the back stack beneath the complete
                // screen.
                startActivity(intent);
            }
        }


        this.hideProgressDialog();
    }

    @Override
    public void registContactOnException(Exception e) {
        Log.d(TAG, "registContactOnException");

        this.hideProgressDialog();
        // Hides the progress dialog first, then hands the exception to the base activity's error
        // display.
        this.showError(e);
    }

    @Override
    public void registContactOnMentenance(BaseResponseBean response) {
        Log.d(TAG, "registContactOnMentenance");

        this.hideProgressDialog();
        // Passes the response to the base activity's maintenance display after the dialog is
        // removed.
        this.showMaintain(response);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

}

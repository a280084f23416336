/*
 * Lets the user write a contact message made of a mail address, a category chosen from a spinner,
 * and free text. onCreate wires the views and starts ContactTypeTask for the tenant. Its response
 * fills three parallel arrays (titles, type ids and text templates), with a placeholder at index
 * 0, and binds the titles to the spinner. Choosing a category fills the message box with that
 * category's template and, for positions 1 to 3, shows Q&A links that fetch a help page URL and
 * open it in FlexHtmlActivity. The send button validates the input and passes the values to
 * ContactConfirmActivity as extras.
 */
package com.brinoren.sfs.tenant.module.contact.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brinoren.sfs.libapi.bean.request.ContactTypeRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.ContactTypeResponseBean;
import com.brinoren.sfs.libapi.bean.response.FlexHtmlUrlResponseBean;
import com.brinoren.sfs.libapi.task.ContactTypeTask;
import com.brinoren.sfs.libapi.task.listener.ContactTypeTaskListener;
import com.brinoren.sfs.libapi.task.listener.FlexHtmlUrlTaskListener;
import com.brinoren.sfs.libtenant.Property;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.data.FlexHtmlModuleId;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.common.helper.DeviceHelper;
import com.brinoren.sfs.tenant.module.base.activity.FlexHtmlActivity;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;

public class ContactInputActivity extends ModuleBaseActivity
        implements View.OnClickListener,
        ContactTypeTaskListener,
        AdapterView.OnItemSelectedListener {

    private EditText mEditTextMailAddress;
    private Spinner mSpinnerCategory;
    private EditText mEditTextContactContent;

    /**
     * The arrays are parallel and indexed by spinner position: index 0 is the placeholder entry,
     * and index i+1 holds the server's i-th contact type.
     */
    private String[] mContactTitleArray;
    private int[] mContactTypeArray;
    private String[] mContactTypeTemplateArray;
    /**
     * Number of spinner entries: the server count plus one, or 1 when the server returned none.
     */
    private int mContactTypeArrayLength;
    /**
     * Spinner position of the placeholder; any position at or below it counts as no category
     * chosen.
     */
    private static final int CATEGORY_NO_SELECT = 0;
    private static final int CATEGORY_KISYUHENKOU = 3;

    /**
     * Kept so that onDetachedFromWindow can dismiss a validation dialog that is still on screen.
     */
    private AlertDialog mAlertDialog;

    private TextView mContactQaInfo;
    private TextView mContactQaText1;
    private TextView mContactQaText2;
    private TextView mContactQaText3;
    private TextView mContactQaText4;

    private static final String TAG = "ContactInputActivity";

    /**
     * Requires one or more letters, digits, underscores, dots or hyphens, then @, then one or more
     * of the same characters. For example, a.b@host passes, while a@ and ab fail. A dot after the
     * @ is not required.
     */
    private static final String MAIL_MATCH = "^[a-zA-Z0-9_\\.\\-]+?@[A-Za-z0-9_\\.\\-]+$";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_input);

        //ヘッダ設定
        ActionBarHelper.setDefaultNoIndicator(this);
        ActionBarHelper.setTitle(this, getResources().getString(R.string.contact_input_top), -1);
        //送信するボタン
        Button buttonSendContact = (Button) findViewById(R.id.contact_input_button);
        //完了画面へ
        buttonSendContact.setOnClickListener(this);

        //メールアドレス入力欄
        mEditTextMailAddress = (EditText) findViewById(R.id.contact_input_edit_mail_address);
        //カテゴリ選択用のドロップダウンリスト
        mSpinnerCategory = (Spinner) findViewById(R.id.contact_input_category_spinner);
        //質問入力欄
        mEditTextContactContent = (EditText) findViewById(R.id.contact_input_edit_question_matter);

        mContactQaInfo = (TextView)findViewById(R.id.contact_input_qa_info);
        mContactQaText1 = (TextView)findViewById(R.id.contact_input_qa_text1);
        mContactQaText2 = (TextView)findViewById(R.id.contact_input_qa_text2);
        mContactQaText3 = (TextView)findViewById(R.id.contact_input_qa_text3);
        mContactQaText4 = (TextView)findViewById(R.id.contact_input_qa_text4);

        //Edittextにスクロール追加
        mEditTextContactContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On touch down, the parent scroll container is told not to take over the gesture,
                // so the multi-line box can scroll its own text. Returning false leaves normal
                // EditText handling such as focus and cursor placement in place.
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        //リスナーの設定
        mSpinnerCategory.setOnItemSelectedListener(this);

        //お問い合わせ種類一覧の取得
        ContactTypeRequestBean contactRequestBean = new ContactTypeRequestBean();
        // Until this task answers, the spinner has no adapter. In that state
        // getSelectedItemPosition returns INVALID_POSITION (-1), so validation reports that no
        // category is chosen.
        contactRequestBean.setTenant_id(Property.getTenantId());
        ContactTypeTask contactTypeTask = new ContactTypeTask();
        contactTypeTask.setListener(this);
        contactTypeTask.execute(contactRequestBean);

        // All four Q&A links share one listener, which tells them apart by view id.
        mContactQaText1.setOnClickListener(qaClick);
        mContactQaText2.setOnClickListener(qaClick);
        mContactQaText3.setOnClickListener(qaClick);
        mContactQaText4.setOnClickListener(qaClick);

        sendAnalytics("サポート/お問い合わせ");
    }

    @Override
    public void contactTypeOnResponse(ContactTypeResponseBean response) {
        Log.d(TAG, "contactTypeOnResponse");

        // The spinner is rebuilt only when the response, header, data and list are all present;
        // otherwise it is left as it was.
        if (response != null) {
            //ヘッダ
            BaseResponseBean.HeadAttr head = response.getHead();
            if (head != null) {
                //メッセージ
                String msg = head.getMessage();
                if (msg != null && !msg.isEmpty()) {
                    Log.d(TAG, "msg : " + msg);
                }

                //データ
                ContactTypeResponseBean.DataAttr data = response.getData();
                if (data != null) {
                    //コンタクトリスト
                    ContactTypeResponseBean.Contact_type_list[] array = data.getContact_type_list();
                    if (array != null) {
                        int arrayLength = array.length;
                        // For example, 3 types from the server give arrays of length 4, with the
                        // placeholder at 0 and the server entries at 1 to 3.
                        if (arrayLength >= 1) {/** 取得件数が1件以上の場合 **/

                            //先頭に「選択してください」を挿入
                            mContactTitleArray = new String[arrayLength + 1];
                            mContactTitleArray[0] = getResources().getString(R.string.contact_input_text_category_not_select);

                            mContactTypeArray = new int[arrayLength + 1];
                            // -1 is the type id of the placeholder; validation stops position 0
                            // from ever being sent.
                            mContactTypeArray[0] = -1;

                            mContactTypeTemplateArray = new String[arrayLength + 1];
                            mContactTypeTemplateArray[0] = "";

                            //選択項目の数を保存
                            mContactTypeArrayLength = arrayLength + 1;

                            // Entry i is copied to slot i+1, so a spinner position maps straight
                            // onto each of the three arrays.
                            for (int i = 0; i < arrayLength; i++) {
                                mContactTitleArray[i+1] = array[i].getContact_type_nm();
                                mContactTypeArray[i+1] = array[i].getContact_type();
                                mContactTypeTemplateArray[i+1] = array[i].getTemplate();

                            }
                        } else {/** 取得件数が0件の場合 **/
                            // With no types, the only entry is a no-data message at position 0.
                            // Validation always rejects that position, so nothing can be sent.
                            mContactTitleArray = new String[1];
                            mContactTitleArray[0] = getApplicationContext().getResources().getString(R.string.contact_input_text_category_no_data);

                            mContactTypeArray = new int[1];
                            mContactTypeArray[0] = -1;

                            mContactTypeTemplateArray = new String[1];
                            mContactTypeTemplateArray[0] = "";

                            mContactTypeArrayLength = 1;
                        }

                        // The adapter shows the titles, while the ids and templates stay in the
                        // parallel arrays and are looked up by position.
                        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(
                                ContactInputActivity.this,
                                R.layout.spinner_module_contact_input_category,
                                mContactTitleArray);
                        spinnerAdapter.setDropDownViewResource(
                                R.layout.spinner_module_contact_input_category_dropdown_item);
                        mSpinnerCategory.setAdapter(spinnerAdapter);
                    }
                }
            }
        }

        // The dialog is hidden on every path, including when the response is unusable.
        this.hideProgressDialog();
    }

    @Override
    public void contactTypeOnException(Exception e) {
        Log.d(TAG, "contactTypeOnException");
        this.hideProgressDialog();
        this.showError(e);
    }

    @Override
    public void contactTypeOnMentenance(BaseResponseBean response) {
        Log.d(TAG, "contactTypeOnMentenance");
        this.hideProgressDialog();
        this.showMaintain(response);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


    /**
     * 送信するボタン
     */
    public void onClick(View v) {
        //送信するボタン
        if (v.getId() == R.id.contact_input_button) {

            //入力チェック
            if (inputDataCheck()) {
                //カテゴリ選択位置取得
                int spinnerPos = mSpinnerCategory.getSelectedItemPosition();
                // Indexing mContactTypeArray relies on inputDataCheck having rejected positions 0
                // and below, which also means an adapter and its arrays exist.
                Intent intent = new Intent(getBaseContext(), ContactConfirmActivity.class);
                //メールアドレス
                intent.putExtra("MAIL", mEditTextMailAddress.getText().toString());
                //カテゴリ名
                intent.putExtra("CONTACT_TYPE_NAME", mSpinnerCategory.getSelectedItem().toString());
                //カテゴリ番号
                intent.putExtra("CONTACT_TYPE", mContactTypeArray[spinnerPos]);
                //お問い合わせ内容
                intent.putExtra("MATTER", mEditTextContactContent.getText().toString());
                // The confirm screen receives only the type id and the display name; the template
                // array stays in this activity.
                startActivity(intent);
            }
        }
    }

    /**
     * @brief 入力チェック
     * 1.メールアドレスが未入力の場合
     * 2.メールアドレスの形式が不正の場合
     * 3.カテゴリが未選択の場合
     * 4.お問い合わせ内容が未入力の場合
     */
    private boolean inputDataCheck() {
        // Collects one line per failing check, so the dialog lists every problem at once; the
        // method returns true only when none fail.
        String errorText = "";

        Resources resources = getResources();

        //カテゴリ選択位置取得
        int spinnerPos = mSpinnerCategory.getSelectedItemPosition();
        //メールアドレス取得
        String mailAddr = mEditTextMailAddress.getText().toString();

        // The two mail checks exclude each other: an empty address reports only the empty message,
        // not the format error.
        if (mailAddr.isEmpty()) {
            errorText = resources.getString(R.string.contact_input_mail_address_empty_text) + "\n";
        } else if (!mailAddr.matches(MAIL_MATCH)) {
            errorText = resources.getString(R.string.contact_input_mail_address_error_text) + "\n";
        }

        // Covers both the placeholder at 0 and the -1 reported before any adapter has been set.
        if (spinnerPos <= CATEGORY_NO_SELECT) {
            errorText += resources.getString(R.string.contact_input_category_error_text) + "\n";
        }

        // Only emptiness is checked, so a template already filled in by selecting a category
        // counts as content.
        if (mEditTextContactContent.getText().toString().isEmpty()) {
            errorText += resources.getString(R.string.contact_input_matter_empty_text) + "\n";
        }

        if (!errorText.isEmpty()) {
            // Drops the trailing newline after the last message; for example, "A\nB\n" becomes
            // "A\nB".
            errorText = errorText.substring(0, errorText.lastIndexOf("\n"));
            mAlertDialog = new AlertDialog.Builder(this)
                    .setTitle(resources.getString(R.string.contact_input_dialog_title))
                    .setMessage(errorText)
                    .setPositiveButton("OK", null)
                    .show();
        } else {
            return true;
        }

        return false;
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dismisses a validation dialog that is still visible when the window goes away, so it
        // does not outlive the window.
        if (mAlertDialog != null && mAlertDialog.isShowing())
        {
            mAlertDialog.dismiss();
        }
    }

    //アイテムが選択された時
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        //ドロップアウト項目の文字色変更
        ((TextView) parent.getChildAt(0)).setTextColor(
                ContextCompat.getColor(getApplicationContext(),R.color.COL_HMENU_TEXT_S));

        // Hides the info label and all four Q&A links first, so the branches below show only the
        // ones for the chosen position.
        mContactQaInfo.setVisibility(View.GONE);
        mContactQaText1.setVisibility(View.GONE);
        mContactQaText2.setVisibility(View.GONE);
        mContactQaText3.setVisibility(View.GONE);
        mContactQaText4.setVisibility(View.GONE);

        // Position 0, whether the placeholder or the no-data entry, clears the message box instead
        // of loading a template.
        if (position <= 0 || position > mContactTypeArrayLength) {
            //選択が無い場合問い合わせ欄削除
            mEditTextContactContent.setText("");
        } else {
            // The position maps directly onto the template array because of the offset of one
            // built in contactTypeOnResponse.
            String template = mContactTypeTemplateArray[position];

            //端末番号付加するカテゴリの場合
            if (position == 1) {
                // For position 1, the device id is appended on a new line after the template,
                // preceded by its label.
                template += "\n現在の端末番号：" + DeviceHelper.getDeviceId(this);
            }

            // Spinner positions, not type ids, decide which links appear, so the result depends on
            // the order in which the server returns the types.
            if(position == 1 || position == 2 || position == 3) {
                mContactQaInfo.setVisibility(View.VISIBLE);
            }
            // Position 1 shows link 1, position 2 shows links 2 and 3, and position 3 shows link
            // 4.
            if (position == 1){
                //データ引き継ぎ時
                mContactQaText1.setVisibility(View.VISIBLE);
                mContactQaText2.setVisibility(View.GONE);
                mContactQaText3.setVisibility(View.GONE);
                mContactQaText4.setVisibility(View.GONE);
            } else if(position == 2){
                //アカウント乗り換え時
                mContactQaText1.setVisibility(View.GONE);
                mContactQaText2.setVisibility(View.VISIBLE);
                mContactQaText3.setVisibility(View.VISIBLE);
                mContactQaText4.setVisibility(View.GONE);
            } else if(position == 3){
                //機種変更時
                mContactQaText1.setVisibility(View.GONE);
                mContactQaText2.setVisibility(View.GONE);
                mContactQaText3.setVisibility(View.GONE);
                mContactQaText4.setVisibility(View.VISIBLE);
            }else{
                //その他のカテゴリ
                mContactQaInfo.setVisibility(View.GONE);
                // Positions 4 and above repeat the reset done at the top of the method, so no info
                // label or link appears.
                mContactQaText1.setVisibility(View.GONE);
                mContactQaText2.setVisibility(View.GONE);
                mContactQaText3.setVisibility(View.GONE);
                mContactQaText4.setVisibility(View.GONE);
            }

            // Setting the text discards anything the user typed, so switching category replaces
            // the message.
            if (template != null) {
                //お問い合わせ内容にテンプレート挿入
                mEditTextContactContent.setText(template);
            }
        }
    }

    /**
     * Nothing is done here; the previous template and links stay as they are.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Fetches the help page URL for the given module id and, on success, opens it in
     * FlexHtmlActivity with "#link" plus mTarget appended as an anchor.
     */
    private void requestFlexHtmlActivity(final FlexHtmlModuleId flexHtmlModuleId,
                                         final String title,
                                         final String mTarget) {
        // Captures the activity so the anonymous listener can build the intent with it.
        final Context context = this;
        RequestHelper.loadFlexHtmlUrl(flexHtmlModuleId,
                new FlexHtmlUrlTaskListener() {
            @Override
            public void flexHtmlUrlOnResponse(FlexHtmlUrlResponseBean response) {
                timber.log.Timber.d("flexHtmlUrlOnResponse");
                if ( null != response.getData() ) {
                    final String baseUrl = response.getData().getUrl();
                    // For example, a base URL U with target "2" gives U#link2. The URL is built
                    // before the base URL is checked, and the page opens only when the base URL is
                    // non-blank.
                    final String url = baseUrl + "#link" + mTarget;
                    timber.log.Timber.d("flexHtmlUrlOnResponse: url='%s'", url);
                    if ( null != baseUrl && !baseUrl.trim().isEmpty() ) {
                        // HTML表示画面に遷移する
                        startActivity(FlexHtmlActivity.createIntent(context, title, url));
                    }
                }
            }

            // Failures and maintenance replies are only logged; the user gets no message and stays
            // on this screen.
            @Override
            public void flexHtmlUrlOnException(Exception ex) {
                timber.log.Timber.d("flexHtmlUrlOnException");
                timber.log.Timber.e(ex, "flexHtmlUrlOnException");
            }

            @Override
            public void flexHtmlUrlOnMantenance(BaseResponseBean response) {
                timber.log.Timber.d("flexHtmlUrlOnMantenance");
            }
        });
    }

    /**
     * Each Q&A link passes its own number as the anchor target, from "1" to "4".
     */
    private final View.OnClickListener qaClick = new View.OnClickListener() {
        public void onClick(View v){

            // The URL request runs asynchronously, so the help page opens later, if at all.
            switch (v.getId()) {

                case R.id.contact_input_qa_text1:
                    requestFlexHtmlActivity(
                            FlexHtmlModuleId.QA,
                            getString(R.string.qa_title),
                            "1");
                    break;

                case R.id.contact_input_qa_text2:
                    requestFlexHtmlActivity(
                            FlexHtmlModuleId.QA,
                            getString(R.string.qa_title),
                            "2");
                    break;

                case R.id.contact_input_qa_text3:
                    requestFlexHtmlActivity(
                            FlexHtmlModuleId.QA,
                            getString(R.string.qa_title),
                            "3");
                    break;
                case R.id.contact_input_qa_text4:
                    requestFlexHtmlActivity(
                            FlexHtmlModuleId.QA,
                            getString(R.string.qa_title),
                            "4");
                    break;
            }

            //アナリティクス「サポート/Q&A」
            sendAnalytics("サポート/Q&A");
        }
    };
}

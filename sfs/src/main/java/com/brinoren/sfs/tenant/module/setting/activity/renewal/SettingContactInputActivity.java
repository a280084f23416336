/*
 * Collects a support inquiry: an email address, a category picked from a spinner and a free-text
 * body, then passes them to SettingContactConfirmActivity. onCreate wires the views and starts
 * ContactTypeTask. Its response callback fills three parallel arrays (titles, type codes, body
 * templates) whose index 0 is a placeholder, and binds the titles to the spinner. Choosing a
 * category shows the Q&A links for positions 1 to 3 and prefills the body from the template at the
 * same index. The send button validates the input and opens the confirmation screen for a result,
 * and a cancelled result closes this screen too.
 */
package com.brinoren.sfs.tenant.module.setting.activity.renewal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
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
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import timber.log.Timber;

/**
 * お問い合わせ画面入力
 */
public class SettingContactInputActivity extends ModuleBaseActivity implements
        View.OnClickListener,
        ContactTypeTaskListener,
        AdapterView.OnItemSelectedListener{

    // Debug
    private static final String TAG = "ContactInputActivity";

    // RequestCode
    private static final int REQUEST_SETTING_CONTACT_CONFIRM = 24000;

    // category Index
    private static final int CATEGORY_NO_SELECT = 0;   // 未選択
	/**
	 * A spinner position, not a server type code: position 1 is the first entry after the
	 * placeholder, so it refers to whichever contact type the server lists first.
	 */
	private static final int CATEGORY_KISYUHENKOU = 1;   // 機種変更はこちら

    private static final String	MAIL_MATCH = "^[a-zA-Z0-9_\\.\\-]+?@[A-Za-z0-9_\\.\\-]+$";

    /**
     * Holds the most recent validation error dialog so that onDetachedFromWindow can dismiss it;
     * each failed check replaces the reference.
     */
    private AlertDialog mAlertDialog;

    private EditText    mEditTextMailAddress;
    private EditText    mEditTextContactContent;
    private Spinner     mSpinnerCategory;

    /**
     * A header and four Q&A links whose visibility is set per category in onItemSelected; each
     * link opens a Q&A page anchor through qaClick.
     */
    private TextView mContactQaInfo;
    private TextView mContactQaText1;
	private TextView mContactQaText2;
	private TextView mContactQaText3;
	private TextView mContactQaText4;

    private int currentMemberStatusLevel;

    /** コンタクトタイプタイトル */
    private String[] mContactTitleArray;
    /** コンタクトタイプ */
    private int[] mContactTypeArray;
    /** コンタクトタイプ件数 */
    private int mContactTypeArrayLength;
    /** コンタクトタイプテンプレート */
    private String[] mContactTypeTemplateArray;

    /**
     * The spinner listener is registered before the contact type request starts, and the spinner
     * has no adapter until contactTypeOnResponse sets one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_contact_input);

        ActionBarHelper.setDefaultNoIndicator(this);
        ActionBarHelper.setTitle(
                this
                , this.getResources().getString(R.string.contact_input_top)
                , -1
        );

        Button sendButton = findViewById(R.id.contact_input_button);
        sendButton.setOnClickListener(this);

        mEditTextMailAddress = findViewById(R.id.contact_input_edit_mail_address);
        mSpinnerCategory = findViewById(R.id.contact_input_category_spinner);
        mEditTextContactContent = findViewById(R.id.contact_input_edit_question_matter);
        mContactQaInfo =  findViewById(R.id.contact_input_qa_info);
        mContactQaText1 =  findViewById(R.id.contact_input_qa_text1);
        mContactQaText2 =  findViewById(R.id.contact_input_qa_text2);
		mContactQaText3 =  findViewById(R.id.contact_input_qa_text3);
		mContactQaText4 =  findViewById(R.id.contact_input_qa_text4);

        // Once a finger goes down on the body field, ancestors are stopped from intercepting the
        // gesture so the multi-line field can scroll its own text. Returning false leaves normal
        // cursor and focus handling to the EditText.
        mEditTextContactContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        mSpinnerCategory.setOnItemSelectedListener(this);

        // コンタクトタイプ取得
        ContactTypeRequestBean req = new ContactTypeRequestBean();
        req.setTenant_id(Property.getTenantId());

        ContactTypeTask contactTypeTask = new ContactTypeTask();
        contactTypeTask.setListener(this);

        // The task runs through the instrumentation wrapper when it is an AsyncTask, otherwise
        // through its own execute. Either way its result arrives through the contactTypeOn
        // callbacks on this activity.
        ContactTypeRequestBean[] reqs = {req};
        if (!(contactTypeTask instanceof AsyncTask)) {
            contactTypeTask.execute(reqs);
        } else {
            AsyncTaskInstrumentation.execute(contactTypeTask, reqs);
        }


        mContactQaText1.setOnClickListener(qaClick);
        mContactQaText2.setOnClickListener(qaClick);
		mContactQaText3.setOnClickListener(qaClick);
		mContactQaText4.setOnClickListener(qaClick);

        sendAnalytics("サポート/お問い合わせ");
    }

    /**
     * コンタクトタイプ取得
     *
     * @param responseBean    レスポンスBean
     */
    @Override
    public void contactTypeOnResponse(
            final ContactTypeResponseBean responseBean
    ){
        Log.d(
            TAG
            ,"contactTypeOnResponse"
        );

        // If the response, head, data or list is null, no adapter is set. The spinner then reports
        // no selection (-1), so the category check in inputDataCheck rejects every submission.
        if(responseBean != null){
            BaseResponseBean.HeadAttr head = responseBean.getHead();
            if(head != null){

                String msg = head.getMessage();

                if(msg != null &&!msg.isEmpty()){
                    Log.d(
                        TAG
                        ,"msg : " + msg
                    );
                }
                ContactTypeResponseBean.DataAttr data = responseBean.getData();
                if(data != null){
                    ContactTypeResponseBean.Contact_type_list[] contact_type_list
                        = data.getContact_type_list();
                    if(contact_type_list != null){
                        int dataCount = contact_type_list.length;
                        if(dataCount >= 1){

                            // Each array is one longer than the server list so that the spinner
                            // position equals the array index. Slot 0 holds the not-selected
                            // title, type -1 and an empty template. Example: 3 server entries give
                            // length 4, and server entry 2 lands at index 3.
                            mContactTitleArray = new String[dataCount + 1];
                            mContactTitleArray[0] = this.getResources().
                                    getString(R.string.contact_input_text_category_not_select);

                            mContactTypeArray = new int[dataCount + 1];
                            mContactTypeArray[0] = -1;

                            mContactTypeTemplateArray = new String[dataCount + 1];
                            mContactTypeTemplateArray[0] = "";

                            mContactTypeArrayLength =  dataCount + 1;

                            // getIndex advances in step with loopCnt, so server entry i is copied
                            // to index i + 1 of all three arrays.
                            int getIndex = 0;
                            for(int loopCnt = 0; loopCnt < dataCount; loopCnt++){
                                mContactTitleArray[loopCnt + 1] =
                                        contact_type_list[getIndex].getContact_type_nm();
                                mContactTypeArray[loopCnt + 1] =
                                        contact_type_list[getIndex].getContact_type();
                                mContactTypeTemplateArray[loopCnt + 1] =
                                        contact_type_list[getIndex].getTemplate();
                                getIndex++;
                            }
                        } else {
                            // An empty list still yields a single no-data entry with type -1. The
                            // spinner shows a message, but no real category can be chosen, so
                            // validation keeps failing.
                            mContactTitleArray = new String[1];
                            mContactTitleArray[0] = getApplicationContext().getResources().
                                    getString(R.string.contact_input_text_category_no_data);

                            mContactTypeArray = new int[1];
                            mContactTypeArray[0] = -1;

                            mContactTypeTemplateArray = new String[1];
                            mContactTypeTemplateArray[0] = "";

                            mContactTypeArrayLength = 1;
                        }

                        // The adapter shows the titles array, so the positions the spinner reports
                        // line up with mContactTypeArray and mContactTypeTemplateArray.
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                                this
                                , R.layout.spinner_module_contact_input_category
                                , mContactTitleArray
                        );
                        // ドロップダウンのレイアウトを指定
                        adapter
                                .setDropDownViewResource(
                                        R.layout.spinner_module_contact_input_category_dropdown_item
                                );
                        // アダプターを設定
                        mSpinnerCategory.setAdapter(adapter);
                    }
                }
            }
        }

        // Runs on every path through this callback, including the null cases that set no adapter.
        hideProgressDialog();
    }

    /**
     * @param exception         例外
     */
    @Override
    public void contactTypeOnException(
            final Exception exception
    ){
        Log.d(
                TAG
                ,"contactTypeOnException"
        );
        hideProgressDialog();
        // The spinner keeps no adapter after a failed request, so the form cannot pass the
        // category check until the screen is opened again.
        showError(exception);
    }

    /**
     * メンテナンス時
     *
     * @param responseBean    レスポンスBean
     */
    @Override
    public void contactTypeOnMentenance(
            final BaseResponseBean responseBean
    ){
        Log.d(
                TAG
                ,"contactTypeOnMentenance"
        );

        hideProgressDialog();
        // As with the exception path, no categories are loaded, and the maintenance information is
        // shown instead.
        showMaintain(responseBean);
    }

    ///////////////////////////////////////////////////////////////////////////
    // View.OnClickListener
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onClick(View view){
        // Only the send button is handled; clicks from any other id do nothing.
        switch(view.getId()){
            // お問い合わせ確認へ
            case R.id.contact_input_button:
                // 入力値チェック
                if (inputDataCheck()) {

                    // The position indexes mContactTypeArray directly because index 0 is the
                    // placeholder, and validation has already required a position of at least 1.
                    int  getIndex = mSpinnerCategory.getSelectedItemPosition();
                    // The confirmation screen receives four extras: MAIL, CONTACT_TYPE_NAME (the
                    // shown title), CONTACT_TYPE (the server code, not the spinner position) and
                    // MATTER.
                    Intent intent = new Intent(
                            this.getBaseContext()
                            ,SettingContactConfirmActivity.class
                    );
                    // リクエストパラメータの設定
                    intent.putExtra(
                            "MAIL"
                            , mEditTextMailAddress.getText().toString()
                    );
                    // リクエストパラメータの設定
                    intent.putExtra(
                            "CONTACT_TYPE_NAME"
                            , mSpinnerCategory.getSelectedItem().toString()
                    );
                    // リクエストパラメータの設定
                    intent.putExtra(
                            "CONTACT_TYPE"
                            , mContactTypeArray[getIndex]
                    );
                    // リクエストパラメータの設定
                    intent.putExtra(
                            "MATTER"
                            , mEditTextContactContent.getText().toString()
                    );

                    // Started for a result so that onActivityResult can close this screen when the
                    // confirmation returns RESULT_CANCELED.
                    this.startActivityForResult(
                            intent
                            , REQUEST_SETTING_CONTACT_CONFIRM
                    );
                }
                break;
        }
    }

    /**
     * 入力値チェック
     *
     * @return 入力に問題がない場合trueを返す
     */
    private boolean inputDataCheck(){

        // エラーメッセージ
        String errorMessage = "";
        Resources resource = getResources();
        // All checks run even after one fails, so every problem appears in a single dialog. Each
        // message is appended with a trailing newline.
        int  getIndex = mSpinnerCategory.getSelectedItemPosition();

        // メールアドレス確認（空白チェック）
        String mailAddress = mEditTextMailAddress.getText().toString();
        // The empty and malformed address errors exclude each other: the pattern is tested only
        // when the field is non-empty, and nothing is trimmed before the test.
        if (mailAddress.isEmpty()) {
            errorMessage = errorMessage + resource.
                    getString(R.string.contact_input_mail_address_empty_text) + "\n";
        } else if (! mailAddress.matches(MAIL_MATCH)) {
            errorMessage = errorMessage + resource.
                    getString(R.string.contact_input_mail_address_error_text) + "\n";
        }
        // お問い合わせ内容確認（未選択チェック）
        if (getIndex <= CATEGORY_NO_SELECT) {
            errorMessage = errorMessage + resource.
                    getString(R.string.contact_input_category_error_text) + "\n";
        }

        String contactContent = mEditTextContactContent.getText().toString();
        if (contactContent.isEmpty()) {
            errorMessage = errorMessage + resource.
                    getString(R.string.contact_input_matter_empty_text) + "\n";
        }

        // An empty message means the form is valid. Otherwise the last newline is cut off before
        // showing the dialog, e.g. two errors "A\nB\n" become "A\nB".
        if (errorMessage.isEmpty()) {
            // エラーが無い場合
            return true;
        }

        // ダイアログに表示するメッセージ
        String showErrorMsg = errorMessage.substring(0 ,errorMessage.lastIndexOf("\n"));
        // エラーが有る場合ダイアログを出す
        mAlertDialog = new AlertDialog.Builder(this)
                .setTitle(resource.getString(R.string.contact_input_dialog_title))
                .setMessage(showErrorMsg)
                .setPositiveButton("OK", null)
                .show();

        // The OK button has no listener and only dismisses the dialog, so the user stays on the
        // form with the input kept.
        return false;
    }

    /**
     * Closes a still-open error dialog together with the activity's window.
     */
    @Override
    public void onDetachedFromWindow(){
        super.onDetachedFromWindow();
        //ダイアログボックスが開いていれば閉じる
        if(mAlertDialog != null && mAlertDialog.isShowing()){
            mAlertDialog.dismiss();
        }
    }

    /**
     * Adds no menu items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id){
        // Recolours the spinner's collapsed text view, its first child, on every selection.
        TextView textView1 = (TextView) adapterView.getChildAt(0);
        textView1.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.COL_HMENU_TEXT_S));

        // All Q&A views are hidden first, so only the branch below decides what becomes visible.
        mContactQaInfo.setVisibility(View.GONE);
        mContactQaText1.setVisibility(View.GONE);
        mContactQaText2.setVisibility(View.GONE);
		mContactQaText3.setVisibility(View.GONE);
		mContactQaText4.setVisibility(View.GONE);

        // Positions from 1 up take the template at the same array index and replace the body,
        // overwriting any typed text on each category change. Position 0, the placeholder, clears
        // the body.
        if((position > 0) && (position <= mContactTypeArrayLength)){
            String value = mContactTypeTemplateArray[position];
			
			// Only at position 1 is the device id appended to the template. For example, template
			// T becomes T immediately followed by the id, with no separator.
			if (position == CATEGORY_KISYUHENKOU) {
				value = value + DeviceHelper.getDeviceId(this);
			}
            
            mContactQaInfo.setVisibility(View.VISIBLE);
            // Position 1 shows link 1, position 2 shows links 2 and 3, and position 3 shows link
            // 4. Any higher position hides the header again and shows no link.
            if(position == CATEGORY_KISYUHENKOU){
                mContactQaText1.setVisibility(View.VISIBLE);
                mContactQaText2.setVisibility(View.GONE);
				mContactQaText3.setVisibility(View.GONE);
				mContactQaText4.setVisibility(View.GONE);
            }else if(position == 2){
                mContactQaText1.setVisibility(View.GONE);
                mContactQaText2.setVisibility(View.VISIBLE);
                mContactQaText3.setVisibility(View.VISIBLE);
				mContactQaText4.setVisibility(View.GONE);
            }else if(position == 3){
				mContactQaText1.setVisibility(View.GONE);
				mContactQaText2.setVisibility(View.GONE);
				mContactQaText3.setVisibility(View.GONE);
				mContactQaText4.setVisibility(View.VISIBLE);
            }else{
                mContactQaInfo.setVisibility(View.GONE);
                mContactQaText1.setVisibility(View.GONE);
                mContactQaText2.setVisibility(View.GONE);
                mContactQaText3.setVisibility(View.GONE);
				mContactQaText4.setVisibility(View.GONE);
            }

            // A null template leaves the current body text unchanged rather than clearing it.
            if(value != null){
                mEditTextContactContent.setText(value);
            }
        }else{
            mEditTextContactContent.setText("");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent){}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // Only RESULT_CANCELED from the confirmation screen closes this form; any other result
        // code leaves it open with its input.
        if(requestCode == REQUEST_SETTING_CONTACT_CONFIRM){
            if(resultCode == Activity.RESULT_CANCELED){
                // 画面を閉じる
                finish();
            }
        }
    }

    /**
     * Shared by the four Q&A links: the tapped view's id picks the anchor number passed as target.
     * The Q&A analytics event is sent on every tap, even for an id no case matches.
     */
    private View.OnClickListener qaClick = new View.OnClickListener(){
        /**
         * 選択時の処理
         * @param view 選択View
         */
        @Override
        public void onClick(View view){
            // クリックされたViewのID
            int id = view.getId();

            switch(id){
                // Q&A項目１タップ
                case R.id.contact_input_qa_text1:
                    requestFlexHtmlActivity(
                            FlexHtmlModuleId.QA
                            ,getString(R.string.qa_title)
                            ,"1");
                    break;
                // Q&A項目２タップ
                case R.id.contact_input_qa_text2:
                    requestFlexHtmlActivity(
                            FlexHtmlModuleId.QA
                            ,getString(R.string.qa_title)
                            ,"2");
                    break;
				// Q&A項目３タップ
				case R.id.contact_input_qa_text3:
					requestFlexHtmlActivity(
							FlexHtmlModuleId.QA
							,getString(R.string.qa_title)
							,"3");
					break;
				// Q&A項目４タップ
				case R.id.contact_input_qa_text4:
					requestFlexHtmlActivity(
							FlexHtmlModuleId.QA
							,getString(R.string.qa_title)
							,"4");
					break;
            }
			sendAnalytics("サポート/Q&A");
        }
    };

    /**
     * Q&A画面のURLを取得して表示する
     */
    private void requestFlexHtmlActivity(
            FlexHtmlModuleId module_id
            ,String title
            ,String target
    ){
        // コンテキストの受け取り
        final Context context = this;

        // Fetches the Q&A module URL asynchronously. The listener captures title, target and this
        // activity, and uses them only when the response arrives.
        RequestHelper.loadFlexHtmlUrl(
                module_id,
                new FlexHtmlUrlTaskListener() {
                    public void flexHtmlUrlOnResponse(FlexHtmlUrlResponseBean bean) {
                        Timber.d("flexHtmlUrlOnResponse");
                        if ((bean.getData() != null)) {
                            // URL
                            String url = bean.getData().getUrl() + "#" + "link" + target;
                            Timber.d(
                                    "flexHtmlUrlOnResponse: url='%s'"
                                    , url
                            );

                            // Only a non-blank base URL opens FlexHtmlActivity. Null data or a
                            // missing or blank URL does nothing visible.
                            if ((bean.getData().getUrl() != null) && !bean.getData().getUrl().trim().isEmpty()) {
                                startActivity(FlexHtmlActivity.createIntent(context, title, url));
                            }
                        }
                    }

                    // Errors and maintenance responses are only logged, so the user stays on the
                    // form with no message.
                    public void flexHtmlUrlOnException(Exception e) {
                        Timber.d("flexHtmlUrlOnException");
                        Timber.e(e, "flexHtmlUrlOnException");
                    }

                    public void flexHtmlUrlOnMantenance(BaseResponseBean bean) {
                        Timber.d("flexHtmlUrlOnMantenance");
                    }
                }
        );
    }

}

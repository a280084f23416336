/*
 * Lets the user enter a mail address, pick an inquiry category and write a question, then hands
 * these to the confirm screen. Categories come from a server request sent when the view is first
 * built. The answer fills three parallel arrays (title, type code, template text) whose position 0
 * is a placeholder, and the spinner shows the titles. Picking a category prefills the question
 * with its template and shows Q&A links chosen by its type code; each link fetches a Q&A page
 * address and opens it at an anchor. Input is checked before moving on, and this screen closes
 * itself when the confirm flow returns RESULT_OK.
 */
package com.brinoren.sfs.tenant.module.setting.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.data.FlexHtmlModuleId;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.helper.DeviceHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.activity.FlexHtmlActivity;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;

import timber.log.Timber;

public class SettingContactInputFragment extends BaseV4Fragment implements View.OnClickListener, ContactTypeTaskListener, AdapterView.OnItemSelectedListener {

    final private static String TAG = "ContactInputFragment";

    private static final String MAIL_MATCH = "^[a-zA-Z0-9_\\.\\-]+?@[A-Za-z0-9_\\.\\-]+$";

    /**
     * Spinner position of the placeholder entry; positions at or below it count as no category
     * chosen.
     */
    private static final int CATEGORY_NO_SELECT = 0;
    private static final int CATEGORY_KISYUHENKOU = 1;

    /**
     * Request code under which the confirm screen reports back to this fragment through
     * onActivityResult.
     */
    private static final int REQUEST_SETTING_CONTACT_CONFIRM = 24000;

    private Spinner mSpinnerCategory;

    /**
     * Each array holds the placeholder at index 0 and server entries from index 1 on, so a spinner
     * position is used directly as an index into all three.
     */
    private String[] mContactTitleArray;
    private int[] mContactTypeArray;
    /**
     * Equals the arrays' length: the server entry count plus one, or 1 when the server lists none.
     */
    private int mContactTypeArrayLength;

    private EditText mEditTextContactContent;
    private EditText mEditTextMailAddress;

    private AlertDialog mAlertDialog;

    private String[] mContactTypeTemplateArray;

    private TextView mContactQaInfo;
    private TextView mContactQaText1;
    private TextView mContactQaText2;
    private TextView mContactQaText3;
    private TextView mContactQaText4;
    private TextView mContactQaTextFooter;

    private View rootView = null;

    public static SettingContactInputFragment createInstance() {
        return new SettingContactInputFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);

        /* Action Bar */
        CompatActionBarHelper.setDefaultNoIndicator((GlobalNaviActivity) getActivity());
        CompatActionBarHelper.setTitle((GlobalNaviActivity) getActivity(), getString(R.string.contact_input_top), -1);

        // The cached view is returned as is, so the category request, the listeners and the
        // analytics call below happen only at first creation; the action bar above is set each
        // time.
        if ( rootView != null ) return rootView;
        rootView = inflater.inflate(R.layout.activity_contact_input, container, false);

        Button button = (Button) rootView.findViewById(R.id.contact_input_button);
        button.setOnClickListener(this);

        mEditTextMailAddress = (EditText) rootView.findViewById(R.id.contact_input_edit_mail_address);
        mSpinnerCategory = (Spinner) rootView.findViewById(R.id.contact_input_category_spinner);
        mEditTextContactContent = (EditText) rootView.findViewById(R.id.contact_input_edit_question_matter);

        mContactQaInfo = (TextView) rootView.findViewById(R.id.contact_input_qa_info);
        mContactQaText1 = (TextView) rootView.findViewById(R.id.contact_input_qa_text1);
        mContactQaTextFooter = (TextView) rootView.findViewById(R.id.contact_input_qa_text_footer);
        mContactQaText2 = (TextView) rootView.findViewById(R.id.contact_input_qa_text2);
        mContactQaText3 = (TextView) rootView.findViewById(R.id.contact_input_qa_text3);
        mContactQaText4 = (TextView) rootView.findViewById(R.id.contact_input_qa_text4);


        // Only the parent's interception is stopped, so dragging inside the multi-line field
        // scrolls the field rather than the surrounding layout. Returning false keeps normal text
        // editing.
        mEditTextContactContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // スクロールをスタートさせる
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });

        // The listener is set before any adapter exists; selections start once
        // contactTypeOnResponse sets the adapter.
        mSpinnerCategory.setOnItemSelectedListener(this);
        ContactTypeRequestBean requestBean = new ContactTypeRequestBean();
        requestBean.setTenant_id(Property.getTenantId());
        ContactTypeTask task = new ContactTypeTask();
        task.setListener( this );
        // Runs asynchronously; the answer arrives in the contactTypeOn* callbacks.
        task.execute( requestBean );

        mContactQaText1.setOnClickListener(qaClick);
        mContactQaText2.setOnClickListener(qaClick);
        mContactQaText3.setOnClickListener(qaClick);
        mContactQaText4.setOnClickListener(qaClick);

        ((GlobalNaviActivity) getActivity()).sendAnalytics("サポート/お問い合わせ");

        return rootView;
    }

    @Override
    public void contactTypeOnResponse(ContactTypeResponseBean contactResponseBean) {
        Log.d(TAG,"contactTypeOnResponse");
        // The screen may be closed before the answer comes; it then has no context to fill the
        // spinner with.
        if (getContext() == null) return;
        if ( contactResponseBean != null ) {

            BaseResponseBean.HeadAttr headAttr = contactResponseBean.getHead();
            if ( headAttr != null ) {
                String msg = headAttr.getMessage();
                if (msg != null && !msg.isEmpty()) {
                    Log.d(TAG,"msg : " + msg);
                }

                ContactTypeResponseBean.DataAttr dataAttr = contactResponseBean.getData();
                if ( dataAttr != null ) {
                    ContactTypeResponseBean.Contact_type_list[] contactTypeList = dataAttr.getContact_type_list();
                    // A null list skips building the arrays and the adapter, so the spinner has no
                    // entries and the input check always reports a missing category.
                    if ( contactTypeList != null ) {

                        // For example, two entries (name "A", type 0, template "T0") and (name
                        // "B", type 2, template "T2") give titles [placeholder, "A", "B"], types
                        // [-1, 0, 2], templates ["", "T0", "T2"] and a length of 3.
                        if( contactTypeList.length >= 1 ) {

                            mContactTitleArray = new String[ contactTypeList.length+1 ];
                            mContactTitleArray[0] = getResources().getString(R.string.contact_input_text_category_not_select);

                            mContactTypeArray = new int[ contactTypeList.length+1 ];
                            mContactTypeArray[0] = -1;

                            mContactTypeTemplateArray = new String[ contactTypeList.length+1 ];
                            mContactTypeTemplateArray[0] = "";

                            mContactTypeArrayLength = contactTypeList.length+1;
                            for( int i = 0, j = 1; i < contactTypeList.length; i++, j++ ){
                                mContactTitleArray[j] = contactTypeList[i].getContact_type_nm();
                                mContactTypeArray[j] = contactTypeList[i].getContact_type();
                                mContactTypeTemplateArray[j] = contactTypeList[i].getTemplate();
                            }
                        }
                        else {
                            // An empty list still gets one entry, showing a no-data text; with
                            // only position 0 selectable, the input check always reports a missing
                            // category.
                            mContactTitleArray = new String[1];
                            mContactTitleArray[0] = getActivity().getApplicationContext().getResources().getString(R.string.contact_input_text_category_no_data);

                            mContactTypeArray = new int[1];
                            mContactTypeArray[0] = -1;

                            mContactTypeTemplateArray = new String[1];
                            mContactTypeTemplateArray[0] = "";

                            mContactTypeArrayLength = 1;
                        }

                        // adapterの作成
                        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_module_contact_input_category, mContactTitleArray);

                        // リストビューを設定
                        adapter.setDropDownViewResource(R.layout.spinner_module_contact_input_category_dropdown_item);

                        mSpinnerCategory.setAdapter(adapter);

                    }
                }
            }
        }
        // Runs on every path through a response, including empty or headless ones.
        hideProgressDialog();
    }

    @Override
    public void contactTypeOnException(Exception e) {
        Log.d(TAG,"contactTypeOnException");
        // As in contactTypeOnResponse: a closed screen has no context to show the error with.
        if (getContext() == null) return;
        hideProgressDialog();
        showError(e);
    }

    @Override
    public void contactTypeOnMentenance(BaseResponseBean baseResponseBean) {
        Log.d(TAG,"contactTypeOnMentenance");
        hideProgressDialog();
        showMaintain(baseResponseBean);
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.contact_input_button:
                if ( inputDataCheck() == true ) {
                    // The same position indexes mContactTypeArray, so the type code sent matches
                    // the title shown; inputDataCheck has already rejected position 0 and below.
                    int index = mSpinnerCategory.getSelectedItemPosition();
                    ((GlobalNaviActivity) getActivity()).startMyFragment(
                            SettingContactConfirmFragment.createInstance(this, REQUEST_SETTING_CONTACT_CONFIRM,
                                    mEditTextMailAddress.getText().toString(), mSpinnerCategory.getSelectedItem().toString(),
                                    mContactTypeArray[index], mEditTextContactContent.getText().toString()));
                }
                break;
        }
    }

    private boolean inputDataCheck(){

        Resources resources = getResources();
        // Every failed check appends its message plus "\n", so all problems are shown at once in
        // one dialog.
        String alertMsg = "";
        int index = mSpinnerCategory.getSelectedItemPosition();

        // メールアドレスのチェック
        String mailText = mEditTextMailAddress.getText().toString();
        // The format check runs only on a non-empty address, so there is at most one mail message.
        if( mailText.isEmpty() ){
            alertMsg += resources.getString(R.string.contact_input_mail_address_empty_text) + "\n";
        }
        else if( mailText.matches(MAIL_MATCH) == false ){
            alertMsg += resources.getString(R.string.contact_input_mail_address_error_text) + "\n";
        }

        // カテゴリ名のチェック
        if( index <= CATEGORY_NO_SELECT ){
            alertMsg += resources.getString(R.string.contact_input_category_error_text) + "\n";
        }

        // お問い合わせ内容
        String naiyou = mEditTextContactContent.getText().toString();
        if( naiyou.isEmpty() ){
            alertMsg += resources.getString(R.string.contact_input_matter_empty_text) + "\n";
        }


        if( alertMsg.isEmpty() ){
            return true;
        }
        else
        {
            // Drops the trailing newline; for example, an empty mail and an empty question give
            // two message lines with no blank line after them.
            alertMsg = alertMsg.substring(0,alertMsg.lastIndexOf("\n"));
            // The OK button has no listener, so it only closes the dialog and the user stays on
            // this screen.
            mAlertDialog = new AlertDialog.Builder(getContext())
                    .setTitle(resources.getString(R.string.contact_input_dialog_title))
                    .setMessage(alertMsg)
                    .setPositiveButton("OK", null)
                    .show();
            return false;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
        ((TextView) adapterView.getChildAt(0)).setTextColor( ContextCompat.getColor(getContext(), R.color.COL_HMENU_TEXT_S));
        // All Q&A views are hidden first, so only those for the new choice become visible; the
        // footer therefore shows only for type 0.
        mContactQaInfo.setVisibility( View.GONE );
        mContactQaText1.setVisibility( View.GONE );
        mContactQaText2.setVisibility( View.GONE );
        mContactQaText3.setVisibility( View.GONE );
        mContactQaText4.setVisibility( View.GONE );
        mContactQaTextFooter.setVisibility( View.GONE);
        // Position 0, the placeholder, goes to the else branch and clears the question field.
        if( i > 0 && i <= mContactTypeArrayLength ) {
            String context = null;
            // Picking a category replaces whatever the user typed with that category's template; a
            // null template at any position other than 1 leaves the text as it is.
            context = mContactTypeTemplateArray[i];
            // The spinner position, not the type code, decides this, so the order of the server
            // list matters.
            if( i == 1 ) { // 1番目のカテゴリの時は端末IDを付加する
                context += DeviceHelper.getDeviceId( getContext() );
            }
            mContactQaInfo.setVisibility( View.VISIBLE );
            // The type code, not the position, chooses the links: 0 shows link 1 and its footer, 1
            // shows links 2 and 3, 2 shows link 4, and any other code hides the whole Q&A block.
            if( mContactTypeArray[i] == 0 ) {
                mContactQaText1.setVisibility( View.VISIBLE );
                mContactQaTextFooter.setText( R.string.contact_input_text_category_qa_1_footer );
                mContactQaTextFooter.setVisibility( View.VISIBLE);
                mContactQaText2.setVisibility( View.GONE );
                mContactQaText3.setVisibility( View.GONE );
                mContactQaText4.setVisibility( View.GONE );
            }
            else if( mContactTypeArray[i] == 1 ) {
                mContactQaText1.setVisibility( View.GONE );
                mContactQaText2.setVisibility( View.VISIBLE );
                mContactQaText3.setVisibility( View.VISIBLE );
                mContactQaText4.setVisibility( View.GONE );
            }
            else if( mContactTypeArray[i] == 2 ) {
                mContactQaText1.setVisibility( View.GONE );
                mContactQaText2.setVisibility( View.GONE );
                mContactQaText3.setVisibility( View.GONE );
                mContactQaText4.setVisibility( View.VISIBLE );
            }
            else {
                mContactQaInfo.setVisibility( View.GONE );
                mContactQaText1.setVisibility( View.GONE );
                mContactQaText2.setVisibility( View.GONE );
                mContactQaText3.setVisibility( View.GONE );
                mContactQaText4.setVisibility( View.GONE );
            }
            if( context != null ) mEditTextContactContent.setText( context );
        }
        else {
            mEditTextContactContent.setText( "" );
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // 未選択時の処理
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch( requestCode ){

            case REQUEST_SETTING_CONTACT_CONFIRM:

                // RESULT_CANCELED from the confirm screen's back key ends here, keeping the
                // entries for editing; RESULT_OK means the inquiry went through, so this screen
                // leaves too.
                if( resultCode != Activity.RESULT_OK ) return;

                getActivity().onBackPressed();

                break;
        }
    }

    /**
     * Each link opens the same Q&A page at a different anchor, "1" to "4"; the analytics call
     * after the switch runs for every click.
     */
    private View.OnClickListener qaClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.contact_input_qa_text1:
                    requestFlexHtmlActivity(FlexHtmlModuleId.QA, getString(R.string.qa_title), "1");

                    break;

                case R.id.contact_input_qa_text2:
                    requestFlexHtmlActivity(FlexHtmlModuleId.QA, getString(R.string.qa_title), "2");

                    break;

                case R.id.contact_input_qa_text3:
                    requestFlexHtmlActivity(FlexHtmlModuleId.QA, getString(R.string.qa_title), "3");

                    break;

                case R.id.contact_input_qa_text4:
                    requestFlexHtmlActivity(FlexHtmlModuleId.QA, getString(R.string.qa_title), "4");

                    break;
            }

            ((GlobalNaviActivity) getActivity()).sendAnalytics("サポート/Q&A");
        }
    };

    /**
     * Fetches the Q&A page address asynchronously and, for target "3" for example, opens the base
     * URL plus "#link3" in FlexHtmlActivity under the given title.
     */
    private void requestFlexHtmlActivity( FlexHtmlModuleId id, String title, String mTarget ){

        RequestHelper.loadFlexHtmlUrl(id, new FlexHtmlUrlTaskListener() {

            @Override
            public void flexHtmlUrlOnResponse(FlexHtmlUrlResponseBean responseBean) {
                Timber.d( "flexHtmlUrlOnResponse");
                // With no data or a blank base URL nothing opens; the exception and maintenance
                // callbacks below only log.
                if( responseBean.getData() != null ) {
                    String url = responseBean.getData().getUrl() + "#link" + mTarget;
                    Timber.d( "flexHtmlUrlOnResponse: url='%s'", url);
                    if (responseBean.getData().getUrl() != null && !responseBean.getData().getUrl().trim().isEmpty()) {
                        startActivity(FlexHtmlActivity.createIntent(SettingContactInputFragment.this.getContext(), title, url));
                    }
                }
            }

            @Override
            public void flexHtmlUrlOnException(Exception exception) {
                Timber.d( "flexHtmlUrlOnException");
                Timber.e(exception, "flexHtmlUrlOnException");
            }

            @Override
            public void flexHtmlUrlOnMantenance(BaseResponseBean responseBean) {
                Timber.d( "flexHtmlUrlOnMantenance");
            }
        });
    }


}

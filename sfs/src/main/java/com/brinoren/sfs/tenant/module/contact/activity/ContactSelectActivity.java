/*
 * Shows the support menu and opens the screen for the row the user taps. The row titles come from
 * a string array resource that the adapter displays. On a tap, the shown text is matched back to
 * the array entry's string resource id, and a switch picks the target screen. The inquiry row
 * opens either the native input form or the web inquiry screen, depending on whether a web inquiry
 * URL is configured. The Q&A row first fetches a FlexHTML URL asynchronously and opens the HTML
 * screen only when the call succeeds.
 */
package com.brinoren.sfs.tenant.module.contact.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FlexHtmlUrlResponseBean;
import com.brinoren.sfs.libapi.task.listener.FlexHtmlUrlTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.data.FlexHtmlModuleId;
import com.brinoren.sfs.tenant.common.helper.ActionBarHelper;
import com.brinoren.sfs.tenant.module.base.activity.FlexHtmlActivity;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.adapter.ListRowModuleMenuAdapter;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.messagebox.activity.MessageBoxActivity;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/**
 * お問い合わせ[選択画面]
 */
public class ContactSelectActivity extends ModuleBaseActivity implements AdapterView.OnItemClickListener {

    /** 表示リスト */
    List<String> menuValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_select);
        // The layout must be set before this call, because initialize looks up the menu list view
        // inside it.
        initialize();
    }

    private void initialize() {
        // ActionBar
        ActionBarHelper.setDefaultNoIndicator(this);
        ActionBarHelper.setTitle(this, getResources().getString(R.string.contact_select_top), -1);

        // メインコンテンツ配置
        ListView listView = (ListView) findViewById(R.id.menu_list);
        // This activity is the click listener, so taps arrive at onItemClick below.
        listView.setOnItemClickListener(this);

        // onItemClick reads this same array resource, so both must keep identical texts for a
        // tapped row to be recognised.
        menuValue = Arrays.asList(getResources().getStringArray(R.array.contact_select_list_title_array));
        ListRowModuleMenuAdapter adapter = new ListRowModuleMenuAdapter(getBaseContext()
                , 0
                , menuValue);

        listView.setAdapter(adapter);

        // Analytics for opening the screen; the Q&A branch sends its own event when chosen.
        sendAnalytics("サポート");
    }


    /** 項目クリック処理 */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        Timber.d("onItemClick: pos=%d", pos);

        // obtainTypedArray keeps each entry's resource reference, so getResourceId can return the
        // R.string id behind each title, which the switch compares against.
        TypedArray typedArray = getResources().obtainTypedArray(R.array.contact_select_list_title_array);
        TextView v = (TextView) view.findViewById(R.id.menu_nm_text);
        // The row is identified by its displayed text rather than by pos. For example, a row
        // showing the Q&A title matches the entry whose id is
        // R.string.contact_select_list_title_qa.
        String text = v.getText().toString();
        // This stays -1 when no title matches, which falls through to the default branch and does
        // nothing.
        int moduleMenuNo = -1;
        int length = typedArray.length();
        for (int i = 0; i < length; i++) {
            if (text.equals(typedArray.getString(i))) {
                moduleMenuNo = typedArray.getResourceId(i, -1);
                break;
            }
        }
        // The TypedArray is recycled as soon as the id is known, before any screen is started.
        typedArray.recycle();

        switch (moduleMenuNo) {
            case R.string.contact_select_list_title_question://お問い合わせ
                Timber.d("Webinquiry: " + Property.getWebinquiryUrl());
                // A null or empty URL sends the user to the native input form; any other value
                // opens the WebView-based inquiry.
                if (Property.getWebinquiryUrl() == null || Property.getWebinquiryUrl().equals("")){
                    startActivity(new Intent(getBaseContext(), ContactInputActivity.class));
                }else {
                    startActivity(new Intent(getBaseContext(), WebinquiryActivity.class));
                }
                break;
            case R.string.contact_select_list_title_receive_box://受信ボックス
                startActivity(new Intent(getBaseContext(), MessageBoxActivity.class));
                break;
            case R.string.contact_select_list_title_qa://Q&A
                requestFlexHtmlActivity(FlexHtmlModuleId.QA,getString(R.string.qa_title));
                sendAnalytics("サポート/Q&A");
                break;
            default:
                break;
        }
    }

    /**
     * Only a successful response with a non-blank URL opens FlexHtmlActivity. The exception and
     * maintenance callbacks just log, so the tap then has no visible effect.
     */
    private void requestFlexHtmlActivity(final FlexHtmlModuleId id, final String title){

        // Inside the anonymous listener, this refers to the listener, so the activity is captured
        // here to serve as the Context for starting the screen.
        final ContactSelectActivity activity = this;

        RequestHelper.loadFlexHtmlUrl(id, new FlexHtmlUrlTaskListener() {
            /**
             * FlexHTMLのURL取得成功時の処理
             */
            @Override
            public void flexHtmlUrlOnResponse(FlexHtmlUrlResponseBean data) {
                Timber.d("flexHtmlUrlOnResponse");

                if(data.getData() != null) {
                    String url = data.getData().getUrl();
                    Timber.d("flexHtmlUrlOnResponse: url='%s'", url);
                    // A URL that is null or only whitespace is ignored.
                    if (url != null && !url.trim().isEmpty()) {
                        Context context = activity;
                        context.startActivity(FlexHtmlActivity.createIntent(context, title, url));
                    }
                }
            }

            /**
             * FlexHTMLのURL取得時例外処理
             */
            @Override
            public void flexHtmlUrlOnException(Exception e) {
                Timber.d("flexHtmlUrlOnException");
            }

            /**
             * FlexHTMLのURL取得時メンテナンス処理
             */
            @Override
            public void flexHtmlUrlOnMantenance(BaseResponseBean data) {
                Timber.d("flexHtmlUrlOnMantenance");
            }
        });
    }

}

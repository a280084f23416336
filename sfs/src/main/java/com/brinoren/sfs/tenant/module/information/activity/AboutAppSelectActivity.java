/*
 * Shows a three-entry "about this app" menu: terms, privacy policy and legal notice. Tapping an
 * entry maps its list position to a FlexHtmlModuleId and asks RequestHelper for that page's URL.
 * When a usable URL comes back, FlexHtmlActivity opens with the entry's title as its header.
 * Request errors and maintenance responses are only logged, so a failed lookup leaves the user on
 * this screen with no feedback. An extra JASRAC notice area is hidden when its string resource is
 * empty.
 */
package com.brinoren.sfs.tenant.module.information.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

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

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AboutAppSelectActivity extends ModuleBaseActivity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app_select);

        // アクションバーの設定
        ActionBarHelper.setDefaultNoIndicator(this);
        ActionBarHelper.setTitle(this, getResources().getString(R.string.staticpage_title_abountapp), -1);

        ListView menuListView = (ListView)findViewById(R.id.menu_list);
        menuListView.setOnItemClickListener(this);

        // The insertion order must match the switch cases in onItemClick: 0 is terms, 1 is
        // privacy, 2 is the legal notice.
        menuValue = new ArrayList<>();
        menuValue.add(getResources().getString(R.string.terms_title));
        menuValue.add(getResources().getString(R.string.privacy_title));
        menuValue.add(getResources().getString(R.string.law_title));

        // The adapter receives the same list object that onItemClick's positions refer to.
        ListRowModuleMenuAdapter adapter = new ListRowModuleMenuAdapter(getBaseContext(), 0, menuValue);
        menuListView.setAdapter(adapter);

        // JASRAC利用条件の設定
        if (getString(R.string.jasrac_text).equals("")) {
            // Hidden only when the string resource is exactly empty; a resource of just whitespace
            // keeps the area visible.
            View jasracField = findViewById(R.id.jasracfield);
            jasracField.setVisibility(View.GONE);
        }

        // Records the screen view once per creation.
        sendAnalytics("このアプリについて");
    }

    /**
     * Filled in onCreate; until then it is null.
     */
    List<String> menuValue;

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        Timber.d("onItemClick: pos=%d", position);

        // Positions beyond the three entries fall to the default case and do nothing.
        switch (position) {
            case 0:
                // Each case sends its analytics event right after the request is issued, without
                // waiting for the URL to arrive.
                requestFlexHtmlActivity(FlexHtmlModuleId.TERM, getResources().getString(R.string.terms_title));
                sendAnalytics("ご利用規約");
                break;
            case 1:
                requestFlexHtmlActivity(FlexHtmlModuleId.PRIVACY, getResources().getString(R.string.privacy_title));
                sendAnalytics("個人情報保護方針");
                break;
            case 2:
                requestFlexHtmlActivity(FlexHtmlModuleId.LAW, getResources().getString(R.string.law_title));
                sendAnalytics("特定商取引法に基づく表示");
                break;
            default:
                break;
        }
    }

    private void requestFlexHtmlActivity(FlexHtmlModuleId moduleId, String hedder) {
        // Just forwards to loadFlexHtmlUrl; the header travels with the request so the response
        // callback can use it.
        loadFlexHtmlUrl(moduleId, hedder);
    }

    // オプションメニュー
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Returns true without adding items.
        return true;
    }

    private void loadFlexHtmlUrl(final FlexHtmlModuleId moduleId, final String hedder){
        // The activity is captured here so the anonymous listener can start the next activity from
        // its callback.
        final Context context = this;

        FlexHtmlUrlTaskListener flexHtmlUrlTaskListener = new FlexHtmlUrlTaskListener() {
            @Override
            public void flexHtmlUrlOnResponse(FlexHtmlUrlResponseBean resultBean) {
                Timber.d("flexHtmlUrlOnResponse");

                // A response with no data object ends without navigation or a message.
                if (resultBean.getData() != null) {
                    String flexHtmlUrl = resultBean.getData().getUrl();

                    Timber.d("flexHtmlUrlOnResponse: url='%s'", flexHtmlUrl);

                    // A null, empty or whitespace-only URL also ends silently; for example, a URL
                    // of "   " trims to empty and returns.
                    if (flexHtmlUrl == null || flexHtmlUrl.trim().isEmpty()) {
                        return;
                    }

                    // The header is the menu title chosen in onItemClick, so the opened page keeps
                    // the entry's name.
                    Intent intent = FlexHtmlActivity.createIntent(context, hedder, flexHtmlUrl);
                    context.startActivity(intent);
                }
            }

            @Override
            public void flexHtmlUrlOnException(Exception e) {
                // Only logged; no retry and no message to the user.
                Timber.d("flexHtmlUrlOnException");
                // エラー再取得処理をとりあえずなし
            }

            @Override
            public void flexHtmlUrlOnMantenance(BaseResponseBean resultBean) {
                // Maintenance responses are likewise only logged.
                Timber.d("flexHtmlUrlOnMantenance");
                // エラー再取得処理をとりあえずなし
            }
        };

        // The request is asynchronous; this method returns before any listener callback runs.
        RequestHelper.loadFlexHtmlUrl(moduleId, flexHtmlUrlTaskListener);
    }

}

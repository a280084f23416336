/*
 * Shows a page in a WebView under a given action-bar title. createInstance stores the title and
 * URL in the arguments bundle, and onCreate reads them back into fields. On each view creation,
 * onCreateView resets the action bar. It inflates the layout only once and returns the cached view
 * on later calls. Before loading, it passes the URL through LanguageManager.appendLangCode.
 */
package com.brinoren.sfs.tenant.module.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;

import timber.log.Timber;

public class FlexHtmlFragment extends BaseV4Fragment {

	private static final String PARAM_TITLE = "title";
	private static final String PARAM_URL   = "url";
    
    private String title = "";
    /**
     * Stays null unless arguments supply it, and onCreateView calls url.equals, so the fragment
     * must be built through createInstance with a non-null URL.
     */
    private String url   = null;

    private View rootView	= null;
    
    /**
     * インスタンス生成
     *
     * @param title			タイトル
     * @param url			ファイル名(サーバーから取得する場合はフルパス)
     */
    public static FlexHtmlFragment createInstance(String title, String url) {
    	
        FlexHtmlFragment fragment = new FlexHtmlFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_TITLE, title);
        args.putString(PARAM_URL, url);
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if (getArguments() != null) {
        	this.title	= getArguments().getString(PARAM_TITLE);
            this.url	= getArguments().getString(PARAM_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	Timber.d("onCreateView");
        super.onCreateView(inflater, container, savedInstanceState);

        // The host must be a GlobalNaviActivity, or this cast throws ClassCastException.
        CompatActionBarHelper.setDefaultNoIndicator((GlobalNaviActivity)getActivity());
        CompatActionBarHelper.setTitle((GlobalNaviActivity)getActivity(), title, -1);

        // The action bar is set above this check so the title is restored even when the cached
        // view is reused.
        if (rootView != null) {
        	return rootView;
        }
        rootView = inflater.inflate(R.layout.fragment_module_inappbilling_flexhtml, container, false);

        WebView webView = (WebView)rootView.findViewById(R.id.flex_html_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        //ライセンスページは独自の UserAgent を指定しない
        if(!url.equals(getString(R.string.setting_licenses_html))){
            webView.getSettings().setUserAgentString(Property.getUserAgent());
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(LanguageManager.appendLangCode(getContext(), url));

        return rootView;
    }

}

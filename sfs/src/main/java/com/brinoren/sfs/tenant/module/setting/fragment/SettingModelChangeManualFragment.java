/*
 * Shows the description page of the takeover web content in a WebView under the manual title.
 * Unlike the menu and input screens it sets no touch listener, so the user can scroll and tap this
 * page.
 */
package com.brinoren.sfs.tenant.module.setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;

import timber.log.Timber;

public class SettingModelChangeManualFragment extends BaseV4Fragment {

    private static final String AppendQueryParameter = "?page=description";

    public static SettingModelChangeManualFragment createInstance()  {
        return new SettingModelChangeManualFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Timber.d("onCreateView");
        super.onCreateView(inflater,container,savedInstanceState);

        // The host must be a GlobalNaviActivity for these casts to succeed.
        CompatActionBarHelper.setDefaultNoIndicator((GlobalNaviActivity) requireActivity());
        CompatActionBarHelper.setTitle((GlobalNaviActivity) requireActivity(),getString(R.string.setting_model_change_manual_title), -1);

        View rootView = inflater.inflate(R.layout.activity_module_setting_model_change_manual, container, false);

        String urlString = Property.getTakeoverWebViewUrl();
        if (urlString != null) {
            // With a base URL configured, this loads base + "?page=description"; with none, the
            // web view stays blank.
            urlString = urlString + AppendQueryParameter;

            WebView webView = rootView.findViewById(R.id.model_change_manual_webview);
            webView.loadUrl(urlString);

        }

        return rootView;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }
}

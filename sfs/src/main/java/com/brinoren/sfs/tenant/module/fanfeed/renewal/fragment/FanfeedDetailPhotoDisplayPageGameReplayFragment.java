/*
 * Plays a game replay for a feed attachment inside a WebView. createInstance stores the attachment
 * in the arguments, and onCreate takes its replay URL from it. onCreateView configures the WebView
 * and loads that URL, and onDestroy stops, detaches and destroys the WebView.
 */
package com.brinoren.sfs.tenant.module.fanfeed.renewal.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.toolbox.ImageLoader;
import com.brinoren.sfs.libapi.bean.renewal.data.attachment_contents_info;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.fanfeed.widget.zoomablenetworkimageview.ZoomableNetworkImageView;

import timber.log.Timber;

public class FanfeedDetailPhotoDisplayPageGameReplayFragment extends BaseV4Fragment {

    public static String FRAGMENT_TAG = FanfeedDetailPhotoDisplayPageGameReplayFragment.class.getSimpleName();

    private static final String ARG_PARAM_CONTENTS_INFO = FanfeedDetailPhotoDisplayPageGameReplayFragment.class.getName() + ".contents_info";

    private View rootView;

    // 画面表示用情報
    private attachment_contents_info contentsInfo;
    private String replayUrl;
    // イメージローダ
    private ImageLoader imageLoader;
    // サムネイル
    private ZoomableNetworkImageView thumbnailImageView;

    // 再生用WEBビュ
    private WebView webView;

    /**
     * Fragmentインスタンス生成.
     *
     * @param contentsInfo 添付コンテンツ情報
     * @return Fragment インスタンス
     */
    public static FanfeedDetailPhotoDisplayPageGameReplayFragment createInstance(attachment_contents_info contentsInfo) {
        FanfeedDetailPhotoDisplayPageGameReplayFragment fragment = new FanfeedDetailPhotoDisplayPageGameReplayFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM_CONTENTS_INFO, contentsInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                contentsInfo = (attachment_contents_info) getArguments().getSerializable(ARG_PARAM_CONTENTS_INFO);
                // If the arguments hold no attachment, this call throws, the exception is only
                // logged, and replayUrl stays null.
                replayUrl = contentsInfo.getReplay_url();
            }
        } catch (Exception e) {
            Timber.e(e, "");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("onCreateView");
        try {
            super.onCreateView(inflater, container, savedInstanceState);

            rootView = inflater.inflate(R.layout.fragment_module_fanfeed_detail_photo_display_page_game_replay, container, false);

            webView = (WebView)rootView.findViewById(R.id.web_view);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets the WebView load every link itself, so navigation
                    // inside the replay stays in this view instead of going to another app.
                    return false;
                }
            });

            // Scripts on the replay page run only because JavaScript is enabled here; the DOM
            // storage setting below gives those scripts local storage.
            webView.getSettings().setJavaScriptEnabled(true);

            // Setting a WebChromeClient, even the default one, lets the page show JavaScript
            // dialogs that a WebView without one would not display.
            webView.setWebChromeClient(new WebChromeClient());

            // LOAD_NO_CACHE ignores the cache and fetches the replay from the network on every
            // load.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            /**
             * DOMストレージ設定
             */
            webView.getSettings().setDomStorageEnabled(true);

            // The URL is loaded only after every setting above is applied, so they take effect for
            // the first page.
            webView.loadUrl(replayUrl);
        } catch(Exception e) {
            Timber.e(e,"");
        }
        return rootView;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Loading is stopped and both clients detached before destroy so no further page callbacks
        // reach this fragment; the field is then cleared to drop the reference.
        webView.stopLoading();
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.destroy();
        webView = null;
    }
}

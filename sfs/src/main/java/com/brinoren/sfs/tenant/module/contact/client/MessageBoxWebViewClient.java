/*
 * Keeps message-box pages inside the WebView and hands every other URL to an external viewer
 * through ACTION_VIEW. When a page on the message-box host starts loading, its query string is
 * scanned for a non-empty sessionkey pair, and the first such pair is passed to the listener. The
 * production or staging domain is picked once in the constructor from the environment setting.
 * isMessageBoxUrl is the shared host check used by both overrides.
 */
package com.brinoren.sfs.tenant.module.contact.client;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brinoren.sfs.libcommon.core.Property;

import java.util.Locale;

import timber.log.Timber;

public class MessageBoxWebViewClient extends WebViewClient {

    private static final String INBOX_DOMAIN_PRODUCTION = "message.inbox.example";
    private static final String INBOX_DOMAIN_STAGING = "message-stg.inbox.example";
    private static final String INBOX_SESSION_KEY_PARAM = "sessionkey";

    private Context context;
    private OnPageStartedListener onPageStartedListener;
    private String messageBoxDomain;

    public MessageBoxWebViewClient(Context context, OnPageStartedListener onPageStartedListener) {

        this.context = context;
        this.onPageStartedListener = onPageStartedListener;

        // The environment is read only here, so a later change does not affect an existing client.
        this.messageBoxDomain = Property.getEnvironment() == Property.Environment.PRODUCTION ? INBOX_DOMAIN_PRODUCTION:INBOX_DOMAIN_STAGING;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        Timber.d("url:"+url+" messageBoxDomain:"+messageBoxDomain);

        if (!isMessageBoxUrl(url)) {  //受信ボックス外URL
            Uri uri = Uri.parse(url);
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(i);
            return true;
        }
        // Returning false lets the WebView load message-box URLs itself.
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        if (!isMessageBoxUrl(url)) {  //受信ボックス外URL
            return;
        }

        // Exactly one "?" is required. For "path?a=1&sessionkey=abc", the query becomes
        // "a=1&sessionkey=abc"; a URL with no "?" or with two of them is skipped.
        String paramsArray[] = url.split("\\?");

        if (paramsArray.length != 2) {  //クエリ文字列の探索
            return;
        }

        String query = paramsArray[1];
        paramsArray = query.split("&");

        for (String s : paramsArray) {
            String keyset[] = s.split("=");

            // A pair must split into exactly one key and one value, so a value that itself
            // contains "=" is not accepted.
            if ((keyset.length == 2)
                && (keyset[1] != null)
                && (!keyset[1].isEmpty())
                && (keyset[0].equals(INBOX_SESSION_KEY_PARAM))
            ) {

                // The whole "sessionkey=abc" pair is passed on, not just the value.
                onPageStartedListener.onPageStartedGetSessionKey(s);

                // Only the first matching pair is reported.
                break;
            }
        }
    }

    /**
     * Null URLs and URLs without a host return false. The host matches when it equals the domain
     * or ends with "." plus the domain; the leading dot keeps a host that merely ends in the same
     * letters from matching.
     */
    private boolean isMessageBoxUrl(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        // Lowercasing with Locale.US avoids locale-specific case rules, so the comparison is
        // case-insensitive.
        host = host.toLowerCase(Locale.US);
        return host.equals(this.messageBoxDomain) || host.endsWith("." + this.messageBoxDomain);
    }
}

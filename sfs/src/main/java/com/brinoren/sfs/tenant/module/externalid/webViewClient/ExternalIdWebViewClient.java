/*
 * WebView client that, each time a page finishes loading, looks for a "code" query parameter in
 * the URL and hands its value to the listener given to the constructor.
 */
package com.brinoren.sfs.tenant.module.externalid.webViewClient;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brinoren.sfs.tenant.module.externalid.task.listener.GetAvailableCodeListener;

public class ExternalIdWebViewClient extends WebViewClient {

    private GetAvailableCodeListener listener;

    public ExternalIdWebViewClient(GetAvailableCodeListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        String url_str = url;
        if (url_str!=null && !url_str.isEmpty()) {
            String[] url_arr = url_str.split("\\?");
            // With no '?' the split gives one piece and there is no query, so nothing is reported.
            if(url_arr.length==1) return;
            for (String url_temp : url_arr) {
                String[] url_local = url_temp.split("&");
                for (String s : url_local) {
                    String[] code_arr = s.split("=");
                    // An empty value such as "code=" is skipped, because split drops the trailing
                    // empty string and leaves one element.
                    if(code_arr.length<2) continue;
                    if(code_arr[0].equals("code")){
                        // Anything after '#' is dropped: for a?x=1&code=abc#top the listener gets
                        // abc. The break ends only the inner loop, so each '?'-separated piece can
                        // report its own code.
                        String[] code = code_arr[1].split("#");
                        listener.availableCodeReceived(code[0]);
                        break;
                    }
                }
            }
        }

    }
}

/*
 * Callbacks that StaticPageWebViewClient forwards to its listener, with the same arguments apart
 * from the WebView. WebNormalActivity implements them to show and hide its progress dialog and to
 * answer authentication requests.
 */
package com.brinoren.sfs.tenant.module.staticpage.listener;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;

//##################################################################################
//
// StaticPageWebViewClientListener
//
// ##################################################################################
//
public interface StaticPageWebViewClientListener {
	public void onPageStarted(String url, Bitmap favicon);
	public void onPageFinished(String url);
	public void onReceivedSslError(SslErrorHandler handler, SslError error);
	public void onReceivedHttpAuthRequest(HttpAuthHandler handler, String host, String realm);
}

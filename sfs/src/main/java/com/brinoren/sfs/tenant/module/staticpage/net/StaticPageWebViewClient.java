/*
 * A WebViewClient that forwards page start, page finish, HTTP authentication and SSL error events
 * to one listener, which is set after construction. Until setListener is called, every event is
 * ignored. An exception thrown by the listener is caught and printed, so it does not reach the
 * WebView. The client also keeps the WebView, its context, and user name and password fields with
 * accessors.
 */
package com.brinoren.sfs.tenant.module.staticpage.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brinoren.sfs.tenant.module.staticpage.listener.StaticPageWebViewClientListener;

//##################################################################################
//
// 独自WebViewClientクラス
//
//##################################################################################
public class StaticPageWebViewClient extends WebViewClient {

	protected Context context;
	protected WebView webView;
	protected String authUserName;
	protected String authPassword;

	protected StaticPageWebViewClientListener listener;

	/**
	 * webView must not be null, because getContext below would throw NullPointerException. The
	 * fields are reset to defaults first and then filled from the given view.
	 */
	public StaticPageWebViewClient(WebView webView) {
		this.context = null;
		this.webView = null;

		this.authUserName = "";
		this.authPassword = "";

		this.listener = null;

		context = webView.getContext();
		this.webView = webView;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		try {
			if (listener != null) {
				listener.onPageStarted(url, favicon);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		try {
			if (listener != null) {
				listener.onPageFinished(url);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The handler is passed on unchanged, so the listener decides whether to proceed or cancel the
	 * authentication request.
	 */
	@Override
	public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
		try {
			if (listener != null) {
				listener.onReceivedHttpAuthRequest(handler, host, realm);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,SslError error) {
		try {
			if (listener != null) {
				listener.onReceivedSslError(handler, error);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getAuthUserName() {
		return authUserName;
	}

	public void setAuthUserName(String authUserName) {
		this.authUserName = authUserName;
	}

	public String getAuthPassword() {
		return authPassword;
	}

	public void setAuthPassword(String authPassword) {
		this.authPassword = authPassword;
	}

	public StaticPageWebViewClientListener getListener() {
		return listener;
	}
	/**
	 * Replaces any earlier listener; passing null stops all forwarding.
	 */
	public void setListener(StaticPageWebViewClientListener listener) {
		this.listener = listener;
	}

}

/*
 * Watches page loads in a BNID WebView for the login redirect and takes its code query parameter,
 * passing it to the BnidWebViewInterface given at construction. onPageStarted lets through only
 * https URLs with a query on the redirect domain or its subdomains, then checkRequestParamForCode
 * splits the query, and only the first exact code parameter triggers a call. HTTP auth challenges
 * get the stored credentials only for the test domain and its subdomains and are cancelled for any
 * other host.
 */
package com.brinoren.sfs.tenant.module.bnid.client;

import android.graphics.Bitmap;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brinoren.sfs.libapi.core.Property;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.EventListener;
import java.util.Locale;

/**
 * BNIDウェブビュークライアント。
 */
public class BnidLinkWebViewClient extends WebViewClient {
	/**
	 * Implemented by the hosting activity to receive the code found in the redirect URL.
	 */
	public interface BnidWebViewInterface extends EventListener {
		/**
		 * BNIDのWebViewでコード取得後のAPI実行（用）インターフェース。
		 *
		 * @param bnidCode 取得したコード
		 */
		void executeSfsBindBNID(final String bnidCode);
	}

	/**
	 * テスト用ドメイン。
	 */
	public static final String BNID_TEST_DOMAIN = "cp.id-provider.example";
	/**
	 * ウェブビュークライアント・インターフェース。
	 */
	private BnidWebViewInterface bnidWebViewInterface;

	/**
	 * https スキーム文字列
	 */
	private static final String HTTPS_SCHEME = "https://";

	/**
	 * ログイン後のリダイレクト先ドメイン。
	 */
	private static final String LOGIN_REDIRECT_URL_DOMAIN = "support.tenant-service.example";

	/**
	 * コンストラクタ、初期化。
	 *
	 * @param bnidWebViewInterface インターフェース。
	 */
	public BnidLinkWebViewClient(final BnidWebViewInterface bnidWebViewInterface) {
		// May be null; checkRequestParamForCode then still parses the URL but calls nothing.
		this.bnidWebViewInterface = bnidWebViewInterface;
	}

	@Override
	public void onPageStarted(final WebView webView, final String url, final Bitmap favicon) {
		if (null != url && !url.isEmpty() && url.startsWith(HTTPS_SCHEME) && url.contains("?") && isLoginRedirectUrl(url)) {
			checkRequestParamForCode(url);
		}
	}

	/**
	 * URLのホストがログイン後のリダイレクト先ドメインかどうかを判定します。
	 *
	 * @param url URL文字列
	 * @return リダイレクト先ドメインの場合 true
	 */
	private static boolean isLoginRedirectUrl(final String url) {
		try {
			// A URL that java.net.URL cannot parse is treated as not the redirect.
			return isHostOf(new URL(url).getHost(), LOGIN_REDIRECT_URL_DOMAIN);
		} catch (final MalformedURLException e) {
			return false;
		}
	}

	/**
	 * ホストが指定ドメインまたはそのサブドメインかどうかを判定します。
	 *
	 * @param host   ホスト名
	 * @param domain ドメイン
	 * @return 一致する場合 true
	 */
	private static boolean isHostOf(final String host, final String domain) {
		if (null == host) {
			return false;
		}
		final String lowerHost = host.toLowerCase(Locale.US);
		// Only the host is lowercased, so the domain must be passed in lowercase; the leading dot
		// keeps xsupport.tenant-service.example from matching support.tenant-service.example.
		return lowerHost.equals(domain) || lowerHost.endsWith("." + domain);
	}

	/**
	 * URLのURLリクエストパラメータからコードを取得します。
	 *
	 * @param url URL文字列
	 */
	private void checkRequestParamForCode(final String url) {
		try {
			final URL parseUrl = new URL(url);
			if (parseUrl.getHost().indexOf("id-provider.example") == -1) {
				// A URL ending in ? gives one element, because split drops trailing empty strings,
				// so nothing is read; any text after a second ? is dropped.
				final String[] queryStrings = url.split("\\?");
				if (null == queryStrings || queryStrings.length < 2) {
					return;
				}

				final String[] paramStrings = queryStrings[1].split("&");
				if (null == paramStrings) {
					return;
				}

				String code;
				for (final String paramString : paramStrings) {
					if (paramString.contains("code")) {
						final String[] codes = paramString.split("=");
						if (null != codes && codes.length == 2) {
							if (codes[0].equals("code")) {
								code = codes[1];
								if (null != bnidWebViewInterface) {
									bnidWebViewInterface.executeSfsBindBNID(code);
								}
								break;
							}
						}
					}
				}
			}
		} catch (final MalformedURLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onReceivedHttpAuthRequest(final WebView view, final HttpAuthHandler handler, final String host,
										  final String realm) {
		// The match needs a dot boundary, so cp.id-provider.example and a.cp.id-provider.example
		// get credentials, while xcp.id-provider.example is cancelled.
		if (isHostOf(host, BnidLinkWebViewClient.BNID_TEST_DOMAIN)) {
			// テスト用ドメインにはBASIC認証の資格情報を渡して接続する
			handler.proceed(Property.getBNIDLoginAuthUser(), Property.getBNIDLoginAuthPass());
		} else {
			handler.cancel();
		}
	}
}

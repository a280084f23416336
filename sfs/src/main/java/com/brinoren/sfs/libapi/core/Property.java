/*
 * Answers where requests go and how they are signed, using static methods over fixed constants and
 * two pieces of shared state: the context and build number stored by initialize, and the
 * sfs.server system property, which is read again on every call. Each URL getter first checks that
 * property and only falls back to its fixed domain when it is absent. Signing values and web keys
 * come from system properties, each defaulting to an empty string.
 */
package com.brinoren.sfs.libapi.core;

import android.content.Context;

import com.brinoren.sfs.libcommon.core.BaseProperty;

import org.apache.http.HttpHost;

import java.net.URI;

/**
 * SFS API のプロパティ設定クラス.
 * <p>
 * API の接続先 (スキーム・ドメイン・バージョン) と署名用のユーザコード・シークレット、
 * 周辺サーバの URL を返す。接続先は libcommon の実行環境で切り替わる。
 * Java システムプロパティ sfs.server (例 http://127.0.0.1:8081) がある場合は、
 * そのスキーム・ホスト・ポートがアプリ自身のホストに代わる。
 * ユーザコード・シークレットはシステムプロパティ sfs.user_code / sfs.secret_key から読む。
 */
public class Property extends BaseProperty {

	/** 接続先を差し替えるシステムプロパティ */
	public static final String SERVER_SETTING = "sfs.server";

	/** API スキーム */
	private static final String PROP_API_URL_SCHEME = "https";

	/** API ドメイン (本番) */
	private static final String PROP_SFS_API_DOMAIN1 = "api.sfs.example";

	/** API ドメイン (ステージング・検証) */
	private static final String PROP_SFS_API_DOMAIN2 = "stg-api.sfs.example";

	/** API バージョン */
	private static final String PROP_SFS_API_VERSION = "api";

	/** S3 (静的コンテンツ) ドメイン */
	private static final String PROP_S3_DOMAIN = "static.sfs.example";

	/** Akamai (保護コンテンツ) ドメイン */
	private static final String PROP_AKAMAI_DOMAIN = "secure.sfs.example";

	/** OS 区分 (0:iOS 1:Android) */
	private static final Integer PROP_OS_TYPE = 1;

	/** HTTP接続タイムアウト */
	private static final int PROP_HTTP_TIME_OUT = 30000;

	/** HTTP Socket Time Out */
	private static final int PROP_HTTP_SO_TIME_OUT = 30000;

	/** リトライ回数 */
	private static final int PROP_COMM_RETRY_COUNT = 2;

	/** ビルド番号 */
	private static int buildNo;

	/**
	 * Private, so the class is used only through its static members.
	 */
	private Property() {
	}

	/**
	 * コンテキストとビルド番号を設定.
	 */
	public static void initialize(Context context, int buildNo) {
		// Stored in the static field of BaseProperty and shared by every caller, so this must run
		// before anything that reads the context.
		BaseProperty.context = context;
		// getUserAgent reads this value, which is 0 until initialize is called.
		Property.buildNo = buildNo;
	}

	/** sfs.server の URI (未設定なら null) */
	private static URI server() {
		// Read on every call rather than cached, so changing sfs.server at run time redirects the
		// very next request.
		String value = System.getProperty(SERVER_SETTING);
		if (value == null || value.isEmpty()) {
			return null;
		}
		// URI.create throws IllegalArgumentException when the value is not a valid URI.
		return URI.create(value);
	}

	/** sfs.server のホスト[:ポート] */
	private static String serverAuthority() {
		URI uri = server();
		// Callers must have checked server() first, since uri is dereferenced directly; getPort()
		// is -1 when no port is given, so only the host is returned, and otherwise host:port, such
		// as h:8081.
		return uri.getPort() < 0 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
	}

	/** ドメインの付いたベース URL (sfs.server があればそれ) */
	private static String baseUrl(String domain) {
		URI uri = server();
		if (uri != null) {
			// The domain argument is ignored on this path, which is why mapUrl can pass null.
			return uri.getScheme() + "://" + serverAuthority();
		}
		return PROP_API_URL_SCHEME + "://" + domain;
	}

	/** 外部ホストの URL: sfs.server があればスキーム・ホスト・ポートをそれに差し替える (なければそのまま) */
	public static String mapUrl(String url) {
		if (server() == null || url == null) {
			return url;
		}
		return url.replaceFirst("^[A-Za-z][A-Za-z0-9+.-]*://[^/?#]*", baseUrl(null));
	}

	/** 外部ホストへの接続先: sfs.server があればそのホスト・ポート・スキーム */
	public static HttpHost mapHost(HttpHost host) {
		URI uri = server();
		// When sfs.server has no port, getPort() gives -1, and that value is passed to HttpHost
		// unchanged.
		return uri == null ? host : new HttpHost(uri.getHost(), uri.getPort(), uri.getScheme());
	}

	private static boolean isProduction() {
		return com.brinoren.sfs.libcommon.core.Property.getEnvironment() == com.brinoren.sfs.libcommon.core.Property.Environment.PRODUCTION;
	}

	public static String getApiUrlScheme() {
		URI uri = server();
		return uri != null ? uri.getScheme() : PROP_API_URL_SCHEME;
	}

	public static String getSfsApiDomain() {
		if (server() != null) {
			return serverAuthority();
		}
		// Any environment other than PRODUCTION gets the second domain.
		return isProduction() ? PROP_SFS_API_DOMAIN1 : PROP_SFS_API_DOMAIN2;
	}

	public static String getSfsApiVersion() {
		return PROP_SFS_API_VERSION;
	}

	public static String getS3Domain() {
		// Returns host[:port] only, without a scheme, unlike getStaticJsonS3BaseUrl.
		return server() != null ? serverAuthority() : PROP_S3_DOMAIN;
	}

	public static String getAkamaiDomain() {
		return server() != null ? serverAuthority() : PROP_AKAMAI_DOMAIN;
	}

	public static String getStaticJsonS3BaseUrl() {
		return baseUrl(PROP_S3_DOMAIN);
	}

	public static String getMemberQRCodeUrl() {
		// These URLs keep their fixed path and swap only the scheme and host when sfs.server is
		// set.
		return baseUrl("member.sfs.example") + "/web/membercard";
	}

	public static String getLiveChatFormUrl() {
		return baseUrl("chat.sfs.example") + "/web/chatform";
	}

	/** API 署名のユーザコード */
	public static String getProductionUserCode() {
		// When unset, this gives an empty string, which serializeObject still feeds into the
		// auth_code hash.
		return System.getProperty("sfs.user_code", "");
	}

	/** API 署名のシークレットキー */
	public static String getProductionSecretKey() {
		return System.getProperty("sfs.secret_key", "");
	}

	/** BNID ログイン画面の BASIC 認証 (設定なし) */
	public static String getBNIDLoginAuthUser() {
		return System.getProperty("sfs.bnid_auth_user", "");
	}

	public static String getBNIDLoginAuthPass() {
		return System.getProperty("sfs.bnid_auth_pass", "");
	}

	/** Web 連携 (FS Touch) の署名キー */
	public static String getFsTouchWebkey() {
		return System.getProperty("sfs.fs_touch_webkey", "");
	}

	/** 機種変更 Web の署名キー */
	public static String getGameTakeoverWebkey() {
		return System.getProperty("sfs.game_takeover_webkey", "");
	}

	/** GFC ゲーム Web の署名キー */
	public static String getGfcGameWebSecretKey() {
		return System.getProperty("sfs.gfc_game_web_secret_key", "");
	}

	public static Integer getOsType() {
		return PROP_OS_TYPE;
	}

	public static String getUserAgent() {
		// Each placeholder is replaced once, so a buildNo of 42 gives SFS/Android
		// 42/(model/product/sdk) filled with the device's Build values.
		return "SFS/Android {build}/({model}/{product}/{sdk})"
				.replace("{build}", String.valueOf(buildNo))
				.replace("{model}", String.valueOf(android.os.Build.MODEL))
				.replace("{product}", String.valueOf(android.os.Build.PRODUCT))
				.replace("{sdk}", String.valueOf(android.os.Build.VERSION.SDK_INT));
	}

	public static int getHttpTimeOut() {
		return PROP_HTTP_TIME_OUT;
	}

	public static int getHttpSoTimeOut() {
		return PROP_HTTP_SO_TIME_OUT;
	}

	public static int getCommRetryCount() {
		return PROP_COMM_RETRY_COUNT;
	}
}

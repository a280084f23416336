/*
 * Shows a web page in a WebView, either a URL passed in or a page chosen by the request type. The
 * factories put the type, a URL or hash, and a header title into the arguments, and onCreate sorts
 * the string into targetUrl or hash according to the type. For type NONE, onCreateView loads the
 * URL at once. For every other type it first asks for the subscription status, and the response
 * callback either loads the URL built by createLoadUrl or, for a non-member on an event, leaves
 * the screen and opens the membership induce screen.
 */
package com.brinoren.sfs.tenant.module.renewal.contents.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.core.Property;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.tracker.TrackingManager;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;

import timber.log.Timber;

public class RenewalInnerWebFragment extends BaseV4Fragment {
	/** Argument : type. */
	public static final String	ARG_PARAM_REQUEST_TYPE	= RenewalInnerWebFragment.class.getName() + ".request_type";
	/** Argument : Target Url. */
	public static final String	ARG_PARAM_TARGET_URL	= RenewalInnerWebFragment.class.getName() + ".target_url";
	/** Argument : Hash. */
	public static final String	ARG_PARAM_TARGET_HASH	= RenewalInnerWebFragment.class.getName() + ".target_HASH";
	/** Argument : headerTitle. */
	public static final String	ARG_PARAM_HEADER_TITLE	= RenewalInnerWebFragment.class.getName() + ".header_title";

	/** リクエストタイプ : タイプ無し（任意のURLが指定される）. */
	public static final Integer	REQUEST_TYPE_NONE		= 0;
	/** リクエストタイプ : イベント. */
	public static final Integer	REQUEST_TYPE_EVENT		= 1;
	/** リクエストタイプ : プレゼント. */
	public static final Integer	REQUEST_TYPE_PRESENT	= 2;
	/** リクエストタイプ : オークション. */
	public static final Integer	REQUEST_TYPE_AUCTION	= 3;
	/** リクエストタイプ : グッズ. */
	public static final Integer	REQUEST_TYPE_GOODS		= 4;
	/** リクエストタイプ : 記事. */
	public static final Integer	REQUEST_TYPE_FROM_ARTICLE		= 5;

	/** FRAGMENT_TAG. */
	public static String		FRAGMENT_TAG			= RenewalInnerWebFragment.class.getSimpleName();

	/**
	 * ファクトリインスタンス.
	 * 任意のURLを表示する場合
	 * @param target_url アクセスURL.
	 * @param headerTitle ヘッダータイトル.
	 */
	public static RenewalInnerWebFragment createInstance(String target_url, String headerTitle) {
		// バンドルパラメータ設定
		RenewalInnerWebFragment fragment = new RenewalInnerWebFragment();

		Bundle args = new Bundle();
		args.putInt(ARG_PARAM_REQUEST_TYPE, REQUEST_TYPE_NONE);
		args.putString(ARG_PARAM_TARGET_URL, target_url);
		args.putString(ARG_PARAM_HEADER_TITLE, headerTitle);
		fragment.setArguments(args);

		return fragment;
	}

	/**
	 * ファクトリインスタンス.
	 * @param request_type リクエスト種別.
	 * @param hash_or_url URL/HASH.
	 * @param headerTitle ヘッダータイトル.
	 */
	public static RenewalInnerWebFragment createInstance(Integer request_type, String hash_or_url, String headerTitle) {
		// バンドルパラメータ設定
		RenewalInnerWebFragment fragment = new RenewalInnerWebFragment();

		Bundle args = new Bundle();
		args.putInt(ARG_PARAM_REQUEST_TYPE, request_type);
		// EVENT, NONE and FROM_ARTICLE store the string as a URL, and every other type stores it
		// as a hash. onCreate reads the arguments with the same split, so the two places must stay
		// in step or the field read there is null.
		if (request_type == REQUEST_TYPE_EVENT || request_type == REQUEST_TYPE_NONE || request_type == REQUEST_TYPE_FROM_ARTICLE) {
			args.putString(ARG_PARAM_TARGET_URL, hash_or_url);
		} else {
			args.putString(ARG_PARAM_TARGET_HASH, hash_or_url);
		}
		args.putString(ARG_PARAM_HEADER_TITLE, headerTitle);
		fragment.setArguments(args);

		return fragment;
	}

	/** View. */
	private View rootView = null;

	/** WebView. */
	private WebView mWebView;

	/** リクエスト・タイプ. */
	private Integer requestType;
	/** ヘッダータイトル. */
	private String headerTitle = null;

	/** 外部URL. */
	private String targetUrl;
	/** ハッシュ. */
	private String hash;
	/** タイプ : Membership. */
	private int membership;
	/** タイプ : MembershipId. */
	private int membershipId;

	/** Activity. */
	private GlobalNaviActivity globalNaviActivity;
	/** Inflater. */
	private LayoutInflater inflater;
	/** Container. */
	private ViewGroup container;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			globalNaviActivity = (GlobalNaviActivity) getActivity();

			// 起動パラメータ取得
			if (getArguments() != null) {
				requestType = getArguments().getInt(ARG_PARAM_REQUEST_TYPE);

				if (requestType == REQUEST_TYPE_NONE || requestType == REQUEST_TYPE_EVENT || requestType == REQUEST_TYPE_FROM_ARTICLE) {
					targetUrl = getArguments().getString(ARG_PARAM_TARGET_URL);
				} else {
					hash = getArguments().getString(ARG_PARAM_TARGET_HASH);
				}
				// The header title falls back to an empty string when the argument is missing.
				headerTitle = getArguments().getString(ARG_PARAM_HEADER_TITLE, "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Timber.d("onCreateView");
		try {
			super.onCreateView(inflater, container, savedInstanceState);

			rootView = inflater.inflate(R.layout.activity_module_present_top, container, false);

			Timber.d("onCreateView : requestType = " + requestType);
			Timber.d("onCreateView : targetUrl = " + targetUrl);
			Timber.d("onCreateView : hash = " + hash);

			CompatActionBarHelper.setDefaultNoIndicator(globalNaviActivity);
			CompatActionBarHelper.setTitle(globalNaviActivity, this.headerTitle, -1);

			// webベースでの対応
			mWebView = (WebView) rootView.findViewById(R.id.present_top_webview);
			// The user agent and JavaScript are configured before any page is loaded.
			mWebView.getSettings().setUserAgentString(Property.getUserAgent());
			mWebView.getSettings().setJavaScriptEnabled(true);

			// Only type NONE skips the membership check. For the other types the WebView stays
			// empty until the subscription response arrives.
			if (requestType == REQUEST_TYPE_NONE) {
				// URL設定
				mWebView.loadUrl(targetUrl);

			} else {

				// メンバーチェックを行う
				getMembership();

				// アナリティクス送信
				if (requestType == REQUEST_TYPE_PRESENT) {
					// Analytics are sent only for the PRESENT type.
					globalNaviActivity.sendAnalytics("会員特典");
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return rootView;
	}

	/**
	 * メンバーシップ情報要求.
	 */
	private void getMembership() {
		RequestHelper.checkSubscriptionStatusInAppRequestBean(getActivity(), new SubscriptionStatusInAppTaskListener() {

			@Override
			public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean response) {
				try {
					// Fragmentがアタッチされているか参照
					if (!isAdded()) {
						Timber.d(" ---------------- subscriptionStatusInAppOnResponse() : isAdded() false ... ");
						return;
					}

					// 初期化
					membership = 0;
					membershipId = 0;

					// メンバーシップ情報を取得
					Timber.d("subscriptionStatusInAppOnResponse: %s",
							response.getData() != null && response.getData().getMbtc() != null);
					if (response.getData() != null && response.getData().getMbtc() != null) {
						// メンバーシップ情報を取得
						membership = response.getData().getMbtc();
						Timber.d("subscriptionStatusInAppOnResponse: %s",
								response.getData().getMbtc());
					}

					// A non-zero mbtc counts as membership, and the membership number is read for
					// the token. When mbtc is zero, EVENT backs out and opens the induce screen
					// with "viewcontents", while every other type still loads the page with
					// membershipId 0.
					if (membership != 0) {
						// アクセス可能な場合
						// 会員ID取得
						membershipId = response.getData().getMbtc_membership_number();

						// URL設定
						mWebView.loadUrl(createLoadUrl());
					} else {
						if (requestType == REQUEST_TYPE_EVENT) {
							// 戻る
							((GlobalNaviActivity) getActivity()).onBackPressed();

							// 会員加入促進ページへ遷移
							InappbillingInduceFragment inducefragment = InappbillingInduceFragment.createInstance("viewcontents");
							((GlobalNaviActivity) getActivity()).startMyFragment(inducefragment);

						} else {
							// URL設定
							mWebView.loadUrl(createLoadUrl());
						}
					}

				} catch (Exception e) {
					// Any exception raised while handling the response is shown through showError.
					showError(e);

				}
			}

			@Override
			public void subscriptionStatusInAppOnException(Exception e) {
				Timber.e(e, "subscriptionStatusInAppOnException");
				showError(e);
			}

			@Override
			public void subscriptionStatusInAppOnMentenance(BaseResponseBean responseBean) {
				Timber.d("subscriptionStatusInAppOnMentenance");
				showMaintain(responseBean);
			}
		}, null);

	}

	/***
	 * 読み込みURLの作成.
	 * @return targetUrl.
	 */
	private String createLoadUrl() {
		String loadUrl = null;

		// The URL is built in order: the base from createRequestUrl, the token query from
		// StringUtil for membershipId, and the device id. The language code is then appended to
		// the joined string, and the hash is added last unless it is null or the literal text
		// "null".
		String base = createRequestUrl();
		String token = StringUtil.createQueryParamWithToken(base, membershipId);
		// The device id is added with a leading '&' so that it follows the token's query string.
		String deviceId = "&device_id=" + TrackingManager.sharedInstance().last_device_id;

		// 言語対応
		base = LanguageManager.appendLangCode(globalNaviActivity.getApplicationContext(), base + token + deviceId);

		loadUrl = base
				+
				((this.hash != null && this.hash.equals("null") == false)
				? this.hash
				: "");

		// For an article the hash suffix is replaced by the fragment taken from targetUrl.
		// Example: a targetUrl of the form page#sec gives a base built from page and a result
		// ending in #sec.
		if (requestType == REQUEST_TYPE_FROM_ARTICLE) {
			String[] urlAndHash = splitUrlAndHash(targetUrl);
			if (urlAndHash.length == 2) {
				loadUrl = base + "#" + urlAndHash[1];
			}
		}

		Timber.d("TrackingManager: innerWeb: " + loadUrl);
		return loadUrl;
	}

	/**
	 * リクエストURLの作成.
	 * @return url.
	 */
	private String createRequestUrl() {
		String url = "";

		// NONE and EVENT use targetUrl as it is, and the other types take a URL from the common
		// Property. FROM_ARTICLE uses the part before '#', but only when the split gives exactly
		// two parts; otherwise the URL stays an empty string.
		if (requestType == REQUEST_TYPE_NONE || requestType == REQUEST_TYPE_EVENT) {
			// 外部URL
			url = targetUrl;
		} else if (requestType == REQUEST_TYPE_PRESENT) {
			// プレゼント・トップ
			url = com.brinoren.sfs.common.core.Property.getPresentUrl();
		} else if (requestType == REQUEST_TYPE_AUCTION) {
			// オークション
			url = com.brinoren.sfs.common.core.Property.getAuctionUrl();
		} else if (requestType == REQUEST_TYPE_GOODS) {
			// グッズショップ
			url = com.brinoren.sfs.common.core.Property.getWebViewUrl();
		} else if (requestType == REQUEST_TYPE_FROM_ARTICLE) {
			// 閲覧記事.
			String[] urlAndHash = splitUrlAndHash(targetUrl);
			if (urlAndHash.length == 2) {
				url = urlAndHash[0];
			}
		}

		return url;
	}

	/**
	 * URLとハッシュを分割.
	 * @param urlWithHash URLとハッシュを含むURL.
	 * @return URLとハッシュの配列.
	 */
	private String[] splitUrlAndHash(String urlWithHash) {
		// String.split treats its argument as a regular expression ('#' has no special meaning
		// there) and drops trailing empty parts. So "page#" gives one element, and "a#b#c" gives
		// three.
		return urlWithHash.split("#");
	}

}

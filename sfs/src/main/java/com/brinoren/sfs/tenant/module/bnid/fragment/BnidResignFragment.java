/*
 * Fragment hosted by GlobalNaviActivity that either unlinks a BNID account from SFS or handles
 * BNID login and its description page, chosen from the arguments one of the three factory methods
 * stores. onCreate copies those arguments into fields, and onCreateView calls checkViewMode, which
 * picks the mode: a membership id other than -1 shows the unlink screen with a resign button,
 * otherwise older devices bind a passed code directly and newer ones load a description page in a
 * WebView whose client routes links by host. Bind and resign run as tasks that report back to this
 * fragment as listener, and each of the six callbacks ends in finishFragment, which broadcasts and
 * pops back.
 */
package com.brinoren.sfs.tenant.module.bnid.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtato.util.BLog;
import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.libapi.bean.request.SFSBindBNIDRequestBean;
import com.brinoren.sfs.libapi.bean.request.SFSResignBNIDRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.SFSBindBNIDResponseBean;
import com.brinoren.sfs.libapi.bean.response.SFSResignBNIDResponseBean;
import com.brinoren.sfs.libapi.net.HttpController;
import com.brinoren.sfs.libapi.task.SFSBindBNIDTask;
import com.brinoren.sfs.libapi.task.SFSResignBNIDTask;
import com.brinoren.sfs.libapi.task.listener.SFSBindBNIDTaskListener;
import com.brinoren.sfs.libapi.task.listener.SFSResignBNIDTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.fragment.FlexHtmlFragment;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.bnid.client.BnidLinkWebViewClient;

import timber.log.Timber;

/**
 * 【機能】BNID登録Fragment
 */
public class BnidResignFragment extends BaseV4Fragment
		implements BnidLinkWebViewClient.BnidWebViewInterface, SFSBindBNIDTaskListener, SFSResignBNIDTaskListener,
		View.OnClickListener {

	/**
	 * Bundle keys under which the factory methods store arguments, read back in onCreate.
	 */
	public final static String BNID_LINK_TYPE   = "BNID_LINK_TYPE";
	public final static String BNID_LOGIN       = "BNID_LOGIN";
	public final static String BNID_LOGOUT      = "BNID_LOGOUT";
	public final static String BNID_DETAIL_DESCRIPTION = "BNID_DETAIL_DESCRIPTION";
	public final static String LOAD_URL         = "LOAD_URL";
	public final static String CODE             = "CODE";
	public final static String MEMBERSHIP_ID    = "MEMBERSHIP_ID";
	public final static String MAIL_ADDRESS     = "MAIL_ADDRESS";
	public final static String IS_SUB           = "IS_SUB";

	private String mType = null;
	private String mUrl  = null;
	private String mCode = null;

	/**
	 * -1 means no membership and selects the login path in onCreateView and checkViewMode; any
	 * other value selects unlink mode, but setViews shows the login info block only for values
	 * above zero, so 0 unlinks without it.
	 */
	private int mMembershipId  = -1;
	private String mMailAddress = null;
	private boolean mIsSub      = false;

	/**
	 * Kept across onCreateView calls so the layout is inflated once; a later call reuses it and
	 * reruns checkViewMode.
	 */
	private View rootView = null;

	/**
	 * インスタンス生成
	 * @param type  BNIDタイプ
	 * @param url   URL
	 * @return      インスタンス
	 */
	public static BnidResignFragment createInstance(String type, String url) {
		BnidResignFragment fragment = new BnidResignFragment();
		Bundle arguments = new Bundle();
		arguments.putString(BNID_LINK_TYPE, type);
		arguments.putString(LOAD_URL, url);
		fragment.setArguments(arguments);
		return fragment;
	}

	/**
	 *
	 * @param type  BNIDタイプ
	 * @param url   URL
	 * @param code  BNIDのcode
	 * @return      インスタンス
	 */
	public static BnidResignFragment createInstance(String type, String url, String code) {
		BnidResignFragment fragment = new BnidResignFragment();
		Bundle arguments = new Bundle();
		arguments.putString(BNID_LINK_TYPE, type);
		arguments.putString(LOAD_URL, url);
		arguments.putString(CODE, code);
		fragment.setArguments(arguments);
		return fragment;
	}

	/**
	 * Unlink-mode factory; putInt and putBoolean unbox their arguments, so a null membershipId or
	 * isSub throws NullPointerException here.
	 */
	public static BnidResignFragment createInstance(Integer membershipId, String mailAddress, Boolean isSub) {
		BnidResignFragment fragment = new BnidResignFragment();
		Bundle arguments = new Bundle();
		arguments.putInt(MEMBERSHIP_ID, membershipId);
		arguments.putString(MAIL_ADDRESS, mailAddress);
		arguments.putBoolean(IS_SUB, isSub);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Any exception is logged, not rethrown; fields then keep their defaults, which leaves
		// mMembershipId at -1 and so the login path.
		try {
			super.onCreate(savedInstanceState);

			if (getArguments() != null) {
				mType = getArguments().getString(BNID_LINK_TYPE, null);
				mUrl  = getArguments().getString(LOAD_URL, null);
				mCode = getArguments().getString(CODE, null);

				mMembershipId  = getArguments().getInt(MEMBERSHIP_ID, -1);
				// Defaults to an empty string rather than null, so the membership text formats
				// with a blank address.
				mMailAddress = getArguments().getString(MAIL_ADDRESS, "");
				mIsSub       = getArguments().getBoolean(IS_SUB, false);
			}
		} catch (Exception ex) {
			Timber.e(ex, "onCreate");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// These casts need the host to be GlobalNaviActivity; any other host throws
		// ClassCastException.
		CompatActionBarHelper.setDefaultNoIndicator((GlobalNaviActivity) getActivity());

		if (mMembershipId != -1) {
			CompatActionBarHelper.setTitle((GlobalNaviActivity) getActivity(), "BNID連携解除", -1);
		} else {
			CompatActionBarHelper.setTitle((GlobalNaviActivity) getActivity(), "BNIDログイン", -1);
		}

		// Reused view: the title is still set above and checkViewMode runs again, so the mode's
		// work (such as a bind call) repeats on each view creation.
		if (rootView != null) {
			checkViewMode();
			return rootView;
		}

		rootView = inflater.inflate(R.layout.activity_module_bnid_link,
				container, false);

		checkViewMode();

		return rootView;
	}

	private void checkViewMode() {
		if (mMembershipId != -1) {
			// SFS連携解除
			setViews();

		} else {
			// Below Lollipop the BNID code is bound at once, and without a code the fragment
			// leaves via onBackPressed; Lollipop and later load the description URL instead.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				// BNID Login - Android 4.X
				if (mCode != null) {
					executeSfsBindBNID(mCode);
				} else {
					getActivity().onBackPressed();
				}

			} else {
				// BNID Detail Link - Android 5.X
				setWebViewForBNIDDescription(mUrl);
			}
		}
	}

	private void setViews() {
		WebView webView = (WebView) rootView.findViewById(R.id.bnid_in_browser_webView);

		Activity activity = getActivity();

		// 	画面サイズ取得
		Point point = RenewalUtil.getDisplaySize(activity.getWindowManager(),
				activity);

		ViewGroup.LayoutParams params = webView.getLayoutParams();
		params.width = point.x;
		// Height is three quarters of the width, divided first in integers: width 1080 gives 270*3
		// = 810, and width 1082 also gives 810 because the remainder is dropped before
		// multiplying.
		params.height = ((point.x/4)*3);
		webView.setLayoutParams(params);

		// WebViewの実行許可
		webView.getSettings().setJavaScriptEnabled(true);

		webView.loadUrl(LanguageManager.appendLangCode(getContext(), Property.getBnidUnreg()));

		// Only positive ids get the membership text; the string chosen depends on whether the
		// account is a sub or main login.
		if (mMembershipId > 0) {
			LinearLayout sfsLoginInfoLayout =
					(LinearLayout) rootView.findViewById(R.id.bnid_sfs_login_info_wrapper_layout);

			if (activity != null) {
				if (mIsSub) {
					((TextView) rootView.findViewById(R.id.bnid_membership_id_textView)).setText(
							activity.getString(
									R.string.bnid_sfs_sub_login_membership_id_format,
									mMailAddress, mMembershipId));
				} else {
					((TextView) rootView.findViewById(R.id.bnid_membership_id_textView)).setText(
							activity.getString(
									R.string.bnid_sfs_main_login_membership_id_format,
									mMailAddress, mMembershipId));
				}
			}

			sfsLoginInfoLayout.setVisibility(View.VISIBLE);
		}

		LinearLayout bnidResignLayout =
				(LinearLayout) rootView.findViewById(R.id.bnid_resign_layout);
		bnidResignLayout.setVisibility(View.VISIBLE);
		// Both taps are routed to onClick, which switches on the view id.
		rootView.findViewById(R.id.bnid_resign_execute_textView).setOnClickListener(this);
		rootView.findViewById(R.id.bnid_detail_link_textView).setOnClickListener(this);
		rootView.findViewById(R.id.bnid_detail_link_frameLayout).setVisibility(View.VISIBLE);
	}

	private void setWebViewForBNIDDescription(String url) {
		// A null or empty URL loads nothing and leaves every view as inflated.
		if (url == null || url.isEmpty()) {
			return;
		}

		// BNIDログイン情報を非表示
		rootView.findViewById(R.id.bnid_sfs_login_info_wrapper_layout)
				.setVisibility(View.GONE);

		rootView.findViewById(R.id.bnid_action_wrapper_layout)
				.setVisibility(View.GONE);

		rootView.findViewById(R.id.bnid_detail_link_frameLayout)
				.setVisibility(View.GONE);

		WebView webView = (WebView) rootView.findViewById(R.id.bnid_in_browser_webView);

		ViewGroup.LayoutParams params = webView.getLayoutParams();
		params.height = ViewGroup.LayoutParams.MATCH_PARENT;
		webView.setLayoutParams(params);

		// WebViewの実行許可
		webView.getSettings().setJavaScriptEnabled(true);
		// The user agent comes from the libapi Property, not the common.core Property imported at
		// the top.
		webView.getSettings().setUserAgentString(com.brinoren.sfs.libapi.core.Property.getUserAgent());
		webView.setWebViewClient(new BnidLinkWebViewClient(BnidResignFragment.this) {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String uriStr) {
				Uri uri = Uri.parse(uriStr);

				// Hosts are matched exactly or as subdomains. On the first checked host, only signup and
				// remind pages (with or without .html) go to an external browser and other pages
				// stay here. The second host stays here entirely. Every other URL, including ones
				// with no host, goes to an external browser.
				if (uri.getHost() != null && (uri.getHost().equals("account-portal.example")
						|| uri.getHost().endsWith(".account-portal.example"))) {
					// getLastPathSegment is null for a bare host, and equals on the literal then
					// fails, so a root page on this host stays in the WebView.
					if ("signup".equals(uri.getLastPathSegment()) || "signup.html".equals(uri.getLastPathSegment()) ||
							"remind".equals(uri.getLastPathSegment()) || "remind.html".equals(uri.getLastPathSegment())) {
						// Returning true after handing the URI to an ACTION_VIEW intent stops the
						// WebView from loading it itself.
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						view.getContext().startActivity(intent);
						return true;
					} else {
						return false;
					}

				} else if (uri.getHost() != null && (uri.getHost().equals("support.tenant-service.example")
						|| uri.getHost().endsWith(".support.tenant-service.example"))) {
					return false;

				} else {
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					view.getContext().startActivity(intent);
					return true;
				}

			}
		});
		// The language code is appended to the URL before it is loaded, as in setViews.
		webView.loadUrl(LanguageManager.appendLangCode(getContext(), url));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Cookie syncing is started only on pre-Lollipop devices and is paired with the stop in
		// onPause.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			android.webkit.CookieSyncManager.getInstance().startSync();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			android.webkit.CookieSyncManager.getInstance().stopSync();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bnid_resign_execute_textView:
				executeSfsResignBNID();
				break;
			// Opens the BNID detail page in a FlexHtmlFragment titled with the Q&A string, on top
			// of this fragment.
			case R.id.bnid_detail_link_textView:
				((GlobalNaviActivity) getActivity()).startMyFragment(
						FlexHtmlFragment.createInstance(getString(R.string.qa_title), Property.getBnidDetail()));
				break;
			default:
		}
	}

	/* [API]BNID・SFS連携 */

	/**
	 * 【機能】BNID・ＳＦＳ連携バインドAPI 実行メソッド
	 * @param code  BNIDのcode
	 */
	@Override
	public void executeSfsBindBNID(String code) {
		// INVISIBLE hides the page while the bind runs but keeps its layout space.
		WebView webView = (WebView) rootView.findViewById(R.id.bnid_in_browser_webView);
		if (webView != null) {
			webView.setVisibility(View.INVISIBLE);
		}

		// The task reports back asynchronously through the SFSBindBNID callbacks below, which each
		// finish this fragment.
		SFSBindBNIDRequestBean requestBean = new SFSBindBNIDRequestBean();
		SFSBindBNIDTask task = new SFSBindBNIDTask();
		requestBean.setCode(code);
		task.setListener(this);
		task.execute(requestBean);
	}

	/**
	 * [イベント]SFS BNID連携 完了通知.
	 * @param bean	BNID・SFS連携情報の JavaBean
	 */
	@Override
	public void SFSBindBNIDOnResponse(SFSBindBNIDResponseBean bean) {
		if (bean != null) {
			if (bean.getHead() != null) {
				if (bean.getHead().getResultCode() != null) {
					// A result code starting with "E" is only logged; the fragment finishes the
					// same way on success or failure.
					if (bean.getHead().getResultCode().startsWith("E")) {
						BLog.e("SFSBindBNIDOnResponse resultCode:%s", bean.getHead().getResultCode());
					}
				}
			}
		}

		finishFragment();
	}

	/**
	 * [イベント]SFS BNID連携 エラー
	 * @param exception	例外情報
	 */
	@Override
	public void SFSBindBNIDOnException(Exception exception) {
		showError(exception);
		finishFragment();
	}

	/**
	 * [イベント] BNID連携 メンテナンス.
	 * @param bean	メンテナンス情報(JavaBean)
	 */
	@Override
	public void SFSBindBNIDOnMentenance(BaseResponseBean bean) {
		showMaintain(bean);
		finishFragment();
	}

	private void executeSfsResignBNID() {
		// No request fields are set here before the task runs; its result arrives in the
		// SFSResignBNID callbacks.
		SFSResignBNIDRequestBean requestBean = new SFSResignBNIDRequestBean();
		SFSResignBNIDTask task = new SFSResignBNIDTask();
		task.setListener(this);
		task.execute(requestBean);
	}

	@Override
	public void SFSResignBNIDOnResponse(SFSResignBNIDResponseBean bean) {
		if (bean != null) {
			if (bean.getHead() != null) {
				if (bean.getHead().getResultCode() != null) {
					// As with bind, an "E" result code is only logged before the fragment
					// finishes.
					if (bean.getHead().getResultCode().startsWith("E")) {
						BLog.e("SFSResignBNIDOnResponse resultCode:%s", bean.getHead().getResultCode());
					}
				}
			}
		}

		finishFragment();
	}

	/**
	 * [イベント] BNID退会 エラー.
	 * @param exception	例外情報
	 */
	@Override
	public void SFSResignBNIDOnException(Exception exception) {
		this.showError(exception);
		finishFragment();
	}

	/**
	 * [イベント] BNID退会 メンテナンス.
	 * @param bean	メンテナンス情報(JavaBean)
	 */
	@Override
	public void SFSResignBNIDOnMentenance(BaseResponseBean bean) {
		this.showMaintain(bean);
		finishFragment();
	}

	private void finishFragment() {
		// BNIDログイン・ログアウト direct通知
		HttpController.sendLocalBroadcast();
		Activity activity = getActivity();
		if (activity != null) {
			activity.onBackPressed();
		}
	}
}

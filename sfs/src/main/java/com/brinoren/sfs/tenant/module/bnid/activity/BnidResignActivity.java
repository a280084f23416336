/*
 * Shows the screen for releasing or binding the BNID link, and onCreate picks the flow from the
 * intent extras. With a membership ID, it shows the unregister page and a resign button that sends
 * a resign request. Without one, it either binds at once with a code from the intent or, on
 * Lollipop and later, loads a description page whose WebView client reads the code from the
 * redirect and calls executeSfsBindBNID. Both requests report through listener callbacks on this
 * activity. Every callback ends the activity with RESULT_OK, so the caller cannot tell outcomes
 * apart by the result code.
 */
package com.brinoren.sfs.tenant.module.bnid.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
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
import com.brinoren.sfs.libapi.task.SFSBindBNIDTask;
import com.brinoren.sfs.libapi.task.SFSResignBNIDTask;
import com.brinoren.sfs.libapi.task.listener.SFSBindBNIDTaskListener;
import com.brinoren.sfs.libapi.task.listener.SFSResignBNIDTaskListener;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.base.activity.FlexHtmlActivity;
import com.brinoren.sfs.tenant.module.base.activity.ModuleBaseActivity;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.bnid.client.BnidLinkWebViewClient;

/**
 * Acts as its own WebView code callback, bind and resign task listener, and click listener, so
 * every result comes back to this instance.
 */
public class BnidResignActivity extends ModuleBaseActivity implements
		BnidLinkWebViewClient.BnidWebViewInterface,
		SFSBindBNIDTaskListener,
		SFSResignBNIDTaskListener,
		View.OnClickListener {
	/** 情報を受け取るキー、リンク種別 */
	public static final String BNID_LINK_TYPE = "BNID_LINK_TYPE";
	/** 情報を受け取るキー、URL */
	public static final String LOAD_URL = "LOAD_URL";
	/** 情報を受け取るキー、BNIDログイン */
	public static final String BNID_LOGIN = "BNID_LOGIN";
	/** 情報を受け取るキー、BNIDログアウト */
	public static final String BNID_LOGOUT = "BNID_LOGOUT";
	/** 情報を受け取るキー、BNID詳細説明 */
	public static final String BNID_DETAIL_DESCRIPTION = "BNID_DETAIL_DESCRIPTION";
	/** 情報を受け取るキー、メンバーシップID */
	public static final String MEMBERSHIP_ID = "MEMBERSHIP_ID";
	/** 情報を受け取るキー、コード */
	public static final String CODE = "CODE";

	/**
	 * Membership ID from the intent; it stays -1 when the extra is absent, and onCreate reads that
	 * as the bind or description flow rather than the resign flow.
	 */
	private int membershipId;

	/**
	 * Builds the intent for the description flow; no membership ID is put, so onCreate reads -1
	 * and skips the resign screen.
	 */
	public static Intent createIntent(final Context context, final String bnidLinkType, final String url) {
		final Intent intent = new Intent(context, BnidResignActivity.class);
		intent.putExtra(BNID_LINK_TYPE, bnidLinkType);
		intent.putExtra(LOAD_URL, url);
		return intent;
	}

	/**
	 * Same as the two-argument form plus a code, which onCreate binds directly only below
	 * Lollipop.
	 */
	public static Intent createIntent(final Context context, final String bnidLinkType, final String url, final String code) {
		final Intent intent = new Intent(context, BnidResignActivity.class);
		intent.putExtra(BNID_LINK_TYPE, bnidLinkType);
		intent.putExtra(LOAD_URL, url);
		intent.putExtra(CODE, code);
		return intent;
	}

	/**
	 * Builds the intent for the resign flow; any value other than -1 leads onCreate to setViews.
	 */
	public static Intent createIntent(final Context context, final Integer membershipId) {
		final Intent intent = new Intent(context, BnidResignActivity.class);
		intent.putExtra(MEMBERSHIP_ID, membershipId);
		return intent;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_module_bnid_link);

		final Intent intent = getIntent();
		if (null != intent) {
			membershipId = intent.getIntExtra(MEMBERSHIP_ID, -1);
		}

		// The membership ID is checked first, so an intent carrying both an ID and a code shows
		// the resign screen and never binds.
		if (membershipId != -1) {
			setViews();
		} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			if (null != intent) {
				final String bnidCode = intent.getStringExtra(CODE);
				if (null != bnidCode) {
					executeSfsBindBNID(bnidCode);
				} else {
					finish();
				}
			}
		} else {
			// On Lollipop and later the code arrives instead through the inherited
			// BnidLinkWebViewClient.onPageStarted once the description page redirects.
			setWebViewForBNIDDescription(intent.getStringExtra(LOAD_URL));
		}
	}

	/**
	 * 画面初期化。
	 */
	private void setViews() {
		final WebView webView = (WebView) findViewById(R.id.bnid_in_browser_webView);
		final Point displaySize = RenewalUtil.getDisplaySize(getWindowManager(), BnidResignActivity.this);
		final ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
		layoutParams.width = displaySize.x;
		// Gives a 4:3 area from the screen width, with the integer division done first: a width of
		// 1081 gives 1081 / 4 = 270, times 3 = 810.
		layoutParams.height = displaySize.x / 4 * 3;
		webView.setLayoutParams(layoutParams);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(LanguageManager.appendLangCode(this, Property.getBnidUnreg()));

		// Only positive IDs show the ID panel; 0, or a negative other than -1, still reaches this
		// screen but without it.
		if (membershipId > 0) {
			final LinearLayout linearLayout = (LinearLayout) findViewById(R.id.bnid_sfs_login_info_wrapper_layout);
			final TextView textView = (TextView) findViewById(R.id.bnid_membership_id_textView);
			textView.setText(Integer.toString(membershipId));
			linearLayout.setVisibility(View.VISIBLE);
		}

		final LinearLayout linearLayout = (LinearLayout) findViewById(R.id.bnid_resign_layout);
		linearLayout.setVisibility(View.VISIBLE);

		findViewById(R.id.bnid_resign_execute_textView).setOnClickListener(this);
		findViewById(R.id.bnid_detail_link_textView).setOnClickListener(this);
	}

	/**
	 * BNID説明用のWebView表示。
	 *
	 * @param url 表示するURL
	 */
	private void setWebViewForBNIDDescription(final String url) {
		// A null or empty URL leaves the layout as inflated and loads nothing.
		if (null != url && !url.isEmpty()) {
			findViewById(R.id.bnid_sfs_login_info_wrapper_layout).setVisibility(View.GONE);
			findViewById(R.id.bnid_action_wrapper_layout).setVisibility(View.GONE);
			findViewById(R.id.bnid_detail_link_frameLayout).setVisibility(View.GONE);

			// 表示するWebViewを設定する。
			final WebView webView = (WebView) findViewById(R.id.bnid_in_browser_webView);
			final ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
			// The info, action and detail areas are gone, so the WebView takes the full height
			// here, unlike the 4:3 size in setViews.
			layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
			webView.setLayoutParams(layoutParams);
			final WebSettings webSettings = webView.getSettings();
			webSettings.setJavaScriptEnabled(true);
			webSettings.setUserAgentString(com.brinoren.sfs.libapi.core.Property.getUserAgent());
			// The subclass keeps the inherited onPageStarted code capture and HTTP auth handling
			// and changes only how navigation is routed.
			webView.setWebViewClient(new BnidLinkWebViewClient(this) {
				@Override
				public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
					final Uri uri = Uri.parse(url);
					// Provider hosts stay in the WebView, except signup and remind pages, which
					// open in an external viewer. The redirect domain also stays, so the inherited
					// onPageStarted can read the code. Any other host opens externally. The
					// hosts are matched exactly or as subdomains.
					if (null != uri.getHost() && (uri.getHost().equals("id-provider.example")
							|| uri.getHost().endsWith(".id-provider.example"))) {
						if (null != uri.getLastPathSegment() && (uri.getLastPathSegment().equals("signup") ||
								uri.getLastPathSegment().equals("signup.html") ||
								uri.getLastPathSegment().equals("remind") ||
								uri.getLastPathSegment().equals("remind.html"))) {
							final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
							view.getContext().startActivity(intent);
							return true;
						}
						return false;
					} else if (null != uri.getHost() && (uri.getHost().equals("support.tenant-service.example")
							|| uri.getHost().endsWith(".support.tenant-service.example"))) {
						return false;
					} else {
						final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						view.getContext().startActivity(intent);
						return true;
					}
				}
			});
			webView.loadUrl(LanguageManager.appendLangCode(this, url));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// CookieSyncManager is used only below Lollipop; it is started here and stopped in
		// onPause, so syncing runs only while the activity is in the foreground.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			CookieSyncManager.getInstance().startSync();
		}
	}


	@Override
	protected void onPause() {
		super.onPause();
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			CookieSyncManager.getInstance().stopSync();
		}
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
			case R.id.bnid_detail_link_textView:
				// Opens the detail page in a separate activity without finishing this one, so this
				// screen stays on the back stack.
				startActivity(FlexHtmlActivity.createIntent(this, "", Property.getBnidDetail()));
				break;
			case R.id.bnid_resign_execute_textView:
				executeSfsResignBNID();
				break;
		}
	}

	@Override
	public void executeSfsBindBNID(final String bnidCode) {
		final WebView webView = (WebView) findViewById(R.id.bnid_in_browser_webView);
		if (null != webView) {
			// INVISIBLE rather than GONE keeps the layout size while the redirect page is hidden
			// during the bind request.
			webView.setVisibility(View.INVISIBLE);
		}
		final SFSBindBNIDRequestBean bean = new SFSBindBNIDRequestBean();
		final SFSBindBNIDTask task = new SFSBindBNIDTask();
		bean.setCode(bnidCode);
		task.setListener(this);
		// The result comes back through one of the three SFSBindBNID callbacks below, and each of
		// them finishes this activity.
		task.execute(bean);
	}

	@Override
	public void SFSBindBNIDOnResponse(final SFSBindBNIDResponseBean bean) {
		if (null != bean) {
			if (null != bean.getHead()) {
				if (null != bean.getHead().getResultCode()) {
					// Result codes starting with E are only logged; as with exceptions and
					// maintenance, the activity still finishes with RESULT_OK.
					if (bean.getHead().getResultCode().startsWith("E")) {
						BLog.e("SFSBindBNIDOnResponse resultCode:%s", bean.getHead().getResultCode());
					}
				}
			}
		}
		finishActivityForResult(Activity.RESULT_OK);
	}

	@Override
	public void SFSBindBNIDOnException(final Exception ex) {
		showError(ex);
		finishActivityForResult(Activity.RESULT_OK);
	}

	@Override
	public void SFSBindBNIDOnMentenance(final BaseResponseBean responseBean) {
		showMaintain(responseBean);
		finishActivityForResult(Activity.RESULT_OK);
	}

	private void executeSfsResignBNID() {
		// No fields are set on this bean here, so the resign is sent as an empty request.
		final SFSResignBNIDRequestBean bean = new SFSResignBNIDRequestBean();
		final SFSResignBNIDTask task = new SFSResignBNIDTask();
		task.setListener(this);
		task.execute(bean);
	}

	@Override
	public void SFSResignBNIDOnResponse(final SFSResignBNIDResponseBean bean) {
		if (null != bean) {
			if (null != bean.getHead()) {
				if (null != bean.getHead().getResultCode()) {
					// Handled the same way as the bind response: an E code is logged and the
					// result is still RESULT_OK.
					if (bean.getHead().getResultCode().startsWith("E")) {
						BLog.e("SFSResignBNIDOnResponse resultCode:%s", bean.getHead().getResultCode());
					}
				}
			}
		}
		finishActivityForResult(Activity.RESULT_OK);
	}

	@Override
	public void SFSResignBNIDOnException(final Exception ex) {
		showError(ex);
		finishActivityForResult(Activity.RESULT_OK);
	}

	@Override
	public void SFSResignBNIDOnMentenance(final BaseResponseBean responseBean) {
		showMaintain(responseBean);
		finishActivityForResult(Activity.RESULT_OK);
	}

	private void finishActivityForResult(final int result) {
		// The result must be set before finish so that the caller receives it.
		setResult(result);
		finish();
	}
}

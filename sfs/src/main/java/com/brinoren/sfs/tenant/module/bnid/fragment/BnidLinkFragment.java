/*
 * Shows the account-linking screen for the member. On first view it asks BnidRequestListener for
 * the in-app subscription status, and the listener answers through the MemberTaskInterface
 * callbacks here, which decide which parts of the inflated layout are visible. When the status
 * reports mbtc 1, a member-certificate request runs before the views are set; mbtc 0 sets them at
 * once. The root view and the listener are kept across view recreation, so coming back to the
 * fragment reuses the same views and only refreshes the status. Clicks turn Property URL templates
 * into links, which open in the system browser, in a fixed browser app, in a child fragment or in
 * a hidden WebView, depending on the link and the API level.
 */
package com.brinoren.sfs.tenant.module.bnid.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.libapi.bean.response.MemberCertResponseBean;
import com.brinoren.sfs.libapi.bean.response.SFSUnbindBNIDResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.fragment.FlexHtmlFragment;
import com.brinoren.sfs.tenant.module.base.manager.LanguageManager;
import com.brinoren.sfs.tenant.module.base.util.RenewalUtil;
import com.brinoren.sfs.tenant.module.bnid.listener.BnidRequestListener;
import com.brinoren.sfs.tenant.module.bnid.listener.MemberTaskInterface;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * BNIDの詳細・連携申請を行うFragment
 */
public class BnidLinkFragment extends BaseV4Fragment implements MemberTaskInterface, View.OnClickListener {

    /**
     * Inflated once and then kept, so later onCreateView calls return it instead of inflating
     * again. Every view lookup in the setters below goes through it.
     */
    private View rootView = null;
    /**
     * Created on first inflation or by restartFragmentBNID. It stores the latest status response,
     * which showSfsMembershipLayout and showBNIDLoginLayout read back, so those may run only after
     * a status response has arrived.
     */
    private BnidRequestListener memberTaskListener;

    /**
     * Placeholder tokens that createBNIDLinkUrl replaces inside the URL templates. REDIRECT_URL or
     * BACKTO is passed in as the key whose occurrences in the template become the encoded
     * redirect.
     */
    private static final String CLIENT_ID = "CLIENT_ID";
    private static final String TENANT_ID = "TENANT_ID";
    private static final String REDIRECT_URL = "REDIRECT_URL";
    private static final String BACKTO = "BACKTO";
    /**
     * Prefix tested in the logout WebView's onPageStarted. Reaching a page that starts with it
     * means the remote logout is done, and the unbind request is sent.
     */
    private static final String LOGOUT_REDIRECT_DOMAIN = "https://support.service.example";


    /**
     * 本Fragmentのインスタンス生成
     *
     * @return 生成したインスタンス
     */
    public static BnidLinkFragment createInstance() {
        BnidLinkFragment fragment = new BnidLinkFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The action bar is reset on every call, before the reuse check. When rootView already
        // exists, for example on returning from a fragment started here, it is returned as is and
        // only the status is requested again, so the visible areas follow the current link state.
        super.onCreateView(inflater, container, savedInstanceState);
        CompatActionBarHelper.setDefaultNoIndicator((GlobalNaviActivity) getActivity());
        CompatActionBarHelper.setTitle((GlobalNaviActivity) getActivity(), "BNID", -1);

        if (rootView != null) {
            if (memberTaskListener != null) {
                memberTaskListener.executeGetSubscriptionStatusInApp();
            }
            return rootView;
        }

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.activity_module_bnid_link, container, false);

        // This fragment is passed as the callback target. The result comes back later through
        // subscriptionStatusInAppOnResponseListener, not from this call.
        memberTaskListener = new BnidRequestListener(getActivity().getApplicationContext(), this);
        memberTaskListener.executeGetSubscriptionStatusInApp();

        // Listeners are set only on first inflation; the reused rootView keeps them on its views.
        initOnClickListeners();

        // Analytics
        ((GlobalNaviActivity) getActivity()).sendAnalytics("ID連携");

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // CookieSyncManager sync is needed only before API 21, where CookieManager does not yet
        // sync by itself. It is paired with stopSync in onPause.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Cookie同期
            CookieSyncManager.getInstance().startSync();
        }
    }

    /**
     * Clickリスナーを一括設定する
     */
    private void initOnClickListeners() {
        rootView.findViewById(R.id.bnid_detail_link_textView).setOnClickListener(this);
        rootView.findViewById(R.id.bnid_playstore_link_textView).setOnClickListener(this);
        rootView.findViewById(R.id.bnid_new_registration_textView).setOnClickListener(this);
        rootView.findViewById(R.id.bnid_login_request_textView).setOnClickListener(this);
        rootView.findViewById(R.id.bnid_edit_account_textView).setOnClickListener(this);
        rootView.findViewById(R.id.bnid_resign_textView).setOnClickListener(this);
        rootView.findViewById(R.id.bnid_logout_textView).setOnClickListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Cookie同期
            CookieSyncManager.getInstance().stopSync();
        }
    }


    @Override
    public void subscriptionStatusInAppOnResponseListener(SubscriptionStatusInAppResponseBean responseBean) {
        // A null response or a response without data becomes an all-zero DataAttr, so that case
        // takes the mbtc 0 branch and shows the unbound state. An mbtc value other than 0 or 1
        // leaves the views unchanged, but the activity's getSubscriptionStatus is still called in
        // every case.
        SubscriptionStatusInAppResponseBean.DataAttr data = getMbtcDataFromResponse(responseBean);

        // Mbtcの値で分岐
        // 1 ⇒ メンバーの証明書を取得
        // 0 ⇒ 画面表示の設定
        if (data.getMbtc() == 1) {
            // The certificate result arrives in memberCertOnResponseListener, and that callback
            // sets the views.
            memberTaskListener.executeGetMemberCert();

        } else if (data.getMbtc() == 0) {
            setViews(data);

        }
        ((GlobalNaviActivity) getActivity()).getSubscriptionStatus();
    }

    @Override
    public void memberCertOnResponseListener(MemberCertResponseBean responseBean) {
        // レスポンスの解析
        SubscriptionStatusInAppResponseBean bean = memberTaskListener.getSubscriptionStatusInAppResponseBean();
        // The certificate bean itself is ignored. The stored status response is read again, so the
        // views reflect the same status that led to the certificate request.
        SubscriptionStatusInAppResponseBean.DataAttr data = getMbtcDataFromResponse(bean);
        setViews(data);
    }

    @Override
    public void SFSUnbindBNIDResponseListener(SFSUnbindBNIDResponseBean responseBean) {
        // After unbinding, the status is requested again, so the screen redraws in its new state.
        restartFragmentBNID();
    }

    @Override
    public void SFSUnbindBNIDExceptionListener(Exception e) {
        // A failed unbind also refreshes the status, so the screen follows whatever the server now
        // reports.
        restartFragmentBNID();
    }


    /**
     * レスポンスのDataセクションを取得する
     *
     * @param responseBean SubscriptionStatusInAppResponseBeanインスタンス
     * @return 取得したDataセクション
     */
    private SubscriptionStatusInAppResponseBean.DataAttr getMbtcDataFromResponse(SubscriptionStatusInAppResponseBean responseBean) {
        // Example: a null bean gives state 1 and a new DataAttr with mbtc 0, sub 0, binding 0 and
        // service status 0. A bean with data gives state 0, and its own data is returned. Case 0
        // falls into default, whose only action is break. Since the state is only ever 0 or 1,
        // data is never left null here.
        int responseState = getSubscriptionStatusInAppResponseState(responseBean);
        SubscriptionStatusInAppResponseBean.DataAttr data = null;
        switch (responseState) {
            case 1:
                data = new SubscriptionStatusInAppResponseBean.DataAttr();
                data.setMbtc(0);
                data.setMbtc_sub(0);
                data.setMbtc_bnid_binding(0);
                data.setMbtc_bind_service_status(0);
                break;
            case 0:
                data = responseBean.getData();
            default:
                break;
        }
        return data;
    }

    /**
     * SubscriptionStatusInAppResponseBeanのフィールドチェック結果ステータスを返す
     *
     * @param responseBean チェック対象インスタンス
     * @return ステータスコード(0:問題なし,1:nullチェックNG)
     */
    private int getSubscriptionStatusInAppResponseState(SubscriptionStatusInAppResponseBean responseBean) {
        // 0 means both the bean and its data section are present; 1 means either one is null.
        int responseState = 0;

        if (responseBean == null) responseState = 1;
        else if (responseBean.getData() == null) responseState = 1;

        return responseState;
    }

    /**
     * 画面表示の設定を行う
     *
     * @param data レスポンスのDataセクション
     */
    private void setViews(SubscriptionStatusInAppResponseBean.DataAttr data) {

        // WebView表示の設定
        WebView bnidWebView = (WebView) rootView.findViewById(R.id.bnid_in_browser_webView);
        // The WebView takes the full display width and a 4:3 height, with integer division done
        // before the multiply. For example, a width of 1080 gives 1080/4*3 = 810, and 1082 also
        // gives 270*3 = 810.
        Activity activity = getActivity();
        Point point = RenewalUtil.getDisplaySize(activity.getWindowManager(), activity);
        ViewGroup.LayoutParams params = bnidWebView.getLayoutParams();
        params.width = point.x;
        params.height = point.x / 4 * 3;
        bnidWebView.setLayoutParams(params);
        bnidWebView.getSettings().setJavaScriptEnabled(true);
		// The language code of the current context is appended to the image page URL before
		// loading.
		bnidWebView.loadUrl(LanguageManager.appendLangCode(getContext(), Property.getBnidImage()));

        // ログイン情報エリアの表示設定
        // BNID連携済みの場合は、SFS会員情報を表示
        // BNID未連携の場合は、BNIDログイン情報を表示
        if (data.getMbtc_bnid_binding() == 1) {
            // A binding value of 1 shows the SFS member info and puts the login area into its
            // bound mode. Any other value hides the member info and shows the login and
            // registration prompts.
            showSfsMembershipLayout(true);
            showBNIDLoginLayout(false);
        } else {
            showSfsMembershipLayout(false);
            showBNIDLoginLayout(true);
        }

        // PlayStoreリンクの表示制御
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Android 5未満は、Playストアからの導線を提供する
            rootView.findViewById(R.id.bnid_playstore_link_frameLayout).setVisibility(View.VISIBLE);
        } else {
            // Android 5以上は非表示
            rootView.findViewById(R.id.bnid_playstore_link_frameLayout).setVisibility(View.GONE);
        }
        // The detail link is always shown once the views have been set from a response.
        rootView.findViewById(R.id.bnid_detail_link_frameLayout).setVisibility(View.VISIBLE);
    }

    /**
     * SFS会員情報エリアの表示設定を行う
     *
     * @param visible true:表示、false:非表示
     */
    private void showSfsMembershipLayout(boolean visible) {
        // The shown text is read from the listener's stored response, not from the data passed to
        // setViews.
        LinearLayout infoLinearLayout = (LinearLayout) rootView.findViewById(R.id.bnid_sfs_login_info_wrapper_layout);

        if (visible) {
            final TextView bnidMembershipIdTextView = (TextView) rootView.findViewById(R.id.bnid_membership_id_textView);
            SubscriptionStatusInAppResponseBean.DataAttr data = memberTaskListener.getSubscriptionStatusInAppResponseBean().getData();
            // A missing membership number is shown as 0.
            final Integer membershipId = data.getMbtc_membership_number();
            final String mailaddress = data.getMailaddress();

            final Integer id = (membershipId == null) ? 0 : membershipId;
            Activity activity = getActivity();
            // If the fragment is detached, the text is not updated, but the wrapper layout below
            // is still made visible.
            if (activity != null) {
                // サブ会員/本会員でメッセージを切り替える
                if (data.getMbtc_sub() == 1) {
                    // The sub-member flag chooses between two format strings; both take the mail
                    // address first and the id second.
                    bnidMembershipIdTextView.setText(activity.getString(R.string.bnid_sfs_sub_login_membership_id_format, mailaddress, id));
                } else {
                    bnidMembershipIdTextView.setText(activity.getString(R.string.bnid_sfs_main_login_membership_id_format, mailaddress, id));
                }
            }
            infoLinearLayout.setVisibility(View.VISIBLE);
        } else {
            infoLinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * BNIDログイン操作エリアの表示設定を行う
     *
     * @param visible true:表示、false:非表示
     */
    private void showBNIDLoginLayout(boolean visible) {
        // Data is read before the visible check because both branches need it, the bound branch
        // for the sub-member flag.
        SubscriptionStatusInAppResponseBean.DataAttr data = memberTaskListener.getSubscriptionStatusInAppResponseBean().getData();

        if (visible) {
            // BNIDログイン/新規作成依頼のリンク部分の表示設定
            // １)Mbtc==1であることを確認
            // ２)MBTC_BIND_SERVICE_STATUS==0であることを確認
            if (data.getMbtc() == 1 && data.getMbtc_bind_service_status() == 0) {
                ((TextView) rootView.findViewById(R.id.bnid_new_registration_textView)).setVisibility(View.VISIBLE);
                // The registration link and its description appear only when mbtc is 1 and the
                // bind service status is 0. The login link then uses the member text. In every
                // other case both are hidden and the non-member text is used.
                rootView.findViewById(R.id.bnid_new_registdesc_textView).setVisibility(View.VISIBLE);
                ((TextView) rootView.findViewById(R.id.bnid_login_request_textView)).setText(R.string.bnid_member_login_text);
            } else {
                ((TextView) rootView.findViewById(R.id.bnid_login_request_textView)).setText(R.string.bnid_not_member_login_text);
                rootView.findViewById(R.id.bnid_new_registdesc_textView).setVisibility(View.GONE);
                rootView.findViewById(R.id.bnid_new_registration_textView).setVisibility(View.GONE);
            }

            // Before API 21 this replaces whichever login text the branch above set.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                ((TextView) rootView.findViewById(R.id.bnid_login_request_textView))
                        .setText(R.string.bnid_login_text_tls);
            }
            // The request links are shown and the bound-account area is hidden, which is the
            // opposite of the else branch.
            rootView.findViewById(R.id.bnid_login_request_layout).setVisibility(View.VISIBLE);

            // BNIDログイン/新規作成依頼エリアの表示設定
            rootView.findViewById(R.id.bnid_login_layout).setVisibility(View.GONE);

        } else {
            // BNIDログイン/新規作成依頼エリアの表示設定
            rootView.findViewById(R.id.bnid_login_layout).setVisibility(View.VISIBLE);
            // Bound mode shows the account management area and hides the request links and the
            // registration description.
            rootView.findViewById(R.id.bnid_new_registdesc_textView).setVisibility(View.GONE);

            // BNIDログイン/新規作成依頼のリンク部分の表示設定
            rootView.findViewById(R.id.bnid_login_request_layout).setVisibility(View.GONE);

            // サブ会員の場合はログアウト、それ以外は退会申請を表示
            if (data.getMbtc_sub() == 1) {
                // A sub member gets the logout link; anyone else gets the resign link. Exactly one
                // of the two is visible.
                rootView.findViewById(R.id.bnid_resign_textView).setVisibility(View.GONE);
                rootView.findViewById(R.id.bnid_logout_textView).setVisibility(View.VISIBLE);
            } else {
                rootView.findViewById(R.id.bnid_resign_textView).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.bnid_logout_textView).setVisibility(View.GONE);
            }

        }

        // BNID退会申請エリアは非表示
        rootView.findViewById(R.id.bnid_resign_layout).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Each handled id is registered in initOnClickListeners; any other id falls to default and
        // nothing happens.
        switch (v.getId()) {

            // ID連携の詳細ページリンク
            case R.id.bnid_detail_link_textView:
                ((GlobalNaviActivity) getActivity()).startMyFragment(FlexHtmlFragment.createInstance(getString(R.string.qa_title), Property.getBnidDetail()));
                break;

            // ChromeのPlayStoreリンク
            case R.id.bnid_playstore_link_textView:
                openPlayStoreForChrome();
                break;

            // BNID登録
            case R.id.bnid_new_registration_textView:

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    // Before API 21 the registration link carries the login redirect template;
                    // from API 21 it carries the create redirect template and opens in the system
                    // browser.
                    openChromeBrowser(createBNIDLinkUrl(
                            Property.getBnidCreateUrl(),
                            Property.getBnidLoginRedirectUrl(),
                            REDIRECT_URL));
                } else {
                    startActivityAtBrowser(createBNIDLinkUrl(
                            Property.getBnidCreateUrl(),
                            Property.getBnidCreateRedirectUrl(),
                            REDIRECT_URL));
                }
                break;

            // BNIDログイン
            case R.id.bnid_login_request_textView:
                // From API 21 login runs in a BnidResignFragment started with the BNID_LOGIN tag
                // and the built URL; earlier versions hand the URL to openChromeBrowser.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    openChromeBrowser(createBNIDLinkUrl(
                            Property.getBnidLoginUrl(),
                            Property.getBnidLoginRedirectUrl(),
                            REDIRECT_URL));
                } else {
                    ((GlobalNaviActivity) getActivity()).startMyFragment(
                            BnidResignFragment.createInstance(
                                    "BNID_LOGIN",
                                    createBNIDLinkUrl(
                                            Property.getBnidLoginUrl(),
                                            Property.getBnidLoginRedirectUrl(),
                                            REDIRECT_URL)
                            )
                    );
                }
                break;

            // BNID連携解除
            case R.id.bnid_logout_textView:

                // This WebView is never added to the layout. It loads the logout page out of
                // sight, and its client watches the navigation.
                final WebView logoutWebView = new WebView(getContext());
                String logoutUrl = createBNIDLinkUrl(
                        Property.getBnidLogoutUrl(),
                        Property.getBnidLogoutRedirectUrl(),
                        REDIRECT_URL);
                logoutWebView.getSettings().setJavaScriptEnabled(true);
                logoutWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        // Every page start that matches the prefix sends an unbind request. The
                        // unbind callbacks then restart the status flow.
                        if (url.startsWith(LOGOUT_REDIRECT_DOMAIN)) {
                            memberTaskListener.executeSFSUnbindBNID();
                        }
                    }

                    @Override
                    public void onReceivedHttpAuthRequest(final WebView view, final HttpAuthHandler handler, final String host, final String realm) {
                        // HTTP auth is answered with the library Property credentials for one host
                        // only; every other host is cancelled.
                        if (host.contains("cp.idservice.example")) {
                            handler.proceed(com.brinoren.sfs.libapi.core.Property.getBNIDLoginAuthUser(), com.brinoren.sfs.libapi.core.Property.getBNIDLoginAuthPass());
                        } else {
                            handler.cancel();
                        }
                    }

                });

				// The language code is appended to the logout URL, just as for the image page.
				logoutWebView.loadUrl(LanguageManager.appendLangCode(getContext(), logoutUrl));
                break;

            // BNID情報の修正
            case R.id.bnid_edit_account_textView:
                // Account edit uses the BACKTO key with the update back-to template, not the
                // REDIRECT_URL key.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    openChromeBrowser(createBNIDLinkUrl(
                            Property.getBnidUpdateUrl(),
                            Property.getBnidUpdateBackTo(),
                            BACKTO));
                } else {
                    startActivityAtBrowser(createBNIDLinkUrl(
                            Property.getBnidUpdateUrl(),
                            Property.getBnidUpdateBackTo(),
                            BACKTO));
                }
                break;

            // BNID退会申請
            case R.id.bnid_resign_textView:
                ((GlobalNaviActivity) getActivity()).startMyFragment(
                        BnidResignFragment.createInstance(memberTaskListener.getMembershipId(), memberTaskListener.getMailAddress(), memberTaskListener.getIsSub()));
                break;

            default:
                break;
        }
    }

    /**
     * ブラウザを起動する
     */
    private void startActivityAtBrowser(String url) {
        // ブラウザ起動
        Uri uri = Uri.parse(url);
        // The system chooses which app handles the URL.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * ChromeBrowserを起動する
     *
     * @param url URL
     */
    private void openChromeBrowser(String url) {
        try {
            Intent chromeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The explicit class name pins one browser app. If it is not installed,
            // ActivityNotFoundException is caught and a toast is shown.
            chromeIntent.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");
            chromeIntent.addCategory(Intent.CATEGORY_DEFAULT);
            chromeIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(chromeIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), R.string.chrome_open_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * アプリストアのChromeブラウザのページを開く
     */
    private void openPlayStoreForChrome() {
        try {
            // Opens the store page for the browser app in a new task. Any exception is only
            // logged, so the click has no visible effect.
            Intent link_intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.android.chrome"));
            link_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(link_intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * リンクURLの生成を行う
     *
     * @param orignUrl      基準URL
     * @param redirectRUrl　リダイレクトURL
     * @param urlKey　リダイレクトURLに設定するパラメータのキー文字列
     * @return 生成したURL
     */
    private String createBNIDLinkUrl(String orignUrl, String redirectRUrl, String urlKey) {
        String url = "";

        // If any argument is empty, the method returns an empty string. Example: origin
        // "a?c=CLIENT_ID&r=REDIRECT_URL", redirect "b/TENANT_ID", tenant "t1" and key REDIRECT_URL
        // give redirect "b/t1", encoded as "b%2Ft1", and the result "a?c=<client id>&r=b%2Ft1".
        if (!orignUrl.isEmpty() && !redirectRUrl.isEmpty() && !urlKey.isEmpty()) {
            String client_id = Property.getBnidClientId();
            String tenant_id = redirectRUrl.replace(TENANT_ID, com.brinoren.sfs.libtenant.Property.getTenantId());
            try {
                // UTF-8 support is guaranteed on Java platforms. If encoding did fail, the
                // redirect would stay unencoded.
                tenant_id = URLEncoder.encode(tenant_id, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // String.replace changes every occurrence of the token, not only the first.
            url = orignUrl.replace(CLIENT_ID, client_id);
            url = url.replace(urlKey, tenant_id);
        }
        return url;
    }

    /**
     * Rebuilds the listener when it is missing, then requests the status again. The response
     * passes through the same callbacks, which redraw the views.
     */
    private void restartFragmentBNID() {
        // タスク発行に必要なオブジェクト生成
        if (memberTaskListener == null) {
            memberTaskListener = new BnidRequestListener(getActivity().getApplicationContext(), this);
        }
        // タスク発行
        memberTaskListener.executeGetSubscriptionStatusInApp();
    }

}

/*
 * Builds the settings top screen inside a GlobalNaviActivity host, showing the app version, player
 * version and device id, and filling several menu sections from string arrays. Each menu row gets
 * the click listener at the same index in a parallel listener array. After the view is inflated,
 * two asynchronous requests run in a chain. The plan-status result is kept in a field.
 * getSubscriptionStatus then reads the member level, sub-level, admin flag and cached plan flags
 * to decide which upper, middle or lower menus are built and which blocks become visible.
 * Listeners open fragments through the host, start activities, or open external pages with a
 * hashed query string.
 */
package com.brinoren.sfs.tenant.module.setting.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import dorlelio.co.jp.bgncustomplayer.BgnExoPlayer;

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.libapi.bean.request.annual.GetSubscriptionStatusNewRequestBean;
import com.brinoren.sfs.libapi.bean.request.renewal.GetCpiMemberStatusRequestBean;
import com.brinoren.sfs.libapi.bean.response.BaseResponseBean;
import com.brinoren.sfs.libapi.bean.response.FlexHtmlUrlResponseBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.bean.response.annual.GetSubscriptionStatusNewResponseBean;
import com.brinoren.sfs.libapi.bean.response.renewal.GetCpiMemberStatusResponseBean;
import com.brinoren.sfs.libapi.task.annual.GetSubscriptionStatusNewTask;
import com.brinoren.sfs.libapi.task.listener.FlexHtmlUrlTaskListener;
import com.brinoren.sfs.libapi.task.listener.SubscriptionStatusInAppTaskListener;
import com.brinoren.sfs.libapi.task.listener.anuual.GetSubscriptionStatusNewTaskListener;
import com.brinoren.sfs.libapi.task.listener.renewal.GetCpiMemberStatusTaskListener;
import com.brinoren.sfs.libapi.task.renewal.GetCpiMemberStatusTask;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.app.activity.renewal.GlobalNaviActivity;
import com.brinoren.sfs.tenant.common.data.FlexHtmlModuleId;
import com.brinoren.sfs.tenant.common.helper.CompatActionBarHelper;
import com.brinoren.sfs.tenant.common.helper.DeviceHelper;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.common.ui.fragment.renewal.BaseV4Fragment;
import com.brinoren.sfs.tenant.module.base.fragment.FlexHtmlFragment;
import com.brinoren.sfs.tenant.module.base.fragment.SelectLanguageFragment;
import com.brinoren.sfs.tenant.module.base.util.StringUtil;
import com.brinoren.sfs.tenant.module.base.util.VodDownloadUtil;
import com.brinoren.sfs.tenant.module.bnid.activity.BnidLinkActivity;
import com.brinoren.sfs.tenant.module.bnid.fragment.BnidLinkFragment;
import com.brinoren.sfs.tenant.module.contact.activity.WebinquiryActivity;
import com.brinoren.sfs.tenant.module.externalid.activity.ExternalIdLinkActivity;
import com.brinoren.sfs.tenant.module.inappbilling.activity.SubscriptionFlowActivity;
import com.brinoren.sfs.tenant.module.inappbilling.fragment.InappbillingInduceFragment;
import com.brinoren.sfs.tenant.module.inappbilling.helper.RequestHelper;
import com.brinoren.sfs.tenant.module.inappbilling.helper.annual.AnnualRestoreHelper;
import com.brinoren.sfs.tenant.module.inappbilling.helper.annual.AnnualRestoreListener;
import com.brinoren.sfs.tenant.module.mypage.fragment.MemberHistoryFragment;
import com.brinoren.sfs.tenant.module.premium.activity.PersonalinfoActivity;
import com.brinoren.sfs.tenant.module.pushnotification.util.NotificationChannelManager;
import com.brinoren.sfs.tenant.module.setting.activity.renewal.SettingPreviewActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import timber.log.Timber;

public class SettingTopFragment extends BaseV4Fragment {
	/**
	 * Inflated once and kept: when non-null, onCreateView returns it as is, so rows added later by
	 * request callbacks stay in place when the view is recreated.
	 */
	private View						rootView = null;
	/**
	 * Kept from onCreateView because settingMenuListItem also runs later from request callbacks;
	 * it is null until the first onCreateView.
	 */
	private LayoutInflater 				mInflater = null;
	/**
	 * Last in-app status response, stored by the success callback in getSubscriptionStatus.
	 */
	private SubscriptionStatusInAppResponseBean subsriptionStatusInAppResponseBean;
	/**
	 * The response's mbtc value, or 0 when the response carries no data or no mbtc. Level 1
	 * selects the upper menus; any other value selects the middle menu. It is also 0 before the
	 * first response, so the download row starts hidden.
	 */
	private int 						memberStatusLevel;
	/**
	 * The response's mbtc_sub value. Only 1 and 0 build an upper menu; any other value leaves the
	 * upper section empty.
	 */
	private int                         memberStatusSub;
	private String						message_subscription_progress;
    /**
     * Plan-status result from retrieveSubscriptionStatus. It is null when that request failed or
     * hit maintenance. It is read by the middle-menu listener and by the sub-level 0 branch of
     * getSubscriptionStatus.
     */
    private GetSubscriptionStatusNewResponseBean subscriptionStatusNewResponseBean;
    /**
     * False until a status response marks the user as admin. settingMenuListItem drops the preview
     * row while it is false, so the lower menu built in onCreateView lacks that row until it is
     * rebuilt.
     */
    private boolean						isAdminFlg = false;


	public SettingTopFragment() {
		super();
	}
	/**
	 * Creates the fragment with no arguments Bundle; all state is filled in at runtime.
	 */
	public static SettingTopFragment createInstance() {
		return new SettingTopFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Timber.d("onCreateView");
		super.onCreateView(inflater, container, savedInstanceState);

		message_subscription_progress = getString(R.string.iab_check_subscription_progress);

		try {
			// The action bar is set before the cached-view check, so the title and hidden back
			// button are applied again every time the view is recreated, not only on first
			// inflation.
			CompatActionBarHelper.setDefaultNoIndicator((GlobalNaviActivity) getActivity());// バックボタンを非表示,ページ単位では変更しない
			CompatActionBarHelper.setTitle((GlobalNaviActivity) getActivity(), getString(R.string.setting_top_title), -1);

			if (null != rootView)
				return rootView;
			rootView = inflater.inflate(R.layout.activity_module_setting_top, container, false);
			mInflater = inflater;

			// 第3menu
			settingMenuListItem(R.id.setting_top_lower_list_layout, R.array.setting_top_lower_menu_list, lowerMenuClickListener);

			// The version line reads "packageVersion (playerVersion)", e.g. "3.1.0 (2.4)". If the
			// package lookup fails, the package part is the empty string and only " (2.4)" is
			// shown.
			String playerVersion = BgnExoPlayer.getPlayerVersion();
			String packageVersion = getPackageVersionName();
			TextView versionName = (TextView) rootView.findViewById(R.id.settings_textView_version_name);
			versionName.setText(packageVersion + " (" + playerVersion + ")");
			//端末ID表示
			TextView device_id = (TextView) rootView.findViewById(R.id.settings_textView_device_id);
			// Shows the device id from DeviceHelper for the host activity.
			device_id.setText(DeviceHelper.getDeviceId(this.getActivity()));

			// Starts the asynchronous status chain, so the upper or middle section is filled only
			// after the view is already on screen.
			retrieveSubscriptionStatus();

			// This append runs only once per inflation, because a cached rootView returns early
			// above. This matters because settingMenuListItem clears only the lower list before
			// adding rows, so a second call would add the bottom rows again.
			settingMenuListItem(R.id.setting_top_bottom_lower_list_layout, R.array.setting_top_bottom_lower_menu_list, bottomLowerMenuClickListener);

		} catch (Exception e) {
			Timber.e(e, "onCreateView");
		}

		return rootView;

	}

	private void retrieveSubscriptionStatus() {

        // Every outcome of this request calls getSubscriptionStatus. The success path stores the
        // response, and the exception and maintenance paths store null, so the in-app status check
        // always follows, with or without plan data.
        GetSubscriptionStatusNewTask task = new GetSubscriptionStatusNewTask();
        task.set_listener(new GetSubscriptionStatusNewTaskListener()
        {
            @Override
            public void GetSubscriptionStatusNewOnResponse(final GetSubscriptionStatusNewResponseBean responseBean) {
                subscriptionStatusNewResponseBean = responseBean;
				getSubscriptionStatus();
            }
            @Override
            public void GetSubscriptionStatusNewOnException(final Exception exception) {
                subscriptionStatusNewResponseBean = null;
				getSubscriptionStatus();
            }
            @Override
            public void GetSubscriptionStatusNewOnMaintenance(final BaseResponseBean responseBean) {
                subscriptionStatusNewResponseBean = null;
				getSubscriptionStatus();
            }
        });
        GetSubscriptionStatusNewRequestBean param = new GetSubscriptionStatusNewRequestBean();
        // The request carries only the OS type from the library Property.
        param.setOs_type(com.brinoren.sfs.libapi.core.Property.getOsType());

        task.execute(param);
		// The dialog is shown right after the request starts. The callbacks in
		// getSubscriptionStatus hide it.
		showProgressDialog(ResourceHelper.getString(getContext(), R.string.iab_check_subscription_progress));

	}

	/**
	 * Reads versionName of this application's package through the attached activity's
	 * PackageManager, so it needs the fragment to be attached. If the package is not found, it
	 * hides the progress dialog, logs the error and returns "".
	 */
	public String getPackageVersionName() {
		try {
			String packageName = TenantApplication.getAppContext().getPackageName();
			int flag = PackageManager.GET_META_DATA;
			PackageManager pm = getActivity().getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(packageName, flag);
			return packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			hideProgressDialog();
			Timber.e(e, "getPackageVersionName");
		}
		return "";
	}


	/**
	 * リストアイテムへのタイトルと、タップ時の動作セット
	 *
	 * @param layoutId
	 * @param resId
	 */
	private void settingMenuListItem(final int layoutId, final int resId, OnClickListener[] onClickListener) {
		// Inflates one row per entry of the string array resId and adds it to the layout layoutId,
		// skipping entries by the rules below. A row's listener is onClickListener[loop], the
		// entry's position in the full array, so skipped rows do not shift indexes. For example,
		// if entry 0 is skipped, entry 1 still gets listener 1. Each array must stay aligned by
		// position with its listener array, and the listener array must be at least as long as the
		// highest shown index.
		final ViewGroup layout = (ViewGroup) rootView.findViewById(layoutId);
		final String[] menuList = getResources().getStringArray(resId);
		final String language = getString(R.string.settings_language);
		final String previewMode = getString(R.string.settings_preview_mode);

		// Only the lower list is cleared first, because it is built once in onCreateView and again
		// for admins. For every other layout, new rows are appended after whatever rows it already
		// holds.
		if (layoutId == R.id.setting_top_lower_list_layout) {
		    layout.removeAllViews();
        }

		for (int loop = 0; loop < menuList.length; loop++) {
			String title = menuList[loop];

            // These three checks use array positions and apply only to the lower list. Entry 0
            // needs the tenant id to equal one fixed id and a non-empty stored touch web view URL.
            // Otherwise the row is skipped and listener 0 is never attached.
            if (layoutId == R.id.setting_top_lower_list_layout && loop == 0){
                //ガンダムTouchメニュのSettings設定済かチェック
                boolean settingsFlg = com.brinoren.sfs.libtenant.Property.getTenantId().equals("gundam") && !Preference.getPrefGfcTouchWebviewUrl().isEmpty() && !Preference.getPrefGfcTouchWebviewUrl().equals("");

                if(!settingsFlg){
                    continue;
                }
            }
            // Entry 1 follows the same rule as entry 0, but checks the stored game takeover URL
            // instead.
            if (layoutId == R.id.setting_top_lower_list_layout && loop == 1){
                //GAME TAKEOVERメニュがSettings設定済かチェック
                boolean takeoverFlg = com.brinoren.sfs.libtenant.Property.getTenantId().equals("gundam") && !Preference.getPrefGfcGameTakeoverUrl().isEmpty() && !Preference.getPrefGfcGameTakeoverUrl().equals("");

                if(!takeoverFlg){
                    continue;
                }
            }
            // Entry 2, the account link row, is dropped when the integer resource NO_BNID is 1.
            if (layoutId == R.id.setting_top_lower_list_layout && loop == 2) { // bnidlink
                if (getResources().getInteger(R.integer.NO_BNID) == 1) { // bnid無い場合
                    continue;
                }
            }

			// From here on, rows are matched by their localized title text, not by position, so
			// these checks work in any array that contains the title. The language row needs the
			// language setting to equal exactly 1.
			if (language.equals(title) && Preference.getLanguageSettingEnabled() != 1) { // 言語選択
				continue;
			}

			// The preview row needs isAdminFlg. On the first build it is false, so the row appears
			// only after getSubscriptionStatus rebuilds the lower list for an admin.
			if (previewMode.equals(title) && !isAdminFlg){ // プレビューモード
			    continue;
            }

			// The personal info row is shown only when the CPI preference is on.
			if (title.equals(getString(R.string.mypage_name_personal_info)) && !Preference.getPrefCpi()) { // 個人情報設定
				continue;
			}

			// The download settings row is dropped entirely when video download is disabled.
			if (title.equals(getString(R.string.setting_vod_download_title)) && !com.brinoren.sfs.common.core.renewal.Preference.getVodDownloadEnabled()) { // ダウンロード設定
				continue;
			}

			final View iv = mInflater.inflate(R.layout.list_row_module_setting_list_item, null);

			// The download row is kept in VodDownloadListItemView so getSubscriptionStatus can
			// reveal it later. It starts hidden while memberStatusLevel is 0, which is its value
			// before any response.
			if (title.equals(getString(R.string.setting_vod_download_title)) && com.brinoren.sfs.common.core.renewal.Preference.getVodDownloadEnabled()) { // ダウンロード設定
				if (memberStatusLevel == 0) {
					iv.setVisibility(View.GONE);
				}
				VodDownloadListItemView = iv;
			}

			// The licenses row is shown only when video download is enabled.
			if (title.equals(getString(R.string.setting_licenses)) && !com.brinoren.sfs.common.core.renewal.Preference.getVodDownloadEnabled()) {
				continue;
			}

            title.equals(getString(R.string.setting_top_resign));


			((TextView) iv.findViewById(R.id.setting_top_item_text)).setText(title);
			// Uses the original array index, which keeps each title paired with its listener even
			// after earlier rows were skipped.
			iv.setOnClickListener(onClickListener[loop]);

			layout.addView(iv);
		}
	}

    /**
     * Four listeners that pair with setting_top_upper_menu_list: history, purchase information,
     * personal info and block list. They are used when the sub-level is 1, and also when the
     * sub-level is 0 and the plan is neither changing nor changeable or no plan data exists.
     */
    private OnClickListener[] upperMenuClickListener = {
            new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // マイコンテンツ履歴
					((GlobalNaviActivity) getActivity()).startMyFragment(MemberHistoryFragment.createInstance());
                }
            },
            new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 購入情報(有料コンテンツ購入・サブスクリプション)
					((GlobalNaviActivity) getActivity()).startMyFragment(SettingPurchaseHistoryFragment.createInstance());
                }
            },
            new OnClickListener() {
                // Personal info does not navigate directly; getCpiMemberStatus first asks the
                // server for the registration status, which selects the URL.
                @Override
                public void onClick(View v) {
                    // 個人情報
					getCpiMemberStatus();
                }
            },
            new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ブロックリスト登録・解除
					((GlobalNaviActivity) getActivity()).startMyFragment(SettingBlockListFragment.createInstance());
                }
            }

    };

    /**
     * Five listeners that put a purchase-restore action in front of the four entries of
     * upperMenuClickListener.
     */
    private OnClickListener[] upperMenuClickListenerMulti = {
        new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 購入情報復元
                showProgressDialog(ResourceHelper.getString(getContext(), R.string.iab_check_subscription_progress));
                // The dialog is hidden on both the completed and failed callbacks. Only the
                // completed path calls restoreOnSuccess, which reselects the bottom tabs.
                AnnualRestoreHelper helper = new AnnualRestoreHelper();
                helper.restoreSubscription(getContext(), new AnnualRestoreListener() {
                    @Override
                    public void restoreOnCompleted() {
                        hideProgressDialog();
                        restoreOnSuccess();
                    }
                    @Override
                    public void restoreOnFailed() {
                        hideProgressDialog();
                    }
                });
            }
        },
        new OnClickListener() {
            @Override
            public void onClick(View v) {
                // マイコンテンツ履歴
				((GlobalNaviActivity) getActivity()).startMyFragment(MemberHistoryFragment.createInstance());
            }
        },
        new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 購入情報(有料コンテンツ購入・サブスクリプション)
				((GlobalNaviActivity) getActivity()).startMyFragment(SettingPurchaseHistoryFragment.createInstance());
            }
        },
        new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 個人情報
				getCpiMemberStatus();
            }
        },
        new OnClickListener() {
            @Override
            public void onClick(View v) {
                // ブロックリスト登録・解除
				((GlobalNaviActivity) getActivity()).startMyFragment(SettingBlockListFragment.createInstance());
            }
        }

    };

	/**
	 * Six listeners shared by the downgrading, upgrade and downgrade upper arrays, so those three
	 * arrays must keep the same positions: restore, history, plan change, purchase information,
	 * personal info and block list.
	 */
	private OnClickListener[] upperMenuClickListener_annual = {
            new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 購入情報復元
                    showProgressDialog(ResourceHelper.getString(getContext(), R.string.iab_check_subscription_progress));
                    AnnualRestoreHelper helper = new AnnualRestoreHelper();
                    helper.restoreSubscription(getContext(), new AnnualRestoreListener() {
                        @Override
                        public void restoreOnCompleted() {
                            hideProgressDialog();
                            restoreOnSuccess();
                        }
                        @Override
                        public void restoreOnFailed() {
                            hideProgressDialog();
                        }
                    });
                }
            },
            new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // マイコンテンツ履歴
                    ((GlobalNaviActivity) getActivity()).startMyFragment(MemberHistoryFragment.createInstance());
                }
            },
            new OnClickListener() {
				// 変更 プラン切り替えページへ（サブスクリプションフロー）遷移
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // Opens the subscription flow with member status 1. startActivityForResult is
                    // called on the host activity with request code 0, so the result goes to the
                    // activity, not to this fragment.
                    int memberStatus = 1;
                    intent = SubscriptionFlowActivity.createIntent((GlobalNaviActivity) getActivity(), memberStatus);
                    ((GlobalNaviActivity) getActivity()).startActivityForResult(intent, 0);
                }
            },
            new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 購入情報(有料コンテンツ購入・サブスクリプション)
                    ((GlobalNaviActivity) getActivity()).startMyFragment(SettingPurchaseHistoryFragment.createInstance());
                }
            },
            new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 個人情報
                    getCpiMemberStatus();
                }
            },
            new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ブロックリスト登録・解除
					((GlobalNaviActivity) getActivity()).startMyFragment(SettingBlockListFragment.createInstance());
                }
            }

	};

	/**
	 * Single listener for the middle menu, which is shown to non-members. It copies product ids
	 * from the cached plan status into Property, then opens the purchase induce screen.
	 */
	private OnClickListener[] middleMenuClickListener = {
			new OnClickListener() {
				@Override
				public void onClick(View v) {
					Timber.d("do resore");
                    int spid_len;
                    if (subscriptionStatusNewResponseBean != null){
                        // With two available products, product 0 becomes the subscription id and
                        // product 1 the yearly id. With one product, only the subscription id is
                        // set. With three or more, only product 0 is used, because the yearly id
                        // needs exactly two. With no cached response, neither id changes.
                        spid_len = subscriptionStatusNewResponseBean.getData().getAvailable_products().length;
                        if(spid_len > 0){
                            Property.setSubscriptionId(subscriptionStatusNewResponseBean.getData().getAvailable_products()[0].getProduct_id());
                        }
                        if(spid_len == 2){
                            Property.setSubscriptionIdOfYear(subscriptionStatusNewResponseBean.getData().getAvailable_products()[1].getProduct_id());
                        }
                    }
                    // 商品選択画面に遷移
                    InappbillingInduceFragment fragment = InappbillingInduceFragment.createInstance("default");
                    ((GlobalNaviActivity) getActivity()).startMyFragment(fragment);
                }
			}
	};

	/**
	 * Fourteen listeners aligned by position with setting_top_lower_menu_list: touch web page,
	 * game takeover, id link, model change, push, download, inquiry, Q&A, terms, privacy, law,
	 * language, preview and licenses.
	 */
	private OnClickListener[] lowerMenuClickListener = {
            new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // FsTouchWebView
                    String tenantId;
                    String sessionKey;
                    String tVal;
                    String hVal;
                    //テナントIDと端末ＩＤをPreferenceから取得
                    tenantId = com.brinoren.sfs.libtenant.Property.getTenantId();
                    // The session key is the stored cookie value. It goes both into the hash input
                    // and, unchanged, into the URL.
                    sessionKey = com.brinoren.sfs.libapi.core.Preference.getCookieValue();
                    //現在日時の取得
                    long timeInMillis = System.currentTimeMillis();
                    // t is the current epoch time in milliseconds, written as a plain decimal
                    // string.
                    tVal = String.format("%s",timeInMillis);
                    //tenantIDに紐づく認証値をFW保持のマップ変数から取得
                    String webkey = com.brinoren.sfs.libapi.core.Property.getFsTouchWebkey();
                    // ハッシュ値生成処理
                    MessageDigest messageDigest = null;
                    try {
                        messageDigest = MessageDigest.getInstance("SHA-1");
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }

                    // The hash input joins tenant id, session key, t and webkey with '|' in that
                    // order. For example, values "a", "b", "7" and "k" give "a|b|7|k". The webkey
                    // enters only the hash and never the URL. The string is turned into bytes with
                    // the platform default charset before SHA-1.
                    String tmpString = String.format("%s|%s|%s|%s", tenantId, sessionKey, tVal, webkey);
                    // The SHA-1 digest bytes are turned into the h parameter by
                    // StringUtil.toEncryptedString.
                    hVal = StringUtil.toEncryptedString(messageDigest.digest(tmpString.getBytes()));

                    String url = Preference.getPrefGfcTouchWebviewUrl();
                    // Appends "?tenant_id=…&sessionkey=…&t=…&h=…" to the stored base URL as is, so
                    // the stored URL is expected to carry no query string of its own.
                    String url2 = String.format("%s?tenant_id=%s&sessionkey=%s&t=%s&h=%s", url, tenantId, sessionKey, tVal, hVal);
                    Uri uri = Uri.parse(url2);
                    // 外部ブラウザ利用
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // ACTION_VIEW with an http URI opens the page outside the app, in whatever
                    // browser handles it.
                    startActivity(intent);
                }
            },
            new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // GAME TAKEOVER
                    String tenantId;
                    String sessionKey;
                    String tVal;
                    String hVal;
                    //テナントIDと端末ＩＤをPreferenceから取得
                    tenantId = com.brinoren.sfs.libtenant.Property.getTenantId();
                    sessionKey = com.brinoren.sfs.libapi.core.Preference.getCookieValue();
                    //現在日時の取得
                    long timeInMillis = System.currentTimeMillis();
                    tVal = String.format("%s",timeInMillis);
                    //tenantIDに紐づく認証値をFW保持のマップ変数から取得
                    String webkey = com.brinoren.sfs.libapi.core.Property.getGameTakeoverWebkey();
                    // ハッシュ値生成処理
                    MessageDigest messageDigest = null;
                    try {
                        messageDigest = MessageDigest.getInstance("SHA-1");
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }

                    String tmpString = String.format("%s|%s|%s|%s", tenantId, sessionKey, tVal, webkey);
                    hVal = StringUtil.toEncryptedString(messageDigest.digest(tmpString.getBytes()));

                    String url = Preference.getPrefGfcGameTakeoverUrl();
                    String url2 = String.format("%s?tenant_id=%s&sessionkey=%s&t=%s&h=%s", url, tenantId, sessionKey, tVal, hVal);
                    Uri uri = Uri.parse(url2);
                    // 外部ブラウザ利用
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            },
            new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The external id link wins when both flags are set. When neither is set, the
                    // tap does nothing. For the BNID link, the SDK level chooses between a
                    // separate activity below Lollipop and a fragment in the host from Lollipop
                    // on.
                    if (Property.isShowExternalID()) {
                        Intent intent = new Intent(getActivity().getApplicationContext(), ExternalIdLinkActivity.class);
                        startActivity(intent);
                    } else if (Property.isShowBNID()) {
						// LollipopからBNID連携へ飛ぶようにする
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
							Intent intent = new Intent(getActivity().getApplicationContext(), BnidLinkActivity.class);
							startActivity(intent);
						} else {
							((GlobalNaviActivity) getActivity()).startMyFragment(BnidLinkFragment.createInstance());
						}

					}
                }
            },
            new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //プラン変更化対応+DL端末変更
                    ((GlobalNaviActivity)getActivity()).startMyFragment(SettingModelChangeFragment.createInstance());

                }
            },
            new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Push通知の設定
					if (!NotificationChannelManager.getInstance(getActivity()).areNotificationsEnabled()) {
						showError(getString(R.string.dialog_error_title), getString(R.string.enable_push_notifications), null);
					} else {
						((GlobalNaviActivity) getActivity()).startMyFragment(SettingPushFragment.createInstance());
					}
                }
            },
            new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 動画ダウンロード設定
                    if (VodDownloadUtil.sdkCheckAndShowDialog(getContext())) {
                        ((GlobalNaviActivity) getActivity()).startMyFragment(SettingVodDownloadTopFragment.createInstance());
                    }
                }
            },
			new OnClickListener() {
				@Override
				public void onClick(View v) {
					// お問い合わせ
					Timber.d("Webinquiry: " + Property.getWebinquiryUrl());
					// A null or empty web inquiry URL falls back to the in-app contact form; any
					// other value opens WebinquiryActivity.
					if (Property.getWebinquiryUrl() == null || Property.getWebinquiryUrl().equals("")) {
						((GlobalNaviActivity) getActivity()).startMyFragment(SettingContactInputFragment.createInstance());
					}
					else {
						Intent intent = new Intent(getActivity().getBaseContext(), WebinquiryActivity.class);
						startActivity(intent);
					}
				}
			},
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Q&A
                            requestFlexHtmlActivity(FlexHtmlModuleId.QA, getString(R.string.qa_title));
                            ((GlobalNaviActivity) getActivity()).sendAnalytics("サポート/Q&A");
                        }
                    },
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ご利用規約
                            requestFlexHtmlActivity(FlexHtmlModuleId.TERM, getString(R.string.terms_title));
                            ((GlobalNaviActivity) getActivity()).sendAnalytics("ご利用規約");
                        }
                    },
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 個人情報保護方針
                            requestFlexHtmlActivity(FlexHtmlModuleId.PRIVACY, getString(R.string.privacy_title));
                            ((GlobalNaviActivity) getActivity()).sendAnalytics("個人情報保護方針");
                        }
                    },
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 特定商取引法に基づく表記
                            requestFlexHtmlActivity(FlexHtmlModuleId.LAW, getString(R.string.law_title));
                            ((GlobalNaviActivity) getActivity()).sendAnalytics("特定商取引法に基づく表示");
                        }
                    },
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 言語設定
							((GlobalNaviActivity) getActivity()).startMyFragment(SelectLanguageFragment.createInstance());
                        }
                    },
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // プレビュー画面
                            Intent intent = new Intent(getActivity().getApplicationContext(), SettingPreviewActivity.class);
                            startActivity(intent);
                        }
                    },
					new OnClickListener() {
						@Override
						public void onClick(View v) {
							// The licenses page uses a title and URL taken from string resources,
							// with no server request.
							String title = getString(R.string.setting_licenses);
							String url = getString(R.string.setting_licenses_html);
							((GlobalNaviActivity) getActivity()).startMyFragment(FlexHtmlFragment.createInstance(title, url));
						}
					}
			};

	/**
	 * Single listener for the bottom section: it opens the resign URL from string resources with
	 * ACTION_VIEW.
	 */
	private OnClickListener[] bottomLowerMenuClickListener = {
            new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 退会
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(getString(R.string.setting_top_resign_url)));// リンク先のURLをセット
                    startActivity(intent);  //Webページへ移動
                }
            }
	};


	/**
	 * Runs after a successful restore. It finds the ETC item and then the HOME item in the host's
	 * bottom navigation by comparing item ids with the TASK values, and passes each one to
	 * onNavigationItemSelected. HOME is selected last, so it is the tab left on screen. A missing
	 * item is skipped.
	 */
	private void restoreOnSuccess() {
		GlobalNaviActivity globalNaviActivity = (GlobalNaviActivity) getActivity();
		BottomNavigationView bottomNavigationView = globalNaviActivity.findViewById(R.id.navigation);

		MenuItem menuItemEtc = null;
		for (int i = 0; i < bottomNavigationView.getMenu().size(); i++) {
			if (bottomNavigationView.getMenu().getItem(i).getItemId() == TenantApplication.TASK.ETC.getValue()) {
				menuItemEtc = bottomNavigationView.getMenu().getItem(i);
				break;
			}
		}
		if (menuItemEtc != null) {
			globalNaviActivity.onNavigationItemSelected(menuItemEtc);
		}

		//最後にホーム画面へ遷移
		MenuItem menuItemHome = null;
		for (int i = 0; i < bottomNavigationView.getMenu().size(); i++) {
			if (bottomNavigationView.getMenu().getItem(i).getItemId() == TenantApplication.TASK.HOME.getValue()) {
				menuItemHome = bottomNavigationView.getMenu().getItem(i);
				break;
			}
		}
		if (menuItemHome != null) {
			globalNaviActivity.onNavigationItemSelected(menuItemHome);
		}
	}

	/**
	 * Asks the server for the page URL of the given module id. On a response, it opens a
	 * FlexHtmlFragment only when data is present, the URL is not blank, and the fragment is still
	 * attached. The exception and maintenance callbacks only log, so nothing is shown to the user.
	 */
	private void requestFlexHtmlActivity(final FlexHtmlModuleId flexHtmlModuleId, final String title) {
		RequestHelper.loadFlexHtmlUrl(flexHtmlModuleId, new FlexHtmlUrlTaskListener() {
			@Override
			public void flexHtmlUrlOnResponse(FlexHtmlUrlResponseBean flexHtmlUrlResponseBean) {
				Timber.d("flexHtmlUrlOnResponse");

				final String url;
				if (null != flexHtmlUrlResponseBean.getData()) {
					url = flexHtmlUrlResponseBean.getData().getUrl();

					Timber.d("flexHtmlUrlOnResponse: url='%s'", url);

					if (null != url && !url.trim().isEmpty() && null != getActivity()) {

						((GlobalNaviActivity) getActivity()).startMyFragment(FlexHtmlFragment.createInstance(title,url));

					}
				}
			}
			@Override
			public void flexHtmlUrlOnException(Exception e) {
				Timber.d("flexHtmlUrlOnException");
				Timber.e(e, "flexHtmlUrlOnException");
			}

			@Override
			public void flexHtmlUrlOnMantenance(BaseResponseBean responseBean) {
				Timber.d("flexHtmlUrlOnMantenance");
			}
		});
	}

	public void getSubscriptionStatus() {
		Timber.d("getSubscriptionStatus");

		// Shows the progress dialog again even if retrieveSubscriptionStatus already showed it.
		// All three callbacks below hide it.
		showProgressDialog(ResourceHelper.getString(getContext(), R.string.iab_check_subscription_progress));
		RequestHelper.checkSubscriptionStatusInAppRequestBean(getContext(), new SubscriptionStatusInAppTaskListener() {
			@Override
			public void subscriptionStatusInAppOnResponse(SubscriptionStatusInAppResponseBean responseBean) {
				//キャッシュ
				subsriptionStatusInAppResponseBean = responseBean;
				hideProgressDialog();
				Timber.d("subscriptionStatusInAppOnResponse: %s", (null != responseBean.getData() && null != responseBean.getData().getMbtc()));

				// Both levels are reset to 0 first, so a response without data or without mbtc
				// takes the non-member (middle menu) path.
				memberStatusLevel = 0;
				memberStatusSub = 0;
				if (null != responseBean.getData() && null != responseBean.getData().getMbtc()) {
					memberStatusLevel = responseBean.getData().getMbtc();
					memberStatusSub = responseBean.getData().getMbtc_sub();

					Timber.d("subscriptionStatusInAppOnResponse: %s", responseBean.getData().getMbtc());
				}

				//GAアナリティクス 会員ステータスのセット
				if (null != responseBean.getData()) {
					((GlobalNaviActivity)getActivity()).sendAnalytics(null, memberStatusLevel, responseBean.getData()
							.getMbtc_membership_number(), responseBean.getData().getMbtc_membership_days(), responseBean.getData().getMbtc_membership_months(), responseBean.getData().getMbtc_admission_date_yyyymm(), responseBean.getData().getMbtc_admission_date_yyyymmdd());
				}

				//MBTCサブスクリプション状態により設定項目を変更
				if(memberStatusLevel == 1){
                    // For level 1, the upper menu depends on the sub-level. Sub 1 uses the
                    // standard list. Sub 0 with no plan data uses the standard list. Sub 0 with a
                    // changing plan uses the downgrading list. Sub 0 that is neither changing nor
                    // changeable uses the standard list. Sub 0 that is changeable uses the upgrade
                    // list if upgradable, otherwise the downgrade list. Any other sub value builds
                    // no upper menu.
                    if (memberStatusSub == 1) {
                        //上位メニュ項目を段階によって更新
                        settingMenuListItem(R.id.setting_top_upper_list_layout, R.array.setting_top_upper_menu_list, upperMenuClickListener);
                        //サブスク会員項目を表示
                        ((LinearLayout) rootView.findViewById(R.id.setting_top_upper_block_layout)).setVisibility(View.VISIBLE);
                    }
                    if (memberStatusSub == 0) {
                        // This is null when the plan-status request failed or hit maintenance. In
                        // that case the standard list and listeners are used.
                        if (subscriptionStatusNewResponseBean != null) {
                            //サブスクデータの持つ過渡期フラグによって上位メニュを操作
                            if (subscriptionStatusNewResponseBean.isChangingSubscription()) {
                                //過渡期フラグTrueの場合のmenu
                                settingMenuListItem(R.id.setting_top_upper_list_layout, R.array.setting_top_upper_menu_list_downgrading, upperMenuClickListener_annual);

                                //サブスク会員項目を表示
                                ((LinearLayout) rootView.findViewById(R.id.setting_top_upper_block_layout)).setVisibility(View.VISIBLE);
                            } else if (!subscriptionStatusNewResponseBean.isChangingSubscription() && !subscriptionStatusNewResponseBean.isChangeableSubscription()) {
                                //上位メニュ項目を段階によって更新
                                settingMenuListItem(R.id.setting_top_upper_list_layout, R.array.setting_top_upper_menu_list, upperMenuClickListener);

                                //サブスク会員項目を表示
                                ((LinearLayout) rootView.findViewById(R.id.setting_top_upper_block_layout)).setVisibility(View.VISIBLE);
                            } else if (subscriptionStatusNewResponseBean.isChangeableSubscription()) {
                                //現在の購買プランが変更可能かどうかを判断
                                if (subscriptionStatusNewResponseBean.isUpgradableSubscription()) {
                                    //アップグレード可能なupperMenu
                                    settingMenuListItem(R.id.setting_top_upper_list_layout, R.array.setting_top_upper_menu_list_upgrade, upperMenuClickListener_annual);

                                    //サブスク会員項目を表示
                                    ((LinearLayout) rootView.findViewById(R.id.setting_top_upper_block_layout)).setVisibility(View.VISIBLE);

                                } else {
                                    //ダウングレードなupperMenu
                                    settingMenuListItem(R.id.setting_top_upper_list_layout, R.array.setting_top_upper_menu_list_downgrade, upperMenuClickListener_annual);

                                    //サブスク会員項目を表示
                                    ((LinearLayout) rootView.findViewById(R.id.setting_top_upper_block_layout)).setVisibility(View.VISIBLE);

                                }
                            }
                        } else {
							//予期せぬエラーへの対応
                            //上位メニュ項目を段階によって更新
                            settingMenuListItem(R.id.setting_top_upper_list_layout, R.array.setting_top_upper_menu_list, upperMenuClickListener);

                            //サブスク会員項目を表示
                            ((LinearLayout) rootView.findViewById(R.id.setting_top_upper_block_layout)).setVisibility(View.VISIBLE);
                        }
                    }



					// ビューを表示
					if (VodDownloadListItemView != null && VodDownloadListItemView.getVisibility() != View.VISIBLE) {
						// Level-1 members get the download row that settingMenuListItem hid while
						// the level was still 0.
						VodDownloadListItemView.setVisibility(View.VISIBLE);
					}

				} else {
					//中位
					settingMenuListItem(R.id.setting_top_middle_list_layout, R.array.setting_top_middle_menu_list, middleMenuClickListener);
					((LinearLayout) rootView.findViewById(R.id.setting_top_middle_block_layout)).setVisibility(View.VISIBLE);
				}

				// Admin means admin_flg equals 1 (Integer.compare returns 0 only on equality). For
				// admins, the lower list is cleared and rebuilt so the preview row now passes;
				// non-admins keep the list built in onCreateView.
				isAdminFlg = (null != responseBean.getData() && Integer.compare(responseBean.getData().getAdmin_flg(), 1) == 0);
				if(isAdminFlg){
					settingMenuListItem(R.id.setting_top_lower_list_layout, R.array.setting_top_lower_menu_list, lowerMenuClickListener);
				}

			}
			@Override
			public void subscriptionStatusInAppOnException(Exception e) {
				// On failure, only the dialog is hidden. Neither the upper nor the middle block is
				// shown, and the admin flag keeps its previous value.
				hideProgressDialog();
				Timber.e(e, "subscriptionStatusInAppOnException");
			}

			@Override
			public void subscriptionStatusInAppOnMentenance(BaseResponseBean responseBean) {
				hideProgressDialog();
				Timber.d("subscriptionStatusInAppOnMentenance");
			}
		},null);
	}

	/**
	 * Sends a request with no fields set. showPersonalInfo runs only when the response, its data
	 * and the register status are all non-null. The exception and maintenance callbacks do
	 * nothing, so the tap then has no visible effect.
	 */
	private void getCpiMemberStatus() {
		final GetCpiMemberStatusRequestBean requestBean = new GetCpiMemberStatusRequestBean();
		GetCpiMemberStatusTask task = new GetCpiMemberStatusTask();
		task.set_listener(new GetCpiMemberStatusTaskListener() {
			@Override
			public void GetCpiMemberStatusResponse(GetCpiMemberStatusResponseBean responseBean) {
				if (null != responseBean && null != responseBean.getData() && null != responseBean.getData().getCpi_register_status()) {
					showPersonalInfo(responseBean.getData().getCpi_personal_code(), responseBean.getData().getCpi_register_status());
				}
			}
			@Override
			public void GetCpiMemberStatusException(Exception e) {
			}
			@Override
			public void GetCpiMemberStatusMaintenance(BaseResponseBean baseResponseBean) {
			}
		});
		task.execute(requestBean);
	}

	/**
	 * 個人情報
	 */
	private void showPersonalInfo(String pCode, int registerStatus) {

		// A register status of 1 selects the email validation URL; any other value selects the
		// standard personal info URL. If the chosen URL is empty, nothing opens.
		String url = "";

		if(registerStatus == 1){
			url = Preference.getPrefCpiUrlEmailValidation();
		}else{
			url = Preference.getPrefCpiUrl();
		}

		if (url.length() >  0) {
			Intent intent = new Intent(getActivity().getApplicationContext(), PersonalinfoActivity.class);
			// QueryStringを付与する場合はパラメータurlにString型で大枠のURL
			// を入れると、その分のQueryStringパラメータが削られてしまう
			// 自動付与されたQueryStringに自身のQueryStringが追加される形に直す
			String value = url + "?p=" + pCode;
			// The value goes in the "scheme_query" extra, not as the activity's URL. For example,
			// URL "U" and code "42" give "U?p=42".
			intent.putExtra("scheme_query", value);
			startActivity(intent);
		}
	}

	/**
	 * The download row from the latest settingMenuListItem pass that included it. It is null until
	 * then, and it is shared between the row builder and the status callback that reveals it.
	 */
	private View VodDownloadListItemView = null;
}

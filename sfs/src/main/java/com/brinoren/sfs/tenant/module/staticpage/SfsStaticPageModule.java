/*
 * Defines the static-page module and its two extra action ids. The browser action parses the first
 * parameter as a URI and starts whatever app handles ACTION_VIEW for it. The WebView action passes
 * the URL and an optional title to WebNormalActivity as intent extras. ACTION_DEFAULT and unknown
 * ids return without doing anything, and exceptions, including wrong parameter types, are printed
 * instead of thrown.
 */
package com.brinoren.sfs.tenant.module.staticpage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;
import com.brinoren.sfs.tenant.module.staticpage.activity.WebNormalActivity;

//##################################################################################
//
// 静的ページ Webモジュールクラス
//
// ##################################################################################
//

/**
 * 静的ページ Webモジュールクラス.
 */
public class SfsStaticPageModule extends SfsBaseModule {

	// ///////////////////////////////////////////////////
	// ■■■ 独自アクション ■■■
	// ///////////////////////////////////////////////////
	/**
	 * ブラウザでURLを開く
	 */
	public static int ACTION_OPEN_URL_BROWSER = ACTION_DEFAULT + 1;
	/**
	 * WebViewでURLを開く
	 */
	public static int ACTION_OPEN_URL_WEBVIEW = ACTION_DEFAULT + 2;

	// ///////////////////////////////////////////////////
	// コンストラクタ
	// ///////////////////////////////////////////////////
	/**
	 * コンストラクタ
	 *
	 */
	public SfsStaticPageModule() {
		try {

			// moduleSignature idをセット
			signature = SfsModuleSignature.StaticPage;

			setTitle();

			//モジュールアイコンイメージをセット
			iconOffImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_staticpage_off);
			iconOnImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_staticpage_on);
			// The selector resource lets the icon change with its state, in addition to the
			// separate on and off drawables.
			iconSelectorResourceId = R.drawable.selector_icon_module_staticpage;

			// サイドメニューの表示ON
			setIsShowMenu(true);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setTitle() {
		title = ResourceHelper.getString(context, R.string.module_name_staticpage);
	}
	// ///////////////////////////////////////////////////
	// モジュールアクション
	// ///////////////////////////////////////////////////
	/**
	 * モジュールアクション「URLを開く」
	 * <ul>
	 * <li>ブラウザまたはWebViewで静的ページURLを開く
	 * <li>パラメータ1 静的ページURL (String)
	 * <li>パラメータ2 タイトル (String : WebViewの場合のみ)
	 * </ul>
	 */
	@Override
	public void startAction(Context context, int actionId, Object... params) {
		try {
			if (actionId == ACTION_DEFAULT) {
				return;
			}
			else if (actionId == ACTION_OPEN_URL_BROWSER) {
				Uri openUri = null;
				if (params != null && params.length > 0) {
					try {
						// A first parameter that is not a String throws ClassCastException here.
						// That is caught locally, openUri stays null, and no activity is started.
						openUri = Uri.parse(((String)params[0]));
					}
					catch (Exception ex) { ex.printStackTrace(); }
				}
				if (openUri != null) {
					Intent action = new Intent(Intent.ACTION_VIEW ,openUri);
					context.startActivity(action);
				}
			}
			else if (actionId == ACTION_OPEN_URL_WEBVIEW) {
				if (params != null && params.length > 0) {
					String openUri = (String)params[0];
					String title = "";
					if (params.length > 1) {
						title = (String)params[1];
					}
					// With no parameters nothing is started. The extras keys are the ones
					// WebNormalActivity reads in its onCreate.
					Intent intent = new Intent(context, WebNormalActivity.class);
					intent.putExtra(WebNormalActivity.INTENT_EXTRA_KEY_URI, openUri);
					intent.putExtra(WebNormalActivity.INTENT_EXTRA_KEY_TITLE, title);
					context.startActivity(intent);
				}
			}
			else {
				return;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

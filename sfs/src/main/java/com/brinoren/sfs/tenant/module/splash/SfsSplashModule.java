/*
 * Defines the startup-screen module. The constructor sets its signature, takes its title from a
 * string resource, gives it transparent icons and hides it from the side menu. Its action does
 * nothing for any action id. Exceptions during setup are printed and not rethrown.
 */
package com.brinoren.sfs.tenant.module.splash;

import android.content.Context;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;

//##################################################################################
//
// 起動画面モジュールクラス
//
// ##################################################################################
//

/**
 * 起動画面モジュールクラス.
 */
public class SfsSplashModule extends SfsBaseModule {

	// ///////////////////////////////////////////////////
	// コンストラクタ
	// ///////////////////////////////////////////////////
	/**
	 * コンストラクタ
	 *
	 */
	public SfsSplashModule() {
		try {
			// moduleSignature idをセット
			signature = SfsModuleSignature.Splash;

			// Title and icons are read through the inherited context. If any of these reads
			// throws, the catch below skips the remaining steps, including hiding the module from
			// the menu.
			setTitle();

			iconOffImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_transparent_off);
			iconOnImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_transparent_on);
			// サイドメニューの表示OFF
			setIsShowMenu(false);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setTitle() {
		title = ResourceHelper.getString(context, R.string.module_name_splash);
	}

	// /////////////////////////////////////////////////////////////////////////////
	// ////// モジュールアクション
	// /////////////////////////////////////////////////////////////////////////////
	/**
	 * モジュールアクション（処理なし）
	 */
	@Override
	public void startAction(Context context, int actionId) {
		try {

			if (actionId == ACTION_DEFAULT) {
				// 起動画面では何もしない
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

/*
 * Hides an activity's navigation bar, choosing the system UI flags by OS version. Android 4.4 and
 * later use sticky immersive mode together with hiding and layout flags. Versions 4.1 to 4.3 hide
 * the bar from the layout and dim it. 4.0.3 only dims it, and older versions are left alone. It
 * returns early when the bar is absent or the root view is null.
 */
package com.brinoren.sfs.tenant.common.helper;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.View;

/**
 * ナビゲーションバーのヘルパー
 */
public class NavigationBarHelper extends SystemUiBaseHelper {

	/**
	 * コンストラクタ
	 * @param activity 対象の画面Activity
	 */
	public NavigationBarHelper(Activity activity) {
		super(activity);
	}

	/**
	 * 非表示にします(OS_VERが15未満は処理なし)
	 */
	public void hide() {
		try {
			// ナビゲーションバーが存在しない場合は処理終了
			if (!getHasNavigationBar() || getRootViewGroup() == null) {
				Log.d(NavigationBarHelper.this.getClass().getSimpleName(), "No Exist NavigationBar");
				return;
			}

			// Sticky immersive mode lets a swipe show the bar for a moment, after which it hides
			// again.
			if (getOsVersionCode() >= Build.VERSION_CODES.KITKAT) {
				// Android OS 4.4 以上
				getRootViewGroup().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
				Log.d(NavigationBarHelper.this.getClass().getSimpleName(), "Android OS 4.4 or hier");
			}
			else if (getOsVersionCode() >= Build.VERSION_CODES.JELLY_BEAN) {
				// Android OS 4.1 ～ 4.3
				getRootViewGroup().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE);
				Log.d(NavigationBarHelper.this.getClass().getSimpleName(), "Android OS 4.1 - 4.3");
			}
			else if (getOsVersionCode() >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
				// Android OS 4.0.3
				getRootViewGroup().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
				Log.d(NavigationBarHelper.this.getClass().getSimpleName(), "Android OS 4.0.3");
			}
			else {
				// Android OS 4.0.3 未満
				return;
			}

		} catch (Exception e) {
			// Any exception is printed and swallowed, so hide never throws to its caller.
			e.printStackTrace();
		}
	}

}

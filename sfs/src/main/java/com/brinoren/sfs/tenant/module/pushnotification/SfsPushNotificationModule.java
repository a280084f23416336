/*
 * Describes the push-notification module and wraps GCM registration in static helpers. The
 * constructor fills in the signature, the title and the transparent on/off icons, and keeps the
 * module out of the menu. The three static methods are synchronized on the class, so registration
 * and checking calls run one at a time. Each one creates a fresh GcmRegistManager for the given
 * activity, delegates to it, and swallows any exception.
 */
package com.brinoren.sfs.tenant.module.pushnotification;

import android.app.Activity;
import android.content.Context;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;
import com.brinoren.sfs.tenant.module.base.helper.ModuleHelper;
import com.brinoren.sfs.tenant.module.pushnotification.util.GcmRegistManager;

import timber.log.Timber;

/**
 * プッシュ通知
 */
public class SfsPushNotificationModule extends SfsBaseModule {

	public SfsPushNotificationModule() {

		try {
			this.signature = SfsModuleSignature.PushNotification;

			this.setTitle();
			this.iconOffImage = ResourceHelper.getDrawable(context,
					R.drawable.icon_module_transparent_off);
			this.iconOnImage = ResourceHelper.getDrawable(context,
					R.drawable.icon_module_transparent_on);

			setIsShowMenu(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setTitle() {
		title = ResourceHelper.getString(context, R.string.module_name_pushnotification);
	}

	@Override
	public void startAction(Context context, int actionKind) {
		try {
			// モジュールがロードされていなければ何もしない
			if (!ModuleHelper.isLoaded(SfsModuleSignature.PushNotification)) {
				Timber.e("SfsPushNotificationModule not loaded.");
				return;
			}

			// For the default kind, as for any other kind, nothing is started.
			if (actionKind == ACTION_DEFAULT) {
				return;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * GCM新規登録処理
	 * @param activity 実行アクティビティ
	 * @return 常にfalse
	 */
	public static synchronized boolean registWithCheck(Activity activity) {
		try {
			GcmRegistManager manager = new GcmRegistManager(activity);
			manager.registWithCheck(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Failures are only printed here, and the returned value is the same whether or not
		// registration succeeded.
		return false;
	}

	/**
	 * GCM新規登録処理(V2)
	 * @param activity 実行アクティビティ
	 * @return 常にfalse
	 */
	public static synchronized boolean registWithCheckV2(Activity activity) {
		try {
			GcmRegistManager manager = new GcmRegistManager(activity);
			manager.registWithCheckV2(activity);
		} catch (Exception e) {
			// Unlike registWithCheck, failures here are logged through Timber.
			Timber.e(e, "registWithCheckV2");
		}
		return false;
	}

	/**
	 * GCM確認処理
	 * @param activity 実行アクティビティ
	 */
	public static synchronized void checkAndInitialize(Activity activity) {
		try {
			GcmRegistManager manager = new GcmRegistManager(activity);
			manager.checkAndInitialize(activity);
		} catch (Exception e) {
			Timber.e(e, "checkAndInitialize");
		}
	}
}

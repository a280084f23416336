/*
 * Reads the running app's own version name and version code from the platform package manager.
 * Both methods get the application context statically from TenantApplication and query the package
 * info afresh on each call. A missing-package error propagates to the caller.
 */
package com.brinoren.sfs.tenant.app.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.brinoren.sfs.tenant.app.TenantApplication;

public class AppVersionHelper {

	public static String getAppVersionName() throws PackageManager.NameNotFoundException {
		Context c = TenantApplication.getAppContext();
		PackageManager pm = c.getPackageManager();

		try {

			// Flags 0 request only the basic package fields, which already include both version
			// values.
			PackageInfo packageInfo = pm.getPackageInfo(c.getPackageName(), 0);
			return packageInfo.versionName;

		} catch (PackageManager.NameNotFoundException e) {
			throw e;
		}
	}

	public static int getAppVersionCode() throws PackageManager.NameNotFoundException {
		Context c = TenantApplication.getAppContext();
		PackageManager pm = c.getPackageManager();

		try {

			PackageInfo packageInfo = pm.getPackageInfo(c.getPackageName(), 0);
			return packageInfo.versionCode;

		} catch (PackageManager.NameNotFoundException e) {
			throw e;
		}
	}

}

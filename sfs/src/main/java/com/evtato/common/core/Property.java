/*
 * Serves fixed settings as static getters: timeouts of 30000, a retry count of 2, log output 1,
 * and an environment that defaults to DEVELOP and changes through setEnvironment. getUserAgent
 * reads the shared context, so initialize must run before it.
 */
package com.evtato.common.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class Property extends BaseProperty {

	public enum Environment {PRODUCTION, DEVELOP};
	
	private static final int PROP_HTTP_TIME_OUT = 30000;
	private static final int PROP_HTTP_SO_TIME_OUT = 30000;
	private static final int PROP_COMM_RETRY_COUNT = 2;

	private static final int PROP_LOG_OUTPUT = 1;

	private static Environment environment = Environment.DEVELOP;
	
	private Property() {
	}
	
	public static void initialize(Context context) {
		BaseProperty.context = context;
	}
	
	public static void setEnvironment(Environment environment) {
		Property.environment = environment;
	}
	
	public static Environment getEnvironment() {
		return environment;
	}	
	
	/**
	 * For example, versionCode 12 on SDK 30 gives "bchPlayer/Android 12/(MODEL/PRODUCT/30)", with
	 * the device's model and product. If the fixed package is not installed, every field becomes
	 * {na}.
	 */
	public static String getUserAgent() {
		PackageInfo packageInfo;
		
		try {
			packageInfo = context.getPackageManager().getPackageInfo("com.evtato.bchPlayer", PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			return "bchPlayer/Android {na}/({na}/{na}/{na})";			
		}
		
		return "bchPlayer/Android {appversion}/({model}/{product}/{sdk})"
				.replace("{appversion}", String.valueOf(packageInfo.versionCode))
				.replace("{model}", android.os.Build.MODEL)
				.replace("{product}", android.os.Build.PRODUCT)
				.replace("{sdk}", String.valueOf(android.os.Build.VERSION.SDK_INT));
	}
	
	public static int getCommRetryCount() {
		return PROP_COMM_RETRY_COUNT;
	}
	
	public static int getHttpSoTimeOut() {
		return PROP_HTTP_SO_TIME_OUT;
	}
	
	public static int getHttpTimeOut() {
		return PROP_HTTP_TIME_OUT;
	}
	
	public static int getLogOutput() {
		return PROP_LOG_OUTPUT;
	}
}

/*
 * Starts New Relic with crash reporting for the given Application, then tags later reports by
 * passing a device ID as the New Relic user ID.
 */
package com.brinoren.sfs.tenant.app;

import android.app.Application;

import com.newrelic.agent.android.NewRelic;

public class Analytics {

	/**
	 * 分析サービスの初期化
	 * @param application
	 */
	public static void setUpAnalytics(Application application) {
		NewRelic.withApplicationToken("YOUR_NEW_RELIC_APP_TOKEN").withCrashReportingEnabled(true).start(application);
	}

	/**
	 * デバイスＩＤ の登録
	 * @param deveiceId
	 */
	public static void setDeveiceId(final String deveiceId) {
		NewRelic.setUserId(deveiceId);
	}
	
	
}

/*
 * Adds a short-lived cache and local persistence around the parent task's subscription-status
 * request. doInBackground rebuilds a response from cached values when a positive level was seen
 * and its expiry is still ahead. Otherwise it runs the parent request and, when the response
 * carries Mbtc, updates the cache and writes the values to Preference. Progress callbacks are
 * posted to the main thread before and after either path.
 */
package com.brinoren.sfs.tenant.module.inappbilling.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brinoren.sfs.common.core.renewal.Preference;
import com.brinoren.sfs.libapi.bean.request.SubscriptionStatusInAppRequestBean;
import com.brinoren.sfs.libapi.bean.response.SubscriptionStatusInAppResponseBean;
import com.brinoren.sfs.libapi.task.SubscriptionStatusInAppTask;

public class SubscriptionStatusInAppTaskWrapper extends SubscriptionStatusInAppTask {
	
	private static final int DEFAULT_CACHE_MEMBER_STATUS_LEVEL = -1;

	private static final boolean USE_CACHE_EXPIRY_SERVER_RESPONSE = true;

	/**
	 * Stays 0 until the first positive result, so the first call of each instance always goes to
	 * the server.
	 */
	private long cacheExpiryMillis = 0;

	/**
	 * Static and shared by all instances, while expiry and cached data belong to each instance. A
	 * cache hit therefore needs a positive shared level and this instance's own unexpired expiry
	 * time.
	 */
	private static int cacheMemberStatusLevel = DEFAULT_CACHE_MEMBER_STATUS_LEVEL;

	private SubscriptionStatusInAppResponseBean.DataAttr cachedDataAttr;

	private long defaultCacheIntervalMillis = -1;
	
	public SubscriptionStatusInAppTaskWrapper(Context context, long defaultCacheIntervalMillis) {
		this.context = context;
		this.mainHandler = new Handler(Looper.getMainLooper());
		this.defaultCacheIntervalMillis = defaultCacheIntervalMillis;
	}

	public static void removeCache() {
		// The reset to -1 fails the level > 0 test, which forces the next call of every instance
		// to the server.
		cacheMemberStatusLevel = DEFAULT_CACHE_MEMBER_STATUS_LEVEL;
	}
	
	public interface ProgressListener {
		void onCheckSubscriptionStarted();
		void onCheckSubscriptionFinished();
	}
	
	protected ProgressListener progressListener;
	
	protected Context context;
	protected Handler mainHandler;
	
	public void setProgressListener(ProgressListener progressListener) {
		this.progressListener = progressListener;
	}
	
	@Override
	protected SubscriptionStatusInAppResponseBean doInBackground(SubscriptionStatusInAppRequestBean... args) {
		long now = System.currentTimeMillis();
		
		notifyOnCheckSubscriptionStarted();
		
		SubscriptionStatusInAppResponseBean rtn;

		// Example: with a 60000 ms interval, a response with Mbtc 2 at time T sets the expiry to
		// T+60000. A call at T+30000 then returns level 2 and the cached membership fields without
		// a request, and a call at T+60000 goes to the server again.
		if (USE_CACHE_EXPIRY_SERVER_RESPONSE &&
				cacheExpiryMillis != -1L &&
				cacheExpiryMillis > now &&
				cacheMemberStatusLevel > 0) {

			// get cache if expiry time has not passed
			SubscriptionStatusInAppResponseBean.DataAttr dataAttr = new SubscriptionStatusInAppResponseBean.DataAttr();
			// Only Mbtc and the five membership fields are rebuilt. The header and other fields
			// such as expiration_date are not set on a cached response.
			dataAttr.setMbtc(cacheMemberStatusLevel);
			if (cachedDataAttr != null) {
				dataAttr.setMbtc_membership_number(cachedDataAttr.getMbtc_membership_number());
				dataAttr.setMbtc_membership_days(cachedDataAttr.getMbtc_membership_days());
				dataAttr.setMbtc_membership_months(cachedDataAttr.getMbtc_membership_months());
				dataAttr.setMbtc_admission_date_yyyymm(cachedDataAttr.getMbtc_admission_date_yyyymm());
				dataAttr.setMbtc_admission_date_yyyymmdd(cachedDataAttr.getMbtc_admission_date_yyyymmdd());
			}

			rtn = new SubscriptionStatusInAppResponseBean();
			rtn.setData(dataAttr);
		} else {
			// call task
			rtn = super.doInBackground(args);

			if (rtn != null && rtn.getData() != null && rtn.getData().getMbtc() != null) {

				// update cache
				int newMemberStatusLevel = rtn.getData().getMbtc();
				cachedDataAttr = rtn.getData();
				// A non-positive value refreshes cachedDataAttr but leaves the level and expiry
				// unchanged, so it starts no new cache period.
				if (newMemberStatusLevel > 0) {
					cacheExpiryMillis = now + defaultCacheIntervalMillis;
					cacheMemberStatusLevel = newMemberStatusLevel;
				}

				SubscriptionStatusInAppResponseBean.DataAttr data = rtn.getData();

				// 保持
				Preference.setOfflineTrackingLastMbtc(data.getMbtc());

				// The membership number is stored only when Mbtc is exactly 1 and a number is
				// present. For example, Mbtc 2 or a null number stores 0.
				if(data.getMbtc() != null && data.getMbtc() == 1 && data.getMbtc_membership_number() != null){
					Preference.setOfflineTrackingLastMembershipNumber(data.getMbtc_membership_number());
				}
				else {
					Preference.setOfflineTrackingLastMembershipNumber(0);
				}

				Preference.setOfflineTrackingLastAdmissionDay(data.getMbtc_membership_days());
				Preference.setOfflineTrackingLastAdmissionMonth(data.getMbtc_membership_months());
				Preference.setOfflineTrackingLastAdmissionYm(data.getMbtc_admission_date_yyyymm());
				Preference.setOfflineTrackingLastAdmissionYmd(data.getMbtc_admission_date_yyyymmdd());

				Preference.setVodDownloadLastAccessMemberStatus(rtn.getData().getMbtc());
				Preference.setVodDownloadMemberExpirationDate(rtn.getData().getExpiration_date());
			}
		}

		// Posted on both paths. A null result from the parent skips the cache update and is
		// returned as is.
		notifyOnCheckSubscriptionFinished();

		return rtn;
	}
	
	protected void notifyOnCheckSubscriptionStarted() {
		// Posting to the main looper runs the listener on the main thread. The listener field is
		// read when the Runnable runs, not when it is posted.
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (progressListener != null) {
					progressListener.onCheckSubscriptionStarted();
				}
			}
		});
	}
	
	protected void notifyOnCheckSubscriptionFinished() {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (progressListener != null) {
					progressListener.onCheckSubscriptionFinished();
				}
			}
		});
	}

}

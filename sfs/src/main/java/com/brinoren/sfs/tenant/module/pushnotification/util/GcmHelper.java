/*
 * Reads the push sender ID from the string resource gcm_sender_id through the application context
 * and returns it. Any exception during the lookup, or a null or zero-length value, gives the empty
 * string instead, so callers never receive null.
 */
package com.brinoren.sfs.tenant.module.pushnotification.util;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;

import timber.log.Timber;

public class GcmHelper {
	
	/**
	 * プッシュ通知利用アプリのProject IDを取得し返却する
	 * @return GCM_SENDER_ID
	 */
	public static String getGcmPushProjectId() {

        String result = "";
        String pushId = null;
        try {
            pushId = TenantApplication.getAppContext().getString(R.string.gcm_sender_id);
        } catch (Exception e) {
            Timber.e(e, e.getMessage());
            pushId = null;
        }
        if (pushId == null || pushId.length() == 0) {
            return result;
        }
        result = pushId;
        return result;
	}


}

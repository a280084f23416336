/*
 * Receives Firebase instance ID token refreshes and does nothing with the new token.
 */
package com.brinoren.sfs.tenant.module.pushnotification.service;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class FCMInstanceIDListenerService extends FirebaseInstanceIdService {

	@Override
	public void onTokenRefresh() {
	}
}

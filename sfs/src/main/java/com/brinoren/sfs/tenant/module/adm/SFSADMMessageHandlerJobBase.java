/*
 * Job-based ADM handler that mirrors the service handler. Messages are passed to ADMHelper with
 * the Context the job supplies. Registration success and error go to the same ADMHelper callbacks,
 * so either handler can complete a pending registration.
 */
package com.brinoren.sfs.tenant.module.adm;

import android.content.Context;
import android.content.Intent;

import com.amazon.device.messaging.ADMMessageHandlerJobBase;

import timber.log.Timber;

public class SFSADMMessageHandlerJobBase extends ADMMessageHandlerJobBase {

    @Override
    protected void onMessage(Context context, Intent intent) {
    	ADMHelper.receiveADMMessage(context, intent);
    }

    @Override
    protected void onRegistrationError(Context context, String errorId) {
    	Timber.e("SFSADMMessageHandlerJobBase onRegistrationError %s", errorId);
    	ADMHelper.onRegistrationError(errorId);
    }

    @Override
    protected void onRegistered(Context context, String registrationId) {
    	Timber.e("SFSADMMessageHandlerJobBase onRegistered %s", registrationId);
    	ADMHelper.onRegistered(registrationId);
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {
    	// Only logged; the server is not told that the id was dropped.
    	Timber.e("SFSADMMessageHandlerJobBase onUnregistered %s", registrationId);
    }

}

/*
 * Service-based ADM handler. It logs each callback and passes incoming messages and registration
 * results to ADMHelper, which lets registration listeners waiting in ADMRegisterManager continue.
 * Unregistration is only logged.
 */
package com.brinoren.sfs.tenant.module.adm;

import android.content.Intent;

import com.amazon.device.messaging.ADMMessageHandlerBase;

import timber.log.Timber;

public class SFSADMMessageHandler extends ADMMessageHandlerBase {

	public SFSADMMessageHandler() {
        // The class name is passed to the base constructor as the handler's name.
        super(SFSADMMessageHandler.class.getName());
    }

    @Override
    protected void onMessage(Intent intent) {
    	ADMHelper.receiveADMMessage(this, intent);
    }

    @Override
    protected void onRegistrationError(String errorId) {
    	Timber.e("SFSADMMessageHandler onRegistrationError %s", errorId);
    	ADMHelper.onRegistrationError(errorId);
    }

    @Override
    protected void onRegistered(String registrationId) {
    	Timber.e("SFSADMMessageHandler onRegistered %s", registrationId);
    	ADMHelper.onRegistered(registrationId);
    }

    @Override
    protected void onUnregistered(String registrationId) {
    	Timber.e("SFSADMMessageHandler onUnregistered %s", registrationId);
    }

}

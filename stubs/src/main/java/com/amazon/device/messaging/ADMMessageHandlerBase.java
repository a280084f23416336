/*
 * Stand-in for Amazon Device Messaging's com.amazon.device.messaging.ADMMessageHandlerBase (vendor
 * SDK, not served): the intent service an app extends to get registration results and messages
 * (sfs SFSADMMessageHandler, ttfc TTFCAdmMessageHandler). ADMMessageReceiver starts it with the
 * ADM broadcast; onHandleIntent turns that into the four callbacks.
 */
package com.amazon.device.messaging;

import android.app.IntentService;
import android.content.Intent;

@SuppressWarnings("deprecation")
public abstract class ADMMessageHandlerBase extends IntentService {

    protected ADMMessageHandlerBase(String name) {
        super(name);
    }

    protected abstract void onMessage(Intent intent);

    protected abstract void onRegistrationError(String errorId);

    protected abstract void onRegistered(String registrationId);

    protected abstract void onUnregistered(String registrationId);

    @Override
    protected final void onHandleIntent(Intent intent) {
        if (intent == null) return;
        if (ADM.ACTION_REGISTRATION.equals(intent.getAction())) {
            if (intent.hasExtra(ADM.EXTRA_ERROR)) onRegistrationError(intent.getStringExtra(ADM.EXTRA_ERROR));
            else if (intent.hasExtra(ADM.EXTRA_UNREGISTERED)) onUnregistered(intent.getStringExtra(ADM.EXTRA_UNREGISTERED));
            else onRegistered(intent.getStringExtra(ADM.EXTRA_REGISTRATION_ID));
        } else {
            onMessage(intent);
        }
    }
}

/*
 * Stand-in for Amazon Device Messaging's com.amazon.device.messaging.ADMMessageHandlerJobBase
 * (vendor SDK, not served): the job-based handler an app extends (sfs SFSADMMessageHandlerJobBase;
 * ttfc only probes for the class). ADMMessageReceiver hands each ADM broadcast to it when the app
 * registered it with registerJobServiceClass.
 */
package com.amazon.device.messaging;

import android.content.Context;
import android.content.Intent;

public abstract class ADMMessageHandlerJobBase {

    protected abstract void onMessage(Context context, Intent intent);

    protected abstract void onRegistrationError(Context context, String errorId);

    protected abstract void onRegistered(Context context, String registrationId);

    protected abstract void onUnregistered(Context context, String registrationId);

    /** Turns an ADM broadcast into the callbacks. */
    final void handle(Context context, Intent intent) {
        if (ADM.ACTION_REGISTRATION.equals(intent.getAction())) {
            if (intent.hasExtra(ADM.EXTRA_ERROR)) onRegistrationError(context, intent.getStringExtra(ADM.EXTRA_ERROR));
            else if (intent.hasExtra(ADM.EXTRA_UNREGISTERED)) onUnregistered(context, intent.getStringExtra(ADM.EXTRA_UNREGISTERED));
            else onRegistered(context, intent.getStringExtra(ADM.EXTRA_REGISTRATION_ID));
        } else {
            onMessage(context, intent);
        }
    }
}

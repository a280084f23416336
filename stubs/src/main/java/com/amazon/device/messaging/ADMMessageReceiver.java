/*
 * Stand-in for Amazon Device Messaging's com.amazon.device.messaging.ADMMessageReceiver (vendor
 * SDK, not served): the broadcast receiver an app subclasses (sfs SFSADMMessageReceiver) naming its
 * handler service. It passes each ADM broadcast (ADM.ACTION_REGISTRATION / ACTION_RECEIVE) to the
 * job handler when one is registered, else starts the handler service with it.
 */
package com.amazon.device.messaging;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ADMMessageReceiver extends BroadcastReceiver {
    private final Class<? extends ADMMessageHandlerBase> handler;
    private Class<? extends ADMMessageHandlerJobBase> jobHandler;
    private int jobId;

    public ADMMessageReceiver(Class<? extends ADMMessageHandlerBase> handler) {
        this.handler = handler;
    }

    public void registerJobServiceClass(Class<? extends ADMMessageHandlerJobBase> jobHandler, int jobId) {
        this.jobHandler = jobHandler;
        this.jobId = jobId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (jobHandler != null) {
            try {
                jobHandler.getDeclaredConstructor().newInstance().handle(context, intent);
                return;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("ADM job handler " + jobHandler.getName() + " (job " + jobId + ") can't be made", e);
            }
        }
        context.startService(new Intent(intent).setClass(context, handler));
    }
}

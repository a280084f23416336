/*
 * Receiver that sends ADM events to the service handler and, when ADMHelper.IS_ADM_V2 is set, also
 * registers the job handler.
 */
package com.brinoren.sfs.tenant.module.adm;

import com.amazon.device.messaging.ADMMessageReceiver;

import timber.log.Timber;

public class SFSADMMessageReceiver extends ADMMessageReceiver {

    public SFSADMMessageReceiver() {
        super(SFSADMMessageHandler.class);
        Timber.d("ADM SFSADMMessageReceiver");
        if (ADMHelper.IS_ADM_V2) {
            registerJobServiceClass(SFSADMMessageHandlerJobBase.class, 1324124);
        }
    }

}

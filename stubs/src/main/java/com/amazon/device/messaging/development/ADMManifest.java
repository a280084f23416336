/*
 * Stand-in for Amazon Device Messaging's com.amazon.device.messaging.development.ADMManifest
 * (vendor SDK, not served), called by ttfc SplashActivity. It checks that the app's manifest
 * declares a receiver for the ADM broadcasts and logs what is missing (no Amazon service here
 * needs more than that).
 */
package com.amazon.device.messaging.development;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.amazon.device.messaging.ADM;

public final class ADMManifest {
    private ADMManifest() { }

    public static void checkManifestAuthoredProperly(Context context) {
        Intent probe = new Intent(ADM.ACTION_REGISTRATION).setPackage(context.getPackageName());
        if (context.getPackageManager().queryBroadcastReceivers(probe, 0).isEmpty()) {
            Log.w("ADMManifest", "no receiver for " + ADM.ACTION_REGISTRATION + " in " + context.getPackageName()
                    + ": ADM registration results will not be delivered");
        }
    }
}

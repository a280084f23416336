/*
 * Stands in for the device's Google Play services in the start tests: Robolectric has no Play services
 * package, so StartupActivity's services gate (GooglePlayServicesUtil.isGooglePlayServicesAvailable) would
 * always stop the start. A device with Play services installed answers SUCCESS.
 */
package com.brinoren.sfs.tenant.app.activity;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GooglePlayServicesUtil.class)
public class PlayServicesAvailableShadow {
    @Implementation
    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}

/*
 * Stands in for Firebase's token service (FirebaseMessaging.getToken, which asks Google's servers through Play
 * services): the device's token is made from the app's Firebase sender id and the device's ANDROID_ID.
 */
package com.brinoren.sfs.tenant.app.activity;

import android.content.Context;
import android.provider.Settings;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = FirebaseMessaging.class, isInAndroidSdk = false)
public class FirebaseTokenShadow {
    @Implementation
    protected Task<String> getToken() {
        FirebaseApp app = FirebaseApp.getInstance();
        Context context = app.getApplicationContext();
        return Tasks.forResult(app.getOptions().getGcmSenderId() + ":"
                + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}

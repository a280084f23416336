/*
 * Stand-in for Amazon Device Messaging's com.amazon.device.messaging.ADM (vendor SDK, not served),
 * for the callers in both apps: sfs tenant.module.adm (ADMRegisterManager, ADMHelper) and ttfc
 * TTFCAdmManager. Only the members they call. There is no Amazon messaging service here, so
 * registration is local: startRegister makes a registration id, keeps it in the app's shared
 * preferences and delivers it to the app's own ADM receivers (ADMMessageReceiver subclasses
 * declared for ACTION_REGISTRATION), as the service would.
 */
package com.amazon.device.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class ADM {
    /** Broadcast the registration result is delivered with (extras EXTRA_REGISTRATION_ID / EXTRA_ERROR / EXTRA_UNREGISTERED). */
    public static final String ACTION_REGISTRATION = "com.amazon.device.messaging.intent.REGISTRATION";
    /** Broadcast a message is delivered with; its extras are the message's data. */
    public static final String ACTION_RECEIVE = "com.amazon.device.messaging.intent.RECEIVE";
    public static final String EXTRA_REGISTRATION_ID = "registration_id";
    public static final String EXTRA_ERROR = "error";
    public static final String EXTRA_UNREGISTERED = "unregistered";

    private static final String PREFS = "com.amazon.device.messaging.stand-in";
    private static final String KEY_ID = "registration_id";

    private final Context context;

    public ADM(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** True: the stand-in registers locally on any device. */
    public boolean isSupported() {
        return true;
    }

    /** The id from an earlier registration, or null before the first one. */
    public String getRegistrationId() {
        return prefs().getString(KEY_ID, null);
    }

    /** Registers (asynchronously, like the service): the result arrives as an ACTION_REGISTRATION broadcast. */
    public void startRegister() {
        String id = getRegistrationId();
        if (id == null) {
            id = "amzn1.adm-registration.stand-in." + UUID.randomUUID();
            prefs().edit().putString(KEY_ID, id).apply();
        }
        Intent result = new Intent(ACTION_REGISTRATION).setPackage(context.getPackageName());
        result.putExtra(EXTRA_REGISTRATION_ID, id);
        context.sendBroadcast(result);
    }

    /** Forgets the registration and reports it with an ACTION_REGISTRATION broadcast. */
    public void startUnregister() {
        String id = getRegistrationId();
        prefs().edit().remove(KEY_ID).apply();
        Intent result = new Intent(ACTION_REGISTRATION).setPackage(context.getPackageName());
        result.putExtra(EXTRA_UNREGISTERED, id);
        context.sendBroadcast(result);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

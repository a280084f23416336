/*
 * Stand-in for the F.O.X ad-measurement SDK's jp.appAdForce.android.AdManager (vendor SDK, not
 * served), called by sfs StartupActivity, BaseActivity, TopActivity and SubscriptionFlowActivity.
 * A plain ad stand-in: no measurement server; each conversion is kept in sent() (and logged) so a
 * run can see what the app reported.
 */
package jp.appAdForce.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdManager {
    private static final List<String> SENT = Collections.synchronizedList(new ArrayList<>());

    final Context context;

    public AdManager(Context context) {
        this.context = context;
    }

    /** The install conversion for a url scheme / conversion name ("default"). */
    public void sendConversion(String name) {
        record("conversion " + name);
    }

    /** A re-engagement conversion: only an intent that opened the app through a link counts. */
    public void sendReengagementConversion(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data != null) record("reengagement " + data);
    }

    static void record(String what) {
        SENT.add(what);
        Log.i("AdManager", what);
    }

    /** What was reported so far, oldest first. */
    public static List<String> sent() {
        synchronized (SENT) {
            return new ArrayList<>(SENT);
        }
    }
}

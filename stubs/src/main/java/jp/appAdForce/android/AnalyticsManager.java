/*
 * Stand-in for the F.O.X SDK's jp.appAdForce.android.AnalyticsManager (vendor SDK, not served),
 * called by sfs BaseActivity: a session start, kept in AdManager.sent().
 */
package jp.appAdForce.android;

import android.content.Context;

public final class AnalyticsManager {
    private AnalyticsManager() { }

    public static void sendStartSession(Context context) {
        AdManager.record("session " + context.getClass().getSimpleName());
    }
}

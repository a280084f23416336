/*
 * Stand-in for the F.O.X SDK's jp.appAdForce.android.LtvManager (vendor SDK, not served), called
 * by sfs TopActivity and SubscriptionFlowActivity: an LTV conversion with its parameters, kept in
 * AdManager.sent() like the other conversions.
 */
package jp.appAdForce.android;

import java.util.LinkedHashMap;
import java.util.Map;

public class LtvManager {
    private final AdManager adManager;
    private final Map<String, String> params = new LinkedHashMap<>();

    public LtvManager(AdManager adManager) {
        this.adManager = adManager;
    }

    public void addParam(String name, String value) {
        params.put(name, value);
    }

    /** Sends the conversion for an outcome id with the parameters added so far, then clears them. */
    public void sendLtvConversion(int outcomeId) {
        AdManager.record("ltv " + outcomeId + " " + params);
        params.clear();
    }
}

/*
 * Holds the action and alert shared by the Bundle-based payloads. Each subclass constructor sets
 * action to its own value.
 */
package com.brinoren.sfs.tenant.module.pushnotification.payload;

public abstract class BasePayload {

    public static final String PAYLOAD_KEY_ACTION = "action";
    public static final String PAYLOAD_KEY_ALERT = "alert";
    /**
     * Empty strings until something sets them, not null by default.
     */
    protected String action = "";
    protected String alert = "";

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }
}

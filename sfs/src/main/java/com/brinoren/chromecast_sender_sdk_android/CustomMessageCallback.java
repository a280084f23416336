package com.brinoren.chromecast_sender_sdk_android;

import org.json.JSONObject;

/** Receives the replies of the cast receiver that ChromeCastManager.analyzeReceivedMessage picks out. */
public interface CustomMessageCallback {

    /** The receiver's subtitle state: "isDisplay" (1 shown, 0 hidden) and "lang". */
    void getSubttlStatuCallback(JSONObject object);
}

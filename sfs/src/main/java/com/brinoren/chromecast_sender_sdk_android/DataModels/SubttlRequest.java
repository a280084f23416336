/*
 * Builds the JSON string for a subtitle control message, with proc fixed to subttl_control; unlike
 * the other requests it does not extend BasetRequest.
 */
package com.brinoren.chromecast_sender_sdk_android.DataModels;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class SubttlRequest {

    public static String DATA_TYPE_BCH = "BCH";
    public static String DATA_TYPE_BGN = "BGN";

    public String selectedLang;
    public String subttlData;
    public String dataType;
    public boolean isDispaly;

    public String createJsonString() {
        JSONObject customData = new JSONObject();
        try {
            customData.put("proc", "subttl_control");
            customData.put("data_type",dataType);
            // isDispaly maps to 1 or 0, and subttlData is stored as a string rather than a nested
            // object. A JSONException makes the method return null.
            if(isDispaly) {
                customData.put("subttl_display", 1);
            }else{
                customData.put("subttl_display", 0);
            }
            if(subttlData!=null){
                customData.put("subttls",subttlData);
            }
            if(selectedLang!=null){
                customData.put("lang", selectedLang);
            }
            return customData.toString();
        } catch (JSONException e) {
            Log.e("Json error", "error" + e);
        }
        return null;
    }
}

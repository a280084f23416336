/*
 * Builds the custom-data JSON for a "BCH" cast request from the public fields the caller sets.
 * BasetRequest.getPlayMediaInfo calls createJsonObject through getJsonObject and attaches the
 * result to the MediaInfo it sends. Each field left null is omitted from the JSON, so callers set
 * only the keys they need.
 */
package com.brinoren.chromecast_sender_sdk_android.DataModels;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class BCHRequest extends BasetRequest {
    public Number contentsType = null;
    public String pid = null;
    public String plyr_ssn_c = null;
    public String page_ssn_c = null;
    public String mv_tc = null;
    public String pv_c = null;
    public String ttlmmm_c = null;
    public String strymmm_sq = null;
    public Number vlog_enable = null;
    public Number vlog_interval = null;
    public Number vlog_error_count = null;
    public Number vlog_playstop_f = null;
    public Number vlog_timeout = null;
    public String cc = null;
    public String hlsreq_url = null;
    public String vlog_url = null;
    public String logplyr_url = null;
    public JSONObject subttls = null;
    public JSONObject sqnscns = null;

    public BCHRequest() {
    }

    /**
     * Writes data_type first, then each non-null field under a key equal to its field name, except
     * contentsType, which goes out as content_type. It returns a fresh object on each call. On a
     * JSONException the partly built object is dropped and null is returned, and getPlayMediaInfo
     * passes that null on as the custom data.
     */
    @Override
    protected JSONObject createJsonObject() {
        // Building custom data
        JSONObject customData = new JSONObject();
        try {
            customData.put("data_type", "BCH");
            // Number fields sent through intValue are truncated to whole ints, so a contentsType
            // of 2.9 is written as 2.
            if (this.contentsType != null) {
                customData.put("content_type", contentsType.intValue());
            }
            if (this.pid != null) {
                customData.put("pid", pid);
            }
            if (this.plyr_ssn_c != null) {
                customData.put("plyr_ssn_c", plyr_ssn_c);
            }
            if (this.page_ssn_c != null) {
                customData.put("page_ssn_c", page_ssn_c);
            }
            if (this.mv_tc != null) {
                customData.put("mv_tc", mv_tc);
            }
            if (this.pv_c != null) {
                customData.put("pv_c", pv_c);
            }
            if (this.ttlmmm_c != null) {
                customData.put("ttlmmm_c", ttlmmm_c);
            }
            if (this.strymmm_sq != null) {
                customData.put("strymmm_sq", strymmm_sq);
            }
            if (this.vlog_enable != null) {
                customData.put("vlog_enable", vlog_enable.intValue());
            }
            if(this.vlog_error_count!=null){
                customData.put("vlog_error_count",vlog_error_count.intValue());
            }
            if (this.vlog_interval != null) {
                customData.put("vlog_interval", vlog_interval.intValue());
            }
            // These two are stored as the Number itself rather than its intValue, so a Double such
            // as 1.5 keeps its fraction in the JSON.
            if (this.vlog_playstop_f != null) {
                customData.put("vlog_playstop_f", vlog_playstop_f);
            }
            if (this.vlog_timeout != null) {
                customData.put("vlog_timeout", vlog_timeout);
            }
            if (this.cc != null) {
                customData.put("cc", cc);
            }
            if (this.hlsreq_url != null) {
                customData.put("hlsreq_url", hlsreq_url);
            }
            if (this.vlog_url != null) {
                customData.put("vlog_url", vlog_url);
            }
            if (this.logplyr_url != null) {
                customData.put("logplyr_url", logplyr_url);
            }
            // subttls and sqnscns are nested as JSON objects, not written as strings.
            if (this.subttls != null) {
                customData.put("subttls", subttls);
            }
            if (this.sqnscns != null) {
                customData.put("sqnscns", sqnscns);
            }
            return customData;
        } catch (JSONException e) {
            Log.e("Json error", "error" + e);
            customData = null;
        }
        return customData;
    }
}

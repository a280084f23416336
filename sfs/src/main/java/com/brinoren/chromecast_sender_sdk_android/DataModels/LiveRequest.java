/*
 * Builds the custom-data JSON for a live cast request, tagged data_type NPFLIVE, from the public
 * fields the caller sets, and BasetRequest.getPlayMediaInfo attaches it to the MediaInfo.
 * live_type and payment_type are primitive and always written, while other fields are written only
 * when non-null. vl_url goes through Property.mapUrl before it is stored.
 */
package com.brinoren.chromecast_sender_sdk_android.DataModels;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveRequest extends BasetRequest{

    /**
     * Values for live_type and payment_type respectively. These only go into the custom data and
     * do not change streamType, which must be set to STREAM_TYPE_LIVE through setStreamType for
     * getPlayMediaInfo to take its live branch.
     */
    public static final int LIVE_TYPE_PURE_LIVE = 0;
    public static final int LIVE_TYPE_PSEUDO = 1;

    public static final int LIVE_PAYMENT_TYPE_FREE = 0;
    public static final int LIVE_PAYMENT_TYPE_SHARE = 1;

    public int live_type = LIVE_TYPE_PURE_LIVE;
    public int payment_type = LIVE_PAYMENT_TYPE_FREE;
    public Number start_time = null;
    public Number end_time = null;
    public String pid = null;
    public String uid = null;
    public String hls = null;
    public Number ping = null;
    public Number dome_ping = null;
    public String dome_pid = null;
    public String dome_token = null;
    public String liveApiHost = null;
    public String domeApiHost = null;
    public Number contents_id;
    public String image_url = null;
    /**
     * Starts at 0 rather than null, so memberlevel is written as 0 unless the caller sets another
     * value or clears it to null.
     */
    public Number memberLevel = 0;
    public String liveTitle = null;
    public String vl_url = null;
    public String vl_interval_sec = null;
    public String vl_timeout_sec = null;
    public String vl_errlimit_cnt = null;



    public LiveRequest(){
    }

    /**
     * Returns a new object on each call, or null if any put throws a JSONException. Numbers are
     * stored as given, without intValue.
     */
    @Override
    protected JSONObject createJsonObject() {
        // Building custom data
        JSONObject customData = new JSONObject();
        try {
            customData.put("data_type", "NPFLIVE");
            customData.put("live_type", live_type);
            customData.put("payment_type", payment_type);
            if(this.start_time!=null) {
                customData.put("start_time", start_time);
            }
            if(this.end_time!=null) {
                customData.put("end_time", end_time);
            }
            if(this.pid!=null) {
                customData.put("pid", pid);
            }
            if(this.uid!=null) {
                customData.put("uid", uid);
            }
            if(this.hls!=null) {
                customData.put("hls", hls);
            }
            if(this.ping!=null) {
                customData.put("ping", ping);
            }
            if(this.dome_ping!=null) {
                customData.put("dome_ping", dome_ping);
            }
            if(this.dome_pid!=null) {
                customData.put("dome_pid", dome_pid);
            }
            if(this.dome_token!=null) {
                customData.put("dome_token", dome_token);
            }
            if(this.contents_id!=null) {
                customData.put("contents_id", contents_id);
            }
            if(this.image_url!=null) {
                customData.put("image_url", image_url);
            }
            // Several keys differ from the field names: memberLevel is sent as memberlevel,
            // liveTitle as livetitle, liveApiHost as live_api_host and domeApiHost as
            // dome_api_host.
            if(this.memberLevel!=null) {
                customData.put("memberlevel", memberLevel);
            }
            if(this.liveTitle!=null) {
                customData.put("livetitle", liveTitle);
            }
            if(this.liveApiHost!=null){
                customData.put("live_api_host",liveApiHost);
            }
            if(this.domeApiHost!= null){
                customData.put("dome_api_host",domeApiHost);
            }
            if(this.vl_url!=null) {
                // The value stored is the Property.mapUrl result for vl_url, not vl_url itself.
                customData.put("vl_url", com.brinoren.sfs.libapi.core.Property.mapUrl(vl_url));
            }
            if(this.playlog_key!=null){
                customData.put("playlog_key",playlog_key);
            }
            if(this.vl_interval_sec!=null){
                customData.put("vl_interval_sec",vl_interval_sec);
            }
            if(this.vl_timeout_sec!=null){
                customData.put("vl_timeout_sec",vl_timeout_sec);
            }
            if(this.vl_errlimit_cnt!=null){
                customData.put("vl_errlimit_cnt",vl_errlimit_cnt);
            }
            return customData;
        } catch (JSONException e) {
            Log.e("Json error", "error" + e);
            customData = null;
        }
        return customData;
    }
}

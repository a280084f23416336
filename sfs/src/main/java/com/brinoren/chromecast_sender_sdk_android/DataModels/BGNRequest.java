/*
 * Builds the custom-data JSON for a "BGN" cast request from the caller-set public fields, and
 * BasetRequest.getPlayMediaInfo attaches it to the MediaInfo it builds. Most fields are strings
 * copied as they are. bw_label and caption_lang are lists turned into JSON arrays, and vl_url is
 * passed through Property.mapUrl before it is stored. Null fields are left out of the JSON.
 */
package com.brinoren.chromecast_sender_sdk_android.DataModels;

import android.util.Log;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BGNRequest extends BasetRequest {
    public String album_contents_id;
    public String contents_id;
    public String init_id = null;
    public String plyr_url = null;
    public String sttmv_url = null;
    public String vl_enable_f = null;
    public String vl_url = null;
    public String vl_interval_sec = null;
    public String vl_timeout_sec = null;
    public String vl_errlimit_cnt = null;
    public List<String> bw_label = null;
    public String bw_value = null;
    public List<Map<String, String>> caption_lang = null;
    public String caption_url = null;
    public String copyright_str = null;
    public String series_str = null;
    public String title_str = null;
    public String preimg_url = null;
    public String autoplay_flag = null;
    public List<SubtitleInfo> subtitleInfoList;
    public String movie_id = null;
    public String init_subttl_lang;

    /**
     * Serializable holder of one subtitle track's label, language id and url, with plain getters
     * and setters and no validation on any of them.
     */
    public static class SubtitleInfo implements Serializable{

        private String label;
        private String langid;
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getLangid() {
            return langid;
        }

        public void setLangid(String langid) {
            this.langid = langid;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }

    public BGNRequest() {
    }

    /**
     * Writes data_type first, then each non-null field under its own field name, plus the
     * inherited playlog_key. It returns a new object on each call. If any put throws a
     * JSONException, nothing partial is kept and null is returned.
     */
    @Override
    protected JSONObject createJsonObject() {
        // Building custom data
        JSONObject customData = new JSONObject();
        try {
            customData.put("data_type", "BGN");
            // album_contents_id and contents_id have no explicit initializer but still default to
            // null, so they are optional like the rest.
            if (this.album_contents_id != null) {
                customData.put("album_contents_id", album_contents_id);
            }
            if (this.contents_id != null) {
                customData.put("contents_id", contents_id);
            }
            if(this.movie_id!= null){
                customData.put("movie_id",movie_id);
            }
            if (this.init_id != null) {
                customData.put("init_id", init_id);
            }
            if (this.plyr_url != null) {
                customData.put("plyr_url", plyr_url);
            }
            if (this.sttmv_url != null) {
                customData.put("sttmv_url", sttmv_url);
            }
            if (this.vl_enable_f != null) {
                customData.put("vl_enable_f", vl_enable_f);
            }
            if (this.vl_url != null) {
                // The stored value is what Property.mapUrl returns for vl_url, not vl_url itself.
                customData.put("vl_url", com.brinoren.sfs.libapi.core.Property.mapUrl(vl_url));
            }
            if (this.vl_interval_sec != null) {
                customData.put("vl_interval_sec", vl_interval_sec);
            }
            if (this.vl_timeout_sec != null) {
                customData.put("vl_timeout_sec", vl_timeout_sec);
            }
            if (this.vl_errlimit_cnt != null) {
                customData.put("vl_errlimit_cnt", vl_errlimit_cnt);
            }
            if (this.bw_label != null) {
                // Each label becomes one string element in list order, so ["low","high"] is
                // written as a two-element array.
                customData.put("bw_label", new JSONArray(bw_label));
            }
            if (this.bw_value != null) {
                customData.put("bw_value", bw_value);
            }
            if (this.caption_lang != null) {
                // A null map in the list is written as JSONObject.NULL rather than skipped, so
                // positions stay aligned: [{lang=en}, null] gives [{"lang":"en"}, null].
                JSONArray captionLangArray = new JSONArray();
                for (Map<String, String> lang : caption_lang) {
                    captionLangArray.put(lang != null ? new JSONObject(lang) : JSONObject.NULL);
                }
                customData.put("caption_lang", captionLangArray);
            }
            if (this.caption_url != null) {
                customData.put("caption_url", caption_url);
            }
            if (this.copyright_str != null) {
                customData.put("copyright_str", copyright_str);
            }
            if (this.series_str != null) {
                customData.put("series_str", series_str);
            }
            if (this.title_str != null) {
                customData.put("title_str", title_str);
            }
            if (this.preimg_url != null) {
                customData.put("preimg_url", preimg_url);
            }
            if (this.autoplay_flag != null) {
                customData.put("autoplay_flag", autoplay_flag);
            }
            if(this.init_subttl_lang != null){
                customData.put("init_subttl_lang", init_subttl_lang);
            }
            // playlog_key comes from BasetRequest and is set either through setPlaylog_key or
            // directly.
            if(playlog_key != null){
                customData.put("playlog_key",playlog_key);
            }
            return customData;
        } catch (JSONException e) {
            Log.e("Json error", "error" + e);
            customData = null;
        }
        return customData;
    }
}

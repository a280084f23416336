/*
 * Holds the reply of an initialization call: the inherited return code, an error message, an
 * uncrypted string, and a nested Rtn that groups the per-playback values. Every member is a plain
 * mutable property with no validation or parsing, and setters store what they are given, including
 * null. List and map values are kept and returned by reference, so a change made through one
 * holder shows through the other.
 */
package com.evtato.bean.response;

import java.util.List;
import java.util.Map;

/**
 * 初期化レスポンスBean.
 *
 */
public class InitResponseBean extends BaseResponseBean {
    /** シリアライズID */
    private static final long serialVersionUID = 8266805832103172900L;
    
    /** エラーメッセージ */
    private String err_msg;
    
    /**
     * Stored and returned unchanged; nothing in this class reads or converts it.
     */
    private String uncrypted;
    
    /** リターンクラス */
    private Rtn rtn;
    
    /**
     * エラーメッセージ取得
     * @return err_msg
     */
    public String getErr_msg() {
        // Returns null until setErr_msg has been called.
        return err_msg;
    }
    
    /**
     * エラーメッセージ設定
     * @param err_msg エラーメッセージ
     */
    public void setErr_msg(String err_msg) {
        // Setting null is allowed, and getErr_msg then returns null.
        this.err_msg = err_msg;
    }
    
    /**
     * uncrypted取得
     * @return uncrypted
     */
    public String getUncrypted() {
        return this.uncrypted;
    }
    
    /**
     * uncrypted設定
     * @param uncrypted 設定する uncrypted
     */
    public void setUncrypted(String uncrypted) {
        this.uncrypted = uncrypted;
    }
    
    /**
     * RTN取得
     * @return rtn
     */
    public Rtn getRtn() {
        // Returns null until setRtn is called, so callers must check it before reading nested
        // values.
        return rtn;
    }
    
    /**
     * RTN設定
     * @param rtn 設定する rtn
     */
    public void setRtn(Rtn rtn) {
        // Replaces the whole nested object; the previous Rtn is not merged.
        this.rtn = rtn;
    }
    
    /**
     * Rtnクラス
     *
     */
    public static class Rtn {
        /**
         * Kept as a raw String; this class gives it no meaning and does not relate it to the outer
         * return code.
         */
        private String ssrcd;
        /** 初期化API実行時発行の再生ごと一意情報 */
        private String init_id;
        /** 再生URL */
        private String play_url;
        /** トークン発行URL */
        private String sttmv_url;
        
        /**
         * These five values are held as raw Strings with no parsing or range check here, so
         * callers convert them and must allow for null.
         */
        private String vl_enable_f;
        private String vl_url;
        private String vl_interval_sec;
        private String vl_timeout_sec;
        private String vl_errlimit_cnt;
        
        /**
         * These are two separate lists; nothing here keeps their sizes equal or pairs entry i of
         * one with entry i of the other.
         */
        private List<String> bw_label;
        private List<Integer> bw_value;
        
        /** CMタイミング配列 */
        private List<Integer> adque_msec;
        
        /** 字幕ファイルURL*/
        private String caption_url;
        /**
         * Each list entry is a String-to-String map whose keys are whatever the producer supplied;
         * they are not checked here.
         */
        private List<Map<String, String>> caption_lang;
        
        /** 権利クレジット表記 */
        private String copyright_str;
        
        /** プレビュー画像URL */
        private String preimg_url;
        
        /** 自動再生フラグ */
        private String autoplay_flag;
        
        /** 配信シリーズ名 */
        private String series_str;
        
        /** 配信タイトル名 */
        private String title_str;
        
        /**
         * @return ssrcd
         */
        public String getSsrcd() {
            return ssrcd;
        }
        
        /**
         * @param ssrcd
         *            設定する ssrcd
         */
        public void setSsrcd(String ssrcd) {
            this.ssrcd = ssrcd;
        }
        
        /**
         * @return init_id
         */
        public String getInit_id() {
            return init_id;
        }
        
        /**
         * @param init_id
         *            設定する init_id
         */
        public void setInit_id(String init_id) {
            this.init_id = init_id;
        }
        
        /**
         * @return play_url
         */
        public String getPlay_url() {
            // Returned as stored; the text is not checked to be a well-formed URL.
            return play_url;
        }
        
        /**
         * @param play_url
         *            設定する play_url
         */
        public void setPlay_url(String play_url) {
            this.play_url = play_url;
        }
        
        /**
         * @return sttmv_url
         */
        public String getSttmv_url() {
            return sttmv_url;
        }
        
        /**
         * @param sttmv_url
         *            設定する sttmv_url
         */
        public void setSttmv_url(String sttmv_url) {
            this.sttmv_url = sttmv_url;
        }
        
        /**
         * @return vl_enable_f
         */
        public String getVl_enable_f() {
            // Returned as stored, with no conversion to boolean.
            return vl_enable_f;
        }
        
        /**
         * @param vl_enable_f
         *            設定する vl_enable_f
         */
        public void setVl_enable_f(String vl_enable_f) {
            this.vl_enable_f = vl_enable_f;
        }
        
        /**
         * @return vl_url
         */
        public String getVl_url() {
            return vl_url;
        }
        
        /**
         * @param vl_url
         *            設定する vl_url
         */
        public void setVl_url(String vl_url) {
            this.vl_url = vl_url;
        }
        
        /**
         * @return vl_interval_sec
         */
        public String getVl_interval_sec() {
            return vl_interval_sec;
        }
        
        /**
         * @param vl_interval_sec
         *            設定する vl_interval_sec
         */
        public void setVl_interval_sec(String vl_interval_sec) {
            this.vl_interval_sec = vl_interval_sec;
        }
        
        /**
         * @return vl_timeout_sec
         */
        public String getVl_timeout_sec() {
            // Like the other vl_ values, returned as raw text.
            return vl_timeout_sec;
        }
        
        /**
         * @param vl_timeout_sec
         *            設定する vl_timeout_sec
         */
        public void setVl_timeout_sec(String vl_timeout_sec) {
            this.vl_timeout_sec = vl_timeout_sec;
        }
        
        /**
         * @return vl_errlimit_cnt
         */
        public String getVl_errlimit_cnt() {
            return vl_errlimit_cnt;
        }
        
        /**
         * @param vl_errlimit_cnt
         *            設定する vl_errlimit_cnt
         */
        public void setVl_errlimit_cnt(String vl_errlimit_cnt) {
            this.vl_errlimit_cnt = vl_errlimit_cnt;
        }
        
        /**
         * @return bw_label
         */
        public List<String> getBw_label() {
            // Returns the stored list itself, so adding to it changes this bean.
            return bw_label;
        }
        
        /**
         * @param bw_label
         *            設定する bw_label
         */
        public void setBw_label(List<String> bw_label) {
            this.bw_label = bw_label;
        }
        
        /**
         * @return bw_value
         */
        public List<Integer> getBw_value() {
            return bw_value;
        }
        
        /**
         * @param bw_value
         *            設定する bw_value
         */
        public void setBw_value(List<Integer> bw_value) {
            // Stores the caller's list without copying, so later changes by the caller are seen
            // here.
            this.bw_value = bw_value;
        }
        
        /**
         * @return adque_msec
         */
        public List<Integer> getAdque_msec() {
            // Elements may be null or in any order; nothing here sorts or checks them.
            return adque_msec;
        }
        
        /**
         * @param adque_msec
         *            設定する adque_msec
         */
        public void setAdque_msec(List<Integer> adque_msec) {
            this.adque_msec = adque_msec;
        }

        /**
         * @return caption_url
         */
        public String getCaption_url() {
            // Returned unchanged; it is separate from caption_lang, and nothing here keeps the two
            // consistent.
            return caption_url;
        }
        
        /**
         * @param caption_url
         *            設定する caption_url
         */
        public void setCaption_url(String caption_url) {
            this.caption_url = caption_url;
        }
        
        /**
         * @return caption_lang
         */
        public List<Map<String, String>> getCaption_lang() {
            // Returns the live list; null means no value was set.
            return caption_lang;
        }
        
        /**
         * @param caption_lang
         *            設定する caption_lang
         */
        public void setCaption_lang(List<Map<String, String>> caption_lang) {
            this.caption_lang = caption_lang;
        }
        
        /**
         * @return copyrightStr
         */
        public String getCopyright_str() {
            return copyright_str;
        }
        
        /**
         * @param copyrightStr
         *            設定する copyrightStr
         */
        public void setCopyright_str(String copyrightStr) {
            this.copyright_str = copyrightStr;
        }
        
        /**
         * @return preimg_url
         */
        public String getPreimg_url() {
            return preimg_url;
        }
        
        /**
         * @param preimg_url
         *            設定する preimg_url
         */
        public void setPreimg_url(String preimg_url) {
            this.preimg_url = preimg_url;
        }
        
        /**
         * @return autoplayFlag
         */
        public String getAutoplay_flag() {
            return autoplay_flag;
        }
        
        /**
         * @param autoplayFlag
         *            設定する autoplayFlag
         */
        public void setAutoplay_flag(final String autoplayFlag) {
            // Stored as a String, so any text given is kept, not just true or false.
            this.autoplay_flag = autoplayFlag;
        }
        
        /**
         * @return series_str
         */
        public String getSeries_str() {
            return series_str;
        }
        
        /**
         * @param seriesStr
         *            設定する seriesStr
         */
        public void setSeries_str(final String seriesStr) {
            // Same pattern as setCopyright_str: a differently named parameter is written to
            // series_str.
            this.series_str = seriesStr;
        }

        /**
         * @return titleStr
         */
        public String getTitle_str() {
            return title_str;
        }
        
        /**
         * @param titleStr 設定する titleStr
         */
        public void setTitle_str(final String titleStr) {
            // Last property of Rtn; like the others, it accepts null and keeps the text unchanged.
            this.title_str = titleStr;
        }
    }
}

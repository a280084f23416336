/*
 * Immutable holder for the five string values of a chapter thumbnail request, set once in the
 * constructor and read through getters. It does not extend BaseRequestBean, so no parameter map is
 * built from it.
 */
package com.brinoren.sfs.tenant.module.vod.bean.request;

public class ChapterThumbnailRequestBean {

    private String f; //ファイル名
    private String q; //サムネイル画像の生成フラグ
    private String ss_id; //プレイリストID
    private String ss_mv_id; //動画ID
    private String time; //サムネイル画像の生成位置

    public ChapterThumbnailRequestBean(String f, String q, String ss_id, String ss_mv_id, String time) {
        this.f = f;
        this.q = q;
        this.ss_id = ss_id;
        this.ss_mv_id = ss_mv_id;
        this.time = time;
    }

    public String getF() {
        return f;
    }

    public String getQ() {
        return q;
    }

    public String getSs_id() {
        return ss_id;
    }

    public String getSs_mv_id() {
        return ss_mv_id;
    }

    public String getTime() {
        return time;
    }
}

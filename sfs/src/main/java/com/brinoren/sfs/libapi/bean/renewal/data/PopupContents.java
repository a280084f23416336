/*
 * Holds the content ID, content kind code and thumbnail image URL for a popup, as nullable fields
 * with plain getters and setters.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

public class PopupContents {

    /** コンテンツID. */
    private Integer contents_id;

    /** コンテンツ種別. */
    private Integer contents_kind;

    /** サムネイル画像URL. */
    private String thumbnail_url;

    /** コンテンツID. */
    public Integer getContents_id() {
        // Integer rather than int, so an absent ID stays null; unboxing it would throw.
        return contents_id;
    }

    public void setContents_id(Integer contents_id) {
        this.contents_id = contents_id;
    }

    /** コンテンツ種別. */
    public Integer getContents_kind() {
        return contents_kind;
    }

    public void setContents_kind(Integer contents_kind) {
        this.contents_kind = contents_kind;
    }

    /** サムネイル画像URL. */
    public String getThumbnail_url() {
        return thumbnail_url;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }
}

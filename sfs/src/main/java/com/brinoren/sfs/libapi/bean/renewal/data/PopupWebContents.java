/*
 * Holds a web content ID and kind for a popup; unlike the other popup types, the kind here is a
 * String, not an Integer code.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

public class PopupWebContents {

    /** WEBコンテンツID. */
    private Integer web_contents_id;

    /** WEBコンテンツ種別. */
    private String web_contents_kind;

    /** WEBコンテンツID. */
    public Integer getWeb_contents_id() {
        return web_contents_id;
    }

    public void setWeb_contents_id(Integer web_contents_id) {
        this.web_contents_id = web_contents_id;
    }

    /** WEBコンテンツ種別. */
    public String getWeb_contents_kind() {
        return web_contents_kind;
    }

    public void setWeb_contents_kind(String web_contents_kind) {
        this.web_contents_kind = web_contents_kind;
    }
}

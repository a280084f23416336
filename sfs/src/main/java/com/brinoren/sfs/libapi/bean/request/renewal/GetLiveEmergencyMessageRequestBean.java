/*
 * Points at a per-contents static JSON file under a base URL from Property, and leaves the request
 * method to its static-JSON parent.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseStaticJsonRequestBean;
import com.brinoren.sfs.libapi.core.Property;

import java.util.Locale;

/**
 * 緊急メッセージ取得
 */
public class GetLiveEmergencyMessageRequestBean extends
        BaseStaticJsonRequestBean {

    /**
     * コンテンツID
     */
    private Integer contents_id;

    public Integer getContents_id() {
        return contents_id;
    }

    public void setContents_id(Integer contents_id) {
        this.contents_id = contents_id;
    }

    @Override
    public String getRequestURI() {
        String BaseUrl_jp = Property.getStaticJsonS3BaseUrl();

        // An unset contents_id prints as the text null; contents_id 42 gives
        // live-emergency-message/42.json after the base URL.
        return String.format(Locale.JAPAN,
                "%s/live-emergency-message/%d.json", BaseUrl_jp, contents_id);
    }

}

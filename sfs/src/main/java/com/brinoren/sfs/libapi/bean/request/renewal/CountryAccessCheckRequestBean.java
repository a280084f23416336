/*
 * Reads a static country access JSON file whose address carries the device id as a query
 * parameter; the base URL comes from Property, so an sfs.server override redirects it as well.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseStaticJsonRequestBean;
import com.brinoren.sfs.libapi.core.Property;

import java.net.URLEncoder;

/**
 * 国別アクセスチェック (静的 JSON). 端末 ID をクエリに付けて読む.
 */
public class CountryAccessCheckRequestBean extends BaseStaticJsonRequestBean {

    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String getRequestURI() {
        try {
            // A null deviceId yields device_id= with no value; the id is form-encoded in UTF-8, so
            // "a b" is sent as a+b.
            return String.format("%s/countryAccessCheck.json?device_id=%s",
                    Property.getStaticJsonS3BaseUrl(), URLEncoder.encode(deviceId == null ? "" : deviceId, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}

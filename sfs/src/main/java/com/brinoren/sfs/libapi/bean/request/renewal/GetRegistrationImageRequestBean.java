/*
 * Builds a GET request for getRegistrationImage carrying an OS type, kept as a nullable Integer
 * that getRequestURI never reads; no check limits its value.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class GetRegistrationImageRequestBean extends BaseRequestBean {

    /**
     * OSタイプ
     */
    private Integer os_type;

    @Override
    public String getRequestURI() {
        // The endpoint name follows Property's version directly, with no v2 segment.
        return String.format("%s://%s/%s/getRegistrationImage",
                Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }


    public Integer getOs_type() {
        return os_type;
    }

    public void setOs_type(Integer os_type) {
        this.os_type = os_type;
    }
}

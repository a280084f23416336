/*
 * Builds a GET request for getSubscriptionImage carrying one type value as a nullable Integer,
 * which getRequestURI leaves out and nothing here restricts.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class GetSubscriptionImageRequestBean extends BaseRequestBean {

    /**
     * 種別
     */
    private Integer type;


    @Override
    public String getRequestURI() {
        // No v2 segment: the endpoint name follows Property's API version directly.
        return String.format("%s://%s/%s/getSubscriptionImage",
                Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}

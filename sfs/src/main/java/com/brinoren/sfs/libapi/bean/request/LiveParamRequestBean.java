/*
 * Describes a GET call to the getLiveParam endpoint with one content ID, which stays null until
 * set. The URI is rebuilt from Property on every call.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class LiveParamRequestBean extends BaseRequestBean {
    private static final long serialVersionUID = 8814552782139810774L;    
    private Integer contents_id;      //コンテンツID

    @Override
    public String getRequestURI() {
        return String.format("%s://%s/%s/getLiveParam", Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

    public Integer getContents_id() {
        return contents_id;
    }

    public void setContents_id(Integer contents_id) {
        this.contents_id = contents_id;
    }
}

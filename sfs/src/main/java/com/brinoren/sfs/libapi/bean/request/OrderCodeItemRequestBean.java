/*
 * Describes a GET call to the getOrderCodeItem endpoint for one content ID, which stays null until
 * it is set.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class OrderCodeItemRequestBean extends BaseRequestBean {

    private static final long serialVersionUID = 5101523169174830938L;
    private Integer contents_id;

    @Override
    public String getRequestURI() {
        return String.format("%s://%s/%s/getOrderCodeItem", Property.getApiUrlScheme(), Property.getSfsApiDomain(),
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

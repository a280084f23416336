/*
 * Describes a GET call to the getMetaTagList endpoint, filtered by a single contents kind value
 * that stays null until it is set.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class MetaTagListRequestBean extends BaseRequestBean {

    private static final long serialVersionUID = 962866223055837523L;
    private Integer contents_kind;

    @Override
    public String getRequestURI() {
        return String.format("%s://%s/%s/getMetaTagList", Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

    public Integer getContents_kind() {
        return contents_kind;
    }

    public void setContents_kind(Integer contents_kind) {
        this.contents_kind = contents_kind;
    }

}

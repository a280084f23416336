package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * Has no fields of its own. It only names the getMembersInfo endpoint and the GET method.
 */
public class MembersInfoRequestBean extends BaseRequestBean {
    private static final long serialVersionUID = -5636905158610157857L;

    @Override
    public String getRequestURI() {
        return String.format("%s://%s/%s/getMembersInfo", Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

}

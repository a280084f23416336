package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * Has no fields of its own. It only names the getMemberCert endpoint and the GET method.
 */
public class MemberCertRequestBean extends BaseRequestBean {

    private static final long serialVersionUID = 6965303416051883325L;

    @Override
    public String getRequestURI() {
        return String.format("%s://%s/%s/getMemberCert", Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

}

package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * This request has no parameters of its own. Only the v2 endpoint and the GET method are set here.
 */
public class GetContentsListV2RequestBean extends BaseRequestBean {

    /** getContentsListV2リクエストURI */
    private static final String REQUEST_URI = "%s://%s/%s/v2/getContentsList";


    @Override
    public String getRequestURI() {
        return String.format(REQUEST_URI, Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
    }


    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }


}

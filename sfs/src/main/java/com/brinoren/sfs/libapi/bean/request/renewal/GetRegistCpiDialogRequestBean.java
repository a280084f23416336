/*
 * Builds a field-less GET request for getRegistCpiDialog; the URI is Property's scheme, domain and
 * version followed by the endpoint name, without a v2 segment.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class GetRegistCpiDialogRequestBean extends BaseRequestBean {

    @Override
    public String getRequestURI() {
        return String.format("%s://%s/%s/getRegistCpiDialog",
                Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

}

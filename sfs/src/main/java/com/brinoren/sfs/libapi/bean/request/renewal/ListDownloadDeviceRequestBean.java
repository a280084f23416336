/*
 * Builds a field-less GET request for the v2 listDownloadDevice endpoint, with a URI made of
 * Property's scheme, domain and version plus the fixed path v2/listDownloadDevice, so every
 * instance gives the same URI.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class ListDownloadDeviceRequestBean extends BaseRequestBean {
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -674407855317847963L;

    @Override
    public String getRequestURI() {
        // REST URLを返却する
        return String.format("%s://%s/%s/v2/listDownloadDevice",
                Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }
}

package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * Unlike the v2 beans, this path has no v2 segment: it is <version>/getCpiMemberStatus. The
 * request takes no parameters.
 */
public class GetCpiMemberStatusRequestBean extends BaseRequestBean {


    /** getCpiMemberStatus エントリポイント */
    private static final String REQUEST_URI = "%s://%s/%s/getCpiMemberStatus";


    //<constructor>
    public GetCpiMemberStatusRequestBean() {
    }


    @Override
    public String getRequestURI() {
        // Scheme, domain and version fill the three %s in that order.
        return String.format(REQUEST_URI, Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

}

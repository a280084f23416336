/*
 * Carries a parameterless GET request for top-screen display information, whose URI fills
 * Property's scheme S, domain D and version V into the template before its v2 endpoint path.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * fire tv 初期表示情報取得 Request
 *
 */

public class GetFiretvTopInfoV2RequestBean extends BaseRequestBean {


    /** リクエストURI */
    private static final String REQUEST_URI = "%s://%s/%s/v2/getFiretvTopInfo";


    @Override
    public String getRequestURI() {
        return String.format(REQUEST_URI, Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

}

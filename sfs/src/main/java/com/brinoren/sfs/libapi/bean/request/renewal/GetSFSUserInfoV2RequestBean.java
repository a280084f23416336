/*
 * Builds a GET request for the v2 getSFSUserInfo endpoint, holding the member number to look up as
 * a boxed Integer that stays null until set.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class GetSFSUserInfoV2RequestBean extends BaseRequestBean {
    private static final long serialVersionUID = 503499649982492953L;
    /**
     * 会員管理番号
     */
    private Integer membership_number;

    @Override
    public String getRequestURI() {
        // The version from Property comes before the fixed v2 segment, and membership_number is
        // not written into this string.
        return String.format("%s://%s/%s/v2/getSFSUserInfo",
                Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

    public Integer getMembership_number() {
        return membership_number;
    }

    public void setMembership_number(Integer membership_number) {
        this.membership_number = membership_number;
    }
}

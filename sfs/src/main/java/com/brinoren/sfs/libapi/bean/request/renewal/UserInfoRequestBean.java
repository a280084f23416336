/*
 * Holds one membership number for a GET request to getUserInfo, whose path has no v2 segment.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class UserInfoRequestBean extends BaseRequestBean {
    private static final long serialVersionUID = 1099675894640295871L;

    /**
     * A primitive int, so an instance that was never set reads 0 rather than null, unlike the
     * Integer fields of the other request beans. A caller therefore cannot tell an unset number
     * from a real 0.
     */
    private int membership_number;

    @Override
    public String getRequestURI() {
        return String.format("%s://%s/%s/getUserInfo",
                Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

    public int getMembership_number() {
        return membership_number;
    }

    public void setMembership_number(int membership_number) {
        this.membership_number = membership_number;
    }

}

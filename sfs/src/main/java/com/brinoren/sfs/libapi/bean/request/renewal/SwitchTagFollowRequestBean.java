/*
 * Represents a POST request to the switchTagFollow endpoint, whose path has no v2 segment. It
 * declares no fields of its own, so it carries nothing beyond what BaseRequestBean holds.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * タグのフォロー設定 <br>
 * タグのフォロー設定を変更する。
 */
public class SwitchTagFollowRequestBean extends BaseRequestBean {

    private static final long serialVersionUID = -4280792036986694183L;
    @Override
    public String getRequestURI() {
        return String.format("%s://%s/%s/switchTagFollow",
                Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
    }
    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_POST;
    }
}

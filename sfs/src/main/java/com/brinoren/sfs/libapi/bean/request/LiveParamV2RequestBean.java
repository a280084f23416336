/*
 * Describes a GET call to the v2 getLiveParam endpoint with a content ID and a device type code.
 * Both are boxed Integers, so either one stays null until it is set.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class LiveParamV2RequestBean extends BaseRequestBean {

    private static final long serialVersionUID = 6462441953444377696L;
    private Integer contents_id;  //コンテンツID
    private Integer device_cd;     //端末種類コード

    @Override
    public String getRequestURI() {
        return String.format("%s://%s/%s/v2/getLiveParam", Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

    public Integer getContents_id() {
        return contents_id;
    }

    public void setContents_id(Integer contents_id) {
        this.contents_id = contents_id;
    }

    public Integer getDevice_cd() {
        return device_cd;
    }

    public void setDevice_cd(Integer device_cd) {
        this.device_cd = device_cd;
    }

}

package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 *   アンケート回答詳細情報取得APIリクエストBeanクラス
 */
public class GetEnqueteDetailRequestBean extends BaseRequestBean {


    // getEnqueteDetailApi リクエストURI
    private static final String REQUEST_URI = "%s://%s/%s/getEnqueteDetail";

    /**
     * Boxed, so a request built without calling setEnquete_id carries null, not 0.
     */
    private Integer enquete_id; //選択されたアンケートのアンケートID


    @Override
    public String getRequestURI() {
        return String.format(REQUEST_URI, Property.getApiUrlScheme(), Property.getSfsApiDomain(),Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

    public Integer getEnquete_id() {
        return enquete_id;
    }

    public void setEnquete_id(Integer enquete_id) {
        this.enquete_id = enquete_id;
    }


}

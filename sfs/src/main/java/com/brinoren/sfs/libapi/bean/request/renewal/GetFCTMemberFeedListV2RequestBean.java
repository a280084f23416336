/*
 * Represents a paged GET request for one member's feed list, whose URI is built from Property
 * settings on each call and whose three boxed fields are filled through setters.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * 会員フィード一覧取得APIリクエストBeanクラス
 */
public class GetFCTMemberFeedListV2RequestBean extends BaseRequestBean {


    private static final long serialVersionUID = -705535291042619356L;

    /** リクエストURI */
    private static final String REQUEST_URI = "%s://%s/%s/v2/getFCTMemberFeedList";

    // ===================================================
    // リクエストパラメータ
    private Integer page_no;
    private Integer page_size;
    private Integer membership_number;



    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }


    @Override
    public String getRequestURI() {
        return String.format(REQUEST_URI, Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
    }


    public Integer getPage_no() {
        return page_no;
    }


    public void setPage_no(Integer page_no) {
        this.page_no = page_no;
    }


    public Integer getPage_size() {
        return page_size;
    }


    public void setPage_size(Integer page_size) {
        this.page_size = page_size;
    }

    /**
     * Assigns the member number exactly as passed, including null.
     */
    public void setMembership_number(Integer _value) {
        membership_number = _value;
    }
}

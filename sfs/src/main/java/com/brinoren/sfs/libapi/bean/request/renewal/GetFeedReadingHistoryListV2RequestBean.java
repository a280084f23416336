/*
 * Models a paged GET request for one member's feed reading history, whose URI is built from
 * Property settings on each call and whose three boxed fields are set and read through plain
 * accessors that neither check nor default values.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class GetFeedReadingHistoryListV2RequestBean extends BaseRequestBean {


    /**
     * シリアライズID
     */
    private static final long serialVersionUID = 8466324478591339324L;

    /** getFeedReadingHistoryListApiリクエストURI */
    private static final String REQUEST_URI = "%s://%s/%s/v2/getFeedReadingHistoryList";


    private Integer page_no;
    private Integer page_size;
    private Integer membership_number;


    @Override
    public String getRequestURI() {
        return String.format(REQUEST_URI, Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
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

    public Integer getMembership_number() {
        return membership_number;
    }

    /**
     * Stored as given, so passing null leaves the bean without a member number.
     */
    public void setMembership_number(Integer membership_number) {
        this.membership_number = membership_number;
    }
}

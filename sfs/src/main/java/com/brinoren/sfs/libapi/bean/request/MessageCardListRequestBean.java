/*
 * Describes a GET call to the getMessageCardList endpoint, paged by a start number and a count.
 * Both stay null until set, and neither is checked for range or sign here.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class MessageCardListRequestBean extends BaseRequestBean {

    private static final long serialVersionUID = 6766680363729124322L;
    private Integer start_no;
    private Integer count;

    @Override
    public String getRequestURI() {
        return String.format("%s://%s/%s/getMessageCardList", Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_GET;
    }

    public Integer getStart_no() {
        return start_no;
    }

    public void setStart_no(Integer start_no) {
        this.start_no = start_no;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}

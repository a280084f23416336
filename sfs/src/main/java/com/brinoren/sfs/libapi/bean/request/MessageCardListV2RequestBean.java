/*
 * Describes a GET call to the v2 getMessageCardList endpoint. The first version pages by a start
 * number and a count. This one pages by page number and page size and adds a membership number.
 * All three are boxed Integers that stay null until set.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class MessageCardListV2RequestBean extends BaseRequestBean {

    private static final long serialVersionUID = 1880841561037505968L;
    private Integer membership_number;
    private Integer page_no;
    private Integer page_size;

    @Override
    public String getRequestURI() {
        return String.format("%s://%s/%s/v2/getMessageCardList", Property.getApiUrlScheme(), Property.getSfsApiDomain(),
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
    
}

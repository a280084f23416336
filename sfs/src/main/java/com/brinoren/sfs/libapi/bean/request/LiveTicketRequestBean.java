/*
 * Describes a GET call to the getLiveTicket endpoint with four separate values: a content ID, an
 * order number, a tenant ID and a membership ID. Nothing here links or checks them, and each
 * getter returns exactly what its setter last stored, or null.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class LiveTicketRequestBean extends BaseRequestBean {

    private static final long serialVersionUID = 4424514010980953688L;

    private Integer contents_id;
    /**
     * The order number is kept as a string, not a number.
     */
    private String order_no;
    private String tenant_id;
    private Integer membership_id;

    @Override
    public String getRequestURI() {
        return String.format("%s://%s/%s/getLiveTicket", Property.getApiUrlScheme(), Property.getSfsApiDomain(),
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

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getTenant_id() {
        return tenant_id;
    }

    public void setTenant_id(String tenant_id) {
        this.tenant_id = tenant_id;
    }

    public Integer getMembership_id() {
        return membership_id;
    }

    public void setMembership_id(Integer membership_id) {
        this.membership_id = membership_id;
    }

}

/*
 * Describes a POST call to the notifyProductPurchase endpoint, the only POST among these request
 * beans. It carries five strings: a user ID, an order number, a package name, a receipt and a
 * receipt key. Each is returned as last set, or null.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class NotifyProductPurchaseRequestBean extends BaseRequestBean {

    private static final long serialVersionUID = -8951934829981877718L;
    private String user_id;
    private String order_no;
    private String package_name;
    /**
     * The receipt and its key are plain strings, and this bean does no parsing or checking of
     * them.
     */
    private String receipt;
    private String receipt_key;

    @Override
    public String getRequestURI() {
        return String.format("%s://%s/%s/notifyProductPurchase", Property.getApiUrlScheme(), Property.getSfsApiDomain(),
                Property.getSfsApiVersion());
    }

    @Override
    public RequestMethod getRequestMethod() {
        return RequestMethod.HTTP_POST;
    }


    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public String getReceipt_key() {
        return receipt_key;
    }

    public void setReceipt_key(String receipt_key) {
        this.receipt_key = receipt_key;
    }

}

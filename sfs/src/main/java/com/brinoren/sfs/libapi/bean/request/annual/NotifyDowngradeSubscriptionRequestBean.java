/*
 * Describes a GET to the v2/notifyDowngradeSubscription endpoint, holding os_type, product_id and
 * package_id, each null until its setter runs. The URI is built from Property's scheme, domain and
 * version on every call.
 */
package com.brinoren.sfs.libapi.bean.request.annual;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class NotifyDowngradeSubscriptionRequestBean extends BaseRequestBean {
		
	public NotifyDowngradeSubscriptionRequestBean() {
		
	}
	
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/v2/notifyDowngradeSubscription", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
		
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}
	
	private Integer os_type;
	public Integer getOs_type() {
		return os_type;
	}
	public void setOs_type(Integer os_type) {
		this.os_type = os_type;
	}
	
	private String product_id;
	public String getProduct_id() {
		return product_id;
	}
	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}
	/**
	 * Like the other two fields it has no default, so a request built without setPackage_id
	 * reports null here.
	 */
	private String package_id;
	public String getPackage_id() {
		return package_id;
	}
	public void setPackage_id(String package_id) {
		this.package_id = package_id;
	}
	
}

/*
 * Carries a subscription notice as five fields sent as POST parameters, since the default method
 * is not overridden; each non-null field becomes a parameter of its own name, and os_type is
 * dropped when it holds Integer.MIN_VALUE.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * NotifySubscription API のリクエストBean.
 */
public class NotifySubscriptionRequestBean extends BaseRequestBean {

	/**
	 * Static and final, so serializeObject never sends it as a parameter.
	 */
	private static final long serialVersionUID = 1L;

	private Integer os_type;
	private String package_id;
	private String product_id;
	private String receipt;
	private String user_id;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/notifySubscription", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	public Integer getOs_type() {
		return os_type;
	}

	public void setOs_type(Integer os_type) {
		this.os_type = os_type;
	}

	public String getPackage_id() {
		return package_id;
	}

	public void setPackage_id(String package_id) {
		this.package_id = package_id;
	}

	public String getProduct_id() {
		return product_id;
	}

	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	public String getReceipt() {
		return receipt;
	}

	public void setReceipt(String receipt) {
		this.receipt = receipt;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}

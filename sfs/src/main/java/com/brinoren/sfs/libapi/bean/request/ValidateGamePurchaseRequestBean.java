/*
 * Describes a POST to the gameapi/validateGamePurchase endpoint, holding platform, product, age
 * and user values as boxed fields that stay null until set. The URI is assembled from Property's
 * scheme, domain and version on each call.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class ValidateGamePurchaseRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = -8385789772986453016L;

	public ValidateGamePurchaseRequestBean() {
	}

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/gameapi/validateGamePurchase", Property.getApiUrlScheme(),
                Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}

	private Integer platform;
	public Integer getPlatform() {
		return platform;
	}
	public void setPlatform(Integer platform) {
		this.platform = platform;
	}

	private String product_id;
	public String getProduct_id() {
		return product_id;
	}
	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}

	private Integer age;
	public Integer getAge() {
		return age;
	}
	public void setAge(Integer age) {
		this.age = age;
	}

	private Integer user_id;
	public Integer getUser_id() {
		return user_id;
	}
	public void setUser_id(Integer user_id) {
		this.user_id = user_id;
	}

}

/*
 * Describes a GET to the v2/beginProductPurchase endpoint, holding a platform-side product id,
 * currency, numeric price and a symbol-formatted price string. The platform value is fixed at 2
 * with no setter, while the other fields stay null until set; the URI is built from Property at
 * each call.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class BeginProductPurchaseV2RequestBean extends BaseRequestBean {
	private static final long serialVersionUID = 8716196444811994034L;
		
	public BeginProductPurchaseV2RequestBean() {
	}

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/v2/beginProductPurchase", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	/**
	 * No setter exists and nothing else in the class assigns it, so every instance reports 2.
	 */
	private Integer platform = 2;
	public Integer getPlatform() {
		return platform;
	}

	private String pf_product_id;
	public String getPf_product_id() {
		return pf_product_id;
	}
	public void setPf_product_id(String pf_product_id) {
		this.pf_product_id = pf_product_id;
	}

	private String currency;
	public String getCurrency() {
		return currency;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}

	private Integer price;
	public Integer getPrice() {
		return price;
	}
	/**
	 * Holds only whole numbers; the formatted text lives separately in price_with_symbol.
	 */
	public void setPrice(Integer integer) {
		this.price = integer;
	}

	private String price_with_symbol;
	public String getPrice_with_symbol() {
		return price_with_symbol;
	}
	public void setPrice_with_symbol(String price_with_symbol) {
		this.price_with_symbol = price_with_symbol;
	}
   
}

/*
 * Builds a GET request to beginProductPurchase with OS type, product code, currency, price and
 * symbol-formatted price. BaseRequestBean's reflection turns these into parameters, and it omits
 * any field that is null.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class BeginProductPurchaseRequestBean extends BaseRequestBean {
	private static final long serialVersionUID = -6552241557662322477L;
	
	// Parameter
	private Integer os_type;
	
	// Parameter
	private int products_cd;

	// Parameter
	private String currency;
	
	// Parameter
	private Float price;

	// Parameter
	private String priceWithSymbol;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/beginProductPurchase", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
	
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	public Integer getOs_type() {
		return os_type;
	}

	public void setOs_type(Integer os_type) {
		this.os_type = os_type;
	}

	public int getProducts_cd() {
		return products_cd;
	}

	public void setProducts_cd(int products_cd) {
		this.products_cd = products_cd;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public Float getPrice() {
		return price;
	}

	public void setPrice(Float price) {
		this.price = price;
	}

	public String getPriceWithSymbol() {
		return priceWithSymbol;
	}

	public void setPriceWithSymbol(String priceWithSymbol) {
		this.priceWithSymbol = priceWithSymbol;
	}
}

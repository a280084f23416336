/*
 * Models a POST to the v2 notifyProductPurchase endpoint that carries a user id, a receipt, its
 * signature key, a product id and a platform value. The URI is assembled from Property's scheme,
 * domain and version on each call.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class NotifyProductPurchaseV2RequestBean extends BaseRequestBean {
	private static final long serialVersionUID = 749866302450854303L;

	@Override
	public String getRequestURI() {

		return String.format("%s://%s/%s/v2/notifyProductPurchase",
				Property.getApiUrlScheme(),
				Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}

	private String user_id;

	/**
	 * ユーザID
	 */
	public String getUser_id() {
		return user_id;
	}

	/**
	 * ユーザID
	 */
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	/**
	 * Set to 2 here, and the class offers no setter, so getPlatform keeps returning this value.
	 */
	private Integer platform = 2;

	/**
	 * Fixed value
	 */
	public Integer getPlatform() {
		return platform;
	}

	private String receipt;

	/**
	 * レシート情報
	 */
	public String getReceipt() {
		return receipt;
	}

	/**
	 * レシート情報
	 *
	 * @param receipt
	 */
	public void setReceipt(String receipt) {
		this.receipt = receipt;
	}

	/**
	 * Held separately from receipt. Both may be null, and nothing in this bean checks that the two
	 * belong together.
	 */
	private String receipt_key;

	/**
	 * レシート署名
	 */
	public String getReceipt_key() {
		return receipt_key;
	}

	/**
	 * レシート署名
	 */
	public void setReceipt_key(String receipt_key) {
		this.receipt_key = receipt_key;
	}

	private String pf_product_id;

	/**
	 * 購入商品ID
	 */
	public String getPf_product_id() {
		return pf_product_id;
	}

	/**
	 * 購入商品ID
	 *
	 * @param pf_product_id
	 */
	public void setPf_product_id(String pf_product_id) {
		this.pf_product_id = pf_product_id;
	}

}

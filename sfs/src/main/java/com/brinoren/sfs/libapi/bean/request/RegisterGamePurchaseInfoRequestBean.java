package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * Non-multipart POST bean; receipt data is held as plain Strings set by the caller.
 */
public class RegisterGamePurchaseInfoRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 7807491867509909206L;
	private Integer platform;
    private String package_name;
    private String product_id;
    private String receipt_key;
    private String receipt;
    /**
     * No field is checked or normalised in this class; null is stored as-is for any of them.
     */
    private Integer user_id;
    
	/* (&#38750; Javadoc)
	 * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestURI()
	 */
	@Override
	public String getRequestURI() {
		// The path sits under a gameapi segment:
		// "<scheme>://<domain>/<version>/gameapi/registerGamePurchaseInfo". Editing it points the
		// request at a different endpoint.
		return String.format("%s://%s/%s/gameapi/registerGamePurchaseInfo", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
	/* (&#38750; Javadoc)
	 * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestMethod()
	 */
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}
	/**
	 * @return platform
	 */
	public Integer getPlatform() {
		return platform;
	}
	/**
	 * @param platform セットする platform
	 */
	public void setPlatform(Integer platform) {
		this.platform = platform;
	}
	/**
	 * @return package_name
	 */
	public String getPackage_name() {
		return package_name;
	}
	/**
	 * @param package_name セットする package_name
	 */
	public void setPackage_name(String package_name) {
		this.package_name = package_name;
	}
	/**
	 * @return product_id
	 */
	public String getProduct_id() {
		return product_id;
	}
	/**
	 * @param product_id セットする product_id
	 */
	public void setProduct_id(String product_id) {
		this.product_id = product_id;
	}
	/**
	 * @return receipt_key
	 */
	public String getReceipt_key() {
		return receipt_key;
	}
	/**
	 * @param receipt_key セットする receipt_key
	 */
	public void setReceipt_key(String receipt_key) {
		this.receipt_key = receipt_key;
	}
	/**
	 * @return receipt
	 */
	public String getReceipt() {
		return receipt;
	}
	/**
	 * @param receipt セットする receipt
	 */
	public void setReceipt(String receipt) {
		this.receipt = receipt;
	}
	/**
	 * @return user_id
	 */
	public Integer getUser_id() {
		return user_id;
	}
	/**
	 * @param user_id セットする user_id
	 */
	public void setUser_id(Integer user_id) {
		this.user_id = user_id;
	}
}

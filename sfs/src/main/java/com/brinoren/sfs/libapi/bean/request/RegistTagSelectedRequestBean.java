/*
 * Describes a POST to the registTagSelected endpoint carrying one Integer array, item_seq, which
 * is stored and handed back by reference.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class RegistTagSelectedRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 6919361213040998909L;
	/**
	 * Null until set; an empty array is accepted as is, since neither accessor checks length or
	 * contents.
	 */
	private Integer[] item_seq;
    
	/* (非 Javadoc)
	 * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestURI()
	 */
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/registTagSelected", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
	/* (&#38750; Javadoc)
	 * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestMethod()
	 */
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}
	/**
	 * @return item_seq
	 */
	public Integer[] getItem_seq() {
		return item_seq;
	}
	/**
	 * @param item_seq セットする item_seq
	 */
	public void setItem_seq(Integer[] item_seq) {
		// Keeps the caller's array itself, so later changes to its elements show through
		// getItem_seq.
		this.item_seq = item_seq;
	}
    
    
}

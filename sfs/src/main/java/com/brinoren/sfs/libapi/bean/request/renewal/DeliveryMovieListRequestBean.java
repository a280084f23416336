/*
 * Describes a GET to the getDeliveryMovieList endpoint with paging and filter values held as
 * primitive ints. Because they are primitives, any value never set reads as 0 rather than null, so
 * an untouched request still reports page_no 0 and page_size 0.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

public class DeliveryMovieListRequestBean extends BaseRequestBean {
	
	private static final long serialVersionUID = -6131797391805811135L;

	
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getDeliveryMovieList", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET; 
	}
	
	
	private int page_no;	
	private int page_size;
	/**
	 * A plain int, so any integer is accepted; nothing here limits it to 0 or 1.
	 */
	private int unlimited_viewing_flg;
	private int item_seq;
	
	public int getPage_no() {
		return page_no;
	}
	public void setPage_no(int integer) {
		this.page_no = integer;
	}
	public int getPage_size() {
		return page_size;
	}
	public void setPage_size(int integer) {
		this.page_size = integer;
	}	
	public int getUnlimited_viewing_flg() {
		return unlimited_viewing_flg;
	}
	public void setUnlimited_viewing_flg(int integer) {
		this.unlimited_viewing_flg = integer;
	}
	public int getItem_seq() {
		return item_seq;
	}
	public void setItem_seq(int integer) {
		this.item_seq = integer;
	}
}

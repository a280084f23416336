/*
 * Describes a GET to the searchContents endpoint with five fields: a contents kind, a keyword, a
 * start number, a count and an unlimited-viewing flag. Each field is a wrapper type or String, so
 * each is null until set. The accessors store and return values without checks, so no range is
 * enforced on any of them, start_no and count included.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class SearchContentsRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 6465551274146445052L;
	/**
	 * Any integer, or null, is accepted; the bean does not limit it to a set of kinds.
	 */
	private Integer contents_kind;
    /**
     * Stored as given; empty strings and null are both kept, with no trimming.
     */
    private String keyword;
    /**
     * No lower bound is enforced; a negative or zero value passes through unchanged.
     */
    private Integer start_no;
    /**
     * No upper bound is enforced here, so a zero, negative or very large count is kept as set.
     */
    private Integer count;
    /**
     * Integer rather than boolean, so any number can be stored, not only two values.
     */
    private Integer unlimited_viewing_flg;
    
	/* (非 Javadoc)
	 * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestURI()
	 */
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/searchContents", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
	/* (&#38750; Javadoc)
	 * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestMethod()
	 */
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}
	/**
	 * @return contents_kind
	 */
	public Integer getContents_kind() {
		return contents_kind;
	}
	/**
	 * @param contents_kind セットする contents_kind
	 */
	public void setContents_kind(Integer contents_kind) {
		this.contents_kind = contents_kind;
	}
	/**
	 * @return keyword
	 */
	public String getKeyword() {
		return keyword;
	}
	/**
	 * @param keyword セットする keyword
	 */
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	/**
	 * @return start_no
	 */
	public Integer getStart_no() {
		return start_no;
	}
	/**
	 * @param start_no セットする start_no
	 */
	public void setStart_no(Integer start_no) {
		this.start_no = start_no;
	}
	/**
	 * @return count
	 */
	public Integer getCount() {
		return count;
	}
	/**
	 * @param count セットする count
	 */
	public void setCount(Integer count) {
		this.count = count;
	}
    /**
     * @return unlimited_viewing_flg
     */
    public Integer getUnlimited_viewing_flg() {
        return unlimited_viewing_flg;
    }
    /**
     * @param unlimited_viewing_flg セットする unlimited_viewing_flg
     */
    public void setUnlimited_viewing_flg(Integer unlimited_viewing_flg) {
        this.unlimited_viewing_flg = unlimited_viewing_flg;
    }
    
    
}

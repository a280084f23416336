/*
 * Holds the parameters for the photo album list call and supplies its endpoint and HTTP method by
 * overriding BaseRequestBean. getRequestURI rebuilds the URL from three Property values on every
 * call, so a changed setting takes effect without creating a new bean. getRequestMethod always
 * returns POST.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * フォトアルバムリスト取得APIのリクエストBean
 */
public class PhotoAlbumListRequestBean extends BaseRequestBean {

	/** シリアライズID */
	private static final long serialVersionUID = 3382788685446714473L;

    /**
     * The array fields store and return the caller's array reference without copying it, so
     * changing the array after setting it also changes what this bean holds.
     */
    private String[] meta_tag;
    private Integer start_no;
    private Integer count;
    private String[] exclude_contents_ids;
    
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getPhotoAlbumList", Property.getApiUrlScheme(), Property.getSfsApiDomain(),Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}
	
    public String[] getMeta_tag() {
		return meta_tag;
	}

	public void setMeta_tag(String[] meta_tag) {
		this.meta_tag = meta_tag;
	}

	public Integer getStart_no() {
		return start_no;
	}

	public void setStart_no(Integer start_no) {
		this.start_no = start_no;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public String[] getExclude_contents_ids() {
		return exclude_contents_ids;
	}

	public void setExclude_contents_ids(String[] exclude_contents_ids) {
		this.exclude_contents_ids = exclude_contents_ids;
	}

}

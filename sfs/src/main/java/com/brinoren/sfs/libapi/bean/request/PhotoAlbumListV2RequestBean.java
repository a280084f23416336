/*
 * Describes the V2 photo album list call, where page_no, page_size and key_ids are plain
 * properties. getRequestURI builds the endpoint from Property settings on each call, and
 * getRequestMethod always returns GET.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * フォトアルバム一覧取得(V2)APIのリクエストBean
 */
public class PhotoAlbumListV2RequestBean extends BaseRequestBean {

	/** シリアライズID */
	private static final long serialVersionUID = 5337709895855449250L;
	
	private Integer page_no;
	private Integer page_size;
	/**
	 * Holds Integer ids, unlike the String array fields of the non-V2 bean. The array is stored
	 * and returned as the same reference.
	 */
	private Integer[] key_ids;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/v2/getPhotoAlbumList", Property.getApiUrlScheme(), Property.getSfsApiDomain(),Property.getSfsApiVersion());		
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	public Integer getPage_no() {
		return page_no;
	}
	public void setPage_no(Integer page_no) {
		this.page_no = page_no;
	}

	public Integer getPage_size() {
		return page_size;
	}
	public void setPage_size(Integer page_size) {
		this.page_size = page_size;
	}

	public Integer[] getKey_ids() {
		return key_ids;
	}
	public void setKey_ids(Integer[] key_ids) {
		this.key_ids = key_ids;
	}

}

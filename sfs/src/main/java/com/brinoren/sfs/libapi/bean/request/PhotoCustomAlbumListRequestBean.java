/*
 * Holds paging values and an official_flag for the custom album list call. The URL is rebuilt from
 * Property settings on each getRequestURI call, and the method is always GET.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * フォトカスタムアルバム一覧取得APIリクエストBean
 */
public class PhotoCustomAlbumListRequestBean extends BaseRequestBean {

	/** シリアライズID */
	private static final long serialVersionUID = 1947545264291126452L;
	
	private Integer page_no;
	private Integer page_size;
	/**
	 * This field is typed Integer rather than boolean, so it can be null or any int. The setter
	 * stores the value without checking it.
	 */
	private Integer official_flag;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/v2/getPhotoCustomAlbumList", Property.getApiUrlScheme(), Property.getSfsApiDomain(),Property.getSfsApiVersion());		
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

	public Integer getOfficial_flag() {
		return official_flag;
	}
	public void setOfficial_flag(Integer official_flag) {
		this.official_flag = official_flag;
	}

}

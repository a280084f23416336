/*
 * Requests a page of music albums by GET with optional filters; serializeObject expands the two
 * arrays into indexed keys and sends the scalar fields by name when they are non-null.
 */
package com.brinoren.sfs.libapi.bean.request.renewal;

import com.brinoren.sfs.libapi.bean.request.BaseRequestBean;
import com.brinoren.sfs.libapi.core.Property;

/**
 * GetMusicAlbumListV2 API のリクエストBean.
 */
public class GetMusicAlbumListV2RequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 1L;

	private Integer page_no;
	private Integer page_size;
	/**
	 * Each element becomes key_ids[index] with a ten-digit zero-padded index, so {5, 9} gives
	 * key_ids[0000000000]=5 and key_ids[0000000001]=9.
	 */
	private Integer[] key_ids;
	/**
	 * Each element becomes genre_id[index] with a plain index, so {"a","b"} gives genre_id[0]=a
	 * and genre_id[1]=b.
	 */
	private String[] genre_id;
	private Integer item_seq;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/v2/getMusicAlbumList", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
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

	public String[] getGenre_id() {
		return genre_id;
	}

	public void setGenre_id(String[] genre_id) {
		this.genre_id = genre_id;
	}

	public Integer getItem_seq() {
		return item_seq;
	}

	public void setItem_seq(Integer item_seq) {
		this.item_seq = item_seq;
	}
}

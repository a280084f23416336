package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * カスタムアルバム毎フィードリスト取得処理を定義します。
 */
public class GetPhotoCustomAlbumPostedFeedListRequestBean extends BaseRequestBean {
	
	private static final long serialVersionUID = -4418489272332829926L;

	/**
	 * カスタムアルバムID
	 */
	private Integer custom_album_id;
	
	/**
	 * ページ番号
	 */
	private Integer page_no;
	
	/**
	 * 1ページあたりの数
	 */
	private Integer page_size;	
	
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/v2/getPhotoCustomAlbumPostedFeedList",
				Property.getApiUrlScheme(),
				Property.getSfsApiDomain(),
				Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return BaseRequestBean.RequestMethod.HTTP_GET;
	}

	/**
	 * カスタムアルバムID取得
	 * @return the custom_album_id
	 */
	public Integer getCustom_album_id() {
		return custom_album_id;
	}

	/**
	 * カスタムアルバムID設定
	 * @param custom_album_id the custom_album_id to set
	 */
	public void setCustom_album_id(Integer custom_album_id) {
		// Stored as given; null or non-positive IDs are not rejected here.
		this.custom_album_id = custom_album_id;
	}

	/**
	 * ページ番号取得
	 * @return the page_no
	 */
	public Integer getPage_no() {
		return page_no;
	}

	/**
	 * ページ番号設定
	 * @param page_no the page_no to set
	 */
	public void setPage_no(Integer page_no) {
		this.page_no = page_no;
	}

	/**
	 * 1ページあたりの数取得
	 * @return the page_size
	 */
	public Integer getPage_size() {
		return page_size;
	}

	/**
	 * 1ページあたりの数設定
	 * @param page_size the page_size to set
	 */
	public void setPage_size(Integer page_size) {
		// Page size has no range check; null leaves it unset.
		this.page_size = page_size;
	}

	
}

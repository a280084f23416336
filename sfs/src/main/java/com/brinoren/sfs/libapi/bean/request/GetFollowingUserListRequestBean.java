package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * フォローユーザーリスト取得処理を定義します。
 */
public class GetFollowingUserListRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = -7087394557946354006L;
	
	/**
	 * 会員番号
	 */
	private Integer membership_number;
	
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
		return String.format("%s://%s/%s/v2/getFollowingUserList",
				Property.getApiUrlScheme(),
				Property.getSfsApiDomain(),
				Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return BaseRequestBean.RequestMethod.HTTP_GET;
	}

	/**
	 * 会員番号取得
	 * @return the membership_number
	 */
	public Integer getMembership_number() {
		return membership_number;
	}

	/**
	 * 会員番号設定
	 * @param membership_number the membership_number to set
	 */
	public void setMembership_number(Integer membership_number) {
		// Membership number is stored as given; null is accepted and not replaced with any default
		// here.
		this.membership_number = membership_number;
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
		// No range check on page size.
		this.page_size = page_size;
	}
}

package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * マイページアクティビティ取得 処理を定義します。
 */
public class GetMypageActivityRequestBean extends BaseRequestBean {

	/**
	 * Changing this value breaks deserialization of instances serialized under the old one.
	 */
	private static final long serialVersionUID = 8283914297705189771L;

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
	
	/**
	 * 履歴を含めるかのフラグ
	 */
	private Integer include_history;

	@Override
	public String getRequestURI() {
		// With version v the path is v/v2/getMypageActivity, rebuilt from Property on each call.
		return String.format("%s://%s/%s/v2/getMypageActivity",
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
		// Stored as given with no null check.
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
		this.page_size = page_size;
	}

	/**
	 * 履歴を含めるかのフラグ取得
	 * @return the include_history
	 */
	public Integer getInclude_history() {
		return include_history;
	}

	/**
	 * 履歴を含めるかのフラグ設定
	 * @param include_history the include_history to set
	 */
	public void setInclude_history(Integer include_history) {
		// Boxed Integer rather than boolean, so any integer or null can be stored; no value is
		// restricted to 0 or 1 here.
		this.include_history = include_history;
	}
}

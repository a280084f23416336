package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * ファンクラブ：投稿済みフィード情報を取得する。
 *
 */
public class FCTMyFeedListRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 3336603815912251233L;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getFCTMyFeedList", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
	
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	/** 開始位置 */
	private Integer start_no;

	/** 取得件数 */
	private Integer count;

	/** 会員ID */
	private Integer membership_id;

	/**
	 * 開始位置を取得します。
	 * @return 開始位置
	 */
	public Integer getStart_no() {
		// Together with count this selects a page; both are null until set.
		return this.start_no;
	}

	/**
	 * 開始位置を設定します。
	 * @param start_no 開始位置
	 */
	public void setStart_no(Integer start_no) {
		this.start_no = start_no;
	}

	/**
	 * 取得件数を取得します。
	 * @return count 取得件数
	 */
	public Integer getCount() {
		return this.count;
	}

	/**
	 * 取得件数を設定します。
	 * @param count 取得件数
	 */
	public void setCount(Integer count) {
		this.count = count;
	}

	/**
	 * 会員IDを取得します。
	 * @return membership_id 会員ID
	 */
	public Integer getMembership_id() {
		// Null until a member ID is set.
		return this.membership_id;
	}

	/**
	 * 会員IDを設定します。
	 * @param membership_id 会員ID
	 */
	public void setMembership_id(Integer membership_id) {
		this.membership_id = membership_id;
	}

}

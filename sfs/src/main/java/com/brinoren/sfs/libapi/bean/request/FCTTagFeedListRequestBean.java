package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * ファンクラブ：タグフィード情報を取得する。
 *
 */
public class FCTTagFeedListRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 8451860913581766655L;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getFCTTagFeedList", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	/** アイテム番号 */
	private Integer item_seq;

	/** 開始位置 */
	private Integer start_no;

	/** 取得件数 */
	private Integer count;

	/** メンバー限定＋会員フィード取得フラグ */
	private Integer join_member_only_and_user;

	/**
	 * アイテム番号を取得します。
	 * @return アイテム番号
	 */
	public Integer getItem_seq() {
		// Null until an item number is set.
		return this.item_seq;
	}

	/**
	 * アイテム番号を設定します。
	 * @param item_seq アイテム番号
	 */
	public void setItem_seq(Integer item_seq) {
		this.item_seq = item_seq;
	}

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
	 * @return 取得件数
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
	 * メンバー限定＋会員フィード取得フラグを取得します。
	 * @return メンバー限定＋会員フィード取得フラグ
	 */
	public Integer getJoin_member_only_and_user() {
		// The flag is held as an Integer, not a boolean, and stays null until set; its values are
		// not defined here.
		return this.join_member_only_and_user;
	}

	/**
	 * メンバー限定＋会員フィード取得フラグを設定します。
	 * @param join_member_only_and_user メンバー限定＋会員フィード取得フラグ
	 */
	public void setJoin_member_only_and_user(Integer join_member_only_and_user) {
		this.join_member_only_and_user = join_member_only_and_user;
	}

}

package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * ファンクラブ：公式フィード情報を取得する。
 *
 */
public class FCTOfficialFeedListRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = -3604504559599019925L;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getFCTOfficialFeedList", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	/** 開始位置 */
	private Integer start_no;

	/** 取得件数 */
	private Integer count;

	/** カテゴリーID */
	private Integer category_id;

	/** タグID配列 */
	private Integer[] tag_ids;

	/**
	 * 開始位置を取得します。
	 * @return 開始位置
	 */
	public Integer getStart_no() {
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
	 * カテゴリーIDを取得します。
	 * @return カテゴリーID
	 */
	public Integer getCategory_id() {
		// Null until a category ID is set.
		return this.category_id;
	}

	/**
	 * カテゴリーIDを設定します。
	 * @param category_id カテゴリーID
	 */
	public void setCategory_id(Integer category_id) {
		this.category_id = category_id;
	}

	/**
	 * タグID配列を取得します。
	 * @return タグID配列
	 */
	public Integer[] getTag_ids() {
		// Returns the stored array itself, so the caller and this bean share it.
		return this.tag_ids;
	}

	/**
	 * タグID配列を設定します。
	 * @param tag_ids タグID配列
	 */
	public void setTag_ids(Integer[] tag_ids) {
		// Keeps the caller's array by reference, so later edits to it change this request.
		this.tag_ids = tag_ids;
	}

}

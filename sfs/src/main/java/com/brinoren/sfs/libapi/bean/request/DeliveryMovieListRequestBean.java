/*
 * Carries meta tags, a start_no and count paging pair, and a flag for getDeliveryMovieList, sent
 * as HTTP GET.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * 準新作／新作、一括配信コンテンツ一覧を取得する。<br>
 *
 */
public class DeliveryMovieListRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 4918921121050231815L;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/getDeliveryMovieList", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	/**
	 * Holds the tag array, which is null until it is set.
	 */
	private String[] meta_tag;

	/**
	 * Paging start that works together with count; like every field here it has no default and
	 * stays null until set.
	 */
	private Integer start_no;

	private Integer count;

	/** 0:準新作／新作、1:一括配信 */
	private Integer unlimited_viewing_flg;

	public String[] getMeta_tag() {
		return meta_tag;
	}
	public void setMeta_tag(String[] meta_tag) {
		// Keeps the caller's array itself, not a copy, so later edits to that array change this
		// request.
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

	/**
	 * 0:準新作／新作、1:一括配信を取得します。
	 * @return 0:準新作／新作、1:一括配信
	 */
	public Integer getUnlimited_viewing_flg() {
		return this.unlimited_viewing_flg;
	}

	/**
	 * 0:準新作／新作、1:一括配信を設定します。
	 * @param unlimited_viewing_flg 0:準新作／新作、1:一括配信
	 */
	public void setUnlimited_viewing_flg(Integer unlimited_viewing_flg) {
		this.unlimited_viewing_flg = unlimited_viewing_flg;
	}

}

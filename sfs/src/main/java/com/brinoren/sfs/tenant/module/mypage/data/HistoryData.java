/*
 * Mutable holder for one row of the member purchase history list. MemberHistoryFragment fills the
 * title, the buy date and the running-days label for each purchase and hands the list to its
 * adapter.
 */
package com.brinoren.sfs.tenant.module.mypage.data;

public class HistoryData {
	
	/**
	 * Nullable wrapper type, so a row with no content id holds null rather than 0.
	 */
	private Integer contents_id;  // コンテンツID

	private String title;	//タイトル
	private String price;	//価格
	private String buyDate;	//購入日
	private String viewingLimit; // 視聴期限
	/**
	 * Integer flag left null until set, so a reader must allow for null.
	 */
	private Integer publish_end_flg;
	private Integer contents_kind;
	/**
	 * Holds a finished display label, not a count: MemberHistoryFragment stores a number followed
	 * by a localized day suffix, such as "30" plus that suffix.
	 */
	private String running_days;
	
	public Integer getContents_id() {
		return contents_id;
	}

	public void setContents_id(Integer contents_id) {
		this.contents_id = contents_id;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getTitle() {
		return title;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	
	public String getPrice() {
		return price;
	}
	public void setBuyDate(String buyDate) {
		this.buyDate = buyDate;
	}
	
	public String getBuyDate() {
		return buyDate;
	}

	public void setPublish_end_flg(Integer publish_end_flg) {
		this.publish_end_flg = publish_end_flg;
	}

	public Integer getPublish_end_flg() {
		return publish_end_flg;
	}

	public HistoryData() {
	}

	public Integer getContents_kind() {
		return contents_kind;
	}

	public void setContents_kind(Integer contents_kind) {
		this.contents_kind = contents_kind;
	}

	public String getRunning_days() {
		return running_days;
	}

	public void setRunning_days(String running_days) {
		this.running_days = running_days;
	}

	public String getViewingLimit() {
		return viewingLimit;
	}

	public void setViewingLimit(String viewingLimit) {
		this.viewingLimit = viewingLimit;
	}
}

/*
 * Plain holder for the paging and filter values of an article comment request: an article number,
 * a total count, a start number, a page size and a feed type, each read and written through its
 * own getter and setter.
 */
package com.brinoren.sfs.tenant.module.fanfeed.data;

public class ArticleCommentInfo {
	private Integer articleNo = 0;
	/**
	 * The only field without a default, so it stays null until setTotal_count is called, while the
	 * others start at 0.
	 */
	private Integer total_count;
	private Integer startNo = 0;
	private Integer count = 0;
	private Integer feed_type = 0;


	public void setArticleNo(Integer articleNo) {
		this.articleNo = articleNo;
	}
	public Integer getArticleNo() {
		return articleNo;
	}
	public Integer getTotal_count() {
		return total_count;
	}
	public void setTotal_count(Integer total_count) {
		this.total_count = total_count;
	}
	public Integer getStartNo() {
		return startNo;
	}
	public void setStartNo(Integer startNo) {
		this.startNo = startNo;
	}
	public Integer getCount() {
		return count;
	}
	public void setCount(Integer count) {
		this.count = count;
	}
	public Integer getFeed_type() {
		return feed_type;
	}
	public void setFeed_type(Integer feed_type) {
		this.feed_type = feed_type;
	}
}

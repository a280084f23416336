package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * 通知履歴リスト取得処理を定義します。
 */
public class GetNotificationListRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = -1977224814529584467L;
	
	/**
	 * ページ番号
	 */
	private Integer page_no;
	
	/**
	 * 1ページあたりの数
	 */
	private Integer page_size;
	
	/**
	 * 通知デバイス最終閲覧時間
	 */
	private String notification_last_view_date;

	@Override
	public String getRequestURI() {
		// With version v the path is v/v2/getNotificationList, rebuilt on each call.
		return String.format("%s://%s/%s/v2/getNotificationList",
				Property.getApiUrlScheme(),
				Property.getSfsApiDomain(),
				Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return BaseRequestBean.RequestMethod.HTTP_GET;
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
		// Stored unchecked; zero and negative values pass through.
		this.page_size = page_size;
	}

	/**
	 * 通知デバイス最終閲覧時間取得
	 * @return the notification_last_view_date
	 */
	public String getNotification_last_view_date() {
		return notification_last_view_date;
	}

	/**
	 * 通知デバイス最終閲覧時間設定
	 * @param notification_last_view_date the notification_last_view_date to set
	 */
	public void setNotification_last_view_date(String notification_last_view_date) {
		// Kept as a plain String; no date format is parsed or checked here, so any text, empty or
		// null, is stored as given.
		this.notification_last_view_date = notification_last_view_date;
	}
}

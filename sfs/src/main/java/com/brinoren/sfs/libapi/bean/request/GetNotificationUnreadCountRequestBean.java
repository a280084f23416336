/*
 * Describes a GET request for v2/getNotificationUnreadCount that carries the notification last
 * view date as a plain string. The class does no parsing or format check on it, so the caller is
 * responsible for the form of that value.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * お知らせ未読数取得 処理を定義します。
 */
public class GetNotificationUnreadCountRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 2111404234686062500L;

	/**
	 * 通知デバイス最終閲覧時間
	 */
	private String notification_last_view_date;
	
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/v2/getNotificationUnreadCount",
				Property.getApiUrlScheme(),
				Property.getSfsApiDomain(),
				Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return BaseRequestBean.RequestMethod.HTTP_GET;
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
		this.notification_last_view_date = notification_last_view_date;
	}
}

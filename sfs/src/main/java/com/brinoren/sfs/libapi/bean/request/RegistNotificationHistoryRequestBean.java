/*
 * Describes one POST call to the registNotificationHistory endpoint under a v2 segment.
 * getRequestURI joins the scheme, domain and version read from Property with that path, and
 * getRequestMethod fixes POST. The two fields are stored and returned unchanged through their
 * accessors.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class RegistNotificationHistoryRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = -7035803032590554577L;
	/**
	 * Integer wrapper, so it stays null until set, and a null is kept as is.
	 */
	private Integer notification_id;
    /**
     * Held as a plain String; the bean does no date parsing or format check.
     */
    private String notification_last_view_date;

	/* (非 Javadoc)
	 * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestURI()
	 */
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/v2/registNotificationHistory", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
	/* (&#38750; Javadoc)
	 * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestMethod()
	 */
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}
	/**
	 * @return notification_id
	 */
	public Integer getNotification_id() {
		return notification_id;
	}
	/**
	 * @param notification_id セットする notification_id
	 */
	public void setNotification_id(Integer notification_id) {
		this.notification_id = notification_id;
	}
	/**
	 * @return notification_last_view_date
	 */
	public String getNotification_last_view_date() {
		return notification_last_view_date;
	}
	/**
	 * @param notification_last_view_date セットする notification_last_view_date
	 */
	public void setNotification_last_view_date(String notification_last_view_date) {
		this.notification_last_view_date = notification_last_view_date;
	}
    
}

/*
 * Holds the contents of a contact submission, which are user details, device details and the
 * message. getRequestURI builds the registContact endpoint from Property settings, and
 * getRequestMethod always returns POST, unlike the GET used by the device registration beans.
 * Every field is a plain property that is set and read independently.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * Contact機能APIのリクエストBean
 */
public class RegistContactRequestBean extends BaseRequestBean {

	/** シリアライズID */
	private static final long serialVersionUID = 7601589213431625278L;

	/**
	 * All the String fields are stored exactly as given. There is no trimming, format check on
	 * mailaddress, or length limit in this bean.
	 */
	private String username;
	private String nickname;
	private String mailaddress;
	private String ua;
	private String device_name;
	private String os_ver;
	private String contact_title;
	/**
	 * contact_type is the only numeric field. It is typed Integer, so it stays null unless set.
	 */
	private Integer contact_type;
	private String contact_text;
	private String device_id;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/registContact", Property.getApiUrlScheme(), Property.getSfsApiDomain(),Property.getSfsApiVersion());
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}

	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}

	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getMailaddress() {
		return mailaddress;
	}
	public void setMailaddress(String mailaddress) {
		this.mailaddress = mailaddress;
	}

	public String getUa() {
		return ua;
	}
	public void setUa(String ua) {
		this.ua = ua;
	}

	public String getDevice_name() {
		return device_name;
	}
	public void setDevice_name(String device_name) {
		this.device_name = device_name;
	}

	public String getOs_ver() {
		return os_ver;
	}
	public void setOs_ver(String os_ver) {
		this.os_ver = os_ver;
	}

	public String getContact_title() {
		return contact_title;
	}
	public void setContact_title(String contact_title) {
		this.contact_title = contact_title;
	}

	public Integer getContact_type() {
		return contact_type;
	}
	public void setContact_type(Integer contact_type) {
		this.contact_type = contact_type;
	}

	public String getContact_text() {
		return contact_text;
	}
	public void setContact_text(String contact_text) {
		this.contact_text = contact_text;
    }

	public String getDevice_id() {
		return device_id;
	}
	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}
	
}

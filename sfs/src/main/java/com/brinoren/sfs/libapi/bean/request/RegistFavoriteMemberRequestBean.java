/*
 * Holds a member id and a selection value for the favorite member call. getRequestURI builds the
 * endpoint from Property settings, and getRequestMethod always returns POST.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * Favoriteメンバー登録APIのリクエストBean
 */
public class RegistFavoriteMemberRequestBean extends BaseRequestBean {

	/** シリアライズID */
	private static final long serialVersionUID = 7950716215686242635L;

	/**
	 * These two fields have no access modifier, so other classes in this package can read and
	 * write them directly without going through the setters.
	 */
	Integer membership_id;
	Integer selected;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/registFavoriteMember", Property.getApiUrlScheme(), Property.getSfsApiDomain(),Property.getSfsApiVersion());		
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}

	public Integer getMembership_id() {
		return membership_id;
	}
	public void setMembership_id(Integer membership_id) {
		this.membership_id = membership_id;
	}

	public Integer getSelected() {
		return selected;
	}
	public void setSelected(Integer selected) {
		this.selected = selected;
	}

}

/*
 * Describes a POST to the switchBlockMember endpoint with one Integer membership number.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class SwitchBlockMemberRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = -9025130510426954011L;

	/**
	 * Package-private, unlike the private fields of the other beans, so classes in this package
	 * can read or set it without the accessors.
	 */
	Integer membership_number;
	
	/** (&#38750;Javadoc)
     * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestURI()
     */
    @Override
    public String getRequestURI() {
        return String.format("%s://%s/%s/switchBlockMember", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
    }

    /** (&#38750;Javadoc)
     * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestMethod()
     */
    @Override
    public RequestMethod getRequestMethod() {
        // Reports POST whatever the field holds.
        return RequestMethod.HTTP_POST;
    }

	/**
	 * @return membership_number
	 */
	public Integer getMembership_number() {
		return membership_number;
	}

	/**
	 * @param membership_number セットする membership_number
	 */
	public void setMembership_number(Integer membership_number) {
		// Stores the value as given; null is kept.
		this.membership_number = membership_number;
	}

}

/*
 * Builds a GET request to confirmDeliveryMusicTrack carrying a list of content IDs.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class ConfirmDeliveryMusicTrackRequestBean extends BaseRequestBean {
	private static final long serialVersionUID = 5172389123291466485L;
	
	// Parameter
	private Integer[] contents_ids;
	
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/confirmDeliveryMusicTrack", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
	
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	public Integer[] getContents_ids() {
		return contents_ids;
	}

	public void setContents_ids(Integer[] contents_ids) {
		this.contents_ids = contents_ids;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}

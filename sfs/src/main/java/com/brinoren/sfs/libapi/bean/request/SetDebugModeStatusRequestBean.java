/*
 * Describes a POST to the setDebugModeStatus endpoint under the v2 segment, holding an Integer
 * flag and a String date, both stored and returned as given.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

public class SetDebugModeStatusRequestBean extends BaseRequestBean {

	private static final long serialVersionUID = 5700618040234568399L;
	/**
	 * Integer rather than boolean, so values beyond two states are not rejected here.
	 */
	private Integer preview_flg;
    /**
     * Plain String; the bean does not parse it or check it against preview_flg.
     */
    private String preview_date;
    
	/* (&#38750; Javadoc)
	 * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestURI()
	 */
	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/v2/setDebugModeStatus", Property.getApiUrlScheme(), Property.getSfsApiDomain(), Property.getSfsApiVersion());
	}
	/* (&#38750; Javadoc)
	 * @see com.brinoren.sfs.libapi.bean.request.BaseRequestBean#getRequestMethod()
	 */
	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_POST;
	}
	/**
	 * @return preview_flg
	 */
	public Integer getPreview_flg() {
		return preview_flg;
	}
	/**
	 * @param preview_flg セットする preview_flg
	 */
	public void setPreview_flg(Integer preview_flg) {
		this.preview_flg = preview_flg;
	}
	/**
	 * @return preview_date
	 */
	public String getPreview_date() {
		return preview_date;
	}
	/**
	 * @param preview_date セットする preview_date
	 */
	public void setPreview_date(String preview_date) {
		this.preview_date = preview_date;
	}
    
}

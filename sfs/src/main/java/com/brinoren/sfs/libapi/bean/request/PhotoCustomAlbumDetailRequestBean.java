/*
 * Carries a single custom_album_id for the custom album detail call. getRequestURI builds the v2
 * endpoint from Property settings, and getRequestMethod always returns GET.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * フォトカスタムアルバム詳細取得APIリクエストBean
 */
public class PhotoCustomAlbumDetailRequestBean extends BaseRequestBean {

	/** シリアライズID */
	private static final long serialVersionUID = 1668903094405863289L;
	
    /**
     * This field is null until it is set, and the setter stores any Integer without checking it.
     */
    private Integer custom_album_id;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/v2/getPhotoCustomAlbumDetail", Property.getApiUrlScheme(), Property.getSfsApiDomain(),Property.getSfsApiVersion());		
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	public Integer getCustom_album_id() {
		return custom_album_id;
	}
	public void setCustom_album_id(Integer custom_album_id) {
		this.custom_album_id = custom_album_id;
	}

}

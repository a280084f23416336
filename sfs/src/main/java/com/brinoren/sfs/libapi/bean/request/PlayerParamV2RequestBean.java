/*
 * Holds the parameters for the V2 player parameter call. Compared with PlayerParamRequestBean, it
 * drops movie_id, c and sqnscns and adds download, while keeping the same Property-based URL and
 * the GET method.
 */
package com.brinoren.sfs.libapi.bean.request;

import com.brinoren.sfs.libapi.core.Property;

/**
 * プレイヤーパラメータ取得(V2)APIのリクエストBean
 */
public class PlayerParamV2RequestBean extends BaseRequestBean {

	/** シリアライズID */
	private static final long serialVersionUID = -4528000796086406566L;
	
	private Integer contents_id;
	private Integer composed_contents_id;
	private Integer device_cd;
	/**
	 * Typed Integer, so it stays null until set, and the setter accepts any value without checking
	 * it.
	 */
	private Integer download;

	@Override
	public String getRequestURI() {
		return String.format("%s://%s/%s/v2/getPlayerParam", Property.getApiUrlScheme(), Property.getSfsApiDomain(),Property.getSfsApiVersion());		
	}

	@Override
	public RequestMethod getRequestMethod() {
		return RequestMethod.HTTP_GET;
	}

	public Integer getContents_id() {
		return contents_id;
	}
	public void setContents_id(Integer contents_id) {
		this.contents_id = contents_id;
	}

	public Integer getComposed_contents_id() {
		return composed_contents_id;
	}
	public void setComposed_contents_id(Integer composed_contents_id) {
		this.composed_contents_id = composed_contents_id;
	}

	public Integer getDevice_cd() {
		return device_cd;
	}
	public void setDevice_cd(Integer device_cd) {
		this.device_cd = device_cd;
	}

	public Integer getDownload() {
		return download;
	}
	public void setDownload(Integer download) {
		this.download = download;
	}

}

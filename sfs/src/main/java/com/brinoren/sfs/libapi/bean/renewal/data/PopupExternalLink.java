/*
 * Holds the one URL string of a JSON object as a Serializable bean with a getter and setter.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の PopupExternalLink.
 */
public class PopupExternalLink implements Serializable {

	private static final long serialVersionUID = 1L;

	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}

/*
 * Holds one label and URL pair as two independent strings with no checks in the accessors, so
 * either may read back as null or empty.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

/**
 * JSON の extenal_link_info.
 */
public class extenal_link_info implements Serializable {

	private static final long serialVersionUID = 1L;

	private String external_link_label;
	private String external_link_url;

	public String getExternal_link_label() {
		return external_link_label;
	}

	public void setExternal_link_label(String external_link_label) {
		this.external_link_label = external_link_label;
	}

	public String getExternal_link_url() {
		return external_link_url;
	}

	public void setExternal_link_url(String external_link_url) {
		this.external_link_url = external_link_url;
	}
}

package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

public class fannews_link_info implements Serializable {

	private static final long serialVersionUID = 1L;

}

package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

public class hash_tag_info implements Serializable {

	private static final long serialVersionUID = 1L;

}

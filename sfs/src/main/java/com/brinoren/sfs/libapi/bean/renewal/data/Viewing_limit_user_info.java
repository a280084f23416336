package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

public class Viewing_limit_user_info implements Serializable {

	private static final long serialVersionUID = 1L;

}

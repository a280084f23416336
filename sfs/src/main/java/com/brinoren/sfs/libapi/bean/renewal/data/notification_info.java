/*
 * Declares only serialVersionUID, so an instance carries no readable data.
 */
package com.brinoren.sfs.libapi.bean.renewal.data;

import java.io.Serializable;

public class notification_info implements Serializable {

	private static final long serialVersionUID = 1L;

}

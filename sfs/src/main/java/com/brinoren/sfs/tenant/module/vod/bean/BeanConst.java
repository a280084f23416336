/*
 * Shared bean constants; INVALID_INT, the smallest int, marks an unset integer.
 */
package com.brinoren.sfs.tenant.module.vod.bean;

public interface BeanConst {

	/** int型 無効値 */
	int INVALID_INT						= Integer.MIN_VALUE;
	
}

/*
 * Callback fired with no arguments when a single tap occurs.
 */
package com.brinoren.sfs.tenant.module.book;

public interface OnSingleTapListener {
	
	public void onSingleTap();
}

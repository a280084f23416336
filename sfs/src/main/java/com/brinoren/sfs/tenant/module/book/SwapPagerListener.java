/*
 * Reports old and new positions separately for vertical and horizontal paging changes.
 */
package com.brinoren.sfs.tenant.module.book;

import java.util.EventListener;

public interface SwapPagerListener extends EventListener {
	
	public void onChangeVerticalPosition(int oldPosition, int newPosition);
	
	public void onChangeHorizontalPosition(int oldPosition, int newPosition);
	
}

/*
 * Callback receiving the ObservableNetworkImageView whose book image finished loading.
 */
package com.brinoren.sfs.tenant.module.book;

import com.brinoren.sfs.tenant.module.book.view.ObservableNetworkImageView;

public interface OnBookLoadListener {
	
	public void onLoadFinish(ObservableNetworkImageView image);
}

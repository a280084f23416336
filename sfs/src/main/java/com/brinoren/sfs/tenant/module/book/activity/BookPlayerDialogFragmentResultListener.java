/*
 * Callback contract that passes a book player dialog's request code, result code and intent data.
 */
package com.brinoren.sfs.tenant.module.book.activity;

import android.content.Intent;

public interface BookPlayerDialogFragmentResultListener {
	public void onBookPlayerDialogFragmentResult(int requestCode, int resultCode, Intent data);
}

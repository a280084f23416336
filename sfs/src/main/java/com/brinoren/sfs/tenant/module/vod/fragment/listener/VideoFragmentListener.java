/*
 * Declares how a video fragment can obtain the base Context.
 */
package com.brinoren.sfs.tenant.module.vod.fragment.listener;

import android.content.Context;

public interface VideoFragmentListener {
	/**
	 * ベースContextを取得する
	 */
	public Context getBaseContext();

}

/*
 * Base list adapter for music download screens that keeps a music binder service handed in through
 * setService after construction. On its own it reports an empty list: zero rows, null items and
 * null row views.
 */
package com.brinoren.sfs.tenant.module.music.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter;
import com.brinoren.sfs.tenant.module.base.service.IMusicBinderService;

public class MusicDownloadBaseAdapter extends ModuleBaseAdapter {

	/**
	 * Null until setService is called; protected so subclasses can reach the service directly.
	 */
	protected IMusicBinderService iMusicBinderService;

	/**
	 * コンストラクター
	 * 
	 * @param context
	 *            コンテキスト
	 */
	public MusicDownloadBaseAdapter(Context context) {
		super(context);
	}

	/**
	 * サービスの設定
	 * 
	 * @param iMusicBinderService
	 */
	public void setService(IMusicBinderService iMusicBinderService) {
		// Replaces any service set before; passing null clears it.
		this.iMusicBinderService = iMusicBinderService;
	}

	/* (非 Javadoc)
	 * @see com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter#getViewInner(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getViewInner(int position, View convertView, ViewGroup parent) {
		return null;
	}

	/* (非 Javadoc)
	 * @see com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter#getItemInner(int)
	 */
	@Override
	public Object getItemInner(int position) {
		return null;
	}

	/* (非 Javadoc)
	 * @see com.brinoren.sfs.tenant.module.base.adapter.ModuleBaseAdapter#getCountInner()
	 */
	@Override
	public int getCountInner() {
		return 0;
	}

}

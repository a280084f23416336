package com.brinoren.sfs.tenant.module.setting.adapter;

/**
 * One row of the device change menu: the title shown by SettingModelChangeAdapter.
 */
public class SettingModelChangeItem {

	private final String title;

	public SettingModelChangeItem(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}

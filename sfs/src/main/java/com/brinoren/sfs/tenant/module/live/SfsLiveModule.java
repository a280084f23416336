/*
 * Defines the menu module for live content. The constructor sets the module signature, title,
 * off/on icons, icon selector and menu visibility, and it prints and swallows exceptions.
 * startAction checks for ACTION_DEFAULT inside a try block.
 */
package com.brinoren.sfs.tenant.module.live;

import android.content.Context;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;

public class SfsLiveModule extends SfsBaseModule {

	public SfsLiveModule() {
		// An exception is only printed, so fields after the failing step stay unset.
		try {
			signature = SfsModuleSignature.Live;
			setTitle();
			iconOffImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_live_off);
			iconOnImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_live_on);
			iconSelectorResourceId = R.drawable.selector_icon_module_live;
			setIsShowMenu(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setTitle() {
		// タイトルの設定
		title = ResourceHelper.getString(context, R.string.module_name_live);
	}

	@Override
	public void startAction(Context context, int startType) {
		try {
			if (startType == ACTION_DEFAULT) {
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}

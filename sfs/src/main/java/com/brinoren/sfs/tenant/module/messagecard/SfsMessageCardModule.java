/*
 * Describes the message card module: the constructor sets its signature, title and transparent
 * off/on icons and shows it in the menu, and its default action has no effect.
 */
package com.brinoren.sfs.tenant.module.messagecard;

import android.content.Context;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;

public class SfsMessageCardModule extends SfsBaseModule{

	public SfsMessageCardModule()
	{
		try {

			signature = SfsModuleSignature.MessageCard;

			setTitle();

			iconOffImage = ResourceHelper.getDrawable(context,  R.drawable.icon_module_transparent_off);
			iconOnImage = ResourceHelper.getDrawable(context,  R.drawable.icon_module_transparent_on);

			// UI設定
			setIsShowMenu(true);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setTitle() {
		title = ResourceHelper.getString(context, R.string.module_name_messagecard);
	}

	@Override
	public void startAction(Context context, int actionType) {
		try {
			switch(actionType){
				case ACTION_DEFAULT:
					break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

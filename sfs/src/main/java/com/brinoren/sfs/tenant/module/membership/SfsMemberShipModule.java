/*
 * Registers the membership entry as a module: the constructor sets its signature, title and
 * transparent off/on icons and hides it from the menu, and its default action has no effect.
 */
package com.brinoren.sfs.tenant.module.membership;

import android.content.Context;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;

public class SfsMemberShipModule extends SfsBaseModule{

	public SfsMemberShipModule()
	{
		try {

			signature = SfsModuleSignature.Membership;

			// The title is set before the icons, so it is already assigned if a drawable lookup
			// throws and the catch ends the constructor early.
			setTitle();

			iconOffImage = ResourceHelper.getDrawable(context,  R.drawable.icon_module_transparent_off);
			iconOnImage = ResourceHelper.getDrawable(context,  R.drawable.icon_module_transparent_on);

			// UI設定
			setIsShowMenu(false);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setTitle() {
		title = ResourceHelper.getString(context, R.string.module_name_membership);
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

/*
 * Defines the menu module for the app's "about" screen. The constructor sets the module signature,
 * the title string, the off/on icons, the icon selector and menu visibility. startAction opens
 * AboutAppSelectActivity only when the start type is ACTION_DEFAULT. Exceptions in either method
 * are printed and swallowed, so a failure partway through the constructor leaves the later fields
 * unset.
 */
package com.brinoren.sfs.tenant.module.information;

import android.content.Context;
import android.content.Intent;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;
import com.brinoren.sfs.tenant.module.information.activity.AboutAppSelectActivity;

public class SfsInformationModule extends SfsBaseModule {

	public SfsInformationModule() {
		// Any exception here is only printed, so assignments after the failing step are skipped
		// and the module is still constructed.
		try {
			signature = SfsModuleSignature.Information;
			setTitle();
			iconOffImage = ResourceHelper.getDrawable(context, R.drawable.icon_abount_app_off);
			iconOnImage = ResourceHelper.getDrawable(context, R.drawable.icon_abount_app_on);
			iconSelectorResourceId = R.drawable.selector_icon_about_app;
			setIsShowMenu(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setTitle() {
		// タイトルの設定
		title = ResourceHelper.getString(context, R.string.module_name_information);
	}

	@Override
	public void startAction(Context context, int startType) {
		try {
			// Any other start type does nothing; a failure to start the activity is printed, not
			// rethrown.
			if (startType == ACTION_DEFAULT) {
				Intent startIntent = new Intent(context, AboutAppSelectActivity.class);
				context.startActivity(startIntent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}

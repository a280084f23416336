/*
 * Describes the picture-package module to the module framework: the constructor fills in
 * signature, title, icons and menu visibility, and startAction opens the package top screen.
 */
package com.brinoren.sfs.tenant.module.picspackage;

import android.content.Context;
import android.content.Intent;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;
import com.brinoren.sfs.tenant.module.picspackage.activity.PicsPackageTopActivity;

public class SfsPicsPackageModule extends SfsBaseModule{

	public SfsPicsPackageModule() {
		// Any exception here is printed and swallowed, so if one drawable lookup throws, the
		// fields set after it keep their defaults.
		try {
			signature = SfsModuleSignature.PicsPackage;
			setTitle();
			iconOffImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_pickspackage_off);
			iconOnImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_pickspackage_on);
			iconSelectorResourceId = R.drawable.selector_icon_module_pickspackage;
			setIsShowMenu(true);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setTitle() {
		// context is the inherited field, not a parameter.
		title = ResourceHelper.getString(context, R.string.module_name_picspackage);
	}

	@Override
	public void startAction(Context context, int action) {
		try {
			// Any action other than ACTION_DEFAULT does nothing.
			if( action == ACTION_DEFAULT ){
				context.startActivity( new Intent( context, PicsPackageTopActivity.class ) );
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}

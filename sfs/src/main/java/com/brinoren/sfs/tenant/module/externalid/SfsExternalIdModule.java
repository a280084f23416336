/*
 * Registers the external ID link feature as a module. The constructor fills the inherited
 * signature, title, icons and menu flag, and startAction opens ExternalIdLinkActivity.
 */
package com.brinoren.sfs.tenant.module.externalid;

import android.content.Context;
import android.content.Intent;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;
import com.brinoren.sfs.tenant.module.externalid.activity.ExternalIdLinkActivity;

public class SfsExternalIdModule extends SfsBaseModule {

	public SfsExternalIdModule(){
		try {

			signature = SfsModuleSignature.ExternalID;
			// Uses the inherited context field as it is during construction; if any lookup throws,
			// the stack trace is printed and the fields after it stay unset.
			title = ResourceHelper.getString(context, R.string.module_name_external_id);
			iconOffImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_transparent_off);
			iconOnImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_transparent_on);
			iconSelectorResourceId = R.drawable.selector_icon_module_auction;
			
			
			//メニュー表示
			setIsShowMenu(true);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void startAction(Context context, int action) {
		try {
			// Only ACTION_DEFAULT does anything; other action codes are ignored, and launch
			// failures are only printed.
			if(action == ACTION_DEFAULT){
				Intent nextIntent = new Intent(context, ExternalIdLinkActivity.class);
				context.startActivity(nextIntent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

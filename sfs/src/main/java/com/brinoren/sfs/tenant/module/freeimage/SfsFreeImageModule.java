/*
 * Forwards every action request to the in-app billing module's become-member action and does
 * nothing else. The constructor sets the module signature, a localized title and a visible menu
 * entry with no icons. startAction looks up the billing module through the module manager
 * singleton.
 */
package com.brinoren.sfs.tenant.module.freeimage;

import android.content.Context;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;

public class SfsFreeImageModule extends SfsBaseModule {
	public SfsFreeImageModule() {
		try {
			signature = SfsModuleSignature.FreeImage;
			setTitle();
			iconOffImage = null;
			iconOnImage = null;
			iconSelectorResourceId = 0;
			setIsShowMenu(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void setTitle() {
		title = ResourceHelper.getString(context, R.string.module_name_freeimage);
	}
	
	@Override
	public void startAction(Context context, int actionId) {
		try {
			// The requested action is ignored; always leads to the membership signup
			actionId = ACTION_DEFAULT;

			// The result of getModule is used without a null check, so if the billing module is
			// not registered the failure lands in the catch block and is only printed.
			SfsModuleManager.getInstance().getModule(SfsModuleSignature.Inappbilling)
					.startAction(context, SfsInappbillingModule.ACTION_TO_BE_MEMBER);
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

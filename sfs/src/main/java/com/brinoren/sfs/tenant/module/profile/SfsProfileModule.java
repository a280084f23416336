/*
 * Registers the Profile module. The constructor sets its signature, title and menu visibility.
 * startAction opens the favorite-user list screen for the default action kind.
 */
package com.brinoren.sfs.tenant.module.profile;

import android.content.Context;
import android.content.Intent;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;
import com.brinoren.sfs.tenant.module.profile.activity.ProfileFavoriteListActivity;

/**
 * プロフィールUGC機能
 */
public class SfsProfileModule extends SfsBaseModule {

	public SfsProfileModule() {

		try {
			this.signature = SfsModuleSignature.Profile;

			this.setTitle();
			this.iconOffImage = null;
			this.iconOnImage = null;
			// No icon images are set and the selector id is 0, yet setIsShowMenu(true) is still
			// called.
			this.iconSelectorResourceId = 0;
			setIsShowMenu(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setTitle() {
		title = ResourceHelper.getString(context, R.string.module_name_profile);
	}

	@Override
	public void startAction(Context context, int actionKind) {
		try {
			// Any other action kind is ignored, and exceptions from starting the activity are only
			// printed.
			if (actionKind == ACTION_DEFAULT) {
				Intent intent = new Intent(context,
						ProfileFavoriteListActivity.class);
				context.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

/*
 * Describes the message box module. The constructor sets its signature, title, the information
 * icon for both states and a selector drawable, and shows it in the menu. Its default action opens
 * MessageBoxActivity. It also holds a latest-date value that callers set and read through the
 * accessor pair.
 */
package com.brinoren.sfs.tenant.module.messagebox;

import android.content.Context;
import android.content.Intent;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;
import com.brinoren.sfs.tenant.module.messagebox.activity.MessageBoxActivity;

public class SfsMessageBoxModule extends SfsBaseModule {

    /**
     * Holds whatever long the caller passes to setLatestDate, since nothing here converts it; it
     * stays 0 until the first call.
     */
    private long latestDate = 0;

	public SfsMessageBoxModule()
	{
		try {

			signature = SfsModuleSignature.MessageBox;

			setTitle();

			iconOffImage = ResourceHelper.getDrawable(context,  R.drawable.sidemenu_icon_information);
			iconOnImage = ResourceHelper.getDrawable(context,  R.drawable.sidemenu_icon_information);

			// UI設定
			iconSelectorResourceId = R.drawable.selector_icon_module_messagebox;
			setIsShowMenu(true);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//==================================================================================================
	//  Public Methods
	//==================================================================================================
    public void setLatestDate(long time) {
        latestDate = time;
    }
    public long getLatestDate() {
        return latestDate;
    }

	@Override
	public void setTitle() {
		title = ResourceHelper.getString(context, R.string.module_name_messagebox);
	}

	@Override
	public void startAction(Context context, int actionType) {
		try {
			switch(actionType){
				case ACTION_DEFAULT:
					// This uses the context passed to startAction, which shadows the module's own
					// field, to start the activity.
					Intent intent = new Intent(context, MessageBoxActivity.class);
					context.startActivity(intent);
					break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

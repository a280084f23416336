/*
 * Defines the news module entry: the constructor sets its signature, title, off and on icons and
 * icon selector, and marks it for the menu. Any exception during that setup is caught and printed,
 * so construction still completes.
 */
package com.brinoren.sfs.tenant.module.news;

import android.content.Context;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;

public class SfsNewsModule extends SfsBaseModule {
	public SfsNewsModule() {
		super();
		try{
			signature = SfsModuleSignature.News;
			setTitle();
			iconOffImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_news_off);
			iconOnImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_news_on);
			iconSelectorResourceId = R.drawable.selector_icon_module_news;
			setIsShowMenu(true);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setTitle() {
		title = ResourceHelper.getString(context, R.string.module_name_news);
	}

	@Override
	public void startAction(Context context, int action) {
		try{
			// Only ACTION_DEFAULT is matched, and it does nothing; any other action falls through
			// silently.
			switch (action) {
			case ACTION_DEFAULT:
				break;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

}

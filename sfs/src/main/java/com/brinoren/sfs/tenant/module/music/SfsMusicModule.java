/*
 * Describes the music module: the constructor sets its signature, title, music off/on icons and a
 * selector drawable and shows it in the menu, and the default action starts MusicTopActivity from
 * the caller's context.
 */
package com.brinoren.sfs.tenant.module.music;

import android.content.Context;
import android.content.Intent;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;
import com.brinoren.sfs.tenant.module.music.activity.MusicTopActivity;

public class SfsMusicModule extends SfsBaseModule{

	public SfsMusicModule()
	{
		try {

			signature = SfsModuleSignature.Music;

			setTitle();

			iconOffImage = ResourceHelper.getDrawable(context,  R.drawable.icon_module_music_off);
			iconOnImage = ResourceHelper.getDrawable(context,  R.drawable.icon_module_music_on);

			// UI設定
			iconSelectorResourceId = R.drawable.selector_icon_module_music;
			// An exception from any resource lookup above is printed and swallowed, so fields
			// after the failing call are left unset by this constructor.
			setIsShowMenu(true);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setTitle() {
		title = ResourceHelper.getString(context, R.string.module_name_music);
	}

	@Override
	public void startAction(Context context, int actionType) {
		try {
			switch(actionType){
				case ACTION_DEFAULT:
					Intent intent = new Intent(context, MusicTopActivity.class);
					context.startActivity(intent);
					break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

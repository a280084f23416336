/*
 * Registers the WebView module: the constructor fills in its signature, localized title, on and
 * off icons and icon selector and turns its menu entry on, and startAction opens the WebView top
 * screen for the default action.
 */
package com.brinoren.sfs.tenant.module.webview;

import android.content.Context;
import android.content.Intent;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;
import com.brinoren.sfs.tenant.module.webview.activity.WebViewTopActivity;

public class SfsWebViewModule extends SfsBaseModule {

	public SfsWebViewModule() {
		// Any failure while loading these resources is only printed, so fields after the failing
		// step stay unset.
		try {
	    	// シグネチャ
	    	signature = SfsModuleSignature.WebView;

	    	// タイトル
	    	setTitle();

	    	// アイコン
			this.iconOffImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_webview_off);
			this.iconOnImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_webview_on);
	    	this.iconSelectorResourceId   = R.drawable.selector_icon_module_webview;

	    	// メニュー
			setIsShowMenu(true);

	    } catch (Exception e) {
	    	e.printStackTrace();
	    }
	}
	
	@Override
	public void setTitle() {
		this.title = ResourceHelper.getString(context, R.string.module_name_webview);
	}

	@Override
	public void startAction(Context context, int actionId) {
		try {
			// Other action ids are ignored and start nothing.
			if(actionId == ACTION_DEFAULT) {
				Intent intent = new Intent(context, WebViewTopActivity.class);
				context.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
	    }
	}
}

/*
 * Configures the GPS entry of the module set: the constructor assigns its signature, title, off/on
 * icon images and hides its menu, and startAction routes a menu id to an action.
 */
package com.brinoren.sfs.tenant.module.gps;

import android.content.Context;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;

public class SfsGpsModule extends SfsBaseModule {
    public SfsGpsModule() {
        // Any exception during setup is printed and swallowed, so the object is still built,
        // keeping whatever fields were assigned before the failure.
        try {
            //モジュールに割り当てたシグネチャを設定
            signature = SfsModuleSignature.Gps;
            //タイトルを設定
            setTitle();
            //アイコンの画像を設定
            iconOffImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_transparent_off);
            iconOnImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_transparent_on);
            //メニューを非表示設定します
            setIsShowMenu(false);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTitle() {
        title = ResourceHelper.getString(context, R.string.module_name_gps);
    }

    @Override
    public void startAction(Context context, int menuId) {
        try {
            //menuIdの値によって振り分けてください
            switch (menuId) {
                case ACTION_DEFAULT:
                    break;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}

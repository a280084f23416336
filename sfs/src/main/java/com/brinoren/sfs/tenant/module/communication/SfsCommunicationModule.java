/*
 * Defines the communication module for the menu. The constructor tags it with the Communication
 * signature, loads its title and its transparent on/off icons, and marks it to show in the menu.
 * startAction accepts the default action but starts nothing for it.
 */
package com.brinoren.sfs.tenant.module.communication;

import android.content.Context;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;

/**
 * コミュニケーションモジュールクラス
 */
public class SfsCommunicationModule extends SfsBaseModule {

    /**
     * コストラクタ
     */
    public SfsCommunicationModule() {
        super();
        // Any exception while loading resources is printed and swallowed, so the module is still
        // constructed, possibly without a title or icons.
        try {
            this.signature = SfsModuleSignature.Communication;
            this.setTitle();

            // 画像設定
		    this.iconOffImage = ResourceHelper.getDrawable(this.context, R.drawable.icon_module_transparent_off);
            this.iconOnImage = ResourceHelper.getDrawable(this.context,R.drawable.icon_module_transparent_on);

            this.setIsShowMenu(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTitle() {
        // Reads the string through the inherited context field, which must already be usable here
        // because the constructor calls this right after super().
        title = ResourceHelper.getString(context, R.string.module_name_communication);

    }

    @Override
    public void startAction(Context context, int action) {

        try {
            // Only ACTION_DEFAULT is matched and its case is empty, so every action value returns
            // without effect.
            switch (action) {
                case ACTION_DEFAULT:
                    // アクションがデフォルトの場合
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }





}

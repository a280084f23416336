/*
 * Defines the video-on-demand module on top of the base module. The constructor fills in its
 * signature, title, on and off icons and a selector drawable id, and marks it for the menu. The
 * default action opens the title list screen. Resource loading in the constructor and the activity
 * launch each swallow their exceptions after printing them.
 */
package com.brinoren.sfs.tenant.module.vod;

import android.content.Context;
import android.content.Intent;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;
import com.brinoren.sfs.tenant.module.vod.activity.VodTitleListCompatActivity;

/**
 * 動画配信系のモジュール
 */
public class SfsVodModule extends SfsBaseModule {

    public SfsVodModule() {

        // A failure here is printed and ignored, leaving any fields that come after the failing
        // step unset.
        try {
            this.signature = SfsModuleSignature.Vod;
            setTitle();
            this.iconOffImage = ResourceHelper.getDrawable(this.context, R.drawable.icon_module_vod_off);
            this.iconOnImage = ResourceHelper.getDrawable(this.context, R.drawable.icon_module_vod_on);
            this.iconSelectorResourceId = R.drawable.selector_icon_module_vod;
            this.setIsShowMenu(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTitle() {
        this.title = ResourceHelper.getString(context, R.string.module_name_vod);
    }

    @Override
    public void startAction(Context context, int action) {

        try {

            switch (action) {
                case ACTION_DEFAULT:
                    // The screen is launched with the caller's context rather than the module's
                    // own, and any other action value does nothing.
                    context.startActivity(new Intent(context, VodTitleListCompatActivity.class));
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

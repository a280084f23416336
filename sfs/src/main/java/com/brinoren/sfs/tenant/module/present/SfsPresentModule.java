/*
 * Describes the Present module to the module system through its signature, a localized title, on
 * and off icons, an icon selector and whether it appears in the menu. When launched, it opens
 * PresentTopActivity.
 */
package com.brinoren.sfs.tenant.module.present;

import android.content.Context;
import android.content.Intent;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;
import com.brinoren.sfs.tenant.module.present.activity.PresentTopActivity;

public class SfsPresentModule extends SfsBaseModule {

    public SfsPresentModule() {
        super();

        // A failed resource lookup is printed and swallowed, leaving the later fields unset.
        try {
            this.signature = SfsModuleSignature.Present;
            this.setTitle();
            this.iconOffImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_present_off);
            this.iconOnImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_present_on);
            this.iconSelectorResourceId = R.drawable.selector_icon_module_present;
            this.setIsShowMenu(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTitle() {
        this.title = ResourceHelper.getString(this.context, R.string.module_name_present);
    }

    @Override
    public void startAction(Context activityContext, int action) {
        try {
            // Only ACTION_DEFAULT is handled; any other action does nothing.
            if (action == ACTION_DEFAULT) {
                // The intent carries no extras, so the activity looks up membership itself.
                Intent intent = new Intent(activityContext, PresentTopActivity.class);
                activityContext.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

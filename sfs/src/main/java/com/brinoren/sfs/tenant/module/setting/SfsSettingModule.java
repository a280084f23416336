/*
 * Registers the settings entry as a module. The constructor fills in the module's signature,
 * localized title, off/on icons, icon selector and menu visibility, and prints any failure instead
 * of throwing. startAction opens the settings menu screen for the default action and does nothing
 * for any other action.
 */
package com.brinoren.sfs.tenant.module.setting;

import android.content.Context;
import android.content.Intent;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;
import com.brinoren.sfs.tenant.module.setting.activity.MenuSettingActivity;

public class SfsSettingModule extends SfsBaseModule
{
    public SfsSettingModule()
    {
        super();
        try
        {
            this.signature = SfsModuleSignature.Setting;
            this.setTitle();
            // Both icons are loaded through the inherited context field, so the base constructor
            // run by super() must leave it usable before this point.
            this.iconOffImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_setting_off);
            this.iconOnImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_setting_on);
            this.iconSelectorResourceId = R.drawable.selector_icon_module_setting;
            this.setIsShowMenu(true);
        }
        catch ( Exception e)
        {
            e.printStackTrace();
        }
    }
    @Override
    public void setTitle()
    {
        this.title = ResourceHelper.getString(context, R.string.module_name_setting);
    }

    @Override
    public void startAction( Context context, int action)
    {
        try
        {
            // Only ACTION_DEFAULT is handled, so any other action value is silently ignored.
            if (action == ACTION_DEFAULT)
            {
                context.startActivity( new Intent( context, MenuSettingActivity.class));
            }
        }
        catch ( Exception e)
        {
            e.printStackTrace();
        }
    }
}

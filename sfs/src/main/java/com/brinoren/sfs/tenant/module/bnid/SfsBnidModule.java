/*
 * Registers the BNID entry as a module: the constructor fills in its signature, localized title,
 * on and off icons, icon selector and menu flag, and startAction opens BnidLinkActivity for the
 * default action only.
 */
package com.brinoren.sfs.tenant.module.bnid;

import android.content.Context;
import android.content.Intent;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;
import com.brinoren.sfs.tenant.module.bnid.activity.BnidLinkActivity;

public class SfsBnidModule extends SfsBaseModule
{
    public SfsBnidModule()
    {
        // A failure while loading resources is only printed, so the module can be left with some
        // of these fields unset.
        try
        {
            this.signature = SfsModuleSignature.BNID;

            // The title is read from the localized string resource through setTitle, using the
            // inherited context field rather than a parameter.
            this.setTitle();

            this.iconOffImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_transparent_off);
            this.iconOnImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_transparent_on);
            this.iconSelectorResourceId = R.drawable.selector_icon_module_auction;
            this.setIsShowMenu(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void setTitle()
    {
        this.title = ResourceHelper.getString(context, R.string.module_name_bnid);
    }

    @Override
    public void startAction(Context context, int actionType)
    {
        try
        {
            // Other action types do nothing; the default action starts the BNID link screen from
            // the caller's context.
            if(actionType == SfsBaseModule.ACTION_DEFAULT)
            {
                //authenticate.
                Intent intent = new Intent(context, BnidLinkActivity.class);
                context.startActivity(intent);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}

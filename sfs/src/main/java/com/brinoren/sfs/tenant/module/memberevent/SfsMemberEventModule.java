/*
 * Registers the member event feature as a menu module: the constructor sets its signature,
 * localized title, on and off icons and icon selector and marks it to show in the menu, while
 * startAction opens EventTopActivity for the default action.
 */
package com.brinoren.sfs.tenant.module.memberevent;

import android.content.Context;
import android.content.Intent;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;
import com.brinoren.sfs.tenant.module.memberevent.activity.EventTopActivity;

public class SfsMemberEventModule extends SfsBaseModule {

    public SfsMemberEventModule() {
        try {
            this.signature = SfsModuleSignature.MessageCard;
            setTitle();
            // Icons are looked up through the inherited context; any failure from here on is
            // caught below, leaving the later fields unset and the module not marked for the menu.
            iconOffImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_member_event_off);
            iconOnImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_member_event_on);
            iconSelectorResourceId = R.drawable.selector_icon_module_member_event;
            setIsShowMenu(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* @see SfsBaseModule#setTitle() */
    @Override
    public void setTitle() {
        this.title = ResourceHelper.getString(context, R.string.module_name_memberevent);
    }

    /* @see SfsBaseModule#startAction(Context, int) */
    @Override
    public void startAction(Context context, int ACTION) {
        try {
            // Only ACTION_DEFAULT opens EventTopActivity; every other action code does nothing.
            if (ACTION == SfsBaseModule.ACTION_DEFAULT)
                context.startActivity(new Intent(context, EventTopActivity.class));

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

}

/*
 * Defines the ticket module on top of the base module. The constructor sets its signature, its
 * localized title and its transparent on and off icons, and marks it to be shown in the menu. Its
 * action handler accepts the default action but does nothing for it.
 */
package com.brinoren.sfs.tenant.module.ticket;

import android.content.Context;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;

/**
 * チケット系のモジュール
 */
public class SfsTicketModule extends SfsBaseModule {

    public SfsTicketModule() {

        // Any exception while loading resources is printed and swallowed, so the module is still
        // built with whatever fields were set before the failure.
        try {
            this.signature = SfsModuleSignature.Ticket;
            setTitle();
            this.iconOffImage = ResourceHelper.getDrawable(this.context, R.drawable.icon_module_transparent_off);
            this.iconOnImage = ResourceHelper.getDrawable(this.context, R.drawable.icon_module_transparent_on);
            this.setIsShowMenu(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTitle() {
        this.title = ResourceHelper.getString(context, R.string.module_name_ticket);
    }

    @Override
    public void startAction(Context context, int action) {

        try {

            // The default action has no effect, and any other action value falls through the
            // switch unchanged.
            switch (action) {
                case ACTION_DEFAULT:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Defines the account module. Its constructor tags it with the Account signature, takes the title
 * and both icons from resources through the inherited context field, and calls
 * setIsShowMenu(false); SfsModuleManager adds a module to its menu list only when isShowMenu() is
 * true. A failure in any step is printed and skips the remaining steps.
 */
package com.brinoren.sfs.tenant.module.account;

import android.content.Context;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;

public class SfsAccountModule extends SfsBaseModule {


    public SfsAccountModule() {
        super();

        try {
            signature = SfsModuleSignature.Account;

            setTitle();
            iconOffImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_transparent_off);
            iconOnImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_transparent_on);

            setIsShowMenu(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTitle() {
        title = ResourceHelper.getString(context, R.string.module_name_account);
    }


    @Override
    public void startAction(Context context, int action) {
        try {
            if (action == ACTION_DEFAULT) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

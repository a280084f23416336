/*
 * Defines the contact module for the menu, registered with the Contact signature. Its default
 * action opens the contact-type selection screen. The constructor sets the title, the on/off icon
 * drawables and a selector resource id, then marks the module to show in the menu. Any failure
 * during that setup is printed and swallowed.
 */
package com.brinoren.sfs.tenant.module.contact;

import android.content.Context;
import android.content.Intent;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;
import com.brinoren.sfs.tenant.module.contact.activity.ContactSelectActivity;

/**
 * 問い合わせモジュールクラス
 */
public class SfsContactModule extends SfsBaseModule {

    /**
     * コストラクタ
     */
    public SfsContactModule() {
        super();
        try {
            this.signature = SfsModuleSignature.Contact;
            this.setTitle();

            // 画像設定
		    this.iconOffImage = ResourceHelper.getDrawable(this.context, R.drawable.icon_contact_off);
            this.iconOnImage = ResourceHelper.getDrawable(this.context,R.drawable.icon_contact_on);
            // Unlike the two icon fields, this keeps only a resource id rather than a loaded
            // drawable.
            this.iconSelectorResourceId = R.drawable.selector_icon_contact;

            this.setIsShowMenu(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTitle() {
        title = ResourceHelper.getString(context, R.string.module_name_contact);
    }

    @Override
    public void startAction(Context context, int action) {

        try {
            switch (action) {
                // Other action values match no case and do nothing.
                case ACTION_DEFAULT:
                    // アクションがデフォルトの場合
                    Intent intent = new Intent(context, ContactSelectActivity.class);
                    // Starts the screen from the context passed in, not the module's own context;
                    // any exception is printed and swallowed below.
                    context.startActivity(intent);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

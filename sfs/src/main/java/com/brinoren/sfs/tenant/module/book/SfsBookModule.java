/*
 * Describes the book module to the base module framework: the constructor fills in its signature,
 * title, icons and selector, and turns on its side menu entry. startAction opens BookTopActivity
 * for the default action and ignores all others.
 */
package com.brinoren.sfs.tenant.module.book;

import android.content.Context;
import android.content.Intent;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;
import com.brinoren.sfs.tenant.module.book.activity.BookTopActivity;

public class SfsBookModule extends SfsBaseModule {
	
	public SfsBookModule() {
		super();
		
		// Any exception during resource lookup is printed, and the fields after the failing line
		// stay unset.
		try {
		    this.signature = SfsModuleSignature.Book;
	        this.title = ResourceHelper.getString(context, R.string.module_name_book);
		    this.iconOffImage = ResourceHelper.getDrawable(context, R.drawable.sidemenu_icon_book);
		    // The same drawable is used for both the off and on icon states.
		    this.iconOnImage = ResourceHelper.getDrawable(context, R.drawable.sidemenu_icon_book);
		    this.iconSelectorResourceId = R.drawable.selector_icon_module_book;
		    
		    this.setIsShowMenu(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void startAction(Context context, int action) {
		
		try {
			// Only ACTION_DEFAULT starts an activity; any other action code does nothing.
			switch (action) {
			case ACTION_DEFAULT:
				context.startActivity(new Intent(context, BookTopActivity.class));
				break;
			default:
				break;
			}
		} catch (Exception e) {
			// Failures such as an unresolvable activity are printed instead of propagated to the
			// caller.
			e.printStackTrace();
		}
		
	}
}

/*
 * Registers the my-page module with the module framework: the constructor fills in the inherited
 * signature, title, icon images and icon selector, and shows the module in the menu. The two
 * startAction overloads open either the my-page screen or the membership card screen. Any
 * exception in these steps is only printed and is never passed to the caller.
 */
package com.brinoren.sfs.tenant.module.mypage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;
import com.brinoren.sfs.tenant.module.mypage.activity.MemberCertActivity;
import com.brinoren.sfs.tenant.module.mypage.activity.MyPageActivity;
import com.brinoren.sfs.tenant.module.mypage.data.MemberCertData;

import java.util.ArrayList;

public class SfsMyPageModule extends SfsBaseModule {
    
    /** 会員証モジュールを呼び出す */
    public static int ACTION_SHOW_MEMBERSHIP = 2;
    
    public SfsMyPageModule() {
        // All steps share one try block, so if reading a resource fails, the fields set after that
        // point stay unset.
        try {
            signature = SfsModuleSignature.MyPage;
            
            setTitle();
            
            iconOffImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_mypage_off);
            iconOnImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_mypage_on);
            iconSelectorResourceId = R.drawable.selector_icon_module_mypage;
            
            setIsShowMenu(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setTitle() {
        title = ResourceHelper.getString(context, R.string.module_name_mypage);
    }
    
    @Override
    public void startAction(Context context, int action) {
        try {
            if (action == ACTION_DEFAULT) {
                // The cast to Activity fails for any other kind of context, and that exception is
                // caught and printed, so no screen opens. The screen is started for a result with
                // request code 100.
                Intent intent = new Intent(context, MyPageActivity.class);
                
                // 画面遷移
                ((Activity)context).startActivityForResult(intent, 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**　
     * 会員証モジュールを開く
     * 
     * @param memberCertData 表示情報
     * @param selected_number MemberCertDataのリストの最初に表示したい位置を指定できる。
     */
    public void startAction(Context context, int action, ArrayList<MemberCertData> memberCertData, int selected_number) {
        try {
            
            // Any action other than ACTION_SHOW_MEMBERSHIP is ignored. The list and the start
            // position reach MemberCertActivity only for this value.
            if( action == ACTION_SHOW_MEMBERSHIP ) {
                context.startActivity(MemberCertActivity.createIntent(context, memberCertData, selected_number));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

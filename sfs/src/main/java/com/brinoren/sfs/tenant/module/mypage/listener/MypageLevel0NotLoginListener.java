/*
 * Turns a tap on a two-row list into an activity launch. onItemClick maps row position 0 or 1 to a
 * history screen and starts it for a result on the activity supplied at construction.
 */
package com.brinoren.sfs.tenant.module.mypage.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brinoren.sfs.tenant.module.mypage.activity.PurchaseHistoryActivity;
import com.brinoren.sfs.tenant.module.mypage.activity.ViewingHistoryActivity;

public class MypageLevel0NotLoginListener implements AdapterView.OnItemClickListener{
    private final static int VIEWING_HISTORY = 0;
    private final static int PURCHASE_HISTORY = 1;

    private Activity mActivity;

    public MypageLevel0NotLoginListener(Activity activity) {
        super();
        mActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = null;
        // Both rows use request code 1000, so the caller's result handler cannot tell them apart
        // by code.
        int reqCode = 1000;
        switch(position){
            case VIEWING_HISTORY:
                // 視聴履歴
                intent = new Intent(mActivity, ViewingHistoryActivity.class);
                break;

            case PURCHASE_HISTORY:
                // 購入済み作品
                intent = new Intent(mActivity,PurchaseHistoryActivity.class);
                break;
        }
        // Positions other than 0 and 1 leave intent null, and nothing is launched.
        if(intent != null) {
            mActivity.startActivityForResult(intent, reqCode);
        }
    }
}

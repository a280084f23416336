/*
 * Maps taps on a seven-row list (positions 0 to 6) to activity launches. Each launch is started
 * for a result on the activity given at construction. The profile row also forwards a membership
 * id, which must be stored through setIntentDataToSelectIcon before the tap; the other rows carry
 * no extras.
 */
package com.brinoren.sfs.tenant.module.mypage.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brinoren.sfs.tenant.module.mypage.activity.BlockListActivity;
import com.brinoren.sfs.tenant.module.mypage.activity.MemberHistoryActivity;
import com.brinoren.sfs.tenant.module.mypage.activity.MessageCardActivity;
import com.brinoren.sfs.tenant.module.mypage.activity.MyActivity;
import com.brinoren.sfs.tenant.module.mypage.activity.PurchaseHistoryActivity;
import com.brinoren.sfs.tenant.module.mypage.activity.SetProfileActivity;
import com.brinoren.sfs.tenant.module.mypage.activity.ViewingHistoryActivity;

public class MypageLevel1NotLoginListener implements AdapterView.OnItemClickListener{
    private final static int SET_PROFILE = 0;
    private final static int ACTIVITY = 1;
    private final static int VIEWING_HISTORY = 2;
    private final static int PURCHASE_HISTORY = 3;
    private final static int MEMBER_HISTORY = 4;
    private final static int MESSAGE_CARD = 5;
    private final static int BLOCK_LIST = 6;


    private Activity mActivity;
    /**
     * Stays null until setIntentDataToSelectIcon is called, and is sent as-is in the profile
     * intent.
     */
    private Integer membershipId;

    public MypageLevel1NotLoginListener(Activity activity) {
        super();
        mActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = null;
        // Request code 1000 applies to every row except the profile row, which switches to 2000.
        int reqCode = 1000;
        switch(position){
            case SET_PROFILE:
                // プロフィール作成
                intent = new Intent(mActivity, SetProfileActivity.class);
                // The extra key is "MembershipId" with a capital M; the value is null if no id was
                // stored beforehand.
                intent.putExtra("MembershipId",this.membershipId);
                reqCode = 2000;
                break;

            case ACTIVITY:
                // アクティビティ
                intent = new Intent(mActivity, MyActivity.class);
                break;

            case VIEWING_HISTORY:
                // 視聴履歴
                intent = new Intent(mActivity, ViewingHistoryActivity.class);
                break;

            case PURCHASE_HISTORY:
                // 購入済み作品
                intent = new Intent(mActivity,PurchaseHistoryActivity.class);
                break;

            case MEMBER_HISTORY:
                // 購入済会員権
                intent = new Intent(mActivity,MemberHistoryActivity.class);
                break;

            case MESSAGE_CARD:
                // メッセージカード履歴
                intent = new Intent(mActivity,MessageCardActivity.class);
                break;

            case BLOCK_LIST:
                // ブロックリスト
                intent = new Intent(mActivity, BlockListActivity.class);
                break;

        }
        // Unknown positions leave intent null, and nothing is launched.
        if(intent != null) {
            mActivity.startActivityForResult(intent, reqCode);
        }
    }

    /**
     * Only sets the id that the profile row reads, so call it before the list can be tapped.
     */
    public void setIntentDataToSelectIcon(Integer membershipId) {
        this.membershipId = membershipId;
    }

}

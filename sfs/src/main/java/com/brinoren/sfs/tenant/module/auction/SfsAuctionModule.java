/*
 * Registers the auction feature as a module. The constructor fills the fields inherited from the
 * base module: signature, localized title, icon drawables, selector and menu flag. startAction
 * opens the auction top screen.
 */
package com.brinoren.sfs.tenant.module.auction;

import android.content.Context;
import android.content.Intent;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.auction.activity.AuctionTopActivity;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;

/**
 * オークションモジュール定義
 */
public class SfsAuctionModule extends SfsBaseModule {
	//コンストラクタ
	public SfsAuctionModule(){
		super();

		// Runs after the base constructor has set context, which setTitle and the drawable lookups
		// read. Any exception is printed, and the module keeps whatever fields were assigned
		// before it.
		try{
            //シグネチャ
            signature = SfsModuleSignature.Auction;
			//タイトル設定
            setTitle();
            //アイコン画像(ON/OFF)設定
			iconOffImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_transparent_off);
			iconOnImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_transparent_on);
            //アイコンのSelector設定
			iconSelectorResourceId = R.drawable.selector_icon_module_auction;
            //メニュー表示フラグ
            setIsShowMenu(true);
		}
		catch(Exception e){
			//TODO Exception Handling
			e.printStackTrace();
		}
	}

    /**
     * タイトルの設定
     */
    @Override
    public void setTitle(){
        title = ResourceHelper.getString(context, R.string.module_name_auction);
    }

    /**
     * モジュール起動
     */
    @Override
    public void startAction(Context context, int action){
        try {
            // The action argument is not consulted, so every action opens the same screen.
            Intent intent = new Intent(context, AuctionTopActivity.class);
            context.startActivity(intent);
        }catch (Exception e){
            //TODO Exception Handling
            e.printStackTrace();
        }
    }

}

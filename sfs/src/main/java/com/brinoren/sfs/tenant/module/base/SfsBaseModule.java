/*
 * Holds the state that feature modules share: signature, app context, title, icon drawables and
 * selector, menu flag and instance ID, with getters and setters over it. The constructor fills
 * defaults from the application context and resources. A subclass constructor then overwrites them
 * and calls the setTitle() hook, which is empty here. Both startAction forms do nothing unless
 * overridden.
 */
package com.brinoren.sfs.tenant.module.base;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.app.TenantApplication;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;

import java.util.UUID;

/**
 * ベースModule
 * モジュールはこのクラスを継承して使用する
 */
public class SfsBaseModule{

	/**
	 * シグネチャ 
	 */
	protected SfsModuleSignature signature = SfsModuleSignature.Base;
	
	/**
	 * Context 
	 */
	protected Context context = null;

	/**
	 * タイトルの設定
	 */
	protected String title = "";
	/**
	 * Hook with no body. SfsAuctionModule overrides it and calls it from its own constructor; this
	 * class's constructor never calls it and leaves title empty.
	 */
	public void setTitle(){}

    /**
     * アイコン画像：OFF
     */
	protected Drawable iconOffImage = null;
	
	/**
	 * アイコン画像：ON 
	 */
	protected Drawable iconOnImage = null;

	/**
	 * アイコンのSelectorリソースIDの設定
	 */
	protected int iconSelectorResourceId = R.drawable.selector_icon_transparent;
	
	/**
	 * モジュールインスタンスID 
	 */
	protected String moduleInstanceId = null;

    /**
     * メニュー表示フラグ
     */
    protected boolean isShowMenu = false;

	/**
	 * ロードフラグ 
	 */
	protected boolean isLoaded = false;//自身フラグ

	/**
	 * アクション分岐用定数
	 */
	public static final int ACTION_DEFAULT = 0;

    /**
     * コンストラクタ 
     */
	protected SfsBaseModule(){
		super();

		// context is set first because the drawable lookups below read it. An exception is
		// printed, and the remaining fields keep their declared defaults.
		try{
			//Context設定
			context = TenantApplication.getAppContext();
            //モジュールインスタンスID生成
			moduleInstanceId = generateModuleInstanceId();
			//タイトル設定
            title = "";
			//アイコン画像(ON/OFF)設定
			iconOffImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_transparent_off);
			iconOnImage = ResourceHelper.getDrawable(context, R.drawable.icon_module_transparent_on);
			//アイコンのSelector設定
			iconSelectorResourceId = R.drawable.selector_icon_transparent;
		}
		catch(Exception e){
			//TODO Exception Handling
			e.printStackTrace();
		}
	}
	
	//モジュールインスタンスIDの設定
	private String generateModuleInstanceId(){
		String rtn = "";
		try{
			// The decimal hashCode of this object followed by a random UUID: hash 12345 gives
			// "12345" plus the 36-character UUID. On failure the empty string is returned.
			rtn = String.valueOf(SfsBaseModule.this.hashCode()).concat(UUID.randomUUID().toString());
		}
		catch(Exception e){
			//TODO Exception Handling
			e.printStackTrace();
		}
		return rtn;
	}

	
	//タイトルの取得
	public String getTitle(){
		return title;
	}
	//タイトルの設定
	public void setTitle(String  title){
		this.title = title;
	}

	/**
	 * シグネチャの取得
	 * @return SfsModuleSignature
	 */
	public SfsModuleSignature getSignature(){
		return this.signature;
	}


	//モジュールインスタンスIDの取得
	public String getModuleInstanceId(){
		return moduleInstanceId;
	}
	
	//アイコン画像(OFF)の取得
	public Drawable getIconOffImage(){
		return this.iconOffImage;
	}

	//アイコン画像(OFF)の設定
	public void setIconOffImage(Drawable iconOffImage){
		this.iconOffImage = iconOffImage;
	}
		
	//アイコン画像(ON)の取得
	public Drawable getIconOnImage(){
		return this.iconOnImage;
	}

	//アイコン画像(ON)の設定
	public void setIconOnImage(Drawable iconOnImage){
		this.iconOnImage = iconOnImage;
	}

	//アイコンのSelectorリソースIDの取得
	public int getIconSelectorResourceId(){
		return this.iconSelectorResourceId;
	}

    //メニュー表示するかしないかフラグの取得
    public boolean isShowMenu(){
        return this.isShowMenu;
    }

    //メニュー表示フラグの設定
    public void setIsShowMenu(boolean isShowMenu){
        this.isShowMenu = isShowMenu;
    }

    //モジュール起動
    public void startAction(Context md, int action){

    }

    //モジュール起動
    public void startAction(Context md, int action, Object... params){

    }

}

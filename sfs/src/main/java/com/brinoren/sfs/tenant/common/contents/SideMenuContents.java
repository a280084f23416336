/*
 * Holds one side-menu row: the module it opens, the action and arguments passed on selection,
 * icon, title, title size, update mark and background drawable. It is a plain mutable bean whose
 * defaults describe an unknown row. Negative item ids are reserved markers, while module rows
 * built in SideMenuContentsList use the signature's enum ordinal, which is never negative, so the
 * two cannot collide.
 */
package com.brinoren.sfs.tenant.common.contents;

import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;

import java.io.Serializable;
import java.util.ArrayList;

public class SideMenuContents implements Serializable {
	/**
	 * シリアライズのバージョン管理
	 */
	private static final long serialVersionUID = 1234567890L;

	/**
	 * 不正な値
	 */
	public static final long ITEM_ID_UNKNOWN = -1;
	/**
	 * 空項目
	 */
	public static final long ITEM_ID_EMPTY = -2;
	/**
	 * 開始
	 */
	public static final long ITEM_ID_BEGIN = -3;
	/**
	 * 機構
	 */
	public static final long ITEM_ID_TERM = -4;

	/**
	 * Stays ITEM_ID_UNKNOWN unless a builder sets it; ITEM_ID_TERM marks the closing row added
	 * last to the level-0 menu.
	 */
	private long itemId = ITEM_ID_UNKNOWN;
	private SfsModuleSignature sfsModuleSignature = SfsModuleSignature.Unknown;
	private int action = SfsBaseModule.ACTION_DEFAULT;
	/**
	 * Starts empty rather than null; the setter can replace it with any list, including null.
	 */
	private ArrayList<String> actionArgList = new ArrayList<>();
	/**
	 * 0 is not a valid Android resource id, so it marks a row with no icon set.
	 */
	private int iconResourceId = 0;
	private String title = "";
	private boolean showUpdateMark = false;
	/**
	 * Title font size choices; the level-0 menu uses SMALL and ULTRA_SMALL for its lower rows.
	 */
	public enum StringSize {
		NORMAL,
		SMALL,
		ULTRA_SMALL
	}
	private StringSize titleSize = StringSize.NORMAL;

	private int backgroundResourceId = R.drawable.selector_sidemenu_background_normal;

	/**
	 * サイドメニューのID
	 * @return
	 */
	public long getItemId() {
		return this.itemId;
	}
	public void setItemId(long itemId) {
		this.itemId = itemId;
	}

	/**
	 * サイドメニューを選択したときのAction
	 * @return
	 */
	public int getAction() {
		return this.action;
	}
	public void setAction(int action) {
		this.action = action;
	}

	/**
	 * サイドメニューのシグネチャ
	 * @return
	 */
	public SfsModuleSignature getSfsModuleSignature() {
		return this.sfsModuleSignature;
	}
	public void setSfsModuleSignature(SfsModuleSignature signature) {
		this.sfsModuleSignature = signature;
	}

	/**
	 * アイコンResourceId
	 * @return
	 */
	public int getIconResourceId() {
		return this.iconResourceId;
	}
	public void setIconResourceId(int resourceId) {
		this.iconResourceId = resourceId;
	}

	/**
	 * サイドメニューのタイトル
	 * @return
	 */
	public String getTitle() {
		return this.title;
	}
	public void setTitle(String title) {
		this.title = title;
	}


	/**
	 * ModuleMainに渡すActionに付随するデータ
	 * @return
	 */
	public ArrayList<String> getActionArgList() {
		// Returns the held list itself, so a caller's changes alter this row.
		return actionArgList;
	}
	public void setActionArgList(ArrayList<String> actionArgList) {
		this.actionArgList = actionArgList;
	}

	/**
	 * 更新マークの表示制御
	 * @return
	 */
	public boolean isShowUpdateMark() {
		return showUpdateMark;
	}
	public void setShowUpdateMark(boolean showUpdateMark) {
		this.showUpdateMark = showUpdateMark;
	}

	/**
	 * タイトルのフォントサイズ
	 * @return
	 */
	public StringSize getTitleSize() {
		return this.titleSize;
	}
	public void setTitleSize(StringSize titleSize) {
		this.titleSize = titleSize;
	}

	/**
	 * 背景ドロワブル
	 * @return
	 */
	public int getBackgroundResourceId() {
		return this.backgroundResourceId;
	}
	public void setBackgroundResourceId(int id) {
		this.backgroundResourceId = id;
	}
}

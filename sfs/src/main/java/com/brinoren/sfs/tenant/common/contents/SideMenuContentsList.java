/*
 * Abstract base for a side menu that is itself an ArrayList of rows. Subclasses fill it in
 * createContetsList using the factory helpers, each of which returns null when the module for a
 * signature is not loaded, hides its menu, or when any exception is thrown; callers must skip
 * null. The module manager is fetched in the constructor and fetched again in each helper if that
 * failed.
 */
package com.brinoren.sfs.tenant.common.contents;

import com.brinoren.sfs.tenant.module.SfsModuleManager;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.base.SfsBaseModule;

import java.io.Serializable;
import java.util.ArrayList;

abstract public class SideMenuContentsList extends ArrayList<SideMenuContents> implements Serializable {
	/**
	 * シリアライズのバージョン管理
	 */
	private static final long serialVersionUID = 1234567890L;

	protected SfsModuleManager sfsModuleManager = null;

	/**
	 * An exception from getInstance is printed and swallowed, leaving the manager null for the
	 * helpers to retry.
	 */
	protected SideMenuContentsList() {
		try {
			// モジュールマネージャのインスタンス生成
			this.sfsModuleManager = SfsModuleManager.getInstance();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return;
	}

	/**
	 * Subclasses call this themselves after super(), so the manager lookup has already been tried.
	 */
	protected abstract void createContetsList();


	/**
	 * Builds a full module row; the item id is the signature's ordinal, so the third enum constant
	 * gives id 2.
	 */
	protected SideMenuContents createSideMenuContents(SfsModuleSignature sig) {
		SideMenuContents contents = null;
		SfsBaseModule module =null;

		try {
			if (this.sfsModuleManager == null) {
				this.sfsModuleManager = SfsModuleManager.getInstance();
			}

			// Unloaded or hidden modules get no row, which the caller sees as null.
			if (sfsModuleManager.isLoaded(sig) == false) return contents;
			module = this.sfsModuleManager.getModule(sig);
			if (module.isShowMenu() == false) return contents;


			// 設定が全て終わってから返す
			SideMenuContents newContents = new SideMenuContents();
			newContents.setSfsModuleSignature(sig);
			newContents.setItemId(sig.ordinal());
			newContents.setIconResourceId(module.getIconSelectorResourceId());			//状態：選択時のもので初期化する
			newContents.setTitle(module.getTitle());
			newContents.setAction(SfsBaseModule.ACTION_DEFAULT);
			contents = newContents;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return contents;
	}

	/**
	 * Every field keeps its default, including ITEM_ID_UNKNOWN, so the caller sets the id it
	 * needs.
	 */
	protected static SideMenuContents createEmptyContents() {
		SideMenuContents contents = null;

		try {
			contents = new SideMenuContents();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return contents;
	}

	/**
	 * Sets only signature and title; the item id stays ITEM_ID_UNKNOWN and the icon stays 0.
	 */
	protected SideMenuContents createProfileContents(SfsModuleSignature sig) {
		SideMenuContents contents = null;
		SfsBaseModule module =null;

		try {

			if (this.sfsModuleManager == null) {
				this.sfsModuleManager = SfsModuleManager.getInstance();
			}

			if (sfsModuleManager.isLoaded(sig) == false) return contents;
			module = this.sfsModuleManager.getModule(sig);
			if (module.isShowMenu() == false) return contents;


			SideMenuContents newContents = new SideMenuContents();
			newContents.setSfsModuleSignature(sig);
			newContents.setTitle(module.getTitle());
			contents = newContents;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return contents;
	}

	/**
	 * Like the full row but without an icon or action, keeping icon 0 and ACTION_DEFAULT.
	 */
	protected SideMenuContents createFreeImageContents(SfsModuleSignature sig) {
		SideMenuContents contents = null;
		SfsBaseModule module =null;

		try {
			if (this.sfsModuleManager == null) {
				this.sfsModuleManager = SfsModuleManager.getInstance();
			}

			if (sfsModuleManager.isLoaded(sig) == false) return contents;
			module = this.sfsModuleManager.getModule(sig);
			if (module.isShowMenu() == false) return contents;

			SideMenuContents newContents = new SideMenuContents();
			newContents.setSfsModuleSignature(sig);
			newContents.setItemId(sig.ordinal());
			newContents.setTitle(module.getTitle());
			contents = newContents;

		} catch (Exception e) {
			e.printStackTrace();
		}

		return contents;
	}

}

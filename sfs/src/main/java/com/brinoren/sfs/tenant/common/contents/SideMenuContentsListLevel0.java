/*
 * Builds the top-level side menu in a fixed order from preferences, property flags and the tenant
 * id. Each candidate row is added only when the base-class helper returns non-null, meaning its
 * module is loaded and shown. Several modules have two or more candidate positions guarded by
 * opposite tenant-id tests, so where they appear depends on the tenant. The list always ends with
 * the ITEM_ID_TERM row when that row can be created.
 */
package com.brinoren.sfs.tenant.common.contents;

import com.brinoren.sfs.common.core.Preference;
import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;
import com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule;

public class SideMenuContentsListLevel0 extends SideMenuContentsList {

	/**
	 * The list is complete when the constructor returns; super() has already tried to fetch the
	 * module manager.
	 */
	public SideMenuContentsListLevel0() {
		super();
		this.createContetsList();
	}


	@Override
	protected void createContetsList() {
		SideMenuContents contents = null;

		//フリー画像メニューが存在する場合は、メニューに追加し最初に画面表示させる
		String freeimgage_menu = Preference.getFreeimage_menu();
		// A null or empty preference skips the free-image row, which is otherwise placed first.
		if ((freeimgage_menu != null && !freeimgage_menu.equals(""))) {
			contents = this.createFreeImageContents(SfsModuleSignature.FreeImage);
			if (contents != null) {
				this.add(contents);
			}
		}

		if(Property.isShowExternalID()){
			contents = createSideMenuContents(SfsModuleSignature.ExternalID);
			if(contents != null){
				// Title, icon and title size are overridden after the helper fills its defaults;
				// the icon is the same one the BNID row uses.
				contents.setTitle(ResourceHelper.getString(null, R.string.module_name_external_id));
				contents.setIconResourceId(R.drawable.sidemenu_icon_member_bnid);
				contents.setTitleSize(SideMenuContents.StringSize.SMALL);
				this.add(contents);
			}
		}

		// This test and the one before Setting are opposites, so FanFeed goes near the top or just
		// before Setting.
		if(com.brinoren.sfs.libtenant.Property.getTenantId() != "toei") {
			contents = this.createSideMenuContents(SfsModuleSignature.FanFeed);
			if (contents != null) this.add(contents);
		}

		// Music has four candidate positions: this one, after Vod, after Live, and after Book,
		// each behind its own tenant-id test.
		if(com.brinoren.sfs.libtenant.Property.getTenantId() == "tokyo03" && Property.isShowMusic()){
			contents = this.createSideMenuContents(SfsModuleSignature.Music);
			if (Property.isShowMusic() && contents != null) {
				this.add(contents);
			}
		}

		contents = this.createSideMenuContents(SfsModuleSignature.Vod);
		if (contents != null) {
			this.add(contents);
		}

		if(com.brinoren.sfs.libtenant.Property.getTenantId() == "jamproject" && Property.isShowMusic()){
			contents = this.createSideMenuContents(SfsModuleSignature.Music);
			if (Property.isShowMusic() && contents != null) {
				this.add(contents);
			}
		}

		// For this tenant Live comes before Music; the opposite test below places Live for every
		// other tenant.
		if(com.brinoren.sfs.libtenant.Property.getTenantId() == "animatechannel") {
			//LiveのURLが存在する場合のみ追加する
			String live_channel_id = Property.getLiveUrl();
			if(live_channel_id != null && !"".equals(live_channel_id)){
				contents = this.createSideMenuContents(SfsModuleSignature.Live);
				if (contents != null) {
					this.add(contents);
				}
			}
		}

		if(com.brinoren.sfs.libtenant.Property.getTenantId() == "animatechannel" && Property.isShowMusic()){
			contents = this.createSideMenuContents(SfsModuleSignature.Music);
			if (Property.isShowMusic() && contents != null) {
				this.add(contents);
			}
		}

		if(com.brinoren.sfs.libtenant.Property.getTenantId() != "animatechannel"){
			String live_channel_id = Property.getLiveUrl();
			if(live_channel_id != null && !"".equals(live_channel_id)){
				contents = this.createSideMenuContents(SfsModuleSignature.Live);
				if (contents != null) {
					this.add(contents);
				}

			}
		}

		// The row is built before the tenant test, which then decides whether it is added.
		contents = this.createSideMenuContents(SfsModuleSignature.MemberEvent);
		if(com.brinoren.sfs.libtenant.Property.getTenantId() != "animatechannel" && contents != null){
			this.add(contents);
		}


		if(Property.isShowPhoto()) {
			contents = this.createSideMenuContents(SfsModuleSignature.PicsPackage);
			if (Property.isShowPhoto() && contents != null) {
				this.add(contents);
			}
		}

		// Book has two positions: before Music for these two tenants and after Music for the rest.
		if((com.brinoren.sfs.libtenant.Property.getTenantId() == "jamproject" || com.brinoren.sfs.libtenant.Property.getTenantId() == "tokyo03") && Property.isShowBook()){
			contents = this.createSideMenuContents(SfsModuleSignature.Book);
			if (contents != null) {
				this.add(contents);
			}
		}

		if(com.brinoren.sfs.libtenant.Property.getTenantId() != "animatechannel" && com.brinoren.sfs.libtenant.Property.getTenantId() != "jamproject" && com.brinoren.sfs.libtenant.Property.getTenantId() != "tokyo03" && Property.isShowMusic()){
			contents = this.createSideMenuContents(SfsModuleSignature.Music);
			if (Property.isShowMusic() && contents != null) {
				this.add(contents);
			}
		}

		if(com.brinoren.sfs.libtenant.Property.getTenantId() != "jamproject" && com.brinoren.sfs.libtenant.Property.getTenantId() != "tokyo03" && Property.isShowBook()){
			contents = this.createSideMenuContents(SfsModuleSignature.Book);
			if (contents != null) {
				this.add(contents);
			}
		}

		// Present, WebView, Auction and MessageBox rows each need a non-null, non-empty URL from
		// Property.
		String present_url = Property.getPresentUrl();
		if(present_url != null && !"".equals(present_url)){
			contents = this.createSideMenuContents(SfsModuleSignature.Present);
			if (contents != null) {
				this.add(contents);
			}
		}

		//web.view連携
		String web_view_url = Property.getWebViewUrl();
		if (web_view_url != null && !"".equals(web_view_url)) {
			contents = this.createSideMenuContents(SfsModuleSignature.WebView);
			if (contents != null) {
				this.add(contents);
			}
		}

		// オークション
		String auction_url = Property.getAuctionUrl();
		if (auction_url != null && !"".equals(auction_url)) {
			contents = this.createSideMenuContents(SfsModuleSignature.Auction);
			if (contents != null) {
				this.add(contents);
			}
		}

		//messagebox
		String messageboxUrl = Property.getMessageBoxUrl();
		if (messageboxUrl != null && !"".equals(messageboxUrl)) {
			contents = this.createSideMenuContents(SfsModuleSignature.MessageBox);
			if (contents != null) {
				contents.setTitleSize(SideMenuContents.StringSize.SMALL);
				this.add(contents);
			}
		}


		if(com.brinoren.sfs.libtenant.Property.getTenantId() == "toei") {
			contents = this.createSideMenuContents(SfsModuleSignature.FanFeed);
			if (contents != null) this.add(contents);
		}

		// Setting, Contact and Information are added in that order with small titles.
		contents = this.createSideMenuContents(SfsModuleSignature.Setting);
		if (contents != null) {
			contents.setTitleSize(SideMenuContents.StringSize.SMALL);
			this.add(contents);
		}

		contents = this.createSideMenuContents(SfsModuleSignature.Contact);
		if(contents != null) {
			contents.setTitleSize(SideMenuContents.StringSize.SMALL);
			this.add(contents);
		}

		contents = this.createSideMenuContents(SfsModuleSignature.Information);
		if (contents != null) {
			contents.setTitleSize(SideMenuContents.StringSize.SMALL);
			this.add(contents);
		}

		//アニメイトはサブスクリプション処理を行わない
		if(com.brinoren.sfs.libtenant.Property.getTenantId() != "animatechannel") {
			// Replaces the helper's title, icon and action so the row starts the membership
			// purchase.
			contents = this.createSideMenuContents(SfsModuleSignature.Inappbilling);
			if (contents != null) {
				contents.setTitle(ResourceHelper.getString(null, R.string.inappbilling_title_subscription));
				contents.setAction(SfsInappbillingModule.ACTION_TO_BE_MEMBER);
				contents.setIconResourceId(R.drawable.selector_icon_module_membership);
				contents.setTitleSize(SideMenuContents.StringSize.SMALL);
				this.add(contents);
			}
		}

		//購入復元処理
		contents = this.createSideMenuContents(SfsModuleSignature.Inappbilling);
		// A second, separate row for the same module; both share the Inappbilling ordinal as item
		// id, so only the action tells them apart.
		if (contents != null) {
			contents.setTitle(ResourceHelper.getString(null, R.string.inappbilling_title_restore));
			contents.setAction(SfsInappbillingModule.ACTION_RESTORE_START);
			contents.setIconResourceId(R.drawable.selector_icon_module_restore);
			contents.setTitleSize(SideMenuContents.StringSize.ULTRA_SMALL);
			this.add(contents);
		}

		// BNID gets its own title and icon, with a small title size.
		if(Property.isShowBNID()) {
			contents = createSideMenuContents(SfsModuleSignature.BNID);
			if (contents != null) {
				contents.setTitle(ResourceHelper.getString(null, R.string.module_name_bnid));
				contents.setIconResourceId(R.drawable.sidemenu_icon_member_bnid);
				contents.setTitleSize(SideMenuContents.StringSize.SMALL);
				this.add(contents);
			}
		}




		//最後に機構の下だけの画像を追加する
		contents = SideMenuContentsList.createEmptyContents();
		if (contents != null) {
			// Apart from this id the row keeps the empty defaults: Unknown signature, empty title
			// and no icon.
			contents.setItemId(SideMenuContents.ITEM_ID_TERM);
			this.add(contents);
		}

		return;
	}

}

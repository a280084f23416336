/*
 * Builds the first-level side menu by adding one entry per app module in a fixed order. Each entry
 * is gated by a flag from Property, by whether a URL setting is non-empty, or by the tenant ID
 * from the libtenant Property. The constructor fills the list at once through createContetsList.
 * That method asks the inherited createProfileContents or createSideMenuContents for each entry
 * and adds only non-null results, sometimes after setting a custom title, icon or the SMALL title
 * size. The fan feed, music, live and book entries land at different positions depending on the
 * tenant ID, and a placeholder entry is added last when one is created.
 */
package com.brinoren.sfs.tenant.common.contents;

import com.brinoren.sfs.common.core.Property;
import com.brinoren.sfs.tenant.R;
import com.brinoren.sfs.tenant.common.helper.ResourceHelper;
import com.brinoren.sfs.tenant.module.SfsModuleSignature;

/*-----------------------------------------------------------------------*/
/*           SideMenuContentsListLevel1				 				 				 */
/*-----------------------------------------------------------------------*/
public class SideMenuContentsListLevel1 extends SideMenuContentsList {

	/*-------------------------------------------------------------------*/
	/*					ｺﾝｽﾄﾗｸﾀ																	 */
	/*-------------------------------------------------------------------*/
	public SideMenuContentsListLevel1(){
		// Runs the whole build during construction, so a new instance already holds its entries
		// and no separate call is needed.
		this.createContetsList();
	}

	/**
	 * Each block below adds at most one entry. When a factory call returns null, that block adds
	 * nothing, and the menu is one entry shorter rather than failing.
	 */
	@Override
	protected void createContetsList(){
		//プロフィール
		SideMenuContents profile = this.createProfileContents(SfsModuleSignature.Profile);
		// The profile entry comes from its own factory method, unlike the others, and is added
		// first when present.
		if(profile != null){
			this.add(profile);
		}

		//External ID
		if (Property.isShowExternalID()) {
			// Added only when the external ID flag is set. Its title and icon are replaced here,
			// and the icon is the same one the BNID entry uses further down.
			SideMenuContents externalid = this.createSideMenuContents(SfsModuleSignature.ExternalID);
			if(externalid != null){
				externalid.setTitle(ResourceHelper.getString(null,R.string.module_name_external_id));
				externalid.setIconResourceId(R.drawable.sidemenu_icon_member_bnid);
				externalid.setTitleSize(SideMenuContents.StringSize.SMALL);
				this.add(externalid);
			}
		}

		//ﾌｧﾝﾌｨｰﾄﾞ(一部テナント以外)
		if(com.brinoren.sfs.libtenant.Property.getTenantId()!="toei") {
			SideMenuContents fanfeed = this.createSideMenuContents(SfsModuleSignature.FanFeed);
			if (fanfeed != null) {
				this.add(fanfeed);
			}
		}

		//音楽(一部テナントのみ)
		if(com.brinoren.sfs.libtenant.Property.getTenantId()=="tokyo03" && Property.isShowMusic()) {
			SideMenuContents fanfeed = this.createSideMenuContents(SfsModuleSignature.Music);
			if (Property.isShowMusic() && fanfeed != null) {
				this.add(fanfeed);
			}
		}

		// VOD has no flag or tenant check, so it appears whenever the factory returns an entry.
		SideMenuContents vod = this.createSideMenuContents(SfsModuleSignature.Vod);
		if(vod != null){
			this.add(vod);
		}

		//音楽(一部テナントのみ)
		if(com.brinoren.sfs.libtenant.Property.getTenantId()=="jamproject" && Property.isShowMusic()) {
			SideMenuContents fanfeed = this.createSideMenuContents(SfsModuleSignature.Music);
			if (Property.isShowMusic() && fanfeed != null) {
				this.add(fanfeed);
			}
		}

		//一部テナントのみ 生配信
		if(com.brinoren.sfs.libtenant.Property.getTenantId()=="animatechannel") {
			String url = Property.getLiveUrl();
			if (url != null && !"".equals(url)) {
				SideMenuContents live = this.createSideMenuContents(SfsModuleSignature.Live);
				if (live != null) {
					this.add(live);
				}
			}
		}

		//一部テナントのみ 音楽
		if(com.brinoren.sfs.libtenant.Property.getTenantId()=="animatechannel" && Property.isShowMusic()) {
			SideMenuContents fanfeed = this.createSideMenuContents(SfsModuleSignature.Music);
			if (Property.isShowMusic() && fanfeed != null) {
				this.add(fanfeed);
			}
		}

		//一部テナント以外 生配信
		if(com.brinoren.sfs.libtenant.Property.getTenantId()!="animatechannel") {
			String url = Property.getLiveUrl();
			if (url != null && !"".equals(url)) {
				SideMenuContents live = this.createSideMenuContents(SfsModuleSignature.Live);
				if (live != null) {
					this.add(live);
				}
			}
		}

		//会員イベント(一部テナントは除外)
		SideMenuContents record = this.createSideMenuContents(SfsModuleSignature.MemberEvent);
		if (com.brinoren.sfs.libtenant.Property.getTenantId()!="animatechannel" && record != null){
			this.add(record);
		}

		//写真
		if (Property.isShowPhoto()) {
			SideMenuContents pics = this.createSideMenuContents(SfsModuleSignature.PicsPackage);
			if(Property.isShowPhoto() && pics != null){
				this.add(pics);
			}
		}

		//一部テナントのみ 書籍
		if ((com.brinoren.sfs.libtenant.Property.getTenantId() == "jamproject" || com.brinoren.sfs.libtenant.Property.getTenantId() == "tokyo03") && Property.isShowBook()) {
			SideMenuContents book = this.createSideMenuContents(SfsModuleSignature.Book);
			if(book != null){
				this.add(book);
			}
		}


		//一部テナント以外 音楽
		if (com.brinoren.sfs.libtenant.Property.getTenantId() !="animatechannel" && com.brinoren.sfs.libtenant.Property.getTenantId() != "jamproject" && com.brinoren.sfs.libtenant.Property.getTenantId() != "tokyo03" && Property.isShowMusic()) {
			SideMenuContents music = this.createSideMenuContents(SfsModuleSignature.Music);
			if(Property.isShowMusic() && music != null){
				this.add(music);
			}
		}
		//一部テナント以外 書籍
		if (com.brinoren.sfs.libtenant.Property.getTenantId() !="jamproject" && com.brinoren.sfs.libtenant.Property.getTenantId() != "tokyo03" && Property.isShowBook()) {
			SideMenuContents book = this.createSideMenuContents(SfsModuleSignature.Book);
			if(book != null){
				this.add(book);
			}
		}
		//全テナント ﾌﾟﾚｾﾞﾝﾄ
		String url = Property.getPresentUrl();
		if (url != null && !"".equals(url)){
			SideMenuContents present = this.createSideMenuContents(SfsModuleSignature.Present);
			if (present != null){
				this.add(present);
			}
		}
		//全テナント Webview
		String webviewurl = Property.getWebViewUrl();
		if (webviewurl != null && !"".equals(webviewurl)){
			SideMenuContents webview = this.createSideMenuContents(SfsModuleSignature.WebView);
			if (webview != null){
				this.add(webview);
			}
		}
		//全テナント オークション
		String auctionurl = Property.getAuctionUrl();
		if (auctionurl != null && !"".equals(auctionurl)){
			SideMenuContents auction = this.createSideMenuContents(SfsModuleSignature.Auction);
			if (auction != null){
				this.add(auction);
			}
		}
		//全テナント メッセージボックス
		String msgboxurl = Property.getMessageBoxUrl();
		if (msgboxurl != null && !"".equals(msgboxurl)){
			// Although the variable is named auction, this is the separate MessageBox entry, and
			// it is shown with the SMALL title size.
			SideMenuContents auction = this.createSideMenuContents(SfsModuleSignature.MessageBox);
			if (auction != null){
				auction.setTitleSize(SideMenuContents.StringSize.SMALL);
				this.add(auction);
			}
		}

		//一部テナントのみファンフィード
		if(com.brinoren.sfs.libtenant.Property.getTenantId()=="toei") {
			SideMenuContents fanfeed = this.createSideMenuContents(SfsModuleSignature.FanFeed);
			if (fanfeed != null) {
				this.add(fanfeed);
			}
		}

		//USER CONFIG
		SideMenuContents usersetting = this.createSideMenuContents(SfsModuleSignature.Setting);
		if (usersetting != null){
			usersetting.setTitleSize(SideMenuContents.StringSize.SMALL);
			this.add(usersetting);
		}

		//お問い合わせ
		SideMenuContents contact = this.createSideMenuContents(SfsModuleSignature.Contact);
		if (contact != null){
			contact.setTitleSize(SideMenuContents.StringSize.SMALL);
			this.add(contact);
		}

		//お知らせ
		SideMenuContents information = this.createSideMenuContents(SfsModuleSignature.Information);
		if (information != null){
			information.setTitleSize(SideMenuContents.StringSize.SMALL);
			this.add(information);
		}
		//全テナント BNID
		if (Property.isShowBNID()) {
			SideMenuContents bnid = this.createSideMenuContents(SfsModuleSignature.BNID);
			if (bnid != null) {
				bnid.setTitle(ResourceHelper.getString(null,R.string.module_name_bnid));
				bnid.setIconResourceId(R.drawable.sidemenu_icon_member_bnid);
				bnid.setTitleSize(SideMenuContents.StringSize.SMALL);
				this.add(bnid);
			}
		}

		//ダミー
		SideMenuContents empty = this.createEmptyContents();
		if(empty != null){
			empty.setItemId(-4L);
			this.add(empty);
		}
	}
}

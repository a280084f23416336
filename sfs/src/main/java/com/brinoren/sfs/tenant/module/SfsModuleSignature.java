/*
 * Lists every module the app knows, pairing a display name with the fully qualified class that
 * SfsModuleManager.load instantiates by reflection. A constant's ordinal serves as its item id,
 * and getModuleSignature maps such an id back to a constant, falling back to Unknown. checkLoaded
 * and checkLoadedWithException ask the shared SfsModuleManager whether a module is stored for this
 * constant.
 */
package com.brinoren.sfs.tenant.module;

import com.brinoren.sfs.tenant.module.exception.ModuleNotLoadedException;

/**
 * The module class is instantiated from the className string.
 */
public enum SfsModuleSignature {
    /**
     * Unknown is the value getModuleSignature returns for an index it cannot resolve.
     */
    Unknown("Unknown", "Unknown"),
    Base("Base", "com.brinoren.sfs.tenant.module.base.SfsBaseModule"),
    Account("Account", "com.brinoren.sfs.tenant.module.account.SfsAccountModule"),
    Auction("Auction", "com.brinoren.sfs.tenant.module.auction.SfsAuctionModule"),
    Communication("Communication", "com.brinoren.sfs.tenant.module.communication.SfsCommunicationModule"),
    Gps("Gps", "com.brinoren.sfs.tenant.module.gps.SfsGpsModule"),
    Live("Live", "com.brinoren.sfs.tenant.module.live.SfsLiveModule"),
    Membership("Membership", "com.brinoren.sfs.tenant.module.membership.SfsMemberShipModule"),
    MessageCard("MessageCard", "com.brinoren.sfs.tenant.module.messagecard.SfsMessageCardModule"),
    Music("Music", "com.brinoren.sfs.tenant.module.music.SfsMusicModule"),
    News("News", "com.brinoren.sfs.tenant.module.news.SfsNewsModule"),
    PicsPackage("PicsPackage", "com.brinoren.sfs.tenant.module.picspackage.SfsPicsPackageModule"),
    PushNotification("PushNotification", "com.brinoren.sfs.tenant.module.pushnotification.SfsPushNotificationModule"),
    Splash("Splash", "com.brinoren.sfs.tenant.module.splash.SfsSplashModule"),
    StaticPage("StaticPage", "com.brinoren.sfs.tenant.module.staticpage.SfsStaticPageModule"),
    Ticket("Ticket", "com.brinoren.sfs.tenant.module.ticket.SfsTicketModule"),
    Vod("Vod", "com.brinoren.sfs.tenant.module.vod.SfsVodModule"),
    FanFeed("FanFeed", "com.brinoren.sfs.tenant.module.fanfeed.SfsFanFeedModule"),
    Inappbilling("Inappbilling", "com.brinoren.sfs.tenant.module.inappbilling.SfsInappbillingModule"),
    Setting("Setting", "com.brinoren.sfs.tenant.module.setting.SfsSettingModule"),
    MyPage("MyPage", "com.brinoren.sfs.tenant.module.mypage.SfsMyPageModule"),
    MemberEvent("MemberEvent", "com.brinoren.sfs.tenant.module.memberevent.SfsMemberEventModule"),
    Contact("Contact", "com.brinoren.sfs.tenant.module.contact.SfsContactModule"),
    Information("Information", "com.brinoren.sfs.tenant.module.information.SfsInformationModule"),
    Present("Present", "com.brinoren.sfs.tenant.module.present.SfsPresentModule"),
    Profile("Profile", "com.brinoren.sfs.tenant.module.profile.SfsProfileModule"),
    /**
     * The display name can differ in case from the constant name, as here and for ExternalID, so
     * code that matches names must use getModleName or name() consistently.
     */
    BNID("Bnid", "com.brinoren.sfs.tenant.module.bnid.SfsBnidModule"),
    Book("Book", "com.brinoren.sfs.tenant.module.book.SfsBookModule"),
    WebView("WebView", "com.brinoren.sfs.tenant.module.webview.SfsWebViewModule"),
    MessageBox("MessageBox", "com.brinoren.sfs.tenant.module.messagebox.SfsMessageBoxModule"),
    ExternalID("ExternalId", "com.brinoren.sfs.tenant.module.externalid.SfsExternalIdModule"),
    FreeImage("FreeImage", "com.brinoren.sfs.tenant.module.freeimage.SfsFreeImageModule"),
    ;

    private String modleName = "";
    private String className = "";

    private SfsModuleSignature(String name, String className){
        this.modleName = name;
        this.className = className;
    }

    public String getModleName() {
        return modleName;
    }

    public String getClassName(){
        return className;
    }

    /**
     * Ids follow declaration order, from 0 for Unknown to 31 for FreeImage, so inserting or
     * reordering constants changes the id of every constant after that point.
     */
    public int getItemId(){
        return ordinal();
    }

    public boolean checkLoaded(){
        return SfsModuleManager.getInstance().isLoaded(this);
    }

    /**
     * Delegates to the manager, which calls ModuleNotLoadedException.Throw with this constant when
     * no module is stored for it.
     */
    public void checkLoadedWithException() throws ModuleNotLoadedException{
        SfsModuleManager.getInstance().isLoadedWithException(this);
    }

    /**
     * An index outside the 32 constants throws inside the try, and the stack trace is printed: 2
     * gives Account, while -1 or 32 gives Unknown.
     */
    static public SfsModuleSignature getModuleSignature(int index){
        SfsModuleSignature signature;
        SfsModuleSignature[] values;
        try {
            values = SfsModuleSignature.class.getEnumConstants();
            signature = values[index];
        } catch (Exception e) {
            e.printStackTrace();
            signature = SfsModuleSignature.Unknown;
        }
        return signature;
    }

}

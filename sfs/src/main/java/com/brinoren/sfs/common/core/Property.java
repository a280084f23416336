/*
 * Holds app-wide settings as static fields, most with a static getter and setter, so all code
 * shares one copy without creating an instance. Setters store their argument as given; only
 * setAcceptCountry dereferences it, so it alone needs a non-null value. Until its setter runs, a
 * getter returns Java's default (null, false, 0) or the declared one, such as DEVELOP for the
 * environment or 30 minutes for the subscription status cache interval. No field is volatile and
 * no method locks, so whether a write on one thread is seen on another depends on the callers.
 */
package com.brinoren.sfs.common.core;

import com.brinoren.sfs.common.core.base.BaseProperty;

import timber.log.Timber;

/**
 * Every value lives in one static copy for as long as the class stays loaded, so a value set from
 * one screen stays visible to every later reader until a setter overwrites it.
 */
public class Property extends BaseProperty {

    /**
     * Starts as DEVELOP, so any read before setEnvironment runs sees the development value; the
     * setter stores whatever it gets, null included.
     */
    static private Environment environment = Environment.DEVELOP;
    /**
     * Null until setTakeoverWebViewUrl runs, so readers must handle null.
     */
    static private String takeoverWebViewUrl = null;

    static public String getTakeoverWebViewUrl() {
        return takeoverWebViewUrl;
    }

    static public void setTakeoverWebViewUrl(String takeoverWebViewUrl) {
        Property.takeoverWebViewUrl = takeoverWebViewUrl;
    }

    static public Environment getEnvironment() {
        return environment;
    }

    static public void setEnvironment(Environment environment) {
        Property.environment = environment;
    }

    /**
     * Null until setAcceptCountry runs; the getter hands out this same array reference, so a
     * change one caller makes to an element is seen by every other caller.
     */
    static private String[] acceptCountry;

    /**
     * The argument must be non-null, because its length is read for the debug log before the
     * assignment; a null array throws NullPointerException and the previous array stays in place.
     * The array is kept as given, not copied, so later edits by the caller show through
     * getAcceptCountry.
     */
    static public void setAcceptCountry(String[] acceptCountryCodeArray) {
        Timber.d("setAcceptCountry: %s, %d", acceptCountryCodeArray, acceptCountryCodeArray.length);
        acceptCountry = acceptCountryCodeArray;
    }

    static public String[] getAcceptCountry() {
        return acceptCountry;
    }

    /**
     * Null until set; kept apart from subscriptionIdOfYear, which has its own setter and is never
     * filled from this one.
     */
    static private String subscriptionId;

    static public void setSubscriptionId(String id) {
        subscriptionId = id;
    }

    static public String getSubscriptionId() {
        return subscriptionId;
    }

    /**
     * Its getter and setter sit further down, after subscriptionIdOfYear.
     */
    static private String amazonTVodUrl;
    /**
     * Each of the four flags in this group declares its field after its getter and setter, which
     * Java allows because static fields can be used in methods that precede them.
     */
    static public boolean isAmazonIabVodEnabled() {
        return amazonIabVodEnabled;
    }

    static public void setAmazonIabVodEnabled(boolean amazonIabVodEnabled) {
        Property.amazonIabVodEnabled = amazonIabVodEnabled;
    }

    /**
     * False until its setter runs, as are the other three flags of this group.
     */
    static private boolean amazonIabVodEnabled;

    static public boolean isAmazonIabMusicEnabled() {
        return amazonIabMusicEnabled;
    }

    static public void setAmazonIabMusicEnabled(boolean amazonIabMusicEnabled) {
        Property.amazonIabMusicEnabled = amazonIabMusicEnabled;
    }

    static private boolean amazonIabMusicEnabled;

    static public boolean isAmazonIabBookEnabled() {
        return amazonIabBookEnabled;
    }

    static public void setAmazonIabBookEnabled(boolean amazonIabBookEnabled) {
        Property.amazonIabBookEnabled = amazonIabBookEnabled;
    }

    static private boolean amazonIabBookEnabled;

    static public boolean isAmazonIabLiveEnabled() {
        return amazonIabLiveEnabled;
    }

    static public void setAmazonIabLiveEnabled(boolean amazonIabLiveEnabled) {
        Property.amazonIabLiveEnabled = amazonIabLiveEnabled;
    }

    static private boolean amazonIabLiveEnabled;

    /**
     * Null until setSubscriptionIdOfYear runs; the setter's parameter is named subscriptionId but
     * only this field is written.
     */
    static private String subscriptionIdOfYear;

    static public String getSubscriptionIdOfYear() {
        return subscriptionIdOfYear;
    }

    static public void setSubscriptionIdOfYear(String subscriptionId) {
        subscriptionIdOfYear = subscriptionId;
    }

    /**
     * Writes the URL field declared before the first flag of the previous group; null until this
     * runs.
     */
    static public void setAmazonTVodUrl(String url) {
        amazonTVodUrl = url;
    }

    static public String getAmazonTVodUrl() {
        return amazonTVodUrl;
    }

    /**
     * Starts as an empty string rather than null, so a read before setSubscriptionPrice gets a
     * non-null value; the setter itself accepts null and stores it.
     */
    static private String subscriptionPrice = "";

    static public void setSubscriptionPrice(String price) {
        subscriptionPrice = price;
    }

    static public String getSubscriptionPrice() {
        return subscriptionPrice;
    }

    /**
     * A primitive int, so it reads 0 until setLatestBuild runs; a check such as currentBuild <
     * getLatestBuild() is then false for any non-negative build, e.g. 5 < 0.
     */
    static private int latestBuild;

    static public int getLatestBuild() {
        return latestBuild;
    }

    static public void setLatestBuild(int latestBuild) {
        Property.latestBuild = latestBuild;
    }

    /**
     * Null until set, unlike latestBuild which reads 0, so readers of the version text need a null
     * check.
     */
    static private String latestVersion;

    static public String getLatestVersion() {
        return latestVersion;
    }

    static public void setLatestVersion(String latestVersion) {
        Property.latestVersion = latestVersion;
    }

    static private String latestComment;

    static public String getLatestComment() {
        return latestComment;
    }

    static public void setLatestComment(String latestComment) {
        Property.latestComment = latestComment;
    }

    /**
     * requireBuild reads 0 and the two strings null until set; the three setters are separate
     * calls, so a reader between them can see a new build number with an old version text or URL.
     */
    static private int requireBuild;
    static private String requireVersion;
    static private String versionUrl;

    static public int getRequireBuild() {
        return requireBuild;
    }

    static public void setRequireBuild(int requireBuild) {
        Property.requireBuild = requireBuild;
    }

    static public String getRequireVersion() {
        return requireVersion;
    }

    static public void setRequireVersion(String version) {
        requireVersion = version;
    }

    static public String getVersionUrl() {
        return versionUrl;
    }

    static public void setVersionUrl(String url) {
        versionUrl = url;
    }

    /**
     * Explicitly false, the same as Java's default; readers see false until
     * setFanfeedMemberOnly(true).
     */
    static private boolean fanfeedMemberOnly = false;

    static public boolean isFanfeedMemberOnly() {
        return fanfeedMemberOnly;
    }

    static public void setFanfeedMemberOnly(boolean state) {
        fanfeedMemberOnly = state;
    }

    static private String postSnsOfficialNewsUrl;

    static public String getPostSnsOfficialNewsUrl() {
        return postSnsOfficialNewsUrl;
    }

    static public void setPostSnsOfficialNewsUrl(String url) {
        postSnsOfficialNewsUrl = url;
    }

    /**
     * False until setShowBNID runs.
     */
    static private boolean showBNID;

    static public boolean isShowBNID() {
        return showBNID;
    }

    static public void setShowBNID(boolean show) {
        showBNID = show;
    }

    /**
     * The bnid fields below are independent: each setter replaces one field only, so a URL and its
     * matching redirect URL can be out of step until both setters have run. Each is null until
     * set.
     */
    static private String bnidLoginUrl;

    static public String getBnidLoginUrl() {
        return bnidLoginUrl;
    }

    static public void setBnidLoginUrl(String url) {
        bnidLoginUrl = url;
    }

    static private String bnidLoginRedirectUrl;

    static public String getBnidLoginRedirectUrl() {
        return bnidLoginRedirectUrl;
    }

    static public void setBnidLoginRedirectUrl(String url) {
        bnidLoginRedirectUrl = url;
    }

    static private String bnidLogoutUrl;

    static public String getBnidLogoutUrl() {
        return bnidLogoutUrl;
    }

    static public void setBnidLogoutUrl(String url) {
        bnidLogoutUrl = url;
    }

    static private String bnidLogoutRedirectUrl;

    static public String getBnidLogoutRedirectUrl() {
        return bnidLogoutRedirectUrl;
    }

    static public void setBnidLogoutRedirectUrl(String url) {
        bnidLogoutRedirectUrl = url;
    }

    static private String bnidCreateUrl;

    static public String getBnidCreateUrl() {
        return bnidCreateUrl;
    }

    static public void setBnidCreateUrl(String url) {
        bnidCreateUrl = url;
    }

    static private String bnidCreateRedirectUrl;

    static public String getBnidCreateRedirectUrl() {
        return bnidCreateRedirectUrl;
    }

    static public void setBnidCreateRedirectUrl(String url) {
        bnidCreateRedirectUrl = url;
    }

    static private String bnidUpdateUrl;

    static public String getBnidUpdateUrl() {
        return bnidUpdateUrl;
    }

    static public void setBnidUpdateUrl(String url) {
        bnidUpdateUrl = url;
    }

    /**
     * Set through a parameter named backto; like the URL fields it is stored as given and null
     * until set.
     */
    static private String bnidUpdateBackTo;

    static public String getBnidUpdateBackTo() {
        return bnidUpdateBackTo;
    }

    static public void setBnidUpdateBackTo(String backto) {
        bnidUpdateBackTo = backto;
    }

    /**
     * A plain string like the URL fields; null until setBnidClientId runs.
     */
    static private String bnidClientId;

    static public String getBnidClientId() {
        return bnidClientId;
    }

    static public void setBnidClientId(String client_id) {
        bnidClientId = client_id;
    }

    static private String bnidImage;

    static public String getBnidImage() {
        return bnidImage;
    }

    static public void setBnidImage(String url) {
        bnidImage = url;
    }

    static private String bnidUnreg;

    static public String getBnidUnreg() {
        return bnidUnreg;
    }

    static public void setBnidUnreg(String url) {
        bnidUnreg = url;
    }

    static private String bnidDetail;

    static public String getBnidDetail() {
        return bnidDetail;
    }

    static public void setBnidDetail(String url) {
        bnidDetail = url;
    }

    /**
     * The externalId fields follow the same pattern as the bnid group, one field per setter, each
     * null until set.
     */
    static private String externalIdLoginUrl;

    static public String getExternalIdLoginUrl() {
        return externalIdLoginUrl;
    }

    static public void setExternalIdLoginUrl(String url) {
        externalIdLoginUrl = url;
    }

    static private String externalIdLoginRedirectUrl;

    static public String getExternalIdLoginRedirectUrl() {
        return externalIdLoginRedirectUrl;
    }

    static public void setExternalIdLoginRedirectUrl(String url) {
        externalIdLoginRedirectUrl = url;
    }

    static private String externalIdCreateUrl;

    static public String getExternalIdCreateUrl() {
        return externalIdCreateUrl;
    }

    static public void setExternalIdCreateUrl(String url) {
        externalIdCreateUrl = url;
    }

    static private String externalIdCreatedRedirectUrl;

    static public String getExternalIdCreatedRedirectUrl() {
        return externalIdCreatedRedirectUrl;
    }

    static public void setExternalIdCreatedRedirectUrl(String url) {
        externalIdCreatedRedirectUrl = url;
    }

    static private String externalIdUpdateUrl;

    static public String getExternalIdUpdateUrl() {
        return externalIdUpdateUrl;
    }

    static public void setExternalIdUpdateUrl(String url) {
        externalIdUpdateUrl = url;
    }

    static private String externalIdUpdateRedirectUrl;

    static public String getExternalIdUpdateRedirectUrl() {
        return externalIdUpdateRedirectUrl;
    }

    static public void setExternalIdUpdateRedirectUrl(String url) {
        externalIdUpdateRedirectUrl = url;
    }

    static private String externalIdDetailUrl;

    static public String getExternalIdDetailUrl() {
        return externalIdDetailUrl;
    }

    static public void setExternalIdDetailUrl(String url) {
        externalIdDetailUrl = url;
    }

    /**
     * Null until set; the setter stores the string with no format check.
     */
    static private String externalIdImageUrl;

    static public String getExternalIdImageUrl() {
        return externalIdImageUrl;
    }

    static public void setExternalIdImageUrl(String url) {
        externalIdImageUrl = url;
    }

    /**
     * A boxed Integer rather than int, so it is null until set; a caller that unboxes the getter
     * result into an int before setFctLatestUpdate runs gets a NullPointerException. The seven
     * Integer fields that follow share this rule.
     */
    static private Integer fctLatestUpdate;

    static public Integer getFctLatestUpdate() {
        return fctLatestUpdate;
    }

    static public void setFctLatestUpdate(Integer latestUpdate) {
        fctLatestUpdate = latestUpdate;
    }

    static private Integer movieLatestUpdate;

    static public Integer getMovieLatestUpdate() {
        return movieLatestUpdate;
    }

    static public void setMovieLatestUpdate(Integer latestUpdate) {
        movieLatestUpdate = latestUpdate;
    }

    static private Integer photoLatestUpdate;

    static public Integer getPhotoLatestUpdate() {
        return photoLatestUpdate;
    }

    static public void setPhotoLatestUpdate(Integer latestUpdate) {
        photoLatestUpdate = latestUpdate;
    }

    static private Integer musicLatestUpdate;

    static public Integer getMusicLatestUpdate() {
        return musicLatestUpdate;
    }

    static public void setMusicLatestUpdate(Integer latestUpdate) {
        musicLatestUpdate = latestUpdate;
    }

    static private Integer liveLatestUpdate;

    static public Integer getLiveLatestUpdate() {
        return liveLatestUpdate;
    }

    static public void setLiveLatestUpdate(Integer latestUpdate) {
        liveLatestUpdate = latestUpdate;
    }

    /**
     * Null until setEventLatestUpdate runs, like the other Integer fields of this group.
     */
    static private Integer eventLatestUpdate;

    static public Integer getEventLatestUpdate() {
        return eventLatestUpdate;
    }

    static public void setEventLatestUpdate(Integer latestUpdate) {
        eventLatestUpdate = latestUpdate;
    }

    static private Integer presentLatestUpdate;

    static public Integer getPresentLatestUpdate() {
        return presentLatestUpdate;
    }

    static public void setPresentLatestUpdate(Integer latestUpdate) {
        presentLatestUpdate = latestUpdate;
    }

    /**
     * Null until setWebViewLatestUpdate runs; kept apart from webViewUrl, which has its own
     * setter.
     */
    static private Integer webViewLatestUpdate;

    static public Integer getWebViewLatestUpdate() {
        return webViewLatestUpdate;
    }

    static public void setWebViewLatestUpdate(Integer latestUpdate) {
        webViewLatestUpdate = latestUpdate;
    }

    /**
     * 1 * 30 * 60 * 1000L is 1,800,000 milliseconds, i.e. 30 minutes; the first three factors
     * multiply as int (1800) and the final 1000L widens the product to long. Its getter and setter
     * come after freeimage_menu.
     */
    static private long defaultSubscriptionStatusCacheIntervalTimeMillis = 1 * 30 * 60 * 1000L;

    /**
     * Declared ahead of the freeimage_menu field it reads, which is null until the setter runs.
     */
    static public String getFreeimage_menu() {
        return freeimage_menu;
    }

    static public void setFreeimage_menu(String freeimage_menu) {
        Property.freeimage_menu = freeimage_menu;
    }

    static private String freeimage_menu;

    static private int nousericoncamera;

    static private String iine_start_date;

    /**
     * Returns 1,800,000 until the setter replaces it.
     */
    static public long getDefaultSubscriptionStatusCacheIntervalTimeMillis() {
        return defaultSubscriptionStatusCacheIntervalTimeMillis;
    }

    /**
     * Stores the value with no bounds check, so 0 or a negative interval is kept as given.
     */
    static public void setDefaultSubscriptionStatusCacheIntervalTimeMillis(long defaultSubscriptionStatusCacheIntervalTimeMillis) {
        Property.defaultSubscriptionStatusCacheIntervalTimeMillis = defaultSubscriptionStatusCacheIntervalTimeMillis;
    }

    static private int sns_with_nocomment;

    /**
     * Null until setLiveUrl runs; liveLatestUpdate is a separate field with its own setter.
     */
    static private String liveUrl;

    static public String getLiveUrl() {
        return liveUrl;
    }

    static public void setLiveUrl(String url) {
        liveUrl = url;
    }

    static private String presentUrl;

    static public String getPresentUrl() {
        return presentUrl;
    }

    static public void setPresentUrl(String url) {
        presentUrl = url;
    }

    /**
     * Null until set; webViewInternallink below is a separate field, so setting one leaves the
     * other unchanged.
     */
    static private String webViewUrl;

    static public String getWebViewUrl() {
        return webViewUrl;
    }

    static public void setWebViewUrl(String url) {
        webViewUrl = url;
    }

    static private String webViewInternallink;

    static public String getWebViewInternallink() {
        return webViewInternallink;
    }

    static public void setWebViewInternallink(String url) {
        webViewInternallink = url;
    }

    static private String auctionUrl;

    static public String getAuctionUrl() {
        return auctionUrl;
    }

    static public void setAuctionUrl(String url) {
        auctionUrl = url;
    }

    /**
     * showPhoto, showMusic and showBook each start false and change only through their own setter.
     */
    static private boolean showPhoto;

    static public boolean isShowPhoto() {
        return showPhoto;
    }

    static public void setShowPhoto(boolean show) {
        showPhoto = show;
    }

    static private boolean showMusic;

    static public boolean isShowMusic() {
        return showMusic;
    }

    static public void setShowMusic(boolean show) {
        showMusic = show;
    }

    static private boolean showBook;

    static public boolean isShowBook() {
        return showBook;
    }

    static public void setShowBook(boolean show) {
        showBook = show;
    }

    static private String messageBoxUrl;

    static public String getMessageBoxUrl() {
        return messageBoxUrl;
    }

    static public void setMessageBoxUrl(String url) {
        messageBoxUrl = url;
    }

    static private String lineUrl;

    static public String getLineUrl() {
        return lineUrl;
    }

    static public void setLineUrl(String line_url) {
        lineUrl = line_url;
    }

    /**
     * setWebinquiryUrl writes its factoryUrl argument into this field; null until then.
     */
    static private String webinquiryUrl;

    static public String getWebinquiryUrl() {
        return webinquiryUrl;
    }

    static public void setWebinquiryUrl(String factoryUrl) {
        webinquiryUrl = factoryUrl;
    }

    /**
     * False until setShowExternalID runs; kept apart from showBNID, so both can be true at once.
     */
    static private boolean showExternalID;

    static public boolean isShowExternalID() {
        return showExternalID;
    }

    static public void setShowExternalID(boolean showExternalID) {
        Property.showExternalID = showExternalID;
    }

    /**
     * Explicitly false, so readers see false until setReloadOnResume(true).
     */
    static private boolean reloadOnResume = false;

    static public boolean isReloadOnResume() {
        return reloadOnResume;
    }

    static public void setReloadOnResume(boolean reloadOnResume) {
        Property.reloadOnResume = reloadOnResume;
    }

    /**
     * The one flag here that starts true, so the thumbnail button reads as enabled until
     * setChangeThumbnailButtonEnabled(false).
     */
    static private boolean changeThumbnailButtonEnabled = true;

    static public boolean isChangeThumbnailButtonEnabled() {
        return changeThumbnailButtonEnabled;
    }

    static public void setChangeThumbnailButtonEnabled(boolean changeThumbnailButtonEnabled) {
        Property.changeThumbnailButtonEnabled = changeThumbnailButtonEnabled;
    }

    /**
     * Private, final and without a setter, so it cannot change at run time, unlike every other
     * value here.
     */
    private static final int PROP_HTTP_TIME_OUT = 30000;

    /**
     * Reads the constant above rather than a settable field, so every call returns 30000.
     */
    static public int getHttpTimeOut() {
        return PROP_HTTP_TIME_OUT;
    }
}

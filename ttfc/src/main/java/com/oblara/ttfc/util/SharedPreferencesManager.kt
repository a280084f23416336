/*
 * Keeps one in-memory copy of account, profile, subscription, link, download and playback
 * settings, backed by preferences read and written through PreferenceUtils under Keys constants.
 * init loads every delegated property from storage, or sets it to a fixed value. It must run
 * before any of them is read, because Delegates.notNull throws IllegalStateException on a read
 * before the first assignment. Each update method first assigns the in-memory fields and then
 * writes the same values to storage, so later reads see the new value at once and the next init
 * restores it. updateProfile also calls a single replaceable listener after saving, and the
 * product parameter list is kept as Gson JSON text.
 */
package com.oblara.ttfc.util

import android.content.Context
import android.os.Build

import com.oblara.ttfc.ui.viewmodel.items.ProfileItemViewModel
import com.google.gson.Gson

import kotlin.properties.Delegates

/**
 * A singleton, so every caller in the process shares one set of values; the properties are public
 * vars, so a direct assignment changes memory only and is not written to storage.
 */
object SharedPreferencesManager {

    /**
     * Loaded from Keys.UNIX_DATE in init; assigning it changes memory only, and updateUnixTime
     * must be called afterward to write the current value.
     */
    var unixTime: String by Delegates.notNull()

    //UserAgent
    var userAgent: String by Delegates.notNull()

    /**
     * userAgent, token and cookie are cleared in init and never read from or written to storage in
     * this object, so they last only for the current process.
     */
    var token: String by Delegates.notNull()

    //Cookie
    var cookie: String by Delegates.notNull()

    /**
     * Read through PreferenceUtils.getDeviceId rather than a keyed getter; no method in this
     * object changes it after init.
     */
    var deviceId: String by Delegates.notNull()

    /**
     * The profile fields from here through nameNotSetFlag are written together by updateProfile,
     * and getMyProfile reads most of them back.
     */
    var prefectures: String by Delegates.notNull()
    var selfIntroduction: String by Delegates.notNull()
    var userIconUrl: String by Delegates.notNull()
    var iconUrl: String by Delegates.notNull()
    var badgeUrl: String by Delegates.notNull()
    var userName: String by Delegates.notNull()
    /**
     * Stored with the long getter and setter pair, unlike the other profile fields.
     */
    var memberId: Long by Delegates.notNull()
    var joinDate: String by Delegates.notNull()
    var continuationDays: String by Delegates.notNull()
    var mailAddress: String by Delegates.notNull()
    var backgroundUrl: String by Delegates.notNull()
    /**
     * getMyProfile treats -1 as no value and maps it to null.
     */
    var gender: Int by Delegates.notNull()
    var birthday: String by Delegates.notNull()
    var myselfFlag: Boolean by Delegates.notNull()
    var favoriteProductionFlag: Boolean by Delegates.notNull()
    var needAccountDelFlag: Boolean by Delegates.notNull()
    var paidMemberFlag: Boolean by Delegates.notNull()
    var favoriteFlag: Boolean by Delegates.notNull()
    var billingType: Int by Delegates.notNull()
    var bnidLinkFlag:Boolean by Delegates.notNull()
    var mainDeviceFlag:Boolean by Delegates.notNull()
    var billingPossibleFlag: Boolean by Delegates.notNull()
    var nameNotSetFlag: Boolean by Delegates.notNull()

    /**
     * monthCode and yearCode change only through updateSubscription, and store only through
     * updateStore.
     */
    var monthCode: String by Delegates.notNull()
    var yearCode: String by Delegates.notNull()
    var store: String by Delegates.notNull()

    /**
     * These five URLs are set as a group by updateBnid and reloaded by init.
     */
    var bnidLoginUrl: String by Delegates.notNull()
    var bnidLogoutUrl: String by Delegates.notNull()
    var bnidCreateUrl: String by Delegates.notNull()
    var bnidEditUrl: String by Delegates.notNull()
    var bnidDetailUrl: String by Delegates.notNull()

    /**
     * These ten strings are set as a group by updateGuideline, in the same order that init reads
     * them.
     */
    var commentGuideline: String by Delegates.notNull()
    var faq: String by Delegates.notNull()
    var faqDownloadDevice: String by Delegates.notNull()
    var faqPushSetting: String by Delegates.notNull()
    var specifiedComTransLaw: String by Delegates.notNull()
    var termsService: String by Delegates.notNull()
    var privacyPolicy: String by Delegates.notNull()
    var jasrac: String by Delegates.notNull()
    var share: String by Delegates.notNull()
    var takeover: String by Delegates.notNull()

    /**
     * The limits and counts are set together by updateDownload; downloadWifi,
     * downloadStorageIsExternal and downloadImageQuality each have their own update method.
     */
    var audioDownloadEnabled: Int by Delegates.notNull()
    var audioOfflineLimit: Int by Delegates.notNull()
    var audioDownloadLimit: Int by Delegates.notNull()
    var downloadEnabled: Int by Delegates.notNull()
    var downloadWifi: Boolean by Delegates.notNull()
    var downloadStorageIsExternal: Boolean by Delegates.notNull()
    /**
     * Only init assigns this field, and no update method writes it, so a direct assignment lasts
     * only until the next init.
     */
    var downloadExternalStorageTopDir: String by Delegates.notNull()
    var downloadImageQuality: Int by Delegates.notNull()
    var offlineLimit: Int by Delegates.notNull()
    var downloadLimit: Int by Delegates.notNull()
    var downloadCount: Int by Delegates.notNull()
    var deviceCount: Int by Delegates.notNull()

    var maximumRetention: Int by Delegates.notNull()

    /**
     * Saved through the string-list setter; updateOnboardings replaces the whole list rather than
     * merging into it.
     */
    var topOnboardings: List<String> by Delegates.notNull()

    var isFinishTopOnboardings: Boolean by Delegates.notNull()

    var isFinishAudioOnboarding: Boolean by Delegates.notNull()

    var isFinishDeviceTakeOver: Boolean by Delegates.notNull()

    /**
     * videoHeight and videoWidth are saved as a pair by updateImageQuality.
     */
    var videoHeight: Int by Delegates.notNull()

    var videoWidth: Int by Delegates.notNull()

    var currentSubtitleSetting: String by Delegates.notNull()

    var playbackSpeed: Float by Delegates.notNull()

    var isContinuousPlay: Boolean by Delegates.notNull()

    var skipSetting: Int by Delegates.notNull()

    var isAudioPlayFromStart: Boolean by Delegates.notNull()

    /**
     * Not saved: init sets it to false on every start, so it describes only the current process.
     */
    var downloadRestarted: Boolean by Delegates.notNull()

    /**
     * Worked out in init from Build.MANUFACTURER and never stored.
     */
    var isAmazonDevice: Boolean by Delegates.notNull()

    var arPhotoFrameEnabled: Int by Delegates.notNull()

    /**
     * Holds the one listener that updateProfile calls. It starts as a no-op, so updateProfile
     * works before any listener is set, and setOnUpdatedProfile replaces the listener rather than
     * adding another.
     */
    private var onUpdatedProfile: (() -> Unit) = {}

    /**
     * JSON text of a BillingManager.ProductParamsList; init puts "{}" in place of an empty stored
     * value, and updateProductParamsList fills it from Gson.
     */
    var productParamsListJson: String by Delegates.notNull()

    /**
     * Assigns every notNull-delegated property, either from storage or from a fixed value, so no
     * property read throws once it returns. Calling it again reloads from storage, replaces
     * in-memory values that were assigned directly but never saved, and resets the session-only
     * fields.
     */
    fun init(context: Context) {

        // Session values: cleared on each init and never loaded from storage.
        userAgent = ""
        token = ""
        cookie = ""

        unixTime = PreferenceUtils.getStringPreference(context, Keys.UNIX_DATE)

        deviceId = PreferenceUtils.getDeviceId(context)

        userName = PreferenceUtils.getStringPreference(context, Keys.USER_NAME)
        // Uses the long getter, matching setLongPreference in updateProfile.
        memberId = PreferenceUtils.getLongPreference(context, Keys.MEMBER_ID)
        joinDate = PreferenceUtils.getStringPreference(context, Keys.JOIN_DATE)
        continuationDays = PreferenceUtils.getStringPreference(context, Keys.CONTINUATION_DAYS)
        mailAddress = PreferenceUtils.getStringPreference(context, Keys.MAIL_ADDRESS)
        backgroundUrl = PreferenceUtils.getStringPreference(context, Keys.BACKGROUND_URL)
        userIconUrl = PreferenceUtils.getStringPreference(context, Keys.USER_ICON_URL)
        iconUrl = PreferenceUtils.getStringPreference(context, Keys.ICON_URL)
        badgeUrl = PreferenceUtils.getStringPreference(context, Keys.BADGE_URL)
        selfIntroduction = PreferenceUtils.getStringPreference(context, Keys.SELF_INTRODUCTION)
        favoriteProductionFlag = PreferenceUtils.getBooleanPreference(context, Keys.FAVORITE_PRODUCTION_FLAG)

        gender = PreferenceUtils.getIntPreference(context, Keys.GENDER)
        birthday = PreferenceUtils.getStringPreference(context, Keys.BIRTHDAY)
        prefectures = PreferenceUtils.getStringPreference(context, Keys.PREFECTURES)
        myselfFlag = PreferenceUtils.getBooleanPreference(context, Keys.MYSELF_FLAG)
        needAccountDelFlag = PreferenceUtils.getBooleanPreference(context, Keys.NEED_ACCOUNT_DEL_FLAG)
        paidMemberFlag = PreferenceUtils.getBooleanPreference(context, Keys.PAID_MEMBER_FLAG)
        favoriteFlag = PreferenceUtils.getBooleanPreference(context, Keys.FAVORITE_FLAG)
        billingType = PreferenceUtils.getIntPreference(context, Keys.BILLING_TYPE)
        bnidLinkFlag = PreferenceUtils.getBooleanPreference(context, Keys.BNID_LINK_FLAG)
        mainDeviceFlag = PreferenceUtils.getBooleanPreference(context, Keys.MAIN_DEVICE_FLAG)
        billingPossibleFlag = PreferenceUtils.getBooleanPreference(context, Keys.BILLING_POSSIBLE_FLAG)
        nameNotSetFlag = PreferenceUtils.getBooleanPreference(context, Keys.NAME_NOT_SET_FLAG)

        monthCode = PreferenceUtils.getStringPreference(context, Keys.MONTH_CODE)
        yearCode = PreferenceUtils.getStringPreference(context, Keys.YEAR_CODE)
        store = PreferenceUtils.getStringPreference(context, Keys.STORE)


        bnidLoginUrl = PreferenceUtils.getStringPreference(context, Keys.BNID_LOGIN_URL)
        bnidLogoutUrl = PreferenceUtils.getStringPreference(context, Keys.BNID_LOGOUT_URL)
        bnidCreateUrl = PreferenceUtils.getStringPreference(context, Keys.BNID_CREATE_URL)
        bnidEditUrl = PreferenceUtils.getStringPreference(context, Keys.BNID_EDIT_URL)
        bnidDetailUrl = PreferenceUtils.getStringPreference(context, Keys.BNID_DETAIL_URL)

        commentGuideline = PreferenceUtils.getStringPreference(context, Keys.COMMENT_GUIDELINE)
        faq = PreferenceUtils.getStringPreference(context, Keys.FAQ)
        faqDownloadDevice = PreferenceUtils.getStringPreference(context, Keys.FAQ_DOWNLOAD_DEVICE)
        faqPushSetting = PreferenceUtils.getStringPreference(context, Keys.FAQ_PUSH_SETTING)
        specifiedComTransLaw = PreferenceUtils.getStringPreference(context, Keys.SPECIFIED_COM_TRANS_LAW)
        termsService = PreferenceUtils.getStringPreference(context, Keys.TERMS_SERVICE)
        privacyPolicy = PreferenceUtils.getStringPreference(context, Keys.PRIVACY_POLICY)
        jasrac = PreferenceUtils.getStringPreference(context, Keys.JASRAC)
        share = PreferenceUtils.getStringPreference(context, Keys.SHARE)
        takeover = PreferenceUtils.getStringPreference(context, Keys.TAKEOVER)

        audioDownloadEnabled = PreferenceUtils.getIntPreference(context, Keys.AUDIO_DOWNLOAD_ENABLED)
        audioOfflineLimit = PreferenceUtils.getIntPreference(context, Keys.AUDIO_OFFLINE_LIMIT)
        audioDownloadLimit = PreferenceUtils.getIntPreference(context, Keys.AUDIO_DOWNLOAD_LIMIT)
        downloadEnabled = PreferenceUtils.getIntPreference(context, Keys.DOWNLOAD_ENABLED)
        downloadWifi = PreferenceUtils.getBooleanPreference(context, Keys.DOWNLOAD_WIFI)
        downloadStorageIsExternal = PreferenceUtils.getBooleanPreference(context, Keys.DOWNLOAD_STORAGE_IS_EXTERNAL)
        downloadExternalStorageTopDir = PreferenceUtils.getStringPreference(context, Keys.DOWNLOAD_EXTERNAL_STORAGE_TOP_DIR)
        // Like videoHeight, videoWidth, playbackSpeed and isContinuousPlay, this read passes an
        // explicit value argument; the other reads leave that argument to PreferenceUtils.
        downloadImageQuality = PreferenceUtils.getIntPreference(context, Keys.DOWNLOAD_IMAGE_QUALITY, value = 0)
        offlineLimit = PreferenceUtils.getIntPreference(context, Keys.OFFLINE_LIMIT)
        downloadLimit = PreferenceUtils.getIntPreference(context, Keys.DOWNLOAD_LIMIT)
        downloadCount = PreferenceUtils.getIntPreference(context, Keys.DOWNLOAD_COUNT)
        deviceCount = PreferenceUtils.getIntPreference(context, Keys.DEVICE_COUNT)

        maximumRetention = PreferenceUtils.getIntPreference(context, Keys.MAXIMUM_RETENTION)

        // Read with the string-list getter, the counterpart of setStringListPreference in
        // updateOnboardings.
        topOnboardings = PreferenceUtils.getStringListPreference(context, Keys.TOP_ONBOARDINGS)
        isFinishTopOnboardings = PreferenceUtils.getBooleanPreference(context, Keys.IS_FINISH_TOP_ONBOARDINGS)
        isFinishAudioOnboarding = PreferenceUtils.getBooleanPreference(context, Keys.IS_FINISH_AUDIO_ONBOARDING)
        isFinishDeviceTakeOver = PreferenceUtils.getBooleanPreference(context, Keys.IS_FINISH_DEVICE_TAKE_OVER)
        videoHeight = PreferenceUtils.getIntPreference(context, Keys.VIDEO_HEIGHT, value = 0)
        videoWidth = PreferenceUtils.getIntPreference(context, Keys.VIDEO_WIDTH, value = 0)
        playbackSpeed = PreferenceUtils.getFloatPreference(context, Keys.PLAYBACK_SPEED, value = 1.0F)
        isContinuousPlay = PreferenceUtils.getBooleanPreference(context, Keys.IS_CONTINUOUS_PLAY, value = true)
        currentSubtitleSetting = PreferenceUtils.getStringPreference(context, Keys.SUBTITLE_SETTING)
        skipSetting = PreferenceUtils.getIntPreference(context, Keys.SKIP_SETTING)
        isAudioPlayFromStart = PreferenceUtils.getBooleanPreference(context, Keys.IS_AUDIO_PLAY_FROM_START)
        arPhotoFrameEnabled = PreferenceUtils.getIntPreference(context, Keys.AR_PHOTO_FRAME_ENABLED)

        // An empty stored value falls back to an empty JSON object
        val string = PreferenceUtils.getStringPreference(context, Keys.PRODUCT_PARAMS_LIST)
        // If the stored text is "", the field becomes "{}", so getProductParamsList parses an
        // empty JSON object; Gson returns null when given empty input.
        productParamsListJson = if(string == ""){
            "{}"
        } else {
            string
        }

        // Reset on each init and never saved, so a new process always starts with false.
        downloadRestarted = false

        // The comparison ignores case, so a manufacturer of "Amazon" or "AMAZON" both give true;
        // it is recomputed from Build on every init.
        isAmazonDevice = Build.MANUFACTURER.equals("amazon", ignoreCase = true)
    }

    /**
     * Replaces the whole profile in one call: all 23 fields are assigned in memory, then saved
     * under their keys, then the listener runs. Unchanged values must be passed back in too.
     */
    fun updateProfile(
        context: Context,
        userName: String,
        memberId: Long,
        joinDate: String,
        continuationDays: String,
        mailAddress: String,
        backgroundUrl: String,
        userIconUrl: String,
        iconUrl: String,
        badgeUrl: String,
        selfIntroduction: String,
        favoriteProductionFlag: Boolean,
        gender: Int,
        birthday: String,
        prefectures: String,
        myselfFlag: Boolean,
        needAccountDelFlag: Boolean,
        paidMemberFlag: Boolean,
        favoriteFlag: Boolean,
        billingType: Int,
        bnidLinkFlag: Boolean,
        mainDeviceFlag: Boolean,
        billingPossibleFlag: Boolean,
        nameNotSetFlag: Boolean,
    ) {
        // this. is required because the parameters have the same names as the fields; without it
        // the names resolve to the read-only parameters and the code would not compile.
        this.userName = userName
        this.memberId = memberId
        this.joinDate = joinDate
        this.continuationDays = continuationDays
        this.mailAddress = mailAddress
        this.backgroundUrl = backgroundUrl
        this.userIconUrl = userIconUrl
        this.iconUrl = iconUrl
        this.badgeUrl = badgeUrl
        this.selfIntroduction = selfIntroduction
        this.favoriteProductionFlag = favoriteProductionFlag
        this.gender = gender
        this.birthday = birthday
        this.prefectures = prefectures
        this.myselfFlag = myselfFlag
        this.needAccountDelFlag = needAccountDelFlag
        this.paidMemberFlag = paidMemberFlag
        this.favoriteFlag = favoriteFlag
        this.billingType = billingType
        this.bnidLinkFlag = bnidLinkFlag
        this.mainDeviceFlag = mainDeviceFlag
        this.billingPossibleFlag = billingPossibleFlag
        this.nameNotSetFlag = nameNotSetFlag

        // Saving follows the in-memory assignments, and each write uses the parameter, which is
        // the same value just assigned.
        PreferenceUtils.setStringPreference(context, Keys.USER_NAME, value = userName)
        PreferenceUtils.setLongPreference(context, Keys.MEMBER_ID, value = memberId)
        PreferenceUtils.setStringPreference(context, Keys.JOIN_DATE, value = joinDate)
        PreferenceUtils.setStringPreference(context, Keys.CONTINUATION_DAYS, value = continuationDays)
        PreferenceUtils.setStringPreference(context, Keys.MAIL_ADDRESS, value = mailAddress)
        PreferenceUtils.setStringPreference(context, Keys.BACKGROUND_URL, value = backgroundUrl)
        PreferenceUtils.setStringPreference(context, Keys.USER_ICON_URL, value = userIconUrl)
        PreferenceUtils.setStringPreference(context, Keys.ICON_URL, value = iconUrl)
        PreferenceUtils.setStringPreference(context, Keys.BADGE_URL, value = badgeUrl)
        PreferenceUtils.setStringPreference(context, Keys.SELF_INTRODUCTION, value = selfIntroduction)
        PreferenceUtils.setBooleanPreference(context, Keys.FAVORITE_PRODUCTION_FLAG, value = favoriteProductionFlag)

        PreferenceUtils.setIntPreference(context, Keys.GENDER, value = gender)
        PreferenceUtils.setStringPreference(context, Keys.BIRTHDAY, value = birthday)
        PreferenceUtils.setStringPreference(context, Keys.PREFECTURES, value = prefectures)
        PreferenceUtils.setBooleanPreference(context, Keys.MYSELF_FLAG, value = myselfFlag)
        PreferenceUtils.setBooleanPreference(context, Keys.NEED_ACCOUNT_DEL_FLAG, value = needAccountDelFlag)
        PreferenceUtils.setBooleanPreference(context, Keys.PAID_MEMBER_FLAG, value = paidMemberFlag)
        PreferenceUtils.setBooleanPreference(context, Keys.FAVORITE_FLAG, value = favoriteFlag)
        PreferenceUtils.setIntPreference(context, Keys.BILLING_TYPE, value = billingType)
        PreferenceUtils.setBooleanPreference(context, Keys.BNID_LINK_FLAG, value = bnidLinkFlag)
        PreferenceUtils.setBooleanPreference(context, Keys.MAIN_DEVICE_FLAG, value = mainDeviceFlag)
        PreferenceUtils.setBooleanPreference(context, Keys.BILLING_POSSIBLE_FLAG, value = billingPossibleFlag)
        PreferenceUtils.setBooleanPreference(context, Keys.NAME_NOT_SET_FLAG, value = nameNotSetFlag)

        // Runs last, so the listener sees both memory and storage already updated; a listener that
        // calls getMyProfile gets the new values.
        onUpdatedProfile.invoke()
    }

    /**
     * Builds the profile model from memory alone, with no storage read. Empty continuationDays,
     * backgroundUrl, iconUrl, badgeUrl, selfIntroduction, birthday and prefectures become null,
     * and a gender of -1 becomes null. userIconUrl is passed on as stored. For example, an empty
     * birthday with gender -1 gives birthday = null and gender = null, while gender 2 passes
     * through as 2. bnidLinkFlag, billingPossibleFlag and nameNotSetFlag are not part of the
     * result.
     */
    fun getMyProfile(): ProfileItemViewModel.ProfileItem {
        return ProfileItemViewModel.ProfileItem(
            name = this.userName,
            memberId = this.memberId,
            joinDate = this.joinDate,
            continuationDays = this.continuationDays.run {
                // The labelled returns make run give null for "" and the receiver otherwise; a
                // string of spaces is not empty, so it passes through unchanged.
                if (this.isEmpty()) return@run null
                return@run this
            },
            backgroundUrl = this.backgroundUrl.run {
                if (this.isEmpty()) return@run null
                return@run this
            },
            userIconUrl = this.userIconUrl,
            iconUrl = this.iconUrl.run {
                if (this.isEmpty()) return@run null
                return@run this
            },
            badgeUrl = this.badgeUrl.run {
                if (this.isEmpty()) return@run null
                return@run this
            },
            selfIntroduction = this.selfIntroduction.run {
                if (this.isEmpty()) return@run null
                return@run this
            },
            favoriteProductionFlag = this.favoriteProductionFlag,
            gender = if (this.gender == -1) null else this.gender,
            birthday = this.birthday.run {
                if (this.isEmpty()) return@run null
                return@run this
            },
            prefectures = this.prefectures.run {
                if (this.isEmpty()) return@run null
                return@run this
            },
            myselfFlag = this.myselfFlag,
            needAccountdelFlag = this.needAccountDelFlag,
            paidMemberFlag = this.paidMemberFlag,
            favoriteFlag = this.favoriteFlag,
            billingType = this.billingType,
            mainDeviceFlag = this.mainDeviceFlag
        )
    }

    /**
     * Sets both codes in memory, then saves them; unlike updateProfile, it calls no listener.
     */
    fun updateSubscription(
        context: Context,
        monthCode: String,
        yearCode: String
    ) {
        this.monthCode = monthCode
        this.yearCode = yearCode

        PreferenceUtils.setStringPreference(context, Keys.MONTH_CODE, value = monthCode)
        PreferenceUtils.setStringPreference(context, Keys.YEAR_CODE, value = yearCode)
    }

    fun updateStore(
        context: Context,
        store: String,
    ){
        this.store = store

        PreferenceUtils.setStringPreference(context, Keys.STORE, value = store)

    }


    /**
     * Writes all five URLs as a group, so changing one means passing the other four again.
     */
    fun updateBnid(
        context: Context,
        bnidLoginUrl: String,
        bnidLogoutUrl: String,
        bnidCreateUrl: String,
        bnidEditUrl: String,
        bnidDetailUrl: String
    ){
        this.bnidLoginUrl = bnidLoginUrl
        this.bnidLogoutUrl = bnidLogoutUrl
        this.bnidCreateUrl = bnidCreateUrl
        this.bnidEditUrl = bnidEditUrl
        this.bnidDetailUrl = bnidDetailUrl

        PreferenceUtils.setStringPreference(context, Keys.BNID_LOGIN_URL, value = bnidLoginUrl)
        PreferenceUtils.setStringPreference(context, Keys.BNID_LOGOUT_URL, value = bnidLogoutUrl)
        PreferenceUtils.setStringPreference(context, Keys.BNID_CREATE_URL, value = bnidCreateUrl)
        PreferenceUtils.setStringPreference(context, Keys.BNID_EDIT_URL, value = bnidEditUrl)
        PreferenceUtils.setStringPreference(context, Keys.BNID_DETAIL_URL, value = bnidDetailUrl)
    }

    /**
     * Sets the ten strings in memory, then saves each under its own key.
     */
    fun updateGuideline(
        context: Context,
        commentGuideline: String,
        faq: String,
        faqDownloadDevice: String,
        faqPushSetting: String,
        specifiedComTransLaw: String,
        termsService: String,
        privacyPolicy: String,
        jasrac: String,
        share: String,
        takeover: String
    ){
        this.commentGuideline = commentGuideline
        this.faq = faq
        this.faqDownloadDevice = faqDownloadDevice
        this.faqPushSetting = faqPushSetting
        this.specifiedComTransLaw = specifiedComTransLaw
        this.termsService = termsService
        this.privacyPolicy = privacyPolicy
        this.jasrac = jasrac
        this.share = share
        this.takeover = takeover

        PreferenceUtils.setStringPreference(context, Keys.COMMENT_GUIDELINE, value = commentGuideline)
        PreferenceUtils.setStringPreference(context, Keys.FAQ, value = faq)
        PreferenceUtils.setStringPreference(context, Keys.FAQ_DOWNLOAD_DEVICE, value = faqDownloadDevice)
        PreferenceUtils.setStringPreference(context, Keys.FAQ_PUSH_SETTING, value = faqPushSetting)
        PreferenceUtils.setStringPreference(context, Keys.SPECIFIED_COM_TRANS_LAW, value = specifiedComTransLaw)
        PreferenceUtils.setStringPreference(context, Keys.TERMS_SERVICE, value = termsService)
        PreferenceUtils.setStringPreference(context, Keys.PRIVACY_POLICY, value = privacyPolicy)
        PreferenceUtils.setStringPreference(context, Keys.JASRAC, value = jasrac)
        PreferenceUtils.setStringPreference(context, Keys.SHARE, value = share)
        PreferenceUtils.setStringPreference(context, Keys.TAKEOVER, value = takeover)
    }

    /**
     * Updates eight download values at once; downloadWifi, downloadStorageIsExternal,
     * downloadImageQuality and downloadExternalStorageTopDir are left as they are.
     */
    fun updateDownload(
        context: Context,
        audioDownloadEnabled:Int,
        audioOfflineLimit:Int,
        audioDownloadLimit:Int,
        downloadEnabled:Int,
        offlineLimit: Int,
        downloadLimit: Int,
        downloadCount: Int,
        deviceCount: Int
    ){
        this.audioDownloadEnabled = audioDownloadEnabled
        this.audioOfflineLimit = audioOfflineLimit
        this.audioDownloadLimit =  audioDownloadLimit
        this.downloadEnabled = downloadEnabled
        this.offlineLimit = offlineLimit
        this.downloadLimit = downloadLimit
        this.downloadCount = downloadCount
        this.deviceCount = deviceCount

        PreferenceUtils.setIntPreference(context, Keys.AUDIO_DOWNLOAD_ENABLED, value = audioDownloadEnabled)
        PreferenceUtils.setIntPreference(context, Keys.AUDIO_OFFLINE_LIMIT, value = audioOfflineLimit)
        PreferenceUtils.setIntPreference(context, Keys.AUDIO_DOWNLOAD_LIMIT, value = audioDownloadLimit)
        PreferenceUtils.setIntPreference(context, Keys.DOWNLOAD_ENABLED, value = downloadEnabled)
        PreferenceUtils.setIntPreference(context, Keys.OFFLINE_LIMIT, value = offlineLimit)
        PreferenceUtils.setIntPreference(context, Keys.DOWNLOAD_LIMIT, value = downloadLimit)
        PreferenceUtils.setIntPreference(context, Keys.DOWNLOAD_COUNT, value = downloadCount)
        PreferenceUtils.setIntPreference(context, Keys.DEVICE_COUNT, value = deviceCount)
    }

    fun updateLiveChat(
        context: Context,
        maximumRetention: Int
    ){
        this.maximumRetention = maximumRetention

        PreferenceUtils.setIntPreference(context, Keys.MAXIMUM_RETENTION, value = maximumRetention)
    }

    fun updateOnboardings(
        context: Context,
        topOnboardings: List<String>
    ){
        this.topOnboardings = topOnboardings

        PreferenceUtils.setStringListPreference(context, Keys.TOP_ONBOARDINGS, value = topOnboardings)
    }

    /**
     * Like the single-value setters below it, this assigns memory first and then writes one key;
     * none of them calls the profile listener.
     */
    fun updateIsFinishTopOnboardings(
        context: Context,
        isFinishTopOnboardings: Boolean
    ){
        this.isFinishTopOnboardings = isFinishTopOnboardings

        PreferenceUtils.setBooleanPreference(context, Keys.IS_FINISH_TOP_ONBOARDINGS, value = isFinishTopOnboardings)
    }

    fun updateIsFinishAudioOnboardings(
        context: Context,
        isFinishAudioOnboarding: Boolean
    ) {
        this.isFinishAudioOnboarding = isFinishAudioOnboarding
        PreferenceUtils.setBooleanPreference(
            context,
            Keys.IS_FINISH_AUDIO_ONBOARDING,
            value = isFinishAudioOnboarding
        )
    }

    fun updateIsFinishDeviceTakeOver(
        context: Context,
        isFinishDeviceTakeOver: Boolean
    ){
        this.isFinishDeviceTakeOver = isFinishDeviceTakeOver
        PreferenceUtils.setBooleanPreference(context, Keys.IS_FINISH_DEVICE_TAKE_OVER, value = isFinishDeviceTakeOver)
    }

    /**
     * Saves both dimensions under the same keys that init reads, where each falls back to the
     * explicit value 0.
     */
    fun updateImageQuality(
        context: Context,
        videoHeight: Int,
        videoWidth: Int
    ){
        this.videoHeight = videoHeight
        this.videoWidth = videoWidth

        PreferenceUtils.setIntPreference(context, Keys.VIDEO_HEIGHT, value = videoHeight)
        PreferenceUtils.setIntPreference(context, Keys.VIDEO_WIDTH, value = videoWidth)

    }

    /**
     * The parameter is named subtitle; it goes to currentSubtitleSetting and is saved under
     * Keys.SUBTITLE_SETTING.
     */
    fun updateSubtitleSetting(
        context: Context,
        subtitle: String
    ){
        this.currentSubtitleSetting = subtitle

        PreferenceUtils.setStringPreference(context, Keys.SUBTITLE_SETTING, value = subtitle)
    }

    fun updatePlaybackSpeed(
        context: Context,
        playbackSpeed: Float
    ){
        this.playbackSpeed = playbackSpeed
        PreferenceUtils.setFloatPreference(context, Keys.PLAYBACK_SPEED, value = playbackSpeed)
    }

    fun updateContinuousPlay(
        context: Context,
        isContinuous: Boolean
    ){
        this.isContinuousPlay = isContinuous
        PreferenceUtils.setBooleanPreference(context, Keys.IS_CONTINUOUS_PLAY, value = isContinuous)
    }

    fun updateSkipSetting(
        context: Context,
        skipSetting: Int
    ){
        this.skipSetting = skipSetting
        PreferenceUtils.setIntPreference(context, Keys.SKIP_SETTING, value = skipSetting)
    }

    fun updateIsAudioPlayFromStart(
        context: Context,
        isAudioPlayFromStart: Boolean
    ){
        this.isAudioPlayFromStart = isAudioPlayFromStart
        PreferenceUtils.setBooleanPreference(context, Keys.IS_AUDIO_PLAY_FROM_START, value = isAudioPlayFromStart)
    }

    fun updateDownloadWifi(
        context: Context,
        downloadWifi: Boolean
    ){
        this.downloadWifi = downloadWifi
        PreferenceUtils.setBooleanPreference(context, Keys.DOWNLOAD_WIFI, value = downloadWifi)
    }

    fun updateDownloadStorageIsExternal(
        context: Context,
        downloadStorageIsExternal: Boolean
    ) {
        this.downloadStorageIsExternal = downloadStorageIsExternal
        PreferenceUtils.setBooleanPreference(context, Keys.DOWNLOAD_STORAGE_IS_EXTERNAL, value = downloadStorageIsExternal)
    }

    fun updateDownloadImageQuality(
        context: Context,
        downloadImageQuality: Int
    ) {
        this.downloadImageQuality = downloadImageQuality
        PreferenceUtils.setIntPreference(context, Keys.DOWNLOAD_IMAGE_QUALITY, value = downloadImageQuality)
    }

    /**
     * Serializes with a new Gson instance and keeps the JSON text both in memory and in storage,
     * so getProductParamsList and the next init can rebuild the object; the text is logged before
     * it is stored.
     */
    fun updateProductParamsList(
        context: Context,
        productParamsList: BillingManager.ProductParamsList
    ){
        val productParamsListString = Gson().toJson(productParamsList)
        Logger.d("productParamsListString: $productParamsListString")
        this.productParamsListJson = productParamsListString

        PreferenceUtils.setStringPreference(context, Keys.PRODUCT_PARAMS_LIST, value = productParamsListString)
    }

    fun updateArPhotoFrame(
        context: Context,
        enabled: Int
    ){
        this.arPhotoFrameEnabled = enabled

        // Saves the field just assigned, which equals enabled.
        PreferenceUtils.setIntPreference(context, Keys.AR_PHOTO_FRAME_ENABLED, value = arPhotoFrameEnabled)
    }

    /**
     * Returns the current listener, which is the no-op default if none has been set.
     */
    fun getOnUpdatedProfile() = this.onUpdatedProfile

    /**
     * Replaces any earlier listener; only one is kept at a time.
     */
    fun setOnUpdatedProfile(onUpdatedProfile: () -> Unit) {
        this.onUpdatedProfile = onUpdatedProfile
    }

    /**
     * Parses the cached JSON on every call, so each call returns a new object. Changes to the
     * result are not kept unless it is passed back to updateProductParamsList.
     */
    fun getProductParamsList():BillingManager.ProductParamsList {
        Logger.d("getProductParamsList: $productParamsListJson)")
        val productParamsListModel = Gson().fromJson(productParamsListJson, BillingManager.ProductParamsList::class.java)
        return productParamsListModel
    }

    /**
     * Takes no new value and writes the current in-memory unixTime to Keys.UNIX_DATE. For example,
     * a caller sets unixTime = "X" and then calls updateUnixTime(context), so the next init loads
     * "X".
     */
    fun updateUnixTime(context: Context) {
        PreferenceUtils.setStringPreference(context, Keys.UNIX_DATE, value = unixTime)
    }
}

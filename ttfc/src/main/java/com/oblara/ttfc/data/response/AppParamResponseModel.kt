/*
 * Holds the app-parameter JSON response as a tree of immutable Kotlin data classes that Gson
 * fills, with each JSON key bound through @SerializedName rather than the property name. The outer
 * model groups update, subscription, Bnid URL, guideline, download, playlist, live-chat and
 * photo-frame settings. Only the last two are declared nullable, so callers need null checks
 * there. The nested types hold no logic.
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys (app_update becomes appUpdate), so renaming a property
 * is harmless, but editing a SerializedName string breaks the mapping for that key.
 */
data class AppParamResponseModel(
    @SerializedName("app_update")
    val appUpdate: AppUpdate,
    @SerializedName("subscription")
    val subscription: Subscription,
    @SerializedName("bnid")
    val bnid: Bnid,
    @SerializedName("guideline")
    val guideline: Guideline,
    @SerializedName("download")
    val download: Download,
    @SerializedName("audio_playlist")
    val audioPlaylist: AudioPlaylist,
    @SerializedName("live_chat")
    val liveChat: LiveChat?,
    @SerializedName("ar_photo_frame")
    val arPhotoFrame: ArPhotoFrame?
) {
    /**
     * All five fields are plain strings read from keys ending in _url, and nothing here checks
     * that they are well-formed URLs.
     */
    data class Bnid(
        @SerializedName("login_url")
        val loginUrl: String,
        @SerializedName("logout_url")
        val logoutUrl: String,
        @SerializedName("create_url")
        val createUrl: String,
        @SerializedName("edit_url")
        val editUrl: String,
        @SerializedName("detail_url")
        val detailUrl: String
    )

    /**
     * Ios and Android are separate nested types with identical fields, so the same latest,
     * judging, require and store keys are read under each platform object, and every value stays a
     * string.
     */
    data class AppUpdate(
        @SerializedName("ios")
        val ios: Ios,
        @SerializedName("android")
        val android: Android
    ) {
        data class Ios(
            @SerializedName("latest")
            val latest: String,
            @SerializedName("judging")
            val judging: String,
            @SerializedName("require")
            val require: String,
            @SerializedName("store")
            val store: String
        )

        data class Android(
            @SerializedName("latest")
            val latest: String,
            @SerializedName("judging")
            val judging: String,
            @SerializedName("require")
            val require: String,
            @SerializedName("store")
            val store: String
        )
    }

    /**
     * Uses the same per-platform split as AppUpdate, and month and year are kept as strings.
     */
    data class Subscription(
        @SerializedName("ios")
        val ios: Ios,
        @SerializedName("android")
        val android: Android
    ) {
        data class Ios(
            @SerializedName("month")
            val month: String,
            @SerializedName("year")
            val year: String
        )

        data class Android(
            @SerializedName("month")
            val month: String,
            @SerializedName("year")
            val year: String
        )
    }

    /**
     * Audio and Video are declared on the outer class rather than inside Download, so code refers
     * to them as AppParamResponseModel.Audio and AppParamResponseModel.Video.
     */
    data class Download(
        @SerializedName("audio")
        val audio: Audio,
        @SerializedName("video")
        val video: Video
    )

    /**
     * enabled is an Int rather than a Boolean, so callers must compare numbers instead of testing
     * a flag.
     */
    data class Audio(
        @SerializedName("enabled")
        val enabled: Int,
        @SerializedName("offline_limit")
        val offlineLimit: Int,
        @SerializedName("download_limit")
        val downloadLimit: Int
    )

    /**
     * Adds download_count and device_count to the three fields it shares with Audio.
     */
    data class Video(
        @SerializedName("enabled")
        val enabled: Int,
        @SerializedName("offline_limit")
        val offlineLimit: Int,
        @SerializedName("download_limit")
        val downloadLimit: Int,
        @SerializedName("download_count")
        val downloadCount: Int,
        @SerializedName("device_count")
        val deviceCount: Int
    )

    data class Guideline(
        @SerializedName("comment_guideline")
        val commentGuideline: String,
        @SerializedName("faq")
        val faq: String,
        @SerializedName("faq_download_device")
        val faqDownloadDevice: String,
        @SerializedName("faq_push_setting")
        val faqPushSetting: String,
        @SerializedName("specified_com_trans_law")
        val specifiedComTransLaw: String,
        @SerializedName("terms_service")
        val termsService: String,
        @SerializedName("privacy_policy")
        val privacyPolicy: String,
        @SerializedName("takeover")
        val takeover: String,
        @SerializedName("jasrac")
        val jasrac: String,
        @SerializedName("share")
        val share: String
    )

    /**
     * Holds three integer limits, with the aspect split into separate x and y values.
     */
    data class AudioPlaylist(
        @SerializedName("image_aspect_limit_x")
        val imageAspectLimitX: Int,
        @SerializedName("image_aspect_limit_y")
        val imageAspectLimitY: Int,
        @SerializedName("image_size_limit")
        val imageSizeLimit: Int
    )

    /**
     * Both the LiveChat object and maximumRetention may be null, so reading the value takes two
     * null checks.
     */
    data class LiveChat(
        @SerializedName("maximum_retention")
        val maximumRetention: Int?
    )

    /**
     * Is nullable at two levels like LiveChat, since both the object and its enabled Int may be
     * null.
     */
    data class ArPhotoFrame(
        @SerializedName("enabled")
        val enabled: Int?
    )

}

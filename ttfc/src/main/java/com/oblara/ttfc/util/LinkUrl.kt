/*
 * Turns a link string into one typed destination or action that callers can branch on.
 * parseToLinkUrl checks prefixes and substrings in a fixed order, and the first match wins. For
 * path-style links, it strips the prefix, splits the rest on slashes and reads the pieces by
 * position. Data classes carry the parsed ids and text, objects stand for actions without
 * parameters, and any string that matches nothing becomes NoLink.
 */
package com.oblara.ttfc.util

/**
 * Because the hierarchy is sealed, a when expression over LinkUrl can be exhaustive, so adding a
 * subtype makes every such expression handle it.
 */
sealed class LinkUrl {
    data class Production(val productionId: Int) : LinkUrl()
    data class Content(val contentId: Int, val contentType: Int) : LinkUrl()
    data class Episode(val contentId: Int, val episodeId: Int, val contentType: Int) : LinkUrl()
    data class ExternalLink(val url: String) : LinkUrl()
    data class OnlineStoreLink(val url: String) : LinkUrl()
    data class Article(val articleId: Int) : LinkUrl()
    data class Column(val columnId: Int) : LinkUrl()
    data class FanArticle(val fanArticleId: Int) : LinkUrl()
    data class Notice(val noticeId: Int) : LinkUrl()
    data class Badge(val badgeId: Int) : LinkUrl()
    data class Icon(val iconId: Int) : LinkUrl()
    data class MessageCard(val messageCardId: Int) : LinkUrl()
    data class ProfileImage(val profileImageId: Int) : LinkUrl()
    data class Enquete(val enqueteId: Int) : LinkUrl()
    data class BNIDLogged(val code: String) : LinkUrl()
    /**
     * continuationDays and campaignTitle are kept as the raw path segments, without number parsing
     * or decoding.
     */
    data class CampaignExternal(val campaignId: Int, val continuationDays: String, val campaignTitle: String) : LinkUrl()
    data class Campaign(val campaignId: Int) : LinkUrl()
    data class CampaignComplete(val campaignId: Int, val continuationDays: String, val campaignTitle: String) : LinkUrl()
    data class EnqueteComplete(val enqueteId: Int, val continuationDays: String, val enqueteTitle: String) : LinkUrl()
    /**
     * Each of these is a singleton, so parseToLinkUrl returns the same instance every time, and
     * equality is identity.
     */
    object WebviewShowBackButton : LinkUrl()
    object WebviewHideBackButton : LinkUrl()
    object WebviewClose : LinkUrl()
    object BNIDLogout : LinkUrl()
    object RegisterModalOpen : LinkUrl()
    object EditProfileOpen : LinkUrl()
    object NoLink : LinkUrl()

    companion object {
        private fun parseToLinkUrl_getParams(linkUrl: String, linkDeleteTarget: String): List<String> {
            return linkUrl.replace(linkDeleteTarget, "").split("/")
        }

        // No exception is caught here. A non-numeric segment makes toInt throw
        // NumberFormatException, and too few segments make the index throw
        // IndexOutOfBoundsException, so callers get the exception instead of NoLink. Each branch
        // is tried in order, so an input that matches more than one test goes to the earliest
        // branch.
        fun parseToLinkUrl(linkUrl: String): LinkUrl {
            return when {
                // schemeURI
                linkUrl.startsWith("toeitokusatsu://production/") -> {
                    val params = parseToLinkUrl_getParams(linkUrl, "toeitokusatsu://production/")
                    Production(params[0].toInt())
                }
                linkUrl.startsWith("toeitokusatsu://content/") -> {
                    val params = parseToLinkUrl_getParams(linkUrl, "toeitokusatsu://content/")
                    Content(params[0].toInt(), params[1].toInt())
                }
                linkUrl.startsWith("toeitokusatsu://episode/") -> {
                    val params = parseToLinkUrl_getParams(linkUrl, "toeitokusatsu://episode/")
                    Episode(params[0].toInt(), params[1].toInt(), params[2].toInt())
                }
                linkUrl.startsWith("toeitokusatsu://article/") -> {
                    val params = parseToLinkUrl_getParams(linkUrl, "toeitokusatsu://article/")
                    Article(params[0].toInt())
                }
                linkUrl.startsWith("toeitokusatsu://column/") -> {
                    val params = parseToLinkUrl_getParams(linkUrl, "toeitokusatsu://column/")
                    Column(params[0].toInt())
                }
                linkUrl.startsWith("toeitokusatsu://fan-article/") -> {
                    val params = parseToLinkUrl_getParams(linkUrl, "toeitokusatsu://fan-article/")
                    FanArticle(params[0].toInt())
                }
                linkUrl.startsWith("toeitokusatsu://notice/") -> {
                    val params = parseToLinkUrl_getParams(linkUrl, "toeitokusatsu://notice/")
                    Notice(params[0].toInt())
                }
                linkUrl.startsWith("toeitokusatsu://badge/") -> {
                    val params = parseToLinkUrl_getParams(linkUrl, "toeitokusatsu://badge/")
                    Badge(params[0].toInt())
                }
                linkUrl.startsWith("toeitokusatsu://icon/") -> {
                    val params = parseToLinkUrl_getParams(linkUrl, "toeitokusatsu://icon/")
                    Icon(params[0].toInt())
                }
                linkUrl.startsWith("toeitokusatsu://message-card/") -> {
                    val params = parseToLinkUrl_getParams(linkUrl, "toeitokusatsu://message-card/")
                    MessageCard(params[0].toInt())
                }
                linkUrl.startsWith("toeitokusatsu://profile-images/") -> {
                    val params = parseToLinkUrl_getParams(linkUrl, "toeitokusatsu://profile-images/")
                    ProfileImage(params[0].toInt())
                }
                linkUrl.startsWith("toeitokusatsu://enquete/") -> {
                    val params = parseToLinkUrl_getParams(linkUrl, "toeitokusatsu://enquete/")
                    Enquete(params[0].toInt())
                }
                linkUrl.startsWith("toeitokusatsu://campaign/") -> {
                    val params = parseToLinkUrl_getParams(linkUrl, "toeitokusatsu://campaign/")
                    Campaign(params[0].toInt())
                }
                linkUrl.contains("external-link\\.".toRegex()) -> ExternalLink(linkUrl.replace("external-link.", ""))
                linkUrl.contains("external-link://".toRegex()) -> ExternalLink(linkUrl.replace("external-link://", ""))
                linkUrl.contains("onlinestore-link\\.".toRegex()) -> OnlineStoreLink(linkUrl.replace("onlinestore-link.", ""))
                linkUrl.contains("onlinestore-link://".toRegex()) -> OnlineStoreLink(linkUrl.replace("onlinestore-link://", ""))

                linkUrl.startsWith("webview://close") -> WebviewClose
                linkUrl.startsWith("webview://hide-back-button") -> WebviewHideBackButton
                linkUrl.startsWith("webview://show-back-button") -> WebviewShowBackButton

                linkUrl.contains("/bnid_logged/app?code=") -> {
                    // Any text after the marker is kept, including further query parameters:
                    // "x/bnid_logged/app?code=abc&y=1" gives BNIDLogged("abc&y=1").
                    val params = linkUrl.split("/bnid_logged/app?code=")
                    if (params.size > 1) BNIDLogged(params[1]) else NoLink
                }
                // This is a substring test, so the logout path matches under any scheme or host.
                linkUrl.contains("/bnid_logout/app") -> BNIDLogout
                linkUrl.startsWith("register-modal://open") -> RegisterModalOpen
                linkUrl.startsWith("profile-edit://open") -> EditProfileOpen
                linkUrl.startsWith("campaign://external/") -> {
                    val params = parseToLinkUrl_getParams(linkUrl, "campaign://external/")
                    CampaignExternal(params[0].toInt(), params[1], params[2])
                }
                linkUrl.startsWith("campaign://complete/") -> {
                    val params = parseToLinkUrl_getParams(linkUrl, "campaign://complete/")
                    CampaignComplete(params[0].toInt(), params[1], params[2])
                }
                linkUrl.startsWith("enquete://complete/") -> {
                    val params = parseToLinkUrl_getParams(linkUrl, "enquete://complete/")
                    EnqueteComplete(params[0].toInt(), params[1], params[2])
                }

                else -> NoLink
            }
        }
    }
}

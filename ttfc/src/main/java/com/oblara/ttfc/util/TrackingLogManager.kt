package com.oblara.ttfc.util

import com.oblara.ttfc.data.database.LogDatabase
import com.oblara.ttfc.data.database.entity.TrackingLogEntity

/**
 * Tracking log (screen hits and user events). Each entry is a detail ("summary/param1/param2…"), a
 * summary (the event name) and its parameters. Online, an entry is sent at once; offline, or while
 * a downloaded video plays, it is kept in LogDatabase and LogSendThread sends it once the network
 * is back.
 *
 * Callers name the three values in several ways ((pageName, eventType, customEvarArray),
 * (pageId, pageName, pararmeters), (pageId, pageCategory, tagList), (screen, label, target)); each
 * overload is the same entry under other names. Their list types differ only so that the overloads
 * can stand side by side; a call without names takes (detail, summary, params).
 */
object TrackingLogManager {

    /** Separator of the parameters in the stored param column. */
    private const val PARAM_SEPARATOR = ","

    fun track(detail: String, summary: String, params: List<String> = emptyList()) {
        record(detail, summary, params, false)
    }

    @JvmName("trackEvent")
    fun track(pageName: String, eventType: String, customEvarArray: List<String>?) {
        record(pageName, eventType, customEvarArray.orEmpty(), false)
    }

    fun track(pageId: String, pageName: String, pararmeters: List<String>?, isDownload: Boolean = false) {
        record(pageId, pageName, pararmeters.orEmpty(), isDownload)
    }

    fun track(pageId: String, pageCategory: String, tagList: Collection<String>?) {
        record(pageId, pageCategory, tagList.orEmpty().toList(), false)
    }

    fun track(screen: String, label: String, target: Iterable<String>?) {
        record(screen, label, target?.toList().orEmpty(), false)
    }

    /**
     * Sends one entry to the log collector. The collector is an outside service that this build
     * cannot reach, so the entry goes to the app log.
     */
    fun sendLoghouse(detail: String, summary: String, param: String) {
        Logger.i("tracking log: detail=$detail summary=$summary param=$param")
    }

    private fun record(detail: String, summary: String, params: List<String>, isDownload: Boolean) {
        val param = params.joinToString(PARAM_SEPARATOR)
        val online = NetworkChecker.isNetworkConnected()
        val dao = LogDatabase.instance?.trackingLogDao()
        if ((isDownload || !online) && dao != null) {
            dao.insert(TrackingLogEntity().also {
                it.detail = detail
                it.summary = summary
                it.param = param
            })
        } else {
            sendLoghouse(detail, summary, param)
        }
    }
}

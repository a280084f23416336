/*
 * Receives the news ID and free flag of the tapped maintenance notice.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IMaintenanceNotice {
    /**
     * メンテナンスの通知がクリックされた
     */
    fun onMaintenanceNoticeClicked(newsId: Int, freeFlag: Boolean)
}

/*
 * Report callbacks; the report button passes the target id, article type, report type and reason
 * text.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IReport {
    fun onReportButtonClicked(targetId: Int, articleType: Int, reportType: Int, reason: String)
    fun onMaskViewClicked()
    fun onCancelButtonClicked()
}

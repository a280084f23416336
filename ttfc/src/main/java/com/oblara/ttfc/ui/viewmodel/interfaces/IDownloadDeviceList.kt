/*
 * Edit, delete, cancel and question callbacks, all argument-free.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IDownloadDeviceList {
    fun onEditButtonClicked()
    fun onDeleteButtonClicked()
    fun onCancelButtonClicked()
    fun onQuestionButtonClicked()
}

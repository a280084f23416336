/*
 * Renders notifications of three kinds (news, comment-like and important message), with an
 * optional loading row after them. Each row gets the listener cast to the sub-interface that
 * matches its kind. Callers call showLoading before a fetch, then addItem, which appends the items
 * and hides the loading row, and changeItem to replace a single entry.
 */
package com.oblara.ttfc.ui.view.epoxyController

import com.airbnb.epoxy.EpoxyController
import com.oblara.ttfc.ItemCommentLikeBindingModel_
import com.oblara.ttfc.ItemImportantMessageBindingModel_
import com.oblara.ttfc.ItemLoadingBindingModel_
import com.oblara.ttfc.ItemNotificationNewsBindingModel_
import com.oblara.ttfc.ui.viewmodel.interfaces.INotification
import com.oblara.ttfc.ui.viewmodel.items.NotificationItemViewModel

class NotificationController(private val listener: INotification) : EpoxyController() {

    private val contents = arrayListOf<NotificationItemViewModel>()
    private var showLoading = false

    override fun buildModels() {
        contents.forEachIndexed { pos, item ->
            val isFirst = pos == 0
            when (item) {
                is NotificationItemViewModel.NewsItem -> {
                    ItemNotificationNewsBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(item)
                        .isFirst(isFirst)
                        .listener(listener as INotification.INotificationNews)
                        .addTo(this)
                }
                is NotificationItemViewModel.CommentLikeItem -> {
                    ItemCommentLikeBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(item)
                        .isFirst(isFirst)
                        .listener(listener as INotification.ICommentLike)
                        .addTo(this)
                }

                is NotificationItemViewModel.ImportantMessageItem -> {
                    ItemImportantMessageBindingModel_()
                        .id(modelCountBuiltSoFar)
                        .viewModel(item)
                        .isFirst(isFirst)
                        .listener(listener as INotification.IImportantMessage)
                        .addTo(this)
                }
                else -> null
            }
        }

        if (showLoading) {
            ItemLoadingBindingModel_()
                .id("loading")
                .addTo(this)
        }
    }

    fun addItem(itemList: List<NotificationItemViewModel>) {
        showLoading = false
        itemList.forEach { item ->
            contents.add(item)
        }
        requestModelBuild()
    }

    fun changeItem(oldItem: NotificationItemViewModel, newItem: NotificationItemViewModel) {
        val index = contents.indexOf(oldItem)
        // A missing oldItem is ignored and no rebuild is requested.
        if (index == -1) return
        contents[index] = newItem
        requestModelBuild()
    }

    fun clearAllItem() {
        contents.clear()
        requestModelBuild()
    }

    fun showLoading() {
        showLoading = true
        requestModelBuild()
    }

    fun getItemCount(): Int {
        return contents.size
    }
}

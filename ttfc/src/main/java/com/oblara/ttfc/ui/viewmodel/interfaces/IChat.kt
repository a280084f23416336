/*
 * Passes both the tapped View and its UserChatItem on a user chat tap.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

import android.view.View

import com.oblara.ttfc.ui.viewmodel.items.LiveDetailItemViewModel

interface IChat {
    fun onUserChatClicked(view: View, item: LiveDetailItemViewModel.UserChatItem)
}

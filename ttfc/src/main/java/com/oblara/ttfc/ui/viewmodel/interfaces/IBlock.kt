/*
 * Reports the user to block by a Long memberId.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IBlock {
    fun onBlockUserClicked(memberId: Long)
}

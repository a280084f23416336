/*
 * Post callbacks; official posts pass id, label and free flag, and user posts pass id and name.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface ITopUserPost {
    fun onOfficialPostSeeMoreButtonClicked()
    fun onOfficialPostClicked(postId: Int, label: String, freeFlag: Boolean)
    fun onUserPostClicked(postId: Int, postName: String)
}

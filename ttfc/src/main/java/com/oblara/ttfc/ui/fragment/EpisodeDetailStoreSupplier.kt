/*
 * Hands out the view model store of the owner, resolving the lazy owner when first invoked.
 */
package com.oblara.ttfc.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class EpisodeDetailStoreSupplier(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke() = ownerDelegate.value.viewModelStore
}

/*
 * Resolves the creation extras for a view model request, falling back in order from the caller's
 * producer to the owner's defaults to empty extras.
 */
package com.oblara.ttfc.ui.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class EpisodeDetailExtrasSupplier(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }
        val factoryPromise =
            ownerDelegate.value as? HasDefaultViewModelProviderFactory
        return factoryPromise?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}

/*
 * Casts the producer's result to a view model store owner; any other result throws on the cast.
 */
package com.oblara.ttfc.ui.fragment

import androidx.lifecycle.ViewModelStoreOwner

class EpisodeDetailOwnerSupplier(private val ownerProducer: Function0<Any?>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerProducer.invoke() as ViewModelStoreOwner
}

/*
 * Posts the model's formatted string for each received time to the given MediatorLiveData; a null
 * time throws NullPointerException.
 */
package com.oblara.ttfc.ui.viewmodel

import androidx.lifecycle.MediatorLiveData

internal class CurrentTimeLabelUpdate(
    private val data: MediatorLiveData<String>,
    private val model: AudioDetailViewModel
) : (Int?) -> Unit {
    override fun invoke(time: Int?) {
        data.postValue(model.getFormattedTime(time!!))
    }
}

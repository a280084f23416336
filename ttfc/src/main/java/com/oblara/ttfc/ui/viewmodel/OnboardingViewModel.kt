/*
 * Drives an onboarding slider from the URL list stored in SharedPreferencesManager.topOnboardings,
 * showing the finish button only on the last slide. Button clicks become events for the view to
 * observe. load must run first so that the list is posted and the first slide's button state is
 * set.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.ui.viewmodel.interfaces.IOnboarding
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.SharedPreferencesManager

class OnboardingViewModel(application: Application) : BaseViewModel(application), IOnboarding {

    val onboardingUrlList = MutableLiveData<List<String>>(emptyList())
    val finishButtonVisibility = MutableLiveData<Int>(View.GONE)

    private var _changeSlideItem = MutableLiveData<Event<Unit>>()
    val changeSlideItem: MutableLiveData<Event<Unit>>
        get() = _changeSlideItem
    private var _startMainActivity = MutableLiveData<Event<Unit>>()
    val startMainActivity: MutableLiveData<Event<Unit>>
        get() = _startMainActivity

    fun load() {
        onboardingUrlList.postValue(SharedPreferencesManager.topOnboardings)
        sliderItemChanged(0)
    }

    fun sliderItemChanged(position: Int) {
        // For a 3-item list only position 2 shows the button. With an empty list, size - 1 is -1,
        // so the button stays hidden.
        if (SharedPreferencesManager.topOnboardings.size - 1 == position) {
            finishButtonVisibility.postValue(View.VISIBLE)
        } else {
            finishButtonVisibility.postValue(View.GONE)
        }
    }

    override fun onNextButtonClicked() {
        _changeSlideItem.postValue(Event(Unit))
    }

    override fun onStartButtonClicked() {
        _startMainActivity.postValue(Event(Unit))
    }

}

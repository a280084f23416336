/*
 * Holds the favorites screen title and its selected tab. An edit tap becomes a one-shot Event only
 * when tabPosition is one of the three tab constants; any other value is just logged.
 */
package com.oblara.ttfc.ui.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.oblara.ttfc.ui.viewmodel.interfaces.IFavorite
import com.oblara.ttfc.util.Event
import com.oblara.ttfc.util.Logger
import kotlin.Unit

class FavoriteViewModel(application: Application): BaseViewModel(application), IFavorite {

    val title = MutableLiveData<String>()

    private val _replaceEditFragment = MutableLiveData<Event<Unit>>()
    val replaceEditFragment: LiveData<Event<Unit>> get() = _replaceEditFragment

    /**
     * Set by the view and compared against the companion constants below.
     */
    var tabPosition: Int = 0

    override fun onEditButtonClicked() {
        Logger.d("onEditButtonClicked: tabPosition=$tabPosition")

        when(tabPosition) {
            PRODUCTION -> _replaceEditFragment.postValue(Event(Unit))
            CONTENT -> _replaceEditFragment.postValue(Event(Unit))
            SCENE -> _replaceEditFragment.postValue(Event(Unit))
            else -> {
                Logger.d("Unknown Position")
            }
        }
    }

    /**
     * These tab indexes all trigger the same edit event.
     */
    companion object{
        const val PRODUCTION = 0
        const val CONTENT = 1
        const val SCENE = 2
    }
}

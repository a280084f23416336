package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcelable
import com.oblara.ttfc.R
import kotlinx.parcelize.Parcelize

sealed class PushSettingItemViewModel : Parcelable {
    /**
     * One push setting row. OFFICIAL_NEWS holds a radioValue (0, 1 or 2); every other type holds
     * an on/off tabValue.
     */
    @Parcelize
    data class PushSettingItem(
        val label: String,
        val settingType: SettingType,
        val radioValue: Int?,
        val tabValue: Boolean?
    ) : PushSettingItemViewModel() {
        /** The row's caption, as the layouts read it. */
        val itemName: String
            get() = label

        /** The radio button for radioValue: 1 and 2 are B1 and B2, anything else B3 (value 0). */
        fun defaultRadioValueSet(): Int = when (radioValue) {
            1 -> R.id.RadioButtonB1
            2 -> R.id.RadioButtonB2
            else -> R.id.RadioButtonB3
        }
    }
}

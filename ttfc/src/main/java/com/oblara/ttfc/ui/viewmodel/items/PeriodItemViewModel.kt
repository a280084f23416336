/*
 * Two parcelable item variants with the same id, name and checked fields, told apart only by
 * subclass.
 */
package com.oblara.ttfc.ui.viewmodel.items

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, a when over these items can cover both variants without an else branch.
 */
sealed class PeriodItemViewModel : Parcelable {

    @Parcelize
    data class GregorianCalendarItem(val id :Int, val name:String, val isChecked: Boolean) : PeriodItemViewModel()

    @Parcelize
    data class JapaneseCalendarItem(val id :Int, val name:String, val isChecked: Boolean): PeriodItemViewModel()
}

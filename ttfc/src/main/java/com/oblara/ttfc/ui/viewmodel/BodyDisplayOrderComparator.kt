/*
 * Sorts post body entries by ascending displayOrder; each argument is cast to
 * PostDetailResponseModel.Body, so null or any other type makes the cast throw.
 */
package com.oblara.ttfc.ui.viewmodel

import com.oblara.ttfc.data.response.PostDetailResponseModel

import kotlin.comparisons.compareValues

class BodyDisplayOrderComparator<T> : Comparator<Any?> {
    override fun compare(act1: Any?, act2: Any?): Int {
        return compareValues((act1 as PostDetailResponseModel.Body).displayOrder, (act2 as PostDetailResponseModel.Body).displayOrder)
    }
}

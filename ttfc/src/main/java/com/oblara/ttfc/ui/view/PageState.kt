/*
 * Pairs each navigation resource id with a page index; the indices run from 0 to 4 in declaration
 * order.
 */
package com.oblara.ttfc.ui.view

import com.oblara.ttfc.R

enum class PageState(val id: Int, val index: Int) {
    TOP(R.id.navigation_top, 0),
    PRODUCT(R.id.navigation_product, 1),
    POST(R.id.navigation_post, 2),
    FAVORITE(R.id.navigation_favorite, 3),
    MYPAGE(R.id.navigation_mypage, 4)
}

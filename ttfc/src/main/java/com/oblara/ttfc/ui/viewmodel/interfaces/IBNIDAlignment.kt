/*
 * Two numbered button callbacks and a label callback, all without arguments.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IBNIDAlignment {
    fun onButton1Clicked()
    fun onButton2Clicked()
    fun onQALabelClicked()
}

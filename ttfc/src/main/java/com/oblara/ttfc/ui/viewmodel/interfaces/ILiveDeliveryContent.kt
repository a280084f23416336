/*
 * Declares no members, so any type can implement it without adding code.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface ILiveDeliveryContent {}

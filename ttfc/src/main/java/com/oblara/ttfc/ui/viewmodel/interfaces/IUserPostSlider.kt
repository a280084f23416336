/*
 * A marker interface with no members, so implementing it adds no callbacks.
 */
package com.oblara.ttfc.ui.viewmodel.interfaces

interface IUserPostSlider

/*
 * Has no fields, so nothing from a favorite-registration reply body is kept.
 */
package com.oblara.ttfc.data.response

object RegistFavoriteResponseModel

/*
 * A field-less singleton, so this favorite-registration reply stores no data at all.
 */
package com.oblara.ttfc.data.response

object RegistFavoriteAudioPlayerResponseModel

/*
 * Has no fields, so nothing from a playlist-registration reply body is kept.
 */
package com.oblara.ttfc.data.response

object RegistPlaylistResponseModel

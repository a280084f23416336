/*
 * A field-less singleton, so this failed-playlist reply stores no data from the body.
 */
package com.oblara.ttfc.data.response

object RegistPlaylistFailedResponseModel

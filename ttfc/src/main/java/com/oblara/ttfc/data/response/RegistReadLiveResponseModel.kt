/*
 * Has no fields, so nothing from a live-read registration reply is kept.
 */
package com.oblara.ttfc.data.response

object RegistReadLiveResponseModel

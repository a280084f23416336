/*
 * Has no fields, so nothing from a clip-registration reply body is kept.
 */
package com.oblara.ttfc.data.response

object RegistClipResponseModel

/*
 * Has no fields, so nothing from a push-token reply body is kept.
 */
package com.oblara.ttfc.data.response

object PushTokenResponseModel

/*
 * A singleton with no fields, so every reference to it is the same instance.
 */
package com.oblara.ttfc.data.response

object WebSocketFailureResponseModel

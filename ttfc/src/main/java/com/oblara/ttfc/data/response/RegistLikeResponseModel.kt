/*
 * A field-less singleton, so a like-registration reply carries no stored data.
 */
package com.oblara.ttfc.data.response

object RegistLikeResponseModel

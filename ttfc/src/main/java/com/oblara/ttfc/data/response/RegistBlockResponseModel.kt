/*
 * A field-less singleton, so a block-registration reply carries no stored data.
 */
package com.oblara.ttfc.data.response

object RegistBlockResponseModel

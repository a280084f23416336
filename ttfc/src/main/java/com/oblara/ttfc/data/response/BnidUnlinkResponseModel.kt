/*
 * A singleton with no fields, so this reply carries no data.
 */
package com.oblara.ttfc.data.response

object BnidUnlinkResponseModel

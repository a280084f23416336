/*
 * Declares an empty singleton object, with no fields or methods.
 */
package com.oblara.ttfc.data.response

object EditProfileResponseModel {
}

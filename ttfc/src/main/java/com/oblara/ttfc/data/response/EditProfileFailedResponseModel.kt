package com.oblara.ttfc.data.response

/**
 * Has no fields, so it carries no data; only its type matters.
 */
object EditProfileFailedResponseModel {
}

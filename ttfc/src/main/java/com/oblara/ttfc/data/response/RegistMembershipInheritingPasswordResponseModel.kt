/*
 * Has no fields, so the password-registration reply keeps nothing from its body.
 */
package com.oblara.ttfc.data.response

object RegistMembershipInheritingPasswordResponseModel

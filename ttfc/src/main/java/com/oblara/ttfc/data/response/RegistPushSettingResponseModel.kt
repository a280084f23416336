/*
 * A field-less singleton, so a push-setting registration reply carries no stored data.
 */
package com.oblara.ttfc.data.response

object RegistPushSettingResponseModel

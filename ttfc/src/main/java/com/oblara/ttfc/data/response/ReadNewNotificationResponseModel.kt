/*
 * A field-less singleton, so the reply for marking notifications read stores no data.
 */
package com.oblara.ttfc.data.response

object ReadNewNotificationResponseModel

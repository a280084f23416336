/*
 * An empty singleton for a membership inheritance response that carries no fields.
 */
package com.oblara.ttfc.data.response

object MembershipInheritingResponseModel

/*
 * A stateless singleton with no properties, so it carries no response data.
 */
package com.oblara.ttfc.data.response

object ChatReportResponseModel

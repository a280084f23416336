/*
 * Singleton with no fields, standing for a report response without data.
 */
package com.oblara.ttfc.data.response

object ReportResponseModel

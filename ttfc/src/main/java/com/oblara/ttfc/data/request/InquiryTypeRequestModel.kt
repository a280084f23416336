/*
 * A class with no properties; Gson serializes an instance of it as an empty JSON object.
 */
package com.oblara.ttfc.data.request

class InquiryTypeRequestModel

/*
 * Holds one Int newsId, sent under the JSON key news_id.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class RegistClipRequestModel(@field:SerializedName("news_id")val newsId: Int)

/*
 * Holds one Long id, serialized under the JSON key id.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

data class RegistBlockRequestViewModel(@field:SerializedName("id")val id: Long)

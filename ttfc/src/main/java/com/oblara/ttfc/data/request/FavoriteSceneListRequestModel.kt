/*
 * Maps the request fields to the JSON keys named in each SerializedName annotation, so that Gson
 * can serialize them.
 */
package com.oblara.ttfc.data.request

import com.google.gson.annotations.SerializedName

/**
 * Only number and page are non-null; with Gson's default settings, any field left null is dropped
 * from the JSON.
 */
data class FavoriteSceneListRequestModel(
    @SerializedName("number")
	val number: Int,
    @SerializedName("page")
	val page: Int,
    @SerializedName("order")
    val order: Int?,
    @SerializedName("production_id")
    val productionId:Int?,
    @SerializedName("category_id")
    val categoryId:Int?,
    @SerializedName("content_type")
    val contentType: Int?,
    @SerializedName("episode_id")
    val episodeId:Int?,
    @SerializedName("type")
    val type:Int?,
    @SerializedName("member_id")
    val memberId:Long?
)

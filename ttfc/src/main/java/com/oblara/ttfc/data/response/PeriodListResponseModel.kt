/*
 * Gson fills this from a JSON period list: two arrays of id and name entries, keyed
 * "gregorian_calendar" and "japanese_calendar".
 */
package com.oblara.ttfc.data.response

import com.google.gson.annotations.SerializedName

/**
 * Gson skips Kotlin null checks, so a missing key leaves a list null.
 */
data class PeriodListResponseModel(

    @SerializedName("gregorian_calendar")
    val gregorianCalendar: List<GregorianCalendar>,

    @SerializedName("japanese_calendar")
    val japaneseCalendar: List<JapaneseCalendar>

){

    /**
     * 西暦の年月リスト.
     */
    data class GregorianCalendar(

        @SerializedName("id")
        val id: Int,

        @SerializedName("name")
        val name: String
    )

    /**
     * 和暦の年月リスト.
     */
    data class JapaneseCalendar(

        @SerializedName("id")
        val id: Int,

        @SerializedName("name")
        val name: String
    )
}

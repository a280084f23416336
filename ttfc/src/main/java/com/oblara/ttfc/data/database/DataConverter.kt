/*
 * Room type converters that store list columns as JSON text through Gson, one pair for
 * List<String> and one for List<DownloadSubtitle>. In each pair, null maps to null in both
 * directions, and the JSON written by one method is read back by its partner.
 */
package com.oblara.ttfc.data.database

import androidx.room.TypeConverter
import com.oblara.ttfc.data.database.entity.DownloadSubtitle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DataConverter {

    @TypeConverter
    fun fromStringList(list: List<String>?): String? {
        if (list == null) {
            return null
        }
        val gson = Gson()
        return gson.toJson(list)
    }

    @TypeConverter
    fun toStringList(listString: String?): List<String>? {
        if (listString == null) {
            return null
        }
        val gson = Gson()
        // The TypeToken subclass records List<String> at runtime, because the generic argument is
        // otherwise erased.
        val type = object : TypeToken<List<String>>() {

        }.type
        return gson.fromJson(listString, type)
    }

    @TypeConverter
    fun fromSubtitleList(list: List<DownloadSubtitle>?): String? {
        if (list == null) {
            return null
        }
        val gson = Gson()
        return gson.toJson(list)
    }

    @TypeConverter
    fun toSubtitleList(listString: String?): List<DownloadSubtitle>? {
        if (listString == null) {
            return null
        }
        val gson = Gson()
        // Without this token, Gson would fill the list with LinkedTreeMap elements instead of
        // DownloadSubtitle objects.
        val type = object : TypeToken<List<DownloadSubtitle>>() {

        }.type
        return gson.fromJson(listString, type)
    }
}

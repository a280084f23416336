/*
 * Reads and writes typed values in Android shared preferences. When no file name is given it uses
 * the default preferences, and otherwise a private named file. Every getter and setter picks the
 * file the same way, so a value is found again only if the reader passes the same preferenceName
 * as the writer. Maps and string lists are stored as Gson JSON strings and parsed back on read. An
 * empty or missing string reads back as an empty collection. getDeviceId keeps one generated UUID
 * in the default file.
 */
package com.oblara.ttfc.util

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.UUID

object PreferenceUtils {

	/** Shared preference name used for user information **/
	const val USER_PREFERENCE = "USER_PREFERENCE"

	/**
	 * Returns the Boolean stored under key.key, or value when nothing is stored. It first throws
	 * IllegalArgumentException, before touching storage, when key.type does not equal the compared
	 * class.
	 */
	fun getBooleanPreference(context: Context, key: Keys, preferenceName: String? = null, value: Boolean = false): Boolean {
		if (key.type != Boolean.javaClass) {
			throw IllegalArgumentException()
		}
		// A null preferenceName selects the app's default preferences file, and any other name
		// opens or creates that private file, so paired getters and setters must agree on it.
		val pref = if (preferenceName == null) {
			PreferenceManager.getDefaultSharedPreferences(context)
		} else {
			context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
		}

		return pref.getBoolean(key.key, value)
	}

	fun setBooleanPreference(context: Context, key: Keys, preferenceName: String? = null, value: Boolean) {
		val pref = if (preferenceName == null) {
			PreferenceManager.getDefaultSharedPreferences(context)
		} else {
			context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
		}

		// The core-ktx edit block applies rather than commits, so the write reaches disk
		// asynchronously while later reads in this process already see it.
		pref.edit {
			putBoolean(key.key, value)
		}
	}

	fun getIntPreference(context: Context, key: Keys, preferenceName: String? = null, value: Int = -1): Int {
		if (key.type != Int.javaClass) {
			throw IllegalArgumentException()
		}
		val pref = if (preferenceName == null) {
			PreferenceManager.getDefaultSharedPreferences(context)
		} else {
			context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
		}

		// Logs the key and the fallback passed in, not the value that is read.
		Logger.i("[Int] key=${key.key}  value=${value}")
		return pref.getInt(key.key, value)
	}

	fun setIntPreference(context: Context, key: Keys, preferenceName: String? = null, value: Int) {
		val pref = if (preferenceName == null) {
			PreferenceManager.getDefaultSharedPreferences(context)
		} else {
			context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
		}

		pref.edit {
			putInt(key.key, value)
		}
	}

	fun getLongPreference(context: Context, key: Keys, preferenceName: String? = null, value: Long = -1): Long {
		if (key.type != Long.javaClass) {
			throw IllegalArgumentException()
		}
		val pref = if (preferenceName == null) {
			PreferenceManager.getDefaultSharedPreferences(context)
		} else {
			context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
		}

		Logger.i("[Long] key=${key.key}  value=${value}")
		return pref.getLong(key.key, value)
	}

	fun setLongPreference(context: Context, key: Keys, preferenceName: String? = null, value: Long) {
		val pref = if (preferenceName == null) {
			PreferenceManager.getDefaultSharedPreferences(context)
		} else {
			context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
		}

		pref.edit {
			putLong(key.key, value)
		}
	}

	fun getFloatPreference(context: Context, key: Keys, preferenceName: String? = null, value: Float = -1f): Float {
		if (key.type != Float.javaClass) {
			throw IllegalArgumentException()
		}
		val pref = if (preferenceName == null) {
			PreferenceManager.getDefaultSharedPreferences(context)
		} else {
			context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
		}

		Logger.i("[Float] key=${key.key}  value=${value}")
		return pref.getFloat(key.key, value)
	}

	fun setFloatPreference(context: Context, key: Keys, preferenceName: String? = null, value: Float) {
		val pref = if (preferenceName == null) {
			PreferenceManager.getDefaultSharedPreferences(context)
		} else {
			context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
		}

		pref.edit {
			putFloat(key.key, value)
		}
	}

	fun getStringPreference(context: Context, key: Keys, preferenceName: String? = null, value: String = ""): String {
		if (key.type != String.javaClass) {
			throw IllegalArgumentException()
		}
		val pref = if (preferenceName == null) {
			PreferenceManager.getDefaultSharedPreferences(context)
		} else {
			context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
		}
		// getString returns the default when the key is absent, and the template turns its
		// nullable result into a non-null String.
		return "${pref.getString(key.key, value)}"
	}

	fun setStringPreference(context: Context, key: Keys, preferenceName: String? = null, value: String) {
		val pref = if (preferenceName == null) {
			PreferenceManager.getDefaultSharedPreferences(context)
		} else {
			context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
		}

		pref.edit {
			putString(key.key, value)
		}
	}

	/**
	 * Decodes a JSON object written by setMapPreference, and a missing key reads back as an empty
	 * mutable map.
	 */
	fun <K, V> getMapPreference(context: Context, key: Keys, preferenceName: String? = null): Map<K, V> {
		if (key.type != Map::class.java.javaClass) {
			throw IllegalArgumentException()
		}
		val pref = if (preferenceName == null) {
			PreferenceManager.getDefaultSharedPreferences(context)
		} else {
			context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
		}
		val prefMapString = pref.getString(key.key, "")

		return when (prefMapString) {
			"" -> {
				mutableMapOf()
			}
			else -> {
				val gson = Gson()
				// The token is Map<*, *>, so K and V are never checked and Gson builds its own
				// default types. For example, {"a":1} comes back with key "a" and value 1.0 as a
				// Double.
				val typeJson = object : TypeToken<Map<*, *>>() {}.type
				// A stored JSON literal null makes fromJson return null, which the !! turns into a
				// NullPointerException.
				return gson.fromJson<Map<K, V>>(prefMapString, typeJson)!!
			}
		}
	}

	/**
	 * Serialises value with Gson into one JSON string under key.key; for example, mapOf("a" to 1)
	 * is stored as {"a":1}.
	 */
	fun setMapPreference(context: Context, key: Keys, preferenceName: String? = null, value: Map<*, *>) {
		val pref = if (preferenceName == null) {
			PreferenceManager.getDefaultSharedPreferences(context)
		} else {
			context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
		}

		val gson = Gson()
		pref.edit {
			putString(key.key, gson.toJson(value))
		}
	}

	/**
	 * Reads a JSON array of strings written by setStringListPreference, and a missing key gives an
	 * empty mutable list.
	 */
	fun getStringListPreference(context: Context, key: Keys, preferenceName: String? = null): List<String> {
		if (key.type != Map::class.java.javaClass) {
			throw IllegalArgumentException()
		}
		val pref = if (preferenceName == null) {
			PreferenceManager.getDefaultSharedPreferences(context)
		} else {
			context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
		}
		val prefString = pref.getString(key.key, "")

		return when (prefString) {
			"" -> {
				mutableListOf()
			}
			else -> {
				val gson = Gson()
				val typeJson = object : TypeToken<List<String>>() {}.type
				return gson.fromJson<List<String>>(prefString, typeJson)!!
			}
		}
	}

	fun setStringListPreference(context: Context, key: Keys, preferenceName: String? = null, value: List<String>) {
		val pref = if (preferenceName == null) {
			PreferenceManager.getDefaultSharedPreferences(context)
		} else {
			context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
		}

		val gson = Gson()
		pref.edit {
			putString(key.key, gson.toJson(value))
		}
	}

	/**
	 * Generates a random UUID on the first call, saves it under DEVICE_ID in the default file, and
	 * returns that saved value on later calls. A stored empty string counts as unset and is
	 * replaced.
	 */
	fun getDeviceId(context: Context): String {
		val pref = PreferenceManager.getDefaultSharedPreferences(context)
		var value: String? = pref.getString(Keys.DEVICE_ID.key, null) // 未登録時はNULL
		// まだ発行したことがなければ(アプリインストール直後など)デバイスID発行
		if (value == null || value.isEmpty()) {
			value = UUID.randomUUID().toString()
			pref.edit {
				putString(Keys.DEVICE_ID.key, value)
			}
		}

		return value
	}

}

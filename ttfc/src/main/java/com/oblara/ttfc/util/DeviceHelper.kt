/*
 * Derives a device identifier and checks the phone-state permission. getLegacyDeviceId tries its
 * sources in turn, each only when the previous gave nothing: a stored preference, the telephony
 * device id, the hardware serial, then ANDROID_ID. Any exception yields an empty string.
 * checkPhonePermission reports the current grant and starts the runtime request when it is
 * missing.
 */
package com.oblara.ttfc.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.app.ActivityCompat

object DeviceHelper {

    private const val INVALID_ID_UNKNOWN = "unknown"
    const val REQUEST_CODE_PERMISSION = 1

    fun getLegacyDeviceId(context: Context): String {
        try {
            // A stored empty string counts as no value, so the lookup falls through to the device
            // sources.
            var deviceId: String?
            deviceId = PreferenceUtils.getStringPreference(
                context, Keys.PREF_BLACK_DEVICE_ID, null, ""
            ).takeIf { it != "" }
            // WiFi版以外 かつ Android 9.0 以下のみ 端末IDを取得する
            if (!NetworkChecker.isWifiOnly() && deviceId == null && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val s = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                @Suppress("DEPRECATION")
                deviceId = s.deviceId
                Logger.d("getDeviceId: use device id: %s", deviceId)
            }
            // 上記が取得出来なければ、シリアル番号を取得する
            if (deviceId == null) {
                deviceId = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                        // The serial needs READ_PHONE_STATE and is only read on O through P. From
                        // Q on, this branch yields null and the lookup falls to ANDROID_ID.
                        if (ActivityCompat.checkSelfPermission(
                                context, Manifest.permission.READ_PHONE_STATE
                            ) == PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                        ) {
                            @Suppress("DEPRECATION", "HardwareIds")
                            Build.getSerial()
                        } else {
                            null
                        }
                    }
                    else -> {
                        @Suppress("DEPRECATION")
                        Build.SERIAL
                    }
                }
                Logger.d("getDeviceId: use serial: %s", deviceId)
            } else {
                Logger.d("getDeviceId: use telephony device id: %s", deviceId)
            }
            // 上記3つが取得出来なければ、AndroidIDを取得する
            if (deviceId == null || INVALID_ID_UNKNOWN == deviceId) {
                deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                Logger.d("getDeviceId: use android id: %s", deviceId)
            }
            return deviceId ?: ""
        } catch (e: Exception) {
            // ignore
        }

        return ""
    }

    fun checkPhonePermission(activity: Activity): Boolean {
        Logger.d("checkPhonePermission() : start!! ")
        val hasPermission = activity.checkSelfPermission(
            Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED

        // A false result means the dialog was requested, not that it was refused. The answer
        // arrives in the activity's onRequestPermissionsResult with REQUEST_CODE_PERMISSION.
        if (!hasPermission) {
            activity.requestPermissions(
                arrayOf<String>(Manifest.permission.READ_PHONE_STATE), REQUEST_CODE_PERMISSION
            )
        }
        return hasPermission
    }
}

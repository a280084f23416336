/*
 * Device and environment queries: a readable device name, a device identifier taken from several
 * sources in fallback order, mobile network availability and the maximum texture size. getDeviceId
 * tries a stored value first. Next comes the telephony id, used only on devices that are not
 * Wi-Fi-only and run Android 9 or lower. Then the hardware serial, then ANDROID_ID. The texture
 * size is kept in a static holder that SizeCalculateView fills when it draws; getMaxTextureSize
 * reads that holder.
 */
package com.brinoren.sfs.tenant.common.helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.brinoren.sfs.common.core.Preference;

import timber.log.Timber;

/**
 * デバイス・開発環境に関するヘルパー
 */
public class DeviceHelper {

	/**
	 * A serial equal to this string is treated as missing, so ANDROID_ID is used instead.
	 */
	private final static String INVALID_ID_UNKNOWN = "unknown";

	/**
	 * デバイスの名前を取得します
	 * @return デバイス名文字列
	 */
	public final static String getDeviceName() {
		// Joins the device codename and OS release, e.g. "generic" and "9" give "generic(9)".
		StringBuilder sb = new StringBuilder();
		sb.append(Build.DEVICE);
		sb.append("(")
		.append(Build.VERSION.RELEASE)
		.append(")");
		return sb.toString();
	}

	/**
	 * デバイスIDを取得します
	 * @param context コンテキスト
	 * @return デバイスID文字列
	 */
	public final static String getDeviceId(Context context) {
		String deviceId = Preference.getBlackDeviceId();
		// An empty stored id is treated as absent so that the fallbacks below run.
		if (deviceId != null && deviceId.equals("")) {
			deviceId = null;
		}
		// WiFi接続のみでない場合
		if (!NetworkHelper.isWifiOnly(context) && deviceId == null) {
			// TelephonyManagerを使用してデバイスを特定する(SDK_INT=29未満のみ)
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
				TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				try {
					// Reading this needs phone-state permission; a SecurityException is logged and
					// leaves deviceId null, so the serial fallback runs.
					deviceId = manager.getDeviceId();
				} catch (SecurityException e) {
					Timber.w(e, "getDeviceId: telephony device id not available");
				}
			}
		}
		// API 26–28 uses getSerial only when READ_PHONE_STATE is granted. On API 29 and above
		// nothing is assigned, leaving null for the ANDROID_ID step. Below 26, Build.SERIAL is
		// read directly.
		if (deviceId == null) {
			// SDK_INT=26(Oreo)以上は権限確認のうえgetSerialを使用
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
					if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
						deviceId = Build.getSerial();
					}
				}
			} else {
				deviceId = Build.SERIAL;
			}
			Timber.d("getDeviceId: use serial: %s", deviceId);
		} else {
			Timber.d("getDeviceId: use telephony device id: %s", deviceId);
		}

		// 上記で特定できない場合
		if (deviceId == null || INVALID_ID_UNKNOWN.equals(deviceId)) {
			// ANDROID_IDを取得
			deviceId = Settings.Secure.getString(context.getContentResolver()
					, Settings.Secure.ANDROID_ID);
			Timber.d("getDeviceId: use android id: %s", deviceId);
		}
		return deviceId;
	}

	/**
	 * モバイルネットワークの接続状態を取得します
	 * @param context コンテキスト
	 * @return モバイルネットワークの接続状態(true = 接続 / false =未接続)
	 */
	public final static boolean isAvailableMobileNetwork(Context context) {
		NetworkInfo info = getMobileNetworkInfo(context);
		// A null NetworkInfo, when no mobile network is reported, yields false.
		if (info != null) {
			return info.isAvailable();
		} else {
			return false;
		}
	}

	/**
	 * モバイルネットワークのNetworkInfoを取得します
	 * @param context コンテキスト
	 * @return モバイルネットワークのNetworkInfo
	 */
	public final static NetworkInfo getMobileNetworkInfo(Context context) {
		ConnectivityManager manager =
				(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	}

	/**
	 * 最大テクスチャサイズを返します(未取得の場合は-1)
	 */
	public static int getMaxTextureSize() {
		// Returns -1 until a SizeCalculateView has been drawn at least once.
		return maxTextureSizeHolder.maxTextureSize;
	}

	/**
	 * 最大テクスチャサイズの保持
	 */
	static class MaxTextureSizeHolder {
		int maxTextureSize = -1;
	}
	private static final MaxTextureSizeHolder maxTextureSizeHolder = new MaxTextureSizeHolder();

	/**
	 * 描画時のキャンバスから最大テクスチャサイズを取得するView
	 */
	static public class SizeCalculateView extends View {
		public SizeCalculateView(Context context) {
			super(context);
			init();
		}

		public SizeCalculateView(Context context, AttributeSet attrs) {
			super(context, attrs);
			init();
		}

		public SizeCalculateView(Context context, AttributeSet attrs, int defStyleAttr) {
			super(context, attrs, defStyleAttr);
			init();
		}

		private void init() {
			// Without this the view could skip onDraw, and the size would never be recorded.
			this.setWillNotDraw(false);
			this.setWillNotCacheDrawing(true);
		}

		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// Records the canvas's maximum bitmap width, e.g. 4096, then hides the view so it
			// stops drawing; an unchanged value is left alone.
			if (maxTextureSizeHolder.maxTextureSize != canvas.getMaximumBitmapWidth()) {
				maxTextureSizeHolder.maxTextureSize = canvas.getMaximumBitmapWidth();
				Timber.v("This Device supported canvas size(%dx%d)",
						maxTextureSizeHolder.maxTextureSize, maxTextureSizeHolder.maxTextureSize);
				this.setVisibility(View.GONE);
			}
		}
	}
}

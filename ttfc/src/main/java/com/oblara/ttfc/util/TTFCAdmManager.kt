/*
 * Connects the app to Amazon Device Messaging: it registers the device, passes the registration
 * result to one stored listener, and turns incoming message bundles into notifications that can be
 * tapped. startRegister stores the listener first, because when no registration ID exists yet the
 * result arrives later through TTFCAdmMessageHandler calling onRegistration or
 * onRegistrationError. Incoming intents go through receiveAdmMessage, which drops anything without
 * a context, intent or extras. They then reach sendNotification, which makes sure the channel
 * exists and posts a notification that opens SplashActivity with the message's type and transition
 * values. The check functions use reflection to find out whether the ADM classes are present.
 */
package com.oblara.ttfc.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.amazon.device.messaging.ADM
import com.oblara.ttfc.R
import com.oblara.ttfc.ui.activity.SplashActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TTFCAdmManager {
	/* Callback listener interface */
	interface AdmRegistrationListener {
		fun onRegistration(registrationId: String?)
		fun onRegistrationError(errorId: String?)
	}

	private const val ADM_CLASS_NAME = "com.amazon.device.messaging.ADM"
	private const val ADM_V2_CLASS_NAME = "com.amazon.device.messaging.ADMMessageHandlerJobBase"

	/** Key name of Data Message Data **/
	private const val DATA_MESSAGE_KEY_TYPE = "type" //$NON-NLS-1$
	private const val DATA_MESSAGE_KEY_URL = "transition"    //$NON-NLS-1$
	private const val DATA_MESSAGE_KEY_BODY = "default" //$NON-NLS-1$

	const val JOB_ID = 1324124

	/**
	 * Only the latest caller of startRegister is kept, and callbacks that arrive before any
	 * startRegister call are dropped by the safe calls.
	 */
	private var listener: AdmRegistrationListener? = null

	fun startRegister(context: Context, listener: AdmRegistrationListener) {
		TTFCAdmManager.listener = listener
		try {
			val adm = ADM(context)
			// An existing registration ID is reported at once. Otherwise startRegister begins an
			// asynchronous registration whose result comes back through the handler.
			if (adm.registrationId == null) {
				adm.startRegister()
			} else {
				listener.onRegistration(adm.registrationId)
			}
		} catch (e: Exception) {
			Logger.e("TTFCAdmManager.startRegister: " + e.message)
			// Any exception while creating or using ADM, such as on a device without it, is
			// reported as an error with a null ID.
			listener.onRegistrationError(null)
		}
	}

	fun onRegistration(registrationId: String) {
		Logger.d("TTFCAdmManager.onRegistration")
		listener?.onRegistration(registrationId)
	}

	fun onRegistrationError(errorId: String?) {
		Logger.d("TTFCAdmManager.onRegistrationError")
		listener?.onRegistrationError(errorId)
	}

	fun receiveAdmMessage(context: Context?, intent: Intent?) {
		Logger.d("TTFCAdmManager.receiveAdmMessage")
		if (context == null) {
			Logger.e("context is null");
			return
		}
		if (intent == null) {
			Logger.e("intent is null")
			return
		}

		val extras = intent.extras
		if (extras == null) {
			Logger.e("extras is null")
			return
		}

		sendNotification(context, extras)
	}

	fun checkAdmAvailable(): Boolean {
		return isClassAvailable(ADM_CLASS_NAME)
	}

	fun checkAdmV2Available(): Boolean {
		// True only when both the base ADM class and the job-based handler class can be loaded.
		return (checkAdmAvailable() && isClassAvailable(ADM_V2_CLASS_NAME))
	}

	private fun isClassAvailable(className: String?): Boolean {
		try {
			// Class.forName loads the class, and a ClassNotFoundException means it is not on the
			// device.
			Class.forName(className)
			return true
		} catch (e: ClassNotFoundException) {
			return false
		}
	}

	/**
	 * Create and show a simple notification containing the received ADM message.
	 */
	private fun sendNotification(context: Context, extras: Bundle) {

		for (key in extras.keySet()) {
			Logger.d(key + " : " + (extras[key] ?: "NULL"));
		}

		val notificationManager =
			(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

		// --------------------------------------
		// Oreo以降用チャンネル設定
		// --------------------------------------
		val channelId: String =
			context.getString(R.string.notification_channel_id)
		createChannel(context)

		/* Intentのセットアップ : extraデータの取り出し */
		// デフォルトアクティビティにextrasで通知内容をセットして送る
		val data: String? = extras.getString(DATA_MESSAGE_KEY_TYPE)
		val url: String? = extras.getString(DATA_MESSAGE_KEY_URL)
		val webTitle: String? = extras.getString(DATA_MESSAGE_KEY_BODY)

		// A message without the default body shows nothing. Type and transition may be null and
		// are still passed on as extras.
		if (webTitle.isNullOrEmpty()) {
			return
		}

		// --------------------------------------
		// 通知表示した際にタップでアプリを起動するIntent設定
		// --------------------------------------
		val intent = Intent(Intent.ACTION_MAIN).apply {
			addCategory(Intent.CATEGORY_LAUNCHER)
			putExtra(SplashActivity.ExtraKeys.TYPE.key, data)
			putExtra(SplashActivity.ExtraKeys.URL.key, url)
			// アプリのパッケージ名と、SplashActivity のクラス名を指定して、明示的なIntentを生成
			context.packageName?.let { setClassName(it, SplashActivity::class.java.name) }
			flags =
				Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED   //新しいタスクで起動し、必要に応じてタスクをリセット
		}

		//
		// 通知IDとしては現在のミリ秒から毎回別の値を使う
		val now = Date()
		val sdf = SimpleDateFormat("HHmmssSSS", Locale.JAPAN)
		// The time of day to the millisecond becomes the ID; for example, 13:05:07.042 gives
		// 130507042. The largest value, 235959999, fits in an Int, and IDs repeat only at the same
		// millisecond on another day.
		val id = sdf.format(now).toInt()

		// FLAG_IMMUTABLEが無いとエラーになる
		val flag = (PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
		// The same id serves as the request code, so FLAG_CANCEL_CURRENT replaces only a pending
		// intent made at that exact time, and each notification keeps its own extras.
		val contentIntent = PendingIntent.getActivity(context, id, intent, flag)
		val builder = NotificationCompat.Builder(context, channelId).apply {
			setContentTitle(context.getString(R.string.app_name))
			setAutoCancel(true)
			setContentText(webTitle)
			setSmallIcon(R.drawable.logo_top)
			setContentIntent(contentIntent)
			setChannelId(channelId)
			priority = NotificationCompat.PRIORITY_DEFAULT
		}

		notificationManager.notify(id, builder.build())
	}

	/**
	 * Channel（通知チャンネル）の作成（Oreo以上のみ）
	 */
	private fun createChannel(context: Context) {

		// Oreo以上でのみ有効
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

		//
		// アイコン、バイブレーション、通知音、ライトといった通知に対する
		// 設定はチャンネルという単位で行うようになった
		//
		val notificationManager =
			(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
		val channelId: String =
			context.getString(R.string.notification_channel_id)
		val channelName: String =
			context.getString(R.string.notification_channel_name)
		val channelDescription: String =
			context.getString(R.string.notification_channel_description)

		// IDの通知チャンネルを取得（無ければnull）
		val channel = notificationManager.getNotificationChannel(channelId)

		// An existing channel is left untouched, so later changes to the name or description
		// strings or to the importance do not reach devices that already have the channel.
		if (channel == null) {
			// 優先度の設定
			// 　4 : IMPORTANCE_HIGH バナー/ロックスクリーン変換/ステータスバー表示アイコン → 通知音
			val importance: Int = NotificationManager.IMPORTANCE_HIGH

			// 通知チャンネルを登録
			val newChannel = NotificationChannel(channelId, channelName, importance).apply {
				description = channelDescription
			}

			notificationManager.createNotificationChannel(newChannel)
		}
	}
}

/*
 * Receives Firebase Cloud Messaging callbacks and turns each incoming message into a system
 * notification. onNewToken makes sure the notification channel exists on Android O and later.
 * onMessageReceived takes title, body and image URL from the notification payload, and type and
 * transition from the data map. showNotification then builds an intent to SplashActivity carrying
 * type and URL, downloads any image, and posts on that channel.
 */
package com.oblara.ttfc.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.oblara.ttfc.R
import com.oblara.ttfc.ui.activity.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FirebaseManager : FirebaseMessagingService() {

    companion object {
        /**
         * Data-map keys; the transition value is forwarded to SplashActivity as its URL extra.
         */
        const val DATA_MESSAGE_KEY_TYPE = "type"
        const val DATA_MESSAGE_KEY_URL = "transition"
    }

    override fun onNewToken(p0: String) {
        Logger.d("FirebaseManager.onNewToken")

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        // チャンネルの作成
        val manager: NotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val id: String = getString(R.string.notification_channel_id)
        val name: String = getString(R.string.notification_channel_name)
        val description: String = getString(R.string.notification_channel_description)

        val mChannel: NotificationChannel?
        if (manager.getNotificationChannel(id) == null) {
            mChannel = NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
            mChannel.setDescription(description)
            manager.createNotificationChannel(mChannel)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.d(
            "onMessageReceived title=${remoteMessage.notification?.title}" + " body=${remoteMessage.notification?.body}" + " url=${remoteMessage.data[DATA_MESSAGE_KEY_URL]}" + " type=${remoteMessage.data[DATA_MESSAGE_KEY_TYPE]}"
        )
        Logger.d(
            "onMessageReceived icon=${remoteMessage.notification?.icon}" + " imageUrl=${remoteMessage.notification?.imageUrl?.toString()}"
        )
        val data = remoteMessage.data
        showNotification(
            remoteMessage.notification?.title,
            remoteMessage.notification?.body,
            remoteMessage.notification?.imageUrl?.toString(),
            data[DATA_MESSAGE_KEY_TYPE],
            data[DATA_MESSAGE_KEY_URL]
        )
    }

    /**
     * 正常にプッシュ通知表示出来た場合は、プッシュ通知から対象画面遷移出来る
     */
    private fun showNotification(
        title: String?, message: String?, imageUrl: String?, type: String?, url: String?
    ) {
        val manager: NotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val id: String = getString(R.string.notification_channel_id)

        // 完了後トップ画面起動
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.putExtra(SplashActivity.ExtraKeys.TYPE.key, type)
        intent.putExtra(SplashActivity.ExtraKeys.URL.key, url)
        packageName?.let {
            intent.setClassName(it, SplashActivity::class.java.name)
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        // 現在時刻からリクエストコード兼通知IDを生成
        val requestCode = SimpleDateFormat("HHmmssSSS", Locale.JAPAN).format(Date()).toInt()
        val resultPendingIntent = PendingIntent.getActivity(
            this,
            requestCode,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val icon = NotificationCompat.Builder(this, id).apply {
            setContentTitle(title)
            setAutoCancel(true)
            setContentText(message)
            setSmallIcon(R.drawable.logo_top)
            // getBitmapFromUri is called twice, so the image is fetched twice. A failed fetch
            // gives null, and the notification still posts without a picture.
            if (imageUrl != null) {
                setLargeIcon(getBitmapFromUri(imageUrl))
                setStyle(
                    NotificationCompat.BigPictureStyle().bigPicture(getBitmapFromUri(imageUrl))
                        .bigLargeIcon(null as Bitmap?)
                )
            }
            setContentIntent(resultPendingIntent)
            setChannelId(id)
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
        }

        manager.notify(
            requestCode, icon.build()
        )
    }

    /**
     * Blocking download and decode. Returns null for a null URL, for any exception, or for data
     * BitmapFactory cannot decode.
     */
    private fun getBitmapFromUri(imageUrl: String?): Bitmap? {
        var bitmap: Bitmap? = null // Bitmapインスタンス化

        try {
            imageUrl?.let {
                // URL生成
                val url = URL(it)

                // URL接続でデータの取得
                val stream = url.openConnection().getInputStream() // データの入力ストームを生成

                bitmap = stream.use { s -> BitmapFactory.decodeStream(s) } // 入力ストリームを使用してBitmapを生成
            }
        } catch (e: Exception) {
            // エラー処理
        }

        return bitmap
    }
}

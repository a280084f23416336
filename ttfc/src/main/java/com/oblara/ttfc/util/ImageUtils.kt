/*
 * Renders views into bitmaps: one method returns a view as a Base64 data URI, the other draws a
 * view over a copy of a bitmap. Both draw into a fresh ARGB_8888 bitmap of the view's size, so the
 * view must be laid out with nonzero width and height.
 */
package com.oblara.ttfc.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.view.View
import java.io.ByteArrayOutputStream
import java.util.Base64

object ImageUtils {

    /**
     * 画像のBase64文字列を返す
     */
    fun getBase64StringFromView(view: View): String {
        // ViewをBitmapに変換
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))

        // BitmapをByteArrayに変換
        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        Logger.d(byteArray.size.toString())

        // ByteArrayをBase64文字列に変換
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(byteArray)
        } else {
            "data:image/jpeg;base64," + android.util.Base64.encodeToString(
                byteArray, android.util.Base64.NO_WRAP
            )
        }
    }

    fun mergeBitmap(baseBitmap: Bitmap, overlayView: View): Bitmap {
        // ViewをBitmapに変換
        val overlayBitmap = Bitmap.createBitmap(overlayView.width, overlayView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(overlayBitmap)
        overlayView.draw(canvas)

        // ベース画像とオーバーレイ画像のスケールを計算
        val scaleX = baseBitmap.width.toFloat() / overlayView.width
        val scaleY = baseBitmap.height.toFloat() / overlayView.height

        // オーバーレイ画像をベース画像のサイズにスケールアップ
        val newWidth = (overlayView.width * scaleX).toInt()
        val newHeight = (overlayView.height * scaleY).toInt()
        val scaledOverlayBitmap = Bitmap.createScaledBitmap(overlayBitmap, newWidth, newHeight, true)

        // ベース画像とオーバーレイ画像を重ねる
        val resultBitmap = baseBitmap.copy(Bitmap.Config.ARGB_8888, true)
        val resultCanvas = Canvas(resultBitmap)
        resultCanvas.drawBitmap(scaledOverlayBitmap, 0f, 0f, null)

        return resultBitmap
    }
}

/*
 * Downloads one URL into writeDir/writeFilename on its own thread, optionally encrypting each
 * chunk as it is written. The outcome is reported by posting FileDownloadComplete or
 * FileDownloadError with downloadEntity, and result and errorMessage stay readable after run ends.
 * A file that is already present is treated as complete without any network access. When an
 * attempt fails, the partial file is deleted, and the attempt is repeated only while isRetrying is
 * true.
 */
package com.oblara.ttfc.data.database

import android.content.Context
import com.oblara.ttfc.R
import com.oblara.ttfc.data.database.entity.DownloadEntity
import com.oblara.ttfc.util.Logger
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import javax.crypto.Cipher

class DownloadFileThread(
    val context: Context,
    val downloadEntity: DownloadEntity,
    val isWifiOnly: Boolean,
    val strUrl: String?,
    val writeDir: String,
    val writeFilename: String,
    val isEncrypt: Boolean
) :
    Thread() {
    var errorMessage: String = ""
    var result: Boolean = false
    var isRetrying = false
    private var downloadDuringFile: String = ""

    companion object {
        /**
         * This is 30 seconds, applied as the connect timeout only.
         */
        private const val HTTP_TIMEOUT = 30 * 1000
    }

    override fun run() {
        Logger.d("downloadFile() start !! : strUrl = $strUrl writeDir = $writeDir, writeFilename = $writeFilename")
        // The check is by name only, not size, so any existing file counts as complete.
        if (fileExist(writeDir, writeFilename)) {
            Logger.d("downloadFile() fileExist")
            result = true
            EventBus.getDefault().post(DownloadEvent.FileDownloadComplete(downloadEntity))
            return
        }
        // e holds the last attempt's failure and is cleared after a successful attempt, so a retry
        // that succeeds reports success.
        var e: Exception? = null
        do {
            try {
                val url = URL(strUrl)
                val connection = url.openConnection()
                connection.connectTimeout = HTTP_TIMEOUT
                // 暗号化処理の準備
                val keyStore = if (isEncrypt) DownloadUtil.getKeyStore() else null
                var cipher: Cipher? = null
                // A cipher is created only when encryption is requested and a key store was
                // returned.
                if (isEncrypt && keyStore != null) {
                    cipher = DownloadUtil.getEncryptCipher(keyStore)
                }
                val filedir = File(writeDir)
                //ファイルディレクトリの作成
                if (!filedir.exists()) {
                    filedir.mkdirs()
                }
                val file = File(filedir, writeFilename)
                // createNewFile returns false if the file exists, and FileOutputStream then
                // truncates it anyway.
                file.createNewFile()
                val fos = file.let { f -> FileOutputStream(f) }
                // The path is recorded before streaming so the catch block can remove a partial
                // file. It is cleared once the copy finishes.
                downloadDuringFile = file.path

                fos.use { fos ->
                    connection.getInputStream().use { input ->
                        val b = ByteArray(1024)
                        var c: Int
                        // read returns -1 at end of stream, which ends the loop. For example, a
                        // 2500-byte body arrives as chunks of 1024, 1024 and 452 bytes.
                        while (input.read(b).also { c = it } >= 1) {
                            if (isEncrypt) {
                                // ダウンロードのnowByte分の文字列を暗号化してファイル書き込み
                                cipher?.let {
                                    // Each chunk is finalized with its own doFinal call, so the
                                    // file is a sequence of separately encrypted pieces, not one
                                    // cipher stream. Piece sizes may differ from c depending on
                                    // the cipher's padding.
                                    val encryptByte = it.doFinal(b.copyOf(c))
                                    fos.write(encryptByte, 0, encryptByte.size)
                                }
                            } else {
                                // 暗号化しない場合
                                fos.write(b, 0, c)
                            }
                        }
                    }
                }
                downloadDuringFile = ""
                Logger.d("downloadFile() : download complete ! ")
                e = null
            } catch (ex: Exception) {
                Logger.e(ex, "downloadFile() : catch Exception !!")
                e = ex
                // The name is blank when the failure happened before the file was opened, so there
                // is nothing to clean up.
                if (downloadDuringFile.isNotBlank()) {
                    // error時のファイル掃除
                    val remainFile = File(downloadDuringFile)
                    if (remainFile.exists()) {
                        // ダウンロード中ファイルが残っている場合は削除する
                        remainFile.delete()
                    }
                }
            }
            // isRetrying is read again after each attempt, and this class never changes it.
            if (isRetrying) {
                // リトライの場合は再度処理を繰り返す
            } else {
                // リトライでない場合はbreakする
                break
            }
        } while (true)
        if (e != null) {
            Logger.d("downloadFile() : download failed. ")
            // 失敗したとき、そのエラーメッセージを作成し、downloadEntityに渡す
            errorMessage = if (e is IOException && e.message?.contains("No such file or directory") == true && downloadEntity.external == 1) {
                // SDカードが抜き取られた
                context.getString(R.string.download_error_sdcard_not_inserted)
            } else if (e is IOException && e.message?.contains("ENOSPC") == true) {
                // ストレージ容量不足
                context.getString(R.string.download_error_capacity_shortage)
            } else {
                // その他のファイル書き込みエラー
                context.getString(R.string.download_error_file_write_error)
            }
            // The message is stored on the entity so FileDownloadError subscribers can read it
            // from the event.
            downloadEntity.errorMessage = errorMessage
            EventBus.getDefault().post(DownloadEvent.FileDownloadError(downloadEntity))
            return
        }
        result = true
        EventBus.getDefault().post(DownloadEvent.FileDownloadComplete(downloadEntity))
    }

    /**
     * ファイル存在確認
     */
    private fun fileExist(dir: String, filename: String): Boolean {
        val file = File(dir, filename)
        return file.exists()
    }

}

/*
 * Maps each integer download state stored in the database to a named state; the error kinds use
 * codes of 100 and above.
 */
package com.oblara.ttfc.data.database

/**
 * ダウンロード状態
 */
enum class DownloadStatus(val type: Int) {
    DISABLE(0),
    ENABLE(1),
    DURING(2), // ダウンロード中
    WAIT(3),
    COMPLETE(4), // 完了
    PREPARE(5),
    CANCEL(6),
    PAUSE(7),
    ERROR(100),
    ERROR_NOT_EXIST(101),
    ERROR_FILE_WRITE_ERROR(102),
    ERROR_RETRY_FAILED(103);

    companion object {

        /**
         * Scans every entry in declaration order and returns the first whose code matches, or null
         * for an unknown code such as 8.
         */
        fun getStatus(value:Int):DownloadStatus?{
            DownloadStatus.values().forEach{
                if(it.type == value){
                    return it
                }
            }

            return null
        }
    }
}

/*
 * Wraps Timber so that each level call appends the current local date-time to the message, and
 * adds start/end helpers that log entry and exit markers naming the calling class and method,
 * found from the thread's stack trace. The message and args go to Timber unchanged, so args act as
 * format arguments.
 */
package com.oblara.ttfc.util

import java.time.LocalDateTime
import timber.log.Timber

/**
 * ロガークラス.
 */
object Logger {

    fun initialize() {
    }

    fun d(message: String?, vararg args: Any?) {

        // A null message is written as the text null, so d(null) logs "null currentTime=…".
        Timber.d("$message currentTime=${LocalDateTime.now()}", *args)
    }

    fun i(message: String?, vararg args: Any?) {
        Timber.i("$message currentTime=${LocalDateTime.now()}", *args)
    }

    fun w(message: String?, vararg args: Any?) {
        Timber.w("$message currentTime=${LocalDateTime.now()}", *args)
    }

    fun e(message: String?, vararg args: Any?) {
        Timber.e("$message currentTime=${LocalDateTime.now()}", *args)
    }

    fun e(t: Throwable?, message: String?, vararg args: Any?) {
        Timber.e(t, "$message currentTime=${LocalDateTime.now()}", *args)
    }

    fun wtf(t: Throwable?, message: String?, vararg args: Any?) {
        Timber.wtf(t, "$message currentTime=${LocalDateTime.now()}", *args)
    }


    fun start(message: String? = "") {
        // Frame 3 is read as the caller on the stack layout this code assumes. Calling start()
        // with no argument goes through Kotlin's generated start$default in this same class, which
        // adds a frame, so when frame 3 belongs to Logger the next frame up is used.
        var index: Int = 3
        val stackTrace: Array<StackTraceElement> = Thread.currentThread().stackTrace

        //本クラス名から呼び出された場合は一つ上の呼び出し元を使う
        var className = stackTrace[index].className.split(".").last()
        if(className == this::class.java.simpleName){
            index += 1
            className = stackTrace[index].className.split(".").last()
        }
        val methodName = stackTrace[index].methodName

        // Null and empty messages both log the bare marker, with no bracketed message.
        if (!message.isNullOrEmpty()){
            Timber.d("\u3010${className}#${methodName}\u3011 >>>>>start>>>>>[${message}]" )
        }else {
            Timber.d("\u3010${className}#${methodName}\u3011 >>>>>start>>>>>" )
        }
    }

    fun end(message: String? ="") {
        // Finds the caller the same way as start, including the extra frame that end$default adds.
        var index: Int = 3
        val stackTrace: Array<StackTraceElement> = Thread.currentThread().stackTrace

        //本クラス名から呼び出された場合は一つ上の呼び出し元を使う
        var className = stackTrace[index].className.split(".").last()
        if(className == this::class.java.simpleName){
            index += 1
            className = stackTrace[index].className.split(".").last()
        }
        val methodName = stackTrace[index].methodName

        if (!message.isNullOrEmpty()){
            Timber.d("\u3010${className}#${methodName}\u3011 <<<<< end <<<<<[${message}]" )
        }else {
            Timber.d("\u3010${className}#${methodName}\u3011 <<<<< end <<<<<" )
        }
    }

}

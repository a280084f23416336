/*
 * Timber tree that writes every log call to Logcat and appends the caller's class, file and line
 * in a form Logcat can turn into a link. log reads the caller from a fresh stack trace into a
 * shared field, so it is synchronized. Short messages print in one call; long ones print in chunks
 * split at newlines.
 */
package com.oblara.ttfc.util

import android.text.TextUtils
import android.util.Log
import timber.log.Timber
import kotlin.math.min

/**
 * 自動的にAndroid Logcatに記録するTree。
 */
class CustomTree : Timber.DebugTree() {

    private var showLink = true // ログリンク表示フラグ

    private var callerInfo: String? = null

    companion object {
        const val MAX_LOG_LENGTH = 4000 // 4kを超えたログは改行する
        const val CALLER_INFO_FORMAT = " at %s(%s:%s)" // Logcatの呼び出し元表示フォーマット
    }

    @Synchronized
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (showLink) {
            callerInfo = getCallerInfo(Throwable().stackTrace)
        }
        if (message.length < MAX_LOG_LENGTH) {
            printSingleLine(priority, tag, message + callerInfo)
            return
        }
        printMultipleLines(priority, tag, message)
    }

    /**
     * MAX_LOG_LENGTHごとに改行する
     */
    private fun printMultipleLines(priority: Int, tag: String?, message: String) {
        val length = message.length
        var i = 0
        while (i < length) {
            var newline = message.indexOf('\n', i)
            newline = if (newline != -1) newline else length
            do {
                // Cuts lines longer than MAX_LOG_LENGTH. For example, a 9000-character line with
                // no newline prints as 0–4000, 4000–8000 and 8000–9000. Then i++ steps past the
                // end or past the newline, so the newline itself is never printed.
                val end = min(newline, i + MAX_LOG_LENGTH)
                val part = message.substring(i, end)
                printSingleLine(priority, tag, part)
                i = end
            } while (i < newline)
            i++
        }
        // Long messages get the caller suffix as a separate final line instead of appended.
        if (showLink && !TextUtils.isEmpty(callerInfo)) {
            printSingleLine(priority, tag, callerInfo)
        }
    }

    private fun printSingleLine(priority: Int, tag: String?, message: String?) {
        when (priority) {
            Log.ASSERT -> Log.wtf(tag, message)
            else -> Log.println(priority, tag, message ?: "")
        }
    }

    /**
     * 呼び出し元クラス、筒所表示取得
     */
    private fun getCallerInfo(stacks: Array<StackTraceElement>?): String {
        // Takes the frame at index 6 of the trace captured inside log; shorter traces give an
        // empty suffix.
        if (stacks != null && stacks.size > 6) {
            return formatForLogCat(stacks[6])
        }
        // fallback
        return ""
    }

    /**
     * LogCatにリンクを作成するためのフォーマット
     *  [$CALLER_INFO_FORMAT]
     */
    private fun formatForLogCat(stack: StackTraceElement): String {
        val callerClassName = stack.className
        val pattern = "."
        var callerName = "unknown"
        if (callerClassName.lastIndexOf(pattern) != -1) {
            // Keeps everything before the last dot, so com.a.b.Foo becomes com.a.b; a name with no
            // dot stays unknown.
            callerName = callerClassName.substring(0, callerClassName.lastIndexOf(pattern))
        }
        return String.format(
            CALLER_INFO_FORMAT, callerName, stack.fileName, stack.lineNumber
        )
    }
}

package com.oblara.ttfc.util

/**
 * A LiveData payload that is handled once: a dialog to show, a fragment to open. Observers that
 * come back after a configuration change see the content as handled and do not act again.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /** Returns the content and marks it handled, or null when it was handled before. */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /** Returns the content whether or not it was handled. */
    fun peekContent(): T = content
}

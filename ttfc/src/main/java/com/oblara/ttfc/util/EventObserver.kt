package com.oblara.ttfc.util

import androidx.lifecycle.Observer

/**
 * Observer of [Event]s that calls [onEventUnhandledContent] only for content not handled yet. It
 * observes events of T and of T? alike; a null content is never handed on.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T?>> {
    override fun onChanged(value: Event<T?>) {
        value.getContentIfNotHandled()?.let { onEventUnhandledContent(it) }
    }
}

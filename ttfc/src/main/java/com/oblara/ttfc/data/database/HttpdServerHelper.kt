/*
 * Runs an embedded HTTP server on the given port and hands every request to the listener. The
 * listener must be set before any request arrives, or serving fails with a NullPointerException.
 */
package com.oblara.ttfc.data.database

import fi.iki.elonen.NanoHTTPD

class HttpdServerHelper(port: Int) : NanoHTTPD(port) {

    interface HttpdServerListener {
        fun serve(session: IHTTPSession): Response
    }

    var listener: HttpdServerListener? = null

    override fun serve(session: IHTTPSession): Response {
        return listener?.serve(session)!!
    }
}

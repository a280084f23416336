/*
 * Implementers turn one NanoHTTPD request session into its HTTP response.
 */
package com.brinoren.sfs.tenant.common.helper.listener;

import fi.iki.elonen.NanoHTTPD;

public interface HttpdServerListener {
    public abstract NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession session);
}

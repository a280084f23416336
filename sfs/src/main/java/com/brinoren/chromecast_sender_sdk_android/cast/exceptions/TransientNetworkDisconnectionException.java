package com.brinoren.chromecast_sender_sdk_android.cast.exceptions;

/** The cast session is suspended (the connection dropped for a while and may come back). */
public class TransientNetworkDisconnectionException extends CastException {

    public TransientNetworkDisconnectionException() {
        super("The cast session is suspended");
    }
}

package com.brinoren.chromecast_sender_sdk_android.cast.exceptions;

/** There is no cast session (or no media channel in it) to send a command to. */
public class NoConnectionException extends CastException {

    public NoConnectionException() {
        super("No cast session is connected");
    }
}
